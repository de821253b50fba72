/*
 * Covers the gallery and new-image screens that main opens. The gallery lists a new-image button
 * plus one entry per saved image, each showing its picture. Picking an entry finishes the gallery
 * and loads that file into main after main resumes. A file that cannot be decoded gives an error
 * toast and keeps the file name. The new-image palette sets the background colour, empties undo
 * and picks a new name.
 */
package com.rennero.apaintx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class GalleryTest extends AppTestBase {
	/**
	 * The gallery started by openGallery, kept so tests can check that it finishes.
	 */
	private agallery gallery;

	@Test
	public void listsTheSavedImagesAndMainOpensThePickedOneOnceResumed() throws Exception {
		main m = startMain("es");
		m._btnpincel.getObject().performClick();
		drag(m._plienzo.getObject(), 40, 60, 260, 60);
		save(m, "a.jpg");
		drag(m._plienzo.getObject(), 40, 160, 260, 160);
		save(m, "b.jpg");
		// Undoing both strokes leaves a blank canvas, so the loaded image can be told apart from
		// it.
		m._btndeshacer.getObject().performClick();
		m._btndeshacer.getObject().performClick();
		ViewGroup list = openGallery(m);
		// The new-image button plus a.jpg and b.jpg.
		assertEquals(3, list.getChildCount());
		assertEquals("Nueva imagen", ((Button) list.getChildAt(0)).getText().toString());
		Bitmap a = picture(list, "a.jpg"), b = picture(list, "b.jpg");
		// a.jpg was saved after the first stroke only, and b.jpg after both strokes.
		assertTrue(dark(a.getPixel(150, 60)) && !dark(a.getPixel(150, 160)) && dark(b.getPixel(150, 160)));
		button(list, "b.jpg").performClick();
		assertTrue(gallery.isFinishing());
		// The file is not loaded until main resumes, so the canvas is still blank here.
		assertFalse(dark(canvasPixel(m, 150, 60)));
		resumeMain();
		assertTrue(dark(canvasPixel(m, 150, 60)) && dark(canvasPixel(m, 150, 160)) && !dark(canvasPixel(m, 150, 110)));
		assertEquals("b.jpg", global._filename);
	}

	@Test
	public void aFileThatCannotBeDecodedGivesError() throws Exception {
		main m = startMain("es");
		Files.write(new File(global._folder, "bad.jpg").toPath(), new byte[] { 1, 2, 3 });
		String name = global._filename;
		button(openGallery(m), "bad.jpg").performClick();
		resumeMain();
		assertEquals("Error.", ShadowToast.getTextOfLatestToast());
		// A failed load leaves global._filename unchanged.
		assertEquals(name, global._filename);
	}

	@Test
	public void newImageEntryStartsANewImageOfThePickedColour() throws Exception {
		main m = startMain("es");
		drag(m._plienzo.getObject(), 40, 60, 260, 60);
		String name = global._filename;
		openGallery(m).getChildAt(0).performClick();
		assertTrue(gallery.isFinishing());
		anuevaimagen n = startNext(anuevaimagen.class);
		View palette = n._pcolores.getObject();
		assertTrue(n._lbltexto.getObject().getBottom() <= palette.getTop());
		assertEquals(palette.getWidth(), palette.getHeight());
		int x = palette.getWidth() * 5 / 16, y = palette.getHeight() * 9 / 16;
		int colour = ((BitmapDrawable) palette.getBackground()).getBitmap().getPixel(x, y);
		drag(palette, x, y);
		assertEquals(colour, global._color_fondo);
		assertTrue(n.isFinishing());
		resumeMain();
		assertEquals(colour, canvasPixel(m, 150, 60));
		// A new image starts with an empty undo buffer.
		assertEquals(0, m._bufferdeshacer.getSize());
		assertFalse(m._btndeshacer.getObject().isEnabled());
		assertNotEquals(name, global._filename);
	}

	private static void save(main m, String name) {
		global._filename = name;
		m._btnguardar.getObject().performClick();
		idle(10);
	}

	private ViewGroup openGallery(main m) {
		m._btngaleria.getObject().performClick();
		mainController.pause();
		gallery = startNext(agallery.class);
		// The entries are the children of the scroll view's first child.
		return (ViewGroup) gallery._svlista.getObject().getChildAt(0);
	}

	private void resumeMain() {
		mainController.resume();
		idle(100);
	}

	private static View button(ViewGroup list, String tag) {
		// Entries are found by tag, which holds the file name. The test fails if no entry has that
		// tag.
		for (int i = 0; i < list.getChildCount(); i++)
			if (tag.equals(list.getChildAt(i).getTag()))
				return list.getChildAt(i);
		throw new AssertionError("no entry " + tag);
	}

	private static Bitmap picture(ViewGroup list, String tag) {
		return ((BitmapDrawable) button(list, tag).getBackground()).getBitmap();
	}

	private static boolean dark(int pixel) {
		// A red channel under 100 counts as dark ink.
		return Color.red(pixel) < 100;
	}
}
