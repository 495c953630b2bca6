/*
 * Robolectric tests for MainActivity's message list. JUnit builds a fresh activity for each test
 * through the field initializers. In llay, message i's row is child 2*i and its button row is
 * child 2*i+1. The tests check that the screen shows trimmed text, while share and copy pass on
 * the raw entry with its newlines.
 */
package com.ralrilix.statusmessages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	private final LinearLayout llay = (LinearLayout) activity.findViewById(R.id.llay);

	private TextView message(int i) {
		// Reads the first view of the message row, so message(4) reads child 8.
		return (TextView) ((ViewGroup) llay.getChildAt(2 * i)).getChildAt(0);
	}

	/**
	 * Going by the tests, button 0 shares the message and button 1 copies it.
	 */
	private void clickButton(int i, int button) {
		((ViewGroup) llay.getChildAt(2 * i + 1)).getChildAt(button).performClick();
	}

	@Test
	public void opensWithEveryMessageTrimmed() {
		assertNotNull(activity.getSupportActionBar());
		// Ten children means five message rows, each followed by its button row.
		assertEquals(10, llay.getChildCount());
		assertEquals("Busy, but never too busy for coffee.", message(0).getText().toString());
		assertEquals("Do more of what makes you happy.", message(4).getText().toString());
		assertEquals(Color.parseColor("#E30B5C"), message(4).getCurrentTextColor());
		// Child 9 is the last button row, which must hold two buttons.
		assertEquals(2, ((ViewGroup) llay.getChildAt(9)).getChildCount());
	}

	@Test
	public void shareSendsTheUntrimmedEntryThroughAChooser() {
		clickButton(1, 0);
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
		// The chooser carries the actual SEND intent as its EXTRA_INTENT extra.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("One Liner", send.getStringExtra(Intent.EXTRA_SUBJECT));
		// The surrounding newlines stay in the shared text, unlike the trimmed text shown on
		// screen.
		assertEquals("\nOffline for a while, back soon.\n", send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void copyPutsTheUntrimmedEntryOnTheClipboard() {
		clickButton(2, 1);
		ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(MainActivity.CLIPBOARD_SERVICE);
		assertEquals("\nLiving one line at a time.\n", clipboard.getPrimaryClip().getItemAt(0).getText());
		assertEquals("Text Copied", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backClosesTheScreen() {
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}
}
