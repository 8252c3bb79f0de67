/*
 * Checks, under Robolectric, how the app reacts to push messages sent to this install's token.
 * Data-only messages carrying a "value" key change state: the static
 * Authactivity.doesthisnumnerexist field and per-user badge entries in prefs(). They post no
 * notification. Messages with a title and body post a notification, and the test follows its
 * content intent to the screens it opens. Each test starts from the token read in thisInstall(),
 * sends through push() or MessagingServer, then reads results from prefs() and notifications().
 */
package com.brivolin.egariethiopshopping;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.MessagingServer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Push messages and the tapped message notification. */
public class PushTest extends AppHost {

    /**
     * Set before every test, and every send here targets it, so each message reaches this install.
     */
    String token;

    @Before
    public void thisInstall() {
        // The Task result is read without waiting, so the token must already be available when
        // each test starts.
        token = FirebaseMessaging.getInstance().getToken().getResult();
    }

    @Test
    public void dataMessages() {
        // signed out: the backend's answers to the number check
        push("THIS NUMBER EXISTS");
        // Signed out, the "value" is stored as received, and the next push overwrites it.
        assertEquals("THIS NUMBER EXISTS", Authactivity.doesthisnumnerexist);
        push("THIS NUMBER DOESNT EXISTS");
        assertEquals("THIS NUMBER DOESNT EXISTS", Authactivity.doesthisnumnerexist);
        // a message badge needs a user to count for
        push("ADD ONE TO BADGE");
        // With no user signed in, a badge push must not set the received flag.
        assertFalse(prefs().contains("CHKMEESAGERECEIVED"));

        String uid = signIn("+251911000003");
        push("ADD ONE TO BADGE");
        push("ADD ONE TO BADGE");
        // Each "ADD ONE TO BADGE" adds one to the uid-prefixed count, so two pushes starting from
        // 0 give 2, kept apart from other users.
        assertEquals(2, prefs().getInt(uid + "MFB", 0));
        assertEquals("YES", prefs().getString("CHKMEESAGERECEIVED", ""));

        push("MES FRO CS");
        assertEquals("YES", prefs().getString(uid + "MESSAGEFROMADMIN", ""));
        // "MES FRO CS" sets the admin-message flag but leaves the count at 2.
        assertEquals(2, prefs().getInt(uid + "MFB", 0));
        // data alone shows nothing
        assertEquals(0, notifications().size());
    }

    @Test
    public void tappedMessageNotificationOpensTheMessagesTab() {
        String uid = signIn("+251911000004");
        prefs().edit().putString(uid + "LANG", "ENGLISH").putString(uid + "CITY", "ADAMA").commit();
        // Stores this install's token under the user's uid so that a message addressed to that uid
        // can reach this install.
        put("personal fcmToken/" + uid, token);

        // another user sends a message: the backend pushes it to this install
        Map<String, Object> message = new HashMap<>();
        message.put("TO UID", uid);
        message.put("VALUE", "ADD ONE TO BADGE");
        message.put("TITLE", "Almaz");
        message.put("BODY", "Is the car still for sale?");
        // Files the message under a fresh push key in the send queue. idle() then lets the
        // delivery and the notification run.
        put("SEND MESSAGE NOTIFICATION/" + FirebaseDatabase.getInstance().getReference().push().getKey(), message);
        idle();

        assertEquals(1, prefs().getInt(uid + "MFB", 0));
        Notification shown = notifications().getNotification(0);
        assertNotNull(shown);
        assertEquals("Almaz", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Is the car still for sale?", shown.extras.getString(Notification.EXTRA_TEXT));

        Activity bridge = tap(shown.contentIntent);
        assertOn(Bridgetomessagefragment.class, bridge);
        // The bridge only forwards and closes itself, so the screen it starts is picked up with
        // next(bridge).
        assertTrue(bridge.isFinishing());
        Activity home = next(bridge);
        assertOn(Thehomepage.class, home);
        assertTrue(home.getFragmentManager().findFragmentById(R.id.contentLayout) instanceof messagesfragment);
        assertEquals(R.id.navigation_messaging, ((BottomNavigationView) home.findViewById(R.id.navigation)).getSelectedItemId());
        // the Messages tab has read the badge
        assertEquals(0, prefs().getInt(uid + "MFB", -1));
    }

    @Test
    public void otherNotificationsOpenTheHomePage() {
        signIn("+251911000005");
        // data without a "value" key: the notification is still shown
        MessagingServer.send(token, Collections.singletonMap("campaign", "holiday"), "Holiday sale", "Post your ad for free this week");
        idle();
        Notification shown = notifications().getNotification(0);
        assertEquals("Holiday sale", shown.extras.getString(Notification.EXTRA_TITLE));
        // Without a "value" key, the content intent opens the home page directly instead of the
        // bridge.
        assertEquals(Thehomepage.class.getName(), shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    private void push(String value) {
        // The title and body are null, so the message is data-only. The assertion fails the test
        // if the send is refused.
        assertTrue(MessagingServer.send(token, Collections.singletonMap("value", value), null, null));
        idle();
    }

    /** Sends the notification's content intent, as a tap does, and opens what it starts. */
    private static Activity tap(PendingIntent content) {
        try {
            content.send();
        } catch (PendingIntent.CanceledException e) {
            throw new AssertionError(e);
        }
        // A null intent here means sending the pending intent started no activity.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(intent);
        try {
            // asSubclass throws if the started component is not an Activity.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // Builds the activity with the same intent so it can read the extras the notification
            // carried.
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static ShadowNotificationManager notifications() {
        // The shadow keeps the posted notifications in order, so index 0 is the first one posted
        // in the test.
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));
    }

}
