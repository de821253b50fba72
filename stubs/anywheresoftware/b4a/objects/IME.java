// Stand-in for the anywheresoftware.b4a runtime (served by no registry), written from this project's calls.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import anywheresoftware.b4a.BA;

/** The soft keyboard. */
public class IME {
	public void Initialize(String eventName) {
	}

	public void HideKeyboard(BA ba) {
		View focus = ba.activity.getCurrentFocus();
		InputMethodManager imm = (InputMethodManager) ba.context.getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow((focus != null ? focus : ba.vg).getWindowToken(), 0);
	}
}
