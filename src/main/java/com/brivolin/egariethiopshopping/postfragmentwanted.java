/*
 * Collects a wanted-item request: whether the user seeks a product or a service, plus a title and
 * a description, stored in three public static fields for later screens. Texts switch to Amharic
 * only when the saved account language is exactly "AMHARIC"; any other value, including empty,
 * keeps the layout's own texts. onStart clears the type and the radio check, so a type must be
 * picked on every visit. Next checks that all three values are non-empty, then hides the keyboard,
 * opens Postingpictures and finishes the current activity. The back arrow returns to
 * postfragment2.
 */
package com.brivolin.egariethiopshopping;

import android.app.Activity;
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
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.auth.FirebaseAuth;

public class postfragmentwanted extends Fragment
{
    /**
     * These are static, so the values outlive this fragment and the finished activity for as long
     * as the process lives; empty means not yet filled.
     */
    public static String postingWANTEDTITLE = "";
    public static String postingWANTEDDESCRIPTION = "";
    /**
     * Set to "PRODUCT" or "SERVICE" only by the radio click listeners, and reset to empty in
     * onStart.
     */
    public static String postingWANTEDTYPE = "";
    private TextView infoheader;
    private TextView whattypetextivew;
    private RadioGroup wantedtyperadiogroup;
    private RadioButton productradiobutton;
    private RadioButton serviceradiobutton;
    private EditText titleedittext;
    private EditText descriptionedittext;
    private Button nextbutton;
    private ImageView backbutton;
    private ScrollView languagescrollviewhid;
    String theaccountlangfromshared;

    @Override
    public void onStart() {
        super.onStart();
        // Runs after onCreateView, so the group is assigned; clearing both keeps the visible check
        // and the stored type in step.
        wantedtyperadiogroup.clearCheck();
        postingWANTEDTYPE = "";
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View v =  inflater.inflate(R.layout.fragment_postfragmentwanted, container, false);
        // Keeps the soft keyboard from opening on its own when the screen appears.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        languagescrollviewhid = (ScrollView) v.findViewById(R.id.languagescrollviewhid);
        languagescrollviewhid.setVisibility(View.GONE);

        infoheader = (TextView)v.findViewById(R.id.infoheader);
        whattypetextivew = (TextView)v.findViewById(R.id.whattypetextivew);

        nextbutton = (Button)v.findViewById(R.id.nextbutton);
        backbutton = (ImageView)v.findViewById(R.id.backbutton);
        backbutton.bringToFront();

        titleedittext = (EditText)v.findViewById(R.id.titleedittext);
        descriptionedittext = (EditText)v.findViewById(R.id.descriptionedittext);
        productradiobutton = (RadioButton)v.findViewById(R.id.productradiobutton);
        serviceradiobutton = (RadioButton)v.findViewById(R.id.serviceradiobutton);
        wantedtyperadiogroup = (RadioGroup)v.findViewById(R.id.wantedtyperadiogroup);


        // getCurrentUser() is dereferenced directly, so a signed-in user is required; the key is
        // the uid plus "LANG".
        String thephonenumberauthid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        SharedPreferences currentlyloggedindetailvalmain = getActivity().getSharedPreferences("myrefnametwo", Context.MODE_PRIVATE);
        theaccountlangfromshared = currentlyloggedindetailvalmain.getString(thephonenumberauthid + "LANG", "");
        // Unlike postfragmentservicecategories, which falls back to Amharic, this check needs the
        // exact value "AMHARIC", and an empty value keeps the layout texts.
        if(theaccountlangfromshared.equals("AMHARIC"))
        {
            infoheader.setText("የሚፈልጉትን እቃ ወይም አገልግሎት በአፑ ላይ ማግኘት ካልቻሉ በዚህ ምድብ ማስተዋወቅ ይችላሉ");
            whattypetextivew.setText("እየፈለጉ ያሉት እቃ ነው ወይስ አገልግሎት?");
            productradiobutton.setText("እቃ");
            serviceradiobutton.setText("አገልግሎት");
            titleedittext.setHint("የማስታወቂያ ርዕስ");
            descriptionedittext.setHint("ማግኘት ስለፈለጉት ዕቃ ወይም አገልግሎት ማብራሪያ");
            nextbutton.setText("ቀጣይ");
            languagescrollviewhid.setVisibility(View.VISIBLE);
        }
        else
        {
            // Both branches show the scroll view once the texts are final.
            languagescrollviewhid.setVisibility(View.VISIBLE);
        }


        productradiobutton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                postingWANTEDTYPE = "PRODUCT";
            }
        });

        serviceradiobutton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                postingWANTEDTYPE = "SERVICE";
            }
        });

        backbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                Fragment categories = new postfragment2();
                getFragmentManager().beginTransaction().replace(R.id.contentLayout, categories).commit();
            }
        });

        nextbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // Both values are trimmed, so a title or description of only spaces counts as
                // empty and fails the check below.
                postingWANTEDTITLE = titleedittext.getText().toString().trim();
                postingWANTEDDESCRIPTION = descriptionedittext.getText().toString().trim();

                if(postingWANTEDTITLE.equals("")  || postingWANTEDDESCRIPTION.equals("") || postingWANTEDTYPE.equals(""))
                {
                    // The same language test chooses the wording of the missing-details dialog;
                    // the dialog only dismisses, and the user stays on this screen.
                    if(theaccountlangfromshared.equals("AMHARIC"))
                    {
                        androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(getActivity());
                        dialogBuilder.setMessage("ለማስታወቂያው የሚያስፈልጉትን ዝርዝሮች ይሙሉ")
                                .setPositiveButton("እሺ", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int i) {
                                        dialog.dismiss();
                                    }
                                }).setTitle("").create();
                        AlertDialog alertDialog = dialogBuilder.create();
                        alertDialog.show();
                    }
                    else
                    {
                        androidx.appcompat.app.AlertDialog.Builder dialogBuildereng = new androidx.appcompat.app.AlertDialog.Builder(getActivity());
                        dialogBuildereng.setMessage("Missing details, please fill in all details")
                                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int i) {
                                        dialog.dismiss();
                                    }
                                }).setTitle("").create();
                        AlertDialog alertDialog = dialogBuildereng.create();
                        alertDialog.show();
                    }
                }
                else
                {
                    InputMethodManager inputMethodManager= (InputMethodManager)getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                    // Here v is the fragment's inflated root view captured from onCreateView, not
                    // the clicked button, which is named view; its window token is enough to close
                    // the keyboard.
                    inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);

                    Intent intent = new Intent(getActivity(), Postingpictures.class);
                    startActivity(intent);
                    // Finishing the host activity removes this flow from the back stack, so the
                    // entered values remain only in the static fields.
                    getActivity().finish();
                }
            }
        });

        return v;
    }

}
