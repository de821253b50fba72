/*
 * Scales every named layout view at rate 0.30, then makes the splash view square and centres it
 * horizontally.
 */
package com.rennero.apaintx.designerscripts;

public class LS_about {

public static void LS_general (anywheresoftware.b4a.BA ba,
android.view.View _view, anywheresoftware.b4a.keywords.LayoutValues _lv,
java.util.Map _props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> _namesMap,
int _width, int _height, float _scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.30);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(_namesMap);
_namesMap.get("splash").vw.setHeight(_namesMap.get("splash").vw.getWidth());
// Centring: a 1000-pixel layout with a 300-pixel view gives left 500-150 = 350.
_namesMap.get("splash").vw.setLeft((int) (_width*0.5-_namesMap.get("splash").vw.getWidth()/2));
return;
}
}
