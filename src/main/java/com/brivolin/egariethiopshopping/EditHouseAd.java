/*
 * Builds the house edit form on editadhelper: setupform gets the layout and the keys PRICE and
 * LOCATION, then the labels get Amharic text and the price, location, area, bedroom, bathroom and
 * description inputs are bound to their fields.
 */
package com.brivolin.egariethiopshopping;

import android.os.Bundle;

/**
 * Edits a house ad chosen in accountfragment: the text fields of postfragmenthouse, with its
 * checks. Sale/rent and the house type stay as posted, since the ad's search terms are filed under
 * them.
 */
public class EditHouseAd extends editadhelper {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupform(R.layout.activity_edit_house_ad, new String[]{"PRICE", "LOCATION"});

        amharictext(R.id.pricetextview, "ዋጋ (ብር)");
        amharictext(R.id.locationtextview, "ቤቱ የሚገኝበት ቦታ");
        amharictext(R.id.areatextview, "ስፋት (ካሬ ሜትር)");
        amharictext(R.id.bedroomstextview, "የመኝታ ክፍሎች ቁጥር");
        amharictext(R.id.bathroomstextview, "የመታጠቢያ ቤቶች ቁጥር");
        amharictext(R.id.descriptiontextview, "መግለጫ");

        numberfield(R.id.priceedit, "PRICE", false, "ዋጋ", "price");
        textfield(R.id.locationedit, "LOCATION");
        // AREA, BEDROOMS and BATHROOMS pass true as numberfield's third argument, while PRICE
        // passes false. None of the three is among the keys given to setupform.
        numberfield(R.id.areaedit, "AREA", true, "ስፋት", "area");
        numberfield(R.id.bedroomsedit, "BEDROOMS", true, "የመኝታ ክፍሎች ቁጥር", "bedrooms");
        numberfield(R.id.bathroomsedit, "BATHROOMS", true, "የመታጠቢያ ቤቶች ቁጥር", "bathrooms");
        textfield(R.id.descriptionedit, "DESCRIPTION");
    }
}
