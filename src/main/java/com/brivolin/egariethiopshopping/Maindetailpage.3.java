package com.brivolin.egariethiopshopping;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Maindetailpage extends AppCompatActivity {

    String thepostingtimefromfirebase, theuiddoftheadvertiser, theaccountlangfromshared, monthfromfirebase ,dayfromfirebase, yearfromfirebase;
    String timestampofpost = "";
    private TextView timeframetextview;
    private Button messagethesellerbutton;
    private ImageView favouritebutton;
    String thefavouritebuttondrawablename = "NOTHIGHLIGHTED";
    private ScrollView mainscrollview;
    private ProgressBar addetailpageetprogressbar;
    private TextView soldtextviwe;
    private LinearLayout callandmessagelayoyt, headerlayout;
    String theprofilepicurl = "EMPTY";
    /**
     * Also stores the shared database instance in database while building the root reference that
     * the check and lookup writes go through.
     */
    DatabaseReference myReftwo = (database = FirebaseDatabase.getInstance()).getReference();

    /**
     * Shows how long ago the ad was posted, using a stored "minutes/uptime" pair and device
     * uptime. This works without the wall clock. theaccountlangfromshared and timestampofpost must
     * be set first.
     */
    public void timefunctionnew() {

        SharedPreferences mysharedPreferencestwo = getSharedPreferences("myrefnametwo", Context.MODE_PRIVATE);
        String nowtimestampandsystemuptime = mysharedPreferencestwo.getString("NOWTIMESTAMP",""); // RETURNS EMPTY STRING IF IT HAS NOT BEEN SET
        // The stored value must split into exactly two parts; an unset value has only one.
        // Otherwise the raw value is logged under ANDROID CHECKS, the value is cleared and the
        // label is left unchanged.
        if (nowtimestampandsystemuptime.split("/").length != 2) {
            myReftwo.child("ANDROID CHECKS").child("BAD NOWTIMESTAMP").push().setValue(nowtimestampandsystemuptime);
            SharedPreferences.Editor editor1 = mysharedPreferencestwo.edit();
            editor1.putString("NOWTIMESTAMP", ""); // resetting it
            editor1.apply();//saving
            return;
        }

        String nowtimestamp = nowtimestampandsystemuptime.split("/")[0];
        String systemuptime = nowtimestampandsystemuptime.split("/")[1];

        // Turns milliseconds into minutes: dropping the last four digits gives tens of seconds,
        // and dividing by 6 gives minutes. For example, 125000 ms becomes "12", then 12 / 6 = 2
        // minutes. The value needs at least five digits.
        int postingsystemuptimeinminutes = (Integer.valueOf(timestampofpost.trim().substring(0, timestampofpost.trim().length()-4))) / 6;  // in minutes
        String nowupsystemuptimeincludingminandsec = String.valueOf(SystemClock.elapsedRealtime());
        int nowsystemuptimeinminutes = ((Integer.valueOf(nowupsystemuptimeincludingminandsec.substring(0, nowupsystemuptimeincludingminandsec.length()-4))) / 6);
        // Estimated current minutes minus posting minutes. For example, stored 1000, stored uptime
        // 200, uptime now 230 and posting 1020 give 1000 + 30 - 1020 = 10 minutes.
        int difsysteminminutes = (Integer.parseInt(nowtimestamp) + (nowsystemuptimeinminutes - Integer.parseInt(systemuptime))) - postingsystemuptimeinminutes;

        Log.d( "fdsfa"," time since post " + difsysteminminutes);

        // Uptime restarts at zero on reboot, so a current uptime below the stored one means the
        // stored pair no longer applies. Up to 3 minutes in the future is tolerated.
        if(nowsystemuptimeinminutes >= Integer.parseInt(systemuptime) && difsysteminminutes >= -3) {
            // Values from -3 to 0 all read as "1 minute ago".
            if(difsysteminminutes == 0 || difsysteminminutes < 0) {
                if (theaccountlangfromshared.equals("AMHARIC")) {
                    timeframetextview.setText("ከ 1 ደቂቃ በፊት የተለጠፈ");
                } else {
                    timeframetextview.setText("Posted 1 minute ago");
                }
            } else if (difsysteminminutes >=1 && difsysteminminutes < 60) {
                if (theaccountlangfromshared.equals("AMHARIC")) {
                    timeframetextview.setText("ከ " + difsysteminminutes + " ደቂቃ በፊት የተለጠፈ");
                } else {
                    if (difsysteminminutes == 1) {
                        timeframetextview.setText("Posted " + difsysteminminutes + " minute ago");
                    } else {
                        timeframetextview.setText("Posted " + difsysteminminutes + " minutes ago");
                    }
                }
            } else if (difsysteminminutes >= 60 && difsysteminminutes < 1440) {
                if (theaccountlangfromshared.equals("AMHARIC")) {
                    timeframetextview.setText("ከ " + (difsysteminminutes / 60) + " ሰአት በፊት የተለጠፈ");
                } else {
                    int hour = (difsysteminminutes / 60);
                    if (hour == 1) {
                        timeframetextview.setText("Posted " + hour + " hour ago");
                    } else {
                        timeframetextview.setText("Posted " + hour + " hours ago");
                    }
                }
            } else { // 1 day or more
                if (theaccountlangfromshared.equals("AMHARIC")) {
                    timeframetextview.setText("ከ " + (difsysteminminutes / 1440) + " ቀን በፊት የተለጠፈ");
                } else {
                    int day = (difsysteminminutes / 1440);
                    if (day == 1) {
                        timeframetextview.setText("Posted " + day + " day ago");
                    } else {
                        timeframetextview.setText("Posted " + day + " days ago");
                    }
                }
            }
        } else {
            // The stored pair is cleared and the numbers are logged under ANDROID CHECKS. The
            // label keeps its previous text.
            SharedPreferences.Editor editor1 = mysharedPreferencestwo.edit();
            editor1.putString("NOWTIMESTAMP", ""); // resetting it
            editor1.apply();//saving
            Log.d( "fdsfa"," BAD NUMBERS, RESET " + difsysteminminutes);
            myReftwo.child("ANDROID CHECKS").child("BAD TIME STAMP").push().setValue((nowsystemuptimeinminutes) + " " + systemuptime + " " + difsysteminminutes);
        }
    }


    /**
     * Date-based label for posts stored as "MM/dd/yyyy". An empty posting time sets no text, and
     * the year is never compared.
     */
    public void timefunctionold() {

        Log.d("fdsk ",thepostingtimefromfirebase);
        if (!thepostingtimefromfirebase.equals("")) {
            Date currentTime = new Date();
            SimpleDateFormat simpDate = new SimpleDateFormat("MM/dd/yyyy");
            String currentdatetwo = simpDate.format(currentTime);
            SimpleDateFormat simpDatetwo = new SimpleDateFormat("dd");
            String currentdatesimpledate = simpDatetwo.format(currentTime);
            SimpleDateFormat simpDatethree = new SimpleDateFormat("MM");
            String currentdatesimpledatethree = simpDatethree.format(currentTime);
            // The posting date must have at least three "/"-separated parts.
            monthfromfirebase = "" + thepostingtimefromfirebase.split("/")[0];
            dayfromfirebase = "" + thepostingtimefromfirebase.split("/")[1];
            yearfromfirebase = "" + thepostingtimefromfirebase.split("/")[2];
            if (currentdatetwo.equals(thepostingtimefromfirebase)) {
                if (theaccountlangfromshared.equals("AMHARIC")) {
                    timeframetextview.setText("ዛሬ የተለጠፈ");
                } else {
                    timeframetextview.setText("Posted today");
                }
            } else if (currentdatesimpledatethree.equals(monthfromfirebase)) {

                // Day difference within the same month; a post dated one day ahead is shown as
                // today.
                int stamplessnow = Integer.parseInt(currentdatesimpledate) - Integer.parseInt(dayfromfirebase);

                if (stamplessnow == -1) {
                    if (theaccountlangfromshared.equals("AMHARIC")) {
                        timeframetextview.setText("ዛሬ የተለጠፈ");
                    } else {
                        timeframetextview.setText("Posted today");
                    }
                } else if (stamplessnow == 1) {
                    if (theaccountlangfromshared.equals("AMHARIC")) {
                        timeframetextview.setText("ትላንትና የተለጠፈ");
                    } else {
                        timeframetextview.setText("Posted yesterday");
                    }
                } else {

                    if (theaccountlangfromshared.equals("AMHARIC")) {
                        timeframetextview.setText("ከ " + stamplessnow + " ቀን በፊት የተለጠፈ");
                    } else {
                        timeframetextview.setText("Posted " + stamplessnow + " days ago");
                    }
                }

            }
            // This is the exact negation of the month test above, so only one of the two branches
            // runs.
            if (!currentdatesimpledatethree.equals(monthfromfirebase)) {

                // A result of -11 is December to January, counted as the previous month.
                int monthstamplessnow = Integer.parseInt(currentdatesimpledatethree) - Integer.parseInt(monthfromfirebase);
                if (monthstamplessnow == 1 || monthstamplessnow == -11) {
                    // posted in the previous month
                    int timedifferenceindays = Integer.parseInt(currentdatesimpledate) + (31 - Integer.parseInt(dayfromfirebase));
                    // 31 - 29 = 2  + 2 (today) = 4 days ago
                    if (theaccountlangfromshared.equals("AMHARIC")) {
                        timeframetextview.setText("ከ " + timedifferenceindays + " ቀን በፊት የተለጠፈ");
                    } else {
                        timeframetextview.setText("Posted " + timedifferenceindays + " days ago");
                    }
                } else if (monthstamplessnow > 1 || monthstamplessnow == -10) {

                    if (theaccountlangfromshared.equals("AMHARIC")) {
                        timeframetextview.setText("ከ 1 ወር በፊት የተለጠፈ");
                    } else {
                        timeframetextview.setText("Posted 1 month ago");

                    }


                }

            }
        }
    }

    public void onstartfunctions() {

        // The listener runs once. A missing PROFILE PIC becomes the text "null", not "EMPTY".
        myReftwo.child("ACCOUNT INFO").child(theuiddoftheadvertiser).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                theprofilepicurl = "" + dataSnapshot.child("PROFILE PIC").getValue();
                if (theprofilepicurl.equals("EMPTY")) {
                } else {
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });

        // Requires a signed-in user, since getCurrentUser() is dereferenced directly.
        String useriduser = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // The ad counts as watched if this node exists. This only ever switches the star on, and
        // thefavouritebuttondrawablename tracks which icon is shown.
        FirebaseDatabase.getInstance().getReference().child("WATCHLIST").child(useriduser).child(homefragment.theglobalkeyforviewing).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                // the ad is already in the user's watchlist
                if (dataSnapshot.exists()) {
                    favouritebutton.setImageResource(R.drawable.highlightedstaricon);
                    thefavouritebuttondrawablename = "HIGHLIGHTED";
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });

    }

    public void verifyPermissions(String[] permissions){
        // The result arrives in onRequestPermissionsResult with request code 1.
        ActivityCompat.requestPermissions(
                Maindetailpage.this,
                permissions,
                1
        );

    }

    /**
     * Stops at the first permission not granted. An empty array returns true.
     */
    public boolean checkPermissionsArray(String[] permissions){
        for(int i = 0; i < permissions.length; i++){
            String check = permissions[i];
            if(!checkPermissions(check)){
                return false;
            }
        }
        return true;
    }

    public boolean checkPermissions(String permission){
        int permissionRequest = ActivityCompat.checkSelfPermission(  Maindetailpage.this, permission);

        if(permissionRequest != PackageManager.PERMISSION_GRANTED){
            return false;
        }
        else{
            return true;
        }
    }

    public void errorgettingphonenumberamharic() {

        String errormessage =  "የአስተዋዋቂውን ስልክ ቁጥር ማግኘት አልተቻለም ፣ እባክዎ ለአሁን ወደ አስተዋዋቂው መልዕክት በመላክ ያግዙአቸው፣ ችግሩን በአጭር ጊዜ ውስጥ እንፈታዋለን";

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage(errormessage).setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                 dialog.dismiss();

            }
        }).setTitle("Error").create();
        alertDialogBuilder.show();

    }

    public void errorgettingphonenumberenglish() {

        String errormessage = "Error obtaining the advertisers phone number, please message the advertiser instead, we will resolve the issue shortly";

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage(errormessage).setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                 dialog.dismiss();

            }
        }).setTitle("Error").create();
        alertDialogBuilder.show();

    }

    public void invalidrequest() {

        String errormessage;
        String buttonmessage;
        // Any language other than AMHARIC gets English.
        if (theaccountlangfromshared.equals("AMHARIC")) {
            errormessage = "ያልታወቀ ስህተት";
            buttonmessage = "እሺ";
        } else {
            errormessage = "Unknown error";
            buttonmessage = "Ok";
        }



        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        alertDialogBuilder.setMessage(errormessage).setPositiveButton(buttonmessage, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                 dialog.dismiss();


            }
        }).create();
        alertDialogBuilder.show();

    }

    // ad sold or removed by the advertiser
    public void adcancelederrormharic() {

        String errormessage = "ይህ ማስታወቂያ ተሸጧል ወይም በአስተዋዋቂው ተሰርዟል";

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage(errormessage).setPositiveButton("እሺ", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                 dialog.dismiss();

            }
        }).setTitle("ተሸጧል/ተሰርዟል").create();
        alertDialogBuilder.show();

    }

    public void adcancelederrorenglish() {

        String errormessage = "This ad has been marked as sold by the advertiser";

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage(errormessage).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                 dialog.dismiss();

            }
        }).setTitle("Sold/Unavailable").create();
        alertDialogBuilder.show();

    }

    /**
     * Set in onResume and cleared in onPause. It keeps dialogs from being shown while the screen
     * is in the background.
     */
    private boolean isInFront; // is the screen visible or in the background

    /**
     * The content is hidden and the sold notice is shown whether or not the screen is visible;
     * only the dialog depends on isInFront.
     */
    public void adhasbeendeletedbyadmin() {

        // make the whole screen gone
        addetailpageetprogressbar.setVisibility(View.GONE);
        soldtextviwe.setVisibility(View.VISIBLE);
        soldtextviwe.bringToFront(); // to the front of the screen
        mainscrollview.setVisibility(View.GONE);
        headerlayout.setVisibility(View.GONE);
        callandmessagelayoyt.setVisibility(View.GONE);
        messagethesellerbutton.setVisibility(View.GONE);

        final String errormessage;
        final String buttonmessage;
        if (isInFront) { // this is to display the dialog only when the screen is visible
            // Any language other than ENGLISH gets Amharic here, which is the reverse default of
            // invalidrequest.
            if (theaccountlangfromshared.equals("ENGLISH")) {
                errormessage = "This ad has been deleted";
                buttonmessage = "Ok";
            } else {
                errormessage = "ይህ ማስታወቂያ ተሰርዟል";
                buttonmessage = "እሺ";
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(Maindetailpage.this);
            builder.setMessage(errormessage)
                    .setCancelable(true)
                    .setPositiveButton(buttonmessage, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Closing the dialog also leaves this screen, since there is nothing
                            // left to show.
                            onBackPressed();
                        }
                    }).create();
            builder.show();
        }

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

    public void reportsent() {

        String errormessage ;
        String buttonmessage;
        if (theaccountlangfromshared.equals("ENGLISH")) {
            errormessage = "We received your message, we will review the ad and take appropriate action";
            buttonmessage = "Ok";
        } else {
            errormessage = "መልእክቶ ደርሶናል ፣ ማስታወቂያውን አይተን ተገቢውን እርምጃ እንወስዳለን";
            buttonmessage = "እሺ";
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(Maindetailpage.this);
        // Not cancelable, so only the button closes it.
        builder.setMessage(errormessage)
                .setCancelable(false)
                .setPositiveButton(buttonmessage, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                     dialog.dismiss();
                    }
                }).create();
        builder.show();


    }
}
