/*
 * Builds the other-product edit form on editadhelper: setupform gets the layout and the keys TITLE
 * and PRICE, then the labels get Amharic text and the title, price and description inputs are
 * bound to their fields.
 */
package com.brivolin.egariethiopshopping;

import android.os.Bundle;

/**
 * Edits an other-product ad chosen in accountfragment: title, price and description, as
 * postfragmentotherproductstwo collects them. The category (TYPE) stays as posted, since the ad's
 * search terms are filed under it.
 */
public class EditOtherProductsAd extends editadhelper {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupform(R.layout.activity_edit_other_products_ad, new String[]{"TITLE", "PRICE"});

        amharictext(R.id.titletextview, "የማስታወቂያ ርዕስ");
        amharictext(R.id.pricetextview, "ዋጋ (ብር)");
        amharictext(R.id.descriptiontextview, "መግለጫ");

        textfield(R.id.titleedit, "TITLE");
        // The English name passed here is "the price", where the car and house forms pass "price".
        numberfield(R.id.priceedit, "PRICE", false, "ዋጋ", "the price");
        textfield(R.id.descriptionedit, "DESCRIPTION");
    }
}
