package com.rennero.apaintx;

import anywheresoftware.b4a.BA;

/**
 * Values shared by the screens: the image folder and file, colours, pen widths and the tool in use.
 */
public class global {
public anywheresoftware.b4a.keywords.Common __c = null;
public static String _folder = "";
public static String _filename = "";
public static String _configfile = "";
public static int _color_linea = 0;
public static int _color_fondo = 0;
public static int _grosor_pincel = 0;
public static int _grosor_borrador = 0;
public static int _brush_size_min = 0;
public static int _brush_size_max = 0;
public static int _tool_null = 0;
public static int _tool_lapiz = 0;
public static int _tool_pincel = 0;
public static int _tool_borrador = 0;
public static byte _selected_tool = (byte) 0;
public static String _process_globals() throws Exception{
_folder = "";
_filename = "";
_configfile = "settings.txt";
_color_linea = anywheresoftware.b4a.keywords.Common.Colors.Black;
_color_fondo = anywheresoftware.b4a.keywords.Common.Colors.White;
_grosor_pincel = (int) (10);
_grosor_borrador = (int) (20);
_brush_size_min = (int) (2);
_brush_size_max = (int) (50);
_tool_null = (int) (0);
_tool_lapiz = (int) (1);
_tool_pincel = (int) (2);
_tool_borrador = (int) (3);
// The pencil is the tool at start: the marker starts under btnlapiz.
_selected_tool = (byte) (_tool_lapiz);
return "";
}
/**
 * Sends the saved image _folder/_name to the app the user picks.
 */
public static String  _compartirimagen(anywheresoftware.b4a.BA _ba,String _name) throws Exception{
android.content.Intent _in = null;
_in = new android.content.Intent(android.content.Intent.ACTION_SEND);
_in.setType("image/jpeg");
_in.putExtra(android.content.Intent.EXTRA_STREAM,android.net.Uri.fromFile(new java.io.File(_folder,_name)));
_in.addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION);
// A file Uri may leave the app only with the default VM policy.
android.os.StrictMode.setVmPolicy(new android.os.StrictMode.VmPolicy.Builder().build());
anywheresoftware.b4a.keywords.Common.StartActivity(_ba,(Object)(android.content.Intent.createChooser(_in,null)));
return "";
}
/**
 * The font files (.ttf, .otf) of the assets.
 */
public static anywheresoftware.b4a.objects.collections.List  _getfonts(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.collections.List _fonts = null;
_fonts = new anywheresoftware.b4a.objects.collections.List();
_fonts.Initialize();
for (String _f : _ba.context.getAssets().list("")) {
String _lower = _f.toLowerCase(BA.cul);
if (_lower.endsWith(".ttf") || _lower.endsWith(".otf")) { 
_fonts.Add((Object)(_f));};
}
return _fonts;
}
}
