package com.vellanex.gradetenbiology;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.securepreferences.SecurePreferences;

/**
 * Makes the subject at Global.rootid, Global.channelid and Global.appid the current one and opens
 * it at the first chapter of its first module. The caller has set the subject key already.
 */
public class MakeApp {

	public MakeApp(Context context) {
		GlobalApplicationClass gas = (GlobalApplicationClass) context.getApplicationContext();
		Global.winobj = Global.rootarray.get(Global.rootid).getRootchannelBeans()
				.get(Global.channelid).getSubjectlist().get(Global.appid);

		// GlobalSearchData reads each module's chapter count under this key.
		SharedPreferences sharedPreferences = new SecurePreferences(context,
				"sharedPreferences_" + context.getPackageName());
		String userKey = sharedPreferences.getString("user_key", "");
		SharedPreferences.Editor editor = sharedPreferences.edit();
		for (int id = 1; id <= Global.winobj.appobj.size(); id++) {
			editor.putInt("totalsubmodule_" + gas.getSubjectkey() + "_" + id + "_" + userKey + "_",
					Global.winobj.appobj.get(id - 1).getChepterlist().size());
		}
		editor.commit();

		// The search builders fill the list only while it is empty.
		Global.GlobalSearchList.clear();

		gas.setTagIdModule(0);
		gas.setClickSubInnerCircleTagId(1);
		if (gas.isTablet()) {
			context.startActivity(new Intent("com.vellanex.gradetenbiology." + "halfCircleOuterActivity"));
		} else {
			context.startActivity(new Intent("com.vellanex.gradetenbiology." + "halfCircleOuterActivity" + "_slab"));
		}
	}
}
