/*
 * Builds the free-stuff edit form on editadhelper, with TITLE as the only key given to setupform
 * and its own missing-details messages.
 */
package com.brivolin.egariethiopshopping;

import android.os.Bundle;

/**
 * Edits a free-stuff ad chosen in accountfragment: title and description, as postfragmentfreestuff
 * collects them.
 */
public class EditFreeStuff extends editadhelper {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupform(R.layout.activity_edit_free_stuff, new String[]{"TITLE"});
        // These two texts replace the helper's missing-details messages for this form. They are
        // set after setupform, as EditWanted sets its pair.
        missingamharic = "የማስታወቂያ ርዕስ እና መግለጫ ያስገቡ";
        missingenglish = "Please enter ad title and description";

        amharictext(R.id.titletextview, "የማስታወቂያ ርዕስ");
        amharictext(R.id.descriptiontextview, "መግለጫ");

        textfield(R.id.titleedit, "TITLE");
        textfield(R.id.descriptionedit, "DESCRIPTION");
    }
}
