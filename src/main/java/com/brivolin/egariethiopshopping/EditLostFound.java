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
 * Edits a lost/found ad chosen in accountfragment: title, description and the lost/found type,
 * as postfragmentlostfound collects them.
 */
public class EditLostFound extends AppCompatActivity {

    String theaccountlangfromshared = "";
    private TextView editheader,whattypetextivew,titletextview,descriptiontextview;
    private EditText titleedit,descriptionedit;
    private RadioButton lostradiobuttonedit,foundradiobuttonedit;
    private Button submitchangesbutton;
    private ProgressBar theprogressbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_lost_found);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        getWindow().setNavigationBarColor(Color.rgb(0,0,0));

        editheader = findViewById(R.id.editheader);
        whattypetextivew = findViewById(R.id.whattypetextivew);
        titletextview = findViewById(R.id.titletextview);
        descriptiontextview = findViewById(R.id.descriptiontextview);
        titleedit = findViewById(R.id.titleedit);
        descriptionedit = findViewById(R.id.descriptionedit);
        lostradiobuttonedit = findViewById(R.id.lostradiobuttonedit);
        foundradiobuttonedit = findViewById(R.id.foundradiobuttonedit);
        submitchangesbutton = findViewById(R.id.submitchangesbutton);
        theprogressbar = findViewById(R.id.theprogressbar);
        theprogressbar.setVisibility(View.GONE);

        theaccountlangfromshared = editadhelper.language(this);
        if (theaccountlangfromshared.equals("AMHARIC")) {
            editheader.setText(" ማስታወቂያ ማስተካከያ");
            whattypetextivew.setText("መለጠፍ የፈለጉት ምን አይነት ማስታወቂያ ነው?");
            lostradiobuttonedit.setText("ለጠፋብኝ ነገር የአፋልጉኝ ማስታወቂያ");
            foundradiobuttonedit.setText("ያገኘሁትን ነገር ለባለቤቱ ለመመለስ (ባለቤቱን ለማፈላለግ)");
            titletextview.setText("የማስታወቂያ ርዕስ");
            descriptiontextview.setText("ማብራሪያ");
            submitchangesbutton.setText("ጨርሻለሁ");
        }

        //fills the form with the values of the ad being edited
        titleedit.setText(editadhelper.olddetail("TITLE"));
        descriptionedit.setText(editadhelper.olddetail("DESCRIPTION"));
        if (editadhelper.olddetail("TYPE").equals("LOST")){lostradiobuttonedit.setChecked(true);}
        if (editadhelper.olddetail("TYPE").equals("FOUND")){foundradiobuttonedit.setChecked(true);}

        submitchangesbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String TITLE = titleedit.getText().toString().trim();
                String DESCRIPTION = descriptionedit.getText().toString().trim();
                String TYPE = "";
                if (lostradiobuttonedit.isChecked()){TYPE = "LOST";}
                if (foundradiobuttonedit.isChecked()){TYPE = "FOUND";}

                if (TITLE.equals("") || DESCRIPTION.equals("") || TYPE.equals("")) {
                    editadhelper.alert(EditLostFound.this, theaccountlangfromshared,
                            "ለማስታወቂያው የሚያስፈልጉትን ዝርዝሮች ይሙሉ", "Missing details, please fill in all details");
                } else {
                    Map<String, String> adchanges = new LinkedHashMap<>();
                    adchanges.put("TITLE", TITLE);
                    adchanges.put("DESCRIPTION", DESCRIPTION);
                    adchanges.put("TYPE", TYPE);
                    editadhelper.save(EditLostFound.this, theaccountlangfromshared, adchanges,
                            new String[]{"TITLE", "TYPE"}, submitchangesbutton, theprogressbar);
                }
            }
        });
    }
}
