/*
 * Turns a shared ad link into the static homefragment fields that the ad pages read, then hands
 * over to the right page and closes itself. The link is checked in order: sign-in, then path
 * shape, then index ranges. Any failed check sends the user to the start or home screen instead.
 */
package com.brivolin.egariethiopshopping;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens a link made by the ad page's share button:
 * https://shop-share.example/adv/<city index>/<category index>/<key>, or
 * https://shop-share.example/adv/bizu/all/<key> for a sponsored ad. It sets the homefragment
 * fields of that ad and opens its page; openedfromdeeplink makes Back from there go to the home
 * page. It shows nothing itself.
 */
public class deeplinkreceiver extends Activity {

    /**
     * Set to "YES" before any ad page opens; nothing here sets it back to "NO".
     */
    public static String openedfromdeeplink = "NO";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // the ad pages need a signed-in user: the start screen signs in first
        if (FirebaseAuth.getInstance().getCurrentUser() == null) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return;
        }

        Uri thelink = getIntent().getData();
        // getPathSegments drops empty segments, so the path adv/3/0/k gives [adv, 3, 0, k]. A link
        // with no data gives an empty list, which fails the next check.
        List<String> theparts = thelink == null ? new ArrayList<String>() : thelink.getPathSegments();

        // adv / first / second / key
        if (theparts.size() < 4 || !theparts.get(0).equals("adv") || theparts.get(3).equals("")) {
            startActivity(new Intent(this, Thehomepage.class));
            finish();
            return;
        }

        String thekey = theparts.get(3);

        // For a sponsored ad only the key is used; the segment after bizu is never read.
        if (theparts.get(1).equals("bizu")) {
            homefragment.showbisuaddetailFIRST = "BIZU ADS ACTIVE ADS";
            homefragment.showbizuaddetailSECOND = "ALL";
            homefragment.showbizuaddetailTHIRD = thekey;
            openedfromdeeplink = "YES";
            startActivity(new Intent(this, Maindetailpage.class));
            finish();
            return;
        }

        int thecityindex;
        int thecategoryindex;
        try {
            thecityindex = Integer.parseInt(theparts.get(1));
            thecategoryindex = Integer.parseInt(theparts.get(2));
        } catch (NumberFormatException e) {
            // A non-number, as in adv/x/2/k, falls back to -1, which the range check below
            // rejects.
            thecityindex = -1;
            thecategoryindex = -1;
        }

        if (thecityindex < 0 || thecityindex >= Maindetailpage.CITYARRAYFORSHARE.size()
                || thecategoryindex < 0 || thecategoryindex >= Maindetailpage.CATEARRAYFORSHARE.size()) {
            startActivity(new Intent(this, Thehomepage.class));
            finish();
            return;
        }

        // Clears the sponsored-ad fields, which as statics would otherwise still hold values from
        // an earlier sponsored link.
        homefragment.showbisuaddetailFIRST = "";
        homefragment.showbizuaddetailSECOND = "";
        homefragment.showbizuaddetailTHIRD = "";
        homefragment.selectedcitybythecustomerforview = Maindetailpage.CITYARRAYFORSHARE.get(thecityindex);
        homefragment.selectedfirstcategoryforcustomersview = Maindetailpage.CATEARRAYFORSHARE.get(thecategoryindex);
        homefragment.theglobalkeyforviewing = thekey;
        openedfromdeeplink = "YES";

        // The category name picks the page: "JOB" goes to the job ad page, and every other
        // category goes to the general one.
        if (Maindetailpage.CATEARRAYFORSHARE.get(thecategoryindex).equals("JOB")) {
            startActivity(new Intent(this, JobAdDetailPageActivity.class));
        } else {
            startActivity(new Intent(this, Maindetailpage.class));
        }
        finish();
    }
}
