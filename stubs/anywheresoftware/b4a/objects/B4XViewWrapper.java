// Stand-in for the anywheresoftware.b4a runtime (served by no registry), written from this project's calls.
package anywheresoftware.b4a.objects;

public class B4XViewWrapper {
	/** Cross-platform helpers; the project only creates it. */
	public static class XUI {
	}
}
