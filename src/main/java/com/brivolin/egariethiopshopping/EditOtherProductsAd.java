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
 * Edits an other-product ad chosen in accountfragment: title, price and description, as
 * postfragmentotherproductstwo collects them. The category (TYPE) stays as posted, since the ad's
 * search terms are filed under it.
 */
public class EditOtherProductsAd extends AppCompatActivity {

    String theaccountlangfromshared = "";
    private TextView editheader,titletextview,pricetextview,descriptiontextview;
    private EditText titleedit,priceedit,descriptionedit;
    private Button submitchangesbutton;
    private ProgressBar theprogressbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_other_products_ad);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        getWindow().setNavigationBarColor(Color.rgb(0,0,0));

        editheader = findViewById(R.id.editheader);
        titletextview = findViewById(R.id.titletextview);
        pricetextview = findViewById(R.id.pricetextview);
        descriptiontextview = findViewById(R.id.descriptiontextview);
        titleedit = findViewById(R.id.titleedit);
        priceedit = findViewById(R.id.priceedit);
        descriptionedit = findViewById(R.id.descriptionedit);
        submitchangesbutton = findViewById(R.id.submitchangesbutton);
        theprogressbar = findViewById(R.id.theprogressbar);
        theprogressbar.setVisibility(View.GONE);

        theaccountlangfromshared = editadhelper.language(this);
        if (theaccountlangfromshared.equals("AMHARIC")) {
            editheader.setText(" ማስታወቂያ ማስተካከያ");
            titletextview.setText("የማስታወቂያ ርዕስ");
            pricetextview.setText("ዋጋ (ብር)");
            descriptiontextview.setText("መግለጫ");
            submitchangesbutton.setText("ጨርሻለሁ");
        }

        //fills the form with the values of the ad being edited
        titleedit.setText(editadhelper.olddetail("TITLE"));
        priceedit.setText(editadhelper.olddetail("PRICE"));
        descriptionedit.setText(editadhelper.olddetail("DESCRIPTION"));

        submitchangesbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String TITLE = titleedit.getText().toString().trim();
                String PRICE = priceedit.getText().toString().trim();
                String DESCRIPTION = descriptionedit.getText().toString().trim();

                if (TITLE.equals("") || PRICE.equals("") || DESCRIPTION.equals("")) {
                    editadhelper.missingdetails(EditOtherProductsAd.this, theaccountlangfromshared);
                } else if (!PRICE.matches(editadhelper.numberpattern)) {
                    editadhelper.onlynumbers(EditOtherProductsAd.this, theaccountlangfromshared, "ዋጋ", "the price");
                } else {
                    Map<String, String> adchanges = new LinkedHashMap<>();
                    adchanges.put("TITLE", TITLE);
                    adchanges.put("PRICE", PRICE);
                    adchanges.put("DESCRIPTION", DESCRIPTION);
                    editadhelper.save(EditOtherProductsAd.this, theaccountlangfromshared, adchanges,
                            new String[]{"TITLE", "PRICE"}, submitchangesbutton, theprogressbar);
                }
            }
        });
    }
}
