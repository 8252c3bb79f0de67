/*
 * Builds the car edit form on editadhelper. onCreate hands setupform the layout and the keys
 * PRICE, YEAR and MAKE, puts Amharic text on the labels and buttons, and then binds each input or
 * button pair to the ad field it edits.
 */
package com.brivolin.egariethiopshopping;

import android.os.Bundle;

/**
 * Edits a car ad chosen in accountfragment: the fields of postfragmentcars and postfragmentcartwo,
 * with their checks. MAKE (make and model as the ad page shows them after YEAR) is edited as one
 * text. Sale/rent, body type and fuel stay as posted, since the ad's search terms are filed under
 * them.
 */
public class EditCarAd extends editadhelper {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupform(R.layout.activity_edit_car_ad, new String[]{"PRICE", "YEAR", "MAKE"});

        amharictext(R.id.pricetextview, "ዋጋ (ብር)");
        amharictext(R.id.yeartextview, "የተሰራበት ዓመት");
        amharictext(R.id.maketextview, "የመኪናው ሞዴል");
        amharictext(R.id.transmissiontextview, "የማርሽ አይነት");
        amharictext(R.id.automaticbuttonedit, "አውቶማቲክ");
        amharictext(R.id.manualbuttonedit, "ማንዋል");
        amharictext(R.id.licenseplatetextview, "የለጠፈ ወይስ ያልለጠፈ");
        amharictext(R.id.licenseplateyesbuttonedit, "የለጠፈ");
        amharictext(R.id.licenseplatenobuttonedit, "ያልለጠፈ");
        amharictext(R.id.descriptiontextview, "መግለጫ");

        // PRICE and YEAR pass false as numberfield's third argument, while the house form passes
        // true for AREA, BEDROOMS and BATHROOMS. The last two arguments are the field's Amharic
        // and English names.
        numberfield(R.id.priceedit, "PRICE", false, "ዋጋ", "price");
        numberfield(R.id.yearedit, "YEAR", false, "የተሰራበት ዓመት", "year");
        textfield(R.id.makeedit, "MAKE");
        // Each choicefield pairs two buttons with the value stored for each, so TRANSMISSION holds
        // Automatic or Manual, and LICENSE PLATE holds one of its two sentences.
        choicefield("TRANSMISSION", R.id.automaticbuttonedit, "Automatic", R.id.manualbuttonedit, "Manual");
        choicefield("LICENSE PLATE", R.id.licenseplateyesbuttonedit, "Has License plates",
                R.id.licenseplatenobuttonedit, "Doesn't have license plates");
        textfield(R.id.descriptionedit, "DESCRIPTION");
    }
}
