package com.vellanex.gradetenbiology;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Rows of the global search: each row is a TextView showing its entry's title.
 */
public class GlobalSearchAdapter extends ArrayAdapter<SearchBean> {

	public GlobalSearchAdapter(Context context, int resource, List<SearchBean> objects) {
		super(context, resource, objects);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView row = (TextView) super.getView(position, convertView, parent);
		row.setText(getItem(position).getTitle());
		return row;
	}
}
