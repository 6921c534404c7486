package com.vellanex.gradetenbiology;

import java.util.ArrayList;

/**
 * App-wide static state shared by the screens, the adapters and the search.
 */
public class Global {
	/** Both gate purchases: keep serversideornot true and mainsubject false. */
	public static boolean serversideornot = true;
	public static boolean mainsubject = false;
	/** "kindle" builds buy through InAppActivity, any other market through MasterInAppClass. */
	public static String market = "google";
	public static String type;
	public static int flag;
	/** The current subject; its appobj holds the modules. */
	public static SubjectBean winobj;
	public static ArrayList<RootBean> rootarray = new ArrayList<RootBean>();
	public static int rootid;
	public static int channelid;
	public static int appid;
	public static ArrayList<SearchBean> GlobalSearchList = new ArrayList<SearchBean>();
	public static GlobalSearchAdapter dataAdapter;
	public static int searchflag;
	public static boolean searchclick;
	public static boolean refreshmoule;
	public static int flagForStopHandler;
	public static int flagForStopHandlerLB;
	public static boolean isGlobalSearchShowing;
}
