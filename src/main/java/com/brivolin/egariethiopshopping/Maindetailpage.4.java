package com.brivolin.egariethiopshopping;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.squareup.picasso.Picasso;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class Maindetailpage extends AppCompatActivity {

    String theaccountlangfromshared;

    private ImageView favouritebutton;
    private Drawable drawablethatchanges;
    private TextView onelabelstring;
    private WebView webView;
    private RelativeLayout myrelativelayout;
    private ScrollView mainscrollview;
    private FrameLayout frameLayout;
    Timer MYTIMER = new Timer();
    int timercount = 0;
    private TextView soldtextviwe;

    DatabaseReference myReftwo = (database = FirebaseDatabase.getInstance()).getReference();

    public static int addingpictures;


    public static String [] ALLPICTURESARRAY;

    String thelocation = "";

    private PhotoView fullscreeimageview;

    private ImageView xtheimage;

    String addeletedtoasttext = "Ad deleted";

    String reasonforflagging = "";

    String isfullscreeimagevisible = "NO";

    String activatecallandmessagebutton = "";

    public void theflagalert(){
        String headertext = "Report inappropriate or fake ad";
        String inputhint = "Why do you want to report this ad?";
        String submitbuttontext = "Submit";

        // theaccountlangfromshared must be set before this runs; any value other than ENGLISH
        // selects the Amharic text.
        if(theaccountlangfromshared.equals("ENGLISH")){
            headertext = "Report inappropriate or fake ad";
            inputhint = "Why do you want to report this ad?";
            submitbuttontext = "Submit";

        }else{
            headertext = "አግባብነት የሌለው ወይም የሐሰት ማስታወቂያ ያሳውቁ";
            inputhint = "ይህንን ማስታወቂያ ለምን ሪፖርት ማድረግ ይፈልጋሉ?";
            submitbuttontext = "ያሳውቁ";

        }
        Dialog myAlert = new Dialog(this);
        myAlert.setContentView(R.layout.alertforflaggingthings);
        final TextView header = (TextView) myAlert.findViewById(R.id.header);
        final EditText input = (EditText) myAlert.findViewById(R.id.input);
        Button submitbutton = myAlert.findViewById(R.id.submitbutton);


        header.setText(headertext);
        input.setHint(inputhint);
        submitbutton.setText(submitbuttontext);

        submitbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reasonforflagging = input.getText().toString().trim();
                // The reason is trimmed first, so whitespace alone counts as empty, and the dialog
                // stays open for another try.
                if(reasonforflagging.equals("")){

                    String thewritetoasttext = "Write Your Reason for reporting the ad";

                    if(!theaccountlangfromshared.equals("ENGLISH")){
                        thewritetoasttext = "ይህንን ማስታወቂያ ሪፖርት የሚያደርጉበትን ምክንያት ይጻፉ";
                    }

                    Toast.makeText(getApplication(),thewritetoasttext, Toast.LENGTH_LONG).show();
                }
                else{

                    myAlert.dismiss();

                    // Reports are stored under the device's ANDROID_ID, so a second report of the
                    // same ad from this device replaces the first.
                    String androidid = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                    // Requires a signed-in user, because FirebaseAuth returns null from
                    // getCurrentUser otherwise.
                    String useruid = FirebaseAuth.getInstance().getCurrentUser().getUid();
                    Date currentDate = new Date(); // Get the current date
                    // Month-first, zero-padded date, stored as text.
                    @SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy"); // Define the desired date format
                    String thereportdate = dateFormat.format(currentDate);

                    Map<String, Object> newadentrymap = new HashMap<>();
                    newadentrymap.put("REPORTED AD OWNER", theuiddoftheadvertiser);
                    newadentrymap.put("REPORTED DATE",thereportdate);
                    newadentrymap.put("REPORT MESSAGE",reasonforflagging);
                    newadentrymap.put("REPORTER UID",useruid);

                    // An empty showbisuaddetailFIRST means a normal ad; otherwise the three
                    // showbiz fields name a sponsored ad.
                    if(homefragment.showbisuaddetailFIRST.equals("")) {

                        // Report key for a normal ad: city and category with spaces removed, then
                        // the ad key, joined by single spaces. For example, "Addis Ababa", "Used
                        // Cars" and key k1 give "AddisAbaba UsedCars k1".
                        myReftwo.child("FLAGGED ADS").child(homefragment.selectedcitybythecustomerforview.replace(" ", "") + " " + homefragment.selectedfirstcategoryforcustomersview.replace(" ", "") + " " + homefragment.theglobalkeyforviewing).child(androidid).setValue(newadentrymap);
                    }
                    else{
                        myReftwo.child("FLAGGED ADS").child(homefragment.showbisuaddetailFIRST.replace(" ", "") + " " + homefragment.showbizuaddetailSECOND.replace(" ", "") + " " + homefragment.showbizuaddetailTHIRD.replace(" ", "")).child(androidid).setValue(newadentrymap);
                    }

                    reportsent();

                }
            }
        });
        myAlert.show();
    }

    String theuiddoftheadvertiser;

    /**
     * Shown in place of the delete confirmation for sponsored ads.
     */
    public void cantdeletesponsoredad(){

        String the199string = "Sponsored ads can only be deleted from the Bizu Ads app";
        String the200string = "Ok";

        if(!theaccountlangfromshared.equals("ENGLISH")){
            the199string = "ስፖንሰር የተደረጉ ማስታወቂያዎች ሊሰረዙ የሚችሉት ከ ብዙ አድስ መተግበሪያ ላይ ነው";
            the200string = "እሺ";
        }

        AlertDialog.Builder builderdoyouwant = new AlertDialog.Builder(this);
        builderdoyouwant.setMessage(the199string)
                .setPositiveButton(the200string, new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {

                        dialog.dismiss();
                    }
                }).create();
        builderdoyouwant.show();
    }


    public void doyouwanttodeleteyouradalllang(){


        // Sponsored ads, marked by a non-empty showbisuaddetailFIRST, cannot be deleted from this
        // page.
        if(!homefragment.showbisuaddetailFIRST.equals("")){
            cantdeletesponsoredad();
        }
        else{
            String thedoyouwanttodeletetext = "Are you sure you want to delete this ad?";
            String the177stirngyes = "Yes";
            String the178stringno="No";

            // Unlike the other dialogs, only the exact value AMHARIC switches this one; any other
            // value keeps the English text.
            if(theaccountlangfromshared.equals("AMHARIC")){
                thedoyouwanttodeletetext = "ይህን ማስታወቂያ መሰረዝ ይፈልጋሉ??";
                the177stirngyes = "አዎ";
                the178stringno = "ይቅር";
            }

            AlertDialog.Builder builderdoyouwant = new AlertDialog.Builder(this);
            builderdoyouwant.setMessage(thedoyouwanttodeletetext)
                    .setPositiveButton(the177stirngyes, new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, final int id) {

                            // Deleting only sets LIVE ON NOT to "NO" in both the per-city tree and
                            // ALL ADS GENERAL; the ad nodes themselves stay.
                            myReftwo.child(homefragment.selectedcitybythecustomerforview).child(homefragment.selectedfirstcategoryforcustomersview).child(homefragment.theglobalkeyforviewing).child("LIVE ON NOT").setValue("NO");
                            myReftwo.child("ALL ADS GENERAL").child(homefragment.selectedcitybythecustomerforview).child(homefragment.selectedfirstcategoryforcustomersview).child(homefragment.theglobalkeyforviewing).child("LIVE ON NOT").setValue("NO");


                            Map<String, Object> newadentrymap = new HashMap<>();
                            newadentrymap.put("CITY", homefragment.selectedcitybythecustomerforview);
                            newadentrymap.put("CATEGORY",homefragment.selectedfirstcategoryforcustomersview);
                            newadentrymap.put("KEY",homefragment.theglobalkeyforviewing);

                            // The SOLD ITEMS key joins city, category and ad key with no
                            // separator, while the entry also stores the three parts separately.
                            myReftwo.child("SOLD ITEMS").child(homefragment.selectedcitybythecustomerforview + homefragment.selectedfirstcategoryforcustomersview + homefragment.theglobalkeyforviewing).setValue(newadentrymap);

                            Toast.makeText(getApplication(), addeletedtoasttext, Toast.LENGTH_SHORT).show();
                            // Marks the ad as sold on this screen: the contact flag is cleared and
                            // the sold label is raised above the other views.
                            activatecallandmessagebutton = "NO";
                            soldtextviwe.setVisibility(View.VISIBLE);
                            soldtextviwe.bringToFront();

                        }
                    })
                    .setNegativeButton(the178stringno, new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, final int id) {
                            dialog.dismiss();
                        }
                    }).create();
            builderdoyouwant.show();

        }

    }


    @Override
    public void onBackPressed() {

        // Back first closes the full-screen image and restores the status bar hidden when it
        // opened; only a second back leaves the page.
        if(isfullscreeimagevisible.equals("YES")){
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            fullscreeimageview.setVisibility(View.GONE);
            xtheimage.setVisibility(View.GONE);
            isfullscreeimagevisible = "NO";
        }
        else {
            // Stops the ad polling timer before the page closes.
            MYTIMER.cancel();
            // Clears the sponsored-ad markers, so the next detail page is treated as a normal ad
            // unless they are set again.
            homefragment.showbisuaddetailFIRST = "";
            homefragment.showbizuaddetailSECOND = "";
            homefragment.showbizuaddetailTHIRD = "";
            // A page opened from a deep link goes to Thehomepage and finishes instead of the
            // default back; the flag is reset so this happens once.
            if (deeplinkreceiver.openedfromdeeplink.equals("YES")) {

                deeplinkreceiver.openedfromdeeplink = "NO";
                Intent intent = new Intent(Maindetailpage.this, Thehomepage.class);
                startActivity(intent);
                finish();
            } else {
                super.onBackPressed();
            }
        }
    }



    public void showmap(){
        // The map is shown only for a location in SEFERNAMELIST. Its centre comes from
        // SEFERCOORDINATELIST at the same index, so the two lists must stay aligned.
        if(SEFERNAMELIST.contains(thelocation)){


            myrelativelayout.setVisibility(View.VISIBLE);
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            // Map zoom derived from the screen width in dp
            float screenWidth = metrics.widthPixels / metrics.density;
            // For a 360 dp wide screen, log2(360 × 89.285 ≈ 32143) ≈ 14.97. Minus 2.2 gives about
            // 12.77, and the next line adds 1.5 for about 14.27.
            Double zoomLevel = (Math.log(screenWidth * 89.285) / Math.log(2.0)) - 2.2;
            Double zoom = zoomLevel + 1.5;

            WebSettings webSettings = webView.getSettings();
            // The embedded map page runs JavaScript.
            webSettings.setJavaScriptEnabled(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setUseWideViewPort(true);
            String html = "<iframe\n" +
                    "  width=\"100%\"\n" +
                    "  height=\"100%\"\n" +
                    "  style=\"border:0\"\n" +
                    "  loading=\"lazy\"\n" +
                    "  allowfullscreen\n" +
                    "  referrerpolicy=\"no-referrer-when-downgrade\"\n" +
                    "  src=\"https://www.google.com/maps/embed/v1/view?key=YOUR_GOOGLE_MAPS_API_KEY\n" +
                    "    &center= "  + SEFERCOORDINATELIST.get(SEFERNAMELIST.indexOf(thelocation))+"\n" +
                    "    &zoom= " + zoom +"\n"
                    +"&maptype=roadmap \">\n" +
                    "</iframe>";
            webView.loadData(html, "text/html", null);
        }
    }


    private void populateUnifiedNativeAdView(final NativeAd nativeAd, final NativeAdView adView) {

        timercount = 0;
        // Replaces MYTIMER so that onBackPressed cancels this poll rather than the timer created
        // with the field.
        MYTIMER = new Timer();
        // Polls once a second, starting at once, until favouritebutton is visible; only then is
        // the ad attached, and the timer cancels itself on that first visible tick.
        MYTIMER.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {

                // Timer tasks run on a background thread, so all view work is posted to the UI
                // thread.
                runOnUiThread(new Runnable() {
                    public void run() {
                        timercount = timercount+1;
                        if(favouritebutton.getVisibility() == View.VISIBLE){
                            MYTIMER.cancel();

                            frameLayout.removeAllViews();
                            frameLayout.addView(adView);
                            frameLayout.setVisibility(View.VISIBLE);

                            frameLayout.bringToFront();
                            Log.d("jkls", "populate the ad");

                            MediaView mediaView = adView.findViewById(R.id.ad_media);
                            adView.setMediaView(mediaView);

                            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));

                            // A missing headline or call to action hides its view with INVISIBLE,
                            // so the ad layout keeps its space.
                            if(nativeAd.getHeadline() == null){
                                adView.getHeadlineView().setVisibility(View.INVISIBLE);
                            }else{
                                adView.getHeadlineView().setVisibility(View.VISIBLE);
                                ((TextView)adView.getHeadlineView()).setText(nativeAd.getHeadline());
                            }

                            if(nativeAd.getCallToAction() == null){
                                adView.getCallToActionView().setVisibility(View.INVISIBLE);
                            }else{
                                adView.getCallToActionView().setVisibility(View.VISIBLE);
                                ((Button)adView.getCallToActionView()).setText(nativeAd.getCallToAction());
                            }
                            adView.setNativeAd(nativeAd);


                            // Wait for layout to be completed
                            mainscrollview.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Scroll to the bottom
                                    mainscrollview.fullScroll(ScrollView.FOCUS_DOWN);
                                }
                            }, 150);
                        }
                    }
                });
            }
        }, 0, 1000);
    }


    public class ViewPagerAdapter extends PagerAdapter {

        // Context object
        private Context context = Maindetailpage.this.getApplication();
        private String ALLPICTURESARRAY[];
        private Drawable drawablethatchanges;
        private TextView onelabelstring;

        ViewPagerAdapter(Context context, String ALLPICTURESARRAY[], Drawable drawablethatchanges, TextView onelabelstring) {
            this.ALLPICTURESARRAY = ALLPICTURESARRAY;
            this.drawablethatchanges = drawablethatchanges;
            this.onelabelstring = onelabelstring;

        }

        // This will set the images in the layout
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(context);

            String picturetoload = ALLPICTURESARRAY[position];

            // Shows drawablethatchanges until the picture loads; fit() scales the picture to the
            // ImageView's size.
            Picasso.get().load(picturetoload).fit().centerInside().placeholder(drawablethatchanges).into(imageView);
            container.addView(imageView);


            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Log.d("fdwyyss", " clicking");

                    // With an empty picture list, clicks do nothing.
                    if (ALLPICTURESARRAY.length != 0) {
                        fullscreeimageview.setVisibility(View.VISIBLE);
                        fullscreeimageview.bringToFront();

                        xtheimage.setVisibility(View.VISIBLE);
                        xtheimage.bringToFront();
                        // Lets onBackPressed close the full-screen image before leaving the page.
                        isfullscreeimagevisible = "YES";

                        // addingpictures is 1-based and set by setPrimaryItem, so 3 opens index 2;
                        // this branch covers 1, which gives the same index 0 as the general case.
                        if(Maindetailpage.addingpictures == 1){
                            Picasso.get().load(ALLPICTURESARRAY[0]).into(fullscreeimageview);
                        }
                        else {
                            Picasso.get().load(ALLPICTURESARRAY[Maindetailpage.addingpictures - 1]).into(fullscreeimageview);
                        }

                        // Hide the status bar
                        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                                WindowManager.LayoutParams.FLAG_FULLSCREEN);

                    }
                }
            });


            // Return the imageView object
            return imageView;
        }

        // This will remove the views
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        // This will count the total number of the images
        @Override
        public int getCount() {

            Log.d("fdsfgssd", " "+ALLPICTURESARRAY.length);
            return ALLPICTURESARRAY.length;
        }

        // This will check whether the objects are equal
        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the ImageView itself as the page key, so identity comparison
            // matches each page to its view.
            return view == object;
        }

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            String theactualstring = String.valueOf(position+1)+"/"+ALLPICTURESARRAY.length;
            // When the label already shows this page, neither the label nor addingpictures is
            // rewritten.
            if(onelabelstring.getText().equals(theactualstring)){
                // DO NOTHING
            }
            else{
                // Stores the page as 1-based, so page index 2 of 5 shows "3/5" and sets
                // addingpictures to 3; the image click handler subtracts one to open that same
                // picture.
                addingpictures = position+1;
                onelabelstring.setText(theactualstring);
            }
            super.setPrimaryItem(container, position, object);
        }


    }

}
