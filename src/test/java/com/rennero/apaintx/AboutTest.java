/*
 * Starts main in Spanish and taps its about button. It then checks that aabout's first view is a
 * non-empty square, centred to within one pixel, and that Back finishes the about screen.
 */
package com.rennero.apaintx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;

public class AboutTest extends AppTestBase {
	@Test
	public void showsASquareCentredSplashAndBackReturnsToMain() throws Exception {
		main m = startMain("es");
		m._btnacercade.getObject().performClick();
		mainController.pause();
		aabout about = startNext(aabout.class);
		// The content frame's first child is the root layout that screenactivity installs.
		ViewGroup root = (ViewGroup) ((ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0);
		View splash = root.getChildAt(0);
		assertTrue(splash.getWidth() > 0);
		assertEquals(splash.getWidth(), splash.getHeight());
		// The right margin must match the left margin within 1 pixel.
		assertEquals(root.getWidth() - splash.getRight(), splash.getLeft(), 1);
		about.onBackPressed();
		assertTrue(about.isFinishing());
	}
}
