/*
 * Shows a colour-picking overlay over an activity and reports the choice to a caller module.
 * Initialize adds a dimmed full-screen panel pBase to the activity, loads the layout into it and
 * paints the palette onto pPaleta using draw's shared subs. Show fills the caption and fades the
 * panel in. Palette touches store the colour in _color and recolour the caption. OK and Cancel
 * fade the panel out, then call vsDialogFinish on the caller.
 */
package com.rennero.apaintx;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Colour picker overlay: the layout color_picker on a backdrop, with a palette drawn in code. It
 * reports back to _pmodule through vsDialogFinish: true for OK with the picked colour in _color,
 * false for Cancel.
 */
public class vscolorpicker extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub table shared by every instance: the first instance fills it by reflection and later ones
     * reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // Guarded so a repeated Initialize keeps the same BA, but class_globals below still runs
        // each time and gives every field a fresh wrapper.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.rennero.apaintx.vscolorpicker");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public Object _pmodule = null;
public anywheresoftware.b4a.objects.ActivityWrapper _pactivity = null;
public anywheresoftware.b4a.objects.PanelWrapper _pbase = null;
public anywheresoftware.b4a.objects.PanelWrapper _pdialog = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblcaption = null;
public anywheresoftware.b4a.objects.PanelWrapper _ppaleta = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnok = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btncancel = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper _cvs = null;
public String _caption = "";
public int _color = 0;
/**
 * Reads pBase's visibility, which Initialize sets false and Show sets true.
 */
public boolean  _active() throws Exception{
return _pbase.getVisible();
}
public String  _btncancel_click() throws Exception{
_close();
// Passes false so the caller can tell Cancel from OK; _color still holds the last touched colour
// either way.
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_pmodule,"vsDialogFinish",(Object)(false));
return "";
}
public String  _btnok_click() throws Exception{
_close();
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_pmodule,"vsDialogFinish",(Object)(true));
return "";
}
public String  _class_globals() throws Exception{
_pmodule = new Object();
_pactivity = new anywheresoftware.b4a.objects.ActivityWrapper();
_pbase = new anywheresoftware.b4a.objects.PanelWrapper();
_pdialog = new anywheresoftware.b4a.objects.PanelWrapper();
_lblcaption = new anywheresoftware.b4a.objects.LabelWrapper();
_ppaleta = new anywheresoftware.b4a.objects.PanelWrapper();
_btnok = new anywheresoftware.b4a.objects.ButtonWrapper();
_btncancel = new anywheresoftware.b4a.objects.ButtonWrapper();
_cvs = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_caption = "";
_color = 0;
return "";
}
public String  _close() throws Exception{
_pbase.SetVisibleAnimated((int) (200),__c.False);
return "";
}
/**
 * Must run before Show, once the activity has its size.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activity,Object _module) throws Exception{
innerInitialize(_ba);
_pactivity = _activity;
_pmodule = _module;
_pbase.Initialize(ba,"pBase");
_pbase.setVisible(__c.False);
_pbase.setEnabled(__c.False);
// A translucent black backdrop sized to the whole activity, so the activity must already have its
// width and height.
_pbase.setColor(((int)0xb8000000));
_pactivity.AddView((android.view.View)(_pbase.getObject()),(int) (0),(int) (0),_pactivity.getWidth(),_pactivity.getHeight());
_pbase.LoadLayout("color_picker",ba);
_cvs.Initialize(_ppaleta.getObject());
// The palette is painted once here; its pixels are what palettecolor reads back on each touch.
draw._drawpalette(ba,_cvs);
_btncancel.setTypeface(__c.Typeface.getFONTAWESOME());
// FontAwesome "times" and "check" glyphs, as in the text dialog
_btncancel.setText(BA.ObjectToCharSequence(__c.Chr((int) (0xf00d))));
_btnok.setTypeface(__c.Typeface.getFONTAWESOME());
_btnok.setText(BA.ObjectToCharSequence(__c.Chr((int) (0xf00c))));
return "";
}
public String  _pbase_touch(int _action,float _x,float _y) throws Exception{
return "";
}
/**
 * Any touch picks the colour under the finger.
 */
public String  _ppaleta_touch(int _action,float _x,float _y) throws Exception{
// No action filter, so a drag updates the colour on every move; palettecolor clamps points outside
// the panel to its edge.
_color = draw._palettecolor(ba,_cvs,_x,_y);
_showcolor();
return "";
}
/**
 * The caption shows the colour, with black or white text, whichever reads better on it.
 */
public String  _showcolor() throws Exception{
_lblcaption.setColor(_color);
// Example: pure yellow sums 255+255+0 = 510, above 382, so the text is black; pure blue sums 255,
// so the text is white.
_lblcaption.setTextColor((android.graphics.Color.red(_color)+android.graphics.Color.green(_color)+android.graphics.Color.blue(_color)>382) ? __c.Colors.Black : __c.Colors.White);
return "";
}
public String  _show() throws Exception{
_lblcaption.setText(BA.ObjectToCharSequence(_caption));
_showcolor();
_pbase.setEnabled(__c.True);
// Brought to front so views added to the activity after Initialize do not cover the overlay.
_pbase.BringToFront();
_pbase.SetVisibleAnimated((int) (200),__c.True);
return "";
}

@Override
		public Object callSub(String sub, Object sender, Object[] args) throws Exception {
			BA.senderHolder.set(sender);
			// No sub is handled here, so raiseEvent2 falls back to the reflected sub table.
			return BA.SubDelegator.SubNotFound;
		}
}
