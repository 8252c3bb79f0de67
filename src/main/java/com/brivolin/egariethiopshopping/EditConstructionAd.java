/*
 * Builds the business edit form on editadhelper: setupform gets the layout and the keys TITLE,
 * LOCATION and SALEORRENT, then the labels get Amharic text and the three text inputs and the
 * sale/rent pair are bound to their fields.
 */
package com.brivolin.egariethiopshopping;

import android.os.Bundle;

/**
 * Edits a BUSINESS ad chosen in accountfragment: location, title, description and the sale/rent
 * choice, as postfragmentconstruction collects them (the sale/rent choice is not required there
 * either).
 */
public class EditConstructionAd extends editadhelper {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupform(R.layout.activity_edit_construction_ad, new String[]{"TITLE", "LOCATION", "SALEORRENT"});

        amharictext(R.id.titletextview, "የማስታወቂያ ርዕስ");
        amharictext(R.id.locationtextview, "ድርጅቶ አገልግሎት የሚሰጥበት ቦታ");
        amharictext(R.id.descriptiontextview, "መግለጫ");
        amharictext(R.id.saleorrenttextview, "የሚሸጥ ወይስ የሚከራይ?");
        amharictext(R.id.forsalebuttonedit, "የሚሸጥ");
        amharictext(R.id.forrentbuttonedit, "የሚከራይ");

        textfield(R.id.titleedit, "TITLE");
        textfield(R.id.locationedit, "LOCATION");
        textfield(R.id.descriptionedit, "DESCRIPTION");
        // choicefield returns the choice, so its required flag is cleared in the same statement.
        // SALEORRENT is the only choice in these forms that is marked not required.
        choicefield("SALEORRENT", R.id.forsalebuttonedit, "For Sale", R.id.forrentbuttonedit, "For Rent").required = false;
    }
}
