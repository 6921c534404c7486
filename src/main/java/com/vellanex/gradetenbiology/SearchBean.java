/*
 * Holds one search result, filled through its setters; every field stays null until it is set, and
 * GlobalSearchAdapter shows only the title.
 */
package com.vellanex.gradetenbiology;

/**
 * One entry of the global search list.
 */
public class SearchBean {
	private String title;
	private String image;
	private String id;
	private String targetIntent;

	/**
	 * A null title shows as empty text in the row, since TextView treats null text as empty.
	 */
	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTargetIntent() {
		return targetIntent;
	}

	public void setTargetIntent(String targetIntent) {
		this.targetIntent = targetIntent;
	}
}
