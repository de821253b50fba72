// Stand-in for the anywheresoftware.b4a runtime (served by no registry), written from this project's calls.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

/** The activity's root layout (ba.vg). */
public class ActivityWrapper extends PanelWrapper {
	private BA ba;

	public ActivityWrapper() {
	}

	public ActivityWrapper(BA ba, String name) {
		this.ba = ba;
		setObject(ba.vg);
	}

	public void reinitializeForShell(BA ba, String name) {
		this.ba = ba;
	}

	public void Finish() {
		ba.activity.finish();
	}
}
