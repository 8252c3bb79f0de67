/*
 * Shows the exchange rate between two currencies picked in two grids. It has a bank-rate mode and
 * a black-market mode, a calculator dialog, and an "updated N ago" label. On create it hides the
 * controls and reads the bank rates from the Realtime Database; only after they arrive does it
 * read the black-market rates, then it shows the controls in bank mode from USD to ETB. The
 * selection indexes, the mode string, the flag array and the code and name lists are shared
 * fields: the adapters draw and highlight cells from them, and displayvalue computes the rate from
 * them. displayvalue also leaves the last rate in two fields that the calculator dialog and its
 * text watcher read.
 */
package com.brivolin.egariethiopshopping;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 * Both grid adapters are inner classes that read this activity's fields directly, so changing a
 * field changes what they draw on the next redraw.
 */
public class CurrencyActivity extends AppCompatActivity {

    //my objects
    private GridView firstgridview, secondgridview;
    private CircleImageView calculatorbutton;
    private ImageView infobutton,backbutton,equalsign;
    private TextView updatedtextview,headertext,thetextview,resulttextview,theresulttextview;
    private EditText inputentry;
    /**
     * The two mode buttons stay hidden until both rate sets have loaded, so neither mode can be
     * picked before its value list is filled.
     */
    private Button officialrate,blackrate;

    //the array of the flags
    private TypedArray MYIMAGEARRAY;

    //the current setting
    String currecntsetting="BANK";

    //my firebase
    FirebaseDatabase database = FirebaseDatabase.getInstance();
    /**
     * Root reference of the database; every read and write in this activity goes through a child
     * path built from here.
     */
    DatabaseReference myReftwo = database.getReference();
    //the currency codes and names
    ArrayList<String> THECURRECNCYUNITS = new ArrayList<>(Arrays.asList("AED", "AUD", "CAD", "CHF","CNY","DJF","DKK","EGP","ERN", "ETB", "EUR","GBP","HKD","ILS","INR","JPY","KES","KWD","MXN","MYR","NGN","NOK","PLN","RUB","SAR","SDG","SEK","THB","TRY","TZS","UGX","USD","XAF","ZAR"));
    /**
     * Index i means the same currency in the code list, this name list, the flag array and the
     * active value list. Any edit must keep all four in the same order. These starting 34-entry
     * lists match bank mode; the black-market handler swaps in 16-entry lists.
     */
    ArrayList<String> DETAILEDCURRENCYNAMES = new ArrayList<>(Arrays.asList("Emirati Dirham", "Australian Dollar", "Canadian Dollar","Swiss Franc","Chinese Yuan","Djiboutian Franc","Danish Kroner","Egyptian Pound","Eritrean Nakfa","Ethiopian Birr","Euro","British Pound","Hong Kong Dollar","Israeli Shekel","Indian Rupee","Japanese Yen","Kenyan Shilling","Kuwaiti Dinar","Mexican Peso","Malaysian Ringgit","Nigerian Naira","Norwegian Kroner","Polish Zlotych","Russian Ruble","Saudi Arabian Riyal","Sudanese Pound","Swedish Kronor","Thai Baht","Turkish Lire","Tanzanian Shilling","Ugandan Shilling","US Dollar","Central African Franc","South African Rand"));

    //the arrays of the values
    ArrayList<String>VALUESFROMFIREBASE=new ArrayList<>();
    /**
     * Black-market values in the 16-entry order. Slot 6 (ETB) always holds a literal "1", so a
     * pair with ETB second gives back the stored value of the first currency unchanged.
     */
    ArrayList<String>BLACKVALUESFROMFIREBASE=new ArrayList<>();

    //the initial selected
    private int firstslected=100;
    /**
     * Both indexes start at 100, past the end of either list, so no grid cell matches and none is
     * highlighted until the data load sets real indexes.
     */
    private int secondselected=100;

    /**
     * Update stamps copied from each rate set's STAMP child and passed to showtime for the mode
     * being shown. showtime drops their last four digits and divides by 6, so they are treated as
     * milliseconds.
     */
    private String stampfromfirebase="";
    private String stampfromfirebaseblack="";

    /**
     * The last formatted rate shown, which the calculator opens with.
     */
    String resulttopasstoalert="";
    /**
     * The last rate shown, unrounded: the calculator's multiplier.
     */
    double resulttocalculate=0;

    /**
     * Numbers are written with a decimal point and grouping commas whatever the device's locale,
     * as the seven-decimal test reads them.
     */
    DecimalFormatSymbols thesymbols=DecimalFormatSymbols.getInstance(Locale.US);

    /**
     * Language saved for the signed-in user: "AMHARIC" selects the Amharic labels, and any other
     * value selects English.
     */
    String theaccountlangfromshared;

    /**
     * Spinner shown while the rates load; both the success path and a cancelled read hide it.
     */
    private ProgressBar theprogressbar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_currency);
        getWindow().setNavigationBarColor(Color.rgb(0,0,0));

        // getCurrentUser() is dereferenced without a check, so this screen expects a user to be
        // signed in before it opens.
        String currenthuid= FirebaseAuth.getInstance().getCurrentUser().getUid();

        // The same preferences file that showtime reads the NOWTIMESTAMP value from.
        SharedPreferences myshared = getSharedPreferences("myrefnametwo", Context.MODE_PRIVATE);
        theaccountlangfromshared=myshared.getString(currenthuid+"LANG","");

        // Flag drawables whose order matches the 34-code bank list; the mode handlers recycle this
        // array before loading a replacement.
        MYIMAGEARRAY = getResources().obtainTypedArray(R.array.flags);


        officialrate=(Button)findViewById(R.id.officialrate);
        blackrate=(Button)findViewById(R.id.blackrate);

        // Hidden until getthevaluesforblack succeeds; that handler makes them visible.
        officialrate.setVisibility(View.GONE);
        blackrate.setVisibility(View.GONE);

        // Only the exact string "AMHARIC" switches the labels; anything else gets the English
        // text.
        if(theaccountlangfromshared.equals("AMHARIC")){
            officialrate.setText("የባንክ ምንዛሬ");
            blackrate.setText("የጥቁር ገበያ ምንዛሬ");
        }else{
            officialrate.setText("Bank Rate");
            blackrate.setText("Black Market Rate");
        }

        // Bank-mode switch. It refers to the grid fields assigned further down, which works
        // because the handler only runs on a click, after onCreate has finished.
        officialrate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Resources myresources=getResources();
                // The old TypedArray is released before the bank flag array is loaded, so the
                // flags, codes and names are all replaced together.
                MYIMAGEARRAY.recycle();
                MYIMAGEARRAY = myresources.obtainTypedArray(R.array.flags);
                THECURRECNCYUNITS = new ArrayList<>(Arrays.asList("AED", "AUD", "CAD", "CHF","CNY","DJF","DKK","EGP","ERN", "ETB", "EUR","GBP","HKD","ILS","INR","JPY","KES","KWD","MXN","MYR","NGN","NOK","PLN","RUB","SAR","SDG","SEK","THB","TRY","TZS","UGX","USD","XAF","ZAR"));
                DETAILEDCURRENCYNAMES = new ArrayList<>(Arrays.asList("Emirati Dirham", "Australian Dollar", "Canadian Dollar","Swiss Franc","Chinese Yuan","Djiboutian Franc","Danish Kroner","Egyptian Pound","Eritrean Nakfa","Ethiopian Birr","Euro","British Pound","Hong Kong Dollar","Israeli Shekel","Indian Rupee","Japanese Yen","Kenyan Shilling","Kuwaiti Dinar","Mexican Peso","Malaysian Ringgit","Nigerian Naira","Norwegian Kroner","Polish Zlotych","Russian Ruble","Saudi Arabian Riyal","Sudanese Pound","Swedish Kronor","Thai Baht","Turkish Lire","Tanzanian Shilling","Ugandan Shilling","US Dollar","Central African Franc","South African Rand"));


                //the bank rate
                currecntsetting="BANK";
                officialrate.setBackgroundResource(R.drawable.selectedrectangle);
                blackrate.setBackgroundResource(R.drawable.unselectedrectangle);

                // Reset to USD and ETB in the 34-entry order. The previous indexes may come from
                // the 16-entry black list and would then name a different currency here.
                firstslected=31;
                secondselected=9;


                // Must run after the lists and indexes are reset, because displayvalue indexes the
                // value list with them and reads currecntsetting to choose the list.
                displayvalue();
                // The bank stamp is used because the bank rates are now on screen.
                showtime(stampfromfirebase);

                //the adapter
                MYADAPTER myadapter=new MYADAPTER(getApplication());
                // Fresh adapters are attached so each grid rebuilds from the swapped lists;
                // getCount now follows the new list size.
                myadapter.notifyDataSetChanged();
                //set the first adapter
                firstgridview.setAdapter(myadapter);
                //set the change in the first adapter
                firstgridview.invalidateViews();
                //set the first selection
                firstgridview.setSelection(firstslected-2);


                //the second adapter
                MYSECONDADAPTER mysecondadapter=new MYSECONDADAPTER(getApplication());
                mysecondadapter.notifyDataSetChanged();
                //set the second adapter
                secondgridview.setAdapter(mysecondadapter);
                //set the change in the second adapter
                secondgridview.invalidateViews();
                //set the second selection
                secondgridview.setSelection(secondselected-2);
            }
        });


        // Black-market switch. It mirrors the bank handler but uses the 16-entry lists, the
        // black-market flag array and the black stamp.
        blackrate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Resources myresources=getResources();
                MYIMAGEARRAY.recycle();
                // This flag array must list its drawables in the same order as the 16 codes set on
                // the next line.
                MYIMAGEARRAY = myresources.obtainTypedArray(R.array.blackfurrencyflags);
                THECURRECNCYUNITS = new ArrayList<>(Arrays.asList("AED", "AUD", "CAD", "CHF","CNY","EGP", "ETB", "EUR","GBP","ILS","INR","KWD","SAR","SEK","TRY","USD"));
                DETAILEDCURRENCYNAMES = new ArrayList<>(Arrays.asList("Emirati Dirham", "Australian Dollar", "Canadian Dollar","Swiss Franc","Chinese Yuan","Egyptian Pound","Ethiopian Birr","Euro","British Pound","Israeli Shekel","Indian Rupee","Kuwaiti Dinar","Saudi Arabian Riyal","Swedish Kronor","Turkish Lire","US Dollar"));


                //the black market rate
                currecntsetting="BLACK";
                officialrate.setBackgroundResource(R.drawable.unselectedrectangle);
                blackrate.setBackgroundResource(R.drawable.selectedrectangle);

                // 15 and 6 are USD and ETB in the 16-entry order. Reusing the bank indexes, such
                // as 31, would run past the end of this list.
                firstslected=15;
                secondselected=6;


                displayvalue();
                // The black-market stamp replaces the bank one in the "updated" label.
                showtime(stampfromfirebaseblack);

                //the adapter
                MYADAPTER myadapter=new MYADAPTER(getApplication());
                myadapter.notifyDataSetChanged();
                //set the first adapter
                firstgridview.setAdapter(myadapter);
                //set the change in the first adapter
                firstgridview.invalidateViews();
                //set the first selection
                firstgridview.setSelection(firstslected-2);


                //the second adapter
                MYSECONDADAPTER mysecondadapter=new MYSECONDADAPTER(getApplication());
                mysecondadapter.notifyDataSetChanged();
                //set the second adapter
                secondgridview.setAdapter(mysecondadapter);
                //set the change in the second adapter
                secondgridview.invalidateViews();
                //set the second selection
                secondgridview.setSelection(secondselected-2);
            }
        });



        // The grids are looked up only here, after the mode handlers above are registered; those
        // handlers first use them on a click.
        firstgridview=(GridView)findViewById(R.id.firstgridview);
        secondgridview=(GridView)findViewById(R.id.secondgridview);

        theresulttextview=(TextView)findViewById(R.id.theresulttextview);
        updatedtextview =(TextView)findViewById(R.id.updatedtextview);
        headertext = (TextView)findViewById(R.id.headertext);
        backbutton=(ImageView)findViewById(R.id.backbutton);
        calculatorbutton=(CircleImageView)findViewById(R.id.calculatorbutton);
        infobutton =(ImageView)findViewById(R.id.infobutton);
        equalsign =(ImageView)findViewById(R.id.equalsign);

        // Tapping info stays disabled until both rate sets have arrived.
        infobutton.setEnabled(false);

        // Grids, the calculator button and the equals sign stay hidden until the black-market read
        // succeeds. So the adapters attached just below are never seen with the 100 indexes.
        firstgridview.setVisibility(View.GONE);
        secondgridview.setVisibility(View.GONE);
        calculatorbutton.setVisibility(View.GONE);
        equalsign.setVisibility(View.GONE);





        //the first adapter
        MYADAPTER myadapter=new MYADAPTER(this);
        //set the first adapter
        firstgridview.setAdapter(myadapter);


        //the second adapter
        MYSECONDADAPTER mysecondadapter=new MYSECONDADAPTER(this);
        //set the second adapter
        secondgridview.setAdapter(mysecondadapter);



        theprogressbar=(ProgressBar)findViewById(R.id.theprogressbar);
        theprogressbar.setVisibility(View.VISIBLE);
        // bringToFront keeps the spinner drawn above its siblings in the layout.
        theprogressbar.bringToFront();


        backbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow behaves like the system back action.
                onBackPressed();
            }
        });

        infobutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                infoalert();
            }
        });

        calculatorbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calculatorfunction();
            }
        });


        // Every time the screen opens, one new child with a generated push key and the value "V"
        // is written under this path.
        myReftwo.child("ANDROID CHECKS").child("CURRENCY CHECK")
                .push().setValue("V");


        // Starts the chained reads; the controls appear only at the end of the second read.
        getthevalues();



    }



    //method to get the values from firebase
    public void getthevalues(){
        // One-time read of the bank rates. Every child, including STAMP, is dereferenced with
        // getValue().toString(), so each of the 34 codes and STAMP must exist under this node.
        myReftwo.child("CURRENCY").child("0 LATEST").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {

                String AEDVALUE=snapshot.child("AED").getValue().toString();
                String AUDVALUE=snapshot.child("AUD").getValue().toString();
                String CADVALUE=snapshot.child("CAD").getValue().toString();
                String CHFVALUE=snapshot.child("CHF").getValue().toString();
                String CNYVALUE=snapshot.child("CNY").getValue().toString();

                String DJFVALUE=snapshot.child("DJF").getValue().toString();
                String DKKVALUE=snapshot.child("DKK").getValue().toString();
                String EGPVALUE=snapshot.child("EGP").getValue().toString();
                String ERNVALUE=snapshot.child("ERN").getValue().toString();


                String ETBVALUE=snapshot.child("ETB").getValue().toString();

                String EURVALUE=snapshot.child("EUR").getValue().toString();

                String GBPVALUE=snapshot.child("GBP").getValue().toString();
                String HKDVALUE=snapshot.child("HKD").getValue().toString();
                String ILSVALUE=snapshot.child("ILS").getValue().toString();
                String INRVALUE=snapshot.child("INR").getValue().toString();
                String JPYVALUE=snapshot.child("JPY").getValue().toString();
                String KESVALUE=snapshot.child("KES").getValue().toString();
                String KWDVALUE=snapshot.child("KWD").getValue().toString();
                String MXNVALUE=snapshot.child("MXN").getValue().toString();
                String MYRVALUE=snapshot.child("MYR").getValue().toString();
                String NGNVALUE=snapshot.child("NGN").getValue().toString();
                String NOKVALUE=snapshot.child("NOK").getValue().toString();
                String PLNVALUE=snapshot.child("PLN").getValue().toString();
                String RUBVALUE=snapshot.child("RUB").getValue().toString();
                String SARVALUE=snapshot.child("SAR").getValue().toString();
                String SDGVALUE=snapshot.child("SDG").getValue().toString();
                String SEKVALUE=snapshot.child("SEK").getValue().toString();
                String THBVALUE=snapshot.child("THB").getValue().toString();


                String TRYVALUE=snapshot.child("TRY").getValue().toString();

                String TZSVALUE=snapshot.child("TZS").getValue().toString();

                String UGXVALUE=snapshot.child("UGX").getValue().toString();
                String USDVALUE=snapshot.child("USD").getValue().toString();
                String XAFVALUE=snapshot.child("XAF").getValue().toString();
                String ZARVALUE=snapshot.child("ZAR").getValue().toString();


                // Kept in a field so the bank-mode handler can show it later without reading the
                // database again.
                stampfromfirebase=snapshot.child("STAMP").getValue().toString();


                // Entries are appended in exactly the order of THECURRECNCYUNITS. The list is
                // never cleared, and in this code getthevalues runs only from onCreate, so it ends
                // with 34 entries.
                VALUESFROMFIREBASE.add(AEDVALUE);
                VALUESFROMFIREBASE.add(AUDVALUE);
                VALUESFROMFIREBASE.add(CADVALUE);
                VALUESFROMFIREBASE.add(CHFVALUE);
                VALUESFROMFIREBASE.add(CNYVALUE);
                VALUESFROMFIREBASE.add(DJFVALUE);
                VALUESFROMFIREBASE.add(DKKVALUE);
                VALUESFROMFIREBASE.add(EGPVALUE);
                VALUESFROMFIREBASE.add(ERNVALUE);
                VALUESFROMFIREBASE.add(ETBVALUE);
                VALUESFROMFIREBASE.add(EURVALUE);
                VALUESFROMFIREBASE.add(GBPVALUE);
                VALUESFROMFIREBASE.add(HKDVALUE);
                VALUESFROMFIREBASE.add(ILSVALUE);
                VALUESFROMFIREBASE.add(INRVALUE);
                VALUESFROMFIREBASE.add(JPYVALUE);
                VALUESFROMFIREBASE.add(KESVALUE);
                VALUESFROMFIREBASE.add(KWDVALUE);
                VALUESFROMFIREBASE.add(MXNVALUE);
                VALUESFROMFIREBASE.add(MYRVALUE);
                VALUESFROMFIREBASE.add(NGNVALUE);
                VALUESFROMFIREBASE.add(NOKVALUE);
                VALUESFROMFIREBASE.add(PLNVALUE);
                VALUESFROMFIREBASE.add(RUBVALUE);
                VALUESFROMFIREBASE.add(SARVALUE);

                VALUESFROMFIREBASE.add(SDGVALUE);
                VALUESFROMFIREBASE.add(SEKVALUE);
                VALUESFROMFIREBASE.add(THBVALUE);
                VALUESFROMFIREBASE.add(TRYVALUE);
                VALUESFROMFIREBASE.add(TZSVALUE);
                VALUESFROMFIREBASE.add(UGXVALUE);

                VALUESFROMFIREBASE.add(USDVALUE);
                VALUESFROMFIREBASE.add(XAFVALUE);
                VALUESFROMFIREBASE.add(ZARVALUE);

                // Nested inside the success handler, so the black read starts only once the bank
                // values are stored.
                getthevaluesforblack();
            }

            @Override
            public void onCancelled(DatabaseError error) {
                // A cancelled read hides only the spinner. The grids and mode buttons stay hidden,
                // and the black read never starts.
                theprogressbar.setVisibility(View.GONE);
            }
        });


    }


    /**
     * Second one-time read, for black-market rates; its success handler is where the screen
     * becomes usable.
     */
    public void getthevaluesforblack(){

        myReftwo.child("CURRENCY").child("0 LATESTBLACK").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {

                // Only 15 codes plus STAMP are read here; ETB is not stored under this node and
                // gets a constant instead.
                String AEDVALUE=snapshot.child("AED").getValue().toString();
                String AUDVALUE=snapshot.child("AUD").getValue().toString();
                String CADVALUE=snapshot.child("CAD").getValue().toString();
                String CHFVALUE=snapshot.child("CHF").getValue().toString();
                String CNYVALUE=snapshot.child("CNY").getValue().toString();

                String EGPVALUE=snapshot.child("EGP").getValue().toString();

                String EURVALUE=snapshot.child("EUR").getValue().toString();

                String GBPVALUE=snapshot.child("GBP").getValue().toString();
                String ILSVALUE=snapshot.child("ILS").getValue().toString();
                String INRVALUE=snapshot.child("INR").getValue().toString();

                String KWDVALUE=snapshot.child("KWD").getValue().toString();
                String SARVALUE=snapshot.child("SAR").getValue().toString();
                String SEKVALUE=snapshot.child("SEK").getValue().toString();

                String TRYVALUE=snapshot.child("TRY").getValue().toString();

                String USDVALUE=snapshot.child("USD").getValue().toString();

                stampfromfirebaseblack=snapshot.child("STAMP").getValue().toString();


                BLACKVALUESFROMFIREBASE.add(AEDVALUE);
                BLACKVALUESFROMFIREBASE.add(AUDVALUE);
                BLACKVALUESFROMFIREBASE.add(CADVALUE);
                BLACKVALUESFROMFIREBASE.add(CHFVALUE);
                BLACKVALUESFROMFIREBASE.add(CNYVALUE);
                BLACKVALUESFROMFIREBASE.add(EGPVALUE);
                // The literal "1" sits at position 6, matching ETB in the 16-code list, so the
                // other black values divide against it.
                BLACKVALUESFROMFIREBASE.add("1");
                BLACKVALUESFROMFIREBASE.add(EURVALUE);
                BLACKVALUESFROMFIREBASE.add(GBPVALUE);
                BLACKVALUESFROMFIREBASE.add(ILSVALUE);
                BLACKVALUESFROMFIREBASE.add(INRVALUE);
                BLACKVALUESFROMFIREBASE.add(KWDVALUE);
                BLACKVALUESFROMFIREBASE.add(SARVALUE);
                BLACKVALUESFROMFIREBASE.add(SEKVALUE);
                BLACKVALUESFROMFIREBASE.add(TRYVALUE);
                BLACKVALUESFROMFIREBASE.add(USDVALUE);

                // Everything hidden during loading is revealed together, once both value lists are
                // full.
                firstgridview.setVisibility(View.VISIBLE);
                secondgridview.setVisibility(View.VISIBLE);
                calculatorbutton.setVisibility(View.VISIBLE);
                equalsign.setVisibility(View.VISIBLE);
                officialrate.setVisibility(View.VISIBLE);
                blackrate.setVisibility(View.VISIBLE);
                infobutton.setEnabled(true);
                theprogressbar.setVisibility(View.GONE);

                // The screen opens in bank mode: currecntsetting still holds "BANK" and the lists
                // are still the 34-entry ones, so 31 and 9 are USD and ETB.
                firstslected=31;
                secondselected=9;

                displayvalue();
                // The bank stamp is shown because bank mode is what appears first.
                showtime(stampfromfirebase);

                //the adapter
                MYADAPTER myadapter=new MYADAPTER(getApplication());
                myadapter.notifyDataSetChanged();
                //set the first adapter
                firstgridview.setAdapter(myadapter);
                //set the change in the first adapter
                firstgridview.invalidateViews();
                //set the first selection
                firstgridview.setSelection(firstslected-2);


                //the second adapter
                MYSECONDADAPTER mysecondadapter=new MYSECONDADAPTER(getApplication());
                mysecondadapter.notifyDataSetChanged();
                //set the second adapter
                secondgridview.setAdapter(mysecondadapter);
                //set the change in the second adapter
                secondgridview.invalidateViews();
                //set the second selection
                secondgridview.setSelection(secondselected-2);




            }

            @Override
            public void onCancelled(DatabaseError error) {
                // Same as the bank read: the spinner goes away but the controls stay hidden.
                theprogressbar.setVisibility(View.GONE);
            }
        });
    }

    //method that displays the time
    public void showtime(String thestamp){
        // NOWTIMESTAMP is read as "A/B". The age formula treats A as a reference time in minutes
        // and B as the boot-clock minutes when A was recorded.
        SharedPreferences sh = getSharedPreferences("myrefnametwo", Context.MODE_PRIVATE);
        String result_getTime=sh.getString("NOWTIMESTAMP","");
        // A value without "/" returns at once, leaving both the header and the "updated" label as
        // they were.
        if(result_getTime.split("/").length==1) {
            return;
        }else{
            String NOWTIMESTAMPONE=result_getTime.split("/")[0];
            String NOWTIMESTAMPTWO=result_getTime.split("/")[1];
            // Dropping four digits divides by 10000, and dividing by 6 finishes the division by
            // 60000, turning milliseconds into whole minutes. For example, "1200000" becomes
            // "120", and 120/6 gives 20.
            int stampminutes=Integer.valueOf(thestamp.substring(0,thestamp.length()-4))/6;
            String elapsedtime=String.valueOf(SystemClock.elapsedRealtime());
            int currentminutes=Integer.valueOf(elapsedtime.substring(0,elapsedtime.length()-4))/6;
            // Current time is estimated as A plus the boot minutes passed since B, minus the
            // stamp. Example: A=1000, B=50, current=80, stamp=1010 gives 1000+30-1010=20 minutes.
            int timepassed= Integer.parseInt(NOWTIMESTAMPONE)+(currentminutes-Integer.parseInt(NOWTIMESTAMPTWO))-stampminutes;

            if(theaccountlangfromshared.equals("AMHARIC")){
                headertext.setText("የምንዛሬ ዋጋዎች");
            } else{
                headertext.setText("CURRENCY RATES");
            }

            // The stored value is erased when the boot clock is below B, as happens after a reboot
            // resets elapsedRealtime, or when the update would be over 3 minutes in the future.
            // The "updated" label is left unchanged in that case.
            if(currentminutes<Integer.parseInt(NOWTIMESTAMPTWO)||timepassed<-3){
                //the stored timestamp is invalid, so clear it
                SharedPreferences frontsharedone = getSharedPreferences("myrefnametwo", Context.MODE_PRIVATE);
                SharedPreferences.Editor frontedone = frontsharedone.edit();
                frontedone.putString("NOWTIMESTAMP","");
                frontedone.apply();

            }
            else {

                // Zero and small negatives from -3 to -1 both show "1 minute ago", which absorbs
                // slight clock drift.
                if (timepassed == 0 || timepassed < 0) {
                    if(theaccountlangfromshared.equals("AMHARIC")) {
                        updatedtextview.setText("ከ 1 ደቂቃ በፊት");
                    }
                    else {
                        updatedtextview.setText("updated " + "1" + " minute ago");
                    }
                } else {
                    //minutes
                    if(timepassed<60){
                        if(theaccountlangfromshared.equals("AMHARIC")){
                            updatedtextview.setText("ከ "+timepassed+" ደቂቃ በፊት");
                        }else{
                            if(timepassed==1) {
                                updatedtextview.setText("updated " + timepassed + " minute ago");
                            }
                            else{
                                updatedtextview.setText("updated " + timepassed + " minutes ago");
                            }
                        }
                    }else{
                        //hours
                        if(timepassed<1440){
                            // Integer division truncates, so 150 minutes shows as 2 hours and 119
                            // minutes as 1 hour.
                            if(theaccountlangfromshared.equals("AMHARIC")) {
                                if(timepassed / 60==1){
                                    updatedtextview.setText("ከ "+timepassed/60+" ሰአት በፊት");
                                }
                                else{
                                    updatedtextview.setText("ከ "+timepassed/60+" ሰአታት በፊት");
                                }
                            }
                            else{
                                if (timepassed / 60 == 1) {
                                    updatedtextview.setText("updated " + timepassed / 60 + " hour ago");
                                } else {
                                    updatedtextview.setText("updated " + timepassed / 60 + " hours ago");
                                }
                            }
                        }else{
                            //days
                            if(theaccountlangfromshared.equals("AMHARIC")){
                                // 2880 minutes shows as 2 days. The Amharic text uses the same
                                // word for one or many days, while English picks singular or
                                // plural.
                                updatedtextview.setText("ከ "+timepassed/1440+" ቀን በፊት");
                            }else{
                                if(timepassed/1440==1) {
                                    updatedtextview.setText("updated " + timepassed / 1440 + " day ago");
                                }else{
                                    updatedtextview.setText("updated " + timepassed / 1440 + " days ago");
                                }
                            }
                        }
                    }
                }
            }
        }
    }



    //THE TEXTWATCHER TO FILTER THE RESULTS
    private TextWatcher filterTextWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // Reads the calculator field itself rather than the callback's text, stripping
            // grouping commas so that "1,250" parses as 1250.
            String parsed_num =inputentry.getText().toString().replace(",","");

            // Commas are removed first, so an entry that held only commas is treated as empty too,
            // as is a lone decimal point.
            if(parsed_num.equals("")||parsed_num.equals(".")){
                thetextview.setText("");
                resulttextview.setText("");
            }
            else {
                //set the output format
                DecimalFormat threedecimalformat = new DecimalFormat("#,##0.000", thesymbols);
                DecimalFormat sevendecimalformat = new DecimalFormat("#,##0.0000000", thesymbols);
                // Parsing runs only once the empty and lone-point cases are ruled out. An amount
                // of 1250 is then echoed as "1,250" followed by the first code.
                double inputamount = Double.parseDouble(parsed_num);
                DecimalFormat df = new DecimalFormat("#,##0.###", thesymbols);
                //set the text for the first one
                thetextview.setText("" + (df.format(inputamount) + " " + THECURRECNCYUNITS.get(firstslected)));
                //compute other result
                double mult = Double.valueOf(parsed_num) * resulttocalculate;
                //get the result in the proper format
                String anotherformat=threedecimalformat.format(mult);
                // Seven decimals are used when the rounded result is below 0.01: 0.0034567 formats
                // as "0.0034567", since its integer part is "0" and its decimals start "00". A
                // result of 0.25 gives "0.2500000", which fails the test, so "0.250" is shown.
                // Results of 1,000 or more have a grouped integer part and always get three
                // decimals.
                String anotherformatone=sevendecimalformat.format(mult);
                //show the result in the result section
                if(anotherformatone.split("\\.")[0].equals("0")&&anotherformatone.split("\\.")[1].substring(0,2).equals("00")){
                    resulttextview.setText( anotherformatone + " " + THECURRECNCYUNITS.get(secondselected));
                }else{
                    resulttextview.setText( anotherformat + " " + THECURRECNCYUNITS.get(secondselected));
                }
            }




        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    //method to display the value when the user makes a choice
    public void displayvalue(){


        // Both formats use the US symbols field, so the split on "." and the "0" test below see
        // the same characters on any device.
        DecimalFormat threedecimalformat = new DecimalFormat("#,##0.000", thesymbols);
        DecimalFormat sevendecimalformat = new DecimalFormat("#,##0.0000000", thesymbols);

        String firstunit=THECURRECNCYUNITS.get(firstslected);
        String secondunitone=THECURRECNCYUNITS.get(secondselected);




        // Bank rate is value[second] / value[first]. With stored values of 1 for USD and 55 for
        // ETB, USD to ETB gives 55/1 = 55.000.
        if(currecntsetting.equals("BANK")){
            //compute the bank result
            double currentbankvalueone=Double.valueOf(VALUESFROMFIREBASE.get(secondselected));
            double currentbankvaluetwo=Double.valueOf(VALUESFROMFIREBASE.get(firstslected));
            double finalresult=currentbankvalueone/currentbankvaluetwo;

            //get the result in the proper format
            String anotherformat=threedecimalformat.format(finalresult);
            String anotherformatone=sevendecimalformat.format(finalresult);
            String resulttosave;

            // Same small-result rule as the calculator. ETB to USD in the example above is 1/55 =
            // 0.0181818, whose decimals start "01", so "0.018" is shown; a rate of 0.0002 would
            // show as "0.0002000".
            if(anotherformatone.split("\\.")[0].equals("0")&&anotherformatone.split("\\.")[1].substring(0,2).equals("00")){
                resulttosave=anotherformatone;
            }else{
                resulttosave=anotherformat;
            }

            // The formatted text, grouping commas included, is shown; the calculator multiplies by
            // the raw ratio.
            resulttopasstoalert=resulttosave;
            resulttocalculate=finalresult;
            theresulttextview.setText(  "1" + " " + firstunit + " = " + resulttosave + " " + secondunitone);
        }

        // Black-market rate divides the other way, value[first] / value[second]. With USD stored
        // as 100 and ETB fixed at 1, USD to ETB is 100.000 and ETB to USD is 0.010.
        if(currecntsetting.equals("BLACK")){
            //compute the black market result
            double currentbankvalueone=Double.valueOf(BLACKVALUESFROMFIREBASE.get(firstslected));
            double currentbankvaluetwo=Double.valueOf(BLACKVALUESFROMFIREBASE.get(secondselected));
            double finalresult=currentbankvalueone/currentbankvaluetwo;

            //get the result in the proper format
            String anotherformat=threedecimalformat.format(finalresult);
            String anotherformatone=sevendecimalformat.format(finalresult);
            String resulttosave;

            if(anotherformatone.split("\\.")[0].equals("0")&&anotherformatone.split("\\.")[1].substring(0,2).equals("00")){
                resulttosave=anotherformatone;
            }else{
                resulttosave=anotherformat;
            }

            resulttopasstoalert=resulttosave;
            resulttocalculate=finalresult;
            theresulttextview.setText(  "1" + " " + firstunit + " = " + resulttosave + " " + secondunitone);
        }


    }



    //method for the info alert
    public void infoalert(){

        //the alert dialog
        final String positivetext;
        // Both the message and the button label follow the saved account language.
        String alertmessage;


        //the message for the alert
        if(theaccountlangfromshared.equals("AMHARIC")){
            alertmessage="የምንዛሬ ዋጋዎች "+"\n\n" +
                    "የቀረቡት ዋጋዎች ምንዛሬዎቹ በሚገዙበትና በሚሸጡበት የገበያ ዋጋ መሃል ያሉ አማካይ የምንዛሬ ዋጋዎች ናቸው "+"\n\n" +
                    "የምንዛሬ ዋጋዎቹን በገበያው ተመን መሰረት በአማካይ በቀን 3 ጊዜ እናሻሽላለን";
            positivetext="እሺ";


        }
        else{
            //the conversion
            alertmessage="Currency Rates"+" \n\n" +
                    "Rates shown are midmarket rates derived from the mid-point between the "+"\"buy\" and "+"\"sell\" transactional rates."+" \n\n" +
                    "We typically update the currency rates 3 times a day.";
            positivetext="Ok";


        }



        //get the response from the user
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        // show() on the builder creates the dialog again and displays it; the dialog returned by
        // create() on this chain is not kept.
        alert.setMessage(alertmessage)
                .setPositiveButton(positivetext, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        // The single OK button only closes the dialog.
                        dialog.dismiss();

                    }
                }).create();
        alert.show();


    }

    //method to bring up the calculator
    public void calculatorfunction(){
        // Each call builds a new dialog and repoints inputentry, thetextview and resulttextview at
        // its views. filterTextWatcher reads those fields, so it always works on the latest
        // dialog.
        Dialog dialog=new Dialog(this);
        dialog.setContentView(R.layout.calculatormodel);
        CircleImageView firstimageview=(CircleImageView)dialog.findViewById(R.id.firstimageview);
        CircleImageView secondimageview=(CircleImageView)dialog.findViewById(R.id.secondimageview);
        TextView firstticker=(TextView)dialog.findViewById(R.id.firstticker);
        TextView firstdesc=(TextView)dialog.findViewById(R.id.firstdesc);
        TextView secondticker=(TextView)dialog.findViewById(R.id.secondticker);
        TextView seconddesc=(TextView)dialog.findViewById(R.id.seconddesc);
        inputentry=(EditText)dialog.findViewById(R.id.inputentry);
        thetextview=(TextView)dialog.findViewById(R.id.thetextview);
        resulttextview=(TextView)dialog.findViewById(R.id.resulttextview);


        //set the text watcher. in the area of the input
        inputentry.addTextChangedListener(filterTextWatcher);
        inputentry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap empties the entry; the watcher then sees empty text and blanks both result
                // lines until a new amount is typed.
                inputentry.setText("");
            }
        });
        thetextview.setText("1"+" "+THECURRECNCYUNITS.get(firstslected));
        // Opens on the rate for one unit, using the formatted string that the last displayvalue
        // call stored.
        resulttextview.setText(resulttopasstoalert+" "+THECURRECNCYUNITS.get(secondselected));


        // Flags are fetched by the same indexes as the codes, relying on MYIMAGEARRAY matching the
        // list of the current mode.
        firstimageview.setImageDrawable(MYIMAGEARRAY.getDrawable(firstslected));
        secondimageview.setImageDrawable(MYIMAGEARRAY.getDrawable(secondselected));
        firstticker.setText(THECURRECNCYUNITS.get(firstslected));
        secondticker.setText(THECURRECNCYUNITS.get(secondselected));
        firstdesc.setText(DETAILEDCURRENCYNAMES.get(firstslected));
        seconddesc.setText(DETAILEDCURRENCYNAMES.get(secondselected));


        dialog.show();
    }

    //ADAPTER FOR THE FIRST GRIDVIEW
    class MYADAPTER extends BaseAdapter {


        //the initializaed context
        private Context mContext;


        /**
         * The context is used only to inflate cells; the mode handlers pass the application
         * context, while onCreate passes the activity.
         */
        public MYADAPTER(Context mContext) {
            this.mContext = mContext;
        }

        @Override
        public int getCount() {
            // Count follows whichever code list is current, so the grid shows 34 cells in bank
            // mode and 16 in black-market mode.
            return THECURRECNCYUNITS.size();
        }

        @Override
        public Object getItem(int i) {
            return THECURRECNCYUNITS.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            //inflate the view with the currency layout
            view= LayoutInflater.from(mContext).inflate(R.layout.currencylayout,viewGroup,false);

            //find the layout, textviews and imageview
            LinearLayout mylinearlayout=(LinearLayout)view.findViewById(R.id.thelayout);
            // A new cell is inflated on every call and the recycled view argument is ignored, so
            // every cell is built fresh from the current lists.
            TextView thehighlight=(TextView)view.findViewById(R.id.thehighlight);
            CircleImageView datcircle=(CircleImageView)view.findViewById(R.id.myimageview);
            TextView firsttextview=(TextView) view.findViewById(R.id.firsttextview);
            TextView secondtextview=(TextView) view.findViewById(R.id.secondtextview);

            //initialize
            thehighlight.setVisibility(View.GONE);

            //set the image
            datcircle.setImageDrawable(MYIMAGEARRAY.getDrawable(i));

            // Code and name come from the parallel lists at the same position as the flag.
            String currentticker=THECURRECNCYUNITS.get(i);
            String currentdesc=DETAILEDCURRENCYNAMES.get(i);

            firsttextview.setText(currentticker);
            secondtextview.setText(currentdesc);

            // The highlight marks only the cell whose position equals firstslected; every other
            // cell keeps it hidden.
            if(i==firstslected){
                thehighlight.setVisibility(View.VISIBLE);
            }
            if(i!=firstslected)
            {
                thehighlight.setVisibility(View.GONE);
            }

            // The handler captures this cell's position, so a tap records that index as the new
            // first currency.
            mylinearlayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    //mark this item as the first selection
                    firstslected=i;


                    MYADAPTER myadapter =new MYADAPTER(getApplication());
                    myadapter.notifyDataSetChanged();

                    //set the change in the first adapter
                    firstgridview.invalidateViews();


                    // invalidateViews redraws every cell, so getView re-tests the highlight
                    // against the new index. displayvalue then recomputes the rate in the current
                    // mode.
                    displayvalue();

                }
            });

            return view;
        }
    }


    //ADAPTER FOR THE SECOND GRIDVIEW
    class MYSECONDADAPTER extends BaseAdapter {


        //the initializaed context
        private Context mContext;


        /**
         * Same role as the first adapter's constructor, for the second grid.
         */
        public MYSECONDADAPTER(Context mContext) {
            this.mContext = mContext;
        }

        @Override
        public int getCount() {
            // Shares the current code list with the first grid, so both grids always offer the
            // same currencies.
            return THECURRECNCYUNITS.size();
        }

        @Override
        public Object getItem(int i) {
            return THECURRECNCYUNITS.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            //inflate the view with the currency layout
            view= LayoutInflater.from(mContext).inflate(R.layout.currencylayout,viewGroup,false);

            //find the layout, textviews and imageview
            LinearLayout mylinearlayout=(LinearLayout)view.findViewById(R.id.thelayout);
            TextView thehighlight=(TextView)view.findViewById(R.id.thehighlight);
            CircleImageView datcircle=(CircleImageView)view.findViewById(R.id.myimageview);
            TextView firsttextview=(TextView) view.findViewById(R.id.firsttextview);
            TextView secondtextview=(TextView) view.findViewById(R.id.secondtextview);

            //initialize
            thehighlight.setVisibility(View.GONE);

            //set the image
            datcircle.setImageDrawable(MYIMAGEARRAY.getDrawable(i));

            String currentticker=THECURRECNCYUNITS.get(i);
            String currentdesc=DETAILEDCURRENCYNAMES.get(i);

            firsttextview.setText(currentticker);
            secondtextview.setText(currentdesc);

            // Highlights the cell matching secondselected, independent of the first grid's choice.
            if(i==secondselected){
                thehighlight.setVisibility(View.VISIBLE);
            }
            if(i!=secondselected)
            {
                thehighlight.setVisibility(View.GONE);
            }

            // A tap records this position as the target currency of the conversion.
            mylinearlayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    //mark this item as the second selection
                    secondselected=i;


                    MYSECONDADAPTER mysecondadapter =new MYSECONDADAPTER(getApplication());
                    mysecondadapter.notifyDataSetChanged();

                    //set the change in the second adapter
                    secondgridview.invalidateViews();


                    // After the redraw, the shown rate is recomputed with the new second currency.
                    displayvalue();

                }
            });

            return view;
        }
    }




}
