/*
 * Shows a screen where the user picks one service category from radio buttons built at runtime,
 * labelled in English when the signed-in user's saved account language is "ENGLISH" and in Amharic
 * otherwise. Each button writes a fixed English category code into the static field
 * postfragmentconstruction.categoryconstructionglobal, and that field is the only selection state;
 * the radio group's check mark is visual only. onStart clears both the field and the check, so
 * each visit needs a new pick. The Next button moves on to postfragmentconstruction only when the
 * field is non-empty, and otherwise shows a prompt dialog. The back arrow returns to
 * postfragment2.
 */
package com.brivolin.egariethiopshopping;

import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.auth.FirebaseAuth;

public class postfragmentservicecategories extends Fragment
{
    /**
     * Raw language value read in onCreateView and reused by pickatype; only the exact,
     * case-sensitive string "ENGLISH" switches to English.
     */
    String theaccountlangfromshared = "";
    private ScrollView languageshowscrollview;
    private RadioGroup sixthradiogroup;
    private ImageView thebackbutton;
    private TextView picktypetextview;
    private Button nextbutton;

    /**
     * Display labels default to Amharic and are overwritten in onCreateView when the language is
     * English; they only set button text and never change the stored category code.
     */
    String filterlangaccounting = "አካውንቲንግ - ኦዲት";
    String filterlanggardening = "ጋርድኒንግ - አትክልተኛ";
    String filterlangmakeupnail = "የውበት ሳሎን";
    String filterlangaluminumwindow = "አሉሚኒየምና መስታወት ስራ";
    String filterlangpluming = "የቧንቧ ስራ";
    String filterlangwoodwork = "የእንጨት ሥራ";
    String filterlangautotech = "የመኪና መካኒክ";
    String filterlanghabeshaweddingclothe = "የሀበሻ እና የሰርግ ልብስ";
    String filterlangdecor = "የዲኮር ስራ";
    String filterlangengineering = "ኢንጂነሪንግ እና ግንባታ";
    String filterlangelectrician = "የኤሌክትሪክ ባለሙያ";
    String filterlangwebappit = "ድህረገፅ እና አይቲ";
    String filterlangcleaning = "የጽዳት አገልግሎት";
    String filterlangtutor = "የአስጠኚ አገልግሎት";
    String filterlangfinishing = "ፊኒሺንግና የቤት ውስጥ ዲዛይን";
    String filterlangpringintngadvert = "ህትመትና ማስታወቂያ";
    String filterlangdish = "የዲሽ ስራ";
    String filterlangcameravideo = "ካሜራና ቪዲዮግራፊ";
    String filterlangother = "ሌሎች";

    @Override
    public void onStart()
    {
        super.onStart();
        // Resetting the shared category here, after onCreateView, means a value left from an
        // earlier visit cannot carry the user past Next without a new pick.
        postfragmentconstruction.categoryconstructionglobal = "";
        // Clears the visual check to match the emptied field; sixthradiogroup is already assigned
        // because onCreateView runs before onStart.
        sixthradiogroup.clearCheck();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflated without attaching to the container, because the fragment manager adds the
        // returned view itself.
        View v =  inflater.inflate(R.layout.fragment_postfragmentservicecategories, container, false);

        languageshowscrollview = (ScrollView) v.findViewById(R.id.languageshowscrollview);
        // Kept hidden while the labels for the chosen language are filled in, then shown again
        // below.
        languageshowscrollview.setVisibility(View.GONE);

        // getCurrentUser() is dereferenced directly, so this screen assumes a signed-in user; the
        // language is stored per user under the uid followed by "LANG" in the private preferences
        // file "myrefnametwo", and it reads as empty when nothing was saved.
        String thephonenumberauthid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        SharedPreferences currentlyloggedindetailvalmain = getActivity().getSharedPreferences("myrefnametwo", Context.MODE_PRIVATE);
        theaccountlangfromshared = currentlyloggedindetailvalmain.getString(thephonenumberauthid + "LANG", "");

        picktypetextview = (TextView)v.findViewById(R.id.picktypetextview);
        nextbutton = (Button)v.findViewById(R.id.nextbutton);
        thebackbutton = (ImageView)v.findViewById(R.id.thebackbutton);
        // Keeps the back arrow drawn above any sibling views that overlap it.
        thebackbutton.bringToFront();
        thebackbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Uses replace with no back-stack entry, so this fragment is discarded and the
                // system back key will not return here.
                Fragment categories = new postfragment2();
                getFragmentManager().beginTransaction().replace(R.id.contentLayout, categories).commit();
            }
        });


        // The match is exact and case-sensitive: "english", empty or any other value keeps the
        // Amharic defaults from the field initializers.
        if(theaccountlangfromshared.equals("ENGLISH"))
        {
            filterlangaccounting = "Accounting - Audit";
            filterlanggardening = "Gardening";
            filterlangmakeupnail = "Beauty Salon";
            filterlangaluminumwindow = "Aluminium - Glass";
            filterlangpluming = "Plumbing";
            filterlangwoodwork = "Wood Work";
            filterlangautotech = "Auto Mechanic";
            filterlanghabeshaweddingclothe = "Habesha - Wedding Cloth";
            filterlangdecor = "Decor Services";
            filterlangengineering = "Engineering - Construction";
            filterlangelectrician = "Electrician";
            filterlangwebappit = "Web - App - IT";
            filterlangcleaning = "Cleaning Services";
            filterlangtutor = "Tutor Services";
            filterlangfinishing = "Finishing - Interior Design";
            filterlangpringintngadvert = "Printing - Advert";
            filterlangdish = "Dish Service";
            filterlangcameravideo = "Camera - Videography";
            filterlangother = "Others";

            picktypetextview.setText("Pick Service Type");
            nextbutton.setText("Next");

        }
        else
        {
            picktypetextview.setText("የአገልግሎቶን አይነት ይምረጡ");
            nextbutton.setText("ቀጣይ");
        }

        // Shown only now, after every language-dependent text above has been set.
        languageshowscrollview.setVisibility(View.VISIBLE);





        // Looked up here, after the language branch; it must be assigned before onStart clears it.
        sixthradiogroup = (RadioGroup)v.findViewById(R.id.sixthradiogroup);

        // The buttons are created in code rather than in the layout, so their labels can come from
        // the language-dependent fields above.
        RadioButton accountingbutton = new RadioButton(getActivity());
        RadioButton gardeningbutton = new RadioButton(getActivity());
        RadioButton makeupnailbutton = new RadioButton(getActivity());
        RadioButton aluminumwindowbutton = new RadioButton(getActivity());
        RadioButton plumbingbutton = new RadioButton(getActivity());
        RadioButton woodworkbutton = new RadioButton(getActivity());
        RadioButton autotechbutton = new RadioButton(getActivity());
        RadioButton habeshaweddingbutton = new RadioButton(getActivity());
        RadioButton decorbutton = new RadioButton(getActivity());
        RadioButton engineeringbutton = new RadioButton(getActivity());
        RadioButton electricianbutton = new RadioButton(getActivity());
        RadioButton webappitbutton = new RadioButton(getActivity());
        RadioButton cleaningbutton = new RadioButton(getActivity());
        RadioButton tutorbutton = new RadioButton(getActivity());
        RadioButton finishingbutton = new RadioButton(getActivity());
        RadioButton printingadvertbutton = new RadioButton(getActivity());
        RadioButton dishbutton = new RadioButton(getActivity());
        RadioButton cameravideobutton = new RadioButton(getActivity());
        RadioButton otherbutton = new RadioButton(getActivity());


        int dps = 8;
        float scale = getResources().getDisplayMetrics().density;
        // Converts 8 dp to pixels with round-half-up. At a density of 2.0 this is 8*2.0+0.5 =
        // 16.5, cast to 16 px; at 1.5 it is 12.5, cast to 12 px.
        int paddingNumber = (int) (dps*scale + 0.5f);

        // Only top and bottom padding is set, which spaces the rows vertically and leaves the left
        // and right edges unpadded.
        accountingbutton.setPadding(0, paddingNumber, 0, paddingNumber);
        gardeningbutton.setPadding(0, paddingNumber, 0, paddingNumber);
        makeupnailbutton.setPadding(0, paddingNumber, 0, paddingNumber);
        aluminumwindowbutton.setPadding(0, paddingNumber, 0, paddingNumber);
        plumbingbutton.setPadding(0, paddingNumber, 0, paddingNumber);
        woodworkbutton.setPadding(0, paddingNumber, 0, paddingNumber);
        autotechbutton.setPadding(0, paddingNumber, 0, paddingNumber);
        habeshaweddingbutton.setPadding(0, paddingNumber, 0, paddingNumber);
        decorbutton.setPadding(0, paddingNumber, 0, paddingNumber);
        engineeringbutton.setPadding(0, paddingNumber, 0, paddingNumber);
        electricianbutton.setPadding(0, paddingNumber, 0, paddingNumber);
        webappitbutton.setPadding(0, paddingNumber, 0, paddingNumber);
        cleaningbutton.setPadding(0, paddingNumber, 0, paddingNumber);
        tutorbutton.setPadding(0, paddingNumber, 0, paddingNumber);
        finishingbutton.setPadding(0, paddingNumber, 0, paddingNumber);
        printingadvertbutton.setPadding(0, paddingNumber, 0, paddingNumber);
        dishbutton.setPadding(0, paddingNumber, 0, paddingNumber);
        cameravideobutton.setPadding(0, paddingNumber, 0, paddingNumber);
        otherbutton.setPadding(0, paddingNumber, 0, paddingNumber);

        accountingbutton.setText(filterlangaccounting);
        gardeningbutton.setText(filterlanggardening);
        makeupnailbutton.setText(filterlangmakeupnail);
        aluminumwindowbutton.setText(filterlangaluminumwindow);
        plumbingbutton.setText(filterlangpluming);
        woodworkbutton.setText(filterlangwoodwork);
        autotechbutton.setText(filterlangautotech);
        habeshaweddingbutton.setText(filterlanghabeshaweddingclothe);
        decorbutton.setText(filterlangdecor);
        engineeringbutton.setText(filterlangengineering);
        electricianbutton.setText(filterlangelectrician);
        webappitbutton.setText(filterlangwebappit);
        cleaningbutton.setText(filterlangcleaning);
        tutorbutton.setText(filterlangtutor);
        finishingbutton.setText(filterlangfinishing);
        printingadvertbutton.setText(filterlangpringintngadvert);
        dishbutton.setText(filterlangdish);
        cameravideobutton.setText(filterlangcameravideo);
        otherbutton.setText(filterlangother);


        // The on-screen order is this addView order, which differs from the creation order above,
        // so reordering the list means moving these calls rather than the declarations. Because
        // every button shares this one RadioGroup, checking one unchecks the rest.
        sixthradiogroup.addView(accountingbutton);
        sixthradiogroup.addView(cameravideobutton);

        sixthradiogroup.addView(decorbutton);
        sixthradiogroup.addView(habeshaweddingbutton);
        sixthradiogroup.addView(makeupnailbutton);

        sixthradiogroup.addView(aluminumwindowbutton);
        sixthradiogroup.addView(plumbingbutton);
        sixthradiogroup.addView(woodworkbutton);

        sixthradiogroup.addView(webappitbutton);
        sixthradiogroup.addView(tutorbutton);
        sixthradiogroup.addView(autotechbutton);

        sixthradiogroup.addView(engineeringbutton);
        sixthradiogroup.addView(electricianbutton);
        sixthradiogroup.addView(finishingbutton);

        sixthradiogroup.addView(printingadvertbutton);
        sixthradiogroup.addView(cleaningbutton);
        sixthradiogroup.addView(gardeningbutton);

        sixthradiogroup.addView(dishbutton);
        sixthradiogroup.addView(otherbutton);



        // Each listener follows the same pattern. It stores a fixed English code ending in " SE"
        // that does not depend on the display language, so the value is the same whether the label
        // shows English or Amharic. It then scrolls the page to a vertical offset of 800 px.
        accountingbutton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                postfragmentconstruction.categoryconstructionglobal = "Accounting SE";
                // The offset is in raw pixels and is not scaled by density; ScrollView's smooth
                // scroll clamps it to the scrollable range.
                languageshowscrollview.smoothScrollTo(0,800);
            }
        });

        gardeningbutton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                postfragmentconstruction.categoryconstructionglobal = "Gardening SE";
                languageshowscrollview.smoothScrollTo(0,800);
            }
        });

        makeupnailbutton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                postfragmentconstruction.categoryconstructionglobal = "Beauty Salon SE";
                languageshowscrollview.smoothScrollTo(0,800);
            }
        });

        aluminumwindowbutton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                postfragmentconstruction.categoryconstructionglobal = "Aluminium Glass SE";
                languageshowscrollview.smoothScrollTo(0,800);
            }
        });

        plumbingbutton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                postfragmentconstruction.categoryconstructionglobal = "Plumbing SE";
                languageshowscrollview.smoothScrollTo(0,800);
            }
        });

        woodworkbutton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                postfragmentconstruction.categoryconstructionglobal = "Wood Work SE";
                languageshowscrollview.smoothScrollTo(0,800);
            }
        });

        autotechbutton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                postfragmentconstruction.categoryconstructionglobal = "Auto Mechanic SE";
                languageshowscrollview.smoothScrollTo(0,800);
            }
        });

        habeshaweddingbutton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                postfragmentconstruction.categoryconstructionglobal = "Habesha Wedding Cloth SE";
                languageshowscrollview.smoothScrollTo(0,800);
            }
        });

        decorbutton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                postfragmentconstruction.categoryconstructionglobal = "Decor SE";
                languageshowscrollview.smoothScrollTo(0,800);
            }
        });

        engineeringbutton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                postfragmentconstruction.categoryconstructionglobal = "Engineering Construction SE";
                languageshowscrollview.smoothScrollTo(0,800);
            }
        });

        electricianbutton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                postfragmentconstruction.categoryconstructionglobal = "Electrician SE";
                languageshowscrollview.smoothScrollTo(0,800);
            }
        });

        webappitbutton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                postfragmentconstruction.categoryconstructionglobal = "Web App IT SE";
                languageshowscrollview.smoothScrollTo(0,800);
            }
        });

        cleaningbutton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                postfragmentconstruction.categoryconstructionglobal = "Cleaning SE";
                languageshowscrollview.smoothScrollTo(0,800);
            }
        });

        tutorbutton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                postfragmentconstruction.categoryconstructionglobal = "Tutor SE";
                languageshowscrollview.smoothScrollTo(0,800);
            }
        });

        finishingbutton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                postfragmentconstruction.categoryconstructionglobal = "Finishing Interior SE";
                languageshowscrollview.smoothScrollTo(0,800);
            }
        });

        printingadvertbutton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                postfragmentconstruction.categoryconstructionglobal = "Printing Advert SE";
                languageshowscrollview.smoothScrollTo(0,800);
            }
        });

        dishbutton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                postfragmentconstruction.categoryconstructionglobal = "Dish Service SE";
                languageshowscrollview.smoothScrollTo(0,800);
            }
        });

        cameravideobutton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The code "Camera Man SE" is worded differently from the camera and videography
                // label, because code and label are set independently.
                postfragmentconstruction.categoryconstructionglobal = "Camera Man SE";
                languageshowscrollview.smoothScrollTo(0,800);
            }
        });

        otherbutton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Catch-all code for services that fit no listed category.
                postfragmentconstruction.categoryconstructionglobal = "Other Services SE";
                languageshowscrollview.smoothScrollTo(0,800);
            }
        });

        nextbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Empty means no category button was clicked since the last onStart, because
                // onStart resets the field and only the click listeners set it.
                if(postfragmentconstruction.categoryconstructionglobal.equals(""))
                {
                    pickatype();
                }
                else
                {
                    // The chosen code stays in the static field when this fragment is replaced,
                    // again with no back-stack entry.
                    Fragment nextfragment = new postfragmentconstruction();
                    getFragmentManager().beginTransaction().replace(R.id.contentLayout, nextfragment).commit();
                }
            }
        });

        return v;
    }




    /**
     * Shows a one-button dialog asking the user to pick a category, worded by the same language
     * value that onCreateView used. The button only dismisses the dialog, so the user stays on
     * this screen.
     */
    public void pickatype()
    {

        String alertmessage = "";
        String cancel = "";
        // As in onCreateView, only "ENGLISH" gives English text, and every other value, including
        // empty, gets Amharic.
        if(!theaccountlangfromshared.equals("ENGLISH"))
        {
            alertmessage = "ምድብ ይምረጡ";
            cancel = "እሺ";

        }
        else
        {
            alertmessage = "Pick Your Service Type";
            cancel = "Ok";
        }

        // getActivity() supplies the dialog's context, so the fragment must still be attached when
        // Next is tapped.
        androidx.appcompat.app.AlertDialog.Builder dialogBuildthegpromy = new androidx.appcompat.app.AlertDialog.Builder(getActivity());
        dialogBuildthegpromy.setMessage(alertmessage)
                .setPositiveButton(cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int i) {
                        dialog.dismiss();
                    }
                }).setTitle("").create();
        AlertDialog alert11 = dialogBuildthegpromy.create();
        alert11.show();
    }
}
