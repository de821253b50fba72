/*
 * Holds the texts the app shows as static fields. Each field is an empty string until _set fills
 * all of them with the Spanish or the English wording. The screens read these fields when they
 * build their views, so _set must run before a layout that uses them.
 */
package com.rennero.apaintx;

import anywheresoftware.b4a.BA;

/**
 * The texts that the app shows, in Spanish ("es") or English ("en").
 */
public class lang {
public anywheresoftware.b4a.keywords.Common __c = null;
public static String _exitdialog_message = "";
public static String _exitdialog_caption = "";
public static String _btnyes_text = "";
public static String _btnno_text = "";
public static String _pencil_color_text = "";
public static String _text_color = "";
public static String _savedas_text = "";
public static String _error_save = "";
public static String _lbl_size_pincel = "";
public static String _lbl_size_borrador = "";
public static String _new_image_text = "";
public static String _background_color_text = "";
public static String _process_globals() throws Exception{
return "";
}
/**
 * Sets every text for the language code. Another code changes nothing.
 */
public static String  _set(anywheresoftware.b4a.BA _ba,String _code) throws Exception{
// The case number is the position of the code in this list: 0 for es and 1 for en.
switch (BA.switchObjectToInt(_code,"es","en")) {
case 0: {
_exitdialog_message = "¿Quieres salir de la aplicación?";
_exitdialog_caption = "Salir";
_btnyes_text = "Sí";
_btnno_text = "No";
_pencil_color_text = "Color del lápiz";
_text_color = "Color del texto";
_savedas_text = "Guardado como ";
_error_save = "No se pudo guardar la imagen.";
_lbl_size_pincel = "Grosor del pincel";
_lbl_size_borrador = "Grosor del borrador";
_new_image_text = "Nueva imagen";
_background_color_text = "Elige el color de fondo";
 break; }
case 1: {
_exitdialog_message = "Do you want to exit the app?";
_exitdialog_caption = "Exit";
_btnyes_text = "Yes";
_btnno_text = "No";
_pencil_color_text = "Pencil colour";
_text_color = "Text colour";
_savedas_text = "Saved as ";
_error_save = "The image could not be saved.";
_lbl_size_pincel = "Brush width";
_lbl_size_borrador = "Eraser width";
_new_image_text = "New image";
_background_color_text = "Pick the background colour";
 break; }
}
;
return "";
}
}
