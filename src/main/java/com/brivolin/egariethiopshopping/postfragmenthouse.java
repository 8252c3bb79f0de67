/*
 * Collects a property listing (sale or rent, property type, price, area, bedroom and bathroom
 * counts, location and description), checks it, and passes it on through public static fields
 * before the picture-posting screen opens. onCreateView binds the views and sets Amharic labels
 * when the signed-in account's saved language asks for them. It also wires every click handler:
 * the choice buttons write two static strings, the price field drives a live formatted label, and
 * Next validates in a fixed order. A failed check shows one dialog from the helper methods and
 * stops. Success copies the inputs into the static fields, starts Postingpictures and finishes the
 * host activity, while Back swaps in postfragment2 instead.
 */
package com.brivolin.egariethiopshopping;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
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

/**
 * A platform Fragment (android.app), so it is placed with getFragmentManager() and must live
 * inside an activity that has a view with id contentLayout for the back navigation to work.
 */
public class postfragmenthouse extends Fragment {


    private Button forsalebutton,forrentbutton,apartmentbutton,condominiumbutton,groundhousebutton,gplushousebutton,officeshopbutton,buildingbutton,guesthousebutton,warehousebutton,landbutton;
    private ImageView backbuttonhouse;
    private EditText pricebutton,areabutton,bedroomsbutton,bathroombutton,locationbutton,descriptionbutton;
    private Button nextbutton;
    private TextView isthehouseoforsellorrenttext,housetypetextview,pricetextview;
    public static String lastcategoryselected="";               //Last chosen category "SALE" or "RENT"
    public static String housedetailtype="";                       //Last chosen house type
    /**
     * Filled only on a successful Next, just before Postingpictures starts; being static, they
     * survive this fragment and its activity finishing. Unlike the two choice strings above,
     * onCreateView never resets them, so they keep the last posted values until the next success.
     */
    public static String postingpricefortypeone="";
    public static String postinglocationfortypeone="";
    public static String postingareafortypeone="";
    public static String postingbathroomsfortypeone="";
    public static String postingbedroomsfortypeone="";
    public static String postingdescriptionfortypeone="";
    /**
     * Used with String.matches, which must match the whole string: 1 to 9 ASCII digits. For
     * example, "1500" passes, while "1,500", "-3", "12.5" and the ten-digit "1234567890" all fail.
     */
    String numberpattern = "[0-9]{1,9}";
    /**
     * Hidden at start and made visible only after the labels are chosen, so the English layout
     * text does not flash before the Amharic text replaces it.
     */
    private ScrollView languagehidscrollview;
    /**
     * Taken when the fragment is constructed; the root reference is used only to record a rejected
     * price on Next.
     */
    FirebaseDatabase database = FirebaseDatabase.getInstance();
    DatabaseReference myReftwo = database.getReference();


    /**
     * Set in onCreateView from shared preferences; allfieldsarerequired reads it, so that dialog
     * must only be shown after onCreateView has run.
     */
    String theaccountlangfromshared;

    public postfragmenthouse() {

        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_postfragmenthouse, container, false);

        // The static choices are cleared on each new view so that a sale/rent or type pick from an
        // earlier visit cannot pass the emptiness check on Next.
        lastcategoryselected="";
        housedetailtype="";
        languagehidscrollview=(ScrollView) view.findViewById(R.id.languagehidscrollview);
        languagehidscrollview.setVisibility(View.GONE);
        // Keeps the keyboard closed when the screen opens, even though the form starts with text
        // fields.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        isthehouseoforsellorrenttext=(TextView)view.findViewById(R.id.isthehouseoforsellorrenttext);
        housetypetextview=(TextView)view.findViewById(R.id.housetypetextview);


        backbuttonhouse=(ImageView) view.findViewById(R.id.backbuttonhouse);
        // Raises the back icon above overlapping siblings in the layout so it stays visible and
        // receives the taps.
        backbuttonhouse.bringToFront();
        forsalebutton=(Button)view.findViewById(R.id.forsalebutton);
        forrentbutton=(Button)view.findViewById(R.id.forrentbutton);
        apartmentbutton=(Button)view.findViewById(R.id.apartmentbutton);
        condominiumbutton=(Button)view.findViewById(R.id.condominiumbutton);
        groundhousebutton=(Button)view.findViewById(R.id.groundhousebutton);
        gplushousebutton=(Button)view.findViewById(R.id.gplushousebutton);
        officeshopbutton=(Button)view.findViewById(R.id.officeshopbutton);
        buildingbutton=(Button)view.findViewById(R.id.buildingbutton);
        guesthousebutton=(Button)view.findViewById(R.id.guesthousebutton);
        warehousebutton=(Button)view.findViewById(R.id.warehousebutton);
        landbutton=(Button)view.findViewById(R.id.landbutton);
        pricebutton=(EditText) view.findViewById(R.id.pricebutton);
        // The watcher reads pricebutton itself, so it must be attached only after pricebutton is
        // assigned.
        pricebutton.addTextChangedListener(filterTextWatcher);
        areabutton=(EditText) view.findViewById(R.id.areabutton);
        bedroomsbutton=(EditText) view.findViewById(R.id.bedroomsbutton);
        bathroombutton=(EditText) view.findViewById(R.id.bathroombutton);
        locationbutton=(EditText) view.findViewById(R.id.locationbutton);
        descriptionbutton=(EditText) view.findViewById(R.id.descriptionbutton);
        nextbutton=(Button)view.findViewById(R.id.nextbutton);
        pricetextview=(TextView)view.findViewById(R.id.pricetextview);

        // Requires a signed-in user: FirebaseAuth.getCurrentUser() returns null otherwise, and
        // getUid() would then throw.
        String theaccountref = FirebaseAuth.getInstance().getCurrentUser().getUid();
        SharedPreferences prefs = this.getActivity().getSharedPreferences("myrefnametwo", Context.MODE_PRIVATE);
        // The preference key is the user id plus "LANG", so each account on the device keeps its
        // own language. A missing key gives "", which leaves the English texts from the layout.
        theaccountlangfromshared = (prefs.getString(theaccountref+"LANG", ""));
        if(theaccountlangfromshared.equals("AMHARIC")){
            housetypetextview.setText("አይነት");
            isthehouseoforsellorrenttext.setText("የሚሸጥ ወይስ የሚከራይ");
            forsalebutton.setText("የሚሸጥ");
            forrentbutton.setText("የሚከራይ");
            apartmentbutton.setText("አፓርታማ");
            condominiumbutton.setText("ኮንዶሚኒየም");
            groundhousebutton.setText("ምድር ቤት");
            gplushousebutton.setText("ፎቅ ቤት");
            officeshopbutton.setText("ቢሮ-ሱቅ");
            buildingbutton.setText("የንግድ ህንፃ");
            guesthousebutton.setText("ገስት ሀውስ");
            warehousebutton.setText("መጋዘን");
            landbutton.setText("መሬት");
            nextbutton.setText("ቀጣይ");
            pricebutton.setHint("ዋጋ (ብር)");
            locationbutton.setHint("ቤቱ የሚገኝበት ቦታ");
            areabutton.setHint("ስፋት (ካሬ ሜትር)");
            bedroomsbutton.setHint("የመኝታ ክፍሎች ቁጥር");
            bathroombutton.setHint("የመታጠቢያ ቤቶች ቁጥር");
            descriptionbutton.setHint("መግለጫ");
            languagehidscrollview.setVisibility(View.VISIBLE);
        }
        else{
            // Both branches end by revealing the form; only the Amharic branch rewrites the texts
            // first.
            languagehidscrollview.setVisibility(View.VISIBLE);
        }
        backbuttonhouse.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Back replaces the contents of contentLayout with postfragment2; nothing entered
                // here is kept, and the transaction is applied asynchronously after commit.
                postfragment2 myFragmentType = new postfragment2();
                FragmentManager fragmentManager = getFragmentManager();
                fragmentManager.beginTransaction().replace(R.id.contentLayout, myFragmentType)
                        .commit();

            }
        });
        //Click to select for sale
        forsalebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lastcategoryselected="SALE";
            }
        });
        //Click to select for rent
        forrentbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lastcategoryselected="RENT";
            }
        });
        //Click to select apartment
        apartmentbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each type button stores a three-letter code, and the last button tapped wins.
                // The sale/rent buttons work the same way with "SALE" or "RENT".
                housedetailtype="APA";
            }
        });
        //Click to select condominium
        condominiumbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                housedetailtype="CON";
            }
        });
        //Click to select ground house
        groundhousebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                housedetailtype="GRO";
            }
        });
        //Click to select g plus house
        gplushousebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                housedetailtype="GPL";
            }
        });
        //Click to select office/shop
        officeshopbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                housedetailtype="OFF";
            }
        });
        //Click to select building
        buildingbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                housedetailtype="BUI";
            }
        });
        //Click to select guest house
        guesthousebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                housedetailtype="GUE";
            }
        });
        //Click to select warehouse
        warehousebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                housedetailtype="WAR";
            }
        });
        //Click to select land
        landbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                housedetailtype="LAN";
            }
        });
        //Click inside pricebutton clears the price
        pricebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text also fires the price watcher, which blanks the label itself.
                // The explicit clear of the label repeats that.
                pricebutton.setText("");
                pricetextview.setText("");
            }
        });
        //Go to next activity
        nextbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pricebuttonstring=pricebutton.getText().toString().trim();
                String locationbuttonstring=locationbutton.getText().toString().trim();
                // Spaces inside area, bedrooms and bathrooms are removed, so "1 200" becomes
                // "1200" and passes. Price only has its ends trimmed, so "1 200" there fails the
                // digit pattern.
                String areabuttonstring=areabutton.getText().toString().trim().replace(" ", "");
                String bedroomsbuttonstring=bedroomsbutton.getText().toString().trim().replace(" ", "");
                String bathroombuttonstring=bathroombutton.getText().toString().trim().replace(" ", "");
                String descriptionbuttonstring=descriptionbutton.getText().toString().trim();

                // The two choice strings count as empty until a sale/rent button and a type button
                // have both been tapped since the view was created.
                if(pricebuttonstring.isEmpty() || locationbuttonstring.isEmpty()||
                        areabuttonstring.isEmpty() ||bedroomsbuttonstring.isEmpty()||
                        bathroombuttonstring.isEmpty() || descriptionbuttonstring.isEmpty()||
                        lastcategoryselected.isEmpty() ||housedetailtype.isEmpty()
                        ){
                    allfieldsarerequired();
                }
                else{
                    // The numeric checks run in the order price, area, bedrooms, bathrooms. The
                    // first field that fails shows its dialog and ends the click, so at most one
                    // dialog appears per tap. Location and description are only checked for being
                    // non-empty.
                    if(!pricebuttonstring.matches(numberpattern)){
                        // Pushes one record under ERROR/BIG ERROR holding the trimmed price, the
                        // raw field text and the formatted label, separated by three spaces.
                        myReftwo.child("ERROR").child("BIG ERROR").push().setValue(pricebuttonstring+"   "+pricebutton.getText().toString()+"   "+pricetextview.getText().toString());
                        onlynumbersacceptedforprice();
                        // Only the price field is emptied on failure; the other fields keep their
                        // text for correction.
                        pricebutton.setText("");
                    }
                    else if(!areabuttonstring.matches(numberpattern)){
                        onlynumbersareacceptedforarea();
                    }
                    else if(!bedroomsbuttonstring.matches(numberpattern)){
                        onlynumbersareaceeptedforbedrooms();
                    }
                    else if(!bathroombuttonstring.matches(numberpattern)){
                        onlynumbersareacceptedforbathrooms();
                    }
                    else{
                        // The stored values are the trimmed strings from above, so area and counts
                        // carry no spaces, and price, area and counts are 1 to 9 digits each.
                        postingpricefortypeone=pricebuttonstring;
                        postinglocationfortypeone=locationbuttonstring;
                        postingareafortypeone=areabuttonstring;
                        postingbedroomsfortypeone=bedroomsbuttonstring;
                        postingbathroomsfortypeone=bathroombuttonstring;
                        postingdescriptionfortypeone=descriptionbuttonstring;

                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                        // Closes the keyboard using the tapped button's window token before
                        // leaving, so it does not stay open over the next screen.
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        Intent intent = new Intent(getActivity(),Postingpictures.class);
                        startActivity(intent);
                        // Finishing the host activity removes this form from the back stack;
                        // returning from Postingpictures does not come back here.
                        getActivity().finish();
                    }
                }

            }
        });

        return view;
    }

    /**
     * Each of the four number dialogs has an English title, an empty message and an OK button that
     * only dismisses it. None of them follows the saved language.
     */
    public void onlynumbersacceptedforprice(){
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("")
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setTitle("ONLY NUMBERS ARE ACCEPTED FOR PRICE");
// Create the AlertDialog object
        builder.create();
        builder.show();
    }

    public void onlynumbersareacceptedforarea(){
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("")
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setTitle("ONLY NUMBERS ARE ACCEPTED FOR AREA");
// Create the AlertDialog object
        builder.create();
        builder.show();
    }

    public void onlynumbersareaceeptedforbedrooms(){
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("")
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setTitle("ONLY NUMBERS ARE ACCEPTED FOR BEDROOMS");
// Create the AlertDialog object
        builder.create();
        builder.show();
    }

    public void onlynumbersareacceptedforbathrooms(){
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("")
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setTitle("ONLY NUMBERS ARE ACCEPTED FOR BATHROOMS");
// Create the AlertDialog object
        builder.create();
        builder.show();
    }

    /**
     * Unlike the number dialogs, this one picks its message and button text from the saved
     * language; any value other than "AMHARIC" gets English.
     */
    public void allfieldsarerequired(){
        String messagetext="";
        String okaytext="";
        if(theaccountlangfromshared.equals("AMHARIC")){
            messagetext="ዝርዝሮችን ይሙሉ";
            okaytext="እሺ";
        }
        else{
            messagetext="All fields are required";
            okaytext="Ok";
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(messagetext)
                .setPositiveButton(okaytext, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
// Create the AlertDialog object
        builder.create();
        builder.show();

    }

    // Shows the typed price with thousands separators
    private TextWatcher filterTextWatcher = new TextWatcher() {

        public void afterTextChanged(Editable s) {
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        // Runs on every edit, including the clear done by a click on the price field. Non-empty
        // text that parses as a number gets a grouped label; anything else, such as "abc", gets an
        // empty label.
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String thepricetext=pricebutton.getText().toString();
            if(!thepricetext.equals("")){
                try {
                    // "#,###" groups by thousands and shows no decimals: 1500000 becomes
                    // "1,500,000", and "12.5" becomes "12" under DecimalFormat's default half-even
                    // rounding. The grouping character follows the default locale.
                    double dd = Double.parseDouble(thepricetext);
                    DecimalFormat format = new DecimalFormat("#,###");
                    String ddstring=format.format(dd);
                    pricetextview.setText(ddstring+" ብር");
                } catch (NumberFormatException notanumber) {
                    // no label for text that is no number; Next refuses it
                    pricetextview.setText("");
                }
            }

            // Handles the field being emptied: the label is cleared too, so it never shows a stale
            // amount.
            if(thepricetext.equals("")){
                pricetextview.setText("");
            }


        }
    };

}
