/*
 * Shows the first step of posting a job, a list of twenty-two job categories as radio buttons
 * labelled in Amharic or English according to the language stored for the signed-in user. Tapping
 * a button writes a fixed English category code into the static jobtypetobepostedglobal, whatever
 * language the labels are in. The next button moves on to postfragmentjobstwo only once a code has
 * been set, and otherwise shows a prompt through selectajobtype. The back image returns to
 * postfragment2, and both moves replace whatever fills contentLayout.
 */
package com.brivolin.egariethiopshopping;

import android.app.Fragment;
import android.app.FragmentManager;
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
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public class Postfragmentjobs extends Fragment {

    /**
     * Labels for the category buttons: the initial values are the ones shown when the stored
     * language is AMHARIC, and onCreateView overwrites every one of them with English text for any
     * other language before they are copied onto the buttons.
     */
    String filterlangadminhrjob= "አስተዳደር - የሰው ሃይል አስተዳደር";
    String filterlangaccoutingjob="አካውንቲንግ - ፋይናንስ";
    String filterlangartvideographj0b="አርት - ካሜራና ቪዲዮግራፊ";
    String filterlangagriculturejob="ግብርና";
    String filterlangbankinginsurancejob="ባንክ - ኢንሹራንስ";
    String filterlangcompuscienceitjob="ኮምፒውተር ሳይንስ - አይቲ";
    String filterlangcommunitysocialscijob="ማህበረሰብ - ማህበራዊ ሳይንስ";
    String filterlangclerkalscreterialjob="ጸሐፊ - የቢሮ ረዳት";
    String filterlangcustomerservicejob="የደንበኛ አገልግሎት";
    String filterlangeconomicsjob="ኢኮኖሚክስ";
    String filterlangeducationjob="ትምህርት";
    String filterlanghealthcarejob="የጤና ጥበቃ";
    String filterlanghotelhospitalityjob="ሆቴል - መስተንግዶ";
    String filterlanglegaljobs="ህግ - ጠበቃ";
    String filterlanglogisticstransjobs="ትራንስፖርቴሽን - ሎጂስቲክስ";
    String filterlangmedialjournaljobs="ሚዲያ - ጋዜጠኝነት";
    String filterlangmechanicskilledlabourjobs="መካኒክ - የሰለጠነ ጉልበት";
    String filterlangpurchasicprocurmentjobs="ገዢ - ፐርቼዘር";
    String filterlangpharmajobs="ፋርማሲስት";
    String filterlangsalesmarketingjobs="ሽያጭ - ማስታወቂያ";
    String filterlangscienceengineringjobs="ምህንድስና - የተፈጥሮ ሳይንስ";
    String filterlangsecurityjobs="ጥበቃ";
    /**
     * Language read from shared preferences in onCreateView; it is null until then, so
     * selectajobtype must not run before onCreateView has set it.
     */
    String theaccountlangfromshared;

    private ImageView backbuttonjobsone;
    private RadioGroup seventhradiogroup;
    private TextView pickacategoryforthejob;
    private Button nextbutton;

    FirebaseDatabase database=FirebaseDatabase.getInstance();
    DatabaseReference myReftwo=database.getReference();

    /**
     * Category code of the checked button, or empty for none. Being static, it belongs to the
     * class rather than to this fragment instance, so it stays readable after this fragment is
     * replaced, until the next onCreateView clears it.
     */
    public static String jobtypetobepostedglobal="";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Cleared when the screen is built, so a code picked on an earlier visit is not carried
        // into a new one, while a return from the background keeps the code of the checked button.
        jobtypetobepostedglobal="";
        View rootview= inflater.inflate(R.layout.fragment_postfragmentjobs, container, false);
        // Hidden while the labels are chosen; both language branches below make it visible again,
        // so it is always visible by the time the method returns.
        rootview.setVisibility(View.GONE);

        // Needs a signed-in Firebase user: getCurrentUser returns null when no one is signed in,
        // and the chained getUid would then throw.
        String currenttwouserid= FirebaseAuth.getInstance().getCurrentUser().getUid();
        SharedPreferences sharedPreferencestwoone=getActivity().getSharedPreferences("myrefnametwo", Context.MODE_PRIVATE);
        // The key is the user id followed by LANG, so each account on the device keeps its own
        // language; a missing entry gives the empty default, which takes the English branch.
        theaccountlangfromshared=sharedPreferencestwoone.getString(currenttwouserid+"LANG","");

        nextbutton=rootview.findViewById(R.id.nextbutton);
        backbuttonjobsone=rootview.findViewById(R.id.backbuttonjobsone);
        // Moves the back image to the end of its parent's drawing order so it is drawn over any
        // sibling that overlaps it.
        backbuttonjobsone.bringToFront();

        pickacategoryforthejob=rootview.findViewById(R.id.pickacategoryforthejob);

        // Only the exact string AMHARIC selects Amharic; any other value, including the empty
        // default, falls through to the English labels.
        if(theaccountlangfromshared.equals("AMHARIC")){

            pickacategoryforthejob.setText("የስራውን አይነት ይምረጡ");
            nextbutton.setText("ቀጣይ");
            rootview.setVisibility(View.VISIBLE);

        }else{

            filterlangadminhrjob="Administration - HR";
            filterlangaccoutingjob="Accounting - Finance";
            filterlangartvideographj0b="Art - Camera & Videography";
            filterlangagriculturejob="Agriculture";
            filterlangbankinginsurancejob="Banking - Insurance";
            filterlangcompuscienceitjob="Computer Science - IT";
            filterlangcommunitysocialscijob="Community - Social Science";
            filterlangclerkalscreterialjob="Secretarial - Clerical";
            filterlangcustomerservicejob="Customer Service";
            filterlangeconomicsjob="Economics";
            filterlangeducationjob="Education";
            filterlanghealthcarejob="HealthCare";
            filterlanghotelhospitalityjob="Hotel - Hospitality";
            filterlanglegaljobs="Legal";
            filterlanglogisticstransjobs="Transportation - Logistics";
            filterlangmedialjournaljobs="Media - Journalism";
            filterlangmechanicskilledlabourjobs="Mechanic - Skilled Labour";
            filterlangpurchasicprocurmentjobs="Purchasing - Procurement";
            filterlangpharmajobs="Pharmaceutical";
            filterlangsalesmarketingjobs="Sales - Marketing - Advertising";
            filterlangscienceengineringjobs="Engineering - Natural Science";
            filterlangsecurityjobs="Security";
            rootview.setVisibility(View.VISIBLE);

        }

        seventhradiogroup=rootview.findViewById(R.id.seventhradiogroup);

        // The buttons are built in code rather than in the layout so their labels can come from
        // the language-dependent fields above; adding them to the RadioGroup keeps at most one of
        // them checked at a time.
        RadioButton adminjob=new RadioButton(getActivity());
        RadioButton accountingjob=new RadioButton(getActivity());
        RadioButton artvideographyjob=new RadioButton(getActivity());
        RadioButton agriculturejob=new RadioButton(getActivity());
        RadioButton bankinginsurancejob=new RadioButton(getActivity());
        RadioButton compuscienceitjob=new RadioButton(getActivity());
        RadioButton communitysocialscijob=new RadioButton(getActivity());
        RadioButton clerkalscreterialjob=new RadioButton(getActivity());
        RadioButton customerservicejob=new RadioButton(getActivity());
        RadioButton economicsjob=new RadioButton(getActivity());
        RadioButton educationjob=new RadioButton(getActivity());
        RadioButton healthcarejob=new RadioButton(getActivity());
        RadioButton hotelhospitalityjob=new RadioButton(getActivity());
        RadioButton legaljobs=new RadioButton(getActivity());
        RadioButton logistransjobs=new RadioButton(getActivity());
        RadioButton mediajournaljobs=new RadioButton(getActivity());
        RadioButton mechanicskilledlabourjobs=new RadioButton(getActivity());
        RadioButton purchasingprocurmentjobs=new RadioButton(getActivity());
        RadioButton pharmajobs=new RadioButton(getActivity());
        RadioButton salesmarketingjobs=new RadioButton(getActivity());
        RadioButton scienceengineringjobs=new RadioButton(getActivity());
        RadioButton securityjobs=new RadioButton(getActivity());

        // Converts 8 dp to pixels, rounding to nearest by adding 0.5 before the int cast
        // truncates: at density 2.0 this is 16.5, stored as 16; at density 1.5 it is 12.5, stored
        // as 12.
        final int DPgapSizeradioOne = (int) (8 * getResources().getDisplayMetrics().density + 0.5f);

        // Padding goes above and below only, spacing the rows vertically without shifting the text
        // sideways.
        adminjob.setPadding(0,DPgapSizeradioOne,0,DPgapSizeradioOne);
        accountingjob.setPadding(0,DPgapSizeradioOne,0,DPgapSizeradioOne);
        artvideographyjob.setPadding(0,DPgapSizeradioOne,0,DPgapSizeradioOne);
        agriculturejob.setPadding(0,DPgapSizeradioOne,0,DPgapSizeradioOne);
        bankinginsurancejob.setPadding(0,DPgapSizeradioOne,0,DPgapSizeradioOne);
        compuscienceitjob.setPadding(0,DPgapSizeradioOne,0,DPgapSizeradioOne);
        communitysocialscijob.setPadding(0,DPgapSizeradioOne,0,DPgapSizeradioOne);
        customerservicejob.setPadding(0,DPgapSizeradioOne,0,DPgapSizeradioOne);
        economicsjob.setPadding(0,DPgapSizeradioOne,0,DPgapSizeradioOne);
        educationjob.setPadding(0,DPgapSizeradioOne,0,DPgapSizeradioOne);
        healthcarejob.setPadding(0,DPgapSizeradioOne,0,DPgapSizeradioOne);
        hotelhospitalityjob.setPadding(0,DPgapSizeradioOne,0,DPgapSizeradioOne);
        legaljobs.setPadding(0,DPgapSizeradioOne,0,DPgapSizeradioOne);
        logistransjobs.setPadding(0,DPgapSizeradioOne,0,DPgapSizeradioOne);
        mediajournaljobs.setPadding(0,DPgapSizeradioOne,0,DPgapSizeradioOne);
        mechanicskilledlabourjobs.setPadding(0,DPgapSizeradioOne,0,DPgapSizeradioOne);
        purchasingprocurmentjobs.setPadding(0,DPgapSizeradioOne,0,DPgapSizeradioOne);
        pharmajobs.setPadding(0,DPgapSizeradioOne,0,DPgapSizeradioOne);
        salesmarketingjobs.setPadding(0,DPgapSizeradioOne,0,DPgapSizeradioOne);
        scienceengineringjobs.setPadding(0,DPgapSizeradioOne,0,DPgapSizeradioOne);
        clerkalscreterialjob.setPadding(0,DPgapSizeradioOne,0,DPgapSizeradioOne);
        securityjobs.setPadding(0,DPgapSizeradioOne,0,DPgapSizeradioOne);


        // Labels are copied here, after the language branch has run, so the English overwrite must
        // stay above this block or the Amharic initial values would show.
        adminjob.setText(filterlangadminhrjob);
        accountingjob.setText(filterlangaccoutingjob);
        artvideographyjob.setText(filterlangartvideographj0b);
        agriculturejob.setText(filterlangagriculturejob);
        bankinginsurancejob.setText(filterlangbankinginsurancejob);
        compuscienceitjob.setText(filterlangcompuscienceitjob);
        communitysocialscijob.setText(filterlangcommunitysocialscijob);
        customerservicejob.setText(filterlangcustomerservicejob);
        economicsjob.setText(filterlangeconomicsjob);
        educationjob.setText(filterlangeducationjob);
        healthcarejob.setText(filterlanghealthcarejob);
        hotelhospitalityjob.setText(filterlanghotelhospitalityjob);
        legaljobs.setText(filterlanglegaljobs);
        logistransjobs.setText(filterlanglogisticstransjobs);
        mediajournaljobs.setText(filterlangmedialjournaljobs);
        mechanicskilledlabourjobs.setText(filterlangmechanicskilledlabourjobs);
        purchasingprocurmentjobs.setText(filterlangpurchasicprocurmentjobs);
        pharmajobs.setText(filterlangpharmajobs);
        salesmarketingjobs.setText(filterlangsalesmarketingjobs);
        scienceengineringjobs.setText(filterlangscienceengineringjobs);
        clerkalscreterialjob.setText(filterlangclerkalscreterialjob);
        securityjobs.setText(filterlangsecurityjobs);

        // Screen order follows these addView calls, not the order of creation: engineering comes
        // right after economics, and clerical, security and logistics come last.
        seventhradiogroup.addView(adminjob);
        seventhradiogroup.addView(accountingjob);
        seventhradiogroup.addView(artvideographyjob);
        seventhradiogroup.addView(agriculturejob);
        seventhradiogroup.addView(bankinginsurancejob);
        seventhradiogroup.addView(compuscienceitjob);
        seventhradiogroup.addView(communitysocialscijob);
        seventhradiogroup.addView(customerservicejob);
        seventhradiogroup.addView(economicsjob);
        seventhradiogroup.addView(scienceengineringjobs);
        seventhradiogroup.addView(educationjob);
        seventhradiogroup.addView(healthcarejob);
        seventhradiogroup.addView(hotelhospitalityjob);
        seventhradiogroup.addView(legaljobs);
        seventhradiogroup.addView(mediajournaljobs);
        seventhradiogroup.addView(mechanicskilledlabourjobs);
        seventhradiogroup.addView(purchasingprocurmentjobs);
        seventhradiogroup.addView(pharmajobs);
        seventhradiogroup.addView(salesmarketingjobs);
        seventhradiogroup.addView(clerkalscreterialjob);
        seventhradiogroup.addView(securityjobs);
        seventhradiogroup.addView(logistransjobs);

        // Keep the soft keyboard hidden
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        backbuttonjobsone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Swaps postfragment2 into contentLayout; with no addToBackStack call the
                // transaction is not recorded on the back stack, so the system back action does
                // not bring this screen back.
                FragmentManager backfragmentmanager=getFragmentManager();
                Fragment Topost1Where=new postfragment2();
                backfragmentmanager.beginTransaction().replace(R.id.contentLayout,Topost1Where).commit();

            }
        });

        // Each category button stores its own fixed English code whatever the label language, so
        // the same choice gives the same code in both languages; a tap on another button later
        // overwrites it.
        adminjob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                jobtypetobepostedglobal="ADMIN HUMAN RESOUR JOB SC";

            }
        });

        accountingjob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                jobtypetobepostedglobal="ACC FINANCE JOB SC";

            }
        });

        artvideographyjob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                jobtypetobepostedglobal="ART VIDEGRA GRAPHISC JOB SC";

            }
        });

        agriculturejob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                jobtypetobepostedglobal="AGRICULTURE JOB SC";

            }
        });

        bankinginsurancejob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                jobtypetobepostedglobal="BANKI INSURA JOB SC";

            }
        });

        compuscienceitjob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                jobtypetobepostedglobal="COMP SCIENCE IT JOB SC";

            }
        });

        communitysocialscijob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                jobtypetobepostedglobal="COMMU SOC SCIENCE JOB SC";

            }
        });

        clerkalscreterialjob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                jobtypetobepostedglobal="CLERICAL SECRETERIAL JOB SC";

            }
        });

        customerservicejob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                jobtypetobepostedglobal="CUS SERVICE JOB SC";

            }
        });

        economicsjob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                jobtypetobepostedglobal="ECONOMICS JOB SC";

            }
        });

        educationjob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                jobtypetobepostedglobal="EDUCATI JOB SC";

            }
        });

        healthcarejob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                jobtypetobepostedglobal="HEALTHCARE JOB SC";

            }
        });

        hotelhospitalityjob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                jobtypetobepostedglobal="HOTEL JOB SC";

            }
        });

        legaljobs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                jobtypetobepostedglobal="LEGAL JOB SC";

            }
        });

        logistransjobs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                jobtypetobepostedglobal="LOGI TRANSP JOB SC";

            }
        });

        mediajournaljobs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                jobtypetobepostedglobal="MEDIA JOURNAL JOB SC";

            }
        });

        mechanicskilledlabourjobs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                jobtypetobepostedglobal="MECHANIC SKILLED LABOUR JOB SC";

            }
        });

        purchasingprocurmentjobs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                jobtypetobepostedglobal="PURCH PROCURE JOB SC";

            }
        });

        pharmajobs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                jobtypetobepostedglobal="PHARMA JOB SC";

            }
        });

        salesmarketingjobs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                jobtypetobepostedglobal="SALE MARKET ADVER JOB SC";

            }
        });

        scienceengineringjobs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                jobtypetobepostedglobal="SCIENCE ENGINE JOB SC";

            }
        });

        securityjobs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                jobtypetobepostedglobal="SECURITY JOB SC";

            }
        });

        nextbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // An empty code means no category has been tapped since onCreateView cleared it,
                // so the user is asked to choose instead of moving on.
                if(jobtypetobepostedglobal.equals("")){

                    selectajobtype();

                }else{

                    // Replaced without a back-stack entry, like the back button; the chosen code
                    // stays in the static field after this fragment is gone.
                    Fragment nextfragment=new postfragmentjobstwo();
                    getFragmentManager().beginTransaction().replace(R.id.contentLayout,nextfragment).commit();

                }

            }
        });

        return rootview;
    }

    /**
     * Shows a one-button dialog asking the user to pick a category, with text in the language that
     * onCreateView read.
     */
    public void selectajobtype(){

        String letmeselectajobtype;
        String yesok;

        if(theaccountlangfromshared.equals("AMHARIC")){

            letmeselectajobtype="የሥራውን ዓይነት ይምረጡ";
            yesok="እሺ";

        }else{

            letmeselectajobtype="Select a job type";
            yesok="Ok";

        }

        AlertDialog.Builder alertDialogBuilderselectatype=new AlertDialog.Builder(getActivity());

        alertDialogBuilderselectatype.setMessage(letmeselectajobtype);

        alertDialogBuilderselectatype.setPositiveButton(yesok,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {

                        // Closing the dialog leaves the selection state untouched, so the user
                        // stays on this screen to choose a category.
                        dialog.dismiss();

                    }
                });

        alertDialogBuilderselectatype.create();
        alertDialogBuilderselectatype.show();

    }

}
