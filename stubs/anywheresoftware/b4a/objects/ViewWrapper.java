// Stand-in for the anywheresoftware.b4a runtime (served by no registry), written from this project's calls.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/**
 * A view and its events: eventName_Click, _LongClick and _Touch(action, x, y) are wired when the sub
 * exists. Left, Top, Width and Height are those of the view's BALayout.LayoutParams.
 */
public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	/** Kept for the generated code, which resets it for each activity instance. */
	public static int lastId;

	protected T newView(Context context) {
		throw new UnsupportedOperationException();
	}

	public void Initialize(BA ba, String eventName) {
		setObject(newView(ba.context));
		innerInitialize(ba, eventName.toLowerCase(BA.cul));
	}

	protected void innerInitialize(final BA ba, final String event) {
		View v = getObject();
		if (ba.subExists(event + "_click"))
			v.setOnClickListener(x -> ba.raiseEvent(x, event + "_click"));
		if (ba.subExists(event + "_longclick"))
			v.setOnLongClickListener(x -> {
				ba.raiseEvent(x, event + "_longclick");
				return true;
			});
		if (ba.subExists(event + "_touch"))
			v.setOnTouchListener((x, e) -> {
				ba.raiseEvent(x, event + "_touch", e.getAction(), e.getX(), e.getY());
				return true;
			});
	}

	private BALayout.LayoutParams lp() {
		return (BALayout.LayoutParams) getObject().getLayoutParams();
	}

	private void changed() {
		getObject().requestLayout();
	}

	public int getLeft() {
		return lp().left;
	}

	public void setLeft(int left) {
		lp().left = left;
		changed();
	}

	public int getTop() {
		return lp().top;
	}

	public void setTop(int top) {
		lp().top = top;
		changed();
	}

	public int getWidth() {
		return getObject().getLayoutParams().width;
	}

	public void setWidth(int width) {
		getObject().getLayoutParams().width = width;
		changed();
	}

	public int getHeight() {
		return getObject().getLayoutParams().height;
	}

	public void setHeight(int height) {
		getObject().getLayoutParams().height = height;
		changed();
	}

	/**
	 * Duration is ignored in this stub: the new position and size apply at once, unlike B4A, which
	 * animates the change over that many milliseconds.
	 */
	public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
		BALayout.LayoutParams lp = lp();
		lp.left = left;
		lp.top = top;
		lp.width = width;
		lp.height = height;
		changed();
	}

	public boolean getVisible() {
		return getObject().getVisibility() == View.VISIBLE;
	}

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	/**
	 * Duration is ignored here too: visibility switches at once, unlike B4A, which fades the view
	 * in or out over that time.
	 */
	public void SetVisibleAnimated(int duration, boolean visible) {
		setVisible(visible);
	}

	public void setEnabled(boolean enabled) {
		getObject().setEnabled(enabled);
	}

	public void setColor(int color) {
		getObject().setBackgroundColor(color);
	}

	public void setBackground(Drawable background) {
		getObject().setBackground(background);
	}

	public Object getTag() {
		return getObject().getTag();
	}

	public void setTag(Object tag) {
		getObject().setTag(tag);
	}

	public void setPadding(int[] padding) {
		getObject().setPadding(padding[0], padding[1], padding[2], padding[3]);
	}

	public void BringToFront() {
		View v = getObject();
		v.bringToFront();
		if (v.getParent() instanceof ViewGroup)
			((ViewGroup) v.getParent()).invalidate();
	}

	public void RequestFocus() {
		getObject().requestFocus();
	}

	public void Invalidate() {
		getObject().invalidate();
	}
}
