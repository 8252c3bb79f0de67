package com.brivolin.egariethiopshopping;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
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
import androidx.viewpager.widget.ViewPager;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class Maindetailpage extends AppCompatActivity {

    TextToSpeech tts;
    private static NativeAd nativeAdone;
    private ImageView backtothelistbutton, freeimageview, wantedimageview, lostfoundimageview, plateimageview, locationimageview, gearimageview, areaimageview, pumpimageview, xtheimage, sponseredbadge, favouritebutton, sharethead, flagthead, houselocationicon, bedroomimageview, bathroomimageview;
    private ViewPager thedetailpageimageview;
    private TextView apasalebutton, aparentbutton, consalebutton, conrentbutton, grosalebutton, grorentbutton, gplsalebutton, gplrentbutton, offsalebutton, offrentbutton, buisalebutton, buirentbutton, guesalebutton, guerentbutton, warsalebutton, warrentbutton, lansalebutton, lanrentbutton, nullbutton;
    private RelativeLayout housedetaillayout, carbodytypelayout, myrelativelayout;
    private TextView spacezerotobegone, edgespaceone, edgespacetwo, mapcovertext;
    private TextView thefirstcontenttextview, thesecondcontenttextview, thethirdcontenttextview, thefourthcontenttextview;
    private Button callthesellerbutton;
    private Button messagethesellerbutton;
    private ImageView thefaceoftheselller;
    private TextView thesellersnametextview, pricetextview, membersincetextview, numberofviewstextview, timeframetextview, addedtextview, addedspace, addedspacetwo, addedtextviewtwo;
    private TextView thebajajbutton, thesedanbutton, thesuvbutton, theminivanbutton, thepickupbutton, thetruckbutton, thebusbutton, thenullbutton;
    private ProgressBar addetailpageetprogressbar;
    private LinearLayout headerlayout, linearlayouttoalwaysshow, callandmessagelayoyt, firstlinearlayout, addedlinearlayout, secondaddedlinearlayout, gearandarealayout;
    private ScrollView mainscrollview;
    private TextView onelabelstring, soldtextviwe, spacetobegone, spacetobegonetwo;
    private PhotoView fullscreeimageview;
    private FrameLayout frameLayout;
    private NativeAdView adView;
    private AdView banneradview;
    private WebView webView;


    String thepostingtimefromfirebase;
    public static String sendingmessagestheglobaladvertisersuid = "";
    public static String sendingmessagestheglobalthebuyersuid = "";
    public static String sendingmessagestheglobalbuyersface = "";
    public static String sendingmessagestheglobalthebuyersname = "";
    public static String sendingmessagetheglobalsellersface = "";
    public static String sendingmessagestheglobalmessagefragmentface = "";
    public static String sendingmessagestheglobalmessagefragmentname = "";
    public static String sendingmessagestheglobalsellersname = "";
    public static String sendingmessagestheglobaltitle = "";
    public static String sendingmessagestheglobalthecity = "";
    public static String sendingmessagestheglobalthecategory = "";
    public static String sendingmessagestheglobalthekey = "";
    public static String wastherekifyaforad = "";
    public static String sendingmessagestheglobalfirstpicture = "";
    String theuiddoftheadvertiser;
    public static int addingpictures;
    public static String[] ALLPICTURESARRAY;
    String theaccountlangfromshared, theaccountnamefromshared, theaccountpicfromshared;
    String NEWVBT = "";
    String housedetail = "";
    String carbodytypevalue = "";
    String thelocation = "";
    List<String> CITYARRAYFORSHARE = new ArrayList<>(Arrays.asList("ADDIS ABABA", "ADAMA", "BAHIR DAR", "DIRE DAWA", "HAWASSA", "GONDOR", "MEKELE", "DESSIE", "JIJIGA", "JIMMA"));
    String timestampofpost = "";
    String addeletedtoasttext = "Ad deleted";
    String thephonenumbertobecalled = "";
    String FUEL = "";
    String isfullscreeimagevisible = "NO";
    String THENAME = "";
    private Drawable drawablethatchanges;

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

        thebajajbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (pricetextview.getText().toString().toLowerCase().contains("የሚሸጥ") || pricetextview.getText().toString().toLowerCase().contains("sale")) {
                    NEWVBT = "bajaj s";
                } else if (pricetextview.getText().toString().toLowerCase().contains("የሚከራይ") || pricetextview.getText().toString().toLowerCase().contains("rent")) {
                    NEWVBT = "bajaj r";
                } else {
                    Toast.makeText(getApplication(), "Return", Toast.LENGTH_LONG).show();
                    return;
                }

                thebajajbutton.setBackgroundColor(Color.GREEN);
                thesedanbutton.setBackgroundColor(Color.WHITE);
                thesuvbutton.setBackgroundColor(Color.WHITE);
                theminivanbutton.setBackgroundColor(Color.WHITE);
                thepickupbutton.setBackgroundColor(Color.WHITE);
                thetruckbutton.setBackgroundColor(Color.WHITE);
                thebusbutton.setBackgroundColor(Color.WHITE);
                thenullbutton.setBackgroundColor(Color.WHITE);


                myReftwo.child(homefragment.selectedcitybythecustomerforview).child(homefragment.selectedfirstcategoryforcustomersview).child(homefragment.theglobalkeyforviewing).child("VBT").setValue(NEWVBT);

                myReftwo.child("SEARCH BANK ALL").child(homefragment.selectedcitybythecustomerforview).child(carbodytypevalue).child(homefragment.theglobalkeyforviewing).setValue(null);

                myReftwo.child("SEARCH BANK ALL").child(homefragment.selectedcitybythecustomerforview).child(NEWVBT).child(homefragment.theglobalkeyforviewing).child("THE CATEGORY").setValue("CAR");
                myReftwo.child("SEARCH BANK ALL").child(homefragment.selectedcitybythecustomerforview).child("bajaj").child(homefragment.theglobalkeyforviewing).child("THE CATEGORY").setValue("CAR");

                carbodytypevalue = NEWVBT;
            }
        });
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
                myReftwo.child("SEARCH BANK ALL").child(homefragment.selectedcitybythecustomerforview).child("bajaj").child(homefragment.theglobalkeyforviewing).setValue(null);

                carbodytypevalue = NEWVBT;
            }
        });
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

                myReftwo.child(homefragment.selectedcitybythecustomerforview).child(homefragment.selectedfirstcategoryforcustomersview).child(homefragment.theglobalkeyforviewing).child("VBT").setValue(null);

                myReftwo.child("SEARCH BANK ALL").child(homefragment.selectedcitybythecustomerforview).child(carbodytypevalue).child(homefragment.theglobalkeyforviewing).setValue(null);
                myReftwo.child("SEARCH BANK ALL").child(homefragment.selectedcitybythecustomerforview).child("bajaj").child(homefragment.theglobalkeyforviewing).setValue(null);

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

        housedetaillayout = findViewById(R.id.housedetaillayout);
        housedetaillayout.setVisibility(View.GONE);
        // carbodytypelayout
        carbodytypelayout = findViewById(R.id.carbodytypelayout);
        carbodytypelayout.setVisibility(View.GONE);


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


                myReftwo.child("SEARCH BANK ALL").child(homefragment.selectedcitybythecustomerforview).child(housedetail).child(homefragment.theglobalkeyforviewing).setValue(null);

                myReftwo.child("SEARCH BANK ALL").child(homefragment.selectedcitybythecustomerforview).child("APA SALE").child(homefragment.theglobalkeyforviewing).child("THE CATEGORY").setValue("HOUSE");

                myReftwo.child(homefragment.selectedcitybythecustomerforview).child(homefragment.selectedfirstcategoryforcustomersview).child(homefragment.theglobalkeyforviewing).child("HD").setValue("APA SALE");

                housedetail = "APA SALE";
            }
        });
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

        banneradview = findViewById(R.id.banneradview);
        banneradview.setVisibility(View.GONE);

        banneradview.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                banneradview.setVisibility(View.GONE);

                Log.d("jkls", " banner load failed");

            }

            @Override
            public void onAdImpression() {
                Log.d("jkls", " banner impression");
            }

            @Override
            public void onAdLoaded() {
                banneradview.setVisibility(View.VISIBLE);
                Log.d("jkls", " banner ad loaded");
            }

            @Override
            public void onAdClicked() {
                Log.d("jkls", " banner ad clicked");
            }
        });


        if (!FirebaseAuth.getInstance().getCurrentUser().getUid().equals("Y2czfP3Zr1b6GBltyqx0GNHccVw1")) {

            if (homefragment.runadmobads.equals("1")) {

                banneradview.loadAd(adRequest);

            }

        }


        // native advanced ad
        adView = (NativeAdView) getLayoutInflater()
                .inflate(R.layout.detailpagenativeadview, null, false);

        frameLayout = findViewById(R.id.fl_adplaceholder);
        frameLayout.setVisibility(View.GONE);

        admobnativeadunitid = "ca-app-pub-3940256099942544/2247696110";


        if (!FirebaseAuth.getInstance().getCurrentUser().getUid().equals("Y2czfP3Zr1b6GBltyqx0GNHccVw1")
                && nativeAdone == null && homefragment.runadmobads.equals("100")) {
            Log.d("jkls", "requesting native ad");


            AdLoader adLoader = new AdLoader.Builder(this, admobnativeadunitid)
                    .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(NativeAd nativeAd) {
                            Log.d("jkls", "native ad loaded, showing it");
                            nativeAdone = nativeAd;

                            if (nativeAdone != null) {
                                if (adView.getParent() != null) {
                                    ((ViewGroup) adView.getParent()).removeAllViews();
                                }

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
                            nativeAdone = null;
                            Log.d("jkls", "native ad impression, destrtoy native ad");

                        }
                    })
                    .build();

            adLoader.loadAd(new AdRequest.Builder().build());

        } else if (nativeAdone != null) {
            Log.d("jkls", "there already was a native ad loaded, show it");

            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeAllViews();
            }
            populateUnifiedNativeAdView(nativeAdone, adView);

        }


        headerlayout = findViewById(R.id.headerlayout);

        myrelativelayout = findViewById(R.id.myrelativelayout);
        myrelativelayout.setVisibility(View.GONE);
        webView = findViewById(R.id.webView);
        mapcovertext = findViewById(R.id.mapcovertext);
        mapcovertext.bringToFront();

        edgespaceone = findViewById(R.id.edgespaceone);
        edgespacetwo = findViewById(R.id.edgespacetwo);
        edgespacetwo.bringToFront();
        edgespaceone.bringToFront();




        // swallows clicks on the map cover
        mapcovertext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });


        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);

                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Log.d("fdksfas","finished");

                        if(theaccountlangfromshared.equals("AMHARIC")){
                            mapcovertext.setText(thelocation.split("=")[0] + " አካባቢ");
                        }else{
                            mapcovertext.setText(thelocation.split("=")[1] + " Area");
                        }

                    }
                },1200);

            }
        });



        wastherekifyaforad = "";
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        // placeholder drawable per category
        if (homefragment.selectedfirstcategoryforcustomersview.equals("HOUSE")) {
            drawablethatchanges = getResources().getDrawable(R.drawable.houseplaceholder);
        }
        if (homefragment.selectedfirstcategoryforcustomersview.equals("CAR")) {
            drawablethatchanges = getResources().getDrawable(R.drawable.carplaceholder);
        }
        if (homefragment.selectedfirstcategoryforcustomersview.equals("OTHER PRODUCT")) {
            drawablethatchanges = getResources().getDrawable(R.drawable.otherproductsiconbutton);
        }
        if (homefragment.selectedfirstcategoryforcustomersview.equals("BUSINESS")) {
            drawablethatchanges = getResources().getDrawable(R.drawable.businessplaceholder);
        }
        if (homefragment.selectedfirstcategoryforcustomersview.equals("FREE STUFF")) {
            drawablethatchanges = getResources().getDrawable(R.drawable.freeplaceholder);
        }
        if (homefragment.selectedfirstcategoryforcustomersview.equals("WANTED")) {
            drawablethatchanges = getResources().getDrawable(R.drawable.wantedplaceholder);
        }
        if (homefragment.selectedfirstcategoryforcustomersview.equals("LOSTFOUND")) {
            drawablethatchanges = getResources().getDrawable(R.drawable.lostfoundplaceholder);
        }


        sponseredbadge = findViewById(R.id.sponseredbadge);
        sponseredbadge.setVisibility(View.GONE);
        onelabelstring = findViewById(R.id.onelabelstring);


        thedetailpageimageview = findViewById(R.id.thedetailpageimageview);
        thedetailpageimageview.bringToFront();
        onelabelstring.bringToFront();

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
        sharethead.setVisibility(View.GONE);
        flagthead.setVisibility(View.GONE);
        callthesellerbutton = findViewById(R.id.callthesellerbutton);
        messagethesellerbutton = findViewById(R.id.messagethesellerbutton);
        soldtextviwe = findViewById(R.id.soldtextviwe);
        soldtextviwe.setVisibility(View.GONE);
        backtothelistbutton = findViewById(R.id.backtothelistbutton);
        locationimageview = findViewById(R.id.locationimageview);
        locationimageview.setVisibility(View.GONE);

        wantedimageview = findViewById(R.id.wantedimageview);
        lostfoundimageview = findViewById(R.id.lostfoundimageview);
        wantedimageview.setVisibility(View.GONE);
        lostfoundimageview.setVisibility(View.GONE);


        freeimageview = findViewById(R.id.freeimageview);
        freeimageview.setVisibility(View.GONE);
        linearlayouttoalwaysshow = findViewById(R.id.linearlayouttoalwaysshow);
        addetailpageetprogressbar = findViewById(R.id.addetailpageetprogressbar);


        fullscreeimageview = findViewById(R.id.fullscreeimageview);
        fullscreeimageview.setVisibility(View.GONE);
        isfullscreeimagevisible = "NO";
        xtheimage = findViewById(R.id.xtheimage);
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
        spacetobegonetwo.setVisibility(View.GONE);
        addedspace = findViewById(R.id.addedspace);
        addedspacetwo = findViewById(R.id.addedspacetwo);
        addedspace.setVisibility(View.GONE);
        addedspacetwo.setVisibility(View.GONE);

        thethirdcontenttextview = findViewById(R.id.thethirdcontenttextview);
        thefourthcontenttextview = findViewById(R.id.thefourthcontenttextview);
        thesellersnametextview = findViewById(R.id.thesellersnametextview);
        membersincetextview = findViewById(R.id.membersincetextview);
        favouritebutton = findViewById(R.id.favouritebutton);
        favouritebutton.setVisibility(View.GONE);


        mainscrollview = findViewById(R.id.mainscrollview);


        addedtextview = findViewById(R.id.addedtextview);
        addedtextviewtwo = findViewById(R.id.addedtextviewtwo);
        addedlinearlayout = findViewById(R.id.addedlinearlayout);
        secondaddedlinearlayout = findViewById(R.id.secondaddedlinearlayout);
        addedlinearlayout.setVisibility(View.GONE);
        secondaddedlinearlayout.setVisibility(View.GONE);
        addedtextview.setVisibility(View.GONE);
        addedtextviewtwo.setVisibility(View.GONE);

        callandmessagelayoyt = findViewById(R.id.callandmessagelayoyt);
        firstlinearlayout = findViewById(R.id.firstlinearlayout);
        gearandarealayout = findViewById(R.id.gearandarealayout);
        gearandarealayout.setVisibility(View.GONE);


        callandmessagelayoyt.setVisibility(View.GONE);
        callthesellerbutton.setVisibility(View.GONE);
        messagethesellerbutton.setVisibility(View.GONE);
        messagethesellerbutton.setEnabled(false);
        callthesellerbutton.setEnabled(false);
        favouritebutton.setEnabled(false);


        linearlayouttoalwaysshow.setVisibility(View.VISIBLE);
        linearlayouttoalwaysshow.bringToFront();
        addetailpageetprogressbar.setVisibility(View.VISIBLE);
        addetailpageetprogressbar.bringToFront();


        String currentuseruid = FirebaseAuth.getInstance().getCurrentUser().getUid();


        SharedPreferences prefs = getSharedPreferences("myrefnametwo", MODE_PRIVATE);
        theaccountlangfromshared = prefs.getString(currentuseruid + "LANG", "");
        theaccountnamefromshared = prefs.getString(currentuseruid + "NAME", "");
        theaccountpicfromshared = prefs.getString(currentuseruid + "PIC", "");

        if (theaccountlangfromshared.equals("AMHARIC")) {
            soldtextviwe.setText("\u12ed\u1205 \u121b\u1235\u1273\u12c8\u1242\u12eb \u1270\u1230\u122d\u12df\u120d");
            favoritebuttonpushADDED = "\u12c8\u12f0 \u1218\u1228\u1321\u12cb\u1278\u12cd \u1270\u1328\u121d\u122f\u120d";
            favoritebuttonpushREMOVED = "\u12a8\u1218\u1228\u1321\u12cb\u1278\u12cd \u12cd\u1235\u1325 \u12c8\u1325\u1277\u120d";
            addeletedtoasttext = "ማስታወቂያው ተሰርዟል";
        } else {
            soldtextviwe.setText("This ad has been deleted");
            favoritebuttonpushADDED = "Added to watchlist";
            favoritebuttonpushREMOVED = "Removed from watchlist";

        }


        getWindow().setNavigationBarColor(Color.rgb(0, 0, 0));

        xtheimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

                fullscreeimageview.setVisibility(View.GONE);
                xtheimage.setVisibility(View.GONE);
                isfullscreeimagevisible = "NO";

            }
        });


        thesellersnametextview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();

                if (uid.equals("Y2czfP3Zr1b6GBltyqx0GNHccVw1") || uid.equals("gErQbRYjkcOGETZbZwapD96NxAI2")) {


                    myReftwo.child("LAST SEEN BY ADMIN")
                            .child(homefragment.selectedcitybythecustomerforview)
                            .child(homefragment.selectedfirstcategoryforcustomersview)
                            .setValue(homefragment.theglobalkeyforviewing);
                    Toast.makeText(getApplication(), "marked", Toast.LENGTH_LONG).show();

                }
            }
        });
        sharethead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (homefragment.showbisuaddetailFIRST.equals("")) {

                    String shareurl = "https://shop-share.example/adv/"
                            + CITYARRAYFORSHARE.indexOf(homefragment.selectedcitybythecustomerforview) + "/"
                            + CATEARRAYFORSHARE.indexOf(homefragment.selectedfirstcategoryforcustomersview) + "/"
                            + homefragment.theglobalkeyforviewing;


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

                } else {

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
                onBackPressed();
            }
        });


        // admin only: toggle a car ad between electric and gasoline
        pumpimageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getApplication(),"CHANGED",Toast.LENGTH_SHORT).show();


                if(currentuseruid.equals("Y2czfP3Zr1b6GBltyqx0GNHccVw1")){
                    if(homefragment.selectedfirstcategoryforcustomersview.equals("CAR")){

                        myReftwo.child("SEARCH BANK ALL").child(homefragment.selectedcitybythecustomerforview).child("E V S").child(homefragment.theglobalkeyforviewing).setValue(null);
                        myReftwo.child("SEARCH BANK ALL").child(homefragment.selectedcitybythecustomerforview).child("E V R").child(homefragment.theglobalkeyforviewing).setValue(null);

                        myReftwo.child("SEARCH BANK ALL").child(homefragment.selectedcitybythecustomerforview).child("G D S").child(homefragment.theglobalkeyforviewing).setValue(null);
                        myReftwo.child("SEARCH BANK ALL").child(homefragment.selectedcitybythecustomerforview).child("G D R").child(homefragment.theglobalkeyforviewing).setValue(null);

                        if(FUEL.equals("Electric")){
                            myReftwo.child("SEARCH BANK ALL").child(homefragment.selectedcitybythecustomerforview).child("Electric V").child(homefragment.theglobalkeyforviewing).setValue(null);

                            if(pricetextview.getText().toString().toLowerCase().contains("የሚሸጥ") || pricetextview.getText().toString().toLowerCase().contains("sale")){
                                myReftwo.child("SEARCH BANK ALL").child(homefragment.selectedcitybythecustomerforview).child("G D S").child(homefragment.theglobalkeyforviewing).child("THE CATEGORY").setValue("CAR");
                            }
                            if(pricetextview.getText().toString().toLowerCase().contains("የሚከራይ") || pricetextview.getText().toString().toLowerCase().contains("rent")){
                                myReftwo.child("SEARCH BANK ALL").child(homefragment.selectedcitybythecustomerforview).child("G D R").child(homefragment.theglobalkeyforviewing).child("THE CATEGORY").setValue("CAR");
                            }

                            myReftwo.child(homefragment.selectedcitybythecustomerforview).child(homefragment.selectedfirstcategoryforcustomersview).child(homefragment.theglobalkeyforviewing).child("FUEL").setValue("Gasoline");

                            FUEL="Gasoline";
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

                        }else{
                            myReftwo.child("SEARCH BANK ALL").child(homefragment.selectedcitybythecustomerforview).child("Electric V").child(homefragment.theglobalkeyforviewing).child("THE CATEGORY").setValue("CAR");

                            if(pricetextview.getText().toString().toLowerCase().contains("የሚሸጥ") || pricetextview.getText().toString().toLowerCase().contains("sale")){
                                myReftwo.child("SEARCH BANK ALL").child(homefragment.selectedcitybythecustomerforview).child("E V S").child(homefragment.theglobalkeyforviewing).child("THE CATEGORY").setValue("CAR");
                            }
                            if(pricetextview.getText().toString().toLowerCase().contains("የሚከራይ") || pricetextview.getText().toString().toLowerCase().contains("rent")){
                                myReftwo.child("SEARCH BANK ALL").child(homefragment.selectedcitybythecustomerforview).child("E V R").child(homefragment.theglobalkeyforviewing).child("THE CATEGORY").setValue("CAR");
                            }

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


        flagthead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();

                // admin only: make the chosen picture the first one
                if (uid.equals("Y2czfP3Zr1b6GBltyqx0GNHccVw1") && homefragment.showbisuaddetailFIRST.equals("")) {
                    Log.d("fdsfs"," changing photos");

                    if(addingpictures==2){
                        myReftwo.child("ALL ADS GENERAL").child(homefragment.selectedcitybythecustomerforview).child(homefragment.selectedfirstcategoryforcustomersview).child(homefragment.theglobalkeyforviewing).child("FIRSTPICTURE").setValue(ALLPICTURESARRAY[1]);

                        myReftwo.child(homefragment.selectedcitybythecustomerforview).child(homefragment.selectedfirstcategoryforcustomersview).child(homefragment.theglobalkeyforviewing).child("FIRSTPICTURE").setValue(ALLPICTURESARRAY[1]);
                        myReftwo.child(homefragment.selectedcitybythecustomerforview).child(homefragment.selectedfirstcategoryforcustomersview).child(homefragment.theglobalkeyforviewing).child("SECONDPICTURE").setValue(ALLPICTURESARRAY[0]);

                    }
                    if(addingpictures==3){
                        myReftwo.child("ALL ADS GENERAL").child(homefragment.selectedcitybythecustomerforview).child(homefragment.selectedfirstcategoryforcustomersview).child(homefragment.theglobalkeyforviewing).child("FIRSTPICTURE").setValue(ALLPICTURESARRAY[2]);

                        myReftwo.child(homefragment.selectedcitybythecustomerforview).child(homefragment.selectedfirstcategoryforcustomersview).child(homefragment.theglobalkeyforviewing).child("FIRSTPICTURE").setValue(ALLPICTURESARRAY[2]);
                        myReftwo.child(homefragment.selectedcitybythecustomerforview).child(homefragment.selectedfirstcategoryforcustomersview).child(homefragment.theglobalkeyforviewing).child("THIRDPICTURE").setValue(ALLPICTURESARRAY[0]);

                    }

                    if(addingpictures==4){
                        myReftwo.child("ALL ADS GENERAL").child(homefragment.selectedcitybythecustomerforview).child(homefragment.selectedfirstcategoryforcustomersview).child(homefragment.theglobalkeyforviewing).child("FIRSTPICTURE").setValue(ALLPICTURESARRAY[3]);

                        myReftwo.child(homefragment.selectedcitybythecustomerforview).child(homefragment.selectedfirstcategoryforcustomersview).child(homefragment.theglobalkeyforviewing).child("FIRSTPICTURE").setValue(ALLPICTURESARRAY[3]);
                        myReftwo.child(homefragment.selectedcitybythecustomerforview).child(homefragment.selectedfirstcategoryforcustomersview).child(homefragment.theglobalkeyforviewing).child("FOURTHPICTURE").setValue(ALLPICTURESARRAY[0]);

                    }
                    if(addingpictures==5){
                        myReftwo.child("ALL ADS GENERAL").child(homefragment.selectedcitybythecustomerforview).child(homefragment.selectedfirstcategoryforcustomersview).child(homefragment.theglobalkeyforviewing).child("FIRSTPICTURE").setValue(ALLPICTURESARRAY[4]);

                        myReftwo.child(homefragment.selectedcitybythecustomerforview).child(homefragment.selectedfirstcategoryforcustomersview).child(homefragment.theglobalkeyforviewing).child("FIRSTPICTURE").setValue(ALLPICTURESARRAY[4]);
                        myReftwo.child(homefragment.selectedcitybythecustomerforview).child(homefragment.selectedfirstcategoryforcustomersview).child(homefragment.theglobalkeyforviewing).child("FIFTHPICTURE").setValue(ALLPICTURESARRAY[0]);

                    }
                    if(addingpictures==6){
                        myReftwo.child("ALL ADS GENERAL").child(homefragment.selectedcitybythecustomerforview).child(homefragment.selectedfirstcategoryforcustomersview).child(homefragment.theglobalkeyforviewing).child("FIRSTPICTURE").setValue(ALLPICTURESARRAY[5]);

                        myReftwo.child(homefragment.selectedcitybythecustomerforview).child(homefragment.selectedfirstcategoryforcustomersview).child(homefragment.theglobalkeyforviewing).child("FIRSTPICTURE").setValue(ALLPICTURESARRAY[5]);
                        myReftwo.child(homefragment.selectedcitybythecustomerforview).child(homefragment.selectedfirstcategoryforcustomersview).child(homefragment.theglobalkeyforviewing).child("SIXTHPICTURE").setValue(ALLPICTURESARRAY[0]);

                    }
                    if(addingpictures==7){
                        myReftwo.child("ALL ADS GENERAL").child(homefragment.selectedcitybythecustomerforview).child(homefragment.selectedfirstcategoryforcustomersview).child(homefragment.theglobalkeyforviewing).child("FIRSTPICTURE").setValue(ALLPICTURESARRAY[6]);

                        myReftwo.child(homefragment.selectedcitybythecustomerforview).child(homefragment.selectedfirstcategoryforcustomersview).child(homefragment.theglobalkeyforviewing).child("FIRSTPICTURE").setValue(ALLPICTURESARRAY[6]);
                        myReftwo.child(homefragment.selectedcitybythecustomerforview).child(homefragment.selectedfirstcategoryforcustomersview).child(homefragment.theglobalkeyforviewing).child("SEVENTHPICTURE").setValue(ALLPICTURESARRAY[0]);

                    }
                    if(addingpictures==8){
                        myReftwo.child("ALL ADS GENERAL").child(homefragment.selectedcitybythecustomerforview).child(homefragment.selectedfirstcategoryforcustomersview).child(homefragment.theglobalkeyforviewing).child("FIRSTPICTURE").setValue(ALLPICTURESARRAY[7]);

                        myReftwo.child(homefragment.selectedcitybythecustomerforview).child(homefragment.selectedfirstcategoryforcustomersview).child(homefragment.theglobalkeyforviewing).child("FIRSTPICTURE").setValue(ALLPICTURESARRAY[7]);
                        myReftwo.child(homefragment.selectedcitybythecustomerforview).child(homefragment.selectedfirstcategoryforcustomersview).child(homefragment.theglobalkeyforviewing).child("EIGHTPICTURE").setValue(ALLPICTURESARRAY[0]);

                    }

                }

                if (uid.equals(theuiddoftheadvertiser)) {
                    doyouwanttodeleteyouradalllang();
                } else {
                    theflagalert();
                }

            }
        });

        callthesellerbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (FirebaseAuth.getInstance().getCurrentUser().getUid().equals(theuiddoftheadvertiser)) {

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


                            myReftwo.child("ANDROID CHECKS").child("BIZU ADS PROMO CLICKS").setValue(ServerValue.increment(1));

                            String url = "https://promo-channel.example/20322";
                            Intent myintent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(myintent);

                        }
                    });


                    dialog.show();


                } else {



                    if (thephonenumbertobecalled.equals("")) {
                        if (theaccountlangfromshared.equals("AMHARIC")) {
                            errorgettingphonenumberamharic();
                        } else {
                            errorgettingphonenumberenglish();
                        }
                    } else {
                        if (activatecallandmessagebutton.equals("NO")) {
                            if (theaccountlangfromshared.equals("AMHARIC")) {
                                adcancelederrormharic();
                            } else {
                                adcancelederrorenglish();
                            }
                        } else {
                            try {
                                Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + thephonenumbertobecalled));
                                startActivity(callIntent);
                            } catch (Exception e) {
                                // no dialer available: show the number instead

                                AlertDialog.Builder thegeneralalertdialog = new AlertDialog.Builder(Maindetailpage.this);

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

                                AlertDialog ad = thegeneralalertdialog.create();
                                ad.show();
                            }


                        }

                    }
                }
            }
        });

        messagethesellerbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (theuiddoftheadvertiser.equals("Y2czfP3Zr1b6GBltyqx0GNHccVw1")) {
                    invalidrequest();
                } else {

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

                                Toast.makeText(getApplication(), "PAID", Toast.LENGTH_SHORT).show();

                            }

                            sendingmessagestheglobalmessagefragmentname = THENAME;
                            sendingmessagestheglobalmessagefragmentface = theprofilepicurl;

                            sendingmessagetheglobalsellersface = theprofilepicurl;
                            sendingmessagestheglobalsellersname = THENAME;
                            sendingmessagestheglobalfirstpicture = FIRSTPICTURE;
                            sendingmessagestheglobaltitle = THETITLE;

                            sendingmessagestheglobaladvertisersuid = theuiddoftheadvertiser;
                            sendingmessagestheglobalthebuyersuid = FirebaseAuth.getInstance().getCurrentUser().getUid();
                            sendingmessagestheglobalbuyersface = theaccountpicfromshared;
                            sendingmessagestheglobalthebuyersname = theaccountnamefromshared;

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
        favouritebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();


                if (homefragment.showbisuaddetailFIRST.equals("")) {

                    if (thefavouritebuttondrawablename.equals("NOTHIGHLIGHTED")) {

                        thefavouritebuttondrawablename = "HIGHLIGHTED";

                        Map<String, String> map = new HashMap<>();
                        map.put("CITY SELECTED", homefragment.selectedcitybythecustomerforview);
                        map.put("FIRST CATEGORY", homefragment.selectedfirstcategoryforcustomersview);
                        map.put("KEY", homefragment.theglobalkeyforviewing);

                        myReftwo.child("WATCHLIST").child(uid).child(homefragment.theglobalkeyforviewing).setValue(map);
                        favouritebutton.setImageResource(R.drawable.highlightedstaricon);

                        Toast.makeText(getApplication(), favoritebuttonpushADDED, Toast.LENGTH_SHORT).show();

                    } else if (thefavouritebuttondrawablename.equals("HIGHLIGHTED")) {


                        thefavouritebuttondrawablename = "NOTHIGHLIGHTED";


                        myReftwo.child("WATCHLIST").child(uid).child(homefragment.theglobalkeyforviewing).setValue(null);
                        favouritebutton.setImageResource(R.drawable.staricon);

                        Toast.makeText(getApplication(), favoritebuttonpushREMOVED, Toast.LENGTH_SHORT).show();

                    }

                }else{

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
            String theusersuid = FirebaseAuth.getInstance().getCurrentUser().getUid();
                myReftwo.child("BIZU ADS SPONSORED BUTTON").child("ALL KEYS").child(homefragment.showbizuaddetailTHIRD).addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {


                        if ((snapshot.exists())) {
                            favouritebutton.setVisibility(View.VISIBLE);
                            sponseredbadge.setVisibility(View.VISIBLE);
                            sponseredbadge.bringToFront();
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

                            theuiddoftheadvertiser = snapshot.child("UID").getValue().toString();
                            thephonenumbertobecalled = snapshot.child("PHONENUMBER").getValue().toString();
                            THENAME = snapshot.child("ACC NAME").getValue() + " ";

                            FIRSTPICTURE = snapshot.child("PHOTO").getValue().toString();

                            if(snapshot.child("TYPE").getValue().equals("PRODUCT")) {
                                drawablethatchanges = getResources().getDrawable(R.drawable.otherproductsiconbutton);

                                if (theaccountlangfromshared.equals("AMHARIC")) {
                                    pricetextview.setText(snapshot.child("CALLTOACTION").getValue().toString() + " ብር");
                                } else {
                                    pricetextview.setText(snapshot.child("CALLTOACTION").getValue().toString() + " Birr");

                                }


                                thefirstcontenttextview.setText(snapshot.child("TITLE").getValue().toString());

                                THETITLE = snapshot.child("TITLE").getValue().toString() + " - " + pricetextview.getText();

                            }
                            if(snapshot.child("TYPE").getValue().equals("SERVICE")) {

                                drawablethatchanges = getResources().getDrawable(R.drawable.businessplaceholder);
                                locationimageview.setVisibility(View.VISIBLE);

                                pricetextview.setText(snapshot.child("TITLE").getValue().toString());

                                thefirstcontenttextview.setText(snapshot.child("CALLTOACTION").getValue().toString());

                                THETITLE = snapshot.child("TITLE").getValue().toString();

                            }
                            if(snapshot.child("TYPE").getValue().equals("OTHER")) {

                                drawablethatchanges = getResources().getDrawable(R.drawable.otherproductsiconbutton);
                                spacezerotobegone.setVisibility(View.GONE);

                                pricetextview.setText(snapshot.child("TITLE").getValue().toString());
                                firstlinearlayout.setVisibility(View.GONE);
                                thefirstcontenttextview.setVisibility(View.GONE);

                                THETITLE = snapshot.child("TITLE").getValue().toString();

                            }


                                thesecondcontenttextview.setVisibility(View.GONE);
                                thethirdcontenttextview.setVisibility(View.GONE);

                                spacetobegone.setVisibility(View.GONE);

                                thefourthcontenttextview.setText(snapshot.child("DESCRIPTION").getValue().toString());


                            if (theusersuid.equals(theuiddoftheadvertiser)) {
                                callthesellerbutton.setText("Boost\nYour Ad");
                                messagethesellerbutton.setText("Delete\nYour Ad");
                                if(theaccountlangfromshared.equals("AMHARIC")){
                                    callthesellerbutton.setText("ማስታወቂያዎን\nለማሳደግ");
                                    messagethesellerbutton.setText("ማስታወቂያዎን\nለመሰረዝ");
                                }
                                flagthead.setVisibility(View.GONE);
                                sharethead.setVisibility(View.VISIBLE);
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


                            thesellersnametextview.setText(THETITLE);
                            String theregistrationstuff = "Unavailable";
                            if (snapshot.child("ADD INF 1").exists()) {
                                theregistrationstuff = snapshot.child("ADD INF 1").getValue().toString();
                            }
                            if (theaccountlangfromshared.equals("AMHARIC")) {
                                membersincetextview.setText("\u12e8\u1270\u1218\u12d8\u1308\u1261\u1275: " + theregistrationstuff);
                                numberofviewstextview.setText("ስፖንሰር የተደረገ");

                            } else {
                                membersincetextview.setText("Registered: " + theregistrationstuff);
                                numberofviewstextview.setText("Sponsored Ad");
                            }


                            if (snapshot.child("ADD INF 2").exists()) {
                                if (snapshot.child("ADD INF 2").getValue().toString().length() > 12) {
                                    timestampofpost = snapshot.child("ADD INF 2").getValue().toString();
                                    timefunctionnew();
                                }
                            }


                            messagethesellerbutton.setEnabled(true);
                            callthesellerbutton.setEnabled(true);
                            favouritebutton.setEnabled(true);

                            addetailpageetprogressbar.setVisibility(View.GONE);

                            callandmessagelayoyt.setVisibility(View.VISIBLE);
                            callandmessagelayoyt.bringToFront();
                            callthesellerbutton.setVisibility(View.VISIBLE);
                            callthesellerbutton.bringToFront();
                            messagethesellerbutton.setVisibility(View.VISIBLE);
                            messagethesellerbutton.bringToFront();



                            if(!FIRSTPICTURE.equals("EMPTY")){
                                ALLPICTURESARRAY = new String[] {FIRSTPICTURE};
                            }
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


                            ViewPagerAdapter viewpageradapter = new ViewPagerAdapter(getApplication(), ALLPICTURESARRAY, drawablethatchanges,onelabelstring);

                            thedetailpageimageview.setAdapter(viewpageradapter);

                        }else{
                            adhasbeendeletedbyadmin();
                        }
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {

                    }
                });

            }else{

            if(homefragment.theglobalkeyforviewing.equals("")){
                startActivity(new Intent(this, Thehomepage.class));
            }else{

            String theusersuid = FirebaseAuth.getInstance().getCurrentUser().getUid();

            // HOUSE DETAILS
            if (homefragment.selectedfirstcategoryforcustomersview.equals("HOUSE")) {


                myReftwo.child(homefragment.selectedcitybythecustomerforview).child(homefragment.selectedfirstcategoryforcustomersview).child(homefragment.theglobalkeyforviewing).addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {

                        if ((snapshot.exists())) {
                            favouritebutton.setVisibility(View.VISIBLE);


                            // GENERAL VIEW
                            spacetobegonetwo.setVisibility(View.VISIBLE);

                            houselocationicon.setVisibility(View.VISIBLE);
                            bedroomimageview.setVisibility(View.VISIBLE);
                            secondaddedlinearlayout.setVisibility(View.VISIBLE);
                            bathroomimageview.setVisibility(View.VISIBLE);
                            addedspacetwo.setVisibility(View.VISIBLE);
                            addedtextviewtwo.setVisibility(View.VISIBLE);

                            areaimageview.setVisibility(View.VISIBLE);
                            gearandarealayout.setVisibility(View.VISIBLE);



                            if(snapshot.child("HD").exists()){
                                if(FirebaseAuth.getInstance().getCurrentUser().getUid().equals("Y2czfP3Zr1b6GBltyqx0GNHccVw1")){

                                    housedetail = snapshot.child("HD").getValue().toString();
                                    housedetaillayout.setVisibility(View.VISIBLE);



                                    if(housedetail.length()== 3){
                                        housedetail="NULL";
                                        nullbutton.setBackgroundColor(Color.GREEN);
                                    }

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

                                if(FirebaseAuth.getInstance().getCurrentUser().getUid().equals("Y2czfP3Zr1b6GBltyqx0GNHccVw1")){

                                    housedetail = "NULL";

                                    housedetaillayout.setVisibility(View.VISIBLE);




                                    nullbutton.setBackgroundColor(Color.GREEN);
                                }


                            }



                            if (snapshot.child("P").exists() && snapshot.child("P").getValue().toString().equals("Y")) {
                                wastherekifyaforad = "Y";
                            }

                            thephonenumbertobecalled = snapshot.child("PHONE NUMBER").getValue().toString();
                            String theuiddoftheadvertiserhouse = snapshot.child("KEYFORPROFILPICTURE").getValue().toString();
                            theuiddoftheadvertiser = theuiddoftheadvertiserhouse;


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

                            String thelocation = snapshot.child("LOCATION").getValue().toString();
                            String thesaleorrent = snapshot.child("SALEORRENT").getValue().toString();
                            double helouinprice = Double.parseDouble("0" + snapshot.child("PRICE").getValue().toString());
                            DecimalFormat formatter = new DecimalFormat("#,###");
                            String theprice = formatter.format(helouinprice);
                            String thebedrooms = snapshot.child("BEDROOMS").getValue().toString();
                            String thebathrooms = snapshot.child("BATHROOMS").getValue().toString();
                            String thearea = snapshot.child("AREA").getValue().toString();
                            String thecaralldescription = snapshot.child("DESCRIPTION").getValue().toString();
                            String thememebersicetext = "Unavailable";
                            if (snapshot.child("MEMBER SINCE").exists()) {
                                thememebersicetext = snapshot.child("MEMBER SINCE").getValue().toString();
                            }
                            String liveornot = snapshot.child("LIVE ON NOT").getValue().toString();
                            String numberofviews = snapshot.child("VIEW").getValue().toString();

                            Integer intnumberofviews = Integer.parseInt(numberofviews);
                            intnumberofviews = intnumberofviews + 1;
                            myReftwo.child(homefragment.selectedcitybythecustomerforview)
                                    .child(homefragment.selectedfirstcategoryforcustomersview)
                                    .child(homefragment.theglobalkeyforviewing).child("VIEW").setValue(intnumberofviews);


                            if (snapshot.child("POSTING TIME").exists()) {
                                thepostingtimefromfirebase = snapshot.child("POSTING TIME").getValue().toString();
                            } else {
                                thepostingtimefromfirebase = "";
                                myReftwo.child("ERROR").push().child("ERROR HAPPENED").setValue("NO POSTING TIME " + homefragment.selectedcitybythecustomerforview + " " + homefragment.selectedfirstcategoryforcustomersview + " " + homefragment.theglobalkeyforviewing);

                            }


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


                                thethirdcontenttextview.setText(thelocation);

                                membersincetextview.setText("\u12e8\u1270\u1218\u12d8\u1308\u1261\u1275: " + thememebersicetext);

                                numberofviewstextview.setText(numberofviews + " ጊዜ ታይቶአል");

                                if (thesaleorrent.equals("SALE")) {
                                    pricetextview.setText(theprice + " ብር -   የሚሸጥ");
                                    THETITLE = thebedrooms + " መኝታ ቤት / " + thebathrooms + " መታጠቢያ ቤት - የሚሸጥ - " + theprice + " ብር";
                                }
                                if (thesaleorrent.equals("RENT")) {
                                    pricetextview.setText(theprice + " ብር -   የሚከራይ");
                                    THETITLE = thebedrooms + " መኝታ ቤት / " + thebathrooms + " መታጠቢያ ቤት - የሚከራይ - " + theprice + " ብር";
                                }

                                thefirstcontenttextview.setText(thebedrooms + " መኝታ ቤት");
                                addedtextviewtwo.setText(thebathrooms + "  መታጠቢያ ቤት");
                                thesecondcontenttextview.setText(thearea + " ካሬ ሜትር");
                                thefourthcontenttextview.setText(thecaralldescription);

                                addetailpageetprogressbar.setVisibility(View.GONE);
                            } else{
                                THETITLE = thebedrooms + " Bedrooms / " + thebathrooms + " Bathrooms" + " - FOR " + thesaleorrent + " - " + theprice + " Birr";


                                numberofviewstextview.setText("Seen " + numberofviews + " times");

                                thethirdcontenttextview.setText(thelocation);
                                pricetextview.setText(theprice + " Birr - FOR " + thesaleorrent);

                                thefirstcontenttextview.setText(thebedrooms + " Bedrooms");
                                addedtextviewtwo.setText(thebathrooms + " Bathrooms");
                                thesecondcontenttextview.setText(thearea + " Sq m");
                                thefourthcontenttextview.setText(thecaralldescription);

                                membersincetextview.setText("Registered: " + thememebersicetext);

                                addetailpageetprogressbar.setVisibility(View.GONE);
                            }

                            thesellersnametextview.setText(THETITLE.replace("rooms", "").replace(" ቤት", "").replace(" - " + theprice, "").replace(" Birr", "").replace(" ብር", "").replace("FOR SALE", "For Sale").replace("FOR RENT", "For Rent") + " - " + thelocation);


                            messagethesellerbutton.setEnabled(true);
                            callthesellerbutton.setEnabled(true);
                            favouritebutton.setEnabled(true);


                            callandmessagelayoyt.setVisibility(View.VISIBLE);
                            callandmessagelayoyt.bringToFront();
                            callthesellerbutton.setVisibility(View.VISIBLE);
                            callthesellerbutton.bringToFront();
                            messagethesellerbutton.setVisibility(View.VISIBLE);
                            messagethesellerbutton.bringToFront();


                            if (liveornot.equals("NO")) {
                                activatecallandmessagebutton = "NO";
                                adhasbeendeletedbyadmin();
                            }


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

                            ViewPagerAdapter viewpageradapter = new ViewPagerAdapter(getApplication(), ALLPICTURESARRAY, drawablethatchanges,onelabelstring);

                            thedetailpageimageview.setAdapter(viewpageradapter);

                            // ALL INFORMATION DISPLAYED

                            onstartfunctions();

                            // admin only: announce guest houses aloud
                            if (FirebaseAuth.getInstance().getCurrentUser().getUid().equals("Y2czfP3Zr1b6GBltyqx0GNHccVw1")) {

                                    String theusersdecription = thecaralldescription + " " + thearea + " " + thelocation;
                                String cha = theusersdecription.toLowerCase();
                                Log.d("fkajfsjldsffds", " "+cha);

                                    if (cha.contains("guest") || cha.contains("ገስት") || cha.contains("ጌስት")
                                            || cha.contains("gust")  || cha.contains("gest") ) {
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

                myReftwo.child(homefragment.selectedcitybythecustomerforview).child(homefragment.selectedfirstcategoryforcustomersview).child(homefragment.theglobalkeyforviewing).addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {

                        if ((snapshot.exists())) {


                            if (FirebaseAuth.getInstance().getCurrentUser().getUid().equals("Y2czfP3Zr1b6GBltyqx0GNHccVw1")) {

                                carbodytypelayout.setVisibility(View.VISIBLE);


                                // admin: highlight the current body type
                                if (snapshot.child("VBT").exists()) {

                                    carbodytypevalue = snapshot.child("VBT").getValue().toString();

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
                                    carbodytypevalue = "NULL";
                                    thenullbutton.setBackgroundColor(Color.GREEN);
                                }


                            }
                            favouritebutton.setVisibility(View.VISIBLE);

                            if (snapshot.child("S").exists() && homefragment.selectedcitybythecustomerforview.equals("ADDIS ABABA")) {
                                thelocation = snapshot.child("S").getValue().toString();
                                showmap();
                            }

                            // GENERAL VIEW
                            spacetobegonetwo.setVisibility(View.VISIBLE);


                            if (snapshot.child("P").exists() && snapshot.child("P").getValue().toString().equals("Y")) {
                                wastherekifyaforad = "Y";
                            }

                            thephonenumbertobecalled = snapshot.child("PHONE NUMBER").getValue().toString();
                            double helouintprice = Double.parseDouble("0" + snapshot.child("PRICE").getValue().toString());
                            DecimalFormat formatter = new DecimalFormat("#,###");
                            String theprice = formatter.format(helouintprice);
                            String thesaleorrent = snapshot.child("SALEORRENT").getValue().toString();
                            String make = snapshot.child("YEAR").getValue().toString();
                            String model = snapshot.child("MAKE").getValue().toString();
                            String transmission = snapshot.child("TRANSMISSION").getValue().toString();
                            double kmage = Double.parseDouble("0" + snapshot.child("KM AGE").getValue().toString());
                            DecimalFormat formatter2 = new DecimalFormat("#,###");
                            String thekmage = formatter2.format(kmage);
                            FUEL = snapshot.child("FUEL").getValue().toString();
                            String Platesornot = snapshot.child("LICENSE PLATE").getValue().toString();
                            String thecaralldescription = snapshot.child("DESCRIPTION").getValue().toString();
                            String theuiddoftheadvertisercar = snapshot.child("KEYFORPROFILPICTURE").getValue().toString();
                            theuiddoftheadvertiser = theuiddoftheadvertisercar;

                            String theuid = FirebaseAuth.getInstance().getCurrentUser().getUid();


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

                            String liveornot = snapshot.child("LIVE ON NOT").getValue().toString();
                            String numberofviews = snapshot.child("VIEW").getValue().toString();

                            Integer intnumberofviews = Integer.parseInt(numberofviews);
                            intnumberofviews = intnumberofviews + 1;
                            myReftwo.child(homefragment.selectedcitybythecustomerforview)
                                    .child(homefragment.selectedfirstcategoryforcustomersview)
                                    .child(homefragment.theglobalkeyforviewing).child("VIEW").setValue(intnumberofviews);


                            if (snapshot.child("POSTING TIME").exists()) {
                                thepostingtimefromfirebase = snapshot.child("POSTING TIME").getValue().toString();
                            } else {
                                thepostingtimefromfirebase = "";
                                myReftwo.child("ERROR").push().child("ERROR HAPPENED").setValue("NO POSTING TIME " + homefragment.selectedcitybythecustomerforview + " " + homefragment.selectedfirstcategoryforcustomersview + " " + homefragment.theglobalkeyforviewing);

                            }

                            if (snapshot.child("HOUR").exists()) {
                                if (snapshot.child("HOUR").getValue().toString().length() > 4) {
                                    timestampofpost = snapshot.child("HOUR").getValue().toString();
                                    timefunctionnew();
                                } else {
                                    timefunctionold();
                                }
                            }

                            FIRSTPICTURE = snapshot.child("FIRSTPICTURE").getValue().toString();
                            THENAME = snapshot.child("THE NAME").getValue() + " ";


                            if (theaccountlangfromshared.equals("AMHARIC")) {
                                addedtextview.setText(FUEL
                                        .replace("Gasoline", "ቤንዚን")
                                        .replace("Diesel", "ናፍጣ")
                                        .replace("Electric", "ኤሌትሪክ - ሀይብርድ"));
                                if (thesaleorrent.equals("For Sale")) {
                                    THETITLE = make + " " + model + " - የሚሸጥ - " + theprice + " ብር";
                                    pricetextview.setText(theprice + " ብር -   የሚሸጥ");
                                }
                                if (thesaleorrent.equals("For Rent")) {
                                    THETITLE = make + " " + model + " - የሚከራይ - " + theprice + " ብር";
                                    pricetextview.setText(theprice + " ብር -   የሚከራይ");
                                }

                                numberofviewstextview.setText(numberofviews + " ጊዜ ታይቶአል");
                                thefirstcontenttextview.setText(make + " " + model);

                                if (transmission.equals("Automatic")) {
                                    thesecondcontenttextview.setText("አውቶማቲክ");
                                }
                                if (transmission.equals("Manual")) {
                                    thesecondcontenttextview.setText("ማንዋል");
                                }

                                if (Platesornot.equals("Has License plates")) {
                                    thethirdcontenttextview.setText("\u12e8\u1208\u1320\u1348");
                                }
                                if (Platesornot.equals("Doesn't have license plates")) {
                                    thethirdcontenttextview.setText("\u12eb\u1208\u1320\u1348 ");
                                }
                                membersincetextview.setText("\u12e8\u1270\u1218\u12d8\u1308\u1261\u1275: " + thememebersicetext);

                                thefourthcontenttextview.setText(thecaralldescription);

                                addetailpageetprogressbar.setVisibility(View.GONE);
                            } else {
                                addedtextview.setText(FUEL
                                        .replace("Gasoline", "Benzene")
                                        .replace("Electric", "Electric - Hybrid"));

                                THETITLE = make + " " + model + " - " + thesaleorrent + " - " + theprice + " Birr";

                                pricetextview.setText(theprice + " Birr - " + thesaleorrent);

                                numberofviewstextview.setText("Seen " + numberofviews + " times");

                                thefirstcontenttextview.setText(make + " " + model);
                                thesecondcontenttextview.setText(transmission);
                                thethirdcontenttextview.setText(Platesornot);
                                thefourthcontenttextview.setText(thecaralldescription);

                                membersincetextview.setText("Registered: " + thememebersicetext);

                                addetailpageetprogressbar.setVisibility(View.GONE);
                            }


                            thesellersnametextview.setText(THETITLE.replace(" - " + theprice, "").replace(" Birr", "").replace(" ብር", ""));


                            messagethesellerbutton.setEnabled(true);
                            callthesellerbutton.setEnabled(true);
                            favouritebutton.setEnabled(true);


                            callandmessagelayoyt.setVisibility(View.VISIBLE);
                            callandmessagelayoyt.bringToFront();
                            callthesellerbutton.setVisibility(View.VISIBLE);
                            callthesellerbutton.bringToFront();
                            messagethesellerbutton.setVisibility(View.VISIBLE);
                            messagethesellerbutton.bringToFront();


                            if (liveornot.equals("NO")) {
                                activatecallandmessagebutton = "NO";
                                adhasbeendeletedbyadmin();
                            }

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


                            ViewPagerAdapter viewpageradapter = new ViewPagerAdapter(getApplication(), ALLPICTURESARRAY, drawablethatchanges,onelabelstring);

                            thedetailpageimageview.setAdapter(viewpageradapter);

                            // ALL INFORMATION DISPLAYED

                            onstartfunctions();


                            // admin only: announce electric and hybrid cars aloud
                            if (FirebaseAuth.getInstance().getCurrentUser().getUid().equals("Y2czfP3Zr1b6GBltyqx0GNHccVw1")) {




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

                myReftwo.child(homefragment.selectedcitybythecustomerforview).child(homefragment.selectedfirstcategoryforcustomersview).child(homefragment.theglobalkeyforviewing).addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        if ((snapshot.exists())) {

                            favouritebutton.setVisibility(View.VISIBLE);
                            locationimageview.setVisibility(View.VISIBLE);

                            // GENERAL VIEW
                            spacetobegone.setVisibility(View.GONE);


                            if (snapshot.child("P").exists() && snapshot.child("P").getValue().toString().equals("Y")) {
                                wastherekifyaforad = "Y";
                            }

                            thephonenumbertobecalled = snapshot.child("PHONE NUMBER").getValue().toString();
                            String thetitleofthebusiness = snapshot.child("TITLE").getValue().toString();
                            String thelocation = snapshot.child("LOCATION").getValue().toString();
                            String description = snapshot.child("DESCRIPTION").getValue().toString();

                            String theuiddoftheadvertisercar = snapshot.child("KEYFORPROFILPICTURE").getValue().toString();
                            theuiddoftheadvertiser = theuiddoftheadvertisercar;


                            String theuid = FirebaseAuth.getInstance().getCurrentUser().getUid();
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


                            THENAME = snapshot.child("THE NAME").getValue() + " ";


                            THETITLE = thetitleofthebusiness;
                            FIRSTPICTURE = snapshot.child("FIRSTPICTURE").getValue().toString();

                            String numberofviews = snapshot.child("VIEW").getValue().toString();

                            Integer intnumberofviews = Integer.parseInt(numberofviews);
                            intnumberofviews = intnumberofviews + 1;
                            myReftwo.child(homefragment.selectedcitybythecustomerforview)
                                    .child(homefragment.selectedfirstcategoryforcustomersview)
                                    .child(homefragment.theglobalkeyforviewing).child("VIEW").setValue(intnumberofviews);


                            if (snapshot.child("POSTING TIME").exists()) {
                                thepostingtimefromfirebase = snapshot.child("POSTING TIME").getValue().toString();
                            } else {
                                thepostingtimefromfirebase = "";
                                myReftwo.child("ERROR").push().child("ERROR HAPPENED").setValue("NO POSTING TIME " + homefragment.selectedcitybythecustomerforview + " " + homefragment.selectedfirstcategoryforcustomersview + " " + homefragment.theglobalkeyforviewing);

                            }


                            thesellersnametextview.setText(THETITLE);

                            if (theaccountlangfromshared.equals("AMHARIC")) {
                                membersincetextview.setText("\u12e8\u1270\u1218\u12d8\u1308\u1261\u1275: " + thememebersicetext);
                                numberofviewstextview.setText(numberofviews + " ጊዜ ታይቶአል");
                                pricetextview.setText(thetitleofthebusiness);
                                thefirstcontenttextview.setText(thelocation);
                                thesecondcontenttextview.setVisibility(View.GONE);
                                thethirdcontenttextview.setVisibility(View.GONE);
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


                            messagethesellerbutton.setEnabled(true);
                            callthesellerbutton.setEnabled(true);
                            favouritebutton.setEnabled(true);


                            callandmessagelayoyt.setVisibility(View.VISIBLE);
                            callandmessagelayoyt.bringToFront();
                            callthesellerbutton.setVisibility(View.VISIBLE);
                            callthesellerbutton.bringToFront();
                            messagethesellerbutton.setVisibility(View.VISIBLE);
                            messagethesellerbutton.bringToFront();


                            String liveornot = snapshot.child("LIVE ON NOT").getValue().toString();
                            if (liveornot.equals("NO")) {
                                activatecallandmessagebutton = "NO";
                                adhasbeendeletedbyadmin();
                            }


                            if (snapshot.child("HOUR").exists()) {

                                if (snapshot.child("HOUR").getValue().toString().length() > 4) {
                                    timestampofpost = snapshot.child("HOUR").getValue().toString();
                                    timefunctionnew();
                                } else {
                                    timefunctionold();
                                }
                            }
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

                myReftwo.child(homefragment.selectedcitybythecustomerforview).child(homefragment.selectedfirstcategoryforcustomersview).child(homefragment.theglobalkeyforviewing).addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {


                        if ((snapshot.exists())) {
                            favouritebutton.setVisibility(View.VISIBLE);

                            if (snapshot.child("S").exists() && homefragment.selectedcitybythecustomerforview.equals("ADDIS ABABA")) {
                                thelocation = snapshot.child("S").getValue().toString();
                                showmap();
                            }

                            // GENERAL VIEW
                            thesecondcontenttextview.setVisibility(View.GONE);
                            spacetobegone.setVisibility(View.GONE);
                            if (snapshot.child("P").exists() && snapshot.child("P").getValue().toString().equals("Y")) {
                                wastherekifyaforad = "Y";
                            }

                            thephonenumbertobecalled = snapshot.child("PHONE NUMBER").getValue().toString();
                            double helouintprice = Double.parseDouble("0" + snapshot.child("PRICE").getValue().toString());
                            DecimalFormat formatter = new DecimalFormat("#,###");
                            String theprice = formatter.format(helouintprice);
                            String thetitleofthecar = snapshot.child("TITLE").getValue().toString();
                            String theof = snapshot.child("DESCRIPTION").getValue().toString();
                            String theuiddoftheadvertiseroo = snapshot.child("KEYFORPROFILPICTURE").getValue().toString();
                            theuiddoftheadvertiser = theuiddoftheadvertiseroo;

                            String theuid = FirebaseAuth.getInstance().getCurrentUser().getUid();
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


                            String liveornot = snapshot.child("LIVE ON NOT").getValue().toString();
                            String numberofviews = snapshot.child("VIEW").getValue().toString();


                            Integer intnumberofviews = Integer.parseInt(numberofviews);
                            intnumberofviews = intnumberofviews + 1;
                            myReftwo.child(homefragment.selectedcitybythecustomerforview)
                                    .child(homefragment.selectedfirstcategoryforcustomersview)
                                    .child(homefragment.theglobalkeyforviewing).child("VIEW").setValue(intnumberofviews);


                            if (snapshot.child("POSTING TIME").exists()) {
                                thepostingtimefromfirebase = snapshot.child("POSTING TIME").getValue().toString();
                            } else {
                                thepostingtimefromfirebase = "";
                                myReftwo.child("ERROR").push().child("ERROR HAPPENED").setValue("NO POSTING TIME " + homefragment.selectedcitybythecustomerforview + " " + homefragment.selectedfirstcategoryforcustomersview + " " + homefragment.theglobalkeyforviewing);

                            }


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
                                THETITLE = thetitleofthecar + " - " + theprice + " ብር";

                                membersincetextview.setText("\u12e8\u1270\u1218\u12d8\u1308\u1261\u1275: " + thememebersicetext);


                                numberofviewstextview.setText(numberofviews + " ጊዜ ታይቶአል");

                                pricetextview.setText(theprice + " ብር");

                                thefirstcontenttextview.setText(thetitleofthecar);
                                thesecondcontenttextview.setVisibility(View.GONE);
                                thethirdcontenttextview.setVisibility(View.GONE);
                                thefourthcontenttextview.setText(theof);
                                addetailpageetprogressbar.setVisibility(View.GONE);
                            } else {
                                THETITLE = thetitleofthecar + " - " + theprice + " Birr";


                                membersincetextview.setText("Registered: " + thememebersicetext);


                                numberofviewstextview.setText("Seen " + numberofviews + " times");

                                pricetextview.setText(theprice + " Birr");
                                thefirstcontenttextview.setText(thetitleofthecar);
                                thesecondcontenttextview.setVisibility(View.GONE);
                                thethirdcontenttextview.setVisibility(View.GONE);
                                thefourthcontenttextview.setText(theof);
                                addetailpageetprogressbar.setVisibility(View.GONE);
                            }

                            thesellersnametextview.setText(THETITLE.replace(" - " + theprice + " Birr", "").replace(" - " + theprice + " ብር", ""));


                            messagethesellerbutton.setEnabled(true);
                            callthesellerbutton.setEnabled(true);
                            favouritebutton.setEnabled(true);


                            callandmessagelayoyt.setVisibility(View.VISIBLE);
                            callandmessagelayoyt.bringToFront();
                            callthesellerbutton.setVisibility(View.VISIBLE);
                            callthesellerbutton.bringToFront();
                            messagethesellerbutton.setVisibility(View.VISIBLE);
                            messagethesellerbutton.bringToFront();


                            if (liveornot.equals("NO")) {
                                activatecallandmessagebutton = "NO";
                                adhasbeendeletedbyadmin();
                            }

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


                myReftwo.child(homefragment.selectedcitybythecustomerforview).child(homefragment.selectedfirstcategoryforcustomersview).child(homefragment.theglobalkeyforviewing).addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        if ((snapshot.exists())) {

                            favouritebutton.setVisibility(View.VISIBLE);
                            // GENERAL VIEW
                            spacetobegone.setVisibility(View.GONE);

                            freeimageview.setVisibility(View.VISIBLE);


                            thephonenumbertobecalled = snapshot.child("PHONE NUMBER").getValue().toString();
                            String thetitleofthecar = snapshot.child("TITLE").getValue().toString();
                            String description = snapshot.child("DESCRIPTION").getValue().toString();

                            String theuiddoftheadvertiserf = snapshot.child("KEYFORPROFILPICTURE").getValue().toString();
                            theuiddoftheadvertiser = theuiddoftheadvertiserf;



                            String theuid = FirebaseAuth.getInstance().getCurrentUser().getUid();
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


                            Integer intnumberofviews = Integer.parseInt(numberofviews);
                            intnumberofviews = intnumberofviews + 1;
                            myReftwo.child(homefragment.selectedcitybythecustomerforview)
                                    .child(homefragment.selectedfirstcategoryforcustomersview)
                                    .child(homefragment.theglobalkeyforviewing).child("VIEW").setValue(intnumberofviews);


                            if (snapshot.child("POSTING TIME").exists()) {
                                thepostingtimefromfirebase = snapshot.child("POSTING TIME").getValue().toString();
                            } else {
                                thepostingtimefromfirebase = "";
                                myReftwo.child("ERROR").push().child("ERROR HAPPENED").setValue("NO POSTING TIME " + homefragment.selectedcitybythecustomerforview + " " + homefragment.selectedfirstcategoryforcustomersview + " " + homefragment.theglobalkeyforviewing);

                            }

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

                            THETITLE = thetitleofthecar + " -  Free";

                            thesellersnametextview.setText(THETITLE);

                            if (theaccountlangfromshared.equals("AMHARIC")) {
                                membersincetextview.setText("\u12e8\u1270\u1218\u12d8\u1308\u1261\u1275: " + thememebersicetext);


                                numberofviewstextview.setText(numberofviews + " ጊዜ ታይቶአል");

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

                            messagethesellerbutton.setEnabled(true);
                            callthesellerbutton.setEnabled(true);
                            favouritebutton.setEnabled(true);


                            callandmessagelayoyt.setVisibility(View.VISIBLE);
                            callandmessagelayoyt.bringToFront();
                            callthesellerbutton.setVisibility(View.VISIBLE);
                            callthesellerbutton.bringToFront();
                            messagethesellerbutton.setVisibility(View.VISIBLE);
                            messagethesellerbutton.bringToFront();


                            if (liveornot.equals("NO")) {
                                activatecallandmessagebutton = "NO";
                                adhasbeendeletedbyadmin();
                            }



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

                myReftwo.child(homefragment.selectedcitybythecustomerforview).child(homefragment.selectedfirstcategoryforcustomersview).child(homefragment.theglobalkeyforviewing).addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {

                        if ((snapshot.exists())) {


                            favouritebutton.setVisibility(View.VISIBLE);
                            // GENERAL VIEW

                            spacetobegone.setVisibility(View.GONE);
                            wantedimageview.setVisibility(View.VISIBLE);

                            if (snapshot.child("P").exists() && snapshot.child("P").getValue().toString().equals("Y")) {
                                wastherekifyaforad = "Y";
                            }


                            thephonenumbertobecalled = snapshot.child("PHONE NUMBER").getValue().toString();
                            String thetitleofthecar = snapshot.child("TITLE").getValue().toString();
                            String thetitleofthebusiness = snapshot.child("TYPE").getValue().toString();
                            String description = snapshot.child("DESCRIPTION").getValue().toString();
                            String theuiddoftheadvertiserf = snapshot.child("KEYFORPROFILPICTURE").getValue().toString();
                            theuiddoftheadvertiser = theuiddoftheadvertiserf;

                            String theuid = FirebaseAuth.getInstance().getCurrentUser().getUid();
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

                            Integer intnumberofviews = Integer.parseInt(numberofviews);
                            intnumberofviews = intnumberofviews + 1;
                            myReftwo.child(homefragment.selectedcitybythecustomerforview)
                                    .child(homefragment.selectedfirstcategoryforcustomersview)
                                    .child(homefragment.theglobalkeyforviewing).child("VIEW").setValue(intnumberofviews);


                            if (snapshot.child("POSTING TIME").exists()) {
                                thepostingtimefromfirebase = snapshot.child("POSTING TIME").getValue().toString();
                            } else {
                                thepostingtimefromfirebase = "";
                                myReftwo.child("ERROR").push().child("ERROR HAPPENED").setValue("NO POSTING TIME " + homefragment.selectedcitybythecustomerforview + " " + homefragment.selectedfirstcategoryforcustomersview + " " + homefragment.theglobalkeyforviewing);

                            }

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


                            THETITLE = thetitleofthecar;

                            thesellersnametextview.setText(THETITLE);

                            if (theaccountlangfromshared.equals("AMHARIC")) {
                                membersincetextview.setText("\u12e8\u1270\u1218\u12d8\u1308\u1261\u1275: " + thememebersicetext);


                                numberofviewstextview.setText(numberofviews + " ጊዜ ታይቶአል");

                                thefirstcontenttextview.setText(thetitleofthecar);
                                if (thetitleofthebusiness.equals("PRODUCT")) {
                                    pricetextview.setText("የሚፈለግ እቃ");
                                }
                                if (thetitleofthebusiness.equals("SERVICE")) {
                                    pricetextview.setText("የሚፈለግ አገልግሎት");
                                }

                                thesecondcontenttextview.setVisibility(View.GONE);
                                thethirdcontenttextview.setVisibility(View.GONE);
                                thefourthcontenttextview.setText(thetitleofthecar + "\n" + description);

                                addetailpageetprogressbar.setVisibility(View.GONE);
                            } else {
                                membersincetextview.setText("Registered: " + thememebersicetext);


                                numberofviewstextview.setText("Seen " + numberofviews + " times");

                                thefirstcontenttextview.setText(thetitleofthecar);
                                if (thetitleofthebusiness.equals("PRODUCT")) {
                                    pricetextview.setText("Wanted product");
                                }
                                if (thetitleofthebusiness.equals("SERVICE")) {
                                    pricetextview.setText("Wanted service");
                                }
                                thesecondcontenttextview.setVisibility(View.GONE);
                                thethirdcontenttextview.setVisibility(View.GONE);
                                thefourthcontenttextview.setText(thetitleofthecar + "\n" + description);
                                addetailpageetprogressbar.setVisibility(View.GONE);
                            }

                            messagethesellerbutton.setEnabled(true);
                            callthesellerbutton.setEnabled(true);
                            favouritebutton.setEnabled(true);


                            callandmessagelayoyt.setVisibility(View.VISIBLE);
                            callandmessagelayoyt.bringToFront();
                            callthesellerbutton.setVisibility(View.VISIBLE);
                            callthesellerbutton.bringToFront();
                            messagethesellerbutton.setVisibility(View.VISIBLE);
                            messagethesellerbutton.bringToFront();


                            if (liveornot.equals("NO")) {
                                activatecallandmessagebutton = "NO";
                                adhasbeendeletedbyadmin();
                            }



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

                myReftwo.child(homefragment.selectedcitybythecustomerforview).child(homefragment.selectedfirstcategoryforcustomersview).child(homefragment.theglobalkeyforviewing).addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {

                        if ((snapshot.exists())) {

                            favouritebutton.setVisibility(View.VISIBLE);
                            // GENERAL VIEW

                            spacetobegone.setVisibility(View.GONE);

                            lostfoundimageview.setVisibility(View.VISIBLE);


                            thephonenumbertobecalled = snapshot.child("PHONE NUMBER").getValue().toString();
                            String thetitleofthecar = snapshot.child("TITLE").getValue().toString();
                            String thetitleofthebusiness = snapshot.child("TYPE").getValue().toString();
                            String description = snapshot.child("DESCRIPTION").getValue().toString();

                            String theuiddoftheadvertiserf = snapshot.child("KEYFORPROFILPICTURE").getValue().toString();
                            theuiddoftheadvertiser = theuiddoftheadvertiserf;





                            String theuid = FirebaseAuth.getInstance().getCurrentUser().getUid();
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

                            Integer intnumberofviews = Integer.parseInt(numberofviews);
                            intnumberofviews = intnumberofviews + 1;
                            myReftwo.child(homefragment.selectedcitybythecustomerforview)
                                    .child(homefragment.selectedfirstcategoryforcustomersview)
                                    .child(homefragment.theglobalkeyforviewing).child("VIEW").setValue(intnumberofviews);


                            if (snapshot.child("POSTING TIME").exists()) {
                                thepostingtimefromfirebase = snapshot.child("POSTING TIME").getValue().toString();
                            } else {
                                thepostingtimefromfirebase = "";
                                myReftwo.child("ERROR").push().child("ERROR HAPPENED").setValue("NO POSTING TIME " + homefragment.selectedcitybythecustomerforview + " " + homefragment.selectedfirstcategoryforcustomersview + " " + homefragment.theglobalkeyforviewing);

                            }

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


                            THETITLE = thetitleofthecar;

                            thesellersnametextview.setText(THETITLE);

                            if (theaccountlangfromshared.equals("AMHARIC")) {
                                membersincetextview.setText("\u12e8\u1270\u1218\u12d8\u1308\u1261\u1275: " + thememebersicetext);


                                numberofviewstextview.setText(numberofviews + " ጊዜ ታይቶአል");

                                thefirstcontenttextview.setText(thetitleofthecar);
                                if (thetitleofthebusiness.equals("LOST")) {
                                    pricetextview.setText("የአፋልጉኝ ማስታወቂያ");
                                }
                                if (thetitleofthebusiness.equals("FOUND")) {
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
                                if (thetitleofthebusiness.equals("LOST")) {
                                    pricetextview.setText("Lost belonging");
                                }
                                if (thetitleofthebusiness.equals("FOUND")) {
                                    pricetextview.setText("Recovered, looking for owner");
                                }
                                thesecondcontenttextview.setVisibility(View.GONE);
                                thethirdcontenttextview.setVisibility(View.GONE);
                                thefourthcontenttextview.setText(thetitleofthecar + "\n" + description);
                                addetailpageetprogressbar.setVisibility(View.GONE);
                            }

                            messagethesellerbutton.setEnabled(true);
                            callthesellerbutton.setEnabled(true);
                            favouritebutton.setEnabled(true);


                            callandmessagelayoyt.setVisibility(View.VISIBLE);
                            callandmessagelayoyt.bringToFront();
                            callthesellerbutton.setVisibility(View.VISIBLE);
                            callthesellerbutton.bringToFront();
                            messagethesellerbutton.setVisibility(View.VISIBLE);
                            messagethesellerbutton.bringToFront();


                            if (liveornot.equals("NO")) {
                                activatecallandmessagebutton = "NO";
                                adhasbeendeletedbyadmin();
                            }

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
}
