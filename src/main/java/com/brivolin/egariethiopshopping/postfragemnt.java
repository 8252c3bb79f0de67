/*
 * Runs the first step of posting an ad: the user picks one of ten cities, and the device's current
 * GPS position must fall inside that city's box before postfragment2 replaces this screen in
 * contentLayout. Each onStart resets the choice, caches verification settings from the database,
 * and checks whether this device's ANDROID_ID is blocked; the main layout stays hidden until that
 * check answers. The next button then enforces a fixed order: a city must be chosen, fine-location
 * permission must be granted, the location settings check must pass, and then one high-accuracy
 * fix is compared with the chosen city. Each stage records its status in the database under a
 * per-view request key, and all user-facing text follows the account language stored in shared
 * preferences.
 */
package com.brivolin.egariethiopshopping;

import android.Manifest;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Holds state across its callbacks: thedialog, the timer T and locationCallback are created in one
 * method and cancelled or dismissed in others, so their lifetimes overlap the asynchronous
 * database and location calls.
 */
public class postfragemnt extends Fragment {

    private RadioGroup myradiogrop;
    private TextView wheredoyouwanttopostyouradtext;
    private TextView languagesellorhitetext;
    private RelativeLayout themainrelativelayout;
    /**
     * Static, so the chosen city outlives this instance; it is the key the location callback
     * compares against, and onStart clears it so a returning user must choose again.
     */
    public static String postingcityselected = "";
    String androidID;


    private Button addisabababutton;
    private Button adamabutton;
    private Button bahirdarbutton;
    private Button dessiebutton;
    private Button diredawabutton;
    private Button gondorbutton;
    private Button hawassabutton;
    private Button jijigabutton;
    private Button jimmabutton;
    private Button mekelebutton;
    private Button nextbutton;
    private ProgressBar postfragmentprogressbar;
    private ScrollView postscrollview;

    private FusedLocationProviderClient fusedLocationClient;
    private LocationCallback locationCallback;
    /**
     * Counts system permission prompts since the last onStart; once it is above zero, the next
     * button sends the user to the app settings screen instead of prompting again.
     */
    int numberoftmespromptisshown = 0;
    String cityfromlocation,theaccountlangfromshared;
    private AlertDialog thedialog;
    /**
     * Replaced in onCreateView by a fresh push key, so every status written during one view's life
     * goes to the same node, and each new status overwrites the one before it.
     */
    String locationrequestid = "a";
    /**
     * Static flag set to "YES" on every path that opens postfragment2 from here; this class never
     * clears it.
     */
    public static String showthewarning = "";

    FirebaseDatabase database = FirebaseDatabase.getInstance();
    /**
     * Root reference; every read and diagnostic write in this class is addressed by child paths
     * under it.
     */
    DatabaseReference myReftwo = database.getReference();
    /**
     * Replaced by mytimer on each location check, because a cancelled Timer cannot be scheduled
     * again; the initial instance is only ever cancelled.
     */
    Timer T=new Timer();
    /**
     * Seconds since the last location check started, counted by mytimer and written out with the
     * fix accuracy.
     */
    int timercount=0;


    /**
     * onCreateView runs before this, so thedialog and all views already exist when the database
     * callbacks below dismiss and show them.
     */
    @Override
    public void onStart() {
        super.onStart();
        // Clears the radio group, the prompt counter and the city, hides the main layout and
        // disables next, so nothing can be submitted until the block check below answers.
        myradiogrop.clearCheck();
        numberoftmespromptisshown = 0;
        postingcityselected = "";
        themainrelativelayout.setVisibility(View.GONE);
        nextbutton.setEnabled(false);

        // The device ID doubles as the key for the block lookup and for the fixed device list
        // checked in the title text's click listener.
        androidID = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);


        SharedPreferences sharedPref = getActivity().getSharedPreferences("myrefnametwo", Context.MODE_PRIVATE);

        // Caches the single value under VERIFIED NUMS/000 in preferences for use elsewhere;
        // onCancelled leaves the previous cached values untouched.
        myReftwo.child("VERIFIED NUMS").child("000").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                SharedPreferences.Editor editor = sharedPref.edit();
                // Keeps the last 12 characters of the trimmed value, so the value must hold at
                // least 12; for a 20-character value this is substring(8).
                editor.putString("plivophonenumber", dataSnapshot.getValue().toString().trim().substring(dataSnapshot.getValue().toString().trim().length() - 12));

                // The marker text only switches the flag; when present, the first 13 characters of
                // the untrimmed value are stored as the number.
                if (dataSnapshot.getValue().toString().contains("INCOSMSVERIFY")) {
                    editor.putString("INCOSMSVERIFY", "YES");
                    editor.putString("INCOSMSNUMBER", dataSnapshot.getValue().toString().substring(0, 13));
                } else {
                    editor.putString("INCOSMSVERIFY", "NO");
                }

                editor.apply();
            }


            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {


            }
        });

        // Existence of the node, not its content, marks the device as blocked; both outcomes
        // dismiss the connection dialog opened in onCreateView and hide the progress bar.
        FirebaseDatabase.getInstance().getReference().child("BLOCKED IDS").child(androidID).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                thedialog.dismiss();
                postfragmentprogressbar.setVisibility(View.GONE);

                if (!androidID.equals("")) {
                    // A blocked device gets the banned dialog and a visible layout, but next stays
                    // disabled from the reset above, so it cannot continue.
                    if (dataSnapshot.exists()) {
                        accounthasbeenbanned();
                        themainrelativelayout.setVisibility(View.VISIBLE);

                    }
                    if (!dataSnapshot.exists()) {
                        nextbutton.setEnabled(true);
                        themainrelativelayout.setVisibility(View.VISIBLE);


                    }
                } else {
                    // With an empty device ID the lookup result is ignored and the user is allowed
                    // on.
                    nextbutton.setEnabled(true);
                    themainrelativelayout.setVisibility(View.VISIBLE);

                }

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                // On a cancelled read, the dialog and progress bar go away, but the layout stays
                // hidden and next stays disabled, leaving the screen blank.
                thedialog.dismiss();
                postfragmentprogressbar.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Wires every view and listener and builds locationCallback; it also opens the connection
     * dialog that onStart's block check later dismisses.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View myFragmentView = inflater.inflate(R.layout.fragment_postfragemnt, container, false);
        // The root stays hidden until the language branch below has set the text, and both
        // branches make it visible again.
        myFragmentView.setVisibility(View.GONE);

        // Clearing FLAG_SECURE allows screenshots and screen recording while this screen is shown.
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);

        // Stores the messaging token under the signed-in user's UID so the account can be
        // addressed; a failed token fetch only writes an error entry.
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        if (!task.isSuccessful()) {
                            myReftwo.child("ERROR").child("FCM TOKEN ERROR").push().setValue("FCM TOKEN ERROR");
                            return;
                        } else {
                            // Assumes a signed-in user here, as the UID lookup further down does
                            // too.
                            String userrefonin = "" + FirebaseAuth.getInstance().getCurrentUser().getUid();
                            String fcmtoken = task.getResult();
                            myReftwo.child("personal fcmToken").child(userrefonin).setValue(fcmtoken);
                        }
                    }
                });


        myradiogrop = (RadioGroup) myFragmentView.findViewById(R.id.myradiogrop);

        languagesellorhitetext = (TextView) myFragmentView.findViewById(R.id.languagesellorhitetext);
        wheredoyouwanttopostyouradtext = (TextView) myFragmentView.findViewById(R.id.wheredoyouwanttopostyouradtext);

        addisabababutton = (Button) myFragmentView.findViewById(R.id.addisabababutton);
        adamabutton = (Button) myFragmentView.findViewById(R.id.adamabutton);
        dessiebutton = (Button) myFragmentView.findViewById(R.id.dessiebutton);

        jimmabutton = (Button) myFragmentView.findViewById(R.id.jimmabutton);
        jijigabutton = (Button) myFragmentView.findViewById(R.id.jijigabutton);
        bahirdarbutton = (Button) myFragmentView.findViewById(R.id.bahirdarbutton);
        diredawabutton = (Button) myFragmentView.findViewById(R.id.diredawabutton);
        hawassabutton = (Button) myFragmentView.findViewById(R.id.hawassabutton);
        gondorbutton = (Button) myFragmentView.findViewById(R.id.gondorbutton);
        mekelebutton = (Button) myFragmentView.findViewById(R.id.mekelebutton);

        postscrollview = (ScrollView) myFragmentView.findViewById(R.id.postscrollview);
        nextbutton = (Button) myFragmentView.findViewById(R.id.nextbutton);

        themainrelativelayout = (RelativeLayout) myFragmentView.findViewById(R.id.themainrelativelayout);
        nextbutton.setEnabled(false);

        postfragmentprogressbar = (ProgressBar) myFragmentView.findViewById(R.id.postfragmentprogressbar);

        postfragmentprogressbar.bringToFront();

        // A new push key per view creation ties together all status writes of this screen's
        // location checks.
        locationrequestid = myReftwo.push().getKey();

        // navigation menu titles follow the account language
        Menu menu = Thehomepage.navigationlanguage.getMenu();
        MenuItem nav_Home = menu.findItem(R.id.navigation_home);
        MenuItem nav_Watchlist = menu.findItem(R.id.navigation_watchlist);
        MenuItem nav_Post = menu.findItem(R.id.navigation_post);
        MenuItem nav_Messaging = menu.findItem(R.id.navigation_messaging);
        MenuItem nav_Account = menu.findItem(R.id.navigation_account);



        FirebaseAuth auth = FirebaseAuth.getInstance();
        String userrefonin = auth.getCurrentUser().getUid();
        SharedPreferences sharedPref = getActivity().getSharedPreferences("myrefnametwo", Context.MODE_PRIVATE);
        // The language is stored per user as UID + "LANG"; only the exact value "ENGLISH" selects
        // English, and any other stored value, or none, selects the Amharic branch.
        theaccountlangfromshared = sharedPref.getString(userrefonin + "LANG", "");


        if (theaccountlangfromshared.equals("ENGLISH")) {
            myFragmentView.setVisibility(View.VISIBLE);

            nav_Home.setTitle("Home");
            nav_Watchlist.setTitle("Watchlist");
            nav_Post.setTitle("Post");
            nav_Messaging.setTitle("Messages");
            nav_Account.setTitle("Account");

            // The dialog is shown with default cancel behaviour, so the user can dismiss it before
            // the block check answers.
            thedialog = new AlertDialog.Builder(getActivity()).create();
            thedialog.setMessage("Checking internet connection...");
            thedialog.show();

        } else {
            // The English branch keeps the layout's own labels; only this branch rewrites the
            // title, prompt, city buttons and next button.
            myFragmentView.setVisibility(View.VISIBLE);

            nav_Home.setTitle("አዳዲስ");
            nav_Watchlist.setTitle("የመረጥኳቸው");
            nav_Post.setTitle("ፖስት");
            nav_Messaging.setTitle("መልእክቶች");
            nav_Account.setTitle("አካውንት");

            languagesellorhitetext.setText("ማስታወቂያ መለጠፊያ");

            wheredoyouwanttopostyouradtext.setText("ከተማዎን ይምረጡ");

            addisabababutton.setText("አዲስ አበባ");
            adamabutton.setText("አዳማ - ቢሾፍቱ");
            bahirdarbutton.setText("ባህር ዳር");
            diredawabutton.setText("ድሬ ደዋ - ሐረር");
            hawassabutton.setText("አዋሳ - ሻሸመኔ");
            gondorbutton.setText("ጎንደር");
            dessiebutton.setText("ደሴ - ኮምቦልቻ");
            jimmabutton.setText("ጅማ");
            jijigabutton.setText("ጅጅጋ");
            mekelebutton.setText("መቀሌ");


            nextbutton.setText("ቀጣይ");

            thedialog = new AlertDialog.Builder(getActivity()).create();
            thedialog.setMessage("የኢንተርኔት ግንኙነትን በመፈተሽ ላይ...");
            thedialog.show();
        }

        // A tap on the title text opens postfragment2 directly, with showthewarning set, only when
        // the device ID is one of the fixed values; other devices get no response.
        languagesellorhitetext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Log.d("ddsfsfs", "  "+androidID);


                if (androidID.equals("275295955b48f071")||
                        androidID.equals("e2f2f90fa5a79a45")||
                        androidID.equals("1bbd16d9609240e")
                        ||androidID.equals("d8b84c9dd6402e94")
                        ||androidID.equals("d46f8894914538a6")

                        ||androidID.equals("62898620beabf56f")
                        ||androidID.equals("079afbda7bed4b156")
                        ||androidID.equals("b8f47063c4567421")

                        ||androidID.equals("38ca7cd8b48e7b93")
                        || androidID.equals("92b7673b79fef8af")) {

                    showthewarning = "YES";
                    Fragment secondfragmnet = new postfragment2();
                    android.app.FragmentManager manager = getFragmentManager();
                    FragmentTransaction transaction = manager.beginTransaction();
                    transaction.replace(R.id.contentLayout, secondfragmnet);
                    transaction.commit();


                }


            }
        });

        // Each city button only records its city key and scrolls down toward the next button; the
        // keys must match the names the location callback assigns.
        addisabababutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postingcityselected = "ADDIS ABABA";
                // Scrolls to y = 500 pixels inside the scroll view, whatever the content height.
                postscrollview.smoothScrollTo(0, 500);

            }
        });

        adamabutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postingcityselected = "ADAMA";
                postscrollview.smoothScrollTo(0, 500);


            }
        });

        bahirdarbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postingcityselected = "BAHIR DAR";
                postscrollview.smoothScrollTo(0, 500);


            }
        });

        dessiebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postingcityselected = "DESSIE";
                postscrollview.smoothScrollTo(0, 500);


            }
        });

        diredawabutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postingcityselected = "DIRE DAWA";
                postscrollview.smoothScrollTo(0, 500);


            }
        });

        hawassabutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postingcityselected = "HAWASSA";
                postscrollview.smoothScrollTo(0, 500);


            }
        });

        gondorbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postingcityselected = "GONDOR";
                postscrollview.smoothScrollTo(0, 500);


            }
        });

        jijigabutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postingcityselected = "JIJIGA";
                postscrollview.smoothScrollTo(0, 500);


            }
        });

        jimmabutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postingcityselected = "JIMMA";
                postscrollview.smoothScrollTo(0, 500);


            }
        });

        mekelebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postingcityselected = "MEKELE";
                postscrollview.smoothScrollTo(0, 500);

            }
        });


        // The checks run in this order and each failing one stops the tap: no city chosen, then
        // one fixed account UID skips to postfragment2 with no location check, then missing
        // permission, and otherwise the location check starts.
        nextbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (postingcityselected.equals("")) {
                    pickacity();
                } else if (FirebaseAuth.getInstance().getCurrentUser().getUid().equals("VslUVkdV4dSaoPuLkzQTbc1F6963"))
                {
                    Fragment secondfragmnet = new postfragment2();
                    android.app.FragmentManager manager = getFragmentManager();
                    FragmentTransaction transaction = manager.beginTransaction();
                    transaction.replace(R.id.contentLayout, secondfragmnet);
                    transaction.commit();



                } else if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {
                    // The first refusal shows an explanation followed by the system prompt; after
                    // that the prompt count is above zero and the user is sent to the app settings
                    // screen instead.
                    if (numberoftmespromptisshown > 0) {
                        allowlocationpermissiontwo();
                    } else {
                        allowlocationpermission();
                    }
                } else {
                    // Marks the start of this check under the view's request key before the
                    // settings check writes its own status.
                    myReftwo.child("ANDROID CHECKS").child("LOCATION 2").child(locationrequestid).setValue("CHECKING LOCATION");

                    checklocationfunction();
                }

            }

        });


        // Receives updates requested in checklocationfunction on the main looper, so it may touch
        // views and the dialog directly; it stops updates after the first result, so one fix
        // decides the match.
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                // A null result ends the check: it logs the status, shows a toast, stops the
                // timer, dismisses the dialog and removes updates.
                if (locationResult == null) {
                    myReftwo.child("ANDROID CHECKS").child("LOCATION 2").child(locationrequestid).setValue("LOCATION RESULT CAME BACK NULL");
                    Toast.makeText(getActivity(), "Error getting location", Toast.LENGTH_SHORT).show();
                    T.cancel();
                    thedialog.dismiss();
                    fusedLocationClient.removeLocationUpdates(locationCallback);
                    return;
                }
                for (Location location : locationResult.getLocations()) {

                    // Removing updates and stopping the timer before the comparison means a slow
                    // match or mismatch dialog cannot be followed by another fix from this
                    // request.
                    fusedLocationClient.removeLocationUpdates(locationCallback);
                    T.cancel();
                    thedialog.dismiss();

                    // Starts as "NONE", which no city button assigns, so a fix outside every box
                    // always counts as a mismatch.
                    cityfromlocation = "NONE";

                    // Each city is an axis-aligned latitude/longitude box tested with strict
                    // inequalities, and a later match overwrites an earlier one; for example a fix
                    // at 9.0, 38.75 lies inside only the first box (8.817 < 9.0 < 9.118 and 38.622
                    // < 38.75 < 38.941), giving "ADDIS ABABA".
                    Double maxlat, minlat, maxlon, minlon;
                    Double lat1 = Double.valueOf(location.getLatitude());
                    Double lon1 = Double.valueOf(location.getLongitude());

                    //ADDIS ABABA
                    maxlat = 9.118;
                    minlat = 8.817;
                    maxlon = 38.941;
                    minlon = 38.622;
                    // A point exactly on a shared edge, such as latitude 8.817, fails the strict
                    // test for both neighbouring boxes and stays "NONE".
                    if (minlat < lat1 && lat1 < maxlat && minlon < lon1 && lon1 < maxlon) {
                        cityfromlocation = "ADDIS ABABA";
                    }
                    //ADAMA
                    maxlat = 8.817;
                    minlat = 8.414;
                    maxlon = 39.336;
                    minlon = 38.891;
                    if (minlat < lat1 && lat1 < maxlat && minlon < lon1 && lon1 < maxlon) {
                        cityfromlocation = "ADAMA";
                    }
                    //BAHIR DAR
                    maxlat = 11.706;
                    minlat = 11.435;
                    maxlon = 37.539;
                    minlon = 37.221;
                    if (minlat < lat1 && lat1 < maxlat && minlon < lon1 && lon1 < maxlon) {
                        cityfromlocation = "BAHIR DAR";
                    }
                    //DESSIE
                    maxlat = 11.382;
                    minlat = 10.96;
                    maxlon = 39.836;
                    minlon = 39.493;
                    if (minlat < lat1 && lat1 < maxlat && minlon < lon1 && lon1 < maxlon) {
                        cityfromlocation = "DESSIE";
                    }
                    //DIRE DAWA
                    maxlat = 9.7;
                    minlat = 9.234;
                    maxlon = 42.207;
                    minlon = 41.73;
                    if (minlat < lat1 && lat1 < maxlat && minlon < lon1 && lon1 < maxlon) {
                        cityfromlocation = "DIRE DAWA";
                    }
                    //HAWASSA
                    maxlat = 7.31;
                    minlat = 6.883;
                    maxlon = 38.682;
                    minlon = 38.301;
                    if (minlat < lat1 && lat1 < maxlat && minlon < lon1 && lon1 < maxlon) {
                        cityfromlocation = "HAWASSA";
                    }
                    //GONDOR
                    maxlat = 12.77;
                    minlat = 12.503;
                    maxlon = 37.616;
                    minlon = 37.316;
                    if (minlat < lat1 && lat1 < maxlat && minlon < lon1 && lon1 < maxlon) {
                        cityfromlocation = "GONDOR";
                    }
                    //JIJIGA
                    maxlat = 9.5;
                    minlat = 9.206;
                    maxlon = 42.944;
                    minlon = 42.653;
                    if (minlat < lat1 && lat1 < maxlat && minlon < lon1 && lon1 < maxlon) {
                        cityfromlocation = "JIJIGA";
                    }
                    //JIMMA
                    maxlat = 7.851;
                    minlat = 7.548;
                    maxlon = 36.986;
                    minlon = 36.679;
                    if (minlat < lat1 && lat1 < maxlat && minlon < lon1 && lon1 < maxlon) {
                        cityfromlocation = "JIMMA";
                    }
                    //MEKELE
                    maxlat = 13.647;
                    minlat = 13.368;
                    maxlon = 39.64;
                    minlon = 39.34;
                    if (minlat < lat1 && lat1 < maxlat && minlon < lon1 && lon1 < maxlon) {
                        cityfromlocation = "MEKELE";
                    }
                    // Logs how many seconds the fix took, counted by mytimer, together with the
                    // fix's reported accuracy in metres.
                    myReftwo.child("ANDROID CHECKS").child("LOCATION TA").push().setValue(timercount + " SEC " + String.valueOf(location.getAccuracy()));

                    // Only an exact string match with the chosen city lets the user through to
                    // postfragment2.
                    if (cityfromlocation.equals(postingcityselected)) {
                        myReftwo.child("ANDROID CHECKS").child("LOCATION 2").child(locationrequestid).setValue("MATCHED " + postingcityselected + " " + String.valueOf(lat1) + " " + String.valueOf(lon1));
                        showthewarning = "YES" ;

                        Fragment secondfragmnet = new postfragment2();
                        android.app.FragmentManager manager = getFragmentManager();
                        FragmentTransaction transaction = manager.beginTransaction();
                        transaction.replace(R.id.contentLayout, secondfragmnet);
                        transaction.commit();

                    } else {
                        // A mismatch records the chosen city and coordinates and shows the refusal
                        // dialog in the account language; the user stays here and can pick again.
                        myReftwo.child("ANDROID CHECKS").child("LOCATION 2").child(locationrequestid).setValue("NO MATCH" + " " + postingcityselected + " " + String.valueOf(lat1) + " " + String.valueOf(lon1));

                        if (theaccountlangfromshared.equals("ENGLISH")) {
                            outoflocationerrorenglish();
                        } else {
                            outoflocationerroramahric();

                        }
                    }

                    // Runs after the match branch; with a blank city, "NONE" can never match, so
                    // this overwrites the mismatch status just written.
                    if (postingcityselected.equals("")) {
                        myReftwo.child("ANDROID CHECKS").child("LOCATION 2").child(locationrequestid).setValue("FOUND LOCATION BUT CITY IS BLANK");
                    }

                }

            }


        };

        return myFragmentView;

    }


    /**
     * Shows a non-cancelable progress dialog, asks the platform whether the device's location
     * settings meet a high-accuracy request, and only then starts the timer and location updates
     * that locationCallback ends.
     */
    public void checklocationfunction() {


        String thedialogmessage="";

        if (!theaccountlangfromshared.equals("ENGLISH")) {
            thedialogmessage ="የከተማ ምርጫ በማረጋገጥ ላይ...";
        } else {
            thedialogmessage = "Verifying location...";
        }

        thedialog = new AlertDialog.Builder(getActivity()).create();
        thedialog.setMessage(thedialogmessage);
        // Non-cancelable, so the user cannot leave the check half-run; every ending path in this
        // method and in locationCallback dismisses it.
        thedialog.setCancelable(false);
        thedialog.show();



        // Updates are requested every 5000 ms at high accuracy, but the callback removes them
        // after the first result, so the interval matters only while no fix has arrived.
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setInterval(5000);
        locationRequest.setPriority(
                LocationRequest.PRIORITY_HIGH_ACCURACY);
        LocationSettingsRequest.Builder builder =
                new LocationSettingsRequest.Builder()
                        .addLocationRequest(locationRequest);
// Checks whether device location settings are satisfied.
        SettingsClient client =
                LocationServices.getSettingsClient(getActivity());
        Task<LocationSettingsResponse> task =
                client.checkLocationSettings(builder.build());

        // Listeners are tied to the activity, so they are dropped if the activity stops before the
        // settings check answers.
        task.addOnSuccessListener(getActivity(),
                new OnSuccessListener<LocationSettingsResponse>() {
                    @Override
                    public void onSuccess(LocationSettingsResponse
                                                  locationSettingsResponse) {
                        myReftwo.child("ANDROID CHECKS").child("LOCATION 2").child(locationrequestid).setValue("SATISFIED");
                        // The timer starts just before updates are requested, so timercount
                        // measures the wait for the first fix.
                        mytimer();
                        // The client is created only on this path, which is why onDestroy checks
                        // it for null.
                        fusedLocationClient = LocationServices.getFusedLocationProviderClient(getActivity());
                        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());

                    }
                });

        task.addOnFailureListener(getActivity(),
                new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        // A resolvable failure dismisses the progress dialog and shows the system
                        // dialog for changing location settings with request code 1; no location
                        // updates are requested on this path.
                        if (e instanceof ResolvableApiException) {
                            // Location settings are not satisfied, but this can
                            // be fixed by showing the user a dialog.
                            try {
                                myReftwo.child("ANDROID CHECKS").child("LOCATION 2").child(locationrequestid).setValue("RESOLVE");
                                // T is cancelled here even though this path never started it;
                                // cancelling an idle or cancelled Timer has no effect.
                                T.cancel();
                                thedialog.dismiss();
                                ResolvableApiException resolvable = (ResolvableApiException) e;
                                resolvable.startResolutionForResult(getActivity(),
                                        1);
                            } catch (IntentSender.SendIntentException sendEx) {
                                myReftwo.child("ANDROID CHECKS").child("LOCATION 2").child(locationrequestid).setValue("FAILED");
                                Toast.makeText(getActivity(), "Error getting location", Toast.LENGTH_SHORT).show();
                                T.cancel();
                                thedialog.dismiss();

                            }
                        } else {
                            // Any other failure ends the check with a toast; the timer was never
                            // started on this path, so only the dialog needs dismissing.
                            myReftwo.child("ANDROID CHECKS").child("LOCATION 2").child(locationrequestid).setValue("FAILED");
                            Toast.makeText(getActivity(), "Error getting location", Toast.LENGTH_SHORT).show();
                            thedialog.dismiss();
                        }
                    }
                });



    }


    /**
     * Stops a check still in progress so no timer ticks or location fixes arrive after the
     * fragment is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // a location check still running ends with the screen
        T.cancel();
        if (fusedLocationClient != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
    }

    /**
     * Counts elapsed seconds for the log written when a fix arrives; it must run before updates
     * start and is stopped by every ending path through T.cancel().
     */
    public void mytimer() {

        timercount=0;
        // A fresh Timer is required each time because the previous one was cancelled when the last
        // check ended.
        T = new Timer();
        // First tick after 1000 ms and then every 1000 ms; a fix after about 3.5 seconds is logged
        // as "3 SEC".
        T.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // Increments on the UI thread so the counter is updated on the same thread that
                // reads it in locationCallback.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        timercount=timercount+1;

                    }
                });
            }
        }, 1000,1000);

    }

    /**
     * Shown when next is tapped before any city button; it only informs, and the choice state
     * stays empty.
     */
    public void pickacity() {
        String thecontetnt="",buttontext="";
        if (!theaccountlangfromshared.equals("ENGLISH")) {
            thecontetnt = "ከተማ ይምረጡ";
            buttontext = "እሺ";
        } else {
            thecontetnt = "Select a city";
            buttontext = "Ok";
        }



        // The message, button label and empty title follow the account language chosen above.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(thecontetnt)
                .setPositiveButton(buttontext, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();

                    }
                })
                .setTitle("").create();

        AlertDialog alert11 = builder.create();
        alert11.show();

    }

    /**
     * Amharic mismatch notice shown by locationCallback; it cannot be cancelled by tapping outside
     * and only closes itself.
     */
    public void outoflocationerroramahric() {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("የመረጡት ከተማና ያሉበት ከተማ አንድ አይነት አይደለም ፣ ማስታወቂያዎችን ካሉበት ከተማ ውጭ መለጠፍ አይፈቀድም")
                .setCancelable(false)
                .setPositiveButton("እሺ", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();

                    }
                })
                .create();

        AlertDialog alert11 = builder.create();
        alert11.show();

    }

    /**
     * English counterpart of the mismatch notice, chosen when the stored language is exactly
     * "ENGLISH".
     */
    public void outoflocationerrorenglish() {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("The city you selected does not match your current location, only local posts are allowed")
                .setCancelable(false)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();

                    }
                })
                .create();

        AlertDialog alert11 = builder.create();
        alert11.show();

    }

    /**
     * Shown when the device ID exists under BLOCKED IDS; it can only be closed with its button,
     * which also starts MainActivity.
     */
    public void accounthasbeenbanned() {

        String message;
        String buttottext;
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        if (!theaccountlangfromshared.equals("ENGLISH")) {
            message = "አላግባብ ማስታወቂያዎችን በመለጠፎ ለ 3 ሳምንት ያህል ማስታወቂያ ከመለጠፍ ታግደዋል";
            buttottext = "እሺ";
        } else {
            message = "You have been banned from posting ads for 3 weeks due to inappropriate ads you posted in the past";
            buttottext = "Ok";
        }
        builder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton(buttottext, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();

                        // Leaves this screen by starting MainActivity instead of closing the
                        // dialog in place.
                        Intent intent = new Intent(getActivity(), MainActivity.class);
                        startActivity(intent);


                    }
                })
                .create();

        AlertDialog alert11 = builder.create();
        alert11.show();
    }

    /**
     * First-time explanation before the system permission prompt; the prompt is only requested
     * after the user presses the button.
     */
    public void allowlocationpermission() {
        String message;
        String buttottext;
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        if (!theaccountlangfromshared.equals("ENGLISH")) {
            message = "የመረጡትን ከተማ ለማረጋገጥ የ precision ሎኬሽን ፍቃድ መስጠት አለቦት";
            buttottext = "እሺ";
        } else {
            message = "Allow precision location permission to verify city";
            buttottext = "Ok";
        }
        builder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton(buttottext, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        // The counter increment inside this call is what routes the next refusal
                        // to the settings screen.
                        requestpermissionpromt();


                    }
                })
                .create();

        AlertDialog alert11 = builder.create();
        alert11.show();
    }

    /**
     * Same text as allowlocationpermission, but the button opens this app's system settings page,
     * used once the system prompt has already been shown since the last onStart.
     */
    public void allowlocationpermissiontwo() {
        String message;
        String buttottext;
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        if (!theaccountlangfromshared.equals("ENGLISH")) {
            message = "የመረጡትን ከተማ ለማረጋገጥ የ precision ሎኬሽን ፍቃድ መስጠት አለቦት";
            buttottext = "እሺ";
        } else {
            message = "Allow precision location permission to verify city";
            buttottext = "Ok";
        }
        builder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton(buttottext, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();

                        // The package Uri addresses this app's own details page in system
                        // settings.
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                        intent.setData(uri);
                        getActivity().startActivity(intent);


                    }
                })
                .create();

        AlertDialog alert11 = builder.create();
        alert11.show();
    }

    /**
     * Records the prompt and asks the activity for the permissions listed in
     * locationpermissionreq.PERMISSIONS.
     */
    public void requestpermissionpromt() {
        numberoftmespromptisshown++;
        // Request code 10; the request goes through the activity, so the answer comes back to the
        // activity.
        ActivityCompat.requestPermissions(getActivity(), locationpermissionreq.PERMISSIONS, 10);
    }

}
