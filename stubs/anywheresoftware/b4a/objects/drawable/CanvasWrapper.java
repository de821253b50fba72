// Stand-in for the anywheresoftware.b4a runtime (served by no registry), written from this project's calls.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import java.io.IOException;
import java.io.OutputStream;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/** Draws on a mutable bitmap that is shown as the background of a view. */
public class CanvasWrapper {
	private Canvas canvas;
	private BitmapWrapper bitmap;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	/** A bitmap the size of the view, filled with the view's colour, becomes its background. */
	public void Initialize(View view) {
		Bitmap b = Bitmap.createBitmap(Math.max(1, view.getLayoutParams().width), Math.max(1, view.getLayoutParams().height),
				Bitmap.Config.ARGB_8888);
		if (view.getBackground() instanceof ColorDrawable)
			b.eraseColor(((ColorDrawable) view.getBackground()).getColor());
		bitmap = new BitmapWrapper();
		bitmap.setObject(b);
		canvas = new Canvas(b);
		view.setBackground(new BitmapDrawable(view.getResources(), b));
	}

	public BitmapWrapper getBitmap() {
		return bitmap;
	}

	private Paint paint(int color, boolean filled, float strokeWidth) {
		paint.setColor(color);
		paint.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
		paint.setStrokeWidth(strokeWidth);
		return paint;
	}

	public void DrawColor(int color) {
		canvas.drawColor(color);
	}

	public void DrawLine(float x1, float y1, float x2, float y2, int color, float strokeWidth) {
		canvas.drawLine(x1, y1, x2, y2, paint(color, false, strokeWidth));
	}

	public void DrawCircle(float x, float y, float radius, int color, boolean filled, float strokeWidth) {
		canvas.drawCircle(x, y, radius, paint(color, filled, strokeWidth));
	}

	public void DrawRect(Rect rect, int color, boolean filled, float strokeWidth) {
		canvas.drawRect(rect, paint(color, filled, strokeWidth));
	}

	public void DrawOval(Rect rect, int color, boolean filled, float strokeWidth) {
		canvas.drawOval(new RectF(rect), paint(color, filled, strokeWidth));
	}

	public void DrawBitmap(Bitmap bitmap, Rect source, Rect destination) {
		canvas.drawBitmap(bitmap, source, destination, null);
	}

	/** Text at x (aligned by align) with its baseline at y; the size is scaled by the density. */
	public void DrawText(BA ba, String text, float x, float y, Typeface typeface, float textSize, int color, Paint.Align align) {
		Paint p = paint(color, true, 0);
		p.setTypeface(typeface);
		p.setTextSize(textSize * Common.Density);
		p.setTextAlign(align);
		canvas.drawText(text, x, y, p);
	}

	public static class RectWrapper extends AbsObjectWrapper<Rect> {
		public void Initialize(int left, int top, int right, int bottom) {
			setObject(new Rect(left, top, right, bottom));
		}
	}

	public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
		/** A copy of the bitmap. */
		public void Initialize3(Bitmap bitmap) {
			setObject(bitmap.copy(Bitmap.Config.ARGB_8888, true));
		}

		public int getWidth() {
			return getObject().getWidth();
		}

		public int getHeight() {
			return getObject().getHeight();
		}

		public int GetPixel(int x, int y) {
			return getObject().getPixel(x, y);
		}

		public void WriteToStream(OutputStream out, int quality, Bitmap.CompressFormat format) throws IOException {
			if (!getObject().compress(format, quality, out))
				throw new IOException("The bitmap was not written");
		}
	}
}
