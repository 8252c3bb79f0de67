package com.brivolin.egariethiopshopping;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;
import java.util.Map;

/**
 * What the ad edit screens (EditHouseAd, EditCarAd, EditOtherProductsAd, EditConstructionAd,
 * EditFreeStuff, EditWanted, EditLostFound) share: the account language, reading the ad chosen in
 * accountfragment, the dialogs, and the writes to the ad and to its ALL ADS GENERAL summary.
 */
class editadhelper {

    /**
     * The posting forms' number check: 1 to 9 ASCII digits, nothing else.
     */
    static final String numberpattern = "[0-9]{1,9}";

    /**
     * The account language, stored under the uid followed by "LANG". Only "AMHARIC" gives Amharic.
     */
    static String language(Activity activity) {
        String theuid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        SharedPreferences myrefnametwo = activity.getSharedPreferences("myrefnametwo", Context.MODE_PRIVATE);
        return myrefnametwo.getString(theuid + "LANG", "");
    }

    /**
     * A child of the ad being edited (accountfragment.danasnapshottobepassed), "" when it is
     * missing.
     */
    static String olddetail(String childname) {
        Object thevalue = accountfragment.danasnapshottobepassed.child(childname).getValue();
        if (thevalue == null) {
            return "";
        }
        return thevalue.toString();
    }

    static void alert(Activity activity, String lang, String amharictext, String englishtext) {
        String messagetext = englishtext;
        String okaytext = "Ok";
        if (lang.equals("AMHARIC")) {
            messagetext = amharictext;
            okaytext = "እሺ";
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(messagetext)
                .setPositiveButton(okaytext, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create();
        builder.show();
    }

    static void missingdetails(Activity activity, String lang) {
        alert(activity, lang, "ዝርዝሮቹን ይሙሉ", "All fields are required");
    }

    static void onlynumbers(Activity activity, String lang, String amharicfield, String englishfield) {
        alert(activity, lang, amharicfield + " ላይ ቁጥሮችን ብቻ ያስገቡ", "Only enter numbers for " + englishfield);
    }

    /**
     * Writes every entry of adchanges to <editingcityglobal>/<editingcategoryglobal>/<editingkeyglobal>
     * and the entries named in summarynames to the same place under ALL ADS GENERAL. The success
     * dialog shows once all the writes have completed; a failed write re-enables the button.
     */
    static void save(final Activity activity, final String lang, Map<String, String> adchanges,
                            String[] summarynames, final Button submitchangesbutton, final ProgressBar theprogressbar) {

        theprogressbar.setVisibility(View.VISIBLE);
        theprogressbar.bringToFront();
        submitchangesbutton.setEnabled(false);

        DatabaseReference myReftwo = FirebaseDatabase.getInstance().getReference();
        DatabaseReference thead = myReftwo.child(accountfragment.editingcityglobal).child(accountfragment.editingcategoryglobal)
                .child(accountfragment.editingkeyglobal);
        DatabaseReference thesummary = myReftwo.child("ALL ADS GENERAL").child(accountfragment.editingcityglobal)
                .child(accountfragment.editingcategoryglobal).child(accountfragment.editingkeyglobal);

        ArrayList<Task<Void>> thewrites = new ArrayList<>();
        for (Map.Entry<String, String> thechange : adchanges.entrySet()) {
            thewrites.add(thead.child(thechange.getKey()).setValue(thechange.getValue()));
        }
        for (String thename : summarynames) {
            thewrites.add(thesummary.child(thename).setValue(adchanges.get(thename)));
        }

        Tasks.whenAll(thewrites).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void unused) {
                theprogressbar.setVisibility(View.GONE);
                sucess(activity, lang);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                theprogressbar.setVisibility(View.GONE);
                submitchangesbutton.setEnabled(true);
                alert(activity, lang, "ያልታወቀ ስህተት፣ እባክዎ እንደገና ይሞክሩ", "Unknown error, please try again");
            }
        });
    }

    /**
     * The success dialog of EditJobAd; its button goes back to the account tab.
     */
    static void sucess(final Activity activity, String lang) {
        final Dialog mydialog = new Dialog(activity);
        mydialog.setContentView(R.layout.sucesspostlayout);
        mydialog.setCancelable(false);

        TextView thetextview = mydialog.findViewById(R.id.thetextview);
        TextView thetextviewtwo = mydialog.findViewById(R.id.thetextviewtwo);
        Button thebutton = mydialog.findViewById(R.id.thebutton);

        if (lang.equals("AMHARIC")) {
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
                MainActivity.gototheaccounttab = "YES";
                Intent mytodoneedit = new Intent(activity, Thehomepage.class);
                activity.startActivity(mytodoneedit);
                activity.finish();
            }
        });
        mydialog.show();
    }
}
