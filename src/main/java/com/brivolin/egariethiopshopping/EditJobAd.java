/*
 * Lets the signed-in user edit an existing job ad. The form is prefilled from a database snapshot
 * handed over through static fields of accountfragment, and on submit the edited values are
 * written back to the ad's own node and to a mirror under ALL ADS GENERAL. onCreate binds the
 * views, picks English or Amharic labels from a per-user SharedPreferences value, calls
 * getdatafunc to fill the form, and wires the deadline picker and the submit button. A submit
 * first requires every text field to be filled. It then reads a server date under RUN ADS/GMT DATE
 * and writes only when the chosen deadline is 3 to 30 days after it. The other methods show
 * localized dialogs for each outcome, and sucess leads back to Thehomepage.
 */
package com.brivolin.egariethiopshopping;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * The form views, the values captured at submit and the values loaded from the ad are all fields,
 * because onCreate's listeners, the asynchronous database callback and the helper methods all
 * reach them.
 */
public class EditJobAd extends AppCompatActivity {

    /**
     * onCreate shows English labels only when this equals ENGLISH, while the dialog helpers show
     * Amharic text only when it equals AMHARIC, so the empty default gives Amharic labels with
     * English dialogs.
     */
    String theaccountlangfromshared = "";
    private TextView companytextview,positiontextview,salarytextview,locationtextview,deadlinetextview,jobtypetextview,expiriencetypetextview;
    private EditText companynameedit,positiontitleedit,salaryedit,joblocationedit,jobdescriptionedit;
    /**
     * The deadline is a TextView, not an EditText, so its text comes only from the date picker or
     * from getdatafunc; the submit check parses it with the MMMM dd, yyyy pattern.
     */
    private TextView jobdeadlineedit;
    private RadioButton entrylevelbuttonedit,midlevelbuttonedit,seniorlevelbuttonedit;
    private RadioButton fulltimebuttonedit,parttimebuttonedit,commissionbuttonedit;
    private RadioButton temporarybuttonedit,contractbuttonedit,interenshipbuttonedit;
    private Button submitchangesbutton;
    private ProgressBar theprogressbar;
    private TextView editheader;
    FirebaseDatabase database = FirebaseDatabase.getInstance();
    /**
     * Root reference; every read and write in this class is built from it with child paths.
     */
    DatabaseReference myReftwo = database.getReference();

    /**
     * Filled from the checked radio buttons at submit after being reset to empty, so a group with
     * nothing checked is written as the empty string.
     */
    String selectedjobexpirecelevel = "";
    String selectedjobtype = "";
    /**
     * Trimmed form values captured when submit is pressed; the asynchronous date callback reads
     * these fields, not the views.
     */
    String COMPANYNAME = "";
    String POSITION = "";
    String LOCATION = "";
    String SALARY = "";
    String DESCRITPION = "";
    String DEADLINE = "";

    /**
     * Values loaded from the ad snapshot by getdatafunc; position, company and description are
     * lowercased, so they appear, and are saved back if untouched, in lowercase.
     */
    String OLDEXPERIENCETYPE = "";
    String OLDJOBTYPE = "";
    String OLDPOSITION = "";
    String OLDCOMPANY = "";
    String OLDSALARY = "";
    String OLDJOBLOCATION = "";
    String OLDDEADLINE = "";
    String OLDDESCRIPTION = "";
    String OLDTYPE = "";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_job_ad);

        // Keeps the keyboard closed when the screen opens, even though the form starts with
        // EditText fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        getWindow().setNavigationBarColor(Color.rgb(0,0,0));

        entrylevelbuttonedit = findViewById(R.id.entrylevelbuttonedit);
        midlevelbuttonedit = findViewById(R.id.midlevelbuttonedit);
        seniorlevelbuttonedit = findViewById(R.id.seniorlevelbuttonedit);
        fulltimebuttonedit = findViewById(R.id.fulltimebuttonedit);
        parttimebuttonedit = findViewById(R.id.parttimebuttonedit);
        commissionbuttonedit = findViewById(R.id.commissionbuttonedit);
        temporarybuttonedit = findViewById(R.id.temporarybuttonedit);
        contractbuttonedit = findViewById(R.id.contractbuttonedit);
        interenshipbuttonedit = findViewById(R.id.interenshipbuttonedit);

        companynameedit = findViewById(R.id.companynameedit);
        positiontitleedit = findViewById(R.id.positiontitleedit);
        salaryedit = findViewById(R.id.salaryedit);
        joblocationedit = findViewById(R.id.joblocationedit);
        jobdeadlineedit = findViewById(R.id.jobdeadlineedit);
        jobdescriptionedit = findViewById(R.id.jobdescriptionedit);

        // Opens a date picker starting at today's device date, not at the current deadline, and
        // writes the picked day back as text.
        jobdeadlineedit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar calendar = Calendar.getInstance();
                int mYear = calendar.get(Calendar.YEAR);
                int mMonth = calendar.get(Calendar.MONTH);
                int mDay = calendar.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(EditJobAd.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int thisYear, int thisMonth, int thisDayOfMonth) {

                        final Calendar c = Calendar.getInstance();
                        // Calendar months are zero based, the same as DatePicker's month, so the
                        // values pass through unchanged; only the date part is formatted
                        // afterwards.
                        c.set(thisYear, thisMonth, thisDayOfMonth);
                        // Formatted with the default locale; the submit check parses with the same
                        // pattern and default locale, so the text must keep this form.
                        String yearmonthanddayofweek = new SimpleDateFormat("MMMM dd, yyyy").format(c.getTime());
                        jobdeadlineedit.setText(yearmonthanddayofweek);

                    }
                }, mYear, mMonth, mDay);
                datePickerDialog.show();

            }
        });

        // The progress bar stays up and submit stays disabled until getdatafunc has filled the
        // form.
        theprogressbar = findViewById(R.id.theprogressbar);
        theprogressbar.setVisibility(View.VISIBLE);
        theprogressbar.bringToFront();

        submitchangesbutton = findViewById(R.id.submitchangesbutton);
        submitchangesbutton.setEnabled(false);
        editheader = findViewById(R.id.editheader);
        jobtypetextview = findViewById(R.id.jobtypetextview);
        expiriencetypetextview = findViewById(R.id.expiriencetypetextview);
        companytextview = findViewById(R.id.companytextview);
        positiontextview = findViewById(R.id.positiontextview);
        salarytextview = findViewById(R.id.salarytextview);
        locationtextview = findViewById(R.id.locationtextview);
        deadlinetextview = findViewById(R.id.deadlinetextview);



        // Requires a signed-in user, because getCurrentUser() is dereferenced directly.
        String theuid = FirebaseAuth.getInstance().getCurrentUser().getUid();

        SharedPreferences myrefnametwo = getSharedPreferences("myrefnametwo", Context.MODE_PRIVATE);

        // The language is stored per account under the uid followed by LANG; a missing key yields
        // the empty string.
        theaccountlangfromshared = myrefnametwo.getString(theuid + "LANG", "");

        // Only the exact value ENGLISH selects English labels; any other value, including the
        // empty default, takes the Amharic branch.
        if (theaccountlangfromshared.equals("ENGLISH")){

            editheader.setText(" Edit ad");
            submitchangesbutton.setText("Submit changes");
            jobtypetextview.setText("Job type");
            expiriencetypetextview.setText("Experience level");
            companytextview.setText("Company :");
            positiontextview.setText("Position :");
            salarytextview.setText("Salary :");
            locationtextview.setText("Job Location:");
            deadlinetextview.setText("Deadline: ");
            entrylevelbuttonedit.setText("Entry level");
            midlevelbuttonedit.setText("Mid level");
            seniorlevelbuttonedit.setText("Senior level");
            fulltimebuttonedit.setText("Full time");
            parttimebuttonedit.setText("Part time");
            commissionbuttonedit.setText("Commission");
            temporarybuttonedit.setText("Temporary");
            contractbuttonedit.setText("Contract");
            interenshipbuttonedit.setText("Internship");


        }
        else{

            editheader.setText(" ማስታወቂያ ማስተካከያ");
            submitchangesbutton.setText("ጨርሻለሁ");
            jobtypetextview.setText("የስራው አይነት");
            expiriencetypetextview.setText("የስራ ልምድ አይነት");
            companytextview.setText("የድርጅት ስም:");
            positiontextview.setText("የስራ መደብ:");
            salarytextview.setText("ደመወዝ:");
            locationtextview.setText("የስራ ቦታ:");
            deadlinetextview.setText("የመጨረሻ ቀን:");
            entrylevelbuttonedit.setText("መግቢያ ደረጃ");
            midlevelbuttonedit.setText("ማዕከላዊ ደረጃ");
            seniorlevelbuttonedit.setText("ከፍተኛ ደረጃ");
            fulltimebuttonedit.setText("ሙሉ ሰአት");
            parttimebuttonedit.setText("የትርፍ ጊዜ");
            commissionbuttonedit.setText("ኮሚሽን");
            temporarybuttonedit.setText("ጊዜያዊ");
            contractbuttonedit.setText("ኮንትራት");
            interenshipbuttonedit.setText("ኢንተርንሽፕ");

        }

//fills the form with the values of the ad being edited
        getdatafunc();
        // Submit reads the form, validates it locally, then checks the deadline against the server
        // date before writing anything.
        submitchangesbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reset on every press so a choice from an earlier submit never carries over.
                selectedjobexpirecelevel = "";
                selectedjobtype = "";
                COMPANYNAME = companynameedit.getText().toString().trim();
                POSITION = positiontitleedit.getText().toString().trim();
                LOCATION = joblocationedit.getText().toString().trim();
                DEADLINE = jobdeadlineedit.getText().toString().trim();
                SALARY = salaryedit.getText().toString().trim();
                DESCRITPION = jobdescriptionedit.getText().toString().trim();


                // If more than one button in a group reports checked, the later if wins; if none
                // is checked, the value stays empty and is still saved, since validation covers
                // only the text fields.
                if (fulltimebuttonedit.isChecked()){selectedjobtype = "FULL TIME";}
                if (parttimebuttonedit.isChecked()){selectedjobtype = "PART TIME";}
                if (commissionbuttonedit.isChecked()){selectedjobtype = "COMMISSION";}
                if (temporarybuttonedit.isChecked()){selectedjobtype = "TEMPORARY";}
                if (contractbuttonedit.isChecked()){selectedjobtype = "CONTRACT";}
                if (interenshipbuttonedit.isChecked()){selectedjobtype = "INTERENSHIP";}
                if (entrylevelbuttonedit.isChecked()){selectedjobexpirecelevel = "ENTRY LEVEL";}
                if (midlevelbuttonedit.isChecked()){selectedjobexpirecelevel = "MID LEVEL";}
                if (seniorlevelbuttonedit.isChecked()){selectedjobexpirecelevel = "SENIOR LEVEL";}


                // Any empty trimmed text field, including one holding only spaces, stops the
                // submit with the missing-details dialog and nothing reaches the database.
                if (COMPANYNAME.equals("") || POSITION.equals("") || LOCATION.equals("") || SALARY.equals("") ||
                        DESCRITPION.equals("") || DEADLINE.equals("")){

                    misssingdetails();
                     }


                else{

                    //reads today's date from the server; changes are only saved when the
                    //selected deadline lies 3 to 30 days after it

                    theprogressbar.setVisibility(View.VISIBLE);
                    // Submit is disabled while the server check runs so a second tap cannot start
                    // another write; every failure branch below enables it again.
                    theprogressbar.bringToFront();
                    submitchangesbutton.setEnabled(false);

                    // Reads today's date once from the database instead of the device clock; both
                    // the cancelled read and a parse failure show the generic error and re-enable
                    // submit.
                    myReftwo.child("RUN ADS").child("GMT DATE").addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(@NonNull DataSnapshot snapshot) {

                            try {
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                                // The stored value must have the yyyy-MM-dd form, or
                                // ParseException sends control to the catch below; both this and
                                // the deadline parse to midnight in the device's default time
                                // zone.
                                Date datetimetoday = simpleDateFormat.parse(snapshot.getValue().toString());



                                SimpleDateFormat simpleDateFormattwo = new SimpleDateFormat("MMMM dd, yyyy");
                                // Parses the deadline text from the form; a deadline loaded from
                                // the ad in another format fails here and shows the unknown-error
                                // dialog.
                                Date dateselecteddeadline = simpleDateFormattwo.parse(DEADLINE);

                                long different = dateselecteddeadline.getTime() - datetimetoday.getTime();
                                long secondsinmilli = 1000;
                                long minutesinmilli = secondsinmilli * 60;
                                long hoursinmilli = minutesinmilli * 60;
                                long daysinmilli = hoursinmilli * 24;
                                // Integer division truncates toward zero. Example: a deadline 10
                                // days after the server date gives 864,000,000 ms / 86,400,000 =
                                // 10 and is saved. A deadline 2 days out gives 2 and hits the 3 to
                                // 30 dialog. The same day gives 0, and a past day gives a negative
                                // count; both get the future-date dialog.
                                long differentdays = different / daysinmilli;

                                if(differentdays <= 0){
                                    theprogressbar.setVisibility(View.GONE);
                                    submitchangesbutton.setEnabled(true);
                                    deadlinehastobeinthefuture();
                                }
                                else if (differentdays >= 3 && differentdays<= 30){


                                    // The ad's own node is found by city, category and key taken
                                    // from static fields of accountfragment, which must be set
                                    // before this activity opens; all eight edited fields are
                                    // written there.
                                    myReftwo.child(accountfragment.editingcityglobal).child(accountfragment.editingcategoryglobal).
                                            child(accountfragment.editingkeyglobal).
                                            child("POSITION").setValue(POSITION);

                                    myReftwo.child(accountfragment.editingcityglobal).child(accountfragment.editingcategoryglobal).
                                            child(accountfragment.editingkeyglobal).
                                            child("COMPANY").setValue(COMPANYNAME);

                                    myReftwo.child(accountfragment.editingcityglobal).child(accountfragment.editingcategoryglobal).
                                            child(accountfragment.editingkeyglobal).
                                            child("SALARY").setValue(SALARY);

                                    myReftwo.child(accountfragment.editingcityglobal).child(accountfragment.editingcategoryglobal).
                                            child(accountfragment.editingkeyglobal).
                                            child("JOB LOCATION").setValue(LOCATION);

                                    myReftwo.child(accountfragment.editingcityglobal).child(accountfragment.editingcategoryglobal).
                                            child(accountfragment.editingkeyglobal).
                                            child("DESCRIPTION").setValue(DESCRITPION);

                                    myReftwo.child(accountfragment.editingcityglobal).child(accountfragment.editingcategoryglobal).
                                            child(accountfragment.editingkeyglobal).
                                            child("DEADLINE").setValue(DEADLINE);

                                    myReftwo.child(accountfragment.editingcityglobal).child(accountfragment.editingcategoryglobal).
                                            child(accountfragment.editingkeyglobal).
                                            child("EXPERIENCE TYPE").setValue(selectedjobexpirecelevel);

                                    myReftwo.child(accountfragment.editingcityglobal).child(accountfragment.editingcategoryglobal).
                                            child(accountfragment.editingkeyglobal).
                                            child("JOB TYPE").setValue(selectedjobtype);
//------------------------------------------------------------------------------------------------------------------------
                                    myReftwo.child("ALL ADS GENERAL").child(accountfragment.editingcityglobal).child(accountfragment.editingcategoryglobal).
                                            child(accountfragment.editingkeyglobal).
                                            child("EXPERIENCE TYPE").setValue(selectedjobexpirecelevel);

                                    // The mirror under ALL ADS GENERAL, with the same city,
                                    // category and key, receives experience type, job type,
                                    // company, position and deadline; salary, location and
                                    // description go only to the ad's own node.
                                    myReftwo.child("ALL ADS GENERAL").child(accountfragment.editingcityglobal).child(accountfragment.editingcategoryglobal).
                                            child(accountfragment.editingkeyglobal).
                                            child("JOB TYPE").setValue(selectedjobtype);

                                    myReftwo.child("ALL ADS GENERAL").child(accountfragment.editingcityglobal).child(accountfragment.editingcategoryglobal).
                                            child(accountfragment.editingkeyglobal).
                                            child("COMPANY").setValue(COMPANYNAME);

                                    myReftwo.child("ALL ADS GENERAL").child(accountfragment.editingcityglobal).child(accountfragment.editingcategoryglobal).
                                            child(accountfragment.editingkeyglobal).
                                            child("POSITION").setValue(POSITION);

                                    // Only this last write has a success listener, so the success
                                    // dialog follows the acknowledgement of the mirror's DEADLINE
                                    // write alone; the earlier writes are issued without waiting
                                    // on them.
                                    myReftwo.child("ALL ADS GENERAL").child(accountfragment.editingcityglobal).child(accountfragment.editingcategoryglobal).
                                            child(accountfragment.editingkeyglobal).
                                            child("DEADLINE").setValue(DEADLINE).addOnSuccessListener(new OnSuccessListener<Void>() {
                                        @Override
                                        public void onSuccess(Void unused) {

                                            // Submit stays disabled after success; the dialog's
                                            // button is the way on to the home page.
                                            sucess();
                                            theprogressbar.setVisibility(View.GONE);


                                        }
                                    });









                                }
                                else{


                                    // Reached for a deadline 1 or 2 days out, or more than 30 days
                                    // out.
                                    theprogressbar.setVisibility(View.GONE);
                                    submitchangesbutton.setEnabled(true);
                                    deadlinehastobe3to30();

                                }

                            } catch (ParseException e) {


                                // Either the server date or the deadline text failed to parse; the
                                // user may correct it and submit again.
                                theprogressbar.setVisibility(View.GONE);
                                unknownerroralert();
                                submitchangesbutton.setEnabled(true);

                            }

                        }

                        @Override
                        public void onCancelled(@NonNull DatabaseError error) {


                            // The single read was cancelled by the database; submit is enabled
                            // again so the user can retry.
                            theprogressbar.setVisibility(View.GONE);
                            unknownerroralert();
                            submitchangesbutton.setEnabled(true);

                        }
                    });
                }


            }
        });





    }


    /**
     * Shows a dismiss-only dialog saying all fields are required. It is in Amharic only when the
     * stored language is exactly AMHARIC and in English otherwise.
     */
    public void misssingdetails(){

        String dialogmessage = "";
        String buttontext = "";

        if (theaccountlangfromshared.equals("AMHARIC")){


            dialogmessage = "ዝርዝሮቹን ይሙሉ";
            buttontext = "እሺ";

        }
        else{

            dialogmessage = "All fields are required";
            buttontext = "Ok";

        }

        AlertDialog.Builder builder= new AlertDialog.Builder(EditJobAd.this);
        builder.setMessage(dialogmessage)

                .setPositiveButton(buttontext, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();

                    }
                });
        builder.create();
        builder.show();


    }

    /**
     * Shows a non-cancelable dialog, so its button is the only way out; this activity itself is
     * not finished here.
     */
    public void sucess(){


        final Dialog mydialog = new Dialog(EditJobAd.this);
        mydialog.setContentView(R.layout.sucesspostlayout);
        mydialog.setCancelable(false);


        TextView thetextview = mydialog.findViewById(R.id.thetextview);
        TextView thetextviewtwo = mydialog.findViewById(R.id.thetextviewtwo);
        final Button thebutton = mydialog.findViewById(R.id.thebutton);

        if (theaccountlangfromshared.equals("AMHARIC")){


            thetextview.setText("ተስተካክሏል");
            thetextviewtwo.setText("ማሻሻያው በተሳካ ሁኔታ ተተግብሯል");
            thebutton.setText("እሺ");

        }
        else{

            thetextview.setText("SUCCESS");
            thetextviewtwo.setText("Your Ad has been edited");
            thebutton.setText("Ok");

        }
        thebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mydialog.dismiss();
                // The static flag is set before startActivity, so it is already in place when
                // Thehomepage starts.
                MainActivity.gototheaccounttab = "YES";
                Intent mytodoneedit = new Intent(EditJobAd.this,Thehomepage.class);
                startActivity(mytodoneedit);


            }
        });



        mydialog.show();









    }


    /**
     * Copies the ad from the snapshot held in accountfragment.danasnapshottobepassed into the
     * form, checks the matching radio buttons, then enables submit and hides the progress bar. It
     * runs synchronously inside onCreate and makes no database read of its own.
     */
    public void getdatafunc(){


        DataSnapshot danasnapshot = accountfragment.danasnapshottobepassed;



        // Each of the nine children read here must exist, since getValue() is dereferenced for
        // every one; TYPE is read into OLDTYPE as well.
        OLDEXPERIENCETYPE = danasnapshot.child("EXPERIENCE TYPE").getValue().toString();
        OLDJOBTYPE = danasnapshot.child("JOB TYPE").getValue().toString();
        OLDPOSITION = danasnapshot.child("POSITION").getValue().toString().toLowerCase();
        OLDCOMPANY = danasnapshot.child("COMPANY").getValue().toString().toLowerCase();
        OLDSALARY = danasnapshot.child("SALARY").getValue().toString();
        OLDJOBLOCATION = danasnapshot.child("JOB LOCATION").getValue().toString();
        OLDDEADLINE = danasnapshot.child("DEADLINE").getValue().toString();
        OLDDESCRIPTION = danasnapshot.child("DESCRIPTION").getValue().toString().toLowerCase();
        OLDTYPE = danasnapshot.child("TYPE").getValue().toString();

        companynameedit.setText(OLDCOMPANY);
        positiontitleedit. setText(OLDPOSITION);
        salaryedit. setText(OLDSALARY);
        joblocationedit. setText(OLDJOBLOCATION);
        jobdeadlineedit. setText(OLDDEADLINE);
        jobdescriptionedit. setText(OLDDESCRIPTION);

        // A stored value that matches none of these strings leaves its group unchecked, and a
        // later submit writes an empty string for that group.
        if (OLDJOBTYPE.equals("FULL TIME")){fulltimebuttonedit.setChecked(true);}
        if (OLDJOBTYPE.equals("PART TIME")){parttimebuttonedit.setChecked(true);}
        if (OLDJOBTYPE.equals("COMMISSION")){commissionbuttonedit.setChecked(true);}
        if (OLDJOBTYPE.equals("TEMPORARY")){temporarybuttonedit.setChecked(true);}
        if (OLDJOBTYPE.equals("CONTRACT")){contractbuttonedit.setChecked(true);}
        if (OLDJOBTYPE.equals("INTERENSHIP")){interenshipbuttonedit.setChecked(true);}
        if (OLDEXPERIENCETYPE.equals("ENTRY LEVEL")){entrylevelbuttonedit.setChecked(true);}
        if (OLDEXPERIENCETYPE.equals("MID LEVEL")){midlevelbuttonedit.setChecked(true);}
        if (OLDEXPERIENCETYPE.equals("SENIOR LEVEL")){seniorlevelbuttonedit.setChecked(true);}

        // Enabled only here, so submit becomes available once the form holds the ad's values.
        submitchangesbutton.setEnabled(true);

        theprogressbar.setVisibility(View.GONE);

    }

    /**
     * Generic error dialog shared by the parse failure and the cancelled date read; it follows the
     * same language rule as the other dialogs.
     */
    public void unknownerroralert(){

        String dialogmessage = "";
        String buttontext = "";

        if (theaccountlangfromshared.equals("AMHARIC")){


            dialogmessage = "ያልታወቀ ስህተት፣ እባክዎ እንደገና ይሞክሩ";
            buttontext = "እሺ";

        }
        else{

            dialogmessage = "Unknown error, please try again";
            buttontext = "Ok";

        }

        AlertDialog.Builder builder= new AlertDialog.Builder(EditJobAd.this);
        builder.setMessage(dialogmessage)

                .setPositiveButton(buttontext, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();

                    }
                });
        builder.create();
        builder.show();


    }

    /**
     * Shown when the deadline lies zero or fewer days after the server date.
     */
    public void deadlinehastobeinthefuture(){

        String dialogmessage = "";
        String buttontext = "";

        if (theaccountlangfromshared.equals("AMHARIC")){


            dialogmessage = "የማመልከቻው ቀን ገደብ የወደፊት ቀን መሆን አለበት";
            buttontext = "እሺ";

        }
        else{

            dialogmessage = "Application deadline has to be a future date";
            buttontext = "Ok";

        }

        AlertDialog.Builder builder= new AlertDialog.Builder(EditJobAd.this);
        builder.setMessage(dialogmessage)

                .setPositiveButton(buttontext, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();

                    }
                });
        builder.create();
        builder.show();


    }

    /**
     * Shown when the deadline lies 1, 2 or more than 30 days after the server date; its text
     * states the same 3 to 30 range the submit check enforces.
     */
    public void deadlinehastobe3to30(){

        String dialogmessage = "";
        String buttontext = "";

        if (theaccountlangfromshared.equals("AMHARIC")){


            dialogmessage = "የማመልከቻው ቀን ገደብ ከ 3 ቀን ያላነሰ እና ከ 30 ቀን ያልበለጠ መሆን አለበት";
            buttontext = "እሺ";

        }
        else{

            dialogmessage = "Application deadline has to be within 3 to 30 days from today";
            buttontext = "Ok";

        }

        AlertDialog.Builder builder= new AlertDialog.Builder(EditJobAd.this);
        builder.setMessage(dialogmessage)

                .setPositiveButton(buttontext, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();

                    }
                });
        builder.create();
        builder.show();


    }
}
