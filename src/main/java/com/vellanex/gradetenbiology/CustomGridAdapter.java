/*
 * Binds GridBean items into grid cells (image, caption, and a tick shown when the item's green
 * flag is 1) and decides what a tap on a cell leads to. The tap path reads flags from a
 * SecurePreferences store opened in the constructor, and reads network status, tablet mode, module
 * and sub-circle tag ids, subject key and content names from the shared GlobalApplicationClass,
 * plus switches held in Global. Based on guest status, those ids and the per-subject Inapp flag, a
 * tap either starts one of four content screens, shows a sign-in prompt or starts a purchase
 * screen for a result. Each content screen has a tablet and a non-tablet action name. The row's
 * view id carries its position from getView to the listener, and the content and sign-in routes
 * finish HalfCircleOuterActivity.activity afterwards.
 */
package com.vellanex.gradetenbiology;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.securepreferences.SecurePreferences;

import java.util.ArrayList;

/**
 * ArrayAdapter over a list of GridBean items; the superclass is given the same list, so getCount
 * comes from it while getView reads items back from the data field by position.
 */
public class CustomGridAdapter extends ArrayAdapter<GridBean> {

	/**
	 * Used as a plain Context and also cast to Activity for the layout inflater and
	 * startActivityForResult, so the adapter must be built with an Activity, not an application
	 * context.
	 */
	private Context context;
	/**
	 * Application-wide state read at tap time: network status, tablet flag, module and sub-circle
	 * tag ids, subject key and the list of content names indexed by row id.
	 */
	private GlobalApplicationClass gas;
	/**
	 * Replaced in the constructor by the caller's list, so getView and the superclass index the
	 * same items.
	 */
	ArrayList<GridBean> data = new ArrayList<GridBean>();
	/**
	 * Layout inflated for each new row; it must contain the views with ids grid_imageId,
	 * grid_textId and green_tick_image, or the holder fields end up null and binding fails.
	 */
	int layoutResourceId;
	/**
	 * Holds the most recently shown sign-in prompt so its Cancel listener can refer to it; each
	 * new prompt overwrites the field.
	 */
	AlertDialog loginDialog;
	/**
	 * Opened once per adapter; every key read on tap (InappDoneornot, GuestLogin and Inapp plus
	 * subject key) comes from this store.
	 */
	private SharedPreferences sharedPreferences;
	/**
	 * One editor shared by the click listener and the Sign In buttons; each group of writes is
	 * committed before the code goes on.
	 */
	SharedPreferences.Editor editor;
	/**
	 * The context must be an Activity whose application object is a GlobalApplicationClass;
	 * otherwise the cast below, or the Activity casts in getView, throw ClassCastException.
	 */
	public CustomGridAdapter(Context context, int layoutResourceId,
			ArrayList<GridBean> data) {
		super(context, layoutResourceId, data);
		this.layoutResourceId = layoutResourceId;
		this.context = context;
		this.data = data;
		this.gas = (GlobalApplicationClass) context.getApplicationContext();
		// The store name is built from the package name, for example
		// sharedPreferences_com.vellanex.gradetenbiology, so every adapter instance in the app
		// reads and writes the same store.
		sharedPreferences = new SecurePreferences(context,
				"sharedPreferences_" + context.getPackageName());
		editor = sharedPreferences.edit();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		View row = convertView;
		GridData holder = null;
		if (row == null) {
			LayoutInflater inflater = ((Activity) context).getLayoutInflater();
			// attachToRoot is false: the grid supplies the layout params, but the AdapterView adds
			// the returned row itself.
			row = inflater.inflate(layoutResourceId, parent, false);
			holder = new GridData();
			holder.imageItem = (ImageView) row.findViewById(R.id.grid_imageId);
			holder.txtTitle = (TextView) row.findViewById(R.id.grid_textId);
			holder.green_tick_image=(ImageView) row.findViewById(R.id.green_tick_image);
			// The font asset is loaded again for each newly inflated row; recycled rows keep the
			// typeface set here.
			holder.txtTitle.setTypeface(Typeface.createFromAsset(
					context.getAssets(), "fonts/forumregular.ttf"));
			// Stores the holder so a recycled row skips the findViewById lookups in the else
			// branch below.
			row.setTag(holder);
			// Every decision in this listener is made at tap time from preferences, gas and
			// Global; nothing is captured when the row is built.
			row.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					
					// Runs before the server-side and network checks, so even a tap made offline
					// copies a true InappDoneornot into the Inapp key for the current gas subject
					// key; the Inapp lookups later in this same tap then see it.
					Boolean InappdoneornotValue=sharedPreferences.getBoolean("InappDoneornot", false);
					  if(InappdoneornotValue)
					  {
					   
					   editor.putBoolean("Inapp"+gas.getSubjectkey(),true);
					   editor.commit();
					  }
					
					// When Global.serversideornot is false, the whole gate below is skipped and
					// the else branch opens the tapped content directly, with no network, login or
					// unlock check.
					if (Global.serversideornot) {
						// The return value of this call is discarded; the decision below reads
						// gas.getNetworkStatus() instead.
						NetworkStatus inst = new NetworkStatus();
						inst.getConnectivityStatusString(context);

						// Only the text Not connected to Internet, compared ignoring case, blocks
						// the tap; any other status string lets it through to the access checks.
						if (!gas.getNetworkStatus().equalsIgnoreCase(
								"Not connected to Internet")) {

							// The tag id is the row id plus one, so the cell at position 0 is
							// stored as 1; it is written before any branch, so it is set even when
							// the tap ends in a prompt or a purchase screen.
							gas.setClickInnerCircleTagId(v.getId() + 1);
							Log.d("id", "id" + v.getId());

							// Two access schemes: with more than one entry in Global.winobj.appobj
							// the module id also limits access, while with one entry or none (else
							// branch below) only the sub-circle id and the unlock flags are
							// checked.
							if (Global.winobj.appobj.size() > 1) {

								// Guest users never reach the purchase screen in this branch; they
								// either open content or get the sign-in prompt.
								if (sharedPreferences.getBoolean("GuestLogin",
										false)) {
									// Guests get content only in module 0 and only for sub-circle
									// ids below 3: module 0 with sub id 2 opens content, while
									// module 0 with sub id 3, or module 1 with any id, shows the
									// prompt.
									if (gas.getTagIdModule() == 0) {
										if (gas.getClickSubInnerCircleTagId() < 3) {
											// Tablet devices get the base action names; any other
											// device gets the same action with a _slab suffix.
											if (gas.isTablet()) {
												// The row id indexes gas.getImagename(), so that
												// list needs an entry for every grid position; the
												// name is matched, ignoring case, against Video,
												// Quiz, Tutorial and FlashCard, and any other name
												// starts no screen.
												if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
													Intent i = new Intent(
															"com.vellanex.gradetenbiology.videoViewActivity");
													context.startActivity(i);
												} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {
													Intent i = new Intent(
															"com.vellanex.gradetenbiology.newQuiz");
													context.startActivity(i);
												} else if (gas.getImagename().get(v.getId())
														.equalsIgnoreCase("Tutorial")) {
													// Only the Tutorial case writes Global.type; the
													// other three leave whatever value it already held.
													Global.type = "tutorial";
													Intent i = new Intent(
															"com.vellanex.gradetenbiology.tutorialActivity");
													context.startActivity(i);
												} else if (gas.getImagename().get(v.getId())
														.equalsIgnoreCase("FlashCard")) {
													Intent i = new Intent(
															"com.vellanex.gradetenbiology.flashcard");
													context.startActivity(i);
												}

											} else {
												// Same four-way match as the tablet branch, using
												// the _slab action names.
												if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
													Intent i = new Intent(
															"com.vellanex.gradetenbiology.videoViewActivity_slab");
													context.startActivity(i);
												} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {
													Intent i = new Intent(
															"com.vellanex.gradetenbiology.newQuiz_slab");
													context.startActivity(i);
												} else if (gas.getImagename().get(v.getId())
														.equalsIgnoreCase("Tutorial")) {
													Global.type = "tutorial";
													Intent i = new Intent(
															"com.vellanex.gradetenbiology.tutorialActivity_slab");
													context.startActivity(i);
												} else if (gas.getImagename().get(v.getId())
														.equalsIgnoreCase("FlashCard")) {
													Intent i = new Intent(
															"com.vellanex.gradetenbiology.flashcard_slab");
													context.startActivity(i);
												}

											}

											// The outer activity is finished even when the name
											// matched none of the four labels, so
											// HalfCircleOuterActivity.activity has to be non-null
											// at tap time.
											HalfCircleOuterActivity.activity
													.finish();
										} else {
											// Non-cancelable prompt: back presses and outside
											// touches do not dismiss it, so the user has to pick
											// Sign In or Cancel.
											loginDialog = new AlertDialog.Builder(
													context)
													.setMessage(
															"You need to login for further access!")
													.setCancelable(false)
													.setPositiveButton(
															"Sign In",
															new DialogInterface.OnClickListener() {
																public void onClick(
																		DialogInterface dialog,
																		int id) {
																	// Sign In ends the guest session: GuestLogin and the
																	// remaining login flag are set to false and user_key
																	// is blanked, all committed together before the
																	// sign-in screen opens.
																	editor.putBoolean(
																			"GuestLogin",
																			false);
																	editor.putString(
																			"user_key",
																			"");
																	editor.putBoolean(
																			"GooglePlusLogin",
																			false);
																	editor.commit();

																	// gas.setStatemanage(1) and Global.flag = 1 are
																	// written before the sign-in screen is started, so
																	// both are already set when it comes up.
																	gas.setStatemanage(1);
																	Global.flag = 1;
																	// Tablet devices get the base sign-in action and
																	// others get the _slab variant, in the same way
																	// content screens are chosen.
																	if (gas.isTablet()) {
																		Intent googleintent = new Intent(
																				"com.vellanex.gradetenbiology.createAccountAndSignInActivity");
																		context.startActivity(googleintent);
																	} else {
																		Intent googleintent = new Intent(
																				"com.vellanex.gradetenbiology.createAccountAndSignInActivity_slab");
																		context.startActivity(googleintent);
																	}
																	// Finishing the outer activity takes it off the back
																	// stack, so backing out of sign-in does not return
																	// to it.
																	HalfCircleOuterActivity.activity
																			.finish();
																}
															})
													.setNegativeButton(
															"Cancel",
															new DialogInterface.OnClickListener() {
																public void onClick(
																		DialogInterface dialog,
																		int which) {
																	// Cancel only closes the prompt; the tag id and the
																	// Inapp copy made earlier in this tap stay as they
																	// are.
																	loginDialog
																			.cancel();
																}
															}).show();
										}
									} else {
										// Guest in any module other than 0: the same prompt and
										// Sign In steps as above, whatever the sub-circle id.
										loginDialog = new AlertDialog.Builder(
												context)
												.setMessage(
														"You need to login for further access!")
												.setCancelable(false)
												.setPositiveButton(
														"Sign In",
														new DialogInterface.OnClickListener() {
															public void onClick(
																	DialogInterface dialog,
																	int id) {
																editor.putBoolean(
																		"GuestLogin",
																		false);
																editor.putString(
																		"user_key",
																		"");
																editor.putBoolean(
																		"GooglePlusLogin",
																		false);
																editor.commit();

																gas.setStatemanage(1);
																Global.flag = 1;
																if (gas.isTablet()) {
																	Intent googleintent = new Intent(
																			"com.vellanex.gradetenbiology.createAccountAndSignInActivity");
																	context.startActivity(googleintent);
																} else {
																	Intent googleintent = new Intent(
																			"com.vellanex.gradetenbiology.createAccountAndSignInActivity_slab");
																	context.startActivity(googleintent);
																}
																HalfCircleOuterActivity.activity
																		.finish();
															}
														})
												.setNegativeButton(
														"Cancel",
														new DialogInterface.OnClickListener() {
															public void onClick(
																	DialogInterface dialog,
																	int which) {
																loginDialog
																		.cancel();
															}
														}).show();
									}
								} else {
									// Signed-in users in modules 0 and 1 open sub-circle ids below
									// 3 freely; higher ids need the per-subject Inapp flag or
									// Global.mainsubject, or else the purchase screen opens.
									// Example: module 1, sub id 4, Inapp false and mainsubject
									// false lead to the purchase screen.
									if (gas.getTagIdModule() < 2) {
										if (gas.getClickSubInnerCircleTagId() < 3) {
											if (gas.isTablet()) {
												if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
													Intent i = new Intent(
															"com.vellanex.gradetenbiology.videoViewActivity");
													context.startActivity(i);
												} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {
													Intent i = new Intent(
															"com.vellanex.gradetenbiology.newQuiz");
													context.startActivity(i);
												} else if (gas.getImagename().get(v.getId())
														.equalsIgnoreCase("Tutorial")) {
													Global.type = "tutorial";
													Intent i = new Intent(
															"com.vellanex.gradetenbiology.tutorialActivity");
													context.startActivity(i);
												} else if (gas.getImagename().get(v.getId())
														.equalsIgnoreCase("FlashCard")) {
													Intent i = new Intent(
															"com.vellanex.gradetenbiology.flashcard");
													context.startActivity(i);
												}
											} else {
												if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
													Intent i = new Intent(
															"com.vellanex.gradetenbiology.videoViewActivity_slab");
													context.startActivity(i);
												} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {
													Intent i = new Intent(
															"com.vellanex.gradetenbiology.newQuiz_slab");
													context.startActivity(i);
												} else if (gas.getImagename().get(v.getId())
														.equalsIgnoreCase("Tutorial")) {
													Global.type = "tutorial";
													Intent i = new Intent(
															"com.vellanex.gradetenbiology.tutorialActivity_slab");
													context.startActivity(i);
												} else if (gas.getImagename().get(v.getId())
														.equalsIgnoreCase("FlashCard")) {
													Intent i = new Intent(
															"com.vellanex.gradetenbiology.flashcard_slab");
													context.startActivity(i);
												}

											}

											HalfCircleOuterActivity.activity
													.finish();
										} else {

											// The key is Inapp followed by the current subject
											// key; it defaults to false when it was never written,
											// so a subject with no stored flag falls through to
											// the mainsubject test.
											if (sharedPreferences.getBoolean(
													"Inapp"
															+ gas.getSubjectkey(),
													false)) {
												if (gas.isTablet()) {
													if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
														Intent i = new Intent(
																"com.vellanex.gradetenbiology.videoViewActivity");
														context.startActivity(i);
													} else if (gas.getImagename().get(v.getId())
															.equalsIgnoreCase("Quiz")) {
														Intent i = new Intent(
																"com.vellanex.gradetenbiology.newQuiz");
														context.startActivity(i);
													} else if (gas.getImagename().get(v.getId())
															.equalsIgnoreCase("Tutorial")) {
														Global.type = "tutorial";
														Intent i = new Intent(
																"com.vellanex.gradetenbiology.tutorialActivity");
														context.startActivity(i);
													} else if (gas.getImagename().get(v.getId())
															.equalsIgnoreCase("FlashCard")) {
														Intent i = new Intent(
																"com.vellanex.gradetenbiology.flashcard");
														context.startActivity(i);
													}

												} else {
													if (gas.getImagename().get(v.getId())
															.equalsIgnoreCase("Video")) {
														Intent i = new Intent(
																"com.vellanex.gradetenbiology.videoViewActivity_slab");
														context.startActivity(i);
													} else if (gas.getImagename().get(v.getId())
															.equalsIgnoreCase("Quiz")) {
														Intent i = new Intent(
																"com.vellanex.gradetenbiology.newQuiz_slab");
														context.startActivity(i);
													} else if (gas.getImagename().get(v.getId())
															.equalsIgnoreCase("Tutorial")) {
														Global.type = "tutorial";
														Intent i = new Intent(
																"com.vellanex.gradetenbiology.tutorialActivity_slab");
														context.startActivity(i);
													} else if (gas.getImagename().get(v.getId())
															.equalsIgnoreCase("FlashCard")) {
														Intent i = new Intent(
																"com.vellanex.gradetenbiology.flashcard_slab");
														context.startActivity(i);
													}

												}

												HalfCircleOuterActivity.activity
														.finish();

											} else if (Global.mainsubject) {

												// When Global.mainsubject is true, content opens for
												// any sub-circle id in this branch, with the same
												// tablet and _slab split.
												if (gas.isTablet()) {
													if (gas.getImagename().get(v.getId())
															.equalsIgnoreCase("Video")) {
														Intent i = new Intent(
																"com.vellanex.gradetenbiology.videoViewActivity");
														context.startActivity(i);
													} else if (gas.getImagename().get(v.getId())
															.equalsIgnoreCase("Quiz")) {
														Intent i = new Intent(
																"com.vellanex.gradetenbiology.newQuiz");
														context.startActivity(i);
													} else if (gas.getImagename().get(v.getId())
															.equalsIgnoreCase("Tutorial")) {
														Global.type = "tutorial";
														Intent i = new Intent(
																"com.vellanex.gradetenbiology.tutorialActivity");
														context.startActivity(i);
													} else if (gas.getImagename().get(v.getId())
															.equalsIgnoreCase("FlashCard")) {
														Intent i = new Intent(
																"com.vellanex.gradetenbiology.flashcard");
														context.startActivity(i);
													}
												} else {
													if (gas.getImagename().get(v.getId())
															.equalsIgnoreCase("Video")) {
														Intent i = new Intent(
																"com.vellanex.gradetenbiology.videoViewActivity_slab");
														context.startActivity(i);
													} else if (gas.getImagename().get(v.getId())
															.equalsIgnoreCase("Quiz")) {
														Intent i = new Intent(
																"com.vellanex.gradetenbiology.newQuiz_slab");
														context.startActivity(i);
													} else if (gas.getImagename().get(v.getId())
															.equalsIgnoreCase("Tutorial")) {
														Global.type = "tutorial";
														Intent i = new Intent(
																"com.vellanex.gradetenbiology.tutorialActivity_slab");
														context.startActivity(i);
													} else if (gas.getImagename().get(v.getId())
															.equalsIgnoreCase("FlashCard")) {
														Intent i = new Intent(
																"com.vellanex.gradetenbiology.flashcard_slab");
														context.startActivity(i);
													}

												}

												HalfCircleOuterActivity.activity
														.finish();
											} else {
												// Neither flag applies, so a purchase screen is
												// started for a result with request code 1, which
												// returns to the hosting activity's
												// onActivityResult; the outer activity is not
												// finished on this route. Global.market chooses
												// between the InAppActivity class and the
												// MasterInAppClass action.
												if (Global.market
														.equalsIgnoreCase("kindle")) {
													((Activity) context)
															.startActivityForResult(
																	new Intent(
																			context,
																			InAppActivity.class),
																	1);
												} else {
													((Activity) context)
															.startActivityForResult(
																	new Intent(
																			"com.vellanex.gradetenbiology.MasterInAppClass"),
																	1);
												}
											}
										}
									} else {
										// In modules 2 and above the sub-circle id grants nothing,
										// so even id 1 needs the Inapp flag or Global.mainsubject
										// before content opens.
										if (sharedPreferences.getBoolean("Inapp"
												+ gas.getSubjectkey(), false)) {
											if (gas.isTablet()) {
												if (gas.getImagename().get(v.getId())
														.equalsIgnoreCase("Video")) {
													Intent i = new Intent(
															"com.vellanex.gradetenbiology.videoViewActivity");
													context.startActivity(i);
												} else if (gas.getImagename().get(v.getId())
														.equalsIgnoreCase("Quiz")) {
													Intent i = new Intent(
															"com.vellanex.gradetenbiology.newQuiz");
													context.startActivity(i);
												} else if (gas.getImagename().get(v.getId())
														.equalsIgnoreCase("Tutorial")) {
													Global.type = "tutorial";
													Intent i = new Intent(
															"com.vellanex.gradetenbiology.tutorialActivity");
													context.startActivity(i);
												} else if (gas.getImagename().get(v.getId())
														.equalsIgnoreCase("FlashCard")) {
													Intent i = new Intent(
															"com.vellanex.gradetenbiology.flashcard");
													context.startActivity(i);
												}

											} else {
												if (gas.getImagename().get(v.getId())
														.equalsIgnoreCase("Video")) {
													Intent i = new Intent(
															"com.vellanex.gradetenbiology.videoViewActivity_slab");
													context.startActivity(i);
												} else if (gas.getImagename().get(v.getId())
														.equalsIgnoreCase("Quiz")) {
													Intent i = new Intent(
															"com.vellanex.gradetenbiology.newQuiz_slab");
													context.startActivity(i);
												} else if (gas.getImagename().get(v.getId())
														.equalsIgnoreCase("Tutorial")) {
													Global.type = "tutorial";
													Intent i = new Intent(
															"com.vellanex.gradetenbiology.tutorialActivity_slab");
													context.startActivity(i);
												} else if (gas.getImagename().get(v.getId())
														.equalsIgnoreCase("FlashCard")) {
													Intent i = new Intent(
															"com.vellanex.gradetenbiology.flashcard_slab");
													context.startActivity(i);
												}

											}

											HalfCircleOuterActivity.activity
													.finish();

										} else if (Global.mainsubject) {

											if (gas.isTablet()) {
												if (gas.getImagename().get(v.getId())
														.equalsIgnoreCase("Video")) {
													Intent i = new Intent(
															"com.vellanex.gradetenbiology.videoViewActivity");
													context.startActivity(i);
												} else if (gas.getImagename().get(v.getId())
														.equalsIgnoreCase("Quiz")) {
													Intent i = new Intent(
															"com.vellanex.gradetenbiology.newQuiz");
													context.startActivity(i);
												} else if (gas.getImagename().get(v.getId())
														.equalsIgnoreCase("Tutorial")) {
													Global.type = "tutorial";
													Intent i = new Intent(
															"com.vellanex.gradetenbiology.tutorialActivity");
													context.startActivity(i);
												} else if (gas.getImagename().get(v.getId())
														.equalsIgnoreCase("FlashCard")) {
													Intent i = new Intent(
															"com.vellanex.gradetenbiology.flashcard");
													context.startActivity(i);
												}
											} else {
												if (gas.getImagename().get(v.getId())
														.equalsIgnoreCase("Video")) {
													Intent i = new Intent(
															"com.vellanex.gradetenbiology.videoViewActivity_slab");
													context.startActivity(i);
												} else if (gas.getImagename().get(v.getId())
														.equalsIgnoreCase("Quiz")) {
													Intent i = new Intent(
															"com.vellanex.gradetenbiology.newQuiz_slab");
													context.startActivity(i);
												} else if (gas.getImagename().get(v.getId())
														.equalsIgnoreCase("Tutorial")) {
													Global.type = "tutorial";
													Intent i = new Intent(
															"com.vellanex.gradetenbiology.tutorialActivity_slab");
													context.startActivity(i);
												} else if (gas.getImagename().get(v.getId())
														.equalsIgnoreCase("FlashCard")) {
													Intent i = new Intent(
															"com.vellanex.gradetenbiology.flashcard_slab");
													context.startActivity(i);
												}

											}

											HalfCircleOuterActivity.activity
													.finish();
										} else {
											// Same purchase launch as in the lower-module branch,
											// also with request code 1.
											if (Global.market
													.equalsIgnoreCase("kindle")) {
												((Activity) context)
														.startActivityForResult(
																new Intent(
																		context,
																		InAppActivity.class),
																1);
											} else {
												((Activity) context)
														.startActivityForResult(
																new Intent(
																		"com.vellanex.gradetenbiology.MasterInAppClass"),
																1);
											}
										}

									}
								}
							} else {
								// Scheme used when appobj has one entry or none: the module id is
								// never consulted here.
								if (sharedPreferences.getBoolean("GuestLogin",
										false)) {
									// Guests here get content only for sub-circle id 1, narrower
									// than the below-3 rule for signed-in users; ids 0, 2 and
									// above show the sign-in prompt.
									if (gas.getClickSubInnerCircleTagId() == 1) {
										if (gas.isTablet()) {

											if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
												Intent i = new Intent(
														"com.vellanex.gradetenbiology.videoViewActivity");
												context.startActivity(i);
											} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {
												Intent i = new Intent(
														"com.vellanex.gradetenbiology.newQuiz");
												context.startActivity(i);
											} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
												Global.type = "tutorial";
												Intent i = new Intent(
														"com.vellanex.gradetenbiology.tutorialActivity");
												context.startActivity(i);
											} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {
												Intent i = new Intent(
														"com.vellanex.gradetenbiology.flashcard");
												context.startActivity(i);
											}

										} else {
											if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
												Intent i = new Intent(
														"com.vellanex.gradetenbiology.videoViewActivity_slab");
												context.startActivity(i);
											} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {
												Intent i = new Intent(
														"com.vellanex.gradetenbiology.newQuiz_slab");
												context.startActivity(i);
											} else if (gas.getImagename().get(v.getId())
													.equalsIgnoreCase("Tutorial")) {
												Global.type = "tutorial";
												Intent i = new Intent(
														"com.vellanex.gradetenbiology.tutorialActivity_slab");
												context.startActivity(i);
											} else if (gas.getImagename().get(v.getId())
													.equalsIgnoreCase("FlashCard")) {
												Intent i = new Intent(
														"com.vellanex.gradetenbiology.flashcard_slab");
												context.startActivity(i);
											}

										}

										HalfCircleOuterActivity.activity
												.finish();
									} else {
										// Same prompt, Sign In writes and Cancel behaviour as in
										// the multi-entry branch.
										loginDialog = new AlertDialog.Builder(
												context)
												.setMessage(
														"You need to login for further access!")
												.setCancelable(false)
												.setPositiveButton(
														"Sign In",
														new DialogInterface.OnClickListener() {
															public void onClick(
																	DialogInterface dialog,
																	int id) {
																editor.putBoolean(
																		"GuestLogin",
																		false);
																editor.putString(
																		"user_key",
																		"");
																editor.putBoolean(
																		"GooglePlusLogin",
																		false);
																editor.commit();

																gas.setStatemanage(1);
																Global.flag = 1;
																if (gas.isTablet()) {
																	Intent googleintent = new Intent(
																			"com.vellanex.gradetenbiology.createAccountAndSignInActivity");
																	context.startActivity(googleintent);
																} else {
																	Intent googleintent = new Intent(
																			"com.vellanex.gradetenbiology.createAccountAndSignInActivity_slab");
																	context.startActivity(googleintent);
																}
																HalfCircleOuterActivity.activity
																		.finish();
															}
														})
												.setNegativeButton(
														"Cancel",
														new DialogInterface.OnClickListener() {
															public void onClick(
																	DialogInterface dialog,
																	int which) {
																loginDialog
																		.cancel();
															}
														}).show();
									}
								} else {
									// Signed-in users: ids below 3 open directly; from 3 upward
									// the Inapp flag, then Global.mainsubject, then the purchase
									// screen are tried in that order.
									if (gas.getClickSubInnerCircleTagId() < 3) {
										if (gas.isTablet()) {
											if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
												Intent i = new Intent(
														"com.vellanex.gradetenbiology.videoViewActivity");
												context.startActivity(i);
											} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {
												Intent i = new Intent(
														"com.vellanex.gradetenbiology.newQuiz");
												context.startActivity(i);
											} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
												Global.type = "tutorial";
												Intent i = new Intent(
														"com.vellanex.gradetenbiology.tutorialActivity");
												context.startActivity(i);
											} else if (gas.getImagename().get(v.getId())
													.equalsIgnoreCase("FlashCard")) {
												Intent i = new Intent(
														"com.vellanex.gradetenbiology.flashcard");
												context.startActivity(i);
											}

										} else {
											if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
												Intent i = new Intent(
														"com.vellanex.gradetenbiology.videoViewActivity_slab");
												context.startActivity(i);
											} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {
												Intent i = new Intent(
														"com.vellanex.gradetenbiology.newQuiz_slab");
												context.startActivity(i);
											} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
												Global.type = "tutorial";
												Intent i = new Intent(
														"com.vellanex.gradetenbiology.tutorialActivity_slab");
												context.startActivity(i);
											} else if (gas.getImagename().get(v.getId())
													.equalsIgnoreCase("FlashCard")) {
												Intent i = new Intent(
														"com.vellanex.gradetenbiology.flashcard_slab");
												context.startActivity(i);
											}
										}
										HalfCircleOuterActivity.activity
												.finish();
									} else {
										// The Inapp key for the current subject takes precedence
										// over Global.mainsubject; either one opens content.
										if (sharedPreferences.getBoolean("Inapp"
												+ gas.getSubjectkey(), false)) {
											if (gas.isTablet()) {
												if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
													Intent i = new Intent(
															"com.vellanex.gradetenbiology.videoViewActivity");
													context.startActivity(i);
												} else if (gas.getImagename().get(v.getId())
														.equalsIgnoreCase("Quiz")) {
													Intent i = new Intent(
															"com.vellanex.gradetenbiology.newQuiz");
													context.startActivity(i);
												} else if (gas.getImagename().get(v.getId())
														.equalsIgnoreCase("Tutorial")) {
													Global.type = "tutorial";
													Intent i = new Intent(
															"com.vellanex.gradetenbiology.tutorialActivity");
													context.startActivity(i);
												} else if (gas.getImagename().get(v.getId())
														.equalsIgnoreCase("FlashCard")) {
													Intent i = new Intent(
															"com.vellanex.gradetenbiology.flashcard");
													context.startActivity(i);
												}

											} else {
												if (gas.getImagename().get(v.getId())
														.equalsIgnoreCase("Video")) {
													Intent i = new Intent(
															"com.vellanex.gradetenbiology.videoViewActivity_slab");
													context.startActivity(i);
												} else if (gas.getImagename().get(v.getId())
														.equalsIgnoreCase("Quiz")) {
													Intent i = new Intent(
															"com.vellanex.gradetenbiology.newQuiz_slab");
													context.startActivity(i);
												} else if (gas.getImagename().get(v.getId())
														.equalsIgnoreCase("Tutorial")) {
													Global.type = "tutorial";
													Intent i = new Intent(
															"com.vellanex.gradetenbiology.tutorialActivity_slab");
													context.startActivity(i);
												} else if (gas.getImagename().get(v.getId())
														.equalsIgnoreCase("FlashCard")) {
													Intent i = new Intent(
															"com.vellanex.gradetenbiology.flashcard_slab");
													context.startActivity(i);
												}

											}

											HalfCircleOuterActivity.activity
													.finish();
										} else if (Global.mainsubject) {

											if (gas.isTablet()) {
												if (gas.getImagename().get(v.getId())
														.equalsIgnoreCase("Video")) {
													Intent i = new Intent(
															"com.vellanex.gradetenbiology.videoViewActivity");
													context.startActivity(i);
												} else if (gas.getImagename().get(v.getId())
														.equalsIgnoreCase("Quiz")) {
													Intent i = new Intent(
															"com.vellanex.gradetenbiology.newQuiz");
													context.startActivity(i);
												} else if (gas.getImagename().get(v.getId())
														.equalsIgnoreCase("Tutorial")) {
													Global.type = "tutorial";
													Intent i = new Intent(
															"com.vellanex.gradetenbiology.tutorialActivity");
													context.startActivity(i);
												} else if (gas.getImagename().get(v.getId())
														.equalsIgnoreCase("FlashCard")) {
													Intent i = new Intent(
															"com.vellanex.gradetenbiology.flashcard");
													context.startActivity(i);
												}
											} else {
												if (gas.getImagename().get(v.getId())
														.equalsIgnoreCase("Video")) {
													Intent i = new Intent(
															"com.vellanex.gradetenbiology.videoViewActivity_slab");
													context.startActivity(i);
												} else if (gas.getImagename().get(v.getId())
														.equalsIgnoreCase("Quiz")) {
													Intent i = new Intent(
															"com.vellanex.gradetenbiology.newQuiz_slab");
													context.startActivity(i);
												} else if (gas.getImagename().get(v.getId())
														.equalsIgnoreCase("Tutorial")) {
													Global.type = "tutorial";
													Intent i = new Intent(
															"com.vellanex.gradetenbiology.tutorialActivity_slab");
													context.startActivity(i);
												} else if (gas.getImagename().get(v.getId())
														.equalsIgnoreCase("FlashCard")) {
													Intent i = new Intent(
															"com.vellanex.gradetenbiology.flashcard_slab");
													context.startActivity(i);
												}

											}
											HalfCircleOuterActivity.activity
													.finish();
										} else {
											// Purchase launch with request code 1; the outer
											// activity stays open so the result can come back to
											// it.
											if (Global.market
													.equalsIgnoreCase("kindle")) {
												((Activity) context)
														.startActivityForResult(
																new Intent(
																		context,
																		InAppActivity.class),
																1);
											} else {
												((Activity) context)
														.startActivityForResult(
																new Intent(
																		"com.vellanex.gradetenbiology.MasterInAppClass"),
																1);
											}
										}
									}
								}
							}
						} else {
							// Reached only in server-side mode when the status equals the
							// not-connected text; the rest of the tap is skipped, though the Inapp
							// copy at the top has already been committed.
							Toast.makeText(context,
									context.getString(R.string.network_error),
									Toast.LENGTH_LONG).show();
						}
					}

					else {
						// Non-server-side mode: the tag id is stored as in the online path, and no
						// guest, module or unlock test applies.
						gas.setClickInnerCircleTagId(v.getId() + 1);
						Log.d("id", "id" + v.getId());

							// Same device split and four-way name match as the gated routes,
							// reading the same gas.getImagename() entry.
							if (gas.isTablet()) {
								if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
									Intent i = new Intent(
											"com.vellanex.gradetenbiology.videoViewActivity");
									context.startActivity(i);
								} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {
									Intent i = new Intent(
											"com.vellanex.gradetenbiology.newQuiz");
									context.startActivity(i);
								} else if (gas.getImagename().get(v.getId())
										.equalsIgnoreCase("Tutorial")) {
									Global.type = "tutorial";
									Intent i = new Intent(
											"com.vellanex.gradetenbiology.tutorialActivity");
									context.startActivity(i);
								} else if (gas.getImagename().get(v.getId())
										.equalsIgnoreCase("FlashCard")) {
									Intent i = new Intent(
											"com.vellanex.gradetenbiology.flashcard");
									context.startActivity(i);
								}

							} else {
								if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
									Intent i = new Intent(
											"com.vellanex.gradetenbiology.videoViewActivity_slab");
									context.startActivity(i);
								} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {
									Intent i = new Intent(
											"com.vellanex.gradetenbiology.newQuiz_slab");
									context.startActivity(i);
								} else if (gas.getImagename().get(v.getId())
										.equalsIgnoreCase("Tutorial")) {
									Global.type = "tutorial";
									Intent i = new Intent(
											"com.vellanex.gradetenbiology.tutorialActivity_slab");
									context.startActivity(i);
								} else if (gas.getImagename().get(v.getId())
										.equalsIgnoreCase("FlashCard")) {
									Intent i = new Intent(
											"com.vellanex.gradetenbiology.flashcard_slab");
									context.startActivity(i);
								}

							}

							// The outer activity is finished here, as on every route that opens
							// content.
							HalfCircleOuterActivity.activity
									.finish();

					}
				}
			});
		} else {
			// Recycled row: the holder from its tag is reused and no new click listener is
			// attached; the listener set at inflation reads the id that is bound below.
			holder = (GridData) row.getTag();
		}

		// The click handler reads this id back as the index into gas.getImagename() and stores
		// it plus one as the inner circle tag id, so the id has to match the row's position in
		// that list. It is set on every bind, because a recycled row may come back for another
		// position.
		row.setId(position);

		// Read by position with no bounds check; this relies on data being the same list the
		// superclass counts.
		GridBean item = data.get(position);

		// Only a green flag of exactly 1 shows the tick; 0 or any other value hides it.
		if(item.getGreenflag()==1)
		{
			holder.green_tick_image.setVisibility(View.VISIBLE);
		}
		else
		{
			// INVISIBLE rather than GONE keeps the tick's space, so rows with and without a tick
			// share one layout; the visibility is set on every bind because a recycled row may
			// still carry the previous item's state.
			holder.green_tick_image.setVisibility(View.INVISIBLE);	
			
		}

		
		// Image and caption are written on every bind, so a recycled row never keeps the previous
		// item's content.
		holder.imageItem.setImageBitmap(item.getImage());
		holder.txtTitle.setText(item.getImageText());
		// Logs each caption as it is bound.
		Log.d("111111111", "" + item.getImageText());
		return row;

	}

	/**
	 * View holder kept in the row tag; being a static nested class, it holds no reference to the
	 * adapter.
	 */
	static class GridData {
		ImageView imageItem;
		ImageView green_tick_image;
		TextView txtTitle;
		
	}

}
