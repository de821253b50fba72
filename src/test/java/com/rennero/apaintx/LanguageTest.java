package com.rennero.apaintx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class LanguageTest extends AppTestBase {
	@Test
	public void englishAndOkWriteTheSettingsAndMainSpeaksEnglish() throws Exception {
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
		m.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		String[] message = new String[1];
		anywheresoftware.b4a.BA.handler.post(() -> {
			AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
			message[0] = shadowOf(d).getMessage().toString();
			d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		});
		idle(100);
		assertEquals("Do you want to exit the app?", message[0]);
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
