/*
 * Shows a paged grid of classified ads for one city and category, or for a search word in that
 * city, with unread announcements and sponsored ads above the first page. Each load is a chain of
 * single-value Firebase reads: fetchfirstpage resets the state and raises loadgeneration, then
 * reads the announcements, then the sponsored ads, then fetchthenextpage, which always ends in
 * thepagefinished. Every callback first asks isthisstale, so answers that belong to an older load
 * are dropped. Five lists run in step by position (the picture list, the three detail lists and
 * the static TYPETOBEPASSEDARRAY), and the grid adapter and the click handler both read them.
 * Scrolling to the end of a full page continues the chain from the key cursor endatstringvalue.
 * Static fields pass the tapped ad to the detail pages, and the badge counts are drawn on the
 * bottom bar.
 */
package com.brivolin.egariethiopshopping;

import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The home tab: the live ads of one city and one category (the user's city first), newest first,
 * 12 a page from the summaries under ALL ADS GENERAL, or the ads found for a search word in
 * SEARCH BANK ALL. Unread announcements and the sponsored ads head the first page. It also keeps
 * the fields that the ad pages read, the badge count, the NOWTIMESTAMP preference and the bottom
 * bar badges, and opens the currency converter.
 */
public class homefragment extends Fragment {

    // the ad that the user opens: read by Maindetailpage, JobAdDetailPageActivity and others
    public static String selectedcitybythecustomerforview = "";
    /**
     * the category part of a tapped AD row; when it is JOB the tap opens JobAdDetailPageActivity
     * instead of Maindetailpage
     */
    public static String selectedfirstcategoryforcustomersview = "";
    /**
     * the push key of the tapped ad, the last part of its AD row
     */
    public static String theglobalkeyforviewing = "";

    // set only for a sponsored ad, cleared for every other ad
    public static String showbisuaddetailFIRST = "";
    /**
     * on a sponsored tap FIRST gets BIZU ADS ACTIVE ADS, this one ALL and THIRD the key, which are
     * the three parts after BIZU in the row
     */
    public static String showbizuaddetailSECOND = "";
    public static String showbizuaddetailTHIRD = "";

    // unread announcements: newest MASS NOTIFICATIONS NUM less the one last seen
    public static int thedifferenceforbadge = 0;

    // every row of the grid, "TYPE<3<3<3<3..." :
    // ALERT<3<3<3<3text<3<3<3<3image<3<3<3<3num<3<3<3<3time in ms
    // BIZU<3<3<3<3BIZU ADS ACTIVE ADS<3<3<3<3ALL<3<3<3<3key
    // AD<3<3<3<3city<3<3<3<3category<3<3<3<3key
    public static ArrayList<String> TYPETOBEPASSEDARRAY = new ArrayList<>();

    // "1" banner, "100" native ad on the ad page
    public static String runadmobads = "1";

    /**
     * rows are built by joining parts with this and read back by splitting on it, so a part that
     * contains it would shift every part after it; the click handler and the adapter check the
     * part count before they read
     */
    static final String SEPARATOR = "<3<3<3<3";
    /**
     * a read that returns exactly this many keys is taken to have more behind it; a shorter one
     * ends the paging
     */
    static final int PAGESIZE = 12;

    // same order as the share link indexes of Maindetailpage
    List<String> CITYLIST = new ArrayList<>(Arrays.asList(
            "ADDIS ABABA", "ADAMA", "BAHIR DAR", "DIRE DAWA", "HAWASSA",
            "GONDOR", "MEKELE", "DESSIE", "JIJIGA", "JIMMA"));
    /**
     * same length and order as CITYLIST: the city dialog and showthechoices map positions between
     * the two lists
     */
    List<String> CITYLISTAMHARIC = new ArrayList<>(Arrays.asList(
            "አዲስ አበባ", "አዳማ - ቢሾፍቱ", "ባህር ዳር", "ድሬ ደዋ - ሐረር", "አዋሳ - ሻሸመኔ",
            "ጎንደር", "መቀሌ", "ደሴ - ኮምቦልቻ", "ጅጅጋ", "ጅማ"));
    /**
     * the stored names: they are path parts in the database and the category part of AD rows; the
     * two lists below are their display names at the same index
     */
    List<String> CATEGORYLIST = new ArrayList<>(Arrays.asList(
            "HOUSE", "CAR", "OTHER PRODUCT", "JOB", "BUSINESS", "LOSTFOUND", "WANTED", "FREE STUFF"));
    List<String> CATEGORYLISTENGLISH = new ArrayList<>(Arrays.asList(
            "Houses", "Cars", "Other products", "Jobs", "Services", "Lost & found", "Wanted", "Free stuff"));
    List<String> CATEGORYLISTAMHARIC = new ArrayList<>(Arrays.asList(
            "የሚሸጥ/የሚከራይ ቤት", "የሚሸጥ/የሚከራይ መኪና - ባጃጅ", "የሚሸጥ/የሚከራይ እቃ", "ክፍት የስራ ማስታዎቂያ",
            "የአገልግሎት ማስታወቂያ", "ለጠፋ/ለተገኘ የአፋልጉኝ ማስታወቂያ", "የሚፈለግ ዕቃ/አገልግሎት ለማፈላለግ", "ነፃ እቃ/አገልግሎት ማስታወቂያ"));

    /**
     * every read and write below starts from this root reference
     */
    FirebaseDatabase database = FirebaseDatabase.getInstance();
    DatabaseReference myReftwo = database.getReference();

    /**
     * prefix of the per-user preference keys LANG, CITY and MFB
     */
    String currentuseruid;
    /**
     * only ENGLISH picks the English texts; any other value, empty included, gives the Amharic
     * ones, while addtheadrow alone tests for AMHARIC
     */
    String theaccountlangfromshared = "";
    /**
     * the currency word appended to formatted prices and to sponsored product prices
     */
    String birrlanguage = "Birr";
    SharedPreferences thepreferences;

    /**
     * the filter in use; an empty thesearchterm means browsing by city and category, otherwise the
     * search runs within thecityshown and the category is ignored
     */
    String thecityshown = "ADDIS ABABA";
    String thecategoryshown = "HOUSE";
    String thesearchterm = "";

    /**
     * key cursor: each page is the 12 keys just below it (endBefore), and after a page it moves
     * down to that page's smallest key
     */
    String endatstringvalue = "";
    /**
     * 1 only after a full page has finished; onScroll sets it to 0 before it loads, so one scroll
     * gesture loads one page
     */
    int activatethescrolllistner = 0;
    /**
     * raised by every fetchfirstpage; each callback compares its captured copy with this to detect
     * a newer load
     */
    int loadgeneration = 0;
    /**
     * counts AD rows of the current load only, not announcements or sponsored rows; it decides the
     * empty text and the search fallback
     */
    int numberofadsshown = 0;

    /**
     * these four lists stay the same length as TYPETOBEPASSEDARRAY; fetchfirstpage replaces them
     * with new lists, and the adapter reads the fields on each call, so it always sees the current
     * ones
     */
    ArrayList<String> THEFIRSTPICTUREARRAY = new ArrayList<>();
    ArrayList<String> FIRSTDETAILARRAY = new ArrayList<>();
    ArrayList<String> SECONDDETAILARRAY = new ArrayList<>();
    ArrayList<String> THIRDDETAILARRAY = new ArrayList<>();

    private GridView gridviewofthehome;
    private TextView languagehometext, nothinginhometextview;
    private Button currencybutton, citybutton, categorybutton, searchbutton;
    private EditText searchedittext;
    private ProgressBar homefragmentprogressbar;
    CustomAdapterAdsGridViewhome themyadapter;

    @Override
    public void onStart() {
        super.onStart();
        // back from an ad page or another tab: the message count may have changed
        showthebadges();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_homefragment, container, false);

        languagehometext = rootView.findViewById(R.id.languagehometext);
        currencybutton = rootView.findViewById(R.id.currencybutton);
        citybutton = rootView.findViewById(R.id.citybutton);
        categorybutton = rootView.findViewById(R.id.categorybutton);
        searchedittext = rootView.findViewById(R.id.searchedittext);
        searchbutton = rootView.findViewById(R.id.searchbutton);
        nothinginhometextview = rootView.findViewById(R.id.nothinginhometextview);
        nothinginhometextview.setVisibility(View.GONE);
        gridviewofthehome = rootView.findViewById(R.id.gridviewofthehome);
        homefragmentprogressbar = rootView.findViewById(R.id.homefragmentprogressbar);
        // shown from the start and hidden only in thepagefinished once a load settles
        homefragmentprogressbar.setVisibility(View.VISIBLE);
        homefragmentprogressbar.bringToFront();

        // precondition: a user is signed in, since getCurrentUser is used without a check
        currentuseruid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // this file holds the per-user LANG, CITY and MFB values, plus NOWTIMESTAMP and
        // massnotificationnumberfromshared
        thepreferences = getActivity().getSharedPreferences("myrefnametwo", Context.MODE_PRIVATE);
        theaccountlangfromshared = thepreferences.getString(currentuseruid + "LANG", "");

        // needs Thehomepage.navigationlanguage to be set before this view is made; the bar's
        // titles are set here to match the language
        Menu menu = Thehomepage.navigationlanguage.getMenu();
        MenuItem nav_Home = menu.findItem(R.id.navigation_home);
        MenuItem nav_Watchlist = menu.findItem(R.id.navigation_watchlist);
        MenuItem nav_Post = menu.findItem(R.id.navigation_post);
        MenuItem nav_Messaging = menu.findItem(R.id.navigation_messaging);
        MenuItem nav_Account = menu.findItem(R.id.navigation_account);

        if (theaccountlangfromshared.equals("ENGLISH")) {
            languagehometext.setText("HOME");
            currencybutton.setText("Currency");
            searchedittext.setHint("Search");
            searchbutton.setText("Search");
            nothinginhometextview.setText("No ads");

            nav_Home.setTitle("Home");
            nav_Watchlist.setTitle("Watchlist");
            nav_Post.setTitle("Post");
            nav_Messaging.setTitle("Messages");
            nav_Account.setTitle("Account");

            birrlanguage = "Birr";
        } else {
            languagehometext.setText("አዳዲስ");
            currencybutton.setText("የምንዛሬ ዋጋዎች");
            searchedittext.setHint("ፈልግ");
            searchbutton.setText("ፈልግ");
            nothinginhometextview.setText("ማስታወቂያዎች የሉም");

            nav_Home.setTitle("አዳዲስ");
            nav_Watchlist.setTitle("የመረጥኳቸው");
            nav_Post.setTitle("ፖስት");
            nav_Messaging.setTitle("መልእክቶች");
            nav_Account.setTitle("አካውንት");

            birrlanguage = "ብር";
        }

        // the adapter has no lists of its own and reads this fragment's lists by position
        themyadapter = new CustomAdapterAdsGridViewhome(getActivity());
        gridviewofthehome.setAdapter(themyadapter);

        // the time pair that the ad page and the currency converter count "… ago" from
        savethetimestamp();

        currencybutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CurrencyActivity.class);
                startActivity(intent);
            }
        });

        citybutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // the dialog shows localized names, but the chosen index is mapped back to
                // CITYLIST, so the stored English name is used: the third item always sets BAHIR
                // DAR
                List<String> names = theaccountlangfromshared.equals("ENGLISH") ? CITYLIST : CITYLISTAMHARIC;
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setItems(names.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // unlike the category choice, the search term is kept here, so a running
                        // search is repeated in the new city
                        thecityshown = CITYLIST.get(which);
                        showthechoices();
                        fetchfirstpage();
                    }
                });
                builder.create().show();
            }
        });

        categorybutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // same index mapping as the city dialog, back to the stored names in CATEGORYLIST
                List<String> names = theaccountlangfromshared.equals("ENGLISH") ? CATEGORYLISTENGLISH : CATEGORYLISTAMHARIC;
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setItems(names.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        thecategoryshown = CATEGORYLIST.get(which);
                        // a category choice leaves the search
                        thesearchterm = "";
                        searchedittext.setText("");
                        showthechoices();
                        fetchfirstpage();
                    }
                });
                builder.create().show();
            }
        });

        searchbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dothesearch();
            }
        });

        searchedittext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // only the keyboard's search action is consumed; other actions return false and
                // keep their default handling
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    dothesearch();
                    return true;
                }
                return false;
            }
        });

        gridviewofthehome.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // the last cell is in sight and the last page was full: load the next one
                if (firstVisibleItem + visibleItemCount >= FIRSTDETAILARRAY.size() && FIRSTDETAILARRAY.size() >= 1 && activatethescrolllistner == 1) {
                    // cleared before the fetch because onScroll keeps firing while the page loads;
                    // it passes the current generation, so the page joins the running load
                    activatethescrolllistner = 0;
                    fetchthenextpage(loadgeneration);
                }
            }
        });

        gridviewofthehome.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // ALERT rows have five parts, so the length check sends them to neither branch and
                // nothing opens
                String[] theitem = TYPETOBEPASSEDARRAY.get(position).split(SEPARATOR);

                // a sponsored tap leaves the selected city, category and key as they were and only
                // sets the three show fields
                if (theitem[0].equals("BIZU") && theitem.length > 3) {
                    showbisuaddetailFIRST = theitem[1];
                    showbizuaddetailSECOND = theitem[2];
                    showbizuaddetailTHIRD = theitem[3];
                    startActivity(new Intent(getActivity(), Maindetailpage.class));

                } else if (theitem[0].equals("AD") && theitem.length > 3) {
                    // clearing these marks the next detail page as an ordinary ad, not a sponsored
                    // one
                    showbisuaddetailFIRST = "";
                    showbizuaddetailSECOND = "";
                    showbizuaddetailTHIRD = "";
                    selectedcitybythecustomerforview = theitem[1];
                    selectedfirstcategoryforcustomersview = theitem[2];
                    theglobalkeyforviewing = theitem[3];

                    if (theitem[2].equals("JOB")) {
                        startActivity(new Intent(getActivity(), JobAdDetailPageActivity.class));
                    } else {
                        startActivity(new Intent(getActivity(), Maindetailpage.class));
                    }
                }
                // an announcement only shows its text
            }
        });

        // the user's city first; an account made on another phone has it only in ACCOUNT INFO
        String thecityfromshared = thepreferences.getString(currentuseruid + "CITY", "");
        // only a name in CITYLIST is taken; an empty or unknown value falls back to the database
        if (CITYLIST.contains(thecityfromshared)) {
            thecityshown = thecityfromshared;
            showthechoices();
            fetchfirstpage();
        } else {
            // shows the default ADDIS ABABA until the database answers
            showthechoices();
            myReftwo.child("ACCOUNT INFO").child(currentuseruid).child("CITY").addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    // the fragment may have been detached before the answer came
                    if (getActivity() == null) {
                        return;
                    }
                    // a city found here is cached in the preferences, so later openings skip this
                    // read
                    if (snapshot.exists() && CITYLIST.contains(snapshot.getValue().toString())) {
                        thecityshown = snapshot.getValue().toString();
                        thepreferences.edit().putString(currentuseruid + "CITY", thecityshown).apply();
                        showthechoices();
                    }
                    // the list loads whether or not a city was found, with the default city when
                    // not
                    fetchfirstpage();
                }

                @Override
                public void onCancelled(DatabaseError error) {
                    if (getActivity() != null) {
                        fetchfirstpage();
                    }
                }
            });
        }

        return rootView;
    }

    /**
     * Stores NOWTIMESTAMP as "server minutes/uptime minutes", both read at the same moment, from
     * the server's RUN ADS/STAMP in ms.
     */
    public void savethetimestamp() {
        myReftwo.child("RUN ADS").child("STAMP").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                if (!snapshot.exists()) {
                    return;
                }
                try {
                    // both values are kept in whole minutes: a stamp of 1,200,000 ms and an uptime
                    // of 7,260,000 ms are stored as "20/121"
                    long thestamp = Long.parseLong(snapshot.getValue().toString().trim());
                    // read right after the server value, so the pair describes the same moment and
                    // a reader can add the uptime minutes elapsed since then
                    long theuptime = SystemClock.elapsedRealtime();
                    thepreferences.edit().putString("NOWTIMESTAMP", (thestamp / 60000) + "/" + (theuptime / 60000)).apply();
                } catch (NumberFormatException e) {
                    // a value that is not a whole number is written under ANDROID CHECKS/BAD STAMP
                    // with a new push key, and the stored pair stays as it was
                    myReftwo.child("ANDROID CHECKS").child("BAD STAMP").push().setValue(snapshot.getValue().toString());
                }
            }

            // on failure the last saved pair stays in the preferences
            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
    }

    /**
     * both values must be in CITYLIST and CATEGORYLIST: indexOf gives -1 for any other value and
     * the get call then throws; in English the city button shows the stored name itself
     */
    public void showthechoices() {
        if (theaccountlangfromshared.equals("ENGLISH")) {
            citybutton.setText(thecityshown);
            categorybutton.setText(CATEGORYLISTENGLISH.get(CATEGORYLIST.indexOf(thecategoryshown)));
        } else {
            citybutton.setText(CITYLISTAMHARIC.get(CITYLIST.indexOf(thecityshown)));
            categorybutton.setText(CATEGORYLISTAMHARIC.get(CATEGORYLIST.indexOf(thecategoryshown)));
        }
    }

    /**
     * Searches the text typed, as posting stores it: lower case, no signs; where nothing is
     * stored under the whole text, thepagefinished looks up its first word. An empty box goes
     * back to the city and category list.
     */
    public void dothesearch() {
        String thetext = searchedittext.getText().toString().toLowerCase();
        // every listed sign becomes a space, which also removes . # $ [ ] and /, characters that
        // Firebase does not allow in a path key; "Toyota-Corolla, 2010!" becomes "toyota corolla
        // 2010", keeping the inner double space
        thetext = thetext.replaceAll("[£~<>;:=_@%+&\"!*',)(\\-/.#$\\[\\]]", " ").trim();
        thesearchterm = thetext;
        // an empty box leaves thesearchterm empty, so this reload browses the city and category
        // again
        fetchfirstpage();
    }

    /**
     * Starts the list over: unread announcements, then (not for a search) the sponsored ads, then
     * the first page of ads.
     */
    public void fetchfirstpage() {
        // the captured copy ties every callback of this load to it, and a later call to this
        // method makes all of them stale
        loadgeneration = loadgeneration + 1;
        final int mygeneration = loadgeneration;

        activatethescrolllistner = 0;
        numberofadsshown = 0;
        // a new push key sorts after every stored key, so endBefore it gives the newest
        endatstringvalue = myReftwo.push().getKey();

        // the static list is cleared in place while the others are replaced, so nothing that holds
        // this list loses it; the notify empties the grid before any read answers
        TYPETOBEPASSEDARRAY.clear();
        THEFIRSTPICTUREARRAY = new ArrayList<>();
        FIRSTDETAILARRAY = new ArrayList<>();
        SECONDDETAILARRAY = new ArrayList<>();
        THIRDDETAILARRAY = new ArrayList<>();
        themyadapter.notifyDataSetChanged();

        nothinginhometextview.setVisibility(View.GONE);
        homefragmentprogressbar.setVisibility(View.VISIBLE);
        homefragmentprogressbar.bringToFront();

        // only the 7 newest announcements by key can be shown, even when more are unread
        myReftwo.child("MASS NOTIFICATIONS").orderByKey().limitToLast(7).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                if (isthisstale(mygeneration)) {
                    return;
                }
                addthealerts(snapshot);
                // a search skips the sponsored ads and goes straight to the first page
                if (thesearchterm.equals("")) {
                    fetchthesponsoredads(mygeneration);
                } else {
                    fetchthenextpage(mygeneration);
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
                if (isthisstale(mygeneration)) {
                    return;
                }
                // on failure the sponsored ads are skipped as well and the badge count is left as
                // it was
                fetchthenextpage(mygeneration);
            }
        });
    }

    /**
     * Counts the unread announcements for the badge and puts them at the top, newest first.
     */
    public void addthealerts(DataSnapshot snapshot) {
        // the last announcement number the user has seen; a missing or non-numeric value counts as
        // 0, so every fetched entry with a positive NUM is unread
        int numseen = tonumber(thepreferences.getString("massnotificationnumberfromshared", "0"));
        int newestnum = numseen;
        ArrayList<DataSnapshot> UNREADARRAY = new ArrayList<>();

        // children come oldest first, so the last one is the newest
        for (DataSnapshot groupkey : snapshot.getChildren()) {
            // a missing or non-numeric NUM reads as 0, so such an entry is never unread
            int thenum = tonumber(valueof(groupkey, "NUM"));
            // after the loop this holds the NUM of the last, newest child
            newestnum = thenum;
            if (thenum > numseen) {
                // inserting at the front reverses the ascending order into newest first
                UNREADARRAY.add(0, groupkey);
            }
        }
        // the badge counts from the newest number, not from the rows shown: seen 30 and newest 43
        // gives 13, though at most 7 rows appear; a newest number below the seen one gives 0
        thedifferenceforbadge = Math.max(0, newestnum - numseen);

        for (DataSnapshot groupkey : UNREADARRAY) {
            String thedate = valueof(groupkey, "D");
            String datetext;
            try {
                // a missing D reads as an empty string, which parseLong rejects, so the entry is
                // skipped
                datetext = thebelltime(thedate);
            } catch (NumberFormatException e) {
                // the bell reads the time as a number, so such an entry is left out
                continue;
            }
            // TXT holds both languages around the separator, as the announcements list reads it
            String[] thetexts = valueof(groupkey, "TXT").split("መለያ");
            // part 1 for English when it exists, otherwise part 0: "A" + separator + "B" shows B
            // in English and A in Amharic, and a text with no separator shows whole to everyone
            String thetext = thetexts[theaccountlangfromshared.equals("ENGLISH") && thetexts.length > 1 ? 1 : 0];
            TYPETOBEPASSEDARRAY.add("ALERT" + SEPARATOR + thetext + SEPARATOR + valueof(groupkey, "IMG")
                    + SEPARATOR + valueof(groupkey, "NUM") + SEPARATOR + thedate);
            FIRSTDETAILARRAY.add(thetext);
            SECONDDETAILARRAY.add(datetext);
            // announcement cells have no third line
            THIRDDETAILARRAY.add("");
            THEFIRSTPICTUREARRAY.add(valueof(groupkey, "IMG"));
        }
        themyadapter.notifyDataSetChanged();
        // the badge count has just been recomputed, so the bar is redrawn here as well as in
        // onStart
        showthebadges();
    }

    /** An announcement's D, the time in ms, as the bell shows it. */
    static String thebelltime(String thedate) {
        // formats in the device's time zone with English month names, then turns the slashes into
        // spaces; a non-numeric value throws NumberFormatException, which addthealerts relies on
        return new SimpleDateFormat("HH:mm dd/MMM/yy", Locale.US).format(new Date(Long.parseLong(thedate))).replace("/", " ");
    }

    public void fetchthesponsoredads(final int mygeneration) {
        // the 3 newest keys under ALL KEYS, reversed below to newest first
        myReftwo.child("BIZU ADS SPONSORED BUTTON").child("ALL KEYS").orderByKey().limitToLast(3).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                if (isthisstale(mygeneration)) {
                    return;
                }
                ArrayList<DataSnapshot> SPONSOREDARRAY = new ArrayList<>();
                for (DataSnapshot thead : snapshot.getChildren()) {
                    SPONSOREDARRAY.add(0, thead);
                }
                for (DataSnapshot thead : SPONSOREDARRAY) {
                    String thetype = valueof(thead, "TYPE");
                    // the cell layout depends on TYPE: PRODUCT shows CALLTOACTION as a price with
                    // the currency word, SERVICE shows the title over the call to action, and any
                    // other type shows the title over the description
                    if (thetype.equals("PRODUCT")) {
                        FIRSTDETAILARRAY.add(valueof(thead, "CALLTOACTION") + " " + birrlanguage);
                        SECONDDETAILARRAY.add(valueof(thead, "TITLE"));
                        THIRDDETAILARRAY.add(valueof(thead, "DESCRIPTION"));
                    } else if (thetype.equals("SERVICE")) {
                        FIRSTDETAILARRAY.add(valueof(thead, "TITLE"));
                        SECONDDETAILARRAY.add(valueof(thead, "CALLTOACTION"));
                        THIRDDETAILARRAY.add(valueof(thead, "DESCRIPTION"));
                    } else {
                        FIRSTDETAILARRAY.add(valueof(thead, "TITLE"));
                        SECONDDETAILARRAY.add(valueof(thead, "DESCRIPTION"));
                        THIRDDETAILARRAY.add("");
                    }
                    THEFIRSTPICTUREARRAY.add(valueof(thead, "PHOTO"));
                    // the three parts after BIZU are what the click handler copies into the show
                    // fields
                    TYPETOBEPASSEDARRAY.add("BIZU" + SEPARATOR + "BIZU ADS ACTIVE ADS" + SEPARATOR + "ALL" + SEPARATOR + thead.getKey());
                }
                themyadapter.notifyDataSetChanged();
                // the ads page follows whether there were sponsored ads or not; on failure it
                // follows too, so a load always reaches thepagefinished
                fetchthenextpage(mygeneration);
            }

            @Override
            public void onCancelled(DatabaseError error) {
                if (isthisstale(mygeneration)) {
                    return;
                }
                fetchthenextpage(mygeneration);
            }
        });
    }

    /**
     * Loads the next 12 keys below endatstringvalue: the summaries of the city and category, or
     * the search index entries, whose summaries are then read one by one.
     */
    public void fetchthenextpage(final int mygeneration) {
        homefragmentprogressbar.setVisibility(View.VISIBLE);
        homefragmentprogressbar.bringToFront();

        // captured once, so the rows are labelled with the path that was actually read
        final String thecity = thecityshown;

        if (thesearchterm.equals("")) {
            final String thecategory = thecategoryshown;
            // ascending key order limited to the last 12 below the cursor gives the next 12 older
            // ads
            myReftwo.child("ALL ADS GENERAL").child(thecity).child(thecategory).orderByKey().limitToLast(PAGESIZE).endBefore(endatstringvalue).addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    if (isthisstale(mygeneration)) {
                        return;
                    }
                    ArrayList<DataSnapshot> PAGEARRAY = new ArrayList<>();
                    for (DataSnapshot thead : snapshot.getChildren()) {
                        // reversed to newest first, so the last element holds the smallest key
                        PAGEARRAY.add(0, thead);
                    }
                    if (!PAGEARRAY.isEmpty()) {
                        // an empty page leaves the cursor where it was; the short page then ends
                        // the paging
                        endatstringvalue = PAGEARRAY.get(PAGEARRAY.size() - 1).getKey();
                    }
                    // only rows that addtheadrow kept are counted; thepagefinished uses this to
                    // skip pages with nothing shown
                    int added = 0;
                    for (DataSnapshot thead : PAGEARRAY) {
                        if (addtheadrow(thecity, thecategory, thead)) {
                            added = added + 1;
                        }
                    }
                    thepagefinished(mygeneration, PAGEARRAY.size(), added);
                }

                @Override
                public void onCancelled(DatabaseError error) {
                    if (isthisstale(mygeneration)) {
                        return;
                    }
                    // a failed read finishes as an empty, short page, which ends the paging for
                    // this load
                    thepagefinished(mygeneration, 0, 0);
                }
            });
        } else {
            // each search entry is keyed like its ad and names its category in THE CATEGORY, which
            // is needed to find the summary
            myReftwo.child("SEARCH BANK ALL").child(thecity).child(thesearchterm).orderByKey().limitToLast(PAGESIZE).endBefore(endatstringvalue).addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    if (isthisstale(mygeneration)) {
                        return;
                    }
                    final ArrayList<String> KEYARRAY = new ArrayList<>();
                    final ArrayList<String> CATEGORYARRAY = new ArrayList<>();
                    int rawcount = 0;
                    for (DataSnapshot theentry : snapshot.getChildren()) {
                        rawcount = rawcount + 1;
                        // children come in ascending key order, so the first one holds the page's
                        // smallest key
                        if (rawcount == 1) {
                            // the smallest key of the page is where the next page ends
                            endatstringvalue = theentry.getKey();
                        }
                        // entries without a category are skipped but still counted in rawcount, so
                        // a full page still counts as full and paging goes on
                        if (!valueof(theentry, "THE CATEGORY").equals("")) {
                            KEYARRAY.add(0, theentry.getKey());
                            CATEGORYARRAY.add(0, valueof(theentry, "THE CATEGORY"));
                        }
                    }
                    final int thepagesize = rawcount;
                    if (KEYARRAY.isEmpty()) {
                        thepagefinished(mygeneration, thepagesize, 0);
                        return;
                    }

                    // every summary is read; the rows are added in key order once all have answered
                    final DataSnapshot[] ANSWERS = new DataSnapshot[KEYARRAY.size()];
                    // a one-element array so the inner listeners can count down; Firebase delivers
                    // its callbacks on the main thread, so the count has no races
                    final int[] waitingfor = {KEYARRAY.size()};
                    for (int i = 0; i < KEYARRAY.size(); i++) {
                        final int theindex = i;
                        myReftwo.child("ALL ADS GENERAL").child(thecity).child(CATEGORYARRAY.get(i)).child(KEYARRAY.get(i)).addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange(DataSnapshot summary) {
                                // stored by index, so the rows keep the key order whatever order
                                // the answers arrive in
                                ANSWERS[theindex] = summary;
                                oneanswered();
                            }

                            @Override
                            public void onCancelled(DatabaseError error) {
                                // a failed read leaves its slot null and only counts as answered
                                oneanswered();
                            }

                            void oneanswered() {
                                waitingfor[0] = waitingfor[0] - 1;
                                // the stale check waits until the last answer, and only that one
                                // builds the rows
                                if (waitingfor[0] != 0 || isthisstale(mygeneration)) {
                                    return;
                                }
                                int added = 0;
                                for (int j = 0; j < ANSWERS.length; j++) {
                                    // a summary that no longer exists is skipped like a dead ad
                                    if (ANSWERS[j] != null && ANSWERS[j].exists() && addtheadrow(thecity, CATEGORYARRAY.get(j), ANSWERS[j])) {
                                        added = added + 1;
                                    }
                                }
                                thepagefinished(mygeneration, thepagesize, added);
                            }
                        });
                    }
                }

                @Override
                public void onCancelled(DatabaseError error) {
                    if (isthisstale(mygeneration)) {
                        return;
                    }
                    thepagefinished(mygeneration, 0, 0);
                }
            });
        }
    }

    /**
     * Adds one ad from its ALL ADS GENERAL summary; an ad that is no longer live is left out.
     */
    public boolean addtheadrow(String thecity, String thecategory, DataSnapshot thead) {
        // only the exact value NO hides an ad; a missing field shows it
        if (valueof(thead, "LIVE ON NOT").equals("NO")) {
            return false;
        }

        String thefirst;
        String thesecond;
        String thethird;
        String thepicture = valueof(thead, "FIRSTPICTURE");

        if (thecategory.equals("JOB")) {
            thefirst = valueof(thead, "POSITION");
            thesecond = valueof(thead, "COMPANY");
            thethird = valueof(thead, "JOB TYPE");
            // job ads have no picture of their own
            if (theaccountlangfromshared.equals("AMHARIC")) {
                thepicture = "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/000%2Fnewjobopeningamharic.png?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            } else {
                thepicture = "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/000%2Fnewjobopening.png?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            }
        } else if (thecategory.equals("HOUSE")) {
            thefirst = theprice(valueof(thead, "PRICE"));
            thesecond = valueof(thead, "SALEORRENT");
            thethird = valueof(thead, "LOCATION");
        } else if (thecategory.equals("CAR")) {
            thefirst = theprice(valueof(thead, "PRICE"));
            // the trim drops the space when a part is missing: YEAR 2010 with no MAKE gives "2010"
            thesecond = (valueof(thead, "YEAR") + " " + valueof(thead, "MAKE")).trim();
            thethird = valueof(thead, "SALEORRENT");
        } else if (thecategory.equals("OTHER PRODUCT")) {
            thefirst = theprice(valueof(thead, "PRICE"));
            thesecond = valueof(thead, "TITLE");
            thethird = valueof(thead, "SALEORRENT");
        } else if (thecategory.equals("FREE STUFF")) {
            thefirst = valueof(thead, "TITLE");
            thesecond = theaccountlangfromshared.equals("ENGLISH") ? "Free" : "ነጻ";
            thethird = "";
        } else {
            // BUSINESS, WANTED, LOSTFOUND
            thefirst = valueof(thead, "TITLE");
            // falls back to TYPE when there is no LOCATION
            thesecond = valueof(thead, "LOCATION");
            if (thesecond.equals("")) {
                thesecond = valueof(thead, "TYPE");
            }
            thethird = "";
        }

        FIRSTDETAILARRAY.add(thefirst);
        SECONDDETAILARRAY.add(thesecond);
        THIRDDETAILARRAY.add(thethird);
        THEFIRSTPICTUREARRAY.add(thepicture);
        // the row that the click handler reads: city and category locate the ad, and the key names
        // it
        TYPETOBEPASSEDARRAY.add("AD" + SEPARATOR + thecity + SEPARATOR + thecategory + SEPARATOR + thead.getKey());
        numberofadsshown = numberofadsshown + 1;
        return true;
    }

    /**
     * A full page may have more behind it: scrolling loads it, or at once when nothing of this
     * page was shown.
     */
    public void thepagefinished(int mygeneration, int thepagesize, int added) {
        themyadapter.notifyDataSetChanged();
        // redraws the cells in sight as well, since earlier positions may now hold other data
        gridviewofthehome.invalidateViews();

        // a full page whose ads were all hidden loads the next one at once, because no new cell
        // would make the grid scroll: 12 dead ads in a row lead straight to the next 12, until a
        // page shows a row or comes back short
        if (thepagesize == PAGESIZE && added == 0) {
            fetchthenextpage(mygeneration);
            return;
        }

        // nothing found for "toyota corolla  2010" retries as "toyota" from a fresh cursor in the
        // same load; the first word has no space, so this happens at most once
        if (numberofadsshown == 0 && thesearchterm.contains(" ")) {
            // nothing stored under the whole text: look up its first word
            thesearchterm = thesearchterm.split("\\s+")[0];
            endatstringvalue = myReftwo.push().getKey();
            fetchthenextpage(mygeneration);
            return;
        }

        // the load has settled here: no more reads run until the user scrolls or changes the
        // filter
        homefragmentprogressbar.setVisibility(View.GONE);

        if (numberofadsshown == 0) {
            nothinginhometextview.setVisibility(View.VISIBLE);
        }

        // a short page means the end, so the scroll listener stays off for the rest of this load
        if (thepagesize == PAGESIZE) {
            activatethescrolllistner = 1;
        }
    }

    /**
     * The message and announcement badges on the bottom bar, as direct children of it; the
     * messages and account tabs remove them by their tags.
     */
    public void showthebadges() {
        // onStart can run when there is no host, bar or user yet, and then nothing is drawn
        if (getActivity() == null || Thehomepage.navigationlanguage == null || currentuseruid == null) {
            return;
        }
        // the unread message count that other screens store under MFB
        int unreadmessages = thepreferences.getInt(currentuseruid + "MFB", 0);
        // item 3 is the messages tab, item 4 the account tab
        putthebadge("mytaggedbadge", 3, unreadmessages);
        putthebadge("accountbadgetag", 4, thedifferenceforbadge);
    }

    public void putthebadge(String thetag, int itemindex, int thecount) {
        BottomNavigationView navigation = Thehomepage.navigationlanguage;
        // any badge with this tag is removed first, so a second call replaces the count instead of
        // stacking a new badge
        navigation.removeView(navigation.findViewWithTag(thetag));
        // a count of zero or less only removes the badge
        if (thecount <= 0) {
            return;
        }

        float density = getResources().getDisplayMetrics().density;
        TextView thebadge = new TextView(getActivity());
        thebadge.setTag(thetag);
        thebadge.setText(String.valueOf(thecount));
        thebadge.setTextColor(Color.WHITE);
        thebadge.setTextSize(11);
        thebadge.setBackgroundColor(getResources().getColor(R.color.badgered));
        thebadge.setPadding((int) (5 * density), 0, (int) (5 * density), 0);

        // the bar's five items share its width; the badge goes at the top right of the item
        int thewidth = navigation.getWidth();
        // the bar has no width before its first layout, so the screen width stands in
        if (thewidth == 0) {
            thewidth = getResources().getDisplayMetrics().widthPixels;
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START);
        // item i's centre is at (2i+1)/10 of the width: at 1080 px, item 3 is centred at 756 px,
        // and the badge starts 6 dp to the right of it
        params.leftMargin = thewidth * (2 * itemindex + 1) / 10 + (int) (6 * density);
        params.topMargin = (int) (4 * density);
        navigation.addView(thebadge, params);
    }

    boolean isthisstale(int mygeneration) {
        // true when a newer load has begun or the fragment has left its activity; either way the
        // answer must not touch the lists or the views
        return mygeneration != loadgeneration || getActivity() == null;
    }

    static String valueof(DataSnapshot snapshot, String thechild) {
        // a missing child gives an empty string and a number gives its text, so callers never see
        // null
        Object thevalue = snapshot.child(thechild).getValue();
        return thevalue == null ? "" : thevalue.toString();
    }

    static int tonumber(String thetext) {
        try {
            // surrounding spaces are trimmed: " 42 " gives 42, while "4.5" or an empty string
            // gives 0
            return Integer.parseInt(thetext.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    String theprice(String theprice) {
        if (theprice.equals("")) {
            return "";
        }
        try {
            DecimalFormat formatter = new DecimalFormat("#,###");
            // "250000" becomes "250,000 Birr" and "250000.6" rounds to "250,001 Birr"; the
            // grouping sign follows the device locale, and a text that is not a number is returned
            // unchanged without the currency word
            return formatter.format(Double.parseDouble(theprice)) + " " + birrlanguage;
        } catch (NumberFormatException e) {
            return theprice;
        }
    }

    class CustomAdapterAdsGridViewhome extends BaseAdapter {
        private Context mContext;

        public CustomAdapterAdsGridViewhome(Context context) {
            mContext = context;
        }

        @Override
        public int getCount() {
            // the count comes from one list, so all five lists must grow together, or the cells
            // read past the end of a shorter one
            return FIRSTDETAILARRAY.size();
        }

        @Override
        public Object getItem(int position) {
            return FIRSTDETAILARRAY.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // recycled cells are reused, so every field below is set on each call to overwrite
                // the previous row
                convertView = LayoutInflater.from(mContext).inflate(R.layout.homefragmentmodel, parent, false);
            }

            ImageView theimage = convertView.findViewById(R.id.theimagefortheadhome);
            TextView textviewfirst = convertView.findViewById(R.id.textoneforhome);
            TextView textviewsecond = convertView.findViewById(R.id.texttwoforhome);
            TextView textviewthird = convertView.findViewById(R.id.textthreeforhome);

            textviewfirst.setText(FIRSTDETAILARRAY.get(position));
            textviewsecond.setText(SECONDDETAILARRAY.get(position));
            textviewthird.setText(THIRDDETAILARRAY.get(position));

            String[] theitem = TYPETOBEPASSEDARRAY.get(position).split(SEPARATOR);
            // JOB, OTHER PRODUCT, announcement and sponsored cells keep this default placeholder
            int theplaceholder = R.drawable.otherproductsiconbutton;
            if (theitem[0].equals("AD") && theitem.length > 2) {
                if (theitem[2].equals("HOUSE")) {
                    theplaceholder = R.drawable.houseplaceholder;
                } else if (theitem[2].equals("CAR")) {
                    theplaceholder = R.drawable.carplaceholder;
                } else if (theitem[2].equals("BUSINESS")) {
                    theplaceholder = R.drawable.businessplaceholder;
                } else if (theitem[2].equals("FREE STUFF")) {
                    theplaceholder = R.drawable.freeplaceholder;
                } else if (theitem[2].equals("LOSTFOUND")) {
                    theplaceholder = R.drawable.lostfoundplaceholder;
                } else if (theitem[2].equals("WANTED")) {
                    theplaceholder = R.drawable.wantedplaceholder;
                }
            }

            String thepicture = THEFIRSTPICTUREARRAY.get(position);
            if (thepicture.equals("")) {
                // an empty picture shows only the placeholder; otherwise Picasso shows the
                // placeholder while the image loads
                theimage.setImageResource(theplaceholder);
            } else {
                Picasso.get().load(thepicture).placeholder(theplaceholder).into(theimage);
            }

            return convertView;
        }
    }
}
