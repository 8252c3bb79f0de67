/*
 * Shows the signed-in user's account screen: profile name and picture, a language switch, a paged
 * grid of the user's own ads, and dialogs for notifications, wallet balance, transaction history,
 * social pages, renaming, logout and profile picture change. Ads are paged from STUFF I POSTED
 * seven at a time, each entry is resolved to its full node under city/category/key, and the
 * results go into eight index-aligned lists that the inner grid adapter reads directly. Repost
 * runs as a chain of single-value reads: age check, ban checks and an already-reposted check, then
 * continuefunc decides whether the repost is paid and repostfuncfinal copies the ad under a new
 * key and rebuilds its search entries. Many steps block touches with FLAG_NOT_TOUCHABLE and show
 * the progress bar, so every exit of that chain must clear the flag and hide the bar. Language
 * comes from shared preferences keyed by uid and is checked at each render, so stored strings are
 * translated when drawn.
 */
package com.brivolin.egariethiopshopping;

import android.Manifest;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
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
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Extends the framework android.app.Fragment, so getActivity() is the hosting activity. Database
 * callbacks call getActivity() and touch views directly, so they rely on the fragment still being
 * attached when each reply arrives. Screen-wide state that other screens need, such as the ad
 * being edited, is handed over through public static fields instead of intent extras.
 */
public class accountfragment extends Fragment {
    /**
     * Created only inside the logout handlers for verified-email accounts, where it is used to
     * sign the Google account out; it stays null until one of those handlers runs.
     */
    private GoogleSignInClient mGoogleSignInClient;
    /**
     * The framework recreates fragments through this no-argument constructor, so nothing is passed
     * in here; all setup happens in onCreateView.
     */
    public accountfragment() {
        // Required empty public constructor
    }

    /**
     * These header controls start disabled in onCreateView and are enabled only when the first
     * page of ads finishes loading or turns out to be empty, so none of their dialogs can open
     * before the language and lists are ready.
     */
    private ImageView theaccountmenubutton,walletbutton,followusbutton,changeprofilepicbutton,accountfaceimageview;
    private GridView gridviewoftheaccount;
    private TextView accountnametextview,languagemyaccounttext,nothingtobeseentextview,lanugagemypostsstext,languagetextview;
    /**
     * Badge over the notification button; its text is homefragment.thedifferenceforbadge, and it
     * is hidden when that count is 0 or when the account is the one hard-coded uid.
     */
    TextView notificationcount;
    private ProgressBar accounttfragmentprogressbar;
    private ImageView thenotificationbutton;
    private Bitmap rotatedandscaledbitmap;
    /**
     * Checked means Amharic, unchecked means English; the listener writes the choice to the
     * database and to preferences.
     */
    private Switch myswitch;
    /**
     * myReftwo and myRef both point at the database root, and every path in this class is built
     * from the root with child(), so either reference reaches the same nodes.
     */
    FirebaseDatabase database = FirebaseDatabase.getInstance();
    DatabaseReference myReftwo = database.getReference();
    DatabaseReference myRef = database.getReference();
    StorageReference mStorage = FirebaseStorage.getInstance().getReference();
    /**
     * Both texts are chosen by areyousureyouwanttoremove before the delete write starts and are
     * read later by the success or failure listener of that write.
     */
    String toasttext = "";
    String FAILUREtoasttext = "";
    /**
     * theaccountlangfromshared holds AMHARIC, ENGLISH or an empty string. Some code tests for
     * AMHARIC and others for ENGLISH, so an empty value renders English on the main screen but
     * Amharic in dialogs that test for ENGLISH. The three removingad fields carry the city,
     * category and key of the ad chosen for deletion from the row menu to
     * areyousureyouwanttoremove.
     */
    String theaccountlangfromshared,theaccountnamefromshared,theaccountpicfromshared,
            removingadfirstinformation,removingadsecondinformation,removingadthirdinformation;
    String dateAsString = "";
    /**
     * openthegallery is set to YES just before changeprofilepic starts. Like the other public
     * statics below it, the value stays until overwritten, so it always reflects the last action
     * taken on this screen.
     */
    public static String openthegallery = "";
    public static String editingcityglobal = "";
    public static String editingcategoryglobal = "";
    /**
     * The three editing fields and danasnapshottobepassed are filled right before an Edit activity
     * is started from the row menu, so they always describe the last ad the user chose to edit.
     */
    public static String editingkeyglobal = "";
    public static DataSnapshot danasnapshottobepassed;
    /**
     * Exclusive upper bound for the next My Ads page. It starts as a fresh push key, which sorts
     * after every stored key, and after each page it becomes the oldest key of that page.
     */
    String endatstringvalue = "";
    /**
     * 0 for the first page, where the lists are reset and every row is inserted at index 0; 1 for
     * later pages, where rows are inserted after the existing ones.
     */
    int isitsecondentry = 0;
    /**
     * List size captured when a later page starts; rows of that page are inserted at this index,
     * because the insert position is howmanyinthearray times isitsecondentry.
     */
    int howmanyinthearray = 0;
    /**
     * Paging gate: set to 1 only after a full page of 7 arrives and reset to 0 as soon as the
     * scroll listener fires, so one scroll gesture triggers at most one fetch.
     */
    int activatethescrolllistner = 0;
    /**
     * Target list size for the current page: old size plus the page's child count, minus one for
     * each entry whose ad node no longer exists. The grid is refreshed and controls enabled only
     * when FIRSTDETAILARRAY reaches this size.
     */
    int whatshouldihave = 0;
    /**
     * Child count of the last page read; 7 means a full page, so older ads may still exist and
     * paging is enabled.
     */
    Integer mynewcount;
    /**
     * The eight My Ads lists are parallel: index i in each list describes the same ad. Every
     * insert, prepend or set must use the same index in all of them, and getView reads several
     * lists at one position.
     */
    ArrayList<String>  THEFIRSTPICTUREARRAY = new ArrayList<>();
    ArrayList<String> FIRSTDETAILARRAY = new ArrayList<>();
    ArrayList<String> SECONDDETAILARRAY = new ArrayList<>();
    ArrayList<String> THIRDDETAILARRAY = new ArrayList<>();
    /**
     * Holds the whole ad node for each row; edit passes it on through danasnapshottobepassed and
     * repost copies every child from it.
     */
    ArrayList<DataSnapshot> DATASNAPSHOTARRAY = new ArrayList<>();
    ArrayList<String> CITYTOBEPASSEDARRAY = new ArrayList<>();
    /**
     * Category per row; it decides which detail or edit activity opens and how the row text is
     * translated.
     */
    ArrayList<String> FIRSTCATEGORYTOBEPASSEDARRAY = new ArrayList<>();
    ArrayList<String> THEKEYTOBEPASSEDARRAY = new ArrayList<>();

    /**
     * Notification rows, rebuilt from the home page's data each time the notification dialog
     * opens; the three lists stay aligned by index.
     */
    ArrayList<String> NOTIFICATIONTEXTARRAY = new ArrayList<>();
    ArrayList<String> NOTIFICATIONIMAGEARRAY = new ArrayList<>();
    ArrayList<String> NotificationDateArray = new ArrayList<>();
    //the get full history function
    String endatstringvalueHISTORY,endatstringvaluealert;
    /**
     * History paging mirrors My Ads but uses endAt, which includes the boundary key.
     * thelimittolastnumberHISTORY starts at 17 and becomes 18 for later pages, so one extra slot
     * covers the repeated boundary row. Example: a later page returns the boundary plus up to 17
     * older entries.
     */
    int thelimittolastnumberHISTORY,activatethescrolllistnerHISTORY,isitsecondentryHISTORY,activatethescrolllistneralert,
    howmanyinthearrayHISTORY=0,howmanyinthearrayalert,isitsecondentryalert;
    /**
     * History entries and their keys, kept aligned; the key list also serves as the duplicate
     * filter for the boundary row that endAt returns again.
     */
    ArrayList<String> TRANSACTIONHISTORYDETAIL = new ArrayList<>();
    ArrayList<String> TRANSACTIONHISTORYKEY = new ArrayList<>();
    // end of transaction history


    private AlertDialog thedialog;

    /**
     * Inflates the screen, wires every control, applies the stored language and starts the first
     * My Ads fetch. The header controls remain disabled until fetchpstsforstuffiposted settles,
     * and the grid's adapter is attached before any data exists.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_accountfragment, container, false);

        //allow screenshots
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);

        //clear the badge on the accounts page
        Thehomepage.navigationlanguage.removeView(Thehomepage.navigationlanguage.findViewWithTag("accountbadgetag"));
        //reset the scroll listener of my ads
        activatethescrolllistner = 0;

        notificationcount = (TextView) view.findViewById(R.id.notificationcount);
        // The badge count is read from homefragment when the view is created, so it does not
        // change while this screen stays open.
        notificationcount.setText(String.valueOf(homefragment.thedifferenceforbadge));
        if(homefragment.thedifferenceforbadge == 0){
            notificationcount.setVisibility(View.GONE);
        }
        // The badge itself is clickable; its handling lives in MassNotificationClickListener,
        // which receives this fragment.
        notificationcount.setOnClickListener(new MassNotificationClickListener(this));

        nothingtobeseentextview = (TextView) view.findViewById(R.id.nothingtobeseentextview);
        // The empty-list message stays hidden until the first page is known to be empty, because
        // it would otherwise flash while the read is pending.
        nothingtobeseentextview.setVisibility(View.GONE);
        accounttfragmentprogressbar = (ProgressBar) view.findViewById(R.id.accounttfragmentprogressbar);
        // The progress bar shows from the start and is hidden by the first page's completion or
        // empty result.
        accounttfragmentprogressbar.setVisibility(View.VISIBLE);
        accounttfragmentprogressbar.bringToFront();
        languagemyaccounttext = (TextView) view.findViewById(R.id.languagemyaccounttext);
        theaccountmenubutton = (ImageView) view.findViewById(R.id.theaccountmenubutton);
        theaccountmenubutton.bringToFront();
        // Header buttons are disabled here and enabled together later, in both the empty and the
        // completed branch of fetchpstsforstuffiposted.
        theaccountmenubutton.setEnabled(false);
        thenotificationbutton = (ImageView) view.findViewById(R.id.thenotificationbutton);
        thenotificationbutton.bringToFront();
        thenotificationbutton.setEnabled(false);
        notificationcount.bringToFront();
        walletbutton = (ImageView) view.findViewById(R.id.walletbutton);
        walletbutton.bringToFront();
        walletbutton.setEnabled(false);
        followusbutton = (ImageView) view.findViewById(R.id.followusbutton);
        followusbutton.bringToFront();
        followusbutton.setEnabled(false);

        changeprofilepicbutton = (ImageView) view.findViewById(R.id.changeprofilepicbutton);
        changeprofilepicbutton.bringToFront();
        changeprofilepicbutton.setEnabled(false);
        accountnametextview = (TextView) view.findViewById(R.id.accountnametextview);
        accountfaceimageview = (ImageView) view.findViewById(R.id.accountfaceimageview);
        lanugagemypostsstext = (TextView) view.findViewById(R.id.lanugagemypostsstext);
        gridviewoftheaccount = (GridView) view.findViewById(R.id.gridviewoftheaccount);
        myswitch = (Switch) view.findViewById(R.id.myswitch);
        myswitch.setEnabled(false);
        languagetextview = (TextView) view.findViewById(R.id.languagetextview);

        // getCurrentUser() is dereferenced without a check here and throughout the class, so this
        // screen requires a signed-in user; anonymous users count as signed in.
        String thecureentuid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // For this one hard-coded uid the follow, wallet and notification controls and the badge
        // are hidden; everything else on the screen behaves the same.
        if(thecureentuid.equals("VslUVkdV4dSaoPuLkzQTbc1F6963")){
            followusbutton.setVisibility(View.GONE);
            walletbutton.setVisibility(View.GONE);
            thenotificationbutton.setVisibility(View.GONE);
            notificationcount.setVisibility(View.GONE);
           }
        // The adapter is an inner class that reads the outer list fields on each call, so it keeps
        // working after those fields are reassigned to new lists in fetchpstsforstuffiposted.
        CustomAdapterAdsGridViewac themyadataptoa = new CustomAdapterAdsGridViewac(getActivity());
        gridviewoftheaccount.setAdapter(themyadataptoa);




        // The bottom navigation belongs to Thehomepage; its item titles are rewritten here so they
        // match the language stored for this user.
        Menu menu = Thehomepage.navigationlanguage.getMenu();
        MenuItem home = menu.findItem(R.id.navigation_home);
        MenuItem watchlist = menu.findItem(R.id.navigation_watchlist);
        MenuItem post = menu.findItem(R.id.navigation_post);
        MenuItem messages = menu.findItem(R.id.navigation_messaging);
        MenuItem account = menu.findItem(R.id.navigation_account);

        String theaccountuid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // Profile cache in the myrefnametwo preferences, keyed by uid: uid+LANG, uid+NAME and
        // uid+PIC. Language and name fall back to empty strings; the picture falls back to the
        // text EMPTY when nothing is cached.
        SharedPreferences sharedPrefstwo = getActivity().getSharedPreferences("myrefnametwo", Context.MODE_PRIVATE);
        theaccountlangfromshared = sharedPrefstwo.getString(theaccountuid+"LANG","");
        theaccountnamefromshared = sharedPrefstwo.getString(theaccountuid+"NAME","");
        theaccountpicfromshared = sharedPrefstwo.getString(theaccountuid+"PIC","EMPTY");

        //get acount crreation date

        try{
            // Account creation time in milliseconds, formatted as MM/dd/yyyy in the US locale. Any
            // exception is written with the uid under ANDROID CHECKS instead of stopping the
            // screen.
            long timeinmillisfrom1970 =  FirebaseAuth.getInstance().getCurrentUser().getMetadata().getCreationTimestamp();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy",Locale.US);
            dateAsString = simpleDateFormat.format(new Date(timeinmillisfrom1970));
        }catch (Exception e){
            myReftwo.child("ANDROID CHECKS").child("GET CREATION TIME STAMP").push().setValue(theaccountuid +e.getMessage());
        }


        //LAODING THE PROFILE PICTURE

        Picasso.get().load(theaccountpicfromshared).placeholder(R.drawable.faceicon).into(accountfaceimageview);

        // Any stored value other than AMHARIC, including an empty one, renders English on this
        // screen.
        if(theaccountlangfromshared.equals("AMHARIC")){
            myswitch.setChecked(true);
            languagetextview.setText("አማርኛ");

            //menu items
            home.setTitle("አዳዲስ");
            watchlist.setTitle("የመረጥካቸው");
            post.setTitle("ፖስት");
            messages.setTitle("መልእክቶች");
            account.setTitle("አካውንት");
            // The name is shown upper-cased in both languages; the rename dialog later prefills
            // from this upper-cased text.
            accountnametextview.setText(theaccountnamefromshared.toUpperCase());
            lanugagemypostsstext.setText("እኔ የለጠፍካቸው");
            languagemyaccounttext.setText("አካውንት");
        }else{
            //english
            myswitch.setChecked(false);
            languagetextview.setText("English");

            //menu items
            home.setTitle("Home");
            watchlist.setTitle("Watchlist");
            post.setTitle("Post");
            messages.setTitle("Messages");
            account.setTitle("Account");
            accountnametextview.setText(theaccountnamefromshared.toUpperCase());
            lanugagemypostsstext.setText("My Ads");
            languagemyaccounttext.setText("ACCOUNT");

        }



        // Each toggle updates the in-memory language, the LANGUAGE field under ACCOUNT INFO for
        // this uid, and the uid+LANG preference, then retitles the navigation and headers. Grid
        // rows are not rebuilt; they translate themselves when redrawn.
        myswitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferences.Editor editor = getActivity().getSharedPreferences("myrefnametwo", Context.MODE_PRIVATE).edit();
                String theuisofcurentuser = FirebaseAuth.getInstance().getCurrentUser().getUid();
                if(myswitch.isChecked() == true){

                    theaccountlangfromshared = "AMHARIC";
                    languagetextview.setText("አማርኛ");
                    myReftwo.child("ACCOUNT INFO").child(theuisofcurentuser).child("LANGUAGE").setValue(theaccountlangfromshared);
                    editor.putString(theuisofcurentuser+"LANG", theaccountlangfromshared);
                    editor.apply();

                    //menu items
                    home.setTitle("አዳዲስ");
                    watchlist.setTitle("የመረጥካቸው");
                    post.setTitle("ፖስት");
                    messages.setTitle("መልእክቶች");
                    account.setTitle("አካውንት");
                    lanugagemypostsstext.setText("እኔ የለጠፍካቸው");
                    languagemyaccounttext.setText("አካውንት");

                    //translate the empty list message
                    String twotochange = nothingtobeseentextview.getText().toString();
                    twotochange = twotochange.replace("No Announcements from Gari","ከጋሪ የተላከሎት ማሳወቂያ የለም");
                    twotochange = twotochange.replace("You haven't posted any ads","የለጠፉት ማስታወቂያ የለም");
                    nothingtobeseentextview.setText(twotochange);

                }else{
                    theaccountlangfromshared = "ENGLISH";
                    languagetextview.setText("English");
                    myReftwo.child("ACCOUNT INFO").child(theuisofcurentuser).child("LANGUAGE").setValue(theaccountlangfromshared);
                    editor.putString(theuisofcurentuser+"LANG", theaccountlangfromshared);
                    editor.apply();

                    //menu items
                    home.setTitle("Home");
                    watchlist.setTitle("Watchlist");
                    post.setTitle("Post");
                    messages.setTitle("Messages");
                    account.setTitle("Account");
                    lanugagemypostsstext.setText("My Ads");
                    languagemyaccounttext.setText("ACCOUNT");
                    String twotochange = nothingtobeseentextview.getText().toString();
                    twotochange = twotochange.replace("ከጋሪ የተላከሎት ማሳወቂያ የለም","No Announcements from Gari");
                    twotochange = twotochange.replace("የለጠፉት ማስታወቂያ የለም","You haven't posted any ads");
                    nothingtobeseentextview.setText(twotochange);
                }

                //change the language of the grid view

                CustomAdapterAdsGridViewac newa = new CustomAdapterAdsGridViewac(getActivity());
                newa.notifyDataSetChanged();
                gridviewoftheaccount.invalidateViews();




            }
        });



        gridviewoftheaccount.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                // Fires when the last visible position reaches the list end, the list has at least
                // one ad, and a full page has unlocked paging. Example: 7 ads, first visible 2 and
                // 5 visible gives 2+5 = 7 ≥ 7, so the next page loads.
                if((firstVisibleItem + visibleItemCount >= FIRSTDETAILARRAY.size()) && (FIRSTDETAILARRAY.size() >= 1) && activatethescrolllistner == 1){
                    Log.d("gogogo"," scroll listner");
                    Toast.makeText(getActivity() , "Loading...", Toast.LENGTH_SHORT).show();
                    // onScroll is called repeatedly while scrolling, so the gate is closed before
                    // fetching; the page's starting size is captured so its rows are inserted
                    // after the existing ones.
                    activatethescrolllistner = 0;
                    isitsecondentry = 1;
                    howmanyinthearray = FIRSTDETAILARRAY.size();
                    fetchpstsforstuffiposted();
                }

            }
        });



        //THE SCROLL FUNCTION
        endatstringvalue = myReftwo.push().getKey();
        isitsecondentry = 0;
        fetchpstsforstuffiposted();



        theaccountmenubutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The account menu is a plain Dialog built fresh on each tap, holding share,
                // rename and logout buttons whose labels follow the current language.
                Dialog myAlert = new Dialog(getActivity());
                myAlert.setContentView(R.layout.accountfragmentdialoglayout);
                Button mysharebutton = (Button) myAlert.findViewById(R.id.sharemyappbutton);
                Button changecitybutton = (Button) myAlert.findViewById(R.id.changecitybutton);
                Button mylogoutbutton = (Button) myAlert.findViewById(R.id.mylogoutbutton);
                if(theaccountlangfromshared.equals("AMHARIC")){
                    mysharebutton.setText("ጋሪን ለሌሎች ለማጋራት");
                    changecitybutton.setText("የአካውንት ስም ለመቀየር");
                    mylogoutbutton.setText("አካውንቶን ዘግቶ ለመውጣት");
                }else{
                    mysharebutton.setText("Share Gari With Others");
                    changecitybutton.setText("Change Account Name");
                    mylogoutbutton.setText("Log Out");
                }
                myAlert.show();

                //share my gari app
                mysharebutton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        myAlert.dismiss();
                        // Builds a plain-text share intent with a fixed promotional text and store
                        // link in the current language, and lets the system chooser pick the
                        // target app.
                        if(theaccountlangfromshared.equals("AMHARIC")){
                            Intent sendIntent = new Intent();
                            sendIntent.setAction(Intent.ACTION_SEND);
                            sendIntent.putExtra(Intent.EXTRA_TEXT, "ጋሪ - ኢትዮጵያ : ቤቶች መኪኖች ስራዎች እቃዎች ሌሎችም\n" +
                                    "\n" +
                                    "መተግበሪያውን ከ ፕሌይ ስቶር አውርደው ይጠቀሙ\n" +
                                    " \n" +
                                    "https://play.google.com/store/apps/details?id=com.brivolin.egariethiopshopping");
                            sendIntent.putExtra(Intent.EXTRA_TITLE, "ጋሪን ለሌሎች ለማጋራት");
                            sendIntent.setType("text/plain");
                            startActivity(Intent.createChooser(sendIntent, "ጋሪን ለሌሎች ለማጋራት"));
                        }else{
                            //english
                            Intent sendIntent = new Intent();
                            sendIntent.setAction(Intent.ACTION_SEND);
                            sendIntent.putExtra(Intent.EXTRA_TEXT, "Gari - Ethiopia : Marketplace & Jobs\n" +
                                    "  \n" +
                                    "Get the app from the play store\n" +
                                    " \n" +
                                    "https://play.google.com/store/apps/details?id=com.brivolin.egariethiopshopping" );
                            sendIntent.putExtra(Intent.EXTRA_TITLE, "Share Gari With Others");
                            sendIntent.setType("text/plain");
                            startActivity(Intent.createChooser(sendIntent, "Share Gari With Others"));
                        }



                    }
                });

                mylogoutbutton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        myAlert.dismiss();
                        // Anonymous users get the guest dialog. Others get a language-specific
                        // dialog whose message is their email when it is verified, otherwise their
                        // phone number, stored in alertadditiontext before the dialog is built.
                        if(FirebaseAuth.getInstance().getCurrentUser().isAnonymous()){
                            logoutalertguest();
                        }else{
                            //check if their email is verified or not
                            if(FirebaseAuth.getInstance().getCurrentUser().isEmailVerified()){
                                alertadditiontext = FirebaseAuth.getInstance().getCurrentUser().getEmail();
                            }else{
                                alertadditiontext = FirebaseAuth.getInstance().getCurrentUser().getPhoneNumber();
                            }

                            if(theaccountlangfromshared.equals("AMHARIC")){
                                logoutalertamharic();
                            }else{
                                logoutalert();
                            }
                        }
                    }
                });

                changecitybutton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        myAlert.dismiss();
                        // Despite the button's name, this opens the dialog that edits the account
                        // display name.
                        mynewalertforchangingcities();
                    }
                });
            }
        });

        thenotificationbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The notification dialog fills the screen and is not cancelable, so only its Back
                // button closes it.
                View thenotificationview = LayoutInflater.from(getActivity()).inflate(R.layout.notificationlayout,null);
                TextView thenotificationtextview = (TextView) thenotificationview.findViewById(R.id.textviewfornotification);
                Button thenotificationbutton = (Button) thenotificationview.findViewById(R.id.notificationbackbutton);
                final GridView thenotificationgridview = (GridView) thenotificationview.findViewById(R.id.notificationgridview);
                ProgressBar theprogressbar = (ProgressBar) thenotificationview.findViewById(R.id.mynewprogressbar);
                // The dialog's progress bar is hidden at once because the rows come from memory
                // and no database read happens here.
                theprogressbar.setVisibility(View.GONE);


                if(theaccountlangfromshared.equals("AMHARIC")){
                    thenotificationtextview.setText("ማሳወቂያዎች");
                    thenotificationbutton.setText("ተመለስ");
                }else{
                    thenotificationbutton.setText("Back");
                    thenotificationtextview.setText("Notifications");
                }



                final Dialog thedialog = new Dialog(getActivity(), R.style.Theme_Dialog);
                thedialog.setContentView(thenotificationview);
                thedialog.setCancelable(false);
                thedialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                thedialog.show();
                thenotificationbutton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        thedialog.dismiss();
                    }
                });


                //collect the alerts already loaded on the home page
                NOTIFICATIONTEXTARRAY = new ArrayList<>();
                NOTIFICATIONIMAGEARRAY = new ArrayList<>();
                NotificationDateArray = new ArrayList<>();
                for(int i=0;i<homefragment.TYPETOBEPASSEDARRAY.size();i++){

                    // Entries are split on the shared delimiter. An alert needs at least 5 parts,
                    // with type ALERT at 0, text at 1, image URL at 2 and a millisecond time at 4;
                    // part 3 is not used, and shorter entries are skipped.
                    String[] separator = homefragment.TYPETOBEPASSEDARRAY.get(i).split("<3<3<3<3");
                    if(separator.length > 4 && separator[0].equals("ALERT")){
                        NOTIFICATIONTEXTARRAY.add(separator[1]);
                        NOTIFICATIONIMAGEARRAY.add(separator[2]);
                        NotificationDateArray.add(separator[4]);
                    }

                }

                // Local adapter over the three notification lists; it reads the fields on every
                // call, so it sees the lists just rebuilt above.
                class CustomAdapterfornotifications extends BaseAdapter {
                    private Context mContext;

                    public CustomAdapterfornotifications(Context c ) {

                        mContext = c;

                    }

                    public int getCount() {

                        return NOTIFICATIONTEXTARRAY.size();

                    }

                    public Object getItem(int position) {

                        return NOTIFICATIONTEXTARRAY.get(position);

                    }

                    public long getItemId(int position) {

                        return position;

                    }

                    /**
                     * Recycles convertView when given one; every shown field is set on each call,
                     * so a recycled row never keeps stale text or image.
                     */
                    public View getView(final int position, View convertView, ViewGroup parent) {

                        if (convertView == null) {

                            LayoutInflater inflater = (LayoutInflater)  mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            convertView = inflater.inflate(R.layout.notificationmodel, parent, false);

                        }
                        ImageView theimageofthenotofication = (ImageView) convertView.findViewById(R.id.imageviewofthenotification);
                        TextView textviewone = (TextView) convertView.findViewById(R.id.textviewonenotification);
                        TextView textviewtwo = (TextView) convertView.findViewById(R.id.textviewtwonotification);
                        TextView textviewthree = (TextView) convertView.findViewById(R.id.textviewthreenotification);

                        Picasso.get().load(NOTIFICATIONIMAGEARRAY.get(position)).into(theimageofthenotofication);

                        textviewone.setText(NOTIFICATIONTEXTARRAY.get(position));
                        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm dd/MMM/yy",Locale.US);
                        // The stored time must be numeric milliseconds; a non-numeric part throws
                        // NumberFormatException from Long.valueOf. The slashes of the HH:mm
                        // dd/MMM/yy result are then turned into spaces, so the day, month and year
                        // read as three words.
                        String finaltext = sdf.format(new Date(Long.valueOf(NotificationDateArray.get(position))));
                        finaltext = finaltext.replace("/"," ");
                        textviewtwo.setText(finaltext);
                        // The third text line of the notification row layout is not used here.
                        textviewthree.setVisibility(View.GONE);
                        return convertView;
                    }
                }

                CustomAdapterfornotifications notificationsadapter = new CustomAdapterfornotifications(getActivity());
                thenotificationgridview.setAdapter(notificationsadapter);

            }
        });
        followusbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ServerValue.increment adds 1 on the server side, so taps from many devices at
                // once do not overwrite each other's counts.
                myReftwo.child("ANDROID CHECKS").child("FOLLLOW US COUNT").setValue(ServerValue.increment(1L));
                followusfunction();
            }
        });

        walletbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Wallet dialog: it shows a progress bar until the balance under AFTIE KIFYA
                // BALANCE/uid is read, and reveals the history link only when a balance exists.
                Dialog myAlert = new Dialog(getActivity());
                myAlert.setContentView(R.layout.accountbalacelayout);
                TextView thebalacetextview = (TextView) myAlert.findViewById(R.id.thebalacetextview);
                TextView viewhistorybutton = (TextView) myAlert.findViewById(R.id.viewhistorybutton);
                ProgressBar theprogressbar = (ProgressBar) myAlert.findViewById(R.id.theprogressbar);

                viewhistorybutton.setVisibility(View.GONE);
                theprogressbar.setVisibility(View.VISIBLE);
                theprogressbar.bringToFront();


                viewhistorybutton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        myAlert.dismiss();
                        // The wallet dialog is closed before the history dialog opens, so the two
                        // never overlap.
                        getfullhistory();

                    }
                });
                myAlert.show();
                if(theaccountlangfromshared.equals("AMHARIC")){
                    viewhistorybutton.setText(Html.fromHtml("<p><u>የገቢና ወጪ ታሪክ</u></p>"));
                }else{
                    viewhistorybutton.setText(Html.fromHtml("<u>Transaction History</u>"));
                }


                myReftwo.child("AFTIE KIFYA BALANCE").child(FirebaseAuth.getInstance().getCurrentUser().getUid()).addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                        theprogressbar.setVisibility(View.GONE);
                        if(dataSnapshot.exists()){
                            viewhistorybutton.setVisibility(View.VISIBLE);
                            // The stored balance is parsed as a double and shown with grouping and
                            // no decimals. Example: 12345.6 formats as 12,346 with DecimalFormat's
                            // default half-even rounding.
                            double  thebalance = Double.parseDouble(dataSnapshot.getValue().toString());
                            //add commas
                            DecimalFormat df = new DecimalFormat("#,###");
                            if(theaccountlangfromshared.equals("AMHARIC")){
                                // The Amharic title prefixes the account header text with a fixed
                                // character before the balance and currency word.
                                thebalacetextview.setText("የ"+languagemyaccounttext.getText()+
                                        " ባላንስ : "+df.format(thebalance)+" ብር");
                            }else {
                                // The English title is built from the ACCOUNT header: lower-cased
                                // to account, every a removed to ccount, then prefixed with A,
                                // giving Account Balance : 12,346 Birr for the example above.
                                thebalacetextview.setText("A"+languagemyaccounttext.getText().toString().toLowerCase().replace("a","")
                                        +" Balance : "+df.format(thebalance)+" Birr");
                            }
                        }else {
                            // With no balance node the history link stays hidden, so
                            // getfullhistory cannot be reached from here.
                            if(theaccountlangfromshared.equals("AMHARIC")){
                                thebalacetextview.setText("የገቢና ወጪ ታሪክ የለም");
                            }else {
                                thebalacetextview.setText("No Transaction History");
                            }
                        }
                    }
                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {
                    }
                });
            }
        });

        changeprofilepicbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    // On Android 13 (TIRAMISU) and later, no storage permission is checked before
                    // choosing a picture; earlier versions need both read and write external
                    // storage granted, otherwise the permission prompt is shown instead.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                        changeprofilepicturealert();
                    }else{
                        if((ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                                PackageManager.PERMISSION_GRANTED) && (ContextCompat.checkSelfPermission(getActivity(),Manifest.permission.READ_EXTERNAL_STORAGE) ==
                                PackageManager.PERMISSION_GRANTED)){
                            changeprofilepicturealert();
                        }else{
                            allowgallerypermission();
                        }
                    }
            }
        });

        gridviewoftheaccount.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The detail screens read the selected ad from these homefragment statics, so they
                // are set before either activity starts.
                homefragment.selectedcitybythecustomerforview = CITYTOBEPASSEDARRAY.get(i);
                homefragment.selectedfirstcategoryforcustomersview = FIRSTCATEGORYTOBEPASSEDARRAY.get(i);
                homefragment.theglobalkeyforviewing = THEKEYTOBEPASSEDARRAY.get(i);
                if(FIRSTCATEGORYTOBEPASSEDARRAY.get(i).equals("JOB")){
                    Intent intent = new Intent(getActivity() , JobAdDetailPageActivity.class);
                    startActivity(intent);
                }else{
                    // These three shared fields are emptied before Maindetailpage starts; the JOB
                    // path leaves them as they are.
                    homefragment.showbisuaddetailFIRST = "";
                    homefragment.showbizuaddetailSECOND = "";
                    homefragment.showbizuaddetailTHIRD = "";
                    Intent intent = new Intent(getActivity() , Maindetailpage.class);
                    startActivity(intent);
                }

            }
        });




        return view;
    }




    /**
     * Opens the transaction history dialog and loads the newest entries under AFTIE KIFYA
     * HISTORY/uid, then pages older entries as the user scrolls. All HISTORY paging fields are
     * reset on every open, so a reopened dialog always starts from the newest entry.
     */
    public void getfullhistory(){

        Dialog myAlert = new Dialog(getActivity());
        myAlert.setContentView(R.layout.transactionhistorymodel);
        TextView myheadertext = (TextView) myAlert.findViewById(R.id.myheadertext);
        // The header stays hidden until the first read shows that at least one entry exists.
        myheadertext.setVisibility(View.GONE);
        final TextView notransactiontextview = (TextView) myAlert.findViewById(R.id.notransactiontextview);
        notransactiontextview.setVisibility(View.GONE);
        final GridView thegridview = (GridView) myAlert.findViewById(R.id.thegridview);
        final  ProgressBar newprogressbar = (ProgressBar) myAlert.findViewById(R.id.newprogressbar);
        newprogressbar.bringToFront();

        if(theaccountlangfromshared.equals("AMHARIC")){
            myheadertext.setText("የገቢና ወጪ ታሪክ");
            notransactiontextview.setText("የገቢና ወጪ ታሪክ የለም");
        }else{
            myheadertext.setText("Transaction History");
            notransactiontextview.setText("No Transaction History");
        }


        // A fresh push key sorts after every stored key, so endAt it includes all history for the
        // first read.
        endatstringvalueHISTORY = myReftwo.push().getKey();
        isitsecondentryHISTORY = 0;
        thelimittolastnumberHISTORY = 17;
        activatethescrolllistnerHISTORY = 0;
        howmanyinthearrayHISTORY = 0;


        // Paging listener for the history grid; it repeats the initial read with the boundary and
        // limit kept in the HISTORY fields.
        thegridview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(final AbsListView view, int firstVisibleItem, final int visibleItemCount, int totalItemCount) {

                // Requires the last visible position to equal the list size exactly, and a full
                // previous page to have opened the gate. Example: 17 entries with first visible 5
                // and 12 visible gives 5+12 = 17, so the next page loads.
                if(( visibleItemCount + firstVisibleItem == TRANSACTIONHISTORYDETAIL.size()) && activatethescrolllistnerHISTORY == 1){
                    isitsecondentryHISTORY = 1;
                    activatethescrolllistnerHISTORY = 0;
                    newprogressbar.setVisibility(View.VISIBLE);
                    newprogressbar.bringToFront();

                    // isitsecondentryHISTORY was just set to 1, so the else branch runs: the lists
                    // are kept and the limit becomes 18 to make room for the repeated boundary
                    // row.
                    howmanyinthearrayHISTORY = TRANSACTIONHISTORYDETAIL.size();
                    if(isitsecondentryHISTORY == 0){
                        TRANSACTIONHISTORYDETAIL = new ArrayList<>();
                        TRANSACTIONHISTORYKEY = new ArrayList<>();

                    }else{
                        thelimittolastnumberHISTORY = 18;
                    }

                    String theuidtofetch = FirebaseAuth.getInstance().getCurrentUser().getUid();
                    // Ordered by key, this reads the newest thelimittolastnumberHISTORY entries at
                    // or before the boundary. endAt is inclusive, so the boundary row already
                    // shown comes back and is dropped by the key check below.
                    myReftwo.child("AFTIE KIFYA HISTORY").child(theuidtofetch).orderByKey().limitToLast(thelimittolastnumberHISTORY).endAt(endatstringvalueHISTORY).addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                            if(!dataSnapshot.exists() && isitsecondentryHISTORY == 0){
                                thegridview.setVisibility(View.GONE);
                                newprogressbar.setVisibility(View.GONE);
                                notransactiontextview.setVisibility(View.VISIBLE);
                                notransactiontextview.bringToFront();
                            }


                            int theresultnumber = (int) dataSnapshot.getChildrenCount();

                            int mycheck = 0;
                            for(DataSnapshot snapshot  : dataSnapshot.getChildren()){
                                mycheck = mycheck+1;
                                String theuniquekey  = snapshot.getKey();
                                // In ascending key order the first child is the oldest. If it
                                // equals the boundary, only the boundary came back, meaning
                                // nothing older exists, so paging stops without reopening the
                                // gate.
                                if(isitsecondentryHISTORY == 1 && mycheck ==1 && theuniquekey.equals(endatstringvalueHISTORY)){
                                    newprogressbar.setVisibility(View.GONE);
                                    return;
                                }
                                // The oldest key of this page becomes the boundary for the next
                                // one.
                                if( mycheck == 1){
                                    endatstringvalueHISTORY = theuniquekey;
                                }

                                if(!TRANSACTIONHISTORYKEY.contains(theuniquekey)){
                                    // Insert index is previous size times the entry flag. On the
                                    // first page every entry goes to index 0, which reverses
                                    // ascending keys to newest first: h1, h2, h3 become h3, h2,
                                    // h1. Later pages insert at the old size, so their rows land
                                    // reversed after the existing ones.
                                    TRANSACTIONHISTORYDETAIL.add(howmanyinthearrayHISTORY* isitsecondentryHISTORY,snapshot.getValue().toString());
                                    TRANSACTIONHISTORYKEY.add(howmanyinthearrayHISTORY* isitsecondentryHISTORY,theuniquekey);
                                }
                            }


                            // True whenever the loop ran to its end, including an empty result
                            // where 0 equals 0, so the refresh always follows a complete page.
                            if(mycheck == theresultnumber){
                               thegridview.invalidateViews();
                                newprogressbar.setVisibility(View.GONE);
                            }
                            // A full page means older entries may remain; a short page leaves the
                            // gate closed for good. Example: a later page returning 18 reopens
                            // paging, one returning 10 ends it.
                            if(theresultnumber == thelimittolastnumberHISTORY){
                                activatethescrolllistnerHISTORY = 1;
                            }

                        }
                        @Override
                        public void onCancelled(@NonNull DatabaseError databaseError) {
                        }
                    });



                }



            }
        });

        // CustomAdapterfortransactionhistory receives this fragment and the activity; the grid is
        // given it before any entry is loaded.
        CustomAdapterfortransactionhistory fetchfortransactionhistory = new CustomAdapterfortransactionhistory(this, getActivity());
        thegridview.setAdapter(fetchfortransactionhistory);

        // isitsecondentryHISTORY was reset to 0 above, so this first read clears both history
        // lists and keeps the limit at 17.
        if(isitsecondentryHISTORY == 0){
            TRANSACTIONHISTORYDETAIL = new ArrayList<>();
            TRANSACTIONHISTORYKEY = new ArrayList<>();

        }else{
            thelimittolastnumberHISTORY = 18;
        }

        String theuidtofetch = FirebaseAuth.getInstance().getCurrentUser().getUid();
        myReftwo.child("AFTIE KIFYA HISTORY").child(theuidtofetch).orderByKey().limitToLast(thelimittolastnumberHISTORY).endAt(endatstringvalueHISTORY).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // An empty first read hides the grid and the progress bar and shows the no-history
                // text instead.
                if(!dataSnapshot.exists()){
                    if(isitsecondentryHISTORY == 0){
                        thegridview.setVisibility(View.GONE);
                        newprogressbar.setVisibility(View.GONE);
                        notransactiontextview.setVisibility(View.VISIBLE);
                        notransactiontextview.bringToFront();
                    }


                }else{
                    // The header appears only once at least one entry exists.
                    myheadertext.setVisibility(View.VISIBLE);
                }


                int theresultnumber = (int) dataSnapshot.getChildrenCount();

                int mycheck = 0;
                // Same per-entry steps as the paging listener: the oldest key becomes the
                // boundary, known keys are skipped, and new rows are inserted at the computed
                // index.
                for(DataSnapshot snapshot  : dataSnapshot.getChildren()){
                    mycheck = mycheck+1;
                    String theuniquekey  = snapshot.getKey();
                    if(isitsecondentryHISTORY == 1 && mycheck ==1 && theuniquekey.equals(endatstringvalueHISTORY)){
                        newprogressbar.setVisibility(View.GONE);
                        return;
                    }
                    if( mycheck == 1){
                        endatstringvalueHISTORY = theuniquekey;
                    }

                    if(!TRANSACTIONHISTORYKEY.contains(theuniquekey)){
                        TRANSACTIONHISTORYDETAIL.add(howmanyinthearrayHISTORY* isitsecondentryHISTORY,snapshot.getValue().toString());
                        TRANSACTIONHISTORYKEY.add(howmanyinthearrayHISTORY* isitsecondentryHISTORY,theuniquekey);
                    }
                }


                if(mycheck == theresultnumber){
                    // The grid's attached adapter reads the same lists, so invalidateViews is what
                    // redraws the rows; the adapter created on this line is a separate instance.
                    CustomAdapterfortransactionhistory newa = new CustomAdapterfortransactionhistory(accountfragment.this, getActivity());
                    newa.notifyDataSetChanged();
                    thegridview.invalidateViews();
                    newprogressbar.setVisibility(View.GONE);
                }
                if(theresultnumber == thelimittolastnumberHISTORY){
                    activatethescrolllistnerHISTORY = 1;
                }

            }
            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });

        // The dialog is shown right away; rows fill in when the read returns.
        myAlert.show();
    }






    /**
     * Loads one page of up to 7 entries from STUFF I POSTED/uid older than endatstringvalue,
     * resolves each entry to its ad node at city/category/key, and inserts formatted text into the
     * parallel lists. Callers set isitsecondentry, and howmanyinthearray for later pages, before
     * calling. Because every entry needs its own read, completion is detected by comparing the
     * list size with whatshouldihave.
     */
    public void fetchpstsforstuffiposted(){
        String theuidd = FirebaseAuth.getInstance().getCurrentUser().getUid();


        // A first page starts from new empty lists, which the inner adapter picks up because it
        // reads the fields on each call.
        if(isitsecondentry == 0){
            FIRSTDETAILARRAY = new ArrayList<>();
            SECONDDETAILARRAY = new ArrayList<>();
            THIRDDETAILARRAY = new ArrayList<>();
            DATASNAPSHOTARRAY = new ArrayList<>();
            THEFIRSTPICTUREARRAY = new ArrayList<>();
            CITYTOBEPASSEDARRAY = new ArrayList<>();
            FIRSTCATEGORYTOBEPASSEDARRAY = new ArrayList<>();
            THEKEYTOBEPASSEDARRAY = new ArrayList<>();

        }
        nothingtobeseentextview.setVisibility(View.GONE);
        // The message text is set here but stays hidden; it becomes visible only if the first page
        // turns out empty.
        nothingtobeseentextview.setText("You haven't posted any ads");
        if(theaccountlangfromshared.equals("AMHARIC")){
            nothingtobeseentextview.setText("የለጠፉት ማስታወቂያ የለም");
        }
        // endBefore is exclusive, so the oldest ad of the previous page is not read again and no
        // duplicate check is needed, unlike the history paging.
        myReftwo.child("STUFF I POSTED").child(theuidd).orderByKey().limitToLast(7).endBefore(endatstringvalue).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // An empty result enables the controls and hides the progress bar; only a first
                // page shows the empty message. mynewcount becomes 0 below, so the paging gate
                // stays closed.
                if(!dataSnapshot.exists()){
                    myswitch.setEnabled(true);
                    changeprofilepicbutton.setEnabled(true);
                    theaccountmenubutton.setEnabled(true);
                    thenotificationbutton.setEnabled(true);
                    walletbutton.setEnabled(true);
                    followusbutton.setEnabled(true);
                    accounttfragmentprogressbar.setVisibility(View.GONE);
                    if(isitsecondentry == 0){
                        nothingtobeseentextview.setVisibility(View.VISIBLE);
                        nothingtobeseentextview.bringToFront();

                    }
                }

                // Number of index entries in this page, from 0 to 7.
                mynewcount = (int) dataSnapshot.getChildrenCount();

                // Example: 7 rows already loaded and a page of 7 gives a target of 14.
                whatshouldihave = FIRSTDETAILARRAY.size() + mynewcount;

                int mycheck = 0;
                for(DataSnapshot snapshot : dataSnapshot.getChildren()){
                    mycheck = mycheck+1;
                    String STOPKEY = snapshot.getKey();
                    // In ascending key order the first child is the oldest, so it becomes the
                    // exclusive bound for the next page.
                    if(mycheck == 1){
                        endatstringvalue = STOPKEY;
                    }




                    // Each STUFF I POSTED entry is only a pointer holding CITY SELECTED, FIRST
                    // CATEGORY and KEY; all shown values come from the ad node those three name.
                    String getcityname = snapshot.child("CITY SELECTED").getValue().toString();
                    String getfirstcategory = snapshot.child("FIRST CATEGORY").getValue().toString();
                    String getkeyforabs = snapshot.child("KEY").getValue().toString();

                    // One read per entry; STOPKEY and getfirstcategory are captured per loop pass,
                    // so each callback handles its own entry.
                    myReftwo.child(getcityname).child(getfirstcategory).child(getkeyforabs).addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                            if(dataSnapshot.exists()){

                                // Insert index: 0 on the first page, the old size on later pages.
                                // Each row pushes the previous row of the same page one step
                                // further, so newer ads end up before older ones.
                                CITYTOBEPASSEDARRAY.add(howmanyinthearray * isitsecondentry, dataSnapshot.child("POSTING CITY").getValue().toString());
                                FIRSTCATEGORYTOBEPASSEDARRAY.add( howmanyinthearray * isitsecondentry,dataSnapshot.child("POSTING FIRST CATEGORY").getValue().toString());
                                THEKEYTOBEPASSEDARRAY.add(howmanyinthearray * isitsecondentry, dataSnapshot.getKey().toString());

                                if(getfirstcategory.equals("HOUSE")){
                                    // A 0 is prefixed so an empty price parses: empty becomes 0
                                    // and shows as 0. Example: 2500000 becomes 02500000, then
                                    // 2,500,000, and with SALEORRENT SALE the first line reads
                                    // 2,500,000 Birr - SALE.
                                    String originalvalue = dataSnapshot.child("PRICE").getValue().toString();
                                    String savevalue = "0" + originalvalue;
                                    double  thestringvalueofthenumber = Double.parseDouble(savevalue);
                                    //add comma
                                    DecimalFormat df = new DecimalFormat("#,###");
                                    String finalvalue = df.format(thestringvalueofthenumber);

                                    FIRSTDETAILARRAY.add(howmanyinthearray * isitsecondentry,finalvalue+" Birr"+" - "+ dataSnapshot.child("SALEORRENT").getValue().toString() );
                                    // Example: 3 bedrooms and 2 bathrooms give 3 Bedroom / 2
                                    // Bathroom; getView translates the two words for Amharic.
                                    SECONDDETAILARRAY.add(howmanyinthearray * isitsecondentry,dataSnapshot.child("BEDROOMS").getValue().toString()+" Bedroom"+" / "+
                                            dataSnapshot.child("BATHROOMS").getValue().toString()+" Bathroom");
                                    // Third detail holds four space-separated tokens: live flag,
                                    // view count, posting time in ms and phone number. getView,
                                    // the row menu and repost read them by position 0 to 3.
                                    THIRDDETAILARRAY.add(howmanyinthearray * isitsecondentry,dataSnapshot.child("LIVE ON NOT").getValue().toString()+" "+
                                            dataSnapshot.child("VIEW").getValue().toString()+" "+dataSnapshot.child("HOUR").getValue().toString()+" "+
                                            dataSnapshot.child("PHONE NUMBER").getValue().toString());
                                    DATASNAPSHOTARRAY.add(howmanyinthearray * isitsecondentry,dataSnapshot);
                                    THEFIRSTPICTUREARRAY.add(howmanyinthearray * isitsecondentry, dataSnapshot.child("FIRSTPICTURE").getValue().toString());

                                }
                                // Car rows show the formatted price with the sale or rent value,
                                // and year plus make on the second line.
                                if(getfirstcategory.equals("CAR")){
                                    String originalvalue = dataSnapshot.child("PRICE").getValue().toString();
                                    String savevalue = "0" + originalvalue;
                                    double  thestringvalueofthenumber = Double.parseDouble(savevalue);
                                    //add comma
                                    DecimalFormat df = new DecimalFormat("#,###");
                                    String finalvalue = df.format(thestringvalueofthenumber);

                                    FIRSTDETAILARRAY.add(howmanyinthearray * isitsecondentry,finalvalue+" Birr"+" - "+ dataSnapshot.child("SALEORRENT").getValue().toString() );
                                    SECONDDETAILARRAY.add(howmanyinthearray * isitsecondentry,dataSnapshot.child("YEAR").getValue().toString()+" "+
                                            dataSnapshot.child("MAKE").getValue().toString());
                                    THIRDDETAILARRAY.add(howmanyinthearray * isitsecondentry,dataSnapshot.child("LIVE ON NOT").getValue().toString()+" "+
                                            dataSnapshot.child("VIEW").getValue().toString()+" "+dataSnapshot.child("HOUR").getValue().toString()+" "+
                                            dataSnapshot.child("PHONE NUMBER").getValue().toString());
                                    DATASNAPSHOTARRAY.add(howmanyinthearray * isitsecondentry,dataSnapshot);
                                    THEFIRSTPICTUREARRAY.add(howmanyinthearray * isitsecondentry, dataSnapshot.child("FIRSTPICTURE").getValue().toString());

                                }
                                if(getfirstcategory.equals("OTHER PRODUCT")){
                                    String originalvalue = dataSnapshot.child("PRICE").getValue().toString();
                                    String savevalue = "0" + originalvalue;
                                    double  thestringvalueofthenumber = Double.parseDouble(savevalue);
                                    //add comma
                                    DecimalFormat df = new DecimalFormat("#,###");
                                    String finalvalue = df.format(thestringvalueofthenumber);

                                    // Other products show the price without a sale or rent part,
                                    // and the title as the second line.
                                    FIRSTDETAILARRAY.add(howmanyinthearray * isitsecondentry,finalvalue+" Birr");
                                    SECONDDETAILARRAY.add(howmanyinthearray * isitsecondentry,dataSnapshot.child("TITLE").getValue().toString());
                                    THIRDDETAILARRAY.add(howmanyinthearray * isitsecondentry,dataSnapshot.child("LIVE ON NOT").getValue().toString()+" "+
                                            dataSnapshot.child("VIEW").getValue().toString()+" "+dataSnapshot.child("HOUR").getValue().toString()+" "+
                                            dataSnapshot.child("PHONE NUMBER").getValue().toString());
                                    DATASNAPSHOTARRAY.add(howmanyinthearray * isitsecondentry,dataSnapshot);
                                    THEFIRSTPICTUREARRAY.add(howmanyinthearray * isitsecondentry, dataSnapshot.child("FIRSTPICTURE").getValue().toString());

                                }
                                // Business rows have no price; title and location fill the first
                                // two lines.
                                if(getfirstcategory.equals("BUSINESS")){
                                    FIRSTDETAILARRAY.add(howmanyinthearray * isitsecondentry,dataSnapshot.child("TITLE").getValue().toString());
                                    SECONDDETAILARRAY.add(howmanyinthearray * isitsecondentry, dataSnapshot.child("LOCATION").getValue().toString());
                                    THIRDDETAILARRAY.add(howmanyinthearray * isitsecondentry, dataSnapshot.child("LIVE ON NOT").getValue().toString()+" "+
                                            dataSnapshot.child("VIEW").getValue().toString()+" "+dataSnapshot.child("HOUR").getValue().toString()+" "+
                                            dataSnapshot.child("PHONE NUMBER").getValue().toString());
                                    DATASNAPSHOTARRAY.add(howmanyinthearray * isitsecondentry,dataSnapshot);
                                    THEFIRSTPICTUREARRAY.add(howmanyinthearray * isitsecondentry, dataSnapshot.child("FIRSTPICTURE").getValue().toString());
                                }
                                // Job rows show position and experience type, and use a fixed
                                // placeholder image instead of FIRSTPICTURE.
                                if(getfirstcategory.equals("JOB")){
                                    FIRSTDETAILARRAY.add(howmanyinthearray * isitsecondentry,dataSnapshot.child("POSITION").getValue().toString());
                                    SECONDDETAILARRAY.add(howmanyinthearray * isitsecondentry, dataSnapshot.child("EXPERIENCE TYPE").getValue().toString());
                                    THIRDDETAILARRAY.add(howmanyinthearray * isitsecondentry, dataSnapshot.child("LIVE ON NOT").getValue().toString()+" "+
                                            dataSnapshot.child("VIEW").getValue().toString()+" "+dataSnapshot.child("HOUR").getValue().toString()+" "+
                                            dataSnapshot.child("PHONE NUMBER").getValue().toString());
                                    DATASNAPSHOTARRAY.add(howmanyinthearray * isitsecondentry,dataSnapshot);

                                    // The placeholder URL stored depends on the language at load
                                    // time; getView swaps it to the current language's URL when
                                    // drawing.
                                    if(theaccountlangfromshared.equals("AMHARIC")){

                                        THEFIRSTPICTUREARRAY.add(howmanyinthearray * isitsecondentry, "https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/000%2Fnewjobopeningamharic.png?alt=media&token=YOUR_DOWNLOAD_TOKEN_AM");
                                    }else{

                                        THEFIRSTPICTUREARRAY.add(howmanyinthearray * isitsecondentry, "https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/000%2Fnewjobopening.png?alt=media&token=YOUR_DOWNLOAD_TOKEN_EN");
                                    }
                                }

                                if(getfirstcategory.equals("FREE STUFF")){
                                    FIRSTDETAILARRAY.add(howmanyinthearray * isitsecondentry,dataSnapshot.child("TITLE").getValue().toString());
                                    // A fixed marker text is stored for the second line; the row
                                    // menu translates it to Amharic when needed.
                                    SECONDDETAILARRAY.add(howmanyinthearray * isitsecondentry, "Free Giveaway");
                                    THIRDDETAILARRAY.add(howmanyinthearray * isitsecondentry, dataSnapshot.child("LIVE ON NOT").getValue().toString()+" "+
                                            dataSnapshot.child("VIEW").getValue().toString()+" "+dataSnapshot.child("HOUR").getValue().toString()+" "+
                                            dataSnapshot.child("PHONE NUMBER").getValue().toString());
                                    DATASNAPSHOTARRAY.add(howmanyinthearray * isitsecondentry,dataSnapshot);
                                    THEFIRSTPICTUREARRAY.add(howmanyinthearray * isitsecondentry, dataSnapshot.child("FIRSTPICTURE").getValue().toString());

                                }
                                if(getfirstcategory.equals("WANTED")){
                                    FIRSTDETAILARRAY.add(howmanyinthearray * isitsecondentry,dataSnapshot.child("TITLE").getValue().toString());
                                    //check type
                                    if(dataSnapshot.child("TYPE").getValue().toString().equals("SERVICE")){
                                        SECONDDETAILARRAY.add(howmanyinthearray * isitsecondentry, "Wanted Service");
                                    }
                                    if(dataSnapshot.child("TYPE").getValue().toString().equals("PRODUCT")){
                                        SECONDDETAILARRAY.add(howmanyinthearray * isitsecondentry, "Wanted Product");
                                    }
                                    THIRDDETAILARRAY.add(howmanyinthearray * isitsecondentry, dataSnapshot.child("LIVE ON NOT").getValue().toString()+" "+
                                            dataSnapshot.child("VIEW").getValue().toString()+" "+dataSnapshot.child("HOUR").getValue().toString()+" "+
                                            dataSnapshot.child("PHONE NUMBER").getValue().toString());
                                    DATASNAPSHOTARRAY.add(howmanyinthearray * isitsecondentry,dataSnapshot);
                                    THEFIRSTPICTUREARRAY.add(howmanyinthearray * isitsecondentry, dataSnapshot.child("FIRSTPICTURE").getValue().toString());

                                }
                                if(getfirstcategory.equals("LOSTFOUND")){
                                    FIRSTDETAILARRAY.add(howmanyinthearray * isitsecondentry,dataSnapshot.child("TITLE").getValue().toString());
                                    // Lost and found rows store a fixed marker as the second line.
                                    SECONDDETAILARRAY.add(howmanyinthearray * isitsecondentry, "Lost/Found");
                                    THIRDDETAILARRAY.add(howmanyinthearray * isitsecondentry, dataSnapshot.child("LIVE ON NOT").getValue().toString()+" "+
                                            dataSnapshot.child("VIEW").getValue().toString()+" "+dataSnapshot.child("HOUR").getValue().toString()+" "+
                                            dataSnapshot.child("PHONE NUMBER").getValue().toString());
                                    DATASNAPSHOTARRAY.add(howmanyinthearray * isitsecondentry,dataSnapshot);
                                    THEFIRSTPICTUREARRAY.add(howmanyinthearray * isitsecondentry, dataSnapshot.child("FIRSTPICTURE").getValue().toString());

                                }

                            }else{
                                // The ad node is gone, so the page target shrinks by one and the
                                // dangling STUFF I POSTED entry is deleted.
                                whatshouldihave = whatshouldihave -1;
                                //delete the entry
                                myReftwo.child("STUFF I POSTED").child(theuidd).child(STOPKEY).setValue(null);
                            }

                            // Whether an ad was found or missing, each reply moves the size and
                            // target closer, so the refresh runs after the last one. Example: old
                            // size 7, page of 7 gives 14; one missing ad lowers it to 13, and the
                            // refresh runs when the 13th row is in.
                            if(FIRSTDETAILARRAY.size() == whatshouldihave){
                                Log.d("gogogo","update the ui");
                                CustomAdapterAdsGridViewac newa = new CustomAdapterAdsGridViewac(getActivity());
                                // The attached adapter reads the lists directly; invalidateViews
                                // makes the grid redraw every visible row from them.
                                newa.notifyDataSetInvalidated();
                                gridviewoftheaccount.invalidateViews();
                                accounttfragmentprogressbar.setVisibility(View.GONE);
                                myswitch.setEnabled(true);
                                theaccountmenubutton.setEnabled(true);
                                thenotificationbutton.setEnabled(true);
                                walletbutton.setEnabled(true);
                                followusbutton.setEnabled(true);
                                changeprofilepicbutton.setEnabled(true);
                                // Only a full page of 7 opens the paging gate; 1 to 6 rows means
                                // the oldest ad has been reached.
                                if(mynewcount == 7){
                                    activatethescrolllistner = 1;
                                    Log.d("gogogo","activate scroll listnet ");
                                }
                            }


                        }

                        @Override
                        public void onCancelled(@NonNull DatabaseError databaseError) {

                        }
                    });

                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }
     /**
      * Set by the logout handler just before the dialog is built: the verified email or the phone
      * number, shown as the dialog message.
      */
     String alertadditiontext = "";
    /**
     * English logout confirmation. Yes removes the uid's stored FCM token first, while the uid is
     * still available, then signs out and restarts at MainActivity.
     */
    public void logoutalert(){
        // Instantiate an AlertDialog.Builder with its constructor
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(alertadditiontext)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {


                        String theuid = FirebaseAuth.getInstance().getCurrentUser().getUid();
                        myReftwo.child("personal fcmToken").child(theuid).setValue(null);


                        // Verified-email accounts are also signed out of a Google sign-in client
                        // built with the default web client id, and MainActivity starts only after
                        // that sign-out completes.
                        if(FirebaseAuth.getInstance().getCurrentUser().isEmailVerified()){

                            FirebaseAuth.getInstance().signOut();
                            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                                    .requestIdToken(getString(R.string.default_web_client_id))
                                    .requestEmail()
                                    .build();
                            mGoogleSignInClient = GoogleSignIn.getClient(getActivity(), gso);
                            mGoogleSignInClient.signOut().addOnCompleteListener(getActivity(), new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(@NonNull Task<Void> task) {

                                    // finish() removes this activity, so Back cannot return to the
                                    // signed-out screen.
                                    Intent intent = new Intent(getActivity(), MainActivity.class);
                                    startActivity(intent);
                                    getActivity().finish();
                                }
                            });
                        }else{

                            // Accounts without a verified email only sign out of Firebase before
                            // returning to MainActivity.
                            FirebaseAuth.getInstance().signOut();
                            Intent intent = new Intent(getActivity(), MainActivity.class);
                            startActivity(intent);
                            getActivity().finish();
                        }
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                }).setTitle("Log out?").create();

        builder.show();
    }

    /**
     * Same steps as logoutalert with Amharic labels; a change to one should be mirrored in the
     * other.
     */
    public void logoutalertamharic(){
        // Instantiate an AlertDialog.Builder with its constructor
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(alertadditiontext)
                .setPositiveButton("አዎ", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        String theuid = FirebaseAuth.getInstance().getCurrentUser().getUid();
                        myReftwo.child("personal fcmToken").child(theuid).setValue(null);

                        if(FirebaseAuth.getInstance().getCurrentUser().isEmailVerified()){
                            FirebaseAuth.getInstance().signOut();
                            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                                    .requestIdToken(getString(R.string.default_web_client_id))
                                    .requestEmail()
                                    .build();
                            mGoogleSignInClient = GoogleSignIn.getClient(getActivity(), gso);
                            mGoogleSignInClient.signOut().addOnCompleteListener(getActivity(), new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(@NonNull Task<Void> task) {

                                    Intent intent = new Intent(getActivity(), MainActivity.class);
                                    startActivity(intent);
                                    getActivity().finish();
                                }
                            });

                        }else{
                            FirebaseAuth.getInstance().signOut();
                            Intent intent = new Intent(getActivity(), MainActivity.class);
                            startActivity(intent);
                            getActivity().finish();
                        }
                    }
                })
                .setNegativeButton("ይቅር", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                }).setTitle("አካውንቶን ዘግተው መውጣት ይፈልጋሉ?").create();

        builder.show();
    }


    /**
     * Anonymous users only: signing out ends the anonymous session, which the title presents as
     * deleting the guest account. Yes sits on the negative slot and No on the neutral slot; the
     * FCM token is removed before sign-out.
     */
    public void logoutalertguest(){
        // Instantiate an AlertDialog.Builder with its constructor
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("")
                .setNegativeButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {


                        String theuid = FirebaseAuth.getInstance().getCurrentUser().getUid();
                        myReftwo.child("personal fcmToken").child(theuid).setValue(null);
                        FirebaseAuth.getInstance().signOut();
                        Intent intent = new Intent(getActivity(), MainActivity.class);
                        startActivity(intent);
                        getActivity().finish();

                    }
                })
                .setNeutralButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                }).setTitle("Delete Guest Account?").create();

        builder.show();
    }




    /**
     * Asks the system for the given permissions with request code 1 on the host activity.
     */
    public void verifyPermissions(String[] permission){
        ActivityCompat.requestPermissions(getActivity(), permission,1);
    }
    /**
     * True only if every permission is granted; stops at the first missing one, and an empty array
     * gives true.
     */
    public boolean checkPermissionsArray(String[] permissions){
        for(int i=0;i<permissions.length;i++){
            String check = permissions[i];
            if(!checkPermissions(check)){
                return false;
            }
        }
        return true;
    }
    /**
     * True when the permission is granted to this app, otherwise false.
     */
    public boolean checkPermissions(String permission){
        int permissionRequest = ActivityCompat.checkSelfPermission(getActivity(),permission);
        if(permissionRequest!= PackageManager.PERMISSION_GRANTED){
            return false;
        }else{
            return true;
        }
    }


    /**
     * Shows a dialog whose rows each open a fixed public social page through ACTION_VIEW, letting
     * the system pick the app or browser.
     */
    public void followusfunction(){
        Dialog myAlert = new Dialog(getActivity());
        myAlert.setContentView(R.layout.followusonsocialmedialayout);
        // The dialog width is widened to match the screen; its height wraps the content.
        myAlert.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView headertext = (TextView) myAlert.findViewById(R.id.headertext);
        LinearLayout followtelegrambutton = (LinearLayout) myAlert.findViewById(R.id.followtelegrambutton);
        LinearLayout followfacebookbutton = (LinearLayout) myAlert.findViewById(R.id.followfacebbokbutton);
        LinearLayout followinstagrambutton = (LinearLayout) myAlert.findViewById(R.id.followinstagrambutton);
        LinearLayout thetubebutton = (LinearLayout) myAlert.findViewById(R.id.followyoutubebutton);
        LinearLayout twitterbutton  = (LinearLayout) myAlert.findViewById(R.id.followtwitterbutton);
        
        followtelegrambutton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("https://t.me/s/exampleshop");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);

            }
        });

        followfacebookbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri uri = Uri.parse("https://www.facebook.com/exampleshop");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
        
        followinstagrambutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri uri = Uri.parse("https://www.instagram.com/exampleshop");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

        thetubebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri uri = Uri.parse("https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

        twitterbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri uri = Uri.parse("https://twitter.com/exampleshop");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

        
        if(theaccountlangfromshared.equals("AMHARIC")){
            headertext.setText("በማህበራዊ ሚዲያዎች ያግኙን");
        }else {
            headertext.setText("Follow Us On Social Media");
        }
        myAlert.show();

    }





    /**
     * Edits the account display name. The field is prefilled from the shown upper-cased name, so a
     * stored name ab appears as AB and saving without edits stores AB.
     */
    public void mynewalertforchangingcities(){
        Dialog myalert = new Dialog(getActivity());
        myalert.setContentView(R.layout.alertdialogforchangingcities);
        TextView titletextivew = (TextView) myalert.findViewById(R.id.titletextivew);
        EditText accountnameedittext = (EditText) myalert.findViewById(R.id.accountnameedittext);
        accountnameedittext.setText(accountnametextview.getText().toString().trim());
        Button thebutton = (Button) myalert.findViewById(R.id.enterbutton);
        if(theaccountlangfromshared.equals("AMHARIC")){
            titletextivew.setText("ሙሉ ስም");
            accountnameedittext.setHint("ሙሉ ስም");
            thebutton.setText("ጨርሻለው");
        }else{
            titletextivew.setText("Full Name");
            accountnameedittext.setHint("Full name");
            thebutton.setText("Submit");
        }
        thebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String getaccountname = accountnameedittext.getText().toString().trim();

                String theuid = FirebaseAuth.getInstance().getCurrentUser().getUid();


                // A trimmed empty name only shows a toast and leaves the dialog open.
                if(getaccountname.equals("")){
                    if(theaccountlangfromshared.equals("AMHARIC")){
                        Toast.makeText(getActivity(),"ስሞን ይጻፉ",Toast.LENGTH_SHORT).show();
                    }else{
                        Toast.makeText(getActivity(),"Enter Your Name",Toast.LENGTH_SHORT).show();
                    }
                }else{

                    //make the changes and close the dialog
                    myalert.dismiss();
                    // The name goes to ACCOUNT INFO, then to the uid+NAME preference read by
                    // onCreateView, then to the label on screen.
                    myReftwo.child("ACCOUNT INFO").child(theuid).child("NAME").setValue(getaccountname);

                    //make the changes on the sharedpref

                    SharedPreferences.Editor editor = getActivity().getSharedPreferences("myrefnametwo", Context.MODE_PRIVATE).edit();
                    editor.putString(theuid+"NAME", getaccountname);
                    editor.apply();

                    //auto change the name on the account page
                    accountnametextview.setText(getaccountname.toUpperCase());

                    //show alert on the screen that the account name has been changed
                    accountinfochanged();
                }
            }
        });
        myalert.show();
    }



    /**
     * Confirms and soft-deletes the ad named by the three removingad fields: the ad node and its
     * ALL ADS GENERAL copy get LIVE ON NOT = NO, and a SOLD ITEMS record keyed by
     * city+category+key is written. Only that record's write result decides the toast and the grid
     * update.
     */
    public void areyousureyouwanttoremove(){
        toasttext = "ማስታወቂያው ተሰርዟል";
        FAILUREtoasttext = "የማስታወቂያ ስረዛው አልተሳካም፣ እባክዎ የኢንተርኔት ግንኙነቶን ያረጋግጡ";
        String alertmessage = "ይህን ማስታወቂያ መሰረዝ ይፈልጋሉ?";
        String yesorno = "ይሰረዝ";
        String cancel = "ይቅር";
        // Amharic is the default here; only the exact value ENGLISH switches to English.
        if(theaccountlangfromshared.equals("ENGLISH")){
            toasttext = "Ad Deleted";
            FAILUREtoasttext = "Ad Deletion Failed, Please check internet connection";
            alertmessage = "Delete this ad?";
            yesorno = "Delete";
            cancel = "Cancel";
        }


        // Instantiate an AlertDialog.Builder with its constructor
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(alertmessage)
                .setPositiveButton(yesorno, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        // These two flag writes have no listeners, so their result is not
                        // reported.
                        myReftwo.child(removingadfirstinformation).child(removingadsecondinformation).child(removingadthirdinformation).child("LIVE ON NOT").setValue("NO");
                        myReftwo.child("ALL ADS GENERAL").child(removingadfirstinformation).child(removingadsecondinformation).child(removingadthirdinformation).child("LIVE ON NOT").setValue("NO");

                        Map removingfordeletion = new HashMap();
                        removingfordeletion.put("CITY",removingadfirstinformation);
                        removingfordeletion.put("CATEGORY",removingadsecondinformation);
                        removingfordeletion.put("KEY",removingadthirdinformation);
                        myReftwo.child("SOLD ITEMS")
                                .child(removingadfirstinformation+removingadsecondinformation+removingadthirdinformation).setValue(removingfordeletion)
                                .addOnSuccessListener(new OnSuccessListener<Void>() {
                                    @Override
                                    public void onSuccess(Void aVoid) {
                                        // The row is found by key in THEKEYTOBEPASSEDARRAY;
                                        // replacing YES with NO in the third detail makes getView
                                        // show the red dot and Deleted.
                                        int i = THEKEYTOBEPASSEDARRAY.indexOf(removingadthirdinformation);
                                        String afterthemessagechange = THIRDDETAILARRAY.get(i).replace("YES","NO");
                                        THIRDDETAILARRAY.set(i,afterthemessagechange);
                                        CustomAdapterAdsGridViewac newa = new CustomAdapterAdsGridViewac(getActivity());
                                        newa.notifyDataSetChanged();
                                        gridviewoftheaccount.invalidateViews();
                                        Toast.makeText(getActivity(),toasttext,Toast.LENGTH_SHORT).show();
                                    }
                                }).addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                Toast.makeText(getActivity(),FAILUREtoasttext,Toast.LENGTH_SHORT).show();
                            }
                        });



                    }
                })
                .setNegativeButton(cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                }).create();

        builder.show();
    }

    /**
     * Asks before opening the picture chooser; any stored value other than ENGLISH gives the
     * Amharic texts.
     */
    public void changeprofilepicturealert(){
        String message = "የአካውንት ፎቶ ለመቀየር ከስልኮ ውስጥ ፎቶ ይምረጡ";
        String buttontext = "እሺ";
        String buttontextcancel = "ይቅር";
        if(theaccountlangfromshared.equals("ENGLISH")){
            message = "Pick a photo from gallery to change your profile picture";
            buttontext = "Ok";
            buttontextcancel = "Cancel";
        }


        // Instantiate an AlertDialog.Builder with its constructor
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(message)
                .setPositiveButton(buttontext, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        // The static flag is set before changeprofilepic starts so that screen can
                        // read it.
                        openthegallery = "YES";
                        Intent intent = new Intent(getActivity(), changeprofilepic.class);
                        startActivity(intent);
                    }
                })
                .setNegativeButton(buttontextcancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                }).create();

        builder.show();
    }

    /**
     * Informational dialog shown when the chosen ad is already marked NO.
     */
    public void thisadhasalreadybeenremoved(){
        String message = "ይህ ማስታወቂያ ተሰርዟል ፣ ከጥቂት ሰአታት በኋላ የሚጠፋ ይሆናል";
        String buttontext = "እሺ";
        if(theaccountlangfromshared.equals("ENGLISH")){
            message = "This ad has been deleted, it will be removed in a few hours";
            buttontext = "Ok";
        }

        // Instantiate an AlertDialog.Builder with its constructor
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(message)
                .setPositiveButton(buttontext, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                }).create();

        builder.show();
    }

    /**
     * Not cancelable, so its only button runs the permission request with
     * Permissions.OLDPERMISSIONS.
     */
    public void allowgallerypermission(){
        String message = "የአካውንት ፎቶ ከጋላሪ ውስጥ ለመምረጥ የጋላሪ ፍቃድ ይስጡ";
        String buttontext = "እሺ";
        if(theaccountlangfromshared.equals("ENGLISH")){
            message = "Allow permission to select profile photo from gallery";
            buttontext = "Ok";
        }

        // Instantiate an AlertDialog.Builder with its constructor
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(message).setCancelable(false)
                .setPositiveButton(buttontext, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        verifyPermissions(Permissions.OLDPERMISSIONS);
                    }
                }).create();

        builder.show();
    }

    /**
     * The first setMessage is overwritten by the second, so the dialog shows the chosen message.
     */
    public void restrictedname(){
        String message =  "የመረጡት ስም አይፈቀድም";
        String buttontext = "እሺ";
        if(theaccountlangfromshared.equals("ENGLISH")){
            message = "The name you chose is restricted";
            buttontext = "Ok";
        }
        // Instantiate an AlertDialog.Builder with its constructor
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("").setPositiveButton(buttontext, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                }).setMessage(message).create();
        builder.show();
    }



    /**
     * Shows how many whole hours ago the ad was posted and that reposting needs 40. In English, 1
     * hours becomes 1 hour; a value of 0 is shown when the ad has no usable posting time.
     */
    public void toosoontorepost( long timecreatedinlong){
        String message =  "ማስታወቂያዎ የተለጠፈው ከ "+String.valueOf(timecreatedinlong)+" ሰአት በፊት ነው\n"+
                "40 ሰአት ሲሞላው ደግመው መለጠፍ ይችላሉ";
        String buttontext = "እሺ";
        if(theaccountlangfromshared.equals("ENGLISH")){
            message = ("Ad was posted "+String.valueOf(timecreatedinlong)+" hours ago\n"+
                    "You can repost it once it spans 40 hours").replace(" 1 hours"," 1 hour");
            buttontext = "Ok";
        }

        // A custom dialog that is not cancelable, so only its button closes it.
        Dialog myAlert = new Dialog(getActivity());
        myAlert.setContentView(R.layout.toosoontorepostlayout);
        myAlert.setCancelable(false);
        TextView theconttenttextview = (TextView) myAlert.findViewById(R.id.theconttenttextview);
        Button agreebutton = (Button) myAlert.findViewById(R.id.agreebutton);
        theconttenttextview.setText(message);
        agreebutton.setText(buttontext);
        agreebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myAlert.dismiss();
            }
        });
        myAlert.show();
    }

    /**
     * Not cancelable; shown after the name has been saved.
     */
    public void accountinfochanged(){
        String message =  "የአካውንት ስሞ ተቀይሯል";
        String buttontext = "እሺ";
        if(theaccountlangfromshared.equals("ENGLISH")){
            message = "Account name changed";
            buttontext = "Ok";
        }
        // Instantiate an AlertDialog.Builder with its constructor
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setCancelable(false)
                .setPositiveButton(buttontext, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                }).setMessage(message).create();
        builder.show();
    }


    /**
     * Uses the same layout as toosoontorepost with the ban text; only its button closes it.
     */
    public void banmessage(){
        String message =  "ከዚሀ ቀደም አግባብነት የሌለው ማስታወቂያ ስለለጠፉ ማስታወቂያ ከመለጠፍ ታግደዋል";
        String buttontext = "እሺ";
        if(theaccountlangfromshared.equals("ENGLISH")){
            message = "Your account is banned from posting ads due to inappropriate ads you posted in the past";
            buttontext = "Ok";
        }

        Dialog myAlert = new Dialog(getActivity());
        myAlert.setContentView(R.layout.toosoontorepostlayout);
        myAlert.setCancelable(false);
        TextView theconttenttextview = (TextView) myAlert.findViewById(R.id.theconttenttextview);
        Button agreebutton = (Button) myAlert.findViewById(R.id.agreebutton);
        theconttenttextview.setText(message);
        agreebutton.setText(buttontext);
        agreebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                myAlert.dismiss();
            }
        });
        myAlert.show();
    }





    /**
     * Decides how a repost is priced. Job ads always cost the JOB AD PRICE from the wallet. Five
     * categories in ADDIS ABABA may cost money once a monthly free limit is used up. Everything
     * else goes straight to repostfuncfinal with price 0 and N.
     */
    public void continuefunc(final DataSnapshot OldDataSnapshot){
        // Job reposts compare the wallet with JOB AD PRICE. Example: price 100 and balance 150
        // reposts with 100 and Y; balance 80 calls topupaccountbalance with 80. The price must be
        // a whole number because it goes through Integer.valueOf.
        if(OldDataSnapshot.child("POSTING FIRST CATEGORY").getValue().toString().equals("JOB")){
            myReftwo.child("JOB AD PRICE").addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(final @NonNull DataSnapshot adpricesnapshot) {
                    myReftwo.child("AFTIE KIFYA BALANCE").child(FirebaseAuth.getInstance().getCurrentUser().getUid()).addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(@NonNull DataSnapshot theuserswalletbalance) {
                            if(theuserswalletbalance.exists()){
                                Double theuserwalletinttgervalue = Double.valueOf(theuserswalletbalance.getValue().toString());
                                Double ifuserhassmuchmoney = Double.valueOf(adpricesnapshot.getValue().toString());
                                if(theuserwalletinttgervalue >= ifuserhassmuchmoney){
                                    //repost the ad
                                    repostfuncfinal(OldDataSnapshot,Integer.valueOf(adpricesnapshot.getValue().toString()),"Y");
                                }else{
                                    topupaccountbalance(theuserswalletbalance.getValue().toString());
                                }
                            }else{
                                // A missing wallet node counts as a balance of 0.
                                topupaccountbalance("0");
                            }
                        }
                        @Override
                        public void onCancelled(@NonNull DatabaseError databaseError) {
                        }
                    });
                }
                @Override
                public void onCancelled(@NonNull DatabaseError databaseError) {
                }
            });
        }else{
            //not a job advert
            if(OldDataSnapshot.child("POSTING CITY").getValue().toString().equals("ADDIS ABABA")){
                String thefirstcategory = OldDataSnapshot.child("POSTING FIRST CATEGORY").getValue().toString();
                if(thefirstcategory.equals("HOUSE") || thefirstcategory.equals("CAR")||
                        thefirstcategory.equals("OTHER PRODUCT")||thefirstcategory.equals("BUSINESS")||thefirstcategory.equals("WANTED")){
                    //KIFYA
                    myReftwo.child("AFTIE AD COUNTER").child("YEARANDMONTH").addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(@NonNull DataSnapshot dateandmonthsnapshot) {

                            // ALWKIFAFTIE is a sticky device preference set by
                            // checkifkifyarequired; once it is Y, the counter checks are skipped
                            // and every eligible repost is priced.
                            String alwayskifya = getActivity().getSharedPreferences("myrefnametwo", Context.MODE_PRIVATE).getString("ALWKIFAFTIE","");
                            if(alwayskifya.equals("Y")){
                                Log.d("fkdaflksafs","  go to kif from sharedpref");
                                //get price and limit
                                checkkifyaaccount(dateandmonthsnapshot.child("CUR MON").getValue().toString(),
                                        dateandmonthsnapshot.child("INFO").getValue().toString() ,OldDataSnapshot);
                            }else{
                                checkifkifyarequired(dateandmonthsnapshot.child("CUR MON").getValue().toString(),
                                        dateandmonthsnapshot.child("INFO").getValue().toString(),OldDataSnapshot);
                            }

                        }
                        @Override
                        public void onCancelled(@NonNull DatabaseError databaseError) {
                        }
                    });
                }else{

                    //ALL THE REST
                    repostfuncfinal(OldDataSnapshot,0,"N");
                }
            }else{

                //ALL THE REST
                repostfuncfinal(OldDataSnapshot,0,"N");
            }
        }
    }


    /**
     * First of three counter checks under AFTIE AD COUNTER/<CUR MON>: by device id, then phone
     * number, then uid. The free limit is the sixth dash-separated field of INFO. Reaching it on
     * any counter sends the repost to checkkifyaaccount; staying under on all three makes it free.
     */
    public void checkifkifyarequired(final String dateandmonthvalue, final String priceandlimitinfo, final DataSnapshot OldDataSnapshot){

            // the sixth value of priceandlimitinfo is the free ad limit
            String thedeviceid = Settings.Secure.getString(getActivity().getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            // The touch block and progress bar were set when the repost chain began, so they are
            // cleared before showing the error and stopping.
            if (thedeviceid.equals("")) {
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                accounttfragmentprogressbar.setVisibility(View.GONE);
                unknownerroralert();
                return;
            }
            // check for the device id
            myReftwo.child("AFTIE AD COUNTER").child(dateandmonthvalue).child(thedeviceid).addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                    if (dataSnapshot.exists()) {
                        int theuserdeviceidvalue = Integer.valueOf(dataSnapshot.getValue().toString());
                        // Example: INFO 100-200-50-150-30-5 gives a limit of 5; a device counter
                        // of 5 means a paid repost, 4 moves on to the phone check.
                        int theuserlimitfromdev = Integer.valueOf(priceandlimitinfo.split("-")[5]);
                        if (theuserdeviceidvalue >= theuserlimitfromdev) {
                            //is a kifya account
                            SharedPreferences.Editor editor = getActivity().getSharedPreferences("myrefnametwo", Context.MODE_PRIVATE).edit();
                            // Only the device check sets the sticky flag; the phone and uid checks
                            // price this repost without setting it.
                            editor.putString("ALWKIFAFTIE", "Y");
                            editor.apply();
                            checkkifyaaccount(dateandmonthvalue, priceandlimitinfo, OldDataSnapshot);
                        } else {

                            checkifkifyarequiredTWO(dateandmonthvalue,priceandlimitinfo,OldDataSnapshot);

                        }
                    } else {
                        checkifkifyarequiredTWO(dateandmonthvalue,priceandlimitinfo,OldDataSnapshot);

                    }
                }

                @Override
                public void onCancelled(@NonNull DatabaseError databaseError) {

                }
            });


        
    }

    public void checkifkifyarequiredTWO(final String dateandmonthvalue, final String priceandlimitinfo, final DataSnapshot OldDataSnapshot) {

        // The phone number comes from the ad node; an empty one ends the chain with an error.
        final String theadphonenumber = OldDataSnapshot.child("PHONE NUMBER").getValue().toString();
        if (theadphonenumber.equals("")) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            accounttfragmentprogressbar.setVisibility(View.GONE);
            unknownerroralert();
            return;
        }
        //check for the phonenumber
        myReftwo.child("AFTIE AD COUNTER").child(dateandmonthvalue).child(theadphonenumber).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                if (dataSnapshot.exists()) {
                    int theuserdeviceidvalue = Integer.valueOf(dataSnapshot.getValue().toString());
                    int theuserlimitfromdev = Integer.valueOf(priceandlimitinfo.split("-")[5]);
                    if (theuserdeviceidvalue >= theuserlimitfromdev) {
                        //is a kifya account
                        checkkifyaaccount(dateandmonthvalue, priceandlimitinfo, OldDataSnapshot);
                    } else {
                        checkifkifyarequiredTHREE(dateandmonthvalue,priceandlimitinfo,OldDataSnapshot);


                    }
                } else {
                    checkifkifyarequiredTHREE(dateandmonthvalue,priceandlimitinfo,OldDataSnapshot);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });

    }

    public void checkifkifyarequiredTHREE(String dateandmonthvalue, String priceandlimitinfo, final DataSnapshot OldDataSnapshot) {

        // The last check uses the uid; under the limit, or with no counter at all, the repost is
        // free.
        final String theuid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // check for uid
        myReftwo.child("AFTIE AD COUNTER").child(dateandmonthvalue).child(theuid).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                if (dataSnapshot.exists()) {
                    int theuserdeviceidvalue = Integer.valueOf(dataSnapshot.getValue().toString());
                    int theuserlimitfromdev = Integer.valueOf(priceandlimitinfo.split("-")[5]);

                    if (theuserdeviceidvalue >= theuserlimitfromdev) {
                        //is a kifya account
                        checkkifyaaccount(dateandmonthvalue, priceandlimitinfo, OldDataSnapshot);

                    } else {
                        //under the limit, go on with the repost
                        repostfuncfinal(OldDataSnapshot,0,"N");

                    }
                } else {
                    //under the limit, go on with the repost
                    repostfuncfinal(OldDataSnapshot,0,"N");
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });



    }





    /**
     * Price picked by checkkifyaaccount; kept in a field because the balance callback reads it
     * later. Only the five priced categories assign it.
     */
    Integer howmuchisneeded;
    /**
     * Maps category to a price field of INFO: HOUSE 0, CAR 1, OTHER PRODUCT 2, BUSINESS 3, WANTED
     * 4. With the example INFO, a CAR repost costs 200.
     */
    public void checkkifyaaccount(final String dateandmonthvalue, String priceandlimitinfo, final DataSnapshot OldDataSnapshot){
        if(OldDataSnapshot.child("POSTING FIRST CATEGORY").getValue().toString().equals("HOUSE")){
            howmuchisneeded = Integer.valueOf(priceandlimitinfo.split("-")[0]) ;
        }
        if(OldDataSnapshot.child("POSTING FIRST CATEGORY").getValue().toString().equals("CAR")){
            howmuchisneeded =  Integer.valueOf(priceandlimitinfo.split("-")[1]);
        }
        if(OldDataSnapshot.child("POSTING FIRST CATEGORY").getValue().toString().equals("OTHER PRODUCT")){
            howmuchisneeded =  Integer.valueOf(priceandlimitinfo.split("-")[2]);
        }
        if(OldDataSnapshot.child("POSTING FIRST CATEGORY").getValue().toString().equals("BUSINESS")){
            howmuchisneeded =  Integer.valueOf(priceandlimitinfo.split("-")[3]);
        }
        if(OldDataSnapshot.child("POSTING FIRST CATEGORY").getValue().toString().equals("WANTED")){
            howmuchisneeded =  Integer.valueOf(priceandlimitinfo.split("-")[4]);
        }

        myReftwo.child("AFTIE KIFYA BALANCE").child(FirebaseAuth.getInstance().getCurrentUser().getUid()).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot theuserswalletbalance) {
                if(theuserswalletbalance.exists()){
                    Double theuserwalletinttgervalue = Double.valueOf(theuserswalletbalance.getValue().toString());
                    Double ifuserhassmuchmoney = Double.valueOf(howmuchisneeded);
                    // Enough balance goes to the confirm dialog with the price and Y; the balance
                    // itself is not changed here.
                    if(theuserwalletinttgervalue >= ifuserhassmuchmoney){
                        //repost the ad


                        repostfuncfinal(OldDataSnapshot,howmuchisneeded,"Y");

                    }else{
                        // Hands the top-up screen one dash-joined string: month key, the INFO
                        // fields, then the balance. With the example INFO and a balance of 40 it
                        // ends in 100-200-50-150-30-5-40. The host activity is finished.
                        Postingpictures.momnthforkifya = dateandmonthvalue+"-"+priceandlimitinfo+"-"+theuserswalletbalance.getValue().toString();
                        Intent intent = new Intent(getActivity(),KifyaAccountActivity.class);
                        startActivity(intent);
                        getActivity().finish();
                    }
                }else{
                    // A missing wallet node is sent as a balance of 0.
                    Postingpictures.momnthforkifya = dateandmonthvalue+"-"+priceandlimitinfo+"-0";
                    Intent intent = new Intent(getActivity(),KifyaAccountActivity.class);
                    startActivity(intent);
                    getActivity().finish();
                }
            }
            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });
    }

    /**
     * Shows the final confirm dialog with the price and, on confirm, copies the old ad under a new
     * push key with fresh views, time and live flag, refreshes its search entries and link
     * records, and prepends it to the grid. shouldkifyaornot is Y for paid and N for free reposts
     * and is stored in the P child.
     */
    public void repostfuncfinal(DataSnapshot OldDataSnapshot,Integer theprice,String shouldkifyaornot){
        // Callers arrive with touches blocked and the progress bar up, so both are cleared while
        // the dialog waits for an answer.
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        accounttfragmentprogressbar.setVisibility(View.GONE);
        // The cost line shows the price given; free reposts show 0.
        String costtext = "ዋጋ : "+theprice+" ብር";
        String alertmessage = "ማስታወቂያዎን ድጋሚ መለጠፍ ይፈልጋሉ?";
        String yesorno = "ይለጠፍ";
        String cancel = "ይቅር";
        if(theaccountlangfromshared.equals("ENGLISH")) {
            costtext = "Cost : "+theprice+" Br";
            alertmessage = "Do you want to repost the Ad?";
            yesorno = "Repost";
            cancel = "Cancel";
        }


        Dialog myAlert = new Dialog(getActivity());
        myAlert.setContentView(R.layout.finalrepostconfirmalert);
        myAlert.setCancelable(false);
        TextView headertextview = (TextView) myAlert.findViewById(R.id.headertextview);
        TextView showpricetextview = (TextView) myAlert.findViewById(R.id.showpricetextview);
        Button confirmrepost = (Button) myAlert.findViewById(R.id.confirmrepost);
        Button cancelrepost = (Button) myAlert.findViewById(R.id.cancelrepost);
        headertextview.setText(alertmessage);
        showpricetextview.setText(costtext);
        confirmrepost.setText(yesorno);
        cancelrepost.setText(cancel);
        confirmrepost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Touches are blocked again for the duration of the writes; success, failure and
                // the error paths clear the flag.
                accounttfragmentprogressbar.setVisibility(View.VISIBLE);
                accounttfragmentprogressbar.bringToFront();
                getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);


                //get fcm token get the device id and go
                FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        if (task.isSuccessful()) {
                            String token = task.getResult();
                            myReftwo.child("personal fcmToken").child(FirebaseAuth.getInstance().getCurrentUser().getUid()).setValue(token);
                        }
                    }
                });

                String thedeviceid = Settings.Secure.getString(getActivity().getContentResolver(),
                        Settings.Secure.ANDROID_ID);
                // The new ad key is a fresh push key, so it sorts after every older ad.
                String keytobeusedforupload = myReftwo.push().getKey();
                // POSTING TIME uses the device's current date in MM/dd/yyyy; HOUR uses the server
                // timestamp instead.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy");
                String allthetime = simpleDateFormat.format(new Date());

                Map thenewposteduser = new HashMap();
                Map nonedititemsvalue = new HashMap();
                Map thepasseditemstothestuffiposted = new HashMap();

                // The new STUFF I POSTED entry points at the new ad, so My Ads lists it on the
                // next load.
                thepasseditemstothestuffiposted.put("CITY SELECTED",OldDataSnapshot.child("POSTING CITY").getValue().toString());
                thepasseditemstothestuffiposted.put("FIRST CATEGORY", OldDataSnapshot.child("POSTING FIRST CATEGORY").getValue().toString());
                thepasseditemstothestuffiposted.put("KEY", keytobeusedforupload);

                // Job reposts are marked KIF Y in the new node.
                if(OldDataSnapshot.child("POSTING FIRST CATEGORY").getValue().toString().equals("JOB")){
                    thenewposteduser.put("KIF","Y");
                }

                int mycount = 0;
                // Copies every child of the old ad into the new node, changing only a few.
                for(DataSnapshot snapshot : OldDataSnapshot.getChildren()) {
                    mycount = mycount + 1;

                    // VIEW restarts at 0, HOUR becomes the server time, POSTING TIME today's date,
                    // LIVE ON NOT YES, and P the paid flag.
                    if (snapshot.getKey().equals("VIEW")) {
                        //add number of views zero
                        thenewposteduser.put(snapshot.getKey(), 0);
                    } else if (snapshot.getKey().equals("HOUR")) {
                        //add the posting time in ms
                        thenewposteduser.put(snapshot.getKey(), ServerValue.TIMESTAMP);
                    } else if (snapshot.getKey().equals("POSTING TIME")) {
                        //place the posting time
                        thenewposteduser.put(snapshot.getKey(), allthetime);
                    } else if (snapshot.getKey().equals("LIVE ON NOT")) {
                        //add yes
                        thenewposteduser.put(snapshot.getKey(), "YES");
                    } else if(snapshot.getKey().equals("P")){
                        thenewposteduser.put(snapshot.getKey(),shouldkifyaornot);
                    } else if(snapshot.getKey().equals("FIXTHECOUNT")){
                        //skip it
                    } else {
                        // Every other child is stored as its toString() text, so numeric values
                        // become strings in the new node.
                        thenewposteduser.put(snapshot.getKey(), snapshot.getValue().toString());
                    }

                    // The nested pass and all writes run once, when the outer loop reaches its
                    // last child, so the new node map is complete before anything is written.
                    if (OldDataSnapshot.getChildrenCount() == mycount) {
                        int secondcount = 0;
                        for (DataSnapshot snapshotfornoneditableinfo : OldDataSnapshot.getChildren()) {
                            secondcount = secondcount + 1;
                            // Builds the short summary stored in ALL ADS GENERAL and JOBS BY
                            // CATEGORY from a fixed set of fields. LIVE ON NOT here is the old
                            // ad's value, not the YES written to the main node.
                            if (snapshotfornoneditableinfo.getKey().equals("PRICE")) {
                                nonedititemsvalue.put(snapshotfornoneditableinfo.getKey(), snapshotfornoneditableinfo.getValue().toString());
                            } else if (snapshotfornoneditableinfo.getKey().equals("TITLE")) {
                                nonedititemsvalue.put(snapshotfornoneditableinfo.getKey(), snapshotfornoneditableinfo.getValue().toString());
                            } else if (snapshotfornoneditableinfo.getKey().equals("FIRSTPICTURE")) {
                                nonedititemsvalue.put(snapshotfornoneditableinfo.getKey(), snapshotfornoneditableinfo.getValue().toString());
                            } else if (snapshotfornoneditableinfo.getKey().equals("LIVE ON NOT")) {
                                nonedititemsvalue.put(snapshotfornoneditableinfo.getKey(), snapshotfornoneditableinfo.getValue().toString());
                            } else if (snapshotfornoneditableinfo.getKey().equals("LOCATION")) {
                                nonedititemsvalue.put(snapshotfornoneditableinfo.getKey(), snapshotfornoneditableinfo.getValue().toString());
                            } else if (snapshotfornoneditableinfo.getKey().equals("SALEORRENT")) {
                                nonedititemsvalue.put(snapshotfornoneditableinfo.getKey(), snapshotfornoneditableinfo.getValue().toString());
                            } else if (snapshotfornoneditableinfo.getKey().equals("YEAR")) {
                                nonedititemsvalue.put(snapshotfornoneditableinfo.getKey(), snapshotfornoneditableinfo.getValue().toString());
                            } else if (snapshotfornoneditableinfo.getKey().equals("MAKE")) {
                                nonedititemsvalue.put(snapshotfornoneditableinfo.getKey(), snapshotfornoneditableinfo.getValue().toString());
                            } else if ((OldDataSnapshot.child("POSTING FIRST CATEGORY").getValue().toString().equals("WANTED") ||
                                    OldDataSnapshot.child("POSTING FIRST CATEGORY").getValue().toString().equals("LOSTFOUND")) && snapshotfornoneditableinfo.getKey().equals("TYPE")) {
                                nonedititemsvalue.put(snapshotfornoneditableinfo.getKey(), snapshotfornoneditableinfo.getValue().toString());
                            } else if (snapshotfornoneditableinfo.getKey().equals("KEYFORPROFILPICTURE")) {
                                nonedititemsvalue.put(snapshotfornoneditableinfo.getKey(), snapshotfornoneditableinfo.getValue().toString());
                            } else if (snapshotfornoneditableinfo.getKey().equals("COMPANY")) {
                                nonedititemsvalue.put(snapshotfornoneditableinfo.getKey(), snapshotfornoneditableinfo.getValue().toString());
                            } else if (snapshotfornoneditableinfo.getKey().equals("EXPERIENCE TYPE")) {
                                nonedititemsvalue.put(snapshotfornoneditableinfo.getKey(), snapshotfornoneditableinfo.getValue().toString());
                            } else if (snapshotfornoneditableinfo.getKey().equals("JOB TYPE")) {
                                nonedititemsvalue.put(snapshotfornoneditableinfo.getKey(), snapshotfornoneditableinfo.getValue().toString());
                            } else if (snapshotfornoneditableinfo.getKey().equals("POSITION")) {
                                nonedititemsvalue.put(snapshotfornoneditableinfo.getKey(), snapshotfornoneditableinfo.getValue().toString());
                            }else if (snapshotfornoneditableinfo.getKey().equals("DEADLINE")) {
                                nonedititemsvalue.put(snapshotfornoneditableinfo.getKey(), snapshotfornoneditableinfo.getValue().toString());
                            }

                            // add all children to the firebase

                            if (OldDataSnapshot.getChildrenCount() == secondcount) {

                                // House search entries go under SEARCH BANK ALL/<city>/<term>/<new
                                // key>. Example: HD abcdef with SALEORRENT SALE gives the term abc
                                // SALE, plus sale HOUSE and the lower-cased location. HD needs at
                                // least 3 characters.
                                if (OldDataSnapshot.child("POSTING FIRST CATEGORY").getValue().toString().equals("HOUSE")) {

                                    if (OldDataSnapshot.child("HD").exists()) {
                                        String mm = OldDataSnapshot.child("HD").getValue().toString().substring(0, 3) + " " + OldDataSnapshot.child("SALEORRENT").getValue().toString();
                                        myReftwo.child("SEARCH BANK ALL").child(OldDataSnapshot.child("POSTING CITY").getValue().toString())
                                                .child(mm).child(keytobeusedforupload).child("THE CATEGORY").setValue("HOUSE");
                                    }

                                    myReftwo.child("SEARCH BANK ALL").child(OldDataSnapshot.child("POSTING CITY").getValue().toString())
                                            .child(OldDataSnapshot.child("SALEORRENT").getValue().toString().toLowerCase() + " HOUSE").child(keytobeusedforupload)
                                            .child("THE CATEGORY").setValue("HOUSE");


                                    myReftwo.child("SEARCH BANK ALL").child(OldDataSnapshot.child("POSTING CITY").getValue().toString())
                                            .child(OldDataSnapshot.child("LOCATION").getValue().toString().toLowerCase())
                                            .child(keytobeusedforupload).child("THE CATEGORY").setValue("HOUSE");


                                }

                                if (OldDataSnapshot.child("POSTING FIRST CATEGORY").getValue().toString().equals("CAR")) {
                                    // Example: SALEORRENT For Sale gives the term CARSFOR for
                                    // sale.
                                    myReftwo.child("SEARCH BANK ALL").child(OldDataSnapshot.child("POSTING CITY").getValue().toString()).child("CARSFOR " + OldDataSnapshot.child("SALEORRENT").getValue().toString().toLowerCase())
                                            .child(keytobeusedforupload).child("THE CATEGORY").setValue("CAR");

                                    if (OldDataSnapshot.child("VBT").exists()) {
                                        myReftwo.child("SEARCH BANK ALL").child(OldDataSnapshot.child("POSTING CITY").getValue().toString()).child(OldDataSnapshot.child("VBT").getValue().toString().toLowerCase())
                                                .child(keytobeusedforupload).child("THE CATEGORY").setValue("CAR");

                                        // The two bajaj body types also get a shared bajaj entry.
                                        if (OldDataSnapshot.child("VBT").getValue().toString().toLowerCase().equals("bajaj s") || OldDataSnapshot.child("VBT").getValue().toString().toLowerCase().equals("bajaj r")) {
                                            myReftwo.child("SEARCH BANK ALL").child(OldDataSnapshot.child("POSTING CITY").getValue().toString()).child("bajaj")
                                                    .child(keytobeusedforupload).child("THE CATEGORY").setValue("CAR");
                                        }
                                    }

                                    // Electric cars get Electric V plus E V S or E V R for sale or
                                    // rent; others get G D S or G D R. FUEL must exist on car ads.
                                    if (OldDataSnapshot.child("FUEL").getValue().toString().equals("Electric")) {
                                        myReftwo.child("SEARCH BANK ALL").child(OldDataSnapshot.child("POSTING CITY").getValue().toString()).child("Electric V")
                                                .child(keytobeusedforupload).child("THE CATEGORY").setValue("CAR");

                                        if (OldDataSnapshot.child("SALEORRENT").getValue().toString().toLowerCase().equals("for sale")) {
                                            myReftwo.child("SEARCH BANK ALL").child(OldDataSnapshot.child("POSTING CITY").getValue().toString()).child("E V S")
                                                    .child(keytobeusedforupload).child("THE CATEGORY").setValue("CAR");
                                        }
                                        if (OldDataSnapshot.child("SALEORRENT").getValue().toString().toLowerCase().equals("for rent")) {
                                            myReftwo.child("SEARCH BANK ALL").child(OldDataSnapshot.child("POSTING CITY").getValue().toString()).child("E V R")
                                                    .child(keytobeusedforupload).child("THE CATEGORY").setValue("CAR");
                                        }
                                    } else {
                                        //non electric vehicles
                                        if (OldDataSnapshot.child("SALEORRENT").getValue().toString().toLowerCase().equals("for sale")) {
                                            myReftwo.child("SEARCH BANK ALL").child(OldDataSnapshot.child("POSTING CITY").getValue().toString()).child("G D S")
                                                    .child(keytobeusedforupload).child("THE CATEGORY").setValue("CAR");
                                        }
                                        if (OldDataSnapshot.child("SALEORRENT").getValue().toString().toLowerCase().equals("for rent")) {
                                            myReftwo.child("SEARCH BANK ALL").child(OldDataSnapshot.child("POSTING CITY").getValue().toString()).child("G D R")
                                                    .child(keytobeusedforupload).child("THE CATEGORY").setValue("CAR");
                                        }
                                    }
                                    // Make and year are lower-cased and split into words. Example:
                                    // make ab-cd and year x1 give ab cd x1, indexed as ab, cd and
                                    // x1.
                                    String checkthemany = OldDataSnapshot.child("MAKE").getValue().toString().toLowerCase() + " " + OldDataSnapshot.child("YEAR").getValue().toString().toLowerCase();
                                    // The list includes the six characters Firebase keys cannot
                                    // hold (. # $ [ ] /); the others are replaced too, so words
                                    // split cleanly.
                                    checkthemany = checkthemany.replace("£", " ");
                                    checkthemany = checkthemany.replace("~", " ");
                                    checkthemany = checkthemany.replace("<", " ");
                                    checkthemany = checkthemany.replace(">", " ");
                                    checkthemany = checkthemany.replace(";", " ");
                                    checkthemany = checkthemany.replace(":", " ");
                                    checkthemany = checkthemany.replace("=", " ");
                                    checkthemany = checkthemany.replace("_", " ");
                                    checkthemany = checkthemany.replace("@", " ");
                                    checkthemany = checkthemany.replace("%", " ");
                                    checkthemany = checkthemany.replace("+", " ");
                                    checkthemany = checkthemany.replace("&", " ");
                                    checkthemany = checkthemany.replace("\"", " ");
                                    checkthemany = checkthemany.replace("!", " ");
                                    checkthemany = checkthemany.replace("*", " ");
                                    checkthemany = checkthemany.replace("'", " ");
                                    checkthemany = checkthemany.replace(",", " ");
                                    checkthemany = checkthemany.replace(")", " ");
                                    checkthemany = checkthemany.replace("(", " ");
                                    checkthemany = checkthemany.replace("-", " ");
                                    checkthemany = checkthemany.replace("/", " ");
                                    checkthemany = checkthemany.replace(".", " ");
                                    checkthemany = checkthemany.replace("#", " ");
                                    checkthemany = checkthemany.replace("$", " ");
                                    checkthemany = checkthemany.replace("[", " ");
                                    checkthemany = checkthemany.replace("]", " ");

                                    // Splits on runs of whitespace, so several replaced characters
                                    // in a row still produce one break.
                                    String[] separated = checkthemany.split("\\s+");
                                    for (int i = 0; i < separated.length; i++) {
                                        myReftwo.child("SEARCH BANK ALL").child(OldDataSnapshot.child("POSTING CITY").getValue().toString()).child(separated[i])
                                                .child(keytobeusedforupload).child("THE CATEGORY").setValue("CAR");
                                    }

                                }


                                if (OldDataSnapshot.child("POSTING FIRST CATEGORY").getValue().toString().equals("OTHER PRODUCT")) {

                                    // OTHER TYPE and MACHINARIES are used as one term; other types
                                    // are multi-part values joined by ---.
                                    if (OldDataSnapshot.child("TYPE").getValue().toString().equals("OTHER TYPE") || OldDataSnapshot.child("TYPE").getValue().toString().equals("MACHINARIES")) {
                                        myReftwo.child("SEARCH BANK ALL").child(OldDataSnapshot.child("POSTING CITY").getValue().toString()).child(OldDataSnapshot.child("TYPE").getValue().toString())
                                                .child(keytobeusedforupload).child("THE CATEGORY").setValue("OTHER PRODUCT");
                                    } else {

                                        // Two or three parts each get their own entry. Example:
                                        // a---b gives entries a and b; other part counts add
                                        // nothing from TYPE.
                                        if (OldDataSnapshot.child("TYPE").getValue().toString().split("---").length == 2) {
                                            myReftwo.child("SEARCH BANK ALL").child(OldDataSnapshot.child("POSTING CITY").getValue().toString()).child(OldDataSnapshot.child("TYPE").getValue().toString().split("---")[0])
                                                    .child(keytobeusedforupload).child("THE CATEGORY").setValue("OTHER PRODUCT");
                                            myReftwo.child("SEARCH BANK ALL").child(OldDataSnapshot.child("POSTING CITY").getValue().toString()).child(OldDataSnapshot.child("TYPE").getValue().toString().split("---")[1])
                                                    .child(keytobeusedforupload).child("THE CATEGORY").setValue("OTHER PRODUCT");
                                        } else if (OldDataSnapshot.child("TYPE").getValue().toString().split("---").length == 3) {
                                            myReftwo.child("SEARCH BANK ALL").child(OldDataSnapshot.child("POSTING CITY").getValue().toString()).child(OldDataSnapshot.child("TYPE").getValue().toString().split("---")[0])
                                                    .child(keytobeusedforupload).child("THE CATEGORY").setValue("OTHER PRODUCT");
                                            myReftwo.child("SEARCH BANK ALL").child(OldDataSnapshot.child("POSTING CITY").getValue().toString()).child(OldDataSnapshot.child("TYPE").getValue().toString().split("---")[1])
                                                    .child(keytobeusedforupload).child("THE CATEGORY").setValue("OTHER PRODUCT");
                                            myReftwo.child("SEARCH BANK ALL").child(OldDataSnapshot.child("POSTING CITY").getValue().toString()).child(OldDataSnapshot.child("TYPE").getValue().toString().split("---")[2])
                                                    .child(keytobeusedforupload).child("THE CATEGORY").setValue("OTHER PRODUCT");
                                        }
                                    }

                                    // Title and description are split into words the same way as
                                    // car make and year.
                                    String checkthemany = OldDataSnapshot.child("TITLE").getValue().toString().toLowerCase() + " " + OldDataSnapshot.child("DESCRIPTION").getValue().toString().toLowerCase();
                                    checkthemany = checkthemany.replace("£", " ");
                                    checkthemany = checkthemany.replace("~", " ");
                                    checkthemany = checkthemany.replace("<", " ");
                                    checkthemany = checkthemany.replace(">", " ");
                                    checkthemany = checkthemany.replace(";", " ");
                                    checkthemany = checkthemany.replace(":", " ");
                                    checkthemany = checkthemany.replace("=", " ");
                                    checkthemany = checkthemany.replace("_", " ");
                                    checkthemany = checkthemany.replace("@", " ");
                                    checkthemany = checkthemany.replace("%", " ");
                                    checkthemany = checkthemany.replace("+", " ");
                                    checkthemany = checkthemany.replace("&", " ");
                                    checkthemany = checkthemany.replace("\"", " ");
                                    checkthemany = checkthemany.replace("!", " ");
                                    checkthemany = checkthemany.replace("*", " ");
                                    checkthemany = checkthemany.replace("'", " ");
                                    checkthemany = checkthemany.replace(",", " ");
                                    checkthemany = checkthemany.replace(")", " ");
                                    checkthemany = checkthemany.replace("(", " ");
                                    checkthemany = checkthemany.replace("-", " ");
                                    checkthemany = checkthemany.replace("/", " ");
                                    checkthemany = checkthemany.replace(".", " ");
                                    checkthemany = checkthemany.replace("#", " ");
                                    checkthemany = checkthemany.replace("$", " ");
                                    checkthemany = checkthemany.replace("[", " ");
                                    checkthemany = checkthemany.replace("]", " ");


                                    String[] separated = checkthemany.split("\\s+");
                                    for (int i = 0; i < separated.length; i++) {
                                        myReftwo.child("SEARCH BANK ALL").child(OldDataSnapshot.child("POSTING CITY").getValue().toString()).child(separated[i])
                                                .child(keytobeusedforupload).child("THE CATEGORY").setValue("OTHER PRODUCT");
                                        // Runs once per ad when there are at least two words.
                                        // Example: 5 words trigger it at i = 3, recording
                                        // city/category/new key under NEW CATEGORY CHECKS.
                                        if (i == separated.length - 2) {
                                              myReftwo.child("ANDROID CHECKS").child("NEW CATEGORY CHECKS").push().setValue(OldDataSnapshot.child("POSTING CITY").getValue().toString()+"/"+
                                                      OldDataSnapshot.child("POSTING FIRST CATEGORY").getValue().toString()+"/"+keytobeusedforupload);
                                        }
                                    }

                                }

                                if (OldDataSnapshot.child("POSTING FIRST CATEGORY").getValue().toString().equals("FREE STUFF")) {
                                    // Free items are indexed by title and description words only.
                                    String checkthemany = OldDataSnapshot.child("TITLE").getValue().toString().toLowerCase() + " " + OldDataSnapshot.child("DESCRIPTION").getValue().toString().toLowerCase();
                                    checkthemany = checkthemany.replace("£", " ");
                                    checkthemany = checkthemany.replace("~", " ");
                                    checkthemany = checkthemany.replace("<", " ");
                                    checkthemany = checkthemany.replace(">", " ");
                                    checkthemany = checkthemany.replace(";", " ");
                                    checkthemany = checkthemany.replace(":", " ");
                                    checkthemany = checkthemany.replace("=", " ");
                                    checkthemany = checkthemany.replace("_", " ");
                                    checkthemany = checkthemany.replace("@", " ");
                                    checkthemany = checkthemany.replace("%", " ");
                                    checkthemany = checkthemany.replace("+", " ");
                                    checkthemany = checkthemany.replace("&", " ");
                                    checkthemany = checkthemany.replace("\"", " ");
                                    checkthemany = checkthemany.replace("!", " ");
                                    checkthemany = checkthemany.replace("*", " ");
                                    checkthemany = checkthemany.replace("'", " ");
                                    checkthemany = checkthemany.replace(",", " ");
                                    checkthemany = checkthemany.replace(")", " ");
                                    checkthemany = checkthemany.replace("(", " ");
                                    checkthemany = checkthemany.replace("-", " ");
                                    checkthemany = checkthemany.replace("/", " ");
                                    checkthemany = checkthemany.replace(".", " ");
                                    checkthemany = checkthemany.replace("#", " ");
                                    checkthemany = checkthemany.replace("$", " ");
                                    checkthemany = checkthemany.replace("[", " ");
                                    checkthemany = checkthemany.replace("]", " ");


                                    String[] separated = checkthemany.split("\\s+");
                                    for (int i = 0; i < separated.length; i++) {
                                        myReftwo.child("SEARCH BANK ALL").child(OldDataSnapshot.child("POSTING CITY").getValue().toString()).child(separated[i])
                                                .child(keytobeusedforupload).child("THE CATEGORY").setValue("FREE STUFF");
                                    }

                                }
                                if (OldDataSnapshot.child("POSTING FIRST CATEGORY").getValue().toString().equals("BUSINESS")) {
                                    String checkthemany = OldDataSnapshot.child("TITLE").getValue().toString().toLowerCase() + " " + OldDataSnapshot.child("DESCRIPTION").getValue().toString().toLowerCase();
                                    checkthemany = checkthemany.replace("£", " ");
                                    checkthemany = checkthemany.replace("~", " ");
                                    checkthemany = checkthemany.replace("<", " ");
                                    checkthemany = checkthemany.replace(">", " ");
                                    checkthemany = checkthemany.replace(";", " ");
                                    checkthemany = checkthemany.replace(":", " ");
                                    checkthemany = checkthemany.replace("=", " ");
                                    checkthemany = checkthemany.replace("_", " ");
                                    checkthemany = checkthemany.replace("@", " ");
                                    checkthemany = checkthemany.replace("%", " ");
                                    checkthemany = checkthemany.replace("+", " ");
                                    checkthemany = checkthemany.replace("&", " ");
                                    checkthemany = checkthemany.replace("\"", " ");
                                    checkthemany = checkthemany.replace("!", " ");
                                    checkthemany = checkthemany.replace("*", " ");
                                    checkthemany = checkthemany.replace("'", " ");
                                    checkthemany = checkthemany.replace(",", " ");
                                    checkthemany = checkthemany.replace(")", " ");
                                    checkthemany = checkthemany.replace("(", " ");
                                    checkthemany = checkthemany.replace("-", " ");
                                    checkthemany = checkthemany.replace("/", " ");
                                    checkthemany = checkthemany.replace(".", " ");
                                    checkthemany = checkthemany.replace("#", " ");
                                    checkthemany = checkthemany.replace("$", " ");
                                    checkthemany = checkthemany.replace("[", " ");
                                    checkthemany = checkthemany.replace("]", " ");


                                    String[] separated = checkthemany.split("\\s+");
                                    // Business ads also get an entry under their S C value; that
                                    // child must exist.
                                    myReftwo.child("SEARCH BANK ALL").child(OldDataSnapshot.child("POSTING CITY").getValue().toString()).child(OldDataSnapshot.child("S C").getValue().toString())
                                            .child(keytobeusedforupload).child("THE CATEGORY").setValue("BUSINESS");
                                    for (int i = 0; i < separated.length; i++) {
                                        myReftwo.child("SEARCH BANK ALL").child(OldDataSnapshot.child("POSTING CITY").getValue().toString()).child(separated[i])
                                                .child(keytobeusedforupload).child("THE CATEGORY").setValue("BUSINESS");
                                    }

                                }

                                if (OldDataSnapshot.child("POSTING FIRST CATEGORY").getValue().toString().equals("JOB")) {
                                    //to refresh the entry on jobs by category
                                    myReftwo.child("JOBS BY CATEGORY").child(OldDataSnapshot.child("POSTING CITY").getValue().toString()).child(OldDataSnapshot.child("TYPE").getValue().toString())
                                            .child(keytobeusedforupload).setValue(nonedititemsvalue);
                                }
                                // Marks the old ad as reposted; the repost button looks up the
                                // same city, separator, category, separator, key string and
                                // refuses a second repost.
                                myReftwo.child("ALREADY REPOSTED").child(OldDataSnapshot.child("POSTING CITY").getValue().toString()+"መለያ"+
                                        OldDataSnapshot.child("POSTING FIRST CATEGORY").getValue().toString()+"መለያ"+OldDataSnapshot.getKey()).setValue(ServerValue.TIMESTAMP);
                                // Links the new key back to the old one through FR.
                                myReftwo.child("ALL REPOSTS").child(OldDataSnapshot.child("POSTING CITY").getValue().toString()+"መለያ"+
                                        OldDataSnapshot.child("POSTING FIRST CATEGORY").getValue().toString()+"መለያ"+keytobeusedforupload).child("FR").setValue(OldDataSnapshot.getKey());
                                // Counts paid and free reposts separately, under REPOST KIFYA Y
                                // and REPOST KIFYA N.
                                myReftwo.child("ANDROID CHECKS").child("REPOST KIFYA "+shouldkifyaornot).setValue(ServerValue.increment(1L));
                                myReftwo.child("DEVICE IDS").child(OldDataSnapshot.child("POSTING CITY").getValue().toString()+OldDataSnapshot.child("POSTING FIRST CATEGORY").getValue().toString()+keytobeusedforupload)
                                        .child("THE DEVICE ID").setValue(thedeviceid);
                                // push() makes a new index key here; it differs from the ad's own
                                // key stored in KEY.
                                myReftwo.child("STUFF I POSTED").child(FirebaseAuth.getInstance().getCurrentUser().getUid()).push().setValue(thepasseditemstothestuffiposted);
                                myReftwo.child("ALL ADS GENERAL").child(OldDataSnapshot.child("POSTING CITY").getValue().toString()).child(OldDataSnapshot.child("POSTING FIRST CATEGORY").getValue().toString()).child(keytobeusedforupload).setValue(nonedititemsvalue);
                                final String newpushkey = keytobeusedforupload;
                                // The main node write is the only one watched; its success
                                // triggers the read-back and the grid update, and its failure
                                // shows the error.
                                myReftwo.child(OldDataSnapshot.child("POSTING CITY").getValue().toString())
                                        .child(OldDataSnapshot.child("POSTING FIRST CATEGORY").getValue().toString()).child(keytobeusedforupload).setValue(thenewposteduser)
                                        .addOnSuccessListener(new OnSuccessListener<Void>() {
                                            @Override
                                            public void onSuccess(Void aVoid) {
                                                // Reading back gives HOUR as the server-resolved
                                                // milliseconds, which the third detail and the
                                                // 40-hour check need.
                                                myReftwo.child(OldDataSnapshot.child("POSTING CITY").getValue().toString())
                                                        .child(OldDataSnapshot.child("POSTING FIRST CATEGORY").getValue().toString()).child(newpushkey).addListenerForSingleValueEvent(new ValueEventListener() {
                                                    @Override
                                                    public void onDataChange(@NonNull DataSnapshot freshsnapshot) {
                                                        // OldDataSnapshot is the same object taken from
                                                        // DATASNAPSHOTARRAY in the row menu, so indexOf
                                                        // finds its row. i is read before any prepend.
                                                        int i = DATASNAPSHOTARRAY.indexOf(OldDataSnapshot);
                                                        // The new ad is prepended at index 0 in every list,
                                                        // keeping them aligned.
                                                        CITYTOBEPASSEDARRAY.add(0, freshsnapshot.child("POSTING CITY").getValue().toString());
                                                        FIRSTCATEGORYTOBEPASSEDARRAY.add(0, freshsnapshot.child("POSTING FIRST CATEGORY").getValue().toString());
                                                        THEKEYTOBEPASSEDARRAY.add(0, freshsnapshot.getKey().toString());

                                                        // get(i) runs before its own add(0, ...), and these
                                                        // two lists have not been shifted yet, so both still
                                                        // read the old row.
                                                        FIRSTDETAILARRAY.add(0, FIRSTDETAILARRAY.get(i));
                                                        SECONDDETAILARRAY.add(0, SECONDDETAILARRAY.get(i));
                                                        // The new third detail is YES, 0 views, the server
                                                        // time and the phone number.
                                                        THIRDDETAILARRAY.add(0, freshsnapshot.child("LIVE ON NOT").getValue().toString() + " " +
                                                                freshsnapshot.child("VIEW").getValue().toString() + " " + freshsnapshot.child("HOUR").getValue().toString() + " " +
                                                                freshsnapshot.child("PHONE NUMBER").getValue().toString());
                                                        DATASNAPSHOTARRAY.add(0, freshsnapshot);
                                                        if (freshsnapshot.child("POSTING FIRST CATEGORY").getValue().toString().equals("JOB")) {
                                                            if(theaccountlangfromshared.equals("AMHARIC")){

                                                                THEFIRSTPICTUREARRAY.add(0, "https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/000%2Fnewjobopeningamharic.png?alt=media&token=YOUR_DOWNLOAD_TOKEN_AM");
                                                            }else{

                                                                THEFIRSTPICTUREARRAY.add(0, "https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/000%2Fnewjobopening.png?alt=media&token=YOUR_DOWNLOAD_TOKEN_EN");
                                                            }
                                                        } else {
                                                            THEFIRSTPICTUREARRAY.add(0, freshsnapshot.child("FIRSTPICTURE").getValue().toString());
                                                        }

                                                        //successfullty update the data
                                                        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                                        accounttfragmentprogressbar.setVisibility(View.GONE);
                                                        CustomAdapterAdsGridViewac themyadataptoa = new CustomAdapterAdsGridViewac(getActivity());
                                                        themyadataptoa.notifyDataSetChanged();
                                                        gridviewoftheaccount.invalidateViews();

                                                        if (freshsnapshot.child("POSTING FIRST CATEGORY").getValue().toString().equals("JOB")) {
                                                            //job ads have no pictures
                                                        } else {
                                                            //keep the old pictures from being deleted
                                                            myReftwo.child("DONT DELETE THESE PICS").child(OldDataSnapshot.child("FIRSTPICTURE").getValue().toString()
                                                                    .replace(".", "ነጥብ").replace("#", "ሀሽታግ")
                                                                    .replace("$", "ዶላር").replace("[", "ቀኝ").replace("]", "ግራ")
                                                                    .replace("/", "ስላሽ")).setValue(ServerValue.TIMESTAMP);
                                                            myReftwo.child("DONT DELETE THESE PICS").child(OldDataSnapshot.child("SECONDPICTURE").getValue().toString()
                                                                    .replace(".", "ነጥብ").replace("#", "ሀሽታግ")
                                                                    .replace("$", "ዶላር").replace("[", "ቀኝ").replace("]", "ግራ")
                                                                    .replace("/", "ስላሽ")).setValue(ServerValue.TIMESTAMP);
                                                            myReftwo.child("DONT DELETE THESE PICS").child(OldDataSnapshot.child("THIRDPICTURE").getValue().toString()
                                                                    .replace(".", "ነጥብ").replace("#", "ሀሽታግ")
                                                                    .replace("$", "ዶላር").replace("[", "ቀኝ").replace("]", "ግራ")
                                                                    .replace("/", "ስላሽ")).setValue(ServerValue.TIMESTAMP);
                                                            myReftwo.child("DONT DELETE THESE PICS").child(OldDataSnapshot.child("FOURTHPICTURE").getValue().toString()
                                                                    .replace(".", "ነጥብ").replace("#", "ሀሽታግ")
                                                                    .replace("$", "ዶላር").replace("[", "ቀኝ").replace("]", "ግራ")
                                                                    .replace("/", "ስላሽ")).setValue(ServerValue.TIMESTAMP);
                                                            myReftwo.child("DONT DELETE THESE PICS").child(OldDataSnapshot.child("FIFTHPICTURE").getValue().toString()
                                                                    .replace(".", "ነጥብ").replace("#", "ሀሽታግ")
                                                                    .replace("$", "ዶላር").replace("[", "ቀኝ").replace("]", "ግራ")
                                                                    .replace("/", "ስላሽ")).setValue(ServerValue.TIMESTAMP);
                                                            myReftwo.child("DONT DELETE THESE PICS").child(OldDataSnapshot.child("SIXTHPICTURE").getValue().toString()
                                                                    .replace(".", "ነጥብ").replace("#", "ሀሽታግ")
                                                                    .replace("$", "ዶላር").replace("[", "ቀኝ").replace("]", "ግራ")
                                                                    .replace("/", "ስላሽ")).setValue(ServerValue.TIMESTAMP);
                                                            myReftwo.child("DONT DELETE THESE PICS").child(OldDataSnapshot.child("SEVENTHPICTURE").getValue().toString()
                                                                    .replace(".", "ነጥብ").replace("#", "ሀሽታግ")
                                                                    .replace("$", "ዶላር").replace("[", "ቀኝ").replace("]", "ግራ")
                                                                    .replace("/", "ስላሽ")).setValue(ServerValue.TIMESTAMP);
                                                            myReftwo.child("DONT DELETE THESE PICS").child(OldDataSnapshot.child("EIGHTPICTURE").getValue().toString()
                                                                    .replace(".", "ነጥብ").replace("#", "ሀሽታግ")
                                                                    .replace("$", "ዶላር").replace("[", "ቀኝ").replace("]", "ግራ")
                                                                    .replace("/", "ስላሽ")).setValue(ServerValue.TIMESTAMP);



                                                        }
                                                        // The success dialog's OK scrolls to position 0,
                                                        // where the new ad was prepended.
                                                        sucessfullyposted();
                                                    }

                                                    @Override
                                                    public void onCancelled(@NonNull DatabaseError databaseError) {

                                                    }
                                                });
                                            }
                                        }).addOnFailureListener(new OnFailureListener() {
                                    @Override
                                    public void onFailure(@NonNull Exception e) {
                                        // A failed main write shows the error and clears the touch
                                        // block; the other writes already sent are not undone.
                                        unknownerroralert();
                                        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                        accounttfragmentprogressbar.setVisibility(View.GONE);
                                    }
                                });
                            }
                        }
                    }

                }
                // The confirm dialog closes right away; the writes continue in the background.
                myAlert.dismiss();
            }
        });
        cancelrepost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myAlert.dismiss();
            }
        });
        myAlert.show();

    }




    /**
     * Message-only dialog with no buttons, closed with Back or by touching outside. show() builds
     * its own dialog, so the one returned by create() is never shown.
     */
    public void unknownerroralert(){
        String message = "ያልታወቀ ስህተት፣ እባክዎ እንደገና ይሞክሩ";
        if(theaccountlangfromshared.equals("ENGLISH")){
            message = "Unknown error, please try again";
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(message).create();
        builder.show();
    }

    /**
     * Same message-only form, shown when ALREADY REPOSTED has an entry for the chosen ad.
     */
    public void adwasalradyreposted(){
        String message = "ይህ ማስታወቂያ አስቀድሞ በድጋሚ ተለጥፏል";
        if(theaccountlangfromshared.equals("ENGLISH")){
            message = "This ad has already been reposted";
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(message).create();
        builder.show();
    }

    /**
     * Not cancelable; its button closes it and scrolls the grid to the top.
     */
    public void sucessfullyposted(){
        Dialog mydialog = new Dialog(getActivity());
        mydialog.setContentView(R.layout.sucesspostlayout);
        mydialog.setCancelable(false);
        TextView thetextview = (TextView) mydialog.findViewById(R.id.thetextview);
        TextView thetextviewtwo = (TextView) mydialog.findViewById(R.id.thetextviewtwo);
        Button thebutton = (Button) mydialog.findViewById(R.id.thebutton);
        if(theaccountlangfromshared.equals("AMHARIC")){
            thetextview.setText("ተለጥፏል");
            thetextviewtwo.setText("ማስታወቂያዎ ለ 30 ቀናት የሚቆይ ይሆናል");
            thebutton.setText("እሺ");
        }else{
            thetextview.setText("SUCCESS");
            thetextviewtwo.setText("Ad will be live for 30 days");
            thebutton.setText("Ok");
        }
        thebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mydialog.dismiss();
                gridviewoftheaccount.setSelection(0);
            }
        });
        mydialog.show();
    }

    /**
     * Reads the current month and INFO, builds the month-INFO-balance string for the top-up
     * screen, clears the touch block, and replaces this activity with KifyaAccountActivity.
     */
    public void topupaccountbalance(final String accbalance){
        myRef.child("AFTIE AD COUNTER").child("YEARANDMONTH").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dateandmonthsnapshot) {
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                accounttfragmentprogressbar.setVisibility(View.GONE);
                Postingpictures.momnthforkifya = dateandmonthsnapshot.child("CUR MON").getValue().toString()+"-"+dateandmonthsnapshot.child("INFO").getValue().toString()+"-"+accbalance;
                Intent intent = new Intent(getActivity(),KifyaAccountActivity.class);
                startActivity(intent);
                getActivity().finish();
            }
            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });
    }



    /**
     * Grid adapter for My Ads; it reads the outer parallel lists on every call, so reassigned
     * lists take effect without replacing the adapter.
     */
    class CustomAdapterAdsGridViewac extends BaseAdapter {
        private Context mContext;

        public CustomAdapterAdsGridViewac(Context c ) {

            mContext = c;

        }

        /**
         * Row count follows FIRSTDETAILARRAY; the other lists must be at least as long, since
         * getView reads all of them at the same position.
         */
        public int getCount() {

            return FIRSTDETAILARRAY.size();

        }

        public Object getItem(int position) {

            return FIRSTDETAILARRAY.get(position);

        }

        public long getItemId(int position) {

            return position;

        }

        /**
         * Draws one ad row: live dot and status, picture, view count and a first line translated
         * from the stored text. It also attaches the row's menu button, which leads to repost,
         * boost, edit and delete.
         */
        public View getView(int position, View convertView, ViewGroup parent) {



            if (convertView == null) {

                LayoutInflater inflater = (LayoutInflater)  mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.accounttabmodel, parent, false);

            }
            ImageView theimageforhomefrage = (ImageView) convertView.findViewById(R.id.theimagefortheadaccount);
            TextView textoneforhome = (TextView) convertView.findViewById(R.id.textoneforaccount);
            TextView textviewviews = (TextView) convertView.findViewById(R.id.texttwoforaccount);
            TextView textviewtwo = (TextView) convertView.findViewById(R.id.textthreeforaccount);
            ImageView liveornotimage = (ImageView) convertView.findViewById(R.id.dotimagebiew);
            ImageView mymenuforpopup = (ImageView) convertView.findViewById(R.id.mymenuforpopup);
            mymenuforpopup.setVisibility(View.VISIBLE);
            mymenuforpopup.bringToFront();
            // Token 0 of the third detail is the live flag, YES or NO.
            String liveornot = THIRDDETAILARRAY.get(position).split(" ")[0].trim();
            if(liveornot.equals("YES")){
                liveornotimage.setImageResource(R.drawable.greendot);
                if(theaccountlangfromshared.equals("AMHARIC")){
                    textviewtwo.setText(" ተለጥፏል");
                }else{
                    textviewtwo.setText(" Active");
                }
            }
            if(liveornot.equals("NO")){
                liveornotimage.setImageResource(R.drawable.reddot);
                if(theaccountlangfromshared.equals("AMHARIC")){
                    textviewtwo.setText(" ተሰርዟል");
                }else{
                    textviewtwo.setText(" Deleted");
                }
            }
            // The job placeholder URL is swapped to the current language's version, because the
            // stored URL reflects the language at load time.
            if(theaccountlangfromshared.equals("AMHARIC")){
               String reaplcedurl = THEFIRSTPICTUREARRAY.get(position);
                reaplcedurl = reaplcedurl.replace("https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/000%2Fnewjobopening.png?alt=media&token=YOUR_DOWNLOAD_TOKEN_EN","https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/000%2Fnewjobopeningamharic.png?alt=media&token=YOUR_DOWNLOAD_TOKEN_AM");
                Picasso.get().load(reaplcedurl).into(theimageforhomefrage);
                // Token 1 of the third detail is the view count.
                textviewviews.setText(" "+THIRDDETAILARRAY.get(position).split(" ")[1].trim() + " ጊዜ ታይቷል");
            }else{
                String reaplcedurl = THEFIRSTPICTUREARRAY.get(position);
                reaplcedurl = reaplcedurl.replace("https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/000%2Fnewjobopeningamharic.png?alt=media&token=YOUR_DOWNLOAD_TOKEN_AM","https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/000%2Fnewjobopening.png?alt=media&token=YOUR_DOWNLOAD_TOKEN_EN");
                Picasso.get().load(reaplcedurl).into(theimageforhomefrage);
                textviewviews.setText(" "+THIRDDETAILARRAY.get(position).split(" ")[1].trim() + " Views");
            }

            // Stored house text uses SALE and RENT, translated to Amharic or spelled out in
            // English at draw time.
            if(FIRSTCATEGORYTOBEPASSEDARRAY.get(position).equals("HOUSE")){
                if(theaccountlangfromshared.equals("AMHARIC")){
                    String amharicversiontext = FIRSTDETAILARRAY.get(position).replace("Birr","ብር").replace("- SALE","- የሚሸጥ")
                            .replace("- RENT","- የሚከራይ");
                    textoneforhome.setText(" "+ amharicversiontext);
                }else{
                    String englishversiontextone = FIRSTDETAILARRAY.get(position).replace("ብር","Birr").replace("- SALE","- For Sale")
                            .replace("- RENT","- For Rent");
                    textoneforhome.setText(" "+ englishversiontextone);
                }

            }
            // Car text keeps its stored For Sale or For Rent in English and translates it for
            // Amharic.
            if(FIRSTCATEGORYTOBEPASSEDARRAY.get(position).equals("CAR")){
                if(theaccountlangfromshared.equals("AMHARIC")){
                    String amharicversiontext = FIRSTDETAILARRAY.get(position).replace("Birr","ብር").replace("- For Sale","- የሚሸጥ")
                            .replace("- For Rent","- የሚከራይ");
                    textoneforhome.setText(" "+ amharicversiontext);
                }else{
                    String englishversiontextone = FIRSTDETAILARRAY.get(position).replace("ብር","Birr");
                    textoneforhome.setText(" "+ englishversiontextone);
                }
            }
            if(FIRSTCATEGORYTOBEPASSEDARRAY.get(position).equals("OTHER PRODUCT")){
                if(theaccountlangfromshared.equals("AMHARIC")){
                    String amharicversiontext = FIRSTDETAILARRAY.get(position).replace("Birr","ብር");

                    textoneforhome.setText(" "+ amharicversiontext);
                }else{
                    String englishversiontextone = FIRSTDETAILARRAY.get(position).replace("ብር","Birr");
                    textoneforhome.setText(" "+ englishversiontextone);
                }
            }
            // These categories store titles or positions, shown as stored.
            if(FIRSTCATEGORYTOBEPASSEDARRAY.get(position).equals("WANTED") || FIRSTCATEGORYTOBEPASSEDARRAY.get(position).equals("LOSTFOUND")
                    || FIRSTCATEGORYTOBEPASSEDARRAY.get(position).equals("JOB") || FIRSTCATEGORYTOBEPASSEDARRAY.get(position).equals("BUSINESS")){
                textoneforhome.setText(" "+FIRSTDETAILARRAY.get(position));
            }
            if(FIRSTCATEGORYTOBEPASSEDARRAY.get(position).equals("FREE STUFF")){
                if(theaccountlangfromshared.equals("AMHARIC")){
                    String amharicversiontext = FIRSTDETAILARRAY.get(position).replace("Free Giveaway","በነፃ የሚሰጥ");
                    textoneforhome.setText(" "+ amharicversiontext);
                }else{
                    String englishversiontextone = FIRSTDETAILARRAY.get(position).replace("በነፃ የሚሰጥ","Free Giveaway");
                    textoneforhome.setText(" "+ englishversiontextone);
                }

            }


            // Bound on every getView, so a recycled row's menu always uses the current position.
            mymenuforpopup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View viewfordialog) {
                    Dialog myAlert = new Dialog(getActivity());
                    myAlert.setContentView(R.layout.editanddeleteadmodel);
                    ImageView topheaderimageview = (ImageView) myAlert.findViewById(R.id.topheaderimageview);
                    TextView alertfirsttextview = (TextView) myAlert.findViewById(R.id.alertfirsttextview);
                    TextView alertsecondtextview = (TextView) myAlert.findViewById(R.id.alertsecondtextview);
                    Button repostthisadbutton = (Button) myAlert.findViewById(R.id.repostthisadbutton);
                    Button boostthisadbutton = (Button) myAlert.findViewById(R.id.boostthisadbutton);
                    Button editthisadbutton = (Button) myAlert.findViewById(R.id.editthisadbutton);
                    Button deletethisadbutton = (Button) myAlert.findViewById(R.id.deletethisadbutton);
                    ImageView liveornotimage = (ImageView) myAlert.findViewById(R.id.liveornotimage);
                    TextView liveornotalerttext = (TextView) myAlert.findViewById(R.id.liveornotalertext);
                    TextView showphonenumbertextview = (TextView) myAlert.findViewById(R.id.showphonenumbertextview);


                    String liveornot = THIRDDETAILARRAY.get(position).split(" ")[0].trim();
                    if(liveornot.equals("YES")){
                        liveornotimage.setImageResource(R.drawable.greendot);
                        if(theaccountlangfromshared.equals("AMHARIC")){
                            liveornotalerttext.setText(" ተለጥፏል");
                        }else{
                            liveornotalerttext.setText(" Active");
                        }
                    }
                    if(liveornot.equals("NO")){
                        liveornotimage.setImageResource(R.drawable.reddot);
                        if(theaccountlangfromshared.equals("AMHARIC")){
                            liveornotalerttext.setText(" ተሰርዟል");
                        }else{
                            liveornotalerttext.setText(" Deleted");
                        }
                    }

                    if(theaccountlangfromshared.equals("AMHARIC")){
                        String reaplcedurl = THEFIRSTPICTUREARRAY.get(position);
                        reaplcedurl = reaplcedurl.replace("https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/000%2Fnewjobopening.png?alt=media&token=YOUR_DOWNLOAD_TOKEN_EN","https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/000%2Fnewjobopeningamharic.png?alt=media&token=YOUR_DOWNLOAD_TOKEN_AM");
                        Picasso.get().load(reaplcedurl).into(topheaderimageview);
                    }else{

                        String reaplcedurl = THEFIRSTPICTUREARRAY.get(position);
                        reaplcedurl = reaplcedurl.replace("https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/000%2Fnewjobopeningamharic.png?alt=media&token=YOUR_DOWNLOAD_TOKEN_AM","https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/000%2Fnewjobopening.png?alt=media&token=YOUR_DOWNLOAD_TOKEN_EN");
                        Picasso.get().load(reaplcedurl).into(topheaderimageview);
                    }

                    // Token 3 of the third detail is the phone number; none hides the line.
                    if(!THIRDDETAILARRAY.get(position).split(" ")[3].equals("none")){
                        showphonenumbertextview.setText( THIRDDETAILARRAY.get(position).split(" ")[3]);
                    }else{
                        showphonenumbertextview.setVisibility(View.GONE);
                    }


                    // Marker texts for WANTED, LOST/FOUND and FREE STUFF are mapped between
                    // English and Amharic; JOB text passes through unchanged.
                    if(FIRSTCATEGORYTOBEPASSEDARRAY.get(position).equals("FREE STUFF") || FIRSTCATEGORYTOBEPASSEDARRAY.get(position).equals("JOB")
                            || FIRSTCATEGORYTOBEPASSEDARRAY.get(position).equals("WANTED") || FIRSTCATEGORYTOBEPASSEDARRAY.get(position).equals("LOSTFOUND")){
                        alertfirsttextview.setText(FIRSTDETAILARRAY.get(position));
                        if(theaccountlangfromshared.equals("AMHARIC")){
                            String means = SECONDDETAILARRAY.get(position).replace("Wanted Product","የሚፈለግ ዕቃ")
                                    .replace("Wanted Service","የሚፈለግ አገልግሎት").replace("Lost/Found","የአ" +
                                            "ፋልጉኝ ማስታወቂያ").replace("Free Giveaway","በነፃ የሚሰጥ");
                            alertsecondtextview.setText(means);

                        }else{
                            String means = SECONDDETAILARRAY.get(position).replace("የሚፈለግ ዕቃ","Wanted Product")
                                    .replace("የሚፈለግ አገልግሎት","Wanted Service").replace("የአ" +
                                            "ፋልጉኝ ማስታወቂያ","Lost/Found").replace("በነፃ የሚሰጥ","Free Giveaway");
                            alertsecondtextview.setText(means);
                        }

                    }
                    if(FIRSTCATEGORYTOBEPASSEDARRAY.get(position).equals("BUSINESS")){
                        alertfirsttextview.setText(FIRSTDETAILARRAY.get(position));
                        alertsecondtextview.setText(SECONDDETAILARRAY.get(position));

                    }
                    if(FIRSTCATEGORYTOBEPASSEDARRAY.get(position).equals("OTHER PRODUCT")){
                        if(theaccountlangfromshared.equals("AMHARIC")){
                            String amharicversiontext = FIRSTDETAILARRAY.get(position).replace("Birr","ብር");
                            alertfirsttextview.setText(amharicversiontext);
                        }else{
                            String englishversiontextone = FIRSTDETAILARRAY.get(position).replace("ብር","Birr");
                            alertfirsttextview.setText(englishversiontextone);
                        }

                        alertsecondtextview.setText(SECONDDETAILARRAY.get(position));
                    }

                    // House and car lines translate the price unit, the sale or rent form and the
                    // bedroom and bathroom words.
                    if(FIRSTCATEGORYTOBEPASSEDARRAY.get(position).equals("HOUSE") || FIRSTCATEGORYTOBEPASSEDARRAY.get(position).equals("CAR")){
                        if(theaccountlangfromshared.equals("AMHARIC")){
                            String amharicversiontext = FIRSTDETAILARRAY.get(position).replace("Birr","ብር").replace("- SALE","- የሚሸጥ")
                                    .replace("- For Sale","- የሚሸጥ").replace("- For Rent","- የሚከራይ").replace("- RENT","- የሚከራይ");
                            String seocndamharic = SECONDDETAILARRAY.get(position).replace("Bedroom","መኝታ ቤት")
                                    .replace("Bathroom","መታጠቢያ ቤት");
                            alertfirsttextview.setText(amharicversiontext);
                            alertsecondtextview.setText(seocndamharic);
                        }else{
                            String englishversiontextone = FIRSTDETAILARRAY.get(position).replace("ብር","Birr")
                                    .replace("- SALE","- For Sale").replace("- RENT","- For Rent");
                            String secondenglish = SECONDDETAILARRAY.get(position).replace("መኝታ ቤት","Bedroom")
                                    .replace(" መታጠቢያ ቤት","Bathroom");
                            alertfirsttextview.setText(englishversiontextone);
                            alertsecondtextview.setText(secondenglish);

                        }

                    }

                    // All four action labels follow the current language.
                    if(theaccountlangfromshared.equals("AMHARIC")){
                        repostthisadbutton.setText("ደግሞ ለመለጠፍ");
                        boostthisadbutton.setText("ለማሳደግ");
                        editthisadbutton.setText("ለማስተካከል");
                        deletethisadbutton.setText("ለመሰረዝ");

                    }else{
                        //english
                        repostthisadbutton.setText("Repost");
                        boostthisadbutton.setText("Boost");
                        editthisadbutton.setText("Edit");
                        deletethisadbutton.setText("Delete");
                    }

                    // Repost chain: block touches, read the server stamp, check the 40-hour age,
                    // check the device id and phone against BLOCKED IDS, check ALREADY REPOSTED,
                    // then continuefunc. Every branch that stops clears the touch block and hides
                    // the progress bar.
                    repostthisadbutton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View viewfordlaogintwo) {
                            myAlert.dismiss();
                            accounttfragmentprogressbar.setVisibility(View.VISIBLE);
                            accounttfragmentprogressbar.bringToFront();
                            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                            //get the stamp for determining the ad timeleft
                            myReftwo.child("RUN ADS").child("STAMP").addListenerForSingleValueEvent(new ValueEventListener() {
                                @Override
                                public void onDataChange(@NonNull DataSnapshot datetimenow) {
                                    String presentdatetime = datetimenow.getValue().toString();
                                    String originalcreationtime = THIRDDETAILARRAY.get(position).split(" ")[2];
                                    // Both values are milliseconds. Example: 144,000,000 ms gives
                                    // 40 hours and is allowed, while 143,999,999 gives 39 and is
                                    // refused. A non-numeric token throws here.
                                    long diff = Long.valueOf(presentdatetime) - Long.valueOf(originalcreationtime);
                                    long diffHours = diff / (60 * 60 * 1000);
                                    Log.d("fdsfs"," "+THIRDDETAILARRAY.get(position));
                                    Log.d("fdsfs"," "+diffHours);
                                    // A posting time shorter than 5 characters is treated as
                                    // unusable and reported as posted 0 hours ago.
                                    if(originalcreationtime.length()<5){
                                        //no usable creation time
                                        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                        accounttfragmentprogressbar.setVisibility(View.GONE);
                                        toosoontorepost(0);
                                        return;
                                    }

                                    if(diffHours <40){
                                        //prevent the reposting of the ad before 40 hours
                                        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                        accounttfragmentprogressbar.setVisibility(View.GONE);
                                        toosoontorepost(diffHours);
                                    }else{
                                        //got to the next function

                                        String thedeviceid = Settings.Secure.getString(getActivity().getContentResolver(),
                                                Settings.Secure.ANDROID_ID);
                                        Log.d("fdaffklad"," "+thedeviceid);


                                        // An empty device id cannot be checked against the ban
                                        // list, so the chain stops with an error.
                                        if(thedeviceid.equals("")){
                                            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                            accounttfragmentprogressbar.setVisibility(View.GONE);
                                            unknownerroralert();
                                            return;
                                        }

                                        //check if the device id is banned or not
                                        myReftwo.child("BLOCKED IDS").child(thedeviceid).addListenerForSingleValueEvent(new ValueEventListener() {
                                            @Override
                                            public void onDataChange(@NonNull DataSnapshot bandatasnpashot) {
                                                if(bandatasnpashot.exists()){
                                                    //this device is banned
                                                    accounttfragmentprogressbar.setVisibility(View.GONE);
                                                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                                    banmessage();
                                                    return;
                                                }

                                                // Token 3 of the third detail is the phone number;
                                                // an empty one stops with an error.
                                                if(THIRDDETAILARRAY.get(position).split(" ")[3].equals("")){
                                                    accounttfragmentprogressbar.setVisibility(View.GONE);
                                                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                                    unknownerroralert();
                                                    return;
                                                }

                                                //let s check if the phone number exist on the blocked list
                                                myReftwo.child("BLOCKED IDS").child(THIRDDETAILARRAY.get(position).split(" ")[3]).addListenerForSingleValueEvent(new ValueEventListener() {
                                                    @Override
                                                    public void onDataChange(@NonNull DataSnapshot bandatainfosnapshot) {
                                                        if(bandatainfosnapshot.exists()){
                                                            accounttfragmentprogressbar.setVisibility(View.GONE);
                                                            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                                            banmessage();
                                                        }else{

                                                            //get the value for already reposted ad
                                                            myReftwo.child("ALREADY REPOSTED")
                                                                    .child(CITYTOBEPASSEDARRAY.get(position)+"መለያ"+FIRSTCATEGORYTOBEPASSEDARRAY.get(position)+"መለያ"+THEKEYTOBEPASSEDARRAY.get(position)).addListenerForSingleValueEvent(new ValueEventListener() {
                                                                @Override
                                                                public void onDataChange(@NonNull DataSnapshot alreadydatasnaoshot) {
                                                                    if(alreadydatasnaoshot.exists()){
                                                                        accounttfragmentprogressbar.setVisibility(View.GONE);
                                                                        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                                                        adwasalradyreposted();
                                                                    }else{
                                                                        // The full ad node from the row goes to continuefunc
                                                                        // to decide the price.
                                                                        continuefunc(DATASNAPSHOTARRAY.get(position));
                                                                    }
                                                                }
                                                                @Override
                                                                public void onCancelled(@NonNull DatabaseError databaseError) {
                                                                }
                                                            });
                                                        }
                                                    }
                                                    @Override
                                                    public void onCancelled(@NonNull DatabaseError databaseError) {
                                                    }
                                                });
                                            }
                                            @Override
                                            public void onCancelled(@NonNull DatabaseError databaseError) {
                                            }
                                        });
                                    }
                                }
                                @Override
                                public void onCancelled(@NonNull DatabaseError databaseError) {
                                }
                            });
                        }
                    });

                    // Shows a fixed promotion dialog, English by default and overwritten with
                    // Amharic texts when chosen. Its button counts the click under ANDROID CHECKS
                    // and opens a fixed link.
                    boostthisadbutton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View viewfordialog) {
                            myAlert.dismiss();
                            Dialog myalertt = new Dialog(getActivity());
                            myalertt.setContentView(R.layout.promotebizuadslayout);
                            TextView afrotietextview = (TextView) myalertt.findViewById(R.id.afrotietextview);
                            TextView bizuadstextview = (TextView) myalertt.findViewById(R.id.bizuadstextview);
                            TextView headertext = (TextView) myalertt.findViewById(R.id.headertext);
                            TextView bodytext = (TextView) myalertt.findViewById(R.id.bodytext);
                            TextView bulletstext = (TextView) myalertt.findViewById(R.id.bulletstext);

                            Button downloadbizuadsbutton = (Button) myalertt.findViewById(R.id.downloadbizuadsbutton);

                            afrotietextview.setText("Gari");
                            bizuadstextview.setText("Bizu Ads");

                            headertext.setText("Gari in partnership with Bizu Ads");
                            bodytext.setText("Get your ads sponsored on Gari using BIzu Ads");
                            bulletstext.setText("• Get more views"+"\n\n"+
                                    "• Appear on top of search results"+"\n\n"+
                                    "• Get viewed under the sponsored category"+"\n\n"+
                                    "• Get viewed on Gari's Social Media Accounts");

                            downloadbizuadsbutton.setText("Download Bizu Ads");




                            if(theaccountlangfromshared.equals("AMHARIC")){
                                afrotietextview.setText("ጋሪ");
                                bizuadstextview.setText("ብዙ አድስ");

                                headertext.setText("ጋሪ ከ ብዙ አድስ ጋር በመተባበር");
                                bodytext.setText("ብዙ አድስን በመጠቀም ማስታወቂያዎን በጋሪ ላይ ስፖንሰር ያስደርጉ");
                                bulletstext.setText("• ለተጨማሪ እይታዎች"+"\n\n"+
                                        "• በፍለጋ ውጤቶች ዉስጥ ከላይ ለመታየት"+"\n\n"+
                                        "• በስፖንሰርድ ምድብ ውስጥ ለመታየት"+"\n\n"+
                                        "• በጋሪ ማህበራዊ ሚዲያዎች ውስጥ ለመታየት");
                                downloadbizuadsbutton.setText("ብዙ አድስን ለማውረድ");

                            }



                            downloadbizuadsbutton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    myReftwo.child("ANDROID CHECKS").child("BIZU ADS PROMO CLICKS").setValue(ServerValue.increment(1L));

                                    Uri uri = Uri.parse("https://t.me/exampleshop/20322");
                                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                    startActivity(intent);

                                }
                            });

                            myalertt.show();


                        }
                    });

                    // Fills the static edit fields, then opens the edit screen for the category;
                    // BUSINESS ads open EditConstructionAd.
                    editthisadbutton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View viewfordlaogintwo) {
                            myAlert.dismiss();
                            editingcityglobal = CITYTOBEPASSEDARRAY.get(position);
                            editingcategoryglobal = FIRSTCATEGORYTOBEPASSEDARRAY.get(position);
                            editingkeyglobal = THEKEYTOBEPASSEDARRAY.get(position);
                            danasnapshottobepassed = DATASNAPSHOTARRAY.get(position);
                            if(FIRSTCATEGORYTOBEPASSEDARRAY.get(position).equals("HOUSE")){
                                Intent intent = new Intent(getActivity(),EditHouseAd.class);
                                startActivity(intent);
                            }
                            if(FIRSTCATEGORYTOBEPASSEDARRAY.get(position).equals("CAR")){
                                Intent intent = new Intent(getActivity(),EditCarAd.class);
                                startActivity(intent);
                            }
                            if(FIRSTCATEGORYTOBEPASSEDARRAY.get(position).equals("OTHER PRODUCT")){
                                Intent intent = new Intent(getActivity(),EditOtherProductsAd.class);
                                startActivity(intent);

                            }
                            if(FIRSTCATEGORYTOBEPASSEDARRAY.get(position).equals("BUSINESS")){
                                Intent intent = new Intent(getActivity(),EditConstructionAd.class);
                                startActivity(intent);
                            }
                            if(FIRSTCATEGORYTOBEPASSEDARRAY.get(position).equals("FREE STUFF")){
                                Intent intent = new Intent(getActivity(),EditFreeStuff.class);
                                startActivity(intent);
                            }
                            if(FIRSTCATEGORYTOBEPASSEDARRAY.get(position).equals("WANTED")){
                                Intent intent = new Intent(getActivity(),EditWanted.class);
                                startActivity(intent);
                            }
                            if(FIRSTCATEGORYTOBEPASSEDARRAY.get(position).equals("LOSTFOUND")){
                                Intent intent = new Intent(getActivity(),EditLostFound.class);
                                startActivity(intent);
                            }
                            if(FIRSTCATEGORYTOBEPASSEDARRAY.get(position).equals("JOB")){
                                Intent intent = new Intent(getActivity(),EditJobAd.class);
                                startActivity(intent);
                            }

                        }
                    });


                    // An ad already marked NO only gets the informational dialog; otherwise its
                    // city, category and key go into the removingad fields before the confirm
                    // dialog.
                    deletethisadbutton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View viewfordlaogintwo) {
                            myAlert.dismiss();

                            if(THIRDDETAILARRAY.get(position).split(" ")[0].trim().equals("NO")){
                                thisadhasalreadybeenremoved();
                            }else{
                                removingadfirstinformation = CITYTOBEPASSEDARRAY.get(position);
                                removingadsecondinformation = FIRSTCATEGORYTOBEPASSEDARRAY.get(position);
                                removingadthirdinformation = THEKEYTOBEPASSEDARRAY.get(position);
                                areyousureyouwanttoremove();
                            }


                        }
                    });
                    // The row menu dialog is built fresh on each tap, so its texts always reflect
                    // the row's current data.
                    myAlert.show();
                }
            });





            return convertView;

        }

    }
}
