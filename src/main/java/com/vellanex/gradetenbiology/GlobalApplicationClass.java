/*
 * Acts as the process-wide application object, which activities reach by casting
 * getApplicationContext(). At start it reads the bundled content JSON into Global.rootarray.
 * Afterwards it carries the screens' shared selection state between activities: the subject key,
 * module index, chapter and item numbers, network text, and the current chapter's item images and
 * labels. getTotalModule reads Global.winobj, so it works only after MakeApp has chosen a subject.
 */
package com.vellanex.gradetenbiology;

import android.app.Application;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Scanner;

/**
 * App-wide state of the screens, and the start that loads the bundled content into
 * Global.rootarray.
 */
public class GlobalApplicationClass extends Application {

	/**
	 * Set by NetworkStatus to one of its three texts; empty until that first runs.
	 */
	private String networkStatus = "";
	private String subjectkey = "";
	/**
	 * Zero-based module index into Global.winobj.appobj; MakeApp resets it to 0, and the done-flag
	 * keys use it plus one.
	 */
	private int tagIdModule;
	/**
	 * One-based chapter number within that module. HalfCircleOuterActivity subtracts 1 before
	 * indexing, so MakeApp's value of 1 means the first chapter.
	 */
	private int clickSubInnerCircleTagId;
	/**
	 * One-based position of the tapped item; the tests expect tile index 3 to store 4.
	 */
	private int clickInnerCircleTagId;
	private int taskid;
	private String htmlviewname;
	private int statemanage;
	/**
	 * When it holds "HalfCircleOuterActivity", MasterInAppClass reopens the chapter screen after a
	 * purchase attempt and then clears it.
	 */
	private String fromWhereSubscriptionCall = "";
	private String classNameComeFrom = "";
	/** Image names of the current chapter's items, in order; they name drawables. */
	private ArrayList<String> imagename = new ArrayList<String>();
	/** Labels of the current chapter's items, in the same order. */
	private ArrayList<String> innerTextArrayforOuterHalfCircle = new ArrayList<String>();

	@Override
	public void onCreate() {
		super.onCreate();
		try {
			// The \\A delimiter makes Scanner return the whole stream as one token. Any read or
			// parse failure, including an empty file, is rethrown below, so startup fails instead
			// of going on with partial content.
			InputStream in = getAssets().open("content.json");
			JSONArray roots = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next())
					.getJSONArray("roots");
			in.close();
			Global.rootarray = new ArrayList<RootBean>();
			for (int i = 0; i < roots.length(); i++) {
				Global.rootarray.add(new RootBean(roots.getJSONObject(i)));
			}
		} catch (Exception e) {
			throw new IllegalStateException("The bundled content.json cannot be read", e);
		}
	}

	/** Large and extra-large screens count as tablets. */
	public boolean isTablet() {
		// The mask keeps only the size bits of screenLayout before the comparison.
		return (getResources().getConfiguration().screenLayout
				& Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

	/** The screen's diagonal in inches. */
	public double getScreenInches() {
		DisplayMetrics dm = getResources().getDisplayMetrics();
		// Pixels are turned into inches for each axis. For example, 1080 by 1920 pixels at 480 dpi
		// gives 2.25 and 4, and a diagonal of about 4.59.
		return Math.hypot(dm.widthPixels / dm.xdpi, dm.heightPixels / dm.ydpi);
	}

	/** The module count when the current subject has several, else its one module's chapters. */
	public int getTotalModule() {
		// Example: three modules return 3, while one module with seven chapters returns 7. An
		// empty appobj throws IndexOutOfBoundsException at get(0).
		if (Global.winobj.appobj.size() > 1) {
			return Global.winobj.appobj.size();
		}
		return Global.winobj.appobj.get(0).getChepterlist().size();
	}

	public String getNetworkStatus() {
		return networkStatus;
	}

	public void setNetworkStatus(String networkStatus) {
		this.networkStatus = networkStatus;
	}

	public String getSubjectkey() {
		return subjectkey;
	}

	public void setSubjectkey(String subjectkey) {
		this.subjectkey = subjectkey;
	}

	public int getTagIdModule() {
		return tagIdModule;
	}

	public void setTagIdModule(int tagIdModule) {
		this.tagIdModule = tagIdModule;
	}

	public int getClickSubInnerCircleTagId() {
		return clickSubInnerCircleTagId;
	}

	public void setClickSubInnerCircleTagId(int clickSubInnerCircleTagId) {
		this.clickSubInnerCircleTagId = clickSubInnerCircleTagId;
	}

	public void setClickInnerCircleTagId(int clickInnerCircleTagId) {
		this.clickInnerCircleTagId = clickInnerCircleTagId;
	}

	public void setTaskid(int taskid) {
		this.taskid = taskid;
	}

	public void setHtmlviewname(String htmlviewname) {
		this.htmlviewname = htmlviewname;
	}

	public void setStatemanage(int statemanage) {
		this.statemanage = statemanage;
	}

	public String getFromWhereSubscriptionCall() {
		return fromWhereSubscriptionCall;
	}

	public void setFromWhereSubscriptionCall(String fromWhereSubscriptionCall) {
		this.fromWhereSubscriptionCall = fromWhereSubscriptionCall;
	}

	public String getClassNameComeFrom() {
		return classNameComeFrom;
	}

	public ArrayList<String> getImagename() {
		return imagename;
	}

	public void setImagename(ArrayList<String> imagename) {
		this.imagename = imagename;
	}

	public ArrayList<String> getInnerTextArrayforOuterHalfCircle() {
		return innerTextArrayforOuterHalfCircle;
	}

	public void setInnerTextArrayforOuterHalfCircle(ArrayList<String> innerTextArrayforOuterHalfCircle) {
		this.innerTextArrayforOuterHalfCircle = innerTextArrayforOuterHalfCircle;
	}

	public int getInnerlengthOfTextArrayforOuterHalfCircle() {
		return innerTextArrayforOuterHalfCircle.size();
	}
}
