/*
 * Drives the job-ad detail screen against database nodes the test seeds and reads back. In the
 * first test a signed-in buyer reaches the ad through the home tab's category dialog and grid,
 * checks every label the page draws, then watches, shares and messages the advertiser. The second
 * test opens the ad directly, reports it, switches to the advertiser to delete it, and reopens it
 * as deleted. The @Before step fixes both uids before each test, job() builds the record both
 * tests seed, and openJob sets the static selection fields the page reads before it opens.
 */
package com.brivolin.egariethiopshopping;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.google.firebase.auth.AuthServer;

import org.junit.Before;
import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import static com.brivolin.egariethiopshopping.AdPageTest.dialogButton;
import static com.brivolin.egariethiopshopping.AdPageTest.dialogMessage;
import static com.brivolin.egariethiopshopping.AdPageTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The job ad page, JobAdDetailPageActivity. */
public class JobAdPageTest extends AppHost {

    String buyer;
    String owner;

    @Before
    public void buyerSignedIn() {
        // The owner's uid is derived from a phone number without signing in, so the ad belongs to
        // someone other than the buyer signed in on the next line.
        owner = AuthServer.uidFor("phone", "+251911000099");
        buyer = signIn("+251911000020");
        AdPageTest.prefs(buyer);
        // This is a static field, so a value left by an earlier test would carry over; it is reset
        // to "NO" before every test.
        deeplinkreceiver.openedfromdeeplink = "NO";
    }

    @Test
    public void jobAdOpenedFromTheHomeTab() {
        // The full record sits under city/category/key, which the detail page reads.
        put("ADDIS ABABA/JOB/-Njob2", job(owner));
        Map<String, Object> summary = new HashMap<>();
        summary.put("POSITION", "Accountant");
        summary.put("COMPANY", "Abay Bank");
        summary.put("JOB TYPE", "Full time");
        summary.put("LIVE ON NOT", "YES");
        summary.put("KEYFORPROFILPICTURE", owner);
        // The short summary sits under ALL ADS GENERAL and holds only the fields the home grid
        // lists.
        put("ALL ADS GENERAL/ADDIS ABABA/JOB/-Njob2", summary);

        Activity home = start();
        click(home, R.id.categorybutton);
        ((androidx.appcompat.app.AlertDialog) dialog()).getListView().performItemClick(null, 3, 3);
        // Lets the grid reload with JOB ads before a row is clicked.
        idle();
        GridView grid = home.findViewById(R.id.gridviewofthehome);
        // A real row view is built and passed so that the click has a view to act on.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        Activity page = next(home);
        assertOn(JobAdDetailPageActivity.class, page);

        assertEquals("Accountant", text(page, R.id.jobpositiontextview));
        assertEquals("Company : Abay Bank", text(page, R.id.jobcompanytextview));
        assertEquals("Salary : 20000", text(page, R.id.jobsalarytextview));
        assertEquals("Job Location: Kazanchis", text(page, R.id.joblocationtextview));
        assertEquals("Deadline: 12/30/2026", text(page, R.id.jobdeadlinetextview));
        assertEquals("Job type: Full time", text(page, R.id.jobadtypetextview));
        assertEquals("Experience level: Senior", text(page, R.id.jobexperiencetextview));
        // The page shows "Posted today" because job() stamps POSTING TIME with today's date in
        // MM/dd/yyyy.
        assertEquals("Posted today", text(page, R.id.jobtimeframetextview));
        // The page shows the stored count of 7, while the node now holds 8 (next assert), so
        // opening the page adds one to VIEW after the count is read.
        assertEquals("Seen 7 times", text(page, R.id.jobviewstextview));
        assertEquals("Registered: 03/04/2024", text(page, R.id.jobmembersincetextview));
        assertEquals("Abay Bank HR", text(page, R.id.jobnametextview));
        // The incremented count comes back as a Long, so the expected value must be 8L and not 8.
        assertEquals(8L, get("ADDIS ABABA/JOB/-Njob2/VIEW"));

        // watched as a JOB entry, which the watchlist opens on this page
        page.findViewById(R.id.jobfavouritebutton).performClick();
        // The watch entry is keyed by the ad key under the buyer's uid and keeps the city,
        // category and key needed to reopen the ad.
        Map<?, ?> watched = (Map<?, ?>) get("WATCHLIST/" + buyer + "/-Njob2");
        assertEquals("ADDIS ABABA", watched.get("CITY SELECTED"));
        assertEquals("JOB", watched.get("FIRST CATEGORY"));
        assertEquals("-Njob2", watched.get("KEY"));

        // shared with JOB's index
        page.findViewById(R.id.jobsharethead).performClick();
        // The share goes out as a chooser whose wrapped send intent sits in EXTRA_INTENT. That
        // inner intent is the one checked.
        Intent send = shadowOf(page).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://shop-share.example/adv/0/3/-Njob2"));

        // a message to the advertiser: a job conversation has no picture
        page.findViewById(R.id.jobmessagebutton).performClick();
        // The message button fills static fields on Maindetailpage that the chat screen reads. For
        // a job the picture is "EMPTY", and the title joins position and company with " - ".
        assertEquals("EMPTY", Maindetailpage.sendingmessagestheglobalfirstpicture);
        assertEquals(owner, Maindetailpage.sendingmessagestheglobaladvertisersuid);
        assertEquals(buyer, Maindetailpage.sendingmessagestheglobalthebuyersuid);
        assertEquals("Accountant - Abay Bank", Maindetailpage.sendingmessagestheglobaltitle);
        assertEquals("JOB", Maindetailpage.sendingmessagestheglobalthecategory);
        assertEquals("-Njob2", Maindetailpage.sendingmessagestheglobalthekey);
        assertOn(SendingMessageActivity.class, next(page));
    }

    @Test
    public void jobAdReportOwnersDeleteAndDeletedAd() {
        put("ADAMA/JOB/-Njob3", job(owner));
        Activity page = openJob("-Njob3");
        page.findViewById(R.id.jobflagthead).performClick();
        Dialog report = dialog();
        report.findViewById(R.id.submitbutton).performClick();
        // The submit path posts its toast asynchronously, so the looper is run before reading it.
        idle();
        assertEquals("Write Your Reason for reporting the ad", toast());
        // With an empty reason, nothing at all is written to FLAGGED ADS.
        assertNull(get("FLAGGED ADS"));
        ((TextView) report.findViewById(R.id.input)).setText("Asks for money");
        report.findViewById(R.id.submitbutton).performClick();
        idle();
        // A report is filed under "city category key", then the device id, so one device has one
        // report per ad.
        assertEquals("Asks for money", get("FLAGGED ADS/ADAMA JOB -Njob3/device-1/REPORT MESSAGE"));

        // the advertiser deletes it
        signIn("+251911000099");
        AdPageTest.prefs(owner);
        page = openJob("-Njob3");
        // When the ad's owner views it, the message button becomes a delete button.
        assertEquals("Delete\nYour Ad", text(page, R.id.jobmessagebutton));
        page.findViewById(R.id.jobmessagebutton).performClick();
        assertEquals("Are you sure you want to delete this ad?", dialogMessage());
        dialogButton(DialogInterface.BUTTON_POSITIVE);
        // Deleting marks both the full record and the summary as not live, and records the key
        // under SOLD ITEMS with city, category and key joined without separators.
        assertEquals("NO", get("ADAMA/JOB/-Njob3/LIVE ON NOT"));
        assertEquals("NO", get("ALL ADS GENERAL/ADAMA/JOB/-Njob3/LIVE ON NOT"));
        assertEquals("-Njob3", get("SOLD ITEMS/ADAMAJOB-Njob3/KEY"));

        // from then on the page shows it deleted
        page = openJob("-Njob3");
        // From then on, opening the ad shows a deleted notice, shows the sold label and hides the
        // content. Confirming the notice finishes the page.
        assertEquals("This ad has been deleted", dialogMessage());
        assertEquals(View.VISIBLE, page.findViewById(R.id.jobsoldtextview).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.jobmainscrollview).getVisibility());
        dialogButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(page.isFinishing());
    }

    /**
     * The city is always ADAMA, so only ads seeded under ADAMA/JOB can be opened this way.
     */
    Activity openJob(String key) {
        homefragment.selectedcitybythecustomerforview = "ADAMA";
        homefragment.selectedfirstcategoryforcustomersview = "JOB";
        homefragment.theglobalkeyforviewing = key;
        return open(JobAdDetailPageActivity.class);
    }

    /** A job ad as postfragmentjobsthree writes it, posted today. */
    static Map<String, Object> job(String owner) {
        // The upper-case keys are the field names the page renders. VIEW is stored as an int and
        // read back later as a Long.
        Map<String, Object> job = new HashMap<>();
        job.put("PHONE NUMBER", "none");
        job.put("DEADLINE", "12/30/2026");
        job.put("POSITION", "Accountant");
        job.put("COMPANY", "Abay Bank");
        // The description holds three titled sections, each set apart by blank lines.
        job.put("DESCRIPTION", "Job Description\n\nBooks\n\n\nJob Requirements\n\nBA\n\n\nHow To Apply\n\nEmail");
        job.put("JOB LOCATION", "Kazanchis");
        job.put("SALARY", "20000");
        job.put("JOB TYPE", "Full time");
        job.put("EXPERIENCE TYPE", "Senior");
        job.put("TYPE", "FINANCE");
        job.put("VIEW", 7);
        job.put("HOUR", "09");
        job.put("POSTING TIME", new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(new Date()));
        job.put("MEMBER SINCE", "03/04/2024");
        job.put("THE NAME", "Abay Bank HR");
        job.put("KEYFORPROFILPICTURE", owner);
        job.put("LIVE ON NOT", "YES");
        job.put("KIF", "Y");
        return job;
    }
}
