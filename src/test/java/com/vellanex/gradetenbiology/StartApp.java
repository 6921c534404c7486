/*
 * Loads the launcher activity by the class name in its intent, builds it, and prints its title.
 * print then walks the content view depth first, writing one line per hidden view, text view or
 * adapter view. It recurses only into visible groups that are neither of these, and other leaf
 * views print nothing.
 */
package com.vellanex.gradetenbiology;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric as Android would, from its launcher intent, and prints what
 * its first screen shows. Run by name only (see README); it is not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The class comes from the intent's component, so the printout follows whatever activity
		// the manifest makes the launcher.
		Activity screen = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
				.setup().get();
		System.out.println("== " + screen.getTitle() + " (" + screen.getClass().getSimpleName() + ")");
		print(screen.findViewById(android.R.id.content), "");
	}

	private static void print(View view, String indent) {
		// A hidden view prints once, and its children are skipped.
		if (view.getVisibility() != View.VISIBLE) {
			System.out.println(indent + view.getClass().getSimpleName() + " (hidden)");
			return;
		}
		// An EditText is a TextView, so it prints its text and, when set, its hint.
		if (view instanceof TextView) {
			TextView text = (TextView) view;
			System.out.println(indent + view.getClass().getSimpleName() + " \"" + text.getText()
					+ "\"" + (text.getHint() == null ? "" : " hint \"" + text.getHint() + "\""));
		} else if (view instanceof AdapterView) {
			AdapterView<?> list = (AdapterView<?>) view;
			System.out.println(indent + view.getClass().getSimpleName() + ", " + list.getCount() + " entries");
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				// The indent is passed on unchanged, so every line has the same indent as the
				// first call, which is empty.
				print(((ViewGroup) view).getChildAt(i), indent);
			}
		}
	}
}
