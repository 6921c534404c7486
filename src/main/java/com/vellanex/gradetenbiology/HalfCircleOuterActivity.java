package com.vellanex.gradetenbiology;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.securepreferences.SecurePreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * The chapter screen: chapter getClickSubInnerCircleTagId() (one-based) of module
 * getTagIdModule() of the current subject, as a half circle and as a grid of tiles, with the
 * search over the subject.
 */
public class HalfCircleOuterActivity extends Activity {

	/** The chapter screen now open; the adapters finish it when they open another screen. */
	public static Activity activity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		setContentView(R.layout.halfcircleouter);
		GlobalApplicationClass gas = (GlobalApplicationClass) getApplicationContext();
		ChapterBean chapter = Global.winobj.appobj.get(gas.getTagIdModule()).getChepterlist()
				.get(gas.getClickSubInnerCircleTagId() - 1);
		((TextView) findViewById(R.id.chapter_title)).setText(chapter.getSubtitle());

		// The chapter's items in order number, as image name (a drawable) and label.
		TreeMap<Integer, String> byOrder = new TreeMap<Integer, String>();
		for (VideoBean video : chapter.getVideolist()) {
			byOrder.put(video.getOrderno(), "video");
		}
		for (TaskBean quiz : chapter.getQuizlist()) {
			byOrder.put(quiz.getOrderno(), "quiz");
		}
		for (TaskBean tutorial : chapter.getTutoriallist()) {
			byOrder.put(tutorial.getOrderno(), "tutorial");
		}
		for (TaskBean flashcard : chapter.getFlashcardlist()) {
			byOrder.put(flashcard.getOrderno(), "flashcard");
		}
		for (TaskBean standard : chapter.getKnowstandardlist()) {
			byOrder.put(standard.getOrderno(), "knowstatnder");
		}
		ArrayList<String> imagename = new ArrayList<String>(byOrder.values());
		ArrayList<String> labels = new ArrayList<String>();
		List<MyBean> scrollViews = new ArrayList<MyBean>();
		ArrayList<GridBean> tiles = new ArrayList<GridBean>();
		SharedPreferences sharedPreferences = new SecurePreferences(this,
				"sharedPreferences_" + getPackageName());
		String userKey = sharedPreferences.getString("user_key", "");
		for (int i = 0; i < imagename.size(); i++) {
			String name = imagename.get(i);
			// The done flags spell the kind with one capital; the flash card's label has two, and
			// the know-to-standards item has a flag name and a label of its own.
			String kind = Character.toUpperCase(name.charAt(0)) + name.substring(1);
			String label = kind.equals("Flashcard") ? "FlashCard" : kind;
			if (name.equals("knowstatnder")) {
				kind = "KnowtoStandards";
				label = "Know to Standards";
			}
			labels.add(label);
			scrollViews.add(new MyBean());
			// The done flag that ScrollAdapter reads for this item.
			boolean done = sharedPreferences.getBoolean("InnerCircle" + kind + "DoneOrNot_"
					+ Global.appid + "_" + (gas.getTagIdModule() + 1) + "_" + (i + 1) + "_" + userKey,
					false);
			tiles.add(new GridBean(BitmapFactory.decodeResource(getResources(),
					getResources().getIdentifier(name, "drawable", getPackageName())),
					labels.get(i), done ? 1 : 0));
		}
		gas.setImagename(imagename);
		gas.setInnerTextArrayforOuterHalfCircle(labels);
		((GridView) findViewById(R.id.halfcircle_list)).setAdapter(new ScrollAdapter(scrollViews, this));
		((GridView) findViewById(R.id.grid)).setAdapter(new CustomGridAdapter(this, R.layout.grid_tile, tiles));

		Global.GlobalSearchList.clear();
		new GlobalSearchData(this).getDataForGlobalSearch();
		LinearLayout panel = (LinearLayout) findViewById(R.id.globalsearch_listview_ll_parent);
		panel.setVisibility(View.GONE);
		new GlobalSearchCode(this).showGlobalSearchDialog((EditText) findViewById(R.id.editTextGS),
				(ListView) findViewById(R.id.globalsearch_listView), panel);
		findViewById(R.id.search_button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new GlobalSearchCode(HalfCircleOuterActivity.this).showGlobalSearchDialog();
			}
		});
	}
}
