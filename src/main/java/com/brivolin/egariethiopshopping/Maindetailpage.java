/*
 * Shows one classified ad in full. onCreate reads the city, category and key held in
 * homefragment's static fields, fetches that ad once from Firebase Realtime Database, and fills
 * the text rows, picture pager, call/message buttons and watchlist star from the snapshot. A
 * separate sponsored path reads from its own node whenever homefragment.showbisuaddetailFIRST is
 * non-empty. Most controls stay hidden and disabled until a snapshot arrives; onstartfunctions
 * then loads the owner's picture and the star state. Static fields pass the ad to
 * SendingMessageActivity, and they share the pager's current page with the flag icon and the image
 * click handler.
 */
package com.brivolin.egariethiopshopping;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;
import com.squareup.picasso.Picasso;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Screen state is kept in instance fields. These hold the view references found in onCreate,
 * string flags such as "YES"/"NO" or "HIGHLIGHTED"/"NOTHIGHLIGHTED" used in place of booleans, and
 * the loaded ad's title, name, phone number and pictures. A few fields are static, so their values
 * outlive one instance of the page and other classes can read them.
 */
public class Maindetailpage extends AppCompatActivity {

    /**
     * Placeholder for the native ad. It stays GONE until populateUnifiedNativeAdView's timer sees
     * that the ad page has loaded and moves adView into it.
     */
    private FrameLayout frameLayout;
    /**
     * The banner stays hidden until onAdLoaded makes it visible, so a failed or skipped request
     * leaves no empty box on the page.
     */
    private AdView banneradview;
    private InterstitialAd mInterstitialAd;
    /**
     * Native ad layout inflated from detailpagenativeadview. populateUnifiedNativeAdView binds the
     * headline and call-to-action into it, then places it in frameLayout.
     */
    private NativeAdView adView;
    /**
     * This field is static, so a native ad that loaded but was not yet shown carries over to the
     * next detail page instead of being requested again. onAdImpression clears it so that a shown
     * ad is not reused.
     */
    private static NativeAd nativeAdone;


    /**
     * Pager of the ad's pictures, fed by ViewPagerAdapter once the snapshot arrives. The page on
     * screen drives onelabelstring and currentpicturenumber.
     */
    private ViewPager thedetailpageimageview;
    private ImageView thefaceoftheselller;
    private TextView thesellersnametextview;
    private TextView pricetextview;
    private TextView timeframetextview;
    private TextView numberofviewstextview;
    private TextView membersincetextview;
    /**
     * Icon shown only by the WANTED load path.
     */
    private ImageView wantedimageview;
    /**
     * Text drawn over the embedded map. It swallows taps so the map cannot be dragged, and it gets
     * the neighbourhood name 1.2 seconds after the map page finishes loading.
     */
    private TextView mapcovertext;
    private ImageView houselocationicon;
    /**
     * The house-type "none" button. It is distinct from thenullbutton, which is the "none" button
     * of the car body-type panel.
     */
    private TextView nullbutton;
    private Button messagethesellerbutton;
    private Button callthesellerbutton;
    /**
     * Close button for the full-screen picture. It is visible only while fullscreeimageview is.
     */
    private ImageView xtheimage;
    /**
     * The share and flag icons stay GONE until a snapshot shows whether the viewer owns the ad.
     * For the owner, the flag icon is swapped for a sold icon whose tap opens the delete dialog.
     */
    private ImageView sharethead;
    private ImageView flagthead;

    /**
     * Spinner shown over the page while the ad loads. Each load path hides it once the text is
     * filled, and so does adhasbeendeletedbyadmin.
     */
    private ProgressBar addetailpageetprogressbar;
    /**
     * Zoomable picture that covers the page when a pager image is tapped. isfullscreeimagevisible
     * mirrors its visibility so that back closes it first.
     */
    private PhotoView fullscreeimageview;
    /**
     * Holds the ad content. populateUnifiedNativeAdView scrolls it to the bottom after inserting
     * the native ad, and adhasbeendeletedbyadmin hides it.
     */
    private ScrollView mainscrollview;
    private ImageView backtothelistbutton;
    /**
     * Watchlist star. Its switch to VISIBLE also serves as the "ad loaded" signal that
     * populateUnifiedNativeAdView polls for.
     */
    private ImageView favouritebutton;
    /**
     * Row holding the call and message buttons. It is shown only after a snapshot has set the
     * owner uid and the phone number.
     */
    private LinearLayout callandmessagelayoyt;
    private LinearLayout headerlayout;




    /**
     * Map container, shown only when showmap finds the ad's neighbourhood in SEFERNAMELIST.
     */
    private RelativeLayout myrelativelayout;
    private ImageView freeimageview;
    /**
     * Renders the map iframe that showmap builds.
     */
    private WebView webView;
    /**
     * Kept visible and brought to the front together with the spinner while the ad loads.
     */
    private LinearLayout linearlayouttoalwaysshow;
    private ImageView bedroomimageview;
    private ImageView bathroomimageview;
    private ImageView areaimageview;
    private ImageView gearimageview;
    /**
     * Spacer hidden by the sponsored OTHER layout, which has no first content row.
     */
    private TextView spacezerotobegone;
    private ImageView pumpimageview;
    private ImageView plateimageview;
    /**
     * Icon shown only by the LOSTFOUND load path.
     */
    private ImageView lostfoundimageview;
    /**
     * Spacer hidden by the sponsored, business, other product, free stuff, wanted and lost-found
     * paths.
     */
    private TextView spacetobegone;
    /**
     * Spacer kept GONE except on the house and car paths.
     */
    private TextView spacetobegonetwo;
    private LinearLayout firstlinearlayout;
    /**
     * Admin-only panel of house-type buttons. The house path makes it visible only for the fixed
     * admin uid.
     */
    private RelativeLayout housedetaillayout;
    /**
     * Row for the gear and area icons, shown only by the house and car paths.
     */
    private LinearLayout gearandarealayout;
    /**
     * The "none" button of the car body-type panel. The house panel uses nullbutton instead.
     */
    private TextView thenullbutton;
    /**
     * Row for the bathroom count, shown only for houses.
     */
    private LinearLayout secondaddedlinearlayout;
    private TextView edgespaceone;
    private TextView edgespacetwo;
    /**
     * Four generic text rows whose meaning depends on the category. For a house they hold
     * bedrooms, area, location and description. For a car they hold year and make, transmission,
     * plates and description. The other categories hide the middle two rows.
     */
    private TextView thefirstcontenttextview;
    private TextView thesecondcontenttextview;
    private TextView thethirdcontenttextview;
    private TextView thefourthcontenttextview;
    /**
     * Banner brought in front of everything when the ad is deleted or marked not live.
     */
    private TextView soldtextviwe;
    /**
     * Fuel text for cars. The admin fuel toggle rewrites it in place.
     */
    private TextView addedtextview;
    /**
     * Bathroom count, used only on the house path.
     */
    private TextView addedtextviewtwo;
    private TextView addedspace;
    private TextView addedspacetwo;
    /**
     * Row for the fuel text, shown only for cars.
     */
    private LinearLayout addedlinearlayout;
    /**
     * Admin-only panel of car body-type buttons. The car path shows it for the fixed admin uid.
     */
    private RelativeLayout carbodytypelayout;
    private TextView thesedanbutton;
    private TextView thebajajbutton;
    private TextView thetruckbutton;
    private TextView theminivanbutton;
    private TextView thepickupbutton;
    private TextView thebusbutton;
    private TextView thesuvbutton;
    /**
     * Page label over the pager, such as "2/5". ViewPagerAdapter.setPrimaryItem keeps it current.
     */
    private TextView onelabelstring;
    /**
     * Admin-only house-type buttons, one sale/rent pair per house kind. The pressed button turns
     * green and every other button in the panel turns white.
     */
    private TextView buisalebutton;
    private TextView consalebutton;
    private TextView aparentbutton;
    private TextView apasalebutton;
    private TextView guesalebutton;
    private TextView guerentbutton;
    private TextView gplsalebutton;
    private TextView gplrentbutton;
    private TextView lansalebutton;
    private TextView lanrentbutton;
    private TextView grosalebutton;
    private TextView grorentbutton;
    private TextView warsalebutton;
    private TextView warrentbutton;
    private TextView offsalebutton;
    private TextView offrentbutton;
    private TextView buirentbutton;
    private TextView conrentbutton;


    /**
     * Placeholder picture for the pager. onCreate picks it by category, and the sponsored path
     * picks it by TYPE. A category with no match leaves it null.
     */
    private Drawable drawablethatchanges;
    /**
     * Badge shown only when the sponsored node for this ad exists.
     */
    private ImageView sponseredbadge;

    /**
     * Read by adhasbeendeletedbyadmin, which skips its dialog while the page is in the background.
     */
    private boolean isInFront; // is the screen visible or in the background


    /**
     * Static flag set to "Y" when the ad's P child equals "Y". onCreate clears it so that a
     * previous ad's value does not carry over. Only the fixed admin account sees the resulting
     * toast on the message button.
     */
    public static String wastherekifyaforad = "";

    /**
     * Static hand-off for SendingMessageActivity. The message button fills each of these just
     * before starting that activity, which passes the ad and both parties without intent extras.
     */
    public static String sendingmessagestheglobaltitle = "";
    public static String sendingmessagestheglobalsellersname = "";
    public static String sendingmessagetheglobalsellersface = "";
    public static String sendingmessagestheglobalbuyersface = "";
    public static String sendingmessagestheglobalmessagefragmentface = "";
    public static String sendingmessagestheglobalmessagefragmentname = "";
    public static String sendingmessagestheglobalthecategory = "";
    public static String sendingmessagestheglobalfirstpicture = "";
    public static String sendingmessagestheglobalthecity = "";
    public static String sendingmessagestheglobalthekey = "";
    public static  String sendingmessagestheglobalthebuyersname = "";
    public static  String sendingmessagestheglobalthebuyersuid = "";
    public static String sendingmessagestheglobaladvertisersuid = "";

    /**
     * Speech engine, used only on the admin account. A new engine is created for each
     * announcement, and onDestroy shuts down the one held here.
     */
    TextToSpeech tts;


    /**
     * Polling timer for the native ad. populateUnifiedNativeAdView replaces this instance with a
     * scheduled one, and onBackPressed cancels whichever instance is current.
     */
    Timer MYTIMER = new Timer();
    /**
     * Ticks counted by that timer, reset to 0 at the start of each populate.
     */
    int timercount = 0;



    //dates
    String theaccountnamefromshared;
    /**
     * Language read from shared preferences under "<uid>LANG". In most places only the value
     * "AMHARIC" selects Amharic text. The dialogs that test for "ENGLISH" instead give Amharic for
     * any other value, including the empty default.
     */
    String theaccountlangfromshared;
    /**
     * Month, day and year of the posting date as text, split out by timefunctionold.
     */
    String dayfromfirebase;
    String monthfromfirebase;
    String yearfromfirebase;

    /**
     * Posting date as "MM/dd/yyyy", or "" when the snapshot has no POSTING TIME. timefunctionold
     * sets no label when this is empty.
     */
    String thepostingtimefromfirebase;
    /**
     * The signed-in user's own picture from preferences. It is passed on as the buyer's face when
     * messaging.
     */
    String theaccountpicfromshared;
    /**
     * Uid of the ad's owner, read from KEYFORPROFILPICTURE, or from UID on the sponsored path. It
     * is null until a snapshot arrives. This is why the buttons that compare against it stay
     * disabled until then.
     */
    String theuiddoftheadvertiser;
    /**
     * Static int, so it starts at 0 and the number is shared across instances.
     */
    public static int currentpicturenumber;

    /**
     * Body type being written, as "<type> s" for sale or "<type> r" for rent, for example "suv r".
     */
    String NEWVBT = "";

    //setting house description
    String housedetail = "";

    //carbodytyes
    String carbodytypevalue = "";

    //getting location
    String thelocation = "";

    //adress setting list
    List<String> SEFERNAMELIST = new ArrayList<>(Arrays.asList(
            "ሽሮ ሜዳ=Shiro Meda",
            "አዲሱ ገበያ=Addisu Gebeya",
            "ዊንጌት=Winget",
            "ፈረንሳይ=Ferensay",
            "የካ አባዶ=Yeka Abado",
            "ለገጣፎ=Legetafo",
            "አያት=Ayat",
            "ሲሜሲ=Cmc",
            "ሳሊተ ምህረት=Salite Miheret",
            "ኮተቤ=Kotebe",
            "መገናኛ=Megenanga",
            "ሀያ ሁለት=Haya Hulet",
            "አዋሬ=Aware",
            "4 ኪሎ=4 Kilo",
            "6 ኪሎ=6 Kilo",
            "ቅ. ኡራኤል=St Urael",
            "ካሳንቺስ=Kasanchis",
            "ስቴዲየም=Stadium",
            "ሪቼ=Riche",
            "ጎተራ=Gotera",
            "ሜክሲኮ=Mexico",
            "ልደታ=Lideta",
            "ጦር ሀይሎች=Torhayloch",
            "ፒያሳ=Piassa",
            "መርካቶ=Mercato",
            "ኮልፌ=Kolfe",
            "አየር ጤና=Ayer Tena",
            "ጀሞ=Jemo",
            "ለቡ=Lebu",
            "ሀይሌ ጋርመንት=Haile Garment",
            "መካኒሳ=Mekanisa",
            "ጎፋ=Gofa",
            "ሳርቤት=Sarbet",
            "ላፍቶ=Lafto",
            "ሳሪስ=Saris",
            "ቃሊቲ=Kaliti",
            "ቦሌ ቡልቡላ=Bole Bulbula",
            "ቦሌ ሚካኤል=Bole Michael",
            "ቦሌ ኤርፖርት=Bole Airport",
            "ወሎ ሰፈር=Wolo Sefer",
            "ገርጂ=Gerji",
            "ጃክሮስ=Jackros",
            "ጎሮ=Goro",
            "ኮዬ ፈጬ=Koye Feche",
            "ቦሌ አራብሳ=Bole Arabsa",
            "ቤተል=Betel",
            "ገላን=Gelan",
            "ሰሚት=Summit",
            "ቱሉ ዲምቱ=Tulu Dimtu",
            "ቦሌ መድሀኒአለም=Bole Medhanialem"));

    //coordinates settings list
    List<String> SEFERCOORDINATELIST = new ArrayList<>(Arrays.asList(
            "9.065, 38.761",
            "9.062, 38.734",
            "9.057, 38.713",
            "9.056, 38.777",
            "9.066, 38.861",
            "9.049, 38.878",
            "9.020, 38.874",
            "9.021, 38.851",
            "9.020, 38.825",
            "9.036, 38.831",
            "9.019, 38.801",
            "9.015, 38.788",
            "9.029, 38.777",
            "9.033, 38.763",
            "9.048, 38.761",
            "9.010, 38.775",
            "9.019, 38.765",
            "9.012, 38.756",
            "8.998, 38.758",
            "8.983, 38.755",
            "9.010, 38.743",
            "9.011, 38.733",
            "9.009, 38.719",
            "9.036, 38.748",
            "9.033, 38.734",
            "9.021, 38.700",
            "8.982, 38.696",
            "8.958, 38.705",
            "8.951, 38.732",
            "8.927, 38.734",
            "8.979, 38.734",
            "8.974, 38.746",
            "8.994, 38.739",
            "8.946, 38.751",
            "8.954, 38.766",
            "8.908, 38.777",
            "8.952, 38.791",
            "8.978, 38.773",
            "8.983, 38.790",
            "8.994, 38.774",
            "8.999, 38.804",
            "9.005, 38.818",
            "8.986, 38.829",
            "8.910, 38.827",
            "8.972, 38.887",
            "9.007, 38.689",
            "8.880, 38.770",
            "9.001, 38.851",
            "8.882, 38.816",
            "8.999, 38.789"));

    /**
     * Cities by position. The share link carries a city's index in this list rather than its name,
     * so reordering the list changes what links already shared point to. A city not listed gives
     * -1.
     */
    static List<String> CITYARRAYFORSHARE = new ArrayList<>(Arrays.asList(
            "ADDIS ABABA",
            "ADAMA",
            "BAHIR DAR",
            "DIRE DAWA",
            "HAWASSA",
            "GONDOR",
            "MEKELE",
            "DESSIE",
            "JIJIGA",
            "JIMMA"));

    /**
     * Categories by position for the share link. The same index rule as the city list applies.
     */
    static List<String> CATEARRAYFORSHARE = new ArrayList<>(Arrays.asList(
            "HOUSE",
            "CAR",
            "OTHER PRODUCT",
            "JOB",
            "BUSINESS",
            "LOSTFOUND",
            "WANTED",
            "FREE STUFF"));

    /**
     * Uptime-based posting stamp, taken from HOUR or ADD INF 2, that timefunctionnew converts to
     * minutes. Callers set it immediately before calling.
     */
    String timestampofpost = "";

    /**
     * Toast text shown after the owner deletes the ad. onCreate swaps it for Amharic on Amharic
     * accounts.
     */
    String addeletedtoasttext = "Ad deleted";
    /**
     * Trimmed text from the report dialog. An empty reason is refused with a toast.
     */
    String reasonforflagging = "";
    /**
     * Number used by the call button. The empty string leads to the phone-number error dialog
     * instead of the dialer.
     */
    String thephonenumbertobecalled = "";

    /**
     * Car fuel as stored, such as Gasoline, Diesel or Electric. The admin fuel toggle flips it
     * between Electric and Gasoline.
     */
    String FUEL = "";

    /**
     * String flag, "YES" or "NO", mirroring fullscreeimageview's visibility so that back closes
     * the picture before leaving the page.
     */
    String isfullscreeimagevisible = "NO";

    /**
     * Static list of picture URLs for the current ad. onCreate resets it to empty and a snapshot
     * callback replaces it. The flag icon's admin branch reads it by page number.
     */
    public static String[] ALLPICTURESARRAY;

    /**
     * Set to "NO" when the ad is not live or when the owner deletes it. Any other value, including
     * the initial "", lets call and message proceed.
     */
    String activatecallandmessagebutton = "";

    /**
     * Watchlist state of the star, stored as text. Each tap flips it and writes or removes the
     * WATCHLIST entry to match.
     */
    String thefavouritebuttondrawablename = "NOTHIGHLIGHTED";

    /**
     * Owner's picture URL. It stays "EMPTY" until onstartfunctions or the sponsored snapshot
     * replaces it.
     */
    String theprofilepicurl = "EMPTY";

    /**
     * First picture URL, handed to messaging as the ad's thumbnail.
     */
    String FIRSTPICTURE = "";
    /**
     * Owner's display name. A trailing space is added when it is read.
     */
    String THENAME = "";
    /**
     * Title used for sharing, messaging and the name line. Each category builds its own form of
     * it.
     */
    String THETITLE = "";
    /**
     * Watchlist toasts, set per language in onCreate.
     */
    String favoritebuttonpushADDED = "";
    String favoritebuttonpushREMOVED = "";

    FirebaseDatabase database = FirebaseDatabase.getInstance();

    /**
     * Root reference. Every read and write on this page builds its path from here.
     */
    DatabaseReference myReftwo = database.getReference();

    /**
     * Ad unit for the native ad, assigned in onCreate before the loader is built.
     */
    String admobnativeadunitid = "";
    String interadunitid = "";
    /**
     * Location pin, shown for business ads and for sponsored SERVICE ads.
     */
    private ImageView locationimageview;

    /**
     * onCreate works in four stages. It wires the admin body-type and house-type buttons, sets up
     * the ads and the map view, finds and hides the views, and then starts the one-time read that
     * fills the page. Nothing waits for that read, so the page first shows only the spinner.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maindetailpage);

        // bajaj
        thebajajbutton = findViewById(R.id.thebajajbutton);
        // sedan
        thesedanbutton = findViewById(R.id.thesedanbutton);
        // suv
        thesuvbutton = findViewById(R.id.thesuvbutton);
        // minivan
        theminivanbutton = findViewById(R.id.theminivanbutton);
        // pickup
        thepickupbutton = findViewById(R.id.thepickupbutton);
        // truck
        thetruckbutton = findViewById(R.id.thetruckbutton);
        // bus
        thebusbutton = findViewById(R.id.thebusbutton);
        // null
        thenullbutton = findViewById(R.id.thenullbutton);

        // Admin body-type choice. Every body-type button follows the same steps. It derives sale
        // or rent from the price text and highlights itself. It stores VBT on the ad, then moves
        // the ad's entry in the search index from the old body type to the new one.
        thebajajbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In English the price text reads like "1,500 Birr - For Sale", so lowercasing it
                // lets "sale" match. The Amharic words are matched as written, since lowercasing
                // leaves them unchanged.
                if (pricetextview.getText().toString().toLowerCase().contains("የሚሸጥ") || pricetextview.getText().toString().toLowerCase().contains("sale")) {
                    NEWVBT = "bajaj s";
                } else if (pricetextview.getText().toString().toLowerCase().contains("የሚከራይ") || pricetextview.getText().toString().toLowerCase().contains("rent")) {
                    NEWVBT = "bajaj r";
                } else {
                    // If the price text contains neither sale nor rent, nothing is written and the
                    // highlight stays as it was.
                    Toast.makeText(getApplication(), "Return", Toast.LENGTH_LONG).show();
                    return;
                }

                // Exactly one button in the panel ends up green.
                thebajajbutton.setBackgroundColor(Color.GREEN);
                thesedanbutton.setBackgroundColor(Color.WHITE);
                thesuvbutton.setBackgroundColor(Color.WHITE);
                theminivanbutton.setBackgroundColor(Color.WHITE);
                thepickupbutton.setBackgroundColor(Color.WHITE);
                thetruckbutton.setBackgroundColor(Color.WHITE);
                thebusbutton.setBackgroundColor(Color.WHITE);
                thenullbutton.setBackgroundColor(Color.WHITE);


                // Stores the choice on the ad record itself, under city/category/key.
                myReftwo.child(homefragment.selectedcitybythecustomerforview).child(homefragment.selectedfirstcategoryforcustomersview).child(homefragment.theglobalkeyforviewing).child("VBT").setValue(NEWVBT);

                // Removes the ad from its previous body-type list first. Writes from one client
                // apply in order, so re-choosing the same type removes the entry and then re-adds
                // it, ending with the entry present.
                myReftwo.child("SEARCH BANK ALL").child(homefragment.selectedcitybythecustomerforview).child(carbodytypevalue).child(homefragment.theglobalkeyforviewing).setValue(null);

                // Adds the ad to the list for the new type. The entry holds only a THE CATEGORY
                // marker.
                myReftwo.child("SEARCH BANK ALL").child(homefragment.selectedcitybythecustomerforview).child(NEWVBT).child(homefragment.theglobalkeyforviewing).child("THE CATEGORY").setValue("CAR");
                // A bajaj ad is also listed under a plain "bajaj" node, whichever side it is on.
                myReftwo.child("SEARCH BANK ALL").child(homefragment.selectedcitybythecustomerforview).child("bajaj").child(homefragment.theglobalkeyforviewing).child("THE CATEGORY").setValue("CAR");

                // Remembered so that the next choice knows which index entry to remove.
                carbodytypevalue = NEWVBT;
            }
        });
        // Same steps as the bajaj button, for sedans.
        thesedanbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (pricetextview.getText().toString().toLowerCase().contains("የሚሸጥ") || pricetextview.getText().toString().toLowerCase().contains("sale")) {
                    NEWVBT = "sedan s";
                } else if (pricetextview.getText().toString().toLowerCase().contains("የሚከራይ") || pricetextview.getText().toString().toLowerCase().contains("rent")) {
                    NEWVBT = "sedan r";
                } else {
                    Toast.makeText(getApplication(), "Return", Toast.LENGTH_LONG).show();
                    return;
                }

                thebajajbutton.setBackgroundColor(Color.WHITE);
                thesedanbutton.setBackgroundColor(Color.GREEN);
                thesuvbutton.setBackgroundColor(Color.WHITE);
                theminivanbutton.setBackgroundColor(Color.WHITE);
                thepickupbutton.setBackgroundColor(Color.WHITE);
                thetruckbutton.setBackgroundColor(Color.WHITE);
                thebusbutton.setBackgroundColor(Color.WHITE);
                thenullbutton.setBackgroundColor(Color.WHITE);


                myReftwo.child(homefragment.selectedcitybythecustomerforview).child(homefragment.selectedfirstcategoryforcustomersview).child(homefragment.theglobalkeyforviewing).child("VBT").setValue(NEWVBT);

                myReftwo.child("SEARCH BANK ALL").child(homefragment.selectedcitybythecustomerforview).child(carbodytypevalue).child(homefragment.theglobalkeyforviewing).setValue(null);

                myReftwo.child("SEARCH BANK ALL").child(homefragment.selectedcitybythecustomerforview).child(NEWVBT).child(homefragment.theglobalkeyforviewing).child("THE CATEGORY").setValue("CAR");
                // Drops the ad from the plain "bajaj" list, so an ad switched away from bajaj also
                // leaves that list.
                myReftwo.child("SEARCH BANK ALL").child(homefragment.selectedcitybythecustomerforview).child("bajaj").child(homefragment.theglobalkeyforviewing).setValue(null);

                carbodytypevalue = NEWVBT;
            }
        });
        // Same steps for SUVs, including leaving the plain "bajaj" list.
        thesuvbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (pricetextview.getText().toString().toLowerCase().contains("የሚሸጥ") || pricetextview.getText().toString().toLowerCase().contains("sale")) {
                    NEWVBT = "suv s";
                } else if (pricetextview.getText().toString().toLowerCase().contains("የሚከራይ") || pricetextview.getText().toString().toLowerCase().contains("rent")) {
                    NEWVBT = "suv r";
                } else {
                    Toast.makeText(getApplication(), "Return", Toast.LENGTH_LONG).show();
                    return;
                }

                thebajajbutton.setBackgroundColor(Color.WHITE);
                thesedanbutton.setBackgroundColor(Color.WHITE);
                thesuvbutton.setBackgroundColor(Color.GREEN);
                theminivanbutton.setBackgroundColor(Color.WHITE);
                thepickupbutton.setBackgroundColor(Color.WHITE);
                thetruckbutton.setBackgroundColor(Color.WHITE);
                thebusbutton.setBackgroundColor(Color.WHITE);
                thenullbutton.setBackgroundColor(Color.WHITE);


                myReftwo.child(homefragment.selectedcitybythecustomerforview).child(homefragment.selectedfirstcategoryforcustomersview).child(homefragment.theglobalkeyforviewing).child("VBT").setValue(NEWVBT);

                myReftwo.child("SEARCH BANK ALL").child(homefragment.selectedcitybythecustomerforview).child(carbodytypevalue).child(homefragment.theglobalkeyforviewing).setValue(null);

                myReftwo.child("SEARCH BANK ALL").child(homefragment.selectedcitybythecustomerforview).child(NEWVBT).child(homefragment.theglobalkeyforviewing).child("THE CATEGORY").setValue("CAR");
                myReftwo.child("SEARCH BANK ALL").child(homefragment.selectedcitybythecustomerforview).child("bajaj").child(homefragment.theglobalkeyforviewing).setValue(null);

                carbodytypevalue = NEWVBT;
            }
        });
        // Same steps for minivans.
        theminivanbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (pricetextview.getText().toString().toLowerCase().contains("የሚሸጥ") || pricetextview.getText().toString().toLowerCase().contains("sale")) {
                    NEWVBT = "minivan s";
                } else if (pricetextview.getText().toString().toLowerCase().contains("የሚከራይ") || pricetextview.getText().toString().toLowerCase().contains("rent")) {
                    NEWVBT = "minivan r";
                } else {
                    Toast.makeText(getApplication(), "Return", Toast.LENGTH_LONG).show();
                    return;
                }

                thebajajbutton.setBackgroundColor(Color.WHITE);
                thesedanbutton.setBackgroundColor(Color.WHITE);
                thesuvbutton.setBackgroundColor(Color.WHITE);
                theminivanbutton.setBackgroundColor(Color.GREEN);
                thepickupbutton.setBackgroundColor(Color.WHITE);
                thetruckbutton.setBackgroundColor(Color.WHITE);
                thebusbutton.setBackgroundColor(Color.WHITE);
                thenullbutton.setBackgroundColor(Color.WHITE);


                myReftwo.child(homefragment.selectedcitybythecustomerforview).child(homefragment.selectedfirstcategoryforcustomersview).child(homefragment.theglobalkeyforviewing).child("VBT").setValue(NEWVBT);

                myReftwo.child("SEARCH BANK ALL").child(homefragment.selectedcitybythecustomerforview).child(carbodytypevalue).child(homefragment.theglobalkeyforviewing).setValue(null);

                myReftwo.child("SEARCH BANK ALL").child(homefragment.selectedcitybythecustomerforview).child(NEWVBT).child(homefragment.theglobalkeyforviewing).child("THE CATEGORY").setValue("CAR");
                myReftwo.child("SEARCH BANK ALL").child(homefragment.selectedcitybythecustomerforview).child("bajaj").child(homefragment.theglobalkeyforviewing).setValue(null);
                carbodytypevalue = NEWVBT;
            }
        });
        // Same steps for pickups.
        thepickupbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (pricetextview.getText().toString().toLowerCase().contains("የሚሸጥ") || pricetextview.getText().toString().toLowerCase().contains("sale")) {
                    NEWVBT = "pickup s";
                } else if (pricetextview.getText().toString().toLowerCase().contains("የሚከራይ") || pricetextview.getText().toString().toLowerCase().contains("rent")) {
                    NEWVBT = "pickup r";
                } else {
                    Toast.makeText(getApplication(), "Return", Toast.LENGTH_LONG).show();
                    return;
                }

                thebajajbutton.setBackgroundColor(Color.WHITE);
                thesedanbutton.setBackgroundColor(Color.WHITE);
                thesuvbutton.setBackgroundColor(Color.WHITE);
                theminivanbutton.setBackgroundColor(Color.WHITE);
                thepickupbutton.setBackgroundColor(Color.GREEN);
                thetruckbutton.setBackgroundColor(Color.WHITE);
                thebusbutton.setBackgroundColor(Color.WHITE);
                thenullbutton.setBackgroundColor(Color.WHITE);


                myReftwo.child(homefragment.selectedcitybythecustomerforview).child(homefragment.selectedfirstcategoryforcustomersview).child(homefragment.theglobalkeyforviewing).child("VBT").setValue(NEWVBT);

                myReftwo.child("SEARCH BANK ALL").child(homefragment.selectedcitybythecustomerforview).child(carbodytypevalue).child(homefragment.theglobalkeyforviewing).setValue(null);

                myReftwo.child("SEARCH BANK ALL").child(homefragment.selectedcitybythecustomerforview).child(NEWVBT).child(homefragment.theglobalkeyforviewing).child("THE CATEGORY").setValue("CAR");
                myReftwo.child("SEARCH BANK ALL").child(homefragment.selectedcitybythecustomerforview).child("bajaj").child(homefragment.theglobalkeyforviewing).setValue(null);

                carbodytypevalue = NEWVBT;
            }
        });
        // Same steps for trucks.
        thetruckbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (pricetextview.getText().toString().toLowerCase().contains("የሚሸጥ") || pricetextview.getText().toString().toLowerCase().contains("sale")) {
                    NEWVBT = "truck s";
                } else if (pricetextview.getText().toString().toLowerCase().contains("የሚከራይ") || pricetextview.getText().toString().toLowerCase().contains("rent")) {
                    NEWVBT = "truck r";
                } else {
                    Toast.makeText(getApplication(), "Return", Toast.LENGTH_LONG).show();
                    return;
                }

                thebajajbutton.setBackgroundColor(Color.WHITE);
                thesedanbutton.setBackgroundColor(Color.WHITE);
                thesuvbutton.setBackgroundColor(Color.WHITE);
                theminivanbutton.setBackgroundColor(Color.WHITE);
                thepickupbutton.setBackgroundColor(Color.WHITE);
                thetruckbutton.setBackgroundColor(Color.GREEN);
                thebusbutton.setBackgroundColor(Color.WHITE);
                thenullbutton.setBackgroundColor(Color.WHITE);

                myReftwo.child(homefragment.selectedcitybythecustomerforview).child(homefragment.selectedfirstcategoryforcustomersview).child(homefragment.theglobalkeyforviewing).child("VBT").setValue(NEWVBT);

                myReftwo.child("SEARCH BANK ALL").child(homefragment.selectedcitybythecustomerforview).child(carbodytypevalue).child(homefragment.theglobalkeyforviewing).setValue(null);

                myReftwo.child("SEARCH BANK ALL").child(homefragment.selectedcitybythecustomerforview).child(NEWVBT).child(homefragment.theglobalkeyforviewing).child("THE CATEGORY").setValue("CAR");
                myReftwo.child("SEARCH BANK ALL").child(homefragment.selectedcitybythecustomerforview).child("bajaj").child(homefragment.theglobalkeyforviewing).setValue(null);

                carbodytypevalue = NEWVBT;
            }
        });
        // Same steps for buses.
        thebusbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (pricetextview.getText().toString().toLowerCase().contains("የሚሸጥ") || pricetextview.getText().toString().toLowerCase().contains("sale")) {
                    NEWVBT = "bus s";
                } else if (pricetextview.getText().toString().toLowerCase().contains("የሚከራይ") || pricetextview.getText().toString().toLowerCase().contains("rent")) {
                    NEWVBT = "bus r";
                } else {
                    Toast.makeText(getApplication(), "Return", Toast.LENGTH_LONG).show();
                    return;
                }

                thebajajbutton.setBackgroundColor(Color.WHITE);
                thesedanbutton.setBackgroundColor(Color.WHITE);
                thesuvbutton.setBackgroundColor(Color.WHITE);
                theminivanbutton.setBackgroundColor(Color.WHITE);
                thepickupbutton.setBackgroundColor(Color.WHITE);
                thetruckbutton.setBackgroundColor(Color.WHITE);
                thebusbutton.setBackgroundColor(Color.GREEN);
                thenullbutton.setBackgroundColor(Color.WHITE);


                myReftwo.child(homefragment.selectedcitybythecustomerforview).child(homefragment.selectedfirstcategoryforcustomersview).child(homefragment.theglobalkeyforviewing).child("VBT").setValue(NEWVBT);

                myReftwo.child("SEARCH BANK ALL").child(homefragment.selectedcitybythecustomerforview).child(carbodytypevalue).child(homefragment.theglobalkeyforviewing).setValue(null);

                myReftwo.child("SEARCH BANK ALL").child(homefragment.selectedcitybythecustomerforview).child(NEWVBT).child(homefragment.theglobalkeyforviewing).child("THE CATEGORY").setValue("CAR");
                myReftwo.child("SEARCH BANK ALL").child(homefragment.selectedcitybythecustomerforview).child("bajaj").child(homefragment.theglobalkeyforviewing).setValue(null);

                carbodytypevalue = NEWVBT;
            }
        });
        // Clears the body type. No sale/rent check is needed here because nothing new is listed.
        thenullbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                thebajajbutton.setBackgroundColor(Color.WHITE);
                thesedanbutton.setBackgroundColor(Color.WHITE);
                thesuvbutton.setBackgroundColor(Color.WHITE);
                theminivanbutton.setBackgroundColor(Color.WHITE);
                thepickupbutton.setBackgroundColor(Color.WHITE);
                thetruckbutton.setBackgroundColor(Color.WHITE);
                thebusbutton.setBackgroundColor(Color.WHITE);
                thenullbutton.setBackgroundColor(Color.GREEN);

                // Removes VBT from the ad record entirely.
                myReftwo.child(homefragment.selectedcitybythecustomerforview).child(homefragment.selectedfirstcategoryforcustomersview).child(homefragment.theglobalkeyforviewing).child("VBT").setValue(null);

                // The entry under the old type is removed, and so is any entry under the plain
                // "bajaj" node.
                myReftwo.child("SEARCH BANK ALL").child(homefragment.selectedcitybythecustomerforview).child(carbodytypevalue).child(homefragment.theglobalkeyforviewing).setValue(null);
                myReftwo.child("SEARCH BANK ALL").child(homefragment.selectedcitybythecustomerforview).child("bajaj").child(homefragment.theglobalkeyforviewing).setValue(null);

                // The marker "NULL" stands for no type. A later choice then removes the ad from a
                // "NULL" list it was never added to, which changes nothing.
                carbodytypevalue = "NULL";
            }
        });
        // apasalebutton
        apasalebutton = findViewById(R.id.apasalebutton);
        // aparentbutton
        aparentbutton = findViewById(R.id.aparentbutton);
        // consalebutton
        consalebutton = findViewById(R.id.consalebutton);
        // conrentbutton
        conrentbutton = findViewById(R.id.conrentbutton);
        // grosalebutton
        grosalebutton = findViewById(R.id.grosalebutton);
        // grorentbutton
        grorentbutton = findViewById(R.id.grorentbutton);
        // gplsalebutton
        gplsalebutton = findViewById(R.id.gplsalebutton);
        // gplrentbutton
        gplrentbutton = findViewById(R.id.gplrentbutton);


        // offsalebutton
        offsalebutton = findViewById(R.id.offsalebutton);
        // offrentbutton
        offrentbutton = findViewById(R.id.offrentbutton);
        // buisalebutton
        buisalebutton = findViewById(R.id.buisalebutton);
        // buirentbutton
        buirentbutton = findViewById(R.id.buirentbutton);
        // guesalebutton
        guesalebutton = findViewById(R.id.guesalebutton);
        // guerentbutton
        guerentbutton = findViewById(R.id.guerentbutton);

        // warsalebutton
        warsalebutton = findViewById(R.id.warsalebutton);
        // warrentbutton
        warrentbutton = findViewById(R.id.warrentbutton);
        // lansalebutton
        lansalebutton = findViewById(R.id.lansalebutton);
        // lanrentbutton
        lanrentbutton = findViewById(R.id.lanrentbutton);
        // nullbutton
        nullbutton = findViewById(R.id.nullbutton);

        // Both admin panels start hidden. The house and car load paths reveal them only for the
        // admin uid.
        housedetaillayout = findViewById(R.id.housedetaillayout);
        housedetaillayout.setVisibility(View.GONE);
        // carbodytypelayout
        carbodytypelayout = findViewById(R.id.carbodytypelayout);
        carbodytypelayout.setVisibility(View.GONE);


        // Admin house-type choice. Every house-type button follows the same steps. It highlights
        // itself and removes the ad from its old type list in the search index. It then adds the
        // ad to the new list, stores HD on the ad and remembers the type.
        apasalebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                apasalebutton.setBackgroundColor(Color.GREEN);
                aparentbutton.setBackgroundColor(Color.WHITE);
                consalebutton.setBackgroundColor(Color.WHITE);
                conrentbutton.setBackgroundColor(Color.WHITE);
                grosalebutton.setBackgroundColor(Color.WHITE);
                grorentbutton.setBackgroundColor(Color.WHITE);
                gplsalebutton.setBackgroundColor(Color.WHITE);
                gplrentbutton.setBackgroundColor(Color.WHITE);
                offsalebutton.setBackgroundColor(Color.WHITE);
                offrentbutton.setBackgroundColor(Color.WHITE);
                buisalebutton.setBackgroundColor(Color.WHITE);
                buirentbutton.setBackgroundColor(Color.WHITE);
                guesalebutton.setBackgroundColor(Color.WHITE);
                guerentbutton.setBackgroundColor(Color.WHITE);
                warsalebutton.setBackgroundColor(Color.WHITE);
                warrentbutton.setBackgroundColor(Color.WHITE);
                lansalebutton.setBackgroundColor(Color.WHITE);
                lanrentbutton.setBackgroundColor(Color.WHITE);
                nullbutton.setBackgroundColor(Color.WHITE);


                // housedetail holds the type loaded from HD, or "NULL" when none was stored. The
                // panel is shown only after the snapshot has set it, so the removal always targets
                // the loaded entry.
                myReftwo.child("SEARCH BANK ALL").child(homefragment.selectedcitybythecustomerforview).child(housedetail).child(homefragment.theglobalkeyforviewing).setValue(null);

                // The new list entry carries only the category marker "HOUSE".
                myReftwo.child("SEARCH BANK ALL").child(homefragment.selectedcitybythecustomerforview).child("APA SALE").child(homefragment.theglobalkeyforviewing).child("THE CATEGORY").setValue("HOUSE");

                // Stores the type on the ad record so the next load can highlight it.
                myReftwo.child(homefragment.selectedcitybythecustomerforview).child(homefragment.selectedfirstcategoryforcustomersview).child(homefragment.theglobalkeyforviewing).child("HD").setValue("APA SALE");

                // Remembered so that the next choice removes this entry.
                housedetail = "APA SALE";
            }
        });
        // Same steps, writing "APA RENT".
        aparentbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                apasalebutton.setBackgroundColor(Color.WHITE);
                aparentbutton.setBackgroundColor(Color.GREEN);
                consalebutton.setBackgroundColor(Color.WHITE);
                conrentbutton.setBackgroundColor(Color.WHITE);
                grosalebutton.setBackgroundColor(Color.WHITE);
                grorentbutton.setBackgroundColor(Color.WHITE);
                gplsalebutton.setBackgroundColor(Color.WHITE);
                gplrentbutton.setBackgroundColor(Color.WHITE);
                offsalebutton.setBackgroundColor(Color.WHITE);
                offrentbutton.setBackgroundColor(Color.WHITE);
                buisalebutton.setBackgroundColor(Color.WHITE);
                buirentbutton.setBackgroundColor(Color.WHITE);
                guesalebutton.setBackgroundColor(Color.WHITE);
                guerentbutton.setBackgroundColor(Color.WHITE);
                warsalebutton.setBackgroundColor(Color.WHITE);
                warrentbutton.setBackgroundColor(Color.WHITE);
                lansalebutton.setBackgroundColor(Color.WHITE);
                lanrentbutton.setBackgroundColor(Color.WHITE);
                nullbutton.setBackgroundColor(Color.WHITE);


                myReftwo.child("SEARCH BANK ALL").child(homefragment.selectedcitybythecustomerforview).child(housedetail).child(homefragment.theglobalkeyforviewing).setValue(null);

                myReftwo.child("SEARCH BANK ALL").child(homefragment.selectedcitybythecustomerforview).child("APA RENT").child(homefragment.theglobalkeyforviewing).child("THE CATEGORY").setValue("HOUSE");

                myReftwo.child(homefragment.selectedcitybythecustomerforview).child(homefragment.selectedfirstcategoryforcustomersview).child(homefragment.theglobalkeyforviewing).child("HD").setValue("APA RENT");

                housedetail = "APA RENT";
            }
        });
        // Same steps, writing "CON SALE".
        consalebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                apasalebutton.setBackgroundColor(Color.WHITE);
                aparentbutton.setBackgroundColor(Color.WHITE);
                consalebutton.setBackgroundColor(Color.GREEN);
                conrentbutton.setBackgroundColor(Color.WHITE);
                grosalebutton.setBackgroundColor(Color.WHITE);
                grorentbutton.setBackgroundColor(Color.WHITE);
                gplsalebutton.setBackgroundColor(Color.WHITE);
                gplrentbutton.setBackgroundColor(Color.WHITE);
                offsalebutton.setBackgroundColor(Color.WHITE);
                offrentbutton.setBackgroundColor(Color.WHITE);
                buisalebutton.setBackgroundColor(Color.WHITE);
                buirentbutton.setBackgroundColor(Color.WHITE);
                guesalebutton.setBackgroundColor(Color.WHITE);
                guerentbutton.setBackgroundColor(Color.WHITE);
                warsalebutton.setBackgroundColor(Color.WHITE);
                warrentbutton.setBackgroundColor(Color.WHITE);
                lansalebutton.setBackgroundColor(Color.WHITE);
                lanrentbutton.setBackgroundColor(Color.WHITE);
                nullbutton.setBackgroundColor(Color.WHITE);


                myReftwo.child("SEARCH BANK ALL").child(homefragment.selectedcitybythecustomerforview).child(housedetail).child(homefragment.theglobalkeyforviewing).setValue(null);

                myReftwo.child("SEARCH BANK ALL").child(homefragment.selectedcitybythecustomerforview).child("CON SALE").child(homefragment.theglobalkeyforviewing).child("THE CATEGORY").setValue("HOUSE");

                myReftwo.child(homefragment.selectedcitybythecustomerforview).child(homefragment.selectedfirstcategoryforcustomersview).child(homefragment.theglobalkeyforviewing).child("HD").setValue("CON SALE");

                housedetail = "CON SALE";
            }
        });
        // Same steps, writing "CON RENT".
        conrentbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                apasalebutton.setBackgroundColor(Color.WHITE);
                aparentbutton.setBackgroundColor(Color.WHITE);
                consalebutton.setBackgroundColor(Color.WHITE);
                conrentbutton.setBackgroundColor(Color.GREEN);
                grosalebutton.setBackgroundColor(Color.WHITE);
                grorentbutton.setBackgroundColor(Color.WHITE);
                gplsalebutton.setBackgroundColor(Color.WHITE);
                gplrentbutton.setBackgroundColor(Color.WHITE);
                offsalebutton.setBackgroundColor(Color.WHITE);
                offrentbutton.setBackgroundColor(Color.WHITE);
                buisalebutton.setBackgroundColor(Color.WHITE);
                buirentbutton.setBackgroundColor(Color.WHITE);
                guesalebutton.setBackgroundColor(Color.WHITE);
                guerentbutton.setBackgroundColor(Color.WHITE);
                warsalebutton.setBackgroundColor(Color.WHITE);
                warrentbutton.setBackgroundColor(Color.WHITE);
                lansalebutton.setBackgroundColor(Color.WHITE);
                lanrentbutton.setBackgroundColor(Color.WHITE);
                nullbutton.setBackgroundColor(Color.WHITE);


                myReftwo.child("SEARCH BANK ALL").child(homefragment.selectedcitybythecustomerforview).child(housedetail).child(homefragment.theglobalkeyforviewing).setValue(null);

                myReftwo.child("SEARCH BANK ALL").child(homefragment.selectedcitybythecustomerforview).child("CON RENT").child(homefragment.theglobalkeyforviewing).child("THE CATEGORY").setValue("HOUSE");

                myReftwo.child(homefragment.selectedcitybythecustomerforview).child(homefragment.selectedfirstcategoryforcustomersview).child(homefragment.theglobalkeyforviewing).child("HD").setValue("CON RENT");

                housedetail = "CON RENT";
            }
        });
        // Same steps, writing "GRO SALE".
        grosalebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                apasalebutton.setBackgroundColor(Color.WHITE);
                aparentbutton.setBackgroundColor(Color.WHITE);
                consalebutton.setBackgroundColor(Color.WHITE);
                conrentbutton.setBackgroundColor(Color.WHITE);
                grosalebutton.setBackgroundColor(Color.GREEN);
                grorentbutton.setBackgroundColor(Color.WHITE);
                gplsalebutton.setBackgroundColor(Color.WHITE);
                gplrentbutton.setBackgroundColor(Color.WHITE);
                offsalebutton.setBackgroundColor(Color.WHITE);
                offrentbutton.setBackgroundColor(Color.WHITE);
                buisalebutton.setBackgroundColor(Color.WHITE);
                buirentbutton.setBackgroundColor(Color.WHITE);
                guesalebutton.setBackgroundColor(Color.WHITE);
                guerentbutton.setBackgroundColor(Color.WHITE);
                warsalebutton.setBackgroundColor(Color.WHITE);
                warrentbutton.setBackgroundColor(Color.WHITE);
                lansalebutton.setBackgroundColor(Color.WHITE);
                lanrentbutton.setBackgroundColor(Color.WHITE);
                nullbutton.setBackgroundColor(Color.WHITE);


                myReftwo.child("SEARCH BANK ALL").child(homefragment.selectedcitybythecustomerforview).child(housedetail).child(homefragment.theglobalkeyforviewing).setValue(null);

                myReftwo.child("SEARCH BANK ALL").child(homefragment.selectedcitybythecustomerforview).child("GRO SALE").child(homefragment.theglobalkeyforviewing).child("THE CATEGORY").setValue("HOUSE");

                myReftwo.child(homefragment.selectedcitybythecustomerforview).child(homefragment.selectedfirstcategoryforcustomersview).child(homefragment.theglobalkeyforviewing).child("HD").setValue("GRO SALE");

                housedetail = "GRO SALE";
            }
        });
        // Same steps, writing "GRO RENT".
        grorentbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                apasalebutton.setBackgroundColor(Color.WHITE);
                aparentbutton.setBackgroundColor(Color.WHITE);
                consalebutton.setBackgroundColor(Color.WHITE);
                conrentbutton.setBackgroundColor(Color.WHITE);
                grosalebutton.setBackgroundColor(Color.WHITE);
                grorentbutton.setBackgroundColor(Color.GREEN);
                gplsalebutton.setBackgroundColor(Color.WHITE);
                gplrentbutton.setBackgroundColor(Color.WHITE);
                offsalebutton.setBackgroundColor(Color.WHITE);
                offrentbutton.setBackgroundColor(Color.WHITE);
                buisalebutton.setBackgroundColor(Color.WHITE);
                buirentbutton.setBackgroundColor(Color.WHITE);
                guesalebutton.setBackgroundColor(Color.WHITE);
                guerentbutton.setBackgroundColor(Color.WHITE);
                warsalebutton.setBackgroundColor(Color.WHITE);
                warrentbutton.setBackgroundColor(Color.WHITE);
                lansalebutton.setBackgroundColor(Color.WHITE);
                lanrentbutton.setBackgroundColor(Color.WHITE);
                nullbutton.setBackgroundColor(Color.WHITE);


                myReftwo.child("SEARCH BANK ALL").child(homefragment.selectedcitybythecustomerforview).child(housedetail).child(homefragment.theglobalkeyforviewing).setValue(null);

                myReftwo.child("SEARCH BANK ALL").child(homefragment.selectedcitybythecustomerforview).child("GRO RENT").child(homefragment.theglobalkeyforviewing).child("THE CATEGORY").setValue("HOUSE");

                myReftwo.child(homefragment.selectedcitybythecustomerforview).child(homefragment.selectedfirstcategoryforcustomersview).child(homefragment.theglobalkeyforviewing).child("HD").setValue("GRO RENT");

                housedetail = "GRO RENT";
            }
        });
        // Same steps, writing "GPL SALE".
        gplsalebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                apasalebutton.setBackgroundColor(Color.WHITE);
                aparentbutton.setBackgroundColor(Color.WHITE);
                consalebutton.setBackgroundColor(Color.WHITE);
                conrentbutton.setBackgroundColor(Color.WHITE);
                grosalebutton.setBackgroundColor(Color.WHITE);
                grorentbutton.setBackgroundColor(Color.WHITE);
                gplsalebutton.setBackgroundColor(Color.GREEN);
                gplrentbutton.setBackgroundColor(Color.WHITE);
                offsalebutton.setBackgroundColor(Color.WHITE);
                offrentbutton.setBackgroundColor(Color.WHITE);
                buisalebutton.setBackgroundColor(Color.WHITE);
                buirentbutton.setBackgroundColor(Color.WHITE);
                guesalebutton.setBackgroundColor(Color.WHITE);
                guerentbutton.setBackgroundColor(Color.WHITE);
                warsalebutton.setBackgroundColor(Color.WHITE);
                warrentbutton.setBackgroundColor(Color.WHITE);
                lansalebutton.setBackgroundColor(Color.WHITE);
                lanrentbutton.setBackgroundColor(Color.WHITE);
                nullbutton.setBackgroundColor(Color.WHITE);

                myReftwo.child("SEARCH BANK ALL").child(homefragment.selectedcitybythecustomerforview).child(housedetail).child(homefragment.theglobalkeyforviewing).setValue(null);

                myReftwo.child("SEARCH BANK ALL").child(homefragment.selectedcitybythecustomerforview).child("GPL SALE").child(homefragment.theglobalkeyforviewing).child("THE CATEGORY").setValue("HOUSE");

                myReftwo.child(homefragment.selectedcitybythecustomerforview).child(homefragment.selectedfirstcategoryforcustomersview).child(homefragment.theglobalkeyforviewing).child("HD").setValue("GPL SALE");

                housedetail = "GPL SALE";
            }
        });
        // Same steps, writing "GPL RENT".
        gplrentbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                apasalebutton.setBackgroundColor(Color.WHITE);
                aparentbutton.setBackgroundColor(Color.WHITE);
                consalebutton.setBackgroundColor(Color.WHITE);
                conrentbutton.setBackgroundColor(Color.WHITE);
                grosalebutton.setBackgroundColor(Color.WHITE);
                grorentbutton.setBackgroundColor(Color.WHITE);
                gplsalebutton.setBackgroundColor(Color.WHITE);
                gplrentbutton.setBackgroundColor(Color.GREEN);
                offsalebutton.setBackgroundColor(Color.WHITE);
                offrentbutton.setBackgroundColor(Color.WHITE);
                buisalebutton.setBackgroundColor(Color.WHITE);
                buirentbutton.setBackgroundColor(Color.WHITE);
                guesalebutton.setBackgroundColor(Color.WHITE);
                guerentbutton.setBackgroundColor(Color.WHITE);
                warsalebutton.setBackgroundColor(Color.WHITE);
                warrentbutton.setBackgroundColor(Color.WHITE);
                lansalebutton.setBackgroundColor(Color.WHITE);
                lanrentbutton.setBackgroundColor(Color.WHITE);
                nullbutton.setBackgroundColor(Color.WHITE);


                myReftwo.child("SEARCH BANK ALL").child(homefragment.selectedcitybythecustomerforview).child(housedetail).child(homefragment.theglobalkeyforviewing).setValue(null);

                myReftwo.child("SEARCH BANK ALL").child(homefragment.selectedcitybythecustomerforview).child("GPL RENT").child(homefragment.theglobalkeyforviewing).child("THE CATEGORY").setValue("HOUSE");

                myReftwo.child(homefragment.selectedcitybythecustomerforview).child(homefragment.selectedfirstcategoryforcustomersview).child(homefragment.theglobalkeyforviewing).child("HD").setValue("GPL RENT");

                housedetail = "GPL RENT";
            }
        });
        // Same steps, writing "OFF SALE".
        offsalebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                apasalebutton.setBackgroundColor(Color.WHITE);
                aparentbutton.setBackgroundColor(Color.WHITE);
                consalebutton.setBackgroundColor(Color.WHITE);
                conrentbutton.setBackgroundColor(Color.WHITE);
                grosalebutton.setBackgroundColor(Color.WHITE);
                grorentbutton.setBackgroundColor(Color.WHITE);
                gplsalebutton.setBackgroundColor(Color.WHITE);
                gplrentbutton.setBackgroundColor(Color.WHITE);
                offsalebutton.setBackgroundColor(Color.GREEN);
                offrentbutton.setBackgroundColor(Color.WHITE);
                buisalebutton.setBackgroundColor(Color.WHITE);
                buirentbutton.setBackgroundColor(Color.WHITE);
                guesalebutton.setBackgroundColor(Color.WHITE);
                guerentbutton.setBackgroundColor(Color.WHITE);
                warsalebutton.setBackgroundColor(Color.WHITE);
                warrentbutton.setBackgroundColor(Color.WHITE);
                lansalebutton.setBackgroundColor(Color.WHITE);
                lanrentbutton.setBackgroundColor(Color.WHITE);
                nullbutton.setBackgroundColor(Color.WHITE);


                myReftwo.child("SEARCH BANK ALL").child(homefragment.selectedcitybythecustomerforview).child(housedetail).child(homefragment.theglobalkeyforviewing).setValue(null);

                myReftwo.child("SEARCH BANK ALL").child(homefragment.selectedcitybythecustomerforview).child("OFF SALE").child(homefragment.theglobalkeyforviewing).child("THE CATEGORY").setValue("HOUSE");

                myReftwo.child(homefragment.selectedcitybythecustomerforview).child(homefragment.selectedfirstcategoryforcustomersview).child(homefragment.theglobalkeyforviewing).child("HD").setValue("OFF SALE");

                housedetail = "OFF SALE";
            }
        });
        // Same steps, writing "OFF RENT".
        offrentbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                apasalebutton.setBackgroundColor(Color.WHITE);
                aparentbutton.setBackgroundColor(Color.WHITE);
                consalebutton.setBackgroundColor(Color.WHITE);
                conrentbutton.setBackgroundColor(Color.WHITE);
                grosalebutton.setBackgroundColor(Color.WHITE);
                grorentbutton.setBackgroundColor(Color.WHITE);
                gplsalebutton.setBackgroundColor(Color.WHITE);
                gplrentbutton.setBackgroundColor(Color.WHITE);
                offsalebutton.setBackgroundColor(Color.WHITE);
                offrentbutton.setBackgroundColor(Color.GREEN);
                buisalebutton.setBackgroundColor(Color.WHITE);
                buirentbutton.setBackgroundColor(Color.WHITE);
                guesalebutton.setBackgroundColor(Color.WHITE);
                guerentbutton.setBackgroundColor(Color.WHITE);
                warsalebutton.setBackgroundColor(Color.WHITE);
                warrentbutton.setBackgroundColor(Color.WHITE);
                lansalebutton.setBackgroundColor(Color.WHITE);
                lanrentbutton.setBackgroundColor(Color.WHITE);
                nullbutton.setBackgroundColor(Color.WHITE);


                myReftwo.child("SEARCH BANK ALL").child(homefragment.selectedcitybythecustomerforview).child(housedetail).child(homefragment.theglobalkeyforviewing).setValue(null);

                myReftwo.child("SEARCH BANK ALL").child(homefragment.selectedcitybythecustomerforview).child("OFF RENT").child(homefragment.theglobalkeyforviewing).child("THE CATEGORY").setValue("HOUSE");

                myReftwo.child(homefragment.selectedcitybythecustomerforview).child(homefragment.selectedfirstcategoryforcustomersview).child(homefragment.theglobalkeyforviewing).child("HD").setValue("OFF RENT");

                housedetail = "OFF RENT";
            }
        });
        // Same steps, writing "BUI SALE".
        buisalebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                apasalebutton.setBackgroundColor(Color.WHITE);
                aparentbutton.setBackgroundColor(Color.WHITE);
                consalebutton.setBackgroundColor(Color.WHITE);
                conrentbutton.setBackgroundColor(Color.WHITE);
                grosalebutton.setBackgroundColor(Color.WHITE);
                grorentbutton.setBackgroundColor(Color.WHITE);
                gplsalebutton.setBackgroundColor(Color.WHITE);
                gplrentbutton.setBackgroundColor(Color.WHITE);
                offsalebutton.setBackgroundColor(Color.WHITE);
                offrentbutton.setBackgroundColor(Color.WHITE);
                buisalebutton.setBackgroundColor(Color.GREEN);
                buirentbutton.setBackgroundColor(Color.WHITE);
                guesalebutton.setBackgroundColor(Color.WHITE);
                guerentbutton.setBackgroundColor(Color.WHITE);
                warsalebutton.setBackgroundColor(Color.WHITE);
                warrentbutton.setBackgroundColor(Color.WHITE);
                lansalebutton.setBackgroundColor(Color.WHITE);
                lanrentbutton.setBackgroundColor(Color.WHITE);
                nullbutton.setBackgroundColor(Color.WHITE);


                myReftwo.child("SEARCH BANK ALL").child(homefragment.selectedcitybythecustomerforview).child(housedetail).child(homefragment.theglobalkeyforviewing).setValue(null);

                myReftwo.child("SEARCH BANK ALL").child(homefragment.selectedcitybythecustomerforview).child("BUI SALE").child(homefragment.theglobalkeyforviewing).child("THE CATEGORY").setValue("HOUSE");

                myReftwo.child(homefragment.selectedcitybythecustomerforview).child(homefragment.selectedfirstcategoryforcustomersview).child(homefragment.theglobalkeyforviewing).child("HD").setValue("BUI SALE");

                housedetail = "BUI SALE";
            }
        });
        // Same steps, writing "BUI RENT".
        buirentbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                apasalebutton.setBackgroundColor(Color.WHITE);
                aparentbutton.setBackgroundColor(Color.WHITE);
                consalebutton.setBackgroundColor(Color.WHITE);
                conrentbutton.setBackgroundColor(Color.WHITE);
                grosalebutton.setBackgroundColor(Color.WHITE);
                grorentbutton.setBackgroundColor(Color.WHITE);
                gplsalebutton.setBackgroundColor(Color.WHITE);
                gplrentbutton.setBackgroundColor(Color.WHITE);
                offsalebutton.setBackgroundColor(Color.WHITE);
                offrentbutton.setBackgroundColor(Color.WHITE);
                buisalebutton.setBackgroundColor(Color.WHITE);
                buirentbutton.setBackgroundColor(Color.GREEN);
                guesalebutton.setBackgroundColor(Color.WHITE);
                guerentbutton.setBackgroundColor(Color.WHITE);
                warsalebutton.setBackgroundColor(Color.WHITE);
                warrentbutton.setBackgroundColor(Color.WHITE);
                lansalebutton.setBackgroundColor(Color.WHITE);
                lanrentbutton.setBackgroundColor(Color.WHITE);
                nullbutton.setBackgroundColor(Color.WHITE);


                myReftwo.child("SEARCH BANK ALL").child(homefragment.selectedcitybythecustomerforview).child(housedetail).child(homefragment.theglobalkeyforviewing).setValue(null);

                myReftwo.child("SEARCH BANK ALL").child(homefragment.selectedcitybythecustomerforview).child("BUI RENT").child(homefragment.theglobalkeyforviewing).child("THE CATEGORY").setValue("HOUSE");

                myReftwo.child(homefragment.selectedcitybythecustomerforview).child(homefragment.selectedfirstcategoryforcustomersview).child(homefragment.theglobalkeyforviewing).child("HD").setValue("BUI RENT");

                housedetail = "BUI RENT";
            }
        });
        // Same steps, writing "GUE SALE".
        guesalebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                apasalebutton.setBackgroundColor(Color.WHITE);
                aparentbutton.setBackgroundColor(Color.WHITE);
                consalebutton.setBackgroundColor(Color.WHITE);
                conrentbutton.setBackgroundColor(Color.WHITE);
                grosalebutton.setBackgroundColor(Color.WHITE);
                grorentbutton.setBackgroundColor(Color.WHITE);
                gplsalebutton.setBackgroundColor(Color.WHITE);
                gplrentbutton.setBackgroundColor(Color.WHITE);
                offsalebutton.setBackgroundColor(Color.WHITE);
                offrentbutton.setBackgroundColor(Color.WHITE);
                buisalebutton.setBackgroundColor(Color.WHITE);
                buirentbutton.setBackgroundColor(Color.WHITE);
                guesalebutton.setBackgroundColor(Color.GREEN);
                guerentbutton.setBackgroundColor(Color.WHITE);
                warsalebutton.setBackgroundColor(Color.WHITE);
                warrentbutton.setBackgroundColor(Color.WHITE);
                lansalebutton.setBackgroundColor(Color.WHITE);
                lanrentbutton.setBackgroundColor(Color.WHITE);
                nullbutton.setBackgroundColor(Color.WHITE);


                myReftwo.child("SEARCH BANK ALL").child(homefragment.selectedcitybythecustomerforview).child(housedetail).child(homefragment.theglobalkeyforviewing).setValue(null);

                myReftwo.child("SEARCH BANK ALL").child(homefragment.selectedcitybythecustomerforview).child("GUE SALE").child(homefragment.theglobalkeyforviewing).child("THE CATEGORY").setValue("HOUSE");

                myReftwo.child(homefragment.selectedcitybythecustomerforview).child(homefragment.selectedfirstcategoryforcustomersview).child(homefragment.theglobalkeyforviewing).child("HD").setValue("GUE SALE");

                housedetail = "GUE SALE";
            }
        });
        // Same steps, writing "GUE RENT".
        guerentbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                apasalebutton.setBackgroundColor(Color.WHITE);
                aparentbutton.setBackgroundColor(Color.WHITE);
                consalebutton.setBackgroundColor(Color.WHITE);
                conrentbutton.setBackgroundColor(Color.WHITE);
                grosalebutton.setBackgroundColor(Color.WHITE);
                grorentbutton.setBackgroundColor(Color.WHITE);
                gplsalebutton.setBackgroundColor(Color.WHITE);
                gplrentbutton.setBackgroundColor(Color.WHITE);
                offsalebutton.setBackgroundColor(Color.WHITE);
                offrentbutton.setBackgroundColor(Color.WHITE);
                buisalebutton.setBackgroundColor(Color.WHITE);
                buirentbutton.setBackgroundColor(Color.WHITE);
                guesalebutton.setBackgroundColor(Color.WHITE);
                guerentbutton.setBackgroundColor(Color.GREEN);
                warsalebutton.setBackgroundColor(Color.WHITE);
                warrentbutton.setBackgroundColor(Color.WHITE);
                lansalebutton.setBackgroundColor(Color.WHITE);
                lanrentbutton.setBackgroundColor(Color.WHITE);
                nullbutton.setBackgroundColor(Color.WHITE);


                myReftwo.child("SEARCH BANK ALL").child(homefragment.selectedcitybythecustomerforview).child(housedetail).child(homefragment.theglobalkeyforviewing).setValue(null);

                myReftwo.child("SEARCH BANK ALL").child(homefragment.selectedcitybythecustomerforview).child("GUE RENT").child(homefragment.theglobalkeyforviewing).child("THE CATEGORY").setValue("HOUSE");

                myReftwo.child(homefragment.selectedcitybythecustomerforview).child(homefragment.selectedfirstcategoryforcustomersview).child(homefragment.theglobalkeyforviewing).child("HD").setValue("GUE RENT");

                housedetail = "GUE RENT";
            }
        });
        // Same steps, writing "WAR SALE".
        warsalebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                apasalebutton.setBackgroundColor(Color.WHITE);
                aparentbutton.setBackgroundColor(Color.WHITE);
                consalebutton.setBackgroundColor(Color.WHITE);
                conrentbutton.setBackgroundColor(Color.WHITE);
                grosalebutton.setBackgroundColor(Color.WHITE);
                grorentbutton.setBackgroundColor(Color.WHITE);
                gplsalebutton.setBackgroundColor(Color.WHITE);
                gplrentbutton.setBackgroundColor(Color.WHITE);
                offsalebutton.setBackgroundColor(Color.WHITE);
                offrentbutton.setBackgroundColor(Color.WHITE);
                buisalebutton.setBackgroundColor(Color.WHITE);
                buirentbutton.setBackgroundColor(Color.WHITE);
                guesalebutton.setBackgroundColor(Color.WHITE);
                guerentbutton.setBackgroundColor(Color.WHITE);
                warsalebutton.setBackgroundColor(Color.GREEN);
                warrentbutton.setBackgroundColor(Color.WHITE);
                lansalebutton.setBackgroundColor(Color.WHITE);
                lanrentbutton.setBackgroundColor(Color.WHITE);
                nullbutton.setBackgroundColor(Color.WHITE);

                myReftwo.child("SEARCH BANK ALL").child(homefragment.selectedcitybythecustomerforview).child(housedetail).child(homefragment.theglobalkeyforviewing).setValue(null);

                myReftwo.child("SEARCH BANK ALL").child(homefragment.selectedcitybythecustomerforview).child("WAR SALE").child(homefragment.theglobalkeyforviewing).child("THE CATEGORY").setValue("HOUSE");

                myReftwo.child(homefragment.selectedcitybythecustomerforview).child(homefragment.selectedfirstcategoryforcustomersview).child(homefragment.theglobalkeyforviewing).child("HD").setValue("WAR SALE");

                housedetail = "WAR SALE";

            }
        });
        // Same steps, writing "WAR RENT".
        warrentbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                apasalebutton.setBackgroundColor(Color.WHITE);
                aparentbutton.setBackgroundColor(Color.WHITE);
                consalebutton.setBackgroundColor(Color.WHITE);
                conrentbutton.setBackgroundColor(Color.WHITE);
                grosalebutton.setBackgroundColor(Color.WHITE);
                grorentbutton.setBackgroundColor(Color.WHITE);
                gplsalebutton.setBackgroundColor(Color.WHITE);
                gplrentbutton.setBackgroundColor(Color.WHITE);
                offsalebutton.setBackgroundColor(Color.WHITE);
                offrentbutton.setBackgroundColor(Color.WHITE);
                buisalebutton.setBackgroundColor(Color.WHITE);
                buirentbutton.setBackgroundColor(Color.WHITE);
                guesalebutton.setBackgroundColor(Color.WHITE);
                guerentbutton.setBackgroundColor(Color.WHITE);
                warsalebutton.setBackgroundColor(Color.WHITE);
                warrentbutton.setBackgroundColor(Color.GREEN);
                lansalebutton.setBackgroundColor(Color.WHITE);
                lanrentbutton.setBackgroundColor(Color.WHITE);
                nullbutton.setBackgroundColor(Color.WHITE);


                myReftwo.child("SEARCH BANK ALL").child(homefragment.selectedcitybythecustomerforview).child(housedetail).child(homefragment.theglobalkeyforviewing).setValue(null);

                myReftwo.child("SEARCH BANK ALL").child(homefragment.selectedcitybythecustomerforview).child("WAR RENT").child(homefragment.theglobalkeyforviewing).child("THE CATEGORY").setValue("HOUSE");

                myReftwo.child(homefragment.selectedcitybythecustomerforview).child(homefragment.selectedfirstcategoryforcustomersview).child(homefragment.theglobalkeyforviewing).child("HD").setValue("WAR RENT");

                housedetail = "WAR RENT";
            }
        });
        // Same steps, writing "LAN SALE".
        lansalebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                apasalebutton.setBackgroundColor(Color.WHITE);
                aparentbutton.setBackgroundColor(Color.WHITE);
                consalebutton.setBackgroundColor(Color.WHITE);
                conrentbutton.setBackgroundColor(Color.WHITE);
                grosalebutton.setBackgroundColor(Color.WHITE);
                grorentbutton.setBackgroundColor(Color.WHITE);
                gplsalebutton.setBackgroundColor(Color.WHITE);
                gplrentbutton.setBackgroundColor(Color.WHITE);
                offsalebutton.setBackgroundColor(Color.WHITE);
                offrentbutton.setBackgroundColor(Color.WHITE);
                buisalebutton.setBackgroundColor(Color.WHITE);
                buirentbutton.setBackgroundColor(Color.WHITE);
                guesalebutton.setBackgroundColor(Color.WHITE);
                guerentbutton.setBackgroundColor(Color.WHITE);
                warsalebutton.setBackgroundColor(Color.WHITE);
                warrentbutton.setBackgroundColor(Color.WHITE);
                lansalebutton.setBackgroundColor(Color.GREEN);
                lanrentbutton.setBackgroundColor(Color.WHITE);
                nullbutton.setBackgroundColor(Color.WHITE);


                myReftwo.child("SEARCH BANK ALL").child(homefragment.selectedcitybythecustomerforview).child(housedetail).child(homefragment.theglobalkeyforviewing).setValue(null);

                myReftwo.child("SEARCH BANK ALL").child(homefragment.selectedcitybythecustomerforview).child("LAN SALE").child(homefragment.theglobalkeyforviewing).child("THE CATEGORY").setValue("HOUSE");

                myReftwo.child(homefragment.selectedcitybythecustomerforview).child(homefragment.selectedfirstcategoryforcustomersview).child(homefragment.theglobalkeyforviewing).child("HD").setValue("LAN SALE");

                housedetail = "LAN SALE";
            }
        });
        // Same steps, writing "LAN RENT".
        lanrentbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                apasalebutton.setBackgroundColor(Color.WHITE);
                aparentbutton.setBackgroundColor(Color.WHITE);
                consalebutton.setBackgroundColor(Color.WHITE);
                conrentbutton.setBackgroundColor(Color.WHITE);
                grosalebutton.setBackgroundColor(Color.WHITE);
                grorentbutton.setBackgroundColor(Color.WHITE);
                gplsalebutton.setBackgroundColor(Color.WHITE);
                gplrentbutton.setBackgroundColor(Color.WHITE);
                offsalebutton.setBackgroundColor(Color.WHITE);
                offrentbutton.setBackgroundColor(Color.WHITE);
                buisalebutton.setBackgroundColor(Color.WHITE);
                buirentbutton.setBackgroundColor(Color.WHITE);
                guesalebutton.setBackgroundColor(Color.WHITE);
                guerentbutton.setBackgroundColor(Color.WHITE);
                warsalebutton.setBackgroundColor(Color.WHITE);
                warrentbutton.setBackgroundColor(Color.WHITE);
                lansalebutton.setBackgroundColor(Color.WHITE);
                lanrentbutton.setBackgroundColor(Color.GREEN);
                nullbutton.setBackgroundColor(Color.WHITE);



                myReftwo.child("SEARCH BANK ALL").child(homefragment.selectedcitybythecustomerforview).child(housedetail).child(homefragment.theglobalkeyforviewing).setValue(null);

                myReftwo.child("SEARCH BANK ALL").child(homefragment.selectedcitybythecustomerforview).child("LAN RENT").child(homefragment.theglobalkeyforviewing).child("THE CATEGORY").setValue("HOUSE");

                myReftwo.child(homefragment.selectedcitybythecustomerforview).child(homefragment.selectedfirstcategoryforcustomersview).child(homefragment.theglobalkeyforviewing).child("HD").setValue("LAN RENT");

                housedetail = "LAN RENT";
            }
        });


        // banner ad
        AdRequest adRequest = new AdRequest.Builder().build();

        // The banner is hidden until an ad actually loads, so a failed or skipped request leaves
        // no blank space.
        banneradview = findViewById(R.id.banneradview);
        banneradview.setVisibility(View.GONE);

        // The listener only toggles visibility and logs. It does not retry after a failure.
        banneradview.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // A failed load keeps the banner hidden.
                banneradview.setVisibility(View.GONE);

                Log.d("jkls", " banner load failed");

            }

            @Override
            public void onAdImpression() {
                Log.d("jkls", " banner impression");
            }

            @Override
            public void onAdLoaded() {
                // Shown only now that there is ad content to fill it.
                banneradview.setVisibility(View.VISIBLE);
                Log.d("jkls", " banner ad loaded");
            }

            @Override
            public void onAdClicked() {
                Log.d("jkls", " banner ad clicked");
            }
        });


        // Banners are requested only for accounts other than the fixed admin uid, and only when
        // homefragment.runadmobads is "1". getCurrentUser() is assumed non-null here and
        // throughout the page, so the page needs a signed-in user.
        if (!FirebaseAuth.getInstance().getCurrentUser().getUid().equals("Y2czfP3Zr1b6GBltyqx0GNHccVw1")) {

            if (homefragment.runadmobads.equals("1")) {

                banneradview.loadAd(adRequest);

            }

        }


        // native advanced ad
        adView = (NativeAdView) getLayoutInflater()
                .inflate(R.layout.detailpagenativeadview, null, false);

        // The native ad placeholder starts hidden, like the banner.
        frameLayout = findViewById(R.id.fl_adplaceholder);
        frameLayout.setVisibility(View.GONE);

        admobnativeadunitid = "ca-app-pub-3940256099942544/2247696110";


        // A native ad is requested only when three conditions hold: the account is not the admin,
        // no ad is cached, and runadmobads is "100". The banner uses "1", so the two switches are
        // independent. Otherwise a cached ad from an earlier page is shown again.
        if (!FirebaseAuth.getInstance().getCurrentUser().getUid().equals("Y2czfP3Zr1b6GBltyqx0GNHccVw1")
                && nativeAdone == null && homefragment.runadmobads.equals("100")) {
            Log.d("jkls", "requesting native ad");


            // The loader delivers the ad to the native-ad callback and load events to the listener
            // below.
            AdLoader adLoader = new AdLoader.Builder(this, admobnativeadunitid)
                    .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(NativeAd nativeAd) {
                            Log.d("jkls", "native ad loaded, showing it");
                            // Kept in the static field so that, if this page closes before the ad
                            // is shown, the next detail page reuses it.
                            nativeAdone = nativeAd;

                            if (nativeAdone != null) {
                                // A view can have only one parent, so adView is detached from
                                // wherever an earlier populate put it before it is placed again.
                                if (adView.getParent() != null) {
                                    ((ViewGroup) adView.getParent()).removeAllViews();
                                }

                                // Starts the timer that waits for the ad page to load before the
                                // ad is shown.
                                populateUnifiedNativeAdView(nativeAdone, adView);
                            }
                        }
                    })
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            Log.d("jkls", " native ad loader failed");
                            FirebaseAuth.getInstance().getCurrentUser().getUid().equals("Y2czfP3Zr1b6GBltyqx0GNHccVw1");

                        }

                        @Override
                        public void onAdImpression() {
                            // Once seen, the ad is dropped from the cache, so the next detail page
                            // asks for a fresh one.
                            nativeAdone = null;
                            Log.d("jkls", "native ad impression, destrtoy native ad");

                        }
                    })
                    .build();

            // A separate, freshly built request is used for the native ad.
            adLoader.loadAd(new AdRequest.Builder().build());

        } else if (nativeAdone != null) {
            // Cached-ad path. It uses the same detach-and-populate steps as the loaded callback.
            Log.d("jkls", "there already was a native ad loaded, show it");

            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeAllViews();
            }
            populateUnifiedNativeAdView(nativeAdone, adView);

        }


        // Header row, hidden along with the content when the ad turns out deleted.
        headerlayout = findViewById(R.id.headerlayout);

        myrelativelayout = findViewById(R.id.myrelativelayout);
        // The map stays hidden unless showmap finds a known neighbourhood.
        myrelativelayout.setVisibility(View.GONE);
        webView = findViewById(R.id.webView);
        mapcovertext = findViewById(R.id.mapcovertext);
        // The cover text sits above the map, so it shows the area name and takes taps.
        mapcovertext.bringToFront();

        edgespaceone = findViewById(R.id.edgespaceone);
        edgespacetwo = findViewById(R.id.edgespacetwo);
        // The edge spacers are drawn over the map as well.
        edgespacetwo.bringToFront();
        edgespaceone.bringToFront();




        // swallows clicks on the map cover
        mapcovertext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });


        // Links clicked inside the map page load in the same view rather than opening a browser.
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);

                // Returning true tells the WebView that this code has already handled the load.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {

                // Labels the cover 1.2 seconds after the map page finishes. thelocation is a
                // SEFERNAMELIST entry shaped "<Amharic>=<English>", because showmap loads a page
                // only for such entries. So [0] is the Amharic name and [1] the English one; an
                // entry ending "=Jemo" shows "Jemo Area".
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Log.d("fdksfas","finished");

                        // The language field is set later in onCreate, but this code runs only
                        // after a map page has loaded, by which time the field is set.
                        if(theaccountlangfromshared.equals("AMHARIC")){
                            mapcovertext.setText(thelocation.split("=")[0] + " አካባቢ");
                        }else{
                            mapcovertext.setText(thelocation.split("=")[1] + " Area");
                        }

                    }
                },1200);

            }
        });



        // Cleared so that a previous ad's paid flag does not carry over through the static field.
        wastherekifyaforad = "";
        // FLAG_SECURE keeps the page out of screenshots and screen recordings. The load paths
        // clear it when the viewer owns the ad.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        // placeholder drawable per category
        if (homefragment.selectedfirstcategoryforcustomersview.equals("HOUSE")) {
            // Placeholder per category while pictures load. JOB, and any category not listed here,
            // leaves it null.
            drawablethatchanges = getResources().getDrawable(R.drawable.houseplaceholder);
        }
        if (homefragment.selectedfirstcategoryforcustomersview.equals("CAR")) {
            // Car placeholder.
            drawablethatchanges = getResources().getDrawable(R.drawable.carplaceholder);
        }
        if (homefragment.selectedfirstcategoryforcustomersview.equals("OTHER PRODUCT")) {
            // Other products use the other-products icon as their placeholder.
            drawablethatchanges = getResources().getDrawable(R.drawable.otherproductsiconbutton);
        }
        if (homefragment.selectedfirstcategoryforcustomersview.equals("BUSINESS")) {
            // Business placeholder. The sponsored SERVICE type reuses it.
            drawablethatchanges = getResources().getDrawable(R.drawable.businessplaceholder);
        }
        if (homefragment.selectedfirstcategoryforcustomersview.equals("FREE STUFF")) {
            // Free stuff placeholder.
            drawablethatchanges = getResources().getDrawable(R.drawable.freeplaceholder);
        }
        if (homefragment.selectedfirstcategoryforcustomersview.equals("WANTED")) {
            // Wanted placeholder.
            drawablethatchanges = getResources().getDrawable(R.drawable.wantedplaceholder);
        }
        if (homefragment.selectedfirstcategoryforcustomersview.equals("LOSTFOUND")) {
            // Lost-found placeholder.
            drawablethatchanges = getResources().getDrawable(R.drawable.lostfoundplaceholder);
        }


        sponseredbadge = findViewById(R.id.sponseredbadge);
        // Shown only by the sponsored path.
        sponseredbadge.setVisibility(View.GONE);
        // The page label sits over the pager; ViewPagerAdapter writes it.
        onelabelstring = findViewById(R.id.onelabelstring);


        thedetailpageimageview = findViewById(R.id.thedetailpageimageview);
        // The pager and its page label are raised above the surrounding views.
        thedetailpageimageview.bringToFront();
        onelabelstring.bringToFront();

        // Reset because the array is static. Without this, a previous ad's pictures would remain
        // until the new snapshot arrives, and the flag icon's admin branch could read them.
        ALLPICTURESARRAY = new String[]{};

        // imageviews
        // CAR
        gearimageview = findViewById(R.id.gearimageview);
        pumpimageview = findViewById(R.id.pumpimageview);
        plateimageview = findViewById(R.id.plateimageview);
        // HOUSE
        areaimageview = findViewById(R.id.areaimageview);
        bathroomimageview = findViewById(R.id.bathroomimageview);
        houselocationicon = findViewById(R.id.houselocationicon);
        bedroomimageview = findViewById(R.id.bedroomimageview);
        // GENERAL
        gearimageview.setVisibility(View.GONE);
        pumpimageview.setVisibility(View.GONE);
        bathroomimageview.setVisibility(View.GONE);
        areaimageview.setVisibility(View.GONE);
        plateimageview.setVisibility(View.GONE);
        houselocationicon.setVisibility(View.GONE);
        bedroomimageview.setVisibility(View.GONE);

        sharethead = findViewById(R.id.sharethead);
        flagthead = findViewById(R.id.flagthead);
        // Share and flag stay hidden until a snapshot decides whether the viewer owns the ad.
        sharethead.setVisibility(View.GONE);
        flagthead.setVisibility(View.GONE);
        callthesellerbutton = findViewById(R.id.callthesellerbutton);
        messagethesellerbutton = findViewById(R.id.messagethesellerbutton);
        soldtextviwe = findViewById(R.id.soldtextviwe);
        // The sold banner appears only for deleted or non-live ads.
        soldtextviwe.setVisibility(View.GONE);
        backtothelistbutton = findViewById(R.id.backtothelistbutton);
        locationimageview = findViewById(R.id.locationimageview);
        // The pin is shown only by the business and sponsored SERVICE paths.
        locationimageview.setVisibility(View.GONE);

        wantedimageview = findViewById(R.id.wantedimageview);
        lostfoundimageview = findViewById(R.id.lostfoundimageview);
        // Wanted and lost-found icons start hidden until their own paths show them.
        wantedimageview.setVisibility(View.GONE);
        lostfoundimageview.setVisibility(View.GONE);


        freeimageview = findViewById(R.id.freeimageview);
        // The free icon is shown only by the free stuff path.
        freeimageview.setVisibility(View.GONE);
        linearlayouttoalwaysshow = findViewById(R.id.linearlayouttoalwaysshow);
        addetailpageetprogressbar = findViewById(R.id.addetailpageetprogressbar);


        fullscreeimageview = findViewById(R.id.fullscreeimageview);
        // No picture is open at start, so the flag matches the hidden view.
        fullscreeimageview.setVisibility(View.GONE);
        isfullscreeimagevisible = "NO";
        xtheimage = findViewById(R.id.xtheimage);
        // The close button hides with the full-screen picture.
        xtheimage.setVisibility(View.GONE);


        thefaceoftheselller = findViewById(R.id.thefaceoftheselller);
        numberofviewstextview = findViewById(R.id.numberofviewstextview);
        timeframetextview = findViewById(R.id.timeframetextview);
        pricetextview = findViewById(R.id.pricetextview);
        thefirstcontenttextview = findViewById(R.id.thefirstcontenttextview);
        thesecondcontenttextview = findViewById(R.id.thesecondcontenttextview);
        spacezerotobegone = findViewById(R.id.spacezerotobegone);

        spacetobegone = findViewById(R.id.spacetobegone);
        spacetobegonetwo = findViewById(R.id.spacetobegonetwo);
        // Extra spacing used only by houses and cars.
        spacetobegonetwo.setVisibility(View.GONE);
        addedspace = findViewById(R.id.addedspace);
        addedspacetwo = findViewById(R.id.addedspacetwo);
        // Fuel and bathroom spacers are hidden until the car or house path shows them.
        addedspace.setVisibility(View.GONE);
        addedspacetwo.setVisibility(View.GONE);

        thethirdcontenttextview = findViewById(R.id.thethirdcontenttextview);
        thefourthcontenttextview = findViewById(R.id.thefourthcontenttextview);
        thesellersnametextview = findViewById(R.id.thesellersnametextview);
        membersincetextview = findViewById(R.id.membersincetextview);
        favouritebutton = findViewById(R.id.favouritebutton);
        // The star is hidden here and shown on load. populateUnifiedNativeAdView treats its
        // becoming visible as the moment the page is ready.
        favouritebutton.setVisibility(View.GONE);


        mainscrollview = findViewById(R.id.mainscrollview);


        addedtextview = findViewById(R.id.addedtextview);
        addedtextviewtwo = findViewById(R.id.addedtextviewtwo);
        addedlinearlayout = findViewById(R.id.addedlinearlayout);
        secondaddedlinearlayout = findViewById(R.id.secondaddedlinearlayout);
        // The fuel and bathroom rows are hidden until the category is known.
        addedlinearlayout.setVisibility(View.GONE);
        secondaddedlinearlayout.setVisibility(View.GONE);
        addedtextview.setVisibility(View.GONE);
        addedtextviewtwo.setVisibility(View.GONE);

        callandmessagelayoyt = findViewById(R.id.callandmessagelayoyt);
        firstlinearlayout = findViewById(R.id.firstlinearlayout);
        gearandarealayout = findViewById(R.id.gearandarealayout);
        // The gear/area row appears only for houses and cars.
        gearandarealayout.setVisibility(View.GONE);


        // Call, message and star stay hidden and disabled until a snapshot sets the owner uid and
        // phone number, so no handler sees them unset.
        callandmessagelayoyt.setVisibility(View.GONE);
        callthesellerbutton.setVisibility(View.GONE);
        messagethesellerbutton.setVisibility(View.GONE);
        messagethesellerbutton.setEnabled(false);
        callthesellerbutton.setEnabled(false);
        favouritebutton.setEnabled(false);


        // The loading layer and spinner are put in front of the still-empty content.
        linearlayouttoalwaysshow.setVisibility(View.VISIBLE);
        linearlayouttoalwaysshow.bringToFront();
        addetailpageetprogressbar.setVisibility(View.VISIBLE);
        addetailpageetprogressbar.bringToFront();


        // Captured by the fuel-toggle listener below, which needs the variable to be effectively
        // final.
        String currentuseruid = FirebaseAuth.getInstance().getCurrentUser().getUid();


        // Per-user values are stored under keys prefixed by the uid, such as "<uid>LANG",
        // "<uid>NAME" and "<uid>PIC". A missing key gives "".
        SharedPreferences prefs = getSharedPreferences("myrefnametwo", MODE_PRIVATE);
        theaccountlangfromshared = prefs.getString(currentuseruid + "LANG", "");
        theaccountnamefromshared = prefs.getString(currentuseruid + "NAME", "");
        theaccountpicfromshared = prefs.getString(currentuseruid + "PIC", "");

        // Any value other than "AMHARIC", including "", keeps the English texts set in the else
        // branch.
        if (theaccountlangfromshared.equals("AMHARIC")) {
            soldtextviwe.setText("\u12ed\u1205 \u121b\u1235\u1273\u12c8\u1242\u12eb \u1270\u1230\u122d\u12df\u120d");
            favoritebuttonpushADDED = "\u12c8\u12f0 \u1218\u1228\u1321\u12cb\u1278\u12cd \u1270\u1328\u121d\u122f\u120d";
            favoritebuttonpushREMOVED = "\u12a8\u1218\u1228\u1321\u12cb\u1278\u12cd \u12cd\u1235\u1325 \u12c8\u1325\u1277\u120d";
            addeletedtoasttext = "ማስታወቂያው ተሰርዟል";
        } else {
            // English texts for the sold banner and the watchlist toasts.
            soldtextviwe.setText("This ad has been deleted");
            favoritebuttonpushADDED = "Added to watchlist";
            favoritebuttonpushREMOVED = "Removed from watchlist";

        }


        // Navigation bar painted black.
        getWindow().setNavigationBarColor(Color.rgb(0, 0, 0));

        // Closes the full-screen picture in the same way back does.
        xtheimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Undoes the FLAG_FULLSCREEN set when the picture was opened, which brings back
                // the status bar.
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

                fullscreeimageview.setVisibility(View.GONE);
                xtheimage.setVisibility(View.GONE);
                // Keeps onBackPressed from trying to close a picture that is already closed.
                isfullscreeimagevisible = "NO";

            }
        });


        // Tapping the title line records this ad as the last one seen under its city and category.
        // This happens only for two fixed uids; for other users the tap does nothing.
        thesellersnametextview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();

                if (uid.equals("Y2czfP3Zr1b6GBltyqx0GNHccVw1") || uid.equals("gErQbRYjkcOGETZbZwapD96NxAI2")) {


                    // One value per city and category, so each mark replaces the previous one.
                    myReftwo.child("LAST SEEN BY ADMIN")
                            .child(homefragment.selectedcitybythecustomerforview)
                            .child(homefragment.selectedfirstcategoryforcustomersview)
                            .setValue(homefragment.theglobalkeyforviewing);
                    Toast.makeText(getApplication(), "marked", Toast.LENGTH_LONG).show();

                }
            }
        });
        // Share. Regular ads get a link built from the city index, the category index and the key.
        // Sponsored ads get a link built from the sponsored key alone.
        sharethead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // An empty showbisuaddetailFIRST marks a regular ad, because the sponsored path is
                // the one that fills it.
                if (homefragment.showbisuaddetailFIRST.equals("")) {

                    // With city "ADAMA" and category "CAR", the path ends "/1/1/<key>", since both
                    // sit at position 1 in their lists.
                    String shareurl = "https://shop-share.example/adv/"
                            + CITYARRAYFORSHARE.indexOf(homefragment.selectedcitybythecustomerforview) + "/"
                            + CATEARRAYFORSHARE.indexOf(homefragment.selectedfirstcategoryforcustomersview) + "/"
                            + homefragment.theglobalkeyforviewing;


                    // A plain-text send intent, so any app that accepts text can receive it.
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "");

                    sendIntent.setType("text/plain");


                    // The share text and the chooser title follow the account language.
                    if (theaccountlangfromshared.equals("AMHARIC")) {
                        // THETITLE is set by the load path. The share icon becomes visible only
                        // after that, so the title is filled when this runs.
                        sendIntent.putExtra(Intent.EXTRA_TEXT, "ይህንን የጋሪ ማስታወቂያ ይመልከቱ\n\n" + THETITLE + "\n\n" + shareurl);
                        startActivity(Intent.createChooser(sendIntent, "ይህን ማስታወቂያ ለማን ማጋራት ይፈልጋሉ?"));
                    } else {
                        sendIntent.putExtra(Intent.EXTRA_TEXT, "Check this ad on Gari!" + "\n\n" + THETITLE + "\n\n" + shareurl);
                        startActivity(Intent.createChooser(sendIntent, "Pick a contact to share this ad with"));
                    }

                } else {

                    // The sponsored link ends with the third sponsored field.
                    String shareurl = "https://shop-share.example/adv/bizu/all/"
                            + homefragment.showbizuaddetailTHIRD;


                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "");

                    sendIntent.setType("text/plain");


                    if (theaccountlangfromshared.equals("AMHARIC")) {
                        sendIntent.putExtra(Intent.EXTRA_TEXT, "ይህንን የጋሪ ማስታወቂያ ይመልከቱ\n\n" + THETITLE + "\n\n" + shareurl);
                        startActivity(Intent.createChooser(sendIntent, "ይህን ማስታወቂያ ለማን ማጋራት ይፈልጋሉ?"));
                    } else {
                        sendIntent.putExtra(Intent.EXTRA_TEXT, "Check this ad on Gari!" + "\n\n" + THETITLE + "\n\n" + shareurl);
                        startActivity(Intent.createChooser(sendIntent, "Pick a contact to share this ad with"));
                    }

                }


            }
        });

        backtothelistbutton.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View view) {
                // Goes through onBackPressed, so the timer is cancelled, the sponsored fields are
                // cleared and the deep-link route is honoured.
                onBackPressed();
            }
        });


        // admin only: toggle a car ad between electric and gasoline
        pumpimageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toast shows for every user. Only the admin branch below writes anything.
                Toast.makeText(getApplication(),"CHANGED",Toast.LENGTH_SHORT).show();


                if(currentuseruid.equals("Y2czfP3Zr1b6GBltyqx0GNHccVw1")){
                    // Only car ads have fuel lists to adjust.
                    if(homefragment.selectedfirstcategoryforcustomersview.equals("CAR")){

                        // Removes the ad from all four fuel/sale index lists first, then adds it
                        // back to the one matching the new fuel and side. It therefore ends in
                        // exactly one of them when the price text names only one of sale or rent.
                        myReftwo.child("SEARCH BANK ALL").child(homefragment.selectedcitybythecustomerforview).child("E V S").child(homefragment.theglobalkeyforviewing).setValue(null);
                        myReftwo.child("SEARCH BANK ALL").child(homefragment.selectedcitybythecustomerforview).child("E V R").child(homefragment.theglobalkeyforviewing).setValue(null);

                        myReftwo.child("SEARCH BANK ALL").child(homefragment.selectedcitybythecustomerforview).child("G D S").child(homefragment.theglobalkeyforviewing).setValue(null);
                        myReftwo.child("SEARCH BANK ALL").child(homefragment.selectedcitybythecustomerforview).child("G D R").child(homefragment.theglobalkeyforviewing).setValue(null);

                        // Flips the fuel. Electric becomes Gasoline, and any other value, Diesel
                        // included, becomes Electric.
                        if(FUEL.equals("Electric")){
                            // Leaving electric, so the ad also leaves the combined "Electric V"
                            // list.
                            myReftwo.child("SEARCH BANK ALL").child(homefragment.selectedcitybythecustomerforview).child("Electric V").child(homefragment.theglobalkeyforviewing).setValue(null);

                            // These two checks are independent ifs, so a price text containing
                            // both a sale word and a rent word would list the ad on both sides.
                            if(pricetextview.getText().toString().toLowerCase().contains("የሚሸጥ") || pricetextview.getText().toString().toLowerCase().contains("sale")){
                                myReftwo.child("SEARCH BANK ALL").child(homefragment.selectedcitybythecustomerforview).child("G D S").child(homefragment.theglobalkeyforviewing).child("THE CATEGORY").setValue("CAR");
                            }
                            if(pricetextview.getText().toString().toLowerCase().contains("የሚከራይ") || pricetextview.getText().toString().toLowerCase().contains("rent")){
                                myReftwo.child("SEARCH BANK ALL").child(homefragment.selectedcitybythecustomerforview).child("G D R").child(homefragment.theglobalkeyforviewing).child("THE CATEGORY").setValue("CAR");
                            }

                            // Persists the new fuel on the ad record.
                            myReftwo.child(homefragment.selectedcitybythecustomerforview).child(homefragment.selectedfirstcategoryforcustomersview).child(homefragment.theglobalkeyforviewing).child("FUEL").setValue("Gasoline");

                            // Updates the local copy and the fuel text without reloading the page.
                            FUEL="Gasoline";
                            if(theaccountlangfromshared.equals("AMHARIC")){
                                // Fuel names go through the same replacements the car load path
                                // uses, so the text matches what a fresh load would show.
                                addedtextview.setText(FUEL
                                        .replace("Gasoline", "ቤንዚን")
                                        .replace("Diesel", "ናፍጣ")
                                        .replace("Electric", "ኤሌትሪክ - ሀይብርድ"));
                            }else{
                                addedtextview.setText(FUEL
                                        .replace("Gasoline", "Benzene")
                                        .replace("Electric", "Electric - Hybrid"));
                            }

                        }else{
                            // Becoming electric, so the ad is listed under "Electric V" whichever
                            // side it is on.
                            myReftwo.child("SEARCH BANK ALL").child(homefragment.selectedcitybythecustomerforview).child("Electric V").child(homefragment.theglobalkeyforviewing).child("THE CATEGORY").setValue("CAR");

                            if(pricetextview.getText().toString().toLowerCase().contains("የሚሸጥ") || pricetextview.getText().toString().toLowerCase().contains("sale")){
                                myReftwo.child("SEARCH BANK ALL").child(homefragment.selectedcitybythecustomerforview).child("E V S").child(homefragment.theglobalkeyforviewing).child("THE CATEGORY").setValue("CAR");
                            }
                            if(pricetextview.getText().toString().toLowerCase().contains("የሚከራይ") || pricetextview.getText().toString().toLowerCase().contains("rent")){
                                myReftwo.child("SEARCH BANK ALL").child(homefragment.selectedcitybythecustomerforview).child("E V R").child(homefragment.theglobalkeyforviewing).child("THE CATEGORY").setValue("CAR");
                            }

                            // Persists Electric on the ad record.
                            myReftwo.child(homefragment.selectedcitybythecustomerforview).child(homefragment.selectedfirstcategoryforcustomersview).child(homefragment.theglobalkeyforviewing).child("FUEL").setValue("Electric");

                            FUEL="Electric";
                            if(theaccountlangfromshared.equals("AMHARIC")){
                                addedtextview.setText(FUEL
                                        .replace("Gasoline", "ቤንዚን")
                                        .replace("Diesel", "ናፍጣ")
                                        .replace("Electric", "ኤሌትሪክ - ሀይብርድ"));
                            }else{
                                addedtextview.setText(FUEL
                                        .replace("Gasoline", "Benzene")
                                        .replace("Electric", "Electric - Hybrid"));
                            }

                        }


                    }




                }


            }
        });


        // The flag icon does up to two things. For the admin uid on a regular ad, it first makes
        // the picture on screen the first picture. It then opens the delete dialog for the owner
        // or the report dialog for anyone else.
        flagthead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();

                // admin only: make the chosen picture the first one
                if (uid.equals("Y2czfP3Zr1b6GBltyqx0GNHccVw1") && homefragment.showbisuaddetailFIRST.equals("")) {
                    Log.d("fdsfs"," changing photos");

                    // currentpicturenumber is the 1-based page on screen. Viewing page n (2 to 8)
                    // makes picture n-1 of the array the first picture, in both the ad and its ALL
                    // ADS GENERAL entry. The old first picture moves into slot n. On page 3,
                    // FIRSTPICTURE becomes ALLPICTURESARRAY[2] and THIRDPICTURE becomes the old
                    // [0]. Page 1 writes nothing.
                    if(currentpicturenumber==2){
                        // The ALL ADS GENERAL copy carries only the first picture, so only that
                        // field is written there.
                        myReftwo.child("ALL ADS GENERAL").child(homefragment.selectedcitybythecustomerforview).child(homefragment.selectedfirstcategoryforcustomersview).child(homefragment.theglobalkeyforviewing).child("FIRSTPICTURE").setValue(ALLPICTURESARRAY[1]);

                        myReftwo.child(homefragment.selectedcitybythecustomerforview).child(homefragment.selectedfirstcategoryforcustomersview).child(homefragment.theglobalkeyforviewing).child("FIRSTPICTURE").setValue(ALLPICTURESARRAY[1]);
                        myReftwo.child(homefragment.selectedcitybythecustomerforview).child(homefragment.selectedfirstcategoryforcustomersview).child(homefragment.theglobalkeyforviewing).child("SECONDPICTURE").setValue(ALLPICTURESARRAY[0]);

                    }
                    if(currentpicturenumber==3){
                        // Page 3 swaps with slot three.
                        myReftwo.child("ALL ADS GENERAL").child(homefragment.selectedcitybythecustomerforview).child(homefragment.selectedfirstcategoryforcustomersview).child(homefragment.theglobalkeyforviewing).child("FIRSTPICTURE").setValue(ALLPICTURESARRAY[2]);

                        myReftwo.child(homefragment.selectedcitybythecustomerforview).child(homefragment.selectedfirstcategoryforcustomersview).child(homefragment.theglobalkeyforviewing).child("FIRSTPICTURE").setValue(ALLPICTURESARRAY[2]);
                        myReftwo.child(homefragment.selectedcitybythecustomerforview).child(homefragment.selectedfirstcategoryforcustomersview).child(homefragment.theglobalkeyforviewing).child("THIRDPICTURE").setValue(ALLPICTURESARRAY[0]);

                    }

                    if(currentpicturenumber==4){
                        // Page 4 swaps with slot four.
                        myReftwo.child("ALL ADS GENERAL").child(homefragment.selectedcitybythecustomerforview).child(homefragment.selectedfirstcategoryforcustomersview).child(homefragment.theglobalkeyforviewing).child("FIRSTPICTURE").setValue(ALLPICTURESARRAY[3]);

                        myReftwo.child(homefragment.selectedcitybythecustomerforview).child(homefragment.selectedfirstcategoryforcustomersview).child(homefragment.theglobalkeyforviewing).child("FIRSTPICTURE").setValue(ALLPICTURESARRAY[3]);
                        myReftwo.child(homefragment.selectedcitybythecustomerforview).child(homefragment.selectedfirstcategoryforcustomersview).child(homefragment.theglobalkeyforviewing).child("FOURTHPICTURE").setValue(ALLPICTURESARRAY[0]);

                    }
                    if(currentpicturenumber==5){
                        // Page 5 swaps with slot five.
                        myReftwo.child("ALL ADS GENERAL").child(homefragment.selectedcitybythecustomerforview).child(homefragment.selectedfirstcategoryforcustomersview).child(homefragment.theglobalkeyforviewing).child("FIRSTPICTURE").setValue(ALLPICTURESARRAY[4]);

                        myReftwo.child(homefragment.selectedcitybythecustomerforview).child(homefragment.selectedfirstcategoryforcustomersview).child(homefragment.theglobalkeyforviewing).child("FIRSTPICTURE").setValue(ALLPICTURESARRAY[4]);
                        myReftwo.child(homefragment.selectedcitybythecustomerforview).child(homefragment.selectedfirstcategoryforcustomersview).child(homefragment.theglobalkeyforviewing).child("FIFTHPICTURE").setValue(ALLPICTURESARRAY[0]);

                    }
                    if(currentpicturenumber==6){
                        // Page 6 swaps with slot six.
                        myReftwo.child("ALL ADS GENERAL").child(homefragment.selectedcitybythecustomerforview).child(homefragment.selectedfirstcategoryforcustomersview).child(homefragment.theglobalkeyforviewing).child("FIRSTPICTURE").setValue(ALLPICTURESARRAY[5]);

                        myReftwo.child(homefragment.selectedcitybythecustomerforview).child(homefragment.selectedfirstcategoryforcustomersview).child(homefragment.theglobalkeyforviewing).child("FIRSTPICTURE").setValue(ALLPICTURESARRAY[5]);
                        myReftwo.child(homefragment.selectedcitybythecustomerforview).child(homefragment.selectedfirstcategoryforcustomersview).child(homefragment.theglobalkeyforviewing).child("SIXTHPICTURE").setValue(ALLPICTURESARRAY[0]);

                    }
                    if(currentpicturenumber==7){
                        // Page 7 swaps with slot seven.
                        myReftwo.child("ALL ADS GENERAL").child(homefragment.selectedcitybythecustomerforview).child(homefragment.selectedfirstcategoryforcustomersview).child(homefragment.theglobalkeyforviewing).child("FIRSTPICTURE").setValue(ALLPICTURESARRAY[6]);

                        myReftwo.child(homefragment.selectedcitybythecustomerforview).child(homefragment.selectedfirstcategoryforcustomersview).child(homefragment.theglobalkeyforviewing).child("FIRSTPICTURE").setValue(ALLPICTURESARRAY[6]);
                        myReftwo.child(homefragment.selectedcitybythecustomerforview).child(homefragment.selectedfirstcategoryforcustomersview).child(homefragment.theglobalkeyforviewing).child("SEVENTHPICTURE").setValue(ALLPICTURESARRAY[0]);

                    }
                    if(currentpicturenumber==8){
                        myReftwo.child("ALL ADS GENERAL").child(homefragment.selectedcitybythecustomerforview).child(homefragment.selectedfirstcategoryforcustomersview).child(homefragment.theglobalkeyforviewing).child("FIRSTPICTURE").setValue(ALLPICTURESARRAY[7]);

                        myReftwo.child(homefragment.selectedcitybythecustomerforview).child(homefragment.selectedfirstcategoryforcustomersview).child(homefragment.theglobalkeyforviewing).child("FIRSTPICTURE").setValue(ALLPICTURESARRAY[7]);
                        // The slot name EIGHTPICTURE matches the key the load paths read.
                        myReftwo.child(homefragment.selectedcitybythecustomerforview).child(homefragment.selectedfirstcategoryforcustomersview).child(homefragment.theglobalkeyforviewing).child("EIGHTPICTURE").setValue(ALLPICTURESARRAY[0]);

                    }

                }

                // This runs after the admin branch too, so the admin, unless they own the ad, is
                // then shown the report dialog.
                if (uid.equals(theuiddoftheadvertiser)) {
                    doyouwanttodeleteyouradalllang();
                } else {
                    // Non-owners get the report dialog.
                    theflagalert();
                }

            }
        });

        // The owner sees a promotion dialog instead of calling. For everyone else the button
        // checks for a missing number, then for a sold ad, and only then opens the dialer.
        callthesellerbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (FirebaseAuth.getInstance().getCurrentUser().getUid().equals(theuiddoftheadvertiser)) {

                    // The English texts are set first, and the Amharic ones overwrite them when
                    // the account language is AMHARIC.
                    Dialog dialog = new Dialog(Maindetailpage.this);
                    dialog.setContentView(R.layout.promotebizuadslayout);

                    TextView afrotietextview = dialog.findViewById(R.id.afrotietextview);
                    TextView bizuadstextview = dialog.findViewById(R.id.bizuadstextview);
                    TextView headertext = dialog.findViewById(R.id.headertext);
                    TextView bodytext = dialog.findViewById(R.id.bodytext);
                    TextView bulletstext = dialog.findViewById(R.id.bulletstext);
                    Button downloadbizuadsbutton = dialog.findViewById(R.id.downloadbizuadsbutton);



                                    afrotietextview.setText("Gari");
                                    bizuadstextview.setText("Bizu Ads");
                                    headertext.setText("Gari in partnership with Bizu Ads");
                                    bodytext.setText("Get your ads sponsored on Gari using BIzu Ads");
                                    bulletstext.setText("• Get more views\n\n• Appear on top of search results\n\n" +
                                            "• Get viewed under the sponsored category\n\n• Get viewed on Gari's Social Media Accounts");
                                    downloadbizuadsbutton.setText("Download Bizu Ads");

                    if(theaccountlangfromshared.equals("AMHARIC")){

                                        afrotietextview.setText("ጋሪ");
                                        bizuadstextview.setText("\u1265\u12d9 \u12a0\u12f5\u1235");
                                        headertext.setText("\u130b\u122a \u12a8 \u1265\u12d9 \u12a0\u12f5\u1235 \u130b\u122d \u1260\u1218\u1270\u1263\u1260\u122d");
                                        bodytext.setText("\u1265\u12d9 \u12a0\u12f5\u1235\u1295 \u1260\u1218\u1320\u1240\u121d \u121b\u1235\u1273\u12c8\u1242\u12eb\u12ce\u1295 \u1260\u130b\u122a \u120b\u12ed \u1235\u1356\u1295\u1230\u122d \u12eb\u1235\u12f0\u122d\u1309");
                                        bulletstext.setText("\u2022 \u1208\u1270\u1328\u121b\u122a \u12a5\u12ed\u1273\u12ce\u127d\n\n\u2022 \u1260\u134d\u1208\u130b \u12cd\u1324\u1276\u127d \u12c9\u1235\u1325 \u12a8\u120b\u12ed \u1208\u1218\u1273\u12e8\u1275\n\n" +
                                                "\u2022 \u1260\u1235\u1356\u1295\u1230\u122d\u12f5 \u121d\u12f5\u1265 \u12cd\u1235\u1325 \u1208\u1218\u1273\u12e8\u1275\n\n\u2022 \u1260\u130b\u122a \u121b\u1205\u1260\u122b\u12ca \u121a\u12f2\u12eb\u12ce\u127d \u12cd\u1235\u1325 \u1208\u1218\u1273\u12e8\u1275");
                                        downloadbizuadsbutton.setText("\u1265\u12d9 \u12a0\u12f5\u1235\u1295 \u1208\u121b\u12cd\u1228\u12f5");

                    }


                    downloadbizuadsbutton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {


                            // ServerValue.increment adds 1 on the server, so concurrent taps from
                            // many devices are all counted.
                            myReftwo.child("ANDROID CHECKS").child("BIZU ADS PROMO CLICKS").setValue(ServerValue.increment(1));

                            // Opens the fixed promotion URL in whatever app handles ACTION_VIEW.
                            String url = "https://promo-channel.example/20322";
                            Intent myintent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(myintent);

                        }
                    });


                    // The dialog is shown only after its texts and button listener are set.
                    dialog.show();


                } else {



                    // An empty number means the snapshot had none. The error dialog asks the user
                    // to message the advertiser instead.
                    if (thephonenumbertobecalled.equals("")) {
                        if (theaccountlangfromshared.equals("AMHARIC")) {
                            errorgettingphonenumberamharic();
                        } else {
                            errorgettingphonenumberenglish();
                        }
                    } else {
                        // activatecallandmessagebutton is "NO" once the ad is not live or has been
                        // deleted on this page.
                        if (activatecallandmessagebutton.equals("NO")) {
                            if (theaccountlangfromshared.equals("AMHARIC")) {
                                adcancelederrormharic();
                            } else {
                                adcancelederrorenglish();
                            }
                        } else {
                            // ACTION_DIAL opens the dialer with the number filled in and places no
                            // call, so no call permission is needed.
                            try {
                                Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + thephonenumbertobecalled));
                                startActivity(callIntent);
                            } catch (Exception e) {
                                // no dialer available: show the number instead

                                AlertDialog.Builder thegeneralalertdialog = new AlertDialog.Builder(Maindetailpage.this);

                                // The fallback dialog shows the number so it can be dialled by
                                // hand.
                                thegeneralalertdialog.setCancelable(true);

                                if (theaccountlangfromshared.equals("AMHARIC")) {
                                    thegeneralalertdialog.setTitle("የአስተዋዋቂው ስልክ ቁጥር");
                                    thegeneralalertdialog.setMessage(thephonenumbertobecalled);
                                    thegeneralalertdialog.setPositiveButton("እሺ",
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialogInterface, int i) {
                                                    dialogInterface.dismiss();
                                                }
                                            });

                                } else {
                                    thegeneralalertdialog.setTitle("Advertiser's phone number");
                                    thegeneralalertdialog.setMessage(thephonenumbertobecalled);
                                    thegeneralalertdialog.setPositiveButton("Ok",
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialogInterface, int i) {
                                                    dialogInterface.dismiss();
                                                }
                                            });

                                }

                                // Built and shown only when the dialer intent failed to start.
                                AlertDialog ad = thegeneralalertdialog.create();
                                ad.show();
                            }


                        }

                    }
                }
            }
        });

        // Message button. If the fixed admin uid owns the ad, the request is refused. The owner is
        // offered deletion. A sold ad shows the sold dialog. Anyone else is sent to
        // SendingMessageActivity.
        messagethesellerbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // theuiddoftheadvertiser is set before this button is enabled, so the comparison
                // always has a value.
                if (theuiddoftheadvertiser.equals("Y2czfP3Zr1b6GBltyqx0GNHccVw1")) {
                    invalidrequest();
                } else {

                    // The owner's button reads as delete, so it opens the delete dialog.
                    if (theuiddoftheadvertiser.equals(FirebaseAuth.getInstance().getCurrentUser().getUid())) {
                        doyouwanttodeleteyouradalllang();
                    } else {

                        if (activatecallandmessagebutton.equals("NO")) {
                            if (theaccountlangfromshared.equals("AMHARIC")) {
                                adcancelederrormharic();
                            } else {
                                adcancelederrorenglish();
                            }
                        } else {


                            //ONLY FOR ADMIN
                            if (wastherekifyaforad.equals("Y") && FirebaseAuth.getInstance().getCurrentUser().getUid().equals("Y2czfP3Zr1b6GBltyqx0GNHccVw1")) {

                                // Admin-only notice that the ad's P flag was "Y".
                                Toast.makeText(getApplication(), "PAID", Toast.LENGTH_SHORT).show();

                            }

                            // The seller's name and face are stored twice, once in the
                            // message-fragment fields and once in the seller fields.
                            sendingmessagestheglobalmessagefragmentname = THENAME;
                            sendingmessagestheglobalmessagefragmentface = theprofilepicurl;

                            sendingmessagetheglobalsellersface = theprofilepicurl;
                            sendingmessagestheglobalsellersname = THENAME;
                            // The first picture and the title describe the ad in the conversation.
                            sendingmessagestheglobalfirstpicture = FIRSTPICTURE;
                            sendingmessagestheglobaltitle = THETITLE;

                            // Both uids go along, so the conversation is tied to the owner and to
                            // the signed-in user.
                            sendingmessagestheglobaladvertisersuid = theuiddoftheadvertiser;
                            sendingmessagestheglobalthebuyersuid = FirebaseAuth.getInstance().getCurrentUser().getUid();
                            // The buyer's face and name come from this device's preferences, not
                            // from the database.
                            sendingmessagestheglobalbuyersface = theaccountpicfromshared;
                            sendingmessagestheglobalthebuyersname = theaccountnamefromshared;

                            // Sponsored ads pass their three sponsored fields as city, category
                            // and key. Regular ads pass the current viewing selection.
                            if(!homefragment.showbisuaddetailFIRST.equals("")){
                                sendingmessagestheglobalthecity = homefragment.showbisuaddetailFIRST;
                                sendingmessagestheglobalthecategory = homefragment.showbizuaddetailSECOND;
                                sendingmessagestheglobalthekey = homefragment.showbizuaddetailTHIRD;


                                Intent thesendingmessageintent = new Intent(Maindetailpage.this, SendingMessageActivity.class);
                                startActivity(thesendingmessageintent);
                            }else{
                                sendingmessagestheglobalthecity = homefragment.selectedcitybythecustomerforview;
                                sendingmessagestheglobalthecategory = homefragment.selectedfirstcategoryforcustomersview;
                                sendingmessagestheglobalthekey = homefragment.theglobalkeyforviewing;


                                Intent thesendingmessageintent = new Intent(Maindetailpage.this, SendingMessageActivity.class);
                                startActivity(thesendingmessageintent);
                            }
                        }
                    }
                }
            }
        });
        // The star toggles the ad in WATCHLIST/<uid>/<key>. The stored map of city, category and
        // key is enough to find the ad again.
        favouritebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();


                // Regular ads are keyed by theglobalkeyforviewing, sponsored ones by
                // showbizuaddetailTHIRD.
                if (homefragment.showbisuaddetailFIRST.equals("")) {

                    // Whether the first tap after load adds or removes depends on what
                    // onstartfunctions, or the sponsored watchlist check, found.
                    if (thefavouritebuttondrawablename.equals("NOTHIGHLIGHTED")) {

                        thefavouritebuttondrawablename = "HIGHLIGHTED";

                        Map<String, String> map = new HashMap<>();
                        map.put("CITY SELECTED", homefragment.selectedcitybythecustomerforview);
                        map.put("FIRST CATEGORY", homefragment.selectedfirstcategoryforcustomersview);
                        map.put("KEY", homefragment.theglobalkeyforviewing);

                        // setValue replaces any entry already under this key.
                        myReftwo.child("WATCHLIST").child(uid).child(homefragment.theglobalkeyforviewing).setValue(map);
                        // Icon and state string are changed together so they stay in step.
                        favouritebutton.setImageResource(R.drawable.highlightedstaricon);

                        Toast.makeText(getApplication(), favoritebuttonpushADDED, Toast.LENGTH_SHORT).show();

                    } else if (thefavouritebuttondrawablename.equals("HIGHLIGHTED")) {


                        thefavouritebuttondrawablename = "NOTHIGHLIGHTED";


                        // Writing null deletes the entry.
                        myReftwo.child("WATCHLIST").child(uid).child(homefragment.theglobalkeyforviewing).setValue(null);
                        favouritebutton.setImageResource(R.drawable.staricon);

                        Toast.makeText(getApplication(), favoritebuttonpushREMOVED, Toast.LENGTH_SHORT).show();

                    }

                }else{

                    // Same toggle for sponsored ads, using the sponsored fields for both the
                    // stored map and the key.
                    if (thefavouritebuttondrawablename.equals("NOTHIGHLIGHTED")) {

                        thefavouritebuttondrawablename = "HIGHLIGHTED";

                        Map<String, String> map = new HashMap<>();
                        map.put("CITY SELECTED", homefragment.showbisuaddetailFIRST);
                        map.put("FIRST CATEGORY", homefragment.showbizuaddetailSECOND);
                        map.put("KEY", homefragment.showbizuaddetailTHIRD);

                        myReftwo.child("WATCHLIST").child(uid).child(homefragment.showbizuaddetailTHIRD).setValue(map);
                        favouritebutton.setImageResource(R.drawable.highlightedstaricon);

                        Toast.makeText(getApplication(), favoritebuttonpushADDED, Toast.LENGTH_SHORT).show();

                    } else if (thefavouritebuttondrawablename.equals("HIGHLIGHTED")) {


                        thefavouritebuttondrawablename = "NOTHIGHLIGHTED";


                        myReftwo.child("WATCHLIST").child(uid).child(homefragment.showbizuaddetailTHIRD).setValue(null);
                        favouritebutton.setImageResource(R.drawable.staricon);

                        Toast.makeText(getApplication(), favoritebuttonpushREMOVED, Toast.LENGTH_SHORT).show();

                    }

                }

            }
        });


        // sponsored (Bizu) ad
        if(!homefragment.showbisuaddetailFIRST.equals("")){
            // Sponsored path. The ad comes from a separate node under "ALL KEYS", keyed by the
            // third sponsored field.
            String theusersuid = FirebaseAuth.getInstance().getCurrentUser().getUid();
                // A one-time read, so later edits to the sponsored ad do not refresh this page.
                myReftwo.child("BIZU ADS SPONSORED BUTTON").child("ALL KEYS").child(homefragment.showbizuaddetailTHIRD).addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {


                        // A missing node means the sponsored ad is gone, and the else branch shows
                        // the deleted screen.
                        if ((snapshot.exists())) {
                            // The star and the sponsored badge show only for a live sponsored ad.
                            favouritebutton.setVisibility(View.VISIBLE);
                            sponseredbadge.setVisibility(View.VISIBLE);
                            sponseredbadge.bringToFront();
                            // A separate one-time read lights the star if the user has already
                            // saved this sponsored ad.
                            myReftwo.child("WATCHLIST").child(theusersuid).child(homefragment.showbizuaddetailTHIRD).addListenerForSingleValueEvent(new ValueEventListener() {
                                @Override
                                public void onDataChange(@NonNull DataSnapshot snapshot) {
                                    if(snapshot.exists()) {
                                        favouritebutton.setImageResource(R.drawable.highlightedstaricon);
                                        thefavouritebuttondrawablename = "HIGHLIGHTED";
                                    }
                                }

                                @Override
                                public void onCancelled(@NonNull DatabaseError error) {

                                }
                            });




                            // PHOTOS

                            theprofilepicurl = snapshot.child("ACC PHOTO").getValue() + "";

                            // UID, PHONENUMBER and PHOTO are required children of a sponsored ad.
                            theuiddoftheadvertiser = snapshot.child("UID").getValue().toString();
                            thephonenumbertobecalled = snapshot.child("PHONENUMBER").getValue().toString();
                            // A trailing space is added to the name, and a missing name becomes
                            // "null ".
                            THENAME = snapshot.child("ACC NAME").getValue() + " ";

                            FIRSTPICTURE = snapshot.child("PHOTO").getValue().toString();

                            // TYPE decides the layout. PRODUCT shows the call-to-action as a
                            // price. SERVICE shows the title as the headline with a location pin.
                            // OTHER shows only the title. TYPE must exist, or getValue() is null
                            // and the equals call throws.
                            if(snapshot.child("TYPE").getValue().equals("PRODUCT")) {
                                drawablethatchanges = getResources().getDrawable(R.drawable.otherproductsiconbutton);

                                if (theaccountlangfromshared.equals("AMHARIC")) {
                                    // The call-to-action text is shown with the currency appended.
                                    pricetextview.setText(snapshot.child("CALLTOACTION").getValue().toString() + " ብር");
                                } else {
                                    pricetextview.setText(snapshot.child("CALLTOACTION").getValue().toString() + " Birr");

                                }


                                thefirstcontenttextview.setText(snapshot.child("TITLE").getValue().toString());

                                // For a PRODUCT titled "Desk" with call-to-action "500", the
                                // English title becomes "Desk - 500 Birr".
                                THETITLE = snapshot.child("TITLE").getValue().toString() + " - " + pricetextview.getText();

                            }
                            if(snapshot.child("TYPE").getValue().equals("SERVICE")) {

                                // SERVICE uses the business placeholder and shows the location
                                // pin.
                                drawablethatchanges = getResources().getDrawable(R.drawable.businessplaceholder);
                                locationimageview.setVisibility(View.VISIBLE);

                                // For a service, the headline line carries the title and the first
                                // row carries the call-to-action.
                                pricetextview.setText(snapshot.child("TITLE").getValue().toString());

                                thefirstcontenttextview.setText(snapshot.child("CALLTOACTION").getValue().toString());

                                THETITLE = snapshot.child("TITLE").getValue().toString();

                            }
                            if(snapshot.child("TYPE").getValue().equals("OTHER")) {

                                // OTHER uses the other-products placeholder.
                                drawablethatchanges = getResources().getDrawable(R.drawable.otherproductsiconbutton);
                                // OTHER has no first content row, so that row and its spacer are
                                // removed.
                                spacezerotobegone.setVisibility(View.GONE);

                                pricetextview.setText(snapshot.child("TITLE").getValue().toString());
                                firstlinearlayout.setVisibility(View.GONE);
                                thefirstcontenttextview.setVisibility(View.GONE);

                                // THETITLE carries no price for SERVICE or OTHER.
                                THETITLE = snapshot.child("TITLE").getValue().toString();

                            }


                                // Every sponsored type hides the second and third rows and puts
                                // the description in the fourth.
                                thesecondcontenttextview.setVisibility(View.GONE);
                                thethirdcontenttextview.setVisibility(View.GONE);

                                spacetobegone.setVisibility(View.GONE);

                                // DESCRIPTION is a required child as well.
                                thefourthcontenttextview.setText(snapshot.child("DESCRIPTION").getValue().toString());


                            // The owner gets the boost and delete labels, no flag icon, and the
                            // screenshot block lifted. Everyone else gets the call and message
                            // labels, with both share and flag shown.
                            if (theusersuid.equals(theuiddoftheadvertiser)) {
                                callthesellerbutton.setText("Boost\nYour Ad");
                                messagethesellerbutton.setText("Delete\nYour Ad");
                                if(theaccountlangfromshared.equals("AMHARIC")){
                                    callthesellerbutton.setText("ማስታወቂያዎን\nለማሳደግ");
                                    messagethesellerbutton.setText("ማስታወቂያዎን\nለመሰረዝ");
                                }
                                flagthead.setVisibility(View.GONE);
                                sharethead.setVisibility(View.VISIBLE);
                                // Lets the owner take screenshots of their own ad.
                                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
                            } else {
                                callthesellerbutton.setText("Call\nadvertiser");
                                messagethesellerbutton.setText("Message\nadvertiser");
                                if(theaccountlangfromshared.equals("AMHARIC")){
                                    callthesellerbutton.setText("ለአስተዋዋቂዉ\nይደውሉ");
                                    messagethesellerbutton.setText("ለአስተዋዋቂዉ\nመልእክት ይላኩ");
                                }
                                sharethead.setVisibility(View.VISIBLE);
                                flagthead.setVisibility(View.VISIBLE);

                            }


                            // The name line shows the title for sponsored ads.
                            thesellersnametextview.setText(THETITLE);
                            // ADD INF 1 fills the registration line, with "Unavailable" when it is
                            // absent.
                            String theregistrationstuff = "Unavailable";
                            if (snapshot.child("ADD INF 1").exists()) {
                                theregistrationstuff = snapshot.child("ADD INF 1").getValue().toString();
                            }
                            if (theaccountlangfromshared.equals("AMHARIC")) {
                                membersincetextview.setText("\u12e8\u1270\u1218\u12d8\u1308\u1261\u1275: " + theregistrationstuff);
                                // The view-count line shows a sponsored label instead of a count.
                                numberofviewstextview.setText("ስፖንሰር የተደረገ");

                            } else {
                                membersincetextview.setText("Registered: " + theregistrationstuff);
                                numberofviewstextview.setText("Sponsored Ad");
                            }


                            // ADD INF 2 counts as an uptime stamp only when it is longer than 12
                            // characters. Shorter values leave the time line as the layout set it.
                            if (snapshot.child("ADD INF 2").exists()) {
                                if (snapshot.child("ADD INF 2").getValue().toString().length() > 12) {
                                    timestampofpost = snapshot.child("ADD INF 2").getValue().toString();
                                    timefunctionnew();
                                }
                            }


                            // Enabled only now that the owner uid and phone number are known.
                            messagethesellerbutton.setEnabled(true);
                            callthesellerbutton.setEnabled(true);
                            favouritebutton.setEnabled(true);

                            // Loading is over, so the spinner goes.
                            addetailpageetprogressbar.setVisibility(View.GONE);

                            // The call/message row is shown and raised above the content.
                            callandmessagelayoyt.setVisibility(View.VISIBLE);
                            callandmessagelayoyt.bringToFront();
                            callthesellerbutton.setVisibility(View.VISIBLE);
                            callthesellerbutton.bringToFront();
                            messagethesellerbutton.setVisibility(View.VISIBLE);
                            messagethesellerbutton.bringToFront();



                            // The array is rebuilt at each non-"EMPTY" slot, so its length is the
                            // position of the last filled slot, and earlier slots are included as
                            // they are. Slots a, EMPTY, c give three entries whose middle one is
                            // the text "EMPTY". If every slot is "EMPTY", the array stays empty as
                            // onCreate left it.
                            if(!FIRSTPICTURE.equals("EMPTY")){
                                ALLPICTURESARRAY = new String[] {FIRSTPICTURE};
                            }
                            // Sponsored ads have five slots, named with PHOTO rather than PICTURE.
                            // Each slot must exist, even if it only holds "EMPTY".
                            String SECONDPICTURE = snapshot.child("SECONDPHOTO").getValue().toString();
                            if(!SECONDPICTURE.equals("EMPTY")){
                                ALLPICTURESARRAY = new String[] {FIRSTPICTURE,SECONDPICTURE};
                            }
                            String THIRDPICTURE = snapshot.child("THIRDPHOTO").getValue().toString();
                            if(!THIRDPICTURE.equals("EMPTY")){
                                ALLPICTURESARRAY = new String[] {FIRSTPICTURE,SECONDPICTURE,THIRDPICTURE};
                            }
                            String FOURTHPICTURE = snapshot.child("FOURTHPHOTO").getValue().toString();
                            if(!FOURTHPICTURE.equals("EMPTY")){
                                ALLPICTURESARRAY = new String[] {FIRSTPICTURE,SECONDPICTURE,THIRDPICTURE,FOURTHPICTURE};
                            }
                            String FIFTHPICTURE = snapshot.child("FIFTHPHOTO").getValue().toString();
                            if(!FIFTHPICTURE.equals("EMPTY")){
                                ALLPICTURESARRAY = new String[] {FIRSTPICTURE,SECONDPICTURE,THIRDPICTURE,FOURTHPICTURE,FIFTHPICTURE};
                            }


                            // The adapter takes its own context from the activity's application;
                            // the context argument is not stored.
                            ViewPagerAdapter viewpageradapter = new ViewPagerAdapter(getApplication(), ALLPICTURESARRAY, drawablethatchanges,onelabelstring);

                            // Setting the adapter shows page 1, and setPrimaryItem writes the
                            // label.
                            thedetailpageimageview.setAdapter(viewpageradapter);

                        }else{
                            // A sponsored node that does not exist shows the deleted screen.
                            adhasbeendeletedbyadmin();
                        }
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {

                    }
                });

            }else{

            // With no key selected, the home page opens on top; this page itself is not finished.
            if(homefragment.theglobalkeyforviewing.equals("")){
                startActivity(new Intent(this, Thehomepage.class));
            }else{

            // Uid of the viewer, compared with each ad's owner below.
            String theusersuid = FirebaseAuth.getInstance().getCurrentUser().getUid();

            // HOUSE DETAILS
            if (homefragment.selectedfirstcategoryforcustomersview.equals("HOUSE")) {


                // House path: a one-time read of city/category/key.
                myReftwo.child(homefragment.selectedcitybythecustomerforview).child(homefragment.selectedfirstcategoryforcustomersview).child(homefragment.theglobalkeyforviewing).addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {

                        // An ad that does not exist goes to the else branch and shows the deleted
                        // screen.
                        if ((snapshot.exists())) {
                            // The star is shown, which also lets the native ad timer proceed.
                            favouritebutton.setVisibility(View.VISIBLE);


                            // GENERAL VIEW
                            spacetobegonetwo.setVisibility(View.VISIBLE);

                            // House layout: location, bedroom, bathroom and area icons, plus the
                            // bathroom row.
                            houselocationicon.setVisibility(View.VISIBLE);
                            bedroomimageview.setVisibility(View.VISIBLE);
                            secondaddedlinearlayout.setVisibility(View.VISIBLE);
                            bathroomimageview.setVisibility(View.VISIBLE);
                            addedspacetwo.setVisibility(View.VISIBLE);
                            addedtextviewtwo.setVisibility(View.VISIBLE);

                            areaimageview.setVisibility(View.VISIBLE);
                            gearandarealayout.setVisibility(View.VISIBLE);



                            // For the admin, the stored house type lights its button, so the panel
                            // opens on the current choice.
                            if(snapshot.child("HD").exists()){
                                if(FirebaseAuth.getInstance().getCurrentUser().getUid().equals("Y2czfP3Zr1b6GBltyqx0GNHccVw1")){

                                    // Read before any panel button can be pressed, so the first
                                    // press removes the right index entry.
                                    housedetail = snapshot.child("HD").getValue().toString();
                                    housedetaillayout.setVisibility(View.VISIBLE);



                                    // A stored value exactly three characters long is treated as
                                    // no type. housedetail becomes "NULL" and the none button
                                    // lights.
                                    if(housedetail.length()== 3){
                                        housedetail="NULL";
                                        nullbutton.setBackgroundColor(Color.GREEN);
                                    }

                                    // The "SALE" checks light the matching sale button.
                                    if (housedetail.equals("APA SALE")) {
                                        apasalebutton.setBackgroundColor(Color.GREEN);
                                    }
                                    if (housedetail.equals("CON SALE")) {
                                        consalebutton.setBackgroundColor(Color.GREEN);
                                    }
                                    if (housedetail.equals("GRO SALE")) {
                                        grosalebutton.setBackgroundColor(Color.GREEN);

                                    }
                                    if (housedetail.equals("GPL SALE")) {
                                        gplsalebutton.setBackgroundColor(Color.GREEN);
                                    }
                                    if (housedetail.equals("OFF SALE")) {
                                        offsalebutton.setBackgroundColor(Color.GREEN);
                                    }
                                    if (housedetail.equals("BUI SALE")) {
                                        buisalebutton.setBackgroundColor(Color.GREEN);

                                    }
                                    if (housedetail.equals("GUE SALE")) {
                                        guesalebutton.setBackgroundColor(Color.GREEN);
                                    }
                                    if (housedetail.equals("WAR SALE")) {
                                        warsalebutton.setBackgroundColor(Color.GREEN);
                                    }
                                    if (housedetail.equals("LAN SALE")) {
                                        lansalebutton.setBackgroundColor(Color.GREEN);
                                    }

                                    // The "RENT" checks light the matching rent button.
                                    if (housedetail.equals("APA RENT")) {
                                        aparentbutton.setBackgroundColor(Color.GREEN);
                                    }
                                    if (housedetail.equals("CON RENT")) {
                                        conrentbutton.setBackgroundColor(Color.GREEN);
                                    }
                                    if (housedetail.equals("GRO RENT")) {
                                        grorentbutton.setBackgroundColor(Color.GREEN);
                                    }
                                    if (housedetail.equals("GPL RENT")) {
                                        gplrentbutton.setBackgroundColor(Color.GREEN);
                                    }
                                    if (housedetail.equals("OFF RENT")) {
                                        offrentbutton.setBackgroundColor(Color.GREEN);
                                    }
                                    if (housedetail.equals("BUI RENT")) {
                                        buirentbutton.setBackgroundColor(Color.GREEN);
                                    }
                                    if (housedetail.equals("GUE RENT")) {
                                        guerentbutton.setBackgroundColor(Color.GREEN);
                                    }
                                    if (housedetail.equals("WAR RENT")) {
                                        warrentbutton.setBackgroundColor(Color.GREEN);
                                    }
                                    if (housedetail.equals("LAN RENT")) {
                                        lanrentbutton.setBackgroundColor(Color.GREEN);
                                    }


                                }
                            }else{

                                // With no HD stored, the admin panel opens on "none".
                                if(FirebaseAuth.getInstance().getCurrentUser().getUid().equals("Y2czfP3Zr1b6GBltyqx0GNHccVw1")){

                                    housedetail = "NULL";

                                    housedetaillayout.setVisibility(View.VISIBLE);




                                    nullbutton.setBackgroundColor(Color.GREEN);
                                }


                            }



                            // P equal to "Y" sets the static paid flag that the message button
                            // reads.
                            if (snapshot.child("P").exists() && snapshot.child("P").getValue().toString().equals("Y")) {
                                wastherekifyaforad = "Y";
                            }

                            // PHONE NUMBER, KEYFORPROFILPICTURE and the other children read with
                            // toString() below must exist, because getValue() is null for a
                            // missing child.
                            thephonenumbertobecalled = snapshot.child("PHONE NUMBER").getValue().toString();
                            String theuiddoftheadvertiserhouse = snapshot.child("KEYFORPROFILPICTURE").getValue().toString();
                            // Set here, before onstartfunctions uses it to fetch the owner's
                            // profile.
                            theuiddoftheadvertiser = theuiddoftheadvertiserhouse;


                            // The owner's flag icon becomes a sold icon. Tapping it opens the
                            // delete dialog, because the flag listener compares the viewer's uid
                            // with the owner's.
                            if (theusersuid.equals(theuiddoftheadvertiserhouse)) {
                                callthesellerbutton.setText("Boost\nYour Ad");
                                messagethesellerbutton.setText("Delete\nYour Ad");
                                if(theaccountlangfromshared.equals("AMHARIC")){
                                    callthesellerbutton.setText("ማስታወቂያዎን\nለማሳደግ");
                                    messagethesellerbutton.setText("ማስታወቂያዎን\nለመሰረዝ");
                                }
                                flagthead.setImageResource(R.drawable.soldicon);
                                sharethead.setVisibility(View.VISIBLE);
                                flagthead.setVisibility(View.VISIBLE);
                                // The owner may take screenshots of their own ad.
                                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
                            } else {
                                // Everyone else gets the call and message labels, with share and
                                // flag shown.
                                callthesellerbutton.setText("Call\nadvertiser");
                                messagethesellerbutton.setText("Message\nadvertiser");
                                if(theaccountlangfromshared.equals("AMHARIC")){
                                    callthesellerbutton.setText("ለአስተዋዋቂዉ\nይደውሉ");
                                    messagethesellerbutton.setText("ለአስተዋዋቂዉ\nመልእክት ይላኩ");
                                }
                                sharethead.setVisibility(View.VISIBLE);
                                flagthead.setVisibility(View.VISIBLE);

                            }

                            // This local hides the field of the same name. The house path never
                            // calls showmap, so the map stays hidden for houses.
                            String thelocation = snapshot.child("LOCATION").getValue().toString();
                            // House values are "SALE" or "RENT".
                            String thesaleorrent = snapshot.child("SALEORRENT").getValue().toString();
                            // The "0" prefix lets an empty PRICE parse as 0. "1500" becomes
                            // "01500", which parses as 1500.0 and is formatted "1,500". Text that
                            // is not a number throws.
                            double thepricenumber = Double.parseDouble("0" + snapshot.child("PRICE").getValue().toString());
                            // "#,###" groups thousands and shows no decimals.
                            DecimalFormat formatter = new DecimalFormat("#,###");
                            String theprice = formatter.format(thepricenumber);
                            String thebedrooms = snapshot.child("BEDROOMS").getValue().toString();
                            String thebathrooms = snapshot.child("BATHROOMS").getValue().toString();
                            String thearea = snapshot.child("AREA").getValue().toString();
                            String thecaralldescription = snapshot.child("DESCRIPTION").getValue().toString();
                            // "Unavailable" stands in when MEMBER SINCE is missing.
                            String thememebersicetext = "Unavailable";
                            if (snapshot.child("MEMBER SINCE").exists()) {
                                thememebersicetext = snapshot.child("MEMBER SINCE").getValue().toString();
                            }
                            // The key is "LIVE ON NOT", the same one the delete dialog writes "NO"
                            // to.
                            String liveornot = snapshot.child("LIVE ON NOT").getValue().toString();
                            // The count shown is the one read, before this visit's increment.
                            String numberofviews = snapshot.child("VIEW").getValue().toString();

                            // ServerValue.increment adds one on the server, so simultaneous
                            // viewers do not overwrite each other's counts.
                            myReftwo.child(homefragment.selectedcitybythecustomerforview)
                                    .child(homefragment.selectedfirstcategoryforcustomersview)
                                    .child(homefragment.theglobalkeyforviewing).child("VIEW").setValue(ServerValue.increment(1));


                            // A missing POSTING TIME is recorded under ERROR with a push id naming
                            // the ad, and the date-based label is then skipped.
                            if (snapshot.child("POSTING TIME").exists()) {
                                thepostingtimefromfirebase = snapshot.child("POSTING TIME").getValue().toString();
                            } else {
                                thepostingtimefromfirebase = "";
                                myReftwo.child("ERROR").push().child("ERROR HAPPENED").setValue("NO POSTING TIME " + homefragment.selectedcitybythecustomerforview + " " + homefragment.selectedfirstcategoryforcustomersview + " " + homefragment.theglobalkeyforviewing);

                            }


                            // A HOUR value longer than 4 characters is an uptime stamp for
                            // timefunctionnew. A shorter one means the older date format, so
                            // timefunctionold uses the POSTING TIME read just above, which must
                            // therefore come first.
                            if (snapshot.child("HOUR").exists()) {
                                if (snapshot.child("HOUR").getValue().toString().length() > 4) {
                                    timestampofpost = snapshot.child("HOUR").getValue().toString();
                                    timefunctionnew();
                                } else {
                                    timefunctionold();
                                }
                            }


                            // Name and first picture are kept for messaging.
                            THENAME = snapshot.child("THE NAME").getValue() + " ";
                            FIRSTPICTURE = snapshot.child("FIRSTPICTURE").getValue().toString();


                            // In Amharic, only SALE and RENT set the price and the title; any
                            // other value leaves both as they were.
                            if (theaccountlangfromshared.equals("AMHARIC")) {


                                // The third row holds the location for houses.
                                thethirdcontenttextview.setText(thelocation);

                                membersincetextview.setText("\u12e8\u1270\u1218\u12d8\u1308\u1261\u1275: " + thememebersicetext);

                                // The count goes before the Amharic suffix.
                                numberofviewstextview.setText(numberofviews + " ጊዜ ታይቶአል");

                                if (thesaleorrent.equals("SALE")) {
                                    pricetextview.setText(theprice + " ብር -   የሚሸጥ");
                                    THETITLE = thebedrooms + " መኝታ ቤት / " + thebathrooms + " መታጠቢያ ቤት - የሚሸጥ - " + theprice + " ብር";
                                }
                                if (thesaleorrent.equals("RENT")) {
                                    pricetextview.setText(theprice + " ብር -   የሚከራይ");
                                    THETITLE = thebedrooms + " መኝታ ቤት / " + thebathrooms + " መታጠቢያ ቤት - የሚከራይ - " + theprice + " ብር";
                                }

                                // The first row holds bedrooms, the bathroom row holds bathrooms
                                // and the second row holds the area.
                                thefirstcontenttextview.setText(thebedrooms + " መኝታ ቤት");
                                addedtextviewtwo.setText(thebathrooms + "  መታጠቢያ ቤት");
                                thesecondcontenttextview.setText(thearea + " ካሬ ሜትር");
                                thefourthcontenttextview.setText(thecaralldescription);

                                // Loading is done for the Amharic layout.
                                addetailpageetprogressbar.setVisibility(View.GONE);
                            } else{
                                // For 3 bedrooms, 2 bathrooms, SALE and a price of 1,500 this
                                // gives "3 Bedrooms / 2 Bathrooms - FOR SALE - 1,500 Birr".
                                THETITLE = thebedrooms + " Bedrooms / " + thebathrooms + " Bathrooms" + " - FOR " + thesaleorrent + " - " + theprice + " Birr";


                                numberofviewstextview.setText("Seen " + numberofviews + " times");

                                thethirdcontenttextview.setText(thelocation);
                                // The price line, e.g. "1,500 Birr - FOR SALE", is also what the
                                // admin panels scan for sale or rent.
                                pricetextview.setText(theprice + " Birr - FOR " + thesaleorrent);

                                thefirstcontenttextview.setText(thebedrooms + " Bedrooms");
                                addedtextviewtwo.setText(thebathrooms + " Bathrooms");
                                thesecondcontenttextview.setText(thearea + " Sq m");
                                thefourthcontenttextview.setText(thecaralldescription);

                                membersincetextview.setText("Registered: " + thememebersicetext);

                                addetailpageetprogressbar.setVisibility(View.GONE);
                            }

                            // Shortens the title for the name line. The example title loses
                            // "rooms", then " - 1,500", then " Birr", leaving "3 Bed / 2 Bath -
                            // FOR SALE". After "For Sale" and the location are applied, it reads
                            // "3 Bed / 2 Bath - For Sale - <location>".
                            thesellersnametextview.setText(THETITLE.replace("rooms", "").replace(" ቤት", "").replace(" - " + theprice, "").replace(" Birr", "").replace(" ብር", "").replace("FOR SALE", "For Sale").replace("FOR RENT", "For Rent") + " - " + thelocation);


                            // Enabled now that the owner uid and phone number are set.
                            messagethesellerbutton.setEnabled(true);
                            callthesellerbutton.setEnabled(true);
                            favouritebutton.setEnabled(true);


                            // The call/message row is shown and raised.
                            callandmessagelayoyt.setVisibility(View.VISIBLE);
                            callandmessagelayoyt.bringToFront();
                            callthesellerbutton.setVisibility(View.VISIBLE);
                            callthesellerbutton.bringToFront();
                            messagethesellerbutton.setVisibility(View.VISIBLE);
                            messagethesellerbutton.bringToFront();


                            // Runs after the buttons are enabled, so for a dead ad the deleted
                            // screen hides them again and the flag keeps call and message blocked.
                            if (liveornot.equals("NO")) {
                                activatecallandmessagebutton = "NO";
                                adhasbeendeletedbyadmin();
                            }


                            // Pictures use eight slots named FIRSTPICTURE to EIGHTPICTURE, with
                            // the same growth rule as the sponsored path.
                            if(!FIRSTPICTURE.equals("EMPTY")){
                                ALLPICTURESARRAY = new String[] {FIRSTPICTURE};
                            }
                                    String SECONDPICTURE = snapshot.child("SECONDPICTURE").getValue().toString();
                                    if(!SECONDPICTURE.equals("EMPTY")){
                                        ALLPICTURESARRAY = new String[] {FIRSTPICTURE,SECONDPICTURE};
                                    }
                                    String THIRDPICTURE = snapshot.child("THIRDPICTURE").getValue().toString();
                                    if(!THIRDPICTURE.equals("EMPTY")){
                                        ALLPICTURESARRAY = new String[] {FIRSTPICTURE,SECONDPICTURE,THIRDPICTURE};
                                    }
                                    String FOURTHPICTURE = snapshot.child("FOURTHPICTURE").getValue().toString();
                                    if(!FOURTHPICTURE.equals("EMPTY")){
                                        ALLPICTURESARRAY = new String[] {FIRSTPICTURE,SECONDPICTURE,THIRDPICTURE,FOURTHPICTURE};
                                    }
                                    String FIFTHPICTURE = snapshot.child("FIFTHPICTURE").getValue().toString();
                                    if(!FIFTHPICTURE.equals("EMPTY")){
                                        ALLPICTURESARRAY = new String[] {FIRSTPICTURE,SECONDPICTURE,THIRDPICTURE,FOURTHPICTURE,FIFTHPICTURE};
                                    }
                                    String SIXTHPICTURE = snapshot.child("SIXTHPICTURE").getValue().toString();
                                    if(!SIXTHPICTURE.equals("EMPTY")){
                                        ALLPICTURESARRAY = new String[] {FIRSTPICTURE,SECONDPICTURE,THIRDPICTURE,FOURTHPICTURE,FIFTHPICTURE,SIXTHPICTURE};
                                    }
                                    String SEVENTHPICTURE = snapshot.child("SEVENTHPICTURE").getValue().toString();
                                    if(!SEVENTHPICTURE.equals("EMPTY")){
                                        ALLPICTURESARRAY = new String[] {FIRSTPICTURE,SECONDPICTURE,THIRDPICTURE,FOURTHPICTURE,FIFTHPICTURE,SIXTHPICTURE,SEVENTHPICTURE};
                                    }
                                    String EIGHTPICTURE = snapshot.child("EIGHTPICTURE").getValue().toString();
                                    if(!EIGHTPICTURE.equals("EMPTY")){
                                        ALLPICTURESARRAY = new String[] {FIRSTPICTURE,SECONDPICTURE,THIRDPICTURE,FOURTHPICTURE,FIFTHPICTURE,SIXTHPICTURE,SEVENTHPICTURE,EIGHTPICTURE};
                                    }

                            // A new adapter replaces any earlier one, and the pager returns to
                            // page 1.
                            ViewPagerAdapter viewpageradapter = new ViewPagerAdapter(getApplication(), ALLPICTURESARRAY, drawablethatchanges,onelabelstring);

                            thedetailpageimageview.setAdapter(viewpageradapter);

                            // ALL INFORMATION DISPLAYED

                            onstartfunctions();

                            // admin only: announce guest houses aloud
                            if (FirebaseAuth.getInstance().getCurrentUser().getUid().equals("Y2czfP3Zr1b6GBltyqx0GNHccVw1")) {

                                    // Admin only. The description, area and location are
                                    // lowercased and searched for several spellings of guest; a
                                    // match speaks "GUEST HOUSE".
                                    String theusersdecription = thecaralldescription + " " + thearea + " " + thelocation;
                                String thelowercasedescription = theusersdecription.toLowerCase();
                                Log.d("fkajfsjldsffds", " "+thelowercasedescription);

                                    if (thelowercasedescription.contains("guest") || thelowercasedescription.contains("ገስት") || thelowercasedescription.contains("ጌስት")
                                            || thelowercasedescription.contains("gust")  || thelowercasedescription.contains("gest") ) {
                                        // The engine is created with the Google TTS package.
                                        // Speech starts in onInit once the engine reports SUCCESS,
                                        // in US English at 0.8 speed.
                                        tts = new TextToSpeech(Maindetailpage.this, new TextToSpeech.OnInitListener() {
                                            @Override
                                            public void onInit(int status) {
                                                if (status == TextToSpeech.SUCCESS) {
                                                    tts.setLanguage(Locale.US);

                                                    int result = tts.setSpeechRate(0.8f);
                                                    if (result == TextToSpeech.LANG_MISSING_DATA
                                                            || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                                                        Log.d("fkajfsjlfds", "  This Language is not supported");
                                                    } else {
                                                        tts.speak("GUEST HOUSE", TextToSpeech.QUEUE_FLUSH, null);
                                                    }
                                                }
                                            }
                                        }, "com.google.android.tts");

                                    }
                            }

                        } else {
                            adhasbeendeletedbyadmin();
                        }


                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {

                    }
                });
            }

            // CAR
            if (homefragment.selectedfirstcategoryforcustomersview.equals("CAR")) {

                // Car path: a one-time read of the ad, shaped like the house path plus the admin
                // body-type panel and the map.
                myReftwo.child(homefragment.selectedcitybythecustomerforview).child(homefragment.selectedfirstcategoryforcustomersview).child(homefragment.theglobalkeyforviewing).addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {

                        if ((snapshot.exists())) {


                            // Only the admin sees the body-type panel.
                            if (FirebaseAuth.getInstance().getCurrentUser().getUid().equals("Y2czfP3Zr1b6GBltyqx0GNHccVw1")) {

                                carbodytypelayout.setVisibility(View.VISIBLE);


                                // admin: highlight the current body type
                                if (snapshot.child("VBT").exists()) {

                                    // The stored type, for example "suv r", is remembered so that
                                    // the next button press removes that index entry.
                                    carbodytypevalue = snapshot.child("VBT").getValue().toString();

                                    // The prefix picks the button, so "suv r" lights the SUV
                                    // button and "bajaj s" lights the bajaj one.
                                    if (snapshot.child("VBT").getValue().toString().startsWith("bajaj")) {
                                        thebajajbutton.setBackgroundColor(Color.GREEN);

                                    }
                                    if (snapshot.child("VBT").getValue().toString().startsWith("sedan")) {
                                        thesedanbutton.setBackgroundColor(Color.GREEN);

                                    }
                                    if (snapshot.child("VBT").getValue().toString().startsWith("suv")) {
                                        thesuvbutton.setBackgroundColor(Color.GREEN);

                                    }
                                    if (snapshot.child("VBT").getValue().toString().startsWith("minivan")) {
                                        theminivanbutton.setBackgroundColor(Color.GREEN);

                                    }
                                    if (snapshot.child("VBT").getValue().toString().startsWith("pickup")) {
                                        thepickupbutton.setBackgroundColor(Color.GREEN);

                                    }
                                    if (snapshot.child("VBT").getValue().toString().startsWith("truck")) {
                                        thetruckbutton.setBackgroundColor(Color.GREEN);

                                    }
                                    if (snapshot.child("VBT").getValue().toString().startsWith("bus")) {
                                        thebusbutton.setBackgroundColor(Color.GREEN);
                                    }

                                } else {
                                    // With no VBT stored, the panel opens on "none", and the next
                                    // choice removes from a list the ad is not in.
                                    carbodytypevalue = "NULL";
                                    thenullbutton.setBackgroundColor(Color.GREEN);
                                }


                            }
                            // The star is shown, which also lets the native ad timer proceed.
                            favouritebutton.setVisibility(View.VISIBLE);

                            // The neighbourhood S is used only for ADDIS ABABA ads. showmap then
                            // draws the map if the name is in SEFERNAMELIST.
                            if (snapshot.child("S").exists() && homefragment.selectedcitybythecustomerforview.equals("ADDIS ABABA")) {
                                thelocation = snapshot.child("S").getValue().toString();
                                showmap();
                            }

                            // GENERAL VIEW
                            spacetobegonetwo.setVisibility(View.VISIBLE);


                            // P equal to "Y" sets the static paid flag.
                            if (snapshot.child("P").exists() && snapshot.child("P").getValue().toString().equals("Y")) {
                                wastherekifyaforad = "Y";
                            }

                            thephonenumbertobecalled = snapshot.child("PHONE NUMBER").getValue().toString();
                            // Same "0"-prefixed parse and grouping as the house price.
                            double thepricenumber = Double.parseDouble("0" + snapshot.child("PRICE").getValue().toString());
                            DecimalFormat formatter = new DecimalFormat("#,###");
                            String theprice = formatter.format(thepricenumber);
                            // Car values are "For Sale" or "For Rent", unlike the house values
                            // SALE and RENT.
                            String thesaleorrent = snapshot.child("SALEORRENT").getValue().toString();
                            String theyear = snapshot.child("YEAR").getValue().toString();
                            String themake = snapshot.child("MAKE").getValue().toString();
                            String transmission = snapshot.child("TRANSMISSION").getValue().toString();
                            // KM AGE uses the same parse, so "85000" becomes 85,000.
                            double kmage = Double.parseDouble("0" + snapshot.child("KM AGE").getValue().toString());
                            DecimalFormat formatter2 = new DecimalFormat("#,###");
                            String thekmage = formatter2.format(kmage);
                            // FUEL is kept in the field so that the admin fuel toggle knows the
                            // current value.
                            FUEL = snapshot.child("FUEL").getValue().toString();
                            String Platesornot = snapshot.child("LICENSE PLATE").getValue().toString();
                            String thecaralldescription = snapshot.child("DESCRIPTION").getValue().toString();
                            // The owner uid is stored in the field before onstartfunctions needs
                            // it.
                            String theuiddoftheadvertisercar = snapshot.child("KEYFORPROFILPICTURE").getValue().toString();
                            theuiddoftheadvertiser = theuiddoftheadvertisercar;

                            String theuid = FirebaseAuth.getInstance().getCurrentUser().getUid();


                            // The owner gets the sold-icon flag and the delete and boost labels.
                            if (theuid.equals(theuiddoftheadvertisercar)) {
                                callthesellerbutton.setText("Boost\nYour Ad");
                                messagethesellerbutton.setText("Delete\nYour Ad");
                                if(theaccountlangfromshared.equals("AMHARIC")){
                                    callthesellerbutton.setText("ማስታወቂያዎን\nለማሳደግ");
                                    messagethesellerbutton.setText("ማስታወቂያዎን\nለመሰረዝ");
                                }
                                flagthead.setImageResource(R.drawable.soldicon);
                                sharethead.setVisibility(View.VISIBLE);
                                flagthead.setVisibility(View.VISIBLE);
                                // The owner may take screenshots.
                                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
                            } else {
                                callthesellerbutton.setText("Call\nadvertiser");
                                messagethesellerbutton.setText("Message\nadvertiser");
                                if(theaccountlangfromshared.equals("AMHARIC")){
                                    callthesellerbutton.setText("ለአስተዋዋቂዉ\nይደውሉ");
                                    messagethesellerbutton.setText("ለአስተዋዋቂዉ\nመልእክት ይላኩ");
                                }
                                sharethead.setVisibility(View.VISIBLE);
                                flagthead.setVisibility(View.VISIBLE);

                            }


                            String thememebersicetext = "Unavailable";
                            if (snapshot.child("MEMBER SINCE").exists()) {
                                thememebersicetext = snapshot.child("MEMBER SINCE").getValue().toString();
                            }

                            // LIVE ON NOT and VIEW are required children here as well.
                            String liveornot = snapshot.child("LIVE ON NOT").getValue().toString();
                            String numberofviews = snapshot.child("VIEW").getValue().toString();

                            // The view count is incremented on the server for every load of the
                            // page.
                            myReftwo.child(homefragment.selectedcitybythecustomerforview)
                                    .child(homefragment.selectedfirstcategoryforcustomersview)
                                    .child(homefragment.theglobalkeyforviewing).child("VIEW").setValue(ServerValue.increment(1));


                            // A missing POSTING TIME is logged under ERROR.
                            if (snapshot.child("POSTING TIME").exists()) {
                                thepostingtimefromfirebase = snapshot.child("POSTING TIME").getValue().toString();
                            } else {
                                thepostingtimefromfirebase = "";
                                myReftwo.child("ERROR").push().child("ERROR HAPPENED").setValue("NO POSTING TIME " + homefragment.selectedcitybythecustomerforview + " " + homefragment.selectedfirstcategoryforcustomersview + " " + homefragment.theglobalkeyforviewing);

                            }

                            // HOUR length picks between the uptime label and the date label.
                            if (snapshot.child("HOUR").exists()) {
                                if (snapshot.child("HOUR").getValue().toString().length() > 4) {
                                    timestampofpost = snapshot.child("HOUR").getValue().toString();
                                    timefunctionnew();
                                } else {
                                    timefunctionold();
                                }
                            }

                            // First picture and name are kept for messaging.
                            FIRSTPICTURE = snapshot.child("FIRSTPICTURE").getValue().toString();
                            THENAME = snapshot.child("THE NAME").getValue() + " ";


                            if (theaccountlangfromshared.equals("AMHARIC")) {
                                // Fuel names are mapped for display only; FUEL itself keeps the
                                // stored value.
                                addedtextview.setText(FUEL
                                        .replace("Gasoline", "ቤንዚን")
                                        .replace("Diesel", "ናፍጣ")
                                        .replace("Electric", "ኤሌትሪክ - ሀይብርድ"));
                                // The Amharic title and price use the car's mixed-case sale/rent
                                // values.
                                if (thesaleorrent.equals("For Sale")) {
                                    THETITLE = theyear + " " + themake + " - የሚሸጥ - " + theprice + " ብር";
                                    pricetextview.setText(theprice + " ብር -   የሚሸጥ");
                                }
                                if (thesaleorrent.equals("For Rent")) {
                                    THETITLE = theyear + " " + themake + " - የሚከራይ - " + theprice + " ብር";
                                    pricetextview.setText(theprice + " ብር -   የሚከራይ");
                                }

                                // The Amharic view-count line.
                                numberofviewstextview.setText(numberofviews + " ጊዜ ታይቶአል");
                                thefirstcontenttextview.setText(theyear + " " + themake);

                                // Only Automatic and Manual are translated; other values leave the
                                // row as the layout set it.
                                if (transmission.equals("Automatic")) {
                                    thesecondcontenttextview.setText("አውቶማቲክ");
                                }
                                if (transmission.equals("Manual")) {
                                    thesecondcontenttextview.setText("ማንዋል");
                                }

                                // Each of the two stored plate phrasings gets its own fixed text;
                                // other values leave the row unchanged.
                                if (Platesornot.equals("Has License plates")) {
                                    thethirdcontenttextview.setText("\u12e8\u1208\u1320\u1348");
                                }
                                if (Platesornot.equals("Doesn't have license plates")) {
                                    thethirdcontenttextview.setText("\u12eb\u1208\u1320\u1348 ");
                                }
                                membersincetextview.setText("\u12e8\u1270\u1218\u12d8\u1308\u1261\u1275: " + thememebersicetext);

                                // The fourth row is the free-text description.
                                thefourthcontenttextview.setText(thecaralldescription);

                                addetailpageetprogressbar.setVisibility(View.GONE);
                            } else {
                                // English fuel names, with Gasoline shown as Benzene.
                                addedtextview.setText(FUEL
                                        .replace("Gasoline", "Benzene")
                                        .replace("Electric", "Electric - Hybrid"));

                                // English title, e.g. "2015 <make> - For Sale - 1,500,000 Birr".
                                THETITLE = theyear + " " + themake + " - " + thesaleorrent + " - " + theprice + " Birr";

                                // This text, e.g. "1,500,000 Birr - For Sale", is what the
                                // body-type and fuel buttons scan for sale or rent.
                                pricetextview.setText(theprice + " Birr - " + thesaleorrent);

                                numberofviewstextview.setText("Seen " + numberofviews + " times");

                                thefirstcontenttextview.setText(theyear + " " + themake);
                                // In English, transmission and plates are shown as stored.
                                thesecondcontenttextview.setText(transmission);
                                thethirdcontenttextview.setText(Platesornot);
                                thefourthcontenttextview.setText(thecaralldescription);

                                membersincetextview.setText("Registered: " + thememebersicetext);

                                addetailpageetprogressbar.setVisibility(View.GONE);
                            }


                            // Strips " - 1,500,000" and then " Birr", leaving "2015 <make> - For
                            // Sale".
                            thesellersnametextview.setText(THETITLE.replace(" - " + theprice, "").replace(" Birr", "").replace(" ብር", ""));


                            // Enabled now that the owner uid and phone number are set.
                            messagethesellerbutton.setEnabled(true);
                            callthesellerbutton.setEnabled(true);
                            favouritebutton.setEnabled(true);


                            callandmessagelayoyt.setVisibility(View.VISIBLE);
                            callandmessagelayoyt.bringToFront();
                            callthesellerbutton.setVisibility(View.VISIBLE);
                            callthesellerbutton.bringToFront();
                            messagethesellerbutton.setVisibility(View.VISIBLE);
                            messagethesellerbutton.bringToFront();


                            // For a dead ad, the deleted screen hides the freshly shown buttons.
                            if (liveornot.equals("NO")) {
                                activatecallandmessagebutton = "NO";
                                adhasbeendeletedbyadmin();
                            }

                            // Eight picture slots, with the same growth rule as the other paths.
                            if(!FIRSTPICTURE.equals("EMPTY")){
                                ALLPICTURESARRAY = new String[] {FIRSTPICTURE};
                            }
                            String SECONDPICTURE = snapshot.child("SECONDPICTURE").getValue().toString();
                            if(!SECONDPICTURE.equals("EMPTY")){
                                ALLPICTURESARRAY = new String[] {FIRSTPICTURE,SECONDPICTURE};
                            }
                            String THIRDPICTURE = snapshot.child("THIRDPICTURE").getValue().toString();
                            if(!THIRDPICTURE.equals("EMPTY")){
                                ALLPICTURESARRAY = new String[] {FIRSTPICTURE,SECONDPICTURE,THIRDPICTURE};
                            }
                            String FOURTHPICTURE = snapshot.child("FOURTHPICTURE").getValue().toString();
                            if(!FOURTHPICTURE.equals("EMPTY")){
                                ALLPICTURESARRAY = new String[] {FIRSTPICTURE,SECONDPICTURE,THIRDPICTURE,FOURTHPICTURE};
                            }
                            String FIFTHPICTURE = snapshot.child("FIFTHPICTURE").getValue().toString();
                            if(!FIFTHPICTURE.equals("EMPTY")){
                                ALLPICTURESARRAY = new String[] {FIRSTPICTURE,SECONDPICTURE,THIRDPICTURE,FOURTHPICTURE,FIFTHPICTURE};
                            }
                            String SIXTHPICTURE = snapshot.child("SIXTHPICTURE").getValue().toString();
                            if(!SIXTHPICTURE.equals("EMPTY")){
                                ALLPICTURESARRAY = new String[] {FIRSTPICTURE,SECONDPICTURE,THIRDPICTURE,FOURTHPICTURE,FIFTHPICTURE,SIXTHPICTURE};
                            }
                            String SEVENTHPICTURE = snapshot.child("SEVENTHPICTURE").getValue().toString();
                            if(!SEVENTHPICTURE.equals("EMPTY")){
                                ALLPICTURESARRAY = new String[] {FIRSTPICTURE,SECONDPICTURE,THIRDPICTURE,FOURTHPICTURE,FIFTHPICTURE,SIXTHPICTURE,SEVENTHPICTURE};
                            }
                            String EIGHTPICTURE = snapshot.child("EIGHTPICTURE").getValue().toString();
                            if(!EIGHTPICTURE.equals("EMPTY")){
                                ALLPICTURESARRAY = new String[] {FIRSTPICTURE,SECONDPICTURE,THIRDPICTURE,FOURTHPICTURE,FIFTHPICTURE,SIXTHPICTURE,SEVENTHPICTURE,EIGHTPICTURE};
                            }

                            // GENERAL VIEW
                            gearimageview.setVisibility(View.VISIBLE);
                            pumpimageview.setVisibility(View.VISIBLE);
                            plateimageview.setVisibility(View.VISIBLE);
                            addedtextview.setVisibility(View.VISIBLE);
                            addedlinearlayout.setVisibility(View.VISIBLE);
                            addedspace.setVisibility(View.VISIBLE);
                            gearandarealayout.setVisibility(View.VISIBLE);


                            // The adapter is built after the picture array is complete.
                            ViewPagerAdapter viewpageradapter = new ViewPagerAdapter(getApplication(), ALLPICTURESARRAY, drawablethatchanges,onelabelstring);

                            thedetailpageimageview.setAdapter(viewpageradapter);

                            // ALL INFORMATION DISPLAYED

                            onstartfunctions();


                            // admin only: announce electric and hybrid cars aloud
                            if (FirebaseAuth.getInstance().getCurrentUser().getUid().equals("Y2czfP3Zr1b6GBltyqx0GNHccVw1")) {




                                // Admin only. Electric fuel speaks "EV"; otherwise, a description
                                // mentioning hybrid in English or in either Amharic spelling
                                // speaks "HYBRID".
                                if(FUEL.equals("Electric")){
                                    tts = new TextToSpeech(Maindetailpage.this, new TextToSpeech.OnInitListener() {
                                        @Override
                                        public void onInit(int status) {
                                            if (status == TextToSpeech.SUCCESS) {
                                                tts.setLanguage(Locale.US);

                                                int result = tts.setSpeechRate(0.8f);
                                                if (result == TextToSpeech.LANG_MISSING_DATA
                                                        || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                                                    Log.d("fkajfsjlfds", "  This Language is not supported");
                                                } else {
                                                    tts.speak("EV", TextToSpeech.QUEUE_FLUSH, null);
                                                }
                                            }
                                        }
                                    }, "com.google.android.tts");
                                }else if(thecaralldescription.toLowerCase().contains("hybrid") || thecaralldescription.toLowerCase().contains("ሀይብሪድ")
                                        || thecaralldescription.toLowerCase().contains("ሀይብርድ")){
                                    tts = new TextToSpeech(Maindetailpage.this, new TextToSpeech.OnInitListener() {
                                        @Override
                                        public void onInit(int status) {
                                            if (status == TextToSpeech.SUCCESS) {
                                                tts.setLanguage(Locale.US);

                                                int result = tts.setSpeechRate(0.8f);
                                                if (result == TextToSpeech.LANG_MISSING_DATA
                                                        || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                                                    Log.d("fkajfsjlfds", "  This Language is not supported");
                                                } else {
                                                    tts.speak("HYBRID", TextToSpeech.QUEUE_FLUSH, null);
                                                }
                                            }
                                        }
                                    }, "com.google.android.tts");
                                }



                            }
                        } else {
                            adhasbeendeletedbyadmin();
                        }


                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {

                    }
                });
            }
            // BUSINESS
            if (homefragment.selectedfirstcategoryforcustomersview.equals("BUSINESS")) {

                // Business path. There is no price; the title doubles as the headline, and the
                // fourth row shows the title and the description.
                myReftwo.child(homefragment.selectedcitybythecustomerforview).child(homefragment.selectedfirstcategoryforcustomersview).child(homefragment.theglobalkeyforviewing).addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        if ((snapshot.exists())) {

                            // Business ads show the star and the location pin.
                            favouritebutton.setVisibility(View.VISIBLE);
                            locationimageview.setVisibility(View.VISIBLE);

                            // GENERAL VIEW
                            spacetobegone.setVisibility(View.GONE);


                            // P equal to "Y" sets the static paid flag.
                            if (snapshot.child("P").exists() && snapshot.child("P").getValue().toString().equals("Y")) {
                                wastherekifyaforad = "Y";
                            }

                            thephonenumbertobecalled = snapshot.child("PHONE NUMBER").getValue().toString();
                            String thetitleofthebusiness = snapshot.child("TITLE").getValue().toString();
                            // Local location text; business ads show no map.
                            String thelocation = snapshot.child("LOCATION").getValue().toString();
                            String description = snapshot.child("DESCRIPTION").getValue().toString();

                            String theuiddoftheadvertisercar = snapshot.child("KEYFORPROFILPICTURE").getValue().toString();
                            // The owner uid is stored before onstartfunctions.
                            theuiddoftheadvertiser = theuiddoftheadvertisercar;


                            String theuid = FirebaseAuth.getInstance().getCurrentUser().getUid();
                            // Owner and non-owner labels work as on the other paths.
                            if (theuid.equals(theuiddoftheadvertisercar)) {
                                callthesellerbutton.setText("Boost\nYour Ad");
                                messagethesellerbutton.setText("Delete\nYour Ad");
                                if(theaccountlangfromshared.equals("AMHARIC")){
                                    callthesellerbutton.setText("ማስታወቂያዎን\nለማሳደግ");
                                    messagethesellerbutton.setText("ማስታወቂያዎን\nለመሰረዝ");
                                }
                                flagthead.setImageResource(R.drawable.soldicon);
                                sharethead.setVisibility(View.VISIBLE);
                                flagthead.setVisibility(View.VISIBLE);
                                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
                            } else {
                                callthesellerbutton.setText("Call\nadvertiser");
                                messagethesellerbutton.setText("Message\nadvertiser");
                                if(theaccountlangfromshared.equals("AMHARIC")){
                                    callthesellerbutton.setText("ለአስተዋዋቂዉ\nይደውሉ");
                                    messagethesellerbutton.setText("ለአስተዋዋቂዉ\nመልእክት ይላኩ");
                                }
                                sharethead.setVisibility(View.VISIBLE);
                                flagthead.setVisibility(View.VISIBLE);

                            }

                            String thememebersicetext = "Unavailable";
                            if (snapshot.child("MEMBER SINCE").exists()) {
                                thememebersicetext = snapshot.child("MEMBER SINCE").getValue().toString();
                            }


                            // Name kept for messaging, with a trailing space.
                            THENAME = snapshot.child("THE NAME").getValue() + " ";


                            THETITLE = thetitleofthebusiness;
                            FIRSTPICTURE = snapshot.child("FIRSTPICTURE").getValue().toString();

                            // The count shown is the one read before the increment below.
                            String numberofviews = snapshot.child("VIEW").getValue().toString();

                            myReftwo.child(homefragment.selectedcitybythecustomerforview)
                                    .child(homefragment.selectedfirstcategoryforcustomersview)
                                    .child(homefragment.theglobalkeyforviewing).child("VIEW").setValue(ServerValue.increment(1));


                            // A missing POSTING TIME is logged under ERROR.
                            if (snapshot.child("POSTING TIME").exists()) {
                                thepostingtimefromfirebase = snapshot.child("POSTING TIME").getValue().toString();
                            } else {
                                thepostingtimefromfirebase = "";
                                myReftwo.child("ERROR").push().child("ERROR HAPPENED").setValue("NO POSTING TIME " + homefragment.selectedcitybythecustomerforview + " " + homefragment.selectedfirstcategoryforcustomersview + " " + homefragment.theglobalkeyforviewing);

                            }


                            // The name line shows the business title.
                            thesellersnametextview.setText(THETITLE);

                            if (theaccountlangfromshared.equals("AMHARIC")) {
                                membersincetextview.setText("\u12e8\u1270\u1218\u12d8\u1308\u1261\u1275: " + thememebersicetext);
                                numberofviewstextview.setText(numberofviews + " ጊዜ ታይቶአል");
                                // The price line holds the title, and the first row holds the
                                // location.
                                pricetextview.setText(thetitleofthebusiness);
                                thefirstcontenttextview.setText(thelocation);
                                thesecondcontenttextview.setVisibility(View.GONE);
                                thethirdcontenttextview.setVisibility(View.GONE);
                                // The fourth row joins the title and the description on two lines.
                                thefourthcontenttextview.setText(thetitleofthebusiness + "\n" + description);
                                addetailpageetprogressbar.setVisibility(View.GONE);
                            } else {
                                pricetextview.setText(thetitleofthebusiness);
                                thefirstcontenttextview.setText(thelocation);
                                thesecondcontenttextview.setVisibility(View.GONE);
                                thethirdcontenttextview.setVisibility(View.GONE);
                                thefourthcontenttextview.setText(thetitleofthebusiness + "\n" + description);


                                membersincetextview.setText("Registered: " + thememebersicetext);
                                numberofviewstextview.setText("Seen " + numberofviews + " times");
                                addetailpageetprogressbar.setVisibility(View.GONE);
                            }


                            // Enabled now that the owner uid and phone number are set.
                            messagethesellerbutton.setEnabled(true);
                            callthesellerbutton.setEnabled(true);
                            favouritebutton.setEnabled(true);


                            callandmessagelayoyt.setVisibility(View.VISIBLE);
                            callandmessagelayoyt.bringToFront();
                            callthesellerbutton.setVisibility(View.VISIBLE);
                            callthesellerbutton.bringToFront();
                            messagethesellerbutton.setVisibility(View.VISIBLE);
                            messagethesellerbutton.bringToFront();


                            // LIVE ON NOT is read after the buttons are enabled, as on the other
                            // paths, so a dead ad's screen hides them again.
                            String liveornot = snapshot.child("LIVE ON NOT").getValue().toString();
                            if (liveornot.equals("NO")) {
                                activatecallandmessagebutton = "NO";
                                adhasbeendeletedbyadmin();
                            }


                            // Here the age label is set after the text rather than before it.
                            if (snapshot.child("HOUR").exists()) {

                                if (snapshot.child("HOUR").getValue().toString().length() > 4) {
                                    timestampofpost = snapshot.child("HOUR").getValue().toString();
                                    timefunctionnew();
                                } else {
                                    timefunctionold();
                                }
                            }
                            // Eight picture slots, with the same growth rule.
                            if(!FIRSTPICTURE.equals("EMPTY")){
                                ALLPICTURESARRAY = new String[] {FIRSTPICTURE};
                            }
                            String SECONDPICTURE = snapshot.child("SECONDPICTURE").getValue().toString();
                            if(!SECONDPICTURE.equals("EMPTY")){
                                ALLPICTURESARRAY = new String[] {FIRSTPICTURE,SECONDPICTURE};
                            }
                            String THIRDPICTURE = snapshot.child("THIRDPICTURE").getValue().toString();
                            if(!THIRDPICTURE.equals("EMPTY")){
                                ALLPICTURESARRAY = new String[] {FIRSTPICTURE,SECONDPICTURE,THIRDPICTURE};
                            }
                            String FOURTHPICTURE = snapshot.child("FOURTHPICTURE").getValue().toString();
                            if(!FOURTHPICTURE.equals("EMPTY")){
                                ALLPICTURESARRAY = new String[] {FIRSTPICTURE,SECONDPICTURE,THIRDPICTURE,FOURTHPICTURE};
                            }
                            String FIFTHPICTURE = snapshot.child("FIFTHPICTURE").getValue().toString();
                            if(!FIFTHPICTURE.equals("EMPTY")){
                                ALLPICTURESARRAY = new String[] {FIRSTPICTURE,SECONDPICTURE,THIRDPICTURE,FOURTHPICTURE,FIFTHPICTURE};
                            }
                            String SIXTHPICTURE = snapshot.child("SIXTHPICTURE").getValue().toString();
                            if(!SIXTHPICTURE.equals("EMPTY")){
                                ALLPICTURESARRAY = new String[] {FIRSTPICTURE,SECONDPICTURE,THIRDPICTURE,FOURTHPICTURE,FIFTHPICTURE,SIXTHPICTURE};
                            }
                            String SEVENTHPICTURE = snapshot.child("SEVENTHPICTURE").getValue().toString();
                            if(!SEVENTHPICTURE.equals("EMPTY")){
                                ALLPICTURESARRAY = new String[] {FIRSTPICTURE,SECONDPICTURE,THIRDPICTURE,FOURTHPICTURE,FIFTHPICTURE,SIXTHPICTURE,SEVENTHPICTURE};
                            }
                            String EIGHTPICTURE = snapshot.child("EIGHTPICTURE").getValue().toString();
                            if(!EIGHTPICTURE.equals("EMPTY")){
                                ALLPICTURESARRAY = new String[] {FIRSTPICTURE,SECONDPICTURE,THIRDPICTURE,FOURTHPICTURE,FIFTHPICTURE,SIXTHPICTURE,SEVENTHPICTURE,EIGHTPICTURE};
                            }


                            // A new adapter for this ad's pictures.
                            ViewPagerAdapter viewpageradapter = new ViewPagerAdapter(getApplication(), ALLPICTURESARRAY, drawablethatchanges,onelabelstring);

                            thedetailpageimageview.setAdapter(viewpageradapter);

                            // ALL INFORMATION DISPLAYED

                            onstartfunctions();
                        }else{
                            adhasbeendeletedbyadmin();
                        }

                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {

                    }
                });
            }
            // OTHER PRODUCT
            if (homefragment.selectedfirstcategoryforcustomersview.equals("OTHER PRODUCT")) {

                // Other product path. It shows the title and the price, with the map when S names
                // a known neighbourhood.
                myReftwo.child(homefragment.selectedcitybythecustomerforview).child(homefragment.selectedfirstcategoryforcustomersview).child(homefragment.theglobalkeyforviewing).addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {


                        if ((snapshot.exists())) {
                            favouritebutton.setVisibility(View.VISIBLE);

                            // The map is used only for ADDIS ABABA ads whose S is in
                            // SEFERNAMELIST.
                            if (snapshot.child("S").exists() && homefragment.selectedcitybythecustomerforview.equals("ADDIS ABABA")) {
                                thelocation = snapshot.child("S").getValue().toString();
                                showmap();
                            }

                            // GENERAL VIEW
                            thesecondcontenttextview.setVisibility(View.GONE);
                            spacetobegone.setVisibility(View.GONE);
                            // P equal to "Y" sets the static paid flag.
                            if (snapshot.child("P").exists() && snapshot.child("P").getValue().toString().equals("Y")) {
                                wastherekifyaforad = "Y";
                            }

                            thephonenumbertobecalled = snapshot.child("PHONE NUMBER").getValue().toString();
                            // Same "0"-prefixed parse and grouping as the other prices.
                            double thepricenumber = Double.parseDouble("0" + snapshot.child("PRICE").getValue().toString());
                            DecimalFormat formatter = new DecimalFormat("#,###");
                            String theprice = formatter.format(thepricenumber);
                            String thetitleofthecar = snapshot.child("TITLE").getValue().toString();
                            String description = snapshot.child("DESCRIPTION").getValue().toString();
                            String theuiddoftheadvertiseroo = snapshot.child("KEYFORPROFILPICTURE").getValue().toString();
                            // The owner uid is stored before onstartfunctions.
                            theuiddoftheadvertiser = theuiddoftheadvertiseroo;

                            String theuid = FirebaseAuth.getInstance().getCurrentUser().getUid();
                            // Owner and non-owner labels work as on the other paths.
                            if (theuid.equals(theuiddoftheadvertiseroo)) {
                                callthesellerbutton.setText("Boost\nYour Ad");
                                messagethesellerbutton.setText("Delete\nYour Ad");
                                if(theaccountlangfromshared.equals("AMHARIC")){
                                    callthesellerbutton.setText("ማስታወቂያዎን\nለማሳደግ");
                                    messagethesellerbutton.setText("ማስታወቂያዎን\nለመሰረዝ");
                                }
                                flagthead.setImageResource(R.drawable.soldicon);
                                sharethead.setVisibility(View.VISIBLE);
                                flagthead.setVisibility(View.VISIBLE);
                                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
                            } else {
                                callthesellerbutton.setText("Call\nadvertiser");
                                messagethesellerbutton.setText("Message\nadvertiser");
                                if(theaccountlangfromshared.equals("AMHARIC")){
                                    callthesellerbutton.setText("ለአስተዋዋቂዉ\nይደውሉ");
                                    messagethesellerbutton.setText("ለአስተዋዋቂዉ\nመልእክት ይላኩ");
                                }
                                sharethead.setVisibility(View.VISIBLE);
                                flagthead.setVisibility(View.VISIBLE);

                            }


                            String thememebersicetext = "Unavailable";
                            if (snapshot.child("MEMBER SINCE").exists()) {
                                thememebersicetext = snapshot.child("MEMBER SINCE").getValue().toString();
                            }


                            // LIVE ON NOT and VIEW must exist.
                            String liveornot = snapshot.child("LIVE ON NOT").getValue().toString();
                            String numberofviews = snapshot.child("VIEW").getValue().toString();


                            // The view count is incremented on the server.
                            myReftwo.child(homefragment.selectedcitybythecustomerforview)
                                    .child(homefragment.selectedfirstcategoryforcustomersview)
                                    .child(homefragment.theglobalkeyforviewing).child("VIEW").setValue(ServerValue.increment(1));


                            // A missing POSTING TIME is logged under ERROR.
                            if (snapshot.child("POSTING TIME").exists()) {
                                thepostingtimefromfirebase = snapshot.child("POSTING TIME").getValue().toString();
                            } else {
                                thepostingtimefromfirebase = "";
                                myReftwo.child("ERROR").push().child("ERROR HAPPENED").setValue("NO POSTING TIME " + homefragment.selectedcitybythecustomerforview + " " + homefragment.selectedfirstcategoryforcustomersview + " " + homefragment.theglobalkeyforviewing);

                            }


                            // HOUR length picks between the uptime label and the date label.
                            if (snapshot.child("HOUR").exists()) {
                                if (snapshot.child("HOUR").getValue().toString().length() > 4) {
                                    timestampofpost = snapshot.child("HOUR").getValue().toString();
                                    timefunctionnew();
                                } else {
                                    timefunctionold();
                                }
                            }


                            THENAME = snapshot.child("THE NAME").getValue() + " ";
                            FIRSTPICTURE = snapshot.child("FIRSTPICTURE").getValue().toString();

                            if (theaccountlangfromshared.equals("AMHARIC")) {
                                // For "Desk" at 500, the Amharic title ends in the Amharic
                                // currency word.
                                THETITLE = thetitleofthecar + " - " + theprice + " ብር";

                                membersincetextview.setText("\u12e8\u1270\u1218\u12d8\u1308\u1261\u1275: " + thememebersicetext);


                                numberofviewstextview.setText(numberofviews + " ጊዜ ታይቶአል");

                                // The price line shows only the price, with no sale or rent side.
                                pricetextview.setText(theprice + " ብር");

                                thefirstcontenttextview.setText(thetitleofthecar);
                                thesecondcontenttextview.setVisibility(View.GONE);
                                thethirdcontenttextview.setVisibility(View.GONE);
                                thefourthcontenttextview.setText(description);
                                addetailpageetprogressbar.setVisibility(View.GONE);
                            } else {
                                // For "Desk" at 500: "Desk - 500 Birr".
                                THETITLE = thetitleofthecar + " - " + theprice + " Birr";


                                membersincetextview.setText("Registered: " + thememebersicetext);


                                numberofviewstextview.setText("Seen " + numberofviews + " times");

                                pricetextview.setText(theprice + " Birr");
                                thefirstcontenttextview.setText(thetitleofthecar);
                                thesecondcontenttextview.setVisibility(View.GONE);
                                thethirdcontenttextview.setVisibility(View.GONE);
                                thefourthcontenttextview.setText(description);
                                addetailpageetprogressbar.setVisibility(View.GONE);
                            }

                            // Removes the price suffix in either language, leaving the bare title
                            // on the name line.
                            thesellersnametextview.setText(THETITLE.replace(" - " + theprice + " Birr", "").replace(" - " + theprice + " ብር", ""));


                            // Enabled now that the owner uid and phone number are set.
                            messagethesellerbutton.setEnabled(true);
                            callthesellerbutton.setEnabled(true);
                            favouritebutton.setEnabled(true);


                            callandmessagelayoyt.setVisibility(View.VISIBLE);
                            callandmessagelayoyt.bringToFront();
                            callthesellerbutton.setVisibility(View.VISIBLE);
                            callthesellerbutton.bringToFront();
                            messagethesellerbutton.setVisibility(View.VISIBLE);
                            messagethesellerbutton.bringToFront();


                            // For a dead ad, the deleted screen hides the freshly shown buttons.
                            if (liveornot.equals("NO")) {
                                activatecallandmessagebutton = "NO";
                                adhasbeendeletedbyadmin();
                            }

                            // Eight picture slots, with the same growth rule.
                            if(!FIRSTPICTURE.equals("EMPTY")){
                                ALLPICTURESARRAY = new String[] {FIRSTPICTURE};
                            }
                            String SECONDPICTURE = snapshot.child("SECONDPICTURE").getValue().toString();
                            if(!SECONDPICTURE.equals("EMPTY")){
                                ALLPICTURESARRAY = new String[] {FIRSTPICTURE,SECONDPICTURE};
                            }
                            String THIRDPICTURE = snapshot.child("THIRDPICTURE").getValue().toString();
                            if(!THIRDPICTURE.equals("EMPTY")){
                                ALLPICTURESARRAY = new String[] {FIRSTPICTURE,SECONDPICTURE,THIRDPICTURE};
                            }
                            String FOURTHPICTURE = snapshot.child("FOURTHPICTURE").getValue().toString();
                            if(!FOURTHPICTURE.equals("EMPTY")){
                                ALLPICTURESARRAY = new String[] {FIRSTPICTURE,SECONDPICTURE,THIRDPICTURE,FOURTHPICTURE};
                            }
                            String FIFTHPICTURE = snapshot.child("FIFTHPICTURE").getValue().toString();
                            if(!FIFTHPICTURE.equals("EMPTY")){
                                ALLPICTURESARRAY = new String[] {FIRSTPICTURE,SECONDPICTURE,THIRDPICTURE,FOURTHPICTURE,FIFTHPICTURE};
                            }
                            String SIXTHPICTURE = snapshot.child("SIXTHPICTURE").getValue().toString();
                            if(!SIXTHPICTURE.equals("EMPTY")){
                                ALLPICTURESARRAY = new String[] {FIRSTPICTURE,SECONDPICTURE,THIRDPICTURE,FOURTHPICTURE,FIFTHPICTURE,SIXTHPICTURE};
                            }
                            String SEVENTHPICTURE = snapshot.child("SEVENTHPICTURE").getValue().toString();
                            if(!SEVENTHPICTURE.equals("EMPTY")){
                                ALLPICTURESARRAY = new String[] {FIRSTPICTURE,SECONDPICTURE,THIRDPICTURE,FOURTHPICTURE,FIFTHPICTURE,SIXTHPICTURE,SEVENTHPICTURE};
                            }
                            String EIGHTPICTURE = snapshot.child("EIGHTPICTURE").getValue().toString();
                            if(!EIGHTPICTURE.equals("EMPTY")){
                                ALLPICTURESARRAY = new String[] {FIRSTPICTURE,SECONDPICTURE,THIRDPICTURE,FOURTHPICTURE,FIFTHPICTURE,SIXTHPICTURE,SEVENTHPICTURE,EIGHTPICTURE};
                            }
                            // Logs how many pages the pager will have.
                            Log.d("fdsfgss"," "+ALLPICTURESARRAY.length);


                            ViewPagerAdapter viewpageradapter = new ViewPagerAdapter(getApplication(), ALLPICTURESARRAY, drawablethatchanges,onelabelstring);

                            thedetailpageimageview.setAdapter(viewpageradapter);

                            // ALL INFORMATION DISPLAYED
                            onstartfunctions();
                        }else{
                            adhasbeendeletedbyadmin();
                        }
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {

                    }
                });
            }
            // FREE STUFF
            if (homefragment.selectedfirstcategoryforcustomersview.equals("FREE STUFF")) {


                // Free stuff path. There is no price and no P flag, and the first row says free in
                // the chosen language.
                myReftwo.child(homefragment.selectedcitybythecustomerforview).child(homefragment.selectedfirstcategoryforcustomersview).child(homefragment.theglobalkeyforviewing).addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        if ((snapshot.exists())) {

                            favouritebutton.setVisibility(View.VISIBLE);
                            // GENERAL VIEW
                            spacetobegone.setVisibility(View.GONE);

                            // The free icon marks the ad.
                            freeimageview.setVisibility(View.VISIBLE);


                            thephonenumbertobecalled = snapshot.child("PHONE NUMBER").getValue().toString();
                            String thetitleofthecar = snapshot.child("TITLE").getValue().toString();
                            String description = snapshot.child("DESCRIPTION").getValue().toString();

                            String theuiddoftheadvertiserf = snapshot.child("KEYFORPROFILPICTURE").getValue().toString();
                            // The owner uid is stored before onstartfunctions.
                            theuiddoftheadvertiser = theuiddoftheadvertiserf;



                            String theuid = FirebaseAuth.getInstance().getCurrentUser().getUid();
                            // Owner and non-owner labels work as on the other paths.
                            if (theuid.equals(theuiddoftheadvertiserf)) {
                                callthesellerbutton.setText("Boost\nYour Ad");
                                messagethesellerbutton.setText("Delete\nYour Ad");
                                if(theaccountlangfromshared.equals("AMHARIC")){
                                    callthesellerbutton.setText("ማስታወቂያዎን\nለማሳደግ");
                                    messagethesellerbutton.setText("ማስታወቂያዎን\nለመሰረዝ");
                                }
                                flagthead.setImageResource(R.drawable.soldicon);
                                sharethead.setVisibility(View.VISIBLE);
                                flagthead.setVisibility(View.VISIBLE);
                                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
                            } else {
                                callthesellerbutton.setText("Call\nadvertiser");
                                messagethesellerbutton.setText("Message\nadvertiser");
                                if(theaccountlangfromshared.equals("AMHARIC")){
                                    callthesellerbutton.setText("ለአስተዋዋቂዉ\nይደውሉ");
                                    messagethesellerbutton.setText("ለአስተዋዋቂዉ\nመልእክት ይላኩ");
                                }
                                sharethead.setVisibility(View.VISIBLE);
                                flagthead.setVisibility(View.VISIBLE);

                            }


                            String thememebersicetext = "Unavailable";
                            if (snapshot.child("MEMBER SINCE").exists()) {
                                thememebersicetext = snapshot.child("MEMBER SINCE").getValue().toString();
                            }

                            String liveornot = snapshot.child("LIVE ON NOT").getValue().toString();
                            String numberofviews = snapshot.child("VIEW").getValue().toString();


                            // The view count is incremented on the server.
                            myReftwo.child(homefragment.selectedcitybythecustomerforview)
                                    .child(homefragment.selectedfirstcategoryforcustomersview)
                                    .child(homefragment.theglobalkeyforviewing).child("VIEW").setValue(ServerValue.increment(1));


                            if (snapshot.child("POSTING TIME").exists()) {
                                thepostingtimefromfirebase = snapshot.child("POSTING TIME").getValue().toString();
                            } else {
                                thepostingtimefromfirebase = "";
                                myReftwo.child("ERROR").push().child("ERROR HAPPENED").setValue("NO POSTING TIME " + homefragment.selectedcitybythecustomerforview + " " + homefragment.selectedfirstcategoryforcustomersview + " " + homefragment.theglobalkeyforviewing);

                            }

                            // HOUR length picks between the uptime label and the date label.
                            if (snapshot.child("HOUR").exists()) {
                                if (snapshot.child("HOUR").getValue().toString().length() > 4) {
                                    timestampofpost = snapshot.child("HOUR").getValue().toString();
                                    timefunctionnew();
                                } else {
                                    timefunctionold();
                                }
                            }

                            THENAME = snapshot.child("THE NAME").getValue() + " ";
                            FIRSTPICTURE = snapshot.child("FIRSTPICTURE").getValue().toString();

                            // Title for sharing and messaging, e.g. "Chair -  Free" with two
                            // spaces.
                            THETITLE = thetitleofthecar + " -  Free";

                            thesellersnametextview.setText(THETITLE);

                            if (theaccountlangfromshared.equals("AMHARIC")) {
                                membersincetextview.setText("\u12e8\u1270\u1218\u12d8\u1308\u1261\u1275: " + thememebersicetext);


                                numberofviewstextview.setText(numberofviews + " ጊዜ ታይቶአል");

                                // The price line carries the title, since there is no price.
                                pricetextview.setText(thetitleofthecar);

                                thefirstcontenttextview.setText("ነፃ");
                                thesecondcontenttextview.setVisibility(View.GONE);
                                thethirdcontenttextview.setVisibility(View.GONE);
                                thefourthcontenttextview.setText(description);
                                addetailpageetprogressbar.setVisibility(View.GONE);
                            } else {
                                membersincetextview.setText("Registered: " + thememebersicetext);


                                numberofviewstextview.setText("Seen " + numberofviews + " times");

                                pricetextview.setText(thetitleofthecar);
                                thefirstcontenttextview.setText("Free");
                                thesecondcontenttextview.setVisibility(View.GONE);
                                thethirdcontenttextview.setVisibility(View.GONE);
                                thefourthcontenttextview.setText(description);
                                addetailpageetprogressbar.setVisibility(View.GONE);
                            }

                            // Enabled now that the owner uid and phone number are set.
                            messagethesellerbutton.setEnabled(true);
                            callthesellerbutton.setEnabled(true);
                            favouritebutton.setEnabled(true);


                            callandmessagelayoyt.setVisibility(View.VISIBLE);
                            callandmessagelayoyt.bringToFront();
                            callthesellerbutton.setVisibility(View.VISIBLE);
                            callthesellerbutton.bringToFront();
                            messagethesellerbutton.setVisibility(View.VISIBLE);
                            messagethesellerbutton.bringToFront();


                            // For a dead ad, the deleted screen hides the freshly shown buttons.
                            if (liveornot.equals("NO")) {
                                activatecallandmessagebutton = "NO";
                                adhasbeendeletedbyadmin();
                            }



                            // Eight picture slots, with the same growth rule.
                            if(!FIRSTPICTURE.equals("EMPTY")){
                                ALLPICTURESARRAY = new String[] {FIRSTPICTURE};
                            }
                            String SECONDPICTURE = snapshot.child("SECONDPICTURE").getValue().toString();
                            if(!SECONDPICTURE.equals("EMPTY")){
                                ALLPICTURESARRAY = new String[] {FIRSTPICTURE,SECONDPICTURE};
                            }
                            String THIRDPICTURE = snapshot.child("THIRDPICTURE").getValue().toString();
                            if(!THIRDPICTURE.equals("EMPTY")){
                                ALLPICTURESARRAY = new String[] {FIRSTPICTURE,SECONDPICTURE,THIRDPICTURE};
                            }
                            String FOURTHPICTURE = snapshot.child("FOURTHPICTURE").getValue().toString();
                            if(!FOURTHPICTURE.equals("EMPTY")){
                                ALLPICTURESARRAY = new String[] {FIRSTPICTURE,SECONDPICTURE,THIRDPICTURE,FOURTHPICTURE};
                            }
                            String FIFTHPICTURE = snapshot.child("FIFTHPICTURE").getValue().toString();
                            if(!FIFTHPICTURE.equals("EMPTY")){
                                ALLPICTURESARRAY = new String[] {FIRSTPICTURE,SECONDPICTURE,THIRDPICTURE,FOURTHPICTURE,FIFTHPICTURE};
                            }
                            String SIXTHPICTURE = snapshot.child("SIXTHPICTURE").getValue().toString();
                            if(!SIXTHPICTURE.equals("EMPTY")){
                                ALLPICTURESARRAY = new String[] {FIRSTPICTURE,SECONDPICTURE,THIRDPICTURE,FOURTHPICTURE,FIFTHPICTURE,SIXTHPICTURE};
                            }
                            String SEVENTHPICTURE = snapshot.child("SEVENTHPICTURE").getValue().toString();
                            if(!SEVENTHPICTURE.equals("EMPTY")){
                                ALLPICTURESARRAY = new String[] {FIRSTPICTURE,SECONDPICTURE,THIRDPICTURE,FOURTHPICTURE,FIFTHPICTURE,SIXTHPICTURE,SEVENTHPICTURE};
                            }
                            String EIGHTPICTURE = snapshot.child("EIGHTPICTURE").getValue().toString();
                            if(!EIGHTPICTURE.equals("EMPTY")){
                                ALLPICTURESARRAY = new String[] {FIRSTPICTURE,SECONDPICTURE,THIRDPICTURE,FOURTHPICTURE,FIFTHPICTURE,SIXTHPICTURE,SEVENTHPICTURE,EIGHTPICTURE};
                            }

                            // A new adapter for this ad's pictures.
                            ViewPagerAdapter viewpageradapter = new ViewPagerAdapter(getApplication(), ALLPICTURESARRAY, drawablethatchanges,onelabelstring);

                            thedetailpageimageview.setAdapter(viewpageradapter);

                            // ALL INFORMATION DISPLAYED
                            onstartfunctions();
                        }else{
                            adhasbeendeletedbyadmin();
                        }
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {

                    }
                });
            }
            // WANTED
            if (homefragment.selectedfirstcategoryforcustomersview.equals("WANTED")) {

                // Wanted path. TYPE PRODUCT or SERVICE labels the price line; other types leave it
                // as the layout set it.
                myReftwo.child(homefragment.selectedcitybythecustomerforview).child(homefragment.selectedfirstcategoryforcustomersview).child(homefragment.theglobalkeyforviewing).addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {

                        if ((snapshot.exists())) {


                            favouritebutton.setVisibility(View.VISIBLE);
                            // GENERAL VIEW

                            spacetobegone.setVisibility(View.GONE);
                            // The wanted icon marks the ad.
                            wantedimageview.setVisibility(View.VISIBLE);

                            // P equal to "Y" sets the static paid flag.
                            if (snapshot.child("P").exists() && snapshot.child("P").getValue().toString().equals("Y")) {
                                wastherekifyaforad = "Y";
                            }


                            thephonenumbertobecalled = snapshot.child("PHONE NUMBER").getValue().toString();
                            String thetitleofthecar = snapshot.child("TITLE").getValue().toString();
                            // TYPE is a required child here.
                            String thetype = snapshot.child("TYPE").getValue().toString();
                            String description = snapshot.child("DESCRIPTION").getValue().toString();
                            String theuiddoftheadvertiserf = snapshot.child("KEYFORPROFILPICTURE").getValue().toString();
                            // The owner uid is stored before onstartfunctions.
                            theuiddoftheadvertiser = theuiddoftheadvertiserf;

                            String theuid = FirebaseAuth.getInstance().getCurrentUser().getUid();
                            // Owner and non-owner labels work as on the other paths.
                            if (theuid.equals(theuiddoftheadvertiserf)) {
                                callthesellerbutton.setText("Boost\nYour Ad");
                                messagethesellerbutton.setText("Delete\nYour Ad");
                                if(theaccountlangfromshared.equals("AMHARIC")){
                                    callthesellerbutton.setText("ማስታወቂያዎን\nለማሳደግ");
                                    messagethesellerbutton.setText("ማስታወቂያዎን\nለመሰረዝ");
                                }
                                flagthead.setImageResource(R.drawable.soldicon);
                                sharethead.setVisibility(View.VISIBLE);
                                flagthead.setVisibility(View.VISIBLE);
                                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
                            } else {
                                callthesellerbutton.setText("Call\nadvertiser");
                                messagethesellerbutton.setText("Message\nadvertiser");
                                if(theaccountlangfromshared.equals("AMHARIC")){
                                    callthesellerbutton.setText("ለአስተዋዋቂዉ\nይደውሉ");
                                    messagethesellerbutton.setText("ለአስተዋዋቂዉ\nመልእክት ይላኩ");
                                }
                                sharethead.setVisibility(View.VISIBLE);
                                flagthead.setVisibility(View.VISIBLE);

                            }


                            String thememebersicetext = "Unavailable";
                            if (snapshot.child("MEMBER SINCE").exists()) {
                                thememebersicetext = snapshot.child("MEMBER SINCE").getValue().toString();
                            }


                            String liveornot = snapshot.child("LIVE ON NOT").getValue().toString();
                            String numberofviews = snapshot.child("VIEW").getValue().toString();

                            // The view count is incremented on the server.
                            myReftwo.child(homefragment.selectedcitybythecustomerforview)
                                    .child(homefragment.selectedfirstcategoryforcustomersview)
                                    .child(homefragment.theglobalkeyforviewing).child("VIEW").setValue(ServerValue.increment(1));


                            if (snapshot.child("POSTING TIME").exists()) {
                                thepostingtimefromfirebase = snapshot.child("POSTING TIME").getValue().toString();
                            } else {
                                thepostingtimefromfirebase = "";
                                myReftwo.child("ERROR").push().child("ERROR HAPPENED").setValue("NO POSTING TIME " + homefragment.selectedcitybythecustomerforview + " " + homefragment.selectedfirstcategoryforcustomersview + " " + homefragment.theglobalkeyforviewing);

                            }

                            // HOUR length picks between the uptime label and the date label.
                            if (snapshot.child("HOUR").exists()) {
                                if (snapshot.child("HOUR").getValue().toString().length() > 4) {
                                    timestampofpost = snapshot.child("HOUR").getValue().toString();
                                    timefunctionnew();
                                } else {
                                    timefunctionold();
                                }
                            }

                            THENAME = snapshot.child("THE NAME").getValue() + " ";
                            FIRSTPICTURE = snapshot.child("FIRSTPICTURE").getValue().toString();


                            // The bare title is used for sharing and messaging.
                            THETITLE = thetitleofthecar;

                            thesellersnametextview.setText(THETITLE);

                            if (theaccountlangfromshared.equals("AMHARIC")) {
                                membersincetextview.setText("\u12e8\u1270\u1218\u12d8\u1308\u1261\u1275: " + thememebersicetext);


                                numberofviewstextview.setText(numberofviews + " ጊዜ ታይቶአል");

                                thefirstcontenttextview.setText(thetitleofthecar);
                                // The price line tells whether a product or a service is wanted.
                                if (thetype.equals("PRODUCT")) {
                                    pricetextview.setText("የሚፈለግ እቃ");
                                }
                                if (thetype.equals("SERVICE")) {
                                    pricetextview.setText("የሚፈለግ አገልግሎት");
                                }

                                thesecondcontenttextview.setVisibility(View.GONE);
                                thethirdcontenttextview.setVisibility(View.GONE);
                                // The fourth row joins the title and the description.
                                thefourthcontenttextview.setText(thetitleofthecar + "\n" + description);

                                addetailpageetprogressbar.setVisibility(View.GONE);
                            } else {
                                membersincetextview.setText("Registered: " + thememebersicetext);


                                numberofviewstextview.setText("Seen " + numberofviews + " times");

                                thefirstcontenttextview.setText(thetitleofthecar);
                                if (thetype.equals("PRODUCT")) {
                                    pricetextview.setText("Wanted product");
                                }
                                if (thetype.equals("SERVICE")) {
                                    pricetextview.setText("Wanted service");
                                }
                                thesecondcontenttextview.setVisibility(View.GONE);
                                thethirdcontenttextview.setVisibility(View.GONE);
                                thefourthcontenttextview.setText(thetitleofthecar + "\n" + description);
                                addetailpageetprogressbar.setVisibility(View.GONE);
                            }

                            // Enabled now that the owner uid and phone number are set.
                            messagethesellerbutton.setEnabled(true);
                            callthesellerbutton.setEnabled(true);
                            favouritebutton.setEnabled(true);


                            callandmessagelayoyt.setVisibility(View.VISIBLE);
                            callandmessagelayoyt.bringToFront();
                            callthesellerbutton.setVisibility(View.VISIBLE);
                            callthesellerbutton.bringToFront();
                            messagethesellerbutton.setVisibility(View.VISIBLE);
                            messagethesellerbutton.bringToFront();


                            // For a dead ad, the deleted screen hides the freshly shown buttons.
                            if (liveornot.equals("NO")) {
                                activatecallandmessagebutton = "NO";
                                adhasbeendeletedbyadmin();
                            }



                            // Eight picture slots, with the same growth rule.
                            if(!FIRSTPICTURE.equals("EMPTY")){
                                ALLPICTURESARRAY = new String[] {FIRSTPICTURE};
                            }
                            String SECONDPICTURE = snapshot.child("SECONDPICTURE").getValue().toString();
                            if(!SECONDPICTURE.equals("EMPTY")){
                                ALLPICTURESARRAY = new String[] {FIRSTPICTURE,SECONDPICTURE};
                            }
                            String THIRDPICTURE = snapshot.child("THIRDPICTURE").getValue().toString();
                            if(!THIRDPICTURE.equals("EMPTY")){
                                ALLPICTURESARRAY = new String[] {FIRSTPICTURE,SECONDPICTURE,THIRDPICTURE};
                            }
                            String FOURTHPICTURE = snapshot.child("FOURTHPICTURE").getValue().toString();
                            if(!FOURTHPICTURE.equals("EMPTY")){
                                ALLPICTURESARRAY = new String[] {FIRSTPICTURE,SECONDPICTURE,THIRDPICTURE,FOURTHPICTURE};
                            }
                            String FIFTHPICTURE = snapshot.child("FIFTHPICTURE").getValue().toString();
                            if(!FIFTHPICTURE.equals("EMPTY")){
                                ALLPICTURESARRAY = new String[] {FIRSTPICTURE,SECONDPICTURE,THIRDPICTURE,FOURTHPICTURE,FIFTHPICTURE};
                            }
                            String SIXTHPICTURE = snapshot.child("SIXTHPICTURE").getValue().toString();
                            if(!SIXTHPICTURE.equals("EMPTY")){
                                ALLPICTURESARRAY = new String[] {FIRSTPICTURE,SECONDPICTURE,THIRDPICTURE,FOURTHPICTURE,FIFTHPICTURE,SIXTHPICTURE};
                            }
                            String SEVENTHPICTURE = snapshot.child("SEVENTHPICTURE").getValue().toString();
                            if(!SEVENTHPICTURE.equals("EMPTY")){
                                ALLPICTURESARRAY = new String[] {FIRSTPICTURE,SECONDPICTURE,THIRDPICTURE,FOURTHPICTURE,FIFTHPICTURE,SIXTHPICTURE,SEVENTHPICTURE};
                            }
                            String EIGHTPICTURE = snapshot.child("EIGHTPICTURE").getValue().toString();
                            if(!EIGHTPICTURE.equals("EMPTY")){
                                ALLPICTURESARRAY = new String[] {FIRSTPICTURE,SECONDPICTURE,THIRDPICTURE,FOURTHPICTURE,FIFTHPICTURE,SIXTHPICTURE,SEVENTHPICTURE,EIGHTPICTURE};
                            }

                            // A new adapter for this ad's pictures.
                            ViewPagerAdapter viewpageradapter = new ViewPagerAdapter(getApplication(), ALLPICTURESARRAY, drawablethatchanges,onelabelstring);

                            thedetailpageimageview.setAdapter(viewpageradapter);

                            // ALL INFORMATION DISPLAYED
                            onstartfunctions();
                        }else{
                            adhasbeendeletedbyadmin();
                        }
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {

                    }
                });
            }
            // LOST&FOUND
            if (homefragment.selectedfirstcategoryforcustomersview.equals("LOSTFOUND")) {

                // Lost-found path. TYPE LOST or FOUND labels the price line, and there is no P
                // flag check.
                myReftwo.child(homefragment.selectedcitybythecustomerforview).child(homefragment.selectedfirstcategoryforcustomersview).child(homefragment.theglobalkeyforviewing).addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {

                        if ((snapshot.exists())) {

                            favouritebutton.setVisibility(View.VISIBLE);
                            // GENERAL VIEW

                            spacetobegone.setVisibility(View.GONE);

                            // The lost-found icon marks the ad.
                            lostfoundimageview.setVisibility(View.VISIBLE);


                            thephonenumbertobecalled = snapshot.child("PHONE NUMBER").getValue().toString();
                            String thetitleofthecar = snapshot.child("TITLE").getValue().toString();
                            String thetype = snapshot.child("TYPE").getValue().toString();
                            String description = snapshot.child("DESCRIPTION").getValue().toString();

                            String theuiddoftheadvertiserf = snapshot.child("KEYFORPROFILPICTURE").getValue().toString();
                            // The owner uid is stored before onstartfunctions.
                            theuiddoftheadvertiser = theuiddoftheadvertiserf;





                            String theuid = FirebaseAuth.getInstance().getCurrentUser().getUid();
                            // Owner and non-owner labels work as on the other paths.
                            if (theuid.equals(theuiddoftheadvertiserf)) {
                                callthesellerbutton.setText("Boost\nYour Ad");
                                messagethesellerbutton.setText("Delete\nYour Ad");
                                if(theaccountlangfromshared.equals("AMHARIC")){
                                    callthesellerbutton.setText("ማስታወቂያዎን\nለማሳደግ");
                                    messagethesellerbutton.setText("ማስታወቂያዎን\nለመሰረዝ");
                                }
                                flagthead.setImageResource(R.drawable.soldicon);
                                sharethead.setVisibility(View.VISIBLE);
                                flagthead.setVisibility(View.VISIBLE);
                                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
                            } else {
                                callthesellerbutton.setText("Call\nadvertiser");
                                messagethesellerbutton.setText("Message\nadvertiser");
                                if(theaccountlangfromshared.equals("AMHARIC")){
                                    callthesellerbutton.setText("ለአስተዋዋቂዉ\nይደውሉ");
                                    messagethesellerbutton.setText("ለአስተዋዋቂዉ\nመልእክት ይላኩ");
                                }
                                sharethead.setVisibility(View.VISIBLE);
                                flagthead.setVisibility(View.VISIBLE);

                            }

                            String thememebersicetext = "Unavailable";
                            if (snapshot.child("MEMBER SINCE").exists()) {
                                thememebersicetext = snapshot.child("MEMBER SINCE").getValue().toString();
                            }


                            String liveornot = snapshot.child("LIVE ON NOT").getValue().toString();
                            String numberofviews = snapshot.child("VIEW").getValue().toString();

                            // The view count is incremented on the server.
                            myReftwo.child(homefragment.selectedcitybythecustomerforview)
                                    .child(homefragment.selectedfirstcategoryforcustomersview)
                                    .child(homefragment.theglobalkeyforviewing).child("VIEW").setValue(ServerValue.increment(1));


                            if (snapshot.child("POSTING TIME").exists()) {
                                thepostingtimefromfirebase = snapshot.child("POSTING TIME").getValue().toString();
                            } else {
                                thepostingtimefromfirebase = "";
                                myReftwo.child("ERROR").push().child("ERROR HAPPENED").setValue("NO POSTING TIME " + homefragment.selectedcitybythecustomerforview + " " + homefragment.selectedfirstcategoryforcustomersview + " " + homefragment.theglobalkeyforviewing);

                            }

                            // HOUR length picks between the uptime label and the date label.
                            if (snapshot.child("HOUR").exists()) {
                                if (snapshot.child("HOUR").getValue().toString().length() > 4) {
                                    timestampofpost = snapshot.child("HOUR").getValue().toString();

                                    timefunctionnew();
                                } else {
                                    timefunctionold();
                                }
                            }

                            THENAME = snapshot.child("THE NAME").getValue() + " ";
                            FIRSTPICTURE = snapshot.child("FIRSTPICTURE").getValue().toString();


                            // The bare title is used for sharing and messaging.
                            THETITLE = thetitleofthecar;

                            thesellersnametextview.setText(THETITLE);

                            if (theaccountlangfromshared.equals("AMHARIC")) {
                                membersincetextview.setText("\u12e8\u1270\u1218\u12d8\u1308\u1261\u1275: " + thememebersicetext);


                                numberofviewstextview.setText(numberofviews + " ጊዜ ታይቶአል");

                                thefirstcontenttextview.setText(thetitleofthecar);
                                // The price line tells whether the item was lost or found; other
                                // TYPE values leave it unchanged.
                                if (thetype.equals("LOST")) {
                                    pricetextview.setText("የአፋልጉኝ ማስታወቂያ");
                                }
                                if (thetype.equals("FOUND")) {
                                    pricetextview.setText("የተገኘ ፣ ባለቤቱን ለማፈላለግ");
                                }

                                thesecondcontenttextview.setVisibility(View.GONE);
                                thethirdcontenttextview.setVisibility(View.GONE);
                                thefourthcontenttextview.setText(thetitleofthecar + "\n" + description);

                                addetailpageetprogressbar.setVisibility(View.GONE);
                            } else {
                                membersincetextview.setText("Registered: " + thememebersicetext);


                                numberofviewstextview.setText("Seen " + numberofviews + " times");

                                thefirstcontenttextview.setText(thetitleofthecar);
                                if (thetype.equals("LOST")) {
                                    pricetextview.setText("Lost belonging");
                                }
                                if (thetype.equals("FOUND")) {
                                    pricetextview.setText("Recovered, looking for owner");
                                }
                                thesecondcontenttextview.setVisibility(View.GONE);
                                thethirdcontenttextview.setVisibility(View.GONE);
                                thefourthcontenttextview.setText(thetitleofthecar + "\n" + description);
                                addetailpageetprogressbar.setVisibility(View.GONE);
                            }

                            // Enabled now that the owner uid and phone number are set.
                            messagethesellerbutton.setEnabled(true);
                            callthesellerbutton.setEnabled(true);
                            favouritebutton.setEnabled(true);


                            callandmessagelayoyt.setVisibility(View.VISIBLE);
                            callandmessagelayoyt.bringToFront();
                            callthesellerbutton.setVisibility(View.VISIBLE);
                            callthesellerbutton.bringToFront();
                            messagethesellerbutton.setVisibility(View.VISIBLE);
                            messagethesellerbutton.bringToFront();


                            // For a dead ad, the deleted screen hides the freshly shown buttons.
                            if (liveornot.equals("NO")) {
                                activatecallandmessagebutton = "NO";
                                adhasbeendeletedbyadmin();
                            }

                            // Eight picture slots, with the same growth rule.
                            if(!FIRSTPICTURE.equals("EMPTY")){
                                ALLPICTURESARRAY = new String[] {FIRSTPICTURE};
                            }
                            String SECONDPICTURE = snapshot.child("SECONDPICTURE").getValue().toString();
                            if(!SECONDPICTURE.equals("EMPTY")){
                                ALLPICTURESARRAY = new String[] {FIRSTPICTURE,SECONDPICTURE};
                            }
                            String THIRDPICTURE = snapshot.child("THIRDPICTURE").getValue().toString();
                            if(!THIRDPICTURE.equals("EMPTY")){
                                ALLPICTURESARRAY = new String[] {FIRSTPICTURE,SECONDPICTURE,THIRDPICTURE};
                            }
                            String FOURTHPICTURE = snapshot.child("FOURTHPICTURE").getValue().toString();
                            if(!FOURTHPICTURE.equals("EMPTY")){
                                ALLPICTURESARRAY = new String[] {FIRSTPICTURE,SECONDPICTURE,THIRDPICTURE,FOURTHPICTURE};
                            }
                            String FIFTHPICTURE = snapshot.child("FIFTHPICTURE").getValue().toString();
                            if(!FIFTHPICTURE.equals("EMPTY")){
                                ALLPICTURESARRAY = new String[] {FIRSTPICTURE,SECONDPICTURE,THIRDPICTURE,FOURTHPICTURE,FIFTHPICTURE};
                            }
                            String SIXTHPICTURE = snapshot.child("SIXTHPICTURE").getValue().toString();
                            if(!SIXTHPICTURE.equals("EMPTY")){
                                ALLPICTURESARRAY = new String[] {FIRSTPICTURE,SECONDPICTURE,THIRDPICTURE,FOURTHPICTURE,FIFTHPICTURE,SIXTHPICTURE};
                            }
                            String SEVENTHPICTURE = snapshot.child("SEVENTHPICTURE").getValue().toString();
                            if(!SEVENTHPICTURE.equals("EMPTY")){
                                ALLPICTURESARRAY = new String[] {FIRSTPICTURE,SECONDPICTURE,THIRDPICTURE,FOURTHPICTURE,FIFTHPICTURE,SIXTHPICTURE,SEVENTHPICTURE};
                            }
                            String EIGHTPICTURE = snapshot.child("EIGHTPICTURE").getValue().toString();
                            if(!EIGHTPICTURE.equals("EMPTY")){
                                ALLPICTURESARRAY = new String[] {FIRSTPICTURE,SECONDPICTURE,THIRDPICTURE,FOURTHPICTURE,FIFTHPICTURE,SIXTHPICTURE,SEVENTHPICTURE,EIGHTPICTURE};
                            }

                            // A new adapter for this ad's pictures.
                            ViewPagerAdapter viewpageradapter = new ViewPagerAdapter(getApplication(), ALLPICTURESARRAY, drawablethatchanges,onelabelstring);

                            thedetailpageimageview.setAdapter(viewpageradapter);

                            // ALL INFORMATION DISPLAYED
                            onstartfunctions();
                        }else{
                            adhasbeendeletedbyadmin();
                        }
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {

                    }
                });
            }
        }
            }

    }

    /**
     * Labels the post's age from device uptime rather than the wall clock. NOWTIMESTAMP pairs a
     * reference time with the uptime at which it was saved, and the arithmetic treats both as
     * minutes. The present time is that reference plus the uptime elapsed since it was saved. A
     * missing or malformed pair, or uptime below the saved one, clears the pair and leaves the
     * label untouched.
     */
    public void timefunctionnew() {

        SharedPreferences mysharedPreferencestwo = getSharedPreferences("myrefnametwo", Context.MODE_PRIVATE);
        String nowtimestampandsystemuptime = mysharedPreferencestwo.getString("NOWTIMESTAMP",""); // RETURNS EMPTY STRING IF IT HAS NOT BEEN SET
        // The stored value must split on "/" into exactly two parts, such as "1000/100". Anything
        // else, including the empty default, is logged under ANDROID CHECKS and cleared.
        if (nowtimestampandsystemuptime.split("/").length != 2) {
            myReftwo.child("ANDROID CHECKS").child("BAD NOWTIMESTAMP").push().setValue(nowtimestampandsystemuptime);
            SharedPreferences.Editor editor1 = mysharedPreferencestwo.edit();
            editor1.putString("NOWTIMESTAMP", ""); // resetting it
            editor1.apply();//saving
            // The return leaves the time line as the layout set it.
            return;
        }

        // Part 0 is the reference minutes, and part 1 is the uptime minutes when it was saved.
        String nowtimestamp = nowtimestampandsystemuptime.split("/")[0];
        String systemuptime = nowtimestampandsystemuptime.split("/")[1];

        // Dropping the last four digits of a millisecond count leaves tens of seconds, and
        // dividing by 6 gives minutes: a stamp of "5400000" becomes 540, then 90. Callers pass
        // only stamps longer than four characters, so substring has digits left, and the remaining
        // prefix must fit in an int.
        int postingsystemuptimeinminutes = (Integer.valueOf(timestampofpost.trim().substring(0, timestampofpost.trim().length()-4))) / 6;  // in minutes
        String nowupsystemuptimeincludingminandsec = String.valueOf(SystemClock.elapsedRealtime());
        // The same conversion applied to SystemClock.elapsedRealtime(): 7,260,000 ms gives "726",
        // then 121 minutes.
        int nowsystemuptimeinminutes = ((Integer.valueOf(nowupsystemuptimeincludingminandsec.substring(0, nowupsystemuptimeincludingminandsec.length()-4))) / 6);
        // Present minutes minus posting minutes. With a saved pair "1000/100", 121 minutes of
        // uptime now and a post at 900, the age is 1000 + (121 - 100) - 900 = 121 minutes.
        int difsysteminminutes = (Integer.parseInt(nowtimestamp) + (nowsystemuptimeinminutes - Integer.parseInt(systemuptime))) - postingsystemuptimeinminutes;

        Log.d( "fdsfa"," time since post " + difsysteminminutes);

        // elapsedRealtime restarts at boot, so uptime below the saved uptime means the device
        // restarted after the pair was saved. Ages down to -3 minutes are still accepted.
        if(nowsystemuptimeinminutes >= Integer.parseInt(systemuptime) && difsysteminminutes >= -3) {
            // Zero or a small negative age reads as one minute.
            if(difsysteminminutes == 0 || difsysteminminutes < 0) {
                if (theaccountlangfromshared.equals("AMHARIC")) {
                    timeframetextview.setText("ከ 1 ደቂቃ በፊት የተለጠፈ");
                } else {
                    timeframetextview.setText("Posted 1 minute ago");
                }
            } else if (difsysteminminutes >=1 && difsysteminminutes < 60) {
                // Under an hour, the age is shown in whole minutes, with the English text singular
                // for 1.
                if (theaccountlangfromshared.equals("AMHARIC")) {
                    timeframetextview.setText("ከ " + difsysteminminutes + " ደቂቃ በፊት የተለጠፈ");
                } else {
                    if (difsysteminminutes == 1) {
                        timeframetextview.setText("Posted " + difsysteminminutes + " minute ago");
                    } else {
                        timeframetextview.setText("Posted " + difsysteminminutes + " minutes ago");
                    }
                }
            } else if (difsysteminminutes >= 60 && difsysteminminutes < 1440) {
                // Whole hours, rounded down, so 121 minutes shows 2 hours.
                if (theaccountlangfromshared.equals("AMHARIC")) {
                    timeframetextview.setText("ከ " + (difsysteminminutes / 60) + " ሰአት በፊት የተለጠፈ");
                } else {
                    int hour = (difsysteminminutes / 60);
                    if (hour == 1) {
                        timeframetextview.setText("Posted " + hour + " hour ago");
                    } else {
                        timeframetextview.setText("Posted " + hour + " hours ago");
                    }
                }
            } else { // 1 day or more
                // Whole days, so 3000 minutes shows 2 days.
                if (theaccountlangfromshared.equals("AMHARIC")) {
                    timeframetextview.setText("ከ " + (difsysteminminutes / 1440) + " ቀን በፊት የተለጠፈ");
                } else {
                    int day = (difsysteminminutes / 1440);
                    if (day == 1) {
                        timeframetextview.setText("Posted " + day + " day ago");
                    } else {
                        timeframetextview.setText("Posted " + day + " days ago");
                    }
                }
            }
        } else {
            // The bad pair is cleared and the numbers are logged under ANDROID CHECKS for
            // checking.
            SharedPreferences.Editor editor1 = mysharedPreferencestwo.edit();
            editor1.putString("NOWTIMESTAMP", ""); // resetting it
            editor1.apply();//saving
            Log.d( "fdsfa"," BAD NUMBERS, RESET " + difsysteminminutes);
            myReftwo.child("ANDROID CHECKS").child("BAD TIME STAMP").push().setValue((nowsystemuptimeinminutes) + " " + systemuptime + " " + difsysteminminutes);
        }
    }


    /**
     * Date-based label for posts stored as "MM/dd/yyyy". An empty posting time sets no text.
     */
    public void timefunctionold() {

        // Logs the raw posting time before parsing it.
        Log.d("fdsk ",thepostingtimefromfirebase);
        if (!thepostingtimefromfirebase.equals("")) {
            Date currentTime = new Date();
            // Today's date in the same "MM/dd/yyyy" form, plus today's day and month on their own.
            SimpleDateFormat simpDate = new SimpleDateFormat("MM/dd/yyyy");
            String currentdatetwo = simpDate.format(currentTime);
            SimpleDateFormat simpDatetwo = new SimpleDateFormat("dd");
            String currentdatesimpledate = simpDatetwo.format(currentTime);
            SimpleDateFormat simpDatethree = new SimpleDateFormat("MM");
            String currentdatesimpledatethree = simpDatethree.format(currentTime);
            // The posting time must contain two slashes, or the index lookups throw;
            // timefunctionold only gets here when it is non-empty.
            monthfromfirebase = "" + thepostingtimefromfirebase.split("/")[0];
            dayfromfirebase = "" + thepostingtimefromfirebase.split("/")[1];
            yearfromfirebase = "" + thepostingtimefromfirebase.split("/")[2];
            // Months from the posting month to this one, the years between counted: December to
            // January is 1.
            int monthstamplessnow = (Integer.parseInt(currentdatetwo.split("/")[2]) - Integer.parseInt(yearfromfirebase)) * 12
                    + Integer.parseInt(currentdatesimpledatethree) - Integer.parseInt(monthfromfirebase);
            // The same date string means the ad was posted today; both strings are zero-padded, so
            // "03/05/2024" matches only itself.
            if (currentdatetwo.equals(thepostingtimefromfirebase)) {
                if (theaccountlangfromshared.equals("AMHARIC")) {
                    timeframetextview.setText("ዛሬ የተለጠፈ");
                } else {
                    timeframetextview.setText("Posted today");
                }
            } else if (monthstamplessnow == 0) {

                // Same month: the day difference, so a post on the 17th seen on the 20th gives 3
                // days.
                int stamplessnow = Integer.parseInt(currentdatesimpledate) - Integer.parseInt(dayfromfirebase);

                // A posting day one ahead of today's also reads as today.
                if (stamplessnow == -1) {
                    if (theaccountlangfromshared.equals("AMHARIC")) {
                        timeframetextview.setText("ዛሬ የተለጠፈ");
                    } else {
                        timeframetextview.setText("Posted today");
                    }
                } else if (stamplessnow == 1) {
                    // A difference of exactly one day reads as yesterday.
                    if (theaccountlangfromshared.equals("AMHARIC")) {
                        timeframetextview.setText("ትላንትና የተለጠፈ");
                    } else {
                        timeframetextview.setText("Posted yesterday");
                    }
                } else {

                    if (theaccountlangfromshared.equals("AMHARIC")) {
                        timeframetextview.setText("ከ " + stamplessnow + " ቀን በፊት የተለጠፈ");
                    } else {
                        timeframetextview.setText("Posted " + stamplessnow + " days ago");
                    }
                }

            }
            // Not an else: this runs after the same-month check, but the two cannot both apply.
            if (monthstamplessnow != 0) {

                // A posting month later than today's gives a negative count, and no label is set.
                if (monthstamplessnow == 1) {
                    // posted in the previous month
                    int timedifferenceindays = Integer.parseInt(currentdatesimpledate) + (31 - Integer.parseInt(dayfromfirebase));
                    // 31 - 29 = 2  + 2 (today) = 4 days ago
                    if (theaccountlangfromshared.equals("AMHARIC")) {
                        timeframetextview.setText("ከ " + timedifferenceindays + " ቀን በፊት የተለጠፈ");
                    } else {
                        timeframetextview.setText("Posted " + timedifferenceindays + " days ago");
                    }
                } else if (monthstamplessnow > 1) {

                    // whole months: one less while this month's day is before the posting day
                    int monthsago = monthstamplessnow - (Integer.parseInt(currentdatesimpledate) < Integer.parseInt(dayfromfirebase) ? 1 : 0);
                    // Posted 01/20 and seen 04/10, the months are three apart, but the 10th comes
                    // before the 20th, so this shows 2 months ago.
                    if (theaccountlangfromshared.equals("AMHARIC")) {
                        timeframetextview.setText("ከ " + monthsago + " ወር በፊት የተለጠፈ");
                    } else if (monthsago == 1) {
                        timeframetextview.setText("Posted 1 month ago");
                    } else {
                        timeframetextview.setText("Posted " + monthsago + " months ago");

                    }


                }

            }
        }
    }

    @Override
    protected void onDestroy() {
        // the admin's speech engine goes with the page
        if (tts != null) {
            // Releases the speech engine held in tts.
            tts.shutdown();
        }
        super.onDestroy();
    }

    /**
     * Second stage after a regular load. It fetches the owner's profile picture for messaging and
     * lights the star if the ad is already in the user's watchlist. It needs
     * theuiddoftheadvertiser to be set, which each caller does first.
     */
    public void onstartfunctions() {

        // A one-time read of the owner's account under ACCOUNT INFO.
        myReftwo.child("ACCOUNT INFO").child(theuiddoftheadvertiser).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                // A missing PROFILE PIC becomes the text "null".
                theprofilepicurl = "" + dataSnapshot.child("PROFILE PIC").getValue();
                if (theprofilepicurl.equals("EMPTY")) {
                } else {
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });

        String useriduser = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // Keyed by theglobalkeyforviewing, the same key the star writes for regular ads.
        FirebaseDatabase.getInstance().getReference().child("WATCHLIST").child(useriduser).child(homefragment.theglobalkeyforviewing).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                // the ad is already in the user's watchlist
                if (dataSnapshot.exists()) {
                    favouritebutton.setImageResource(R.drawable.highlightedstaricon);
                    // The state string changes with the icon, so the next tap removes the entry.
                    thefavouritebuttondrawablename = "HIGHLIGHTED";
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });

    }

    /**
     * Requests the given permissions with request code 1.
     */
    public void verifyPermissions(String[] permissions){
        ActivityCompat.requestPermissions(
                Maindetailpage.this,
                permissions,
                1
        );

    }

    /**
     * Returns true only when every permission is granted. It returns false at the first one that
     * is not, and an empty array gives true.
     */
    public boolean checkPermissionsArray(String[] permissions){
        for(int i = 0; i < permissions.length; i++){
            String check = permissions[i];
            if(!checkPermissions(check)){
                return false;
            }
        }
        return true;
    }

    public boolean checkPermissions(String permission){
        // Compares against PERMISSION_GRANTED; any other result counts as not granted.
        int permissionRequest = ActivityCompat.checkSelfPermission(  Maindetailpage.this, permission);

        if(permissionRequest != PackageManager.PERMISSION_GRANTED){
            return false;
        }
        else{
            return true;
        }
    }

    /**
     * Counterpart of errorgettingphonenumberenglish for Amharic accounts, chosen by the call
     * button.
     */
    public void errorgettingphonenumberamharic() {

        String errormessage =  "የአስተዋዋቂውን ስልክ ቁጥር ማግኘት አልተቻለም ፣ እባክዎ ለአሁን ወደ አስተዋዋቂው መልዕክት በመላክ ያግዙአቸው፣ ችግሩን በአጭር ጊዜ ውስጥ እንፈታዋለን";

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage(errormessage).setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                 dialog.dismiss();

            }
        }).setTitle("Error").create();
        // show() builds and shows its own dialog from the builder.
        alertDialogBuilder.show();

    }

    /**
     * Shown when the snapshot gave no phone number.
     */
    public void errorgettingphonenumberenglish() {

        String errormessage = "Error obtaining the advertisers phone number, please message the advertiser instead, we will resolve the issue shortly";

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage(errormessage).setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                 dialog.dismiss();

            }
        }).setTitle("Error").create();
        alertDialogBuilder.show();

    }

    /**
     * Shown when the ad's owner is the fixed admin uid, so messaging that ad is refused.
     */
    public void invalidrequest() {

        String errormessage;
        String buttonmessage;
        // Only "AMHARIC" gets the Amharic text here.
        if (theaccountlangfromshared.equals("AMHARIC")) {
            errormessage = "ያልታወቀ ስህተት";
            buttonmessage = "እሺ";
        } else {
            errormessage = "Unknown error";
            buttonmessage = "Ok";
        }



        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        alertDialogBuilder.setMessage(errormessage).setPositiveButton(buttonmessage, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                 dialog.dismiss();


            }
        }).create();
        alertDialogBuilder.show();

    }

    // ad sold or removed by the advertiser
    public void adcancelederrormharic() {

        // Shown by call and message when the ad is no longer live.
        String errormessage = "ይህ ማስታወቂያ ተሸጧል ወይም በአስተዋዋቂው ተሰርዟል";

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage(errormessage).setPositiveButton("እሺ", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                 dialog.dismiss();

            }
        }).setTitle("ተሸጧል/ተሰርዟል").create();
        alertDialogBuilder.show();

    }

    /**
     * English counterpart, chosen when the language is not AMHARIC.
     */
    public void adcancelederrorenglish() {

        String errormessage = "This ad has been marked as sold by the advertiser";

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage(errormessage).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                 dialog.dismiss();

            }
        }).setTitle("Sold/Unavailable").create();
        alertDialogBuilder.show();

    }

    /**
     * Turns the page into the deleted banner. The content, the header and the buttons are hidden.
     * A dialog whose OK leaves the page is shown only while the page is in front.
     */
    public void adhasbeendeletedbyadmin() {

        // make the whole screen gone
        addetailpageetprogressbar.setVisibility(View.GONE);
        soldtextviwe.setVisibility(View.VISIBLE);
        soldtextviwe.bringToFront(); // to the front of the screen
        // Hiding the scroll view takes all ad content off the screen at once.
        mainscrollview.setVisibility(View.GONE);
        headerlayout.setVisibility(View.GONE);
        callandmessagelayoyt.setVisibility(View.GONE);
        messagethesellerbutton.setVisibility(View.GONE);

        final String errormessage;
        final String buttonmessage;
        if (isInFront) { // this is to display the dialog only when the screen is visible
            // Only "ENGLISH" gets English here; any other value, including the empty default, gets
            // Amharic.
            if (theaccountlangfromshared.equals("ENGLISH")) {
                errormessage = "This ad has been deleted";
                buttonmessage = "Ok";
            } else {
                errormessage = "ይህ ማስታወቂያ ተሰርዟል";
                buttonmessage = "እሺ";
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(Maindetailpage.this);
            builder.setMessage(errormessage)
                    .setCancelable(true)
                    .setPositiveButton(buttonmessage, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // OK leaves the page through onBackPressed, with its cleanup.
                            onBackPressed();
                        }
                    }).create();
            builder.show();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Lets adhasbeendeletedbyadmin show its dialog.
        isInFront = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // While paused, the deleted dialog is skipped and only the banner shows.
        isInFront = false;
    }

    /**
     * Confirmation after a report is stored. Tapping outside does not cancel it; only its button
     * does.
     */
    public void reportsent() {

        String errormessage ;
        String buttonmessage;
        if (theaccountlangfromshared.equals("ENGLISH")) {
            errormessage = "We received your message, we will review the ad and take appropriate action";
            buttonmessage = "Ok";
        } else {
            errormessage = "መልእክቶ ደርሶናል ፣ ማስታወቂያውን አይተን ተገቢውን እርምጃ እንወስዳለን";
            buttonmessage = "እሺ";
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(Maindetailpage.this);
        builder.setMessage(errormessage)
                .setCancelable(false)
                .setPositiveButton(buttonmessage, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                     dialog.dismiss();
                    }
                }).create();
        builder.show();


    }

    /**
     * Report dialog. A non-empty reason is stored under FLAGGED ADS and confirmed; an empty one
     * shows a toast and keeps the dialog open.
     */
    public void theflagalert(){
        String headertext = "Report inappropriate or fake ad";
        String inputhint = "Why do you want to report this ad?";
        String submitbuttontext = "Submit";

        // Only "ENGLISH" keeps the English texts; any other value switches to Amharic.
        if(theaccountlangfromshared.equals("ENGLISH")){
            headertext = "Report inappropriate or fake ad";
            inputhint = "Why do you want to report this ad?";
            submitbuttontext = "Submit";

        }else{
            headertext = "አግባብነት የሌለው ወይም የሐሰት ማስታወቂያ ያሳውቁ";
            inputhint = "ይህንን ማስታወቂያ ለምን ሪፖርት ማድረግ ይፈልጋሉ?";
            submitbuttontext = "ያሳውቁ";

        }
        Dialog myAlert = new Dialog(this);
        myAlert.setContentView(R.layout.alertforflaggingthings);
        final TextView header = (TextView) myAlert.findViewById(R.id.header);
        final EditText input = (EditText) myAlert.findViewById(R.id.input);
        Button submitbutton = myAlert.findViewById(R.id.submitbutton);


        header.setText(headertext);
        input.setHint(inputhint);
        submitbutton.setText(submitbuttontext);

        submitbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimmed, so a reason made only of spaces counts as empty.
                reasonforflagging = input.getText().toString().trim();
                if(reasonforflagging.equals("")){

                    String thewritetoasttext = "Write Your Reason for reporting the ad";

                    if(!theaccountlangfromshared.equals("ENGLISH")){
                        thewritetoasttext = "ይህንን ማስታወቂያ ሪፖርት የሚያደርጉበትን ምክንያት ይጻፉ";
                    }

                    Toast.makeText(getApplication(),thewritetoasttext, Toast.LENGTH_LONG).show();
                }
                else{

                    // The dialog closes only once a reason was given.
                    myAlert.dismiss();

                    // The device id is the child key, so one device holds one report per ad, and a
                    // second report from it replaces the first.
                    String androidid = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                    String useruid = FirebaseAuth.getInstance().getCurrentUser().getUid();
                    Date currentDate = new Date(); // Get the current date
                    @SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy"); // Define the desired date format
                    String thereportdate = dateFormat.format(currentDate);

                    // A report records the owner, the date, the reason and the reporter.
                    Map<String, Object> newadentrymap = new HashMap<>();
                    newadentrymap.put("REPORTED AD OWNER", theuiddoftheadvertiser);
                    newadentrymap.put("REPORTED DATE",thereportdate);
                    newadentrymap.put("REPORT MESSAGE",reasonforflagging);
                    newadentrymap.put("REPORTER UID",useruid);

                    if(homefragment.showbisuaddetailFIRST.equals("")) {

                        // The report key is the city and the category with spaces removed, then
                        // the key, joined by spaces. "ADDIS ABABA", "OTHER PRODUCT" and k give
                        // "ADDISABABA OTHERPRODUCT k".
                        myReftwo.child("FLAGGED ADS").child(homefragment.selectedcitybythecustomerforview.replace(" ", "") + " " + homefragment.selectedfirstcategoryforcustomersview.replace(" ", "") + " " + homefragment.theglobalkeyforviewing).child(androidid).setValue(newadentrymap);
                    }
                    else{
                        // Sponsored reports use the three sponsored fields, with spaces removed
                        // from each.
                        myReftwo.child("FLAGGED ADS").child(homefragment.showbisuaddetailFIRST.replace(" ", "") + " " + homefragment.showbizuaddetailSECOND.replace(" ", "") + " " + homefragment.showbizuaddetailTHIRD.replace(" ", "")).child(androidid).setValue(newadentrymap);
                    }

                    // Confirms the report after the write is queued.
                    reportsent();

                }
            }
        });
        myAlert.show();
    }

    /**
     * Shown to the owner of a sponsored ad, which cannot be deleted from this page.
     */
    public void cantdeletesponsoredad(){

        String the199string = "Sponsored ads can only be deleted from the Bizu Ads app";
        String the200string = "Ok";

        // Any language other than ENGLISH gets the Amharic text.
        if(!theaccountlangfromshared.equals("ENGLISH")){
            the199string = "ስፖንሰር የተደረጉ ማስታወቂያዎች ሊሰረዙ የሚችሉት ከ ብዙ አድስ መተግበሪያ ላይ ነው";
            the200string = "እሺ";
        }

        AlertDialog.Builder builderdoyouwant = new AlertDialog.Builder(this);
        builderdoyouwant.setMessage(the199string)
                .setPositiveButton(the200string, new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {

                        dialog.dismiss();
                    }
                }).create();
        builderdoyouwant.show();
    }


    /**
     * Owner's delete. Sponsored ads are refused. Otherwise, after confirmation, the ad is marked
     * not live in both its own record and ALL ADS GENERAL, and it is listed under SOLD ITEMS.
     */
    public void doyouwanttodeleteyouradalllang(){


        if(!homefragment.showbisuaddetailFIRST.equals("")){
            cantdeletesponsoredad();
        }
        else{
            String thedoyouwanttodeletetext = "Are you sure you want to delete this ad?";
            String the177stirngyes = "Yes";
            String the178stringno="No";

            // The texts switch only for AMHARIC.
            if(theaccountlangfromshared.equals("AMHARIC")){
                thedoyouwanttodeletetext = "ይህን ማስታወቂያ መሰረዝ ይፈልጋሉ??";
                the177stirngyes = "አዎ";
                the178stringno = "ይቅር";
            }

            AlertDialog.Builder builderdoyouwant = new AlertDialog.Builder(this);
            builderdoyouwant.setMessage(thedoyouwanttodeletetext)
                    .setPositiveButton(the177stirngyes, new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, final int id) {

                            // Writes the same key the load paths read, so the next load shows the
                            // deleted screen.
                            myReftwo.child(homefragment.selectedcitybythecustomerforview).child(homefragment.selectedfirstcategoryforcustomersview).child(homefragment.theglobalkeyforviewing).child("LIVE ON NOT").setValue("NO");
                            myReftwo.child("ALL ADS GENERAL").child(homefragment.selectedcitybythecustomerforview).child(homefragment.selectedfirstcategoryforcustomersview).child(homefragment.theglobalkeyforviewing).child("LIVE ON NOT").setValue("NO");


                            Map<String, Object> newadentrymap = new HashMap<>();
                            newadentrymap.put("CITY", homefragment.selectedcitybythecustomerforview);
                            newadentrymap.put("CATEGORY",homefragment.selectedfirstcategoryforcustomersview);
                            newadentrymap.put("KEY",homefragment.theglobalkeyforviewing);

                            // The SOLD ITEMS key is the city, the category and the key run
                            // together with no separator, e.g. "ADAMACAR<key>".
                            myReftwo.child("SOLD ITEMS").child(homefragment.selectedcitybythecustomerforview + homefragment.selectedfirstcategoryforcustomersview + homefragment.theglobalkeyforviewing).setValue(newadentrymap);

                            Toast.makeText(getApplication(), addeletedtoasttext, Toast.LENGTH_SHORT).show();
                            // Local state now matches the write, so call and message show the sold
                            // dialog without a reload; the content stays visible under the banner.
                            activatecallandmessagebutton = "NO";
                            soldtextviwe.setVisibility(View.VISIBLE);
                            soldtextviwe.bringToFront();

                        }
                    })
                    .setNegativeButton(the178stringno, new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, final int id) {
                            dialog.dismiss();
                        }
                    }).create();
            // The No button only dismisses, leaving the ad live.
            builderdoyouwant.show();

        }

    }


    /**
     * Back closes the full-screen picture first; a second back leaves the page.
     */
    @Override
    public void onBackPressed() {

        if(isfullscreeimagevisible.equals("YES")){
            // Brings the status bar back, as the close button does.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            fullscreeimageview.setVisibility(View.GONE);
            xtheimage.setVisibility(View.GONE);
            isfullscreeimagevisible = "NO";
        }
        else {
            // Stops the native-ad polling timer. A cancelled Timer accepts no new tasks, which is
            // why populate creates a new one.
            MYTIMER.cancel();
            // Clears the sponsored fields, so the next detail page takes the regular path.
            homefragment.showbisuaddetailFIRST = "";
            homefragment.showbizuaddetailSECOND = "";
            homefragment.showbizuaddetailTHIRD = "";
            // When the page was opened from a deep link, the home page is started instead of the
            // normal back, and this page is finished. The flag is reset first, so later pages go
            // back normally.
            if (deeplinkreceiver.openedfromdeeplink.equals("YES")) {

                deeplinkreceiver.openedfromdeeplink = "NO";
                Intent intent = new Intent(Maindetailpage.this, Thehomepage.class);
                startActivity(intent);
                finish();
            } else {
                super.onBackPressed();
            }
        }
    }



    /**
     * Draws a map of the neighbourhood when thelocation exactly matches a SEFERNAMELIST entry.
     * Both lists hold 50 entries in the same order, so the name's index picks its "lat, lng" pair.
     */
    public void showmap(){
        if(SEFERNAMELIST.contains(thelocation)){


            // The container is shown before the page loads; the cover text is filled when loading
            // finishes.
            myrelativelayout.setVisibility(View.VISIBLE);
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            // Map zoom derived from the screen width in dp
            float screenWidth = metrics.widthPixels / metrics.density;
            // A 400 dp screen gives log2(400 × 89.285) = log2(35714) ≈ 15.12, and subtracting 2.2
            // gives about 12.92.
            Double zoomLevel = (Math.log(screenWidth * 89.285) / Math.log(2.0)) - 2.2;
            // The zoom is then moved 1.5 closer, giving about 14.42 for that screen.
            Double zoom = zoomLevel + 1.5;

            WebSettings webSettings = webView.getSettings();
            // The embedded map runs JavaScript, so JavaScript is switched on.
            webSettings.setJavaScriptEnabled(true);
            // These two settings fit the page to the view's width.
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setUseWideViewPort(true);
            // The iframe fills the WebView and is centred on the pair picked by index; the 28th
            // name, the one ending "=Jemo", gets "8.958, 38.705".
            String html = "<iframe\n" +
                    "  width=\"100%\"\n" +
                    "  height=\"100%\"\n" +
                    "  style=\"border:0\"\n" +
                    "  loading=\"lazy\"\n" +
                    "  allowfullscreen\n" +
                    "  referrerpolicy=\"no-referrer-when-downgrade\"\n" +
                    "  src=\"https://www.google.com/maps/embed/v1/view?key=YOUR_GOOGLE_MAPS_API_KEY\n" +
                    "    &center= "  + SEFERCOORDINATELIST.get(SEFERNAMELIST.indexOf(thelocation))+"\n" +
                    "    &zoom= " + zoom +"\n"
                    +"&maptype=roadmap \">\n" +
                    "</iframe>";
            // With a null encoding the string is read as-is; only "base64" would make it decode.
            webView.loadData(html, "text/html", null);
        }
    }


    /**
     * Shows the native ad once the page is ready. A timer on a background thread ticks every
     * second and hands each tick to the UI thread, which checks whether the star is visible, the
     * sign that a load path has finished. The first tick that sees it cancels the timer, moves
     * adView into frameLayout, binds the headline and call-to-action, and scrolls to the bottom.
     * If the ad page never loads, only onBackPressed stops the ticks.
     */
    private void populateUnifiedNativeAdView(final NativeAd nativeAd, final NativeAdView adView) {

        timercount = 0;
        // A fresh Timer each time, since a cancelled one cannot be rescheduled.
        MYTIMER = new Timer();
        MYTIMER.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {

                // Views may be touched only on the UI thread, and Timer runs its tasks on its own
                // thread.
                runOnUiThread(new Runnable() {
                    public void run() {
                        timercount = timercount+1;
                        // The star becomes visible only in a successful load path, so a deleted ad
                        // never gets the native ad.
                        if(favouritebutton.getVisibility() == View.VISIBLE){
                            // Cancelled on the first ready tick, so later ticks stop.
                            MYTIMER.cancel();

                            // Emptied first, so the placeholder holds only this ad view.
                            frameLayout.removeAllViews();
                            frameLayout.addView(adView);
                            frameLayout.setVisibility(View.VISIBLE);

                            frameLayout.bringToFront();
                            Log.d("jkls", "populate the ad");

                            MediaView mediaView = adView.findViewById(R.id.ad_media);
                            // The media view is registered before the ad is attached.
                            adView.setMediaView(mediaView);

                            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));

                            // A missing headline or call-to-action hides its view but keeps its
                            // space (INVISIBLE).
                            if(nativeAd.getHeadline() == null){
                                adView.getHeadlineView().setVisibility(View.INVISIBLE);
                            }else{
                                adView.getHeadlineView().setVisibility(View.VISIBLE);
                                ((TextView)adView.getHeadlineView()).setText(nativeAd.getHeadline());
                            }

                            if(nativeAd.getCallToAction() == null){
                                adView.getCallToActionView().setVisibility(View.INVISIBLE);
                            }else{
                                adView.getCallToActionView().setVisibility(View.VISIBLE);
                                ((Button)adView.getCallToActionView()).setText(nativeAd.getCallToAction());
                            }
                            // setNativeAd registers the view with the ad so impressions and clicks
                            // are tracked; the assets are bound before it.
                            adView.setNativeAd(nativeAd);


                            // Wait for layout to be completed
                            mainscrollview.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Scroll to the bottom
                                    mainscrollview.fullScroll(ScrollView.FOCUS_DOWN);
                                }
                            }, 150);
                        }
                    }
                });
            }
        }, 0, 1000);
    }


    /**
     * Inner (non-static) adapter, so it can reach the activity's full-screen views. Its fields
     * share the activity's names and hide them inside the adapter.
     */
    public class ViewPagerAdapter extends PagerAdapter {

        // Context object
        private Context context = Maindetailpage.this.getApplication();
        /**
         * The picture URLs this adapter was built with; a later rebuild of the activity's array
         * does not change them.
         */
        private String ALLPICTURESARRAY[];
        private Drawable drawablethatchanges;
        private TextView onelabelstring;

        /**
         * The context argument is not stored; the field keeps the application context from its
         * initializer.
         */
        ViewPagerAdapter(Context context, String ALLPICTURESARRAY[], Drawable drawablethatchanges, TextView onelabelstring) {
            this.ALLPICTURESARRAY = ALLPICTURESARRAY;
            this.drawablethatchanges = drawablethatchanges;
            this.onelabelstring = onelabelstring;

        }

        // This will set the images in the layout
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // One new ImageView per page, made each time the pager asks for one.
            ImageView imageView = new ImageView(context);

            // position runs from 0 to getCount()-1, so it always indexes the array.
            String picturetoload = ALLPICTURESARRAY[position];

            // fit() scales the picture to the ImageView's size, centerInside keeps the whole
            // picture visible, and the category placeholder shows until the picture loads.
            Picasso.get().load(picturetoload).fit().centerInside().placeholder(drawablethatchanges).into(imageView);
            // The pager expects instantiateItem to add the view itself and to return the key that
            // isViewFromObject compares.
            container.addView(imageView);


            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Log.d("fdwyyss", " clicking");

                    // A page exists only when the array has entries, so this check passes on any
                    // tap.
                    if (ALLPICTURESARRAY.length != 0) {
                        fullscreeimageview.setVisibility(View.VISIBLE);
                        fullscreeimageview.bringToFront();

                        xtheimage.setVisibility(View.VISIBLE);
                        xtheimage.bringToFront();
                        // Lets back close the picture before leaving the page.
                        isfullscreeimagevisible = "YES";

                        // currentpicturenumber is 1-based and set by setPrimaryItem, so 3 opens
                        // index 2; this branch covers 1, which gives the same index 0 as the general
                        // case.
                        if(Maindetailpage.currentpicturenumber == 1){
                            // Page 1 opens the first picture.
                            Picasso.get().load(ALLPICTURESARRAY[0]).into(fullscreeimageview);
                        }
                        else {
                            // Opens the page on screen, as recorded by setPrimaryItem, rather than
                            // the tapped view's position; for a tap these are the same page.
                            Picasso.get().load(ALLPICTURESARRAY[Maindetailpage.currentpicturenumber - 1]).into(fullscreeimageview);
                        }

                        // Hide the status bar
                        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                                WindowManager.LayoutParams.FLAG_FULLSCREEN);

                    }
                }
            });


            // Return the imageView object
            return imageView;
        }

        // This will remove the views
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Drops pages the pager no longer keeps, so memory stays bounded as the user swipes.
            container.removeView((View) object);
        }

        // This will count the total number of the images
        @Override
        public int getCount() {

            Log.d("fdsfgssd", " "+ALLPICTURESARRAY.length);
            // An empty array gives no pages and no label update.
            return ALLPICTURESARRAY.length;
        }

        // This will check whether the objects are equal
        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view itself as the key, so object identity is the test.
            return view == object;
        }

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Label text for the page; index 1 of 4 gives "2/4".
            String theactualstring = String.valueOf(position+1)+"/"+ALLPICTURESARRAY.length;
            // When the label already shows this page, neither the label nor currentpicturenumber is
            // rewritten.
            if(onelabelstring.getText().equals(theactualstring)){
                // DO NOTHING
            }
            else{
                // Stores the page as 1-based, so page index 2 of 5 shows "3/5" and sets
                // currentpicturenumber to 3; the image click handler subtracts one to open that
                // same picture.
                currentpicturenumber = position+1;
                onelabelstring.setText(theactualstring);
            }
            // Passing the call on keeps the base class's handling.
            super.setPrimaryItem(container, position, object);
        }


    }

}
