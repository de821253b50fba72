package com.rennero.apaintx;

import anywheresoftware.b4a.BA;

/**
 * The language picker: Español or English, then OK writes the settings file and starts main.
 */
public class asellanguage extends screenactivity {
	public static asellanguage mostCurrent;
	public static BA processBA;
	static boolean isFirst = true;

	public static Class<?> getObject() {
		return asellanguage.class;
	}

public anywheresoftware.b4a.objects.ButtonWrapper _btnok = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnes = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnen = null;
public static String _code = "";
public static String  _process_globals() throws Exception{
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("asellanguage",mostCurrent.activityBA);
_code = "es";
_showchoice();
return "";
}
/**
 * Both choices carry event btnLang and their code in the tag.
 */
public static String  _btnlang_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_btn, (android.widget.Button) anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA));
_code = BA.ObjectToString(_btn.getTag());
_showchoice();
return "";
}
/**
 * The chosen language's button is green, the other grey.
 */
public static String  _showchoice() throws Exception{
mostCurrent._btnes.setColor((_code).equals("es") ? ((int)0xff00a000) : ((int)0xffc0c0c0));
mostCurrent._btnen.setColor((_code).equals("en") ? ((int)0xff00a000) : ((int)0xffc0c0c0));
return "";
}
/**
 * Saves the choice in the settings file, then starts main, which reads it.
 */
public static String  _btnok_click() throws Exception{
anywheresoftware.b4a.objects.collections.Map _sett = null;
_sett = new anywheresoftware.b4a.objects.collections.Map();
_sett.Initialize();
_sett.Put((Object)("lang"),(Object)(_code));
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),global._configfile,_sett);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(main.getObject()));
mostCurrent._activity.Finish();
return "";
}
}
