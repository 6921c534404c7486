package com.vellanex.gradetenbiology;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A subject: its name, image and key, and in appobj its modules. MakeApp makes one the current
 * subject, Global.winobj.
 */
public class SubjectBean {
	private String subjectname;
	private String imagename;
	private String subjectkey;
	public ArrayList<AppBean> appobj = new ArrayList<AppBean>();

	public SubjectBean(JSONObject subject) throws JSONException {
		subjectname = subject.getString("name");
		imagename = subject.getString("image");
		subjectkey = subject.getString("key");
		JSONArray modules = subject.getJSONArray("modules");
		for (int i = 0; i < modules.length(); i++) {
			appobj.add(new AppBean(modules.getJSONObject(i)));
		}
	}

	public String getSubjectname() {
		return subjectname;
	}

	public String getImagename() {
		return imagename;
	}

	public String getSubjectkey() {
		return subjectkey;
	}
}
