package com.brivolin.egariethiopshopping;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Edits a house ad chosen in accountfragment: the text fields of postfragmenthouse, with its
 * checks. Sale/rent and the house type stay as posted, since the ad's search terms are filed under
 * them.
 */
public class EditHouseAd extends AppCompatActivity {

    String theaccountlangfromshared = "";
    private TextView editheader,pricetextview,locationtextview,areatextview,bedroomstextview,bathroomstextview,descriptiontextview;
    private EditText priceedit,locationedit,areaedit,bedroomsedit,bathroomsedit,descriptionedit;
    private Button submitchangesbutton;
    private ProgressBar theprogressbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_house_ad);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        getWindow().setNavigationBarColor(Color.rgb(0,0,0));

        editheader = findViewById(R.id.editheader);
        pricetextview = findViewById(R.id.pricetextview);
        locationtextview = findViewById(R.id.locationtextview);
        areatextview = findViewById(R.id.areatextview);
        bedroomstextview = findViewById(R.id.bedroomstextview);
        bathroomstextview = findViewById(R.id.bathroomstextview);
        descriptiontextview = findViewById(R.id.descriptiontextview);
        priceedit = findViewById(R.id.priceedit);
        locationedit = findViewById(R.id.locationedit);
        areaedit = findViewById(R.id.areaedit);
        bedroomsedit = findViewById(R.id.bedroomsedit);
        bathroomsedit = findViewById(R.id.bathroomsedit);
        descriptionedit = findViewById(R.id.descriptionedit);
        submitchangesbutton = findViewById(R.id.submitchangesbutton);
        theprogressbar = findViewById(R.id.theprogressbar);
        theprogressbar.setVisibility(View.GONE);

        theaccountlangfromshared = editadhelper.language(this);
        if (theaccountlangfromshared.equals("AMHARIC")) {
            editheader.setText(" ማስታወቂያ ማስተካከያ");
            pricetextview.setText("ዋጋ (ብር)");
            locationtextview.setText("ቤቱ የሚገኝበት ቦታ");
            areatextview.setText("ስፋት (ካሬ ሜትር)");
            bedroomstextview.setText("የመኝታ ክፍሎች ቁጥር");
            bathroomstextview.setText("የመታጠቢያ ቤቶች ቁጥር");
            descriptiontextview.setText("መግለጫ");
            submitchangesbutton.setText("ጨርሻለሁ");
        }

        //fills the form with the values of the ad being edited
        priceedit.setText(editadhelper.olddetail("PRICE"));
        locationedit.setText(editadhelper.olddetail("LOCATION"));
        areaedit.setText(editadhelper.olddetail("AREA"));
        bedroomsedit.setText(editadhelper.olddetail("BEDROOMS"));
        bathroomsedit.setText(editadhelper.olddetail("BATHROOMS"));
        descriptionedit.setText(editadhelper.olddetail("DESCRIPTION"));

        submitchangesbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String PRICE = priceedit.getText().toString().trim();
                String LOCATION = locationedit.getText().toString().trim();
                String AREA = areaedit.getText().toString().trim().replace(" ", "");
                String BEDROOMS = bedroomsedit.getText().toString().trim().replace(" ", "");
                String BATHROOMS = bathroomsedit.getText().toString().trim().replace(" ", "");
                String DESCRIPTION = descriptionedit.getText().toString().trim();

                if (PRICE.isEmpty() || LOCATION.isEmpty() || AREA.isEmpty() || BEDROOMS.isEmpty() ||
                        BATHROOMS.isEmpty() || DESCRIPTION.isEmpty()) {
                    editadhelper.missingdetails(EditHouseAd.this, theaccountlangfromshared);
                } else if (!PRICE.matches(editadhelper.numberpattern)) {
                    editadhelper.onlynumbers(EditHouseAd.this, theaccountlangfromshared, "ዋጋ", "price");
                } else if (!AREA.matches(editadhelper.numberpattern)) {
                    editadhelper.onlynumbers(EditHouseAd.this, theaccountlangfromshared, "ስፋት", "area");
                } else if (!BEDROOMS.matches(editadhelper.numberpattern)) {
                    editadhelper.onlynumbers(EditHouseAd.this, theaccountlangfromshared, "የመኝታ ክፍሎች ቁጥር", "bedrooms");
                } else if (!BATHROOMS.matches(editadhelper.numberpattern)) {
                    editadhelper.onlynumbers(EditHouseAd.this, theaccountlangfromshared, "የመታጠቢያ ቤቶች ቁጥር", "bathrooms");
                } else {
                    Map<String, String> adchanges = new LinkedHashMap<>();
                    adchanges.put("PRICE", PRICE);
                    adchanges.put("LOCATION", LOCATION);
                    adchanges.put("AREA", AREA);
                    adchanges.put("BEDROOMS", BEDROOMS);
                    adchanges.put("BATHROOMS", BATHROOMS);
                    adchanges.put("DESCRIPTION", DESCRIPTION);
                    editadhelper.save(EditHouseAd.this, theaccountlangfromshared, adchanges,
                            new String[]{"PRICE", "LOCATION"}, submitchangesbutton, theprogressbar);
                }
            }
        });
    }
}
