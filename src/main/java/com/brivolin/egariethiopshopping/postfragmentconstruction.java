/*
 * Builds the form for a construction listing: for-sale/for-rent radio choices plus location, title
 * and description fields. The labels switch to Amharic when the language saved for the signed-in
 * user is "AMHARIC"; otherwise the layout's own text stays. Entered values go into public static
 * strings, which outlive this fragment after its host activity finishes. onCreateView clears the
 * sale/rent choice and onStart clears the text values. Next checks the three texts, stores them,
 * hides the keyboard and opens Postingpictures, while back swaps in postfragmentservicecategories.
 */
package com.brivolin.egariethiopshopping;

import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public class postfragmentconstruction extends Fragment {
    //firebase data
    FirebaseDatabase database = FirebaseDatabase.getInstance();
    DatabaseReference myReftwo = database.getReference();
    private ImageView backbuttonconstruction;
    /**
     * Saved language, read once in onCreateView and used again by allfieldsarerequired so the
     * dialog matches the screen; it is "" when nothing was saved, which falls to English.
     */
    String theaccountlangfromshared;
    //screen resources
    private TextView isyourequipmentforsaleorrent;
    private RadioButton forsalebutton;
    private RadioButton forrentbutton;

    private EditText locationtextfield;
    private EditText titletextfield;
    private EditText descriptiontextfield;
    private Button nextbutton;

    //global strings to be passed to next activity
    public static String titleconstructionglobal ="";
    public static String descriptionconstructionglobal ="";
    public static String locationconstructionglobal ="";
    /**
     * Holds "For Sale" or "For Rent" from the radio listeners below, or "" if neither was tapped
     * since the view was built.
     */
    public static String forsaleorrentconstructiondglobal ="";
    public static String categoryconstructionglobal ="";


    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {

        // Cleared when the form is built: only a radio tap sets it again, and a return from the
        // background keeps the checked choice.
        forsaleorrentconstructiondglobal = "";

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View v= inflater.inflate(R.layout.fragment_postfragmentconstruction, container, false);
        //this to hide the screen until language is retrieved
        v.setVisibility(View.GONE);
        //keep the keyboard hidden when the screen opens
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        //get access to resources
        backbuttonconstruction = v.findViewById(R.id.backbuttonconstruction);
        // Raised above overlapping siblings in the layout so the back icon is drawn on top and
        // receives taps.
        backbuttonconstruction.bringToFront();
        isyourequipmentforsaleorrent = v.findViewById(R.id.isyourequipmentforsaleorrent);
        forsalebutton = v.findViewById(R.id.forsalebutton);
        forrentbutton = v.findViewById(R.id.forrentbutton);

        locationtextfield = v.findViewById(R.id.locationtextfield);
        titletextfield = v.findViewById(R.id.titletextfield);
        descriptiontextfield = v.findViewById(R.id.descriptiontextfield);
        nextbutton = v.findViewById(R.id.nextbutton);

        //get user's language setting

        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        // The uid prefixes the preference key, so each account on the device keeps its own
        // language; for example uid "abc" reads key "abcLANG".
        String userid = user.getUid();

        SharedPreferences mysharedpref = getActivity().getSharedPreferences("myrefnametwo",Context.MODE_PRIVATE);
        theaccountlangfromshared = mysharedpref.getString(userid+"LANG","");

        // Only the exact value "AMHARIC" swaps the texts; any other value, including the ""
        // default, keeps the layout strings.
        if(theaccountlangfromshared.equals("AMHARIC")){
            //insert final amharic words
            forsalebutton.setText("የሚሸጥ");
            forrentbutton.setText("የሚከራይ");
            titletextfield.setHint("የማስታወቂያ ርዕስ");
            isyourequipmentforsaleorrent.setText("የሚሸጥ ወይስ የሚከራይ?");
            locationtextfield.setHint("ድርጅቶ አገልግሎት የሚሰጥበት ቦታ");
            descriptiontextfield.setHint("መግለጫ");
            nextbutton.setText("ቀጣይ");

            //show layout
            v.setVisibility(View.VISIBLE);
        }else{
            // Both branches make the view visible, so the hide at inflation only covers the time
            // the texts are being set.
            v.setVisibility(View.VISIBLE);
        }
        backbuttonconstruction.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                Fragment postfragmentservicecategories = new postfragmentservicecategories();
                // A fresh category screen replaces whatever is in contentLayout, and without
                // addToBackStack the back key cannot undo this swap.
                getFragmentManager().beginTransaction().replace(R.id.contentLayout,postfragmentservicecategories).commit();


            }
        });


        nextbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                //check all fields are filled out
                String location = locationtextfield.getText().toString().trim();
                String title = titletextfield.getText().toString().trim();
                String description =descriptiontextfield.getText().toString().trim();
                // Values are trimmed first, so a field holding only spaces counts as empty.
                if(location.equals("") || title.equals("") || description.equals("")){
                    allfieldsarerequired();

                }else{
                    // Stored only after all three pass, so a failed check leaves the statics as
                    // onStart left them.
                    locationconstructionglobal = location;
                    titleconstructionglobal = title;
                    descriptionconstructionglobal = description;


                    //close keyboard
                    InputMethodManager inm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // v is the Next button; its window token tells the input manager which
                    // window's keyboard to close.
                    inm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                    //direct to post photos activity
                    Intent postpictures = new Intent(getActivity(), Postingpictures.class);
                    startActivity(postpictures);
                    // Finishing the host activity removes it from the task, so leaving
                    // Postingpictures does not return to this form.
                    getActivity().finish();



                }
            }
        });
        forsalebutton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                // The choice is recorded at tap time rather than read from the checked state when
                // Next is pressed.
                forsaleorrentconstructiondglobal = "For Sale";
            }
        });
        forrentbutton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                forsaleorrentconstructiondglobal= "For Rent";
            }
        });


        return v;
    }
    /**
     * Clears the text statics each time the fragment starts, so values from an earlier post do not
     * carry over. This also runs on return from the background; the text fields are read again on
     * Next.
     */
    @Override
    public void onStart(){
        super.onStart();

        //reset the shared fields

        locationconstructionglobal = "";
        descriptionconstructionglobal = "";
        titleconstructionglobal = "";


    }
    public void allfieldsarerequired(){
        String alertmsg;
        String alertokbutton;

        // Reuses the language read in onCreateView instead of reading the preferences again.
        if(theaccountlangfromshared.equals("AMHARIC")){
            alertmsg = "ዝርዝሮቹን ይሙሉ";
            alertokbutton = "እሺ";
        }else{
            alertmsg = "All fields are required";
            alertokbutton = "Ok";

        }

        // Built on the host activity; OK only dismisses the dialog, so the form and its typed text
        // stay as they were.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(alertmsg)
                .setPositiveButton(alertokbutton, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();

    }

}
