// Stand-in for the anywheresoftware.b4a runtime (served by no registry), written from this project's calls.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.widget.Toast;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper;

/** The keywords: constants and the functions that the generated code calls. */
public class Common {
	public static final boolean True = true, False = false;
	public static final Object Null = null;
	public static float Density = 1;
	public static final Colors Colors = null;
	public static final Gravity Gravity = null;
	public static final Typeface Typeface = null;
	public static final DialogResponse DialogResponse = null;
	public static final anywheresoftware.b4a.objects.streams.File File = new anywheresoftware.b4a.objects.streams.File();

	public static class Colors {
		public static final int Black = 0xFF000000, White = 0xFFFFFFFF, Red = 0xFFFF0000, DarkGray = 0xFF444444,
				Transparent = 0;

		public static int RGB(int r, int g, int b) {
			return android.graphics.Color.rgb(r, g, b);
		}
	}

	public static class Gravity {
		public static final int CENTER = android.view.Gravity.CENTER;
	}

	public static class DialogResponse {
		public static final int POSITIVE = DialogInterface.BUTTON_POSITIVE, CANCEL = DialogInterface.BUTTON_NEUTRAL;
	}

	public static class Typeface {
		private static android.graphics.Typeface fontAwesome;

		/** The icon font, read from the assets as fontawesome-webfont.ttf. */
		public static android.graphics.Typeface getFONTAWESOME() {
			if (fontAwesome == null)
				fontAwesome = android.graphics.Typeface.createFromAsset(BA.applicationContext.getAssets(), "fontawesome-webfont.ttf");
			return fontAwesome;
		}
	}

	public static int DipToCurrent(int length) {
		return (int) (Density * length);
	}

	public static int PerYToCurrent(float percentage, BA ba) {
		return (int) (ba.vg.getLayoutParams().height * percentage / 100);
	}

	public static char Chr(int code) {
		return (char) code;
	}

	public static boolean Not(boolean value) {
		return !value;
	}

	public static Object Sender(BA ba) {
		return BA.senderHolder.get();
	}

	/** The next raise of event on ba resumes rs with the event's arguments. */
	public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object senderFilter) {
		ba.waitFor(event, rs);
	}

	public static void Sleep(final BA ba, final BA.ResumableSub rs, int milliseconds) {
		BA.handler.postDelayed(() -> resume(ba, rs), milliseconds);
	}

	private static void resume(BA ba, BA.ResumableSub rs) {
		try {
			rs.resume(ba, null);
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** The processBA of an activity module, given as its class. */
	private static BA moduleBA(Object module) throws Exception {
		return (BA) ((Class<?>) module).getField("processBA").get(null);
	}

	/** Runs the sub of the module now; a Wait For on that event there resumes. */
	public static Object CallSubNew2(BA ba, Object module, String sub, Object argument) throws Exception {
		return moduleBA(module).raiseEvent(null, sub, argument);
	}

	/** Runs the sub once the module's activity is current again. */
	public static void CallSubDelayed(BA ba, Object module, String sub) throws Exception {
		callSubDelayed(module, sub, new Object[0]);
	}

	public static void CallSubDelayed2(BA ba, Object module, String sub, Object argument) throws Exception {
		callSubDelayed(module, sub, new Object[] { argument });
	}

	private static void callSubDelayed(Object module, final String sub, final Object[] args) throws Exception {
		final BA target = moduleBA(module);
		target.runWhenResumed(() -> target.raiseEvent2(null, true, sub, false, args));
	}

	/** Starts an activity module (its class) or an Intent, from the module's activity when it has one. */
	public static void StartActivity(BA ba, Object activity) {
		WeakReference<BA> current = ba.sharedProcessBA.activityBA;
		Context context = current != null && current.get() != null ? current.get().context : ba.context;
		Intent intent = activity instanceof Intent ? (Intent) activity : new Intent(context, (Class<?>) activity);
		if (!(context instanceof Activity))
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	public static BitmapWrapper LoadBitmap(String dir, String fileName) throws IOException {
		Bitmap b = BitmapFactory.decodeFile(new java.io.File(dir, fileName).getPath());
		if (b == null)
			throw new IOException("Error loading bitmap: " + fileName);
		BitmapWrapper bw = new BitmapWrapper();
		bw.setObject(b);
		return bw;
	}

	/**
	 * A modal dialog: it returns the DialogResponse of the pressed button (CANCEL when it is closed
	 * otherwise), running the main looper's messages until then.
	 */
	public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel, String negative,
			Bitmap icon, BA ba) throws Exception {
		final int[] result = { DialogResponse.CANCEL };
		DialogInterface.OnClickListener listener = (d, which) -> result[0] = which;
		AlertDialog.Builder b = new AlertDialog.Builder(ba.context).setMessage(message).setTitle(title);
		if (positive.length() > 0)
			b.setPositiveButton(positive, listener);
		if (cancel.length() > 0)
			b.setNeutralButton(cancel, listener);
		if (negative.length() > 0)
			b.setNegativeButton(negative, listener);
		AlertDialog dialog = b.show();
		Msgbox.showingDialog(dialog);
		Method next = MessageQueue.class.getDeclaredMethod("next");
		next.setAccessible(true);
		MessageQueue queue = Looper.myQueue();
		while (dialog.isShowing()) {
			Message m = (Message) next.invoke(queue);
			if (m == null)
				break;
			m.getTarget().dispatchMessage(m);
		}
		return result[0];
	}

	/** Finishes the current activity and ends the process. */
	public static void ExitApplication() {
		BA current = BA.resumedActivity();
		if (current != null)
			current.activity.finish();
		android.os.Process.killProcess(android.os.Process.myPid());
	}
}
