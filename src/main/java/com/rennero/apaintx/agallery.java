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
 * The gallery: the saved images of global._folder, and an entry that opens anuevaimagen.
 */
public class agallery extends Activity implements B4AActivity {
	public static agallery mostCurrent;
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
			processBA = new BA(getApplicationContext(), null, null, "com.rennero.apaintx", "com.rennero.apaintx.agallery");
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
		activityBA = new BA(this, layout, processBA, "com.rennero.apaintx", "com.rennero.apaintx.agallery");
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
		return agallery.class;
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

public anywheresoftware.b4a.objects.ScrollViewWrapper _svlista = null;
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Lists the new-image entry first, then each saved .jpg of global._folder with its picture, two a
 * row.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _lista = null;
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
java.io.File[] _files = null;
int _size = 0;
int _i = 0;
mostCurrent._activity.LoadLayout("galeria",mostCurrent.activityBA);
_lista = mostCurrent._svlista.getPanel();
_size = (int) (mostCurrent._svlista.getWidth()/(double)2);
_files = new java.io.File(global._folder).listFiles((d, n) -> n.toLowerCase(BA.cul).endsWith(".jpg"));
if (_files == null) { 
_files = new java.io.File[0];};
java.util.Arrays.sort(_files);
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn.Initialize(mostCurrent.activityBA,"btnNueva");
_btn.setText(BA.ObjectToCharSequence(lang._new_image_text));
_lista.AddView((android.view.View)(_btn.getObject()),(int) (0),(int) (0),_size,_size);
for (_i = 0; _i < _files.length; _i++) {
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn.Initialize(mostCurrent.activityBA,"btnImagen");
_btn.setTag((Object)(_files[_i].getName()));
_btn.setBackground(new android.graphics.drawable.BitmapDrawable(mostCurrent.getResources(),android.graphics.BitmapFactory.decodeFile(_files[_i].getPath())));
_lista.AddView((android.view.View)(_btn.getObject()),(int) ((_i+1)%2*_size),(int) ((_i+1)/2*_size),_size,_size);
}
_lista.setHeight((int) ((_files.length+2)/2*_size));
return "";
}
public static String  _btnnueva_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(anuevaimagen.getObject()));
mostCurrent._activity.Finish();
return "";
}
/**
 * main opens the picked file once it is current again.
 */
public static String  _btnimagen_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_btn, (android.widget.Button) anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA));
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,main.getObject(),"AbrirImagen",_btn.getTag());
mostCurrent._activity.Finish();
return "";
}
}
