package com.rennero.apaintx;

/**
 * The service that the activities start first. It holds the process-wide RuntimePermissions.
 */
public class starter extends android.app.Service {
public static anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
@Override
public void onCreate() {
super.onCreate();
main.initializeProcessGlobals();
}
@Override
public android.os.IBinder onBind(android.content.Intent intent) {
return null;
}
public static String _process_globals() throws Exception{
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
return "";
}
}
