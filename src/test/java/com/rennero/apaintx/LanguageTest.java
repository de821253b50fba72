/*
 * Checks the language picker. Choosing English and OK writes lang=en to the settings file in the
 * app's files directory, and main then shows English text. A long press on About finishes main and
 * opens the picker.
 */
package com.rennero.apaintx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;

import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class LanguageTest extends AppTestBase {
	@Test
	public void englishAndOkWriteTheSettingsAndMainSpeaksEnglish() throws Exception {
		// With no settings file, main finishes and the picker is the next activity.
		startMain(null);
		mainController.pause();
		asellanguage picker = startNext(asellanguage.class);
		picker._btnen.getObject().performClick();
		picker._btnok.getObject().performClick();
		assertTrue(picker.isFinishing());
		Properties p = new Properties();
		try (FileInputStream in = new FileInputStream(new File(picker.getFilesDir(), global._configfile))) {
			p.load(in);
		}
		assertEquals("en", p.getProperty("lang"));
		main m = startNext(main.class);
		// Declining the exit question lets the test read its English message while main stays
		// open.
		back(m, DialogInterface.BUTTON_NEGATIVE);
		assertEquals("Do you want to exit the app?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertFalse(m.isFinishing());
	}

	@Test
	public void longPressOnAboutOpensThePickerAndFinishesMain() throws Exception {
		main m = startMain("es");
		m._btnacercade.getObject().performLongClick();
		assertTrue(m.isFinishing());
		startNext(asellanguage.class);
	}
}
