/*
 * Robolectric tests of the chapter screen, HalfCircleOuterActivity, and of the grid and
 * half-circle adapters it installs. They check the tiles' images, labels, font and ticks, the
 * action each tap starts, the guest, purchase, subscription and offline gates, and the half
 * circle's layouts and ring colours. Each test stores its preference flags first, through signIn
 * or prefs(), and only then opens the chapter, because the screen reads the done flags while it
 * builds in onCreate. Ring colours are observed through the RingPaint shadow rather than through
 * pixels.
 */
package com.vellanex.gradetenbiology;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPaint;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Installs RingPaint for every Paint in these tests, which is how rings() sees the colours.
 */
@Config(shadows = ChapterScreenTest.RingPaint.class)
public class ChapterScreenTest extends ScreenSupport {

	/**
	 * The two ring colours; the recorder keeps only these values, so other setColor calls do not
	 * enter the list.
	 */
	static final int GREEN = Color.parseColor("#008000");
	static final int GREY = Color.parseColor("#787374");

	/** Records the ring colours that ScrollAdapter paints; pixels are not drawn here. */
	@Implements(Paint.class)
	public static class RingPaint extends ShadowPaint {
		/**
		 * Static, so it collects colours across all Paint instances; rings() clears it before each
		 * read.
		 */
		static final List<Integer> rings = new ArrayList<Integer>();

		@Implementation
		protected void setColor(int color) {
			if (color == GREEN || color == GREY) {
				rings.add(color);
			}
			// Still forwards the colour, so the shadowed Paint keeps its normal state.
			super.setColor(color);
		}
	}

	/** The ring colours of the half circle's items, as its adapter draws them. */
	private List<Integer> rings(HalfCircleOuterActivity screen) {
		GridView half = screen.findViewById(R.id.halfcircle_list);
		// Cleared first, so colours painted while the screen was created are not counted.
		RingPaint.rings.clear();
		for (int i = 0; i < half.getCount(); i++) {
			// Building each row without a recycled view makes the adapter paint that item's ring
			// once, in position order.
			half.getAdapter().getView(i, null, half);
		}
		// A copy, so the next clear does not empty the returned list.
		return new ArrayList<Integer>(RingPaint.rings);
	}

	private void signIn(String... flags) {
		// The user key u1 is the last field of each done-flag key, so flags passed here must end
		// in _u1 to be read.
		android.content.SharedPreferences.Editor editor = prefs().edit().putString("user_key", "u1");
		for (String flag : flags) {
			editor.putBoolean(flag, true);
		}
		editor.commit();
	}

	@Test
	public void tilesShowImageLabelFontAndTickOfDoneItems() {
		// Key fields: appid 0, module 1, position 2, user u1. Only the second item, Quiz, is done,
		// so only it shows its tick.
		signIn("InnerCircleQuizDoneOrNot_0_1_2_u1");
		HalfCircleOuterActivity screen = openChapter(0, 0, "1&2");
		assertEquals(2, ((GridView) screen.findViewById(R.id.grid)).getCount());
		int[] images = {R.drawable.video, R.drawable.quiz};
		String[] labels = {"Video", "Quiz"};
		int[] ticks = {View.INVISIBLE, View.VISIBLE};
		for (int i = 0; i < 2; i++) {
			ImageView image = tile(screen, i).findViewById(R.id.grid_imageId);
			TextView label = tile(screen, i).findViewById(R.id.grid_textId);
			assertEquals(images[i], shadowOf(((BitmapDrawable) image.getDrawable()).getBitmap()).getCreatedFromResId());
			assertEquals(labels[i], label.getText().toString());
			assertEquals("fonts/forumregular.ttf", shadowOf(label.getTypeface()).getFontDescription().getFamilyName());
			assertEquals(ticks[i], tile(screen, i).findViewById(R.id.green_tick_image).getVisibility());
		}
	}

	@Test
	public void tileOpensItsContentScreen() {
		signIn();
		HalfCircleOuterActivity screen = openChapter(0, 0, "2&1");
		click(tile(screen, 3));
		assertEquals("com.vellanex.gradetenbiology.tutorialActivity_slab", started());
		assertEquals("tutorial", Global.type);
		// Read by reflection because GlobalApplicationClass has a setter but no getter for this
		// field; tile index 3 stores the one-based position 4.
		assertEquals(4, (int) ReflectionHelpers.getField(gas, "clickInnerCircleTagId"));
		assertTrue(screen.isFinishing());
	}

	@Test
	@Config(qualifiers = "w800dp-h1280dp-xlarge")
	public void tabletTileOpensThePlainAction() {
		signIn();
		HalfCircleOuterActivity screen = openChapter(0, 0, null);
		click(tile(screen, 0));
		// The xlarge qualifier makes isTablet true, so the action lacks the _slab suffix that the
		// phone-sized runs expect.
		assertEquals("com.vellanex.gradetenbiology.videoViewActivity", started());
	}

	@Test
	public void recycledTileOpensTheItemItIsBoundTo() {
		signIn();
		HalfCircleOuterActivity screen = openChapter(0, 0, "1&2");
		GridView grid = screen.findViewById(R.id.grid);
		// Passes tile 0's view back as the recycled view for position 1; the tap must follow
		// position 1, the quiz, and not the view's first binding.
		click(grid.getAdapter().getView(1, tile(screen, 0), grid));
		assertEquals("com.vellanex.gradetenbiology.newQuiz_slab", started());
	}

	@Test
	public void guestOfSeveralModulesSignsInPastModuleOne() {
		prefs().edit().putBoolean("GuestLogin", true).putString("user_key", "guest")
				.putBoolean("GooglePlusLogin", true).commit();
		click(tile(openChapter(0, 0, "1&2"), 1));
		assertEquals("com.vellanex.gradetenbiology.newQuiz_slab", started());

		HalfCircleOuterActivity screen = openChapter(0, 0, "2&1");
		click(tile(screen, 0));
		// For this chapter the guest's tap starts nothing and shows a dialog instead.
		assertNull(started());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		// Accepting logs the guest out, clearing GuestLogin, the user key and GooglePlusLogin; it
		// then opens sign-in and closes the chapter screen.
		click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
		assertFalse(prefs().getBoolean("GuestLogin", true));
		assertEquals("", prefs().getString("user_key", null));
		assertFalse(prefs().getBoolean("GooglePlusLogin", true));
		assertEquals("com.vellanex.gradetenbiology.createAccountAndSignInActivity_slab", started());
		assertTrue(screen.isFinishing());
	}

	@Test
	public void guestOfOneModuleOpensOnlyTheFirstChapter() {
		prefs().edit().putBoolean("GuestLogin", true).commit();
		click(tile(openChapter(0, 1, null), 0));
		assertEquals("com.vellanex.gradetenbiology.videoViewActivity_slab", started());

		HalfCircleOuterActivity screen = openChapter(0, 1, "2");
		click(tile(screen, 0));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Declining only dismisses the dialog: no screen starts and the chapter stays open.
		click(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
		assertFalse(dialog.isShowing());
		assertNull(started());
		assertFalse(screen.isFinishing());
	}

	@Test
	public void boughtFlagOpensChaptersPastTheFreeRange() {
		signIn("InappDoneornot");
		HalfCircleOuterActivity screen = openChapter(0, 0, "1&3");
		click(tile(screen, 1));
		// The bought flag alone opens the chapter, and the tap also records the Inapp-prefixed
		// per-subject flag of the form MasterInAppClass writes.
		assertTrue(prefs().getBoolean("Inappcellbiology", false));
		assertEquals("com.vellanex.gradetenbiology.tutorialActivity_slab", started());
	}

	@Test
	public void offlineTapsOnlyToast() {
		signIn();
		HalfCircleOuterActivity screen = openChapter(0, 0, null);
		offline();
		click(tile(screen, 0));
		assertEquals(gas.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
		ShadowToast.reset();
		// The half-circle item is gated the same way as the grid tile.
		click(item(screen, 0));
		assertEquals(gas.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
		assertNull(started());
		assertFalse(screen.isFinishing());
	}

	@Test
	public void halfCircleShowsLabelsAndRingsOfDoneItems() {
		signIn("InnerCircleKnowtoStandardsDoneOrNot_0_1_1_u1", "InnerCircleTutorialDoneOrNot_0_1_3_u1");
		HalfCircleOuterActivity screen = openChapter(0, 0, "1&4");
		for (int i = 0; i < 4; i++) {
			assertEquals(Arrays.asList("Video", "Quiz", "Tutorial", "FlashCard").get(i), item(screen, i).getText().toString());
		}
		// Done flags at positions 1 and 3 give green rings on the first and third items; the
		// others stay grey.
		assertEquals(Arrays.asList(GREEN, GREY, GREEN, GREY), rings(screen));
	}

	@Test
	public void halfCircleLayoutFollowsDeviceAndItemCount() {
		signIn("InnerCircleKnowtoStandardsDoneOrNot_0_1_1_u1", "InnerCircleVideoDoneOrNot_1_1_u1",
				"InnerCircleQuizDoneOrNot_1_1_u1");
		String phone = "w320dp-h470dp-normal", smallTablet = "w480dp-h640dp-large",
				tablet = "w800dp-h1280dp-xlarge";
		String[][] cases = {{phone, "1&1", "customforone_slab"}, {phone, "1&2", "customfortwo_slab"},
				{phone, "1&3", "customforthree_slab"}, {phone, "1&4", "custom_slab"},
				{smallTablet, "1&1", "custom_smalltab"}, {smallTablet, "1&2", "customfortwo_smalltab"},
				{smallTablet, "1&3", "customforthree_smalltab"}, {smallTablet, "1&4", "custom_smalltab"},
				{tablet, "1&1", "custom"}, {tablet, "1&2", "customfortwo"},
				{tablet, "1&3", "customforthree"}, {tablet, "1&4", "custom"}};
		for (String[] c : cases) {
			// Each case sets the device size before opening, since the expected layout tag depends
			// on both the screen class and the item count.
			RuntimeEnvironment.setQualifiers(c[0]);
			HalfCircleOuterActivity screen = openChapter(0, 0, c[1]);
			assertEquals(c[0] + " " + c[1], c[2], item(screen, 0).getTag());
		}
		// One item: the video label, and on a tablet its sub_task icon, green when video and quiz
		// are done; elsewhere any done flag turns it green.
		HalfCircleOuterActivity screen = openChapter(0, 0, "1&1");
		assertEquals(gas.getString(R.string.strVideo), item(screen, 0).getText().toString());
		assertEquals(Arrays.asList(GREEN), rings(screen));
		RuntimeEnvironment.setQualifiers(phone);
		assertEquals(Arrays.asList(GREEN), rings(openChapter(0, 0, "1&1")));
	}

	@Test
	public void firstItemOfFirstModuleOpensWithoutSubscription() {
		signIn();
		HalfCircleOuterActivity screen = openChapter(0, 0, "1&2");
		click(item(screen, 0));
		assertEquals("com.vellanex.gradetenbiology.videoViewActivity_slab", started());
		assertTrue(screen.isFinishing());
	}

	@Test
	public void subscriptionOpensEveryHalfCircleItem() {
		signIn("InnerCircleKnowtoStandardsDoneOrNot_1_1_5_u1");
		// The subscription flag lives in the plain "subscription" preferences file that
		// MasterInAppClass writes on a purchase.
		gas.getSharedPreferences("subscription", 0).edit().putBoolean("goslaes_subcription", true).commit();
		HalfCircleOuterActivity screen = openChapter(0, 1, "3");
		// Position 5 in the flag key maps to tile index 4, whose tick shows.
		assertEquals(View.VISIBLE, tile(screen, 4).findViewById(R.id.green_tick_image).getVisibility());
		click(item(screen, 1));
		assertEquals("com.vellanex.gradetenbiology.newQuiz_slab", started());
		click(item(screen, 4));
		assertEquals("com.vellanex.gradetenbiology.tutorialActivity_slab", started());
		// The know-to-standards item opens the tutorial screen and is told apart only by
		// Global.type.
		assertEquals("knowstanderd", Global.type);
	}
}
