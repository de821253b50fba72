/*
 * Scales all named views at rate 0.30, makes pcolores square and centres it vertically, then
 * places lbltexto above it with a gap of 20 times the scale.
 */
package com.rennero.apaintx.designerscripts;

public class LS_anuevaimagen {

public static void LS_general (anywheresoftware.b4a.BA ba,
android.view.View _view, anywheresoftware.b4a.keywords.LayoutValues _lv,
java.util.Map _props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> _namesMap,
int _width, int _height, float _scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.30);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(_namesMap);
_namesMap.get("pcolores").vw.setHeight(_namesMap.get("pcolores").vw.getWidth());
_namesMap.get("pcolores").vw.setTop((int) (_height*0.5-_namesMap.get("pcolores").vw.getHeight()/2));
// With pcolores top 400, scale 2 and a label 60 high, the label top is 400-40-60 = 300.
_namesMap.get("lbltexto").vw.setTop((int) (_namesMap.get("pcolores").vw.getTop()-20.0*_scale-_namesMap.get("lbltexto").vw.getHeight()));
return;
}
}
