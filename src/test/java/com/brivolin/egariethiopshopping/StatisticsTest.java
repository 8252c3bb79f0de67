/*
 * Seeds 501 watchlists, starts TestActivity from an intent that names its manifest entry, and
 * compares what it logs under its tag with the expected figures. Removing two lists then shows
 * that nothing is logged below 500. ShadowLog.clear() before each start keeps earlier lines out of
 * log().
 */
package com.brivolin.egariethiopshopping;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/** Watchlist statistics screen: TestActivity logs its figures on the first 500 watchlists. */
public class StatisticsTest extends AppHost {

    @Test
    public void statisticsOfTheFirstFiveHundredWatchlists() throws Exception {
        // Watchlist i holds 1 + i % 4 ads, two hold more than 100; a 501st (last in key order)
        // would top them all but is past the 500 read.
        Map<String, Object> watchlists = new HashMap<>();
        for (int i = 0; i <= 500; i++) {
            // Sizes 1 + i % 4 cycle through 1, 2, 3, 4, except user007 with 150, user123 with 101
            // and user500 with 300.
            int size = i == 500 ? 300 : i == 7 ? 150 : i == 123 ? 101 : 1 + i % 4;
            Map<String, Object> entries = new HashMap<>();
            for (int j = 0; j < size; j++) {
                entries.put("-Oad" + j, "x");
            }
            // Padding to three digits makes string order match number order, so user500 sorts last
            // and is the one left out of the 500 read.
            watchlists.put(String.format("user%03d", i), entries);
        }
        put("WATCHLIST", watchlists);

        // Started as its manifest entry names it (getActivityInfo throws for an undeclared one).
        Intent intent = new Intent().setComponent(new ComponentName(RuntimeEnvironment.getApplication(), TestActivity.class));
        RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), PackageManager.GET_META_DATA);
        ShadowLog.clear();
        Robolectric.buildActivity(TestActivity.class, intent).setup();
        idle();
        // 1250 - 8 + 150 + 101 = 1493 ads in the 500 lists: the average is logged as 2.
        assertEquals(" highest number 150\n average number 2\n above 100 2\n", log());

        // With fewer than 500 watchlists nothing is logged.
        put("WATCHLIST/user000", null);
        put("WATCHLIST/user500", null);
        ShadowLog.clear();
        Robolectric.buildActivity(TestActivity.class, intent).setup();
        idle();
        assertEquals("", log());
    }

    /**
     * Joins the messages logged under the tag, in order, each followed by a newline; the result is
     * empty when there are none.
     */
    private static String log() {
        StringBuilder out = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("fsfsdfsd")) {
            out.append(item.msg).append('\n');
        }
        return out.toString();
    }
}
