/*
 * Builds the shared search list, Global.GlobalSearchList, from content trees held in Global, in
 * one of three shapes: modules with their chapters and each chapter's videos, quizzes, tutorials
 * and flashcards; the channels and subjects under Global.rootid; or the subjects of
 * Global.channelid. Each builder writes its own value into Global.searchflag (3, 1 or 2) and then
 * adds entries only if the list is still empty. Every entry gets a title, an image or a type
 * marker, an id string whose parts are joined by "&", and a target intent action picked by
 * gas.isTablet(). The constructor opens the package-named SecurePreferences and reads the user key
 * that the module builder needs for its chapter counts. Nothing here clears the list, so a caller
 * that switches to another builder must empty it first, or the old entries stay while searchflag
 * changes.
 */
package com.vellanex.gradetenbiology;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.securepreferences.SecurePreferences;

/**
 * Holds the application object, the preferences and the user key that the builders read. All
 * results go into static Global fields, not into this instance.
 */
public class GlobalSearchData {
	/**
	 * Application object cast from the context; it supplies the module count, the subject key and
	 * the tablet check used to pick each target action.
	 */
	private GlobalApplicationClass gas;
	Context mContext;
	private SharedPreferences sharedPreferences;
	SharedPreferences.Editor editor;
	private String userKey;

	/**
	 * The context's application context must be a GlobalApplicationClass, or the cast below throws
	 * ClassCastException.
	 */
	public GlobalSearchData(Context ctx) {
		mContext=ctx;
		gas=(GlobalApplicationClass) mContext.getApplicationContext();
		// The preference file name is built from the package name. The totalsubmodule counts read
		// by the module builder must have been written to this same file.
		sharedPreferences=new SecurePreferences(mContext, "sharedPreferences_" + mContext.getPackageName());

		// create editor for modification in sharedpreference

		editor = sharedPreferences.edit();


		// get user key from shared preference
		userKey = sharedPreferences.getString("user_key", "");
	
	}

	public void getDataForGlobalSearch() {
	// Any exception, such as an index past the end of appobj or a chapter list, or a null video
	// field, stops the build and is logged. The list keeps whatever entries were added before the
	// failure, and because it is then non-empty, later calls will not rebuild it.
	try {
			
			// Logs the module count that bounds the loops below.
			Log.d("SearchListTotalModule()",
					"SearchListTotalModule()" + gas.getTotalModule());
			// Set before the emptiness check, so the flag changes even when the list already holds
			// entries and is not rebuilt.
			Global.searchflag=3;
			
			
			
			// The guard makes the build happen once. A second call returns without adding
			// duplicates, as long as the list was not emptied in between.
			if (Global.GlobalSearchList.size() <= 0) {
				
				Log.d("inar SearchListTotalModule()",
						"inar SearchListTotalModule()" + gas.getTotalModule());

				
				// With more than one app object, each one is a module with its own chapters.
				// Otherwise the single object's chapters are listed as the top-level entries in
				// the else branch.
				if(Global.winobj.appobj.size()>1)
				{
					// id runs from 1 to getTotalModule() and indexes appobj at id-1. With a total
					// of 3 it reads appobj 0, 1 and 2, so the count must not exceed appobj's size.
					for(int id=1;id<=gas.getTotalModule();id++)
					{
						SearchBean st=new SearchBean();
						st.setTitle(Global.winobj.appobj.get(id-1).getApptitle());
						 st.setImage( Global.winobj.appobj.get(id-1).getAppimagename());
						 // A module entry's id is just its 1-based number, for example "2".
						 st.setId(String.valueOf(id));
						 if (gas.isTablet()) {
							 st.setTargetIntent("com.vellanex.gradetenbiology.halfCircleOuterActivityfirst");

						} else {
							st.setTargetIntent("com.vellanex.gradetenbiology.halfCircleOuterActivityfirst_slab");

						}
							Global.GlobalSearchList.add(st);
							Log.d("submodulelength", "submodulelength"+sharedPreferences.getInt("totalsubmodule_" + Global.appid + "_" + id + "_" + userKey + "_", 0));
						// The chapter count comes from a key built from the subject key, the
						// module number and the user key, for example "totalsubmodule_" +
						// subjectKey + "_2_" + userKey + "_" for module 2. If the key is missing
						// the count is 1, so the first chapter is still listed.
						for(int i=1;i<=sharedPreferences.getInt("totalsubmodule_" + gas.getSubjectkey() + "_" + id + "_" + userKey + "_", 1);i++)
						{
							SearchBean st1=new SearchBean();
							st1.setTitle(Global.winobj.appobj.get(id-1).getChepterlist().get(i-1).getSubtitle());
							st1.setImage(Global.winobj.appobj.get(id-1).getChepterlist().get(i-1).getSubimageview());
							// A chapter id is module and chapter joined by "&", both 1-based.
							// Chapter 3 of module 2 gives "2&3".
							st1.setId(String.valueOf(id)+"&"+String.valueOf(i));
							 if (gas.isTablet()) {
							 st1.setTargetIntent("com.vellanex.gradetenbiology.halfCircleOuterActivity");

						} else {
							st1.setTargetIntent("com.vellanex.gradetenbiology.halfCircleOuterActivity_slab");

						}
							Global.GlobalSearchList.add(st1);

							
						
							// Video entries are added only when the chapter's video flag is set.
							// Each one reuses the chapter subtitle as its title, and "video" in
							// the image field marks its type.
							if(Global.winobj.appobj.get(id-1).getChepterlist().get(i-1).isVideobool())
							{
								int videosiz=Global.winobj.appobj.get(id-1).getChepterlist().get(i-1).getVideolist().size();
								 for(int l=0;l<videosiz;l++)
								 {
									 int j=Global.winobj.appobj.get(id-1).getChepterlist().get(i-1).getVideolist().get(l).getOrderno();
									 int taskid=Global.winobj.appobj.get(id-1).getChepterlist().get(i-1).getVideolist().get(l).getTaskid();
									 String htmlname="";
										// Checks the streaming, hd, sd, mobile and http sources in
										// that order and takes the first one that contains "hd".
										// If none does, it falls back to the sd source.
										if(Global.winobj.appobj.get(id-1).getChepterlist().get(i-1).getVideolist().get(l).getStreamingvideo().contains("hd")) {
											htmlname =Global.winobj.appobj.get(id-1).getChepterlist().get(i-1).getVideolist().get(l).getStreamingvideo();

										}else if(Global.winobj.appobj.get(id-1).getChepterlist().get(i-1).getVideolist().get(l).getHdvideo().contains("hd")){
										htmlname=Global.winobj.appobj.get(id-1).getChepterlist().get(i-1).getVideolist().get(l).getHdvideo();

										}else if(Global.winobj.appobj.get(id-1).getChepterlist().get(i-1).getVideolist().get(l).getSdvideo().contains("hd"))
										{
											htmlname=Global.winobj.appobj.get(id-1).getChepterlist().get(i-1).getVideolist().get(l).getSdvideo();

										}
										else if(Global.winobj.appobj.get(id-1).getChepterlist().get(i-1).getVideolist().get(l).getMobilevideo().contains("hd"))
										{
											htmlname=Global.winobj.appobj.get(id-1).getChepterlist().get(i-1).getVideolist().get(l).getMobilevideo();

										}
										else if(Global.winobj.appobj.get(id-1).getChepterlist().get(i-1).getVideolist().get(l).getHttpvideo().contains("hd"))
										{
											htmlname=Global.winobj.appobj.get(id-1).getChepterlist().get(i-1).getVideolist().get(l).getHttpvideo();

										}
										else
										{
											htmlname=Global.winobj.appobj.get(id-1).getChepterlist().get(i-1).getVideolist().get(l).getSdvideo();

										}
									 SearchBean st2=new SearchBean();
										st2.setTitle( Global.winobj.appobj.get(id-1).getChepterlist().get(i-1).getSubtitle());
										st2.setImage("video");
									 if (gas.isTablet()) {
										 st2.setTargetIntent("com.vellanex.gradetenbiology.videoViewActivity");
									} else {
										st2.setTargetIntent("com.vellanex.gradetenbiology.videoViewActivity_slab");
									}
									// A video id has five parts: module, chapter, order number,
									// task id and the chosen source name. Module 2, chapter 3,
									// order 1, task 40 gives "2&3&1&40&" followed by the name.
									st2.setId(String.valueOf(id)+"&"+String.valueOf(i)+"&"+String.valueOf(j)+"&"+String.valueOf(taskid)+"&"+htmlname);
									Global.GlobalSearchList.add(st2);
								 }
								 }
							
							// Quiz entries follow the same pattern as videos, with the quiz's html
							// view as the fifth id part and "quiz" as the type marker.
							if(Global.winobj.appobj.get(id-1).getChepterlist().get(i-1).isQuizbool())
							{
								int quizsiz=Global.winobj.appobj.get(id-1).getChepterlist().get(i-1).getQuizlist().size();
								for(int l=0;l<quizsiz;l++)
								{
									int j=Global.winobj.appobj.get(id-1).getChepterlist().get(i-1).getQuizlist().get(l).getOrderno();
									int taskid=Global.winobj.appobj.get(id-1).getChepterlist().get(i-1).getQuizlist().get(l).getTaksid();
									String htmlview=Global.winobj.appobj.get(id-1).getChepterlist().get(i-1).getQuizlist().get(l).getQuizhtmlview();
									SearchBean st2=new SearchBean();
									st2.setTitle( Global.winobj.appobj.get(id-1).getChepterlist().get(i-1).getSubtitle());
									st2.setImage("quiz");
									 if (gas.isTablet()) {
										 st2.setTargetIntent("com.vellanex.gradetenbiology.newQuiz");
									} else {
										st2.setTargetIntent("com.vellanex.gradetenbiology.newQuiz_slab");
									}
									st2.setId(String.valueOf(id)+"&"+String.valueOf(i)+"&"+String.valueOf(j)+"&"+String.valueOf(taskid)+"&"+htmlview);
									Global.GlobalSearchList.add(st2);
								}
								
							}
								// Tutorial entries use the tutorial html view as the last id part
								// and "tutorial" as the marker.
								if(Global.winobj.appobj.get(id-1).getChepterlist().get(i-1).isTutorialbool())
								{
									int tutoralsiz=Global.winobj.appobj.get(id-1).getChepterlist().get(i-1).getTutoriallist().size();
									for(int l=0;l<tutoralsiz;l++)
									{
										int j=Global.winobj.appobj.get(id-1).getChepterlist().get(i-1).getTutoriallist().get(l).getOrderno();
										int taskid=Global.winobj.appobj.get(id-1).getChepterlist().get(i-1).getTutoriallist().get(l).getTaksid();
										String htmlview=Global.winobj.appobj.get(id-1).getChepterlist().get(i-1).getTutoriallist().get(l).getTutorialhtmlview();
										SearchBean st2=new SearchBean();
										st2.setTitle( Global.winobj.appobj.get(id-1).getChepterlist().get(i-1).getSubtitle());
										st2.setImage("tutorial");
										 if (gas.isTablet()) {
											 st2.setTargetIntent("com.vellanex.gradetenbiology.tutorialActivity");
										} else {
											st2.setTargetIntent("com.vellanex.gradetenbiology.tutorialActivity_slab");
										}
										st2.setId(String.valueOf(id)+"&"+String.valueOf(i)+"&"+String.valueOf(j)+"&"+String.valueOf(taskid)+"&"+htmlview);
										Global.GlobalSearchList.add(st2);
									}
								
								}
								// Flashcard entries use the flashcard html view as the last id
								// part and "flashcard" as the marker.
								if(Global.winobj.appobj.get(id-1).getChepterlist().get(i-1).isCardbool())
								{
									int flashcardsiz=Global.winobj.appobj.get(id-1).getChepterlist().get(i-1).getFlashcardlist().size();
									for(int l=0;l<flashcardsiz;l++)
									{
										int j=Global.winobj.appobj.get(id-1).getChepterlist().get(i-1).getFlashcardlist().get(l).getOrderno();
										int taskid=Global.winobj.appobj.get(id-1).getChepterlist().get(i-1).getFlashcardlist().get(l).getTaksid();
										String htmlview=Global.winobj.appobj.get(id-1).getChepterlist().get(i-1).getFlashcardlist().get(l).getFlashcardhtmlview();
										SearchBean st2=new SearchBean();
										st2.setTitle( Global.winobj.appobj.get(id-1).getChepterlist().get(i-1).getSubtitle());
									st2.setImage("flashcard");
									 if (gas.isTablet()) {
										 st2.setTargetIntent("com.vellanex.gradetenbiology.flashcard");
											
									} else {
										st2.setTargetIntent("com.vellanex.gradetenbiology.flashcard_slab");
										
									}
									st2.setId(String.valueOf(id)+"&"+String.valueOf(i)+"&"+String.valueOf(j)+"&"+String.valueOf(taskid)+"&"+htmlview);
									Global.GlobalSearchList.add(st2);
									}
									
								}
						}
						
					
						
				}
					
				}
				else
				{for(int id=1;id<=gas.getTotalModule();id++)
				{
					
					// In this branch id is a chapter number within appobj 0, and getTotalModule()
					// is used as the chapter count. With a count of 4 it reads chapters 0 to 3,
					// which must exist.
					SearchBean st=new SearchBean();
					st.setTitle(Global.winobj.appobj.get(0).getChepterlist().get(id-1).getSubtitle());
					 st.setImage( Global.winobj.appobj.get(0).getChepterlist().get(id-1).getSubimageview());
					 // The id is only the 1-based chapter number. The target is the chapter
					 // activity because this branch has no module level above it.
					 st.setId(String.valueOf(id));
					 if (gas.isTablet()) {
						 st.setTargetIntent("com.vellanex.gradetenbiology.halfCircleOuterActivity");

					} else {
						st.setTargetIntent("com.vellanex.gradetenbiology.halfCircleOuterActivity_slab");

					}
						Global.GlobalSearchList.add(st);
						Log.d("submodulelength", "submodulelength"+sharedPreferences.getInt("totalsubmodule_" + Global.appid + "_" + id + "_" + userKey + "_", 0));
						

						// Videos are chosen with the same "hd" source order and sd fallback as in
						// the multi-module branch.
						if(Global.winobj.appobj.get(0).getChepterlist().get(id-1).isVideobool())
						{
							int videosiz=Global.winobj.appobj.get(0).getChepterlist().get(id-1).getVideolist().size();
							 for(int l=0;l<videosiz;l++)
							 {
								 int j=Global.winobj.appobj.get(0).getChepterlist().get(id-1).getVideolist().get(l).getOrderno();
								 int taskid=Global.winobj.appobj.get(0).getChepterlist().get(id-1).getVideolist().get(l).getTaskid();
								 String htmlname="";
									if(Global.winobj.appobj.get(0).getChepterlist().get(id-1).getVideolist().get(l).getStreamingvideo().contains("hd")) {
										htmlname =Global.winobj.appobj.get(0).getChepterlist().get(id-1).getVideolist().get(l).getStreamingvideo();

									}else if(Global.winobj.appobj.get(0).getChepterlist().get(id-1).getVideolist().get(l).getHdvideo().contains("hd")){
									htmlname=Global.winobj.appobj.get(0).getChepterlist().get(id-1).getVideolist().get(l).getHdvideo();

									}else if(Global.winobj.appobj.get(0).getChepterlist().get(id-1).getVideolist().get(l).getSdvideo().contains("hd"))
									{
										htmlname=Global.winobj.appobj.get(0).getChepterlist().get(id-1).getVideolist().get(l).getSdvideo();

									}
									else if(Global.winobj.appobj.get(0).getChepterlist().get(id-1).getVideolist().get(l).getMobilevideo().contains("hd"))
									{
										htmlname=Global.winobj.appobj.get(0).getChepterlist().get(id-1).getVideolist().get(l).getMobilevideo();

									}
									else if(Global.winobj.appobj.get(0).getChepterlist().get(id-1).getVideolist().get(l).getHttpvideo().contains("hd"))
									{
										htmlname=Global.winobj.appobj.get(0).getChepterlist().get(id-1).getVideolist().get(l).getHttpvideo();

									}
									else
									{
										htmlname=Global.winobj.appobj.get(0).getChepterlist().get(id-1).getVideolist().get(l).getSdvideo();

									}
								 SearchBean st2=new SearchBean();
									st2.setTitle( Global.winobj.appobj.get(0).getChepterlist().get(id-1).getSubtitle());
									st2.setImage("video");
								 if (gas.isTablet()) {
									 st2.setTargetIntent("com.vellanex.gradetenbiology.videoViewActivity");
								} else {
									st2.setTargetIntent("com.vellanex.gradetenbiology.videoViewActivity_slab");
								}
								// This id has four parts, with no chapter part: chapter number,
								// order number, task id and source name. Chapter 2, order 1, task
								// 40 gives "2&1&40&" followed by the name, one part fewer than the
								// multi-module form.
								st2.setId(String.valueOf(id)+"&"+String.valueOf(j)+"&"+String.valueOf(taskid)+"&"+htmlname);
								Global.GlobalSearchList.add(st2);
							 }
							 }
						
						// Quiz ids here also drop the chapter part: chapter, order, task and html
						// view.
						if(Global.winobj.appobj.get(0).getChepterlist().get(id-1).isQuizbool())
						{
							int quizsiz=Global.winobj.appobj.get(0).getChepterlist().get(id-1).getQuizlist().size();
							for(int l=0;l<quizsiz;l++)
							{
								int j=Global.winobj.appobj.get(0).getChepterlist().get(id-1).getQuizlist().get(l).getOrderno();
								int taskid=Global.winobj.appobj.get(0).getChepterlist().get(id-1).getQuizlist().get(l).getTaksid();
								String htmlview=Global.winobj.appobj.get(0).getChepterlist().get(id-1).getQuizlist().get(l).getQuizhtmlview();
								SearchBean st2=new SearchBean();
								st2.setTitle( Global.winobj.appobj.get(0).getChepterlist().get(id-1).getSubtitle());
								st2.setImage("quiz");
								 if (gas.isTablet()) {
									 st2.setTargetIntent("com.vellanex.gradetenbiology.newQuiz");
								} else {
									st2.setTargetIntent("com.vellanex.gradetenbiology.newQuiz_slab");
								}
								st2.setId(String.valueOf(id)+"&"+String.valueOf(j)+"&"+String.valueOf(taskid)+"&"+htmlview);
								Global.GlobalSearchList.add(st2);
							}
							
						}
							// Tutorial ids use the same four-part form.
							if(Global.winobj.appobj.get(0).getChepterlist().get(id-1).isTutorialbool())
							{
								int tutorialsiz=Global.winobj.appobj.get(0).getChepterlist().get(id-1).getTutoriallist().size();
								for(int l=0;l<tutorialsiz;l++)
								{
									int j=Global.winobj.appobj.get(0).getChepterlist().get(id-1).getTutoriallist().get(l).getOrderno();
									int taskid=Global.winobj.appobj.get(0).getChepterlist().get(id-1).getTutoriallist().get(l).getTaksid();
									String htmlview=Global.winobj.appobj.get(0).getChepterlist().get(id-1).getTutoriallist().get(l).getTutorialhtmlview();
									SearchBean st2=new SearchBean();
									st2.setTitle(Global.winobj.appobj.get(0).getChepterlist().get(id-1).getSubtitle());
									st2.setImage("tutorial");
									 if (gas.isTablet()) {
										 st2.setTargetIntent("com.vellanex.gradetenbiology.tutorialActivity");
									} else {
										st2.setTargetIntent("com.vellanex.gradetenbiology.tutorialActivity_slab");
									}
									st2.setId(String.valueOf(id)+"&"+String.valueOf(j)+"&"+String.valueOf(taskid)+"&"+htmlview);
									Global.GlobalSearchList.add(st2);
								}
							
							}
							// Flashcard ids use the same four-part form.
							if(Global.winobj.appobj.get(0).getChepterlist().get(id-1).isCardbool())
							{
								int flashcardsiz=Global.winobj.appobj.get(0).getChepterlist().get(id-1).getFlashcardlist().size();
								for(int l=0;l<flashcardsiz;l++)
								{
									int j=Global.winobj.appobj.get(0).getChepterlist().get(id-1).getFlashcardlist().get(l).getOrderno();
									int taskid=Global.winobj.appobj.get(0).getChepterlist().get(id-1).getFlashcardlist().get(l).getTaksid();
									String htmlview=Global.winobj.appobj.get(0).getChepterlist().get(id-1).getFlashcardlist().get(l).getFlashcardhtmlview();
									SearchBean st2=new SearchBean();
									st2.setTitle(Global.winobj.appobj.get(0).getChepterlist().get(id-1).getSubtitle());
								st2.setImage("flashcard");
								 if (gas.isTablet()) {
									 st2.setTargetIntent("com.vellanex.gradetenbiology.flashcard");
										
								} else {
									st2.setTargetIntent("com.vellanex.gradetenbiology.flashcard_slab");
									
								}
								st2.setId(String.valueOf(id)+"&"+String.valueOf(j)+"&"+String.valueOf(taskid)+"&"+htmlview);
								Global.GlobalSearchList.add(st2);
								}
								
							}
					
					}
				}
				// Ends the method after a build. When the guard is false, control reaches the same
				// end without adding anything.
				return;
			}
			
		
			

		} catch (Exception e) {
			// Logs the exception with its stack trace. The partial list is kept as described above
			// the try.
			Log.e("GlobalSearchData", "search list build stopped", e);
		}
	}

	
	
	/**
	 * Builds the channel-level search list under Global.rootid. Like the module builder, it runs
	 * only while the list is empty and logs any exception that stops it.
	 */
	void getDataForGlobalSearchchannel()
	{
		try {
			// Set before the emptiness check, so it changes even when entries from another builder
			// stay in the list.
			Global.searchflag=1;
			if(Global.GlobalSearchList.size()<=0 )
			{
				// Throws if Global.rootid is outside rootarray. The catch below then logs it, and
				// nothing is added.
				Log.d("channela size", "channelsize"+Global.rootarray.get(Global.rootid).getRootchannelBeans().size());

			// Channel indexes are 0-based, unlike the 1-based module numbers in the module
			// builder.
			for(int id=0;id<Global.rootarray.get(Global.rootid).getRootchannelBeans().size();id++)
			{
				SearchBean st=new SearchBean();
				st.setTitle(Global.rootarray.get(Global.rootid).getRootchannelBeans().get(id).getChannelTitle());
				 st.setImage(Global.rootarray.get(Global.rootid).getRootchannelBeans().get(id).getChannelimage());
				 // A channel's id is its 0-based index, so the first channel is "0".
				 st.setId(String.valueOf(id));
				 if (gas.isTablet()) {
					 st.setTargetIntent("com.vellanex.gradetenbiology.goSalesTrainActivity");
					
				} else {
					st.setTargetIntent("com.vellanex.gradetenbiology.goSalesTrainActivity_slab");
					
				}
					Global.GlobalSearchList.add(st);
					// Each channel's subjects follow straight after its own entry, which keeps
					// them grouped under their channel in list order.
					for(int j=0;j<Global.rootarray.get(Global.rootid).getRootchannelBeans().get(id).getSubjectlist().size();j++)
					{
						SearchBean st1=new SearchBean();
						st1.setTitle( Global.rootarray.get(Global.rootid).getRootchannelBeans().get(id).getSubjectlist().get(j).getSubjectname());
						st1.setImage(Global.rootarray.get(Global.rootid).getRootchannelBeans().get(id).getSubjectlist().get(j).getImagename());
					
						// Channel and subject indexes joined by "&", both 0-based. Channel 1,
						// subject 0 gives "1&0".
						st1.setId(String.valueOf(id)+"&"+String.valueOf(j));
						 if (gas.isTablet()) {
							 st1.setTargetIntent("com.vellanex.gradetenbiology.module");
								
						} else {
							st1.setTargetIntent("com.vellanex.gradetenbiology.module_slab");
							
						}
						Global.GlobalSearchList.add(st1);
					}
				
			
			
			}
			}
		} catch (Exception e) {
			Log.e("GlobalSearchData", "search list build stopped", e);
		}
	
	}
	
	
	/**
	 * Lists only the subjects of the channel at Global.channelid under Global.rootid, with flag 2,
	 * and again only while the list is empty; any exception is logged.
	 */
	void getDataForGlobalSearchSubject()
	{
		try {
			// Written before the guard, like the other builders' flags.
			Global.searchflag=2;
			
			if(Global.GlobalSearchList.size()<=0 )
			{
				
			
				// Both Global.rootid and Global.channelid must index existing entries. An
				// out-of-range value throws on the first access and is caught below.
				for(int j=0;j<Global.rootarray.get(Global.rootid).getRootchannelBeans().get(Global.channelid).getSubjectlist().size();j++)
				{
					SearchBean st1=new SearchBean();
					Log.d("loop", "loop"+Global.rootarray.get(Global.rootid).getRootchannelBeans().get(Global.channelid).getSubjectlist().get(j).getSubjectname());
					st1.setTitle( Global.rootarray.get(Global.rootid).getRootchannelBeans().get(Global.channelid).getSubjectlist().get(j).getSubjectname());
					st1.setImage(Global.rootarray.get(Global.rootid).getRootchannelBeans().get(Global.channelid).getSubjectlist().get(j).getImagename());
					
					// The id is only the subject index. The channel is implied by Global.channelid
					// at build time, so if channelid changes without the list being emptied, these
					// ids still refer to the old channel.
					st1.setId(String.valueOf(j));
					 if (gas.isTablet()) {
						 st1.setTargetIntent("com.vellanex.gradetenbiology.module");
							
					} else {
						st1.setTargetIntent("com.vellanex.gradetenbiology.module_slab");
						
					}
					Global.GlobalSearchList.add(st1);
				}
				
				// Logs the list size after the loop, which equals the channel's subject count only
				// if the list was empty when the guard passed.
				Log.d("list size", "list size"+Global.GlobalSearchList.size());
				}
			
		} catch (Exception e) {
			// Logs the failure; entries added before it stay in the list.
			Log.e("GlobalSearchData", "search list build stopped", e);
		}
	
	}
}
