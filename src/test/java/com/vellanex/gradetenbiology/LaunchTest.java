/*
 * Checks that the package's launch intent resolves to GoSalesTrainActivity, and that its search
 * panel stays hidden until text is typed. Once text is typed, the panel shows matching titles in
 * order and empties on an unmatched query; clearing the box hides it again.
 */
package com.vellanex.gradetenbiology;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

public class LaunchTest extends ScreenSupport {

	@Test
	public void launcherOpensTheChannelSearch() {
		Intent launch = gas.getPackageManager().getLaunchIntentForPackage(gas.getPackageName());
		assertEquals(GoSalesTrainActivity.class.getName(), launch.getComponent().getClassName());
		Activity screen = Robolectric.buildActivity(GoSalesTrainActivity.class, launch).setup().get();
		View panel = screen.findViewById(R.id.globalsearch_listview_ll_parent);
		assertEquals(View.GONE, panel.getVisibility());

		// The query is upper case yet matches "Cells and Life" and "Cell Biology", so the filter
		// ignores case.
		ListView list = search(screen, "CELL");
		assertEquals(View.VISIBLE, panel.getVisibility());
		assertEquals(Arrays.asList("Cells and Life", "Cell Biology"), titles(list));
		assertEquals(0, search(screen, "no such topic").getCount());
		search(screen, "");
		assertEquals(View.GONE, panel.getVisibility());
	}
}
