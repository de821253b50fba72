/*
 * Runs a painting screen on Android: lifecycle, key, menu and permission callbacks become named
 * events raised through the shared processBA, and the static subs further down handle them.
 * Creation waits for the first layout pass, which WaitForLayout polls for every 5 ms. It then
 * builds activityBA, runs the process and activity globals, and raises activity_create followed by
 * activity_resume. Drawing state lives in mostCurrent's view wrappers and in the _draw and _global
 * objects. Touches on _plienzo paint freehand into _pcanvas, while the text and shape tools
 * preview on _plienzoaux through _pcanvas2 and are only then committed to _pcanvas. Every commit
 * first pushes a bitmap snapshot onto _bufferdeshacer, and _deshacer pops the newest one to undo.
 */
package com.rennero.apaintx;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Implements B4AActivity so the runtime can hand menu items to addMenuItem. The static fields
 * below are shared by every instance of this activity in the process.
 */
public class main extends android.app.Activity implements B4AActivity {
	/**
	 * Because this is true, onCreate always sets FLAG_FULLSCREEN on the window.
	 */
	public static final boolean fullScreen = true;

    /**
     * Tri-state caches. Null means the sub table has not been asked yet, so subExists is called at
     * most once per instance for each key event name.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	/**
	 * Reset to false in each onCreate and set to true by WaitForLayout once a real size is seen.
	 * It stops a second queued poll from running afterFirstLayout again.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create of the process has been raised; it becomes the
	 * firsttime argument and is then cleared.
	 */
	static boolean isFirst = true;
    /**
     * Set before the module calls run, so initializeProcessGlobals runs them at most once per
     * process, even if one of them throws.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Set in onCreate and onResume and cleared in onPause unless dontPause is set. Every static
	 * sub reaches views and state through it, so they act on whichever instance is in front, and
	 * they fail if it is null.
	 */
	public static main mostCurrent;
	/**
	 * Weak reference to an instance that was paused without finishing. The next onCreate finishes
	 * it if it still exists and is a different object; onDestroy clears it.
	 */
	public static WeakReference<android.app.Activity> previousOne;
	/**
	 * When true, onPause still raises activity_pause but keeps mostCurrent and does not mark
	 * processBA paused.
	 */
	public static boolean dontPause;

    /**
     * Created once per process by the first onCreate and reused by later instances; it holds the
     * event-sub table that raiseEvent looks up.
     */
    public static BA processBA;
    /**
     * Stays null from onCreate until afterFirstLayout; onResume uses that null to tell the first
     * resume apart from later ones.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Allocated on the first addMenuItem call. Null means no items, and onCreateOptionsMenu then
     * returns false.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	/**
	 * Because this is false, onCreate requests FEATURE_NO_TITLE.
	 */
	public static final boolean includeTitle = false;

    @Override
	 public void onCreate(Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);
         // Set first so that WaitForLayout and afterFirstLayout, which read only the static field,
         // act on this new instance.
         mostCurrent = this;
         // Only the first creation in the process builds processBA, loads its sub table and
         // records the display density (for example, density 2.0 makes one dip two pixels).
         if (processBA == null) {
             processBA = new BA(getApplicationContext(), null, null, "com.rennero.apaintx", "com.rennero.apaintx.main");
             processBA.loadHtSubs(this.getClass());
             float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
             BALayout.setDeviceScale(deviceScale);
         }
		 else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // Marked paused until afterFirstLayout raises activity_resume, so events are not treated
        // as running during the layout wait.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Android only accepts requestFeature before content is added, so this must come before
		// setContentView.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
			getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,  
					android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
	        
		}
		// Drops the reference to the previous instance's activityBA; afterFirstLayout installs the
		// new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		WaitForLayout wl = new WaitForLayout();
		// The helper is given wl and returns whether this activity should schedule it; only on
		// true is the first poll posted here, 5 ms later.
		if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls on the main handler until the root layout has a size, then hands off to
	 * afterFirstLayout exactly once per creation.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// A stale poll after layout was handled, or after onPause cleared mostCurrent, does
			// nothing.
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means the first layout pass has not finished, so it checks again 5 ms
			// later.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured size into the layout params so the root keeps these pixel
			// dimensions from here on.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity-level runtime and runs create, then resume. The guard drops the call if
	 * a newer instance became mostCurrent during the layout wait.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		
        activityBA = new BA(this, layout, processBA, "com.rennero.apaintx", "com.rennero.apaintx.main");
        
        // The process BA keeps only a weak reference to this instance's BA, so the shared object
        // does not hold the activity alive.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart from 0 for each new activity instance.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, SHELL is raised only on the first creation; CREATE passes the new BA
        // objects, and the activity wrapper is then re-initialized for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.rennero.apaintx.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals must exist before the per-activity globals, and both must exist before
        // activity_create touches the views.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can start another screen; if mostCurrent no longer points here, resume
		// is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the menu is invalidated through reflection, so items added during
        // activity_create get built.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
        }
	}
	 /**
	  * Keeps items in the order they were added; they become real menu entries only in
	  * onCreateOptionsMenu.
	  */
	 @Override
	 public void addMenuItem(B4AMenuItem item) {
		 if (menuItems == null)
			 menuItems = new ArrayList<B4AMenuItem>();
		 menuItems.add(item);
	 }
	 /**
	  * Fills the Android menu from menuItems. The home button is enabled only when an
	  * activity_actionbarhomeclick sub exists. A hook returning true takes over building
	  * completely, and with no items it returns false so no menu is shown.
	  */
	 @Override
	 public boolean onCreateOptionsMenu(android.view.Menu menu) {
		 super.onCreateOptionsMenu(menu);
		 try {
	         if (processBA.subExists("activity_actionbarhomeclick")) {
	             Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
	                 getClass().getMethod("getActionBar").invoke(this), true);
	         }
         }
         catch (Exception e) {
			 e.printStackTrace();
		 }
		 if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			 return true;
		 if (menuItems == null)
			 return false;
		 for (B4AMenuItem bmi : menuItems) {
			 android.view.MenuItem mi = menu.add(bmi.title);
			 if (bmi.drawable != null)
				 mi.setIcon(bmi.drawable);
             if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    // Only items flagged addToBar are asked to show in the action bar, and only
                    // when there is room; on API levels below 11 every item stays in the overflow
                    // menu.
                    if (bmi.addToBar) {
					android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
                        
             }
			 // The event name is lowercased with BA.cul because subs are matched in lowercase; an
			 // item with event "Save" raises "save_click".
			 mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		 }
        
		 return true;
	 }   
	 @Override
	 public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // Only the action bar home id is handled here; every other item id goes to the platform,
        // since menu items get their own click listeners.
        if (item.getItemId() == android.R.id.home) {
        	processBA.raiseEvent(null, "activity_actionbarhomeclick");
        	return true;
        }
        else
            return super.onOptionsItemSelected(item); 
    }
    @Override
    public boolean onPrepareOptionsMenu(android.view.Menu menu) {
        super.onPrepareOptionsMenu(menu);
	    // The hook result is ignored and the menu is always shown.
	    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
	    return true;
	    
    }
 @Override
	protected void onStart() {
		super.onStart();
        processBA.runHook("onstart", this, null);
	}
    @Override
	protected void onStop() {
        super.onStop();
	    processBA.runHook("onstop", this, null);
    }
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // Raised only when the sub exists, so screens without a handler pay no event dispatch.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises "<eventName>_click" on the UI thread with the item's title as the sender.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returns the class itself; activity_create passes it to the text and color dialogs when
     * initializing them.
     */
    public static Class<?> getObject() {
		return main.class;
	}
	/**
	 * Returns true when the key is consumed and null when onKeyDown should fall back to the
	 * platform. Hooks come first. Back on API 18 and later is reported as consumed at once, and
	 * activity_keypress runs afterwards from a posted HandleKeyDelayed. Other keys run the sub in
	 * place, and a false result falls through.
	 */
	private Boolean onKeyDownHandler(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hkd = new HandleKeyDelayed();
				hkd.kc = keyCode;
				BA.handler.post(hkd);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return null;
	}
	/**
	 * Runs activity_keypress either posted (Back) or directly. A null or true result counts as
	 * consumed. A false result on Back finishes the activity; for any other key it lets the
	 * platform handle it. Example: _activity_keypress returns True for Back while a dialog is
	 * open, so the screen stays.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
                return true;
            }
            return false;
		}
		
	}
    /**
     * Bridges the Boolean result: null means unhandled, so the platform default runs.
     */
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event)  {
		Boolean res = onKeyDownHandler(keyCode, event);
		if (res != null)
			return res;
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Same pattern as onKeyDown without the Back deferral. A null or true result from
	 * activity_keyup consumes the key.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event)  {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stored so that later getIntent calls return the newest intent rather than the launching
		// one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Raises activity_pause with isFinishing as userclosed. It returns early if afterFirstLayout
     * never ran (_activity is null) or if a newer instance already took over.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		// Any open message box is dismissed so it does not outlive the paused screen.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A screen paused without finishing is remembered so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<android.app.Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// The leftover reference is dropped so a destroyed instance is not finished again.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // Claimed before the posted resume message runs, which compares against it.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // The first resume comes before afterFirstLayout, which raises activity_resume itself;
        // later resumes post a message so the event runs after onResume returns.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Deferred resume. It does nothing if pause cleared mostCurrent or another instance became
     * current before it ran, and it holds the activity only weakly while queued.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The runtime gets the full result, including the intent; hooks receive only the two
		// codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    /**
     * Raises the "globals" event, which runs _globals and creates fresh view wrappers for this
     * instance.
     */
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Each permission is raised as its own event. A granted result is reported as true.
        for (int i = 0;i < permissions.length;i++) {
            // permissions and grantResults are paired by index; each pair becomes a name and a
            // granted flag.
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

    /**
     * Uses the non-short-circuit |, so every field is read; the result is true when any of the
     * five screens has a current instance.
     */
    public static boolean isAnyActivityVisible() {
        return mostCurrent != null | agallery.mostCurrent != null | anuevaimagen.mostCurrent != null
                | asellanguage.mostCurrent != null | aabout.mostCurrent != null;
    }

    /**
     * Runs the process-global setup of each module in a fixed order. A checked exception from any
     * of them is rethrown unchecked, and because the flag is already set, a failed run is not
     * retried.
     */
    public static void initializeProcessGlobals() {
        if (!processGlobalsRun) {
            processGlobalsRun = true;
            try {
                main._process_globals();
                draw._process_globals();
                agallery._process_globals();
                anuevaimagen._process_globals();
                asellanguage._process_globals();
                global._process_globals();
                lang._process_globals();
                starter._process_globals();
                aabout._process_globals();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

/**
 * The view and state fields below are created by _globals and bound to the "Principal" layout's
 * views by LoadLayout in _activity_create.
 */
public anywheresoftware.b4a.keywords.Common __c = null;
public static B4XViewWrapper.XUI _xui = null;
public vstextdialog _textdialog = null;
/**
 * Draws into the bitmap behind _plienzo; strokes, committed shapes and text all end up here, and
 * saving writes this bitmap.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper _pcanvas = null;
/**
 * Re-initialized on _plienzoaux for each preview refresh; nothing drawn here reaches the saved
 * image.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper _pcanvas2 = null;
/**
 * Undo stack of bitmap snapshots, oldest at index 0 and newest last, capped by _backupdibujo.
 */
public anywheresoftware.b4a.objects.collections.List _bufferdeshacer = null;
public vscolorpicker _color_picker = null;
public anywheresoftware.b4a.objects.PanelWrapper _plienzo = null;
public anywheresoftware.b4a.objects.PanelWrapper _ptools = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblselected = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btncolores = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnlapiz = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnpincel = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnborrador = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btntexto = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnforma = null;
public anywheresoftware.b4a.objects.PanelWrapper _ptools2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btngaleria = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnguardar = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btncompartir = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btndeshacer = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnacercade = null;
public anywheresoftware.b4a.objects.PanelWrapper _ppenwidth2 = null;
public anywheresoftware.b4a.objects.PanelWrapper _ppenwidth = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnclosepenwidthdialog = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnchangepenwidth = null;
public anywheresoftware.b4a.objects.SeekBarWrapper _skbpenwidth = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblsizepreview = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblsizecaption = null;
public anywheresoftware.b4a.objects.PanelWrapper _plienzoaux = null;
public anywheresoftware.b4a.objects.PanelWrapper _ptexto1 = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _cbfontname = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _cbfontsize = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btntextcolor = null;
public anywheresoftware.b4a.objects.PanelWrapper _ptexto2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btntextcancel = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btntextok = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnedittext = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnalignleft = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnaligncenter = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnalignright = null;
public anywheresoftware.b4a.objects.PanelWrapper _pshape1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pshape2 = null;
public anywheresoftware.b4a.objects.SeekBarWrapper _skbshapeborder = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnshapecolor = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnshapecancel = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnshapeline = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnshaperect = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnshapefillrect = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnshapeoval = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnshapefilloval = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnshapeok = null;
public com.rennero.apaintx.draw _draw = null;
public com.rennero.apaintx.agallery _agallery = null;
public com.rennero.apaintx.anuevaimagen _anuevaimagen = null;
public com.rennero.apaintx.asellanguage _asellanguage = null;
public com.rennero.apaintx.global _global = null;
public com.rennero.apaintx.lang _lang = null;
public com.rennero.apaintx.starter _starter = null;
public com.rennero.apaintx.aabout _aabout = null;
/**
 * Loads the named file from _global._folder and stretches it onto the whole canvas; passing a null
 * source rect draws the full image. Only on success is _filename set to the name, so a later save
 * writes back to the same file. On any failure a toast is shown and the exception is recorded.
 */
public static String  _abririmagen(String _name) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _imgrect = null;
_imgrect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_imgrect.Initialize((int) (0),(int) (0),mostCurrent._pcanvas.getBitmap().getWidth(),mostCurrent._pcanvas.getBitmap().getHeight());
try {
mostCurrent._pcanvas.DrawBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(mostCurrent._global._folder,_name).getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),_imgrect.getObject());
mostCurrent._plienzo.Invalidate();
mostCurrent._global._filename = _name;
 } 
       catch (Exception e11) {
			processBA.setLastException(e11);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Error."),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Builds the screen in order. The layout load binds the views. Then the canvas is attached to
 * _plienzo, the folder and seek bar ranges are set, settings are read, the canvas is cleared and
 * the fonts are filled. The pen seek bar spans max minus min, so its 0 means the minimum width;
 * with a min of 2 and a max of 50 it runs 0 to 48. The language set to "es" here is replaced by
 * the saved one when the settings file exists.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("Principal",mostCurrent.activityBA);
mostCurrent._pcanvas.Initialize(mostCurrent._plienzo.getObject());
mostCurrent._global._folder = mostCurrent._starter._rp.GetSafeDirDefaultExternal("saved");
mostCurrent._skbpenwidth.setMax((int) (mostCurrent._global._brush_size_max -mostCurrent._global._brush_size_min ));
mostCurrent._lang._set(mostCurrent.activityBA,"es");
mostCurrent._draw._centerx = (int) (mostCurrent._plienzo.getWidth()/(double)2);
mostCurrent._draw._centery = (int) (mostCurrent._plienzo.getHeight()/(double)2);
// _loadsettingsfromfile may finish this screen and open language selection, but the rest of the
// setup still runs.
_loadsettingsfromfile();
// Must follow the canvas Initialize above, because it fills _pcanvas with the background color.
_nuevaimagen();
_cargarfuentes();
mostCurrent._skbshapeborder.setMax((int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))));
mostCurrent._textdialog._initialize(mostCurrent.activityBA,mostCurrent._activity,main.getObject());
mostCurrent._color_picker._initialize(mostCurrent.activityBA,mostCurrent._activity,main.getObject());
return "";
}
/**
 * Returning True keeps the key, and False lets HandleKeyDelayed finish the screen on Back. Back
 * with the text dialog or color picker open is swallowed. Otherwise the user confirms, and only a
 * positive answer exits the application. Keys other than Back return False, so the platform
 * handles them.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==KeyEvent.KEYCODE_BACK) { 
if (mostCurrent._textdialog._active() || mostCurrent._color_picker._active()) { 
return anywheresoftware.b4a.keywords.Common.True;
 }else {
if (anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(mostCurrent._lang._exitdialog_message),BA.ObjectToCharSequence(mostCurrent._lang._exitdialog_caption),mostCurrent._lang._btnyes_text,"",mostCurrent._lang._btnno_text,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
anywheresoftware.b4a.keywords.Common.ExitApplication();
return anywheresoftware.b4a.keywords.Common.False;
 };
return anywheresoftware.b4a.keywords.Common.True;
 }
}
return anywheresoftware.b4a.keywords.Common.False;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_permissionresult(String _permission,boolean _result) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Snapshots the current canvas before a change so _deshacer can restore it; every stroke,
 * committed shape and committed text calls it first.
 */
public static String  _backupdibujo() throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _img = null;
_img = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// keep at most 20 undo snapshots
if (mostCurrent._bufferdeshacer.getSize()>=20) { 
// Drops the oldest snapshot from the front. With 20 stored, one is removed and the new one added,
// leaving 20.
mostCurrent._bufferdeshacer.RemoveAt((int) (0));};
_img.Initialize3(mostCurrent._pcanvas.getBitmap().getObject());
mostCurrent._bufferdeshacer.Add((Object)(_img.getObject()));
// Undo becomes available as soon as there is at least one snapshot.
mostCurrent._btndeshacer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Shared by the alignment buttons: each button's tag holds the alignment string, which becomes
 * _draw._text_align before the preview is redrawn.
 */
public static String  _btnalign_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_btn, (Button) anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA));
mostCurrent._draw._text_align = BA.ObjectToString(_btn.getTag());
_refreshtext();
return "";
}
/**
 * The button's tag holds the tool that _showpenwidthdialog was opened for. The preview label's
 * height is the chosen width, so it becomes the brush width for the pincel tool and the eraser
 * width otherwise; the dialog then closes.
 */
public static String  _btnchangepenwidth_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_btn, (Button) anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA));
if (mostCurrent._global._tool_pincel ==(double)(BA.ObjectToNumber(_btn.getTag()))) { 
mostCurrent._global._grosor_pincel = mostCurrent._lblsizepreview.getHeight();
 }else {
mostCurrent._global._grosor_borrador = mostCurrent._lblsizepreview.getHeight();
 };
_showpenwidthdialog(anywheresoftware.b4a.keywords.Common.False,mostCurrent._global._tool_null );
return "";
}
public static String  _btnclosepenwidthdialog_click() throws Exception{
_showpenwidthdialog(anywheresoftware.b4a.keywords.Common.False,mostCurrent._global._tool_null );
return "";
}
/**
 * Starts the resumable sub; parent is null here, and parent.mostCurrent still works because
 * mostCurrent is static and Java resolves static access by the declared type without
 * dereferencing.
 */
public static void  _btnedittext_click() throws Exception{
ResumableSub_btnEditText_Click rsub = new ResumableSub_btnEditText_Click(null);
rsub.resume(processBA, null);
}
/**
 * State machine for the edit-text flow: state 0 shows the text dialog and suspends on
 * vsdialogfinish; state 5 reads the Boolean result; state 3 applies the text; state 4 always hides
 * the keyboard before ending at -1.
 */
public static class ResumableSub_btnEditText_Click extends BA.ResumableSub {
public ResumableSub_btnEditText_Click(com.rennero.apaintx.main parent) {
this.parent = parent;
}
com.rennero.apaintx.main parent;
anywheresoftware.b4a.objects.IME _keyboard = null;
boolean _result = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_keyboard = new anywheresoftware.b4a.objects.IME();
_keyboard.Initialize("keyboard");
parent.mostCurrent._textdialog._show();
anywheresoftware.b4a.keywords.Common.WaitFor("vsdialogfinish", processBA, this, null);
this.state = 5;
return;
case 5:
this.state = 1;
// The dialog reports its outcome as the first event argument; true means accepted.
_result = (Boolean) result[0];
;
if (true) break;

case 1:
//if
this.state = 4;
if (_result) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// Only an accepted dialog replaces the text, after which the overlay preview is redrawn.
parent.mostCurrent._draw._text_value = parent.mostCurrent._textdialog._stringvalue;
_refreshtext();
 if (true) break;
;

case 4:
this.state = -1;
// Reached on both accept and cancel, so the keyboard is hidden either way.
_keyboard.HideKeyboard(parent.mostCurrent.activityBA);
if (true) break;

            }
        }
    }
}
public static String  _btnshapecancel_click() throws Exception{
_shapetool(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static void  _btnshapecolor_click() throws Exception{
ResumableSub_btnShapeColor_Click rsub = new ResumableSub_btnShapeColor_Click(null);
rsub.resume(processBA, null);
}
/**
 * State machine for the shape color picker. The picker opens with the current shape color, and
 * only an accepted result replaces it. The preview is redrawn only when _working is false, meaning
 * a shape is already on the overlay.
 */
public static class ResumableSub_btnShapeColor_Click extends BA.ResumableSub {
public ResumableSub_btnShapeColor_Click(com.rennero.apaintx.main parent) {
this.parent = parent;
}
com.rennero.apaintx.main parent;
boolean _result = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent.mostCurrent._color_picker._caption = parent.mostCurrent._lang._pencil_color_text;
parent.mostCurrent._color_picker._color = parent.mostCurrent._draw._shape_color;
parent.mostCurrent._color_picker._show();
anywheresoftware.b4a.keywords.Common.WaitFor("vsdialogfinish", processBA, this, null);
this.state = 9;
return;
case 9:
this.state = 1;
_result = (Boolean) result[0];
;
if (true) break;

case 1:
//if
this.state = 8;
if (_result) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent.mostCurrent._draw._shape_color = parent.mostCurrent._color_picker._color;
 if (true) break;

case 4:
this.state = 7;
if (true) break;

case 7:
//if
this.state = 8;
if (parent.mostCurrent._draw._working ==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 8;
_refreshshape();
 if (true) break;
;

case 8:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
/**
 * Commits the previewed shape to the real canvas. It acts only when _working is false, which the
 * overlay's ACTION_UP sets once a drag is done. After drawing, _working becomes true and OK is
 * disabled, so the next drag on the overlay starts a new shape.
 */
public static String  _btnshapeok_click() throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rect = null;
if (mostCurrent._draw._working ==anywheresoftware.b4a.keywords.Common.False) { 
_rect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
// The rect comes straight from the two corner points; the line case uses the points directly.
_rect.Initialize((int) (mostCurrent._draw._x1 ),(int) (mostCurrent._draw._y1 ),(int) (mostCurrent._draw._x2 ),(int) (mostCurrent._draw._y2 ));
_backupdibujo();
if ((mostCurrent._draw._shape_type ).equals(mostCurrent._draw._shape_line )) { 
mostCurrent._pcanvas.DrawLine(mostCurrent._draw._x1 ,mostCurrent._draw._y1 ,mostCurrent._draw._x2 ,mostCurrent._draw._y2 ,mostCurrent._draw._shape_color ,(float) (mostCurrent._draw._shape_border ));
 }else if((mostCurrent._draw._shape_type ).equals(mostCurrent._draw._shape_rect )) { 
mostCurrent._pcanvas.DrawRect(_rect.getObject(),mostCurrent._draw._shape_color ,mostCurrent._draw._shape_filled ,(float) (mostCurrent._draw._shape_border ));
 }else if((mostCurrent._draw._shape_type ).equals(mostCurrent._draw._shape_oval )) { 
mostCurrent._pcanvas.DrawOval(_rect.getObject(),mostCurrent._draw._shape_color ,mostCurrent._draw._shape_filled ,(float) (mostCurrent._draw._shape_border ));
 };
mostCurrent._plienzo.Invalidate();
mostCurrent._draw._working = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._btnshapeok.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Maps the tag to a shape: the plain and filled rect tags share the rect type, as do the oval
 * tags, and only the "Fill" variant sets _shape_filled. An unknown tag changes nothing. The
 * preview updates only when a shape is already placed.
 */
public static String  _btnshapetype_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
String _tag = "";
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_btn, (Button) anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA));
_tag = BA.ObjectToString(_btn.getTag());
switch (BA.switchObjectToInt(_tag,"shpLine","shpRect","shpRectFill","shpOval","shpOvalFill")) {
case 0: {
mostCurrent._draw._shape_type = mostCurrent._draw._shape_line ;
 break; }
case 1: 
case 2: {
mostCurrent._draw._shape_type = mostCurrent._draw._shape_rect ;
mostCurrent._draw._shape_filled = _tag.equals("shpRectFill");
 break; }
case 3: 
case 4: {
mostCurrent._draw._shape_type = mostCurrent._draw._shape_oval ;
mostCurrent._draw._shape_filled = _tag.equals("shpOvalFill");
 break; }
}
;
if (mostCurrent._draw._working ==anywheresoftware.b4a.keywords.Common.False) { 
_refreshshape();
 };
return "";
}
/**
 * Closes the text tool without drawing; nothing is committed, so no snapshot is taken.
 */
public static String  _btntextcancel_click() throws Exception{
_texttool(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * State machine for the text color picker. The picker opens with the current text color, and only
 * an accepted result changes it and redraws the preview.
 */
public static void  _btntextcolor_click() throws Exception{
ResumableSub_btnTextColor_Click rsub = new ResumableSub_btnTextColor_Click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_btnTextColor_Click extends BA.ResumableSub {
public ResumableSub_btnTextColor_Click(com.rennero.apaintx.main parent) {
this.parent = parent;
}
com.rennero.apaintx.main parent;
boolean _result = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent.mostCurrent._color_picker._caption = parent.mostCurrent._lang._text_color;
parent.mostCurrent._color_picker._color = parent.mostCurrent._draw._text_color;
parent.mostCurrent._color_picker._show();
anywheresoftware.b4a.keywords.Common.WaitFor("vsdialogfinish", processBA, this, null);
this.state = 5;
return;
case 5:
this.state = 1;
_result = (Boolean) result[0];
;
if (true) break;

case 1:
//if
this.state = 4;
if (_result) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent.mostCurrent._draw._text_color = parent.mostCurrent._color_picker._color;
_refreshtext();
 if (true) break;

case 4:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
/**
 * Draws the previewed text onto the main canvas with the same parameters _refreshtext used on the
 * overlay, after snapshotting for undo, and then hides the text tool.
 */
public static String  _btntextok_click() throws Exception{
_backupdibujo();
mostCurrent._draw._drawmultilinetext(mostCurrent.activityBA,mostCurrent._pcanvas,mostCurrent._draw._text_value ,mostCurrent._draw._text_x ,mostCurrent._draw._text_y ,mostCurrent._draw._text_typeface ,mostCurrent._draw._text_size ,mostCurrent._draw._text_color ,mostCurrent._draw._text_align ,mostCurrent._draw._separador );
mostCurrent._plienzo.Invalidate();
_texttool(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static void  _btntools_click() throws Exception{
ResumableSub_btnTools_Click rsub = new ResumableSub_btnTools_Click(null);
rsub.resume(processBA, null);
}
/**
 * Dispatches a toolbar tap by the sender button's tag. State 1 picks a branch and every branch
 * ends at state 28. The color branch suspends on the picker (states 3, 29, 4, 6, 7), and the share
 * branch suspends on a sleep (states 25, 30). An unknown tag jumps straight to 28.
 */
public static class ResumableSub_btnTools_Click extends BA.ResumableSub {
public ResumableSub_btnTools_Click(com.rennero.apaintx.main parent) {
this.parent = parent;
}
com.rennero.apaintx.main parent;
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
boolean _result = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_btn, (Button) anywheresoftware.b4a.keywords.Common.Sender(parent.mostCurrent.activityBA));
if (true) break;

case 1:
//select
this.state = 28;
switch (BA.switchObjectToInt(_btn.getTag(),"BTN_COLORES","BTN_LAPIZ","BTN_PINCEL","BTN_BORRADOR","BTN_TEXTO","BTN_FORMA","BTN_GALERIA","BTN_GUARDAR","BTN_DESHACER","BTN_COMPARTIR","BTN_ACERCADE")) {
case 0: {
this.state = 3;
if (true) break;
}
case 1: {
this.state = 9;
if (true) break;
}
case 2: {
this.state = 11;
if (true) break;
}
case 3: {
this.state = 13;
if (true) break;
}
case 4: {
this.state = 15;
if (true) break;
}
case 5: {
this.state = 17;
if (true) break;
}
case 6: {
this.state = 19;
if (true) break;
}
case 7: {
this.state = 21;
if (true) break;
}
case 8: {
this.state = 23;
if (true) break;
}
case 9: {
this.state = 25;
if (true) break;
}
case 10: {
this.state = 27;
if (true) break;
}
}
if (true) break;

case 3:
this.state = 4;
parent.mostCurrent._color_picker._caption = parent.mostCurrent._lang._pencil_color_text;
// The picker starts from the current line color, and only an accepted result replaces it.
parent.mostCurrent._color_picker._color = parent.mostCurrent._global._color_linea;
parent.mostCurrent._color_picker._show();
anywheresoftware.b4a.keywords.Common.WaitFor("vsdialogfinish", processBA, this, null);
this.state = 29;
return;
case 29:
this.state = 4;
_result = (Boolean) result[0];
;
if (true) break;

case 4:
//if
this.state = 7;
if (_result) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
parent.mostCurrent._global._color_linea = parent.mostCurrent._color_picker._color;
 if (true) break;

case 7:
this.state = 28;
;
if (true) break;

case 9:
this.state = 28;
;
// Selecting a drawing tool also slides the indicator label under its button in 100 ms. The left
// edge is the button's center minus 5 dip, so the 10 dip wide label is centered; with a left of
// 100 px and a width of 60 px that is 130 px minus 5 dip. The label sits 5 dip above the bottom of
// _ptools.
parent.mostCurrent._global._selected_tool = (byte) (parent.mostCurrent._global._tool_lapiz );
parent.mostCurrent._lblselected.SetLayoutAnimated((int) (100),(int) (parent.mostCurrent._btnlapiz.getLeft()+parent.mostCurrent._btnlapiz.getWidth()/(double)2-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),(int) (parent.mostCurrent._ptools.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
if (true) break;

case 11:
this.state = 28;
;
parent.mostCurrent._global._selected_tool = (byte) (parent.mostCurrent._global._tool_pincel );
parent.mostCurrent._lblselected.SetLayoutAnimated((int) (100),(int) (parent.mostCurrent._btnpincel.getLeft()+parent.mostCurrent._btnpincel.getWidth()/(double)2-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),(int) (parent.mostCurrent._ptools.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
if (true) break;

case 13:
this.state = 28;
;
parent.mostCurrent._global._selected_tool = (byte) (parent.mostCurrent._global._tool_borrador );
parent.mostCurrent._lblselected.SetLayoutAnimated((int) (100),(int) (parent.mostCurrent._btnborrador.getLeft()+parent.mostCurrent._btnborrador.getWidth()/(double)2-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),(int) (parent.mostCurrent._ptools.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
if (true) break;

case 15:
this.state = 28;
;
_texttool(anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 17:
this.state = 28;
;
_shapetool(anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 19:
this.state = 28;
;
anywheresoftware.b4a.keywords.Common.StartActivity(parent.processBA,(Object)(parent.mostCurrent._agallery.getObject()));
if (true) break;

case 21:
this.state = 28;
;
// Saves under the current _filename, overwriting that file if it exists.
_guardarimagen(parent.mostCurrent._global._filename );
if (true) break;

case 23:
this.state = 28;
;
_deshacer();
if (true) break;

case 25:
this.state = 28;
;
_guardarimagen(parent.mostCurrent._global._filename );
// give the save a moment before sharing the file
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (1000));
this.state = 30;
return;
case 30:
this.state = 28;
;
// The share uses the same _filename that was saved just before.
parent.mostCurrent._global._compartirimagen(parent.mostCurrent.activityBA,parent.mostCurrent._global._filename );
if (true) break;

case 27:
this.state = 28;
;
anywheresoftware.b4a.keywords.Common.StartActivity(parent.processBA,(Object)(parent.mostCurrent._aabout.getObject()));
if (true) break;
;

case 28:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
/**
 * Long press on pincel or borrador opens the width dialog for that tool. Long press on the about
 * button opens language selection and finishes this screen, so a new one is created with the
 * chosen language.
 */
public static String  _btntools_longclick() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_btn, (Button) anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA));
switch (BA.switchObjectToInt(_btn.getTag(),"BTN_PINCEL","BTN_BORRADOR","BTN_ACERCADE")) {
case 0: {
_showpenwidthdialog(anywheresoftware.b4a.keywords.Common.True,mostCurrent._global._tool_pincel );
 break; }
case 1: {
_showpenwidthdialog(anywheresoftware.b4a.keywords.Common.True,mostCurrent._global._tool_borrador );
 break; }
case 2: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._asellanguage.getObject()));
mostCurrent._activity.Finish();
 break; }
}
;
return "";
}
/**
 * Refills both spinners. Font names start with "Default", followed by the available fonts, and
 * "Default" is selected. Sizes are i*2 for i from 2 to 40, giving "4" through "80" in steps of 2
 * (39 entries). The selected size is the entry whose text equals _draw._text_size.
 */
public static String  _cargarfuentes() throws Exception{
int _i = 0;
mostCurrent._cbfontname.Clear();
mostCurrent._cbfontsize.Clear();
mostCurrent._cbfontname.Add("Default");
mostCurrent._cbfontname.AddAll(mostCurrent._global._getfonts(mostCurrent.activityBA));
mostCurrent._cbfontname.setSelectedIndex(mostCurrent._cbfontname.IndexOf("Default"));
{
final int step4 = 1;
final int limit4 = (int) (40);
_i = (int) (2) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
mostCurrent._cbfontsize.Add(BA.NumberToString(_i*2));
 }
};
mostCurrent._cbfontsize.setSelectedIndex(mostCurrent._cbfontsize.IndexOf(BA.NumberToString(mostCurrent._draw._text_size )));
mostCurrent._cbfontname.setDropdownTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._cbfontsize.setDropdownTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
return "";
}
public static String  _cbfontname_itemclick(int _position,Object _value) throws Exception{
// A negative position means no item, so the typeface is kept; the preview is redrawn either way.
if (_position>=0) { 
mostCurrent._draw._text_typeface = mostCurrent._draw._font2typeface(mostCurrent.activityBA,BA.ObjectToString(_value));};
_refreshtext();
return "";
}
public static String  _cbfontsize_itemclick(int _position,Object _value) throws Exception{
if (_position>=0) { 
mostCurrent._draw._text_size = (int) (BA.ObjectToNumber(_value));
_refreshtext();};
return "";
}
/**
 * Restores the newest snapshot by stretching it over the full canvas rect, then removes it.
 * Example: after three strokes there are three snapshots, and undo draws the one taken before
 * stroke three. With an empty stack it only disables the button.
 */
public static String  _deshacer() throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rect = null;
_rect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_rect.Initialize((int) (0),(int) (0),mostCurrent._pcanvas.getBitmap().getWidth(),mostCurrent._pcanvas.getBitmap().getHeight());
if (mostCurrent._bufferdeshacer.getSize()>0) { 
mostCurrent._pcanvas.DrawBitmap((android.graphics.Bitmap)(mostCurrent._bufferdeshacer.Get((int) (mostCurrent._bufferdeshacer.getSize()-1))),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),_rect.getObject());
mostCurrent._plienzo.Invalidate();
mostCurrent._bufferdeshacer.RemoveAt((int) (mostCurrent._bufferdeshacer.getSize()-1));
 };
if (mostCurrent._bufferdeshacer.getSize()==0) { 
mostCurrent._btndeshacer.setEnabled(anywheresoftware.b4a.keywords.Common.False);};
return "";
}
/**
 * Draws the shape's edit handles on the overlay: a 1 dip dark gray box along the rect and four
 * filled red circles of radius 10 dip, one at each corner formed from x1, y1, x2 and y2.
 */
public static String  _drawshapeborder(anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rect) throws Exception{
mostCurrent._pcanvas2.DrawRect(_rect.getObject(),anywheresoftware.b4a.keywords.Common.Colors.DarkGray,anywheresoftware.b4a.keywords.Common.False,(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
mostCurrent._pcanvas2.DrawCircle(mostCurrent._draw._x1 ,mostCurrent._draw._y1 ,(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.Colors.Red,anywheresoftware.b4a.keywords.Common.True,(float) (0));
mostCurrent._pcanvas2.DrawCircle(mostCurrent._draw._x2 ,mostCurrent._draw._y2 ,(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.Colors.Red,anywheresoftware.b4a.keywords.Common.True,(float) (0));
mostCurrent._pcanvas2.DrawCircle(mostCurrent._draw._x1 ,mostCurrent._draw._y2 ,(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.Colors.Red,anywheresoftware.b4a.keywords.Common.True,(float) (0));
mostCurrent._pcanvas2.DrawCircle(mostCurrent._draw._x2 ,mostCurrent._draw._y1 ,(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.Colors.Red,anywheresoftware.b4a.keywords.Common.True,(float) (0));
return "";
}
/**
 * Enables or disables _plienzo and every direct child of both toolbar panels, so taps elsewhere
 * cannot act while the width dialog is open.
 */
public static String  _enablecontrols(boolean _enabled) throws Exception{
int _i = 0;
int _i2 = 0;
mostCurrent._plienzo.setEnabled(_enabled);
{
final int step2 = 1;
final int limit2 = (int) (mostCurrent._ptools.getNumberOfViews()-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
mostCurrent._ptools.GetView(_i).setEnabled(_enabled);
 }
};
{
final int step5 = 1;
final int limit5 = (int) (mostCurrent._ptools2.getNumberOfViews()-1);
_i2 = (int) (0) ;
for (;_i2 <= limit5 ;_i2 = _i2 + step5 ) {
mostCurrent._ptools2.GetView(_i2).setEnabled(_enabled);
 }
};
return "";
}
/**
 * Creates new, uninitialized wrappers for this instance; LoadLayout in _activity_create later
 * binds them to the views.
 */
public static String  _globals() throws Exception{
mostCurrent._textdialog = new vstextdialog();
mostCurrent._pcanvas = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
mostCurrent._pcanvas2 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
mostCurrent._bufferdeshacer = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._color_picker = new vscolorpicker();
mostCurrent._plienzo = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._ptools = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lblselected = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btncolores = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnlapiz = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnpincel = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnborrador = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btntexto = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnforma = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._ptools2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btngaleria = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnguardar = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btncompartir = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btndeshacer = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnacercade = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._ppenwidth2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._ppenwidth = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btnclosepenwidthdialog = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnchangepenwidth = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._skbpenwidth = new anywheresoftware.b4a.objects.SeekBarWrapper();
mostCurrent._lblsizepreview = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblsizecaption = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._plienzoaux = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._ptexto1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._cbfontname = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._cbfontsize = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._btntextcolor = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._ptexto2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btntextcancel = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btntextok = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnedittext = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnalignleft = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnaligncenter = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnalignright = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._pshape1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pshape2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._skbshapeborder = new anywheresoftware.b4a.objects.SeekBarWrapper();
mostCurrent._btnshapecolor = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnshapecancel = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnshapeline = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnshaperect = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnshapefillrect = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnshapeoval = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnshapefilloval = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnshapeok = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
/**
 * Writes the canvas as a JPEG at quality 100 into _global._folder under the given name, replacing
 * any existing file since append is false. The permission request is issued, but the write runs
 * right after it. If the folder does not exist, only an error toast is shown. On an exception the
 * stream is closed if it was opened, and an error toast is shown.
 */
public static String  _guardarimagen(String _name) throws Exception{
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
try {
mostCurrent._starter._rp.CheckAndRequest(processBA,"android.permission.WRITE_EXTERNAL_STORAGE");
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._global._folder,"")) { 
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(mostCurrent._global._folder,_name,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pcanvas.getBitmap().WriteToStream((java.io.OutputStream)(_out.getObject()),(int) (100),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"JPEG"));
_out.Close();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(mostCurrent._lang._savedas_text +_name),anywheresoftware.b4a.keywords.Common.False);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(mostCurrent._lang._error_save ),anywheresoftware.b4a.keywords.Common.False);
 };
 } 
       catch (Exception e20) {
			processBA.setLastException(e20);
if (_out.IsInitialized()) { 
_out.Close();
 };
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(mostCurrent._lang._error_save ),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Reads the settings map from the internal directory and applies its "lang" value. Without the
 * file, this screen finishes and language selection opens instead.
 */
public static String  _loadsettingsfromfile() throws Exception{
anywheresoftware.b4a.objects.collections.Map _sett = null;
_sett = new anywheresoftware.b4a.objects.collections.Map();
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._global._configfile )) { 
_sett.Initialize();
_sett = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._global._configfile );
mostCurrent._lang._set(mostCurrent.activityBA,BA.ObjectToString(_sett.Get((Object)("lang"))));
 }else {
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._asellanguage.getObject()));
 };
return "";
}
/**
 * Starts a blank drawing: clears the undo stack, fills the canvas with the background color and
 * names the file after the current time in milliseconds plus ".jpg" (for example "12345.jpg").
 * Undo stays disabled until the first snapshot.
 */
public static String  _nuevaimagen() throws Exception{
mostCurrent._bufferdeshacer.Initialize();
mostCurrent._bufferdeshacer.Clear();
mostCurrent._pcanvas.DrawColor(mostCurrent._global._color_fondo );
mostCurrent._plienzo.Invalidate();
mostCurrent._global._filename = BA.NumberToString(DateTime.getNow())+".jpg";
mostCurrent._btndeshacer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _panelnulo_touch(int _action,float _x,float _y) throws Exception{
return "";
}
/**
 * Freehand drawing for the selected tool. ACTION_DOWN snapshots the canvas and anchors the start
 * point. Each later event while _working draws a segment from the previous point plus a dot that
 * rounds the joint, then moves the anchor. ACTION_UP ends the stroke. Events after UP are ignored
 * until the next DOWN, and a tool outside the three cases draws nothing.
 */
public static String  _plienzo_touch(int _action,float _x,float _y) throws Exception{
switch (BA.switchObjectToInt(mostCurrent._global._selected_tool ,(byte) (mostCurrent._global._tool_lapiz ),(byte) (mostCurrent._global._tool_pincel ),(byte) (mostCurrent._global._tool_borrador ))) {
case 0: {
if (_action==android.view.MotionEvent.ACTION_DOWN) { 
_backupdibujo();
mostCurrent._draw._x1 = _x;
mostCurrent._draw._y1 = _y;
mostCurrent._draw._working = anywheresoftware.b4a.keywords.Common.True;
 }else if(_action==android.view.MotionEvent.ACTION_UP) { 
mostCurrent._draw._working = anywheresoftware.b4a.keywords.Common.False;
// Lapiz draws a 1 px radius dot here and uses a fixed 2 dip line while moving.
mostCurrent._pcanvas.DrawCircle(_x,_y,(float) (1),mostCurrent._global._color_linea ,anywheresoftware.b4a.keywords.Common.True,1);
mostCurrent._plienzo.Invalidate();
 }else if(mostCurrent._draw._working ) { 
mostCurrent._draw._x2 = _x;
mostCurrent._draw._y2 = _y;
mostCurrent._pcanvas.DrawCircle(_x,_y,(float) (1),mostCurrent._global._color_linea ,anywheresoftware.b4a.keywords.Common.True,1);
mostCurrent._pcanvas.DrawLine(mostCurrent._draw._x1 ,mostCurrent._draw._y1 ,mostCurrent._draw._x2 ,mostCurrent._draw._y2 ,mostCurrent._global._color_linea ,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
mostCurrent._plienzo.Invalidate();
mostCurrent._draw._x1 = _x;
mostCurrent._draw._y1 = _y;
 };
 break; }
case 1: {
if (_action==android.view.MotionEvent.ACTION_DOWN) { 
_backupdibujo();
mostCurrent._draw._x1 = _x;
mostCurrent._draw._y1 = _y;
mostCurrent._draw._working = anywheresoftware.b4a.keywords.Common.True;
 }else if(_action==android.view.MotionEvent.ACTION_UP) { 
mostCurrent._draw._working = anywheresoftware.b4a.keywords.Common.False;
// The dot's radius is half the brush width, so it matches the line's thickness; a width of 12
// gives a radius of 6.
mostCurrent._pcanvas.DrawCircle(_x,_y,(float) (mostCurrent._global._grosor_pincel /(double)2),mostCurrent._global._color_linea ,anywheresoftware.b4a.keywords.Common.True,1);
mostCurrent._plienzo.Invalidate();
 }else if(mostCurrent._draw._working ) { 
mostCurrent._draw._x2 = _x;
mostCurrent._draw._y2 = _y;
mostCurrent._pcanvas.DrawCircle(_x,_y,(float) (mostCurrent._global._grosor_pincel /(double)2),mostCurrent._global._color_linea ,anywheresoftware.b4a.keywords.Common.True,1);
mostCurrent._pcanvas.DrawLine(mostCurrent._draw._x1 ,mostCurrent._draw._y1 ,mostCurrent._draw._x2 ,mostCurrent._draw._y2 ,mostCurrent._global._color_linea ,mostCurrent._global._grosor_pincel );
mostCurrent._plienzo.Invalidate();
mostCurrent._draw._x1 = _x;
mostCurrent._draw._y1 = _y;
 };
 break; }
case 2: {
if (_action==android.view.MotionEvent.ACTION_DOWN) { 
_backupdibujo();
mostCurrent._draw._x1 = _x;
mostCurrent._draw._y1 = _y;
mostCurrent._draw._working = anywheresoftware.b4a.keywords.Common.True;
 }else if(_action==android.view.MotionEvent.ACTION_UP) { 
// The eraser paints nothing on release; erasing happens only while moving.
mostCurrent._draw._working = anywheresoftware.b4a.keywords.Common.False;
 }else if(mostCurrent._draw._working ) { 
mostCurrent._draw._x2 = _x;
mostCurrent._draw._y2 = _y;
// Erasing paints with the background color, so erased areas match a fresh canvas rather than
// becoming transparent.
mostCurrent._pcanvas.DrawCircle(_x,_y,(float) (mostCurrent._global._grosor_borrador /(double)2),mostCurrent._global._color_fondo ,anywheresoftware.b4a.keywords.Common.True,1);
mostCurrent._pcanvas.DrawLine(mostCurrent._draw._x1 ,mostCurrent._draw._y1 ,mostCurrent._draw._x2 ,mostCurrent._draw._y2 ,mostCurrent._global._color_fondo ,mostCurrent._global._grosor_borrador );
mostCurrent._plienzo.Invalidate();
mostCurrent._draw._x1 = _x;
mostCurrent._draw._y1 = _y;
 };
 break; }
}
;
return "";
}
/**
 * Overlay touches for the text and shape tools. In text mode a drag keeps the grab offset, so the
 * text does not jump to the finger: text at 100 touched at 80 gives an offset of 20, and a move to
 * 150 puts the text at 170. In shape mode with _working true a drag defines a new shape from DOWN
 * to MOVE. With _working false a drag moves the placed shape, keeping both corners' offsets.
 */
public static String  _plienzoaux_touch(int _action,float _x,float _y) throws Exception{
if ((mostCurrent._draw._drawmode ).equals("text")) { 
if (_action==android.view.MotionEvent.ACTION_DOWN) { 
mostCurrent._draw._dif_x = (int) (mostCurrent._draw._text_x -_x);
mostCurrent._draw._dif_y = (int) (mostCurrent._draw._text_y -_y);
 }else if(_action==android.view.MotionEvent.ACTION_MOVE) { 
mostCurrent._draw._text_x = (int) (mostCurrent._draw._dif_x +_x);
mostCurrent._draw._text_y = (int) (mostCurrent._draw._dif_y +_y);
_refreshtext();
 };
 }else if((mostCurrent._draw._drawmode ).equals("shape")) { 
if (mostCurrent._draw._working ) { 
if (_action==android.view.MotionEvent.ACTION_DOWN) { 
mostCurrent._draw._x1 = _x;
mostCurrent._draw._y1 = _y;
 }else if(_action==android.view.MotionEvent.ACTION_MOVE) { 
mostCurrent._draw._x2 = _x;
mostCurrent._draw._y2 = _y;
_refreshshape();
 }else if(_action==android.view.MotionEvent.ACTION_UP) { 
// Releasing finishes the new shape, so the next drag moves it and OK can commit it.
mostCurrent._draw._working = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._btnshapeok.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 }else {
if (_action==android.view.MotionEvent.ACTION_DOWN) { 
mostCurrent._draw._dif_x = (int) (mostCurrent._draw._x1 -_x);
mostCurrent._draw._dif_x2 = (int) (mostCurrent._draw._x2 -_x);
mostCurrent._draw._dif_y = (int) (mostCurrent._draw._y1 -_y);
mostCurrent._draw._dif_y2 = (int) (mostCurrent._draw._y2 -_y);
 }else if(_action==android.view.MotionEvent.ACTION_MOVE) { 
mostCurrent._draw._x1 = mostCurrent._draw._dif_x +_x;
mostCurrent._draw._x2 = mostCurrent._draw._dif_x2 +_x;
mostCurrent._draw._y1 = mostCurrent._draw._dif_y +_y;
mostCurrent._draw._y2 = mostCurrent._draw._dif_y2 +_y;
_refreshshape();
 };
 };
 };
return "";
}
/**
 * Process-wide setup, run once through initializeProcessGlobals.
 */
public static String  _process_globals() throws Exception{
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
return "";
}
/**
 * Redraws the shape preview from scratch. Making the overlay transparent and re-initializing
 * _pcanvas2 clears the previous frame, then the shape and its handles are drawn using the same
 * type, color, fill and border rules as _btnshapeok_click.
 */
public static String  _refreshshape() throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rect = null;
_rect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_rect.Initialize((int) (mostCurrent._draw._x1 ),(int) (mostCurrent._draw._y1 ),(int) (mostCurrent._draw._x2 ),(int) (mostCurrent._draw._y2 ));
mostCurrent._plienzoaux.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._pcanvas2.Initialize(mostCurrent._plienzoaux.getObject());
if ((mostCurrent._draw._shape_type ).equals(mostCurrent._draw._shape_line )) { 
mostCurrent._pcanvas2.DrawLine(mostCurrent._draw._x1 ,mostCurrent._draw._y1 ,mostCurrent._draw._x2 ,mostCurrent._draw._y2 ,mostCurrent._draw._shape_color ,(float) (mostCurrent._draw._shape_border ));
 }else if((mostCurrent._draw._shape_type ).equals(mostCurrent._draw._shape_rect )) { 
mostCurrent._pcanvas2.DrawRect(_rect.getObject(),mostCurrent._draw._shape_color ,mostCurrent._draw._shape_filled ,(float) (mostCurrent._draw._shape_border ));
 }else if((mostCurrent._draw._shape_type ).equals(mostCurrent._draw._shape_oval )) { 
mostCurrent._pcanvas2.DrawOval(_rect.getObject(),mostCurrent._draw._shape_color ,mostCurrent._draw._shape_filled ,(float) (mostCurrent._draw._shape_border ));
 };
_drawshapeborder(_rect);
mostCurrent._plienzoaux.Invalidate();
return "";
}
/**
 * Redraws the text preview from scratch on a cleared overlay with the current text, position,
 * font, size, color and alignment.
 */
public static String  _refreshtext() throws Exception{
mostCurrent._plienzoaux.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._pcanvas2.Initialize(mostCurrent._plienzoaux.getObject());
mostCurrent._draw._drawmultilinetext(mostCurrent.activityBA,mostCurrent._pcanvas2,mostCurrent._draw._text_value ,mostCurrent._draw._text_x ,mostCurrent._draw._text_y ,mostCurrent._draw._text_typeface ,mostCurrent._draw._text_size ,mostCurrent._draw._text_color ,mostCurrent._draw._text_align ,mostCurrent._draw._separador );
mostCurrent._plienzoaux.Invalidate();
return "";
}
/**
 * Shows or hides the shape overlay and its two panels with a 200 ms animation. Showing starts a
 * new shape: _working is true, OK is disabled and the overlay is cleared. The default rect is
 * inset 50 dip from each edge of the overlay bitmap, and the border seek bar takes the current
 * border.
 */
public static String  _shapetool(boolean _show) throws Exception{
mostCurrent._plienzoaux.setEnabled(_show);
mostCurrent._plienzoaux.SetVisibleAnimated((int) (200),_show);
mostCurrent._plienzoaux.BringToFront();
mostCurrent._pshape1.setEnabled(_show);
mostCurrent._pshape2.setEnabled(_show);
mostCurrent._pshape1.SetVisibleAnimated((int) (200),_show);
mostCurrent._pshape2.SetVisibleAnimated((int) (200),_show);
if (_show) { 
mostCurrent._draw._working = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._btnshapeok.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._plienzoaux.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._pcanvas2.Initialize(mostCurrent._plienzoaux.getObject());
mostCurrent._plienzoaux.Invalidate();
mostCurrent._draw._initializeshapetools(mostCurrent.activityBA);
mostCurrent._draw._x1 = (float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._draw._y1 = (float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._draw._x2 = (float) (mostCurrent._pcanvas2.getBitmap().getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._draw._y2 = (float) (mostCurrent._pcanvas2.getBitmap().getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._skbshapeborder.setValue(mostCurrent._draw._shape_border );
mostCurrent._draw._drawmode = "shape";
// The starting shape shows until a drag defines a new one.
_refreshshape();
 };
return "";
}
/**
 * Opens or closes the width dialog and disables the other controls while it is open. The tool is
 * stored in both tags for _btnchangepenwidth_click. The seek bar is set to the width minus the
 * minimum, so a width of 10 with a minimum of 2 gives 8, and _skbpenwidth_valuechanged turns 8
 * back into a preview height of 10. Any other tool value leaves the caption and preview unchanged.
 */
public static String  _showpenwidthdialog(boolean _show,int _tool) throws Exception{
_enablecontrols(anywheresoftware.b4a.keywords.Common.Not(_show));
mostCurrent._btnchangepenwidth.setTag((Object)(_tool));
mostCurrent._skbpenwidth.setTag((Object)(_tool));
switch (BA.switchObjectToInt(_tool,mostCurrent._global._tool_pincel ,mostCurrent._global._tool_borrador )) {
case 0: {
mostCurrent._lblsizecaption.setText(BA.ObjectToCharSequence(mostCurrent._lang._lbl_size_pincel ));
mostCurrent._lblsizepreview.setHeight(mostCurrent._global._grosor_pincel );
mostCurrent._skbpenwidth.setValue((int) (mostCurrent._global._grosor_pincel -mostCurrent._global._brush_size_min ));
 break; }
case 1: {
mostCurrent._lblsizecaption.setText(BA.ObjectToCharSequence(mostCurrent._lang._lbl_size_borrador ));
mostCurrent._lblsizepreview.setHeight(mostCurrent._global._grosor_borrador );
mostCurrent._skbpenwidth.setValue((int) (mostCurrent._global._grosor_borrador -mostCurrent._global._brush_size_min ));
 break; }
}
;
mostCurrent._ppenwidth.BringToFront();
mostCurrent._ppenwidth.SetVisibleAnimated((int) (200),_show);
return "";
}
/**
 * The preview label's height shows the width in pixels: the bar's value plus the minimum.
 */
public static String  _skbpenwidth_valuechanged(int _value,boolean _userchanged) throws Exception{
mostCurrent._lblsizepreview.setHeight((int) (_value+mostCurrent._global._brush_size_min ));
return "";
}
public static String  _skbshapeborder_valuechanged(int _value,boolean _userchanged) throws Exception{
// Adds 1 dip so the border is never zero, even at the bar's left end.
mostCurrent._draw._shape_border = (int) (_value+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
// Only user changes redraw, and only when a shape is placed, so setting the value in _shapetool
// does not redraw.
if (_userchanged) { 
if (mostCurrent._draw._working ==anywheresoftware.b4a.keywords.Common.False) { 
_refreshshape();};
 };
return "";
}
/**
 * Shows or hides the text overlay and its two panels with a 200 ms animation. Showing resets the
 * text tools, refills the fonts, draws the first preview and switches _plienzoaux_touch into text
 * mode.
 */
public static String  _texttool(boolean _show) throws Exception{
mostCurrent._plienzoaux.setEnabled(_show);
mostCurrent._plienzoaux.SetVisibleAnimated((int) (200),_show);
mostCurrent._plienzoaux.BringToFront();
mostCurrent._ptexto1.setEnabled(_show);
mostCurrent._ptexto2.setEnabled(_show);
mostCurrent._ptexto1.SetVisibleAnimated((int) (200),_show);
mostCurrent._ptexto2.SetVisibleAnimated((int) (200),_show);
if (_show) { 
mostCurrent._pcanvas2.Initialize(mostCurrent._plienzoaux.getObject());
mostCurrent._plienzoaux.Invalidate();
mostCurrent._draw._initializetexttools(mostCurrent.activityBA);
_cargarfuentes();
_refreshtext();
mostCurrent._draw._drawmode = "text";
 };
return "";
}
/**
 * Empty sub; the resumable subs above receive this event's Boolean through their WaitFor calls.
 */
public static String  _vsdialogfinish(boolean _result) throws Exception{
return "";
}
}
