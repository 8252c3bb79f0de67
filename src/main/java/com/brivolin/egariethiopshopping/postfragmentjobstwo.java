/*
 * Second job-posting step, where the user picks one position type and one experience level with
 * radio buttons. Each radio click writes a fixed label into one of two static strings, so the
 * choices outlive this fragment instance. The next button moves on to the third step only when
 * both strings are non-empty, and otherwise shows a prompt dialog. onStart clears both strings
 * each time the fragment starts. Labels switch to Amharic when the current user's saved language
 * says so, and the view stays hidden until that choice is applied.
 */
package com.brivolin.egariethiopshopping;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public class postfragmentjobstwo extends Fragment {


    private RadioButton fulltimebutton, parttimebutton, commissionbutton, temporarybutton, contractbutton, interenshipbutton;
    private RadioButton entrylevelbutton, midlevelbutton, seniorlevelbutton;
    private Button nextbutton;
    /**
     * Static and public, so they keep their value across fragment replacement and any class can
     * read them; an empty string means nothing is chosen yet.
     */
    public static String jobpositiontypetobepostedglobal ="", jobexpirenceleveltobepostedglobal = "";
    private ImageView backbuttonjobstwo;
    private TextView jobpositingtype, jobexperincetype;
    FirebaseDatabase database = FirebaseDatabase.getInstance();
    DatabaseReference myReftwo = database.getReference();
    /**
     * Set in onCreateView and read again by selectboth, so selectboth relies on onCreateView
     * having run first.
     */
    String theaccountlangfromshared;

    public postfragmentjobstwo() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {



        View view = inflater.inflate(R.layout.fragment_postfragmentjobstwo, container, false);
        //HIDEDING VIEW UNTIL ALL DESCRIPTIONS ARE LOADED
        view.setVisibility(view.GONE);

        // Keeps the soft keyboard hidden when this screen's window gets focus.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);



        backbuttonjobstwo =(ImageView)view.findViewById(R.id.backbuttonjobstwo);
        // Draws the back icon above its siblings so overlapping layout views do not cover it.
        backbuttonjobstwo.bringToFront();
        backbuttonjobstwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes back to the first job step by replacing the content of contentLayout;
                // without addToBackStack, the system back button does not return here.
                Postfragmentjobs postfragmentjobs = new Postfragmentjobs();
                FragmentManager fragmentManager2 = getFragmentManager();
                FragmentTransaction fragmentTransaction2 = fragmentManager2.beginTransaction();
                fragmentTransaction2.replace(R.id.contentLayout, postfragmentjobs).commit();






            }
        });




        fulltimebutton = (RadioButton) view.findViewById(R.id.fulltimebutton);
        parttimebutton = (RadioButton) view.findViewById(R.id.parttimebutton);
        commissionbutton= (RadioButton) view.findViewById(R.id.commissionbutton);
        temporarybutton = (RadioButton) view.findViewById(R.id.temporarybutton);
        contractbutton = (RadioButton) view.findViewById(R.id.contractbutton);
        interenshipbutton= (RadioButton) view.findViewById(R.id.interenshipbutton);
        entrylevelbutton = (RadioButton) view.findViewById(R.id.entrylevelbutton);
        midlevelbutton= (RadioButton) view.findViewById(R.id.midlevelbutton);
        seniorlevelbutton = (RadioButton) view.findViewById(R.id.seniorlevelbutton);
        jobpositingtype = (TextView) view.findViewById(R.id.jobpositingtype);
        jobexperincetype = (TextView) view.findViewById(R.id.jobexperincetype);


        nextbutton = (Button) view.findViewById(R.id.nextbutton);
        nextbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Either field still empty sends the user to the dialog. For example, picking PART
                // TIME with no level leaves the level as "", so this branch runs.
                if (jobpositiontypetobepostedglobal.equals("") || jobexpirenceleveltobepostedglobal.equals("") )
                {

                    selectboth();


                }
                else if (!jobexpirenceleveltobepostedglobal.equals("") && !jobpositiontypetobepostedglobal.equals(""))
                {
                    // Both choices are set, so the third step replaces this fragment in the same
                    // container.
                    postfragmentjobsthree postfragmentjobsthree = new postfragmentjobsthree();
                    FragmentManager fragmentManager2 = getFragmentManager();
                    FragmentTransaction fragmentTransaction2 = fragmentManager2.beginTransaction();
                    fragmentTransaction2.replace(R.id.contentLayout, postfragmentjobsthree).commit();
                }


            }
        });


        // Each type button writes its own constant, so the last click wins; position buttons and
        // level buttons write separate fields and never overwrite each other.
        fulltimebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                jobpositiontypetobepostedglobal = "FULL TIME";


            }
        });

        parttimebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                jobpositiontypetobepostedglobal = "PART TIME";
            }
        });

        commissionbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                jobpositiontypetobepostedglobal = "COMMISSION";
            }
        });
        temporarybutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                jobpositiontypetobepostedglobal = "TEMPORARY";
            }
        });
        contractbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                jobpositiontypetobepostedglobal = "CONTRACT";
            }
        });
        interenshipbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                jobpositiontypetobepostedglobal = "INTERENSHIP";
            }
        });
        // The experience buttons fill the second static field in the same last-click-wins way.
        entrylevelbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                jobexpirenceleveltobepostedglobal = "ENTRY LEVEL";
            }
        });

        midlevelbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                jobexpirenceleveltobepostedglobal = "MID LEVEL";
            }
        });

        seniorlevelbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                jobexpirenceleveltobepostedglobal = "SENIOR LEVEL";
            }
        });


//CHECKING WHAT LANGUAGE TO USE
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // The language is stored per account under the key uid + "LANG" (uid "abc" gives
        // "abcLANG"). A missing key returns "", which falls through to the layout's default text.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("myrefnametwo", Context.MODE_PRIVATE);
         theaccountlangfromshared = sharedPreferences.getString(uid+"LANG","");


        // Only the exact value "AMHARIC" swaps the labels; any other value keeps the texts from
        // the layout.
        if (theaccountlangfromshared.equals("AMHARIC")) {




            jobexperincetype.setText("የስራ ልምድ አይነት");

            jobpositingtype.setText("የስራው አይነት");


            entrylevelbutton.setText("መግቢያ ደረጃ");
            midlevelbutton.setText("ማዕከላዊ ደረጃ");
            seniorlevelbutton.setText("ከፍተኛ ደረጃ");

            fulltimebutton.setText("ሙሉ ሰአት");
            parttimebutton.setText("የትርፍ ጊዜ");
            commissionbutton.setText("ኮሚሽን");
            temporarybutton.setText("ጊዜያዊ");
            contractbutton.setText("ኮንትራት");
            interenshipbutton.setText("ኢንተርንሽፕ");



            nextbutton.setText("ቀጣይ");

            // Both branches reveal the view, so it never stays hidden once the labels are settled.
            view.setVisibility(view.VISIBLE);
        }
        else

        {
            view.setVisibility(view.VISIBLE);
        }






        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        // onStart runs after onCreateView every time the fragment starts, so earlier selections
        // never count, and the user must click again before next will proceed.
        jobexpirenceleveltobepostedglobal = "";
        jobpositiontypetobepostedglobal="";

    }





    /**
     * Builds a one-button notice in the user's language telling them to choose both fields; it
     * does not change any selection.
     */
    public void selectboth() {

        String themessage, theoklabel;
        if (theaccountlangfromshared.equals("AMHARIC"))
        {
            themessage = "የስራ እና የልምድ አይነት ይምረጡ";
            theoklabel = "እሺ";

        }
        else

        {
            themessage = "Select job and experience type";
            theoklabel = "Ok";


        }




        // Needs an attached activity as the dialog context, so it is only valid while the fragment
        // is attached.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(themessage)
                .setPositiveButton(theoklabel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int id) {

                        // OK only closes the dialog, and the user stays on this step.
                        dialog.dismiss();



                    }
                }).create();

        builder.show();




    }




}
