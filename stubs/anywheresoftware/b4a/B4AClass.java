// Stand-in for the anywheresoftware.b4a runtime (served by no registry), written from this project's calls.
package anywheresoftware.b4a;

public interface B4AClass {
	/** The base of a class module: its BA is set by the class's innerInitialize. */
	abstract class ImplB4AClass implements B4AClass {
		protected BA ba;
	}
}
