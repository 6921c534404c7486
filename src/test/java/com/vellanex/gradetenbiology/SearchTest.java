/*
 * Checks the global search list each screen builds and what tapping its entries does. Every test
 * walks from the launcher with openChapter, reads Global.GlobalSearchList through ids(), then taps
 * entries with tap(), which types an entry's title and clicks its row. The started actions, toasts
 * and finishing screens show which gates held: sign-in, purchase flags, Global.mainsubject and the
 * network.
 */
package com.vellanex.gradetenbiology;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchTest extends ScreenSupport {

	/**
	 * Returns the ids in list order as the last built screen left them in the shared static list.
	 */
	private List<String> ids() {
		List<String> ids = new ArrayList<String>();
		for (SearchBean entry : Global.GlobalSearchList) {
			ids.add(entry.getId());
		}
		return ids;
	}

	private String title(Activity screen) {
		return ((TextView) screen.findViewById(R.id.chapter_title)).getText().toString();
	}

	@Test
	public void moduleLevelListsModulesChaptersAndTheirItems() {
		openChapter(0, 0, null);
		List<String> ids = ids();
		// The size is written as 3 + 9 + 26. Each module's id comes before its chapters' ids, and
		// each chapter's id before its items' ids, as in 1, 1&1, then 1&1&1&101&membrane_hd.mp4.
		assertEquals(3 + 9 + 26, ids.size());
		assertEquals(Arrays.asList("1", "1&1", "1&1&1&101&membrane_hd.mp4", "1&2", "1&2&1&102&organelles_sd.mp4",
				"1&2&2&103&organelles_quiz.html"), ids.subList(0, 6));
		assertEquals(Arrays.asList("3&2", "3&2&1&306&respiration_hd.mp4", "3&2&2&307&respiration_quiz.html"),
				ids.subList(35, 38));
		// On the default screen size a module entry targets the first_slab action and a chapter
		// entry the plain _slab one; the tablet test below sees the same entries without _slab.
		assertEquals("com.vellanex.gradetenbiology.halfCircleOuterActivityfirst_slab", Global.GlobalSearchList.get(0).getTargetIntent());
		assertEquals("com.vellanex.gradetenbiology.halfCircleOuterActivity_slab", Global.GlobalSearchList.get(1).getTargetIntent());
		// A module-level list leaves searchflag at 3; the channel-level list in the next test
		// leaves it at 2.
		assertEquals(3, Global.searchflag);
	}

	@Test
	public void subjectOfOneModuleOpensAtItsFirstChapterWithItsChapterList() {
		prefs().edit().putString("user_key", "u1").commit();
		HalfCircleOuterActivity screen = openChapter(0, 1, null);
		assertEquals("Genes and DNA", title(screen));
		// The chapter count 4 is stored under a key that includes the user key u1. The list then
		// holds 4 chapters plus 10 items, whose ids lack the module level used by a subject of
		// several modules.
		assertEquals(4, prefs().getInt("totalsubmodule_genetics_1_u1_", 0));
		assertEquals(4 + 10, ids().size());
		assertEquals(Arrays.asList("1", "1&1&401&genes_hd.mp4", "2", "2&1&402&mendel_hd.mp4"), ids().subList(0, 4));
		assertEquals("com.vellanex.gradetenbiology.halfCircleOuterActivity_slab", Global.GlobalSearchList.get(0).getTargetIntent());
		// Opening chapter "3" here and "2&3" on the first subject shows that lookup by id works
		// for both id shapes.
		assertEquals("Mutations", title(openChapter(0, 1, "3")));
		assertEquals("Tissue Repair", title(openChapter(0, 0, "2&3")));
	}

	@Test
	public void channelLevelLeadsToTheChannelsSubjects() {
		openChapter(0, 0, null);
		// A new launcher replaces the module list with the channel list: channels 0 and 1, then
		// their subjects.
		GoSalesTrainActivity launcher = Robolectric.buildActivity(GoSalesTrainActivity.class,
				new Intent(Intent.ACTION_MAIN)).setup().get();
		assertEquals(Arrays.asList("0", "0&0", "0&1", "1", "1&0"), ids());
		assertEquals("com.vellanex.gradetenbiology.module_slab", Global.GlobalSearchList.get(1).getTargetIntent());
		// Tapping channel 1 stores its id, finishes the launcher and starts a new launcher that
		// lists only that channel's subject 0.
		tap(launcher, "1");
		assertEquals(1, Global.channelid);
		assertTrue(launcher.isFinishing());
		GoSalesTrainActivity channel = open(GoSalesTrainActivity.class);
		assertEquals(Arrays.asList("0"), ids());
		assertEquals(Arrays.asList("Ecosystems"), titles(search(channel, "eco")));
		assertEquals(2, Global.searchflag);

		// With no active network, tapping the subject shows the network-error toast and starts no
		// screen.
		offline();
		tap(channel, "0");
		assertEquals(gas.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
		assertNull(started());
	}

	@Test
	public void dialogShowsFiltersAndClosesOnBack() {
		HalfCircleOuterActivity screen = openChapter(0, 0, null);
		click(screen.findViewById(R.id.search_button));
		Dialog dialog = ShadowDialog.getLatestDialog();
		ListView list = dialog.findViewById(R.id.globalsearch_listView);
		// The dialog lists all 38 module-level entries. "cell DIV" then matches four entries
		// titled Cell Division, so matching ignores case and keeps duplicate titles.
		assertEquals(38, list.getCount());
		TextView box = dialog.findViewById(R.id.editTextGS);
		box.setText("cell DIV");
		assertEquals(Arrays.asList("Cell Division", "Cell Division", "Cell Division", "Cell Division"), titles(list));
		box.setText("no such topic");
		assertEquals(0, list.getCount());
		box.setText("");
		assertEquals(38, list.getCount());
		// Back closes only the dialog; the chapter screen stays open.
		dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertFalse(dialog.isShowing());
		assertFalse(screen.isFinishing());
	}

	/**
	 * The xlarge qualifier makes the entries target the plain action names without _slab, so a
	 * video entry starts videoViewActivity.
	 */
	@Test
	@Config(qualifiers = "w800dp-h1280dp-xlarge")
	public void tabletSearchOpensThePlainActions() {
		HalfCircleOuterActivity screen = openChapter(0, 0, null);
		assertEquals("com.vellanex.gradetenbiology.halfCircleOuterActivityfirst", Global.GlobalSearchList.get(0).getTargetIntent());
		tap(screen, "1&1&1&101&membrane_hd.mp4");
		assertEquals("com.vellanex.gradetenbiology.videoViewActivity", started());
	}

	@Test
	public void moduleEntryOpensTheModule() {
		HalfCircleOuterActivity screen = openChapter(0, 0, null);
		// Tapping module 2 stores 1 as the module tag, one less than its id, and finishes the
		// screen.
		tap(screen, "2");
		assertEquals("com.vellanex.gradetenbiology.halfCircleOuterActivityfirst_slab", started());
		assertEquals(1, gas.getTagIdModule());
		assertTrue(screen.isFinishing());
	}

	@Test
	public void contentEntriesOfSeveralModulesFollowTheGates() {
		prefs().edit().putString("user_key", "u1").commit();
		HalfCircleOuterActivity screen = openChapter(0, 0, null);
		// On a subject of several modules, the animal cards open freely. The division tutorial
		// shows a purchase toast until Inappcellbiology is set. With GuestLogin on, the organelles
		// quiz still opens while the plant video shows a sign-in toast.
		tap(screen, "2&2&2&206&animal_cards.html");
		assertEquals("com.vellanex.gradetenbiology.flashcard_slab", started());
		assertTrue(screen.isFinishing());
		tap(screen, "1&3&2&105&division_tutorial.html");
		assertNull(started());
		assertEquals(gas.getString(R.string.purchase_in_text), ShadowToast.getTextOfLatestToast());
		prefs().edit().putBoolean("Inappcellbiology", true).commit();
		tap(screen, "1&3&2&105&division_tutorial.html");
		assertEquals("com.vellanex.gradetenbiology.tutorialActivity_slab", started());

		prefs().edit().putBoolean("GuestLogin", true).commit();
		tap(screen, "1&2&2&103&organelles_quiz.html");
		assertEquals("com.vellanex.gradetenbiology.newQuiz_slab", started());
		tap(screen, "2&1&2&202&plant_hd.mp4");
		assertNull(started());
		assertEquals(gas.getString(R.string.sign_in_text), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void contentEntriesOfOneModuleFollowTheGates() {
		prefs().edit().putString("user_key", "u1").putBoolean("GuestLogin", true).commit();
		HalfCircleOuterActivity screen = openChapter(0, 1, null);
		// On a one-module subject with GuestLogin on, the genes video opens but the Mendel quiz
		// asks for sign-in. After sign-in the quiz opens, while the disorder cards open only once
		// Global.mainsubject is set.
		tap(screen, "1&1&401&genes_hd.mp4");
		assertEquals("com.vellanex.gradetenbiology.videoViewActivity_slab", started());
		tap(screen, "2&2&403&mendel_quiz.html");
		assertEquals(gas.getString(R.string.sign_in_text), ShadowToast.getTextOfLatestToast());

		prefs().edit().putBoolean("GuestLogin", false).commit();
		tap(screen, "2&2&403&mendel_quiz.html");
		assertEquals("com.vellanex.gradetenbiology.newQuiz_slab", started());
		tap(screen, "4&1&409&disorders_cards.html");
		assertNull(started());
		assertEquals(gas.getString(R.string.purchase_in_text), ShadowToast.getTextOfLatestToast());
		Global.mainsubject = true;
		tap(screen, "4&1&409&disorders_cards.html");
		assertEquals("com.vellanex.gradetenbiology.flashcard_slab", started());

		offline();
		// The reset keeps the earlier purchase toast from being read as the network-error toast.
		ShadowToast.reset();
		tap(screen, "3&1&405&mutations_hd.mp4");
		assertNull(started());
		assertEquals(gas.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
	}
}
