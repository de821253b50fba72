package com.rennero.apaintx;

import anywheresoftware.b4a.BA;

/**
 * The about screen: the layout "about" with its square, centred splash. Back returns to main.
 */
public class aabout extends screenactivity {
	public static aabout mostCurrent;
	public static BA processBA;
	static boolean isFirst = true;

	public static Class<?> getObject() {
		return aabout.class;
	}

public static String  _process_globals() throws Exception{
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("about",mostCurrent.activityBA);
return "";
}
}
