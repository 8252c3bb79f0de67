/*
 * Picks one picture from the gallery, stores it in Firebase Storage, and saves its download
 * address both in the database and in local preferences. onCreate opens the picker only when
 * accountfragment has raised its flag. onActivityResult then runs a chain of three tasks: storage
 * upload, then download address, then database write. Each step starts only when the one before
 * succeeds. Any failure in the chain goes to the shared failed listener, which shows a dialog in
 * the account language and closes the screen.
 */
package com.brivolin.egariethiopshopping;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

/**
 * Changes the account picture. accountfragment sets openthegallery to "YES" and starts this
 * screen, which opens the gallery once, stores the chosen picture, writes its address to ACCOUNT
 * INFO/<uid>/PROFILE PIC and the pref <uid>PIC, and goes back to the account tab. A cancelled
 * pick just closes this screen.
 */
public class changeprofilepic extends AppCompatActivity {

    /**
     * Request code for the gallery pick; onActivityResult ignores any result that carries a
     * different code.
     */
    static final int PICKTHEPICTURE = 1;
    /**
     * Account language read in onCreate; only "AMHARIC" switches the failure dialog, and any other
     * value, including "", keeps English.
     */
    String theaccountlangfromshared = "";
    private ProgressBar changeprofilepicprogressbar;
    FirebaseDatabase database = FirebaseDatabase.getInstance();
    /**
     * Database root, used both to make a fresh key for the stored picture's name and to write the
     * picture's address.
     */
    DatabaseReference myReftwo = database.getReference();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changeprofilepic);

        changeprofilepicprogressbar = findViewById(R.id.changeprofilepicprogressbar);
        // Stays hidden while the gallery is open; it is shown only once a picture comes back.
        changeprofilepicprogressbar.setVisibility(View.GONE);

        // The signed-in user's uid keys the language pref here, read as uid + "LANG".
        String theuid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        SharedPreferences myrefnametwo = getSharedPreferences("myrefnametwo", Context.MODE_PRIVATE);
        theaccountlangfromshared = myrefnametwo.getString(theuid + "LANG", "");

        // The flag is cleared first, so a recreated screen does not open the gallery a second time.
        if (accountfragment.openthegallery.equals("YES")) {
            accountfragment.openthegallery = "";
            Intent opengallery = new Intent(Intent.ACTION_GET_CONTENT);
            opengallery.setType("image/*");
            startActivityForResult(opengallery, PICKTHEPICTURE);
        } else if (savedInstanceState == null) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICKTHEPICTURE) {
            return;
        }
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            // nothing picked: back to the account tab as it was
            finish();
            return;
        }

        // Shown in front of the layout for the whole upload chain; both the success path and the
        // failure listener hide it again.
        changeprofilepicprogressbar.setVisibility(View.VISIBLE);
        changeprofilepicprogressbar.bringToFront();

        // The uid is read again because onCreate kept its value only in a local variable.
        final String theuid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // A new name for every picture, so that a cached old picture is never shown for the new one.
        final StorageReference thepicture = FirebaseStorage.getInstance().getReference()
                .child("PROFILE PICTURES").child(theuid).child(myReftwo.push().getKey());

        // Step one uploads the picked content address. Only its success asks for the download
        // address, and only that success writes the database, so no address is saved for a picture
        // that was not stored.
        thepicture.putFile(data.getData()).addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
            @Override
            public void onSuccess(UploadTask.TaskSnapshot stored) {
                thepicture.getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                    @Override
                    public void onSuccess(Uri thedownloadurl) {
                        final String thepictureurl = thedownloadurl.toString();
                        // The address replaces whatever value ACCOUNT INFO/<uid>/PROFILE PIC held
                        // before.
                        myReftwo.child("ACCOUNT INFO").child(theuid).child("PROFILE PIC").setValue(thepictureurl)
                                .addOnSuccessListener(new OnSuccessListener<Void>() {
                                    @Override
                                    public void onSuccess(Void unused) {
                                        // The local copy under uid + "PIC" is written only after
                                        // the database write succeeded, so a failed write leaves
                                        // the old local copy in place.
                                        SharedPreferences.Editor editor = getSharedPreferences("myrefnametwo", Context.MODE_PRIVATE).edit();
                                        editor.putString(theuid + "PIC", thepictureurl);
                                        editor.apply();

                                        changeprofilepicprogressbar.setVisibility(View.GONE);
                                        // Flag read by the home page so that it opens on the
                                        // account tab; finish keeps Back from returning here.
                                        MainActivity.gototheaccounttab = "YES";
                                        Intent backtoaccount = new Intent(changeprofilepic.this, Thehomepage.class);
                                        startActivity(backtoaccount);
                                        finish();
                                    }
                                }).addOnFailureListener(failed);
                    }
                }).addOnFailureListener(failed);
            }
        }).addOnFailureListener(failed);
    }

    /**
     * A failed store or write: tells the user, then closes this screen without changes.
     */
    final OnFailureListener failed = new OnFailureListener() {
        @Override
        public void onFailure(Exception e) {
            // Runs for a failure at any of the three steps; in every such case the database child
            // and the pref keep their old values.
            changeprofilepicprogressbar.setVisibility(View.GONE);
            String message = "Unknown error, please try again";
            String buttontext = "Ok";
            if (theaccountlangfromshared.equals("AMHARIC")) {
                message = "ያልታወቀ ስህተት፣ እባክዎ እንደገና ይሞክሩ";
                buttontext = "እሺ";
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(changeprofilepic.this);
            builder.setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton(buttontext, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    });
            builder.show();
        }
    };
}
