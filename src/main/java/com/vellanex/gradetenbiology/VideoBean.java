package com.vellanex.gradetenbiology;

import org.json.JSONObject;

/**
 * A video of a chapter: its place in the chapter, its task id and its file in each quality. A
 * quality the data leaves out is empty.
 */
public class VideoBean {
	private int orderno;
	private int taskid;
	private String streamingvideo;
	private String hdvideo;
	private String sdvideo;
	private String mobilevideo;
	private String httpvideo;

	public VideoBean(JSONObject video) {
		orderno = video.optInt("orderno");
		taskid = video.optInt("taskid");
		streamingvideo = video.optString("streaming");
		hdvideo = video.optString("hd");
		sdvideo = video.optString("sd");
		mobilevideo = video.optString("mobile");
		httpvideo = video.optString("http");
	}

	public int getOrderno() {
		return orderno;
	}

	public int getTaskid() {
		return taskid;
	}

	public String getStreamingvideo() {
		return streamingvideo;
	}

	public String getHdvideo() {
		return hdvideo;
	}

	public String getSdvideo() {
		return sdvideo;
	}

	public String getMobilevideo() {
		return mobilevideo;
	}

	public String getHttpvideo() {
		return httpvideo;
	}
}
