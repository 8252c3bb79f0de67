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
 * Edits a BUSINESS ad chosen in accountfragment: location, title, description and the sale/rent
 * choice, as postfragmentconstruction collects them (the sale/rent choice is not required there
 * either).
 */
public class EditConstructionAd extends AppCompatActivity {

    String theaccountlangfromshared = "";
    private TextView editheader,titletextview,locationtextview,descriptiontextview,saleorrenttextview;
    private EditText titleedit,locationedit,descriptionedit;
    private RadioButton forsalebuttonedit,forrentbuttonedit;
    private Button submitchangesbutton;
    private ProgressBar theprogressbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_construction_ad);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        getWindow().setNavigationBarColor(Color.rgb(0,0,0));

        editheader = findViewById(R.id.editheader);
        titletextview = findViewById(R.id.titletextview);
        locationtextview = findViewById(R.id.locationtextview);
        descriptiontextview = findViewById(R.id.descriptiontextview);
        saleorrenttextview = findViewById(R.id.saleorrenttextview);
        titleedit = findViewById(R.id.titleedit);
        locationedit = findViewById(R.id.locationedit);
        descriptionedit = findViewById(R.id.descriptionedit);
        forsalebuttonedit = findViewById(R.id.forsalebuttonedit);
        forrentbuttonedit = findViewById(R.id.forrentbuttonedit);
        submitchangesbutton = findViewById(R.id.submitchangesbutton);
        theprogressbar = findViewById(R.id.theprogressbar);
        theprogressbar.setVisibility(View.GONE);

        theaccountlangfromshared = editadhelper.language(this);
        if (theaccountlangfromshared.equals("AMHARIC")) {
            editheader.setText(" ማስታወቂያ ማስተካከያ");
            titletextview.setText("የማስታወቂያ ርዕስ");
            locationtextview.setText("ድርጅቶ አገልግሎት የሚሰጥበት ቦታ");
            descriptiontextview.setText("መግለጫ");
            saleorrenttextview.setText("የሚሸጥ ወይስ የሚከራይ?");
            forsalebuttonedit.setText("የሚሸጥ");
            forrentbuttonedit.setText("የሚከራይ");
            submitchangesbutton.setText("ጨርሻለሁ");
        }

        //fills the form with the values of the ad being edited
        titleedit.setText(editadhelper.olddetail("TITLE"));
        locationedit.setText(editadhelper.olddetail("LOCATION"));
        descriptionedit.setText(editadhelper.olddetail("DESCRIPTION"));
        if (editadhelper.olddetail("SALEORRENT").equals("For Sale")){forsalebuttonedit.setChecked(true);}
        if (editadhelper.olddetail("SALEORRENT").equals("For Rent")){forrentbuttonedit.setChecked(true);}

        submitchangesbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String TITLE = titleedit.getText().toString().trim();
                String LOCATION = locationedit.getText().toString().trim();
                String DESCRIPTION = descriptionedit.getText().toString().trim();
                String SALEORRENT = "";
                if (forsalebuttonedit.isChecked()){SALEORRENT = "For Sale";}
                if (forrentbuttonedit.isChecked()){SALEORRENT = "For Rent";}

                if (TITLE.equals("") || LOCATION.equals("") || DESCRIPTION.equals("")) {
                    editadhelper.missingdetails(EditConstructionAd.this, theaccountlangfromshared);
                } else {
                    Map<String, String> adchanges = new LinkedHashMap<>();
                    adchanges.put("TITLE", TITLE);
                    adchanges.put("LOCATION", LOCATION);
                    adchanges.put("DESCRIPTION", DESCRIPTION);
                    adchanges.put("SALEORRENT", SALEORRENT);
                    editadhelper.save(EditConstructionAd.this, theaccountlangfromshared, adchanges,
                            new String[]{"TITLE", "LOCATION", "SALEORRENT"}, submitchangesbutton, theprogressbar);
                }
            }
        });
    }
}
