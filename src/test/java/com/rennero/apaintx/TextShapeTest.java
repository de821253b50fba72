/*
 * Drives the text and shape tools, which preview on main's overlay canvas. Each tool shows its
 * panels and the overlay; OK copies the drawing onto the main canvas as one undo step, and Cancel
 * leaves the canvas blank. ink measures the bounding box and row bands of drawn pixels. at samples
 * overlay points as a string of letters.
 */
package com.rennero.apaintx;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Shadows;

public class TextShapeTest extends AppTestBase {
	@Test
	public void textToolEditsPreviewsAndDrawsTheText() throws Exception {
		main m = startMain("es");
		m._btntexto.getObject().performClick();
		assertTrue(m._plienzoaux.getVisible() && m._ptexto1.getVisible() && m._ptexto2.getVisible());
		ArrayList<String> fonts = new ArrayList<>();
		fonts.add("Default");
		// The font list is "Default" followed by the fonts global._getfonts returns.
		for (Object f : global._getfonts(m.activityBA).getObject())
			fonts.add((String) f);
		assertEquals(fonts, items(m._cbfontname.getObject()));
		Spinner sizes = m._cbfontsize.getObject();
		// 39 sizes, the first "4" and the last "80", with the current text size selected.
		assertEquals(39, sizes.getCount());
		assertEquals("4", sizes.getItemAtPosition(0));
		assertEquals("80", sizes.getItemAtPosition(38));
		assertEquals("" + draw._text_size, sizes.getSelectedItem());
		assertShown(sizes);
		assertShown(m._cbfontname.getObject());

		m._btnedittext.getObject().performClick();
		assertTrue(m._textdialog._active());
		m._textdialog._edtext.getObject().setText("AB\nCD");
		m._textdialog._btnok.getObject().performClick();
		assertFalse(m._textdialog._active());
		// The overlay's empty pixels are 0, and the two text lines make two bands of inked rows.
		int[] two = ink(overlay(m), 0);
		assertEquals(2, two[4]);
		m._btnedittext.getObject().performClick();
		m._textdialog._edtext.getObject().setText("X");
		m._textdialog._btncancel.getObject().performClick();
		// Cancel in the text dialog leaves the preview exactly as it was.
		assertArrayEquals(two, ink(overlay(m), 0));

		select(sizes, sizes.getCount() - 1);
		assertShown(sizes);
		int[] big = ink(overlay(m), 0);
		// The largest size gives a taller box (bottom minus top) than the default size.
		assertTrue(big[3] - big[1] > two[3] - two[1]);
		select(m._cbfontname.getObject(), 1);
		assertNotSame(Typeface.DEFAULT, draw._text_typeface);

		// With left alignment the text starts at the anchor x, and with right alignment it ends
		// there, each within one pixel.
		int cx = draw._text_x;
		m._btnalignleft.getObject().performClick();
		assertTrue(ink(overlay(m), 0)[0] >= cx - 1);
		m._btnalignright.getObject().performClick();
		int[] right = ink(overlay(m), 0);
		assertTrue(right[2] <= cx + 1);
		// Dragging by 20, 30 moves the preview box by the same amount.
		drag(m._plienzoaux.getObject(), 100, 100, 120, 130);
		int[] moved = ink(overlay(m), 0);
		assertEquals(right[0] + 20, moved[0]);
		assertEquals(right[1] + 30, moved[1]);

		m._btntextok.getObject().performClick();
		assertFalse(m._plienzoaux.getVisible() || m._ptexto1.getVisible() || m._ptexto2.getVisible());
		// The copy on the canvas covers the same box as the preview.
		assertArrayEquals(moved, ink(canvas(m), global._color_fondo));
		m._btndeshacer.getObject().performClick();
		// A right edge of -1 means no pixel differs from the background.
		assertEquals(-1, ink(canvas(m), global._color_fondo)[2]);

		m._btntexto.getObject().performClick();
		m._btntextcancel.getObject().performClick();
		assertFalse(m._plienzoaux.getVisible() || m._ptexto1.getVisible() || m._ptexto2.getVisible());
		assertEquals(-1, ink(canvas(m), global._color_fondo)[2]);
	}

	@Test
	public void shapeToolDefinesMovesRestylesAndDrawsTheShape() throws Exception {
		main m = startMain("es");
		m._btnforma.getObject().performClick();
		assertTrue(m._plienzoaux.getVisible() && m._pshape1.getVisible() && m._pshape2.getVisible());
		assertFalse(m._btnshapeok.getObject().isEnabled());
		assertEquals("bc", at(m, 51, 150, 150, 150));
		// Dragging from 60, 70 to 200, 170 defines the box. The outline then shows at the top edge
		// y 71 and the right edge x 201, and the centre 130, 120 is clear.
		drag(m._plienzoaux.getObject(), 60, 70, 100, 100, 200, 170);
		assertTrue(m._btnshapeok.getObject().isEnabled());
		assertEquals("cbb", at(m, 130, 120, 130, 71, 201, 120));
		// A drag that starts inside the box moves it by 20, 20. The centre is now 150, 140, the
		// top edge is at y 91, and the old top at y 71 is empty.
		drag(m._plienzoaux.getObject(), 100, 100, 120, 120);
		assertEquals("cbc", at(m, 150, 140, 150, 91, 130, 71));
		// Points checked, in order: the centre, 100, 91 on the top edge near a corner, and 150, 91
		// in the middle of the top edge. A line crosses the centre, rectangles reach the corner,
		// and ovals leave the corner clear.
		String[] seen = { "bcc", "cbb", "bbb", "ccb", "bcb" };
		int i = 0;
		for (android.widget.Button b : new android.widget.Button[] { m._btnshapeline.getObject(), m._btnshaperect.getObject(),
				m._btnshapefillrect.getObject(), m._btnshapeoval.getObject(), m._btnshapefilloval.getObject() }) {
			b.performClick();
			assertEquals(seen[i++], at(m, 150, 140, 100, 91, 150, 91));
		}
		m._btnshaperect.getObject().performClick();
		SeekBar skb = m._skbshapeborder.getObject();
		assertEquals("c", at(m, 150, 98));
		// The seek bar's listener is called directly with progress 20. The thicker border then
		// reaches 150, 98 while the centre stays clear.
		Shadows.shadowOf(skb).getOnSeekBarChangeListener().onProgressChanged(skb, 20, true);
		assertEquals("bc", at(m, 150, 98, 150, 140));

		m._btnshapeok.getObject().performClick();
		// OK adds exactly one undo step.
		assertEquals(1, m._bufferdeshacer.getSize());
		assertEquals(draw._shape_color, canvasPixel(m, 150, 98));
		assertEquals(global._color_fondo, canvasPixel(m, 150, 140));
		m._btndeshacer.getObject().performClick();
		assertEquals(-1, ink(canvas(m), global._color_fondo)[2]);

		m._btnforma.getObject().performClick();
		drag(m._plienzoaux.getObject(), 60, 70, 200, 170);
		m._btnshapecancel.getObject().performClick();
		assertFalse(m._plienzoaux.getVisible() || m._pshape1.getVisible() || m._pshape2.getVisible());
		assertEquals(-1, ink(canvas(m), global._color_fondo)[2]);
	}

	/** For each point of the overlay: b for the shape's colour, c for clear, ? for any other. */
	private static String at(main m, int... xy) {
		String r = "";
		for (int i = 0; i < xy.length; i += 2) {
			int p = overlay(m).getPixel(xy[i], xy[i + 1]);
			r += p == draw._shape_color ? "b" : p == 0 ? "c" : "?";
		}
		return r;
	}

	private static ArrayList<String> items(Spinner s) {
		ArrayList<String> r = new ArrayList<>();
		for (int i = 0; i < s.getCount(); i++)
			r.add((String) s.getItemAtPosition(i));
		return r;
	}

	private static void select(Spinner s, int i) {
		s.setSelection(i);
		idle(100);
	}

	private static Bitmap overlay(main m) {
		return m._pcanvas2.getBitmap().getObject();
	}

	private static Bitmap canvas(main m) {
		return m._pcanvas.getBitmap().getObject();
	}

	/** The box of the pixels that are not bg (left, top, right, bottom) and the number of bands of rows that hold some. */
	private static int[] ink(Bitmap b, int bg) {
		int w = b.getWidth(), h = b.getHeight();
		// r starts with left w, top h, right and bottom -1 and no bands, so an empty bitmap keeps
		// right at -1.
		int[] px = new int[w * h], r = { w, h, -1, -1, 0 };
		b.getPixels(px, 0, w, 0, 0, w, h);
		boolean prev = false;
		for (int y = 0; y < h; y++) {
			boolean row = false;
			for (int x = 0; x < w; x++) {
				if (px[y * w + x] != bg) {
					row = true;
					r[0] = Math.min(r[0], x);
					r[2] = Math.max(r[2], x);
					r[1] = Math.min(r[1], y);
					// Rows are scanned downwards, so the last inked row is the bottom.
					r[3] = y;
				}
			}
			// A band starts at each inked row that follows a blank row. Inked rows 3 to 5 and 9 to
			// 10 give 2.
			if (row && !prev)
				r[4]++;
			prev = row;
		}
		return r;
	}

	/** The drop-down shows its selected item whole in the room its arrow leaves. */
	private void assertShown(Spinner s) {
		// Gives the spinner time to lay out its selected view before it is measured.
		idle(100);
		TextView v = (TextView) s.getSelectedView();
		assertEquals(s.getSelectedItem(), v.getText().toString());
		assertTrue(v.getWidth() - v.getTotalPaddingLeft() - v.getTotalPaddingRight() >= v.getPaint().measureText(v.getText().toString()));
	}
}
