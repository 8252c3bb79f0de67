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
 * Edits a free-stuff ad chosen in accountfragment: title and description, as postfragmentfreestuff
 * collects them.
 */
public class EditFreeStuff extends AppCompatActivity {

    String theaccountlangfromshared = "";
    private TextView editheader,titletextview,descriptiontextview;
    private EditText titleedit,descriptionedit;
    private Button submitchangesbutton;
    private ProgressBar theprogressbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_free_stuff);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        getWindow().setNavigationBarColor(Color.rgb(0,0,0));

        editheader = findViewById(R.id.editheader);
        titletextview = findViewById(R.id.titletextview);
        descriptiontextview = findViewById(R.id.descriptiontextview);
        titleedit = findViewById(R.id.titleedit);
        descriptionedit = findViewById(R.id.descriptionedit);
        submitchangesbutton = findViewById(R.id.submitchangesbutton);
        theprogressbar = findViewById(R.id.theprogressbar);
        theprogressbar.setVisibility(View.GONE);

        theaccountlangfromshared = editadhelper.language(this);
        if (theaccountlangfromshared.equals("AMHARIC")) {
            editheader.setText(" ማስታወቂያ ማስተካከያ");
            titletextview.setText("የማስታወቂያ ርዕስ");
            descriptiontextview.setText("መግለጫ");
            submitchangesbutton.setText("ጨርሻለሁ");
        }

        //fills the form with the values of the ad being edited
        titleedit.setText(editadhelper.olddetail("TITLE"));
        descriptionedit.setText(editadhelper.olddetail("DESCRIPTION"));

        submitchangesbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String TITLE = titleedit.getText().toString().trim();
                String DESCRIPTION = descriptionedit.getText().toString().trim();

                if (TITLE.equals("") || DESCRIPTION.equals("")) {
                    editadhelper.alert(EditFreeStuff.this, theaccountlangfromshared,
                            "የማስታወቂያ ርዕስ እና መግለጫ ያስገቡ", "Please enter ad title and description");
                } else {
                    Map<String, String> adchanges = new LinkedHashMap<>();
                    adchanges.put("TITLE", TITLE);
                    adchanges.put("DESCRIPTION", DESCRIPTION);
                    editadhelper.save(EditFreeStuff.this, theaccountlangfromshared, adchanges,
                            new String[]{"TITLE"}, submitchangesbutton, theprogressbar);
                }
            }
        });
    }
}
