/*
 * Collects one to eight gallery pictures for a new ad, decides whether posting it is free or paid,
 * stores the pictures and writes the ad. The Post button runs postad. It may first send the user
 * to FinalMap for a neighbourhood and then resumes through onActivityResult. For paid categories
 * it reads the month and INFO, walks the device, phone and account counters through
 * checkifkifyarequired, then either stores with P "N" or checks the wallet and confirms before
 * storing with P "Y". storepicture uploads one picture at a time into THEPICTUREURLS, and writead
 * then builds and writes every node together; the form values come from static fields of the
 * earlier posting fragments, which must be filled before this screen opens.
 */
package com.brivolin.egariethiopshopping;

import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Last step of every ad form but the job one: the user picks up to eight pictures, an Addis Ababa
 * car or other-product ad gets its neighbourhood from FinalMap (pref <uid>SEFER, stored as S), the
 * free limit or the wallet decides P as accountfragment's repost decides it, the pictures are
 * stored and the ad is written with its summary, search terms and the user's records. A short
 * balance goes to KifyaAccountActivity instead.
 */
public class Postingpictures extends AppCompatActivity {

    /** "CUR MON-INFO-balance" for KifyaAccountActivity; INFO is house-car-other-business-wanted-limit. */
    public static String momnthforkifya = "";

    /**
     * Request codes that onActivityResult uses to tell the gallery pick apart from the return from
     * FinalMap.
     */
    static final int PICKPICTURES = 1, PICKSEFER = 2;
    /**
     * Used both as the storage file names and as the ad's picture keys; index i holds the i-th
     * picked picture, and the eight entries set the upper bound on pictures.
     */
    static final String[] PICTURENAMES = {"FIRSTPICTURE", "SECONDPICTURE", "THIRDPICTURE", "FOURTHPICTURE",
            "FIFTHPICTURE", "SIXTHPICTURE", "SEVENTHPICTURE", "EIGHTPICTURE"};
    // the categories that cost money in Addis Ababa over the free limit, in the order of their prices in INFO
    static final List<String> KIFYACATEGORIES = Arrays.asList("HOUSE", "CAR", "OTHER PRODUCT", "BUSINESS", "WANTED");

    /**
     * The current pick, replaced whole by every new pick; while it is empty, postad refuses to
     * post.
     */
    ArrayList<Uri> THEPICTURES = new ArrayList<>();
    /**
     * Download addresses in pick order, rebuilt from empty on every storepictures run.
     */
    ArrayList<String> THEPICTUREURLS = new ArrayList<>();
    /**
     * samekeysting is created once per screen, so a retry after a failed upload or write reuses
     * the same ad key and storage folder and overwrites them rather than making a second ad.
     */
    String theuid, theaccountlangfromshared, thefullname, thecity, thecategory, samekeysting;
    private Button selectpicturesbutton, postadbutton;
    private TextView postingpicturesheader, numberofpicturestextview;
    private LinearLayout picturespreviewlayout;
    private ProgressBar postingprogressbar;
    SharedPreferences pref;
    DatabaseReference myRef = FirebaseDatabase.getInstance().getReference();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_postingpictures);

        postingpicturesheader = findViewById(R.id.postingpicturesheader);
        numberofpicturestextview = findViewById(R.id.numberofpicturestextview);
        picturespreviewlayout = findViewById(R.id.picturespreviewlayout);
        selectpicturesbutton = findViewById(R.id.selectpicturesbutton);
        postadbutton = findViewById(R.id.postadbutton);
        postingprogressbar = findViewById(R.id.postingprogressbar);
        postingprogressbar.setVisibility(View.GONE);

        // Assumes a signed-in user; the uid prefixes every per-user preference key read here.
        theuid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        pref = getSharedPreferences("myrefnametwo", Context.MODE_PRIVATE);
        theaccountlangfromshared = pref.getString(theuid + "LANG", "");
        thefullname = pref.getString(theuid + "NAME", "");
        // City and category come from static fields of the earlier fragments; if either is empty,
        // postad shows the unknown-error alert and stops.
        thecity = postfragemnt.postingcityselected;
        thecategory = postfragment2.postingsixtypeselected;

        //every ad picks its own neighbourhood
        if (savedInstanceState == null) {
            // The neighbourhood is cleared only on a fresh start, so a recreated screen keeps the
            // choice already made in FinalMap.
            pref.edit().remove(theuid + "SEFER").apply();
        }

        if (theaccountlangfromshared.equals("AMHARIC")) {
            postingpicturesheader.setText("ከ 1 ያላነሰ እና ከ 8 ያልበለጠ ፎቶ ይምረጡ");
            selectpicturesbutton.setText("ፎቶ ይምረጡ");
            postadbutton.setText("ማስታወቂያዎን ይለጥፉ");
        } else {
            postingpicturesheader.setText("Select 1 to 8 pictures");
            selectpicturesbutton.setText("Select Pictures");
            postadbutton.setText("Post Ad");
        }
        numberofpicturestextview.setText("0 / 8");

        selectpicturesbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With EXTRA_ALLOW_MULTIPLE, a multiple pick comes back as ClipData and a single
                // pick as getData, and onActivityResult reads both.
                Intent opengallery = new Intent(Intent.ACTION_GET_CONTENT);
                opengallery.setType("image/*");
                opengallery.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                startActivityForResult(opengallery, PICKPICTURES);
            }
        });

        postadbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                postad();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checked before the resultCode test, because the return from FinalMap counts whatever
        // result code it brings and only looks at the preference.
        if (requestCode == PICKSEFER) {
            //FinalMap leaves the choice in the pref and closes with no result
            if (pref.getString(theuid + "SEFER", "").equals("")) {
                alert("ከገዢዎች ጋር ለመገናኘት የሚቀርቦትን ሰፈር ይምረጡ", "Select a neighborhood where you prefer to meet with buyers");
            } else {
                // Re-enters postad, which now passes its neighbourhood check and goes on to the
                // price decision.
                postad();
            }
            return;
        }
        // A cancelled or empty gallery return keeps the earlier pick untouched.
        if (requestCode != PICKPICTURES || resultCode != RESULT_OK || data == null) {
            return;
        }
        //a new pick replaces the earlier one
        ArrayList<Uri> picked = new ArrayList<>();
        ClipData clipdata = data.getClipData();
        if (clipdata != null) {
            for (int i = 0; i < clipdata.getItemCount(); i++) {
                picked.add(clipdata.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            picked.add(data.getData());
        }
        if (picked.isEmpty()) {
            return;
        }
        // Eleven picked pictures keep the first eight and show the 1 to 8 alert; the rest are
        // dropped.
        if (picked.size() > 8) {
            picked = new ArrayList<>(picked.subList(0, 8));
            alert("ከ 1 ያላነሰ እና ከ 8 ያልበለጠ ፎቶ ይምረጡ", "Select 1 to 8 pictures");
        }
        THEPICTURES = picked;
        numberofpicturestextview.setText(THEPICTURES.size() + " / 8");
        picturespreviewlayout.removeAllViews();
        for (Uri thepicture : THEPICTURES) {
            ImageView preview = new ImageView(this);
            // 100 dp turned into pixels, for example 200 px at a density of 2.0.
            int size = (int) (100 * getResources().getDisplayMetrics().density);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(4, 4, 4, 4);
            preview.setLayoutParams(params);
            picturespreviewlayout.addView(preview);
            // Picasso decodes each preview at 300 by 300 and crops it to the square rather than
            // loading the full picture.
            Picasso.get().load(thepicture).resize(300, 300).centerCrop().into(preview);
        }
    }

    /**
     * True only for car and other-product ads in Addis Ababa; the same test decides whether
     * writead stores S.
     */
    boolean needssefer() {
        return thecity.equals("ADDIS ABABA") && (thecategory.equals("CAR") || thecategory.equals("OTHER PRODUCT"));
    }

    /**
     * Checks run in this order: form values, at least one picture, then the neighbourhood. Only
     * after those does it lock the screen and decide the price.
     */
    public void postad() {
        if (thecity.equals("") || thecategory.equals("")) {
            unknownerroralert();
            return;
        }
        if (THEPICTURES.isEmpty()) {
            alert("ከ 1 ያላነሰ እና ከ 8 ያልበለጠ ፎቶ ይምረጡ", "Select 1 to 8 pictures");
            return;
        }
        // Starts FinalMap and returns; onActivityResult calls postad again once a neighbourhood is
        // stored.
        if (needssefer() && pref.getString(theuid + "SEFER", "").equals("")) {
            startActivityForResult(new Intent(this, FinalMap.class), PICKSEFER);
            return;
        }
        // Disables both buttons, so a second tap cannot start a parallel post while the reads and
        // uploads run.
        busy(true);

        //the free limit and the price, as accountfragment's repost applies them
        if (!thecity.equals("ADDIS ABABA") || !KIFYACATEGORIES.contains(thecategory)) {
            // Any other city, or a category outside KIFYACATEGORIES such as FREE STUFF or
            // LOSTFOUND, is posted free without reading any counter.
            storepictures("N");
            return;
        }
        // One read gives the current month key (CUR MON) and the INFO price and limit string used
        // by both checks below.
        myRef.child("AFTIE AD COUNTER").child("YEARANDMONTH").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dateandmonthsnapshot) {
                String dateandmonthvalue = dateandmonthsnapshot.child("CUR MON").getValue().toString();
                String priceandlimitinfo = dateandmonthsnapshot.child("INFO").getValue().toString();
                // This flag is stored without the uid prefix, so once the device is over the limit
                // every account on it goes straight to the wallet check.
                if (pref.getString("ALWKIFAFTIE", "").equals("Y")) {
                    checkkifyaaccount(dateandmonthvalue, priceandlimitinfo);
                    return;
                }
                String thedeviceid = deviceid();
                if (thedeviceid.equals("")) {
                    busy(false);
                    unknownerroralert();
                    return;
                }
                //the device, then the phone number, then the account
                checkifkifyarequired(dateandmonthvalue, priceandlimitinfo, new String[]{thedeviceid, phonenumber(), theuid}, 0);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                busy(false);
                unknownerroralert();
            }
        });
    }

    /**
     * Looks up the month's counter for theids[which]. The first id at or over the limit makes the
     * ad paid; otherwise it recurses with the next id. Example: with a limit of 3, a device count
     * of 2 moves on to the phone, and a phone count of 3 goes to the wallet.
     */
    public void checkifkifyarequired(final String dateandmonthvalue, final String priceandlimitinfo, final String[] theids, final int which) {
        myRef.child("AFTIE AD COUNTER").child(dateandmonthvalue).child(theids[which]).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // A missing counter counts as under the limit.
                if (dataSnapshot.exists() && Integer.valueOf(dataSnapshot.getValue().toString()) >= Integer.valueOf(priceandlimitinfo.split("-")[5])) {
                    if (which == 0) {
                        // Only a device over the limit is remembered in the preference; a phone
                        // number or account over it is checked again on every post.
                        pref.edit().putString("ALWKIFAFTIE", "Y").apply();
                    }
                    checkkifyaaccount(dateandmonthvalue, priceandlimitinfo);
                } else if (which < theids.length - 1) {
                    checkifkifyarequired(dateandmonthvalue, priceandlimitinfo, theids, which + 1);
                } else {
                    //under the limit
                    storepictures("N");
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                busy(false);
                unknownerroralert();
            }
        });
    }

    public void checkkifyaaccount(final String dateandmonthvalue, final String priceandlimitinfo) {
        // The price field is picked by the category's position in KIFYACATEGORIES, so CAR takes
        // the second dash-separated field of INFO.
        final String adprice = priceandlimitinfo.split("-")[KIFYACATEGORIES.indexOf(thecategory)];
        myRef.child("AFTIE KIFYA BALANCE").child(theuid).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot theuserswalletbalance) {
                busy(false);
                // A missing wallet reads as "0", so the string for KifyaAccountActivity always
                // carries a balance.
                String accbalance = theuserswalletbalance.exists() ? theuserswalletbalance.getValue().toString() : "0";
                // Compared as numbers: a balance of 50 against a price of 30 opens the
                // confirmation, and 20 against 30 goes to KifyaAccountActivity.
                if (theuserswalletbalance.exists() && Double.valueOf(accbalance) >= Double.valueOf(adprice)) {
                    confirmkifya(adprice);
                } else {
                    momnthforkifya = dateandmonthvalue + "-" + priceandlimitinfo + "-" + accbalance;
                    // finish() closes this screen, so the picked pictures and chosen neighbourhood
                    // are not kept for the return.
                    startActivity(new Intent(Postingpictures.this, KifyaAccountActivity.class));
                    finish();
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                busy(false);
                unknownerroralert();
            }
        });
    }

    /**
     * Shows the price and waits. Only the Post button continues; closing the dialog any other way
     * leaves the screen unlocked, with nothing stored.
     */
    public void confirmkifya(String adprice) {
        final Dialog myAlert = new Dialog(this);
        myAlert.setContentView(R.layout.confirmjobadkifya);
        TextView text = myAlert.findViewById(R.id.textone);
        TextView bodytext = myAlert.findViewById(R.id.bodytext);
        Button confirmadpostbutton = myAlert.findViewById(R.id.confirmadpostbutton);
        if (theaccountlangfromshared.equals("AMHARIC")) {
            text.setText("የማስታወቂያ ዋጋ : " + adprice + " ብር");
            bodytext.setText("ማስታወቂያዎ ይለጠፍ?" + "\n\n" + adprice + " ብር ከአካውንቶ ተቀናሽ ይሆናል");
            confirmadpostbutton.setText("ይለጠፍ");
        } else {
            text.setText("AD PRICE : " + adprice + " Br");
            bodytext.setText("Post Ad?" + "\n\n" + adprice + " Br will be deducted from your balance");
            confirmadpostbutton.setText("Post");
        }
        confirmadpostbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myAlert.dismiss();
                busy(true);
                // P "Y" marks the ad as one posted over the free limit.
                storepictures("Y");
            }
        });
        myAlert.show();
    }

    public void storepictures(String P) {
        if (samekeysting == null) {
            // A push key is generated locally without writing; it names the storage folder and
            // every database node of this ad.
            samekeysting = myRef.push().getKey();
        }
        // A fresh list, so a retry after a partial upload does not append to the addresses of the
        // earlier run.
        THEPICTUREURLS = new ArrayList<>();
        storepicture(0, P);
    }

    /** Stores the pictures one after the other, so their addresses keep the order they were picked in. */
    public void storepicture(final int which, final String P) {
        // The recursion ends once every picture has an address; only then is the ad written, so it
        // never refers to a picture that was not stored.
        if (which == THEPICTURES.size()) {
            writead(P);
            return;
        }
        // Path AD PICTURES/uid/ad key/picture name; a retry stores under the same names.
        final StorageReference thepicture = FirebaseStorage.getInstance().getReference()
                .child("AD PICTURES").child(theuid).child(samekeysting).child(PICTURENAMES[which]);
        thepicture.putFile(THEPICTURES.get(which)).addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
            @Override
            public void onSuccess(UploadTask.TaskSnapshot stored) {
                thepicture.getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                    @Override
                    public void onSuccess(Uri thedownloadurl) {
                        // Added only after the address arrives, before the next upload starts,
                        // which keeps list index equal to pick index.
                        THEPICTUREURLS.add(thedownloadurl.toString());
                        storepicture(which + 1, P);
                    }
                }).addOnFailureListener(failed);
            }
        }).addOnFailureListener(failed);
    }

    /**
     * Shared by uploads, address lookups and the final writes: it unlocks the screen and shows the
     * error, and tapping Post again reruns the whole post with the same key.
     */
    final OnFailureListener failed = new OnFailureListener() {
        @Override
        public void onFailure(@NonNull Exception e) {
            busy(false);
            unknownerroralert();
        }
    };

    /**
     * Fields are copied from the static values of the fragment that matches the category; a
     * category with no block adds only the common fields below.
     */
    public void writead(String P) {
        Map<String, Object> thead = new HashMap<>();
        if (thecategory.equals("HOUSE")) {
            thead.put("PRICE", postfragmenthouse.postingpricefortypeone);
            thead.put("LOCATION", postfragmenthouse.postinglocationfortypeone);
            thead.put("AREA", postfragmenthouse.postingareafortypeone);
            thead.put("BEDROOMS", postfragmenthouse.postingbedroomsfortypeone);
            thead.put("BATHROOMS", postfragmenthouse.postingbathroomsfortypeone);
            thead.put("DESCRIPTION", postfragmenthouse.postingdescriptionfortypeone);
            thead.put("SALEORRENT", postfragmenthouse.lastcategoryselected);
            thead.put("HD", postfragmenthouse.housedetailtype + " " + postfragmenthouse.lastcategoryselected);
        }
        if (thecategory.equals("CAR")) {
            thead.put("PRICE", postfragmentcartwo.pricecarglobal);
            thead.put("YEAR", postfragmentcartwo.yearcarglobal);
            thead.put("MAKE", (postfragmentcars.makeofthecarpostedglobal + " " + postfragmentcartwo.modelcarglobal).trim());
            thead.put("TRANSMISSION", postfragmentcartwo.transmissioncarglobal);
            thead.put("KM AGE", postfragmentcartwo.kmagecarglobal);
            thead.put("FUEL", postfragmentcartwo.gastypecarglobal);
            thead.put("LICENSE PLATE", postfragmentcartwo.licenseplatecarglobal);
            thead.put("SALEORRENT", postfragmentcartwo.forsaleorrentcardglobal);
            thead.put("VBT", postfragmentcartwo.carbodytype);
            thead.put("DESCRIPTION", postfragmentcartwo.descriptioncarglobal);
        }
        if (thecategory.equals("OTHER PRODUCT")) {
            thead.put("TITLE", postfragmentotherproductstwo.otherproducttitletobepostedglobal);
            thead.put("PRICE", postfragmentotherproductstwo.otherproductspricetobepostedglobal);
            thead.put("DESCRIPTION", postfragmentotherproductstwo.otherproductsdescriptiontobepostedglobal);
            thead.put("TYPE", postfragmentotherproducts.otherproductscategorytobepostedglobal);
        }
        if (thecategory.equals("BUSINESS")) {
            thead.put("TITLE", postfragmentconstruction.titleconstructionglobal);
            thead.put("LOCATION", postfragmentconstruction.locationconstructionglobal);
            thead.put("DESCRIPTION", postfragmentconstruction.descriptionconstructionglobal);
            thead.put("SALEORRENT", postfragmentconstruction.forsaleorrentconstructiondglobal);
            thead.put("S C", postfragmentconstruction.categoryconstructionglobal);
        }
        // FREE STUFF reads the title and description from the same fields as OTHER PRODUCT.
        if (thecategory.equals("FREE STUFF")) {
            thead.put("TITLE", postfragmentotherproductstwo.otherproducttitletobepostedglobal);
            thead.put("DESCRIPTION", postfragmentotherproductstwo.otherproductsdescriptiontobepostedglobal);
        }
        if (thecategory.equals("WANTED")) {
            thead.put("TITLE", postfragmentwanted.postingWANTEDTITLE);
            thead.put("DESCRIPTION", postfragmentwanted.postingWANTEDDESCRIPTION);
            thead.put("TYPE", postfragmentwanted.postingWANTEDTYPE);
        }
        if (thecategory.equals("LOSTFOUND")) {
            thead.put("TITLE", postfragmentlostfound.postingLOSTFOUNDTITLE);
            thead.put("DESCRIPTION", postfragmentlostfound.postingLOSTFOUNDDESCRIPTION);
            thead.put("TYPE", postfragmentlostfound.postingLOSTFOUNDTYPE);
        }
        if (needssefer()) {
            thead.put("S", pref.getString(theuid + "SEFER", ""));
        }
        // Slots with no picture hold "EMPTY": with three pictures, FOURTHPICTURE through
        // EIGHTPICTURE are "EMPTY".
        for (int i = 0; i < PICTURENAMES.length; i++) {
            thead.put(PICTURENAMES[i], i < THEPICTUREURLS.size() ? THEPICTUREURLS.get(i) : "EMPTY");
        }
        thead.put("PHONE NUMBER", phonenumber());
        thead.put("POSTING CITY", thecity);
        thead.put("POSTING FIRST CATEGORY", thecategory);
        thead.put("VIEW", 0);
        // HOUR is filled by the server clock when written, while POSTING TIME uses the device date
        // as MM/dd/yyyy under Locale.US.
        thead.put("HOUR", ServerValue.TIMESTAMP);
        thead.put("POSTING TIME", new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(new Date()));
        // The account's creation time, formatted the same way.
        thead.put("MEMBER SINCE", new SimpleDateFormat("MM/dd/yyyy", Locale.US)
                .format(new Date(FirebaseAuth.getInstance().getCurrentUser().getMetadata().getCreationTimestamp())));
        thead.put("THE NAME", thefullname);
        thead.put("KEYFORPROFILPICTURE", theuid);
        thead.put("LIVE ON NOT", "YES");
        thead.put("P", P);

        //the summary holds what repost copies into it
        Map<String, Object> thesummary = new HashMap<>();
        // Only keys the ad actually has are copied; a car ad, for example, has no TITLE, and a
        // house ad has no YEAR.
        for (String thename : new String[]{"PRICE", "TITLE", "FIRSTPICTURE", "LIVE ON NOT", "LOCATION", "SALEORRENT", "YEAR", "MAKE", "KEYFORPROFILPICTURE"}) {
            if (thead.containsKey(thename)) {
                thesummary.put(thename, thead.get(thename));
            }
        }
        if (thecategory.equals("WANTED") || thecategory.equals("LOSTFOUND")) {
            thesummary.put("TYPE", thead.get("TYPE"));
        }

        Map<String, Object> stuffiposted = new HashMap<>();
        stuffiposted.put("CITY SELECTED", thecity);
        stuffiposted.put("FIRST CATEGORY", thecategory);
        stuffiposted.put("KEY", samekeysting);

        // Every write is started at once and collected, so success is reported only when all have
        // finished.
        ArrayList<Task<Void>> thewrites = new ArrayList<>();
        thewrites.add(myRef.child(thecity).child(thecategory).child(samekeysting).setValue(thead));
        thewrites.add(myRef.child("ALL ADS GENERAL").child(thecity).child(thecategory).child(samekeysting).setValue(thesummary));
        thewrites.add(myRef.child("STUFF I POSTED").child(theuid).push().setValue(stuffiposted));
        // Keyed by city, category and ad key run together without separators.
        thewrites.add(myRef.child("DEVICE IDS").child(thecity + thecategory + samekeysting).child("THE DEVICE ID").setValue(deviceid()));
        for (String theterm : searchterms(thead)) {
            thewrites.add(myRef.child("SEARCH BANK ALL").child(thecity).child(theterm).child(samekeysting)
                    .child("THE CATEGORY").setValue(thecategory));
        }
        // Any failed write goes to the shared failure handler; writes that already succeeded are
        // not undone, and a retry overwrites them under the same key.
        Tasks.whenAll(thewrites).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void unused) {
                busy(false);
                sucessfullyposted();
            }
        }).addOnFailureListener(failed);
    }

    /** The SEARCH BANK ALL terms of the ad, as accountfragment's repost builds them. */
    public ArrayList<String> searchterms(Map<String, Object> thead) {
        // Only HOUSE, CAR, OTHER PRODUCT, BUSINESS and FREE STUFF produce terms; other categories
        // return an empty list and write no search entries.
        ArrayList<String> terms = new ArrayList<>();
        if (thecategory.equals("HOUSE")) {
            String saleorrent = thead.get("SALEORRENT").toString();
            // Joins the first three characters of HD with the sale-or-rent value.
            terms.add(thead.get("HD").toString().substring(0, 3) + " " + saleorrent);
            terms.add(saleorrent.toLowerCase() + " HOUSE");
            //the location is one term; the characters a key cannot hold become spaces
            String thelocation = thead.get("LOCATION").toString().toLowerCase().replaceAll("[.#$\\[\\]/]", " ").trim();
            if (!thelocation.equals("")) {
                terms.add(thelocation);
            }
        }
        if (thecategory.equals("CAR")) {
            String saleorrent = thead.get("SALEORRENT").toString().toLowerCase();
            String bodytype = thead.get("VBT").toString().toLowerCase();
            terms.add("CARSFOR " + saleorrent);
            terms.add(bodytype);
            // Both of these body types are also filed under "bajaj".
            if (bodytype.equals("bajaj s") || bodytype.equals("bajaj r")) {
                terms.add("bajaj");
            }
            // The comparison is case sensitive, so only exactly "Electric" gets the electric
            // terms.
            if (thead.get("FUEL").toString().equals("Electric")) {
                terms.add("Electric V");
                if (saleorrent.equals("for sale")) terms.add("E V S");
                if (saleorrent.equals("for rent")) terms.add("E V R");
            } else {
                if (saleorrent.equals("for sale")) terms.add("G D S");
                if (saleorrent.equals("for rent")) terms.add("G D R");
            }
            // Make, model and year are split into single words, so "Alpha Beta" with 2010 gives
            // alpha, beta and 2010.
            terms.addAll(words(thead.get("MAKE") + " " + thead.get("YEAR")));
        }
        if (thecategory.equals("OTHER PRODUCT")) {
            String thetype = thead.get("TYPE").toString();
            if (thetype.equals("OTHER TYPE") || thetype.equals("MACHINARIES")) {
                terms.add(thetype);
            } else if (thetype.split("---").length == 2 || thetype.split("---").length == 3) {
                terms.addAll(Arrays.asList(thetype.split("---")));
            }
        }
        if (thecategory.equals("BUSINESS")) {
            terms.add(thead.get("S C").toString());
        }
        // Title and description words for these three categories are added after their own terms,
        // so duplicates can appear and are written to the same node.
        if (thecategory.equals("OTHER PRODUCT") || thecategory.equals("FREE STUFF") || thecategory.equals("BUSINESS")) {
            terms.addAll(words(thead.get("TITLE") + " " + thead.get("DESCRIPTION")));
        }
        return terms;
    }

    /** The lower-case words of a text, with repost's punctuation taken out. */
    public static ArrayList<String> words(String thetext) {
        // Each listed sign becomes a space before splitting, so "Big, red (new)!" gives big, red
        // and new.
        String checkthemany = thetext.toLowerCase();
        for (char thesign : "£~<>;:=_@%+&\"!*',)(-/.#$[]".toCharArray()) {
            checkthemany = checkthemany.replace(thesign, ' ');
        }
        ArrayList<String> thewords = new ArrayList<>();
        for (String theword : checkthemany.split("\\s+")) {
            // A text that starts with spaces yields an empty first token, which is skipped here.
            if (!theword.equals("")) {
                thewords.add(theword);
            }
        }
        return thewords;
    }

    /**
     * Settings.Secure.ANDROID_ID, with null turned into "" so callers can test one value; postad
     * stops on "".
     */
    String deviceid() {
        String thedeviceid = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        return thedeviceid == null ? "" : thedeviceid;
    }

    /** The account's phone number, "none" for an account without one (as a job ad has). */
    String phonenumber() {
        String thenumber = FirebaseAuth.getInstance().getCurrentUser().getPhoneNumber();
        return thenumber == null || thenumber.equals("") ? "none" : thenumber;
    }

    void busy(boolean isbusy) {
        postingprogressbar.setVisibility(isbusy ? View.VISIBLE : View.GONE);
        // Raised so the progress bar draws above the other views.
        postingprogressbar.bringToFront();
        postadbutton.setEnabled(!isbusy);
        selectpicturesbutton.setEnabled(!isbusy);
    }

    public void sucessfullyposted() {
        final Dialog mydialog = new Dialog(this);
        mydialog.setContentView(R.layout.sucesspostlayout);
        // Not cancelable, so the only way out is the button, which goes home.
        mydialog.setCancelable(false);
        TextView text = mydialog.findViewById(R.id.thetextview);
        TextView texttwo = mydialog.findViewById(R.id.thetextviewtwo);
        Button buttontwo = mydialog.findViewById(R.id.thebutton);
        if (theaccountlangfromshared.equals("AMHARIC")) {
            text.setText("ማስታወቂያዎ ተለጥፏል");
            texttwo.setText("አካውንቶ ውስጥ በመግባት ማስታወቂያዎን በቀላሉ ድጋሚ መለጠፍ ፣ ማስተካከል ወይም መሰረዝ ይችላሉ");
            buttontwo.setText("እሺ");
        } else {
            text.setText("Ad Posted");
            texttwo.setText("You can easily repost, edit or delete your ad from the account tab");
            buttontwo.setText("Ok");
        }
        buttontwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mydialog.dismiss();
                gohome();
            }
        });
        mydialog.show();
    }

    /**
     * Chooses the Amharic or English text and button label by the account language; any value
     * other than AMHARIC gets English.
     */
    public void alert(String amharictext, String englishtext) {
        String message = englishtext;
        String positive = "Ok";
        if (theaccountlangfromshared.equals("AMHARIC")) {
            message = amharictext;
            positive = "እሺ";
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message)
                .setPositiveButton(positive, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                }).create();
        builder.show();
    }

    public void unknownerroralert() {
        alert("ያልታወቀ ስህተት፣ እባክዎ እንደገና ይሞክሩ", "Unknown error, please try again");
    }

    void gohome() {
        startActivity(new Intent(this, Thehomepage.class));
        // finish() removes this screen, so back from the home page does not return to it.
        finish();
    }

    //the form that opened this screen closed the home page, so back goes there
    @Override
    public void onBackPressed() {
        gohome();
    }
}
