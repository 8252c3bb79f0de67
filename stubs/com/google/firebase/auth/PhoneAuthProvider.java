// Stand-in for Firebase Authentication's PhoneAuthProvider: verifyPhoneNumber "sends" a random
// 6-digit code (written to the log, tag "PhoneAuthStandIn", instead of an SMS) and calls
// onCodeSent on the main looper; a number not in E.164 form calls onVerificationFailed with a
// message starting "The format". A credential whose code differs fails to sign in with
// FirebaseAuthInvalidCredentialsException.
// Host hooks: PhoneAuthProvider.lastSentCodeForHost() and sentCodeForHost(phoneNumber) give the
// code that the user would read in the SMS.
package com.google.firebase.auth;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.firebase.FirebaseException;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class PhoneAuthProvider {

    public static final String PROVIDER_ID = "phone";

    private static final PhoneAuthProvider INSTANCE = new PhoneAuthProvider();
    private static final SecureRandom RANDOM = new SecureRandom();

    /** verification id -> {phone number, code} */
    private static final Map<String, String[]> sent = new HashMap<>();
    private static String lastSentCode;
    private static final Map<String, String> lastCodeByNumber = new HashMap<>();

    private PhoneAuthProvider() {
    }

    public static PhoneAuthProvider getInstance() {
        return INSTANCE;
    }

    /**
     * The timeout, unit and activity are ignored here, while the real call uses the timeout for
     * SMS auto-retrieval. onVerificationCompleted is never called here, though the real provider
     * may call it.
     */
    public void verifyPhoneNumber(final String phoneNumber, long timeout, TimeUnit unit, Activity activity,
                                  final OnVerificationStateChangedCallbacks callbacks) {
        Handler main = new Handler(Looper.getMainLooper());
        if (phoneNumber == null || !phoneNumber.matches("\\+[1-9][0-9]{6,14}")) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    callbacks.onVerificationFailed(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_PHONE_NUMBER",
                            "The format of the phone number provided is incorrect. Enter the number in E.164 form: "
                                    + "+, country code, subscriber number."));
                }
            });
            return;
        }
        final String code = String.valueOf(100000 + RANDOM.nextInt(900000));
        final String verificationId = UUID.randomUUID().toString();
        synchronized (PhoneAuthProvider.class) {
            // Entries stay until reset and check never removes them, so a code never expires here
            // as it does on the real service.
            sent.put(verificationId, new String[]{phoneNumber, code});
            lastSentCode = code;
            lastCodeByNumber.put(phoneNumber, code);
        }
        Log.i("PhoneAuthStandIn", "SMS to " + phoneNumber + ": verification code " + code);
        main.post(new Runnable() {
            @Override
            public void run() {
                callbacks.onCodeSent(verificationId, new ForceResendingToken());
            }
        });
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    /** Host hook: the last code "sent" by SMS, or null. */
    public static synchronized String lastSentCodeForHost() {
        return lastSentCode;
    }

    /** Host hook: the last code "sent" to this number, or null. */
    public static synchronized String sentCodeForHost(String phoneNumber) {
        return lastCodeByNumber.get(phoneNumber);
    }

    static synchronized void reset() {
        sent.clear();
        lastCodeByNumber.clear();
        lastSentCode = null;
    }

    /** The phone number that this verification id and code prove, or an invalid-credential failure. */
    static String check(String verificationId, String smsCode) throws FirebaseAuthInvalidCredentialsException {
        String[] entry;
        synchronized (PhoneAuthProvider.class) {
            entry = verificationId == null ? null : sent.get(verificationId);
        }
        if (entry == null) {
            throw new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_VERIFICATION_ID",
                    "The verification ID used to create the phone auth credential is invalid.");
        }
        if (smsCode == null || !smsCode.equals(entry[1])) {
            throw new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_VERIFICATION_CODE",
                    "The sms verification code used to create the phone auth credential is invalid. "
                            + "Please resend the verification code sms and be sure to use the verification code provided by the user.");
        }
        return entry[0];
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);

        /**
         * Unlike the real class, this has no onCodeAutoRetrievalTimeOut callback.
         */
        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }
    }

    public static class ForceResendingToken {
        ForceResendingToken() {
        }
    }
}
