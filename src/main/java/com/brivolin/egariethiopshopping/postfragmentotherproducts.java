/*
 * Shows the first screen for posting a product ad that is not in the other flows: a grid of
 * category buttons and a Next button. Each category button only writes a fixed English key into
 * the public static otherproductscategorytobepostedglobal, and Next reads that static to choose
 * which fragment replaces this one in R.id.contentLayout. postfragmentotherproductstwo later reads
 * and rewrites the same static, so it is shared state across the whole posting flow. Labels switch
 * to Amharic when the signed-in user's stored language is AMHARIC, and that same language value
 * picks the text of the empty-selection dialog.
 */
package com.brivolin.egariethiopshopping;

import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;

public class postfragmentotherproducts extends Fragment {

    /**
     * Holds the chosen category key, or "" for none. Routing here and in
     * postfragmentotherproductstwo compares it by exact string equality, so respelling a value
     * changes which screen follows.
     */
    public static String otherproductscategorytobepostedglobal = "";

    private Button electronicsbutton;
    private TextView whattypeofitemareyouselling;

    private Button clothingbutton;
    private Button furniturebutton;
    private Button beautybutton;
    private Button weddingbutton;
    private Button babiesbutton;
    private Button motorcyclesbutton;
    private Button autopartsbutton;
    private Button generatorsandmachineries;
    private Button paintingsbutton;
    private Button machinariebutton;
    private Button petsbutton;
    private Button booksbutton;
    private Button othersbutton;
    private Button nextbutton;
    private ImageView backbuttonotherproductsone;

    FirebaseDatabase database = FirebaseDatabase.getInstance();

    // Views from account language

    private ScrollView languagescrollviewhid;

    /**
     * Set in onCreateView and read by selectacategory, so the dialog can only run after the view
     * has been created; otherwise this is null and equals throws.
     */
    String theaccountlangfromshared;


    @Override
    public void onStart() {
        super.onStart();

        // Clears any category left from an earlier visit each time the fragment starts, so a fresh
        // tap is needed before Next moves on, even after coming back from a later step.
        otherproductscategorytobepostedglobal = "";

    }


    /**
     * Inflates the layout, binds every button, localises the texts, and wires one listener per
     * button; no work happens until the user taps.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_postfragmentotherproducts, container, false);

        languagescrollviewhid = v.findViewById(R.id.languagescrollviewhid);
        whattypeofitemareyouselling = v.findViewById(R.id.whattypeofitemareyouselling);

        // The text container stays GONE while the labels are being set and is made VISIBLE in both
        // branches below, once the texts for the account language are in place.
        languagescrollviewhid.setVisibility(View.GONE);


        electronicsbutton = v.findViewById(R.id.electronicsbutton);
        clothingbutton = v.findViewById(R.id.clothingbutton);

        weddingbutton = v.findViewById(R.id.weddingbutton);
        autopartsbutton = v.findViewById(R.id.autopartsbutton);
        generatorsandmachineries = v.findViewById(R.id.generatorsandmachineries);
        paintingsbutton = v.findViewById(R.id.paintingsbutton);
        machinariebutton = v.findViewById(R.id.machinariebutton);
        petsbutton = v.findViewById(R.id.petsbutton);
        booksbutton = v.findViewById(R.id.booksbutton);
        furniturebutton = v.findViewById(R.id.furniturebutton);
        babiesbutton = v.findViewById(R.id.babiesbutton);
        motorcyclesbutton = v.findViewById(R.id.motorcyclesbutton);
        beautybutton = v.findViewById(R.id.beautybutton);

        othersbutton = v.findViewById(R.id.othersbutton);
        nextbutton = v.findViewById(R.id.nextbutton);
        backbuttonotherproductsone = v.findViewById(R.id.backbuttonotherproductsone);


        // this brings the imageview to front
        backbuttonotherproductsone.bringToFront();

        // Keeps the soft keyboard hidden on entry, since this screen has only buttons.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);


        // Requires a signed-in user, because getUid is called directly on getCurrentUser.
        String id = FirebaseAuth.getInstance().getCurrentUser().getUid();
        SharedPreferences shared2 = getActivity().getSharedPreferences("myrefnametwo", Context.MODE_PRIVATE);
        // The language is stored per user under the key uid + "LANG" in the "myrefnametwo"
        // preferences; a missing key yields "", which takes the else branch and keeps the layout's
        // own texts.
        theaccountlangfromshared = (shared2.getString(id + "LANG", ""));
        // Only the exact value AMHARIC switches the labels; any other value, including lowercase,
        // keeps the layout texts.
        if (theaccountlangfromshared.equals("AMHARIC")) {

            // put the texts here

            electronicsbutton.setText("\u12a4\u120c\u12ad\u1275\u122e\u1292\u12ad\u1236\u127d");
            clothingbutton.setText("\u120d\u1265\u1236\u127d \u132b\u121b\u12ce\u127d \u1266\u122d\u1233\u12ce\u127d\u1293 \u123b\u1295\u1323\u12ce\u127d");
            furniturebutton.setText("\u1348\u122d\u1292\u1278\u122e\u127d\u1293 \u1218\u1308\u120d\u1308\u12eb\u12ce\u127d");
            beautybutton.setText("\u12e8\u1218\u12cb\u1262\u12eb\u1293 \u12e8\u1324\u1293 \u12a5\u1243\u12ce\u127d");
            weddingbutton.setText("\u130c\u1323\u130c\u1326\u127d \u1230\u12a0\u1276\u127d\u1293 \u1218\u1290\u133d\u122e\u127d");
            babiesbutton.setText("\u12e8\u1215\u1343\u1293\u1275 \u12a5\u1243\u12ce\u127d");
            motorcyclesbutton.setText("\u121e\u1270\u122d\u1233\u12ed\u12ad\u120d\u1293 \u1265\u1235\u12ad\u120c\u1276\u127d");
            autopartsbutton.setText("\u12e8\u1218\u12aa\u1293 \u12a5\u1243\u12ce\u127d");
            generatorsandmachineries.setText("\u1304\u1290\u122c\u1270\u122e\u127d\u1293 \u121b\u123d\u1296\u127d");
            paintingsbutton.setText("\u1235\u12d5\u120e\u127d\u1293 \u12e8\u12a5\u1305 \u1219\u12eb \u12cd\u1324\u1276\u127d");
            machinariebutton.setText("\u121b\u123d\u1290\u122a\u12ce\u127d");
            petsbutton.setText("\u12e8\u1264\u1275 \u12a5\u1295\u1235\u1236\u127d");
            booksbutton.setText("\u1218\u133d\u1200\u134d\u1276\u127d \u12e8\u130c\u121d\u1293 \u12e8\u134a\u120d\u121d \u12f2\u126a\u12f2\u12ce\u127d");
            othersbutton.setText("\u120c\u120e\u127d \u12a5\u1243\u12ce\u127d");

            whattypeofitemareyouselling.setText("\u1208\u12a5\u1243\u12ce \u1270\u1235\u121b\u121a\u12cd\u1295 \u121d\u12f5\u1265 \u12ed\u121d\u1228\u1321");
            nextbutton.setText("ቀጣይ");


            // show the languagescrollviewhid
            languagescrollviewhid.setVisibility(View.VISIBLE);

        } else {
            // show the languagescrollviewhid
            languagescrollviewhid.setVisibility(View.VISIBLE);
        }


        // Back replaces this screen with postfragment2 without adding to the back stack, so the
        // system back key does not return here.
        backbuttonotherproductsone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                postfragment2 postfragmentonefragment = new postfragment2();
                getFragmentManager().beginTransaction().replace(R.id.contentLayout, postfragmentonefragment).commit();
            }
        });


        // Next is the only way forward; it routes on the current value of the static category key.
        nextbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Log.d("mycheck ", otherproductscategorytobepostedglobal);
                // No button tapped since onStart: show the localised dialog and stay on this
                // screen.
                if (otherproductscategorytobepostedglobal.equals("")) {

                    selectacategory();


                } else {


                    // These two keys skip the subcategory step and go straight to the title and
                    // price form; for example, tapping the machinery button and then Next opens
                    // postfragmentotherproductstwo. postfragmentotherproductstwo's back button
                    // uses the same two keys to return here.
                    if (otherproductscategorytobepostedglobal.equals("OTHER TYPE") || otherproductscategorytobepostedglobal.equals("MACHINARIES")) {

                        Log.d("fdsf", " " + otherproductscategorytobepostedglobal);
                        postfragmentotherproductstwo postfragmenttwofragment = new postfragmentotherproductstwo();
                        getFragmentManager().beginTransaction().replace(R.id.contentLayout, postfragmenttwofragment).commit();

                    } else {


                        // Every other category key goes to postfragmentothersubcategory first.
                        postfragmentothersubcategory postfragmentothersubcategory = new postfragmentothersubcategory();
                        getFragmentManager().beginTransaction().replace(R.id.contentLayout, postfragmentothersubcategory).commit();

                    }

                }

            }
        });


        // Each category listener below only overwrites the static key. Tapping several buttons
        // leaves the last one tapped, and that is the value Next sees.
        electronicsbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                otherproductscategorytobepostedglobal = "ELECTRONICS OR OFFICE EQUIPMENTS";

            }
        });

        clothingbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                otherproductscategorytobepostedglobal = "CLOTHING OR SHOES";

            }
        });


        furniturebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                otherproductscategorytobepostedglobal = "FURNITURE OR APPLIANCES";

            }
        });


        beautybutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                otherproductscategorytobepostedglobal = "BEAUTY OR HEALTH";

            }
        });


        weddingbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                otherproductscategorytobepostedglobal = "WEDDING OR JEWELRY";

            }
        });


        babiesbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                otherproductscategorytobepostedglobal = "BABY STUFF";

            }
        });


        motorcyclesbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                otherproductscategorytobepostedglobal = "MOTORCYCLES  OR BICYCLES";

            }
        });


        autopartsbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                otherproductscategorytobepostedglobal = "AUTO PARTS";

            }
        });


        generatorsandmachineries.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                otherproductscategorytobepostedglobal = "GENERATORS AND MACHINES";

            }
        });


        paintingsbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                otherproductscategorytobepostedglobal = "PAITING AND CRAFT";

            }
        });


        booksbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                otherproductscategorytobepostedglobal = "BOOKS, CD OR DVDS";

            }
        });


        machinariebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // "MACHINARIES" is one of the two keys Next matches to bypass the subcategory
                // screen, so its spelling must stay in step with the checks in both files.
                otherproductscategorytobepostedglobal = "MACHINARIES";

            }
        });


        petsbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                otherproductscategorytobepostedglobal = "ALL PETS";

            }
        });


        othersbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // "OTHER TYPE" is the second bypass key, matched by exact equality in both files.
                otherproductscategorytobepostedglobal = "OTHER TYPE";

            }
        });


        return v;


    }


    /**
     * Builds a one-button alert in the account language telling the user to pick a category;
     * dismissing it leaves the screen unchanged.
     */
    public void selectacategory() {

        String amerror = "", enerror = "";

        amerror = "\u1208\u121b\u1235\u1273\u12c8\u1242\u12eb\u12ce \u1270\u1235\u121b\u121a\u12cd\u1295 \u121d\u12f5\u1265 \u12ed\u121d\u1228\u1321";
        enerror = "Select the category that best fits your ad";

        String message, okbutton;


        // Uses the same AMHARIC test as onCreateView; anything else gets the English message.
        if (theaccountlangfromshared.equals("AMHARIC")) {

            message = amerror;
            okbutton = "እሺ";


        } else {


            message = enerror;
            okbutton = "Ok";


        }


        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(message).setPositiveButton(okbutton, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {


                dialog.dismiss();

            }
        }).create();


        // show() builds the dialog from the builder and displays it on the host activity.
        builder.show();


    }


}
