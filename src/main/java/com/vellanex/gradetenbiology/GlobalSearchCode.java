/*
 * Shows a search box over the app's searchable entries, filters them by title as the user types,
 * and routes a tapped entry to the matching screen. Both entry points take a fresh copy of
 * Global.GlobalSearchList into the static searchList and bind it to a GlobalSearchAdapter; a
 * TextWatcher refills that list on each change. The click handlers read Global.searchflag to pick
 * how an entry's "&"-separated id is parsed into shared state on GlobalApplicationClass and
 * Global. They then either start an activity directly or pass through jumpToTaskLevel, which
 * checks the network and picks the screen from the entry's image type.
 */
package com.vellanex.gradetenbiology;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.securepreferences.SecurePreferences;

import java.util.List;

public class GlobalSearchCode {

	LinearLayout globalsearch_listview_ll_parent;
	EditText editTextGS;
	ListView GlobalSearch_listView;
	/**
	 * Static, so it is shared by every instance; the adapter is built over this same list, so a
	 * click position always indexes the currently filtered entries.
	 */
	public static List<SearchBean> searchList;
	private Dialog dialog;

	private Context context ;
	private SharedPreferences sharedPreferences;
	private SharedPreferences sp;

	Activity ac;
	SharedPreferences.Editor editor;

	private String userKey;
	GlobalApplicationClass gas;
	/**
	 * The context must be an Activity whose application object is a GlobalApplicationClass,
	 * otherwise one of the casts throws ClassCastException.
	 */
	public GlobalSearchCode(Context context) {
		this.context = context;
		gas = (GlobalApplicationClass)context.getApplicationContext();
		// The preferences are stored in a file named from the package; editor below is bound to
		// this same store, so its commits are what later getBoolean calls read.
		sharedPreferences = new SecurePreferences(context, "sharedPreferences_" + context.getPackageName());
		userKey = sharedPreferences.getString("user_key", "");
		editor = sharedPreferences.edit();
		// Held so handlers can finish the calling screen after starting the next one.
		ac = (Activity)context;
	}
	/**
	 * Builds a full-screen, title-less dialog holding its own search field and result list, then
	 * wires up click routing and live filtering.
	 */
	public void showGlobalSearchDialog (){
		dialog = new Dialog(context);
		// Back dismisses the dialog and returns true so the key is consumed and does not also
		// reach the activity.
		dialog.setOnKeyListener(new Dialog.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface arg0, int keyCode,
								 KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					Log.e("On dismiss", "On dismiss");
					dialog.dismiss();
					return true;
				}
				return false;
			}
		});

		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.globalsearch_layout);
		editTextGS = (EditText) dialog.findViewById(R.id.editTextGS);
		GlobalSearch_listView = (ListView) dialog.findViewById(R.id.globalsearch_listView);
		// Only the back key or a navigating tap closes the dialog, not a touch outside it.
		dialog.setCanceledOnTouchOutside(false);

		// A transparent window background plus MATCH_PARENT sizing lets the layout's own drawing
		// fill the whole screen.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

		dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

		// The filter clears searchList and refills it from Global.GlobalSearchList, so the two
		// must be separate list objects or the refill would loop over an emptied list.
		searchList = (List<SearchBean>) Global.GlobalSearchList.clone();

		Global.dataAdapter = new GlobalSearchAdapter(context,R.layout.globalsearch, searchList);
		GlobalSearch_listView.setAdapter (Global.dataAdapter );
		GlobalSearch_listView.setOnItemClickListener(new  AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> listView, View item, final int position, long arg) 
			{

				// Flag 3 treats entries as modules, topics or tasks; flag 2 only handles module
				// entries and flag 1 handles channel or module entries; any other value makes a
				// tap do nothing.
				if(Global.searchflag == 3)
				{
					// Once InappDoneornot is set, the current subject is marked purchased before
					// any gate below reads "Inapp"+subject key, so those gates then pass.
					if(sharedPreferences.getBoolean("InappDoneornot", false))
					{
						editor.putBoolean("Inapp"+gas.getSubjectkey(), true);
						editor.commit();
					}
					// With more than one app object the id carries a leading module number;
					// otherwise the module is fixed at 0 and every id part shifts one place left.
					if(Global.winobj.appobj.size()> 1)
					{
						// This check must come before the plain halfCircleOuterActivity one,
						// because that name is a substring of this one and would otherwise catch
						// these entries too.
						if(searchList.get(position).getTargetIntent().contains("halfCircleOuterActivityfirst"))
						{
							String id1 = searchList.get(position).getId();
							Log.i("", "id halfCircleOuterActivity"+id1);
							// The id is a single number here, for example "3" sets the module tag
							// to 2.
							gas.setTagIdModule(Integer.parseInt(id1)-1);
							if(gas.isTablet())
							{
								context.startActivity(new Intent("com.vellanex.gradetenbiology." + "halfCircleOuterActivityfirst" ));
							}
							else
							{
								context.startActivity(new Intent("com.vellanex.gradetenbiology."  + "halfCircleOuterActivityfirst"+"_slab" ));
							}
							ac.finish();
						}
						else if(searchList.get(position).getTargetIntent().contains("halfCircleOuterActivity"))
						{
							// The id holds module and topic, for example "2&4" sets module tag 1
							// and sub inner circle tag 4.
							String[] id = searchList.get(position).getId().split("&");
							Log.i("", "id halfCircleInnerActivity"+id[0]);
							gas.setTagIdModule(Integer.parseInt(id[0])-1);
							gas.setClickSubInnerCircleTagId(Integer.parseInt(id[1]));
							if(gas.isTablet())
							{
								context.startActivity(new Intent("com.vellanex.gradetenbiology." + "halfCircleOuterActivity" ));
							}
							else
							{
								context.startActivity(new Intent("com.vellanex.gradetenbiology."  + "halfCircleOuterActivity"+"_slab" ));
							}
							ac.finish();
						}
						else
						{
							// Task ids need five parts, the first four numeric, for example
							// "2&1&3&4&page" sets module 1, sub inner 1, inner 3, task 4 and view
							// name "page"; fewer parts or a non-number throws from this handler.
							String[] id = searchList.get(position).getId().split("&");
							Log.i("", "id else123 "+id[2]);
							gas.setTagIdModule(Integer.parseInt(id[0])-1);
							gas.setClickSubInnerCircleTagId(Integer.parseInt(id[1]));
							gas.setClickInnerCircleTagId(Integer.parseInt(id[2]));
							gas.setTaskid(Integer.parseInt(id[3]));
							gas.setHtmlviewname(id[4]);
							Global.searchclick = true;
							// Guests may open tasks only in module 0 with a sub inner tag below 3;
							// anything else shows the sign-in message.
							if(sharedPreferences.getBoolean("GuestLogin", false))
							{
								if(gas.getTagIdModule() == 0 && gas.getClickSubInnerCircleTagId() < 3 )
								{
									jumpToTaskLevel(position);
								}
								else
								{
									Toast.makeText(context, ""+context.getString(R.string.sign_in_text), Toast.LENGTH_SHORT).show();
								}

							}
							else
							{
								// Signed-in users pass if this subject is marked purchased;
								// otherwise only module 0 or 1 with sub inner tag 0 to 2 is open,
								// unless Global.mainsubject is set.
								if(sharedPreferences.getBoolean("Inapp"+gas.getSubjectkey(), false))
								{
									jumpToTaskLevel(position);

								}
								else
								{
									// For example id "3&1&..." gives module 2, which fails this
									// test and falls to the mainsubject check or the purchase
									// message.
									if(gas.getTagIdModule() < 2 && gas.getClickSubInnerCircleTagId() < 3 )
									{
										jumpToTaskLevel(position);
									}
									else
									{
										if(Global.mainsubject==true)
										{
											jumpToTaskLevel(position);
										}
										else
										{
											Toast.makeText(context, ""+context.getString(R.string.purchase_in_text), Toast.LENGTH_SHORT).show();
										}
									}
								}

							}
						}
					}
					else
					{
						// Single-app entries keep module 0 and carry the sub inner tag directly,
						// so id "2" sets sub inner tag 2 with no subtraction.
						if(searchList.get(position).getTargetIntent().contains("halfCircleOuterActivity"))
						{
							String id1 = searchList.get(position).getId();
							Log.i("", "id halfCircleOuterActivity"+id1);
							gas.setTagIdModule(0);
							gas.setClickSubInnerCircleTagId(Integer.parseInt(id1));
							if(gas.isTablet())
							{
								context.startActivity(new Intent("com.vellanex.gradetenbiology." + "halfCircleOuterActivity" ));
							}
							else
							{
								context.startActivity(new Intent("com.vellanex.gradetenbiology."  + "halfCircleOuterActivity"+"_slab" ));
							}
							ac.finish();
						}
						else
						{
					
							// Four parts here, for example "1&3&4&page" sets sub inner 1, inner 3,
							// task 4 and view name "page".
							String[] id = searchList.get(position).getId().split("&");
							Log.i("", "id else "+id[0]);
							gas.setTagIdModule(0);
							gas.setClickSubInnerCircleTagId(Integer.parseInt(id[0]));
							gas.setClickInnerCircleTagId(Integer.parseInt(id[1]));
							gas.setTaskid(Integer.parseInt(id[2]));
							gas.setHtmlviewname(id[3]);
							Global.searchclick = true;
							if(sharedPreferences.getBoolean("GuestLogin", false))
							{
								// In this layout guests get only sub inner tag 1, unlike the
								// multi-app rule above.
								if(gas.getClickSubInnerCircleTagId() == 1)
								{
									jumpToTaskLevel(position);
								}
								else
								{
									Toast.makeText(context, ""+context.getString(R.string.sign_in_text), Toast.LENGTH_SHORT).show();
								}

							}
							else
							{

								if(sharedPreferences.getBoolean("Inapp"+gas.getSubjectkey(), false))
								{
									jumpToTaskLevel(position);
								}
								else
								{
									if(gas.getTagIdModule() < 2 && gas.getClickSubInnerCircleTagId() < 3 )
									{
										jumpToTaskLevel(position);
									}
									else
									{
										if(Global.mainsubject==true)
										{
											jumpToTaskLevel(position);
										}
										else
										{
											Toast.makeText(context, ""+context.getString(R.string.purchase_in_text), Toast.LENGTH_SHORT).show();
										}
									}
								}
							}
						}
					}
				}
				else if(Global.searchflag == 2)
				{
					// Set before routing so the module list is marked for refresh whether or not
					// the entry matches.
					Global.refreshmoule=true;
					if(searchList.get(position).getTargetIntent().contains("module"))
					{
				
						String id = searchList.get(position).getId();
						Global.appid = Integer.parseInt(id);
						// The subject key comes from rootarray at Global.rootid, its channel at
						// Global.channelid and the subject at the parsed appid, so all three
						// indexes must already be in range.
						gas.setSubjectkey(((SubjectBean) Global.rootarray.get(Global.rootid).getRootchannelBeans().get(Global.channelid).getSubjectlist().get(Global.appid)).getSubjectkey());
						// Runs after setSubjectkey, so the purchased mark is stored under the
						// newly chosen subject.
						if(sharedPreferences.getBoolean("InappDoneornot", false))
						{
							editor.putBoolean("Inapp"+gas.getSubjectkey(), true);
							editor.commit();
						}
						// The MakeApp instance is not kept; constructing it is the whole action.
						new MakeApp(context);
					}
				}
				else if(Global.searchflag == 1)
				{

					Global.refreshmoule=true;
					// Channel entries carry one number, for example "2" sets Global.channelid 2
					// before the channel screen opens.
					if(searchList.get(position).getTargetIntent().contains("goSalesTrainActivity"))
					{
						String id = searchList.get(position).getId();
						Log.i("", "id halfCircleOuterActivity"+id);
						Global.channelid = Integer.parseInt(id);
						if(gas.isTablet())
						{
							context.startActivity(new Intent("com.vellanex.gradetenbiology." + "goSalesTrainActivity" ));
						}
						else
						{
							context.startActivity(new Intent("com.vellanex.gradetenbiology."  + "goSalesTrainActivity"+"_slab" ));
						}
						ac.finish();
					}
					else if(searchList.get(position).getTargetIntent().contains("module"))
					{
						// Module entries carry channel then app, for example "2&5" sets channelid
						// 2 and appid 5, both used in the subject lookup on the next lines.
						String[] id = searchList.get(position).getId().split("&");
						Log.i("", "id halfCircleInnerActivity"+id[0]);
						Global.channelid = Integer.parseInt(id[0]);
						Global.appid = Integer.parseInt(id[1]);
						gas.setSubjectkey(((SubjectBean) Global.rootarray.get(Global.rootid).getRootchannelBeans().get(Global.channelid).getSubjectlist().get(Global.appid)).getSubjectkey());
						if(sharedPreferences.getBoolean("InappDoneornot", false))
						{
							editor.putBoolean("Inapp"+gas.getSubjectkey(), true);
							editor.commit();
						}
						new MakeApp(context);
					}

				}
				// A tap that opened another screen finished the activity, so its dialog closes too.
				if(ac.isFinishing())
				{
					dialog.dismiss();
				}
			}
		} );
		dialog.show();
		// Filtering runs on every text change inside a catch-all, so an exception only skips that
		// refresh and leaves the previous results shown.
		editTextGS.addTextChangedListener(new TextWatcher(){
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				try {

					Log.i("Size of before.before aaa ", "before "+s.toString().length()+" "+count);

					Log.i("Size of Global.GlobalSearchList ", Global.GlobalSearchList.size()+" "+searchList.size());

					try {
						// Clearing the list in place keeps searchList the same object the click
						// handler reads.
						searchList.removeAll(searchList);
					} catch (Exception e) {
						e.printStackTrace();
					}

					Log.i("Size of before.before ", "before .. "+s.toString());

					String query = s.toString().toLowerCase();
					// Matching is a case-insensitive substring test on titles, so "Cell" matches
					// "Plant Cells", and an empty query matches every entry, restoring the full
					// list.
					for ( int i=0; i<Global.GlobalSearchList.size(); i++ ){

						if (Global.GlobalSearchList.get(i).getTitle().toLowerCase().contains(query)){

							searchList.add( Global.GlobalSearchList.get(i));
						}
					}
					// A new adapter is set on each change, so clicks always see positions from the
					// freshly filtered list.
					Global.dataAdapter = new GlobalSearchAdapter(context,R.layout.globalsearch, searchList);

					GlobalSearch_listView.setAdapter (Global.dataAdapter );

					Global.dataAdapter .notifyDataSetChanged();

				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void beforeTextChanged(
					CharSequence s, int start, int count, int after) {


			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

	}



	/**
	 * Same search behaviour without a dialog: the caller supplies its own field, list and the
	 * container whose visibility follows the typed text.
	 */
	public void showGlobalSearchDialog (EditText editTextGS,ListView GlobalSearch_listView,LinearLayout globalsearch_listview_ll_parent){

		this.editTextGS = editTextGS;
		this.GlobalSearch_listView = GlobalSearch_listView;
		this.globalsearch_listview_ll_parent = globalsearch_listview_ll_parent;

		// A separate copy is needed here for the same reason as in the dialog version.
		searchList = (List<SearchBean>) Global.GlobalSearchList.clone();

		Global.dataAdapter = new GlobalSearchAdapter(context,R.layout.globalsearch, searchList);

		GlobalSearch_listView.setAdapter(Global.dataAdapter );
		// Mirrors the dialog handler, except flag 2 requires a network connection first and
		// nothing is dismissed after navigating.
		GlobalSearch_listView.setOnItemClickListener(new  AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> listView, View item, final int position, long arg) 
			{

				if(Global.searchflag == 3)
				{
					if(sharedPreferences.getBoolean("InappDoneornot", false))
					{
						editor.putBoolean("Inapp"+gas.getSubjectkey(), true);
						editor.commit();
					}
					if(Global.winobj.appobj.size()> 1)
					{
						if(searchList.get(position).getTargetIntent().contains("halfCircleOuterActivityfirst"))
						{
							String id1 = searchList.get(position).getId();
							Log.i("", "id halfCircleOuterActivity"+id1);
							gas.setTagIdModule(Integer.parseInt(id1)-1);
							if(gas.isTablet())
							{
								context.startActivity(new Intent("com.vellanex.gradetenbiology." + "halfCircleOuterActivityfirst" ));
							}
							else
							{
								context.startActivity(new Intent("com.vellanex.gradetenbiology."  + "halfCircleOuterActivityfirst"+"_slab" ));
							}
							ac.finish();
						}
						else if(searchList.get(position).getTargetIntent().contains("halfCircleOuterActivity"))
						{
							String[] id = searchList.get(position).getId().split("&");
							Log.i("", "id halfCircleInnerActivity"+id[0]);
							gas.setTagIdModule(Integer.parseInt(id[0])-1);
							gas.setClickSubInnerCircleTagId(Integer.parseInt(id[1]));
							if(gas.isTablet())
							{
								context.startActivity(new Intent("com.vellanex.gradetenbiology." + "halfCircleOuterActivity" ));
							}
							else
							{
								context.startActivity(new Intent("com.vellanex.gradetenbiology."  + "halfCircleOuterActivity"+"_slab" ));
							}
							ac.finish();
						}
						else
						{
							String[] id = searchList.get(position).getId().split("&");
							Log.i("", "id else "+id[0]);
							gas.setTagIdModule(Integer.parseInt(id[0])-1);
							gas.setClickSubInnerCircleTagId(Integer.parseInt(id[1]));
							gas.setClickInnerCircleTagId(Integer.parseInt(id[2]));
							gas.setTaskid(Integer.parseInt(id[3]));
							gas.setHtmlviewname(id[4]);
							Global.searchclick = true;
							if(sharedPreferences.getBoolean("GuestLogin", false))
							{
								if(gas.getTagIdModule() == 0 && gas.getClickSubInnerCircleTagId() < 3 )
								{
									jumpToTaskLevel(position);
								}
								else
								{
									Toast.makeText(context, ""+context.getString(R.string.sign_in_text), Toast.LENGTH_SHORT).show();
								}

							}
							else
							{
								if(sharedPreferences.getBoolean("Inapp"+gas.getSubjectkey(), false))
								{
									jumpToTaskLevel(position);

								}
								else
								{
									if(gas.getTagIdModule() < 2 && gas.getClickSubInnerCircleTagId() < 3 )
									{
										jumpToTaskLevel(position);
									}
									else
									{
										if(Global.mainsubject==true)
										{
											jumpToTaskLevel(position);
										}
										else
										{
											Toast.makeText(context, ""+context.getString(R.string.purchase_in_text), Toast.LENGTH_SHORT).show();
										}
									}
								}

							}
						}
					}
					else
					{
						if(searchList.get(position).getTargetIntent().contains("halfCircleOuterActivity"))
						{
							String id1 = searchList.get(position).getId();
							Log.i("", "id halfCircleOuterActivity"+id1);
							gas.setTagIdModule(0);
							gas.setClickSubInnerCircleTagId(Integer.parseInt(id1));
							if(gas.isTablet())
							{
								context.startActivity(new Intent("com.vellanex.gradetenbiology." + "halfCircleOuterActivity" ));
							}
							else
							{
								context.startActivity(new Intent("com.vellanex.gradetenbiology."  + "halfCircleOuterActivity"+"_slab" ));
							}
							ac.finish();
						}
						else
						{

							String[] id = searchList.get(position).getId().split("&");
							Log.i("", "id else "+id[0]);
							gas.setTagIdModule(0);
							gas.setClickSubInnerCircleTagId(Integer.parseInt(id[0]));
							gas.setClickInnerCircleTagId(Integer.parseInt(id[1]));
							gas.setTaskid(Integer.parseInt(id[2]));
							gas.setHtmlviewname(id[3]);
							Global.searchclick = true;
							if(sharedPreferences.getBoolean("GuestLogin", false))
							{
								if(gas.getClickSubInnerCircleTagId() == 1)
								{
									jumpToTaskLevel(position);
								}
								else
								{
									Toast.makeText(context, ""+context.getString(R.string.sign_in_text), Toast.LENGTH_SHORT).show();
								}

							}
							else
							{

								if(sharedPreferences.getBoolean("Inapp"+gas.getSubjectkey(), false))
								{
									jumpToTaskLevel(position);
								}
								else
								{
									if(gas.getTagIdModule() < 2 && gas.getClickSubInnerCircleTagId() < 3 )
									{
										jumpToTaskLevel(position);
									}
									else
									{
										if(Global.mainsubject==true)
										{
											jumpToTaskLevel(position);
										}
										else
										{
											Toast.makeText(context, ""+context.getString(R.string.purchase_in_text), Toast.LENGTH_SHORT).show();
										}
									}
								}
							}
						}
					}
				}
				else if(Global.searchflag == 2)
				{
					// The status is read back from gas rather than from this call's return value,
					// so the call has to run before the comparison.
					NetworkStatus ns=new  NetworkStatus();
					ns.getConnectivityStatusString(context);
					// Any status text other than this exact phrase, compared ignoring case, counts
					// as connected.
					if(!gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet"))
					{
						Global.refreshmoule=true;
						if(searchList.get(position).getTargetIntent().contains("module"))
						{

							String id = searchList.get(position).getId();
							Global.appid = Integer.parseInt(id);
							gas.setSubjectkey(((SubjectBean) Global.rootarray.get(Global.rootid).getRootchannelBeans().get(Global.channelid).getSubjectlist().get(Global.appid)).getSubjectkey());
							if(sharedPreferences.getBoolean("InappDoneornot", false))
							{
								editor.putBoolean("Inapp"+gas.getSubjectkey(), true);
								editor.commit();
							}
							new MakeApp(context);
						}
					}
					else
					{
						Toast.makeText(context, ""+context.getString(R.string.network_error), Toast.LENGTH_LONG).show();
					}
				}
				else if(Global.searchflag == 1)
				{

					Global.refreshmoule=true;
					if(searchList.get(position).getTargetIntent().contains("goSalesTrainActivity"))
					{
						String id = searchList.get(position).getId();
						Log.i("", "id halfCircleOuterActivity"+id);
						Global.channelid = Integer.parseInt(id);
						if(gas.isTablet())
						{
							context.startActivity(new Intent("com.vellanex.gradetenbiology." + "goSalesTrainActivity" ));
						}
						else
						{
							context.startActivity(new Intent("com.vellanex.gradetenbiology."  + "goSalesTrainActivity"+"_slab" ));
						}
						ac.finish();
					}
					else if(searchList.get(position).getTargetIntent().contains("module"))
					{
						String[] id = searchList.get(position).getId().split("&");
						Log.i("", "id halfCircleInnerActivity"+id[0]);
						Global.channelid = Integer.parseInt(id[0]);
						Global.appid = Integer.parseInt(id[1]);
						gas.setSubjectkey(((SubjectBean) Global.rootarray.get(Global.rootid).getRootchannelBeans().get(Global.channelid).getSubjectlist().get(Global.appid)).getSubjectkey());
						if(sharedPreferences.getBoolean("InappDoneornot", false))
						{
							editor.putBoolean("Inapp"+gas.getSubjectkey(), true);
							editor.commit();
						}
						new MakeApp(context);

					}

				}
			}
		} );
		// Besides filtering, this watcher shows or hides the results container and updates the
		// shared search flags.
		editTextGS.addTextChangedListener(new TextWatcher(){
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				try {
					Log.i("Size of before.before bbb ", "before "+s.toString().length()+" "+count);
					// Non-empty text shows the results; from the NewQuiz screen it also sets
					// flagForStopHandler and marks the search as showing.
					if(s.toString().length()>0)
					{
						if(gas.getClassNameComeFrom().equalsIgnoreCase("NewQuiz"))
						{
							Global.flagForStopHandler = 1;
							Global.isGlobalSearchShowing = true;
						}
						else if(gas.getClassNameComeFrom().equalsIgnoreCase("VideoViewActivity"))
						{
							// no extra handling for the video screen
						}
						globalsearch_listview_ll_parent.setVisibility(View.VISIBLE);
					}
					else
					{
						// Clearing the text hides the results and, from NewQuiz, sets
						// flagForStopHandlerLB and marks the search as not showing.
						if(gas.getClassNameComeFrom().equalsIgnoreCase("NewQuiz"))
						{
							Global.flagForStopHandlerLB = 1;
							Global.isGlobalSearchShowing = false;
						}
						else if(gas.getClassNameComeFrom().equalsIgnoreCase("VideoViewActivity"))
						{
							// no extra handling for the video screen
						}
						globalsearch_listview_ll_parent.setVisibility(View.GONE);	
					}
					Log.i("Size of Global.GlobalSearchList ", Global.GlobalSearchList.size()+" "+searchList.size());

					try {
						searchList.removeAll(searchList);
					} catch (Exception e) {
						e.printStackTrace();
					}

					Log.i("Size of before.before ", "before .. "+s.toString());

					String query = s.toString().toLowerCase();
					for ( int i=0; i<Global.GlobalSearchList.size(); i++ ){

						if (Global.GlobalSearchList.get(i).getTitle().toLowerCase().contains(query)){

							searchList.add( Global.GlobalSearchList.get(i));
						}
					}
					Log.i("", "searchList.size : "+searchList.size());
					// A query with no matches resets the NewQuiz flags the same way as empty text,
					// though the container stays visible.
					if(searchList.size()==0)
					{
						if(gas.getClassNameComeFrom().equalsIgnoreCase("NewQuiz"))
						{
							Global.flagForStopHandlerLB = 1;
							Global.isGlobalSearchShowing = false;
						}
						else if(gas.getClassNameComeFrom().equalsIgnoreCase("VideoViewActivity"))
						{
							// no extra handling for the video screen
						}
					}						
					// Rebinding after the flag updates keeps the list and searchList in step for
					// the click handler.
					Global.dataAdapter = new GlobalSearchAdapter(context,R.layout.globalsearch, searchList);
					GlobalSearch_listView.setAdapter (Global.dataAdapter );
					Global.dataAdapter .notifyDataSetChanged();

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			@Override
			public void afterTextChanged(Editable s) {
			}
		});

	}
	/**
	 * Opens the screen for an entry already parsed into gas by the caller; pos must index the
	 * current searchList.
	 */
	public void jumpToTaskLevel(int pos)
	{
		NetworkStatus ns=new  NetworkStatus();
		// Without a connection only the network message is shown and the current screen stays
		// open.
		ns.getConnectivityStatusString(context);
		if(!gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet"))
		{
			// The entry's image field picks the screen, compared ignoring case; values other than
			// video, quiz, tutorial or flashcard do nothing.
			if(searchList.get(pos).getImage().equalsIgnoreCase("video"))
			{ 
				// Each action is the package prefix plus a screen name, with "_slab" appended when
				// isTablet() returns false.
				if(gas.isTablet())
				{
					context.startActivity(new Intent("com.vellanex.gradetenbiology." + "videoViewActivity" ));
				}
				else
				{
					context.startActivity(new Intent("com.vellanex.gradetenbiology."  + "videoViewActivity"+"_slab" ));
				}
				// Finishing the activity is what lets the dialog version's isFinishing check close
				// the dialog afterwards.
				ac.finish();
			}
			else if(searchList.get(pos).getImage().equalsIgnoreCase("quiz"))
			{
				if(gas.isTablet())
				{
					context.startActivity(new Intent("com.vellanex.gradetenbiology." + "newQuiz" ));
				}
				else
				{
					context.startActivity(new Intent("com.vellanex.gradetenbiology."  + "newQuiz"+"_slab" ));
				}
				// Same pattern for quizzes: start the screen, then finish the caller.
				ac.finish();
			}
			else if(searchList.get(pos).getImage().equalsIgnoreCase("tutorial"))
			{
				if(gas.isTablet())
				{
					context.startActivity(new Intent("com.vellanex.gradetenbiology." + "tutorialActivity" ));
				}
				else
				{
					context.startActivity(new Intent("com.vellanex.gradetenbiology."  + "tutorialActivity"+"_slab" ));
				}
				// Tutorial entries follow the same start-then-finish order.
				ac.finish();
			}
			else if(searchList.get(pos).getImage().equalsIgnoreCase("flashcard"))
			{
				if(gas.isTablet())
				{
					context.startActivity(new Intent("com.vellanex.gradetenbiology." + "flashcard" ));
				}
				else
				{
					context.startActivity(new Intent("com.vellanex.gradetenbiology."  + "flashcard"+"_slab" ));
				}
				// Flashcard entries follow the same start-then-finish order.
				ac.finish();
			}
		}
		else
		{
			Toast.makeText(context, ""+context.getString(R.string.network_error), Toast.LENGTH_LONG).show();

		}   
	}
}
