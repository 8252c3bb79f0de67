/*
 * Checks the first-run profile screen for a newly signed-in account. Finishing is refused until a
 * city is picked and a non-blank name is typed, and only then is the account written. The test
 * signs in, stores the language under the uid, opens firsttimeuseractivity directly and presses
 * finish three times. After the valid attempt it reads back the database record, the greeting
 * conversation, the per-user preferences and the next screen.
 */
package com.brivolin.egariethiopshopping;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * The first-run profile. The way here (a new account's sign-in) is SignInTest's; this
 * opens the screen for a new account as that sign-in left it (language stored in the prefs).
 */
public class FirstRunTest extends AppHost {

    @Test
    public void profileRefusesNoCityAndNoNameThenWritesTheAccount() {
        String uid = signIn("+4915112345678");
        // This is the same preferences file that AppHost.prefs() opens.
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("myrefnametwo", Context.MODE_PRIVATE);
        prefs.edit().putString(uid + "LANG", "ENGLISH").commit();
        // Opened with an empty intent, so the screen works only from the signed-in account and the
        // stored language.
        Activity profile = open(firsttimeuseractivity.class);
        assertEquals("Pick Your City", ((TextView) profile.findViewById(R.id.pickacitytextview)).getText().toString());

        type(profile, R.id.thenameedittext, "Sara");
        click(profile, R.id.finishbuttontapped);
        // The city is checked before the name, so a name alone still gets the city prompt.
        assertEquals("Pick Your City", message());

        click(profile, R.id.adamabuttontapped);
        // Three spaces are blank once trimmed, so this name is refused.
        type(profile, R.id.thenameedittext, "   ");
        click(profile, R.id.finishbuttontapped);
        assertEquals("Please write your name", message());
        // Nothing is written under ACCOUNT INFO until both checks pass.
        assertNull(get("ACCOUNT INFO/" + uid));

        // Leading and trailing spaces are trimmed before saving, as the NAME read below shows.
        type(profile, R.id.thenameedittext, " Sara Bekele ");
        click(profile, R.id.finishbuttontapped);
        assertEquals("ADAMA", get("ACCOUNT INFO/" + uid + "/CITY"));
        assertEquals("Sara Bekele", get("ACCOUNT INFO/" + uid + "/NAME"));
        assertEquals("ENGLISH", get("ACCOUNT INFO/" + uid + "/LANGUAGE"));
        // The phone comes from the signed-in account, since no field on the screen holds it.
        assertEquals("+4915112345678", get("ACCOUNT INFO/" + uid + "/PHONE"));
        // EMPTY marks an account with no profile picture, both here and in the PIC preference.
        assertEquals("EMPTY", get("ACCOUNT INFO/" + uid + "/PROFILE PIC"));
        Map<?, ?> convos = (Map<?, ?>) get("CONVOS WITH ADMIN/" + uid);
        // There is exactly one conversation entry, stored under a generated key, so it is fetched
        // by iterating.
        assertEquals(1, convos.size());
        Map<?, ?> hello = (Map<?, ?>) convos.values().iterator().next();
        assertEquals("ADMIN", hello.get("SENDER"));
        assertEquals("Hello, Chat with us for any questions or comments you have about Gari, Thank You.", hello.get("COMMENT"));
        assertEquals("ADAMA", prefs.getString(uid + "CITY", null));
        assertEquals("Sara Bekele", prefs.getString(uid + "NAME", null));
        assertEquals("EMPTY", prefs.getString(uid + "PIC", null));
        assertEquals("YES", prefs.getString(uid + "MESSAGEFROMADMIN", null));
        // A valid finish moves on to Thehomepage.
        assertOn(Thehomepage.class, next(profile));
    }

}
