/*
 * Builds a scrollable grid of square buttons, two per row: first an entry that starts
 * anuevaimagen, then one per .jpg file in global._folder, its decoded picture as background and
 * its file name as tag. Tapping a picture passes that tag to main's AbrirImagen. Either kind of
 * tap finishes the gallery.
 */
package com.rennero.apaintx;

import anywheresoftware.b4a.BA;

/**
 * The gallery: the saved images of global._folder, and an entry that opens anuevaimagen.
 */
public class agallery extends screenactivity {
	public static agallery mostCurrent;
	public static BA processBA;
	static boolean isFirst = true;

	public static Class<?> getObject() {
		return agallery.class;
	}

public anywheresoftware.b4a.objects.ScrollViewWrapper _svlista = null;
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Lists the new-image entry first, then each saved .jpg of global._folder with its picture, two a
 * row.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _lista = null;
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
java.io.File[] _files = null;
int _size = 0;
int _i = 0;
mostCurrent._activity.LoadLayout("galeria",mostCurrent.activityBA);
_lista = mostCurrent._svlista.getPanel();
// Each cell is a square half the scroll view's width, so two fit side by side.
_size = (int) (mostCurrent._svlista.getWidth()/(double)2);
// The extension test is case-insensitive, so .JPG files are listed too.
_files = new java.io.File(global._folder).listFiles((d, n) -> n.toLowerCase(BA.cul).endsWith(".jpg"));
// listFiles gives null when the folder is missing or unreadable; an empty array keeps the loop and
// the height sum working.
if (_files == null) { 
_files = new java.io.File[0];};
// Files are ordered by path, which in one folder means by name.
java.util.Arrays.sort(_files);
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn.Initialize(mostCurrent.activityBA,"btnNueva");
_btn.setText(BA.ObjectToCharSequence(lang._new_image_text));
_lista.AddView((android.view.View)(_btn.getObject()),(int) (0),(int) (0),_size,_size);
for (_i = 0; _i < _files.length; _i++) {
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn.Initialize(mostCurrent.activityBA,"btnImagen");
_btn.setTag((Object)(_files[_i].getName()));
_btn.setBackground(new android.graphics.drawable.BitmapDrawable(mostCurrent.getResources(),android.graphics.BitmapFactory.decodeFile(_files[_i].getPath())));
// Cell i+1 is used because cell 0 holds the new-image entry. For example, i=0 goes to column 1 of
// row 0, and i=1 goes to column 0 of row 1.
_lista.AddView((android.view.View)(_btn.getObject()),(int) ((_i+1)%2*_size),(int) ((_i+1)/2*_size),_size,_size);
}
// The grid has n+1 cells, which makes (n+2)/2 rows. With 3 files that is 4 cells and 5/2 = 2 rows.
_lista.setHeight((int) ((_files.length+2)/2*_size));
return "";
}
public static String  _btnnueva_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(anuevaimagen.getObject()));
mostCurrent._activity.Finish();
return "";
}
/**
 * main opens the picked file once it is current again.
 */
public static String  _btnimagen_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_btn, (android.widget.Button) anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA));
// The call is queued for main with the file name, not the full path.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,main.getObject(),"AbrirImagen",_btn.getTag());
mostCurrent._activity.Finish();
return "";
}
}
