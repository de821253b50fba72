/*
 * Checks that the colour picker hands the colour touched on its palette to the tool that opened
 * it: the pencil line, the text and the shape. It also checks that Cancel leaves the line colour
 * as it was. Each test opens the picker with a button, and pick touches the palette and closes the
 * picker. The test then draws and reads canvas pixels to compare them with the picked colour.
 */
package com.rennero.apaintx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ColorPickerTest extends AppTestBase {
	@Test
	public void lineColourIsPickedForThePencil() throws Exception {
		main m = startMain("es");
		// The picker stays closed until the colours button is clicked.
		assertFalse(m._color_picker._active());
		m._btncolores.getObject().performClick();
		int c = pick(m, lang._pencil_color_text, 40, 10, true);
		drag(m._plienzo.getObject(), 20, 20, 100, 20);
		// The point 60, 20 lies on the stroke from 20 to 100, so it must carry the picked colour.
		assertEquals(c, canvasPixel(m, 60, 20));
	}

	@Test
	public void textColourIsPickedForTheText() throws Exception {
		main m = startMain("es");
		m._btntexto.getObject().performClick();
		m._btntextcolor.getObject().performClick();
		int c = pick(m, lang._text_color, 100, 60, true);
		m._btntextok.getObject().performClick();
		android.graphics.Bitmap b = m._pcanvas.getBitmap().getObject();
		int[] px = new int[b.getWidth() * b.getHeight()];
		b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
		// Counts the canvas pixels that exactly match the picked colour. More than 20 shows the
		// text was drawn in it, without the test depending on where the text lands.
		int n = 0;
		for (int p : px)
			n += p == c ? 1 : 0;
		assertTrue(n > 20);
	}

	@Test
	public void shapeColourIsPickedForTheShape() throws Exception {
		main m = startMain("es");
		m._btnforma.getObject().performClick();
		m._btnshapecolor.getObject().performClick();
		// The shape's picker shows the same pencil caption as the line picker.
		int c = pick(m, lang._pencil_color_text, 200, 200, true);
		drag(m._plienzoaux.getObject(), 60, 70, 200, 170);
		m._btnshapefillrect.getObject().performClick();
		m._btnshapeok.getObject().performClick();
		// The point 130, 120 is the middle of the box from 60, 70 to 200, 170, so a filled
		// rectangle covers it.
		assertEquals(c, canvasPixel(m, 130, 120));
	}

	@Test
	public void cancelKeepsTheLineColour() throws Exception {
		main m = startMain("es");
		m._btncolores.getObject().performClick();
		int old = global._color_linea;
		// pick returns the palette colour even on Cancel, and the test needs it to differ from the
		// current line colour to prove anything.
		assertNotEquals(old, pick(m, lang._pencil_color_text, 100, 60, false));
		drag(m._plienzo.getObject(), 20, 20, 100, 20);
		assertEquals(old, canvasPixel(m, 60, 20));
	}

	/** Touches the open picker's palette at x, y, closes it with OK or Cancel, and gives the palette's colour there. */
	private static int pick(main m, String caption, int x, int y, boolean ok) throws Exception {
		vscolorpicker p = m._color_picker;
		assertTrue(p._active());
		assertEquals(caption, p._lblcaption.getText());
		drag(p._ppaleta.getObject(), x, y);
		(ok ? p._btnok : p._btncancel).getObject().performClick();
		assertFalse(p._active());
		// The colour is read from the palette bitmap, so it is the same whether OK or Cancel
		// closed the picker.
		return p._cvs.getBitmap().GetPixel(x, y);
	}
}
