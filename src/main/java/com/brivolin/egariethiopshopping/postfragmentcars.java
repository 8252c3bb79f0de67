/*
 * Lets a user pick the make of a car: twelve to thirteen radio buttons in each of three groups,
 * plus an "other" choice backed by a free-text field. The choice lands in a public static string,
 * so it outlives this fragment instance and any class can read it after the screen is replaced.
 * onCreateView reads the account language from shared preferences, binds the views and sets the
 * labels. It also wires one click listener per button; each listener clears the other two groups
 * and records the make. The Next button checks that a make was chosen or typed, then swaps in
 * postfragmentcartwo; the back image swaps in postfragment2. onStart clears the selection again
 * each time the fragment becomes visible.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

/**
 * The three RadioGroups each keep only their own buttons exclusive, so a button in one group does
 * not uncheck a button in another; the per-button click listeners do that by clearing the other
 * two groups by hand.
 */
public class postfragmentcars extends Fragment {
    /**
     * The chosen make, where the empty string means nothing is chosen. It is reset in onCreateView
     * and in onStart and set by each make button. With "other" checked it stays empty until Next
     * copies in the typed text, so Next checks the "other" button rather than this value in that
     * case.
     */
    public static String makeofthecarpostedglobal ="";
    private RadioGroup carradiogroupone,carradiogroupetwo,carradiogroupethree;
    private RadioButton abaybuttong1,cadillacbuttong1,daihatsubuttong1,fordbuttong1,hummerbuttong1,isuzubuttong1,kiabuttong1,lexusbuttong1,mazdabuttong1,nissanbuttong1,saabbuttong1,toyotabuttong1;
    private RadioButton audibuttong2,chevroletbuttong2,dodgebuttong2,gmcbuttong2,hyundaig2,ivecobuttong2,ladabuttong2,lincolnbuttong2,mercedesbuttong2,peugeotbuttong2,scaniabuttong2,volswagonbuttong2;
    /**
     * Its listener clears the first and third groups, the same as the second-group buttons do, so
     * it is treated as a member of the second group.
     */
    private RadioButton otherbuttong2;
    private RadioButton bmwbuttong3,daewoobuttong3,fiatbuttong3,hondabuttong3,infinitybuttong3,jeepbuttong3,landroverbuttong3,lifanbuttong3,mitsubishibuttong3,porschebuttong3,suzukibuttong3,volvobuttong3;
    private TextView whatsthemakeofyourcartext;private ScrollView languagehidthescrollview;private EditText othermaketextfield;
    /**
     * Holds the language code read from shared preferences in onCreateView. The exact string
     * "AMHARIC" selects the Amharic labels and dialog texts; any other value, including the empty
     * default, selects English.
     */
    private Button nextbutton;private ImageView backbuttoncarone;  String theaccountlangfromshared;

    FirebaseDatabase database ;
    DatabaseReference myReftwo ;
    /**
     * Fetches the database instance and its root reference when the fragment object is built, so
     * both exist before any view is created.
     */
    public postfragmentcars() {
        // Required empty public constructor
        database = FirebaseDatabase.getInstance();
        myReftwo = database.getReference();

    }


    /**
     * Runs each time the view is built. It binds every widget, chooses the label language, and
     * attaches all listeners before returning the view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
    Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; attaching it here as well would add it twice.
        View view = inflater.inflate(R.layout.fragment_postfragmentcars, container, false);
        // Keeps the soft keyboard closed when the screen opens, even though the screen contains an
        // editable field.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        whatsthemakeofyourcartext=(TextView)view.findViewById(R.id.whatsthemakeofyourcartext);
        languagehidthescrollview= (ScrollView) view.findViewById(R.id.languagehidthescrollview);
        // Stays hidden until the labels below have been set in the chosen language, and is made
        // visible in both branches of the language check.
        languagehidthescrollview.setVisibility(View.GONE);
        nextbutton=(Button)view.findViewById(R.id.nextbutton);
        backbuttoncarone=(ImageView)view.findViewById(R.id.backbuttoncarone);
        // Draws the back image above any overlapping sibling so that it stays clickable.
        backbuttoncarone.bringToFront();
        othermaketextfield = view.findViewById(R.id.othermaketextfield);

        // read the account language stored for this user
        FirebaseAuth firebaseauth = FirebaseAuth.getInstance();
        // This fragment must only be shown to a signed-in user, because getUid is called directly
        // on the current user with no null check.
        String uidd = firebaseauth.getCurrentUser().getUid();
        // The language is stored per user under the uid followed by
        // "LANG", e.g. uid "abc" gives key "abcLANG". A missing key gives "", which falls through
        // to English.
        SharedPreferences prefs = getActivity().getSharedPreferences("myrefnametwo", Context.MODE_PRIVATE);
        theaccountlangfromshared = prefs.getString(uidd+"LANG", "");

        carradiogroupone=(RadioGroup)view.findViewById(R.id.carradiogroupone);
        carradiogroupetwo=(RadioGroup)view.findViewById(R.id.carradiogroupetwo);
        carradiogroupethree=(RadioGroup)view.findViewById(R.id.carradiogroupethree);
        // Clears any make left in the static field by an earlier visit, so Next cannot pass on a
        // stale choice.
        makeofthecarpostedglobal="";

        whatsthemakeofyourcartext.setVisibility(View.GONE);
        carradiogroupone.setVisibility(View.GONE);
        carradiogroupetwo.setVisibility(View.GONE);
        carradiogroupethree.setVisibility(View.GONE);

        abaybuttong1=(RadioButton)view.findViewById(R.id.abaybuttong1);
        cadillacbuttong1=(RadioButton)view.findViewById(R.id.cadillacbuttong1);
        daihatsubuttong1=(RadioButton)view.findViewById(R.id.daihatsubuttong1);
        fordbuttong1=(RadioButton)view.findViewById(R.id.fordbuttong1);
        hummerbuttong1=(RadioButton)view.findViewById(R.id.hummerbuttong1);
        isuzubuttong1=(RadioButton)view.findViewById(R.id.isuzubuttong1);
        kiabuttong1=(RadioButton)view.findViewById(R.id.kiabuttong1);
        lexusbuttong1=(RadioButton)view.findViewById(R.id.lexusbuttong1);
        mazdabuttong1=(RadioButton)view.findViewById(R.id.mazdabuttong1);
        nissanbuttong1=(RadioButton)view.findViewById(R.id.nissanbuttong1);
        saabbuttong1=(RadioButton)view.findViewById(R.id.saabbuttong1);
        toyotabuttong1=(RadioButton)view.findViewById(R.id.toyotabuttong1);

        audibuttong2=(RadioButton)view.findViewById(R.id.audibuttong2);
        chevroletbuttong2=(RadioButton)view.findViewById(R.id.chevroletbuttong2);
        dodgebuttong2=(RadioButton)view.findViewById(R.id.dodgebuttong2);
        gmcbuttong2=(RadioButton)view.findViewById(R.id.gmcbuttong2);
        hyundaig2=(RadioButton)view.findViewById(R.id.hyundaig2);
        ivecobuttong2=(RadioButton)view.findViewById(R.id.ivecobuttong2);
        ladabuttong2=(RadioButton)view.findViewById(R.id.ladabuttong2);
        lincolnbuttong2=(RadioButton)view.findViewById(R.id.lincolnbuttong2);
        mercedesbuttong2=(RadioButton)view.findViewById(R.id.mercedesbuttong2);
        peugeotbuttong2=(RadioButton)view.findViewById(R.id.peugeotbuttong2);
        scaniabuttong2=(RadioButton)view.findViewById(R.id.scaniabuttong2);
        volswagonbuttong2=(RadioButton)view.findViewById(R.id.volswagonbuttong2);

        otherbuttong2=(RadioButton)view.findViewById(R.id.otherbuttong2);

        bmwbuttong3=(RadioButton)view.findViewById(R.id.bmwbuttong3);
        daewoobuttong3=(RadioButton)view.findViewById(R.id.daewoobuttong3);
        fiatbuttong3=(RadioButton)view.findViewById(R.id.fiatbuttong3);
        hondabuttong3=(RadioButton)view.findViewById(R.id.hondabuttong3);
        infinitybuttong3=(RadioButton)view.findViewById(R.id.infinitybuttong3);
        jeepbuttong3=(RadioButton)view.findViewById(R.id.jeepbuttong3);
        landroverbuttong3=(RadioButton)view.findViewById(R.id.landroverbuttong3);
        lifanbuttong3=(RadioButton)view.findViewById(R.id.lifanbuttong3);
        mitsubishibuttong3=(RadioButton)view.findViewById(R.id.mitsubishibuttong3);
        porschebuttong3=(RadioButton)view.findViewById(R.id.porschebuttong3);
        suzukibuttong3=(RadioButton)view.findViewById(R.id.suzukibuttong3);
        volvobuttong3=(RadioButton)view.findViewById(R.id.volvobuttong3);

        // The comparison is exact and case-sensitive, so "amharic" in lower case falls to English.
        // The English branch sets only the Next label; the question text and the field hint keep
        // whatever the layout defines.
        if(theaccountlangfromshared.equals("AMHARIC")){
            //amharic
            othermaketextfield.setHint("\u12e8\u1218\u12aa\u1293\u12ce\u1295 \u1235\u122a\u1275 \u12ed\u133b\u1349");
            whatsthemakeofyourcartext.setText("\u12e8\u1218\u12aa\u1293\u12ce\u1295 \u1235\u122a\u1275 \u12ed\u121d\u1228\u1321");
            nextbutton.setText("\u1240\u1323\u12ed");
            languagehidthescrollview.setVisibility(View.VISIBLE);
        }else{
            //default english
            nextbutton.setText("Next");
            languagehidthescrollview.setVisibility(View.VISIBLE);
        }
        // The question and the three groups were hidden above and are shown only now, after the
        // language-specific text is in place.
        whatsthemakeofyourcartext.setVisibility(View.VISIBLE);
        carradiogroupone.setVisibility(View.VISIBLE);
        carradiogroupetwo.setVisibility(View.VISIBLE);
        carradiogroupethree.setVisibility(View.VISIBLE);

        /* start with no make selected */
        carradiogroupone.clearCheck();carradiogroupetwo.clearCheck();carradiogroupethree.clearCheck();

        // Replaces the content area with the previous step without adding to the back stack. The
        // static make is not cleared here, but onStart clears it if this screen is shown again.
        backbuttoncarone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Fragment fragment = new postfragment2();
                getFragmentManager().beginTransaction().replace(R.id.contentLayout,fragment).commit();
            }
        });

        // Next has two paths. If "other" is checked, the trimmed text decides: typing " Tata "
        // stores "Tata" and moves on, while empty or blank text shows the "write the make" dialog
        // and stays here. Otherwise the static make decides: empty shows the "select the make"
        // dialog, and anything else moves on.
        nextbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                if(otherbuttong2.isChecked())
                {
                    String othermake = othermaketextfield.getText().toString().trim();
                    if(othermake.equals(""))
                    {
                        writethemakeofyourcar();
                    }else{
                        // This is the only place the typed make reaches the static field; until
                        // now the "other" listener had left it empty.
                        makeofthecarpostedglobal=othermake;
                        postfragmentcartwo postfragmentcartwo=new postfragmentcartwo();

                        // The next step replaces this one in the same container with no back-stack
                        // entry, and it can read the make from the public static field.
                        getFragmentManager().beginTransaction().replace(R.id.contentLayout,postfragmentcartwo).commit();
                        Log.d("fjdklajfldk"," "+makeofthecarpostedglobal);
                    }
                }else{

                    // Empty here means no listed make has been clicked since the last reset in
                    // onCreateView or onStart.
                    if(makeofthecarpostedglobal.equals(""))
                    {
                        selectthemakeofyourcar();
                    }else{
                        postfragmentcartwo postfragmentcartwo=new postfragmentcartwo();

                        getFragmentManager().beginTransaction().replace(R.id.contentLayout,postfragmentcartwo).commit();
                        Log.d("fjdklajfldk"," "+makeofthecarpostedglobal);
                    }
                }

            }
        });

        // Every listed make button follows the same three steps. It clears the two groups it is
        // not in, hides the "other" text field, and stores its make name. For example, clicking
        // Audi in group two and then Ford in group one unchecks Audi and leaves the make as
        // "Ford".
        abaybuttong1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                carradiogroupetwo.clearCheck();
                carradiogroupethree.clearCheck();
                othermaketextfield.setVisibility(View.GONE);
               // The stored value is a fixed English name no matter which language the labels are
               // in, so later steps get the same string either way.
               makeofthecarpostedglobal="Abay";


            }
        });

        cadillacbuttong1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                carradiogroupetwo.clearCheck();
                carradiogroupethree.clearCheck();
                othermaketextfield.setVisibility(View.GONE);
               makeofthecarpostedglobal="Cadillac";
            }
        });

        daihatsubuttong1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                carradiogroupetwo.clearCheck();
                carradiogroupethree.clearCheck();
                othermaketextfield.setVisibility(View.GONE);
               makeofthecarpostedglobal="Daihatsu";
            }
        });

        fordbuttong1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                carradiogroupetwo.clearCheck();
                carradiogroupethree.clearCheck();
                othermaketextfield.setVisibility(View.GONE);
               makeofthecarpostedglobal="Ford";
            }
        });

        hummerbuttong1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                carradiogroupetwo.clearCheck();
                carradiogroupethree.clearCheck();
                othermaketextfield.setVisibility(View.GONE);
                makeofthecarpostedglobal="Hummer";
            }
        });

        isuzubuttong1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                carradiogroupetwo.clearCheck();
                carradiogroupethree.clearCheck();
                othermaketextfield.setVisibility(View.GONE);
               makeofthecarpostedglobal="Isuzu";
            }
        });

        kiabuttong1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                carradiogroupetwo.clearCheck();
                carradiogroupethree.clearCheck();
                othermaketextfield.setVisibility(View.GONE);
               makeofthecarpostedglobal="Kia";
            }
        });

        lexusbuttong1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                carradiogroupetwo.clearCheck();
                carradiogroupethree.clearCheck();
                othermaketextfield.setVisibility(View.GONE);
               makeofthecarpostedglobal="Lexus";
            }
        });

        mazdabuttong1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                carradiogroupetwo.clearCheck();
                carradiogroupethree.clearCheck();
                othermaketextfield.setVisibility(View.GONE);
                makeofthecarpostedglobal="Mazda";
            }
        });

        nissanbuttong1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                carradiogroupetwo.clearCheck();
                carradiogroupethree.clearCheck();
                othermaketextfield.setVisibility(View.GONE);
               makeofthecarpostedglobal="Nissan";
            }
        });

        saabbuttong1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                carradiogroupetwo.clearCheck();
                carradiogroupethree.clearCheck();
                othermaketextfield.setVisibility(View.GONE);
               makeofthecarpostedglobal="Saab";
            }
        });

        toyotabuttong1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                carradiogroupetwo.clearCheck();
                carradiogroupethree.clearCheck();
                othermaketextfield.setVisibility(View.GONE);
               makeofthecarpostedglobal="Toyota";
            }
        });

        // Second-group buttons clear the first and third groups, and otherwise do the same as the
        // first-group buttons.
        audibuttong2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                carradiogroupone.clearCheck();
                carradiogroupethree.clearCheck();
                othermaketextfield.setVisibility(View.GONE);
               makeofthecarpostedglobal="Audi";
            }
        });

        chevroletbuttong2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                carradiogroupone.clearCheck();
                carradiogroupethree.clearCheck();
                othermaketextfield.setVisibility(View.GONE);
               makeofthecarpostedglobal="Chevrolet";
            }
        });

        dodgebuttong2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                carradiogroupone.clearCheck();
                carradiogroupethree.clearCheck();
                othermaketextfield.setVisibility(View.GONE);
               makeofthecarpostedglobal="Dodge";
            }
        });

        gmcbuttong2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                carradiogroupone.clearCheck();
                carradiogroupethree.clearCheck();
                othermaketextfield.setVisibility(View.GONE);
               makeofthecarpostedglobal="GMC";
            }
        });

        hyundaig2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                carradiogroupone.clearCheck();
                carradiogroupethree.clearCheck();
                othermaketextfield.setVisibility(View.GONE);
               makeofthecarpostedglobal="Hyundai";
            }
        });

        ivecobuttong2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                carradiogroupone.clearCheck();
                carradiogroupethree.clearCheck();
                othermaketextfield.setVisibility(View.GONE);
               makeofthecarpostedglobal="Iveco";
            }
        });

        ladabuttong2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                carradiogroupone.clearCheck();
                carradiogroupethree.clearCheck();
                othermaketextfield.setVisibility(View.GONE);
               makeofthecarpostedglobal="Lada";
            }
        });

        lincolnbuttong2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                carradiogroupone.clearCheck();
                carradiogroupethree.clearCheck();
                othermaketextfield.setVisibility(View.GONE);
               makeofthecarpostedglobal="Lincoln";
            }
        });

        mercedesbuttong2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                carradiogroupone.clearCheck();
                carradiogroupethree.clearCheck();
                othermaketextfield.setVisibility(View.GONE);
               makeofthecarpostedglobal="Mercedes";
            }
        });

        peugeotbuttong2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                carradiogroupone.clearCheck();
                carradiogroupethree.clearCheck();
                othermaketextfield.setVisibility(View.GONE);
               makeofthecarpostedglobal="Peugeot";
            }
        });

        scaniabuttong2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                carradiogroupone.clearCheck();
                carradiogroupethree.clearCheck();
                othermaketextfield.setVisibility(View.GONE);
               makeofthecarpostedglobal="Scania";
            }
        });

        volswagonbuttong2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                carradiogroupone.clearCheck();
                carradiogroupethree.clearCheck();
                othermaketextfield.setVisibility(View.GONE);
               makeofthecarpostedglobal="Volkswagen";
            }
        });

        // Choosing "other" shows the text field and empties the static make, which forces Next to
        // read the typed text instead of a make picked earlier. For example, picking Audi and then
        // "other" leaves the make empty rather than "Audi".
        otherbuttong2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                carradiogroupone.clearCheck();
                carradiogroupethree.clearCheck();
                othermaketextfield.setVisibility(View.VISIBLE);
              makeofthecarpostedglobal="";
            }
        });

        // Third-group buttons clear the first and second groups, and otherwise follow the same
        // pattern as the other make buttons.
        bmwbuttong3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                carradiogroupone.clearCheck();
                carradiogroupetwo.clearCheck();
                othermaketextfield.setVisibility(View.GONE);
               makeofthecarpostedglobal="BMW";
            }
        });

        daewoobuttong3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                carradiogroupone.clearCheck();
                carradiogroupetwo.clearCheck();
                othermaketextfield.setVisibility(View.GONE);
               makeofthecarpostedglobal="Daewoo";
            }
        });

        fiatbuttong3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                carradiogroupone.clearCheck();
                carradiogroupetwo.clearCheck();
                othermaketextfield.setVisibility(View.GONE);
               makeofthecarpostedglobal="Fiat";
            }
        });

        hondabuttong3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                carradiogroupone.clearCheck();
                carradiogroupetwo.clearCheck();
                othermaketextfield.setVisibility(View.GONE);
               makeofthecarpostedglobal="Honda";
            }
        });

        infinitybuttong3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                carradiogroupone.clearCheck();
                carradiogroupetwo.clearCheck();
                othermaketextfield.setVisibility(View.GONE);
               makeofthecarpostedglobal="Infinity";
            }
        });

        jeepbuttong3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                carradiogroupone.clearCheck();
                carradiogroupetwo.clearCheck();
                othermaketextfield.setVisibility(View.GONE);
               makeofthecarpostedglobal="Jeep";
            }
        });

        landroverbuttong3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                carradiogroupone.clearCheck();
                carradiogroupetwo.clearCheck();
                othermaketextfield.setVisibility(View.GONE);
               // This stored value contains a space, unlike the other single-word make names.
               makeofthecarpostedglobal="Land Rover";
            }
        });

        lifanbuttong3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                carradiogroupone.clearCheck();
                carradiogroupetwo.clearCheck();
                othermaketextfield.setVisibility(View.GONE);
               makeofthecarpostedglobal="Lifan";
            }
        });

        mitsubishibuttong3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                carradiogroupone.clearCheck();
                carradiogroupetwo.clearCheck();
                othermaketextfield.setVisibility(View.GONE);
               makeofthecarpostedglobal="Mitsubishi";
            }
        });

        porschebuttong3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                carradiogroupone.clearCheck();
                carradiogroupetwo.clearCheck();
                othermaketextfield.setVisibility(View.GONE);
               makeofthecarpostedglobal="Porsche";
            }
        });

        suzukibuttong3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                carradiogroupone.clearCheck();
                carradiogroupetwo.clearCheck();
                othermaketextfield.setVisibility(View.GONE);
               makeofthecarpostedglobal="Suzuki";
            }
        });

        volvobuttong3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                carradiogroupone.clearCheck();
                carradiogroupetwo.clearCheck();
                othermaketextfield.setVisibility(View.GONE);
               makeofthecarpostedglobal="Volvo";
            }
        });

        return view;
    }

    /**
     * Shown by Next when "other" is not checked and no listed make has been chosen. The message
     * and button text follow the same language rule as the screen labels. The only button just
     * dismisses the dialog, so the user stays on this screen.
     */
    public void  selectthemakeofyourcar() {
        String positivemessage;
        String positivetitle;
        if(theaccountlangfromshared.equals("AMHARIC")){
            //amharic
           positivemessage =  "\u12e8\u1218\u12aa\u1293\u12ce\u1295 \u1235\u122a\u1275 \u12ed\u121d\u1228\u1321";
           positivetitle = "\u12a5\u123a";
        }else{
            //default english
           positivemessage = "Select the make of your car";
           positivetitle = "Ok";

        }
        // Uses the hosting activity as the context, so the dialog appears over this screen.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(positivemessage).setPositiveButton(positivetitle, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {

                dialog.dismiss();
            }
        })
                .create();
        // Builder.show creates the dialog from the settings above and displays it.
        builder.show();
    }

    /**
     * Shown by Next when "other" is checked but the text field is empty or only spaces. It uses
     * the same language rule and a dismiss-only button, and it leaves the user on this screen with
     * the field still visible.
     */
    public void  writethemakeofyourcar() {
        String positivemessage;
        String positivetitle;
        if(theaccountlangfromshared.equals("AMHARIC")){
            //amharic
            positivemessage =  "\u12e8\u1218\u12aa\u1293\u12ce\u1295 \u1235\u122a\u1275 \u12ed\u1343\u1349";
            positivetitle = "\u12a5\u123a";
        }else{
            //default english
            positivemessage = "Write the make of your car";
            positivetitle = "Ok";

        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(positivemessage).setPositiveButton(positivetitle, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {

                dialog.dismiss();
            }
        })
                .create();
        builder.show();
    }


    /**
     * Runs after onCreateView and again each time the fragment becomes visible, for example when
     * the app returns from the background. Each time, it drops any chosen make, so a user who
     * leaves and comes back must choose again.
     */
    @Override
    public void onStart(){
        super.onStart();
        // Unchecks all three groups so that no button stays checked while the static make is
        // empty.
        carradiogroupone.clearCheck();
        carradiogroupetwo.clearCheck();
        carradiogroupethree.clearCheck();
        makeofthecarpostedglobal="";
    // This is what keeps the text field hidden on first display, since onCreateView never hides
    // it. The typed text is not cleared, only hidden, so it reappears if "other" is chosen again.
    othermaketextfield.setVisibility(View.GONE);
    }
}
