/*
 * Collects a title and description for a free item or service listing, with Amharic texts when the
 * user's saved language is "AMHARIC". The scroll view holding the form stays hidden until the
 * texts are chosen. Next checks both trimmed fields and shows a dialog in the matching language if
 * either is empty. Otherwise it writes them into static fields of postfragmentotherproductstwo,
 * opens Postingpictures and finishes the host activity, while back swaps in postfragment2.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public class postfragmentfreestuff extends Fragment {
    FirebaseDatabase database = FirebaseDatabase.getInstance();
    DatabaseReference myReftwo = database.getReference();
    /**
     * Saved language for the signed-in user; "" when none was saved, which selects the English
     * texts and dialog.
     */
    String theaccountlangfromshared;
    //screen resources
    private ImageView backbutton;
    private Button nextbutton;
    private EditText titleedittext;
    private EditText descriptionedittext;
    private TextView headline;
    private ScrollView scrollviewhidlanguage;

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v= inflater.inflate(R.layout.fragment_postfragmentfreestuff, container, false);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        scrollviewhidlanguage = v.findViewById(R.id.scrollviewhidlanguage);
        // The whole form is hidden until the language texts have been applied.
        scrollviewhidlanguage.setVisibility(View.GONE);
        headline = v.findViewById(R.id.headline);
        titleedittext = v.findViewById(R.id.titleedittext);
        descriptionedittext = v.findViewById(R.id.descriptionedittext);
        nextbutton = v.findViewById(R.id.nextbutton);
        backbutton = v.findViewById(R.id.backbutton);
        // Raised above overlapping siblings so the back icon stays visible and receives taps.
        backbutton.bringToFront();

        //get user's language setting
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        String userid = user.getUid();

        SharedPreferences mysharedpref = getActivity().getSharedPreferences("myrefnametwo",Context.MODE_PRIVATE);
        // Key is the uid plus "LANG", the same per-account key the other posting forms read.
        theaccountlangfromshared = mysharedpref.getString(userid+"LANG","");
        if(theaccountlangfromshared.equals("AMHARIC")){
            //replace with amharic text
            headline.setText("በነጻ የሚሰጥ እቃ ወይም አገልግሎት ለማስተዋወቅ ይህንን ምድብ ይጠቀሙ");
            titleedittext.setHint("የማስታወቂያ ርዕስ");
            descriptionedittext.setHint("በነፃ ስለሚሰጡት እቃ ወይም አገልግሎት አጠር ያለ መግለጯ ");
            nextbutton.setText("ቀጣይ");
            scrollviewhidlanguage.setVisibility(View.VISIBLE);
        }else{
            // Both branches show the form; only the texts differ.
            scrollviewhidlanguage.setVisibility(View.VISIBLE);
        }

        backbutton.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                Fragment postfragment2 = new postfragment2();
                // Replaces the content area with a fresh postfragment2, and no back-stack entry is
                // added.
                getFragmentManager().beginTransaction().replace(R.id.contentLayout,postfragment2).commit();

            }
        });
        nextbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String title = titleedittext.getText().toString().trim();
                String description = descriptionedittext.getText().toString().trim();
                // Trimmed, so text made only of spaces is treated as missing.
                if(title.equals("") || description.equals("")){
                    if(theaccountlangfromshared.equals("AMHARIC")){
                        missingdetailamharic();
                    }else{
                        missingdetailenglish();
                    }
                }else{
                    //direct to next activity (posting pictures)
                    //store it to static string from otherproduct
                    postfragmentotherproductstwo.otherproducttitletobepostedglobal = title;
                    // The values go into postfragmentotherproductstwo's statics, so this form
                    // shares storage with that class; no location or sale/rent value is set here.
                    postfragmentotherproductstwo.otherproductsdescriptiontobepostedglobal = description;

                    Intent postpictures = new Intent(getActivity(), Postingpictures.class);
                    startActivity(postpictures);
                    // Finishing the host activity means leaving Postingpictures does not return to
                    // this form.
                    getActivity().finish();
                }
            }
        });

        return v;
    }
    /**
     * Amharic twin of missingdetailenglish: an empty title, one OK button that only dismisses, and
     * no change to the form.
     */
    public void missingdetailamharic(){
        AlertDialog.Builder builderreport = new AlertDialog.Builder(getActivity());
        builderreport.setMessage("የማስታወቂያ ርዕስ እና መግለጫ ያስገቡ")
                .setPositiveButton("እሺ", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();

                    }
                })
                .setTitle("");
        final AlertDialog alertreport = builderreport.create();
        alertreport.show();

    }
    /**
     * Shown when the title or description is empty and the saved language is not "AMHARIC".
     */
    public void missingdetailenglish(){
        AlertDialog.Builder builderreport = new AlertDialog.Builder(getActivity());
        builderreport.setMessage("Please enter ad title and description")
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();

                    }
                })
                .setTitle("");
        final AlertDialog alertreport = builderreport.create();
        alertreport.show();

    }

}
