/*
 * Checks the first screen. With settings, main lays out its two toolbars and the canvas to fill
 * the screen with fixed gaps, and the canvas bitmap matches its panel and starts in the background
 * colour. Without a settings file, main finishes and the language picker starts.
 */
package com.rennero.apaintx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import org.junit.Test;
import org.robolectric.annotation.Config;

public class StartTest extends AppTestBase {
	@Test
	@Config(qualifiers = "w411dp-h891dp-xxhdpi")
	public void opensTheDrawingScreenLaidOutByTheDesignerScript() throws Exception {
		main m = startMain("es");
		int w = m._activity.getWidth(), h = m._activity.getHeight();
		assertEquals(w, m._ptools.getWidth());
		// The top toolbar spans the width and is one sixth of the width tall.
		assertEquals(w / 6, m._ptools.getHeight());
		assertEquals(h, m._ptools2.getTop() + m._ptools2.getHeight());
		int gap = (int) (10 * anywheresoftware.b4a.keywords.Common.Density);
		assertEquals(m._ptools.getHeight() + gap, m._plienzo.getTop());
		// The canvas panel sits between the toolbars with one gap above and one below.
		assertEquals(m._ptools2.getTop() - gap, m._plienzo.getTop() + m._plienzo.getHeight());
		Bitmap canvas = m._pcanvas.getBitmap().getObject();
		assertEquals(m._plienzo.getWidth(), canvas.getWidth());
		assertEquals(m._plienzo.getHeight(), canvas.getHeight());
		assertEquals(global._color_fondo, canvas.getPixel(canvas.getWidth() / 2, canvas.getHeight() / 2));
		assertEquals(m._plienzo.getWidth(), m._plienzo.getObject().getWidth());
		assertTrue(!m.isFinishing());
	}

	@Test
	public void withoutSettingsFileFinishesAndOpensTheLanguagePicker() throws Exception {
		main m = startMain(null);
		assertTrue(m.isFinishing());
		startNext(asellanguage.class);
	}
}
