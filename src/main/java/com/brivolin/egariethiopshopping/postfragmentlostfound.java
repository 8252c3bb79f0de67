/*
 * First step of a lost-or-found notice, where the user enters a title and description and picks
 * LOST or FOUND. The type is set by radio clicks, and the two texts are read on next; all three go
 * into static strings that outlive the fragment. Next trims the texts, and when any of the three
 * is empty it shows a localized dialog. Otherwise it opens Postingpictures and finishes the
 * current activity. onStart clears the radio group and the type, and the labels switch to Amharic
 * from a per-user preference.
 */
package com.brivolin.egariethiopshopping;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.auth.FirebaseAuth;

public class postfragmentlostfound extends Fragment {


    private EditText titleedittext, descriptionedittext;
    private Button nextbutton;
    /**
     * Static and public, so they survive the host activity being finished; an empty string marks a
     * missing value.
     */
    public static String postingLOSTFOUNDTITLE ="", postingLOSTFOUNDDESCRIPTION ="", postingLOSTFOUNDTYPE = "";
    private RadioButton lostradiobutton, foundradiobutton;
    private RadioGroup lostfoundradiogroup;
    private ImageView backbutton;
    private ScrollView languagescrollviewhid;
    private TextView infoheader, whattypetextivew;
    String theaccountlangfromshared;


    public postfragmentlostfound() {
        // Required empty public constructor
    }

    /**
     * onStart follows onCreateView, so the radio group is already bound here. Clearing the check
     * together with the type keeps the screen and the stored value in agreement; title and
     * description are not reset, but they are re-read on every next click.
     */
    @Override
    public void onStart() {
        super.onStart();

        lostfoundradiogroup.clearCheck();
        postingLOSTFOUNDTYPE = "";

    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.fragment_postfragmentlostfound, container, false);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);








        languagescrollviewhid =(ScrollView)view.findViewById(R.id.languagescrollviewhid);
        // Hides the form until the language choice below has been applied.
        languagescrollviewhid.setVisibility(view.GONE);

        infoheader = (TextView)view.findViewById(R.id.infoheader);
        whattypetextivew =(TextView)view.findViewById(R.id.whattypetextivew);
        nextbutton = (Button)view.findViewById(R.id.nextbutton);
        backbutton = (ImageView)view.findViewById(R.id.backbutton);
        backbutton.bringToFront();


        titleedittext = (EditText) view.findViewById(R.id.titleedittext);
        descriptionedittext = (EditText) view.findViewById(R.id.descriptionedittext);
        lostradiobutton = (RadioButton) view.findViewById(R.id.lostradiobutton);
        foundradiobutton = (RadioButton) view.findViewById(R.id.foundradiobutton);
        lostfoundradiogroup =(RadioGroup) view.findViewById(R.id.lostfoundradiogroup);


        //CHECKING WHAT LANGUAGE TO USE
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("myrefnametwo", Context.MODE_PRIVATE);
        // Same per-user key as the job step: uid + "LANG" in "myrefnametwo". A missing key gives
        // "" and keeps the default texts.
        theaccountlangfromshared = sharedPreferences.getString(uid+"LANG","");


        if (theaccountlangfromshared.equals("AMHARIC")) {



            infoheader.setText("ለጠፉ ወይም ለተገኙ ነገሮች የአፋልጉኝ ማስታወቂያ ለመለጠፍ ይህንን ምድብ ይጠቀሙ");

            whattypetextivew.setText("መለጠፍ የፈለጉት ምን አይነት ማስታወቂያ ነው?");


            lostradiobutton.setText("ለጠፋብኝ ነገር የአፋልጉኝ ማስታወቂያ");
            foundradiobutton.setText("ያገኘሁትን ነገር ለባለቤቱ ለመመለስ (ባለቤቱን ለማፈላለግ)");

            titleedittext.setHint("የማስታወቂያ ርዕስ");
            descriptionedittext.setHint("ማብራሪያ");




            nextbutton.setText("ቀጣይ");


            languagescrollviewhid.setVisibility(view.VISIBLE);
        }
        else

        {
            languagescrollviewhid.setVisibility(view.VISIBLE);
        }



        // The type changes only through these clicks, so after onStart clears it, a radio button
        // must be tapped again.
        lostradiobutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            postingLOSTFOUNDTYPE = "LOST";

            }
        });

        foundradiobutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                postingLOSTFOUNDTYPE = "FOUND";

            }
        });

        backbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Back returns to postfragment2 in the shared container without adding to the back
                // stack.
                postfragment2 postfragment = new postfragment2();
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.contentLayout,postfragment).commit();
            }
        });

        nextbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {



                // Trimming makes whitespace-only input count as empty; for example, a title of "
                // " becomes "" and fails the check.
                postingLOSTFOUNDTITLE = titleedittext.getText().toString().trim();
                postingLOSTFOUNDDESCRIPTION = descriptionedittext.getText().toString().trim();


                // All three values must be non-empty. For example, a title and description with no
                // radio clicked still leave the type as "", so the dialog shows.
                if (postingLOSTFOUNDTITLE.equals("") || postingLOSTFOUNDDESCRIPTION.equals("") || postingLOSTFOUNDTYPE.equals(""))
                {


                    String themessage, theoklabel;
                    if (theaccountlangfromshared.equals("AMHARIC"))
                    {
                        themessage = "ለማስታወቂያው የሚያስፈልጉትን ዝርዝሮች ይሙሉ";
                        theoklabel = "እሺ";

                    }
                    else

                    {
                        themessage = "Missing details, please fill in all details";
                        theoklabel = "Ok";
                    }

                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setMessage(themessage)
                            .setPositiveButton(theoklabel, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {

                                    dialog.dismiss();


                                }
                            })
                            .setTitle("").create();


                    builder.show();

                }

                else {

                // The picture step runs as a separate activity.
                Intent intent = new Intent(getActivity(), Postingpictures.class);
                startActivity(intent);
                // Finishing the host activity removes it from the task, so the back button from
                // the picture screen does not return to this form.
                getActivity().finish();
            }
            }
        });




        return view;
    }



}
