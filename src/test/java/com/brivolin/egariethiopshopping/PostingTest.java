/*
 * Walks the Post tab for each category. A signed-in user picks a city and must be found there
 * through the Robolectric LocationManager shadow, picks a category, fills the form, picks pictures
 * and publishes. Each test then reads back what the app wrote and reopens the ad from the account
 * tab. Gallery results are small files in the app's files dir, returned as ClipData. The static
 * uid, key and lastCity are shared: home() sets uid, and lastAd() sets key and lastCity, so
 * lastAd() must run before summary(), searchable() or the DEVICE IDS checks. The helpers find
 * views by their visible text and compare dialog texts as strings.
 */
package com.brivolin.egariethiopshopping;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;


import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.SortedMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Posting from the Post tab: a signed-in user picks a city where the location stand-in puts them,
 * a category, fills the form, picks pictures and publishes; the ad is then opened again from the
 * account tab.
 */
public class PostingTest extends AppHost {

    /**
     * One phone for every test: it is used for signing in and is also the expected PHONE NUMBER on
     * the ad and a key in the ad counter.
     */
    static final String PHONE = "+251911223344";
    /**
     * uid is set by home(). key is set by lastAd() and then read by summary() and searchable().
     */
    static String uid, key;

    @Test
    public void cityMustBeWhereTheUserIsAndBannedDevicesCannotPost() {
        Thehomepage home = home();
        // The device id "device-1" is banned, so the Post tab shows the ban and disables Next.
        put("BLOCKED IDS/device-1", "BANNED");
        click(home, R.id.navigation_post);
        assertTrue(shown().contains("You have been banned from posting ads"));
        assertFalse(home.findViewById(R.id.nextbutton).isEnabled());

        // Writing null removes the ban again.
        put("BLOCKED IDS/device-1", null);
        click(home, R.id.navigation_home);
        click(home, R.id.navigation_post);
        refused(home, "Select a city");
        click(home, R.id.adamabutton);
        // With a city picked but no fine-location permission, Next is refused.
        refused(home, "Allow precision location permission to verify city");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // With the permission granted but GPS off, Next opens the system location settings.
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        click(home, R.id.nextbutton);
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(home).getNextStartedActivity().getAction());
        // a device without GPS: the check can't be resolved, and the screen is not held
        shadowOf(locationManager()).removeProvider(LocationManager.GPS_PROVIDER);
        click(home, R.id.nextbutton);
        assertEquals("Error getting location", toast());
        assertFalse(dialog().isShowing());
        allowLocation();
        click(home, R.id.nextbutton);
        // Once location is allowed, Next shows the verifying dialog until a fix arrives.
        assertTrue(shown().contains("Verifying location..."));
        // A fix in another city keeps the user on the city step, and Next has to be tapped again.
        at(9.0, 38.75); // in Addis Ababa
        assertTrue(shown().contains("The city you selected does not match your current location"));
        assertTrue(current(home) instanceof postfragemnt);
        click(home, R.id.nextbutton);
        at(8.55, 39.27); // in Adama
        // A fix in the picked city moves on to the category step, and the city is kept in a static
        // field.
        assertTrue(current(home) instanceof postfragment2);
        assertEquals("ADAMA", postfragemnt.postingcityselected);

        // the screen is made anew (the device turns) while the location is verified: the old one
        // asks for no more locations
        click(home, R.id.navigation_post);
        click(home, R.id.adamabutton);
        click(home, R.id.nextbutton);
        // The activity is recreated while the check waits. The location delivered afterwards
        // carries no assertion, so this part passes as long as nothing throws.
        home.recreate();
        idle();
        at(8.55, 39.27);
    }

    @Test
    public void categoryStepShowsTheRulesOnce() {
        Thehomepage home = home();
        toCategories(home, R.id.adamabutton, 8.55, 39.27);
        // Reaching the category step shows the posting rules dialog.
        String rules = shown();
        assertTrue(rules, rules.contains("Food, beverage, and medicine\nnot allowed")
                && rules.contains("Wait at least 48 hours before\nreposting an ad"));
        tapIn(dialog(), "Ok");
        refused(home, "Select a category");
        click(home, R.id.housebutton);
        click(home, R.id.nextbutton);
        assertTrue(current(home) instanceof postfragmenthouse);
        click(home, R.id.backbuttonhouse);
        assertTrue(current(home) instanceof postfragment2);
        // Coming back from the house form shows no dialog, so the rules appear only once.
        assertEquals("", shown());
    }

    @Test
    public void houseAd() {
        Thehomepage home = home();
        toForm(home, R.id.adamabutton, 8.55, 39.27, R.id.housebutton);
        refused(home, "All fields are required");
        fillHouse(home);
        type(home, R.id.pricebutton, "12.5");
        refused(home, "ONLY NUMBERS ARE ACCEPTED FOR PRICE");
        // A refused price also clears the field.
        assertEquals("", text(home, R.id.pricebutton));
        type(home, R.id.pricebutton, "1,500"); // no number to label
        refused(home, "ONLY NUMBERS ARE ACCEPTED FOR PRICE");
        type(home, R.id.pricebutton, "15000");
        type(home, R.id.areabutton, "big");
        refused(home, "ONLY NUMBERS ARE ACCEPTED FOR AREA");
        // The spaces in "1 20" are accepted and dropped: the record holds AREA "120".
        type(home, R.id.areabutton, "1 20");
        type(home, R.id.bedroomsbutton, "three");
        refused(home, "ONLY NUMBERS ARE ACCEPTED FOR BEDROOMS");
        type(home, R.id.bedroomsbutton, "3");
        type(home, R.id.bathroombutton, "two");
        refused(home, "ONLY NUMBERS ARE ACCEPTED FOR BATHROOMS");
        type(home, R.id.bathroombutton, "2");
        click(home, R.id.nextbutton);

        Postingpictures posting = publish(home, 2);
        has(lastAd(), "POSTING FIRST CATEGORY", "HOUSE", "PRICE", "15000", "AREA", "120", "BEDROOMS", "3",
                "BATHROOMS", "2", "LOCATION", "Kebele 04", "SALEORRENT", "RENT", "HD", "APA RENT", "P", "N");
        // Each term must be a node under SEARCH BANK ALL/city whose THE CATEGORY equals the ad's
        // category.
        searchable("ADAMA", "HOUSE", "APA RENT", "rent HOUSE", "kebele 04");
        assertEquals(2, pictures(reopen(posting)));
    }

    // a make button clears the groups it is not in
    @Test
    public void carAdInTwoSteps() {
        Thehomepage home = home();
        toForm(home, R.id.bahirdarbutton, 11.59, 37.39, R.id.carbutton);
        refused(home, "Select the make of your car");
        click(home, R.id.otherbuttong2);
        // Picking the other-make button requires text in the make field.
        refused(home, "Write the make of your car");
        click(home, R.id.toyotabuttong1);
        click(home, R.id.fordbuttong1);
        // Makes in different groups behave as one choice: clicking ford after toyota leaves only
        // ford checked.
        assertTrue(checked(home, R.id.fordbuttong1));
        assertFalse(checked(home, R.id.toyotabuttong1));
        click(home, R.id.otherbuttong2);
        type(home, R.id.othermaketextfield, "Tata");
        click(home, R.id.fordbuttong1);
        assertTrue(checked(home, R.id.fordbuttong1));
        // Choosing a listed make also unchecks the other-make button that had text.
        assertFalse(checked(home, R.id.otherbuttong2));
        click(home, R.id.nextbutton);
        assertTrue(current(home) instanceof postfragmentcartwo);

        refused(home, "All fields are required");
        for (int choice : new int[]{R.id.forsalebutton, R.id.sedantype, R.id.automaticbutton, R.id.dieselbutton,
                R.id.licenseplateyesbutton}) {
            click(home, choice);
        }
        type(home, R.id.modeltextfield, "Focus");
        type(home, R.id.descriptiontextfield, "One owner, full service history");
        // The year with a letter in it is refused only after the price passes, so the price is
        // checked first.
        type(home, R.id.yeartextfield, "20l5");
        type(home, R.id.pricetextfield, "12.5");
        refused(home, "Only enter numbers for Price");
        type(home, R.id.pricetextfield, "85,000"); // no number to label
        refused(home, "Only enter numbers for Price");
        type(home, R.id.pricetextfield, "850000");
        refused(home, "Only enter numbers for Year");
        type(home, R.id.yeartextfield, "2015");
        click(home, R.id.nextbutton);

        Postingpictures posting = publish(home, 1);
        has(lastAd(), "MAKE", "Ford Focus", "YEAR", "2015", "PRICE", "850000", "VBT", "sedan s", "FUEL", "Diesel",
                "TRANSMISSION", "Automatic", "LICENSE PLATE", "Has License plates", "SALEORRENT", "For Sale", "KM AGE", "0");
        searchable("BAHIR DAR", "CAR", "CARSFOR for sale", "sedan s", "G D S", "ford", "focus", "2015");
        assertEquals(1, pictures(reopen(posting)));
    }

    // every make, tapped after a make of each other group, is the only one checked
    @Test
    public void everyCarMakeLeavesOnlyItselfChecked() {
        Thehomepage home = home();
        toForm(home, R.id.bahirdarbutton, 11.59, 37.39, R.id.carbutton);
        // Every make button in each group is crossed with the first button of each of the other
        // two groups.
        RadioGroup[] groups = {home.findViewById(R.id.carradiogroupone), home.findViewById(R.id.carradiogroupetwo),
                home.findViewById(R.id.carradiogroupethree)};
        for (RadioGroup group : groups) {
            for (int i = 0; i < group.getChildCount(); i++) {
                CompoundButton make = (CompoundButton) group.getChildAt(i);
                for (RadioGroup other : groups) {
                    if (other != group) {
                        // The other group's first button is clicked first, then the make, so a
                        // check could carry over from that group.
                        other.getChildAt(0).performClick();
                        make.performClick();
                        assertTrue(make.getText() + " after " + ((TextView) other.getChildAt(0)).getText(),
                                make.isChecked() && checkedCount(groups) == 1);
                    }
                }
            }
        }
    }

    @Test
    public void serviceAd() {
        Thehomepage home = home();
        toForm(home, R.id.hawassabutton, 7.06, 38.47, R.id.businessbutton);
        refused(home, "Pick Your Service Type");
        // The service type is chosen by its visible label, not by view id.
        tap(home, "Plumbing");
        click(home, R.id.nextbutton);
        assertTrue(current(home) instanceof postfragmentconstruction);
        type(home, R.id.titletextfield, "Pipe repairs");
        refused(home, "All fields are required");
        type(home, R.id.locationtextfield, "Piazza");
        type(home, R.id.descriptiontextfield, "Leaks fixed the same day");
        click(home, R.id.forsalebutton);
        awayAndBack(home); // the choice that the screen shows stays
        click(home, R.id.nextbutton);

        Postingpictures posting = publish(home, 1);
        has(lastAd(), "S C", "Plumbing SE", "TITLE", "Pipe repairs", "LOCATION", "Piazza",
                "DESCRIPTION", "Leaks fixed the same day", "SALEORRENT", "For Sale");
        searchable("HAWASSA", "BUSINESS", "Plumbing SE", "pipe", "repairs", "leaks");
        assertEquals(1, pictures(reopen(posting)));
    }

    @Test
    public void otherProductAdInThreeSteps() {
        Thehomepage home = home();
        toForm(home, R.id.diredawabutton, 9.6, 41.85, R.id.otherproductsbutton);
        refused(home, "Select the category that best fits your ad");
        click(home, R.id.clothingbutton);
        click(home, R.id.nextbutton);
        assertTrue(current(home) instanceof postfragmentothersubcategory);
        refused(home, "Select a category that best fits your ad");
        tap(home, "Kids Clothes / Shoes");
        click(home, R.id.nextbutton);
        assertTrue(current(home) instanceof postfragmentotherproductstwo);
        type(home, R.id.titlebutton, "Kids sneakers");
        refused(home, "All fields are required");
        type(home, R.id.descriptionbutton, "Size 30, worn twice");
        type(home, R.id.pricebutton, "9.5");
        refused(home, "Only enter numbers for the price");
        type(home, R.id.pricebutton, "1,200"); // no number to label
        refused(home, "Only enter numbers for the price");
        type(home, R.id.pricebutton, "1200");
        click(home, R.id.nextbutton);

        Postingpictures posting = publish(home, 3);
        // kids' clothes are filed under baby stuff
        has(lastAd(), "TYPE", "BABY STUFF---KIDS CLOTHES SC", "TITLE", "Kids sneakers", "PRICE", "1200", "P", "N");
        searchable("DIRE DAWA", "OTHER PRODUCT", "BABY STUFF", "KIDS CLOTHES SC", "kids", "sneakers", "worn");
        assertEquals(3, pictures(reopen(posting)));
    }

    @Test
    public void freeStuffAd() {
        Thehomepage home = home();
        toForm(home, R.id.jimmabutton, 7.67, 36.83, R.id.freebutton);
        type(home, R.id.titleedittext, "Free kittens");
        refused(home, "Please enter ad title and description");
        type(home, R.id.descriptionedittext, "Two kittens need a home");
        click(home, R.id.nextbutton);

        Postingpictures posting = publish(home, 1);
        has(lastAd(), "POSTING FIRST CATEGORY", "FREE STUFF", "TITLE", "Free kittens", "DESCRIPTION", "Two kittens need a home");
        searchable("JIMMA", "FREE STUFF", "free", "kittens", "home");
        assertEquals(1, pictures(reopen(posting)));
    }

    @Test
    public void lostFoundAd() {
        Thehomepage home = home();
        toForm(home, R.id.mekelebutton, 13.5, 39.47, R.id.lostfoundbutton);
        type(home, R.id.titleedittext, "Found a passport");
        type(home, R.id.descriptionedittext, "Found near the stadium");
        refused(home, "Missing details, please fill in all details");
        click(home, R.id.foundradiobutton);
        click(home, R.id.nextbutton);

        Postingpictures posting = publish(home, 1);
        has(lastAd(), "TYPE", "FOUND", "TITLE", "Found a passport", "DESCRIPTION", "Found near the stadium");
        // The summary copies TYPE and TITLE along with the full record.
        has(summary(), "TYPE", "FOUND", "TITLE", "Found a passport");
        assertEquals(1, pictures(reopen(posting)));
    }

    @Test
    public void wantedAd() {
        Thehomepage home = home();
        toForm(home, R.id.dessiebutton, 11.13, 39.63, R.id.wantedbutton);
        type(home, R.id.titleedittext, "Driver wanted");
        type(home, R.id.descriptionedittext, "A driver for a minibus");
        refused(home, "Missing details, please fill in all details");
        click(home, R.id.serviceradiobutton);
        click(home, R.id.nextbutton);

        Postingpictures posting = publish(home, 1);
        has(lastAd(), "TYPE", "SERVICE", "TITLE", "Driver wanted", "P", "N");
        has(summary(), "TYPE", "SERVICE");
        assertEquals(1, pictures(reopen(posting)));
    }

    @Test
    public void jobAdInThreeStepsWithDeadlineRule() {
        Thehomepage home = home();
        // The date node and a balance of 500 let the job ad's price check run and pass.
        put("RUN ADS/GMT DATE", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        put("AFTIE KIFYA BALANCE/" + uid, 500);
        toForm(home, R.id.jijigabutton, 9.35, 42.8, R.id.jobbutton);
        refused(home, "Select a job type");
        tap(home, "Education");
        awayAndBack(home); // the choice that the screen shows stays
        click(home, R.id.nextbutton);
        refused(home, "Select job and experience type");
        click(home, R.id.fulltimebutton);
        refused(home, "Select job and experience type");
        click(home, R.id.entrylevelbutton);
        click(home, R.id.nextbutton);
        refused(home, "Fill out all job details");
        fillJob(home);
        // Each call picks a date relative to today: -1 is in the past, 2 is too soon, 40 is too
        // late, and 10 falls within the 3 to 30 day window.
        deadline(home, -1);
        refused(home, "Application deadline has to be a future date");
        deadline(home, 2);
        refused(home, "Application deadline has to be within 3 to 30 days from today");
        deadline(home, 40);
        refused(home, "Application deadline has to be within 3 to 30 days from today");
        deadline(home, 10);
        click(home, R.id.nextbutton);
        // A job ad costs 300, and Post has to be confirmed.
        assertTrue(shown().contains("AD PRICE : 300 Br"));
        tapIn(dialog(), "Post");

        Map<String, Object> ad = lastAd();
        has(ad, "POSITION", "Teacher", "COMPANY", "Sunrise School", "JOB TYPE", "FULL TIME",
                "EXPERIENCE TYPE", "ENTRY LEVEL", "TYPE", "EDUCATI JOB SC", "POSTING CITY", "JIJIGA", "KIF", "Y");
        // the posting time in ms, as the repost's 40-hour rule reads it
        assertTrue(ad.get("HOUR") instanceof Long && ad.get("HOUR").toString().length() > 4);
        // The balance drops from 500 to 200.
        assertEquals(200L, get("AFTIE KIFYA BALANCE/" + uid));
        // The payment record starts with the negative amount and ends with the payment name.
        assertTrue(payment(uid).endsWith("Job Ad Payment") && payment(uid).startsWith("-300መለያ"));
        // Job ads are also indexed by city and job type.
        has((Map<String, Object>) get("JOBS BY CATEGORY/JIJIGA/EDUCATI JOB SC/" + key), "POSITION", "Teacher");
        has(summary(), "COMPANY", "Sunrise School");
        // The device id is kept under city, category and key joined without separators.
        assertEquals("device-1", get("DEVICE IDS/JIJIGAJOB" + key + "/THE DEVICE ID"));
        Activity detail = reopen(home);
        assertOn(JobAdDetailPageActivity.class, detail);
        assertTrue(screen(detail).contains("Teacher"));
    }

    // the wallet check
    @Test
    public void jobAdWithAShortWalletOpensTheTopUpScreen() {
        Thehomepage home = home();
        put("RUN ADS/GMT DATE", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        // A balance of 100 is short of the 300 price.
        put("AFTIE KIFYA BALANCE/" + uid, 100);
        toForm(home, R.id.jijigabutton, 9.35, 42.8, R.id.jobbutton);
        tap(home, "Education");
        click(home, R.id.nextbutton);
        click(home, R.id.parttimebutton);
        click(home, R.id.seniorlevelbutton);
        click(home, R.id.nextbutton);
        fillJob(home);
        deadline(home, 10);
        click(home, R.id.nextbutton);

        Activity wallet = next(home);
        assertOn(KifyaAccountActivity.class, wallet);
        assertTrue(screen(wallet), screen(wallet).contains("Account Balance : 100 Birr")
                && screen(wallet).contains("Job Ad Payment : 300 Birr"));
        // A short wallet opens the top-up screen, and no job ad is written at all.
        assertNull(get("JIJIGA/JOB"));
        click(wallet, R.id.backtohomebutton);
        assertOn(Thehomepage.class, next(wallet));
    }

    @Test
    public void upToEightPicturesANeighbourhoodAndTheAdsRecords() {
        Thehomepage home = home();
        toForm(home, R.id.addisabababutton, 9.0, 38.75, R.id.otherproductsbutton);
        click(home, R.id.othersbutton);
        click(home, R.id.nextbutton);
        type(home, R.id.titlebutton, "Wooden desk");
        type(home, R.id.pricebutton, "4500");
        type(home, R.id.descriptionbutton, "Solid wood, two drawers");
        click(home, R.id.nextbutton);

        Postingpictures posting = next(home);
        click(posting, R.id.postadbutton);
        // Posting with no pictures is refused.
        assertTrue(shown().contains("Select 1 to 8 pictures"));
        dialog().dismiss();
        // Picking 9 is refused, and the count stays at the limit of 8.
        pick(posting, 9);
        assertTrue(shown().contains("Select 1 to 8 pictures"));
        assertEquals("8 / 8", text(posting, R.id.numberofpicturestextview));
        // Deleting the eighth file makes storing that picture fail later.
        new File(RuntimeEnvironment.getApplication().getFilesDir(), "picture7.jpg").delete();
        click(posting, R.id.postadbutton);

        FinalMap map = next(posting);
        // Post leads to the neighbourhood screen, where one is picked from the list and confirmed,
        // and that screen finishes.
        tapIn(dialog(), "Pick From List");
        dialog().findViewById(R.id.piassabutton).performClick();
        idle();
        tapIn(dialog(), "Confirm");
        assertTrue(map.isFinishing());
        // The map screen's result is delivered by hand. The upload then fails on the missing file,
        // and nothing is written.
        shadowOf(posting).receiveResult(new Intent(posting, FinalMap.class), Activity.RESULT_CANCELED, null);
        idle();
        // the eighth picture could not be stored
        assertTrue(shown().contains("Unknown error, please try again"));
        assertNull(get("ADDIS ABABA/OTHER PRODUCT"));
        dialog().dismiss();
        // Picking 8 again rewrites all eight files, including the deleted one.
        pick(posting, 8);
        click(posting, R.id.postadbutton);

        Map<String, Object> ad = lastAd();
        has(ad, "TITLE", "Wooden desk", "PRICE", "4500", "TYPE", "OTHER TYPE", "S", "ፒያሳ=Piassa",
                "P", "N", "PHONE NUMBER", PHONE, "THE NAME", "Abebe Kebede", "KEYFORPROFILPICTURE", uid,
                "POSTING CITY", "ADDIS ABABA", "LIVE ON NOT", "YES", "VIEW", 0L);
        assertTrue(ad.get("HOUR") instanceof Long && ad.get("HOUR").toString().length() > 4);
        for (String picture : Postingpictures.PICTURENAMES) {
            // Each picture field holds a file URI whose file exists on disk.
            assertTrue(picture, new File(Uri.parse(ad.get(picture).toString()).getPath()).isFile());
        }
        has(summary(), "TITLE", "Wooden desk", "PRICE", "4500", "FIRSTPICTURE", ad.get("FIRSTPICTURE"));
        assertEquals("device-1", get("DEVICE IDS/ADDIS ABABAOTHER PRODUCT" + key + "/THE DEVICE ID"));
        searchable("ADDIS ABABA", "OTHER PRODUCT", "OTHER TYPE", "wooden", "desk", "solid", "drawers");
        assertEquals(8, pictures(reopen(posting)));
    }

    // the backend counts the free ads in Addis Ababa; over the limit the ad is paid for, or the wallet is topped up first
    @Test
    public void overTheFreeLimitTheAdIsPaidFromTheWallet() {
        Thehomepage home = home();
        // Two ads already counted in this counter node, with a balance of 60.
        put("AFTIE AD COUNTER/202611/" + uid, 2);
        put("AFTIE KIFYA BALANCE/" + uid, 60);
        toForm(home, R.id.addisabababutton, 9.0, 38.75, R.id.housebutton);
        fillHouse(home);
        click(home, R.id.nextbutton);
        Postingpictures posting = publish(home, 1);
        has(lastAd(), "P", "N");
        // After the post, the uid's count becomes 3, and the device id and the phone are each
        // counted once.
        has((Map<String, Object>) get("AFTIE AD COUNTER/202611"), uid, 3L, "device-1", 1L, PHONE, 1L);
        home = home(posting);

        // that was the third free ad of the month
        toForm(home, R.id.addisabababutton, 9.0, 38.75, R.id.housebutton);
        fillHouse(home);
        click(home, R.id.nextbutton);
        posting = publish(home, 1);
        // The next house ad goes over the free limit. A balance of 60 is short of the 100 price,
        // so the wallet screen opens.
        Activity wallet = next(posting);
        assertOn(KifyaAccountActivity.class, wallet);
        assertEquals("202611-100-150-50-100-50-3-60", Postingpictures.momnthforkifya);
        String says = screen(wallet);
        assertTrue(says, says.contains("Account Balance : 60 Birr") && says.contains("House Ad Payment : 100 Birr")
                && says.contains("Free ads per month in Addis Ababa : 3"));
        // Only the first house ad was written.
        assertEquals(1, ((Map<?, ?>) get("ADDIS ABABA/HOUSE")).size());

        // With 150 in the wallet the price dialog appears. Paying 100 leaves 50 and marks the ad P
        // "Y".
        put("AFTIE KIFYA BALANCE/" + uid, 150);
        click(wallet, R.id.backtohomebutton);
        home = next(wallet);
        toForm(home, R.id.addisabababutton, 9.0, 38.75, R.id.housebutton);
        fillHouse(home);
        click(home, R.id.nextbutton);
        posting = publish(home, 1);
        assertTrue(shown().contains("AD PRICE : 100 Br"));
        tapIn(dialog(), "Post");
        has(lastAd(), "P", "Y", "PRICE", "15000");
        assertEquals(50L, get("AFTIE KIFYA BALANCE/" + uid));
        // The payment record is the amount, a MM/dd/yyyy HH:mm time and the payment name, with the
        // same separator between each part.
        assertTrue(payment(uid).matches("-100መለያ\\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\dመለያHouse Ad Payment"));
        assertOn(Thehomepage.class, home(posting));
    }

    @Test
    public void neighbourhoodFromTheListOrTheMap() {
        uid = signIn(PHONE);
        // The neighbourhood screen is opened on its own, without a posting in progress.
        FinalMap map = open(FinalMap.class);
        assertTrue(shown().contains("Select a neighborhood where you prefer to meet with buyers"));
        tapIn(dialog(), "Pick From List");
        dialog().findViewById(R.id.piassabutton).performClick();
        idle();
        assertTrue(shown().contains("Piassa Area"));
        // Cancel goes back to the first choice and does not finish the screen.
        tapIn(dialog(), "Cancel");
        assertTrue(shown().contains("Select a neighborhood where you prefer to meet with buyers"));
        assertFalse(map.isFinishing());

        tapIn(dialog(), "Pick From Map");
        // The map shows 50 neighbourhood markers.
        assertEquals(50, map(map).getMarkers().size());
        assertTrue(map(map).clickMarker(marker(map, "Kasanchis")));
        assertTrue(shown().contains("Kasanchis Area"));
        tapIn(dialog(), "Confirm");
        // Confirming stores the neighbourhood in the uid's SEFER pref and finishes the screen.
        assertEquals("ካሳንቺስ=Kasanchis", prefs().getString(uid + "SEFER", ""));
        assertTrue(map.isFinishing());
    }

    // ---- the user's steps ----

    /** A signed-in user with the profile and prefs that firsttimeuseractivity leaves, on the home page. */
    static Thehomepage home() {
        // Signs in, then seeds the account node and the prefs so the home page starts as if set
        // up.
        uid = signIn(PHONE);
        Map<String, Object> info = new HashMap<>();
        info.put("CITY", "ADAMA");
        info.put("LANGUAGE", "ENGLISH");
        info.put("NAME", "Abebe Kebede");
        info.put("PHONE", PHONE);
        info.put("PROFILE PIC", "EMPTY");
        info.put("UID", uid);
        info.put("MEMBER SINCE", "01/02/2024");
        put("ACCOUNT INFO/" + uid, info);
        prefs().edit().putString(uid + "LANG", "ENGLISH").putString(uid + "CITY", "ADAMA")
                .putString(uid + "NAME", "Abebe Kebede").putString(uid + "PIC", "EMPTY")
                .putString(uid + "MESSAGEFROMADMIN", "YES").commit();
        return (Thehomepage) start();
    }

    static void allowLocation() {
        // Grants fine location and turns the GPS provider on. Both are needed before Next starts
        // the location check.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    static LocationManager locationManager() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    /** The device finds itself here. */
    static void at(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // The fix has 8 m accuracy, and both of its clocks are set to now.
        location.setAccuracy(8f);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        // The simulated fix goes to the app's location listeners, and idle lets them run.
        shadowOf(locationManager()).simulateLocation(location);
        idle();
    }

    /** Post tab, the city, Next, and the location check passed: the category step with its rules. */
    static void toCategories(Thehomepage home, int city, double latitude, double longitude) {
        allowLocation();
        click(home, R.id.navigation_post);
        click(home, city);
        click(home, R.id.nextbutton);
        at(latitude, longitude);
        // Confirms that the location check passed and the category step is showing.
        assertTrue(current(home) instanceof postfragment2);
    }

    static void toForm(Thehomepage home, int city, double latitude, double longitude, int category) {
        toCategories(home, city, latitude, longitude);
        // Ok closes the rules dialog so the category buttons can be tapped.
        tapIn(dialog(), "Ok");
        click(home, category);
        click(home, R.id.nextbutton);
    }

    static void fillHouse(Activity home) {
        click(home, R.id.forrentbutton);
        click(home, R.id.apartmentbutton);
        type(home, R.id.pricebutton, "15000");
        type(home, R.id.locationbutton, "Kebele 04");
        type(home, R.id.areabutton, "120");
        type(home, R.id.bedroomsbutton, "3");
        type(home, R.id.bathroombutton, "2");
        type(home, R.id.descriptionbutton, "Second floor, water tank");
    }

    static void fillJob(Activity home) {
        type(home, R.id.companynamebutton, "Sunrise School");
        type(home, R.id.positionbutton, "Teacher");
        type(home, R.id.locationbutton, "Kebele 02");
        type(home, R.id.salarybutton, "8000");
        type(home, R.id.jobdescriptiontext, "Grade 5 mathematics");
        type(home, R.id.jobrequirmentstext, "Diploma");
        type(home, R.id.howtoapplytext, "Apply in person");
    }

    /** Picks the deadline this many days from today in the date picker. */
    static void deadline(Activity home, int days) {
        click(home, R.id.applicationdeadlineedittext);
        DatePickerDialog picker = (DatePickerDialog) dialog();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, days);
        // Setting the date and then clicking the positive button runs the screen's date listener.
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** The pictures screen that the form opened: picks pictures and taps Post. */
    static Postingpictures publish(Activity home, int pictures) {
        // The form finishes when it opens the pictures screen.
        assertTrue(home.isFinishing());
        Postingpictures posting = next(home);
        pick(posting, pictures);
        click(posting, R.id.postadbutton);
        return posting;
    }

    /** Answers the gallery with this many small picture files. */
    static void pick(Activity posting, int pictures) {
        click(posting, R.id.selectpicturesbutton);
        // The gallery intent is captured so the result can be delivered back against it.
        Intent gallery = shadowOf(posting).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        ClipData chosen = null;
        for (int i = 0; i < pictures; i++) {
            File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "picture" + i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // Each file holds short text, not image bytes. Files with the same index are
                // overwritten on each call.
                out.write(("picture " + i).getBytes());
            } catch (IOException e) {
                throw new AssertionError(e);
            }
            if (chosen == null) {
                // The first file creates the ClipData and each later file is added as an item, so
                // the list keeps the pick order.
                chosen = ClipData.newRawUri("", Uri.fromFile(file));
            } else {
                chosen.addItem(new ClipData.Item(Uri.fromFile(file)));
            }
        }
        Intent result = new Intent();
        result.setClipData(chosen);
        shadowOf(posting).receiveResult(gallery, Activity.RESULT_OK, result);
        idle();
    }

    /** Taps through the success dialog to the home page and opens the newest ad from the account tab. */
    static Activity reopen(Activity posting) {
        // Expects the success dialog, goes home through its Ok button, and clicks the first row of
        // the account grid.
        assertTrue(shown().contains("Ad Posted"));
        Thehomepage home = home(posting);
        click(home, R.id.navigation_account);
        GridView myads = home.findViewById(R.id.gridviewoftheaccount);
        myads.performItemClick(null, 0, 0);
        idle();
        return next(home);
    }

    static Thehomepage home(Activity posting) {
        // Tapping Ok finishes the pictures screen and starts the home page.
        tapIn(dialog(), "Ok");
        assertTrue(posting.isFinishing());
        return next(posting);
    }

    /** The pictures that the ad page pages through. */
    static int pictures(Activity detail) {
        assertOn(Maindetailpage.class, detail);
        // The ad page pages through its pictures in a ViewPager, and the adapter count is the
        // number of pictures.
        return ((ViewPager) detail.findViewById(R.id.thedetailpageimageview)).getAdapter().getCount();
    }

    static GoogleMap map(FinalMap screen) {
        // A one-element array carries the map out of the callback, and idle lets getMapAsync
        // deliver it.
        final GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) screen.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(
                new OnMapReadyCallback() {
                    @Override
                    public void onMapReady(GoogleMap googleMap) {
                        map[0] = googleMap;
                    }
                });
        idle();
        return map[0];
    }

    static Marker marker(FinalMap screen, String english) {
        for (Marker marker : map(screen).getMarkers()) {
            // Marker tags end with "=" plus the English name, so the suffix identifies the marker.
            if (marker.getTag().toString().endsWith("=" + english)) {
                return marker;
            }
        }
        throw new AssertionError("no marker for " + english);
    }

    // ---- what the app wrote ----

    /** The ad that the user posted last, found as the account tab finds it. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> lastAd() {
        // The newest entry is the one with the greatest key in the sorted map. It gives the key
        // and the city/category path to the full record.
        SortedMap<String, Object> posted = (SortedMap<String, Object>) get("STUFF I POSTED/" + uid);
        assertNotNull("nothing in STUFF I POSTED", posted);
        Map<String, Object> entry = (Map<String, Object>) posted.get(posted.lastKey());
        key = entry.get("KEY").toString();
        lastCity = entry.get("CITY SELECTED") + "/" + entry.get("FIRST CATEGORY");
        return (Map<String, Object>) get(lastCity + "/" + key);
    }

    static String lastCity;

    @SuppressWarnings("unchecked")
    static Map<String, Object> summary() {
        return (Map<String, Object>) get("ALL ADS GENERAL/" + lastCity + "/" + key);
    }

    static void has(Map<String, Object> node, Object... pairs) {
        assertNotNull(node);
        for (int i = 0; i < pairs.length; i += 2) {
            // The arguments alternate field name and expected value, and equals is used, so
            // numbers must match the stored type, as 3L and 0L do.
            assertEquals(pairs[i].toString(), pairs[i + 1], node.get(pairs[i].toString()));
        }
    }

    static void searchable(String city, String category, String... terms) {
        for (String term : terms) {
            // Each term's node under the ad key must hold the category.
            assertEquals(term, category, get("SEARCH BANK ALL/" + city + "/" + term + "/" + key + "/THE CATEGORY"));
        }
    }

    // ---- the screen ----

    static android.app.Fragment current(Activity home) {
        // The post steps are platform fragments, so the platform FragmentManager is used to look
        // them up.
        return home.getFragmentManager().findFragmentById(R.id.contentLayout);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static boolean checked(Activity activity, int id) {
        return ((CompoundButton) activity.findViewById(id)).isChecked();
    }

    static int checkedCount(RadioGroup[] groups) {
        int count = 0;
        for (RadioGroup group : groups) {
            for (int i = 0; i < group.getChildCount(); i++) {
                count += ((RadioButton) group.getChildAt(i)).isChecked() ? 1 : 0;
            }
        }
        return count;
    }

    /** Taps Next and expects a dialog that says so, then closes it. */
    static void refused(Activity activity, String says) {
        click(activity, R.id.nextbutton);
        String shown = shown();
        // The failure message shows the dialog's actual text to make a mismatch readable.
        assertTrue("expected \"" + says + "\", the dialog shows: " + shown, shown.contains(says));
        // Dismissing the dialog lets the next step be tapped.
        dialog().dismiss();
        idle();
    }

    /** The texts of the dialog on screen, "" when none is showing. */
    static String shown() {
        Dialog d = dialog();
        // Returns "" when no dialog is showing or the last one was closed, so callers can use
        // contains without a null check.
        return d == null || !d.isShowing() ? "" : texts(d.getWindow().getDecorView(), new StringBuilder());
    }

    static void tap(Activity activity, String text) {
        tapOn(activity.getWindow().getDecorView(), text);
    }

    static void tapIn(Dialog d, String text) {
        assertTrue("no dialog showing for " + text, d != null && d.isShowing());
        tapOn(d.getWindow().getDecorView(), text);
    }

    static void tapOn(View root, String text) {
        View view = find(root, text);
        assertNotNull("nothing says " + text, view);
        view.performClick();
        idle();
    }

    static View find(View view, String text) {
        // Searches depth first, skips views that are not visible along with their children, and
        // returns the first exact text match.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
