package com.vellanex.gradetenbiology;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import com.securepreferences.SecurePreferences;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import appstore.AppStoreBilling;

/**
 * What the screen tests share: a fresh app state, the app's preferences, and the steps a user
 * takes through the screens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenSupport {

	protected GlobalApplicationClass gas;

	@Before
	public void freshState() {
		gas = (GlobalApplicationClass) RuntimeEnvironment.getApplication();
		// Static state outlives a test in Robolectric's class loader.
		Global.GlobalSearchList.clear();
		Global.market = "google";
		Global.mainsubject = false;
		Global.type = null;
		AppStoreBilling.setPaidForTest(false);
	}

	protected SharedPreferences prefs() {
		return new SecurePreferences(gas, "sharedPreferences_" + gas.getPackageName());
	}

	protected void offline() {
		shadowOf((ConnectivityManager) gas.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
	}

	/** The action of the next screen the app started, or null. */
	protected String started() {
		Intent intent = shadowOf(gas).getNextStartedActivity();
		return intent == null ? null : intent.getAction();
	}

	/** Taps the view, as a user would. */
	protected void click(View view) {
		view.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Tile i of the chapter screen's grid. */
	protected View tile(Activity screen, int i) {
		return ((GridView) screen.findViewById(R.id.grid)).getChildAt(i);
	}

	/** Item i of the chapter screen's half circle. */
	protected MyView item(Activity screen, int i) {
		return (MyView) ((GridView) screen.findViewById(R.id.halfcircle_list)).getChildAt(i);
	}

	/** Opens the next screen the app started, as Android would. */
	protected <T extends Activity> T open(Class<T> screen) {
		Intent intent = shadowOf(gas).getNextStartedActivity();
		assertEquals(screen.getName(), gas.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** Types into the screen's search box. */
	protected ListView search(Activity screen, String text) {
		((EditText) screen.findViewById(R.id.editTextGS)).setText(text);
		return (ListView) screen.findViewById(R.id.globalsearch_listView);
	}

	/** The titles of the entries a search list shows, in order. */
	protected List<String> titles(ListView list) {
		List<String> titles = new ArrayList<String>();
		for (int i = 0; i < list.getCount(); i++) {
			titles.add(((SearchBean) list.getItemAtPosition(i)).getTitle());
		}
		return titles;
	}

	/** Types the title of the search entry with this id, then taps that entry. */
	protected void tap(Activity screen, String id) {
		for (SearchBean entry : Global.GlobalSearchList) {
			if (entry.getId().equals(id)) {
				ListView list = search(screen, entry.getTitle());
				for (int i = 0; i < list.getCount(); i++) {
					if (((SearchBean) list.getItemAtPosition(i)).getId().equals(id)) {
						list.performItemClick(null, i, i);
						shadowOf(Looper.getMainLooper()).idle();
						return;
					}
				}
			}
		}
		throw new AssertionError("no search entry " + id);
	}

	/** From the launcher: channel, subject, then the chapter of that subject. */
	protected HalfCircleOuterActivity openChapter(int channel, int subject, String chapterId) {
		GoSalesTrainActivity launcher = Robolectric.buildActivity(GoSalesTrainActivity.class,
				new Intent(Intent.ACTION_MAIN)).setup().get();
		tap(launcher, channel + "&" + subject);
		HalfCircleOuterActivity screen = open(HalfCircleOuterActivity.class);
		if (chapterId != null) {
			tap(screen, chapterId);
			screen = open(HalfCircleOuterActivity.class);
		}
		return screen;
	}
}
