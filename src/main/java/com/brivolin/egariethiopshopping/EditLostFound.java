/*
 * Reuses EditWanted's onCreate, replacing only its two hooks: layout() picks the lost/found
 * layout, and typefield() puts in the lost/found labels and choice.
 */
package com.brivolin.egariethiopshopping;

/**
 * Edits a lost/found ad chosen in accountfragment: title, description and the lost/found type,
 * as postfragmentlostfound collects them. The form is EditWanted's with lost/found for the type.
 */
public class EditLostFound extends EditWanted {

    @Override
    int layout() {
        return R.layout.activity_edit_lost_found;
    }

    @Override
    void typefield() {
        amharictext(R.id.whattypetextivew, "መለጠፍ የፈለጉት ምን አይነት ማስታወቂያ ነው?");
        amharictext(R.id.lostradiobuttonedit, "ለጠፋብኝ ነገር የአፋልጉኝ ማስታወቂያ");
        amharictext(R.id.foundradiobuttonedit, "ያገኘሁትን ነገር ለባለቤቱ ለመመለስ (ባለቤቱን ለማፈላለግ)");
        amharictext(R.id.descriptiontextview, "ማብራሪያ");

        // TYPE is stored under the same key as on the wanted form, but holds LOST or FOUND here
        // instead of PRODUCT or SERVICE.
        choicefield("TYPE", R.id.lostradiobuttonedit, "LOST", R.id.foundradiobuttonedit, "FOUND");
    }
}
