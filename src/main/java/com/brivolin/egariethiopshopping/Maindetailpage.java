package com.brivolin.egariethiopshopping;
import android.graphics.drawable.Drawable;
import android.speech.tts.TextToSpeech;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;

/**
 * Detail screen for a single listing. Besides its views, it keeps several static fields: one value
 * is shared by every instance of this screen and stays set after an instance is destroyed, until
 * something overwrites it. The area-name list and the coordinate list below are index-aligned,
 * with 50 entries each. Each "Amharic=English" name pairs with the "lat, lng" string at the same
 * position, so an entry added, removed or moved in one list must be changed in the other too. For
 * example, entry 0 "Shiro Meda" goes with "9.065, 38.761".
 */
public class Maindetailpage extends AppCompatActivity {

    private FrameLayout frameLayout;
    private AdView banneradview;
    private InterstitialAd mInterstitialAd;
    private NativeAdView adView;
    /**
     * Static, so one native ad is held across all instances of this screen, and it outlives any
     * single instance.
     */
    private static NativeAd nativeAdone;


    private ViewPager thedetailpageimageview;
    private ImageView thefaceoftheselller;
    private TextView thesellersnametextview;
    private TextView pricetextview;
    private TextView timeframetextview;
    private TextView numberofviewstextview;
    private TextView membersincetextview;
    private ImageView wantedimageview;
    private TextView mapcovertext;
    private ImageView houselocationicon;
    private TextView nullbutton;
    private Button messagethesellerbutton;
    private Button callthesellerbutton;
    private ImageView xtheimage;
    private ImageView sharethead;
    private ImageView flagthead;

    private ProgressBar addetailpageetprogressbar;
    private PhotoView fullscreeimageview;
    private ScrollView mainscrollview;
    private ImageView backtothelistbutton;
    private ImageView favouritebutton;
    private LinearLayout callandmessagelayoyt;
    private LinearLayout headerlayout;




    private RelativeLayout myrelativelayout;
    private ImageView freeimageview;
    private WebView webView;
    private LinearLayout linearlayouttoalwaysshow;
    private ImageView bedroomimageview;
    private ImageView bathroomimageview;
    private ImageView areaimageview;
    private ImageView gearimageview;
    private TextView spacezerotobegone;
    private ImageView pumpimageview;
    private ImageView plateimageview;
    private ImageView lostfoundimageview;
    private TextView spacetobegone;
    private TextView spacetobegonetwo;
    private LinearLayout firstlinearlayout;
    private RelativeLayout housedetaillayout;
    private LinearLayout gearandarealayout;
    private TextView thenullbutton;
    private LinearLayout secondaddedlinearlayout;
    private TextView edgespaceone;
    private TextView edgespacetwo;
    private TextView thefirstcontenttextview;
    private TextView thesecondcontenttextview;
    private TextView thethirdcontenttextview;
    private TextView thefourthcontenttextview;
    private TextView soldtextviwe;
    private TextView addedtextview;
    private TextView addedtextviewtwo;
    private TextView addedspace;
    private TextView addedspacetwo;
    private LinearLayout addedlinearlayout;
    private RelativeLayout carbodytypelayout;
    private TextView thesedanbutton;
    private TextView thebajajbutton;
    private TextView thetruckbutton;
    private TextView theminivanbutton;
    private TextView thepickupbutton;
    private TextView thebusbutton;
    private TextView thesuvbutton;
    private TextView onelabelstring;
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


    private Drawable drawablethatchanges;
    private ImageView sponseredbadge;

    private boolean isInFront;


    /**
     * Process-wide and starts empty; the last value written is what every reader sees.
     */
    public static String wastherekifyaforad = "";

    /**
     * These message fields are static and start as empty strings, not null. Whoever reads them
     * gets whatever was written last, possibly by another instance of this screen.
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

    TextToSpeech tts;


    /**
     * A java.util.Timer starts its background thread as soon as it is constructed. So that thread
     * exists from the moment this object is built, before any task is scheduled, and runs until
     * the timer is cancelled.
     */
    Timer MYTIMER = new Timer();
    int timercount = 0;



    //dates
    String theaccountnamefromshared;
    String theaccountlangfromshared;
    String dayfromfirebase;
    String monthfromfirebase;
    String yearfromfirebase;

    String thepostingtimefromfirebase;
    String theaccountpicfromshared;
    String theuiddoftheadvertiser;
    /**
     * Static int, so it starts at 0 and the count is shared across instances.
     */
    public static int addingpictures;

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
     * Uppercase city labels kept in a fixed order, 10 entries.
     */
    List<String> CITYARRAYFORSHARE = new ArrayList<>(Arrays.asList(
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
     * Uppercase category labels kept in a fixed order, 8 entries.
     */
    List<String> CATEARRAYFORSHARE = new ArrayList<>(Arrays.asList(
            "HOUSE",
            "CAR",
            "OTHER PRODUCT",
            "JOB",
            "BUSINESS",
            "LOSTFOUND",
            "WANTED",
            "FREE STUFF"));

    String timestampofpost = "";

    String addeletedtoasttext = "Ad deleted";
    String reasonforflagging = "";
    String thephonenumbertobecalled = "";

    String FUEL = "";

    /**
     * Visibility is tracked as the strings "NO" and, by implication, another value. Compare by
     * string value, not by reference.
     */
    String isfullscreeimagevisible = "NO";

    /**
     * Static and null until assigned, so reading it before any assignment gives null rather than
     * an empty array.
     */
    public static String[] ALLPICTURESARRAY;

    String activatecallandmessagebutton = "";

    /**
     * The favourite button state is held as a drawable-name string, starting at "NOTHIGHLIGHTED".
     */
    String thefavouritebuttondrawablename = "NOTHIGHLIGHTED";

    /**
     * "EMPTY" is the default here, not an empty string, so checks must compare against that word.
     */
    String theprofilepicurl = "EMPTY";

    String FIRSTPICTURE = "";
    String THENAME = "";
    String THETITLE = "";
    String favoritebuttonpushADDED = "";
    String favoritebuttonpushREMOVED = "";

    /**
     * Field initializers run during construction, before onCreate, so Firebase must already be
     * initialised in the process when this screen is created.
     */
    FirebaseDatabase database = FirebaseDatabase.getInstance();

    /**
     * Reference to the database root; child paths are built from here.
     */
    DatabaseReference myReftwo = database.getReference();

    String admobnativeadunitid = "";
    String interadunitid = "";
}
