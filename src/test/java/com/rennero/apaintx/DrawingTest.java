/*
 * Exercises the drawing tools of the main screen: pencil and brush widths, the eraser, the width
 * dialog, undo of up to twenty steps, saving to JPEG, sharing, and the exit question on back. Each
 * test starts main in Spanish and sets global colours or widths directly. It then draws strokes
 * with drag and checks single canvas pixels, the saved file, toasts, started intents or dialogs.
 */
package com.rennero.apaintx;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;

import java.io.File;
import java.io.FileInputStream;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

public class DrawingTest extends AppTestBase {
	/**
	 * Fully opaque ARGB values, so canvas pixels can be compared with them exactly.
	 */
	private static final int BLUE = 0xFF0000FF, GREEN = 0xFF00FF00;

	/** A horizontal stroke at y from x 50 through 150 to 250. */
	private static void stroke(main m, int y) {
		drag(m._plienzo.getObject(), 50, y, 150, y, 250, y);
	}

	private static int centre(anywheresoftware.b4a.objects.ViewWrapper<?> v) {
		// The horizontal centre in pixels, used to check that the selection marker sits over a
		// tool button.
		return v.getLeft() + v.getWidth() / 2;
	}

	@Test
	public void pencilDrawsA2dipLineAndTheMarkerFollowsTheTool() throws Exception {
		main m = startMain("es");
		global._color_linea = BLUE;
		stroke(m, 100);
		// The pencil line fills rows 99 and 100 only, with background at 98 and 101, so it is two
		// pixels thick.
		assertEquals(BLUE, canvasPixel(m, 100, 100));
		assertEquals(BLUE, canvasPixel(m, 100, 99));
		assertEquals(global._color_fondo, canvasPixel(m, 100, 101));
		assertEquals(global._color_fondo, canvasPixel(m, 100, 98));
		m._btnpincel.getObject().performClick();
		// A delta of 1 allows for rounding when an odd width is halved.
		assertEquals(centre(m._btnpincel), centre(m._lblselected), 1);
	}

	@Test
	public void brushDrawsItsWidthWithRoundDots() throws Exception {
		main m = startMain("es");
		m._btnpincel.getObject().performClick();
		global._color_linea = BLUE;
		// r is half the brush width. Points just inside and outside r, across the stroke and past
		// its last point at x 250, test the width and the dot at the end. For a width of 20, row
		// 109 is blue and row 111 is background.
		int r = global._grosor_pincel / 2;
		stroke(m, 100);
		assertEquals(BLUE, canvasPixel(m, 100, 100 + r - 1));
		assertEquals(global._color_fondo, canvasPixel(m, 100, 100 + r + 1));
		assertEquals(BLUE, canvasPixel(m, 250 + r - 2, 100));
		assertEquals(global._color_fondo, canvasPixel(m, 250 + r + 1, 100));
	}

	@Test
	public void eraserPaintsTheBackgroundColour() throws Exception {
		main m = startMain("es");
		stroke(m, 100);
		m._btnborrador.getObject().performClick();
		// The background colour changes after the first stroke, so green pixels show that the
		// eraser uses the current background colour.
		global._color_fondo = GREEN;
		stroke(m, 100);
		assertEquals(GREEN, canvasPixel(m, 100, 100));
		// Just inside half the eraser width, near the end of the stroke.
		assertEquals(GREEN, canvasPixel(m, 250 - 1, 100 + global._grosor_borrador / 2 - 1));
	}

	@Test
	public void widthDialogShowsAndStoresTheToolsWidth() throws Exception {
		main m = startMain("es");
		// Both widths are kept so the test can show the dialog changes the brush width and not the
		// eraser's.
		int eraser = global._grosor_borrador, brush = global._grosor_pincel;
		View pincel = m._btnpincel.getObject(), save = m._btnguardar.getObject();
		pincel.performLongClick();
		assertTrue(m._ppenwidth.getVisible());
		assertEquals(lang._lbl_size_pincel, m._lblsizecaption.getObject().getText().toString());
		// The preview's height is the width in pixels, and the seek bar counts from
		// global._brush_size_min, so progress 20 means a width of 20 plus that minimum.
		assertEquals(brush, m._lblsizepreview.getHeight());
		assertEquals(brush - global._brush_size_min, m._skbpenwidth.getObject().getProgress());
		// While the dialog is open, the tool and save buttons are disabled.
		assertFalse(pincel.isEnabled() || save.isEnabled());
		m._skbpenwidth.getObject().setProgress(20);
		assertEquals(20 + global._brush_size_min, m._lblsizepreview.getHeight());
		m._btnchangepenwidth.getObject().performClick();
		assertFalse(m._ppenwidth.getVisible());
		assertTrue(pincel.isEnabled() && save.isEnabled());
		assertEquals(20 + global._brush_size_min, global._grosor_pincel);
		assertEquals(eraser, global._grosor_borrador);
		pincel.performLongClick();
		m._skbpenwidth.getObject().setProgress(5);
		// The close button throws away progress 5 and keeps the width set with OK above.
		m._btnclosepenwidthdialog.getObject().performClick();
		assertFalse(m._ppenwidth.getVisible());
		assertTrue(pincel.isEnabled());
		assertEquals(20 + global._brush_size_min, global._grosor_pincel);
		assertEquals(eraser, global._grosor_borrador);
	}

	@Test
	public void undoStepsBackStrokeByStrokeKeepingTwenty() throws Exception {
		main m = startMain("es");
		View undo = m._btndeshacer.getObject();
		assertFalse(undo.isEnabled());
		Bitmap before = null;
		// Draws 21 strokes, 15 apart from y 20. before ends up holding the canvas as it was before
		// the last stroke.
		for (int i = 0; i < 21; i++) {
			before = m._pcanvas.getBitmap().getObject().copy(Bitmap.Config.ARGB_8888, false);
			stroke(m, 20 + 15 * i);
		}
		assertTrue(undo.isEnabled());
		undo.performClick();
		// One undo gives back exactly that bitmap.
		assertTrue(m._pcanvas.getBitmap().getObject().sameAs(before));
		// Twenty undos in all leave only the first stroke at y 20, because twenty steps are kept.
		// The second stroke at y 35 is gone and undo is disabled.
		for (int i = 1; i < 20; i++)
			undo.performClick();
		assertFalse(undo.isEnabled());
		assertEquals(global._color_linea, canvasPixel(m, 100, 20));
		assertEquals(global._color_fondo, canvasPixel(m, 100, 35));
	}

	@Test
	public void saveWritesTheJpegAndToasts() throws Exception {
		main m = startMain("es");
		m._btnpincel.getObject().performClick();
		global._color_linea = BLUE;
		stroke(m, 100);
		m._btnguardar.getObject().performClick();
		// The toast is the saved-as text followed by the file name.
		assertEquals(lang._savedas_text + global._filename, ShadowToast.getTextOfLatestToast());
		BitmapFactory.Options o = new BitmapFactory.Options();
		Bitmap b;
		// decodeStream also fills o.outMimeType, which shows the file is a JPEG.
		try (FileInputStream in = new FileInputStream(new File(global._folder, global._filename))) {
			b = BitmapFactory.decodeStream(in, null, o);
		}
		assertEquals("image/jpeg", o.outMimeType);
		// JPEG is lossy, so colours are compared per channel with a tolerance.
		assertNear(BLUE, b.getPixel(100, 100));
		assertNear(global._color_fondo, b.getPixel(100, 200));
		// The folder is pointed at a subfolder the test never creates, so the save fails with the
		// error toast.
		global._folder = new File(global._folder, "missing").getPath();
		m._btnguardar.getObject().performClick();
		assertEquals(lang._error_save, ShadowToast.getTextOfLatestToast());
	}

	private static void assertNear(int expected, int actual) {
		// Compares blue, green and red (shifts 0, 8 and 16) within 24 each, and ignores alpha.
		for (int s = 0; s < 24; s += 8)
			assertEquals((expected >> s) & 255, (actual >> s) & 255, 24);
	}

	@Test
	public void shareSavesThenOffersTheFileASecondLater() throws Exception {
		main m = startMain("es");
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
		m._btncompartir.getObject().performClick();
		File saved = new File(global._folder, global._filename);
		assertTrue(saved.exists());
		// At 990 ms no activity has started yet. Ten ms more reaches one second, and the chooser
		// appears.
		idle(990);
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
		idle(10);
		Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/jpeg", send.getType());
		// The shared stream is a file Uri of the JPEG that was just saved.
		assertEquals(Uri.fromFile(saved), send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void backAsksBeforeExitingUnlessADialogIsOpen() throws Exception {
		main m = startMain("es");
		// With the text dialog or the colour picker open, back shows no exit question.
		m._textdialog._show();
		back(m, DialogInterface.BUTTON_POSITIVE);
		m._textdialog._close();
		m._color_picker._show();
		back(m, DialogInterface.BUTTON_POSITIVE);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		m._color_picker._close();
		// Declining the question keeps the activity running and the process alive.
		back(m, DialogInterface.BUTTON_NEGATIVE);
		assertEquals(lang._exitdialog_message, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertFalse(m.isFinishing() || ShadowProcess.wasKilled(android.os.Process.myPid()));
		back(m, DialogInterface.BUTTON_POSITIVE);
		// Accepting it finishes the activity and kills the process.
		assertTrue(m.isFinishing() && ShadowProcess.wasKilled(android.os.Process.myPid()));
	}
}
