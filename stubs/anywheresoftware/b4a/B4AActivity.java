// Stand-in for the anywheresoftware.b4a runtime (served by no registry), written from this project's calls.
package anywheresoftware.b4a;

public interface B4AActivity {
	void addMenuItem(B4AMenuItem item);
}
