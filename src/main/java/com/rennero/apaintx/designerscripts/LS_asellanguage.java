/*
 * Scales all named views at rate 0.30 and centres btnok horizontally within the layout width.
 */
package com.rennero.apaintx.designerscripts;

public class LS_asellanguage {

public static void LS_general (anywheresoftware.b4a.BA ba,
android.view.View _view, anywheresoftware.b4a.keywords.LayoutValues _lv,
java.util.Map _props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> _namesMap,
int _width, int _height, float _scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.30);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(_namesMap);
// Half the width minus half the button: 800 wide with a 200-pixel button gives left 400-100 = 300.
_namesMap.get("btnok").vw.setLeft((int) (_width*0.5-_namesMap.get("btnok").vw.getWidth()/2));
return;
}
}
