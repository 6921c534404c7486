package com.vellanex.gradetenbiology;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Toast;

import com.securepreferences.SecurePreferences;

import appstore.AppStoreBilling;

/**
 * The purchase screen: asks the app store to buy the current subject, records a purchase, and
 * returns RESULT_OK when bought or RESULT_CANCELED when not.
 */
public class MasterInAppClass extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		GlobalApplicationClass gas = (GlobalApplicationClass) getApplicationContext();
		if (AppStoreBilling.purchase(gas.getSubjectkey())) {
			SharedPreferences.Editor editor = new SecurePreferences(this,
					"sharedPreferences_" + getPackageName()).edit();
			editor.putBoolean("InappDoneornot", true);
			editor.putBoolean("Inapp" + gas.getSubjectkey(), true);
			editor.commit();
			getSharedPreferences("subscription", MODE_PRIVATE).edit()
					.putBoolean("goslaes_subcription", true).commit();
			setResult(RESULT_OK);
		} else {
			Toast.makeText(this, getString(R.string.purchase_in_text), Toast.LENGTH_LONG).show();
			setResult(RESULT_CANCELED);
		}
		finish();
		// The half circle closed the chapter screen when it opened this one.
		if (gas.getFromWhereSubscriptionCall().equals("HalfCircleOuterActivity")) {
			gas.setFromWhereSubscriptionCall("");
			if (gas.isTablet()) {
				startActivity(new Intent("com.vellanex.gradetenbiology." + "halfCircleOuterActivity"));
			} else {
				startActivity(new Intent("com.vellanex.gradetenbiology." + "halfCircleOuterActivity" + "_slab"));
			}
		}
	}
}
