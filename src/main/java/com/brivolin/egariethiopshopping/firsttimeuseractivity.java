/*
 * Collects a first-time user's city and name, then writes an account record and an admin greeting
 * to the Firebase Realtime Database, caches the profile in SharedPreferences, and opens
 * Thehomepage. onCreate reads the saved language for the signed-in UID and relabels the form in
 * English only when that value is ENGLISH. The city buttons store a value in a shared field that
 * the Continue handler checks. onStart clears that field and the radio group each time the
 * activity becomes visible. The helper methods show an alert whose message is in English or
 * Amharic according to the same language value.
 */
package com.brivolin.egariethiopshopping;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class firsttimeuseractivity extends AppCompatActivity {

    private RadioGroup langradiogroup;

    private EditText thenameedittext;
    private TextView pickacitytextview;

    private Button addisabababuttontapped;
    private Button adamabuttontapped;
    private Button bahirdarbuttontapped;
    private Button diredawabuttontapped;
    private Button hawassabuttontapped;
    private Button gondorbuttontapped;
    private Button mekelebuttontapped;
    private Button dessiebuttontapped;
    private Button jimmabuttontapped;
    private Button jijigabuttontapped;

    private Button finishbuttontapped;

    private ScrollView thescrollview;

    /**
     * Empty string means no city chosen yet, and the Continue handler refuses to proceed while it
     * stays empty. The last city button tapped wins.
     */
    private String defaultcityselected="";
    /**
     * Set from preferences in onCreate. Exactly ENGLISH selects English text, and any other value,
     * including the AMHARIC default, selects Amharic.
     */
    private String defaultlanguageselected="";

    // write data
    FirebaseDatabase database = FirebaseDatabase.getInstance();
    /**
     * Root reference of the database; both writes in the Continue handler build their paths from
     * it with child().
     */
    DatabaseReference myReftwo = database.getReference();

    /**
     * Greeting posted as the admin's first message. It is replaced with the English text in
     * onCreate when the language is ENGLISH, so the message matches the user's language.
     */
    String THECOMMENT="\u1230\u120b\u121d \u1363 \u1235\u1208 \u130b\u122a \u121b\u1295\u129b\u12cd\u121d \u1325\u12eb\u1244 \u12c8\u12ed\u121d \u12a0\u1235\u1270\u12eb\u12e8\u1275 \u1232\u1296\u122e\u1275 \u1260\u12da\u1205 \u127b\u1275 \u12eb\u1290\u130b\u130d\u1229\u1295 \u1363 \u12a5\u1293\u1218\u1230\u130d\u1293\u1208\u1295\u1362";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_firsttimeuseractivity);

        thenameedittext=(EditText)findViewById(R.id.thenameedittext);

        pickacitytextview=(TextView)findViewById(R.id.pickacitytextview);

        addisabababuttontapped=(Button)findViewById(R.id.addisabababuttontapped);
        adamabuttontapped=(Button)findViewById(R.id.adamabuttontapped);
        bahirdarbuttontapped=(Button)findViewById(R.id.bahirdarbuttontapped);
        diredawabuttontapped=(Button)findViewById(R.id.diredawabuttontapped);
        hawassabuttontapped=(Button)findViewById(R.id.hawassabuttontapped);
        gondorbuttontapped=(Button)findViewById(R.id.gondorbuttontapped);
        mekelebuttontapped=(Button)findViewById(R.id.mekelebuttontapped);
        dessiebuttontapped=(Button)findViewById(R.id.dessiebuttontapped);
        jimmabuttontapped=(Button)findViewById(R.id.jimmabuttontapped);
        jijigabuttontapped=(Button)findViewById(R.id.jijigabuttontapped);

        finishbuttontapped=(Button)findViewById(R.id.finishbuttontapped);

        thescrollview =(ScrollView)findViewById(R.id.thescrollview);
        // Hidden while the labels may still be rewritten, and made visible again once the language
        // branch has run.
        thescrollview.setVisibility(View.GONE);

        // Assumes a signed-in user: with none, getCurrentUser() returns null and getUid() throws.
        String thehisUID=FirebaseAuth.getInstance().getCurrentUser().getUid();

        SharedPreferences pref = getSharedPreferences("myrefnametwo", MODE_PRIVATE);
        // The key is the UID plus LANG, the same key the Continue handler writes back. This keeps
        // settings for different accounts on one device apart.
        defaultlanguageselected = pref.getString(thehisUID+"LANG", "AMHARIC");

        // Only this exact value switches to English text; otherwise the layout's own text stays.
        if(defaultlanguageselected.equals("ENGLISH") ) {

            thenameedittext.setHint("Full Name");

            pickacitytextview.setText("Pick Your City");

            addisabababuttontapped.setText("Addis Ababa");
            adamabuttontapped.setText("Adama - Bishoftu");
            bahirdarbuttontapped.setText("Bahir Dar");
            dessiebuttontapped.setText("Dessie - Kombolcha");
            diredawabuttontapped.setText("Dire Dawa - Harar");
            gondorbuttontapped.setText("Gondor");
            hawassabuttontapped.setText("Hawassa - Shashemene");
            jijigabuttontapped.setText("Jijiga");
            jimmabuttontapped.setText("Jimma");
            mekelebuttontapped.setText("Mekele");


            finishbuttontapped.setText("Continue");

            THECOMMENT="Hello, Chat with us for any questions or comments you have about Gari, Thank You.";
        }

        thescrollview.setVisibility(View.VISIBLE);

        //**************************************************** hide soft keyboard**** navigationbar too
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);  //Hide the status bar.

        Window window = getWindow();
        // Keeps the soft keyboard closed when the screen opens, even though the name field can
        // take focus.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        window.setNavigationBarColor(Color.rgb(0, 0, 0)); //Black navigation bar

        //***************************************************
        langradiogroup = (RadioGroup)findViewById(R.id.langradiogroup);

        addisabababuttontapped.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                defaultcityselected="ADDIS ABABA";
                // Scrolls to vertical offset 500 px after a city is picked. Each city button below
                // repeats this, differing only in the city code stored.
                thescrollview.smoothScrollTo(0,500);

            }
        });

        adamabuttontapped.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                defaultcityselected="ADAMA";
                thescrollview.smoothScrollTo(0,500);
            }
        });

        bahirdarbuttontapped.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                defaultcityselected="BAHIR DAR";
                thescrollview.smoothScrollTo(0,500);
            }
        });

        diredawabuttontapped.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                defaultcityselected="DIRE DAWA";
                thescrollview.smoothScrollTo(0,500);
            }
        });
        hawassabuttontapped.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                defaultcityselected="HAWASSA";
                thescrollview.smoothScrollTo(0,500);
            }
        });
        gondorbuttontapped.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                defaultcityselected="GONDOR";
                thescrollview.smoothScrollTo(0,500);
            }
        });
        mekelebuttontapped.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                defaultcityselected="MEKELE";
                thescrollview.smoothScrollTo(0,500);
            }
        });
        dessiebuttontapped.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                defaultcityselected="DESSIE";
                thescrollview.smoothScrollTo(0,500);
            }
        });
        jijigabuttontapped.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                defaultcityselected="JIJIGA";
                thescrollview.smoothScrollTo(0,500);
            }
        });
        jimmabuttontapped.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                defaultcityselected="JIMMA";
                thescrollview.smoothScrollTo(0,500);
            }
        });


        finishbuttontapped.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Trimmed, so a name of only spaces becomes "" and is rejected below.
                String thename=thenameedittext.getText().toString().trim();

                // City is checked before name. Each failure shows its dialog and returns, so
                // nothing is written or cached until both are present.
                if(defaultcityselected.equals("")) {

                    pickyourcity();
                    return;
                }

                if(thename.equals("")) {

                    writeyourname();
                    return;
                }

                 String thehisUID=FirebaseAuth.getInstance().getCurrentUser().getUid();
                 String theqursphone=FirebaseAuth.getInstance().getCurrentUser().getPhoneNumber();

                Date date=new Date();
                // MM/dd/yyyy formats the date in the device's default locale; the same string is
                // stored as MEMBER SINCE and POSTED DAY.
                SimpleDateFormat mdformat = new SimpleDateFormat("MM/dd/yyyy");
                String memberssincedaybeinguploaded=mdformat.format(date);
                // 12-hour clock with an AM/PM marker, so 14:05 becomes "02:05 PM".
                SimpleDateFormat fortimeonly = new SimpleDateFormat("hh:mm a");
                String memberssincetimebeinguploaded=fortimeonly.format(date);


                // SET in ACCOUNT INFO
                Map theaccountinfo = new HashMap<>();
                theaccountinfo.put("CITY",defaultcityselected);
                theaccountinfo.put("LANGUAGE",defaultlanguageselected);
                theaccountinfo.put("NAME",thename);
                theaccountinfo.put("PHONE",theqursphone);
                theaccountinfo.put("PROFILE PIC","EMPTY");
                theaccountinfo.put("UID",thehisUID);
                theaccountinfo.put("MEMBER SINCE",memberssincedaybeinguploaded);

                // setValue replaces the whole node under this UID, so any earlier account data
                // there is overwritten. The write is asynchronous and has no completion listener,
                // so navigation below does not wait for it.
                myReftwo.child("ACCOUNT INFO").child(thehisUID).setValue(theaccountinfo);

                //Make the Admin say hello

                Map thecomment = new HashMap<>();

                thecomment.put("COMMENT",THECOMMENT);
                // The greeting is stored under a fixed admin UID with SENDER ADMIN, so it appears
                // as sent by the admin, not by the user.
                thecomment.put("UID","ADMIN_UID_PLACEHOLDER");
                thecomment.put("SENDER","ADMIN");
                thecomment.put("POSTED DAY",memberssincedaybeinguploaded);
                thecomment.put("POSTED TIME",memberssincetimebeinguploaded);

                // push() creates a new unique, time-ordered child key, so the greeting is added to
                // the conversation instead of replacing earlier messages.
                myReftwo.child("CONVOS WITH ADMIN").child(thehisUID).push().setValue(thecomment);

                // RESET THE SHARE PREFRANCE with all the restarted info
                SharedPreferences.Editor editor = getSharedPreferences("myrefnametwo", MODE_PRIVATE).edit();

                editor.putString(thehisUID+"LANG",defaultlanguageselected);
                editor.putString(thehisUID+"CITY",defaultcityselected);
                editor.putString(thehisUID+"NAME",thename);
                editor.putString(thehisUID+"PIC","EMPTY");
                // Stores YES under MESSAGEFROMADMIN, recording on the device that the greeting was
                // posted.
                editor.putString(thehisUID+"MESSAGEFROMADMIN","YES");

                // apply() commits in the background without blocking the click handler.
                editor.apply();


                Intent intent = new Intent (firsttimeuseractivity.this, Thehomepage.class);
                startActivity(intent);
                // Removes this activity from the back stack, so Back from the home page does not
                // return to the signup form.
                finish();


            }
        });

    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs on every start, including a return to this screen. A city picked earlier must be
        // picked again before Continue succeeds.
        defaultcityselected = "";

       // Leaves no language radio button checked.
       langradiogroup.clearCheck();

    }



    /**
     * Shown when the trimmed name is empty.
     */
    public void writeyourname() {

        // The initial text is always overwritten by one of the two branches below.
        String thethingtoshow="Please write your name";

        if(defaultlanguageselected.equals("ENGLISH") ) {

            thethingtoshow="Please write your name";
        }
        else {
            // if language is not English it will default in Amharic
            thethingtoshow="ስምዎን ይፃፉ";
        }


        // The dialog has only a message and no buttons, so the user dismisses it by tapping
        // outside it or pressing Back.
        AlertDialog.Builder adb=new AlertDialog.Builder(this);
        adb.setMessage(thethingtoshow);
        adb.create();
        adb.show();
    }

    /**
     * Shown when Continue is tapped before any city button.
     */
    public void pickyourcity() {

        String thethingtoshow="Pick Your City";

        if(defaultlanguageselected.equals("ENGLISH") ) {

            thethingtoshow="Pick Your City";
        }
        else {
            // if language is not English it will default in Amharic
            thethingtoshow="ከተማዎን ይምረጡ";
        }

        AlertDialog.Builder adb=new AlertDialog.Builder(this);
        adb.setMessage(thethingtoshow);
        adb.create();
        adb.show();
    }

    /**
     * Builds a restricted-name message with the same English-or-Amharic choice as the other
     * dialogs.
     */
    public void restrictedname() {

        String thethingtoshow="The name you chose is restricted, please choose a different name";

        if(defaultlanguageselected.equals("ENGLISH") ) {

            thethingtoshow="The name you chose is restricted, please choose a different name";
        }
        else {
            // if language is not English it will default in Amharic
            thethingtoshow="የመረጡት ስም የተከለከለ ነው ፣ እባክዎ የተለየ ስም ይምረጡ";
        }


        AlertDialog.Builder adb=new AlertDialog.Builder(this);
        adb.setMessage(thethingtoshow);
        adb.create();
        adb.show();
    }


}
