package com.rennero.apaintx;

import anywheresoftware.b4a.BA;

/**
 * The new-image screen: touching a colour of the palette pcolores starts a new image of that colour.
 */
public class anuevaimagen extends screenactivity {
	public static anuevaimagen mostCurrent;
	public static BA processBA;
	static boolean isFirst = true;

	public static Class<?> getObject() {
		return anuevaimagen.class;
	}

public anywheresoftware.b4a.objects.LabelWrapper _lbltexto = null;
public anywheresoftware.b4a.objects.PanelWrapper _pcolores = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper _cvs = null;
public static String  _process_globals() throws Exception{
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("anuevaimagen",mostCurrent.activityBA);
mostCurrent._lbltexto.setText(BA.ObjectToCharSequence(lang._background_color_text));
mostCurrent._cvs = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
mostCurrent._cvs.Initialize(mostCurrent._pcolores.getObject());
draw._drawpalette(mostCurrent.activityBA,mostCurrent._cvs);
return "";
}
/**
 * The colour under the finger becomes the background of a new image, which main makes once it is
 * current again.
 */
public static String  _pcolores_touch(int _action,float _x,float _y) throws Exception{
if (_action!=android.view.MotionEvent.ACTION_UP) { 
return "";};
global._color_fondo = draw._palettecolor(mostCurrent.activityBA,mostCurrent._cvs,_x,_y);
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,main.getObject(),"NuevaImagen");
mostCurrent._activity.Finish();
return "";
}
}
