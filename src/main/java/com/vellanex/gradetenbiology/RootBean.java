/*
 * Parses one element of the content's roots array into its channels, in array order; a root
 * without a channels array throws JSONException.
 */
package com.vellanex.gradetenbiology;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One root of the bundled content: its channels.
 */
public class RootBean {
	private ArrayList<ChannelBean> rootchannelBeans = new ArrayList<ChannelBean>();

	public RootBean(JSONObject root) throws JSONException {
		JSONArray channels = root.getJSONArray("channels");
		for (int i = 0; i < channels.length(); i++) {
			rootchannelBeans.add(new ChannelBean(channels.getJSONObject(i)));
		}
	}

	/**
	 * MakeApp picks the current channel from this list by Global.channelid.
	 */
	public ArrayList<ChannelBean> getRootchannelBeans() {
		return rootchannelBeans;
	}
}
