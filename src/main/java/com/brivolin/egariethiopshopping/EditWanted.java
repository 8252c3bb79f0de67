/*
 * Builds the wanted-ad edit form and serves as the base that EditLostFound reuses. onCreate takes
 * its layout from layout() and its type labels and TYPE choice from typefield(), the two hooks a
 * subclass overrides, while the title and description fields and the missing-details messages are
 * shared by both forms.
 */
package com.brivolin.egariethiopshopping;

import android.os.Bundle;

/**
 * Edits a wanted ad chosen in accountfragment: title, description and the product/service type,
 * as postfragmentwanted collects them. EditLostFound is the same form with lost/found for the
 * type: it overrides layout and typefield.
 */
public class EditWanted extends editadhelper {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // layout() is called here instead of a fixed id, so a subclass override decides which form
        // is shown; TITLE and TYPE are the keys for both forms.
        setupform(layout(), new String[]{"TITLE", "TYPE"});
        missingamharic = "ለማስታወቂያው የሚያስፈልጉትን ዝርዝሮች ይሙሉ";
        missingenglish = "Missing details, please fill in all details";

        amharictext(R.id.titletextview, "የማስታወቂያ ርዕስ");

        textfield(R.id.titleedit, "TITLE");
        textfield(R.id.descriptionedit, "DESCRIPTION");
        // typefield runs last, after the shared fields, and it also sets the description label,
        // whose text differs between the two forms.
        typefield();
    }

    int layout() {
        return R.layout.activity_edit_wanted;
    }

    /**
     * The Amharic labels of the type question, its buttons and the description, and the TYPE
     * choice.
     */
    void typefield() {
        amharictext(R.id.whattypetextivew, "እየፈለጉ ያሉት እቃ ነው ወይስ አገልግሎት?");
        amharictext(R.id.productradiobuttonedit, "እቃ");
        amharictext(R.id.serviceradiobuttonedit, "አገልግሎት");
        amharictext(R.id.descriptiontextview, "ማግኘት ስለፈለጉት ዕቃ ወይም አገልግሎት ማብራሪያ");

        choicefield("TYPE", R.id.productradiobuttonedit, "PRODUCT", R.id.serviceradiobuttonedit, "SERVICE");
    }
}
