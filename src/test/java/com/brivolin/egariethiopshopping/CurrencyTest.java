/*
 * Drives the currency converter screen, which shows one rate between two chosen currencies with
 * three decimals, or seven when the rate is under 0.01. A calculator dialog multiplies an entered
 * amount by that rate. Official and black-market rates are switched by two buttons whose
 * backgrounds mark the active one. The updated line is aged from the NOWTIMESTAMP preference the
 * home tab writes, and the tests check that a stale pair is dropped after a restart and that the
 * output is unchanged under a German locale.
 */
package com.brivolin.egariethiopshopping;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The currency converter, reached from the home tab. */
public class CurrencyTest extends AppHost {

    String uid;

    @Before
    public void signedInUser() {
        uid = signIn("+251911000002");
        // Stores the language and city that the screens read for this user, keyed by uid.
        prefs().edit().putString(uid + "LANG", "ENGLISH").putString(uid + "CITY", "ADAMA").commit();
    }

    @Test
    public void convertAnAmountFromTheHomeTab() {
        Activity home = start();
        // the home tab keeps the server's minutes with the uptime's, "… ago" counts from them
        String[] pair = prefs().getString("NOWTIMESTAMP", "").split("/");
        // The first half is the server time in whole minutes; the check allows one minute either
        // way because it is read at a slightly different moment.
        long servernow = Long.parseLong(pair[0]);
        assertTrue(Math.abs(servernow - System.currentTimeMillis() / 60000) <= 1);
        // The second half must equal the uptime now, in whole minutes.
        assertEquals(SystemClock.elapsedRealtime() / 60000, Long.parseLong(pair[1]));
        // Stamps are in ms, 30 s into a minute. The official stamp is 181 minutes before
        // servernow, shown as 3 hours because 181 / 60 is 3 whole hours; the black stamp is 5
        // minutes before.
        put("CURRENCY/0 LATEST/STAMP", (servernow - 181) * 60_000L + 30_000L);
        put("CURRENCY/0 LATESTBLACK/STAMP", (servernow - 5) * 60_000L + 30_000L);

        click(home, R.id.currencybutton);
        Activity rates = next(home);
        assertOn(CurrencyActivity.class, rates);

        // the bank rates come first, US dollar to birr
        assertEquals("1 USD = 125.500 ETB", text(rates, R.id.theresulttextview));
        assertEquals("updated 3 hours ago", text(rates, R.id.updatedtextview));

        click(rates, R.id.calculatorbutton);
        Dialog calculator = dialog();
        ((TextView) calculator.findViewById(R.id.inputentry)).setText("1,000");
        // Thousands commas in the input are accepted: 1,000 × 125.5 = 125,500, shown with three
        // decimals.
        assertEquals("1,000 USD", text(calculator, R.id.thetextview));
        assertEquals("125,500.000 ETB", text(calculator, R.id.resulttextview));

        // Official is the active rate at opening; clicking blackrate swaps which button has
        // selectedrectangle.
        assertRateOn(rates, R.id.officialrate, R.id.blackrate);
        click(rates, R.id.blackrate);
        assertRateOn(rates, R.id.blackrate, R.id.officialrate);
        assertEquals("1 USD = 156.000 ETB", text(rates, R.id.theresulttextview));
        assertEquals("updated 5 minutes ago", text(rates, R.id.updatedtextview));

        click(rates, R.id.infobutton);
        // Only the opening words of the info dialog's message are checked.
        assertTrue(text(dialog(), android.R.id.message).startsWith("Currency Rates"));
    }

    @Test
    public void pairChoiceAndSmallRates() {
        // Opened directly; the indices passed to choose are positions in each grid's adapter.
        CurrencyActivity rates = open(CurrencyActivity.class);

        choose(rates, R.id.firstgridview, 10); // EUR
        assertEquals("1 EUR = 136.413 ETB", text(rates, R.id.theresulttextview));
        choose(rates, R.id.secondgridview, 31); // USD
        // The pair is computed through the birr rates: 136.413 / 125.500 ≈ 1.08696, shown as
        // 1.087.
        assertEquals("1 EUR = 1.087 USD", text(rates, R.id.theresulttextview));
        // under a hundredth: seven decimals
        choose(rates, R.id.firstgridview, 9); // ETB
        // 1 / 125.5 ≈ 0.00796813, cut to seven places.
        assertEquals("1 ETB = 0.0079681 USD", text(rates, R.id.theresulttextview));
        // the calculator multiplies by the rate itself, not by its three decimals shown
        choose(rates, R.id.firstgridview, 27); // THB
        assertEquals("1 THB = 0.027 USD", text(rates, R.id.theresulttextview));
        click(rates, R.id.calculatorbutton);
        TextView amount = dialog().findViewById(R.id.inputentry);
        amount.setText("."); // no amount yet
        // A lone dot is not a number, so the result is left empty rather than failing.
        assertEquals("", text(dialog(), R.id.resulttextview));
        amount.setText("10000");
        // 10000 THB gives 274.725 USD, so the rate used is about 0.0274725; 0.027 × 10000 would
        // have given 270.000.
        assertEquals("274.725 USD", text(dialog(), R.id.resulttextview));
        dialog().dismiss();

        // black market rates are birr per unit: ETB sits at index 6 with 1
        click(rates, R.id.blackrate);
        // The black-market list has its own order, with EUR at 7 and USD at 15.
        choose(rates, R.id.firstgridview, 7); // EUR
        choose(rates, R.id.secondgridview, 15); // USD
        assertEquals("1 EUR = 1.077 USD", text(rates, R.id.theresulttextview));

        click(rates, R.id.officialrate);
        assertRateOn(rates, R.id.officialrate, R.id.blackrate);
        // Switching back restores the official default pair of USD to ETB.
        assertEquals("1 USD = 125.500 ETB", text(rates, R.id.theresulttextview));
    }

    @Test
    public void aTimePairFromBeforeARestartIsDropped() {
        // the saved uptime is later than the uptime now: the device restarted since
        prefs().edit().putString("NOWTIMESTAMP", (System.currentTimeMillis() / 60000) + "/999999").commit();
        // Here the saved uptime of 999999 minutes is above the uptime now.
        CurrencyActivity rates = open(CurrencyActivity.class);
        assertEquals("1 USD = 125.500 ETB", text(rates, R.id.theresulttextview));
        // With the pair dropped there is no server time to age the stamps by, so the updated line
        // stays empty while the rate still shows.
        assertEquals("", text(rates, R.id.updatedtextview));
        // The preference is overwritten with an empty string rather than removed, since a null
        // default would otherwise come back.
        assertEquals("", prefs().getString("NOWTIMESTAMP", null));
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void ratesReadTheSameWhereTheDeviceWritesDecimalCommas() {
        // Under de-DE the default decimal mark is a comma, yet the rates read and print with a
        // dot, the same as in English.
        CurrencyActivity rates = open(CurrencyActivity.class);
        assertEquals("1 USD = 125.500 ETB", text(rates, R.id.theresulttextview));
        choose(rates, R.id.secondgridview, 31); // USD
        choose(rates, R.id.firstgridview, 9); // ETB
        assertEquals("1 ETB = 0.0079681 USD", text(rates, R.id.theresulttextview));
    }

    /** The buttons show their own backgrounds, untinted: the rate that is on is selectedrectangle. */
    private static void assertRateOn(Activity rates, int on, int off) {
        // Both buttons are checked: neither may carry a tint, the on button must use
        // selectedrectangle and the other unselectedrectangle.
        for (int button : new int[]{on, off}) {
            assertNull(rates.findViewById(button).getBackgroundTintList());
            assertEquals(button == on ? R.drawable.selectedrectangle : R.drawable.unselectedrectangle,
                    shadowOf(rates.findViewById(button).getBackground()).getCreatedFromResId());
        }
    }

    /** Taps the currency at this index in one of the two lists. */
    private static void choose(Activity rates, int grid, int index) {
        GridView list = rates.findViewById(grid);
        // A fresh row view is built for this index and its thelayout child is clicked, so this
        // registers as a tap only because the adapter attaches the handler in getView.
        View row = list.getAdapter().getView(index, null, list);
        row.findViewById(R.id.thelayout).performClick();
        idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
