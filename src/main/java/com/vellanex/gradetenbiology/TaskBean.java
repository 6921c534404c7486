package com.vellanex.gradetenbiology;

import org.json.JSONObject;

/**
 * A quiz, tutorial, flash card or know-to-standards item of a chapter: its place in the chapter,
 * its task id and its html view, read under the getter of its kind.
 */
public class TaskBean {
	private int orderno;
	private int taksid;
	private String htmlview;

	public TaskBean(JSONObject task) {
		orderno = task.optInt("orderno");
		taksid = task.optInt("taskid");
		htmlview = task.optString("htmlview");
	}

	public int getOrderno() {
		return orderno;
	}

	public int getTaksid() {
		return taksid;
	}

	public String getQuizhtmlview() {
		return htmlview;
	}

	public String getTutorialhtmlview() {
		return htmlview;
	}

	public String getFlashcardhtmlview() {
		return htmlview;
	}
}
