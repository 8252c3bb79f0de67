/*
 * Drives the sign-in screen, Authactivity, under Robolectric. It covers where a start lands when
 * signed out, signed in and on a full disk, the language switch, the privacy link, and phone
 * sign-in for foreign and +251 numbers. It also covers Google, Facebook and X sign-in and the
 * double back press. Each test seeds account records with account(...), starts the app, clicks and
 * types, then checks the screen and the records the app writes, such as PHONE AUTH SUC RATE and
 * ANDROID CHECKS. The @After method cancels the timer of a screen kept in auth and puts
 * LoginManager's static Facebook settings back.
 */
package com.brivolin.egariethiopshopping;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.firebase.auth.AuthServer;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthProvider;

import backend.AppBackend;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start, the sign-in screen and every way of signing in. */
public class SignInTest extends AppHost {

    /** The sign-in screen of the test, whose phone-check timer (a real thread) is stopped after it. */
    private Authactivity auth;

    /**
     * Runs after every test. JUnit makes a new instance per test, so auth stays null in tests that
     * never store the screen there, such as the two start tests. Without the cancel the screen's
     * timer thread would keep running after the test ends.
     */
    @After
    public void stopTimerAndRestoreFacebook() {
        if (auth != null) {
            auth.MYTIMER.cancel();
        }
        // hostUserId and hostError are static, so the values the Facebook test sets would
        // otherwise reach later tests.
        LoginManager.hostUserId = LoginManager.DEFAULT_USER_ID;
        LoginManager.hostError = null;
    }

    /** A device whose app partition has no free space: File.getFreeSpace of its files dir gives 0. */
    public static class FullDisk extends Application {
        /**
         * The returned child directory, unmounted, is never created. File.getFreeSpace gives 0 for
         * a path that names no partition, so the app sees no free space.
         */
        @Override
        public File getFilesDir() {
            return new File(super.getFilesDir(), "unmounted");
        }
    }

    @Test
    public void startSignedOutSignsInSignedInGoesHome() {
        // Nobody is signed in yet, so the start stops at the sign-in screen.
        assertOn(Authactivity.class, start());

        String uid = account("+251911000010");
        signIn("+251911000010");
        // Once signed in, the start reaches the home screen. With the normal files dir it writes
        // nothing under DELETE CACHE for this user, unlike the FullDisk case below.
        assertOn(Thehomepage.class, start());
        assertNull(get("DELETE CACHE/" + uid));
    }

    @Test
    @Config(application = FullDisk.class)
    public void startWithLowStorageRecordsItAndDeletesTheCache() throws Exception {
        // The user is signed in before the start because the low-storage record is kept under the
        // uid.
        String uid = account("+251911000011");
        signIn("+251911000011");
        File cached = new File(new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "picasso"), "img");
        // mkdirs comes first because createNewFile throws when the picasso folder does not exist.
        // Asserting true proves the file really existed, so the later exists check shows that the
        // start deleted it.
        cached.getParentFile().mkdirs();
        assertTrue(cached.createNewFile());

        assertOn(Thehomepage.class, start());
        // Zero free space is recorded as the double 0.0 after LOW STORAGE.
        assertEquals("LOW STORAGE 0.0", get("DELETE CACHE/" + uid));
        assertFalse(cached.exists());
    }

    @Test
    public void languageSwitchChangesTheScreenAndTheNewAccount() {
        auth = (Authactivity) start();
        Switch language = auth.findViewById(R.id.myswitch);
        // Checking the switch changes the labels at once. The empty-number prompt shown after
        // submit is also in the switched language.
        language.setChecked(true);
        assertEquals("አማርኛ", text(R.id.languagetextview));
        assertEquals("በአካውንቶ ይግቡ", text(R.id.generallogintextivew));
        assertEquals("በስልክ አካውንት ይቀጥሉ", text(R.id.phonetextview));
        click(auth, R.id.signinwithphonebutton);
        click(auth, R.id.submitbutton);
        assertEquals("ስልክ ቁጥሮን ያስገቡ", message());

        // Unchecking restores the English texts.
        language.setChecked(false);
        assertEquals("Sign In", text(R.id.generallogintextivew));
        assertEquals("Enter Your Phone Number", text(R.id.verifynumbertextview));

        // the language chosen here is the new account's
        language.setChecked(true);
        // Status 0 means google() adds no status extra and answers RESULT_OK, so this is a
        // successful sign-in of a new account. The record it creates takes AMHARIC from the
        // switch.
        String uid = google("amharic.user@gmail.com", 0);
        assertEquals("AMHARIC", get("ACCOUNT INFO/" + uid + "/LANGUAGE"));
        Activity profile = next(auth);
        // A new account goes to firsttimeuseractivity. Finishing there without a city shows the
        // prompt in the switched language, so the choice carries past the sign-in screen.
        assertOn(firsttimeuseractivity.class, profile);
        click(profile, R.id.finishbuttontapped);
        assertEquals("ከተማዎን ይምረጡ", message());
    }

    @Test
    public void privacyPolicyOpensTheBrowser() {
        auth = (Authactivity) start();
        click(auth, R.id.ppbutton);
        // Robolectric only records the started intent and opens nothing; the test checks that it
        // is a VIEW of an https address.
        Intent browser = shadowOf(auth).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https", browser.getData().getScheme());
    }

    @Test
    public void phoneOutside251SignsInWithTheSmsCode() {
        String phone = "+14155550123";
        // The account is made under the uid a phone sign-in of this number gets. The later sign-in
        // therefore lands on it and goes home rather than to the new-user page.
        String uid = AuthServer.uidFor("phone", phone);
        account(uid, phone);
        auth = (Authactivity) start();
        click(auth, R.id.signinwithphonebutton);

        // Validation runs before any request: an empty field, then a number without a leading plus
        // and country code, each only show a message.
        click(auth, R.id.submitbutton);
        assertEquals("Enter your phone number", message());
        type(auth, R.id.phonenumbertextfield, "4155550123");
        click(auth, R.id.submitbutton);
        assertEquals("Enter your mobile number including the country code", message());

        type(auth, R.id.phonenumbertextfield, phone);
        // After submitNumber has waited for the number check, CODE SENT is recorded for device-1
        // and the screen asks for the code.
        submitNumber();
        assertEquals("CODE SENT", get("PHONE AUTH SUC RATE/device-1"));
        assertEquals("Enter the code sent to " + phone, text(R.id.verifynumbertextview));
        assertEquals(View.VISIBLE, auth.findViewById(R.id.codetextfiedl).getVisibility());

        // An empty code is refused before any check.
        click(auth, R.id.submitbutton);
        assertEquals("Enter your verification code", message());
        String code = PhoneAuthProvider.lastSentCodeForHost();
        // The typed code always differs from the one sent: it is 654321 if the sent code happens
        // to be 123456, else 123456.
        type(auth, R.id.codetextfiedl, code.equals("123456") ? "654321" : "123456");
        click(auth, R.id.submitbutton);
        assertEquals("Wrong code entered", message());
        assertEquals("INVALID CODE", get("PHONE AUTH SUC RATE/device-1"));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());

        // The right code signs in as uid and records FINISHED.
        type(auth, R.id.codetextfiedl, code);
        click(auth, R.id.submitbutton);
        assertEquals("FINISHED", get("PHONE AUTH SUC RATE/device-1"));
        assertEquals(uid, FirebaseAuth.getInstance().getCurrentUser().getUid());
        // only +251 numbers are recorded as verified, and those go through the backend
        assertNull(get("VERIFIED NUMS/" + uid));
        assertOn(Thehomepage.class, next(auth));
    }

    @Test
    public void phone251SignsInThroughTheBackendAndNoNewAccounts() {
        // user-251 holds the registered number. The backend signs in whichever uid's ACCOUNT INFO
        // holds the number, so the signed-in uid is this one, not a uidFor value.
        account("user-251", "+251911001122");
        auth = (Authactivity) start();
        click(auth, R.id.signinwithphonebutton);

        // An unregistered +251 number ends at the not-registered message and no code is ever sent,
        // so no new account is made this way.
        type(auth, R.id.phonenumbertextfield, "+251911999999");
        submitNumber();
        assertTrue(message().startsWith("The phone number you entered has not been registered before"));
        assertNull(AppBackend.lastOtpForHost());

        type(auth, R.id.phonenumbertextfield, "+251911001122");
        submitNumber();
        assertEquals("Enter the code sent to +251911001122", text(R.id.verifynumbertextview));
        // The code the SMS would carry, read from the backend for this number.
        String code = AppBackend.otpForHost("+251911001122");
        assertNotNull(code);

        // A wrong code is refused when the app writes it, so nobody is signed in.
        type(auth, R.id.codetextfiedl, code.equals("123456") ? "654321" : "123456");
        click(auth, R.id.submitbutton);
        assertEquals("Wrong code entered", message());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());

        type(auth, R.id.codetextfiedl, code);
        click(auth, R.id.submitbutton);
        // the screen waits for the login token, which the backend writes a moment after the code
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        // Half a second is the backend's LOGIN_TOKEN_DELAY_MS before it writes LGTOKEN for this
        // number.
        later(500);
        assertEquals("user-251", FirebaseAuth.getInstance().getCurrentUser().getUid());
        // Nothing is left under SEND THIS OTP for this number once sign-in is done.
        assertNull(get("SEND THIS OTP/+251911001122"));
        assertOn(Thehomepage.class, next(auth));
    }

    @Test
    public void googleSignInFailuresThenAKnownAccountGoesHome() {
        auth = (Authactivity) start();
        // The dialog shown beforehand is kept so the test can prove a cancel opens no new one.
        Dialog before = dialog();
        // A cancel also removes the STARTED record that google() saw, and re-enables the button.
        google(null, GoogleSignIn.SIGN_IN_CANCELLED);
        assertSame(before, dialog());
        assertNull(get("ANDROID CHECKS/GMAIL LOGIN/device-1"));
        assertTrue(auth.findViewById(R.id.signinwithgooglebutton).isEnabled());

        // Status 7 is reported as a connection problem and recorded as INTERNET. Status 10 below
        // only gives the failed message, and the submit button stays usable.
        google(null, 7);
        assertEquals("Check your internet connection", message());
        assertEquals("INTERNET", get("ANDROID CHECKS/GMAIL LOGIN/device-1"));

        google(null, 10);
        assertEquals("Google sign in failed", message());
        assertTrue(auth.findViewById(R.id.submitbutton).isEnabled());

        // An existing Google account has no phone and a uid taken from the provider and e-mail.
        // Its LANGUAGE stays ENGLISH after sign-in, and it goes home.
        String uid = AuthServer.uidFor("google.com", "known@gmail.com");
        account(uid, null);
        assertEquals(uid, google("known@gmail.com", 0));
        assertEquals("FINISHED", get("ANDROID CHECKS/GMAIL LOGIN/device-1"));
        assertEquals("ENGLISH", get("ACCOUNT INFO/" + uid + "/LANGUAGE"));
        assertOn(Thehomepage.class, next(auth));
    }

    @Test
    public void facebookSignInErrorCancelThenANewAccount() {
        auth = (Authactivity) start();
        // A Facebook error text is recorded under FB LOGIN and followed by the install-source
        // message.
        LoginManager.hostError = "Facebook is unreachable";
        click(auth, R.id.signinwithfacebookbutton);
        assertEquals("Facebook is unreachable", get("ANDROID CHECKS/FB LOGIN/device-1"));
        assertTrue(message().startsWith("Make sure the app is downloaded from the play store"));

        LoginManager.hostError = null;
        // With no user id the click acts as a cancel: the button comes back, the progress bar
        // hides and nobody is signed in.
        LoginManager.hostUserId = null;
        click(auth, R.id.signinwithfacebookbutton);
        assertTrue(auth.findViewById(R.id.signinwithfacebookbutton).isEnabled());
        assertEquals(View.GONE, auth.findViewById(R.id.theprogressbar).getVisibility());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());

        // With a user id the sign-in finishes under the facebook.com uid for that id and records
        // COMPLETED. It leaves no Facebook access token and, as a new account, opens
        // firsttimeuseractivity.
        LoginManager.hostUserId = "200000000000002";
        click(auth, R.id.signinwithfacebookbutton);
        assertEquals(AuthServer.uidFor("facebook.com", "200000000000002"), FirebaseAuth.getInstance().getCurrentUser().getUid());
        assertEquals("COMPLETED", get("ANDROID CHECKS/FB LOGIN/device-1"));
        assertNull(AccessToken.getCurrentAccessToken());
        assertOn(firsttimeuseractivity.class, next(auth));
    }

    @Test
    public void xSignInCancelErrorThenANewAccount() {
        auth = (Authactivity) start();
        // Each x() only opens the browser. The sign-in result is then delivered by FirebaseAuth's
        // ForHost calls and run by idle().
        Dialog before = dialog();
        x();
        // This cancel message is handled quietly: no new dialog, no fails record, and the button
        // is enabled again.
        FirebaseAuth.failProviderSignInForHost("The web operation was canceled by the user.");
        idle();
        assertSame(before, dialog());
        assertNull(get("ANDROID CHECKS/TWITTER LOGIN FAILS"));
        assertTrue(auth.findViewById(R.id.signinwithtwitterbutton).isEnabled());

        x();
        // Any other error shows the unknown-error message and is recorded.
        FirebaseAuth.failProviderSignInForHost("An internal error has occurred.");
        idle();
        assertEquals("Unknown error, please try again", message());
        assertNotNull(get("ANDROID CHECKS/TWITTER LOGIN FAILS"));

        x();
        FirebaseAuth.finishProviderSignInForHost("x-account-3");
        idle();
        assertEquals(AuthServer.uidFor("twitter.com", "x-account-3"), FirebaseAuth.getInstance().getCurrentUser().getUid());
        // All three taps count as tries, the cancelled one too, but only the last counts as a
        // success. Reading through Number makes the checks hold whatever integer type was stored.
        assertEquals(1L, ((Number) get("ANDROID CHECKS/TWITTER LOGIN SUCESS")).longValue());
        assertEquals(3L, ((Number) get("ANDROID CHECKS/TWITTER LOGIN TRYS")).longValue());
        assertOn(firsttimeuseractivity.class, next(auth));
    }

    @Test
    public void backTwiceWithinTwoSecondsLeavesTheSignInScreen() {
        auth = (Authactivity) start();
        later(10_000); // a device has been up for a while
        // Presses come at 10 s, 13 s and 14 s. The first shows the toast. The second comes 3 s
        // later, more than two seconds, so it does not exit. The third, 1 s after the second,
        // finishes the screen.
        auth.onBackPressed();
        assertEquals("Press back again to exit app", toast());
        assertFalse(auth.isFinishing());

        later(3_000);
        auth.onBackPressed();
        assertFalse(auth.isFinishing());

        later(1_000);
        auth.onBackPressed();
        assertTrue(auth.isFinishing());
    }

    // ------------------------------------------------------------------ helpers

    /** An account that holds this phone number, under the uid a phone sign-in of it gets. */
    private static String account(String phone) {
        // uidFor with the phone provider gives the same uid a phone sign-in gets, so the record
        // belongs to that signed-in user.
        String uid = AuthServer.uidFor("phone", phone);
        account(uid, phone);
        return uid;
    }

    /**
     * A record with CITY, NAME, LANGUAGE and PROFILE PIC is what these tests treat as an existing
     * account: signing in with it reaches the home screen. PHONE is left out for accounts without
     * a number, such as the Google one.
     */
    private static void account(String uid, String phone) {
        Map<String, Object> info = new HashMap<>();
        info.put("CITY", "ADDIS ABABA");
        info.put("NAME", "Abebe");
        info.put("LANGUAGE", "ENGLISH");
        info.put("PROFILE PIC", "EMPTY");
        info.put("UID", uid);
        if (phone != null) {
            info.put("PHONE", phone);
        }
        put("ACCOUNT INFO/" + uid, info);
    }

    /**
     * Reads from auth, so the test must have stored its screen there first.
     */
    private String text(int id) {
        return ((TextView) auth.findViewById(id)).getText().toString();
    }

    /**
     * Submits the typed number and waits while the screen polls (once a second, on its own timer
     * thread) for the backend's answer, running what the timer posts to the main thread.
     */
    private void submitNumber() {
        click(auth, R.id.submitbutton);
        View progress = auth.findViewById(R.id.theprogressbar);
        assertEquals(View.VISIBLE, progress.getVisibility());
        // Waits on the wall clock, not Robolectric's, because the timer is a real thread. Each 50
        // ms pause lets it post, and idle() runs what it posted. After 10 s with the progress bar
        // still shown, the test fails.
        long end = System.currentTimeMillis() + 10_000;
        while (progress.getVisibility() == View.VISIBLE && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
        assertEquals("no answer to the number check", View.GONE, progress.getVisibility());
    }

    /** Taps Google sign-in and answers the account picker with this id token or failure code; returns the uid signed in. */
    private String google(String idToken, int statusCode) {
        click(auth, R.id.signinwithgooglebutton);
        // The click records STARTED before the picker opens.
        assertEquals("STARTED", get("ANDROID CHECKS/GMAIL LOGIN/device-1"));
        Intent request = shadowOf(auth).getNextStartedActivityForResult().intent;
        assertEquals(GoogleSignIn.ACTION_SIGN_IN, request.getAction());
        Intent result = new Intent();
        // For example, google(null, 7) sends RESULT_CANCELED with only status 7, and google(email,
        // 0) sends RESULT_OK with the id token and no status.
        if (idToken != null) {
            result.putExtra(GoogleSignIn.EXTRA_ID_TOKEN, idToken);
        }
        if (statusCode != 0) {
            result.putExtra(GoogleSignIn.EXTRA_STATUS_CODE, statusCode);
        }
        shadowOf(auth).receiveResult(request, idToken != null ? Activity.RESULT_OK : Activity.RESULT_CANCELED, result);
        idle();
        // Null when the answer left nobody signed in.
        return FirebaseAuth.getInstance().getCurrentUser() == null ? null : FirebaseAuth.getInstance().getCurrentUser().getUid();
    }

    /** Taps X sign-in; the provider's page opens in the browser. */
    private void x() {
        click(auth, R.id.signinwithtwitterbutton);
        Intent browser = shadowOf(auth).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertTrue(browser.getDataString().contains("twitter.com"));
    }
}
