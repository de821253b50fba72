// Stand-in for the anywheresoftware.b4a runtime (served by no registry), written from this project's calls.
package anywheresoftware.b4a.keywords;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.SeekBarWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.TextViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

/**
 * Loads a layout: assets/NAME.json, a list of views (name, type, parent, event, tag, text, color,
 * textColor, textSize, visible, enabled, and left, top, width, height in dip; right or bottom, in dip,
 * anchor the view to that edge of its parent instead of a width or height). Each view goes into the
 * field _name of the module or class that owns the BA, and the designer script LS_name places them.
 */
public class LayoutBuilder {
	private static double scaleRate;
	private static int layoutWidth, layoutHeight;

	/** A view, and the distances in pixels that it keeps to its parent's right and bottom edges (-1: none). */
	public static class ViewWrapperAndAnchor {
		public final ViewWrapper<?> vw;
		final int right, bottom;

		ViewWrapperAndAnchor(ViewWrapper<?> vw, int right, int bottom) {
			this.vw = vw;
			this.right = right;
			this.bottom = bottom;
		}
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/**
	 * Scales every view by 1 + rate * ((width + height in dip) / 750 - 1); a view anchored to an edge
	 * keeps its scaled distance to it.
	 */
	public static void scaleAll(Map<String, ViewWrapperAndAnchor> views) {
		double factor = 1 + scaleRate * ((layoutWidth + layoutHeight) / Common.Density / (320 + 430) - 1);
		for (ViewWrapperAndAnchor v : views.values()) {
			ViewWrapper<?> vw = v.vw;
			vw.setLeft((int) (vw.getLeft() * factor));
			vw.setTop((int) (vw.getTop() * factor));
			ViewGroup.LayoutParams parent = ((View) vw.getObject().getParent()).getLayoutParams();
			vw.setWidth(v.right >= 0 ? parent.width - vw.getLeft() - (int) (v.right * factor) : (int) (vw.getWidth() * factor));
			vw.setHeight(v.bottom >= 0 ? parent.height - vw.getTop() - (int) (v.bottom * factor) : (int) (vw.getHeight() * factor));
			if (vw.getObject() instanceof TextView) {
				TextView t = (TextView) vw.getObject();
				t.setTextSize(0, (float) (t.getTextSize() * factor));
			}
		}
	}

	public static void loadLayout(String name, BA ba, ViewGroup parent) throws Exception {
		name = name.toLowerCase(BA.cul);
		JSONArray list;
		try (InputStream in = ba.context.getAssets().open(name + ".json")) {
			list = new JSONArray(new String(in.readAllBytes(), "UTF-8"));
		}
		Object owner = ba.getEventsTarget() != null ? ba.getEventsTarget() : ba.activity;
		Map<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
		float d = Common.Density;
		for (int i = 0; i < list.length(); i++) {
			JSONObject j = list.getJSONObject(i);
			String viewName = j.getString("name").toLowerCase(BA.cul);
			ViewWrapper<?> vw = create(j.getString("type"));
			vw.Initialize(ba, j.optString("event", viewName));
			View v = vw.getObject();
			String parentName = j.optString("parent", "");
			ViewGroup p = parentName.length() == 0 ? parent : (ViewGroup) views.get(parentName).vw.getObject();
			int left = (int) (j.getInt("left") * d), top = (int) (j.getInt("top") * d);
			int right = (int) (j.optInt("right", -1) * d), bottom = (int) (j.optInt("bottom", -1) * d);
			p.addView(v, new anywheresoftware.b4a.BALayout.LayoutParams(left, top,
					right >= 0 ? p.getLayoutParams().width - left - right : (int) (j.getInt("width") * d),
					bottom >= 0 ? p.getLayoutParams().height - top - bottom : (int) (j.getInt("height") * d)));
			if (j.has("tag"))
				vw.setTag(j.getString("tag"));
			if (vw instanceof ButtonWrapper)
				v.setPadding(0, 0, 0, 0);
			if (j.has("color") && vw instanceof ButtonWrapper)
				v.setBackground(buttonStates(Color.parseColor(j.getString("color"))));
			else if (j.has("color"))
				v.setBackgroundColor(Color.parseColor(j.getString("color")));
			if (vw instanceof TextViewWrapper) {
				TextViewWrapper<?> t = (TextViewWrapper<?>) vw;
				t.setText(j.optString("text", ""));
				t.setTextColor(Color.parseColor(j.optString("textColor", "#FF000000")));
				t.setTextSize((float) j.optDouble("textSize", 14));
			}
			v.setVisibility(j.optBoolean("visible", true) ? View.VISIBLE : View.GONE);
			v.setEnabled(j.optBoolean("enabled", true));
			views.put(viewName, new ViewWrapperAndAnchor(vw, right, bottom));
			try {
				Field f = owner.getClass().getField("_" + viewName);
				if (f.getType().isInstance(vw))
					f.set(owner, vw);
			} catch (NoSuchFieldException e) {
				// a view that the code does not name
			}
		}
		layoutWidth = parent.getLayoutParams().width;
		layoutHeight = parent.getLayoutParams().height;
		String pkg = ba.className.substring(0, ba.className.lastIndexOf('.'));
		Class.forName(pkg + ".designerscripts.LS_" + name)
				.getMethod("LS_general", BA.class, View.class, LayoutValues.class, Map.class, Map.class, int.class, int.class, float.class)
				.invoke(null, ba, parent, new LayoutValues(), new HashMap<Object, Object>(), views, layoutWidth, layoutHeight, d);
	}

	/** The button's colour while enabled, a darker grey while pressed, a light grey while disabled. */
	private static StateListDrawable buttonStates(int color) {
		StateListDrawable s = new StateListDrawable();
		s.addState(new int[] { android.R.attr.state_pressed }, new ColorDrawable(0xFF78909C));
		s.addState(new int[] { android.R.attr.state_enabled }, new ColorDrawable(color));
		s.addState(new int[0], new ColorDrawable(0xFFB0B0B0));
		return s;
	}

	private static ViewWrapper<?> create(String type) {
		switch (type) {
		case "Panel":
			return new PanelWrapper();
		case "Button":
			return new ButtonWrapper();
		case "Label":
			return new LabelWrapper();
		case "EditText":
			return new EditTextWrapper();
		case "SeekBar":
			return new SeekBarWrapper();
		case "Spinner":
			return new SpinnerWrapper();
		case "ScrollView":
			return new ScrollViewWrapper();
		default:
			throw new IllegalArgumentException("Unknown view type: " + type);
		}
	}
}
