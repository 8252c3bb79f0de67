/*
 * Tests the home shell and its home tab: bottom navigation, start-tab flags, the forced update
 * dialog, double back to exit and the ad grid. Each test signs in a user of ADAMA whose account is
 * stored in both the database and the preferences. It seeds ads under ALL ADS
 * GENERAL/city/category/key with generated keys, calls start and reads the grid back through its
 * adapter. The tab's static lists and the fields set when a row opens are read directly to check
 * what is handed to the detail screens. Badges on the navigation bar are found by tag and come
 * from a preference counter and MASS NOTIFICATIONS entries.
 */
package com.brivolin.egariethiopshopping;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home shell and the home tab. */
public class HomeTest extends AppHost {

    String uid;

    @Before
    public void signedInUserOfAdama() {
        // The account goes to both the database and the preferences, so start() settles on
        // Thehomepage with ADAMA as the city.
        uid = signIn("+251911000001");
        put("ACCOUNT INFO/" + uid, map("CITY", "ADAMA", "NAME", "Abebe", "PHONE", "+251911000001", "LANGUAGE", "ENGLISH"));
        prefs().edit().putString(uid + "LANG", "ENGLISH").putString(uid + "CITY", "ADAMA")
                .putString(uid + "NAME", "Abebe").putString(uid + "PIC", "EMPTY").commit();
    }

    @Test
    public void bottomNavigationOpensEachTab() {
        Activity home = start();
        assertOn(Thehomepage.class, home);
        assertTrue(tab(home) instanceof homefragment);

        // Each pair is a menu id and its expected fragment class; the list ends back on home, so
        // every tab is also left once.
        Object[][] tabs = {
                {R.id.navigation_watchlist, watchlistfragment.class},
                {R.id.navigation_post, postfragemnt.class},
                {R.id.navigation_messaging, messagesfragment.class},
                {R.id.navigation_account, accountfragment.class},
                {R.id.navigation_home, homefragment.class}};
        for (Object[] t : tabs) {
            click(home, (Integer) t[0]);
            assertEquals(t[1], tab(home).getClass());
            // Both the fragment shown and the bar's selected item must follow the click.
            assertEquals(t[0], bar(home).getSelectedItemId());
        }
    }

    @Test
    public void startTabFollowsTheFlagsOnce() {
        // the account flag wins over the message flag; each one holds for one start only
        MainActivity.gototheaccounttab = "YES";
        MainActivity.notireceivedgotomessagefragment = "YES";
        // Once the account tab is shown its flag becomes NO, while the message flag stays YES for
        // the next start.
        Activity home = start();
        assertTrue(tab(home) instanceof accountfragment);
        assertEquals(R.id.navigation_account, bar(home).getSelectedItemId());
        assertEquals("NO", MainActivity.gototheaccounttab);

        home = start();
        assertTrue(tab(home) instanceof messagesfragment);
        assertEquals(R.id.navigation_messaging, bar(home).getSelectedItemId());
        assertEquals("NO", MainActivity.notireceivedgotomessagefragment);

        // With both flags now NO, the default home tab returns.
        assertTrue(tab(start()) instanceof homefragment);
    }

    @Test
    public void newerPublishedVersionForcesTheUpdate() {
        // the published version equals the installed 347: no dialog
        start();
        // At the equal version no dialog exists at all, so dialog() is null.
        assertNull(dialog());

        // Publishing 348, one above the installed 347, makes the next start show the dialog.
        put("ANDROID VERSTION NUMBER/VALUE", 348);
        Activity home = start();
        AlertDialog update = (AlertDialog) dialog();
        assertTrue(update.isShowing());
        assertTrue(text(update, android.R.id.message).startsWith("Update Required"));
        // The dialog is not cancelable, so back presses and outside taps cannot dismiss it.
        assertFalse(shadowOf(update).isCancelable());

        update.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store intent is an ACTION_VIEW whose data names the app's package id.
        assertTrue(store.getDataString().contains("id=com.brivolin.egariethiopshopping"));
        // it comes back at once: the app stays blocked
        assertTrue(dialog() != update && dialog().isShowing());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        Activity home = start();
        // The first press only warns with a toast.
        home.onBackPressed();
        assertEquals("Press back again to exit app", toast());
        assertFalse(home.isFinishing());

        // three seconds on: too late, it only warns again
        later(3_000);
        // This press comes 3 000 ms after the first, outside the two-second window, so it warns
        // again and starts a new window.
        home.onBackPressed();
        assertFalse(home.isFinishing());

        later(2_000);
        // This press is 2 000 ms after the second, which still counts as within the window, so the
        // activity finishes.
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void homeTabShowsTheUsersCityThenAnotherCityAndCategory() {
        // Keys come from push(), which orders them by creation time, so each ad seeded later is
        // newer.
        String older = ad("ADAMA", "HOUSE", map("PRICE", "1500000", "SALEORRENT", "For sale", "LOCATION", "Kebele 04", "LIVE ON NOT", "YES"));
        // Its LIVE ON NOT is NO, so it is filtered out.
        ad("ADAMA", "HOUSE", map("PRICE", "9000", "SALEORRENT", "For rent", "LOCATION", "Sold one", "LIVE ON NOT", "NO"));
        String newer = ad("ADAMA", "HOUSE", map("PRICE", "8000", "SALEORRENT", "For rent", "LOCATION", "Posta bet", "LIVE ON NOT", "YES"));
        ad("ADDIS ABABA", "HOUSE", map("PRICE", "7000", "SALEORRENT", "For rent", "LOCATION", "Bole", "LIVE ON NOT", "YES"));
        String car = ad("ADDIS ABABA", "CAR", map("PRICE", "2500000", "YEAR", "2015", "MAKE", "Toyota", "SALEORRENT", "For sale", "LIVE ON NOT", "YES"));

        Activity home = start();
        assertEquals("ADAMA", text(home, R.id.citybutton));
        assertEquals("Houses", text(home, R.id.categorybutton));
        // newest first; the ad no longer live is left out
        assertEquals(Arrays.asList("8,000 Birr", "1,500,000 Birr"), rows(home));
        // Each entry joins the type AD, the city, the category and the key with the repeated
        // separator, in the same order as the grid rows.
        assertEquals(Arrays.asList("AD<3<3<3<3ADAMA<3<3<3<3HOUSE<3<3<3<3" + newer,
                "AD<3<3<3<3ADAMA<3<3<3<3HOUSE<3<3<3<3" + older), homefragment.TYPETOBEPASSEDARRAY);

        click(home, R.id.citybutton);
        // The index is a position in the dialog's list, and the inline comment names it.
        pick(0); // ADDIS ABABA
        assertEquals(Arrays.asList("7,000 Birr"), rows(home));

        click(home, R.id.categorybutton);
        pick(1); // Cars
        assertEquals("Cars", text(home, R.id.categorybutton));
        assertEquals(Arrays.asList("2,500,000 Birr"), rows(home));
        // The passed entry ends with the car's key, so the category switch reached the data as
        // well as the button.
        assertTrue(homefragment.TYPETOBEPASSEDARRAY.get(0).endsWith(car));

        // a city with nothing in the category says so
        click(home, R.id.citybutton);
        pick(9); // JIMMA
        assertEquals(0, rows(home).size());
        // With no rows the grid is empty and the empty-state text becomes visible.
        assertEquals(View.VISIBLE, home.findViewById(R.id.nothinginhometextview).getVisibility());
    }

    @Test
    public void homeTabPagesTwelveAtATime() {
        // Thirteen ads with prices 1 to 13 are seeded, the last one newest.
        for (int i = 1; i <= 13; i++) {
            ad("ADAMA", "HOUSE", map("PRICE", String.valueOf(i), "SALEORRENT", "For rent", "LIVE ON NOT", "YES"));
        }
        Activity home = start();
        List<String> first = rows(home);
        assertEquals(12, first.size());
        // Newest first, so prices 13 down to 2 fill the first page of twelve.
        assertEquals("13 Birr", first.get(0));
        assertEquals("2 Birr", first.get(11));

        // scrolling to the end of the page loads the next one
        GridView grid = home.findViewById(R.id.gridviewofthehome);
        // Selecting position 11, the last of the page, triggers the next load, and later(100) lets
        // it finish.
        grid.setSelection(11);
        later(100);
        assertEquals(13, rows(home).size());
        assertEquals("1 Birr", rows(home).get(12));
    }

    @Test
    public void searchFindsTheWholeTextOrElseItsFirstWord() {
        String toyota = ad("ADAMA", "CAR", map("PRICE", "2500000", "YEAR", "2015", "MAKE", "Toyota", "SALEORRENT", "For sale", "LIVE ON NOT", "YES"));
        // The search index lives under SEARCH BANK ALL/city/term/key, and its value names the
        // category that holds the ad summary.
        put("SEARCH BANK ALL/ADAMA/toyota/" + toyota + "/THE CATEGORY", "CAR");
        // an index entry whose ad summary has gone shows nothing
        put("SEARCH BANK ALL/ADAMA/toyota/" + push() + "/THE CATEGORY", "CAR");
        String house = ad("ADAMA", "HOUSE", map("PRICE", "8000", "SALEORRENT", "For rent", "LIVE ON NOT", "YES"));
        // posting stores a house's location as one term
        put("SEARCH BANK ALL/ADAMA/bole road/" + house + "/THE CATEGORY", "HOUSE");

        Activity home = start();
        // Before any search the grid shows the city's default HOUSE category, so the car is
        // absent.
        assertEquals(Arrays.asList("8,000 Birr"), rows(home));

        // Mixed case still matches the lower-case term bole road.
        type(home, R.id.searchedittext, "Bole Road");
        click(home, R.id.searchbutton);
        assertEquals(Arrays.asList("8,000 Birr"), rows(home));

        // nothing under "toyota 2015": its first word
        type(home, R.id.searchedittext, "Toyota, 2015!");
        // The comma and exclamation mark are stripped and the text lower-cased to toyota 2015,
        // which has no entry, so the first word toyota is tried.
        click(home, R.id.searchbutton);
        assertEquals(Arrays.asList("2,500,000 Birr"), rows(home));
        // For a car, SECONDDETAILARRAY holds the year followed by the make.
        assertEquals("2015 Toyota", homefragment.class.cast(tab(home)).SECONDDETAILARRAY.get(0));

        // an empty box goes back to the city and category
        type(home, R.id.searchedittext, "");
        click(home, R.id.searchbutton);
        assertEquals(Arrays.asList("8,000 Birr"), rows(home));
    }

    @Test
    public void openingAnAdAJobAdAndASponsoredAd() {
        String house = ad("ADAMA", "HOUSE", map("PRICE", "8000", "SALEORRENT", "For rent", "LIVE ON NOT", "YES"));
        String job = ad("ADAMA", "JOB", map("POSITION", "Accountant", "COMPANY", "Awash", "JOB TYPE", "Full time", "LIVE ON NOT", "YES"));
        // A sponsored ad under BIZU ADS SPONSORED BUTTON/ALL KEYS is listed in every category, as
        // the Jobs list below also shows.
        String sponsored = push();
        put("BIZU ADS SPONSORED BUTTON/ALL KEYS/" + sponsored, map("TYPE", "SERVICE", "TITLE", "Fast delivery",
                "CALLTOACTION", "Call now", "DESCRIPTION", "All over Adama", "PHOTO", ""));

        Activity home = start();
        // the sponsored ad heads the list
        assertEquals(Arrays.asList("Fast delivery", "8,000 Birr"), rows(home));

        // Row 1 is the house, because the sponsored ad takes row 0.
        openRow(home, 1);
        assertEquals(Maindetailpage.class.getName(), started(home));
        assertEquals("ADAMA", homefragment.selectedcitybythecustomerforview);
        assertEquals("HOUSE", homefragment.selectedfirstcategoryforcustomersview);
        // Opening an ordinary ad records its city, category and key in static fields and leaves
        // showbisuaddetailFIRST empty.
        assertEquals(house, homefragment.theglobalkeyforviewing);
        assertEquals("", homefragment.showbisuaddetailFIRST);

        openRow(home, 0);
        assertEquals(Maindetailpage.class.getName(), started(home));
        // A sponsored row sets the three showbizuaddetail fields instead, pointing the detail page
        // at the active-ads node.
        assertEquals("BIZU ADS ACTIVE ADS", homefragment.showbisuaddetailFIRST);
        assertEquals("ALL", homefragment.showbizuaddetailSECOND);
        assertEquals(sponsored, homefragment.showbizuaddetailTHIRD);

        click(home, R.id.categorybutton);
        pick(3); // Jobs
        assertEquals(Arrays.asList("Fast delivery", "Accountant"), rows(home));
        openRow(home, 1);
        // Job ads open their own detail activity.
        assertEquals(JobAdDetailPageActivity.class.getName(), started(home));
        assertEquals("JOB", homefragment.selectedfirstcategoryforcustomersview);
        assertEquals(job, homefragment.theglobalkeyforviewing);
        assertEquals("", homefragment.showbisuaddetailFIRST);
    }

    @Test
    public void messageAndAnnouncementBadgesComeAndGo() {
        // MFB 2 feeds the message badge, and the stored announcement number 3 is the last one
        // seen.
        prefs().edit().putInt(uid + "MFB", 2).putString("massnotificationnumberfromshared", "3").commit();
        put("MASS NOTIFICATIONS/" + push(), map("NUM", "3", "TXT", "Seen before", "IMG", "", "D", "1700000000000"));
        put("MASS NOTIFICATIONS/" + push(), map("NUM", "4", "TXT", "New rules", "IMG", "", "D", "1700000100000"));
        // Only the text after the Ethiopic prefix and its separator appears in the row, as the
        // assertions below show.
        put("MASS NOTIFICATIONS/" + push(), map("NUM", "5", "TXT", "የበዓል ቅናሽመለያHoliday sale", "IMG", "", "D", "1700000200000"));

        Activity home = start();
        // Announcements 4 and 5 are above the seen 3, which gives 2 on the account badge; the
        // message badge shows the MFB count.
        assertEquals("2", badge(home, "mytaggedbadge"));
        assertEquals("2", badge(home, "accountbadgetag"));
        assertEquals(2, homefragment.thedifferenceforbadge);
        // the unread announcements head the list, newest first, in the form the bell reads
        assertEquals("ALERT<3<3<3<3Holiday sale<3<3<3<3<3<3<3<35<3<3<3<31700000200000", homefragment.TYPETOBEPASSEDARRAY.get(0));
        assertEquals(Arrays.asList("Holiday sale", "New rules"), rows(home));

        click(home, R.id.navigation_messaging);
        // Opening the messages tab removes its badge view, so badge returns null.
        assertNull(badge(home, "mytaggedbadge"));
        click(home, R.id.navigation_account);
        assertNull(badge(home, "accountbadgetag"));

        // back home: the messages were read, the announcements were not
        click(home, R.id.navigation_home);
        assertNull(badge(home, "mytaggedbadge"));
        assertEquals("2", badge(home, "accountbadgetag"));
    }

    // ---- helpers

    private static String push() {
        // push() only generates a key locally and writes nothing.
        return FirebaseDatabase.getInstance().getReference().push().getKey();
    }

    private static String ad(String city, String category, Map<String, Object> summary) {
        String key = push();
        // Only the summary node is written; the tests that open an ad check just what the tab
        // passes on.
        put("ALL ADS GENERAL/" + city + "/" + category + "/" + key, summary);
        return key;
    }

    private static Fragment tab(Activity home) {
        // The tab fragment sits in contentLayout and is managed by the framework FragmentManager.
        return home.getFragmentManager().findFragmentById(R.id.contentLayout);
    }

    private static BottomNavigationView bar(Activity home) {
        return home.findViewById(R.id.navigation);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(android.app.Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** The first line of each cell of the home grid. */
    private static List<String> rows(Activity home) {
        GridView grid = home.findViewById(R.id.gridviewofthehome);
        List<String> rows = new ArrayList<>();
        // Reads the adapter rather than the views, so off-screen rows are counted too; each item's
        // toString is the cell's first line.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            rows.add(grid.getAdapter().getItem(i).toString());
        }
        return rows;
    }

    private static void openRow(Activity home, int position) {
        GridView grid = home.findViewById(R.id.gridviewofthehome);
        // The cell view is built from the adapter, and the position doubles as the item id.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        idle();
    }

    private static String started(Activity from) {
        // Consumes the next started intent, so each call checks exactly one launch.
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    /** Chooses an entry of the list dialog on screen. */
    private static void pick(int which) {
        ((AlertDialog) dialog()).getListView().performItemClick(null, which, which);
        // Runs the work the list selection posted, such as reloading the grid.
        idle();
    }

    private static String badge(Activity home, String tag) {
        View badge = bar(home).findViewWithTag(tag);
        // Returns null when the bar has no view with this tag, that is, when the badge was
        // removed.
        return badge == null ? null : ((TextView) badge).getText().toString();
    }
}
