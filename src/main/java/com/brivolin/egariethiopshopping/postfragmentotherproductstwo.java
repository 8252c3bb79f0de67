/*
 * Collects the title, price and description of the ad after the category step and hands them on to
 * the picture-posting activity. While the user types, a TextWatcher shows the price with thousands
 * separators in pricetextview. Next requires all three fields to be non-empty and the price to be
 * one to nine digits. When they pass, it stores the trimmed values in public statics, rewrites one
 * category key in postfragmentotherproducts' static, starts Postingpictures and finishes the host
 * activity. Back returns either to the category picker or to the subcategory screen, using the
 * same category keys that postfragmentotherproducts uses to send the user forward.
 */
package com.brivolin.egariethiopshopping;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.text.DecimalFormat;

public class postfragmentotherproductstwo extends Fragment {


    /**
     * These three statics are assigned only when Next passes validation, and they hold the trimmed
     * text.
     */
    public static String otherproducttitletobepostedglobal = "";
    public static String otherproductspricetobepostedglobal = "";
    public static String otherproductsdescriptiontobepostedglobal = "";


    private TextView pricetextview;

    private EditText titlebutton;

    private EditText pricebutton;

    private EditText descriptionbutton;
    private Button nextbutton;
    private ImageView backbuttonotherproductstwo;

    FirebaseDatabase database = FirebaseDatabase.getInstance();
    DatabaseReference myReftwo = database.getReference();
    /**
     * String.matches must match the whole input, so "1500" passes while "1,500", "15.5", "-3" and
     * the ten-digit "1234567890" all fail.
     */
    String numberpattern = "[0-9]{1,9}";

    // Views from account language

    private ScrollView scrollviewhidlanguage;

    String theaccountlangfromshared;


    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_postfragmentotherproductstwo, container, false);


        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);


        scrollviewhidlanguage = v.findViewById(R.id.scrollviewhidlanguage);
        // Hidden while hints and texts are set for the account language, then made VISIBLE in both
        // branches.
        scrollviewhidlanguage.setVisibility(View.GONE);


        titlebutton = v.findViewById(R.id.titlebutton);
        pricebutton = v.findViewById(R.id.pricebutton);
        // filterTextWatcher is a field initialised when the fragment is constructed, so it already
        // exists when it is attached here.
        pricebutton.addTextChangedListener(filterTextWatcher);
        pricetextview = v.findViewById(R.id.pricetextview);
        descriptionbutton = v.findViewById(R.id.descriptionbutton);
        nextbutton = v.findViewById(R.id.nextbutton);

        backbuttonotherproductstwo = v.findViewById(R.id.backbuttonotherproductstwo);

        // this brings the imageview to front
        backbuttonotherproductstwo.bringToFront();


        // Requires a signed-in user; the language is read from the same per-user key as in
        // postfragmentotherproducts.
        String id = FirebaseAuth.getInstance().getCurrentUser().getUid();
        SharedPreferences shared2 = getActivity().getSharedPreferences("myrefnametwo", Context.MODE_PRIVATE);
        theaccountlangfromshared = (shared2.getString(id + "LANG", ""));
        if (theaccountlangfromshared.equals("AMHARIC")) {


            titlebutton.setHint("የማስታወቂያ ርዕስ");
            pricebutton.setHint("ዋጋ (ብር)");
            descriptionbutton.setHint("\u1218\u130d\u1208\u132f");
            nextbutton.setText("ቀጣይ");


            // show the scrollviewhidlanguage
            scrollviewhidlanguage.setVisibility(View.VISIBLE);

        } else {
            // show the scrollviewhidlanguage
            scrollviewhidlanguage.setVisibility(View.VISIBLE);
        }


        backbuttonotherproductstwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Mirrors the forward routing of postfragmentotherproducts: those two keys came
                // straight from the picker, so back goes there, and any other key goes back to the
                // subcategory screen.
                if(postfragmentotherproducts.otherproductscategorytobepostedglobal.equals("OTHER TYPE") || postfragmentotherproducts.otherproductscategorytobepostedglobal.equals("MACHINARIES") ){

                    postfragmentotherproducts postfragmentotherproducts = new postfragmentotherproducts();
                    getFragmentManager().beginTransaction().replace(R.id.contentLayout, postfragmentotherproducts).commit();

                }else{
                    postfragmentothersubcategory postfragmentothersubcategory = new postfragmentothersubcategory();
                    getFragmentManager().beginTransaction().replace(R.id.contentLayout, postfragmentothersubcategory).commit();

                }


            }
        });


        pricebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Tapping the price field empties it, and clearing the preview here matches what
                // the watcher would show for empty text.
                pricebutton.setText("");
                pricetextview.setText("");


            }
        });



        nextbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Trimming means a field holding only spaces counts as empty and triggers
                // missingdetail.
                String thetitle = titlebutton.getText().toString().trim();
                String theprice = pricebutton.getText().toString().trim();
                String thedescription = descriptionbutton.getText().toString().trim();


                if (thetitle.equals("") || theprice.equals("") || thedescription.equals("")) {


                    missingdetail();


                } else {

                    if (!theprice.matches(numberpattern)) {


                        // A rejected price is pushed as a new child under ERROR/BIG ERROR, holding
                        // the trimmed text, the raw field text and the current preview separated
                        // by spaces.
                        myReftwo.child("ERROR").child("BIG ERROR").push().setValue(theprice + "   " + pricebutton.getText().toString() + "   " + pricetextview.getText().toString());

                        // display alert dialogue to tell the user to enter only number for the price not letters or any symbols

                        onlyputnumbersforprice();

                        // Setting the text to "" fires onTextChanged, which clears the preview
                        // through its empty branch.
                        pricebutton.setText("");


                    } else {


                        // Only this exact substring is rewritten: "CLOTHING OR SHOES---KIDS
                        // CLOTHES SC" becomes "BABY STUFF---KIDS CLOTHES SC", and every other
                        // category value passes through unchanged. This happens before the statics
                        // are filled and the screen is left.
                        postfragmentotherproducts.otherproductscategorytobepostedglobal = postfragmentotherproducts.otherproductscategorytobepostedglobal.replace("CLOTHING OR SHOES---KIDS CLOTHES SC"
                                , "BABY STUFF---KIDS CLOTHES SC");

                        otherproducttitletobepostedglobal = thetitle;
                        otherproductspricetobepostedglobal = theprice;
                        otherproductsdescriptiontobepostedglobal = thedescription;


                        // Hides the keyboard using the tapped button's window token before this
                        // activity goes away.
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);


                        Intent intent = new Intent(getActivity(), Postingpictures.class);

                        startActivity(intent);
                        // Finishing the host activity after starting Postingpictures means the
                        // back key from the pictures screen does not return to this form.
                        getActivity().finish();

                    }

                }


            }
        });



        return v;

    }


    /**
     * Same pattern as selectacategory: picks the message and button label by account language and
     * shows a one-button alert.
     */
    public void missingdetail() {
        String amerror = "", enerror = "";


            amerror = "ዝርዝሮቹን ይሙሉ";
            enerror = "All fields are required";

        String message, okbutton;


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


        builder.show();


    }


    /**
     * Unlike the other dialogs, this one is always in English, whatever the account language.
     */
    public void onlyputnumbersforprice() {


        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("Only enter numbers for the price").setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {


                dialog.dismiss();

            }
        }).setTitle("").create();


        builder.show();


    }


    // This is used to make the price format with commas when the user types the price
    private TextWatcher filterTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {

        }


        // Reads the field itself rather than s, which holds the same text, and formats it with
        // "#,###". For example, "1500000" becomes "1,500,000", and "1234.6" is rounded to "1,235",
        // followed by the fixed suffix. The preview updates on every keystroke.
        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

            String thepricebyuser = pricebutton.getText().toString();
            String thepricebyuserformatted;
            if (!(thepricebyuser.equals(""))) {
                try {
                    double thepricebyuserdouble = Double.parseDouble(thepricebyuser);
                    DecimalFormat formatter = new DecimalFormat("#,###");
                    thepricebyuserformatted = formatter.format(thepricebyuserdouble);


                    pricetextview.setText(thepricebyuserformatted + " ብር");
                } catch (NumberFormatException notanumber) {
                    // no preview for text that is no number; Next refuses it
                    pricetextview.setText("");
                }


            }

            // Empty text clears the preview. The first branch above is skipped in this case, so
            // this check is the only place that handles it.
            if (thepricebyuser.equals("")) {
                pricetextview.setText("");
            }
        }
    };



}
