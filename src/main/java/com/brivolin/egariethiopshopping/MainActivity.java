/*
 * Launch screen that routes the user by sign-in state. With no signed-in Firebase user it opens
 * Authactivity at once. With one, it waits 100 ms, checks free internal storage, clears the app
 * cache and records the event in the Realtime Database when space is low, then opens Thehomepage.
 * Ad initialization starts alongside this, and the two static flags carry routing hints between
 * screens.
 */
package com.brivolin.egariethiopshopping;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.io.File;

public class MainActivity extends AppCompatActivity {
    // The class that opens up first you can send the user to either home page of Auth activity here

    FirebaseDatabase database = FirebaseDatabase.getInstance();
    /**
     * Root reference of the database; the delayed task writes low-storage reports under "DELETE
     * CACHE"/<uid>.
     */
    DatabaseReference myReftwo = database.getReference();

    /**
     * Static, so one value is shared by every activity in the process; Bridgetomessagefragment
     * sets notireceivedgotomessagefragment to "YES" just before it starts Thehomepage.
     */
    public static String gototheaccounttab = "", notireceivedgotomessagefragment = "";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        // gototheaccounttab stands for go to accounttab.... It means that it sends the user that is not logged in to the account fragment

        // notireceivedgotomessagefragment stands for not  received from go to message fragment..... It means that it sends user that is logged in to the message fragment

        FirebaseAuth mauth = FirebaseAuth.getInstance();
        FirebaseUser currentUser = mauth.getCurrentUser();

        // The listener is empty, so nothing waits on ad setup and the routing below goes ahead at
        // once.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // This check and the one below are exclusive, so exactly one branch runs for a given
        // launch.
        if(currentUser == null) {
            Intent i = new Intent(MainActivity.this, Authactivity.class);
            startActivity(i);
            finish();



        }

        // The user is read once here; the delayed task fetches the current user again to get the
        // uid.
        if(currentUser != null) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {


                    String fileSystemPath;
                    double allHDDspace;
                    File internalStorageFile = getApplicationContext().getFilesDir();
                    fileSystemPath = internalStorageFile.getAbsoluteFile().toString();
                    File exactFileSystemPath = new File(fileSystemPath);
                    // getFreeSpace returns a byte count for the partition holding the app's files
                    // directory.
                    allHDDspace = exactFileSystemPath.getFreeSpace();
                    // Dividing by 1048576 (1024 × 1024) turns bytes into mebibytes, e.g. 524288000
                    // bytes becomes 500.0.
                    allHDDspace = allHDDspace / 1048576;

                    String userid = FirebaseAuth.getInstance().getCurrentUser().getUid();
                    // Under 700 MiB counts as low: with 500.0 free, "LOW STORAGE 500.0" is written
                    // and the cache is cleared before moving on.
                    if (allHDDspace < 700) {
                        myReftwo.child("DELETE CACHE").child(userid).setValue("LOW STORAGE " + allHDDspace);
                        deleteCache(getApplication());

                    }
                    Intent i = new Intent(MainActivity.this, Thehomepage.class);
                    startActivity(i);
                    finish();


                }
            }, 100);
        }


        // Runs in both branches, since finish() only schedules the close and onCreate still runs
        // to its end.
        getWindow().setNavigationBarColor(Color.rgb(0, 0, 0));


    }

    /**
     * Wipes the app's cache directory; any exception is caught and stored as "ERROR ONE" plus the
     * exception text under the user's node, so it never reaches the caller.
     */
    public static void deleteCache(Context context) {
        try {
            File dir = context.getCacheDir();
            if (dir != null && dir.isDirectory()) {
                deleteDir(dir);
            }
        }catch (Exception e) {
            String userid = FirebaseAuth.getInstance().getCurrentUser().getUid();
            FirebaseDatabase mfirebaseDatabase = FirebaseDatabase.getInstance();
            DatabaseReference myRef3 = mfirebaseDatabase.getReference();
            myRef3.child("DELETE CACHE").child(userid).setValue("ERROR ONE "+ e);

        }
    }

    /**
     * Depth-first delete: children go first because File.delete() fails on a non-empty directory,
     * and a plain file skips the loop and is deleted directly. The first child that fails stops
     * the walk, writes "ERROR TWO" and returns false, leaving later entries in place; on success
     * the directory passed in is removed too.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    String userid = FirebaseAuth.getInstance().getCurrentUser().getUid();
                    FirebaseDatabase mfirebaseDatabase = FirebaseDatabase.getInstance();
                    DatabaseReference myRef3 = mfirebaseDatabase.getReference();
                    myRef3.child("DELETE CACHE").child(userid).setValue("ERROR TWO");
                    return false;
                }
            }
        }

        // The directory is now empty so delete it
        return dir.delete();
    }



}
