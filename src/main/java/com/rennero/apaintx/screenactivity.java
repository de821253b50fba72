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
 * The lifecycle that the activity modules besides main share; main runs its own. Each module keeps
 * its process BA, its current instance and its first-time flag in its own static fields processBA,
 * mostCurrent and isFirst, read here by name.
 */
public abstract class screenactivity extends Activity implements B4AActivity {
	BALayout layout;
	BA activityBA;
	ActivityWrapper _activity;

	private Object get(String field) {
		try {
			java.lang.reflect.Field f = getClass().getDeclaredField(field);
			f.setAccessible(true);
			return f.get(null);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	private void set(String field, Object value) {
		try {
			java.lang.reflect.Field f = getClass().getDeclaredField(field);
			f.setAccessible(true);
			f.set(null, value);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	private BA processBA() {
		return (BA) get("processBA");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		set("mostCurrent", this);
		if (processBA() == null) {
			BA ba = new BA(getApplicationContext(), null, null, "com.rennero.apaintx", getClass().getName());
			ba.loadHtSubs(getClass());
			set("processBA", ba);
		}
		processBA().setActivityPaused(true);
		getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
				android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
		processBA().sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		BA.handler.postDelayed(this::waitForLayout, 5);
	}

	/**
	 * Polls every 5 ms until the content layout has a size. Then it builds the activity BA and runs
	 * process globals, activity_create and activity_resume, as main does.
	 */
	private void waitForLayout() {
		if (activityBA != null || get("mostCurrent") != this)
			return;
		if (layout.getWidth() == 0) {
			BA.handler.postDelayed(this::waitForLayout, 5);
			return;
		}
		layout.getLayoutParams().height = layout.getHeight();
		layout.getLayoutParams().width = layout.getWidth();
		activityBA = new BA(this, layout, processBA(), "com.rennero.apaintx", getClass().getName());
		processBA().sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
		_activity = new ActivityWrapper(activityBA, "activity");
		main.initializeProcessGlobals();
		processBA().raiseEvent2(null, true, "activity_create", false, get("isFirst"));
		set("isFirst", false);
		if (get("mostCurrent") != this)
			return;
		processBA().setActivityPaused(false);
		processBA().raiseEvent(null, "activity_resume");
	}

	@Override
	public void addMenuItem(B4AMenuItem item) {
	}

	@Override
	public void onPause() {
		super.onPause();
		if (_activity == null || get("mostCurrent") != this)
			return;
		processBA().raiseEvent2(_activity, true, "activity_pause", false, isFinishing());
		processBA().setActivityPaused(true);
		set("mostCurrent", null);
	}

	@Override
	public void onResume() {
		super.onResume();
		set("mostCurrent", this);
		if (activityBA != null) {
			processBA().setActivityPaused(false);
			processBA().raiseEvent(null, "activity_resume");
		}
	}
}
