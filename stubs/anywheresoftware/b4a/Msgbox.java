// Stand-in for the anywheresoftware.b4a runtime (served by no registry), written from this project's calls.
package anywheresoftware.b4a;

import android.app.Dialog;

import java.lang.ref.WeakReference;

/** Tracks the modal message box that is showing, so that pausing the activity closes it. */
public class Msgbox {
	public static boolean isDismissing;
	private static WeakReference<Dialog> showing = new WeakReference<Dialog>(null);

	public static void showingDialog(Dialog d) {
		showing = new WeakReference<Dialog>(d);
	}

	public static void dismiss(boolean onlyDialogs) {
		Dialog d = showing.get();
		if (d != null && d.isShowing()) {
			isDismissing = true;
			d.dismiss();
		}
	}
}
