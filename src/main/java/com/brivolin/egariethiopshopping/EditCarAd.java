package com.brivolin.egariethiopshopping;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Edits a car ad chosen in accountfragment: the fields of postfragmentcars and postfragmentcartwo,
 * with their checks. MAKE (make and model as the ad page shows them after YEAR) is edited as one
 * text. Sale/rent, body type and fuel stay as posted, since the ad's search terms are filed under
 * them.
 */
public class EditCarAd extends AppCompatActivity {

    String theaccountlangfromshared = "";
    private TextView editheader,pricetextview,yeartextview,maketextview,transmissiontextview,licenseplatetextview,descriptiontextview;
    private EditText priceedit,yearedit,makeedit,descriptionedit;
    private RadioButton automaticbuttonedit,manualbuttonedit,licenseplateyesbuttonedit,licenseplatenobuttonedit;
    private Button submitchangesbutton;
    private ProgressBar theprogressbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_car_ad);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        getWindow().setNavigationBarColor(Color.rgb(0,0,0));

        editheader = findViewById(R.id.editheader);
        pricetextview = findViewById(R.id.pricetextview);
        yeartextview = findViewById(R.id.yeartextview);
        maketextview = findViewById(R.id.maketextview);
        transmissiontextview = findViewById(R.id.transmissiontextview);
        licenseplatetextview = findViewById(R.id.licenseplatetextview);
        descriptiontextview = findViewById(R.id.descriptiontextview);
        priceedit = findViewById(R.id.priceedit);
        yearedit = findViewById(R.id.yearedit);
        makeedit = findViewById(R.id.makeedit);
        descriptionedit = findViewById(R.id.descriptionedit);
        automaticbuttonedit = findViewById(R.id.automaticbuttonedit);
        manualbuttonedit = findViewById(R.id.manualbuttonedit);
        licenseplateyesbuttonedit = findViewById(R.id.licenseplateyesbuttonedit);
        licenseplatenobuttonedit = findViewById(R.id.licenseplatenobuttonedit);
        submitchangesbutton = findViewById(R.id.submitchangesbutton);
        theprogressbar = findViewById(R.id.theprogressbar);
        theprogressbar.setVisibility(View.GONE);

        theaccountlangfromshared = editadhelper.language(this);
        if (theaccountlangfromshared.equals("AMHARIC")) {
            editheader.setText(" ማስታወቂያ ማስተካከያ");
            pricetextview.setText("ዋጋ (ብር)");
            yeartextview.setText("የተሰራበት ዓመት");
            maketextview.setText("የመኪናው ሞዴል");
            transmissiontextview.setText("የማርሽ አይነት");
            automaticbuttonedit.setText("አውቶማቲክ");
            manualbuttonedit.setText("ማንዋል");
            licenseplatetextview.setText("የለጠፈ ወይስ ያልለጠፈ");
            licenseplateyesbuttonedit.setText("የለጠፈ");
            licenseplatenobuttonedit.setText("ያልለጠፈ");
            descriptiontextview.setText("መግለጫ");
            submitchangesbutton.setText("ጨርሻለሁ");
        }

        //fills the form with the values of the ad being edited
        priceedit.setText(editadhelper.olddetail("PRICE"));
        yearedit.setText(editadhelper.olddetail("YEAR"));
        makeedit.setText(editadhelper.olddetail("MAKE"));
        descriptionedit.setText(editadhelper.olddetail("DESCRIPTION"));
        if (editadhelper.olddetail("TRANSMISSION").equals("Automatic")){automaticbuttonedit.setChecked(true);}
        if (editadhelper.olddetail("TRANSMISSION").equals("Manual")){manualbuttonedit.setChecked(true);}
        if (editadhelper.olddetail("LICENSE PLATE").equals("Has License plates")){licenseplateyesbuttonedit.setChecked(true);}
        if (editadhelper.olddetail("LICENSE PLATE").equals("Doesn't have license plates")){licenseplatenobuttonedit.setChecked(true);}

        submitchangesbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String PRICE = priceedit.getText().toString().trim();
                String YEAR = yearedit.getText().toString().trim();
                String MAKE = makeedit.getText().toString().trim();
                String DESCRIPTION = descriptionedit.getText().toString().trim();
                String TRANSMISSION = "";
                String LICENSEPLATE = "";
                if (automaticbuttonedit.isChecked()){TRANSMISSION = "Automatic";}
                if (manualbuttonedit.isChecked()){TRANSMISSION = "Manual";}
                if (licenseplateyesbuttonedit.isChecked()){LICENSEPLATE = "Has License plates";}
                if (licenseplatenobuttonedit.isChecked()){LICENSEPLATE = "Doesn't have license plates";}

                if (PRICE.equals("") || YEAR.equals("") || MAKE.equals("") || DESCRIPTION.equals("") ||
                        TRANSMISSION.equals("") || LICENSEPLATE.equals("")) {
                    editadhelper.missingdetails(EditCarAd.this, theaccountlangfromshared);
                } else if (!PRICE.matches(editadhelper.numberpattern)) {
                    editadhelper.onlynumbers(EditCarAd.this, theaccountlangfromshared, "ዋጋ", "price");
                } else if (!YEAR.matches(editadhelper.numberpattern)) {
                    editadhelper.onlynumbers(EditCarAd.this, theaccountlangfromshared, "የተሰራበት ዓመት", "year");
                } else {
                    Map<String, String> adchanges = new LinkedHashMap<>();
                    adchanges.put("PRICE", PRICE);
                    adchanges.put("YEAR", YEAR);
                    adchanges.put("MAKE", MAKE);
                    adchanges.put("TRANSMISSION", TRANSMISSION);
                    adchanges.put("LICENSE PLATE", LICENSEPLATE);
                    adchanges.put("DESCRIPTION", DESCRIPTION);
                    editadhelper.save(EditCarAd.this, theaccountlangfromshared, adchanges,
                            new String[]{"PRICE", "YEAR", "MAKE"}, submitchangesbutton, theprogressbar);
                }
            }
        });
    }
}
