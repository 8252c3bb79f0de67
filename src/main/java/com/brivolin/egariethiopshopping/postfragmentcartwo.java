/*
 * Second step of a car-listing form: radio buttons collect sale or rent, body type, transmission,
 * fuel and plate status, and text fields collect price, year, model and description. onCreateView
 * binds the views, reads the account language from shared preferences to relabel the form in
 * Amharic, and wires the listeners; each radio click writes one fixed English value into a public
 * static field. onStart runs after the view exists and clears those fields and the radio groups,
 * so choices must be made again each time the fragment starts. The Next handler validates in a
 * fixed order, copies the text into the static fields, then starts Postingpictures and finishes
 * the current activity.
 */
package com.brivolin.egariethiopshopping;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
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

import java.text.DecimalFormat;

public class postfragmentcartwo extends Fragment {

    private Button nextbutton;

    /**
     * These static strings are shared by every instance and stay set after the activity finishes.
     * An empty string means "not chosen", and the Next check relies on that. The radio fields are
     * set only by click listeners, never by reading the groups' checked state.
     */
    public static String forsaleorrentcardglobal = "";
    public static String carbodytype = "";
    public static String transmissioncarglobal = "";
    public static String gastypecarglobal = "";
    public static String licenseplatecarglobal = "";
    public static String pricecarglobal = "";
    public static String kmagecarglobal = "";
    public static String yearcarglobal = "";
    public static String descriptioncarglobal = "";
    public static String modelcarglobal = "";
    private RadioButton forsalebutton;
    private RadioButton forrentbutton;
    private RadioGroup radiogrouponecar;
    private RadioGroup radiogroupcartype;
    private RadioGroup radiogrouptwocar;
    private RadioGroup radiogroupthreecar;
    private RadioGroup radiogroupfourcar;
    private RadioButton bajajtype;
    private RadioButton sedantype;
    private RadioButton suvtype;
    private RadioButton minivantype;
    private RadioButton pickuptype;
    private RadioButton trucktype;
    private RadioButton bustype;
    private RadioButton automaticbutton;
    private RadioButton manualbutton;
    private RadioButton gasolinebutton;
    private RadioButton dieselbutton;
    private RadioButton electricbutton;
    private RadioButton licenseplateyesbutton;
    private RadioButton licenseplatenobutton;

    private EditText pricetextfield;
    private EditText kmagetextfield;
    private EditText yeartextfield;
    private EditText descriptiontextfield;
    private EditText modeltextfield;
    /**
     * Holds "AMHARIC" or whatever else was stored, with an empty string when nothing is saved. The
     * dialog helpers read it later, so it must be set in onCreateView before any of them can run.
     */
    String theaccountlangfromshared;
    private ImageView backbuttoncartwo;
    private TextView pricetextview;
    private TextView isyourcarforsaleorrenttext;
    private TextView whattypeofcar;
    private TextView transimissiontypetext;
    private TextView fueltypetext;
    private TextView desthecarhavealinceseplatetext;
    private ScrollView scrollviewhidlanguage;

    FirebaseDatabase database = FirebaseDatabase.getInstance();
    DatabaseReference myReftwo = database.getReference();

    /**
     * matches() must cover the whole string, so this accepts 1 to 9 ASCII digits only. For example
     * "250000" passes, while "250,000", "-5", "12.5" and the 10-digit "1234567890" are all
     * rejected.
     */
    String numberpattern = "[0-9]{1,9}";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        // if account language is amharic make all edit text hint, all radio buttons text and button text in amharic
        // check preferences file where the account language was saved
        View v = inflater.inflate(R.layout.fragment_postfragmentcartwo, container, false);

        // The form stays hidden until its labels are chosen, which keeps English text from showing
        // briefly before the Amharic texts replace it.
        scrollviewhidlanguage = (ScrollView) v.findViewById(R.id.scrollviewhidlanguage);
        scrollviewhidlanguage.setVisibility(View.GONE);


        radiogrouponecar = (RadioGroup) v.findViewById(R.id.radiogrouponecar);
        radiogroupcartype = (RadioGroup) v.findViewById(R.id.radiogroupcartype);
        radiogrouptwocar = (RadioGroup) v.findViewById(R.id.radiogrouptwocar);
        radiogroupthreecar = (RadioGroup) v.findViewById(R.id.radiogroupthreecar);
        radiogroupfourcar = (RadioGroup) v.findViewById(R.id.radiogroupfourcar);


        pricetextview = (TextView) v.findViewById(R.id.pricetextview);

        isyourcarforsaleorrenttext = (TextView) v.findViewById(R.id.isyourcarforsaleorrenttext);
        whattypeofcar = (TextView) v.findViewById(R.id.whattypeofcar);
        transimissiontypetext = (TextView) v.findViewById(R.id.transimissiontypetext);
        fueltypetext = (TextView) v.findViewById(R.id.fueltypetext);
        desthecarhavealinceseplatetext = (TextView) v.findViewById(R.id.desthecarhavealinceseplatetext);


        forsalebutton = (RadioButton) v.findViewById(R.id.forsalebutton);
        forrentbutton = (RadioButton) v.findViewById(R.id.forrentbutton);
        bajajtype = (RadioButton) v.findViewById(R.id.bajajtype);
        sedantype = (RadioButton) v.findViewById(R.id.sedantype);
        suvtype = (RadioButton) v.findViewById(R.id.suvtype);
        minivantype = (RadioButton) v.findViewById(R.id.minivantype);
        pickuptype = (RadioButton) v.findViewById(R.id.pickuptype);
        trucktype = (RadioButton) v.findViewById(R.id.trucktype);
        bustype = (RadioButton) v.findViewById(R.id.bustype);
        automaticbutton = (RadioButton) v.findViewById(R.id.automaticbutton);
        manualbutton = (RadioButton) v.findViewById(R.id.manualbutton);
        gasolinebutton = (RadioButton) v.findViewById(R.id.gasolinebutton);
        dieselbutton = (RadioButton) v.findViewById(R.id.dieselbutton);
        electricbutton = (RadioButton) v.findViewById(R.id.electricbutton);
        licenseplateyesbutton = (RadioButton) v.findViewById(R.id.licenseplateyesbutton);
        licenseplatenobutton = (RadioButton) v.findViewById(R.id.licenseplatenobutton);
        nextbutton = (Button) v.findViewById(R.id.nextbutton);

        pricetextfield = (EditText) v.findViewById(R.id.pricetextfield);

        // filterTextWatcher is an instance field initializer, so it already exists when
        // onCreateView runs, even though it is declared near the end of the class.
        pricetextfield.addTextChangedListener(filterTextWatcher);
        kmagetextfield = (EditText) v.findViewById(R.id.kmagetextfield);
        yeartextfield = (EditText) v.findViewById(R.id.yeartextfield);
        descriptiontextfield = (EditText) v.findViewById(R.id.descriptiontextfield);
        modeltextfield = (EditText) v.findViewById(R.id.modeltextfield);
        backbuttoncartwo = (ImageView) v.findViewById(R.id.backbuttoncartwo);
        backbuttoncartwo.bringToFront();

        // check if this account has languge preference and load the operations from shared preferences file

        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        SharedPreferences sharedPreferencescustomtitle = getActivity().getSharedPreferences("myrefnametwo", Context.MODE_PRIVATE);
        // The key is per account, the uid followed by "LANG". A missing key gives "", which falls
        // through to the English branch.
        theaccountlangfromshared = sharedPreferencescustomtitle.getString(uid + "LANG", "");

        // Only the exact value "AMHARIC" switches labels, and the comparison is case-sensitive.
        // The stored values written by the radio listeners stay English in both languages.
        if (theaccountlangfromshared.equals("AMHARIC")) {

            forsalebutton.setText("የሚሸጥ");
            forrentbutton.setText("የሚከራይ");
            bajajtype.setText("ባጃጅ");
            sedantype.setText("ሲዳን");
            suvtype.setText("ኤስዩቪ");
            minivantype.setText("ሚኒቫን - ሚኒባስ");
            pickuptype.setText("ፒካፕ");
            trucktype.setText("ከባድ ጭነት - ገልባጭ");
            bustype.setText("አውቶቡስ");
            automaticbutton.setText("አውቶማቲክ");
            manualbutton.setText("ማንዋል");
            gasolinebutton.setText("ቤንዚል");
            dieselbutton.setText("ናፍጣ");
            electricbutton.setText("ኤሌክትሪክ - ሀይብርድ");
            licenseplateyesbutton.setText("የለጠፈ");
            licenseplatenobutton.setText("ያልለጠፈ");
            pricetextfield.setHint("ዋጋ (ብር)");
            yeartextfield.setHint("የተሰራበት ዓመት");
            modeltextfield.setHint("የመኪናው ሞዴል");
            kmagetextfield.setHint("መኪናው የሄደው ኪሜ");
            descriptiontextfield.setHint("መግለጯ");
            isyourcarforsaleorrenttext.setText("የሚሸጥ ወይስ የሚከራይ");
            whattypeofcar.setText("የመኪናው አይነት");
            transimissiontypetext.setText("የማርሽ አይነት");
            fueltypetext.setText("የነዳጅ አይነት");
            desthecarhavealinceseplatetext.setText("የለጠፈ ወይስ ያልለጠፈ");
            nextbutton.setText("ቀጣይ");

            scrollviewhidlanguage.setVisibility(View.VISIBLE);

        } else {
            // Both branches show the form again once the labels are final.
            scrollviewhidlanguage.setVisibility(View.VISIBLE);
        }


        // Keeps the keyboard closed when the screen opens, so it appears only when the user taps a
        // field.
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        backbuttoncartwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                postfragmentcars postfragmentcars = new postfragmentcars();
                FragmentManager fragmentManager = getFragmentManager();
                // Swaps this fragment out of the activity's contentLayout container for the
                // previous step, without adding it to the back stack.
                fragmentManager.beginTransaction().replace(R.id.contentLayout, postfragmentcars).commit();


            }
        });


        nextbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Trimming means input made only of spaces counts as empty in the required-field
                // check below.
                String price = pricetextfield.getText().toString().trim();
                String year = yeartextfield.getText().toString().trim();
                String description = descriptiontextfield.getText().toString().trim();
                String model = modeltextfield.getText().toString().trim();


                // if the fields are empty
                if (model.equals("") || price.equals("") || year.equals("") || description.equals("") || forsaleorrentcardglobal.equals("") ||
                        transmissioncarglobal.equals("") || carbodytype.equals("")
                        || gastypecarglobal.equals("") || licenseplatecarglobal.equals("")) {

                    allfieldsarerequired();

                    // if they are not empty check if only numbers are entered

                } else {

                    //check for price if it's only numbers
                    if (!price.matches(numberpattern)) {

                        // Writes the trimmed input, the raw field text and the formatted price
                        // label under the database path ERROR/BIG ERROR, each under a new push
                        // key, before the user is told.
                        myReftwo.child("ERROR").child("BIG ERROR").push().setValue(price + "   " +
                                pricetextfield.getText().toString() + "   "
                                + pricetextview.getText().toString());
                        onlyenternumbersforprice();
                        // Clearing the field also fires the watcher, which empties the price
                        // label.
                        pricetextfield.setText("");
                    } else if (!"0".matches(numberpattern)) {
                        onlyenternumbersforkmage();
                        //if price is ok and if kmage is ok check number in year field
                    } else {
                        if (!year.matches(numberpattern)) {
                            onlyenternumbersforyear();
                        } else {

                            // The suffix is added only here, on the path that leaves the screen,
                            // so one successful Next adds it once. For example "sedan" with "For
                            // Sale" becomes "sedan s", and "bus" with "For Rent" becomes "bus r".
                            if (forsaleorrentcardglobal.equals("For Sale") && !carbodytype.equals("")) {
                                carbodytype = carbodytype + " s";
                            }
                            if (forsaleorrentcardglobal.equals("For Rent") && !carbodytype.equals("")) {
                                carbodytype = carbodytype + " r";
                            }

                            Log.d("fjdaakfasf", " " + carbodytype);

                            // Values are copied only after every check has passed, so a rejected
                            // attempt leaves the earlier static values unchanged.
                            pricecarglobal = price;
                            kmagecarglobal = "0";
                            yearcarglobal = year;
                            descriptioncarglobal = description;
                            modelcarglobal = model;

                            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                            // Closes the keyboard for the window of the Next button before the
                            // activity goes away.
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                            Intent intent = new Intent(getActivity(), Postingpictures.class);
                            startActivity(intent);
                            // finish() closes the host activity, so pressing back on the next
                            // screen does not come back to this form.
                            getActivity().finish();
                        }
                    }
                }


            }
        });


        pricetextfield.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the price field wipes both the typed price and its formatted label, so
                // the user starts that entry over.
                pricetextfield.setText("");
                pricetextview.setText("");


            }
        });

        forsalebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each listener stores a fixed English value whatever the label language is, so
                // the data does not depend on the UI language.
                forsaleorrentcardglobal = "For Sale";
            }
        });

        forrentbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                forsaleorrentcardglobal = "For Rent";
            }
        });

        bajajtype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Body types are lower-case words; the Next handler later appends " s" or " r" to
                // them.
                carbodytype = "bajaj";

            }
        });

        sedantype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                carbodytype = "sedan";
            }
        });

        suvtype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                carbodytype = "suv";
            }
        });

        minivantype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                carbodytype = "minivan";
            }
        });

        pickuptype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                carbodytype = "pickup";
            }
        });

        trucktype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                carbodytype = "truck";
            }
        });

        bustype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                carbodytype = "bus";
            }
        });

        automaticbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                transmissioncarglobal = "Automatic";
            }
        });

        manualbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                transmissioncarglobal = "Manual";
            }
        });

        gasolinebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gastypecarglobal = "Gasoline";
            }
        });

        dieselbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gastypecarglobal = "Diesel";
            }
        });

        electricbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gastypecarglobal = "Electric";
            }
        });

        licenseplateyesbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two plate answers are full English sentences, not short codes.
                licenseplatecarglobal = "Has License plates";
            }
        });

        licenseplatenobutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                licenseplatecarglobal = "Doesn't have license plates";
            }
        });

        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Every start resets the selections, including a return to this screen. The radio groups
        // are cleared as well, so no button looks checked while its field is empty.
        forsaleorrentcardglobal = "";
        transmissioncarglobal = "";
        carbodytype = "";
        gastypecarglobal = "";
        licenseplatecarglobal = "";
        pricecarglobal = "";
        kmagecarglobal = "";
        yearcarglobal = "";
        descriptioncarglobal = "";
        // These views exist because onCreateView runs before onStart in the fragment lifecycle.
        radiogrouponecar.clearCheck();
        radiogroupcartype.clearCheck();
        radiogrouptwocar.clearCheck();
        radiogroupthreecar.clearCheck();
        radiogroupfourcar.clearCheck();
    }


    /**
     * This is the only validation dialog that follows the account language; the three number
     * dialogs below always show English.
     */
    public void allfieldsarerequired() {
        String dialogmessage = "";
        String Okkmsg = "";
        if (theaccountlangfromshared.equals("AMHARIC")) {
            dialogmessage = "ዝርዝሮቹን ይሙሉ";
            Okkmsg = "እሺ";

        } else {
            dialogmessage = "All fields are required";
            Okkmsg = "Ok";
        }
        AlertDialog.Builder alertdiaolog = new AlertDialog.Builder(getActivity());
        alertdiaolog.setMessage(dialogmessage)

                .setPositiveButton(Okkmsg, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();

        alertdiaolog.show();
    }

    /**
     * Shown when the price is not 1 to 9 digits; the caller then clears the field.
     */
    public void onlyenternumbersforprice() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder
                (getActivity());
        alertDialog.setMessage("Only enter numbers for Price")

                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }
                })
                .setTitle("")

                .create();

        alertDialog.show();


    }

    /**
     * Has the same layout as the price dialog but with the message for the kilometre field.
     */
    public void onlyenternumbersforkmage() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder
                (getActivity());
        alertDialog.setMessage("Only enter numbers for Kmage")

                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }
                })
                .setTitle("")

                .create();

        alertDialog.show();


    }

    /**
     * Shown when the trimmed year is not 1 to 9 digits, so a value such as "2015" passes with no
     * range check.
     */
    public void onlyenternumbersforyear() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder
                (getActivity());
        alertDialog.setMessage("Only enter numbers for Year")

                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }
                })
                .setTitle("")

                .create();

        alertDialog.show();


    }

    /**
     * Keeps the label under the price field in step with the typed text by showing a grouped,
     * rounded version of it.
     */
    private TextWatcher filterTextWatcher = new TextWatcher() {

        public void afterTextChanged(Editable s) {
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // Reads the field instead of the CharSequence passed in, which gives the same text
            // once the change has been applied.
            String prictfieldstring = pricetextfield.getText().toString();
            if (!prictfieldstring.equals("")) {
                try {
                    // parseDouble accepts more than digits; for example "1e3" parses to 1000.0 and
                    // shows "1,000", even though the Next check will still reject it.
                    double prictfieldint = Double.parseDouble(prictfieldstring);
                    // "#,###" groups by thousands and shows no decimals, rounding half-even. For
                    // example 1500000 shows "1,500,000" and 12.5 shows "12".
                    DecimalFormat decimalFormat = new DecimalFormat("#,###");
                    String pricetextfieldformatted = decimalFormat.format(prictfieldint);
                    pricetextview.setText(pricetextfieldformatted + " ብር");
                } catch (NumberFormatException notanumber) {
                    // no label for text that is no number; Next refuses it
                    pricetextview.setText("");
                }
            }

            // Empty text, such as after setText(""), blanks the label; the parse branch above only
            // runs for non-empty text.
            if (prictfieldstring.equals("")) {

                pricetextview.setText("");

            }

        }
    };
}
