/*
 * Lets a seller pick a subcategory for an item after a main category has been chosen on an earlier
 * screen, and records it in a shared string. onCreateView finds the views, hides every
 * category-specific heading and separator, reads the account language from SharedPreferences and
 * installs the next and back listeners. onStart runs after it and reads the main category from the
 * static field postfragmentotherproducts.otherproductscategorytobepostedglobal. For each known
 * category it labels the first N of the 27 radio buttons in English or Amharic, hides the rest,
 * and fills THESUBCATEGORIES with N codes in the same order. Pressing next maps the checked
 * button's position to a code and rewrites the shared string as MAIN---SUB, then swaps in
 * postfragmentotherproductstwo; every read here first cuts the string back to MAIN with
 * split("---")[0].
 */
package com.brivolin.egariethiopshopping;

import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Screen with a fixed pool of radio buttons that are relabelled per main category. Its only links
 * to the rest of the app are the static category string it reads and rewrites, the language
 * preference it reads, and the two fragments it navigates to.
 */
public class postfragmentothersubcategory extends Fragment {
    /**
     * Scroll container from the layout; onCreateView hides it while the views are being set up and
     * makes it visible again once the language has been read, in both language branches.
     */
    private ScrollView languagescrollviewhid;
    /**
     * Prompt heading above the list; its text is only replaced when the language is AMHARIC,
     * otherwise it keeps the text from the layout.
     */
    private TextView whattypeofitemareyouselling;
    /**
     * Validates that a slot is checked, appends the matching subcategory code and moves on to
     * postfragmentotherproductstwo; see its listener in onCreateView.
     */
    private Button nextbutton;
    /**
     * Returns to postfragmentotherproducts and leaves the shared category string as it is.
     */
    private ImageView backbuttonotherproductsone;
    /**
     * The 27 radio buttons are positional slots, not fixed items: onStart relabels them per
     * category, and in the next listener the Nth button always reads THESUBCATEGORIES.get(N-1).
     * The field order here, the labels set in onStart and each code list must therefore stay
     * aligned position by position.
     */
    private RadioButton firstradiobutton;
    private RadioButton secondradiobutton;
    private RadioButton thirdradiobutton;
    private RadioButton fourthradiobutton;
    private RadioButton fifthradiobutton;
    private RadioButton sixthradiobutton;
    private RadioButton seventhradiobutton;
    private RadioButton eightradiobutton;
    private RadioButton ninthradiobutton;
    private RadioButton tenthradiobutton;
    private RadioButton eleventhradiobutton;
    private RadioButton twelvethradiobutton;
    private RadioButton thirteenthradiobutton;
    private RadioButton fourteenthradiobutton;
    private RadioButton fifteenthradiobutton;
    private RadioButton sixteenthradiobutton;
    private RadioButton seventeenthradiobutton;
    private RadioButton eighteenthradiobutton;
    private RadioButton nineteenthradiobutton;
    private RadioButton twentyethradiobutton;
    private RadioButton twentyonethradiobutton;
    private RadioButton twentysecondradiobutton;
    private RadioButton twentythirdradiobutton;
    private RadioButton twentyfourthradiobutton;
    private RadioButton twenyfifhtradiobutton;
    private RadioButton twenysixthadiobutton;
    /**
     * Last slot, read as index 26; among the category branches only electronics leaves it visible,
     * since every other branch hides it.
     */
    private RadioButton twentyseventradiobutton;


    /**
     * Separators for the electronics list; hidden in onCreateView and made visible only by the
     * electronics branch of onStart.
     */
    private TextView electronicsdivederone,electronicsdivedertwo,electronicsdivederthree;
    /**
     * Separators for the clothing list; shown only by the CLOTHING OR SHOES branch.
     */
    private TextView clothingdivederone,clothingdivedertwo,clothingdivederthree,clothingdivederfour;
    /**
     * Six separators for the furniture list; shown only by the FURNITURE OR APPLIANCES branch.
     */
    private TextView furnituredivederone,furnituredivedertwo,furnituredivederthree,furnituredivedertfour,furnituredivedertfive,furnituredividersix;
    /**
     * Section headings for the clothing list; made visible and brought to front only for CLOTHING
     * OR SHOES, with Amharic text when the language is AMHARIC and the layout text otherwise.
     */
    private TextView clothingdescriptiontextone,clothingdescriptiontexttwo,clothingdescriptiontextthree,clothingdescriptiontextfour;
    /**
     * Six section headings for the furniture list, handled the same way as the clothing headings.
     */
    private TextView furnituredescriptingtextone,furnituredescriptingtexttwo,furnituredescriptingtextthree,furnituredescriptingtextfour,furnituredescriptingtextfive,furnituredescriptingtexsix;
    /**
     * Three section headings for the electronics list, handled the same way as the clothing
     * headings.
     */
    private TextView electronicsdescriptingtextone,electronicsdescriptingtexttwo,electronicsdescriptingtexthree;


    /**
     * Language read from SharedPreferences in onCreateView and used again in onStart, which works
     * because onCreateView runs first. Any value other than AMHARIC, including the empty default,
     * selects the English labels.
     */
    String theaccountlangfromshared;

    /**
     * Subcategory codes for the current main category, indexed by slot position. It starts empty
     * and is replaced wholesale by the matching branch of onStart; if no branch matches it keeps
     * whatever it held before.
     */
    ArrayList<String> THESUBCATEGORIES = new ArrayList<String>();


    /**
     * Runs each time the fragment starts, after onCreateView, so every view field and the language
     * are already set. It trims the shared string to its main category and configures slots,
     * headings and the code list for it. The branches are separate ifs, but each compares the same
     * string with equals against a different literal, so at most one of them runs.
     */
    @Override
    public void onStart() {
        super.onStart();

        // Drops any subcategory added on an earlier pass so the equals tests below see only the
        // main category; for example CLOTHING OR SHOES---HATS SC becomes CLOTHING OR SHOES. A
        // value without --- comes back whole because split then yields a single element. This
        // writes back into the shared static field, so other fragments that read it afterwards
        // also see the trimmed value.
        postfragmentotherproducts.otherproductscategorytobepostedglobal = postfragmentotherproducts.otherproductscategorytobepostedglobal.split("---")[0];


        // Electronics uses all 27 slots, so no button is hidden in this branch, and it is the only
        // place the three electronics headings and separators are made visible.
        if(postfragmentotherproducts.otherproductscategorytobepostedglobal.equals("ELECTRONICS OR OFFICE EQUIPMENTS")){
            electronicsdivederone.setVisibility(View.VISIBLE);
            electronicsdivedertwo.setVisibility(View.VISIBLE);
            electronicsdivederthree.setVisibility(View.VISIBLE);

            // bringToFront moves each heading to the end of its parent's child order, so it draws
            // above siblings that overlap it, such as the separators.
            electronicsdescriptingtextone.setVisibility(View.VISIBLE);
            electronicsdescriptingtextone.bringToFront();
            electronicsdescriptingtexttwo.setVisibility(View.VISIBLE);
            electronicsdescriptingtexttwo.bringToFront();
            electronicsdescriptingtexthree.setVisibility(View.VISIBLE);
            electronicsdescriptingtexthree.bringToFront();

            // Amharic labels for all 27 slots; the else branch labels the same buttons in the same
            // order in English, and both orders match the code list built after this block.
            if (theaccountlangfromshared.equals("AMHARIC"))
            {
                electronicsdescriptingtextone.setText("ስልክ ኮምፒተር እና ተዛማጅ");
                electronicsdescriptingtexttwo.setText("የቤት እቃዎች");
                electronicsdescriptingtexthree.setText("ሌሎች");

                firstradiobutton.setText("የሞባይል ስልኮች");
                secondradiobutton.setText("ታብሌቶች");
                thirdradiobutton.setText("ኮምፒተሮች");
                fourthradiobutton.setText("የኮምፒተር ሞኒተሮች");
                fifthradiobutton.setText("የኮምፒተር ኪቦርዶችና ማውዞች");
                sixthradiobutton.setText("ፕሪንተሮችና ስካነሮች");
                seventhradiobutton.setText("ቴሌቪዥኖች");
                eightradiobutton.setText("የማጠቢያና የማድረቂያ ማሽኖች");
                ninthradiobutton.setText("የቤት ማሞቂያዎች");
                tenthradiobutton.setText("የቫኪዩም ማፅጃዎች");
                eleventhradiobutton.setText("ፍሪጆች (ማቀዝቀዣዎች)");
                twelvethradiobutton.setText("የውሃ ማጣሪያዎች");
                thirteenthradiobutton.setText("ምግብ መፍጫዎች/ጁስ መስሪያዎች");
                fourteenthradiobutton.setText("ስቶቮችና ምጣዶች");
                fifteenthradiobutton.setText("ፎቶና ቪዲዮ ካሜራዎች");
                sixteenthradiobutton.setText("ሲሲቲቪ ካሜራዎች");
                seventeenthradiobutton.setText("የጌም ሲስተሞች");
                eighteenthradiobutton.setText("ስፒከሮች");
                nineteenthradiobutton.setText("የጆሮ ማዳመጫዎች");
                twentyethradiobutton.setText("ፍላሽና ሃርድ ድራይቮች/ኤስዲ ካርዶች");
                twentyonethradiobutton.setText("ፓወር ባንኮች");
                twentysecondradiobutton.setText("ድሮኖች");
                twentythirdradiobutton.setText("ፕሮጀክተሮች");
                twentyfourthradiobutton.setText("የኢንተርኔት ራውተሮች");
                twenyfifhtradiobutton.setText("ማይክራፎኖች");
                twenysixthadiobutton.setText("የልብስ ካውያ");
                twentyseventradiobutton.setText("ሌሎች ኤሌክትሮኒክሶች");

            }
            else
            {
                // English labels; for example the fifth slot reads Computer Keyboard / Mouse and
                // pairs with KEYBOARD MOUSE SC at index 4 of the list below.
                firstradiobutton.setText("Cell Phones");
                secondradiobutton.setText("Tablets");
                thirdradiobutton.setText("Computers");
                fourthradiobutton.setText("Computer Monitors");
                fifthradiobutton.setText("Computer Keyboard / Mouse");
                sixthradiobutton.setText("Printers / Scanners");
                seventhradiobutton.setText("Televisions");
                eightradiobutton.setText("Washing / Drying Machines");
                ninthradiobutton.setText("Room Heaters");
                tenthradiobutton.setText("Vacuum Cleaners");
                eleventhradiobutton.setText("Refrigerators");
                twelvethradiobutton.setText("Water Purifiers");
                thirteenthradiobutton.setText("Food / Drink Blenders");
                fourteenthradiobutton.setText("Cooking Stoves / Grills");
                fifteenthradiobutton.setText("Photo / Video Cameras");
                sixteenthradiobutton.setText("CCTV Cameras");
                seventeenthradiobutton.setText("Gaming Systems");
                eighteenthradiobutton.setText("Speakers");
                nineteenthradiobutton.setText("Headphones");
                twentyethradiobutton.setText("Flash (Hard) Drives / SD Cards");
                twentyonethradiobutton.setText("Power Banks");
                twentysecondradiobutton.setText("Drones");
                twentythirdradiobutton.setText("Projectors");
                twentyfourthradiobutton.setText("Internet Routers");
                twenyfifhtradiobutton.setText("Microphones");
                twenysixthadiobutton.setText("Clothe Iron");
                twentyseventradiobutton.setText("Other Electronics");
            }


            // 27 codes, one per slot, from PHONES SC at index 0 for the first button to OTHER ELEC
            // SC at index 26 for the last. These codes, not the visible labels, are what gets
            // stored, so a label can change freely while reordering either side breaks the
            // pairing.
            THESUBCATEGORIES = new ArrayList<String>(Arrays.asList("PHONES SC", "TABLETS SC", "COMPUTERS SC", "MONITORS SC", "KEYBOARD MOUSE SC", "PRINTERS SC",
                    "TVS SC", "WASHING MACHINE SC", "HEATERS SC", "VACCUME CLEANER SC", "FRIDGE SC", "WATER PURIFIER SC",
                    "BLENDERS SC", "STOVES SC", "CAMERAS SC", "CCTV SC", "GAMESYSTEMS SC", "SPEAKERS SC", "HEADPHONES SC",
                    "FLASH SC", "POWERBANKS SC", "DRONES SC", "PROJECTORS SC", "ROUTERS SC", "MICROPHONES SC", "CLOTHE IRON SC",
                    "OTHER ELEC SC"));


        }//end of if

        // Clothing uses 14 slots. The fifteenth to twenty-seventh buttons are hidden, so none of
        // them can be tapped, which matters because the code list below only has indices 0 to 13.
        if(postfragmentotherproducts.otherproductscategorytobepostedglobal.equals("CLOTHING OR SHOES")){

            // GONE hides the buttons and also removes the space they would take in the layout.
            fifteenthradiobutton.setVisibility(View.GONE);
            sixteenthradiobutton.setVisibility(View.GONE);
            seventeenthradiobutton.setVisibility(View.GONE);
            eighteenthradiobutton.setVisibility(View.GONE);
            nineteenthradiobutton.setVisibility(View.GONE);
            twentyethradiobutton.setVisibility(View.GONE);
            twentyonethradiobutton.setVisibility(View.GONE);
            twentysecondradiobutton.setVisibility(View.GONE);
            twentythirdradiobutton.setVisibility(View.GONE);
            twentyfourthradiobutton.setVisibility(View.GONE);
            twenyfifhtradiobutton.setVisibility(View.GONE);
            twenysixthadiobutton.setVisibility(View.GONE);
            twentyseventradiobutton.setVisibility(View.GONE);

            // This category shows four separators and four headings, which no other branch does.
            clothingdivederone.setVisibility(View.VISIBLE);
            clothingdivedertwo.setVisibility(View.VISIBLE);
            clothingdivederthree.setVisibility(View.VISIBLE);
            clothingdivederfour.setVisibility(View.VISIBLE);

            clothingdescriptiontextone.setVisibility(View.VISIBLE);
            clothingdescriptiontextone.bringToFront();
            clothingdescriptiontexttwo.setVisibility(View.VISIBLE);
            clothingdescriptiontexttwo.bringToFront();
            clothingdescriptiontextthree.setVisibility(View.VISIBLE);
            clothingdescriptiontextthree.bringToFront();
            clothingdescriptiontextfour.setVisibility(View.VISIBLE);
            clothingdescriptiontextfour.bringToFront();

            // Both language branches label slots one to fourteen; only the Amharic branch also
            // replaces the heading text.
            if (theaccountlangfromshared.equals("AMHARIC"))
            {
                clothingdescriptiontextone.setText("የወንድ");
                clothingdescriptiontexttwo.setText("የሴት");
                clothingdescriptiontextthree.setText("ሌሎች");
                clothingdescriptiontextfour.setText("ቦርሳዎች");

                firstradiobutton.setText("የወንድ ጫማዎች");
                secondradiobutton.setText("የወንድ ሱፍ (ሙሉ ልብስ)");
                thirdradiobutton.setText("የወንድ ልብሶች (ሱፍ ያልሆነ)");
                fourthradiobutton.setText("የሴት ጫማዎች");
                fifthradiobutton.setText("የሴት ልብሶች");
                sixthradiobutton.setText("የሰርግ ቀሚሶችና ቬሎዎች");
                seventhradiobutton.setText("ሐበሻ ልብሶችና ጫማዎች");
                eightradiobutton.setText("የህጻናት ልብሶችና ጫማዎች");
                ninthradiobutton.setText("ኮፍያዎች");
                tenthradiobutton.setText("የጀርባ ቦርሳዎች");
                eleventhradiobutton.setText("የኪስ ቦርሳዎች (ዋሌቶች)");
                twelvethradiobutton.setText("የሴት ቦርሳዎች");
                thirteenthradiobutton.setText("ሻንጣዎች");
                fourteenthradiobutton.setText("ሌሎች ልብሶች ጫማዎችና ቦርሳዎች");

            }
            else
            {
                firstradiobutton.setText("Men Shoes");
                secondradiobutton.setText("Men Suit");
                thirdradiobutton.setText("Men Clothing (Non Suit)");
                fourthradiobutton.setText("Women Shoes");
                fifthradiobutton.setText("Women Clothing");
                sixthradiobutton.setText("Wedding Dresses and Veils");
                seventhradiobutton.setText("Habesha Clothes / Shoes");
                eightradiobutton.setText("Kids Clothes / Shoes");
                ninthradiobutton.setText("Hats");
                tenthradiobutton.setText("Backpacks");
                eleventhradiobutton.setText("Wallets");
                twelvethradiobutton.setText("Women Purses");
                thirteenthradiobutton.setText("Luggages");
                fourteenthradiobutton.setText("Other Clothes / Shoes / Bags");
            }


            // 14 codes in slot order; for example the ninth button, Hats, reads index 8, HATS SC.
            // Codes are appended to the shared string exactly as written here, letter case
            // included.
            THESUBCATEGORIES = new ArrayList<String>(Arrays.asList("MEN SHOES SC", "MEN SUIT SC", "MEN CLOTHES SC", "WOMEN SHOES SC",
                    "WOMEN CLOTHES SC", "WEDDING DRESS SC", "HABESHA CLOTHES SC", "KIDS CLOTHES SC", "HATS SC", "BACKPACKS SC", "WALLETS SC",
                    "PURSES SC", "Luggages SC", "OTHER CLOTHES SC"));

        }//end of if

        // Furniture uses 24 slots, hides only the last three, and shows six separators and six
        // headings.
        if(postfragmentotherproducts.otherproductscategorytobepostedglobal.equals("FURNITURE OR APPLIANCES")){

            twenyfifhtradiobutton.setVisibility(View.GONE);
            twenysixthadiobutton.setVisibility(View.GONE);
            twentyseventradiobutton.setVisibility(View.GONE);

            furnituredivederone.setVisibility(View.VISIBLE);
            furnituredivedertwo.setVisibility(View.VISIBLE);
            furnituredivederthree.setVisibility(View.VISIBLE);
            furnituredivedertfour.setVisibility(View.VISIBLE);
            furnituredivedertfive.setVisibility(View.VISIBLE);
            furnituredividersix.setVisibility(View.VISIBLE);

            furnituredescriptingtextone.setVisibility(View.VISIBLE);
            furnituredescriptingtextone.bringToFront();
            furnituredescriptingtexttwo.setVisibility(View.VISIBLE);
            furnituredescriptingtexttwo.bringToFront();
            furnituredescriptingtextthree.setVisibility(View.VISIBLE);
            furnituredescriptingtextthree.bringToFront();
            furnituredescriptingtextfour.setVisibility(View.VISIBLE);
            furnituredescriptingtextfour.bringToFront();
            furnituredescriptingtextfive.setVisibility(View.VISIBLE);
            furnituredescriptingtextfive.bringToFront();
            furnituredescriptingtexsix.setVisibility(View.VISIBLE);
            furnituredescriptingtexsix.bringToFront();

            if (theaccountlangfromshared.equals("AMHARIC"))
            {
                furnituredescriptingtextone.setText("የሳሎን");
                furnituredescriptingtexttwo.setText("የቢሮ");
                furnituredescriptingtextthree.setText("የመኝታ ቤት");
                furnituredescriptingtextfour.setText("የወጥ ቤት");
                // The text contains a line break, so this heading is shown on two lines.
                furnituredescriptingtextfive.setText("የባኞ\n" +
                        "ቤት");
                furnituredescriptingtexsix.setText("ሌሎች");

                firstradiobutton.setText("ሶፋዎች");
                secondradiobutton.setText("የሳሎን ጠረጴዛዎች");
                thirdradiobutton.setText("የሳሎን ወንበሮች");
                fourthradiobutton.setText("አረብያን መጅሊስ");
                fifthradiobutton.setText("መደርደሪያዎችና ብፌዎች");
                sixthradiobutton.setText("የቴሌቭዥን ማስቀመጫዎች");
                seventhradiobutton.setText("ምንጣፎች");
                eightradiobutton.setText("መጋረጃዎች");
                ninthradiobutton.setText("አልጋዎች");
                tenthradiobutton.setText("ፍራሾች");
                eleventhradiobutton.setText("የመልበሻ ጠረጴዛዎች");
                twelvethradiobutton.setText("መሳቢያዎችና ኮመዲኖዎች");
                thirteenthradiobutton.setText("ቁምሳጥኖች");
                fourteenthradiobutton.setText("የቢሮ ጠረጴዛዎች");
                fifteenthradiobutton.setText("የቢሮ ወንበሮች");
                sixteenthradiobutton.setText("የወጥ ቤት ካቢኔቶች");
                seventeenthradiobutton.setText("የወጥ ቤት ሲንኮች");
                eighteenthradiobutton.setText("ረከቦቶች");
                nineteenthradiobutton.setText("የሽንት ቤት መቀመጫዎች");
                twentyethradiobutton.setText("የመታጠቢያ ገንዳዎች");
                twentyonethradiobutton.setText("የመታጠቢያ ቤት ሲንኮች");
                twentysecondradiobutton.setText("የሱቅ ዲስፕሌዮች");
                twentythirdradiobutton.setText("የውሀ ታንከሮች");
                twentyfourthradiobutton.setText("ሌሎች ፈርኒቸሮችና መገልገያዎች");

            }
            else
            {
                firstradiobutton.setText("Sofas (Couches)");
                secondradiobutton.setText("Home Tables");
                thirdradiobutton.setText("Home Chairs");
                fourthradiobutton.setText("Arabian Majlis");
                fifthradiobutton.setText("Shelves / Buffets");
                sixthradiobutton.setText("TV Stands");
                seventhradiobutton.setText("Carpets");
                eightradiobutton.setText("Curtains");
                ninthradiobutton.setText("Beds");
                tenthradiobutton.setText("Mattresses");
                eleventhradiobutton.setText("Dressing Tables");
                twelvethradiobutton.setText("Drawers / Nightstands");
                thirteenthradiobutton.setText("Closets");
                fourteenthradiobutton.setText("Office Tables");
                fifteenthradiobutton.setText("Office Chairs");
                sixteenthradiobutton.setText("Kitchen Cabinets");
                seventeenthradiobutton.setText("Kitchen Sinks");
                eighteenthradiobutton.setText("Coffee Rekebots");
                nineteenthradiobutton.setText("Toilets");
                twentyethradiobutton.setText("Bath Tubs");
                twentyonethradiobutton.setText("Toilet Sinks");
                twentysecondradiobutton.setText("Shop Displays");
                twentythirdradiobutton.setText("Water Tankers");
                twentyfourthradiobutton.setText("Other Furniture/ Appliances");
            }


            // Most furniture codes carry their own group prefix joined by ---. Choosing the first
            // button yields FURNITURE OR APPLIANCES---SALON FUR SC---SOFAS SC, and split("---")[0]
            // on that still returns FURNITURE OR APPLIANCES, so the trimming in onStart and in the
            // next listener keeps working. Some entries, such as REKEBOT SC at index 17 and
            // DISPLAYS SC at index 21, have no group prefix.
            THESUBCATEGORIES = new ArrayList<String>(Arrays.asList("SALON FUR SC---SOFAS SC", "SALON FUR SC---HOME TABLE SC", "SALON FUR SC---HOME CHAIR SC",
                    "SALON FUR SC---MAJLIS SC", "SALON FUR SC---SHELVES BUFFETS SC", "SALON FUR SC---TV STAND SC", "SALON FUR SC---CARPETS SC",
                    "SALON FUR SC---CURTAINS SC", "BED FUR SC---BED SC", "BED FUR SC---MATTRESS SC", "BED FUR SC---DRESSING TABLE SC",
                    "BED FUR SC---DRAWER NIGHTSTAND SC", "BED FUR SC---CLOSETS SC", "OFFICE FUR SC---OFFICE TABLE SC", "OFFICE FUR SC---OFFICE CHAIR SC",
                    "KITCHES FUR SC---KITCHEN CABINET SC", "KITCHES FUR SC---KITCHEN SINK SC", "REKEBOT SC", "BATH FUR SC---TOILET SC", "BATH FUR SC---BATH TUBS SC",
                    "BATH FUR SC---TOILET SINK SC",  "DISPLAYS SC", "ROTO SC", "OTHER FUR SC"));


        }//end of if
        // Beauty and health keep only the first six slots and show no headings or separators.
        if(postfragmentotherproducts.otherproductscategorytobepostedglobal.equals("BEAUTY OR HEALTH")){

            seventhradiobutton.setVisibility(View.GONE);
            eightradiobutton.setVisibility(View.GONE);
            ninthradiobutton.setVisibility(View.GONE);
            tenthradiobutton.setVisibility(View.GONE);
            eleventhradiobutton.setVisibility(View.GONE);
            twelvethradiobutton.setVisibility(View.GONE);
            thirteenthradiobutton.setVisibility(View.GONE);
            fourteenthradiobutton.setVisibility(View.GONE);
            fifteenthradiobutton.setVisibility(View.GONE);
            sixteenthradiobutton.setVisibility(View.GONE);
            seventeenthradiobutton.setVisibility(View.GONE);
            eighteenthradiobutton.setVisibility(View.GONE);
            nineteenthradiobutton.setVisibility(View.GONE);
            twentyethradiobutton.setVisibility(View.GONE);
            twentyonethradiobutton.setVisibility(View.GONE);
            twentysecondradiobutton.setVisibility(View.GONE);
            twentythirdradiobutton.setVisibility(View.GONE);
            twentyfourthradiobutton.setVisibility(View.GONE);
            twenyfifhtradiobutton.setVisibility(View.GONE);
            twenysixthadiobutton.setVisibility(View.GONE);
            twentyseventradiobutton.setVisibility(View.GONE);


            // Six labels in each language, matching the six codes built below.
            if (theaccountlangfromshared.equals("AMHARIC"))
            {
                firstradiobutton.setText("የወንድ ሽቶና ዲዮደራንቶች");
                secondradiobutton.setText("የሴት ሽቶና ዲዮደራንቶች");
                thirdradiobutton.setText("የሴቶች ጸጉር (ሂውማን ሄር)");
                fourthradiobutton.setText("የጸጉር መቁረጫዎችና የፂም መላጫዎች");
                fifthradiobutton.setText("ሌሎች የውበት መጠበቂያ እቃዎች");
                sixthradiobutton.setText("የጤና መጠበቂያ እቃዎች (መድኃኒቶች አይፈቀዱም)");


            }
            else{
                firstradiobutton.setText("Men Cologne / Deodorant");
                secondradiobutton.setText("Women Perfume / Deodorant");
                thirdradiobutton.setText("Human Hair / Wig");
                fourthradiobutton.setText("Hair Clipper / Beard Trimmer");
                fifthradiobutton.setText("Other Beauty Products");
                sixthradiobutton.setText("Health Products (NO MEDICINES)");
            }

            // Six codes, indices 0 to 5, for the six visible buttons.
            THESUBCATEGORIES = new ArrayList<String>(Arrays.asList("MEN COLOGNE SC", "WOMEN COLOGNE SC", "HUMAN HAIR SC", "HAIR CLIPPERS SC", "BEAUTY PRODUCTS SC", "HEALTH PRODUCTS SC"));
        }//end of if

        // Five slots remain, the sixth to twenty-seventh buttons being hidden.
        if(postfragmentotherproducts.otherproductscategorytobepostedglobal.equals("WEDDING OR JEWELRY")){

            sixthradiobutton.setVisibility(View.GONE);
            seventhradiobutton.setVisibility(View.GONE);
            eightradiobutton.setVisibility(View.GONE);
            ninthradiobutton.setVisibility(View.GONE);
            tenthradiobutton.setVisibility(View.GONE);
            eleventhradiobutton.setVisibility(View.GONE);
            twelvethradiobutton.setVisibility(View.GONE);
            thirteenthradiobutton.setVisibility(View.GONE);
            fourteenthradiobutton.setVisibility(View.GONE);
            fifteenthradiobutton.setVisibility(View.GONE);
            sixteenthradiobutton.setVisibility(View.GONE);
            seventeenthradiobutton.setVisibility(View.GONE);
            eighteenthradiobutton.setVisibility(View.GONE);
            nineteenthradiobutton.setVisibility(View.GONE);
            twentyethradiobutton.setVisibility(View.GONE);
            twentyonethradiobutton.setVisibility(View.GONE);
            twentysecondradiobutton.setVisibility(View.GONE);
            twentythirdradiobutton.setVisibility(View.GONE);
            twentyfourthradiobutton.setVisibility(View.GONE);
            twenyfifhtradiobutton.setVisibility(View.GONE);
            twenysixthadiobutton.setVisibility(View.GONE);
            twentyseventradiobutton.setVisibility(View.GONE);

            if (theaccountlangfromshared.equals("AMHARIC"))
            {
                firstradiobutton.setText("የወንድ ሰዓቶች");
                secondradiobutton.setText("የሴት ሰዓቶች");
                thirdradiobutton.setText("የሴት ጌጣጌጦች");
                fourthradiobutton.setText("መነጽሮች");
                fifthradiobutton.setText("ሌሎች ሰዓቶችና ጌጣጌጦች");

            }
            else {
                firstradiobutton.setText("Men Watches");
                secondradiobutton.setText("Women Watches");
                thirdradiobutton.setText("Women Jewelry");
                fourthradiobutton.setText("Eyeglasses");
                fifthradiobutton.setText("Other Watches And Jewelry");
            }

            // Five codes; for example the fourth button, Eyeglasses, reads index 3, EYEGLASSES SC.
            THESUBCATEGORIES = new ArrayList<String>(Arrays.asList("MEN WATCHES JEWE SC", "WOMEN WATCHES JEWE SC", "WOMEN JEWELRY SC", "EYEGLASSES SC", "OTHER WATCH JEWE SC"));

        }//end of if

        // Five slots, the same visible range as the wedding branch, with no headings.
        if(postfragmentotherproducts.otherproductscategorytobepostedglobal.equals("BABY STUFF")){

            sixthradiobutton.setVisibility(View.GONE);
            seventhradiobutton.setVisibility(View.GONE);
            eightradiobutton.setVisibility(View.GONE);
            ninthradiobutton.setVisibility(View.GONE);
            tenthradiobutton.setVisibility(View.GONE);
            eleventhradiobutton.setVisibility(View.GONE);
            twelvethradiobutton.setVisibility(View.GONE);
            thirteenthradiobutton.setVisibility(View.GONE);
            fourteenthradiobutton.setVisibility(View.GONE);
            fifteenthradiobutton.setVisibility(View.GONE);
            sixteenthradiobutton.setVisibility(View.GONE);
            seventeenthradiobutton.setVisibility(View.GONE);
            eighteenthradiobutton.setVisibility(View.GONE);
            nineteenthradiobutton.setVisibility(View.GONE);
            twentyethradiobutton.setVisibility(View.GONE);
            twentyonethradiobutton.setVisibility(View.GONE);
            twentysecondradiobutton.setVisibility(View.GONE);
            twentythirdradiobutton.setVisibility(View.GONE);
            twentyfourthradiobutton.setVisibility(View.GONE);
            twenyfifhtradiobutton.setVisibility(View.GONE);
            twenysixthadiobutton.setVisibility(View.GONE);
            twentyseventradiobutton.setVisibility(View.GONE);


            if (theaccountlangfromshared.equals("AMHARIC"))
            {
                firstradiobutton.setText("መጫወቻዎች");
                secondradiobutton.setText("ዳይፐሮች");
                thirdradiobutton.setText("የህጻናት ልብሶችና ጫማዎች");
                fourthradiobutton.setText("የሕፃን አልጋዎች");
                fifthradiobutton.setText("ሌሎች የሕፃናት እቃዎች");

            }
            else{
                firstradiobutton.setText("Toys");
                secondradiobutton.setText("Diapers");
                thirdradiobutton.setText("Baby Clothes / Shoes");
                fourthradiobutton.setText("Baby Beds");
                fifthradiobutton.setText("Other Baby Stuff");
            }


            // KIDS CLOTHES SC is also at index 7 of the clothing list, so only the main category
            // part of the stored string tells a baby item from a clothing item.
            THESUBCATEGORIES = new ArrayList<String>(Arrays.asList("TOYS SC", "DIAPERS SC", "KIDS CLOTHES SC", "BABY BEDS SC", "OTHER BABY STUFF"));


        }//end of if


        // Compared with equals, so this literal must match the stored main category exactly,
        // including the two spaces before OR. Only the first two slots stay visible.
        if(postfragmentotherproducts.otherproductscategorytobepostedglobal.equals("MOTORCYCLES  OR BICYCLES")){

            thirdradiobutton.setVisibility(View.GONE);
            fourthradiobutton.setVisibility(View.GONE);
            fifthradiobutton.setVisibility(View.GONE);
            sixthradiobutton.setVisibility(View.GONE);
            seventhradiobutton.setVisibility(View.GONE);
            eightradiobutton.setVisibility(View.GONE);
            ninthradiobutton.setVisibility(View.GONE);
            tenthradiobutton.setVisibility(View.GONE);
            eleventhradiobutton.setVisibility(View.GONE);
            twelvethradiobutton.setVisibility(View.GONE);
            thirteenthradiobutton.setVisibility(View.GONE);
            fourteenthradiobutton.setVisibility(View.GONE);
            fifteenthradiobutton.setVisibility(View.GONE);
            sixteenthradiobutton.setVisibility(View.GONE);
            seventeenthradiobutton.setVisibility(View.GONE);
            eighteenthradiobutton.setVisibility(View.GONE);
            nineteenthradiobutton.setVisibility(View.GONE);
            twentyethradiobutton.setVisibility(View.GONE);
            twentyonethradiobutton.setVisibility(View.GONE);
            twentysecondradiobutton.setVisibility(View.GONE);
            twentythirdradiobutton.setVisibility(View.GONE);
            twentyfourthradiobutton.setVisibility(View.GONE);
            twenyfifhtradiobutton.setVisibility(View.GONE);
            twenysixthadiobutton.setVisibility(View.GONE);
            twentyseventradiobutton.setVisibility(View.GONE);

            if (theaccountlangfromshared.equals("AMHARIC"))
            {
                firstradiobutton.setText("ሞተርሳይክሎች");
                secondradiobutton.setText("ብስክሌቶች");

            }
            else{
                firstradiobutton.setText("Motorcycles");
                secondradiobutton.setText("Bicycles");
            }


            // Two codes for the two visible buttons.
            THESUBCATEGORIES = new ArrayList<String>(Arrays.asList("MOTORCYCLES SC", "BICYCLES SC"));

        }//end of if

        // Auto parts keep eight slots and hide the ninth onward.
        if(postfragmentotherproducts.otherproductscategorytobepostedglobal.equals("AUTO PARTS")){

            ninthradiobutton.setVisibility(View.GONE);
            tenthradiobutton.setVisibility(View.GONE);
            eleventhradiobutton.setVisibility(View.GONE);
            twelvethradiobutton.setVisibility(View.GONE);
            thirteenthradiobutton.setVisibility(View.GONE);
            fourteenthradiobutton.setVisibility(View.GONE);
            fifteenthradiobutton.setVisibility(View.GONE);
            sixteenthradiobutton.setVisibility(View.GONE);
            seventeenthradiobutton.setVisibility(View.GONE);
            eighteenthradiobutton.setVisibility(View.GONE);
            nineteenthradiobutton.setVisibility(View.GONE);
            twentyethradiobutton.setVisibility(View.GONE);
            twentyonethradiobutton.setVisibility(View.GONE);
            twentysecondradiobutton.setVisibility(View.GONE);
            twentythirdradiobutton.setVisibility(View.GONE);
            twentyfourthradiobutton.setVisibility(View.GONE);
            twenyfifhtradiobutton.setVisibility(View.GONE);
            twenysixthadiobutton.setVisibility(View.GONE);
            twentyseventradiobutton.setVisibility(View.GONE);


            if (theaccountlangfromshared.equals("AMHARIC"))
            {
                firstradiobutton.setText("ጎማዎችና ቸርኬዎች");
                secondradiobutton.setText("መብራቶች");
                thirdradiobutton.setText("ስፖኪዎችና መስታወቶች");
                fourthradiobutton.setText("ባትሪዎች");
                fifthradiobutton.setText("የዳሽቦርድ ሬዲዮ ሲስተሞች");
                sixthradiobutton.setText("የአላርም ሲስተሞች");
                seventhradiobutton.setText("የመኪና መከታተያ ጂፒኤስ");
                eightradiobutton.setText("ሌሎች የመኪና እቃዎች");


            }
            else{
                firstradiobutton.setText("Car Tyres/ Wheels");
                secondradiobutton.setText("Car Lights");
                thirdradiobutton.setText("Car Glasses/ Mirrors");
                fourthradiobutton.setText("Car Batteries");
                fifthradiobutton.setText("Dash Radio/ Infotainment");
                sixthradiobutton.setText("Car Alarm Systems");
                seventhradiobutton.setText("Car Tracking GPS");
                eightradiobutton.setText("Other Auto Parts");
            }


            // Eight codes; the eighth button, Other Auto Parts, reads index 7, OTHER AUTO PARTS
            // SC.
            THESUBCATEGORIES = new ArrayList<String>(Arrays.asList("CAR TYRES SC", "CAR LIGHTS SC", "CAR MIRRORS SC", "CAR BATTERIES SC", "CAR RADIO SC", "CAR ALARM SC", "CAR GPS SC", "OTHER AUTO PARTS SC"));

        }//end of if

        // Nine slots remain visible; the tenth onward are hidden.
        if(postfragmentotherproducts.otherproductscategorytobepostedglobal.equals("GENERATORS AND MACHINES")){

            tenthradiobutton.setVisibility(View.GONE);
            eleventhradiobutton.setVisibility(View.GONE);
            twelvethradiobutton.setVisibility(View.GONE);
            thirteenthradiobutton.setVisibility(View.GONE);
            fourteenthradiobutton.setVisibility(View.GONE);
            fifteenthradiobutton.setVisibility(View.GONE);
            sixteenthradiobutton.setVisibility(View.GONE);
            seventeenthradiobutton.setVisibility(View.GONE);
            eighteenthradiobutton.setVisibility(View.GONE);
            nineteenthradiobutton.setVisibility(View.GONE);
            twentyethradiobutton.setVisibility(View.GONE);
            twentyonethradiobutton.setVisibility(View.GONE);
            twentysecondradiobutton.setVisibility(View.GONE);
            twentythirdradiobutton.setVisibility(View.GONE);
            twentyfourthradiobutton.setVisibility(View.GONE);
            twenyfifhtradiobutton.setVisibility(View.GONE);
            twenysixthadiobutton.setVisibility(View.GONE);
            twentyseventradiobutton.setVisibility(View.GONE);

            if (theaccountlangfromshared.equals("AMHARIC"))
            {
                firstradiobutton.setText("ጀነሬተሮች");
                secondradiobutton.setText("ስፖርት መስሪያ መሮጫዎች");
                thirdradiobutton.setText("ስፖርት መስሪያ ሳይክሎች");
                fourthradiobutton.setText("የልብስ ስፌት ማሽኖች");
                fifthradiobutton.setText("የዳቦ ቤት ማሽኖች");
                sixthradiobutton.setText("የሻይና ቡና ማሽኖች");
                seventhradiobutton.setText("ፓምፖች");
                eightradiobutton.setText("የኮንስትራክሽን ማሽኖች");
                ninthradiobutton.setText("ሌሎች ማሽኖች");

            }
            else {
                firstradiobutton.setText("Generators");
                secondradiobutton.setText("Treadmills");
                thirdradiobutton.setText("Exercise Bikes");
                fourthradiobutton.setText("Sewing Machines");
                fifthradiobutton.setText("Bread Baking Machines");
                sixthradiobutton.setText("Coffee Tea & Espresso Machines");
                seventhradiobutton.setText("Pumps");
                eightradiobutton.setText("Construction Machines");
                ninthradiobutton.setText("Other Machines");
            }

            // Nine codes in slot order; the sixth button, Coffee Tea & Espresso Machines, reads
            // index 5, TEA COFFEE MACHINE SC.
            THESUBCATEGORIES = new ArrayList<String>(Arrays.asList("GENERATORS SC", "TREDMILL SC", "EXERCISE BIKE SC", "SEWING MAHCINE SC", "BREAD MACHINE SC",
                    "TEA COFFEE MACHINE SC", "PUMPS SC", "CONSTRU MACHI SC", "OTHER MACHINERIES SC"));
        }//end of if


        // Matched character for character against the stored main category, spelling as written
        // here; two slots are kept.
        if(postfragmentotherproducts.otherproductscategorytobepostedglobal.equals("PAITING AND CRAFT")){

            thirdradiobutton.setVisibility(View.GONE);
            fourthradiobutton.setVisibility(View.GONE);
            fifthradiobutton.setVisibility(View.GONE);
            sixthradiobutton.setVisibility(View.GONE);
            seventhradiobutton.setVisibility(View.GONE);
            eightradiobutton.setVisibility(View.GONE);
            ninthradiobutton.setVisibility(View.GONE);
            tenthradiobutton.setVisibility(View.GONE);
            eleventhradiobutton.setVisibility(View.GONE);
            twelvethradiobutton.setVisibility(View.GONE);
            thirteenthradiobutton.setVisibility(View.GONE);
            fourteenthradiobutton.setVisibility(View.GONE);
            fifteenthradiobutton.setVisibility(View.GONE);
            sixteenthradiobutton.setVisibility(View.GONE);
            seventeenthradiobutton.setVisibility(View.GONE);
            eighteenthradiobutton.setVisibility(View.GONE);
            nineteenthradiobutton.setVisibility(View.GONE);
            twentyethradiobutton.setVisibility(View.GONE);
            twentyonethradiobutton.setVisibility(View.GONE);
            twentysecondradiobutton.setVisibility(View.GONE);
            twentythirdradiobutton.setVisibility(View.GONE);
            twentyfourthradiobutton.setVisibility(View.GONE);
            twenyfifhtradiobutton.setVisibility(View.GONE);
            twenysixthadiobutton.setVisibility(View.GONE);
            twentyseventradiobutton.setVisibility(View.GONE);

            if (theaccountlangfromshared.equals("AMHARIC"))
            {
                firstradiobutton.setText("ሥዕሎች");
                secondradiobutton.setText("ሌሎች የእጅ ሙያ ውጤቶች");

            }

            else{
                firstradiobutton.setText("Paintings");
                secondradiobutton.setText("Other Crafts");
            }

            // Two codes for the two visible buttons.
            THESUBCATEGORIES = new ArrayList<String>(Arrays.asList("PAINTINGS SC", "OTHER CRAFTS SC" ));

        }//end of if

        // Books and discs use four slots, so buttons five onward are hidden.
        if(postfragmentotherproducts.otherproductscategorytobepostedglobal.equals("BOOKS, CD OR DVDS")){

            fifthradiobutton.setVisibility(View.GONE);
            sixthradiobutton.setVisibility(View.GONE);
            seventhradiobutton.setVisibility(View.GONE);
            eightradiobutton.setVisibility(View.GONE);
            ninthradiobutton.setVisibility(View.GONE);
            tenthradiobutton.setVisibility(View.GONE);
            eleventhradiobutton.setVisibility(View.GONE);
            twelvethradiobutton.setVisibility(View.GONE);
            thirteenthradiobutton.setVisibility(View.GONE);
            fourteenthradiobutton.setVisibility(View.GONE);
            fifteenthradiobutton.setVisibility(View.GONE);
            sixteenthradiobutton.setVisibility(View.GONE);
            seventeenthradiobutton.setVisibility(View.GONE);
            eighteenthradiobutton.setVisibility(View.GONE);
            nineteenthradiobutton.setVisibility(View.GONE);
            twentyethradiobutton.setVisibility(View.GONE);
            twentyonethradiobutton.setVisibility(View.GONE);
            twentysecondradiobutton.setVisibility(View.GONE);
            twentythirdradiobutton.setVisibility(View.GONE);
            twentyfourthradiobutton.setVisibility(View.GONE);
            twenyfifhtradiobutton.setVisibility(View.GONE);
            twenysixthadiobutton.setVisibility(View.GONE);
            twentyseventradiobutton.setVisibility(View.GONE);

            if (theaccountlangfromshared.equals("AMHARIC"))
            {
                firstradiobutton.setText("መጽሐፍት");
                secondradiobutton.setText("የጌም ሲዲዎችና ዲቪዲዎች");
                thirdradiobutton.setText("የፊልም ሲዲዎችና ዲቪዲዎች");
                fourthradiobutton.setText("ሌሎች ሲዲዎችና ዲቪዲዎች");

            }
            else  {
                firstradiobutton.setText("Books");
                secondradiobutton.setText("Game CDs/ DVDs");
                thirdradiobutton.setText("Movies");
                fourthradiobutton.setText("Other CDs/ DVDs");

            }


            // Four codes; the third button, Movies, reads index 2, MOVIES SC.
            THESUBCATEGORIES = new ArrayList<String>(Arrays.asList("BOOKS SC", "GAME CDS SC", "MOVIES SC", "OTHER CDS SC"));

        }//end of if

        // Pets keep five slots, the same visible range as the wedding and baby branches.
        if(postfragmentotherproducts.otherproductscategorytobepostedglobal.equals("ALL PETS")){

            sixthradiobutton.setVisibility(View.GONE);
            seventhradiobutton.setVisibility(View.GONE);
            eightradiobutton.setVisibility(View.GONE);
            ninthradiobutton.setVisibility(View.GONE);
            tenthradiobutton.setVisibility(View.GONE);
            eleventhradiobutton.setVisibility(View.GONE);
            twelvethradiobutton.setVisibility(View.GONE);
            thirteenthradiobutton.setVisibility(View.GONE);
            fourteenthradiobutton.setVisibility(View.GONE);
            fifteenthradiobutton.setVisibility(View.GONE);
            sixteenthradiobutton.setVisibility(View.GONE);
            seventeenthradiobutton.setVisibility(View.GONE);
            eighteenthradiobutton.setVisibility(View.GONE);
            nineteenthradiobutton.setVisibility(View.GONE);
            twentyethradiobutton.setVisibility(View.GONE);
            twentyonethradiobutton.setVisibility(View.GONE);
            twentysecondradiobutton.setVisibility(View.GONE);
            twentythirdradiobutton.setVisibility(View.GONE);
            twentyfourthradiobutton.setVisibility(View.GONE);
            twenyfifhtradiobutton.setVisibility(View.GONE);
            twenysixthadiobutton.setVisibility(View.GONE);
            twentyseventradiobutton.setVisibility(View.GONE);


                // Labels for the five visible slots in the chosen language.
                if (theaccountlangfromshared.equals("AMHARIC"))
                {
                    firstradiobutton.setText("ውሾች");
                    secondradiobutton.setText("ድመቶች");
                    thirdradiobutton.setText("ወፎችና ርግቦች");
                    fourthradiobutton.setText("ኤሊዎች");
                    fifthradiobutton.setText("ሌሎች የቤት እንስሶች");

                }
                else  {
                    firstradiobutton.setText("Dogs");
                    secondradiobutton.setText("Cats");
                    thirdradiobutton.setText("Birds");
                    fourthradiobutton.setText("Turtles");
                    fifthradiobutton.setText("Other Pets");

                }




            // Five codes in slot order, from DOGS SC at index 0 to OTHER PETS SC at index 4.
            THESUBCATEGORIES = new ArrayList<String>(Arrays.asList("DOGS SC", "CATS SC", "BIRDS SC", "TURTLES SC", "OTHER PETS SC"));

        }//end of if



    }

    /**
     * Takes no arguments: everything the screen needs comes from the static category field and
     * SharedPreferences, so the platform can re-create it through this constructor.
     */
    public postfragmentothersubcategory() {
        // Required empty public constructor
    }


    /**
     * Inflates the layout, looks up every view, hides all category-specific headings and
     * separators so onStart can show only the ones it needs, loads the account language, and
     * installs the next and back listeners. Category labels are not set here; that waits for
     * onStart.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View rootView = inflater.inflate(R.layout.fragment_postfragmentothersubcategory,container,false);

        // Looks up the container and prompt first so the container can be hidden before the rest
        // of the setup runs.
        languagescrollviewhid = (ScrollView) rootView.findViewById(R.id.languagescrollviewhid);
        whattypeofitemareyouselling = (TextView) rootView.findViewById(R.id.whattypeofitemareyouselling);
        // Stays hidden until the language-dependent prompt and button text have been applied
        // further down.
        languagescrollviewhid.setVisibility(View.GONE);




        // Looks up all 27 slots by id; onStart and the next listener use every one of these
        // fields, so each id must exist in the layout.
        firstradiobutton = (RadioButton) rootView.findViewById(R.id.firstradiobutton);
        secondradiobutton = (RadioButton) rootView.findViewById(R.id.secondradiobutton);
        thirdradiobutton = (RadioButton) rootView.findViewById(R.id.thirdradiobutton);
        fourthradiobutton = (RadioButton) rootView.findViewById(R.id.fourthradiobutton);
        fifthradiobutton = (RadioButton) rootView.findViewById(R.id.fifthradiobutton);
        sixthradiobutton = (RadioButton) rootView.findViewById(R.id.sixthradiobutton);
        seventhradiobutton = (RadioButton) rootView.findViewById(R.id.seventhradiobutton);
        eightradiobutton = (RadioButton) rootView.findViewById(R.id.eightradiobutton);
        ninthradiobutton = (RadioButton) rootView.findViewById(R.id.ninthradiobutton);
        tenthradiobutton = (RadioButton) rootView.findViewById(R.id.tenthradiobutton);
        eleventhradiobutton = (RadioButton) rootView.findViewById(R.id.eleventhradiobutton);
        twelvethradiobutton = (RadioButton) rootView.findViewById(R.id.twelvethradiobutton);
        thirteenthradiobutton = (RadioButton) rootView.findViewById(R.id.thirteenthradiobutton);
        fourteenthradiobutton = (RadioButton) rootView.findViewById(R.id.fourteenthradiobutton);
        fifteenthradiobutton = (RadioButton) rootView.findViewById(R.id.fifteenthradiobutton);
        sixteenthradiobutton = (RadioButton) rootView.findViewById(R.id.sixteenthradiobutton);
        seventeenthradiobutton = (RadioButton) rootView.findViewById(R.id.seventeenthradiobutton);
        eighteenthradiobutton = (RadioButton) rootView.findViewById(R.id.eighteenthradiobutton);
        nineteenthradiobutton = (RadioButton) rootView.findViewById(R.id.nineteenthradiobutton);
        twentyethradiobutton = (RadioButton) rootView.findViewById(R.id.twentyethradiobutton);
        twentyonethradiobutton = (RadioButton) rootView.findViewById(R.id.twentyonethradiobutton);
        twentysecondradiobutton = (RadioButton) rootView.findViewById(R.id.twentysecondradiobutton);
        twentythirdradiobutton = (RadioButton) rootView.findViewById(R.id.twentythirdradiobutton);
        twentyfourthradiobutton = (RadioButton) rootView.findViewById(R.id.twentyfourthradiobutton);
        twenyfifhtradiobutton = (RadioButton) rootView.findViewById(R.id.twenyfifhtradiobutton);
        twenysixthadiobutton = (RadioButton) rootView.findViewById(R.id.twenysixthadiobutton);
        twentyseventradiobutton = (RadioButton) rootView.findViewById(R.id.twentyseventradiobutton);


        // Every separator and heading starts hidden; onStart turns back on the set for
        // electronics, clothing or furniture, and none for the other categories.
        electronicsdivederone = (TextView) rootView.findViewById(R.id.electronicsdivederone);
        electronicsdivedertwo = (TextView) rootView.findViewById(R.id.electronicsdivedertwo);
        electronicsdivederthree = (TextView) rootView.findViewById(R.id.electronicsdivederthree);
        electronicsdivederone.setVisibility(View.GONE);
        electronicsdivedertwo.setVisibility(View.GONE);
        electronicsdivederthree.setVisibility(View.GONE);

        clothingdivederone = (TextView) rootView.findViewById(R.id.clothingdivederone);
        clothingdivedertwo = (TextView) rootView.findViewById(R.id.clothingdivedertwo);
        clothingdivederthree = (TextView) rootView.findViewById(R.id.clothingdivederthree);
        clothingdivederfour = (TextView) rootView.findViewById(R.id.clothingdivederfour);
        clothingdivederone.setVisibility(View.GONE);
        clothingdivedertwo.setVisibility(View.GONE);
        clothingdivederthree.setVisibility(View.GONE);
        clothingdivederfour.setVisibility(View.GONE);

        furnituredivederone = (TextView) rootView.findViewById(R.id.furnituredivederone);
        furnituredivedertwo = (TextView) rootView.findViewById(R.id.furnituredivedertwo);
        furnituredivederthree = (TextView) rootView.findViewById(R.id.furnituredivederthree);
        furnituredivedertfour = (TextView) rootView.findViewById(R.id.furnituredivedertfour);
        furnituredivedertfive = (TextView) rootView.findViewById(R.id.furnituredivedertfive);
        furnituredividersix = (TextView) rootView.findViewById(R.id.furnituredividersix);
        furnituredivederone.setVisibility(View.GONE);
        furnituredivedertwo.setVisibility(View.GONE);
        furnituredivederthree.setVisibility(View.GONE);
        furnituredivedertfour.setVisibility(View.GONE);
        furnituredivedertfive.setVisibility(View.GONE);
        furnituredividersix.setVisibility(View.GONE);


        // Headings start hidden as well; each branch that shows them also brings them to front.
        clothingdescriptiontextone = (TextView) rootView.findViewById(R.id.clothingdescriptiontextone);
        clothingdescriptiontextone.setVisibility(View.GONE);
        clothingdescriptiontexttwo = (TextView) rootView.findViewById(R.id.clothingdescriptiontexttwo);
        clothingdescriptiontexttwo.setVisibility(View.GONE);
        clothingdescriptiontextthree = (TextView) rootView.findViewById(R.id.clothingdescriptiontextthree);
        clothingdescriptiontextthree.setVisibility(View.GONE);
        clothingdescriptiontextfour = (TextView) rootView.findViewById(R.id.clothingdescriptiontextfour);
        clothingdescriptiontextfour.setVisibility(View.GONE);
        furnituredescriptingtextone = (TextView) rootView.findViewById(R.id.furnituredescriptingtextone);
        furnituredescriptingtextone.setVisibility(View.GONE);
        furnituredescriptingtexttwo = (TextView) rootView.findViewById(R.id.furnituredescriptingtexttwo);
        furnituredescriptingtexttwo.setVisibility(View.GONE);
        furnituredescriptingtextthree = (TextView) rootView.findViewById(R.id.furnituredescriptingtextthree);
        furnituredescriptingtextthree.setVisibility(View.GONE);
        furnituredescriptingtextfour = (TextView) rootView.findViewById(R.id.furnituredescriptingtextfour);
        furnituredescriptingtextfour.setVisibility(View.GONE);
        furnituredescriptingtextfive = (TextView) rootView.findViewById(R.id.furnituredescriptingtextfive);
        furnituredescriptingtextfive.setVisibility(View.GONE);
        furnituredescriptingtexsix = (TextView) rootView.findViewById(R.id.furnituredescriptingtexsix);
        furnituredescriptingtexsix.setVisibility(View.GONE);
        electronicsdescriptingtextone = (TextView) rootView.findViewById(R.id.electronicsdescriptingtextone);
        electronicsdescriptingtextone.setVisibility(View.GONE);
        electronicsdescriptingtexttwo = (TextView) rootView.findViewById(R.id.electronicsdescriptingtexttwo);
        electronicsdescriptingtexttwo.setVisibility(View.GONE);
        electronicsdescriptingtexthree = (TextView) rootView.findViewById(R.id.electronicsdescriptingtexthree);
        electronicsdescriptingtexthree.setVisibility(View.GONE);

        // Button whose listener below checks the selection and advances.
        nextbutton = (Button) rootView.findViewById(R.id.nextbutton);
        backbuttonotherproductsone = (ImageView) rootView.findViewById(R.id.backbuttonotherproductsone);
        // Keeps the back arrow drawn above any sibling that overlaps it.
        backbuttonotherproductsone.bringToFront();


        // getCurrentUser returns null when nobody is signed in, so this screen expects an
        // authenticated Firebase user; the uid is used only to build the preference key.
        FirebaseUser theuser = FirebaseAuth.getInstance().getCurrentUser();
        String theuuid = theuser.getUid();


        // Private preferences file named myrefnametwo, opened by name, so it is shared with any
        // other code that writes the language setting.
        SharedPreferences prefs = getActivity().getSharedPreferences("myrefnametwo", Context.MODE_PRIVATE);
        // The key is the uid followed by LANG; a uid of abc123 reads key abc123LANG. A missing key
        // yields the empty string, which selects English everywhere in this class.
        theaccountlangfromshared = prefs.getString(theuuid+"LANG","");


        // Only the prompt and the next button are localised here; slot labels and headings are
        // localised in onStart.
        if (theaccountlangfromshared.equals("AMHARIC"))
        {
            whattypeofitemareyouselling.setText("ለእቃዎ ተስማሚውን ምድብ ይምረጡ");
            nextbutton.setText("ቀጣይ");
            // Reveals the form once its text is in place.
            languagescrollviewhid.setVisibility(View.VISIBLE);
        }
        else
        {
            // The English path keeps the prompt and button text from the layout and just reveals
            // the form.
            languagescrollviewhid.setVisibility(View.VISIBLE);
        }



        // Handles the next button: requires a checked slot, rewrites the shared string as
        // MAIN---SUB, then swaps in postfragmentotherproductstwo. With nothing checked it shows a
        // dialog in the account language and stays on this screen.
        nextbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // True if any of the 27 slots is checked; otherwise the else branch below shows
                // the prompt dialog.
                if (firstradiobutton.isChecked() || secondradiobutton.isChecked() || thirdradiobutton.isChecked() ||
                        fourthradiobutton.isChecked() || fifthradiobutton.isChecked() || sixthradiobutton.isChecked() || seventhradiobutton.isChecked() ||
                        eightradiobutton.isChecked() || ninthradiobutton.isChecked() || tenthradiobutton.isChecked() ||
                        eleventhradiobutton.isChecked() || twelvethradiobutton.isChecked() || thirteenthradiobutton.isChecked() ||
                        fourteenthradiobutton.isChecked() || fifteenthradiobutton.isChecked() || sixteenthradiobutton.isChecked() ||
                        seventeenthradiobutton.isChecked() || eighteenthradiobutton.isChecked() || nineteenthradiobutton.isChecked() ||
                        twentyethradiobutton.isChecked() || twentyonethradiobutton.isChecked() || twentysecondradiobutton.isChecked() ||
                        twentythirdradiobutton.isChecked() || twentyfourthradiobutton.isChecked() || twenyfifhtradiobutton.isChecked() ||
                        twenysixthadiobutton.isChecked() || twentyseventradiobutton.isChecked() ) {

                    //keep only the main category and add the subcategory
                   postfragmentotherproducts.otherproductscategorytobepostedglobal = postfragmentotherproducts.otherproductscategorytobepostedglobal.split("---")[0];





                    // Each if below is separate and appends one code per checked slot. Worked
                    // example: with main category ELECTRONICS OR OFFICE EQUIPMENTS and the first
                    // button checked, the field becomes ELECTRONICS OR OFFICE EQUIPMENTS---PHONES
                    // SC. Because the line above trims first, repeated presses never stack
                    // suffixes.
                    if (firstradiobutton.isChecked()){

                        postfragmentotherproducts.otherproductscategorytobepostedglobal = postfragmentotherproducts.otherproductscategorytobepostedglobal + "---" + THESUBCATEGORIES.get(0);
                        // Logs the composed value at debug level; the same log follows each
                        // branch.
                        Log.d("fdsf", " " + postfragmentotherproducts.otherproductscategorytobepostedglobal);
                    }
                    // The second slot reads index 1, and the pattern continues with slot N reading
                    // index N-1.
                    if (secondradiobutton.isChecked()){
                        postfragmentotherproducts.otherproductscategorytobepostedglobal = postfragmentotherproducts.otherproductscategorytobepostedglobal + "---" + THESUBCATEGORIES.get(1);
                        Log.d("fdsf", " " + postfragmentotherproducts.otherproductscategorytobepostedglobal);
                    }

                    if (thirdradiobutton.isChecked()){
                        postfragmentotherproducts.otherproductscategorytobepostedglobal = postfragmentotherproducts.otherproductscategorytobepostedglobal + "---" + THESUBCATEGORIES.get(2);
                        Log.d("fdsf", " " + postfragmentotherproducts.otherproductscategorytobepostedglobal);
                    }

                    if (fourthradiobutton.isChecked()){
                        postfragmentotherproducts.otherproductscategorytobepostedglobal = postfragmentotherproducts.otherproductscategorytobepostedglobal + "---" + THESUBCATEGORIES.get(3);
                        Log.d("fdsf", " " + postfragmentotherproducts.otherproductscategorytobepostedglobal);
                    }

                    if (fifthradiobutton.isChecked()){
                        postfragmentotherproducts.otherproductscategorytobepostedglobal = postfragmentotherproducts.otherproductscategorytobepostedglobal + "---" + THESUBCATEGORIES.get(4);
                        Log.d("fdsf", " " + postfragmentotherproducts.otherproductscategorytobepostedglobal);
                    }

                    if (sixthradiobutton.isChecked()){
                        postfragmentotherproducts.otherproductscategorytobepostedglobal = postfragmentotherproducts.otherproductscategorytobepostedglobal + "---" + THESUBCATEGORIES.get(5);
                        Log.d("fdsf", " " + postfragmentotherproducts.otherproductscategorytobepostedglobal);
                    }

                    if (seventhradiobutton.isChecked()){
                        postfragmentotherproducts.otherproductscategorytobepostedglobal = postfragmentotherproducts.otherproductscategorytobepostedglobal + "---" + THESUBCATEGORIES.get(6);
                        Log.d("fdsf", " " + postfragmentotherproducts.otherproductscategorytobepostedglobal);
                    }

                    if (eightradiobutton.isChecked()){
                        postfragmentotherproducts.otherproductscategorytobepostedglobal = postfragmentotherproducts.otherproductscategorytobepostedglobal + "---" + THESUBCATEGORIES.get(7);
                        Log.d("fdsf", " " + postfragmentotherproducts.otherproductscategorytobepostedglobal);
                    }

                    if (ninthradiobutton.isChecked()){
                        postfragmentotherproducts.otherproductscategorytobepostedglobal = postfragmentotherproducts.otherproductscategorytobepostedglobal + "---" + THESUBCATEGORIES.get(8);
                        Log.d("fdsf", " " + postfragmentotherproducts.otherproductscategorytobepostedglobal);
                    }

                    if (tenthradiobutton.isChecked()){
                        postfragmentotherproducts.otherproductscategorytobepostedglobal = postfragmentotherproducts.otherproductscategorytobepostedglobal + "---" + THESUBCATEGORIES.get(9);
                        Log.d("fdsf", " " + postfragmentotherproducts.otherproductscategorytobepostedglobal);
                    }

                    if (eleventhradiobutton.isChecked()){
                        postfragmentotherproducts.otherproductscategorytobepostedglobal = postfragmentotherproducts.otherproductscategorytobepostedglobal + "---" + THESUBCATEGORIES.get(10);
                        Log.d("fdsf", " " + postfragmentotherproducts.otherproductscategorytobepostedglobal);
                    }

                    if (twelvethradiobutton.isChecked()){
                        postfragmentotherproducts.otherproductscategorytobepostedglobal = postfragmentotherproducts.otherproductscategorytobepostedglobal + "---" + THESUBCATEGORIES.get(11);
                        Log.d("fdsf", " " + postfragmentotherproducts.otherproductscategorytobepostedglobal);
                    }

                    if (thirteenthradiobutton.isChecked()){
                        postfragmentotherproducts.otherproductscategorytobepostedglobal = postfragmentotherproducts.otherproductscategorytobepostedglobal + "---" + THESUBCATEGORIES.get(12);
                        Log.d("fdsf", " " + postfragmentotherproducts.otherproductscategorytobepostedglobal);
                    }

                    if (fourteenthradiobutton.isChecked()){
                        postfragmentotherproducts.otherproductscategorytobepostedglobal = postfragmentotherproducts.otherproductscategorytobepostedglobal + "---" + THESUBCATEGORIES.get(13);
                        Log.d("fdsf", " " + postfragmentotherproducts.otherproductscategorytobepostedglobal);
                    }

                    // Slots fifteen onward are visible only for electronics and furniture, the two
                    // lists long enough to have an index 14.
                    if (fifteenthradiobutton.isChecked()){
                        postfragmentotherproducts.otherproductscategorytobepostedglobal = postfragmentotherproducts.otherproductscategorytobepostedglobal + "---" + THESUBCATEGORIES.get(14);
                        Log.d("fdsf", " " + postfragmentotherproducts.otherproductscategorytobepostedglobal);
                    }

                    if (sixteenthradiobutton.isChecked()){
                        postfragmentotherproducts.otherproductscategorytobepostedglobal = postfragmentotherproducts.otherproductscategorytobepostedglobal + "---" + THESUBCATEGORIES.get(15);
                        Log.d("fdsf", " " + postfragmentotherproducts.otherproductscategorytobepostedglobal);
                    }

                    if (seventeenthradiobutton.isChecked()){
                        postfragmentotherproducts.otherproductscategorytobepostedglobal = postfragmentotherproducts.otherproductscategorytobepostedglobal  + "---" + THESUBCATEGORIES.get(16);
                        Log.d("fdsf", " " + postfragmentotherproducts.otherproductscategorytobepostedglobal);
                    }

                    if (eighteenthradiobutton.isChecked()){
                        postfragmentotherproducts.otherproductscategorytobepostedglobal = postfragmentotherproducts.otherproductscategorytobepostedglobal + "---" + THESUBCATEGORIES.get(17);
                        Log.d("fdsf", " " + postfragmentotherproducts.otherproductscategorytobepostedglobal);
                    }

                    if (nineteenthradiobutton.isChecked()){
                        postfragmentotherproducts.otherproductscategorytobepostedglobal = postfragmentotherproducts.otherproductscategorytobepostedglobal + "---" + THESUBCATEGORIES.get(18);
                        Log.d("fdsf", " " + postfragmentotherproducts.otherproductscategorytobepostedglobal);
                    }

                    if (twentyethradiobutton.isChecked()){
                        postfragmentotherproducts.otherproductscategorytobepostedglobal = postfragmentotherproducts.otherproductscategorytobepostedglobal + "---" + THESUBCATEGORIES.get(19);
                        Log.d("fdsf", " " + postfragmentotherproducts.otherproductscategorytobepostedglobal);
                    }

                    if (twentyonethradiobutton.isChecked()){
                        postfragmentotherproducts.otherproductscategorytobepostedglobal = postfragmentotherproducts.otherproductscategorytobepostedglobal + "---" + THESUBCATEGORIES.get(20);
                        Log.d("fdsf", " " + postfragmentotherproducts.otherproductscategorytobepostedglobal);
                    }

                    if (twentysecondradiobutton.isChecked()){
                        postfragmentotherproducts.otherproductscategorytobepostedglobal = postfragmentotherproducts.otherproductscategorytobepostedglobal + "---" + THESUBCATEGORIES.get(21);
                        Log.d("fdsf", " " + postfragmentotherproducts.otherproductscategorytobepostedglobal);
                    }

                    if (twentythirdradiobutton.isChecked()){
                        postfragmentotherproducts.otherproductscategorytobepostedglobal = postfragmentotherproducts.otherproductscategorytobepostedglobal + "---" + THESUBCATEGORIES.get(22);
                        Log.d("fdsf", " " + postfragmentotherproducts.otherproductscategorytobepostedglobal);
                    }

                    if (twentyfourthradiobutton.isChecked()){
                        postfragmentotherproducts.otherproductscategorytobepostedglobal = postfragmentotherproducts.otherproductscategorytobepostedglobal + "---" + THESUBCATEGORIES.get(23);
                        Log.d("fdsf", " " + postfragmentotherproducts.otherproductscategorytobepostedglobal);
                    }

                    // Indices 24 to 26 exist only in the 27-code electronics list, which is also
                    // the only branch that leaves these last three slots visible.
                    if (twenyfifhtradiobutton.isChecked()){
                        postfragmentotherproducts.otherproductscategorytobepostedglobal = postfragmentotherproducts.otherproductscategorytobepostedglobal + "---" + THESUBCATEGORIES.get(24);
                        Log.d("fdsf", " " + postfragmentotherproducts.otherproductscategorytobepostedglobal);
                    }

                    if (twenysixthadiobutton.isChecked()){
                        postfragmentotherproducts.otherproductscategorytobepostedglobal = postfragmentotherproducts.otherproductscategorytobepostedglobal + "---" + THESUBCATEGORIES.get(25);
                        Log.d("fdsf", " " + postfragmentotherproducts.otherproductscategorytobepostedglobal);
                    }

                    // Last slot, read as index 26, the final entry of the electronics list.
                    if (twentyseventradiobutton.isChecked()){
                        postfragmentotherproducts.otherproductscategorytobepostedglobal = postfragmentotherproducts.otherproductscategorytobepostedglobal + "---" + THESUBCATEGORIES.get(26);
                        Log.d("fdsf", " " + postfragmentotherproducts.otherproductscategorytobepostedglobal);
                    }

                    // Moves on to the next posting step; the chosen category reaches it only
                    // through the static field, which has already been updated at this point.
                    postfragmentotherproductstwo postfragmentotherproductstwosent = new postfragmentotherproductstwo();
                    // replace swaps the fragment shown in contentLayout, and without
                    // addToBackStack the system back action does not return to this screen. commit
                    // schedules the change rather than running it at once.
                    getFragmentManager().beginTransaction().replace(R.id.contentLayout,postfragmentotherproductstwosent).commit();


                }//end of if for final check
                else
                {
                    // No slot checked: show the prompt in the account language and leave the
                    // shared string trimmed to its main category.
                    if (theaccountlangfromshared.equals("AMHARIC"))
                    {
                        selectacategoryamharic();
                    }else
                    {
                        selectacategoryenglish();
                    }

                }


            }
        });//end of on.click


        // Goes back to the main-category screen by building a new postfragmentotherproducts; the
        // shared string keeps its current value, and onStart trims it again if the user comes back
        // here.
        backbuttonotherproductsone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                postfragmentotherproducts postfragmentotherproductssent = new postfragmentotherproducts();
                getFragmentManager().beginTransaction().replace(R.id.contentLayout,postfragmentotherproductssent).commit();
            }
        });


        // The views are returned with their text and visibility set, while category-specific setup
        // waits for onStart.
        return rootView;
    }




    /**
     * Shows an English dialog asking the user to pick a category; it is called only from the next
     * listener when no slot is checked and changes no state.
     */
    public void selectacategoryenglish() {
        // Instantiate an AlertDialog.Builder with its constructor
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // Chain together various setter methods to set the dialog characteristics
        builder.setMessage("Select a category that best fits your ad")
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    // Ok only closes the dialog, leaving the user on this screen with the same
                    // slots checked.
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                }).setTitle("")
                .create();

        // show builds a dialog from the builder's settings and displays it.
        builder.show();
    }

    /**
     * Amharic counterpart of selectacategoryenglish, with the same empty title and a single button
     * that only dismisses.
     */
    public void selectacategoryamharic() {
        // Instantiate an AlertDialog.Builder with its constructor
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // Chain together various setter methods to set the dialog characteristics
        builder.setMessage("ለእቃዎ በተሻለ የሚስማማውን ምድብ ይምረጡ  ")
                .setPositiveButton("እሺ", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                }).setTitle("")
                .create();

        // Displays the dialog the same way as the English version.
        builder.show();
    }
}
