/*
 * Parses one channel object into its title, image name and subjects, building a SubjectBean for
 * each element of the subjects array in order. All three keys are required: a missing one throws
 * JSONException, which ends the whole content load at application start.
 */
package com.vellanex.gradetenbiology;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A channel of the bundled content: its title, image and subjects.
 */
public class ChannelBean {
	private String channelTitle;
	private String channelimage;
	private ArrayList<SubjectBean> subjectlist = new ArrayList<SubjectBean>();

	public ChannelBean(JSONObject channel) throws JSONException {
		channelTitle = channel.getString("title");
		channelimage = channel.getString("image");
		JSONArray subjects = channel.getJSONArray("subjects");
		for (int i = 0; i < subjects.length(); i++) {
			subjectlist.add(new SubjectBean(subjects.getJSONObject(i)));
		}
	}

	public String getChannelTitle() {
		return channelTitle;
	}

	public String getChannelimage() {
		return channelimage;
	}

	/**
	 * Returns the live list; MakeApp picks the current subject from it by Global.appid.
	 */
	public ArrayList<SubjectBean> getSubjectlist() {
		return subjectlist;
	}
}
