package com.vellanex.gradetenbiology;

import android.graphics.Bitmap;

/**
 * One tile of the chapter grid: its image, its title and whether its green tick shows (1).
 */
public class GridBean {
	private Bitmap image;
	private String imageText;
	private int greenflag;

	public GridBean(Bitmap image, String imageText, int greenflag) {
		this.image = image;
		this.imageText = imageText;
		this.greenflag = greenflag;
	}

	public Bitmap getImage() {
		return image;
	}

	public String getImageText() {
		return imageText;
	}

	public int getGreenflag() {
		return greenflag;
	}
}
