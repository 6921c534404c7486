/*
 * Feeds a list of inflated MyView items into an AdapterView, each one an entry of the current
 * module's inner circle, and sends taps on them to video, quiz, tutorial, flashcard or standards
 * screens, a congratulation screen, or an in-app purchase screen. The constructor takes what it
 * needs from GlobalApplicationClass (device type, item labels, item image names) and opens two
 * preference stores: an encrypted one holding the user key and per-user progress flags, and a
 * plain "subscription" one. getView picks a layout by device and item count, attaches the click
 * handler, then labels the view, sets its position as its view id and gives it an icon from
 * getRoundedCornerBitmap with a green or grey ring, chosen from stored progress. The click handler
 * reads that id back as the index into the label and image-name lists, so the id set in getView
 * must stay in step with those lists.
 */
package com.vellanex.gradetenbiology;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.securepreferences.SecurePreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * Both listener interfaces are implemented with empty bodies; all navigation runs through the
 * per-view click listener built in getView.
 */
public class ScrollAdapter extends BaseAdapter implements
        AdapterView.OnItemSelectedListener, AdapterView.OnItemClickListener {

    /**
     * Static, so it holds the value from the most recently built adapter and is shared with the
     * static getRoundedCornerBitmap; until a constructor has run it is false, which selects the
     * 6-pixel ring.
     */
    private static boolean istablet;
    private static final String TAG = ScrollAdapter.class.getSimpleName();

    /**
     * Context used for inflating, resource lookups, toasts and every startActivity call made by
     * the click handler.
     */
    Context cont;
    /**
     * Application object cast from the context; device type, screen size, item count, current
     * module index and network status are all read from it on each call, not cached here.
     */
    private GlobalApplicationClass gas;
    /**
     * Only the tablet multi-item branch of getView writes its drawable id here; the other branches
     * use a local variable of the same name.
     */
    int imageId;
    int s = 1001;
    /**
     * Encrypted store opened in the constructor; every progress flag, module percentage and the
     * user key are read from it.
     */
    private SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;

    /**
     * Backing list; its size sets the row count, while the content of each row comes from the
     * lists held by gas.
     */
    private List<MyBean> scrollViews;
    SharedPreferences.Editor e;
    /**
     * Plain "subscription" store; the click handler reads the goslaes_subcription flag from it to
     * decide whether locked items may open.
     */
    private SharedPreferences sp;
    /**
     * Read once in the constructor and appended as the last segment of every progress key, so
     * flags and percentages are kept per user; a key stored after the adapter is built is not
     * picked up.
     */
    private String userKey;

    /** ArrayList for OuterHalfCircle */
    private ArrayList<String> TextArrayforOuterHalfCircleLocal;
    /** Image Name for OuterHalfCircle */
    private ArrayList<String> imagenamelocal;


    /**
     * The label and image-name lists are fetched from gas once here, so getView and the click
     * handler both index the lists gas returned at construction time.
     */
    public ScrollAdapter(List<MyBean> scrollViews, Context ctx) {
        super();

        // set the data
        this.scrollViews = scrollViews;
        this.cont = ctx;

        // Throws ClassCastException unless the application class is GlobalApplicationClass.
        gas = (GlobalApplicationClass) cont.getApplicationContext();
        // Writes the shared static flag, which also changes the ring width for every later
        // getRoundedCornerBitmap call.
        istablet = gas.isTablet();

        // Logs the item count from gas next to the backing list size; the two can differ, and only
        // positions below the gas count get content in getView.
        Log.e("Tag..", "gas.getInnerlengthOfTextArrayforOuterHalfCircle() scrollViews " + gas.getInnerlengthOfTextArrayforOuterHalfCircle() + " " + scrollViews.size());

        /** Get list from GlobalApplicationClass */
        TextArrayforOuterHalfCircleLocal = gas.getInnerTextArrayforOuterHalfCircle();
        imagenamelocal = gas.getImagename();

        /** Get user key */
        sharedPreferences = new SecurePreferences(cont, "sharedPreferences_" + cont.getPackageName());
        editor = sharedPreferences.edit();
        // The encrypted store's file name is derived from the package name, so the adapter reads
        // the same store as the rest of the app only if that name matches.
        userKey = sharedPreferences.getString("user_key", "");

        // Separate unencrypted store; only the subscription flag is read from it.
        sp = ctx.getSharedPreferences("subscription", cont.MODE_PRIVATE);
        e = sp.edit();
    }

    @Override
    public int getCount() {
        // The row count follows the backing list even though rows at or past the gas item count
        // are left unfilled by getView.
        return scrollViews.size();
    }

    @Override
    public MyBean getItem(int i) {
        // Returns the bean at that position; throws IndexOutOfBoundsException for a position
        // outside the list.
        return scrollViews.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the row id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new layout is inflated on every call, and the MyView child is taken from it by id.
        LayoutInflater inflater = (LayoutInflater) cont.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        MyView currentView;
        // Layout choice: tablets under 9 inches use the _smalltab layouts, larger tablets the
        // plain ones, phones the _slab ones; in each group more than three items or an unmatched
        // count uses the general layout (view id myv), exactly three uses myv3 and exactly two
        // myv2. Only phones have a one-item layout, customforone_slab, still looked up by myv2.
        // Example: a phone with one item gets customforone_slab; an 8-inch tablet with one item
        // falls to custom_smalltab.
        if (gas.isTablet()) {
            if (gas.getScreenInches() < 9) {
                if (gas.getInnerlengthOfTextArrayforOuterHalfCircle() > 3) {
                    currentView = (MyView) inflater.inflate(R.layout.custom_smalltab, viewGroup, false).findViewById(R.id.myv);

                } else if (gas.getInnerlengthOfTextArrayforOuterHalfCircle() == 3) {
                    currentView = (MyView) inflater.inflate(R.layout.customforthree_smalltab, viewGroup, false).findViewById(R.id.myv3);
                } else if (gas.getInnerlengthOfTextArrayforOuterHalfCircle() == 2) {
                    currentView = (MyView) inflater.inflate(R.layout.customfortwo_smalltab, viewGroup, false).findViewById(R.id.myv2);
                } else {
                    currentView = (MyView) inflater.inflate(R.layout.custom_smalltab, viewGroup, false).findViewById(R.id.myv);
                }
            } else {

                if (gas.getInnerlengthOfTextArrayforOuterHalfCircle() > 3) {
                    currentView = (MyView) inflater.inflate(R.layout.custom, viewGroup, false).findViewById(R.id.myv);
                } else if (gas.getInnerlengthOfTextArrayforOuterHalfCircle() == 3) {
                    currentView = (MyView) inflater.inflate(R.layout.customforthree, viewGroup, false).findViewById(R.id.myv3);
                } else if (gas.getInnerlengthOfTextArrayforOuterHalfCircle() == 2) {
                    currentView = (MyView) inflater.inflate(R.layout.customfortwo, viewGroup, false).findViewById(R.id.myv2);
                } else {
                    currentView = (MyView) inflater.inflate(R.layout.custom, viewGroup, false).findViewById(R.id.myv);
                }
            }
        } else {
            if (gas.getInnerlengthOfTextArrayforOuterHalfCircle() > 3) {
                currentView = (MyView) inflater.inflate(R.layout.custom_slab, viewGroup, false).findViewById(R.id.myv);
            } else if (gas.getInnerlengthOfTextArrayforOuterHalfCircle() == 3) {
                currentView = (MyView) inflater.inflate(R.layout.customforthree_slab, viewGroup, false).findViewById(R.id.myv3);
            } else if (gas.getInnerlengthOfTextArrayforOuterHalfCircle() == 2) {
                currentView = (MyView) inflater.inflate(R.layout.customfortwo_slab, viewGroup, false).findViewById(R.id.myv2);
            } else if (gas.getInnerlengthOfTextArrayforOuterHalfCircle() == 1) {
                currentView = (MyView) inflater.inflate(R.layout.customforone_slab, viewGroup, false).findViewById(R.id.myv2);
            } else {
                currentView = (MyView) inflater.inflate(R.layout.custom_slab, viewGroup, false).findViewById(R.id.myv);
            }
        }


        Log.e("devuser", "userKey "+userKey);
        // The listener reads v.getId(), which getView sets to the row position further down, as
        // the item index for all list lookups and key building.
        currentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The connectivity call's return value is ignored; the check just below reads the
                // status string held by gas after that call.
                NetworkStatus ns = new NetworkStatus();
                ns.getConnectivityStatusString(cont);
                // Anything other than the exact text "Not connected to Internet" (case ignored)
                // counts as online.
                if (!gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet")) {

                    // Stores the tapped item as a 1-based number, e.g. position 2 is stored as 3.
                    gas.setClickInnerCircleTagId(v.getId() + 1);



                    Log.e("gas.getTagIdModule() ", "currentView " + gas.getTagIdModule() + " " + v.getId() + " " + gas.getInnerlengthOfTextArrayforOuterHalfCircle() + " " + sharedPreferences.getBoolean("ModuleDone_" + (gas.getTagIdModule() + 1) + "_" + v.getId() + "_" + userKey, false) + "Per " + sharedPreferences.getFloat("modulePercentage_" + (gas.getTagIdModule() + 1) + "_" + userKey, 0f));

                    int currentTagId = 0;

                    if (gas.getTagIdModule() != 0) {
                        for (int x = 0; x <= gas.getTagIdModule(); x++) {
                            Log.e("", "Each module has : " + sharedPreferences.getInt("TextArrayforOuterHalfCircleLength_" + x, 0));

                            currentTagId += sharedPreferences.getInt("TextArrayforOuterHalfCircleLength_" + x, 0);
                        }
                        currentTagId += v.getId();
                        Log.e("", "currentTagId has : " + currentTagId);
                    } else {
                        Log.e("", "v.getId() : " + v.getId());
                    }

                    // Only item 0 of module 0 bypasses the subscription gate and goes to the
                    // item-type launch in the else branch at the bottom of this block; every other
                    // item or module goes through the goslaes_subcription check.
                    if (v.getId() == 0 && gas.getTagIdModule() == 0) {
                        if (v.getId() != 0) {
                            if (v.getId() == gas.getInnerlengthOfTextArrayforOuterHalfCircle() + 1) {
                                Log.e("", "if");
                                if (sharedPreferences.getFloat("modulePercentage_" + (gas.getTagIdModule() + 1) + "_" + userKey, 0f) >= 99) {
                                    if (gas.isTablet()) {
                                        cont.startActivity(new Intent("com.vellanex.gradetenbiology.congratulation"));
                                    } else {
                                        cont.startActivity(new Intent("com.vellanex.gradetenbiology.congratulation_slab"));
                                    }
                                    HalfCircleOuterActivity.activity.finish();
                                } else {
                                    Toast.makeText(cont, "Please complete all the levels", Toast.LENGTH_LONG).show();
                                }

                            } else {
                                Log.e("", "else ");
                                if (v.getId() == 1 && gas.getInnerlengthOfTextArrayforOuterHalfCircle() == 1) {
                                    if (sharedPreferences.getFloat("modulePercentage_" + (gas.getTagIdModule() + 1) + "_" + userKey, 0f) >= 99) {
                                        if (gas.isTablet()) {
                                            cont.startActivity(new Intent("com.vellanex.gradetenbiology.congratulation"));
                                        } else {
                                            cont.startActivity(new Intent("com.vellanex.gradetenbiology.congratulation_slab"));
                                        }
                                        HalfCircleOuterActivity.activity.finish();
                                    }
                                } else {

                                    if (gas.isTablet()) {

                                        if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
                                            cont.startActivity(new Intent("com.vellanex.gradetenbiology.videoViewActivity"));
                                        } else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Quiz")) {
                                            cont.startActivity(new Intent("com.vellanex.gradetenbiology.newQuiz"));
                                        } else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Tutorial")) {
                                            Global.type = "tutorial";
                                            cont.startActivity(new Intent("com.vellanex.gradetenbiology.tutorialActivity"));
                                        } else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("FlashCard")) {
                                            cont.startActivity(new Intent("com.vellanex.gradetenbiology.flashcard"));
                                        } else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("knowstatnder")) {
                                            Global.type = "knowstanderd";
                                            cont.startActivity(new Intent("com.vellanex.gradetenbiology.tutorialActivity"));
                                        }
                                    } else {
                                        if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
                                            cont.startActivity(new Intent("com.vellanex.gradetenbiology.videoViewActivity_slab"));
                                        } else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Quiz")) {
                                            cont.startActivity(new Intent("com.vellanex.gradetenbiology.newQuiz_slab"));
                                        } else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Tutorial")) {
                                            Global.type = "tutorial";

                                            cont.startActivity(new Intent("com.vellanex.gradetenbiology.tutorialActivity_slab"));
                                        } else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("FlashCard")) {
                                            cont.startActivity(new Intent("com.vellanex.gradetenbiology.flashcard_slab"));
                                        } else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("knowstatnder")) {
                                            Global.type = "knowstanderd";
                                            cont.startActivity(new Intent("com.vellanex.gradetenbiology.tutorialActivity_slab"));
                                        }
                                    }
                                    HalfCircleOuterActivity.activity.finish();
                                }

                            }
                        } else {


                            // Item-type launch: the image name "Video" is checked first, then the
                            // labels Quiz, Tutorial and FlashCard, then the image name
                            // knowstatnder, all case-insensitive. Tutorial and standards open the
                            // same activity and differ only by Global.type, which must be set
                            // before startActivity. Phones use the actions ending in _slab.
                            // v.getId() must be below both list sizes or get throws.
                            if (gas.isTablet()) {

                                if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
                                    cont.startActivity(new Intent("com.vellanex.gradetenbiology.videoViewActivity"));
                                } else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Quiz")) {
                                    cont.startActivity(new Intent("com.vellanex.gradetenbiology.newQuiz"));
                                } else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Tutorial")) {
                                    Global.type = "tutorial";
                                    cont.startActivity(new Intent("com.vellanex.gradetenbiology.tutorialActivity"));
                                } else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("FlashCard")) {
                                    cont.startActivity(new Intent("com.vellanex.gradetenbiology.flashcard"));
                                } else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("knowstatnder")) {
                                    Global.type = "knowstanderd";
                                    cont.startActivity(new Intent("com.vellanex.gradetenbiology.tutorialActivity"));
                                }
                            } else {
                                if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
                                    cont.startActivity(new Intent("com.vellanex.gradetenbiology.videoViewActivity_slab"));
                                } else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Quiz")) {
                                    cont.startActivity(new Intent("com.vellanex.gradetenbiology.newQuiz_slab"));
                                } else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Tutorial")) {
                                    Global.type = "tutorial";
                                    cont.startActivity(new Intent("com.vellanex.gradetenbiology.tutorialActivity_slab"));
                                } else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("FlashCard")) {
                                    cont.startActivity(new Intent("com.vellanex.gradetenbiology.flashcard_slab"));
                                } else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("knowstatnder")) {
                                    Global.type = "knowstanderd";
                                    cont.startActivity(new Intent("com.vellanex.gradetenbiology.tutorialActivity_slab"));
                                }
                            }
                            // Runs whether or not any type matched, so an item whose name fits
                            // none of the types closes the screen without opening anything.
                            HalfCircleOuterActivity.activity.finish();
                        }
                    } else {

                        sp.getString("status", "");
                        // The subscribed path repeats the item-0 launch and adds the
                        // congratulation checks; a missing flag reads as false and leads to the
                        // purchase screen.
                        if (sp.getBoolean("goslaes_subcription", false)) {

                            if (v.getId() != 0) {
                                // The item one past the last real item is the congratulation item,
                                // e.g. with 4 items it is id 5. It opens only when the stored
                                // percentage for module tag+1 is at least 99; with no stored
                                // percentage the default 0 gives the toast instead.
                                if (v.getId() == gas.getInnerlengthOfTextArrayforOuterHalfCircle() + 1) {

                                    Log.e("", "if");
                                    // Key example: with module tag 0 the key is
                                    // "modulePercentage_1_" followed by the user key.
                                    if (sharedPreferences.getFloat("modulePercentage_" + (gas.getTagIdModule() + 1) + "_" + userKey, 0f) >= 99) {
                                        if (gas.isTablet()) {
                                            cont.startActivity(new Intent("com.vellanex.gradetenbiology.congratulation"));
                                        } else {
                                            cont.startActivity(new Intent("com.vellanex.gradetenbiology.congratulation_slab"));
                                        }
                                        // The outer screen is closed only when the congratulation
                                        // screen was started; on the toast path it stays open.
                                        HalfCircleOuterActivity.activity.finish();
                                    } else {
                                        Toast.makeText(cont, "Please complete all the levels", Toast.LENGTH_LONG).show();
                                    }


                                } else {
                                    Log.e("", "else ");
                                    // With a single item, id 1 is also treated as the
                                    // congratulation item, under the same 99 percent threshold.
                                    if (v.getId() == 1 && gas.getInnerlengthOfTextArrayforOuterHalfCircle() == 1) {
                                        if (sharedPreferences.getFloat("modulePercentage_" + (gas.getTagIdModule() + 1) + "_" + userKey, 0f) >= 99) {
                                            Log.e("", "else 99");
                                            if (gas.isTablet()) {
                                                cont.startActivity(new Intent("com.vellanex.gradetenbiology.congratulation"));
                                            } else {
                                                cont.startActivity(new Intent("com.vellanex.gradetenbiology.congratulation_slab"));
                                            }
                                            HalfCircleOuterActivity.activity.finish();

                                        } else {

                                            Log.e("", "else else");
                                            Toast.makeText(cont, "Please complete all the levels", Toast.LENGTH_LONG).show();
                                        }

                                    } else {
                                        Log.e("", "else else else");
                                        // Same item-type launch order as the item-0 branch: Video
                                        // by image name, then Quiz, Tutorial, FlashCard by label,
                                        // then knowstatnder by image name.
                                        if (gas.isTablet()) {

                                            if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
                                                cont.startActivity(new Intent("com.vellanex.gradetenbiology.videoViewActivity"));
                                            } else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Quiz")) {
                                                cont.startActivity(new Intent("com.vellanex.gradetenbiology.newQuiz"));
                                            } else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Tutorial")) {
                                                Global.type = "tutorial";
                                                cont.startActivity(new Intent("com.vellanex.gradetenbiology.tutorialActivity"));
                                            } else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("FlashCard")) {
                                                cont.startActivity(new Intent("com.vellanex.gradetenbiology.flashcard"));
                                            } else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("knowstatnder")) {
                                                Global.type = "knowstanderd";
                                                cont.startActivity(new Intent("com.vellanex.gradetenbiology.tutorialActivity"));
                                            }
                                        } else {
                                            if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
                                                cont.startActivity(new Intent("com.vellanex.gradetenbiology.videoViewActivity_slab"));
                                            } else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Quiz")) {
                                                cont.startActivity(new Intent("com.vellanex.gradetenbiology.newQuiz_slab"));
                                            } else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Tutorial")) {
                                                Global.type = "tutorial";
                                                cont.startActivity(new Intent("com.vellanex.gradetenbiology.tutorialActivity_slab"));
                                            } else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("FlashCard")) {
                                                cont.startActivity(new Intent("com.vellanex.gradetenbiology.flashcard_slab"));
                                            } else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("knowstatnder")) {
                                                Global.type = "knowstanderd";
                                                cont.startActivity(new Intent("com.vellanex.gradetenbiology.tutorialActivity_slab"));
                                            }

                                        }
                                        // Closes the outer screen after the launch attempt,
                                        // matched or not.
                                        HalfCircleOuterActivity.activity.finish();
                                    }
                                }
                            } else {


                                // Item 0 of a module other than the first, for a subscribed user,
                                // opens by type with no congratulation check.
                                if (gas.isTablet()) {

                                    if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
                                        cont.startActivity(new Intent("com.vellanex.gradetenbiology.videoViewActivity"));
                                    } else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Quiz")) {
                                        cont.startActivity(new Intent("com.vellanex.gradetenbiology.newQuiz"));
                                    } else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Tutorial")) {
                                        Global.type = "tutorial";
                                        cont.startActivity(new Intent("com.vellanex.gradetenbiology.tutorialActivity"));
                                    } else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("FlashCard")) {
                                        cont.startActivity(new Intent("com.vellanex.gradetenbiology.flashcard"));
                                    } else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("knowstatnder")) {
                                        Global.type = "knowstanderd";
                                        cont.startActivity(new Intent("com.vellanex.gradetenbiology.tutorialActivity"));
                                    }
                                } else {
                                    if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
                                        cont.startActivity(new Intent("com.vellanex.gradetenbiology.videoViewActivity_slab"));
                                    } else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Quiz")) {
                                        cont.startActivity(new Intent("com.vellanex.gradetenbiology.newQuiz_slab"));
                                    } else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Tutorial")) {
                                        Global.type = "tutorial";
                                        cont.startActivity(new Intent("com.vellanex.gradetenbiology.tutorialActivity_slab"));
                                    } else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("FlashCard")) {
                                        cont.startActivity(new Intent("com.vellanex.gradetenbiology.flashcard_slab"));
                                    } else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("knowstatnder")) {
                                        Global.type = "knowstanderd";
                                        cont.startActivity(new Intent("com.vellanex.gradetenbiology.tutorialActivity_slab"));
                                    }
                                }

                                HalfCircleOuterActivity.activity.finish();

                            }
                        } else {
                            // Unsubscribed users get the purchase screen;
                            // "HalfCircleOuterActivity" is stored in gas as the origin before
                            // MasterInAppClass starts, and the outer screen is finished as well.
                            gas.setFromWhereSubscriptionCall("HalfCircleOuterActivity");
                            cont.startActivity(new Intent(cont, MasterInAppClass.class));
                            HalfCircleOuterActivity.activity.finish();
                        }
                    }
                } else {
                    // Offline taps only show the network error toast; no state in gas is changed
                    // and the screen stays open.
                    Toast.makeText(cont, cont.getString(R.string.network_error), Toast.LENGTH_LONG).show();
                }
            }
        });
        Log.e("Tag", i + " " + gas.getTagIdModule() + "  " + TextArrayforOuterHalfCircleLocal + " " + sharedPreferences.getBoolean("InnerCircleQuizDoneOrNot_" + (gas.getTagIdModule() + 1) + "_" + userKey,false));

        // Content step: only positions below the gas item count get a label, an id and an icon;
        // higher positions are returned as inflated, keeping the id from the layout.
        if (gas.isTablet()) {
            // Tablet with one item: the label is the strVideo string and the drawable is found by
            // the name pattern sub_task_<position+1>_<module tag+1>, e.g. position 0 in module tag
            // 0 gives sub_task_1_1.
            if (gas.getInnerlengthOfTextArrayforOuterHalfCircle() == 1) {
                if (i < gas.getInnerlengthOfTextArrayforOuterHalfCircle()) {
                    currentView.setText(cont.getResources().getString(R.string.strVideo));
                    // The position becomes the view id that the click handler later uses as its
                    // list index.
                    currentView.setId(i);

                    // getIdentifier returns 0 when no drawable has that name.
                    int imageId = cont.getResources().getIdentifier("sub_task_" + (i + 1) + "_" + (gas.getTagIdModule() + 1), "drawable", cont.getPackageName());
                    Bitmap icon = BitmapFactory.decodeResource(cont.getResources(), imageId);

                    // This branch builds its keys without Global.appid, e.g.
                    // "InnerCircleVideoDoneOrNot_1_1_" plus the user key for module tag 0 and
                    // position 0, and turns green only when both the video and the quiz flag are
                    // set.
                    if (sharedPreferences.getBoolean("InnerCircleVideoDoneOrNot_" + (gas.getTagIdModule() + 1) + "_" + (i + 1) + "_" + userKey, false)) {
                        if (sharedPreferences.getBoolean("InnerCircleQuizDoneOrNot_" + (gas.getTagIdModule() + 1) + "_" + (i + 1) + "_" + userKey, false)) {
                            icon = getRoundedCornerBitmap(icon, Color.parseColor("#008000"));
                        } else {
                            icon = getRoundedCornerBitmap(icon, Color.parseColor("#787374"));
                        }
                    } else {
                        icon = getRoundedCornerBitmap(icon, Color.parseColor("#787374"));
                    }
                    currentView.setBt(icon);
                }
            } else if (i < gas.getInnerlengthOfTextArrayforOuterHalfCircle()) {
                currentView.setText(TextArrayforOuterHalfCircleLocal.get(i));
                currentView.setId(i);

                // Drawable looked up by the name stored in the image-name list at this position.
                imageId = cont.getResources().getIdentifier(imagenamelocal.get(i), "drawable", cont.getPackageName());

                Bitmap icon = BitmapFactory.decodeResource(cont.getResources(), imageId);

                // Keys carry Global.appid, then module tag+1, then position+1, then the user key;
                // e.g. module tag 0 and position 2 give "InnerCircleVideoDoneOrNot_" +
                // Global.appid + "_1_3_" + user key. Any one of the five flags (video, quiz,
                // tutorial, standards, flashcard) turns the ring green; grey needs all five false.
                if (sharedPreferences.getBoolean("InnerCircleVideoDoneOrNot_" + Global.appid + "_" + (gas.getTagIdModule() + 1) + "_" + (i + 1)+"_"+ userKey, false)) {
                    icon = getRoundedCornerBitmap(icon, Color.parseColor("#008000"));
                } else if (sharedPreferences.getBoolean("InnerCircleQuizDoneOrNot_" + Global.appid + "_" + (gas.getTagIdModule() + 1) + "_" + (i + 1)+"_"+ userKey, false)) {
                    icon = getRoundedCornerBitmap(icon, Color.parseColor("#008000"));
                } else if (sharedPreferences.getBoolean("InnerCircleTutorialDoneOrNot_" + Global.appid + "_" + (gas.getTagIdModule() + 1) + "_" + (i + 1)+"_"+ userKey, false)) {

                    icon = getRoundedCornerBitmap(icon, Color.parseColor("#008000"));
                } else if (sharedPreferences.getBoolean("InnerCircleKnowtoStandardsDoneOrNot_" + Global.appid + "_" + (gas.getTagIdModule() + 1) + "_" + (i + 1)+"_"+ userKey, false)) {

                    icon = getRoundedCornerBitmap(icon, Color.parseColor("#008000"));
                } else if (sharedPreferences.getBoolean("InnerCircleFlashcardDoneOrNot_" + Global.appid + "_" + (gas.getTagIdModule() + 1) + "_" + (i + 1)+"_"+ userKey, false)) {

                    icon = getRoundedCornerBitmap(icon, Color.parseColor("#008000"));
                } else {
                    icon = getRoundedCornerBitmap(icon, Color.parseColor("#787374"));
                }


                currentView.setBt(icon);
            }
        } else {

            // Phone with one item: the label is strVideo as on tablets, but the drawable name
            // comes from the image-name list and the five-flag rule with Global.appid decides the
            // colour.
            if (gas.getInnerlengthOfTextArrayforOuterHalfCircle() == 1) {
                if (i < gas.getInnerlengthOfTextArrayforOuterHalfCircle()) {
                    currentView.setText(cont.getResources().getString(R.string.strVideo));
                    currentView.setId(i);

                    int imageId = cont.getResources().getIdentifier(imagenamelocal.get(i), "drawable", cont.getPackageName());


                    Bitmap icon = BitmapFactory.decodeResource(cont.getResources(), imageId);
                    // Same key layout and green-if-any-flag rule as the tablet multi-item branch.
                    if (sharedPreferences.getBoolean("InnerCircleVideoDoneOrNot_" + Global.appid + "_" + (gas.getTagIdModule() + 1) + "_" + (i + 1) + "_" + userKey, false)) {
                        icon = getRoundedCornerBitmap(icon, Color.parseColor("#008000"));
                    } else if (sharedPreferences.getBoolean("InnerCircleQuizDoneOrNot_" + Global.appid + "_" + (gas.getTagIdModule() + 1) + "_" + (i + 1) + "_" + userKey, false)) {
                        icon = getRoundedCornerBitmap(icon, Color.parseColor("#008000"));
                    } else if (sharedPreferences.getBoolean("InnerCircleTutorialDoneOrNot_" + Global.appid + "_" + (gas.getTagIdModule() + 1) + "_" + (i + 1) + "_" + userKey, false)) {

                        icon = getRoundedCornerBitmap(icon, Color.parseColor("#008000"));
                    } else if (sharedPreferences.getBoolean("InnerCircleKnowtoStandardsDoneOrNot_" + Global.appid + "_" + (gas.getTagIdModule() + 1) + "_" + (i + 1) + "_" + userKey, false)) {

                        icon = getRoundedCornerBitmap(icon, Color.parseColor("#008000"));
                    } else if (sharedPreferences.getBoolean("InnerCircleFlashcardDoneOrNot_" + Global.appid + "_" + (gas.getTagIdModule() + 1) + "_" + (i + 1) + "_" + userKey, false)) {

                        icon = getRoundedCornerBitmap(icon, Color.parseColor("#008000"));
                    } else {
                        icon = getRoundedCornerBitmap(icon, Color.parseColor("#787374"));
                    }


                    currentView.setBt(icon);
                }
            } else if (i < gas.getInnerlengthOfTextArrayforOuterHalfCircle()) {
                currentView.setText(TextArrayforOuterHalfCircleLocal.get(i));
                currentView.setId(i);
                int imageId = cont.getResources().getIdentifier(imagenamelocal.get(i), "drawable", cont.getPackageName());
                Bitmap icon = BitmapFactory.decodeResource(cont.getResources(), imageId);
                // Flags are checked in the order video, quiz, tutorial, standards, flashcard; the
                // first true one wins, though all give the same colour.
                if (sharedPreferences.getBoolean("InnerCircleVideoDoneOrNot_" + Global.appid + "_" + (gas.getTagIdModule() + 1) + "_" + (i + 1) + "_" + userKey, false)) {
                    icon = getRoundedCornerBitmap(icon, Color.parseColor("#008000"));
                } else if (sharedPreferences.getBoolean("InnerCircleQuizDoneOrNot_" + Global.appid + "_" + (gas.getTagIdModule() + 1) + "_" + (i + 1) + "_" + userKey, false)) {
                    icon = getRoundedCornerBitmap(icon, Color.parseColor("#008000"));
                } else if (sharedPreferences.getBoolean("InnerCircleTutorialDoneOrNot_" + Global.appid + "_" + (gas.getTagIdModule() + 1) + "_" + (i + 1) + "_" + userKey, false)){

                    icon = getRoundedCornerBitmap(icon, Color.parseColor("#008000"));
                } else if (sharedPreferences.getBoolean("InnerCircleKnowtoStandardsDoneOrNot_" + Global.appid + "_" + (gas.getTagIdModule() + 1) + "_" + (i + 1) + "_" + userKey, false)) {

                    icon = getRoundedCornerBitmap(icon, Color.parseColor("#008000"));
                } else if (sharedPreferences.getBoolean("InnerCircleFlashcardDoneOrNot_" + Global.appid + "_" + (gas.getTagIdModule() + 1) + "_" + (i + 1) + "_" + userKey, false)) {
                    icon = getRoundedCornerBitmap(icon, Color.parseColor("#008000"));
                } else {
                    icon = getRoundedCornerBitmap(icon, Color.parseColor("#787374"));
                }
                currentView.setBt(icon);
            }

        }
        // The MyView child is returned, not the root of the inflated layout.
        return currentView;
    }

    /**
     * Empty; selection events are not used by this adapter.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
    }

    /**
     * Empty; nothing is cleared when the selection is lost.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    /**
     * Empty; item clicks are handled by the listener attached to each view in getView.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
    }

    /**
     * Returns a new bitmap 8 pixels larger in each direction with the input cropped to a circle
     * and a coloured ring on the circle's edge; the input is only read. Example: a 100x80 input
     * gives a 108x88 output, centre (54, 44), radius 40.
     */
    public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, int color) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();

        // Integer halves of the smaller side, so the circle fits the short side and odd sizes
        // round down, e.g. 81 wide gives 40.
        int radius = Math.min(h / 2, w / 2);
        // The 4-pixel margin on each side holds the stroke, which is centred on the circle's edge
        // and reaches out half its width (1.5 or 3 pixels).
        Bitmap output = Bitmap.createBitmap(w + 8, h + 8, Bitmap.Config.ARGB_8888);

        Paint p = new Paint();
        p.setAntiAlias(true);

        Canvas c = new Canvas(output);
        // Starts from a fully transparent canvas so everything outside the circle stays
        // transparent.
        c.drawARGB(0, 0, 0, 0);
        p.setStyle(Paint.Style.FILL);

        // The filled circle, drawn in the paint's default opaque colour, is the mask the next draw
        // is clipped to.
        c.drawCircle((w / 2) + 4, (h / 2) + 4, radius, p);

        // SRC_IN keeps the source bitmap only where the mask circle was drawn; drawing at (4, 4)
        // lines the bitmap up with the centre shifted by the same margin.
        p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        c.drawBitmap(bitmap, 4, 4, p);
        // The transfer mode is cleared so the ring is drawn over the result normally instead of
        // being masked.
        p.setXfermode(null);
        // draw the coloured ring
        p.setStyle(Paint.Style.STROKE);
        p.setColor(color);

        // For Tablet
        if (istablet) {
            // The width comes from the static tablet flag set by the last constructed adapter: 3
            // pixels on tablets, 6 otherwise.
            p.setStrokeWidth(3);
        } else {
            // For Slab
            p.setStrokeWidth(6);
        }
        // Same centre and radius as the mask, so the ring covers the cropped edge of the image.
        c.drawCircle((w / 2) + 4, (h / 2) + 4, radius, p);

        return output;
    }
}
