/*
 * Robolectric tests that drive the ad detail page and the shared-link receiver through the app's
 * own entry points and then check the screen, the dialogs and the database paths the page writes.
 * Setup signs a buyer in and resets the static fields on homefragment and deeplinkreceiver that
 * carry state between pages and tests. Each test writes ad records with post and ofCategory, opens
 * the page with openAd, by tapping the home grid or through followLink, and reads results with the
 * AppHost helpers get, toast and dialog. Every page opened through page is recorded, so leavePages
 * can back out of it afterwards.
 */
package com.brivolin.egariethiopshopping;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.firebase.auth.AuthServer;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The ad page, Maindetailpage, opened as its callers open it, and the shared
 * links that lead to it (deeplinkreceiver).
 */
public class AdPageTest extends AppHost {

    /**
     * Uid used by adminToolsOnThePage, signed in with a custom token, for which the page shows its
     * editing tools.
     */
    static final String ADMIN = "Y2czfP3Zr1b6GBltyqx0GNHccVw1";
    /**
     * The eight picture fields of an ad. post fills only the first two with file URIs and sets the
     * rest to "EMPTY", which is why a normal ad's pager always counts 2 pages.
     */
    static final String[] PICTURES = {"FIRSTPICTURE", "SECONDPICTURE", "THIRDPICTURE", "FOURTHPICTURE",
            "FIFTHPICTURE", "SIXTHPICTURE", "SEVENTHPICTURE", "EIGHTPICTURE"};

    /**
     * Uid of the account signed in before each test, and the owner of watchlist entries and
     * reports.
     */
    String buyer;
    /**
     * Uid of the ad owner. ofCategory writes it as KEYFORPROFILPICTURE, and tests compare page
     * hand-offs and report records against it.
     */
    String seller;
    /**
     * Every ad page opened through page, kept so leavePages can close each one after the test.
     */
    final List<Activity> pages = new ArrayList<>();

    /**
     * Runs before every test; the static fields reset here keep their values between tests, so a
     * leftover value would change how the next page opens.
     */
    @Before
    public void buyerSignedIn() {
        // The seller's uid is only looked up, not signed in, so the buyer stays the current user.
        seller = AuthServer.uidFor("phone", "+251911000099");
        // The buyer is signed in last, so the page treats every ad owned by the seller as someone
        // else's and shows Call and Message.
        buyer = signIn("+251911000020");
        // Gives the buyer English, Addis Ababa as city and the name "Buyer Name", which the
        // message hand-off later carries as the buyer's name.
        prefs(buyer);
        // the server's clock (RUN ADS/STAMP) as the home tab keeps it for "posted … ago"
        RuntimeEnvironment.getApplication().getSharedPreferences("myrefnametwo", Context.MODE_PRIVATE).edit()
                .putString("NOWTIMESTAMP", (System.currentTimeMillis() / 60000) + "/" + (SystemClock.elapsedRealtime() / 60000)).commit();
        // A non-empty value here makes the page open a sponsored ad, as
        // sponsoredAdTappedOnTheHomeTab shows, so all three are cleared for a normal ad.
        homefragment.showbisuaddetailFIRST = "";
        homefragment.showbizuaddetailSECOND = "";
        homefragment.showbizuaddetailTHIRD = "";
        // "NO" means the page was not opened from a shared link; the deep-link tests rely on Back
        // setting it back to "NO".
        deeplinkreceiver.openedfromdeeplink = "NO";
        // Set to "1" for each test; with it, the page still ends up with an empty banner and a
        // hidden native-ad slot, as the first test checks.
        homefragment.runadmobads = "1";
    }

    /** Leaves every ad page still open by its own Back, which stops its timer. */
    @After
    public void leavePages() {
        // Up to two Back presses per page: the first one may only close the full-screen picture,
        // as houseAdTappedOnTheHomeTab shows, and the loop stops as soon as the page is finishing.
        for (Activity page : pages) {
            for (int i = 0; i < 2 && !page.isFinishing(); i++) {
                page.onBackPressed();
            }
        }
        // A test that ends on a link-opened page could leave the flag set; it is reset here as
        // well as in setup.
        deeplinkreceiver.openedfromdeeplink = "NO";
    }

    // ------------------------------------------------------------------ 18

    @Test
    public void houseAdTappedOnTheHomeTab() {
        // The only ad posted, so the home grid's first cell is this ad.
        post("ADDIS ABABA", "HOUSE", "-Nhouse1", house());
        Activity home = start();
        GridView grid = home.findViewById(R.id.gridviewofthehome);
        // The cell view is built straight from the adapter and clicked at position 0, so the
        // grid's item listener runs as it would for a tap.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        // next returns the activity that home started; page asserts it is the ad page and records
        // it for cleanup.
        Maindetailpage page = page(next(home));

        // PRICE "2500000" is shown with grouping commas, and SALEORRENT "SALE" is shown as the
        // upper-case suffix.
        assertEquals("2,500,000 Birr - FOR SALE", text(page, R.id.pricetextview));
        // The title line is built from BEDROOMS 3, BATHROOMS 2, the sale type and LOCATION Bole.
        assertEquals("3 Bed / 2 Bath - For Sale - Bole", text(page, R.id.thesellersnametextview));
        assertEquals("3 Bedrooms", text(page, R.id.thefirstcontenttextview));
        assertEquals("2 Bathrooms", text(page, R.id.addedtextviewtwo));
        assertEquals("120 Sq m", text(page, R.id.thesecondcontenttextview));
        assertEquals("Bole", text(page, R.id.thethirdcontenttextview));
        assertEquals("Registered: 01/01/2025", text(page, R.id.membersincetextview));
        // ofCategory sets HOUR to now minus 3 h 1 min in milliseconds, so the page reports 3
        // hours.
        assertEquals("Posted 3 hours ago", text(page, R.id.timeframetextview));
        // The page shows the stored VIEW of 4 and writes 4 + 1 = 5 back, so each opening counts
        // once.
        assertEquals("Seen 4 times", text(page, R.id.numberofviewstextview));
        assertEquals(5L, get("ADDIS ABABA/HOUSE/-Nhouse1/VIEW"));
        // The house-type editor is an admin tool and stays hidden for the buyer.
        assertEquals(View.GONE, page.findViewById(R.id.housedetaillayout).getVisibility());
        // no ad is served: the banner stays empty and the native ad's place hidden
        assertEquals(0, ((ViewGroup) page.findViewById(R.id.banneradview)).getChildCount());
        assertEquals(View.GONE, page.findViewById(R.id.fl_adplaceholder).getVisibility());

        // two pictures in the pager; the second one full screen, Back closes it, Back again leaves
        ViewPager pager = page.findViewById(R.id.thedetailpageimageview);
        // Two pictures because post leaves pictures three to eight as "EMPTY".
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("1/2", text(page, R.id.onelabelstring));
        // Jumps to the second page without animation; idle lets the page-change listener update
        // the counter label.
        pager.setCurrentItem(1, false);
        idle();
        assertEquals("2/2", text(page, R.id.onelabelstring));
        // Child 1 is the second picture's view; clicking it opens the full-screen overlay.
        pager.getChildAt(1).performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.fullscreeimageview).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.xtheimage).getVisibility());
        // The full-screen image also sets FLAG_FULLSCREEN on the page's window.
        assertTrue((page.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // While the overlay is up, Back only closes it and leaves the page open; only the second
        // Back finishes the page.
        page.onBackPressed();
        assertEquals(View.GONE, page.findViewById(R.id.fullscreeimageview).getVisibility());
        assertFalse(page.isFinishing());
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    @Test
    public void everyOtherCategoryShowsItsFields() {
        // A null second line means the page hides that field for the category. For BUSINESS, FREE
        // STUFF, WANTED and LOSTFOUND the top line holds the title or a type label instead of a
        // price.
        String[][] expected = {
                // category, price line, first line, second line
                {"CAR", "1,800,000 Birr - For Sale", "2015 Toyota Vitz", "Automatic"},
                {"OTHER PRODUCT", "15,000 Birr", "Sofa", null},
                {"BUSINESS", "Plumbing", "Piassa", null},
                {"FREE STUFF", "Old books", "Free", null},
                {"WANTED", "Wanted product", "Used laptop", null},
                {"LOSTFOUND", "Lost belonging", "Black wallet", null},
        };
        for (String[] row : expected) {
            // The key is the category with its spaces removed, e.g. "OTHER PRODUCT" gives
            // "-NOTHERPRODUCT", so each row has its own record.
            post("ADAMA", row[0], "-N" + row[0].replace(" ", ""), ofCategory(row[0]));
            Maindetailpage page = openAd("ADAMA", row[0], "-N" + row[0].replace(" ", ""));
            // row[0] as the assertion message names the failing category.
            assertEquals(row[0], row[1], text(page, R.id.pricetextview));
            assertEquals(row[0], row[2], text(page, R.id.thefirstcontenttextview));
            if (row[3] != null) {
                assertEquals(row[0], row[3], text(page, R.id.thesecondcontenttextview));
            } else {
                assertEquals(row[0], View.GONE, page.findViewById(R.id.thesecondcontenttextview).getVisibility());
            }
            assertEquals(row[0], "Posted 3 hours ago", text(page, R.id.timeframetextview));
            assertEquals(row[0], "Seen 4 times", text(page, R.id.numberofviewstextview));
            // Every category raises the stored view count from 4 to 5 when opened.
            assertEquals(row[0], 5L, get("ADAMA/" + row[0] + "/-N" + row[0].replace(" ", "") + "/VIEW"));
            assertEquals(row[0], 2, ((ViewPager) page.findViewById(R.id.thedetailpageimageview)).getAdapter().getCount());
            // no admin tools and no map for a buyer outside Addis Ababa
            assertEquals(row[0], View.GONE, page.findViewById(R.id.carbodytypelayout).getVisibility());
            // ADAMA is outside Addis Ababa, so the map block stays hidden even for categories that
            // carry an S field.
            assertEquals(row[0], View.GONE, page.findViewById(R.id.myrelativelayout).getVisibility());
            // A live ad raises no dialog; the deleted dialog would show up here.
            assertNull(row[0], dialog());
        }

        // an ad of the old format, its HOUR the hour of the day, posted five months back
        Map<String, Object> old = ofCategory("CAR");
        // Old-format records store HOUR as the hour of the day, not epoch milliseconds, so the
        // page takes the age from the POSTING TIME date instead.
        old.put("HOUR", "10");
        Calendar posted = Calendar.getInstance();
        // Five calendar months back; the page rounds the age to "5 months".
        posted.add(Calendar.MONTH, -5);
        // The same MM/dd/yyyy pattern, in the US locale, that ofCategory writes for a new ad.
        old.put("POSTING TIME", new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(posted.getTime()));
        post("ADAMA", "CAR", "-Nold", old);
        assertEquals("Posted 5 months ago", text(openAd("ADAMA", "CAR", "-Nold"), R.id.timeframetextview));
    }

    @Test
    public void aMissingOrRemovedAdShowsTheDeletedDialog() {
        // No record exists under this key, so the page shows the deleted dialog.
        Maindetailpage missing = openAd("ADAMA", "CAR", "-Nnothere");
        assertDeleted(missing);
        // The dialog's positive button finishes the page.
        dialogButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(missing.isFinishing());

        Map<String, Object> removed = ofCategory("HOUSE");
        // A record still stored but with LIVE ON NOT "NO" is treated the same as a missing one.
        removed.put("LIVE ON NOT", "NO");
        post("ADAMA", "HOUSE", "-Nsold", removed);
        assertDeleted(openAd("ADAMA", "HOUSE", "-Nsold"));
    }

    // ------------------------------------------------------------------ 19

    @Test
    public void sponsoredAdTappedOnTheHomeTab() {
        // Sponsored ads use their own field names (UID, PHONENUMBER, CALLTOACTION, ACC NAME) and
        // live under BIZU ADS SPONSORED BUTTON/ALL KEYS, not under a city and category.
        Map<String, Object> sponsored = new HashMap<>();
        sponsored.put("TYPE", "PRODUCT");
        sponsored.put("TITLE", "Solar lamp");
        // For a PRODUCT the call-to-action value is shown as the price with " Birr" appended.
        sponsored.put("CALLTOACTION", "1200");
        sponsored.put("DESCRIPTION", "Bright and cheap");
        sponsored.put("PHOTO", "file:///bizu/1.jpg");
        sponsored.put("SECONDPHOTO", "file:///bizu/2.jpg");
        sponsored.put("THIRDPHOTO", "file:///bizu/3.jpg");
        // Photos marked "EMPTY" are skipped, so this ad's pager counts 3.
        sponsored.put("FOURTHPHOTO", "EMPTY");
        sponsored.put("FIFTHPHOTO", "EMPTY");
        sponsored.put("UID", seller);
        sponsored.put("PHONENUMBER", "+251911000099");
        sponsored.put("ACC NAME", "Lamp shop");
        sponsored.put("ACC PHOTO", "EMPTY");
        // ADD INF 1 takes the place of the member-since date on the Registered line.
        sponsored.put("ADD INF 1", "Reg 123");
        // With the record under the sponsored path, the home grid shows it as its first cell.
        put("BIZU ADS SPONSORED BUTTON/ALL KEYS/-Nbizu1", sponsored);

        Activity home = start();
        GridView grid = home.findViewById(R.id.gridviewofthehome);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        Maindetailpage page = page(next(home));

        assertEquals(View.VISIBLE, page.findViewById(R.id.sponseredbadge).getVisibility());
        assertEquals("1200 Birr", text(page, R.id.pricetextview));
        assertEquals("Solar lamp", text(page, R.id.thefirstcontenttextview));
        assertEquals("Bright and cheap", text(page, R.id.thefourthcontenttextview));
        // The view counter line is replaced by a sponsored label, so no view count is shown.
        assertEquals("Sponsored Ad", text(page, R.id.numberofviewstextview));
        assertEquals("Registered: Reg 123", text(page, R.id.membersincetextview));
        assertEquals(3, ((ViewPager) page.findViewById(R.id.thedetailpageimageview)).getAdapter().getCount());

        // watched under the sponsored key
        page.findViewById(R.id.favouritebutton).performClick();
        // The watchlist entry uses the sponsored key, with the fixed city "BIZU ADS ACTIVE ADS"
        // and category "ALL" in place of a real city and category.
        Map<?, ?> watched = (Map<?, ?>) get("WATCHLIST/" + buyer + "/-Nbizu1");
        assertEquals("BIZU ADS ACTIVE ADS", watched.get("CITY SELECTED"));
        assertEquals("ALL", watched.get("FIRST CATEGORY"));

        // Back forgets the sponsored ad, so the next page is a normal one
        page.onBackPressed();
        // Back clears the first sponsored field, so a later openAd opens a normal ad.
        assertEquals("", homefragment.showbisuaddetailFIRST);

        // a sponsored ad no longer served shows the deleted dialog
        homefragment.showbisuaddetailFIRST = "BIZU ADS ACTIVE ADS";
        homefragment.showbizuaddetailSECOND = "ALL";
        homefragment.showbizuaddetailTHIRD = "-Ngone";
        assertDeleted(page(open(Maindetailpage.class)));
    }

    // ------------------------------------------------------------------ 20

    @Test
    public void neighbourhoodMapForAddisAbabaCarsAndProducts() {
        // The car's S field pairs a local name with an English name, "Summit", which the page
        // looks up in its neighbourhood list for Addis Ababa.
        post("ADDIS ABABA", "CAR", "-Ncar1", ofCategory("CAR"));
        Maindetailpage page = openAd("ADDIS ABABA", "CAR", "-Ncar1");
        assertEquals(View.VISIBLE, page.findViewById(R.id.myrelativelayout).getVisibility());
        WebView map = page.findViewById(R.id.webView);
        // The map is loaded as inline HTML data, so the centre coordinates can be read from the
        // last data loaded.
        String html = shadowOf(map).getLastLoadData().data;
        assertTrue(html, html.contains("&center= 9.001, 38.851"));
        assertTrue(map.getSettings().getJavaScriptEnabled());
        // the map page finishes loading: the cover names the neighbourhood
        shadowOf(map).getWebViewClient().onPageFinished(map, "about:blank");
        later(1300);
        assertEquals("Summit Area", text(page, R.id.mapcovertext));

        Map<String, Object> product = ofCategory("OTHER PRODUCT");
        // A different neighbourhood gives a different map centre, which shows the centre follows
        // the S field and not the city.
        product.put("S", "ፒያሳ=Piassa");
        post("ADDIS ABABA", "OTHER PRODUCT", "-Nprod1", product);
        page = openAd("ADDIS ABABA", "OTHER PRODUCT", "-Nprod1");
        assertTrue(shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadData().data.contains("&center= 9.036, 38.748"));

        // a neighbourhood that the list does not know: no map
        Map<String, Object> unknown = ofCategory("CAR");
        // A name the list lacks hides the map block, and nothing is loaded into the WebView.
        unknown.put("S", "ሌላ=Elsewhere");
        post("ADDIS ABABA", "CAR", "-Ncar2", unknown);
        page = openAd("ADDIS ABABA", "CAR", "-Ncar2");
        assertEquals(View.GONE, page.findViewById(R.id.myrelativelayout).getVisibility());
        assertNull(shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadData());
    }

    // ------------------------------------------------------------------ 21

    @Test
    public void watchlistStarAddsAndRemoves() {
        post("ADAMA", "HOUSE", "-Nhouse2", house());
        Maindetailpage page = openAd("ADAMA", "HOUSE", "-Nhouse2");
        ImageView star = page.findViewById(R.id.favouritebutton);
        assertEquals(View.VISIBLE, star.getVisibility());
        // drawable reports the resource the image was built from, so star states are compared by
        // resource id.
        assertEquals(R.drawable.staricon, drawable(star));

        // One tap writes WATCHLIST/buyer/key with the ad's city, category and key, shows a toast
        // and swaps in the highlighted star.
        star.performClick();
        Map<?, ?> watched = (Map<?, ?>) get("WATCHLIST/" + buyer + "/-Nhouse2");
        assertEquals("ADAMA", watched.get("CITY SELECTED"));
        assertEquals("HOUSE", watched.get("FIRST CATEGORY"));
        assertEquals("-Nhouse2", watched.get("KEY"));
        assertEquals("Added to watchlist", toast());
        assertEquals(R.drawable.highlightedstaricon, drawable(star));

        // opened again, the page knows the ad is watched; the star removes it
        page.onBackPressed();
        // A fresh page reads the existing entry on open, so the star starts highlighted without
        // any tap.
        page = openAd("ADAMA", "HOUSE", "-Nhouse2");
        star = page.findViewById(R.id.favouritebutton);
        assertEquals(R.drawable.highlightedstaricon, drawable(star));
        // On a watched ad the tap deletes the whole entry, not just the flag, so get returns null.
        star.performClick();
        assertNull(get("WATCHLIST/" + buyer + "/-Nhouse2"));
        assertEquals("Removed from watchlist", toast());
        assertEquals(R.drawable.staricon, drawable(star));
    }

    // ------------------------------------------------------------------ 22

    @Test
    public void callAndMessageTheSeller() {
        // The seller's face comes from their account record, not from the ad.
        put("ACCOUNT INFO/" + seller + "/PROFILE PIC", "file:///faces/seller.jpg");
        post("ADAMA", "CAR", "-Ncar3", ofCategory("CAR"));
        Maindetailpage page = openAd("ADAMA", "CAR", "-Ncar3");
        // The label carries a line break; an owner sees "Boost" here instead, as
        // ownerDeletesTheAdAndSeesTheBoostOffer shows.
        assertEquals("Call\nadvertiser", text(page, R.id.callthesellerbutton));

        page.findViewById(R.id.callthesellerbutton).performClick();
        // The call goes through ACTION_DIAL with a tel: URI built from the ad's PHONE NUMBER.
        Intent dial = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:+251911000099"), dial.getData());

        // Message hands over seller, buyer, title, picture and ad location through static fields
        // on Maindetailpage, then starts SendingMessageActivity.
        page.findViewById(R.id.messagethesellerbutton).performClick();
        assertEquals(seller, Maindetailpage.sendingmessagestheglobaladvertisersuid);
        assertEquals(buyer, Maindetailpage.sendingmessagestheglobalthebuyersuid);
        assertEquals("Buyer Name", Maindetailpage.sendingmessagestheglobalthebuyersname);
        assertEquals("Kebede ", Maindetailpage.sendingmessagestheglobalsellersname);
        assertEquals("file:///faces/seller.jpg", Maindetailpage.sendingmessagetheglobalsellersface);
        // The title joins YEAR, MAKE and SALEORRENT, then the formatted price.
        assertEquals("2015 Toyota Vitz - For Sale - 1,800,000 Birr", Maindetailpage.sendingmessagestheglobaltitle);
        // The first picture is the one post wrote for index 0.
        assertEquals("file:///ads/-Ncar3/1.jpg", Maindetailpage.sendingmessagestheglobalfirstpicture);
        assertEquals("ADAMA", Maindetailpage.sendingmessagestheglobalthecity);
        assertEquals("CAR", Maindetailpage.sendingmessagestheglobalthecategory);
        assertEquals("-Ncar3", Maindetailpage.sendingmessagestheglobalthekey);
        assertOn(SendingMessageActivity.class, next(page));

        // an ad without a phone number: the call is refused with a dialog
        Map<String, Object> nophone = ofCategory("CAR");
        // An empty PHONE NUMBER makes the call button show an error dialog and start no activity.
        nophone.put("PHONE NUMBER", "");
        post("ADAMA", "CAR", "-Ncar4", nophone);
        page = openAd("ADAMA", "CAR", "-Ncar4");
        page.findViewById(R.id.callthesellerbutton).performClick();
        assertTrue(dialogMessage().startsWith("Error obtaining the advertisers phone number"));
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    // ------------------------------------------------------------------ 23, 24

    @Test
    public void shareAnAdAndOpenTheLink() {
        post("ADDIS ABABA", "CAR", "-Ncar5", ofCategory("CAR"));
        Maindetailpage page = openAd("ADDIS ABABA", "CAR", "-Ncar5");
        // Sharing wraps an ACTION_SEND text in a chooser; the link at the end of the text is the
        // one followed below.
        page.findViewById(R.id.sharethead).performClick();
        Intent chooser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String shared = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared, shared.endsWith("\n\nhttps://shop-share.example/adv/0/1/-Ncar5"));
        page.onBackPressed();

        // the receiver of the link opens that ad; Back from it lands on the home page
        homefragment.selectedcitybythecustomerforview = "";
        homefragment.theglobalkeyforviewing = "";
        // The receiver starts the ad page; next picks that page up.
        Maindetailpage opened = page(next(followLink("https://shop-share.example/adv/0/1/-Ncar5")));
        assertEquals("1,800,000 Birr - For Sale", text(opened, R.id.pricetextview));
        // VIEW went 4 to 5 on the share page and 5 to 6 on the link-opened page.
        assertEquals(6L, get("ADDIS ABABA/CAR/-Ncar5/VIEW"));
        // On a page opened from a link, Back finishes the page, starts the home page and resets
        // the deep-link flag to "NO".
        opened.onBackPressed();
        assertTrue(opened.isFinishing());
        assertEquals(Thehomepage.class.getName(), shadowOf(opened).getNextStartedActivity().getComponent().getClassName());
        assertEquals("NO", deeplinkreceiver.openedfromdeeplink);
    }

    @Test
    public void sharedLinksOfSponsoredAndJobAds() {
        Map<String, Object> sponsored = new HashMap<>();
        sponsored.put("TYPE", "SERVICE");
        sponsored.put("TITLE", "Cleaning");
        sponsored.put("CALLTOACTION", "Call now");
        sponsored.put("DESCRIPTION", "Homes and offices");
        sponsored.put("PHOTO", "file:///bizu/c.jpg");
        for (String more : new String[]{"SECONDPHOTO", "THIRDPHOTO", "FOURTHPHOTO", "FIFTHPHOTO"}) {
            sponsored.put(more, "EMPTY");
        }
        sponsored.put("UID", seller);
        sponsored.put("PHONENUMBER", "+251911000099");
        sponsored.put("ACC NAME", "Cleaners");
        put("BIZU ADS SPONSORED BUTTON/ALL KEYS/-Nbizu2", sponsored);
        // This link path names a sponsored key, so the page shows the sponsored record and badge.
        Maindetailpage page = page(next(followLink("https://shop-share.example/adv/bizu/all/-Nbizu2")));
        assertEquals("Cleaning", text(page, R.id.pricetextview));
        assertEquals(View.VISIBLE, page.findViewById(R.id.sponseredbadge).getVisibility());
        page.onBackPressed();
        // Like a normal ad opened from a link, Back from the sponsored page goes to the home page.
        assertEquals(Thehomepage.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        // A job record built by JobAdPageTest.job; its link opens the job detail page instead of
        // Maindetailpage.
        put("JIMMA/JOB/-Njob1", JobAdPageTest.job(seller));
        Activity job = next(followLink("https://shop-share.example/adv/9/3/-Njob1"));
        assertOn(JobAdDetailPageActivity.class, job);
        assertEquals("Accountant", text(job, R.id.jobpositiontextview));
        // Back from a link-opened job page also finishes it and starts the home page.
        job.onBackPressed();
        assertTrue(job.isFinishing());
        assertEquals(Thehomepage.class.getName(), shadowOf(job).getNextStartedActivity().getComponent().getClassName());

        // a link that names no ad goes to the home page
        assertEquals(Thehomepage.class.getName(), shadowOf(followLink("https://shop-share.example/adv/42/1/-Nx"))
                .getNextStartedActivity().getComponent().getClassName());
    }

    // ------------------------------------------------------------------ 25

    @Test
    public void reportAnAd() {
        post("ADAMA", "HOUSE", "-Nhouse3", house());
        Maindetailpage page = openAd("ADAMA", "HOUSE", "-Nhouse3");
        page.findViewById(R.id.flagthead).performClick();
        // The report button opens a custom dialog with its own header, input and submit views.
        Dialog report = dialog();
        assertEquals("Report inappropriate or fake ad", ((TextView) report.findViewById(R.id.header)).getText().toString());

        ((TextView) report.findViewById(R.id.input)).setText("   ");
        report.findViewById(R.id.submitbutton).performClick();
        // idle runs the work posted by the click before the toast is read.
        idle();
        assertEquals("Write Your Reason for reporting the ad", toast());
        assertTrue(report.isShowing());
        assertNull(get("FLAGGED ADS"));

        ((TextView) report.findViewById(R.id.input)).setText("Fake pictures");
        // A real reason closes the dialog and writes the report.
        report.findViewById(R.id.submitbutton).performClick();
        idle();
        assertFalse(report.isShowing());
        // The report is stored under a key made of city, category and ad key joined by spaces,
        // then one more path segment.
        Map<?, ?> flagged = (Map<?, ?>) get("FLAGGED ADS/ADAMA HOUSE -Nhouse3/device-1");
        assertEquals("Fake pictures", flagged.get("REPORT MESSAGE"));
        assertEquals(buyer, flagged.get("REPORTER UID"));
        // The ad owner is taken from the ad's KEYFORPROFILPICTURE, set to the seller by
        // ofCategory.
        assertEquals(seller, flagged.get("REPORTED AD OWNER"));
        // The date is today in the same MM/dd/yyyy pattern the ads use.
        assertEquals(new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(new Date()), flagged.get("REPORTED DATE"));
        assertEquals("We received your message, we will review the ad and take appropriate action", dialogMessage());
    }

    // ------------------------------------------------------------------ 26

    @Test
    public void ownerDeletesTheAdAndSeesTheBoostOffer() {
        // The seller signs in, so the ad being opened is their own.
        signIn("+251911000099");
        prefs(seller);
        post("ADAMA", "OTHER PRODUCT", "-Nmine", ofCategory("OTHER PRODUCT"));
        Maindetailpage page = openAd("ADAMA", "OTHER PRODUCT", "-Nmine");
        // For the owner, the Call and Message buttons become Boost and Delete, and the report flag
        // shows the sold icon.
        assertEquals("Boost\nYour Ad", text(page, R.id.callthesellerbutton));
        assertEquals("Delete\nYour Ad", text(page, R.id.messagethesellerbutton));
        assertEquals(R.drawable.soldicon, drawable((ImageView) page.findViewById(R.id.flagthead)));

        page.findViewById(R.id.callthesellerbutton).performClick();
        // Boost opens a promotion dialog instead of dialling.
        Dialog boost = dialog();
        assertEquals("Gari in partnership with Bizu Ads", ((TextView) boost.findViewById(R.id.headertext)).getText().toString());
        boost.findViewById(R.id.downloadbizuadsbutton).performClick();
        idle();
        // The promo button raises a click counter under ANDROID CHECKS from absent to 1 and opens
        // a VIEW intent.
        assertEquals(1L, get("ANDROID CHECKS/BIZU ADS PROMO CLICKS"));
        Intent promo = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, promo.getAction());
        assertEquals("https://promo-channel.example/20322", promo.getDataString());
        // The boost dialog is closed so that dialog() later returns the delete confirmation.
        boost.dismiss();

        page.findViewById(R.id.messagethesellerbutton).performClick();
        assertEquals("Are you sure you want to delete this ad?", dialogMessage());
        // Confirming sets LIVE ON NOT to "NO" in both the full record and its summary, so lists
        // and pages both treat the ad as gone.
        dialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("NO", get("ADAMA/OTHER PRODUCT/-Nmine/LIVE ON NOT"));
        assertEquals("NO", get("ALL ADS GENERAL/ADAMA/OTHER PRODUCT/-Nmine/LIVE ON NOT"));
        // The sold entry's key joins city, category and ad key with no separator.
        Map<?, ?> sold = (Map<?, ?>) get("SOLD ITEMS/ADAMAOTHER PRODUCT-Nmine");
        assertEquals("ADAMA", sold.get("CITY"));
        assertEquals("OTHER PRODUCT", sold.get("CATEGORY"));
        assertEquals("-Nmine", sold.get("KEY"));
        assertEquals("Ad deleted", toast());
        assertEquals(View.VISIBLE, page.findViewById(R.id.soldtextviwe).getVisibility());
        // The page stays open and shows the sold label; no activity is started.
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    // ------------------------------------------------------------------ 27

    @Test
    public void adminToolsOnThePage() {
        // The buyer is signed out before the admin uid is signed in with a custom token; idle lets
        // the sign-in complete before the page reads the user.
        FirebaseAuth.getInstance().signOut();
        FirebaseAuth.getInstance().signInWithCustomToken(AuthServer.createCustomToken(ADMIN, "+251911000777"));
        idle();
        prefs(ADMIN);

        post("ADDIS ABABA", "CAR", "-Ncar6", ofCategory("CAR"));
        Maindetailpage page = openAd("ADDIS ABABA", "CAR", "-Ncar6");
        // The admin alone sees the editors; for a car, the body-type row is shown.
        assertEquals(View.VISIBLE, page.findViewById(R.id.carbodytypelayout).getVisibility());
        // body type: the posted sedan is marked; SUV replaces it in the ad and the search index
        assertEquals(android.graphics.Color.GREEN, background(page, R.id.thesedanbutton));
        // A search index entry under the old body type is written first, so the move to the new
        // type can be checked.
        put("SEARCH BANK ALL/ADDIS ABABA/sedan s/-Ncar6/THE CATEGORY", "CAR");
        // SUV rewrites VBT, deletes the index entry under "sedan s" and adds one under "suv s"
        // with the ad's category.
        page.findViewById(R.id.thesuvbutton).performClick();
        idle();
        assertEquals("suv s", get("ADDIS ABABA/CAR/-Ncar6/VBT"));
        assertNull(get("SEARCH BANK ALL/ADDIS ABABA/sedan s/-Ncar6"));
        assertEquals("CAR", get("SEARCH BANK ALL/ADDIS ABABA/suv s/-Ncar6/THE CATEGORY"));
        // fuel: gasoline becomes electric
        page.findViewById(R.id.pumpimageview).performClick();
        idle();
        assertEquals("Electric", get("ADDIS ABABA/CAR/-Ncar6/FUEL"));
        assertEquals("CAR", get("SEARCH BANK ALL/ADDIS ABABA/Electric V/-Ncar6/THE CATEGORY"));
        assertEquals("CAR", get("SEARCH BANK ALL/ADDIS ABABA/E V S/-Ncar6/THE CATEGORY"));
        assertEquals("Electric - Hybrid", text(page, R.id.addedtextview));
        // first picture: the one shown becomes the first
        ViewPager pager = page.findViewById(R.id.thedetailpageimageview);
        // Choosing the second picture and tapping the flag makes it the first picture; the two
        // stored pictures swap places.
        pager.setCurrentItem(1, false);
        idle();
        page.findViewById(R.id.flagthead).performClick();
        idle();
        assertEquals("file:///ads/-Ncar6/2.jpg", get("ADDIS ABABA/CAR/-Ncar6/FIRSTPICTURE"));
        assertEquals("file:///ads/-Ncar6/1.jpg", get("ADDIS ABABA/CAR/-Ncar6/SECONDPICTURE"));
        // The summary's first picture changes too, so lists show the new first picture.
        assertEquals("file:///ads/-Ncar6/2.jpg", get("ALL ADS GENERAL/ADDIS ABABA/CAR/-Ncar6/FIRSTPICTURE"));
        // The swap leaves a dialog showing, which is closed before the next page opens.
        dialog().dismiss();

        // house type
        post("ADDIS ABABA", "HOUSE", "-Nhouse4", house());
        page = openAd("ADDIS ABABA", "HOUSE", "-Nhouse4");
        assertEquals(View.VISIBLE, page.findViewById(R.id.housedetaillayout).getVisibility());
        // The posted HD "APA SALE" marks its house-type button green.
        assertEquals(android.graphics.Color.GREEN, background(page, R.id.apasalebutton));
        // The new house type is written to HD and indexed under "CON RENT" with the category
        // HOUSE.
        page.findViewById(R.id.conrentbutton).performClick();
        idle();
        assertEquals("CON RENT", get("ADDIS ABABA/HOUSE/-Nhouse4/HD"));
        assertEquals("HOUSE", get("SEARCH BANK ALL/ADDIS ABABA/CON RENT/-Nhouse4/THE CATEGORY"));
    }

    // ------------------------------------------------------------------ helpers

    Maindetailpage page(Activity activity) {
        // Asserts the activity is the ad page and records it, so leavePages backs out of it after
        // the test.
        assertOn(Maindetailpage.class, activity);
        pages.add(activity);
        return (Maindetailpage) activity;
    }

    /** Opens an ad as its callers do: the homefragment fields, then the page. */
    Maindetailpage openAd(String city, String category, String key) {
        // Sets the three homefragment fields that name city, category and key, then starts the
        // page with no intent extras.
        homefragment.selectedcitybythecustomerforview = city;
        homefragment.selectedfirstcategoryforcustomersview = category;
        homefragment.theglobalkeyforviewing = key;
        return page(open(Maindetailpage.class));
    }

    /** A tapped shared link, as the system hands it to the activity that its manifest declares. */
    static Activity followLink(String link) {
        // The tapped link is an ACTION_VIEW with the BROWSABLE category, the form the system uses
        // for links.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        // Resolving through the package manager checks that the manifest routes the link to
        // deeplinkreceiver, not just that the class exists.
        ResolveInfo handler = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0);
        assertNotNull("no activity declared for " + link, handler);
        assertEquals(deeplinkreceiver.class.getName(), handler.activityInfo.name);
        // The receiver is built with the link intent and taken through setup; callers use next for
        // the activity it starts.
        Activity receiver = Robolectric.buildActivity(deeplinkreceiver.class, view).setup().get();
        // idle runs the work the receiver posts before its next activity is read.
        idle();
        return receiver;
    }

    /**
     * Checks the four signs of a deleted ad: the dialog text, the sold label, the hidden scroll
     * content and the hidden message button.
     */
    static void assertDeleted(Maindetailpage page) {
        assertEquals("This ad has been deleted", dialogMessage());
        assertEquals(View.VISIBLE, page.findViewById(R.id.soldtextviwe).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.mainscrollview).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.messagethesellerbutton).getVisibility());
    }

    static String dialogMessage() {
        // Reads the most recent dialog; it must exist and be showing.
        Dialog latest = dialog();
        assertNotNull("no dialog", latest);
        assertTrue(latest.isShowing());
        // The text is read from android.R.id.message, so this works only for standard alert
        // dialogs.
        return ((TextView) latest.findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Works only on an androidx AlertDialog; idle then runs whatever the button's listener posts.
     */
    static void dialogButton(int which) {
        ((androidx.appcompat.app.AlertDialog) dialog()).getButton(which).performClick();
        idle();
    }

    static String text(Activity activity, int id) {
        // Casts to TextView, so the id must name a text view.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static int drawable(ImageView view) {
        // Gives the resource id the drawable was created from, so it only works for images set
        // from a resource.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    static int background(Activity activity, int id) {
        // Casts the background to ColorDrawable, so the view's background must be a plain colour.
        return ((android.graphics.drawable.ColorDrawable) activity.findViewById(id).getBackground()).getColor();
    }

    static void prefs(String uid) {
        // Every preference key is prefixed with the uid, so each user's settings sit side by side
        // in the same file.
        RuntimeEnvironment.getApplication().getSharedPreferences("myrefnametwo", Context.MODE_PRIVATE).edit()
                .putString(uid + "LANG", "ENGLISH").putString(uid + "CITY", "ADDIS ABABA")
                .putString(uid + "NAME", "Buyer Name").putString(uid + "PIC", "file:///faces/buyer.jpg").commit();
    }

    /** An ad as Postingpictures writes it: the full record and its ALL ADS GENERAL summary. */
    static void post(String city, String category, String key, Map<String, Object> ad) {
        // post changes the caller's map, adding the city, category and picture fields.
        ad.put("POSTING CITY", city);
        ad.put("POSTING FIRST CATEGORY", category);
        for (int i = 0; i < PICTURES.length; i++) {
            // Index 0 gives ".../1.jpg" and index 1 gives ".../2.jpg"; all later pictures are
            // "EMPTY".
            ad.put(PICTURES[i], i < 2 ? "file:///ads/" + key + "/" + (i + 1) + ".jpg" : "EMPTY");
        }
        // The full record goes under city/category/key, where the page reads it.
        put(city + "/" + category + "/" + key, ad);
        Map<String, Object> summary = new HashMap<>();
        // Only the listed fields that the ad has are copied into the summary; fields such as HOUR
        // and VIEW stay in the full record only.
        for (String name : new String[]{"PRICE", "TITLE", "FIRSTPICTURE", "LIVE ON NOT", "LOCATION", "SALEORRENT", "YEAR", "MAKE", "KEYFORPROFILPICTURE"}) {
            if (ad.containsKey(name)) {
                summary.put(name, ad.get(name));
            }
        }
        // WANTED and LOSTFOUND summaries also carry TYPE, which the page uses for their label.
        if (category.equals("WANTED") || category.equals("LOSTFOUND")) {
            summary.put("TYPE", ad.get("TYPE"));
        }
        put("ALL ADS GENERAL/" + city + "/" + category + "/" + key, summary);
    }

    Map<String, Object> house() {
        return ofCategory("HOUSE");
    }

    /** The fields every ad gets, by the seller, posted three hours ago and seen four times. */
    Map<String, Object> ofCategory(String category) {
        Map<String, Object> ad = new HashMap<>();
        // The seller's number, which the call button dials.
        ad.put("PHONE NUMBER", "+251911000099");
        // Stored as an int; the page writes back the long 5L that the tests compare with.
        ad.put("VIEW", 4);
        // One extra minute past three hours keeps the age past the three-hour mark when the page
        // reads it.
        ad.put("HOUR", System.currentTimeMillis() - 3 * 3600_000L - 60_000L);
        // Today in MM/dd/yyyy, the date form the page uses for old-format records.
        ad.put("POSTING TIME", new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(new Date()));
        ad.put("MEMBER SINCE", "01/01/2025");
        ad.put("THE NAME", "Kebede");
        // The seller's uid, used by the page as the ad owner and for the profile picture, reports
        // and ownership checks.
        ad.put("KEYFORPROFILPICTURE", seller);
        // "YES" keeps the ad live; "NO" makes the page show the deleted dialog.
        ad.put("LIVE ON NOT", "YES");
        ad.put("P", "N");
        if (category.equals("HOUSE")) {
            ad.put("PRICE", "2500000");
            ad.put("LOCATION", "Bole");
            ad.put("AREA", "120");
            ad.put("BEDROOMS", "3");
            ad.put("BATHROOMS", "2");
            ad.put("DESCRIPTION", "Sunny apartment");
            ad.put("SALEORRENT", "SALE");
            // HD "APA SALE" is the house type that the admin editor shows as selected.
            ad.put("HD", "APA SALE");
        } else if (category.equals("CAR")) {
            ad.put("PRICE", "1800000");
            ad.put("YEAR", "2015");
            ad.put("MAKE", "Toyota Vitz");
            ad.put("TRANSMISSION", "Automatic");
            ad.put("KM AGE", "90000");
            ad.put("FUEL", "Gasoline");
            ad.put("LICENSE PLATE", "Has License plates");
            ad.put("SALEORRENT", "For Sale");
            // VBT "sedan s" is the body type that the admin editor shows as selected and that the
            // search index is keyed under.
            ad.put("VBT", "sedan s");
            ad.put("DESCRIPTION", "One owner");
            // The neighbourhood field, a local name and an English name joined by "=", is used for
            // the Addis Ababa map.
            ad.put("S", "ሰሚት=Summit");
        } else if (category.equals("OTHER PRODUCT")) {
            ad.put("TITLE", "Sofa");
            ad.put("PRICE", "15000");
            ad.put("DESCRIPTION", "Three seats");
            ad.put("TYPE", "FURNITURE");
            ad.put("S", "ሰሚት=Summit");
        } else if (category.equals("BUSINESS")) {
            ad.put("TITLE", "Plumbing");
            ad.put("LOCATION", "Piassa");
            ad.put("DESCRIPTION", "Day and night");
            ad.put("SALEORRENT", "SERVICE");
            ad.put("S C", "REPAIR");
        } else if (category.equals("FREE STUFF")) {
            ad.put("TITLE", "Old books");
            ad.put("DESCRIPTION", "Take them all");
        } else if (category.equals("WANTED")) {
            ad.put("TITLE", "Used laptop");
            ad.put("DESCRIPTION", "Any brand");
            ad.put("TYPE", "PRODUCT");
        } else if (category.equals("LOSTFOUND")) {
            ad.put("TITLE", "Black wallet");
            ad.put("DESCRIPTION", "Lost near the stadium");
            ad.put("TYPE", "LOST");
        }
        return ad;
    }
}
