/*
 * Parses one module object of the bundled JSON into a title, an image name and its chapters,
 * building a ChapterBean for each chapter in array order. A missing title, image or chapters key
 * makes the constructor throw JSONException.
 */
package com.vellanex.gradetenbiology;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A module of a subject: its title, image and chapters.
 */
public class AppBean {
	private String apptitle;
	private String appimagename;
	private ArrayList<ChapterBean> chepterlist = new ArrayList<ChapterBean>();

	public AppBean(JSONObject module) throws JSONException {
		apptitle = module.getString("title");
		appimagename = module.getString("image");
		JSONArray chapters = module.getJSONArray("chapters");
		for (int i = 0; i < chapters.length(); i++) {
			chepterlist.add(new ChapterBean(chapters.getJSONObject(i)));
		}
	}

	public String getApptitle() {
		return apptitle;
	}

	public String getAppimagename() {
		return appimagename;
	}

	/**
	 * Returns the list itself, so any change a caller makes alters this module.
	 */
	public ArrayList<ChapterBean> getChepterlist() {
		return chepterlist;
	}
}
