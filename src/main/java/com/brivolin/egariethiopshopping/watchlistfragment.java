/*
 * Shows the signed-in user's watchlist as a paged grid of ads read from Firebase Realtime
 * Database. onCreateView sets the labels by language, wires the scroll and click listeners, seeds
 * a key cursor and calls fetchtheposts. fetchtheposts reads up to 12 watchlist entries before that
 * cursor, then reads each ad they point to and turns it into one row across seven parallel lists.
 * The adapter draws position i from index i of every list, and the click handler passes that row's
 * city, category and key to the detail screens through static fields on homefragment. Later pages
 * load when the grid is scrolled to its end, but only after a full page of 12 came back; entries
 * whose ad is gone or inactive are deleted from the watchlist during the load.
 */
package com.brivolin.egariethiopshopping;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class watchlistfragment extends Fragment {


    /**
     * UID of the signed-in user; it names the user's node under WATCHLIST and prefixes the
     * language preference key.
     */
    String currentuseruid;

    FirebaseDatabase database = FirebaseDatabase.getInstance();
    /**
     * Root reference; the watchlist query and the cleanup writes both hang off it, and push() on
     * it gives the starting cursor.
     */
    DatabaseReference myReftwo = database.getReference();


    /**
     * Seven parallel lists: index i in each holds one part of the same ad (picture URL, three
     * display lines, city, category, key). Every insert must go to the same index in all seven, or
     * the adapter and the click handler will pair data from different ads.
     */
    ArrayList<String> THEFIRSTPICTUREARRAY= new ArrayList<>();
    ArrayList<String> FIRSTDETAILARRAY= new ArrayList<>();
    ArrayList<String> SECONDDETAILARRAY = new ArrayList<>();
    ArrayList<String> THIRDDETAILARRAY = new ArrayList<>();

    /**
     * These last three lists are not drawn; the click handler reads them to tell the detail
     * screens which ad to open.
     */
    ArrayList<String> CITYTOBEPASSEDARRAY = new ArrayList<>();
    ArrayList<String> FIRSTCATEGORYTOBEPASSEDARRAY= new ArrayList<>();
    ArrayList<String> THEKEYTOBEPASSEDARRAY= new ArrayList<>();

    private GridView gridviewofthewatchlist;
    private TextView languagemywatchlisttext,nothinginwatchlisttextview;
    private ProgressBar watchlistfragmentprogressbar;

    /**
     * Currency label added after the CALLTOACTION of PRODUCT ads in category ALL; set from the
     * language preference.
     */
    String birrlanguage="";
    /**
     * Paging cursor: the query reads only keys strictly before it. It starts as a fresh push key,
     * then moves to the smallest key of each page returned.
     */
    String endatstringvalue="";

    String theaccountlangfromshared;

    /**
     * Row count expected once the current page is done: rows before the page plus its entry count,
     * less one for each entry that is dropped. The grid refreshes when FIRSTDETAILARRAY reaches
     * this number.
     */
    int whatshouldihave=0;
    /**
     * Number of watchlist entries the latest query returned; 12 means more may lie before the
     * cursor.
     */
    int mynewcount;
    /**
     * Set to 1 only after a full page has loaded, and cleared as soon as the scroll listener
     * fires, so one scroll to the end starts one fetch.
     */
    int activatethescrolllistner=0;
    /**
     * Row count at the moment the latest page was requested; together with isitsecondentry it
     * gives the insert index for new rows.
     */
    int howmanyinthearray=0;
    /**
     * 0 for the first page, 1 for later ones. It decides whether fetchtheposts empties the lists
     * and, multiplied by howmanyinthearray, where the new rows go.
     */
    int isitsecondentry=0;


    /**
     * Clears the static detail fields each time the fragment starts, so values left by an earlier
     * click on an ALL ad do not carry over to the next screen opened.
     */
    @Override
    public void onStart()
    {
        super.onStart();
        homefragment.showbisuaddetailFIRST="";
        homefragment.showbizuaddetailSECOND="";
        homefragment.showbizuaddetailTHIRD="";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_watchlistfragment, container, false);

        // FLAG_SECURE blocks screenshots and hides the window content in the recent-apps view; it
        // applies to the whole activity window, not only this fragment.
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        // Paging stays off until the first page comes back full.
        activatethescrolllistner = 0;

        watchlistfragmentprogressbar = rootView.findViewById(R.id.watchlistfragmentprogressbar);
        // The progress bar stays up until the first page is drawn, found empty or fails;
        // bringToFront keeps it above the grid.
        watchlistfragmentprogressbar.setVisibility(View.VISIBLE);
        watchlistfragmentprogressbar.bringToFront();


        gridviewofthewatchlist=rootView.findViewById(R.id.gridviewofthewatchlist);
        languagemywatchlisttext= rootView.findViewById(R.id.languagemywatchlisttext);
        nothinginwatchlisttextview= rootView.findViewById(R.id.nothinginwatchlisttextview);
        nothinginwatchlisttextview.setVisibility(View.GONE);

        // Needs a signed-in user: getCurrentUser() returns null otherwise, and this line throws.
        currentuseruid = FirebaseAuth.getInstance().getCurrentUser().getUid();

        // The adapter keeps no copy of the data; it reads the fragment's list fields on every
        // call, so the reassignments below and in fetchtheposts are picked up by it.
        CustomAdapterAdsGridViewwl myadapterforheregridview = new CustomAdapterAdsGridViewwl(getActivity());
        gridviewofthewatchlist.setAdapter(myadapterforheregridview);

        FIRSTDETAILARRAY=new ArrayList<>();
        SECONDDETAILARRAY=new ArrayList<>();
        THIRDDETAILARRAY=new ArrayList<>();

        THEFIRSTPICTUREARRAY= new ArrayList<>();

        CITYTOBEPASSEDARRAY= new ArrayList<>();
        FIRSTCATEGORYTOBEPASSEDARRAY= new ArrayList<>();
        THEKEYTOBEPASSEDARRAY= new ArrayList<>();

        // The bottom navigation labels belong to a static menu on Thehomepage; they are retitled
        // here to match the language.
        Menu menu = Thehomepage.navigationlanguage.getMenu();

        MenuItem nav_Home = menu.findItem(R.id.navigation_home);
        MenuItem nav_Watchlist = menu.findItem(R.id.navigation_watchlist);
        MenuItem nav_Post = menu.findItem(R.id.navigation_post);
        MenuItem nav_Messaging = menu.findItem(R.id.navigation_messaging);
        MenuItem nav_Account = menu.findItem(R.id.navigation_account);

        // Language is stored per user under the UID followed by "LANG". Only the exact value
        // "ENGLISH" selects English; any other value, or none stored, selects the non-English
        // labels.
        SharedPreferences accountpreferencesreal = getActivity().getSharedPreferences("myrefnametwo", Context.MODE_PRIVATE);
        theaccountlangfromshared = accountpreferencesreal.getString(currentuseruid + "LANG", "");

        if (theaccountlangfromshared.equals("ENGLISH")) {

            languagemywatchlisttext.setText("WATCHLIST");
            nothinginwatchlisttextview.setText("No live ads in your watchlist");

            nav_Home.setTitle("Home");
            nav_Watchlist.setTitle("Watchlist");
            nav_Post.setTitle("Post");
            nav_Messaging.setTitle("Messages");
            nav_Account.setTitle("Account");

            birrlanguage = "Birr";
        }
        else
        {
            languagemywatchlisttext.setText("የመረጥኳቸው");
            nothinginwatchlisttextview.setText("ያለተሰረዙ ከዚህ በፊት የመረጡአቸው ማስታወቂያዎች የሉም");

            nav_Home.setTitle("አዳዲስ");
            nav_Watchlist.setTitle("የመረጥኳቸው");
            nav_Post.setTitle("ፖስት");
            nav_Messaging.setTitle("መልእክቶች");
            nav_Account.setTitle("አካውንት");

            birrlanguage = "ብር";

        }


        gridviewofthewatchlist.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                // Fires when the last row comes into view. Example: 12 rows, first visible 8, 4
                // visible gives 12 >= 12, so the next page loads if paging is on.
                if(firstVisibleItem + visibleItemCount >= FIRSTDETAILARRAY.size() && FIRSTDETAILARRAY.size() >= 1 && activatethescrolllistner==1) {

                    Log.d("gogogo", " scroll listner");

                    // Cleared before the fetch because onScroll runs many times per gesture;
                    // without this each call during the load would start another fetch.
                    activatethescrolllistner=0;
                    isitsecondentry=1;
                    // Remember where the current rows end; the next page's rows are inserted at
                    // this index, after them.
                    howmanyinthearray = FIRSTDETAILARRAY.size();
                    fetchtheposts();
                }
            }
        });

        gridviewofthewatchlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Category ALL marks an ad from the admin list; it is opened through the showbizu
                // fields rather than the city, category and key fields.
                if(FIRSTCATEGORYTOBEPASSEDARRAY.get(position).equals("ALL"))
                {
                    homefragment.showbisuaddetailFIRST="BIZU ADS ACTIVE ADS";
                    homefragment.showbizuaddetailSECOND="ALL";
                    homefragment.showbizuaddetailTHIRD=THEKEYTOBEPASSEDARRAY.get(position);

                    // No extras go on the Intent; the target screen learns which ad to open only
                    // from the static homefragment fields set just above.
                    Intent justgoindirectlyintoviewthepostsmaindetailpage = new Intent(getActivity(), Maindetailpage.class);
                    startActivity(justgoindirectlyintoviewthepostsmaindetailpage);

                }
                else {

                    // Clear the ALL fields so the detail screen does not treat this ad as an admin
                    // one.
                    homefragment.showbisuaddetailFIRST="";
                    homefragment.showbizuaddetailSECOND="";
                    homefragment.showbizuaddetailTHIRD="";
                    // These three values identify the ad for Maindetailpage or
                    // JobAdDetailPageActivity.
                    homefragment.selectedcitybythecustomerforview=CITYTOBEPASSEDARRAY.get(position);
                    homefragment.selectedfirstcategoryforcustomersview=FIRSTCATEGORYTOBEPASSEDARRAY.get(position);
                    homefragment.theglobalkeyforviewing=THEKEYTOBEPASSEDARRAY.get(position);



                    // JOB ads have their own detail screen; every other category uses
                    // Maindetailpage.
                    if(FIRSTCATEGORYTOBEPASSEDARRAY.get(position).equals("JOB"))
                    {
                        Intent thisgoesintojobdetailpage = new Intent(getActivity(),JobAdDetailPageActivity.class);
                        startActivity(thisgoesintojobdetailpage);

                    }
                    else {

                        Intent sendthisthrroughtoviewdetgoyal = new Intent(getActivity(), Maindetailpage.class);
                        startActivity(sendthisthrroughtoviewdetgoyal);
                    }
                }
            }
        });

        // A fresh push key sorts after keys pushed earlier, since push keys begin with a
        // timestamp, so the first query, which reads keys before it, starts from the newest
        // watchlist entries.
        endatstringvalue = myReftwo.push().getKey();
        isitsecondentry=0;

        fetchtheposts();

        return rootView;
    }

    public void fetchtheposts()
    {
        watchlistfragmentprogressbar.setVisibility(View.VISIBLE);
        // Shown again for each page; it is hidden when the page completes, comes back empty, or a
        // read fails.
        watchlistfragmentprogressbar.bringToFront();

        Log.d("gogogo", "inside main func");

        // First page: start all seven lists empty. Later pages keep the rows already loaded and
        // insert after them.
        if(isitsecondentry==0) {
            THEFIRSTPICTUREARRAY = new ArrayList<>();
            FIRSTDETAILARRAY = new ArrayList<>();
            SECONDDETAILARRAY = new ArrayList<>();
            THIRDDETAILARRAY = new ArrayList<>();

            CITYTOBEPASSEDARRAY = new ArrayList<>();
            FIRSTCATEGORYTOBEPASSEDARRAY = new ArrayList<>();
            THEKEYTOBEPASSEDARRAY = new ArrayList<>();
        }

        // Ascending key order with limitToLast(12) and endBefore gives the 12 largest keys below
        // the cursor, that is, the newest entries not yet loaded, in ascending order. A
        // single-value listener reads once and does not follow later changes.
        myReftwo.child("WATCHLIST").child(currentuseruid).orderByKey().limitToLast(12).endBefore(endatstringvalue).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {

                if(snapshot.exists())
                {
                }
                else
                {
                    // An empty page ends loading. The empty message shows only on the first page;
                    // on a later page this just means the watchlist has been read to its end, and
                    // paging stays off.
                    Log.d("gogogo", "no data found");
                    watchlistfragmentprogressbar.setVisibility(View.GONE);

                    if(isitsecondentry==0)
                    {
                        nothinginwatchlisttextview.setVisibility(View.VISIBLE);
                        nothinginwatchlisttextview.bringToFront();
                    }
                }

                // With no children the target below equals the current row count and no ad reads
                // start, so nothing more happens for this page.
                mynewcount = (int) snapshot.getChildrenCount();

                // Example: 12 rows loaded, a page of 12 entries, 2 of whose ads are missing:
                // target 24, lowered to 22 by the two drops, and the grid refreshes when the 22nd
                // row arrives.
                whatshouldihave = FIRSTDETAILARRAY.size() + mynewcount;

                // Children come in ascending key order, so the first one has the smallest key and
                // becomes the cursor for the next page.
                int iamstartinghere = 0;
                for (DataSnapshot myDataSnapshot : snapshot.getChildren())
                {
                    iamstartinghere = iamstartinghere + 1;

                    if (iamstartinghere == 1)
                    {
                        // Set before any ad read returns, so the next fetch starts just below this
                        // page.
                        endatstringvalue = myDataSnapshot.getKey();
                    }

                    // Any entry on the page hides the empty message, even one whose ad is dropped
                    // later.
                    nothinginwatchlisttextview.setVisibility(View.GONE);

                    // Each watchlist entry must have CITY SELECTED, FIRST CATEGORY and KEY
                    // children; getValue() returns null for a missing child, and toString() then
                    // throws.
                    final String CITYSELECTED = myDataSnapshot.child("CITY SELECTED").getValue().toString();
                    final String FIRSTCATEGORY = myDataSnapshot.child("FIRST CATEGORY").getValue().toString();
                    final String KEY = myDataSnapshot.child("KEY").getValue().toString();

                    // Ads are stored under city, then category, then key; ALL ads live under a
                    // separate admin node keyed by KEY alone.
                    DatabaseReference adreference = database.getReference(CITYSELECTED + "/" + FIRSTCATEGORY + "/" + KEY);

                    if (FIRSTCATEGORY.equals("ALL")) {
                        adreference = database.getReference("BIZU ADS FOR ADMIN" + "/" + KEY);
                    }

                    // One read per entry. The reads complete separately, so a page's rows are
                    // added as each read returns, not in loop order.
                    adreference.addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot snapshot) {

                            if (snapshot.exists()) {

                                if (FIRSTCATEGORY.equals("ALL")) {

                                    // An ALL ad is listed only while its STATUS is exactly
                                    // "Active".
                                    String theAllBizuAdStatus = snapshot.child("STATUS").getValue().toString();

                                    if (theAllBizuAdStatus.equals("Active")) {

                                        // Insert index is howmanyinthearray times isitsecondentry:
                                        // 0 on the first page, the previous row count on later
                                        // pages. Every row of a page goes to that same index, so a
                                        // row added later sits before one added earlier; when the
                                        // ascending keys' reads return in order, the newest ends
                                        // up first.
                                        CITYTOBEPASSEDARRAY.add((howmanyinthearray*isitsecondentry), CITYSELECTED);
                                        FIRSTCATEGORYTOBEPASSEDARRAY.add((howmanyinthearray*isitsecondentry), FIRSTCATEGORY);
                                        THEKEYTOBEPASSEDARRAY.add((howmanyinthearray*isitsecondentry), KEY);
                                        THEFIRSTPICTUREARRAY.add((howmanyinthearray*isitsecondentry), snapshot.child("PHOTO").getValue().toString());

                                        // TYPE decides which fields fill the three lines. A
                                        // PRODUCT shows its CALLTOACTION with the currency label,
                                        // e.g. "500" becomes "500 Birr" in English.
                                        if (snapshot.child("TYPE").getValue().equals("PRODUCT")) {

                                            FIRSTDETAILARRAY.add((howmanyinthearray*isitsecondentry) ,snapshot.child("CALLTOACTION").getValue().toString() + " " + birrlanguage);
                                            SECONDDETAILARRAY.add((howmanyinthearray*isitsecondentry) , snapshot.child("TITLE").getValue().toString());
                                            THIRDDETAILARRAY.add((howmanyinthearray*isitsecondentry) ,snapshot.child("DESCRIPTION").getValue().toString());

                                        }
                                        // A SERVICE shows its title first and its CALLTOACTION
                                        // second, with no currency label.
                                        if (snapshot.child("TYPE").getValue().equals("SERVICE")) {
                                            FIRSTDETAILARRAY.add((howmanyinthearray*isitsecondentry) , snapshot.child("TITLE").getValue().toString());
                                            SECONDDETAILARRAY.add((howmanyinthearray*isitsecondentry) , snapshot.child("CALLTOACTION").getValue().toString());
                                            THIRDDETAILARRAY.add((howmanyinthearray*isitsecondentry) ,snapshot.child("DESCRIPTION").getValue().toString());
                                        }
                                        if (snapshot.child("TYPE").getValue().equals("OTHER")) {
                                            FIRSTDETAILARRAY.add((howmanyinthearray*isitsecondentry) , snapshot.child("TITLE").getValue().toString());
                                            SECONDDETAILARRAY.add((howmanyinthearray*isitsecondentry) , snapshot.child("DESCRIPTION").getValue().toString());
                                            // The "." fills the third line so every list still
                                            // gets exactly one entry for this ad.
                                            THIRDDETAILARRAY.add((howmanyinthearray*isitsecondentry) , ".");
                                        }
                                    } else {
                                        // An entry pointing to an inactive ALL ad is removed from
                                        // the user's watchlist, and the target drops by one so the
                                        // page can still complete.
                                        whatshouldihave = whatshouldihave - 1;
                                        myReftwo.child("WATCHLIST").child(currentuseruid).child(KEY).setValue(null);
                                    }

                                }

                                // Each category below reads its own fields; a row is added only
                                // when the category matches one of these names.
                                if (FIRSTCATEGORY.equals("HOUSE")) {

                                    // All fields are read before anything is added, so a missing
                                    // field throws before the lists change and they stay aligned.
                                    String mypricetounderstand = snapshot.child("PRICE").getValue().toString();

                                    String housebedrooms = snapshot.child("BEDROOMS").getValue().toString();
                                    String housebathrooms = snapshot.child("BATHROOMS").getValue().toString();
                                    String homesaleorrent = snapshot.child("SALEORRENT").getValue().toString();
                                    String homelocation = snapshot.child("LOCATION").getValue().toString();
                                    String thehousefirstpicture = snapshot.child("FIRSTPICTURE").getValue().toString();

                                    // The price is stored with a "0" in front and parsed again by
                                    // the adapter; the leading zero leaves the number unchanged,
                                    // e.g. "01500" parses to 1500.
                                    FIRSTDETAILARRAY.add((howmanyinthearray*isitsecondentry) ,"0" + mypricetounderstand);
                                    SECONDDETAILARRAY.add((howmanyinthearray*isitsecondentry) ,housebedrooms + " Bedrooms / " + housebathrooms + " Bathrooms - " + homesaleorrent);
                                    THIRDDETAILARRAY.add((howmanyinthearray*isitsecondentry) ,"Location: " + homelocation);
                                    THEFIRSTPICTUREARRAY.add((howmanyinthearray*isitsecondentry) ,thehousefirstpicture);
                                    CITYTOBEPASSEDARRAY.add((howmanyinthearray*isitsecondentry) ,CITYSELECTED);
                                    FIRSTCATEGORYTOBEPASSEDARRAY.add((howmanyinthearray*isitsecondentry) ,FIRSTCATEGORY);
                                    THEKEYTOBEPASSEDARRAY.add((howmanyinthearray*isitsecondentry) ,KEY);
                                }
                                if (FIRSTCATEGORY.equals("CAR")) {

                                    String carpricetounderstand = snapshot.child("PRICE").getValue().toString();

                                    String caryear = snapshot.child("YEAR").getValue().toString();
                                    String carmake = snapshot.child("MAKE").getValue().toString();
                                    String carsaleorrent = snapshot.child("SALEORRENT").getValue().toString();
                                    String cartransmission = snapshot.child("TRANSMISSION").getValue().toString();
                                    String carfirstpicture = snapshot.child("FIRSTPICTURE").getValue().toString();

                                    // CAR lines: price, then year, make and sale-or-rent, then
                                    // transmission.
                                    FIRSTDETAILARRAY.add((howmanyinthearray*isitsecondentry) , "0" + carpricetounderstand);
                                    SECONDDETAILARRAY.add((howmanyinthearray*isitsecondentry) ,caryear + " " + carmake + " - " + carsaleorrent);
                                    THIRDDETAILARRAY.add((howmanyinthearray*isitsecondentry) ,cartransmission + " transmission");
                                    THEFIRSTPICTUREARRAY.add((howmanyinthearray*isitsecondentry) ,carfirstpicture);
                                    CITYTOBEPASSEDARRAY.add((howmanyinthearray*isitsecondentry) ,CITYSELECTED);
                                    FIRSTCATEGORYTOBEPASSEDARRAY.add((howmanyinthearray*isitsecondentry) ,FIRSTCATEGORY);
                                    THEKEYTOBEPASSEDARRAY.add((howmanyinthearray*isitsecondentry) ,KEY);

                                }

                                if (FIRSTCATEGORY.equals("OTHER PRODUCT")) {

                                    String otherpricetounderstand = snapshot.child("PRICE").getValue().toString();
                                    String othertitle = snapshot.child("TITLE").getValue().toString();
                                    String otherdescription = snapshot.child("DESCRIPTION").getValue().toString();
                                    String otherfirstpicture = snapshot.child("FIRSTPICTURE").getValue().toString();

                                    FIRSTDETAILARRAY.add((howmanyinthearray*isitsecondentry) , "0" + otherpricetounderstand);
                                    SECONDDETAILARRAY.add((howmanyinthearray*isitsecondentry) ,othertitle);
                                    THIRDDETAILARRAY.add((howmanyinthearray*isitsecondentry) ,otherdescription);
                                    THEFIRSTPICTUREARRAY.add((howmanyinthearray*isitsecondentry) ,otherfirstpicture);
                                    CITYTOBEPASSEDARRAY.add((howmanyinthearray*isitsecondentry) ,CITYSELECTED);
                                    FIRSTCATEGORYTOBEPASSEDARRAY.add((howmanyinthearray*isitsecondentry) ,FIRSTCATEGORY);
                                    THEKEYTOBEPASSEDARRAY.add((howmanyinthearray*isitsecondentry) ,KEY);
                                }

                                if (FIRSTCATEGORY.equals("JOB")) {

                                    String jobspecificposition = snapshot.child("POSITION").getValue().toString();
                                    String jobspecificexperiecetype = snapshot.child("EXPERIENCE TYPE").getValue().toString();
                                    String jobspecificjobtype = snapshot.child("JOB TYPE").getValue().toString();

                                    // Job rows carry position, experience type and job type as
                                    // their three lines.
                                    FIRSTDETAILARRAY.add((howmanyinthearray*isitsecondentry) ,jobspecificposition);
                                    SECONDDETAILARRAY.add((howmanyinthearray*isitsecondentry) ,jobspecificexperiecetype);
                                    THIRDDETAILARRAY.add((howmanyinthearray*isitsecondentry) ,jobspecificjobtype);

                                    // Job ads have no picture of their own, so a fixed image is
                                    // chosen by language. As for the labels, any value but
                                    // "ENGLISH" selects the Amharic one.
                                    if(!theaccountlangfromshared.equals("ENGLISH"))
                                    {
                                        THEFIRSTPICTUREARRAY.add((howmanyinthearray*isitsecondentry) ,"https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/000%2Fnewjobopeningamharic.png?alt=media&token=YOUR_DOWNLOAD_TOKEN");
                                    }
                                    else {
                                        THEFIRSTPICTUREARRAY.add((howmanyinthearray*isitsecondentry) ,"https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/000%2Fnewjobopening.png?alt=media&token=YOUR_DOWNLOAD_TOKEN");
                                    }

                                    CITYTOBEPASSEDARRAY.add((howmanyinthearray*isitsecondentry) ,CITYSELECTED);
                                    FIRSTCATEGORYTOBEPASSEDARRAY.add((howmanyinthearray*isitsecondentry) ,FIRSTCATEGORY);
                                    THEKEYTOBEPASSEDARRAY.add((howmanyinthearray*isitsecondentry) ,KEY);

                                }

                                if (FIRSTCATEGORY.equals("BUSINESS")) {

                                    String businesslocation = snapshot.child("LOCATION").getValue().toString();
                                    String busientitytitle = snapshot.child("TITLE").getValue().toString();
                                    String busientitysaleorrent = snapshot.child("SALEORRENT").getValue().toString();
                                    String busientityfirstpicture = snapshot.child("FIRSTPICTURE").getValue().toString();

                                    FIRSTDETAILARRAY.add((howmanyinthearray*isitsecondentry) ,busientitytitle);
                                    SECONDDETAILARRAY.add((howmanyinthearray*isitsecondentry) ,businesslocation);
                                    THIRDDETAILARRAY.add((howmanyinthearray*isitsecondentry) ,".");
                                    THEFIRSTPICTUREARRAY.add((howmanyinthearray*isitsecondentry) ,busientityfirstpicture);
                                    CITYTOBEPASSEDARRAY.add((howmanyinthearray*isitsecondentry) ,CITYSELECTED);
                                    FIRSTCATEGORYTOBEPASSEDARRAY.add((howmanyinthearray*isitsecondentry) ,FIRSTCATEGORY);
                                    THEKEYTOBEPASSEDARRAY.add((howmanyinthearray*isitsecondentry) ,KEY);

                                }

                                if (FIRSTCATEGORY.equals("FREE STUFF")) {

                                    String FreeStufftitle = snapshot.child("TITLE").getValue().toString();
                                    String FreeStuffdescription = snapshot.child("DESCRIPTION").getValue().toString();
                                    String FreeStuffpicture = snapshot.child("FIRSTPICTURE").getValue().toString();

                                    FIRSTDETAILARRAY.add((howmanyinthearray*isitsecondentry) ,FreeStufftitle);
                                    // This fixed label is not what the grid shows; the adapter
                                    // sets the second line of FREE STUFF rows from the language
                                    // preference.
                                    SECONDDETAILARRAY.add((howmanyinthearray*isitsecondentry) ,"ነጻ");
                                    THIRDDETAILARRAY.add((howmanyinthearray*isitsecondentry) ,FreeStuffdescription);
                                    THEFIRSTPICTUREARRAY.add((howmanyinthearray*isitsecondentry) ,FreeStuffpicture);
                                    CITYTOBEPASSEDARRAY.add((howmanyinthearray*isitsecondentry) ,CITYSELECTED);
                                    FIRSTCATEGORYTOBEPASSEDARRAY.add((howmanyinthearray*isitsecondentry) ,FIRSTCATEGORY);
                                    THEKEYTOBEPASSEDARRAY.add((howmanyinthearray*isitsecondentry) ,KEY);


                                }

                                if (FIRSTCATEGORY.equals("CONSTRUCTION")) {

                                    String mypricetounderstand = snapshot.child("PRICE").getValue().toString();

                                    String Constructiontitile = snapshot.child("TITLE").getValue().toString();
                                    String Constructionsaleorrent = snapshot.child("SALEORRENT").getValue().toString();
                                    String Constructionfirstpicture = snapshot.child("FIRSTPICTURE").getValue().toString();

                                    FIRSTDETAILARRAY.add((howmanyinthearray*isitsecondentry) ,"0" + mypricetounderstand);
                                    SECONDDETAILARRAY.add((howmanyinthearray*isitsecondentry) ,Constructiontitile );
                                    THIRDDETAILARRAY.add((howmanyinthearray*isitsecondentry) ,Constructionsaleorrent );
                                    THEFIRSTPICTUREARRAY.add((howmanyinthearray*isitsecondentry) ,Constructionfirstpicture);
                                    CITYTOBEPASSEDARRAY.add((howmanyinthearray*isitsecondentry) ,CITYSELECTED);
                                    FIRSTCATEGORYTOBEPASSEDARRAY.add((howmanyinthearray*isitsecondentry) ,FIRSTCATEGORY);
                                    THEKEYTOBEPASSEDARRAY.add((howmanyinthearray*isitsecondentry) ,KEY);

                                }

                                if (FIRSTCATEGORY.equals("WANTED")) {

                                    String Wantedtitle = snapshot.child("TITLE").getValue().toString();
                                    String wantedfirstpicture = snapshot.child("FIRSTPICTURE").getValue().toString();
                                    String wanteddescription = snapshot.child("DESCRIPTION").getValue().toString();

                                    // WANTED and LOSTFOUND rows show title and description, with
                                    // "." on the third line.
                                    FIRSTDETAILARRAY.add((howmanyinthearray*isitsecondentry) ,Wantedtitle);
                                    SECONDDETAILARRAY.add((howmanyinthearray*isitsecondentry) ,wanteddescription);
                                    THIRDDETAILARRAY.add((howmanyinthearray*isitsecondentry) ,".");
                                    THEFIRSTPICTUREARRAY.add((howmanyinthearray*isitsecondentry) ,wantedfirstpicture);
                                    CITYTOBEPASSEDARRAY.add((howmanyinthearray*isitsecondentry) ,CITYSELECTED);
                                    FIRSTCATEGORYTOBEPASSEDARRAY.add((howmanyinthearray*isitsecondentry) ,FIRSTCATEGORY);
                                    THEKEYTOBEPASSEDARRAY.add((howmanyinthearray*isitsecondentry) ,KEY);

                                }

                                if (FIRSTCATEGORY.equals("LOSTFOUND")) {

                                    String lostfoundtitle = snapshot.child("TITLE").getValue().toString();
                                    String lostfounffirstpicture = snapshot.child("FIRSTPICTURE").getValue().toString();
                                    String lostfounddescription = snapshot.child("DESCRIPTION").getValue().toString();

                                    FIRSTDETAILARRAY.add((howmanyinthearray*isitsecondentry) ,lostfoundtitle);
                                    SECONDDETAILARRAY.add((howmanyinthearray*isitsecondentry) ,lostfounddescription);
                                    THIRDDETAILARRAY.add((howmanyinthearray*isitsecondentry) ,".");
                                    THEFIRSTPICTUREARRAY.add((howmanyinthearray*isitsecondentry) ,lostfounffirstpicture);
                                    CITYTOBEPASSEDARRAY.add((howmanyinthearray*isitsecondentry) ,CITYSELECTED);
                                    FIRSTCATEGORYTOBEPASSEDARRAY.add((howmanyinthearray*isitsecondentry) ,FIRSTCATEGORY);
                                    THEKEYTOBEPASSEDARRAY.add((howmanyinthearray*isitsecondentry) ,KEY);


                                }

                            }
                            else
                            {

                                // The ad no longer exists at its path, so the entry is deleted
                                // from the watchlist and the target lowered by one.
                                whatshouldihave=whatshouldihave-1;
                                myReftwo.child("WATCHLIST").child(currentuseruid).child(KEY).setValue(null);

                            }

                            // Checked after every ad read; the grid is refreshed when the row
                            // count reaches the target, not once per arriving ad.
                            if( FIRSTDETAILARRAY.size() == whatshouldihave)
                            {
                                Log.d("gogogo", "update the ui");

                                CustomAdapterAdsGridViewwl myadapterforheregridview = new CustomAdapterAdsGridViewwl(getActivity());
                                myadapterforheregridview.notifyDataSetInvalidated();
                                // invalidateViews redraws the grid through the adapter set in
                                // onCreateView, which reads the current lists.
                                gridviewofthewatchlist.invalidateViews();

                                watchlistfragmentprogressbar.setVisibility(View.GONE);

                                // A full page of 12 means more entries may lie before the cursor,
                                // so paging is turned on; a shorter page means the end was
                                // reached.
                                if (mynewcount == 12) {
                                    activatethescrolllistner = 1;
                                    Log.d("gogogo", "activate scroll listnet ");
                                }
                            }

                        }
                        @Override
                        public void onCancelled(DatabaseError error) {
                            // A failed ad read only hides the progress bar; it neither adds a row
                            // nor lowers the target.
                            watchlistfragmentprogressbar.setVisibility(View.GONE);
                        }
                    });

                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
                // If the watchlist query itself fails, loading just ends with the progress bar
                // hidden.
                watchlistfragmentprogressbar.setVisibility(View.GONE);
            }
        });

    }
    /**
     * Grid adapter over the fragment's lists; the count comes from FIRSTDETAILARRAY, and each
     * position indexes all seven lists.
     */
    class CustomAdapterAdsGridViewwl extends BaseAdapter
    {
        private Context mContext;

        public CustomAdapterAdsGridViewwl(Context context) {
            mContext = context;
        }


        @Override
        public int getCount() {
            // The row count is the size of the first detail list; the other six must be at least
            // as long for getView to read them.
            return FIRSTDETAILARRAY.size();
        }

        @Override
        public Object getItem(int position) {
            return FIRSTDETAILARRAY.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are plain positions; because later pages insert rows in the middle of the lists,
            // an id does not stay with the same ad.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Reuses a recycled row view when the grid offers one and inflates only when there is
            // none.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.watchlistmodel, parent, false);
            }

            Log.d("jkls", "INSIDE THE ADAPTERRR: ADAPTERRR");

            // Views are looked up on every bind; nothing is cached on the row view.
            RoundedImageView imageViewwatchlist = convertView.findViewById(R.id.theimagefortheadwatchlist);

            TextView textviewfirst = convertView.findViewById(R.id.textoneforwatchlist);
            TextView textviewsecond = convertView.findViewById(R.id.texttwoforwatchlist);
            TextView textviewthird = convertView.findViewById(R.id.textthreeforwatchlist);

            // Categories shown as stored take the plain branches; HOUSE, CAR, OTHER PRODUCT and
            // CONSTRUCTION fall through to the last branch, which formats a price.
            if (FIRSTCATEGORYTOBEPASSEDARRAY.get(position).equals("ALL")) {

                textviewfirst.setText(FIRSTDETAILARRAY.get(position));
                textviewsecond.setText(SECONDDETAILARRAY.get(position));
                textviewthird.setText(THIRDDETAILARRAY.get(position));
                // Picasso loads the picture URL asynchronously into the rounded image view.
                Picasso.get().load(THEFIRSTPICTUREARRAY.get(position)).into(imageViewwatchlist);

            }
            else if (FIRSTCATEGORYTOBEPASSEDARRAY.get(position).equals("JOB"))
            {

                textviewfirst.setText(FIRSTDETAILARRAY.get(position));
                textviewsecond.setText(SECONDDETAILARRAY.get(position));
                textviewthird.setText(THIRDDETAILARRAY.get(position));
                Picasso.get().load(THEFIRSTPICTUREARRAY.get(position)).into(imageViewwatchlist);
            }
            else if (FIRSTCATEGORYTOBEPASSEDARRAY.get(position).equals("BUSINESS"))
            {

                textviewfirst.setText(FIRSTDETAILARRAY.get(position));
                textviewsecond.setText(SECONDDETAILARRAY.get(position));
                textviewthird.setText(THIRDDETAILARRAY.get(position));
                Picasso.get().load(THEFIRSTPICTUREARRAY.get(position)).into(imageViewwatchlist);
            }

            else if (FIRSTCATEGORYTOBEPASSEDARRAY.get(position).equals("FREE STUFF"))
            {

                Picasso.get().load(THEFIRSTPICTUREARRAY.get(position)).into(imageViewwatchlist);
                textviewfirst.setText(FIRSTDETAILARRAY.get(position));
                textviewthird.setText(THIRDDETAILARRAY.get(position));
                // The second line of a FREE STUFF row is chosen here by language, by the same rule
                // as elsewhere: only "ENGLISH" gives the English word.
                if(!theaccountlangfromshared.equals("ENGLISH"))
                {
                    textviewsecond.setText("ነጻ");

                }
                else
                {
                    textviewsecond.setText("Free");

                }


            }
            else if (FIRSTCATEGORYTOBEPASSEDARRAY.get(position).equals("WANTED"))
            {

                textviewfirst.setText(FIRSTDETAILARRAY.get(position));
                textviewsecond.setText(SECONDDETAILARRAY.get(position));
                textviewthird.setText(THIRDDETAILARRAY.get(position));
                Picasso.get().load(THEFIRSTPICTUREARRAY.get(position)).into(imageViewwatchlist);
            }
            else if (FIRSTCATEGORYTOBEPASSEDARRAY.get(position).equals("LOSTFOUND"))
            {

                textviewfirst.setText(FIRSTDETAILARRAY.get(position));
                textviewsecond.setText(SECONDDETAILARRAY.get(position));
                textviewthird.setText(THIRDDETAILARRAY.get(position));
                Picasso.get().load(THEFIRSTPICTUREARRAY.get(position)).into(imageViewwatchlist);
            }
            else
            {
                // Priced categories store the price as a numeric string
                double pricenumber = Double.parseDouble(FIRSTDETAILARRAY.get(position));

                // "#,###" groups thousands and drops the fraction, rounding half-even: "01500"
                // parses to 1500.0, formats as "1,500" in a locale that groups with commas, and
                // shows as "1,500 Birr".
                DecimalFormat formatter = new DecimalFormat("#,###");
                String yourFormattedString = formatter.format(pricenumber);

                textviewfirst.setText(yourFormattedString + " Birr");
                textviewsecond.setText(SECONDDETAILARRAY.get(position));
                textviewthird.setText(THIRDDETAILARRAY.get(position));
                Picasso.get().load(THEFIRSTPICTUREARRAY.get(position)).into(imageViewwatchlist);

            }

            return convertView;
        }
    }


}
