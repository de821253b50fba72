package com.rennero.apaintx;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

/**
 * The new-image screen: touching a colour of the palette pcolores starts a new image of that colour.
 */
public class anuevaimagen extends Activity implements B4AActivity {
	public static anuevaimagen mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	public static BA processBA;
	BALayout layout;
	BA activityBA;
	ActivityWrapper _activity;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(getApplicationContext(), null, null, "com.rennero.apaintx", "com.rennero.apaintx.anuevaimagen");
			processBA.loadHtSubs(this.getClass());
		}
		processBA.setActivityPaused(true);
		this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
				android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		BA.handler.postDelayed(new WaitForLayout(), 5);
	}

	/** Polls every 5 ms until the content layout has a size, then runs afterFirstLayout. */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}

	private void afterFirstLayout() {
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.rennero.apaintx", "com.rennero.apaintx.anuevaimagen");
		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
		_activity = new ActivityWrapper(activityBA, "activity");
		main.initializeProcessGlobals();
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
		processBA.setActivityPaused(false);
		processBA.raiseEvent(null, "activity_resume");
	}

	@Override
	public void addMenuItem(B4AMenuItem item) {
	}

	public static Class<?> getObject() {
		return anuevaimagen.class;
	}

	@Override
	public void onPause() {
		super.onPause();
		if (_activity == null || this != mostCurrent)
			return;
		processBA.raiseEvent2(_activity, true, "activity_pause", false, isFinishing());
		processBA.setActivityPaused(true);
		mostCurrent = null;
	}

	@Override
	public void onResume() {
		super.onResume();
		mostCurrent = this;
		if (activityBA != null) {
			processBA.setActivityPaused(false);
			processBA.raiseEvent(null, "activity_resume");
		}
	}

public anywheresoftware.b4a.objects.LabelWrapper _lbltexto = null;
public anywheresoftware.b4a.objects.PanelWrapper _pcolores = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper _cvs = null;
public static String  _process_globals() throws Exception{
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("anuevaimagen",mostCurrent.activityBA);
mostCurrent._lbltexto.setText(BA.ObjectToCharSequence(lang._background_color_text));
mostCurrent._cvs = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
mostCurrent._cvs.Initialize(mostCurrent._pcolores.getObject());
draw._drawpalette(mostCurrent.activityBA,mostCurrent._cvs);
return "";
}
/**
 * The colour under the finger becomes the background of a new image, which main makes once it is
 * current again.
 */
public static String  _pcolores_touch(int _action,float _x,float _y) throws Exception{
if (_action!=1) { 
return "";};
global._color_fondo = mostCurrent._cvs.getBitmap().GetPixel((int) (Math.min(Math.max(_x,0),mostCurrent._cvs.getBitmap().getWidth()-1)),(int) (Math.min(Math.max(_y,0),mostCurrent._cvs.getBitmap().getHeight()-1)));
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,main.getObject(),"NuevaImagen");
mostCurrent._activity.Finish();
return "";
}
}
