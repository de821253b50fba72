/*
 * Only scales every named view at rate 0.30; no view here gets its own position or size.
 */
package com.rennero.apaintx.designerscripts;

public class LS_galeria {

public static void LS_general (anywheresoftware.b4a.BA ba,
android.view.View _view, anywheresoftware.b4a.keywords.LayoutValues _lv,
java.util.Map _props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> _namesMap,
int _width, int _height, float _scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.30);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(_namesMap);
return;
}
}
