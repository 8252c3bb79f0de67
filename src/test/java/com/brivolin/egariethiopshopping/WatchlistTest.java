/*
 * Checks the watchlist tab of the home screen. A signed-in user's watched ads are seeded as ad
 * records plus WATCHLIST entries, and the tab is opened. The grid's adapter is then checked for
 * the first page, for entries whose ad vanished or expired being removed, for the next page loaded
 * on scrolling, and for each kind of ad opening its own detail screen. watch() and sponsored()
 * build the seeded records, and positionOf() finds an item by its adapter value. open() clicks
 * that item, which sets the homefragment statics the test reads.
 */
package com.brivolin.egariethiopshopping;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ListAdapter;


import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Watchlist tab: my watched ads, 12 a page, vanished ones dropped, each kind opened. */
public class WatchlistTest extends AppHost {

    @Test
    public void watchedAdsListedTwelveAPageVanishedDroppedAndOpened() {
        String uid = signIn("+251911000010");
        // commit() writes synchronously, so ENGLISH is stored before start().
        RuntimeEnvironment.getApplication().getSharedPreferences("myrefnametwo", Context.MODE_PRIVATE).edit()
                .putString(uid + "LANG", "ENGLISH").commit();
        // 13 watched ads, keys in watching order: the newest 12 make the first page (one of them
        // gone, one an expired sponsored ad), the oldest comes with the next page.
        for (int i = 10; i < 20; i++) {
            // -Owl13 is watched below but gets no ad record, so it is an ad that has vanished.
            if (i == 13) {
                continue;
            }
            Map<String, Object> ad = new HashMap<>();
            // Prices run from 151000 to 151900; for example, i = 19 gives 151900, shown as 151,900
            // Birr.
            ad.put("PRICE", "15" + i + "00");
            ad.put("TITLE", "Phone " + i);
            ad.put("DESCRIPTION", "Used");
            ad.put("FIRSTPICTURE", "https://pictures.invalid/" + i + ".jpg");
            put("ADAMA/OTHER PRODUCT/-Owl" + i, ad);
            watch(uid, "-Owl" + i, "ADAMA", "OTHER PRODUCT");
        }
        watch(uid, "-Owl13", "ADAMA", "OTHER PRODUCT");
        Map<String, Object> job = new HashMap<>();
        job.put("POSITION", "Accountant");
        job.put("EXPERIENCE TYPE", "Senior");
        job.put("JOB TYPE", "Full time");
        put("ADAMA/JOB/-Owl20", job);
        watch(uid, "-Owl20", "ADAMA", "JOB");
        put("BIZU ADS FOR ADMIN/-Owl21", sponsored("Active", "Bank loans"));
        watch(uid, "-Owl21", "BIZU ADS ACTIVE ADS", "ALL");
        put("BIZU ADS FOR ADMIN/-Owl22", sponsored("Expired", "Old offer"));
        watch(uid, "-Owl22", "BIZU ADS ACTIVE ADS", "ALL");

        Activity home = start();
        click(home, R.id.navigation_watchlist);
        GridView grid = home.findViewById(R.id.gridviewofthewatchlist);
        // There are 13 watched keys, -Owl10 to -Owl22. The newest 12 are -Owl11 to -Owl22, and
        // dropping -Owl13 and the expired -Owl22 leaves 10. Both dropped entries are also deleted
        // from WATCHLIST.
        assertEquals(10, grid.getAdapter().getCount());
        assertNull(get("WATCHLIST/" + uid + "/-Owl13"));
        assertNull(get("WATCHLIST/" + uid + "/-Owl22"));
        assertTrue(screen(home).contains("Bank loans") && screen(home).contains("151,900 Birr"));
        // The item valued 0151000 is -Owl10's, the oldest, which is not loaded yet.
        assertEquals(-1, positionOf(grid, "0151000"));

        // Selecting the last item and idling loads the next page, which adds only -Owl10.
        grid.setSelection(grid.getAdapter().getCount() - 1);
        idle();
        assertEquals(11, grid.getAdapter().getCount());
        assertTrue(positionOf(grid, "0151000") >= 0);

        // An ordinary ad starts Maindetailpage and leaves its city, category and key in
        // homefragment's static fields.
        open(grid, positionOf(grid, "0151900"));
        Intent normal = shadowOf(home).getNextStartedActivity();
        assertEquals(Maindetailpage.class.getName(), normal.getComponent().getClassName());
        assertEquals("ADAMA/OTHER PRODUCT/-Owl19", homefragment.selectedcitybythecustomerforview + "/"
                + homefragment.selectedfirstcategoryforcustomersview + "/" + homefragment.theglobalkeyforviewing);

        // A job ad starts JobAdDetailPageActivity and leaves its key.
        open(grid, positionOf(grid, "Accountant"));
        assertEquals(JobAdDetailPageActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals("-Owl20", homefragment.theglobalkeyforviewing);

        // The sponsored ad, whose adapter value is Apply now Birr, starts Maindetailpage with its
        // three showbizu fields set.
        open(grid, positionOf(grid, "Apply now Birr"));
        assertEquals(Maindetailpage.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals("BIZU ADS ACTIVE ADS/ALL/-Owl21", homefragment.showbisuaddetailFIRST + "/"
                + homefragment.showbizuaddetailSECOND + "/" + homefragment.showbizuaddetailTHIRD);
    }

    /**
     * The entry, stored under the ad key, names the city and category where the ad is looked up.
     * For ordinary ads the test keeps the record at city/category/key.
     */
    private static void watch(String uid, String key, String city, String category) {
        Map<String, Object> entry = new HashMap<>();
        entry.put("CITY SELECTED", city);
        entry.put("FIRST CATEGORY", category);
        entry.put("KEY", key);
        put("WATCHLIST/" + uid + "/" + key, entry);
    }

    /**
     * A sponsored ad record: STATUS Expired makes the tab drop it, while Active keeps it.
     */
    private static Map<String, Object> sponsored(String status, String title) {
        Map<String, Object> ad = new HashMap<>();
        ad.put("STATUS", status);
        ad.put("TYPE", "PRODUCT");
        ad.put("CALLTOACTION", "Apply now");
        ad.put("TITLE", title);
        ad.put("DESCRIPTION", "From 5%");
        ad.put("PHOTO", "https://pictures.invalid/bizu.jpg");
        return ad;
    }

    /**
     * Compares each adapter item with equals, so the values must match these strings exactly;
     * gives -1 when none matches.
     */
    private static int positionOf(GridView grid, String firstline) {
        ListAdapter adapter = grid.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i).equals(firstline)) {
                return i;
            }
        }
        return -1;
    }

    private static void open(GridView grid, int position) {
        assertNotNull(grid.getAdapter().getItem(position));
        // The item's view is built with getView, and the position doubles as the id; idle() then
        // runs what the click posted.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        idle();
    }
}
