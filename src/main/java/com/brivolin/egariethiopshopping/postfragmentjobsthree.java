/*
 * Collects the last set of job-ad details and publishes the ad to Firebase Realtime Database once
 * the deadline and the user's balance pass their checks. The fields are company, position,
 * location, salary, description, requirements, how-to-apply and a deadline picked from a date
 * dialog. Submitting runs a chain of single-read callbacks. First the server-stored GMT date must
 * put the deadline 3 to 30 days ahead. Then the job ad price and the user's "AFTIE KIFYA BALANCE"
 * decide between opening KifyaAccountActivity and showing a confirmation dialog. Confirming writes
 * the ad under one push key to several paths, mixing these fields with values kept in static
 * fields of other posting screens. The language preference read in onCreateView chooses English or
 * Amharic text for hints and every dialog.
 */
package com.brivolin.egariethiopshopping;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class postfragmentjobsthree extends Fragment implements DatePickerDialog.OnDateSetListener {

    /**
     * Holds the deadline as "MMMM dd, yyyy" text, filled only by the date dialog; the submit check
     * parses this same pattern back, so the two formats must stay in step.
     */
    private TextView applicationdeadlineedittext;
    private EditText companynamebutton;
    private ProgressBar jobpostprogressbar;

    private EditText positionbutton;
    private EditText locationbutton;
    private EditText salarybutton;
    private EditText jobdescriptiontext;
    private EditText jobrequirmentstext;
    private EditText howtoapplytext;
    private Button nextbutton;
    /**
     * Firebase uid of the signed-in user; it builds the preference keys, the "STUFF I POSTED" path
     * and the KEYFORPROFILPICTURE value in each written record.
     */
    private String theuid="";
    /**
     * Account creation date as MM/dd/yyyy text, stored with the ad under "MEMBER SINCE".
     */
    private String membersince;
    /**
     * Push key created when the user confirms; the same key names the ad under every path it is
     * written to, so the copies can be matched to each other.
     */
    private String samekeysting;
    /**
     * Value of the uid+"LANG" preference; exactly "AMHARIC" selects Amharic text, and any other
     * value, including the empty default, gives English.
     */
    String theaccountlangfromshared;
    /**
     * Display name from the uid+"NAME" preference, empty when nothing is stored; written to the ad
     * as "THE NAME".
     */
    private String thefullname;

    /**
     * Both references point at the database root; myRefforpic is used only to generate the push
     * key, while myRef does every read and write.
     */
    FirebaseDatabase database = FirebaseDatabase.getInstance();
    DatabaseReference myRef = database.getReference();
    DatabaseReference myRefforpic = database.getReference();

    @Override
    public void onStart() {
        // Refreshes theuid each time the fragment starts; getCurrentUser() is dereferenced
        // directly, so this screen expects a signed-in user.
        super.onStart();
        theuid = FirebaseAuth.getInstance().getCurrentUser().getUid();
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        final View view=inflater.inflate(R.layout.fragment_postfragmentjobsthree, container, false);
        // Keeps the soft keyboard hidden when the screen first appears.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        theuid=FirebaseAuth.getInstance().getCurrentUser().getUid();

        // The preference keys are prefixed with the uid, so values saved for a different account
        // on the same device are not picked up.
        SharedPreferences pref = getActivity().getSharedPreferences("myrefnametwo", Context.MODE_PRIVATE);
        theaccountlangfromshared = pref.getString(theuid+"LANG", "");
        thefullname=pref.getString(theuid+"NAME", "");
        // Creation time in milliseconds since the epoch; wrapping it in a Date and formatting with
        // a US-locale "MM/dd/yyyy" pattern gives two-digit month and day and a four-digit year.
        long thetimetobeconvertedtwo = FirebaseAuth.getInstance().getCurrentUser().getMetadata().getCreationTimestamp() ;
        Date dateobjtwo = new Date(thetimetobeconvertedtwo);
        SimpleDateFormat sdftwo = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        membersince=sdftwo.format(dateobjtwo);
        jobpostprogressbar=view.findViewById(R.id.jobpostprogressbar);
        // Stays hidden until the user submits.
        jobpostprogressbar.setVisibility(View.GONE);
        applicationdeadlineedittext=view.findViewById(R.id.applicationdeadlineedittext);
        companynamebutton=view.findViewById(R.id.companynamebutton);
        positionbutton=view.findViewById(R.id.positionbutton);
        locationbutton=view.findViewById(R.id.locationbutton);
        salarybutton=view.findViewById(R.id.salarybutton);
        jobdescriptiontext=view.findViewById(R.id.jobdescriptiontext);
        jobrequirmentstext=view.findViewById(R.id.jobrequirmentstext);
        howtoapplytext=view.findViewById(R.id.howtoapplytext);
        nextbutton=view.findViewById(R.id.nextbutton);


        // The deadline field opens a date picker rather than taking typed text, so its content
        // always follows the pattern the submit check parses.
        applicationdeadlineedittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens on today's date.
                Calendar cal = Calendar.getInstance();
                int year = cal.get(Calendar.YEAR);
                int month = cal.get(Calendar.MONTH);
                int day = cal.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog dialog = new DatePickerDialog(getActivity(),new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // Builds a Calendar from the picked values; the month from DatePicker is
                        // zero-based, which is what Calendar.set expects, and the time of day left
                        // over from getInstance() is dropped by the format.
                        Calendar cal = Calendar.getInstance();
                        cal.set(year, month, dayOfMonth);
                        // Uses the default locale for month names; the submit check also parses
                        // with the default locale, so they agree on the same device.
                        String format = new SimpleDateFormat("MMMM dd, yyyy").format(cal.getTime());

                        applicationdeadlineedittext.setText(format);
                    }
                }, year, month, day);


                dialog.show();



            }
        });

        // Only hints and the button label change with the language; text the user types is stored
        // as entered.
        if(theaccountlangfromshared.equals("AMHARIC")){
            companynamebutton.setHint("የቀጣሪው ድርጅት ስም");
            positionbutton.setHint("የስራ መደቡ መጠሪያ");
            salarybutton.setHint("ደመወዝ");
            locationbutton.setHint("የስራ ቦታ");
            applicationdeadlineedittext.setHint("ለማመልከት የመጨረሻ ቀን");
            jobdescriptiontext.setHint("ስለ ሥራው መግለጫ");
            jobrequirmentstext.setHint("የሥራ መስፈርቶች");
            howtoapplytext.setHint("አመልካቾች የሚያመለክቱበት አድራሻ");
            nextbutton.setText("ማስታወቂያዎን ይለጥፉ");

        }


        nextbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The progress bar shows and the button is disabled first, so a second tap cannot
                // start a parallel chain; every branch below either restores both or leaves the
                // screen.
                jobpostprogressbar.setVisibility(View.VISIBLE);
                jobpostprogressbar.bringToFront();
                nextbutton.setEnabled(false);
                // Each field is trimmed, so whitespace-only input counts as empty in the check
                // below.
                final String COMPANYNAME=companynamebutton.getText().toString().trim();
                final String POSITION=positionbutton.getText().toString().trim();
                final String LOCATION=locationbutton.getText().toString().trim();
                final String SALARY=salarybutton.getText().toString().trim();
                final String DESCRITPION=jobdescriptiontext.getText().toString().trim();
                final String REQUIREMTNS=jobrequirmentstext.getText().toString().trim();
                final String HOWTOAPPLY=howtoapplytext.getText().toString().trim();
                final String DEADLINE=applicationdeadlineedittext.getText().toString().trim();

                // Any empty field stops the submit with an alert before any database read is made.
                if(DEADLINE.equals("")||COMPANYNAME.equals("")||POSITION.equals("")||LOCATION.equals("")||SALARY.equals("")||DESCRITPION.equals("")||REQUIREMTNS.equals("")||HOWTOAPPLY.equals("")){
                    jobpostprogressbar.setVisibility(View.GONE);
                    nextbutton.setEnabled(true);
                    missingdetail();
                }else{

                    // Posting time comes from the device clock, while the deadline check below
                    // uses the server-stored GMT date instead.
                    Date date = new Date();
                    final String postingtime=new SimpleDateFormat("MM/dd/yyyy").format(date);
                    // Reads "RUN ADS/GMT DATE" once; its value is expected as yyyy-MM-dd text.
                    myRef.child("RUN ADS").child("GMT DATE").addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                            //here the date of ad deadline check, 3 to 30 days from now
                                try {
                                    SimpleDateFormat gmtdateformat = new SimpleDateFormat("yyyy-MM-dd");
                                    // The GMT date and the deadline both parse to midnight of
                                    // their day in the device time zone, so their difference is
                                    // normally a whole number of days.
                                    Date thegmtdate = gmtdateformat.parse(dataSnapshot.getValue().toString());
                                    DateFormat formatter = new SimpleDateFormat("MMMM dd, yyyy");
                                    Date daedlinedatetobecompared = formatter.parse(DEADLINE);
                                    long difference = daedlinedatetobecompared.getTime() - thegmtdate.getTime();

                                    // Integer division truncates toward zero: a 5-day gap is
                                    // 432,000,000 ms and gives 5, while a gap one hour short of 3
                                    // days gives 2 and is rejected.
                                    long days = difference/1000/60/60/24;

                                    // A deadline equal to or earlier than the GMT date (0 or
                                    // negative days) asks for a future date.
                                    if(days<=0){
                                        jobpostprogressbar.setVisibility(View.GONE);
                                        nextbutton.setEnabled(true);

                                        deadlinehastobeinthefuture();
                                    }else if(days<3||days>30){
                                        jobpostprogressbar.setVisibility(View.GONE);
                                        nextbutton.setEnabled(true);
                                        deadlinehastobe3to30();

                                    }else{
                                        //here the kifya check for the job ad. if the account balance is less than the ad price, top up the account; otherwise confirm and post the ad.

                                        //get the kify amount for the job ad

                                        myRef.child("JOB AD PRICE").addListenerForSingleValueEvent(new ValueEventListener() {
                                            @Override
                                            public void onDataChange(@NonNull final DataSnapshot adprice) {

                                                // The balance read runs inside the price callback,
                                                // so both snapshots are in hand together when they
                                                // are compared.
                                                myRef.child("AFTIE KIFYA BALANCE").child(FirebaseAuth.getInstance().getCurrentUser().getUid()).addListenerForSingleValueEvent(new ValueEventListener() {
                                                    @Override
                                                    public void onDataChange(@NonNull DataSnapshot kifayaamountdatasnap) {
                                                        // A missing balance node goes to top-up with "0" as
                                                        // the balance text.
                                                        if(kifayaamountdatasnap.exists()){

                                                            // Both values are read as text and parsed as doubles
                                                            // before comparing.
                                                            double theadprice=Double.valueOf(adprice.getValue().toString());
                                                            double thekifayaamount=Double.valueOf(kifayaamountdatasnap.getValue().toString());

                                                            // Equal price and balance is enough to post: a price
                                                            // of 50 with a balance of 50 reaches the
                                                            // confirmation dialog, while 49.5 goes to top-up
                                                            // with "49.5" passed as text.
                                                            if(theadprice>thekifayaamount){
                                                                topupaccountbalance(kifayaamountdatasnap.getValue().toString());
                                                            }else{
                                                                // The progress bar hides while the dialog waits; if
                                                                // the dialog is dismissed without confirming, the
                                                                // form is ready to submit again.
                                                                jobpostprogressbar.setVisibility(View.GONE);
                                                                nextbutton.setEnabled(true);
                                                                final Dialog myAlert = new Dialog(getActivity());
                                                                myAlert.setContentView(R.layout.confirmjobadkifya);
                                                                TextView text=myAlert.findViewById(R.id.textone);
                                                                TextView bodytext=myAlert.findViewById(R.id.bodytext);
                                                                // The price shown in the title and body is the same
                                                                // snapshot value used in the comparison above.
                                                                Button confirmadpostbutton=myAlert.findViewById(R.id.confirmadpostbutton);
                                                                if(theaccountlangfromshared.equals("AMHARIC")) {
                                                                    text.setText("የማስታወቂያ ዋጋ : " + adprice.getValue().toString() + " ብር");
                                                                    bodytext.setText("ማስታወቂያዎ ይለጠፍ?" + "\n\n" + adprice.getValue().toString() + " ብር ከአካውንቶ ተቀናሽ ይሆናል");
                                                                    confirmadpostbutton.setText("ይለጠፍ");
                                                                }else{
                                                                    text.setText("AD PRICE : " + adprice.getValue().toString() + " Br");
                                                                    bodytext.setText("Post Ad?" + "\n\n" + adprice.getValue().toString() + " Br will be deducted from your balance");
                                                                    confirmadpostbutton.setText("Post");
                                                                }

                                                                confirmadpostbutton.setOnClickListener(new View.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(View view) {

                                                                        // Progress is shown and the button disabled again,
                                                                        // and the dialog closes before any writes start.
                                                                        jobpostprogressbar.setVisibility(View.VISIBLE);
                                                                        jobpostprogressbar.bringToFront();
                                                                        nextbutton.setEnabled(false);
                                                                        myAlert.dismiss();

                                                                        // Full ad record, written once under the city and
                                                                        // category path.
                                                                        final Map<String, Object> jobad = new HashMap<>();

                                                                        jobad.put("PHONE NUMBER","none");
                                                                        jobad.put("DEADLINE",DEADLINE);
                                                                        jobad.put("POSITION",POSITION);
                                                                        jobad.put("COMPANY",COMPANYNAME);
                                                                        // Description, requirements and how-to-apply are
                                                                        // merged into one DESCRIPTION text, each section
                                                                        // under its own heading line with blank lines
                                                                        // between sections.
                                                                        jobad.put("DESCRIPTION","Job Description"+"\n\n"+DESCRITPION+"\n\n\nJob Requirements"+"\n\n"+REQUIREMTNS+"\n\n\nHow To Apply"+"\n\n"+HOWTOAPPLY);
                                                                        jobad.put("JOB LOCATION",LOCATION);
                                                                        jobad.put("SALARY",SALARY);
                                                                        // Job type, experience level, city, category and ad
                                                                        // type come from static fields on the other posting
                                                                        // screens, so whatever those fields hold at this
                                                                        // moment is stored.
                                                                        jobad.put("JOB TYPE",postfragmentjobstwo.jobpositiontypetobepostedglobal);
                                                                        jobad.put("EXPERIENCE TYPE",postfragmentjobstwo.jobexpirenceleveltobepostedglobal);
                                                                        // The same city and category values also form the
                                                                        // database path of the ad and its copies below.
                                                                        jobad.put("POSTING CITY",postfragemnt.postingcityselected);
                                                                        jobad.put("POSTING FIRST CATEGORY",postfragment2.postingsixtypeselected);
                                                                        jobad.put("TYPE",Postfragmentjobs.jobtypetobepostedglobal);
                                                                        // VIEW starts at 0; HOUR is the
                                                                        // ServerValue.TIMESTAMP placeholder, which the
                                                                        // database replaces with server time in milliseconds
                                                                        // when it stores the record.
                                                                        jobad.put("VIEW",0);
                                                                        jobad.put("HOUR",ServerValue.TIMESTAMP);
                                                                        jobad.put("POSTING TIME",postingtime);
                                                                        jobad.put("MEMBER SINCE",membersince);
                                                                        jobad.put("THE NAME",thefullname);
                                                                        // The uid is stored so a reader of the ad can find
                                                                        // the poster's profile data.
                                                                        jobad.put("KEYFORPROFILPICTURE",theuid);
                                                                        jobad.put("LIVE ON NOT","YES");
                                                                        jobad.put("KIF","Y");


                                                                        //get the unique key, this is then posted on multiple postings
                                                                        DatabaseReference newpush = myRefforpic.push();
                                                                        // push() only generates a new key locally and writes
                                                                        // nothing; every copy below reuses this key.
                                                                        samekeysting=newpush.getKey().toString();

                                                                        //---------------------------------------------
                                                                        //here post on stuff i posted jobs
                                                                        Map<String, Object> stuffiposted = new HashMap<>();
                                                                        // Index entry under the user's uid holding city,
                                                                        // category and key, which together locate the full
                                                                        // ad at city/category/key.
                                                                        stuffiposted.put("CITY SELECTED",postfragemnt.postingcityselected);
                                                                        stuffiposted.put("FIRST CATEGORY",postfragment2.postingsixtypeselected);
                                                                        stuffiposted.put("KEY",samekeysting);
                                                                        // This entry gets its own push key, separate from
                                                                        // samekeysting.
                                                                        myRef.child("STUFF I POSTED").child(theuid).push().setValue(stuffiposted);

                                                                        //-----------------------------------------------------------------------------------------------
                                                                        //here post the ad detail
                                                                        myRef.child(postfragemnt.postingcityselected).child(postfragment2.postingsixtypeselected).child(samekeysting).setValue(jobad);

                                                                        //-------------------------------------------------------
                                                                        //here post the job summary by category
                                                                        final Map<String, Object> jobtwo = new HashMap<>();
                                                                        // Summary record with a subset of the ad's fields;
                                                                        // the same map is written under "JOBS BY CATEGORY"
                                                                        // and under "ALL ADS GENERAL".
                                                                        jobtwo.put("COMPANY",COMPANYNAME);
                                                                        jobtwo.put("EXPERIENCE TYPE",postfragmentjobstwo.jobexpirenceleveltobepostedglobal);
                                                                        jobtwo.put("JOB TYPE",postfragmentjobstwo.jobpositiontypetobepostedglobal);
                                                                        jobtwo.put("POSITION",POSITION);
                                                                        jobtwo.put("LIVE ON NOT","YES");
                                                                        jobtwo.put("DEADLINE",DEADLINE);
                                                                        jobtwo.put("KEYFORPROFILPICTURE",theuid);
                                                                        // This copy is keyed by city and then by
                                                                        // Postfragmentjobs.jobtypetobepostedglobal, not by
                                                                        // the category used for the other paths.
                                                                        myRef.child("JOBS BY CATEGORY").child(postfragemnt.postingcityselected).child(Postfragmentjobs.jobtypetobepostedglobal).child(samekeysting).setValue(jobtwo);

                                                                        //------------------------------------------------
                                                                        // here post the device id
                                                                        String androidId = Settings.Secure.getString(getActivity().getContentResolver(),Settings.Secure.ANDROID_ID);
                                                                        // The device's ANDROID_ID is stored under a key made
                                                                        // by joining city, category and push key with no
                                                                        // separator.
                                                                        myRef.child("DEVICE IDS").child(postfragemnt.postingcityselected+postfragment2.postingsixtypeselected+samekeysting).child("THE DEVICE ID").setValue(androidId);

                                                                        //here post on all ads in one place
                                                                        myRef.child("ALL ADS GENERAL").child(postfragemnt.postingcityselected).child(postfragment2.postingsixtypeselected).child(samekeysting).setValue(jobtwo)
                                                                                .addOnSuccessListener(new OnSuccessListener<Void>() {
                                                                                    @Override
                                                                                    public void onSuccess(Void aVoid) {
                                                                                        // Only this last write's result decides which dialog
                                                                                        // appears; the earlier writes are started above
                                                                                        // without listeners.
                                                                                        sucessfullyposted();


                                                                                    }
                                                                                })
                                                                                .addOnFailureListener(new OnFailureListener() {
                                                                                    @Override
                                                                                    public void onFailure(@NonNull Exception e) {
                                                                                        // On failure the user gets a retry message, and the
                                                                                        // button is re-enabled so the same details can be
                                                                                        // submitted again.
                                                                                        unknownerroralert();
                                                                                        jobpostprogressbar.setVisibility(View.GONE);
                                                                                        nextbutton.setEnabled(true);
                                                                                    }
                                                                                });



                                                                    }
                                                                });

                                                                // The dialog is shown only after its confirm
                                                                // listener has been attached.
                                                                myAlert.show();

                                                            }
                                                        }else{
                                                            //nothing in kifya balance
                                                            topupaccountbalance("0");

                                                        }



                                                    }

                                                    @Override
                                                    public void onCancelled(@NonNull DatabaseError databaseError) {
                                                        // A cancelled balance read ends the chain with the
                                                        // error alert and restores the button.
                                                        unknownerroralert();
                                                        jobpostprogressbar.setVisibility(View.GONE);
                                                        nextbutton.setEnabled(true);
                                                    }
                                                });

                                            }

                                            @Override
                                            public void onCancelled(@NonNull DatabaseError databaseError) {
                                                // A cancelled price read ends the chain the same
                                                // way.
                                                unknownerroralert();
                                                jobpostprogressbar.setVisibility(View.GONE);
                                                nextbutton.setEnabled(true);
                                            }
                                        });


                                    }

                                } catch (ParseException e) {
                                    // Reached when either date fails to parse, for example a GMT
                                    // date not in yyyy-MM-dd form or deadline text not in "MMMM
                                    // dd, yyyy" form.
                                    unknownerroralert();
                                    jobpostprogressbar.setVisibility(View.GONE);
                                    nextbutton.setEnabled(true);

                                }

                        }

                        @Override
                        public void onCancelled(@NonNull DatabaseError databaseError) {
                            // A cancelled GMT date read ends the submit before any price or
                            // balance is read.
                            unknownerroralert();
                            jobpostprogressbar.setVisibility(View.GONE);
                            nextbutton.setEnabled(true);
                        }
                    });
                }



            }
        });

        // The listeners set up above stay attached to views inside this returned layout.
        return view;


    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
    }

    /**
     * Builds a top-up string and hands control to KifyaAccountActivity; accbalance is the balance
     * as raw text, or "0" when no balance node exists.
     */
    public void topupaccountbalance(final String accbalance){
        // Single read of "AFTIE AD COUNTER/YEARANDMONTH"; its "CUR MON" and "INFO" children are
        // both used below.
        myRef.child("AFTIE AD COUNTER").child("YEARANDMONTH").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // Joins the two children and the balance with hyphens into a static field, so
                // children "A" and "B" with balance "0" give "A-B-0"; this is set before the new
                // activity starts.
                Postingpictures.momnthforkifya=dataSnapshot.child("CUR MON").getValue().toString()+"-"+dataSnapshot.child("INFO").getValue().toString()+"-"+accbalance;
                Intent intent=new Intent(getActivity(),KifyaAccountActivity.class);
                startActivity(intent);
                // Finishes the host activity, so the user does not return to this form with the
                // back button.
                getActivity().finish();

                // The progress bar and button are reset even though the activity is finishing.
                jobpostprogressbar.setVisibility(View.GONE);
                nextbutton.setEnabled(true);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                // On a cancelled read the user stays on the form with the button re-enabled.
                unknownerroralert();
                jobpostprogressbar.setVisibility(View.GONE);
                nextbutton.setEnabled(true);
            }
        });
    }



    /**
     * Shows a plain alert when any field is empty; the only button just dismisses it, leaving the
     * entered text in place.
     */
    public void missingdetail(){
        final String message;
        final String positive;
        if(theaccountlangfromshared.equals("AMHARIC")){
            message="ዝርዝሮቹን ይሙሉ";
            positive="እሺ";
        }else{
            message="Fill out all job details";
            positive="Ok";
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(message)
                .setPositiveButton(positive, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                }).create();
        builder.show();
    }

    /**
     * Confirms the ad was posted; the dialog can't be cancelled, so the button is the only way
     * out.
     */
    public void sucessfullyposted(){
        final Dialog mydialog=new Dialog(getActivity());
        mydialog.setContentView(R.layout.sucesspostlayout);
        mydialog.setCancelable(false);
        TextView text=mydialog.findViewById(R.id.thetextview);
        TextView texttwo=mydialog.findViewById(R.id.thetextviewtwo);
        Button buttontwo=mydialog.findViewById(R.id.thebutton);
        if(theaccountlangfromshared.equals("AMHARIC")){
            text.setText("ማስታወቂያዎ ተለጥፏል");
            texttwo.setText("አካውንቶ ውስጥ በመግባት ማስታወቂያዎን በቀላሉ ድጋሚ መለጠፍ ፣ ማስተካከል ወይም መሰረዝ ይችላሉ");
            buttontwo.setText("እሺ");
        }else{
            text.setText("Ad Posted");
            texttwo.setText("You can easily repost, edit or delete your ad from the account tab");
            buttontwo.setText("Ok");
        }
        // The button opens Thehomepage and finishes the current activity, ending the posting flow.
        buttontwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mydialog.dismiss();
                Intent intent=new Intent(getActivity(), Thehomepage.class);
                startActivity(intent);
                getActivity().finish();
            }
        });
        mydialog.show();
    }

    /**
     * Generic retry message, shared by every failed read, failed write and date parse error above.
     */
    public void unknownerroralert(){
        final String message;
        final String positive;
        if(theaccountlangfromshared.equals("AMHARIC")){
            message="ያልታወቀ ስህተት፣ እባክዎ እንደገና ይሞክሩ";
            positive="እሺ";
        }else{
            message="Unknown error, please try again";
            positive="Ok";
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(message)
                .setPositiveButton(positive, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                }).create();
        builder.show();
    }

    /**
     * Shown when the deadline is not after the server's GMT date.
     */
    public void deadlinehastobeinthefuture(){
        final String message;
        final String positive;
        if(theaccountlangfromshared.equals("AMHARIC")){
            message="የማመልከቻው ቀን ገደብ የወደፊት ቀን መሆን አለበት";
            positive="እሺ";
        }else{
            message="Application deadline has to be a future date";
            positive="Ok";
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(message)
                .setPositiveButton(positive, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                }).create();
        builder.show();
    }

    /**
     * Shown when the deadline is a future date but fewer than 3 or more than 30 days away.
     */
    public void deadlinehastobe3to30(){
        final String message;
        final String positive;
        if(theaccountlangfromshared.equals("AMHARIC")){
            message="የማመልከቻው ቀን ገደብ ከ 3 ቀን ያላነሰ እና ከ 30 ቀን ያልበለጠ መሆን አለበት";
            positive="እሺ";
        }else{
            message="Application deadline has to be within 3 to 30 days from today";
            positive="Ok";
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(message)
                .setPositiveButton(positive, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                }).create();
        builder.show();
    }
}
