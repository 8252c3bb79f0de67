/*
 * Robolectric tests drive the account tab of the running app and check both the screen text and
 * the database paths the app writes. Each test starts signed in with a stored profile from the
 * @Before method. It seeds data through the inherited put and prefs helpers, opens the home
 * activity on the account tab, clicks through dialogs and follows started activities with next.
 * Ads come from ad and mine, which write an ad under city/category/key and a matching STUFF I
 * POSTED entry for uid, so the account tab's list reads them back. Helpers at the bottom turn grid
 * rows, dialogs and images into strings, ids and sizes that the assertions compare.
 */
package com.brivolin.egariethiopshopping;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account tab: my page, my ads and their menu, repost, wallet, announcements, profile picture. */
public class AccountTest extends AppHost {

    /**
     * The seller's number, used both as the ad's PHONE NUMBER and as a BLOCKED IDS key in the ban
     * checks.
     */
    static final String PHONE = "+251911223344";
    /**
     * One hour in milliseconds (60 × 60 × 1000); posting times are set back in whole multiples of
     * it.
     */
    static final long HOUR = 3600000L;
    String uid;

    /**
     * Runs before each test, so every test begins with this account's name, English language,
     * empty picture and ADAMA city in both prefs and database.
     */
    @Before
    public void signedInWithAProfile() {
        uid = signIn(PHONE);
        profile(uid, "Abebe Kebede");
    }

    // ------------------------------------------------------------------ 33, 34

    @Test
    public void myPageShowsNameLanguageSwitchAndBadge() {
        // Two announcements against a stored count of 1 leave one unseen, which is the badge count
        // asserted below.
        put("MASS NOTIFICATIONS", map("-Amass1", announcement(1), "-Amass2", announcement(2)));
        prefs().edit().putString("massnotificationnumberfromshared", "1").commit();
        Activity home = start();
        BottomNavigationView bar = home.findViewById(R.id.navigation);
        // The bottom bar carries a badge view under this tag before the account tab opens; opening
        // the tab removes it and shows the count in the tab's own notificationcount view instead.
        assertNotNull(bar.findViewWithTag("accountbadgetag"));

        click(home, R.id.navigation_account);
        later(50);
        String page = screen(home);
        // The page text comes out line by line with the name upper-cased, and with no ads the
        // empty-list message follows the My Ads heading.
        assertTrue(page, page.contains("ABEBE KEBEDE\nEnglish\nMy Ads\nYou haven't posted any ads"));
        TextView badge = home.findViewById(R.id.notificationcount);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("1", badge.getText().toString());
        assertNull(bar.findViewWithTag("accountbadgetag"));

        // The switch flips the language: the page, the bottom bar title, the per-user prefs key
        // and the LANGUAGE field all change together, and a second click brings all of them back
        // to English.
        home.findViewById(R.id.myswitch).performClick();
        idle();
        assertTrue(screen(home).contains("አካውንት\n1\nABEBE KEBEDE\nአማርኛ\nእኔ የለጠፍካቸው\nየለጠፉት ማስታወቂያ የለም"));
        assertEquals("አካውንት", bar.getMenu().findItem(R.id.navigation_account).getTitle().toString());
        assertEquals("AMHARIC", prefs().getString(uid + "LANG", ""));
        assertEquals("AMHARIC", get("ACCOUNT INFO/" + uid + "/LANGUAGE"));

        home.findViewById(R.id.myswitch).performClick();
        idle();
        assertTrue(screen(home).contains("ACCOUNT\n1\nABEBE KEBEDE\nEnglish\nMy Ads\nYou haven't posted any ads"));
        assertEquals("ENGLISH", get("ACCOUNT INFO/" + uid + "/LANGUAGE"));
    }

    @Test
    public void myAdsSevenAPageDropVanishedOnesAndOpen() {
        // 50 hours back is past the 40-hour repost limit that the repost tests check, so these ads
        // count as old.
        long posted = System.currentTimeMillis() - 50 * HOUR;
        // Seven houses priced 1,000 to 7,000 so each row can be told apart by price; entry
        // -Astuffi holds the house priced 1000 × i.
        for (int i = 1; i <= 7; i++) {
            Map<String, Object> house = ad("ADAMA", "HOUSE", posted);
            house.put("PRICE", "" + (1000 * i));
            mine("-Astuff" + i, "ADAMA", "HOUSE", "-Ahouse" + i, house);
        }
        // The job is the newest entry with an ad behind it, so it shows first; the vanished
        // -Astuff9 is newer still but has no ad.
        mine("-Astuff8", "ADAMA", "JOB", "-Ajob8", ad("ADAMA", "JOB", posted));
        // an entry whose ad is gone
        put("STUFF I POSTED/" + uid + "/-Astuff9", map("CITY SELECTED", "ADAMA", "FIRST CATEGORY", "HOUSE", "KEY", "-Agone"));

        Activity home = accountTab();
        // The list runs newest entry first. The first page reads seven entries, -Astuff9 down to
        // -Astuff3; -Astuff9 is dropped, leaving six rows: the job, then houses 7,000 down to
        // 3,000.
        assertEquals(list("Accountant", "7,000 Birr - For Sale", "6,000 Birr - For Sale", "5,000 Birr - For Sale",
                "4,000 Birr - For Sale", "3,000 Birr - For Sale"), rows(home));
        // The entry whose ad is missing is also deleted from STUFF I POSTED, not just skipped.
        assertNull(get("STUFF I POSTED/" + uid + "/-Astuff9"));

        GridView grid = home.findViewById(R.id.gridviewoftheaccount);
        // Scrolling to the last loaded row loads the next page, which holds the two remaining
        // entries, giving 8 rows in all.
        grid.setSelection(5);
        later(100);
        assertEquals(8, rows(home).size());
        assertEquals(list("2,000 Birr - For Sale", "1,000 Birr - For Sale"), rows(home).subList(6, 8));

        // Row 0 is the job ad, so it opens the job detail page rather than the general detail
        // page.
        grid.performItemClick(null, 0, 0);
        assertEquals(JobAdDetailPageActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        grid.performItemClick(null, 1, 1);
        Activity page = next(home);
        assertOn(Maindetailpage.class, page);
        // Opening a row sets the static key that the detail page reads; row 1 is the house priced
        // 7,000.
        assertEquals("-Ahouse7", homefragment.theglobalkeyforviewing);
        later(50);
        assertTrue(screen(page).startsWith("7,000 Birr - FOR SALE"));
    }

    // ------------------------------------------------------------------ 35

    @Test
    public void adMenuDeletesAndBoosts() {
        Map<String, Object> house = ad("ADAMA", "HOUSE", System.currentTimeMillis());
        mine("-Astuff1", "ADAMA", "HOUSE", "-Ahouse1", house);
        // The ALL ADS GENERAL copy is written too, because deleting must update both copies.
        put("ALL ADS GENERAL/ADAMA/HOUSE/-Ahouse1", map("PRICE", "900000", "LIVE ON NOT", "YES"));
        Activity home = accountTab();

        menu(home, 0);
        // The menu dialog shows the price with thousands separators, the bedroom and bathroom
        // counts, the live state and the phone number.
        assertTrue(shown(dialog()).contains("900,000 Birr - For Sale\n3 Bedroom / 2 Bathroom\n Active\n+251911223344"));
        dialog().findViewById(R.id.deletethisadbutton).performClick();
        AlertDialog sure = (AlertDialog) dialog();
        assertTrue(shown(sure).contains("Delete this ad?"));
        sure.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Deleting does not remove the ad: it sets LIVE ON NOT to NO in both copies and writes a
        // SOLD ITEMS record whose key joins city, category and ad key, here ADAMAHOUSE-Ahouse1.
        assertEquals("NO", get("ADAMA/HOUSE/-Ahouse1/LIVE ON NOT"));
        assertEquals("NO", get("ALL ADS GENERAL/ADAMA/HOUSE/-Ahouse1/LIVE ON NOT"));
        assertEquals(map("CITY", "ADAMA", "CATEGORY", "HOUSE", "KEY", "-Ahouse1"), get("SOLD ITEMS/ADAMAHOUSE-Ahouse1"));
        assertEquals("Ad Deleted", toast());
        later(50);
        // After the reload the row shows the stored view count of 4 and Deleted instead of Active.
        assertTrue(screen(home).contains("900,000 Birr - For Sale\n 4 Views\n Deleted"));

        menu(home, 0);
        dialog().findViewById(R.id.deletethisadbutton).performClick();
        // A second delete on an ad already marked deleted only explains that it will be removed
        // later.
        assertTrue(shown(dialog()).contains("This ad has been deleted, it will be removed in a few hours"));

        menu(home, 0);
        dialog().findViewById(R.id.boostthisadbutton).performClick();
        assertTrue(shown(dialog()).contains("Gari in partnership with Bizu Ads"));
        dialog().findViewById(R.id.downloadbizuadsbutton).performClick();
        idle();
        Intent promo = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, promo.getAction());
        assertEquals("https://t.me/exampleshop/20322", promo.getDataString());
        // Each click on the promo download button adds one to this counter.
        assertEquals(1L, get("ANDROID CHECKS/BIZU ADS PROMO CLICKS"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void eachCategoryIsEditedFromTheAccountTab() {
        // One row per category; columns 2 and 3 pair the edited view with the database child it
        // writes, and the price rows also get the numbers-only check below.
        Object[][] cases = {
                // category, edit screen, field, its child, old value, new value, shown in the list and on the page
                {"HOUSE", EditHouseAd.class, R.id.priceedit, "PRICE", "900000", "1500000", "1,500,000 Birr"},
                {"CAR", EditCarAd.class, R.id.priceedit, "PRICE", "2500000", "2400000", "2,400,000 Birr"},
                {"OTHER PRODUCT", EditOtherProductsAd.class, R.id.priceedit, "PRICE", "5000", "4500", "4,500 Birr"},
                {"BUSINESS", EditConstructionAd.class, R.id.titleedit, "TITLE", "Tiling works", "Tiles and paint", "Tiles and paint"},
                {"FREE STUFF", EditFreeStuff.class, R.id.titleedit, "TITLE", "Old sofa", "Sofa and chair", "Sofa and chair"},
                {"WANTED", EditWanted.class, R.id.titleedit, "TITLE", "Need a laptop", "Used laptop", "Used laptop"},
                {"LOSTFOUND", EditLostFound.class, R.id.titleedit, "TITLE", "Lost keys", "Lost car keys", "Lost car keys"},
                {"JOB", EditJobAd.class, R.id.positiontitleedit, "POSITION", "accountant", "Senior accountant", "Senior accountant"},
        };
        for (Object[] c : cases) {
            String category = (String) c[0];
            int field = (Integer) c[2];
            String child = (String) c[3];
            // Spaces are stripped from the category for the key, so OTHER PRODUCT gives
            // -AeditOTHERPRODUCT.
            String key = "-Aedit" + category.replace(" ", "");
            // Clearing the user's list each round leaves the current category's ad as the only
            // row, which is why menu and the item click always use position 0.
            put("STUFF I POSTED/" + uid, null);
            mine("-Astuff1", "ADAMA", category, key, ad("ADAMA", category, System.currentTimeMillis()));

            Activity home = accountTab();
            menu(home, 0);
            dialog().findViewById(R.id.editthisadbutton).performClick();
            Activity edit = next(home);
            assertOn((Class<? extends Activity>) c[1], edit);
            assertEquals(c[4], ((TextView) edit.findViewById(field)).getText().toString());
            // Only price fields are checked for letters: "12a" must bring up the numbers-only
            // dialog and leave the stored price as it was.
            if (field == R.id.priceedit) {
                type(edit, R.id.priceedit, "12a");
                click(edit, R.id.submitchangesbutton);
                assertTrue(category, shown(dialog()).startsWith("Only enter numbers for"));
                assertEquals(c[4], get("ADAMA/" + category + "/" + key + "/PRICE"));
            }
            type(edit, field, (String) c[5]);
            click(edit, R.id.submitchangesbutton);
            later(50);
            // A saved edit lands in both the city/category copy and the ALL ADS GENERAL copy.
            assertEquals(c[5], get("ADAMA/" + category + "/" + key + "/" + child));
            assertEquals(c[5], get("ALL ADS GENERAL/ADAMA/" + category + "/" + key + "/" + child));
            Dialog done = dialog();
            assertTrue(category, shown(done).startsWith("SUCCESS\nYour Ad has been edited"));
            // Closing the success dialog returns to a fresh home activity, whose first row must
            // already show the new value.
            done.findViewById(R.id.thebutton).performClick();

            Activity back = next(edit);
            assertTrue(category, rows(back).get(0).startsWith((String) c[6]));
            ((GridView) back.findViewById(R.id.gridviewoftheaccount)).performItemClick(null, 0, 0);
            Activity page = next(back);
            later(50);
            assertTrue(category, screen(page).contains((String) c[6]));
        }
    }

    // ------------------------------------------------------------------ 36, 41

    @Test
    public void repostRefusesTooSoonBannedAndAlreadyReposted() {
        // Three hours and one minute back: the refusal below reports whole hours, so it says 3
        // hours.
        mine("-Astuff1", "ADAMA", "HOUSE", "-Anew", ad("ADAMA", "HOUSE", System.currentTimeMillis() - 3 * HOUR - 60000));
        // This entry is newer than -Astuff1, so it is position 0 and the 3-hour ad is position 1.
        mine("-Astuff2", "ADAMA", "HOUSE", "-Aold", ad("ADAMA", "HOUSE", System.currentTimeMillis() - 50 * HOUR));
        Activity home = accountTab();

        repost(home, 1);
        // The whole dialog text: hours since posting, the 40-hour limit and the Ok button.
        assertEquals("Ad was posted 3 hours ago\nYou can repost it once it spans 40 hours\nOk\n", shown(dialog()));

        // A ban on the device id alone is enough to refuse; device-1 is the id this host reports,
        // as the DEVICE IDS write in the free repost test shows.
        put("BLOCKED IDS/device-1", "BANNED");
        repost(home, 0);
        assertTrue(shown(dialog()).startsWith("Your account is banned from posting ads"));

        put("BLOCKED IDS/device-1", null);
        put("BLOCKED IDS/" + PHONE, "BANNED");
        // Keeping the earlier dialog proves that the phone-number ban raises a new refusal rather
        // than leaving the one from the device ban.
        Dialog before = dialog();
        repost(home, 0);
        assertTrue(dialog() != before && shown(dialog()).startsWith("Your account is banned from posting ads"));

        put("BLOCKED IDS/" + PHONE, null);
        // The ALREADY REPOSTED key joins city, category and old key with the separator string; a
        // value there blocks another repost.
        put("ALREADY REPOSTED/ADAMAመለያHOUSEመለያ-Aold", 1L);
        repost(home, 0);
        assertEquals("This ad has already been reposted\n", shown(dialog()));
        // Still only the two seeded ads under ADAMA/HOUSE: no refused repost writes a new ad.
        assertEquals(2, ((Map<?, ?>) get("ADAMA/HOUSE")).size());
    }

    @Test
    public void freeRepostWritesTheNewAd() {
        // Counters of 2 for device, phone and uid are under the three free ads a month in Addis
        // Ababa that the top-up screen lists, so this repost costs 0.
        put("AFTIE AD COUNTER/202611", map("device-1", 2L, PHONE, 2L, uid, 2L));
        mine("-Astuff1", "ADDIS ABABA", "HOUSE", "-Aold", ad("ADDIS ABABA", "HOUSE", System.currentTimeMillis() - 50 * HOUR));
        Activity home = accountTab();

        repost(home, 0);
        assertEquals("Do you want to repost the Ad?\nCost : 0 Br\nCancel\nRepost\n", shown(dialog()));
        dialog().findViewById(R.id.confirmrepost).performClick();
        later(50);

        // The new ad gets a fresh key, found through the ALL REPOSTS record that points back to
        // -Aold.
        String key = newkey("ADDIS ABABA", "HOUSE", "-Aold");
        Map<?, ?> ad = (Map<?, ?>) get("ADDIS ABABA/HOUSE/" + key);
        // The repost starts over with views 0, live YES and P "N" for an unpaid ad, while the ad's
        // own fields such as PRICE carry over.
        assertEquals(0L, ad.get("VIEW"));
        assertEquals("YES", ad.get("LIVE ON NOT"));
        assertEquals("N", ad.get("P"));
        assertEquals("900000", ad.get("PRICE"));
        assertEquals("900000", get("ALL ADS GENERAL/ADDIS ABABA/HOUSE/" + key + "/PRICE"));
        assertNotNull(get("ALREADY REPOSTED/ADDIS ABABAመለያHOUSEመለያ-Aold"));
        assertEquals("device-1", get("DEVICE IDS/ADDIS ABABAHOUSE" + key + "/THE DEVICE ID"));
        // Search entries are written under the sale type with the category and under the
        // lower-cased location, both naming the category.
        assertEquals("HOUSE", get("SEARCH BANK ALL/ADDIS ABABA/sale HOUSE/" + key + "/THE CATEGORY"));
        assertEquals("HOUSE", get("SEARCH BANK ALL/ADDIS ABABA/bole/" + key + "/THE CATEGORY"));
        // The repost adds a second STUFF I POSTED entry, and the list shows both the old ad and
        // the new one.
        assertEquals(2, ((Map<?, ?>) get("STUFF I POSTED/" + uid)).size());
        assertEquals(1L, get("ANDROID CHECKS/REPOST KIFYA N"));
        assertTrue(shown(dialog()).startsWith("SUCCESS\nAd will be live for 30 days"));
        assertEquals(2, rows(home).size());
    }

    @Test
    public void paidRepostChargesTheWalletOrOpensTopUp() {
        // A device counter of 3 reaches the three free ads, so this repost must be paid.
        put("AFTIE AD COUNTER/202611/device-1", 3L);
        put("AFTIE KIFYA BALANCE/" + uid, 40L);
        mine("-Astuff1", "ADDIS ABABA", "HOUSE", "-Ahouse", ad("ADDIS ABABA", "HOUSE", System.currentTimeMillis() - 50 * HOUR));
        Activity home = accountTab();

        // over the free limit and short of the house price: the top-up screen
        repost(home, 0);
        // With 40 Birr against the 100 Birr house price, the home activity finishes, ALWKIFAFTIE
        // is set to Y and the top-up screen opens with the balance and the price list.
        assertTrue(home.isFinishing());
        assertEquals("Y", prefs().getString("ALWKIFAFTIE", ""));
        Activity topup = next(home);
        assertOn(KifyaAccountActivity.class, topup);
        assertTrue(screen(topup).contains("Top Up Your Account\nAccount Balance : 40 Birr\nPrices for 202611\n"
                + "House Ad Payment : 100 Birr\nCar Ad Payment : 150 Birr\nOther Item Ad Payment : 50 Birr\n"
                + "Service Ad Payment : 100 Birr\nWanted Ad Payment : 50 Birr\nFree ads per month in Addis Ababa : 3\n"
                + "Job Ad Payment : 300 Birr\n"));
        // Backing out of top-up returns to the home page activity.
        topup.onBackPressed();
        assertOn(Thehomepage.class, next(topup));

        // enough in the wallet: a paid repost, and a job ad at the job price
        put("AFTIE KIFYA BALANCE/" + uid, 500L);
        // The job entry is newer, so it is position 0 and the house is position 1 for the first
        // repost.
        mine("-Astuff2", "ADAMA", "JOB", "-Ajob", ad("ADAMA", "JOB", System.currentTimeMillis() - 50 * HOUR));
        home = accountTab();
        // The house costs 100 Birr: 500 leaves 400, the paid flag P is Y, and a history line
        // beginning -100 and ending with the payment description is recorded.
        repost(home, 1);
        assertTrue(shown(dialog()).contains("Cost : 100 Br"));
        dialog().findViewById(R.id.confirmrepost).performClick();
        later(50);
        String house = newkey("ADDIS ABABA", "HOUSE", "-Ahouse");
        assertEquals("Y", get("ADDIS ABABA/HOUSE/" + house + "/P"));
        assertEquals(1L, get("ANDROID CHECKS/REPOST KIFYA Y"));
        assertEquals(400L, get("AFTIE KIFYA BALANCE/" + uid));
        assertTrue(payment(uid).startsWith("-100መለያ") && payment(uid).endsWith("መለያHouse Ad Payment"));

        // After the house repost the new house entry is position 0, so position 1 is now the job,
        // which costs 300 Birr: 400 leaves 100.
        repost(home, 1);
        assertTrue(shown(dialog()).contains("Cost : 300 Br"));
        dialog().findViewById(R.id.confirmrepost).performClick();
        later(50);
        String job = newkey("ADAMA", "JOB", "-Ajob");
        // Job ads mark payment in KIF instead of P, and the repost also files the job under JOBS
        // BY CATEGORY by its TYPE.
        assertEquals("Y", get("ADAMA/JOB/" + job + "/KIF"));
        assertEquals("Accountant", get("JOBS BY CATEGORY/ADAMA/ACCOUNTING/" + job + "/POSITION"));
        assertEquals(100L, get("AFTIE KIFYA BALANCE/" + uid));
        assertTrue(payment(uid).startsWith("-300መለያ") && payment(uid).endsWith("መለያJob Ad Payment"));

        // the reposts' own posting times: the house 5 hours back is refused, the job 41 hours back costs more than is left
        put("ADDIS ABABA/HOUSE/" + house + "/HOUR", (Long) get("ADDIS ABABA/HOUSE/" + house + "/HOUR") - 5 * HOUR);
        put("ADAMA/JOB/" + job + "/HOUR", (Long) get("ADAMA/JOB/" + job + "/HOUR") - 41 * HOUR);
        home = accountTab();
        // The reloaded list is new job, new house, then the originals; position 1 is the house
        // moved 5 hours back.
        repost(home, 1);
        assertTrue(shown(dialog()).startsWith("Ad was posted 5 hours ago"));
        // The job is old enough but costs 300 Birr against the 100 left, so the top-up screen
        // opens instead.
        repost(home, 0);
        assertOn(KifyaAccountActivity.class, next(home));
    }

    // ------------------------------------------------------------------ 37

    @Test
    public void walletShowsBalanceAndHistory() {
        Activity home = accountTab();
        click(home, R.id.walletbutton);
        // With no balance or history stored, the wallet dialog shows only the empty-history
        // message.
        assertTrue(shown(dialog()).contains("No Transaction History"));

        put("AFTIE KIFYA BALANCE/" + uid, 1250L);
        // Each history value joins amount, time and description with the separator string.
        put("AFTIE KIFYA HISTORY/" + uid, map("-Ah1", "500መለያ01/02/2026 10:00መለያTelebirr Deposit",
                "-Ah2", "-100መለያ02/02/2026 11:00መለያHouse Ad Payment"));
        click(home, R.id.walletbutton);
        // 1250 is shown with a thousands separator as 1,250.
        assertEquals("Account Balance : 1,250 Birr\nTransaction History\n", shown(dialog()));
        dialog().findViewById(R.id.viewhistorybutton).performClick();
        idle();
        GridView history = dialog().findViewById(R.id.thegridview);
        ListAdapter rows = history.getAdapter();
        assertEquals(2, rows.getCount());
        // The later entry -Ah2 comes first, so rows run newest first.
        View withdrawal = rows.getView(0, null, history);
        View deposit = rows.getView(1, null, history);
        // The three parts go on separate lines with Birr after the amount; the negative amount
        // picks the withdrawal icon and the positive one the deposit icon.
        assertEquals("-100 Birr\n02/02/2026 11:00\nHouse Ad Payment", text(withdrawal, R.id.amountanddatetextview));
        assertEquals("500 Birr\n01/02/2026 10:00\nTelebirr Deposit", text(deposit, R.id.amountanddatetextview));
        assertEquals(R.drawable.withdrawalicon, icon(withdrawal));
        assertEquals(R.drawable.depositicon, icon(deposit));
    }

    // ------------------------------------------------------------------ 38

    @Test
    public void announcementsOpenFromTheBadgePageAndClearIt() {
        // Nine announcements against a stored count of 7 give two unseen ones.
        Map<String, Object> all = new HashMap<>();
        for (int i = 1; i <= 9; i++) {
            all.put("-Amass" + i, announcement(i));
        }
        put("MASS NOTIFICATIONS", all);
        prefs().edit().putString("massnotificationnumberfromshared", "7").commit();
        Activity home = start();
        click(home, R.id.navigation_account);
        later(50);

        // the bell lists the alerts that the home tab loaded
        click(home, R.id.thenotificationbutton);
        GridView alerts = dialog().findViewById(R.id.notificationgridview);
        // The bell lists only the two unseen announcements, newest first, showing the English half
        // of each TXT.
        assertEquals(2, alerts.getAdapter().getCount());
        View bell = alerts.getAdapter().getView(0, null, alerts);
        assertEquals("Announcement 9", text(bell, R.id.textviewonenotification));
        String time = text(bell, R.id.textviewtwonotification);
        // The time is shown as hour:minute, day, short month name and two-digit year.
        assertTrue(time, time.matches("\\d\\d:\\d\\d \\d\\d [A-Z][a-z]{2} \\d\\d"));
        dialog().findViewById(R.id.notificationbackbutton).performClick();

        // the badge opens the announcements, newest first, seven a page
        TextView badge = home.findViewById(R.id.notificationcount);
        // The badge shows the same difference, 9 minus 7.
        assertEquals("2", badge.getText().toString());
        badge.performClick();
        idle();
        Dialog announcements = dialog();
        GridView grid = announcements.findViewById(R.id.thegridviewalert);
        // Opening from the badge shows all announcements, seven on the first page, and clears the
        // badge: the view is hidden, the static difference is 0, the stored count becomes 9 and
        // the click counter rises by one.
        assertEquals(7, grid.getAdapter().getCount());
        View first = grid.getAdapter().getView(0, null, grid);
        assertEquals("Announcement 9", text(first, R.id.notificationtext));
        // The announcements page and the bell show the same time text for the same entry.
        assertEquals(time, text(first, R.id.datetextview));
        assertEquals(View.GONE, badge.getVisibility());
        assertEquals(0, homefragment.thedifferenceforbadge);
        assertEquals("9", prefs().getString("massnotificationnumberfromshared", ""));
        assertEquals(1L, get("ANDROID CHECKS/MASS ANNOUNCMENTS CLICKS"));
        later(50);
        // Scrolling to the seventh row loads the last two, ending with the oldest.
        grid.setSelection(6);
        later(100);
        assertEquals(9, grid.getAdapter().getCount());
        assertEquals("Announcement 1", text(grid.getAdapter().getView(8, null, grid), R.id.notificationtext));
    }

    // ------------------------------------------------------------------ 39

    @Test
    public void followShareRenameAndLogOut() {
        Activity home = accountTab();
        click(home, R.id.followusbutton);
        // The count rises when the follow button is pressed, before any link is chosen.
        assertEquals(1L, get("ANDROID CHECKS/FOLLLOW US COUNT"));
        assertTrue(shown(dialog()).contains("Follow Us On Social Media"));
        dialog().findViewById(R.id.followtelegrambutton).performClick();
        assertEquals("https://t.me/s/exampleshop", shadowOf(home).getNextStartedActivity().getDataString());

        click(home, R.id.theaccountmenubutton);
        dialog().findViewById(R.id.sharemyappbutton).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The share goes through a chooser whose wrapped intent carries text ending in the app's
        // store id.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.brivolin.egariethiopshopping"));

        click(home, R.id.theaccountmenubutton);
        // The changecitybutton opens the rename dialog here.
        dialog().findViewById(R.id.changecitybutton).performClick();
        Dialog rename = dialog();
        ((TextView) rename.findViewById(R.id.accountnameedittext)).setText("  ");
        rename.findViewById(R.id.enterbutton).performClick();
        assertEquals("Enter Your Name", toast());
        assertEquals("Abebe Kebede", get("ACCOUNT INFO/" + uid + "/NAME"));
        ((TextView) rename.findViewById(R.id.accountnameedittext)).setText("Almaz Tesfaye");
        rename.findViewById(R.id.enterbutton).performClick();
        idle();
        // A good name is written to the database NAME and the prefs key uid+"NAME", and shown
        // upper-cased on the tab.
        assertEquals("Almaz Tesfaye", get("ACCOUNT INFO/" + uid + "/NAME"));
        assertEquals("Almaz Tesfaye", prefs().getString(uid + "NAME", ""));
        assertEquals("ALMAZ TESFAYE", ((TextView) home.findViewById(R.id.accountnametextview)).getText().toString());
        assertTrue(shown(dialog()).contains("Account name changed"));

        // A stored push token, so the check below can see that logging out deletes it.
        put("personal fcmToken/" + uid, "token-1");
        click(home, R.id.theaccountmenubutton);
        dialog().findViewById(R.id.mylogoutbutton).performClick();
        AlertDialog sure = (AlertDialog) dialog();
        assertTrue(shown(sure).contains("Log out?\n" + PHONE));
        sure.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertNull(get("personal fcmToken/" + uid));
        // After confirming, the user is signed out and the home activity finishes; the activity it
        // starts leads, after 200 ms of host clock, to the sign-in screen.
        assertTrue(home.isFinishing());
        Activity main = next(home);
        later(200);
        assertOn(Authactivity.class, next(main));
    }

    // ------------------------------------------------------------------ 40

    @Test
    public void newProfilePictureShowsOnTheAccountTabAndAsTheSellersFace() throws Exception {
        // An ad with the seller's uid as KEYFORPROFILPICTURE, so the buyer's chat later looks up
        // this account's picture.
        mine("-Astuff1", "ADAMA", "HOUSE", "-Ahouse1", ad("ADAMA", "HOUSE", System.currentTimeMillis()));
        Activity home = accountTab();
        click(home, R.id.changeprofilepicbutton);
        AlertDialog pick = (AlertDialog) dialog();
        assertTrue(shown(pick).contains("Pick a photo from gallery to change your profile picture"));
        pick.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Activity changer = next(home);
        assertOn(changeprofilepic.class, changer);
        // The picture changer asks for any image through a content pick, answered below with a
        // local file.
        ShadowActivity.IntentForResult gallery = shadowOf(changer).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        assertEquals("image/*", gallery.intent.getType());

        File face = new File(RuntimeEnvironment.getApplication().getCacheDir(), "face.png");
        // A 5 × 3 PNG, so its width and height can be checked on each view that shows it.
        ImageIO.write(new BufferedImage(5, 3, BufferedImage.TYPE_INT_RGB), "png", face);
        shadowOf(changer).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(face)));
        idle();

        String url = (String) get("ACCOUNT INFO/" + uid + "/PROFILE PIC");
        // The stored URL points at a local file of the same length as the picked one, and the same
        // URL goes to the prefs key uid+"PIC".
        assertTrue(url, url.startsWith("file:") && new File(Uri.parse(url).getPath()).length() == face.length());
        assertEquals(url, prefs().getString(uid + "PIC", ""));
        Activity back = next(changer);
        assertTrue(pictureShown(back.findViewById(R.id.accountfaceimageview), 5, 3));

        // a buyer opens the ad and messages the seller: the chat shows the seller's new face
        String buyer = signIn("+251922000000");
        profile(buyer, "Kebede Alemu");
        // These statics choose the ad the detail page opens; the three detail fields are set to
        // empty strings.
        homefragment.selectedcitybythecustomerforview = "ADAMA";
        homefragment.selectedfirstcategoryforcustomersview = "HOUSE";
        homefragment.theglobalkeyforviewing = "-Ahouse1";
        homefragment.showbisuaddetailFIRST = "";
        homefragment.showbizuaddetailSECOND = "";
        homefragment.showbizuaddetailTHIRD = "";
        Activity page = open(Maindetailpage.class);
        later(50);
        click(page, R.id.messagethesellerbutton);
        Activity chat = next(page);
        assertOn(SendingMessageActivity.class, chat);
        // The chat screen shows the seller's new 5 × 3 picture.
        assertTrue(pictureShown(chat.findViewById(R.id.sendingmessageface), 5, 3));
    }

    // ------------------------------------------------------------------ helpers

    /** An account as the first-run screen leaves it. */
    static void profile(String uid, String name) {
        // Both stores get the name, ENGLISH, an EMPTY picture and ADAMA; commit rather than apply
        // writes the prefs before the app starts, and the database record adds UID.
        prefs().edit().putString(uid + "NAME", name).putString(uid + "LANG", "ENGLISH")
                .putString(uid + "PIC", "EMPTY").putString(uid + "CITY", "ADAMA").commit();
        put("ACCOUNT INFO/" + uid, map("NAME", name, "LANGUAGE", "ENGLISH", "PROFILE PIC", "EMPTY", "CITY", "ADAMA", "UID", uid));
    }

    /**
     * Returns a mutable ArrayList, so assertEquals against rows compares element by element, as
     * List.equals does.
     */
    static List<String> list(String... items) {
        List<String> l = new ArrayList<>();
        for (String s : items) {
            l.add(s);
        }
        return l;
    }

    /**
     * Gathers the text of the whole dialog window through texts; the expected strings in the tests
     * show one line per text view, each ended by a newline.
     */
    static String shown(Dialog d) {
        return texts(d.getWindow().getDecorView(), new StringBuilder());
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Returns the drawable resource id Robolectric records for the row's icon, so the test can
     * compare it with R.drawable ids.
     */
    static int icon(View row) {
        Drawable d = ((ImageView) row.findViewById(R.id.identifierimageview)).getDrawable();
        return shadowOf(d).getCreatedFromResId();
    }

    /**
     * TXT holds the Amharic and English texts joined by the separator string; D is a fixed base
     * time plus num hours, so announcement(9) is 8 hours newer than announcement(1).
     */
    static Map<String, Object> announcement(int num) {
        return map("NUM", "" + num, "TXT", "ማሳወቂያ " + num + "መለያAnnouncement " + num, "IMG", "EMPTY",
                "D", "" + (1767225600000L + num * HOUR));
    }

    /** The app started on the account tab. */
    static Activity accountTab() {
        // The static flag makes the home activity open on the account tab, so it must be set
        // before start.
        MainActivity.gototheaccounttab = "YES";
        Activity home = start();
        // Leaves time for the first page of ads to load before rows or menu read the grid.
        later(50);
        return home;
    }

    /** The first line of each of my ads as the account tab shows it. */
    static List<String> rows(Activity home) {
        GridView grid = home.findViewById(R.id.gridviewoftheaccount);
        List<String> out = new ArrayList<>();
        // Builds each row view from the adapter instead of reading laid-out children, so rows off
        // screen are counted too.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            out.add(text(grid.getAdapter().getView(i, null, grid), R.id.textoneforaccount).trim());
        }
        return out;
    }

    /** Opens the menu of the row at this position of my ads. */
    static void menu(Activity home, int position) {
        GridView grid = home.findViewById(R.id.gridviewoftheaccount);
        // Selecting first scrolls the row into view, since getChildAt only reaches rows that are
        // laid out.
        grid.setSelection(position);
        later(50);
        // The child index is relative to the first visible row: position 6 with row 2 first
        // visible is child 4.
        grid.getChildAt(position - grid.getFirstVisiblePosition()).findViewById(R.id.mymenuforpopup).performClick();
        idle();
    }

    /**
     * Opens the row's menu, then its repost button; refusal, cost dialog or top-up follows from
     * the ad's age, the bans and the wallet.
     */
    static void repost(Activity home, int position) {
        menu(home, position);
        dialog().findViewById(R.id.repostthisadbutton).performClick();
        idle();
    }

    /** The key of the ad that a repost of `old` made. */
    static String newkey(String city, String category, String old) {
        // ALL REPOSTS keys join city, category and new key with the separator string, and FR names
        // the old key; part 2 of the split is the new key.
        for (Map.Entry<?, ?> e : ((Map<?, ?>) get("ALL REPOSTS")).entrySet()) {
            if (old.equals(((Map<?, ?>) e.getValue()).get("FR")) && e.getKey().toString().startsWith(city + "መለያ" + category + "መለያ")) {
                return e.getKey().toString().split("መለያ")[2];
            }
        }
        // No matching record fails the test instead of returning null.
        throw new AssertionError("no repost of " + old);
    }

    /** Waits for Picasso to put a picture of this size into the view. */
    static boolean pictureShown(ImageView view, int width, int height) throws InterruptedException {
        // At most 300 rounds of 5 ms real sleep and 20 ms host clock, about 1.5 s real time and 6
        // s of host time.
        for (int i = 0; i < 300; i++) {
            Drawable d = view.getDrawable();
            if (d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap() != null
                    && ((BitmapDrawable) d).getBitmap().getWidth() == width && ((BitmapDrawable) d).getBitmap().getHeight() == height) {
                return true;
            }
            // Picasso's dispatcher hands results over in batches, after 200 ms of the host's clock
            Thread.sleep(5);
            later(20);
        }
        return false;
    }

    /** One of my ads, with its entry in STUFF I POSTED. */
    void mine(String entry, String city, String category, String key, Map<String, Object> ad) {
        // The ad goes under city/category/key only; tests that need the ALL ADS GENERAL copy write
        // it themselves.
        put(city + "/" + category + "/" + key, ad);
        // Entry names order the list, newest first, as the list tests show.
        put("STUFF I POSTED/" + uid + "/" + entry, map("CITY SELECTED", city, "FIRST CATEGORY", category, "KEY", key));
    }

    /** An ad as the posting screens store it. */
    Map<String, Object> ad(String city, String category, long posted) {
        Map<String, Object> m = new HashMap<>();
        // Every picture slot starts as EMPTY.
        for (String p : Postingpictures.PICTURENAMES) {
            m.put(p, "EMPTY");
        }
        // VIEW 4 is what the deleted row shows as 4 Views; HOUR is the posting time in
        // milliseconds that the repost checks measure from.
        m.putAll(map("PHONE NUMBER", PHONE, "POSTING CITY", city, "POSTING FIRST CATEGORY", category, "VIEW", 4L,
                "HOUR", posted, "POSTING TIME", "01/02/2026", "MEMBER SINCE", "01/01/2026", "THE NAME", "Abebe Kebede",
                "KEYFORPROFILPICTURE", uid, "LIVE ON NOT", "YES", "P", "N"));
        // Categories not listed here keep only the common fields.
        switch (category) {
            case "HOUSE":
                m.putAll(map("PRICE", "900000", "LOCATION", "Bole", "AREA", "120", "BEDROOMS", "3", "BATHROOMS", "2",
                        "DESCRIPTION", "Nice house", "SALEORRENT", "SALE", "HD", "Villa SALE"));
                break;
            case "CAR":
                m.putAll(map("PRICE", "2500000", "YEAR", "2015", "MAKE", "Toyota Vitz", "TRANSMISSION", "Automatic",
                        "KM AGE", "90000", "FUEL", "Gasoline", "LICENSE PLATE", "Has License plates", "SALEORRENT", "For Sale",
                        "VBT", "Hatchback", "DESCRIPTION", "Clean car"));
                break;
            case "OTHER PRODUCT":
                m.putAll(map("TITLE", "Office desk", "PRICE", "5000", "DESCRIPTION", "Wooden desk", "TYPE", "OTHER TYPE"));
                break;
            case "BUSINESS":
                m.putAll(map("TITLE", "Tiling works", "LOCATION", "Adama centre", "DESCRIPTION", "We tile floors",
                        "SALEORRENT", "For Sale", "S C", "CONSTRUCTION"));
                break;
            case "FREE STUFF":
                m.putAll(map("TITLE", "Old sofa", "DESCRIPTION", "Free to a good home"));
                break;
            case "WANTED":
                m.putAll(map("TITLE", "Need a laptop", "DESCRIPTION", "Any brand", "TYPE", "PRODUCT"));
                break;
            case "LOSTFOUND":
                m.putAll(map("TITLE", "Lost keys", "DESCRIPTION", "Near the station", "TYPE", "LOST"));
                break;
            case "JOB":
                // Job ads drop the picture slots and the P flag; KIF Y marks payment instead.
                for (String p : Postingpictures.PICTURENAMES) {
                    m.remove(p);
                }
                m.remove("P");
                // The deadline is ten days ahead (10 × 24 hours) in a US-locale format with the
                // full month name.
                String deadline = new SimpleDateFormat("MMMM dd, yyyy", Locale.US).format(new Date(System.currentTimeMillis() + 10 * 24 * HOUR));
                m.putAll(map("PHONE NUMBER", "none", "DEADLINE", deadline, "POSITION", "Accountant", "COMPANY", "Adama Trading",
                        "DESCRIPTION", "Job Description\n\nBooks", "JOB LOCATION", "Adama", "SALARY", "9000",
                        "JOB TYPE", "FULL TIME", "EXPERIENCE TYPE", "MID LEVEL", "TYPE", "ACCOUNTING", "KIF", "Y"));
                break;
        }
        return m;
    }
}
