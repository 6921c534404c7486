/*
 * Runs purchases from a chapter screen for the signed-in user u1 and checks what each billing
 * answer leaves behind. A grid tile starts its purchase screen for result 1, while half-circle
 * item 1 finishes the chapter screen and starts MasterInAppClass directly. Each purchase screen
 * finishes during setup, and the tests then read its result code, the toast, the purchase flags
 * and what a later tap opens.
 */
package com.vellanex.gradetenbiology;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import appstore.AppStoreBilling;

public class PurchaseTest extends ScreenSupport {

	@Before
	public void signedIn() {
		prefs().edit().putString("user_key", "u1").commit();
	}

	/** Runs the purchase screen the tile opened for result 1, and returns its result code. */
	private int buyFromTile(HalfCircleOuterActivity screen, Class<? extends MasterInAppClass> expected, String action) {
		click(tile(screen, 0));
		ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
		assertEquals(1, request.requestCode);
		assertEquals(action, request.intent.getAction());
		// Resolving through the package manager checks where the intent lands, including on the
		// kindle path, whose action is null.
		assertEquals(expected.getName(), gas.getPackageManager().resolveActivity(request.intent, 0).activityInfo.name);
		// Drops the matching plain start from the application's queue, so a later started() reads
		// the screen of the next tap rather than this purchase.
		shadowOf(gas).getNextStartedActivity();
		Activity purchase = Robolectric.buildActivity(expected, request.intent).setup().get();
		// The purchase screen finishes during setup, so its result code is already final when it
		// is read.
		assertTrue(purchase.isFinishing());
		return shadowOf(purchase).getResultCode();
	}

	/**
	 * True if either preferences flag or the flag in the "subscription" file is set; a refused
	 * purchase must leave all three false.
	 */
	private boolean anyPurchaseFlag() {
		return prefs().getBoolean("InappDoneornot", false) || prefs().getBoolean("Inappgenetics", false)
				|| gas.getSharedPreferences("subscription", 0).getBoolean("goslaes_subcription", false);
	}

	@Test
	public void unpaidPurchaseFromTileKeepsTheChapterLocked() {
		HalfCircleOuterActivity screen = openChapter(0, 1, "3");
		// Two rounds show that a refused purchase can be retried from the same open chapter. The
		// toast is reset so each round checks its own message.
		for (int tap = 0; tap < 2; tap++) {
			ShadowToast.reset();
			assertEquals(Activity.RESULT_CANCELED, buyFromTile(screen, MasterInAppClass.class,
					"com.vellanex.gradetenbiology.MasterInAppClass"));
			assertEquals(gas.getString(R.string.purchase_in_text), ShadowToast.getTextOfLatestToast());
			assertFalse(anyPurchaseFlag());
			assertFalse(screen.isFinishing());
		}
	}

	@Test
	public void kindlePurchaseFromTileOpensTheChapterWhenPaid() {
		// On the kindle market the tile starts InAppActivity, with no action on its intent,
		// instead of MasterInAppClass.
		Global.market = "kindle";
		AppStoreBilling.setPaidForTest(true);
		HalfCircleOuterActivity screen = openChapter(0, 0, "1&3");
		assertEquals(Activity.RESULT_OK, buyFromTile(screen, InAppActivity.class, null));
		assertTrue(prefs().getBoolean("InappDoneornot", false));
		// Payment sets both the general flag and the cell-biology flag, after which the same tile
		// opens the video screen.
		assertTrue(prefs().getBoolean("Inappcellbiology", false));
		click(tile(screen, 0));
		assertEquals("com.vellanex.gradetenbiology.videoViewActivity_slab", started());
	}

	/** Taps the locked half-circle item, runs the purchase screen it opens, and returns it. */
	private Activity buyFromHalfCircle(HalfCircleOuterActivity screen) {
		click(item(screen, 1));
		assertEquals("HalfCircleOuterActivity", gas.getFromWhereSubscriptionCall());
		assertTrue(screen.isFinishing());
		Intent intent = shadowOf(gas).getNextStartedActivity();
		assertEquals(MasterInAppClass.class.getName(), intent.getComponent().getClassName());
		Activity purchase = Robolectric.buildActivity(MasterInAppClass.class, intent).setup().get();
		assertTrue(purchase.isFinishing());
		return purchase;
	}

	@Test
	public void unpaidPurchaseFromHalfCircleReopensTheLockedChapter() {
		HalfCircleOuterActivity screen = openChapter(0, 0, "1&2");
		for (int tap = 0; tap < 2; tap++) {
			Activity purchase = buyFromHalfCircle(screen);
			assertEquals(Activity.RESULT_CANCELED, shadowOf(purchase).getResultCode());
			assertEquals(gas.getString(R.string.purchase_in_text), ShadowToast.getTextOfLatestToast());
			assertFalse(anyPurchaseFlag());
			// A refusal leaves a new chapter screen queued. It opens on Organelles again, and the
			// next round taps item 1 on it.
			screen = open(HalfCircleOuterActivity.class);
			assertEquals("Organelles", ((TextView) screen.findViewById(R.id.chapter_title)).getText().toString());
		}
	}

	@Test
	public void paidPurchaseFromHalfCircleOpensTheItemOnTheReopenedChapter() {
		AppStoreBilling.setPaidForTest(true);
		Activity purchase = buyFromHalfCircle(openChapter(0, 0, "1&2"));
		assertEquals(Activity.RESULT_OK, shadowOf(purchase).getResultCode());
		// A paid half-circle purchase sets the subscription flag, and item 1 of the reopened
		// chapter then starts the quiz.
		assertTrue(gas.getSharedPreferences("subscription", 0).getBoolean("goslaes_subcription", false));
		HalfCircleOuterActivity screen = open(HalfCircleOuterActivity.class);
		click(item(screen, 1));
		assertEquals("com.vellanex.gradetenbiology.newQuiz_slab", started());
	}
}
