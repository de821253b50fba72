// Stand-in for the anywheresoftware.b4a runtime (served by no registry), written from this project's calls.
package anywheresoftware.b4a.keywords;

/** Handed to the designer scripts, which do not read it. */
public class LayoutValues {
}
