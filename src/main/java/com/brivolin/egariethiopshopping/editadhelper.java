/*
 * Holds the form logic that each ad edit screen reuses. A screen lists its fields through
 * textfield, numberfield and choicefield, and each field is filled from
 * accountfragment.danasnapshottobepassed as it is made. Pressing the button reads every field into
 * one ordered map, checks it, and passes it to save. save writes each entry under the ad and the
 * summary names under ALL ADS GENERAL, all in parallel. The button stays disabled while the writes
 * run; on success a dialog returns to the account tab, and on failure the button is enabled again.
 */
package com.brivolin.egariethiopshopping;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * What the ad edit screens (EditHouseAd, EditCarAd, EditOtherProductsAd, EditConstructionAd,
 * EditFreeStuff, EditWanted, EditLostFound) share: the layout's header, button and progress bar,
 * the account language, filling the form from the ad chosen in accountfragment, the checks when
 * the button is pressed, the writes to the ad and to its ALL ADS GENERAL summary, and the dialogs.
 * A screen calls setupform from onCreate, then names its Amharic labels and its fields in the
 * order their children are written.
 */
abstract class editadhelper extends AppCompatActivity {

    /**
     * The posting forms' number check: 1 to 9 ASCII digits, nothing else.
     */
    static final String numberpattern = "[0-9]{1,9}";

    /**
     * One child of the ad that the form edits: a text box, or two radio buttons standing for
     * firstvalue and secondvalue.
     */
    static class field {
        /**
         * Child name in the ad; also the key in the map built on submit.
         */
        String name;
        EditText edit;
        boolean nospaces;
        /**
         * A non-null englishnumbername is what marks this field as a number field in
         * submitchanges.
         */
        String amharicnumbername, englishnumbername;
        RadioButton first, second;
        String firstvalue, secondvalue;
        /**
         * True unless the screen clears it on the returned field; an optional field may then be
         * saved as "".
         */
        boolean required = true;

        /**
         * The text trimmed (and without spaces when nospaces), or the value of the checked button,
         * "" when neither is.
         */
        String value() {
            if (edit != null) {
                // Example: with nospaces, " 12 500 " trims to "12 500" and then becomes "12500".
                String thetext = edit.getText().toString().trim();
                if (nospaces) {
                    thetext = thetext.replace(" ", "");
                }
                return thetext;
            }
            String thevalue = "";
            if (first.isChecked()){thevalue = firstvalue;}
            // Checked after the first button, so if both were checked the second value wins;
            // neither checked gives "", which a required field rejects.
            if (second.isChecked()){thevalue = secondvalue;}
            return thevalue;
        }
    }

    String theaccountlangfromshared = "";
    private Button submitchangesbutton;
    private ProgressBar theprogressbar;
    private String[] thesummarynames;
    /**
     * Filled in the order the screen creates fields; that order drives both the check order and
     * the write order.
     */
    private final ArrayList<field> thefields = new ArrayList<>();

    /**
     * The message when a required field is empty; EditFreeStuff, EditWanted and EditLostFound
     * have their own.
     */
    String missingamharic = "ዝርዝሮቹን ይሙሉ";
    String missingenglish = "All fields are required";

    /**
     * Sets the layout and what every edit form does alike. summarynames are the children also
     * written to the ad's ALL ADS GENERAL summary.
     */
    void setupform(int layout, String[] summarynames) {
        setContentView(layout);
        // Kept for save, where each name is looked up in the submitted map, so each one is
        // expected to match a field's name.
        thesummarynames = summarynames;

        // The keyboard stays closed until the user taps a box.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        getWindow().setNavigationBarColor(Color.rgb(0,0,0));

        submitchangesbutton = findViewById(R.id.submitchangesbutton);
        theprogressbar = findViewById(R.id.theprogressbar);
        theprogressbar.setVisibility(View.GONE);

        // Must run before amharictext, which reads the language set here.
        String theuid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        SharedPreferences myrefnametwo = getSharedPreferences("myrefnametwo", Context.MODE_PRIVATE);
        theaccountlangfromshared = myrefnametwo.getString(theuid + "LANG", "");
        amharictext(R.id.editheader, " ማስታወቂያ ማስተካከያ");
        amharictext(R.id.submitchangesbutton, "ጨርሻለሁ");

        submitchangesbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitchanges();
            }
        });
    }

    /**
     * Shows text on the label (or button) id when the account language is Amharic.
     */
    void amharictext(int id, String text) {
        // For any other language, the layout's own text is left as it is.
        if (theaccountlangfromshared.equals("AMHARIC")) {
            ((TextView) findViewById(id)).setText(text);
        }
    }

    /**
     * A required text box for the child name, filled with its value in the ad being edited.
     */
    field textfield(int id, String name) {
        field thefield = new field();
        thefield.name = name;
        thefield.edit = findViewById(id);
        // Filled at once, so the form opens showing the ad's current value, or "" when the ad
        // lacks the child.
        thefield.edit.setText(olddetail(name));
        thefields.add(thefield);
        return thefield;
    }

    /**
     * A text box that takes only numbers (numberpattern), called amharicname/englishname in the
     * message; with nospaces, spaces are taken out before the check.
     */
    void numberfield(int id, String name, boolean nospaces, String amharicname, String englishname) {
        // Built on textfield, so a number field is also required and prefilled.
        field thefield = textfield(id, name);
        thefield.nospaces = nospaces;
        thefield.amharicnumbername = amharicname;
        thefield.englishnumbername = englishname;
    }

    /**
     * Two radio buttons for the child name, standing for firstvalue and secondvalue; the one the
     * ad being edited has starts checked.
     */
    field choicefield(String name, int firstid, String firstvalue, int secondid, String secondvalue) {
        field thefield = new field();
        thefield.name = name;
        thefield.first = findViewById(firstid);
        thefield.second = findViewById(secondid);
        thefield.firstvalue = firstvalue;
        thefield.secondvalue = secondvalue;
        // If the old value matches neither choice, both buttons stay unchecked and submit asks for
        // the field to be filled.
        if (olddetail(name).equals(firstvalue)){thefield.first.setChecked(true);}
        if (olddetail(name).equals(secondvalue)){thefield.second.setChecked(true);}
        thefields.add(thefield);
        return thefield;
    }

    /**
     * A child of the ad being edited (accountfragment.danasnapshottobepassed), "" when it is
     * missing.
     */
    static String olddetail(String childname) {
        // Values come from the snapshot taken when the ad was chosen, not from a new read.
        Object thevalue = accountfragment.danasnapshottobepassed.child(childname).getValue();
        if (thevalue == null) {
            return "";
        }
        return thevalue.toString();
    }

    /**
     * The button: every required field must be filled, then every number field must hold a
     * number, in the order the fields were named; then the changes are saved.
     */
    private void submitchanges() {
        // LinkedHashMap keeps the fields' order; if two fields shared a name, only the later value
        // would remain.
        Map<String, String> adchanges = new LinkedHashMap<>();
        for (field thefield : thefields) {
            adchanges.put(thefield.name, thefield.value());
        }
        // All required checks run before any number check, and the first failure stops; an empty
        // required price gives the missing-fields message, not the number one.
        for (field thefield : thefields) {
            if (thefield.required && adchanges.get(thefield.name).equals("")) {
                alert(missingamharic, missingenglish);
                return;
            }
        }
        for (field thefield : thefields) {
            // Example: "1200" passes, while "1,200", "12.5" or the ten-digit "1234567890" fail,
            // and the message names the field.
            if (thefield.englishnumbername != null && !adchanges.get(thefield.name).matches(numberpattern)) {
                alert(thefield.amharicnumbername + " ላይ ቁጥሮችን ብቻ ያስገቡ", "Only enter numbers for " + thefield.englishnumbername);
                return;
            }
        }
        save(adchanges);
    }

    private void alert(String amharictext, String englishtext) {
        // English unless the account language is "AMHARIC".
        String messagetext = englishtext;
        String okaytext = "Ok";
        if (theaccountlangfromshared.equals("AMHARIC")) {
            messagetext = amharictext;
            okaytext = "እሺ";
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(messagetext)
                .setPositiveButton(okaytext, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create();
        builder.show();
    }

    /**
     * Writes every entry of adchanges to <editingcityglobal>/<editingcategoryglobal>/<editingkeyglobal>
     * and the entries named in the summary names to the same place under ALL ADS GENERAL. The
     * success dialog shows once all the writes have completed; a failed write re-enables the button.
     */
    private void save(Map<String, String> adchanges) {

        theprogressbar.setVisibility(View.VISIBLE);
        theprogressbar.bringToFront();
        // Disabled so that a second press cannot start another set of writes while these run.
        submitchangesbutton.setEnabled(false);

        DatabaseReference myReftwo = FirebaseDatabase.getInstance().getReference();
        // Both paths share the city, category and key from accountfragment; the summary path only
        // adds ALL ADS GENERAL in front.
        DatabaseReference thead = myReftwo.child(accountfragment.editingcityglobal).child(accountfragment.editingcategoryglobal)
                .child(accountfragment.editingkeyglobal);
        DatabaseReference thesummary = myReftwo.child("ALL ADS GENERAL").child(accountfragment.editingcityglobal)
                .child(accountfragment.editingcategoryglobal).child(accountfragment.editingkeyglobal);

        ArrayList<Task<Void>> thewrites = new ArrayList<>();
        for (Map.Entry<String, String> thechange : adchanges.entrySet()) {
            // Each child is its own write, so only the children in the form change and the ad's
            // other children stay as they were.
            thewrites.add(thead.child(thechange.getKey()).setValue(thechange.getValue()));
        }
        for (String thename : thesummarynames) {
            // A summary name is written with the same value as the ad's child of that name.
            thewrites.add(thesummary.child(thename).setValue(adchanges.get(thename)));
        }

        // whenAll succeeds only when every write has succeeded; if one fails, the writes that
        // already succeeded are not undone here.
        Tasks.whenAll(thewrites).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void unused) {
                theprogressbar.setVisibility(View.GONE);
                sucess();
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                theprogressbar.setVisibility(View.GONE);
                // Enabled again so the user can retry with the same form contents.
                submitchangesbutton.setEnabled(true);
                alert("ያልታወቀ ስህተት፣ እባክዎ እንደገና ይሞክሩ", "Unknown error, please try again");
            }
        });
    }

    /**
     * The success dialog of EditJobAd; its button goes back to the account tab.
     */
    private void sucess() {
        final Dialog mydialog = new Dialog(this);
        mydialog.setContentView(R.layout.sucesspostlayout);
        // Not cancelable, so only its button closes it.
        mydialog.setCancelable(false);

        TextView thetextview = mydialog.findViewById(R.id.thetextview);
        TextView thetextviewtwo = mydialog.findViewById(R.id.thetextviewtwo);
        Button thebutton = mydialog.findViewById(R.id.thebutton);

        if (theaccountlangfromshared.equals("AMHARIC")) {
            thetextview.setText("ተስተካክሏል");
            thetextviewtwo.setText("ማሻሻያው በተሳካ ሁኔታ ተተግብሯል");
            thebutton.setText("እሺ");
        } else {
            thetextview.setText("SUCCESS");
            thetextviewtwo.setText("Your Ad has been edited");
            thebutton.setText("Ok");
        }
        thebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mydialog.dismiss();
                // Tells the home page to open on the account tab; finish keeps Back from returning
                // to the form.
                MainActivity.gototheaccounttab = "YES";
                Intent mytodoneedit = new Intent(editadhelper.this, Thehomepage.class);
                startActivity(mytodoneedit);
                finish();
            }
        });
        mydialog.show();
    }
}
