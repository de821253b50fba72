// Stand-in for the anywheresoftware.b4a runtime (served by no registry), written from this project's calls.
package anywheresoftware.b4a.objects;

import android.content.pm.PackageManager;

import java.io.File;

import anywheresoftware.b4a.BA;

/** Run-time permissions and the app's own folder on external storage. */
public class RuntimePermissions {
	/** The app's folder of that name on external storage (internal when there is none), created. */
	public String GetSafeDirDefaultExternal(String subFolder) {
		File dir = BA.applicationContext.getExternalFilesDir(subFolder);
		if (dir == null)
			dir = new File(BA.applicationContext.getFilesDir(), subFolder);
		dir.mkdirs();
		return dir.getAbsolutePath();
	}

	/** Raises Activity_PermissionResult(permission, True) when granted, else asks the user. */
	public void CheckAndRequest(BA ba, String permission) {
		if (BA.applicationContext.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
			ba.raiseEventFromUI(null, "activity_permissionresult", permission, true);
			return;
		}
		BA current = ba.sharedProcessBA.activityBA == null ? null : ba.sharedProcessBA.activityBA.get();
		if (current != null)
			current.activity.requestPermissions(new String[] { permission }, 1);
	}
}
