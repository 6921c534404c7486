/*
 * Parses one chapter object. The subtitle and image are required, while the videos, quizzes,
 * tutorials, flash cards and know-to-standards items are optional arrays, each turned into a list
 * in array order. Each kind's has-items flag is computed from its list rather than stored, so a
 * missing or empty array gives an empty list and a false flag. HalfCircleOuterActivity later
 * merges all five lists by order number.
 */
package com.vellanex.gradetenbiology;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A chapter of a module: its subtitle, image and items. A kind the data leaves out has an empty
 * list and its flag is false.
 */
public class ChapterBean {
	private String subtitle;
	private String subimageview;
	private ArrayList<VideoBean> videolist = new ArrayList<VideoBean>();
	private ArrayList<TaskBean> quizlist;
	private ArrayList<TaskBean> tutoriallist;
	private ArrayList<TaskBean> flashcardlist;
	private ArrayList<TaskBean> knowstandardlist;

	public ChapterBean(JSONObject chapter) throws JSONException {
		subtitle = chapter.getString("subtitle");
		subimageview = chapter.getString("image");
		JSONArray videos = chapter.optJSONArray("videos");
		// optJSONArray yields null for an absent key, and the null check in the loop condition
		// turns that into zero iterations.
		for (int i = 0; videos != null && i < videos.length(); i++) {
			videolist.add(new VideoBean(videos.getJSONObject(i)));
		}
		quizlist = tasks(chapter.optJSONArray("quizzes"));
		tutoriallist = tasks(chapter.optJSONArray("tutorials"));
		flashcardlist = tasks(chapter.optJSONArray("flashcards"));
		knowstandardlist = tasks(chapter.optJSONArray("knowstandards"));
	}

	/**
	 * Shared by the four task kinds. A null array returns a new empty list, never null, so the
	 * is...bool checks and the getters never meet a null list.
	 */
	private static ArrayList<TaskBean> tasks(JSONArray items) throws JSONException {
		ArrayList<TaskBean> list = new ArrayList<TaskBean>();
		for (int i = 0; items != null && i < items.length(); i++) {
			list.add(new TaskBean(items.getJSONObject(i)));
		}
		return list;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public String getSubimageview() {
		return subimageview;
	}

	public boolean isVideobool() {
		return !videolist.isEmpty();
	}

	public ArrayList<VideoBean> getVideolist() {
		return videolist;
	}

	public boolean isQuizbool() {
		return !quizlist.isEmpty();
	}

	public ArrayList<TaskBean> getQuizlist() {
		return quizlist;
	}

	public boolean isTutorialbool() {
		return !tutoriallist.isEmpty();
	}

	public ArrayList<TaskBean> getTutoriallist() {
		return tutoriallist;
	}

	public boolean isCardbool() {
		return !flashcardlist.isEmpty();
	}

	public ArrayList<TaskBean> getFlashcardlist() {
		return flashcardlist;
	}

	public ArrayList<TaskBean> getKnowstandardlist() {
		return knowstandardlist;
	}
}
