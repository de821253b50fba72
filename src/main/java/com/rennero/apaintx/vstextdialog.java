/*
 * Builds a text-entry overlay in code and drives it. _initialize adds a full-size panel to the
 * given activity; that panel holds a rounded panel with a multi-line edit text and cancel and OK
 * buttons. _show enables, raises and fades in the overlay. Each button stores the entered text, or
 * empty, in _stringvalue, fades the overlay out and calls vsDialogFinish on the stored module with
 * true or false. _initialize must run before _show, since it creates the views and attaches them.
 */
package com.rennero.apaintx;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class vstextdialog extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so it is filled by the first instance's method scan and reused by later instances.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates the BA context only once per instance, then runs _class_globals, by reflection in
     * shell mode or otherwise as a raised event, which recreates all view wrappers.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.rennero.apaintx.vstextdialog");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			   this.getClass().getMethod("_class_globals", vstextdialog.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Target module for vsDialogFinish, set in _initialize.
 */
public Object _pmodule = null;
public anywheresoftware.b4a.objects.ActivityWrapper _pactivity = null;
public anywheresoftware.b4a.objects.PanelWrapper _pbase = null;
public anywheresoftware.b4a.objects.PanelWrapper _pdialog = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edtext = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnok = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btncancel = null;
/**
 * Set before vsDialogFinish is called, so the callback can read the text entered on OK, or empty
 * after cancel.
 */
public String _stringvalue = "";
public com.rennero.apaintx.main _main = null;
public com.rennero.apaintx.draw _draw = null;
public com.rennero.apaintx.agallery _agallery = null;
public com.rennero.apaintx.anuevaimagen _anuevaimagen = null;
public com.rennero.apaintx.asellanguage _asellanguage = null;
public com.rennero.apaintx.global _global = null;
public com.rennero.apaintx.lang _lang = null;
public com.rennero.apaintx.starter _starter = null;
public com.rennero.apaintx.aabout _aabout = null;
/**
 * True from _show until _close hides the base panel.
 */
public boolean  _active() throws Exception{
return _pbase.getVisible();
}
public String  _btncancel_click() throws Exception{
// Cleared before closing and notifying, so the callback sees empty text together with false.
_stringvalue = "";
_close();
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_pmodule,"vsDialogFinish",(Object)(false));
return "";
}
public String  _btnok_click() throws Exception{
_stringvalue = _edtext.getText();
_close();
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_pmodule,"vsDialogFinish",(Object)(true));
return "";
}
public String  _class_globals() throws Exception{
_pmodule = new Object();
_pactivity = new anywheresoftware.b4a.objects.ActivityWrapper();
_pbase = new anywheresoftware.b4a.objects.PanelWrapper();
_pdialog = new anywheresoftware.b4a.objects.PanelWrapper();
_edtext = new anywheresoftware.b4a.objects.EditTextWrapper();
_btnok = new anywheresoftware.b4a.objects.ButtonWrapper();
_btncancel = new anywheresoftware.b4a.objects.ButtonWrapper();
_stringvalue = "";
return "";
}
public String  _close() throws Exception{
// Fades out over 200 ms; the views stay attached, so a later _show reuses them.
_pbase.SetVisibleAnimated((int) (200),__c.False);
return "";
}
/**
 * Sizes everything from the activity's width and height at the time of the call.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activity,Object _module) throws Exception{
innerInitialize(_ba);
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
int _h50 = 0;
int _h70 = 0;
anywheresoftware.b4a.objects.drawable.StateListDrawable _gd = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd1 = null;
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_h50 = __c.DipToCurrent((int) (50));
_h70 = __c.DipToCurrent((int) (70));
_pactivity = _activity;
_pmodule = _module;
// The event names route touches to _pbase_touch and _pdialog_touch.
_pbase.Initialize(ba,"pBase");
_pdialog.Initialize(ba,"pDialog");
// Starts hidden and disabled; _show turns both on.
_pbase.setVisible(__c.False);
_pbase.setEnabled(__c.False);
_stringvalue = "";
_pbase.setColor(((int)0xb8000000));
// White fill with corners of 10 dip and a 1 dip dark gray border.
_cd.Initialize2(__c.Colors.White,__c.DipToCurrent((int) (10)),__c.DipToCurrent((int) (1)),__c.Colors.DarkGray);
_pdialog.setBackground(_cd.getObject());
_pactivity.AddView((android.view.View)(_pbase.getObject()),(int) (0),(int) (0),_pactivity.getWidth(),_pactivity.getHeight());
// Inset 30 dip, as wide as the activity minus 60 dip, and 45% of the screen height tall.
_pbase.AddView((android.view.View)(_pdialog.getObject()),__c.DipToCurrent((int) (30)),__c.DipToCurrent((int) (30)),(int) (_activity.getWidth()-__c.DipToCurrent((int) (60))),__c.PerYToCurrent((float) (45),ba));
// Vertical centring: a base 1000 high with a dialog 450 high gives top 500-225 = 275.
_pdialog.setTop((int) (_pbase.getHeight()/(double)2-_pdialog.getHeight()/(double)2));
_cd.Initialize2(__c.Colors.White,__c.DipToCurrent((int) (10)),__c.DipToCurrent((int) (1)),__c.Colors.DarkGray);
_edtext.Initialize(ba,"edText");
_edtext.setSingleLine(__c.False);
_edtext.setBackground(_cd.getObject());
_edtext.setTextSize((float) (20));
_edtext.setTextColor(__c.Colors.Black);
_edtext.setGravity(__c.Gravity.CENTER);
// Leaves room below for the 50 dip button row plus 10 dip gaps; a 450-pixel dialog at density 1
// gives 450-30-50 = 370.
_pdialog.AddView((android.view.View)(_edtext.getObject()),__c.DipToCurrent((int) (10)),__c.DipToCurrent((int) (10)),(int) (_pdialog.getWidth()-__c.DipToCurrent((int) (20))),(int) (_pdialog.getHeight()-__c.DipToCurrent((int) (30))-_h50));
_gd = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd1 = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_btncancel.Initialize(ba,"btnCancel");
_gd.Initialize();
_cd.Initialize(__c.Colors.Red,__c.DipToCurrent((int) (10)));
_cd1.Initialize(((int)0xffa30000),__c.DipToCurrent((int) (10)));
// Pressed is added before enabled, so a pressed button matches the darker drawable first.
_gd.AddState(android.R.attr.state_pressed,(android.graphics.drawable.Drawable)(_cd1.getObject()));
_gd.AddState(android.R.attr.state_enabled,(android.graphics.drawable.Drawable)(_cd.getObject()));
_btncancel.setBackground(_gd.getObject());
_btncancel.setPadding(new int[]{(int) (0),(int) (0),(int) (0),(int) (0)});
_btncancel.setTypeface(__c.Typeface.getFONTAWESOME());
// FontAwesome "times" glyph
_btncancel.setText(BA.ObjectToCharSequence(__c.Chr((int) (0xf00d))));
_btncancel.setTextColor(__c.Colors.White);
_btncancel.setTextSize((float) (20));
// Sits at the edit text's left edge, 10 dip below it, 70 by 50 dip.
_pdialog.AddView((android.view.View)(_btncancel.getObject()),_edtext.getLeft(),(int) (_edtext.getTop()+_edtext.getHeight()+__c.DipToCurrent((int) (10))),_h70,_h50);
_btnok.Initialize(ba,"btnOk");
_gd.Initialize();
_cd.Initialize(((int)0xff00ec00),__c.DipToCurrent((int) (10)));
_cd1.Initialize(((int)0xff008c00),__c.DipToCurrent((int) (10)));
_gd.AddState(android.R.attr.state_pressed,(android.graphics.drawable.Drawable)(_cd1.getObject()));
_gd.AddState(android.R.attr.state_enabled,(android.graphics.drawable.Drawable)(_cd.getObject()));
_btnok.setBackground(_gd.getObject());
_btnok.setPadding(new int[]{(int) (0),(int) (0),(int) (0),(int) (0)});
_btnok.setTypeface(__c.Typeface.getFONTAWESOME());
// FontAwesome "check" glyph
_btnok.setText(BA.ObjectToCharSequence(__c.Chr((int) (0xf00c))));
_btnok.setTextColor(__c.Colors.White);
_btnok.setTextSize((float) (20));
// Its right edge lines up with the edit text's right edge.
_pdialog.AddView((android.view.View)(_btnok.getObject()),(int) (_edtext.getLeft()+_edtext.getWidth()-_h70),(int) (_edtext.getTop()+_edtext.getHeight()+__c.DipToCurrent((int) (10))),_h70,_h50);
return "";
}
public String  _pbase_touch(int _action,float _x,float _y) throws Exception{
return "";
}
public String  _pdialog_touch(int _action,float _x,float _y) throws Exception{
return "";
}
public String  _show() throws Exception{
// Enabled and brought to the front before the fade-in, so it covers views added after _initialize.
_pbase.setEnabled(__c.True);
_pbase.BringToFront();
_pbase.SetVisibleAnimated((int) (200),__c.True);
_pbase.RequestFocus();
return "";
}

@Override
		public Object callSub(String sub, Object sender, Object[] args) throws Exception {
			// Stores the sender, then reports every sub as not found.
			BA.senderHolder.set(sender);
			return BA.SubDelegator.SubNotFound;
		}
}
