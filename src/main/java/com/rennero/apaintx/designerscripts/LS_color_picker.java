/*
 * Scales all named views at rate 0.30, makes ppaleta square, and lines up btncancel and btnok
 * below it. It then sizes pdialog to fit the caption, palette and buttons, and centres it
 * vertically.
 */
package com.rennero.apaintx.designerscripts;

public class LS_color_picker {

public static void LS_general (anywheresoftware.b4a.BA ba,
android.view.View _view, anywheresoftware.b4a.keywords.LayoutValues _lv,
java.util.Map _props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> _namesMap,
int _width, int _height, float _scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.30);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(_namesMap);
_namesMap.get("ppaleta").vw.setHeight(_namesMap.get("ppaleta").vw.getWidth());
_namesMap.get("btncancel").vw.setTop((int) (_namesMap.get("ppaleta").vw.getTop()+_namesMap.get("ppaleta").vw.getHeight()+10.0*_scale));
_namesMap.get("btnok").vw.setTop(_namesMap.get("btncancel").vw.getTop());
// This needs ppaleta squared first: caption 50, palette 400, button 60 and scale 2 give
// 50+400+60+90 = 600.
_namesMap.get("pdialog").vw.setHeight((int) (_namesMap.get("lblcaption").vw.getHeight()+_namesMap.get("ppaleta").vw.getHeight()+_namesMap.get("btncancel").vw.getHeight()+45.0*_scale));
_namesMap.get("pdialog").vw.setTop((int) (_height*0.5-_namesMap.get("pdialog").vw.getHeight()/2));
return;
}
}
