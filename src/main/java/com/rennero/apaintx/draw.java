package com.rennero.apaintx;

import anywheresoftware.b4a.BA;

/**
 * The state of the text and shape tools, and the drawing subs they share.
 */
public class draw {
public anywheresoftware.b4a.keywords.Common __c = null;
public static String _text_value = "";
public static int _text_x = 0;
public static int _text_y = 0;
public static android.graphics.Typeface _text_typeface = null;
public static int _text_size = 0;
public static int _text_color = 0;
public static String _text_align = "";
public static String _separador = "";
public static String _shape_line = "";
public static String _shape_rect = "";
public static String _shape_oval = "";
public static String _shape_type = "";
public static boolean _shape_filled = false;
public static int _shape_color = 0;
public static int _shape_border = 0;
public static float _x1 = 0f;
public static float _y1 = 0f;
public static float _x2 = 0f;
public static float _y2 = 0f;
public static int _dif_x = 0;
public static int _dif_y = 0;
public static int _dif_x2 = 0;
public static int _dif_y2 = 0;
public static int _centerx = 0;
public static int _centery = 0;
public static boolean _working = false;
public static String _drawmode = "";
public static String _process_globals() throws Exception{
_text_value = "Abc";
_text_typeface = android.graphics.Typeface.DEFAULT;
_text_size = (int) (30);
_text_align = "CENTER";
_separador = "\n";
_shape_line = "LINE";
_shape_rect = "RECT";
_shape_oval = "OVAL";
_shape_type = _shape_rect;
_drawmode = "";
return "";
}
/**
 * Draws each line of _text (split at _separator) under the one before, the first with its baseline
 * at _y.
 */
public static String  _drawmultilinetext(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.drawable.CanvasWrapper _canvas,String _text,int _x,int _y,android.graphics.Typeface _typeface,int _size,int _color,String _align,String _separator) throws Exception{
String[] _lines = _text.split(java.util.regex.Pattern.quote(_separator),-1);
int _lineheight = (int) (anywheresoftware.b4a.keywords.Common.DipToCurrent(_size)*1.25);
for (int _i = 0; _i < _lines.length; _i++) {
_canvas.DrawText(_ba,_lines[_i],(float) (_x),(float) (_y+_i*_lineheight),_typeface,(float) (_size),_color,(android.graphics.Paint.Align)(BA.getEnumFromString(android.graphics.Paint.Align.class,_align)));
}
return "";
}
public static android.graphics.Typeface  _font2typeface(anywheresoftware.b4a.BA _ba,String _name) throws Exception{
if ((_name).equals("Default")) { 
return android.graphics.Typeface.DEFAULT;};
return android.graphics.Typeface.createFromAsset(_ba.context.getAssets(),_name);
}
/**
 * The text tool starts at the canvas centre, centred, in the default font and the line colour.
 */
public static String  _initializetexttools(anywheresoftware.b4a.BA _ba) throws Exception{
_text_x = _centerx;
_text_y = _centery;
_text_typeface = android.graphics.Typeface.DEFAULT;
_text_size = (int) (30);
_text_color = global._color_linea;
_text_align = "CENTER";
return "";
}
/**
 * The shape tool starts as an empty rectangle in the line colour, 3dip wide.
 */
public static String  _initializeshapetools(anywheresoftware.b4a.BA _ba) throws Exception{
_shape_type = _shape_rect;
_shape_filled = anywheresoftware.b4a.keywords.Common.False;
_shape_color = global._color_linea;
_shape_border = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3));
return "";
}
/**
 * Fills the canvas with an 8 x 8 grid of solid colours: four levels of red, green and blue, from
 * black in the first cell to white in the last.
 */
public static String  _drawpalette(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.drawable.CanvasWrapper _canvas) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rect = null;
int _w = _canvas.getBitmap().getWidth();
int _h = _canvas.getBitmap().getHeight();
_rect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
for (int _i = 0; _i < 64; _i++) {
_rect.Initialize(_i%8*_w/8,_i/8*_h/8,(_i%8+1)*_w/8,(_i/8+1)*_h/8);
_canvas.DrawRect(_rect.getObject(),anywheresoftware.b4a.keywords.Common.Colors.RGB((_i&3)*85,(_i>>2&3)*85,(_i>>4&3)*85),anywheresoftware.b4a.keywords.Common.True,(float) (0));
}
return "";
}
/**
 * The colour of the palette drawn on _canvas under the point _x, _y, kept inside the palette.
 */
public static int  _palettecolor(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.drawable.CanvasWrapper _canvas,float _x,float _y) throws Exception{
return _canvas.getBitmap().GetPixel((int) (Math.min(Math.max(_x,0),_canvas.getBitmap().getWidth()-1)),(int) (Math.min(Math.max(_y,0),_canvas.getBitmap().getHeight()-1)));
}
}
