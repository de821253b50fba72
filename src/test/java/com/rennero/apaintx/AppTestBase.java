package com.rennero.apaintx;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileWriter;
import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/** Starts the app as a new process would, and drives its views as a user does. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTestBase {
	protected ActivityController<main> mainController;

	/** Robolectric keeps the app's static fields between tests: each test starts a new process. */
	@Before
	public void newProcess() throws Exception {
		for (Class<?> c : new Class<?>[] { main.class, agallery.class, anuevaimagen.class, asellanguage.class, aabout.class }) {
			c.getField("processBA").set(null, null);
			c.getField("mostCurrent").set(null, null);
			java.lang.reflect.Field first = c.getDeclaredField("isFirst");
			first.setAccessible(true);
			first.set(null, true);
		}
		main.previousOne = null;
		java.lang.reflect.Field run = main.class.getDeclaredField("processGlobalsRun");
		run.setAccessible(true);
		run.set(null, false);
	}

	protected static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Launches main with a settings file in that language (none for null) and waits for its create. */
	protected main startMain(String lang) throws Exception {
		if (lang != null) {
			try (FileWriter w = new FileWriter(new File(RuntimeEnvironment.getApplication().getFilesDir(), "settings.txt"))) {
				w.write("lang=" + lang + "\n");
			}
		}
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.rennero.apaintx");
		mainController = Robolectric.buildActivity(main.class, launch).setup();
		idle(200);
		return mainController.get();
	}

	/** Builds and shows the activity that was started last, as Android would. */
	protected <T extends Activity> T startNext(Class<T> expected) {
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		if (next == null || !next.getComponent().getClassName().equals(expected.getName()))
			throw new AssertionError("not started: " + expected.getSimpleName() + ", but " + next);
		T a = Robolectric.buildActivity(expected, next).setup().get();
		idle(200);
		return a;
	}

	/** A touch that goes down at the first point, moves through the others and goes up at the last. */
	protected static void drag(View v, float... xy) {
		long t = SystemClock.uptimeMillis();
		int last = xy.length - 2;
		for (int i = 0; i <= last; i += 2) {
			int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
			v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, xy[i], xy[i + 1], 0));
		}
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, xy[last], xy[last + 1], 0));
		idle(10);
	}

	/**
	 * Presses Back and, should the exit question show, answers it with that button. Back is handled a
	 * message later and the question then waits in a nested loop, so the answer is posted after it.
	 */
	protected static void back(main m, int button) {
		m.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		new Handler(Looper.getMainLooper()).post(() -> {
			AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
			if (d != null && d.isShowing())
				d.getButton(button).performClick();
		});
		idle(100);
	}

	protected static int canvasPixel(main m, int x, int y) {
		return m._pcanvas.getBitmap().getObject().getPixel(x, y);
	}
}
