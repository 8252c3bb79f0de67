/*
 * Base class for the app's Robolectric tests. Each test's @Before resets the Firebase services,
 * the device id and the app's static flags, so nothing from an earlier test carries over. Tests
 * seed data with put and map and sign in with signIn. They then drive screens: start or open
 * launches an activity, next follows the intent the last screen fired, and click, type and
 * awayAndBack act on it. Each action is followed by idle, so queued main-looper work has run
 * before the next assertion. Every activity opened through opened is kept in controllers, and get,
 * prefs, toast, dialog, message and screen read back what the app wrote or shows.
 */
package com.brivolin.egariethiopshopping;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.auth.AuthServer;
import com.squareup.picasso.PicassoProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseServer;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.storage.FirebaseStorage;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;
import java.util.SortedMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The host's side of the tests: Robolectric runs the app as a device would, the stand-ins start
 * empty but for their seed, and a test steps through the screens as a user does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHost {

    /** The host's hold on each screen it opened, to move it through its lifecycle as the system does. */
    private static final Map<Activity, ActivityController<?>> controllers = new HashMap<>();

    @Before
    public void freshServices() {
        // A device creates the manifest's content providers when the app starts; Robolectric
        // leaves that to the host. Picasso's provider gives Picasso.get() its context.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // A device that has been up a while: the app cuts digits off the uptime in ms.
        SystemClock.setCurrentTimeMillis(100_000);
        // Each service is reset on every run, so the database contents, signed-in user, messaging
        // and storage state of the previous test are not seen by this one.
        FirebaseDatabase.reset();
        FirebaseAuth.reset();
        FirebaseMessaging.reset();
        FirebaseStorage.reset();
        // A fixed ANDROID_ID gives every test the same device identity.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "device-1");
        // These static fields outlive any activity, so in one JVM they would carry over between
        // tests unless cleared here; HomeTest sets the two MainActivity flags to steer the start
        // tab.
        Authactivity.doesthisnumnerexist = "";
        MainActivity.gototheaccounttab = "";
        MainActivity.notireceivedgotomessagefragment = "";
        // Controllers kept from the previous test belong to its activities, so they are dropped
        // before this test opens any.
        controllers.clear();
    }

    /** Runs what the main looper has due now. */
    static void idle() {
        // Only tasks already due run; the clock does not move, so delayed posts stay queued until
        // later is called.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the clock run on, running what falls due. */
    static void later(long millis) {
        // Moves the main looper's clock on by millis and runs every task that falls due in
        // between; for example, later(3_000) lets HomeTest's back-press window lapse.
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    static void put(String path, Object value) {
        // Writes through the app's own database client, so the listeners the app registered on
        // that path see the change once idle runs.
        FirebaseDatabase.getInstance().getReference(path).setValue(value);
        idle();
    }

    /**
     * Builds a map from alternating key and value arguments, so map("CITY", "ADAMA") gives one
     * entry. Keys must be Strings, an odd argument count throws ArrayIndexOutOfBoundsException,
     * and a repeated key keeps its later value.
     */
    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /** The app's preferences file. */
    static SharedPreferences prefs() {
        // This is the file where the app writes NOWTIMESTAMP and the uid-prefixed keys, as the
        // tests read them back from it.
        return RuntimeEnvironment.getApplication().getSharedPreferences("myrefnametwo", Context.MODE_PRIVATE);
    }

    static Object get(String path) {
        // Reads from DatabaseServer rather than through FirebaseDatabase; an absent path yields
        // null, as FirstRunTest asserts before the profile is saved.
        return DatabaseServer.read(path);
    }

    /** The newest entry of this user's wallet history. */
    static String payment(String uid) {
        // The history node is cast to a SortedMap, and its greatest key is taken as the newest
        // entry. A missing node throws NullPointerException and an empty one throws
        // NoSuchElementException.
        SortedMap<?, ?> history = (SortedMap<?, ?>) get("AFTIE KIFYA HISTORY/" + uid);
        return history.get(history.lastKey()).toString();
    }

    /** Signs in the account that owns this phone number, as the backend's custom token does. */
    static String signIn(String phone) {
        // The uid comes from AuthServer for the phone provider and this number; it is returned so
        // that callers can build per-user preference keys such as uid + "LANG".
        String uid = AuthServer.uidFor("phone", phone);
        FirebaseAuth.getInstance().signInWithCustomToken(AuthServer.createCustomToken(uid, phone));
        // Sign-in completes on the looper, so idle runs it before the caller reads any app state.
        idle();
        return uid;
    }

    /** Starts the app as its launcher does and follows it to the screen it settles on. */
    static Activity start() {
        // setup() takes MainActivity through create, start and resume, and later(200) then runs
        // anything it posted with a delay of up to 200 ms before its started intent is followed.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        later(200);
        return next(main);
    }

    /** Opens the activity that `from` started last, as the system would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from) {
        // getNextStartedActivity removes the intent from the queue, so each launch is followed
        // only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started from " + from.getClass().getSimpleName(), intent);
        try {
            // The class is loaded from the intent's component name and built with that same
            // intent, so extras put in by the previous screen reach the new one.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return opened(Robolectric.buildActivity(type, intent));
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static <T extends Activity> T open(Class<T> type) {
        // Opens a screen directly with an empty Intent, skipping the screens that would lead to
        // it, so the screen receives no extras.
        return opened(Robolectric.buildActivity(type, new Intent()));
    }

    private static <T extends Activity> T opened(ActivityController<T> controller) {
        // setup() runs create, start, postCreate and resume and makes the activity visible; the
        // controller is kept so awayAndBack can continue the lifecycle.
        T activity = controller.setup().get();
        controllers.put(activity, controller);
        idle();
        return activity;
    }

    /** The user sends the app to the background and comes back to this screen. */
    static void awayAndBack(Activity activity) {
        // Only activities opened through next or open are in the map, so any other activity throws
        // NullPointerException here. Pause, stop, restart, resume is the order the system uses
        // when the user leaves and returns.
        controllers.get(activity).pause().stop().restart().resume();
        idle();
    }

    static void click(Activity activity, int id) {
        // A missing id throws NullPointerException; the idle after the click runs the work the
        // handler posted to the looper.
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * There is no idle here, because setText calls any TextWatcher at once, and tests click
     * afterwards, which idles.
     */
    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static String toast() {
        // Returns the latest toast of the whole test, or null if none was shown.
        return ShadowToast.getTextOfLatestToast();
    }

    static Dialog dialog() {
        // Returns the most recent dialog, which may have been dismissed since, or null if there
        // was none.
        return ShadowDialog.getLatestDialog();
    }

    /** The message of the latest alert dialog. */
    static String message() {
        Dialog d = dialog();
        // A missing dialog, or a dialog without the standard message view, yields null instead of
        // an exception.
        TextView m = d == null ? null : (TextView) d.findViewById(android.R.id.message);
        return m == null ? null : m.getText().toString();
    }

    /** The texts that a person sees on this screen, one a line. */
    static String screen(Activity activity) {
        StringBuilder out = new StringBuilder();
        // Starts at the decor view, so texts outside the content layout are read too.
        texts(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    /**
     * Walks the views depth first, appending each visible, non-empty TextView's text, so a
     * parent's text precedes its children's. An invisible or gone view is skipped together with
     * its whole subtree. Every call returns the builder's text so far, but screen uses only the
     * top call's result.
     */
    static String texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return out.toString();
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), out);
            }
        }
        return out.toString();
    }

    static void assertOn(Class<? extends Activity> expected, Activity actual) {
        // Compares exact classes, so an instance of a subclass of expected fails.
        assertEquals(expected, actual.getClass());
    }
}
