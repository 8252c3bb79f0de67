/*
 * Shows one job ad, read once from <city>/<category>/<key>, with the three parts taken from
 * homefragment statics before anything is built. onCreate wires the buttons and starts the read;
 * showthead fills the texts, counts the view and starts two more reads, for the advertiser's
 * picture and for the watchlist star. The click handlers share state through fields:
 * theuiddoftheadvertiser decides whether the flag and message buttons delete or report and
 * message, and activatecallandmessagebutton set to NO blocks messaging once the ad is gone. Texts
 * follow the language stored in shared preferences under the current uid.
 */
package com.brivolin.egariethiopshopping;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.text.format.DateUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * The page of a JOB ad, <city>/JOB/<key> as the homefragment.selected... statics name it
 * (postfragmentjobsthree writes it). Counts the view; the watchlist star, message to the
 * advertiser, share, report and the owner's delete work as on Maindetailpage.
 */
public class JobAdDetailPageActivity extends AppCompatActivity {

    /**
     * One root reference serves every read and write; each path is built from it with child().
     */
    FirebaseDatabase database = FirebaseDatabase.getInstance();
    DatabaseReference myReftwo = database.getReference();

    private ImageView jobfavouritebutton, jobflagthead;
    private TextView jobsoldtextview, jobtimeframetextview;
    private ScrollView jobmainscrollview;
    private Button jobmessagebutton;
    private ProgressBar jobdetailprogressbar;

    /**
     * thecity, thecategory and thekey name the ad and are set once in onCreate; every read, write,
     * share link, report key and deletion path is built from them.
     */
    String thecity, thecategory, thekey, currentuid;
    String theaccountlangfromshared, theaccountnamefromshared, theaccountpicfromshared;
    /**
     * Empty until showthead reads the ad. Until then the current uid never equals it, so the flag
     * icon opens the report form.
     */
    String theuiddoftheadvertiser = "";
    /**
     * THENAME and THETITLE come from the ad. theprofilepicurl stays EMPTY until the ACCOUNT INFO
     * read returns, so a message opened before that carries EMPTY as the seller's face.
     */
    String THENAME = "", THETITLE = "", theprofilepicurl = "EMPTY";
    /**
     * Holds the star state that the click handler toggles on. It stays NOTHIGHLIGHTED until the
     * watchlist read finds this key.
     */
    String thefavouritebuttondrawablename = "NOTHIGHLIGHTED";
    /**
     * Set to NO when the ad is read as not live or when the owner deletes it; after that the
     * message button shows the sold notice instead of opening a message.
     */
    String activatecallandmessagebutton = "";
    /**
     * True between onResume and onPause; the deleted-ad dialog is shown only while this is true.
     */
    private boolean isInFront;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_ad_detail_page);

        thecity = homefragment.selectedcitybythecustomerforview;
        thecategory = homefragment.selectedfirstcategoryforcustomersview;
        thekey = homefragment.theglobalkeyforviewing;
        // An empty key means no ad was chosen, so the page opens the home page and closes. The
        // return keeps the rest of onCreate from running without an ad.
        if (thekey.equals("")) {
            startActivity(new Intent(this, Thehomepage.class));
            finish();
            return;
        }

        // Requires a signed-in user, since getUid is called on the current user directly.
        currentuid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        SharedPreferences prefs = getSharedPreferences("myrefnametwo", MODE_PRIVATE);
        // Language, name and picture are stored under the uid followed by LANG, NAME or PIC. The
        // empty default makes both amharic() and english() false.
        theaccountlangfromshared = prefs.getString(currentuid + "LANG", "");
        theaccountnamefromshared = prefs.getString(currentuid + "NAME", "");
        theaccountpicfromshared = prefs.getString(currentuid + "PIC", "");
        // Cleared before the ad loads; showthead sets it to Y only when the ad's KIF is Y.
        Maindetailpage.wastherekifyaforad = "";
        // FLAG_SECURE keeps the page out of screenshots and the recent-apps preview. showthead
        // lifts it only for the ad's owner.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        ImageView jobbackbutton = findViewById(R.id.jobbackbutton);
        ImageView jobsharethead = findViewById(R.id.jobsharethead);
        jobfavouritebutton = findViewById(R.id.jobfavouritebutton);
        jobflagthead = findViewById(R.id.jobflagthead);
        jobsoldtextview = findViewById(R.id.jobsoldtextview);
        jobtimeframetextview = findViewById(R.id.jobtimeframetextview);
        jobmainscrollview = findViewById(R.id.jobmainscrollview);
        jobmessagebutton = findViewById(R.id.jobmessagebutton);
        jobdetailprogressbar = findViewById(R.id.jobdetailprogressbar);

        // The banner and the message button stay hidden until the ad loads, so the button cannot
        // act before the advertiser uid is known.
        jobsoldtextview.setVisibility(View.GONE);
        jobmessagebutton.setVisibility(View.GONE);
        jobfavouritebutton.setImageResource(R.drawable.staricon);
        jobsoldtextview.setText(!amharic() ? "This ad has been deleted" : "\u12ed\u1205 \u121b\u1235\u1273\u12c8\u1242\u12eb \u1270\u1230\u122d\u12df\u120d");

        jobbackbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        jobfavouritebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Writes an entry with city, category and key under WATCHLIST/<uid>/<key>, or
                // removes it by writing null. The local flag and the icon change at once, without
                // waiting for the write.
                if (thefavouritebuttondrawablename.equals("NOTHIGHLIGHTED")) {
                    thefavouritebuttondrawablename = "HIGHLIGHTED";
                    Map<String, String> map = new HashMap<>();
                    map.put("CITY SELECTED", thecity);
                    map.put("FIRST CATEGORY", thecategory);
                    map.put("KEY", thekey);
                    myReftwo.child("WATCHLIST").child(currentuid).child(thekey).setValue(map);
                    jobfavouritebutton.setImageResource(R.drawable.highlightedstaricon);
                    Toast.makeText(getApplication(), !amharic() ? "Added to watchlist"
                            : "\u12c8\u12f0 \u1218\u1228\u1321\u12cb\u1278\u12cd \u1270\u1328\u121d\u122f\u120d", Toast.LENGTH_SHORT).show();
                } else {
                    thefavouritebuttondrawablename = "NOTHIGHLIGHTED";
                    myReftwo.child("WATCHLIST").child(currentuid).child(thekey).setValue(null);
                    jobfavouritebutton.setImageResource(R.drawable.staricon);
                    Toast.makeText(getApplication(), !amharic() ? "Removed from watchlist"
                            : "\u12a8\u1218\u1228\u1321\u12cb\u1278\u12cd \u12cd\u1235\u1325 \u12c8\u1325\u1277\u120d", Toast.LENGTH_SHORT).show();
                }
            }
        });

        jobsharethead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The link holds the index of the city and of JOB in Maindetailpage's share lists,
                // followed by the key. A city missing from the list puts -1 in the link.
                String shareurl = "https://shop-share.example/adv/" + Maindetailpage.CITYARRAYFORSHARE.indexOf(thecity) + "/"
                        + Maindetailpage.CATEARRAYFORSHARE.indexOf("JOB") + "/" + thekey;
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                sendIntent.setType("text/plain");
                // The share text and the chooser title are Amharic only for AMHARIC; every other
                // value gets English.
                if (amharic()) {
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "ይህንን የጋሪ ማስታወቂያ ይመልከቱ\n\n" + THETITLE + "\n\n" + shareurl);
                    startActivity(Intent.createChooser(sendIntent, "ይህን ማስታወቂያ ለማን ማጋራት ይፈልጋሉ?"));
                } else {
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "Check this ad on Gari!" + "\n\n" + THETITLE + "\n\n" + shareurl);
                    startActivity(Intent.createChooser(sendIntent, "Pick a contact to share this ad with"));
                }
            }
        });

        // The owner deletes the ad from the flag icon or the button; anyone else reports it.
        jobflagthead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (currentuid.equals(theuiddoftheadvertiser)) {
                    doyouwanttodeleteyourad();
                } else {
                    theflagalert();
                }
            }
        });

        jobmessagebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cases are tried in order: one fixed advertiser uid gets only an error
                // dialog, the owner gets the delete prompt, a sold or deleted ad gets a notice,
                // and anyone else starts a message.
                if (theuiddoftheadvertiser.equals("Y2czfP3Zr1b6GBltyqx0GNHccVw1")) {
                    okdialog(null, !amharic() ? "Unknown error" : "ያልታወቀ ስህተት");
                } else if (theuiddoftheadvertiser.equals(currentuid)) {
                    doyouwanttodeleteyourad();
                } else if (activatecallandmessagebutton.equals("NO")) {
                    if (amharic()) {
                        okdialog("ተሸጧል/ተሰርዟል", "ይህ ማስታወቂያ ተሸጧል ወይም በአስተዋዋቂው ተሰርዟል");
                    } else {
                        okdialog("Sold/Unavailable", "This ad has been marked as sold by the advertiser");
                    }
                } else {
                    // SendingMessageActivity gets the conversation through Maindetailpage statics,
                    // so all of them are set before startActivity. Name and face go to both the
                    // fragment fields and the seller fields.
                    Maindetailpage.sendingmessagestheglobalmessagefragmentname = THENAME;
                    Maindetailpage.sendingmessagestheglobalmessagefragmentface = theprofilepicurl;
                    Maindetailpage.sendingmessagetheglobalsellersface = theprofilepicurl;
                    Maindetailpage.sendingmessagestheglobalsellersname = THENAME;
                    // A job ad has no picture of its own.
                    Maindetailpage.sendingmessagestheglobalfirstpicture = "EMPTY";
                    Maindetailpage.sendingmessagestheglobaltitle = THETITLE;
                    Maindetailpage.sendingmessagestheglobaladvertisersuid = theuiddoftheadvertiser;
                    Maindetailpage.sendingmessagestheglobalthebuyersuid = currentuid;
                    Maindetailpage.sendingmessagestheglobalbuyersface = theaccountpicfromshared;
                    Maindetailpage.sendingmessagestheglobalthebuyersname = theaccountnamefromshared;
                    Maindetailpage.sendingmessagestheglobalthecity = thecity;
                    Maindetailpage.sendingmessagestheglobalthecategory = thecategory;
                    Maindetailpage.sendingmessagestheglobalthekey = thekey;
                    startActivity(new Intent(JobAdDetailPageActivity.this, SendingMessageActivity.class));
                }
            }
        });

        // This is one read, not a live listener, so later changes to the ad do not refresh the
        // page. A missing node shows the deleted state, and onCancelled leaves the progress bar
        // showing.
        myReftwo.child(thecity).child(thecategory).child(thekey).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                jobdetailprogressbar.setVisibility(View.GONE);
                if (!snapshot.exists()) {
                    adhasbeendeleted();
                    return;
                }
                showthead(snapshot);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        });
    }

    public void showthead(DataSnapshot snapshot) {
        // The advertiser uid is taken from KEYFORPROFILPICTURE. It is compared with currentuid
        // below and used as the ACCOUNT INFO key.
        theuiddoftheadvertiser = value(snapshot, "KEYFORPROFILPICTURE");
        THENAME = value(snapshot, "THE NAME");
        String theposition = value(snapshot, "POSITION");
        String thecompany = value(snapshot, "COMPANY");
        // The title joins position and company, so Driver and Abc give "Driver - Abc". It is used
        // as the share text and as the message title.
        THETITLE = theposition + " - " + thecompany;
        if (value(snapshot, "KIF").equals("Y")) {
            Maindetailpage.wastherekifyaforad = "Y";
        }

        // The count is read before the increment, so an ad stored with VIEW 5 shows "Seen 5 times"
        // while the database goes to 6. ServerValue.increment adds on the server, so views from
        // several devices at once all count.
        String numberofviews = value(snapshot, "VIEW");
        myReftwo.child(thecity).child(thecategory).child(thekey).child("VIEW").setValue(ServerValue.increment(1));

        // When MEMBER SINCE is missing, Unavailable is shown in both languages.
        String thememebersicetext = snapshot.child("MEMBER SINCE").exists() ? value(snapshot, "MEMBER SINCE") : "Unavailable";

        settext(R.id.jobpositiontextview, theposition);
        if (!amharic()) {
            settext(R.id.jobcompanytextview, "Company : " + thecompany);
            settext(R.id.jobsalarytextview, "Salary : " + value(snapshot, "SALARY"));
            settext(R.id.joblocationtextview, "Job Location: " + value(snapshot, "JOB LOCATION"));
            settext(R.id.jobdeadlinetextview, "Deadline: " + value(snapshot, "DEADLINE"));
            settext(R.id.jobadtypetextview, "Job type: " + value(snapshot, "JOB TYPE"));
            settext(R.id.jobexperiencetextview, "Experience level: " + value(snapshot, "EXPERIENCE TYPE"));
            settext(R.id.jobviewstextview, "Seen " + numberofviews + " times");
            settext(R.id.jobmembersincetextview, "Registered: " + thememebersicetext);
        } else {
            settext(R.id.jobcompanytextview, "የድርጅት ስም: " + thecompany);
            settext(R.id.jobsalarytextview, "ደመወዝ: " + value(snapshot, "SALARY"));
            settext(R.id.joblocationtextview, "የስራ ቦታ: " + value(snapshot, "JOB LOCATION"));
            settext(R.id.jobdeadlinetextview, "የመጨረሻ ቀን: " + value(snapshot, "DEADLINE"));
            settext(R.id.jobadtypetextview, "የስራው አይነት: " + value(snapshot, "JOB TYPE"));
            settext(R.id.jobexperiencetextview, "የስራ ልምድ አይነት: " + value(snapshot, "EXPERIENCE TYPE"));
            settext(R.id.jobviewstextview, numberofviews + " ጊዜ ታይቶአል");
            settext(R.id.jobmembersincetextview, "\u12e8\u1270\u1218\u12d8\u1308\u1261\u1275: " + thememebersicetext);
        }
        settext(R.id.jobdescriptiontextview, value(snapshot, "DESCRIPTION"));
        settext(R.id.jobnametextview, THENAME);
        postedtime(value(snapshot, "POSTING TIME"));

        // For the owner, the message button becomes a delete button, the flag becomes the sold
        // icon, and FLAG_SECURE is cleared.
        if (currentuid.equals(theuiddoftheadvertiser)) {
            jobmessagebutton.setText(amharic() ? "ማስታወቂያዎን\nለመሰረዝ" : "Delete\nYour Ad");
            jobflagthead.setImageResource(R.drawable.soldicon);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            jobmessagebutton.setText(amharic() ? "ለአስተዋዋቂዉ\nመልእክት ይላኩ" : "Message\nadvertiser");
        }
        // The button is shown for every loaded ad, live or not. The check that follows hides it
        // again through adhasbeendeleted.
        jobmessagebutton.setVisibility(View.VISIBLE);

        // LIVE ON NOT equal to NO marks an ad the owner deleted. The texts above are still filled,
        // but adhasbeendeleted hides the scroll view and adds the dialog.
        if (value(snapshot, "LIVE ON NOT").equals("NO")) {
            activatecallandmessagebutton = "NO";
            adhasbeendeleted();
        }

        myReftwo.child("ACCOUNT INFO").child(theuiddoftheadvertiser).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // Joining with "" turns a missing PROFILE PIC into the text null, so EMPTY is not
                // kept.
                theprofilepicurl = "" + dataSnapshot.child("PROFILE PIC").getValue();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });
        // This only lights the star when an entry exists; the unlit state was already set in
        // onCreate.
        myReftwo.child("WATCHLIST").child(currentuid).child(thekey).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                if (dataSnapshot.exists()) {
                    jobfavouritebutton.setImageResource(R.drawable.highlightedstaricon);
                    thefavouritebuttondrawablename = "HIGHLIGHTED";
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });
    }

    /**
     * "Posted … ago" from the POSTING TIME (MM/dd/yyyy) that job ads carry, in Maindetailpage's
     * words.
     */
    public void postedtime(String thepostingtime) {
        try {
            // Today is formatted and parsed back through the same pattern, so both dates fall at
            // midnight and the difference divides into whole days. An ad posted 03/01 and read on
            // 03/04 gives 3, which shows "Posted 3 days ago".
            SimpleDateFormat simpDate = new SimpleDateFormat("MM/dd/yyyy");
            long days = (simpDate.parse(simpDate.format(new Date())).getTime() - simpDate.parse(thepostingtime).getTime()) / DateUtils.DAY_IN_MILLIS;
            boolean amharic = amharic();
            // A future date reads as today, and 31 days or more read as one month. A date that
            // will not parse leaves the text empty through the catch.
            if (days <= 0) {
                jobtimeframetextview.setText(amharic ? "ዛሬ የተለጠፈ" : "Posted today");
            } else if (days == 1) {
                jobtimeframetextview.setText(amharic ? "ትላንትና የተለጠፈ" : "Posted yesterday");
            } else if (days < 31) {
                jobtimeframetextview.setText(amharic ? "ከ " + days + " ቀን በፊት የተለጠፈ" : "Posted " + days + " days ago");
            } else {
                jobtimeframetextview.setText(amharic ? "ከ 1 ወር በፊት የተለጠፈ" : "Posted 1 month ago");
            }
        } catch (Exception e) {
            jobtimeframetextview.setText("");
        }
    }

    /**
     * Puts the banner in front and hides the content and the button. The dialog, whose Ok goes
     * back, appears only while the page is in front, so a result that arrives after onPause shows
     * only the banner.
     */
    public void adhasbeendeleted() {
        jobdetailprogressbar.setVisibility(View.GONE);
        jobsoldtextview.setVisibility(View.VISIBLE);
        jobsoldtextview.bringToFront();
        jobmainscrollview.setVisibility(View.GONE);
        jobmessagebutton.setVisibility(View.GONE);
        if (isInFront) {
            AlertDialog.Builder builder = new AlertDialog.Builder(JobAdDetailPageActivity.this);
            builder.setMessage(english() ? "This ad has been deleted" : "ይህ ማስታወቂያ ተሰርዟል")
                    .setCancelable(true)
                    .setPositiveButton(english() ? "Ok" : "እሺ", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            onBackPressed();
                        }
                    }).create();
            builder.show();
        }
    }

    public void theflagalert() {
        final Dialog myAlert = new Dialog(this);
        myAlert.setContentView(R.layout.alertforflaggingthings);
        TextView header = myAlert.findViewById(R.id.header);
        final EditText input = myAlert.findViewById(R.id.input);
        Button submitbutton = myAlert.findViewById(R.id.submitbutton);
        header.setText(english() ? "Report inappropriate or fake ad" : "አግባብነት የሌለው ወይም የሐሰት ማስታወቂያ ያሳውቁ");
        input.setHint(english() ? "Why do you want to report this ad?" : "ይህንን ማስታወቂያ ለምን ሪፖርት ማድረግ ይፈልጋሉ?");
        submitbutton.setText(english() ? "Submit" : "ያሳውቁ");

        submitbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String reasonforflagging = input.getText().toString().trim();
                // An empty or all-blank reason keeps the dialog open and shows a toast instead.
                if (reasonforflagging.equals("")) {
                    Toast.makeText(getApplication(), english() ? "Write Your Reason for reporting the ad"
                            : "ይህንን ማስታወቂያ ሪፖርት የሚያደርጉበትን ምክንያት ይጻፉ", Toast.LENGTH_LONG).show();
                    return;
                }
                myAlert.dismiss();
                // The report is filed under the ad's city, category and key with spaces removed,
                // then under the device's ANDROID_ID. So a device holds one report per ad, and a
                // later report replaces the earlier one.
                String androidid = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                @SuppressLint("SimpleDateFormat") String thereportdate = new SimpleDateFormat("MM/dd/yyyy").format(new Date());
                Map<String, Object> newadentrymap = new HashMap<>();
                newadentrymap.put("REPORTED AD OWNER", theuiddoftheadvertiser);
                newadentrymap.put("REPORTED DATE", thereportdate);
                newadentrymap.put("REPORT MESSAGE", reasonforflagging);
                newadentrymap.put("REPORTER UID", currentuid);
                myReftwo.child("FLAGGED ADS").child(thecity.replace(" ", "") + " " + thecategory.replace(" ", "") + " " + thekey)
                        .child(androidid).setValue(newadentrymap);
                AlertDialog.Builder builder = new AlertDialog.Builder(JobAdDetailPageActivity.this);
                builder.setMessage(english() ? "We received your message, we will review the ad and take appropriate action"
                        : "መልእክቶ ደርሶናል ፣ ማስታወቂያውን አይተን ተገቢውን እርምጃ እንወስዳለን")
                        .setCancelable(false)
                        .setPositiveButton(english() ? "Ok" : "እሺ", null).create();
                builder.show();
            }
        });
        myAlert.show();
    }

    public void doyouwanttodeleteyourad() {
        boolean amharic = amharic();
        AlertDialog.Builder builderdoyouwant = new AlertDialog.Builder(this);
        builderdoyouwant.setMessage(amharic ? "ይህን ማስታወቂያ መሰረዝ ይፈልጋሉ??" : "Are you sure you want to delete this ad?")
                .setPositiveButton(amharic ? "አዎ" : "Yes", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        // Deleting only sets LIVE ON NOT to NO, in the ad and in its ALL ADS
                        // GENERAL copy, and records the ad under SOLD ITEMS, keyed by city,
                        // category and key joined with no separator. The ad node itself stays.
                        myReftwo.child(thecity).child(thecategory).child(thekey).child("LIVE ON NOT").setValue("NO");
                        myReftwo.child("ALL ADS GENERAL").child(thecity).child(thecategory).child(thekey).child("LIVE ON NOT").setValue("NO");
                        Map<String, Object> newadentrymap = new HashMap<>();
                        newadentrymap.put("CITY", thecity);
                        newadentrymap.put("CATEGORY", thecategory);
                        newadentrymap.put("KEY", thekey);
                        myReftwo.child("SOLD ITEMS").child(thecity + thecategory + thekey).setValue(newadentrymap);
                        Toast.makeText(getApplication(), amharic ? "ማስታወቂያው ተሰርዟል" : "Ad deleted", Toast.LENGTH_SHORT).show();
                        // Only the banner is shown here and the content stays on screen, but from
                        // now on the message button gives the sold notice.
                        activatecallandmessagebutton = "NO";
                        jobsoldtextview.setVisibility(View.VISIBLE);
                        jobsoldtextview.bringToFront();
                    }
                })
                .setNegativeButton(amharic ? "ይቅር" : "No", null).create();
        builderdoyouwant.show();
    }

    void okdialog(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message).setPositiveButton(amharic() ? "እሺ" : "Ok", null);
        // A null title shows the message alone.
        if (title != null) {
            builder.setTitle(title);
        }
        builder.create().show();
    }

    /**
     * As on Maindetailpage, the report and deleted-ad dialogs are English only for the exact value
     * ENGLISH, the rest of the texts Amharic only for the exact value AMHARIC.
     */
    boolean english() {
        return theaccountlangfromshared.equals("ENGLISH");
    }

    boolean amharic() {
        return theaccountlangfromshared.equals("AMHARIC");
    }

    /**
     * A missing child reads as an empty string, never null, so callers can compare or join values
     * directly.
     */
    static String value(DataSnapshot snapshot, String child) {
        Object v = snapshot.child(child).getValue();
        return v == null ? "" : v.toString();
    }

    void settext(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }

    @Override
    public void onResume() {
        super.onResume();
        isInFront = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isInFront = false;
    }

    @Override
    public void onBackPressed() {
        // A page opened from a shared link goes back to the home page, once.
        if ("YES".equals(deeplinkreceiver.openedfromdeeplink)) {
            // The flag is cleared first, so later back presses from normal pages behave as usual.
            deeplinkreceiver.openedfromdeeplink = "NO";
            startActivity(new Intent(this, Thehomepage.class));
            finish();
        } else {
            super.onBackPressed();
        }
    }
}
