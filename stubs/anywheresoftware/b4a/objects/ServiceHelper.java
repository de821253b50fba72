// Stand-in for the anywheresoftware.b4a runtime (served by no registry), written from this project's calls.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.Intent;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	public static class StarterHelper {
		/**
		 * Starts the package's starter service. Returns true: the caller schedules its own layout
		 * wait, and the starter's process globals are run by the activity's initializeProcessGlobals.
		 */
		public static boolean startFromActivity(Activity activity, BA processBA, Runnable waitForLayout, boolean isService) {
			String pkg = processBA.className.substring(0, processBA.className.lastIndexOf('.'));
			activity.startService(new Intent().setClassName(activity, pkg + ".starter"));
			return true;
		}
	}
}
