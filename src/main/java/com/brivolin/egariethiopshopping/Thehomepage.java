/*
 * Hosts the main screen, where a bottom navigation bar swaps one of five fragments into the
 * content layout. onCreate picks the starting fragment from two string flags on MainActivity and
 * resets whichever flag it acts on. It then reads a version number once from the Firebase Realtime
 * Database and, if that number is higher than the installed versionCode, shows an update dialog
 * that cannot be cancelled, worded in the user's saved language. Leaving by back needs two presses
 * close together, and the static bar reference is cleared on destroy only if it still points at
 * this screen's bar.
 */
package com.brivolin.egariethiopshopping;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class Thehomepage extends AppCompatActivity {

    private TextView mTextMessage;
    /**
     * This field is static, so it points to the bar of the most recently created instance, until
     * that instance is destroyed.
     */
    public static BottomNavigationView navigationlanguage;
    public static String GotoTheAccountPage = "NO";
    FirebaseDatabase database = FirebaseDatabase.getInstance();
    DatabaseReference myReftwo = database.getReference();
    /**
     * Holds whole seconds since boot at the last counted back press; starting at 0 means the first
     * press normally shows the hint instead of exiting.
     */
    int lasttimebackwaspressed = 0;

    /**
     * Each tap builds a new fragment instance and replaces the content, so fragment state is not
     * kept between tabs; returning true lets the bar mark the tapped item, and false for an
     * unknown id leaves the selection as it was.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    homefragment homefragment = new homefragment();
                    getFragmentManager().beginTransaction()
                            .replace(R.id.contentLayout,homefragment).commit();
                    return true;
                case R.id.navigation_watchlist:
                    watchlistfragment watchlistfragment = new watchlistfragment();
                    getFragmentManager().beginTransaction()
                            .replace(R.id.contentLayout,watchlistfragment).commit();
                    return true;
                case R.id.navigation_post:
                    postfragemnt postfragemnt = new postfragemnt();
                    getFragmentManager().beginTransaction()
                            .replace(R.id.contentLayout,postfragemnt).commit();
                    return true;
                case R.id.navigation_messaging:
                    messagesfragment messagesfragment = new messagesfragment();
                    getFragmentManager().beginTransaction()
                            .replace(R.id.contentLayout,messagesfragment).commit();
                    return true;
                case R.id.navigation_account:
                        accountfragment accountfragment = new accountfragment();
                        getFragmentManager().beginTransaction()
                                .replace(R.id.contentLayout, accountfragment).commit();
                    return true;
            }
            return false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thehomepage);


        navigationlanguage =  (BottomNavigationView) findViewById(R.id.navigation);
        BottomNavigationView navigation = (BottomNavigationView) findViewById(R.id.navigation);
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);

        // Placing a fragment directly does not move the bar's selection, so these two items are
        // looked up to check the tab that matches the starting fragment.
        Menu menu = navigationlanguage.getMenu();
        MenuItem nav_Messaging = menu.findItem(R.id.navigation_messaging);
        MenuItem nav_Account = menu.findItem(R.id.navigation_account);


        // The account flag wins when both flags are "YES"; only the flag acted on is reset, so a
        // pending message redirect survives an account redirect.
        if (MainActivity.gototheaccounttab.equals("YES")) {
            nav_Account.setChecked(true);
            accountfragment accountfragment = new accountfragment();
            getFragmentManager().beginTransaction()
                    .replace(R.id.contentLayout,accountfragment).commit();

            // Resetting to "NO" makes the redirect happen once, so a later creation of this screen
            // opens the home fragment.
            MainActivity.gototheaccounttab = "NO";
        }else if (MainActivity.notireceivedgotomessagefragment.equals("YES")){
            nav_Messaging.setChecked(true);
            messagesfragment messagesfragment = new messagesfragment();
            getFragmentManager().beginTransaction()
                    .replace(R.id.contentLayout,messagesfragment).commit();

            MainActivity.notireceivedgotomessagefragment = "NO";
        }else {
            homefragment homefragment = new homefragment();
            getFragmentManager().beginTransaction()
                    .replace(R.id.contentLayout,homefragment).commit();
        }

        Window window = this.getWindow();

        window.setNavigationBarColor(Color.rgb(0,0,0));


        try {
            PackageInfo pinfo = this.getPackageManager().getPackageInfo(getPackageName(), 0);
            int currentversion = pinfo.versionCode;


            // A single-value listener reads the node once rather than following changes, so the
            // check runs once per onCreate.
            myReftwo.child("ANDROID VERSTION NUMBER").child("VALUE").addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    // The stored value is parsed as an int; with 12 stored and 11 installed the
                    // dialog appears, while 11 or lower does nothing.
                    int appstoreversiom = Integer.valueOf(dataSnapshot.getValue().toString());

                    if (appstoreversiom>currentversion){

                        updatetheapp();
                    }
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            });
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the version check is skipped entirely.
            e.printStackTrace();
        }







    }
    @Override
    public void onBackPressed() {

        // elapsedRealtime is in milliseconds since boot, and dropping the last three digits of its
        // decimal string gives whole seconds, for example 123456789 becomes 123456.
        String currentElapsedRealtinetime = String.valueOf(SystemClock.elapsedRealtime());


        int timetoprinttwo = Integer.valueOf(currentElapsedRealtinetime.substring(0,currentElapsedRealtinetime.length()-3));



        // Assumes a signed-in user, because the language preference is keyed by uid plus "LANG".
        String useruid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        SharedPreferences sharedPreferencestwo = getSharedPreferences("myrefnametwo", MODE_PRIVATE);
        String whichlanguage = sharedPreferencestwo.getString(useruid + "LANG", "");


        // The test is strictly greater than 2 on truncated seconds: presses at 100 and 102 exit,
        // while 100 and 103 show the hint again and restart the window.
        if ((timetoprinttwo - lasttimebackwaspressed) > 2){

           lasttimebackwaspressed= timetoprinttwo;
            // Only "ENGLISH" gets the English hint; any other value, including the empty default,
            // gets the Amharic text.
            if (whichlanguage.equals("ENGLISH")){
                Toast.makeText(getApplication(),"Press back again to exit app",Toast.LENGTH_SHORT).show();
            }else {
                Toast.makeText(getApplication(),"ለመውጣት ወደ ኋላን ደግመው ይጫኑ",Toast.LENGTH_SHORT).show();
            }


        }else {
            super.onBackPressed();

        }



    }

    public void updatetheapp(){
        String useruid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        SharedPreferences sharedPreferencestwo = getSharedPreferences("myrefnametwo", MODE_PRIVATE);
        String whichlanguage = sharedPreferencestwo.getString( useruid+ "LANG", "");

        String dialogmessage;
        String updatebuttontext;

        // Here the choice is reversed from onBackPressed: only "AMHARIC" gets Amharic text, and
        // any other value, including empty, gets English.
        if (whichlanguage.equals("AMHARIC")){
            dialogmessage = "አስፈላጊ ማሻሻያ\nለመቀጠል መተግበሪያውን ከፕሌይ ስቶር ላይ አፕዴት ያድርጉ";
            updatebuttontext = "አፕዴት ያድርጉ";
        }else {
            dialogmessage = "Update Required\nupdate the app from the play store to continue";
            updatebuttontext ="update now";
        }

        AlertDialog.Builder myAlert =  new AlertDialog.Builder(this);
        // setCancelable(false) stops back presses and outside taps from dismissing the dialog, so
        // the update button is the only way out of it.
        myAlert.setMessage(dialogmessage)
                .setCancelable(false)
                .setPositiveButton(updatebuttontext, new DialogInterface.OnClickListener(){


                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // An ACTION_VIEW intent on the store link opens the app's listing in
                        // whatever handles that URL.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.brivolin.egariethiopshopping&hl=en_US&gl=US"));
                        startActivity(intent);
                        // Pressing the button dismisses the dialog, so a new one is built and
                        // shown again, keeping the screen blocked when the user comes back from
                        // the store.
                        myAlert.create().show();

                    }
                });
        myAlert.create().show();
    }

    @Override
    protected void onDestroy() {
        // the bar goes with its screen, unless a newer home page has put its own there
        if (navigationlanguage == findViewById(R.id.navigation)) {
            navigationlanguage = null;
        }
        super.onDestroy();
    }

}
