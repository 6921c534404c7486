package com.vellanex.gradetenbiology;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * One item of the half circle: its label, with its ringed icon above it.
 */
public class MyView extends TextView {

	public MyView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setBt(Bitmap bt) {
		setCompoundDrawablesWithIntrinsicBounds(null, new BitmapDrawable(getResources(), bt), null,
				null);
	}
}
