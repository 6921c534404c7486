package com.vellanex.gradetenbiology;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

/**
 * The launcher. Launched as the app it searches the channels and their subjects; opened by its
 * action after a channel was chosen it searches that channel's subjects, Global.channelid.
 */
public class GoSalesTrainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.globalsearch_layout);
		Global.GlobalSearchList.clear();
		String action = getIntent().getAction();
		if (action != null && action.startsWith("com.vellanex.gradetenbiology.goSalesTrainActivity")) {
			new GlobalSearchData(this).getDataForGlobalSearchSubject();
		} else {
			new GlobalSearchData(this).getDataForGlobalSearchchannel();
		}
		LinearLayout panel = (LinearLayout) findViewById(R.id.globalsearch_listview_ll_parent);
		panel.setVisibility(View.GONE);
		new GlobalSearchCode(this).showGlobalSearchDialog((EditText) findViewById(R.id.editTextGS),
				(ListView) findViewById(R.id.globalsearch_listView), panel);
	}
}
