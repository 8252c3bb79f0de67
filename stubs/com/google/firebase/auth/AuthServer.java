// Server side of the Firebase Authentication stand-in (not a Firebase client class): the user
// accounts and the custom tokens that the real service and the Admin SDK keep and mint.
// Uids: an account of a provider ("phone" with the E.164 number, "google.com", "facebook.com",
// "twitter.com" with the account id) gets uidFor(provider, id), a 28-character id derived from
// the two, unless the backend linked the number to another uid with createCustomToken.
// Custom tokens are signed with a key made in this process; signInWithCustomToken accepts only
// those, and refuses anything else with FirebaseAuthInvalidCredentialsException.
package com.google.firebase.auth;

import android.util.Base64;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class AuthServer {

    private static final String UID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final byte[] KEY = new byte[32];

    static {
        new SecureRandom().nextBytes(KEY);
    }

    /** "provider:account id" -> uid, where it differs from the derived one. */
    private static final Map<String, String> links = new HashMap<>();
    private static final Map<String, FirebaseUser> users = new HashMap<>();

    private AuthServer() {
    }

    /** The uid that this provider's account signs in as. */
    public static synchronized String uidFor(String providerId, String accountId) {
        String linked = links.get(providerId + ":" + accountId);
        return linked != null ? linked : derivedUid(providerId, accountId);
    }

    /**
     * Admin side: a custom token that signs in `uid`. With a phone number, the account also gets
     * that number (getPhoneNumber) and the number is linked to this uid from then on.
     */
    public static synchronized String createCustomToken(String uid, String phoneNumber) {
        // No uid check is made here; the Admin SDK rejects a null or empty uid, or one longer than
        // 128 characters, with IllegalArgumentException.
        if (phoneNumber != null) {
            links.put(PhoneAuthProvider.PROVIDER_ID + ":" + phoneNumber, uid);
        }
        try {
            JSONObject claims = new JSONObject();
            claims.put("uid", uid);
            if (phoneNumber != null) {
                claims.put("phone_number", phoneNumber);
            }
            claims.put("iat", System.currentTimeMillis() / 1000);
            String body = b64("{\"alg\":\"HS256\",\"typ\":\"JWT\"}") + "." + b64(claims.toString());
            return body + "." + sign(body);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static synchronized void reset() {
        links.clear();
        users.clear();
    }

    static synchronized FirebaseUser userForCustomToken(String token) throws FirebaseAuthException {
        String[] parts = token == null ? new String[0] : token.split("\\.");
        try {
            // No age check is made: a token of any age is accepted here, while the real service
            // refuses custom tokens more than one hour old.
            if (parts.length == 3 && sign(parts[0] + "." + parts[1]).equals(parts[2])) {
                JSONObject claims = new JSONObject(new String(Base64.decode(parts[1],
                        Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING), StandardCharsets.UTF_8));
                String phone = claims.has("phone_number") ? claims.getString("phone_number") : null;
                return user(claims.getString("uid"), null, false, phone);
            }
        } catch (Exception malformed) {
            // refused below
        }
        throw new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CUSTOM_TOKEN",
                "The custom token format is incorrect. Please check the documentation.");
    }

    /** Signs in an account of a provider: the same account always gets the same user. */
    static synchronized FirebaseUser signInIdentity(String providerId, String accountId, String email,
                                                    boolean emailVerified, String phoneNumber) {
        return user(uidFor(providerId, accountId), email, emailVerified, phoneNumber);
    }

    private static FirebaseUser user(String uid, String email, boolean emailVerified, String phoneNumber) {
        FirebaseUser user = users.get(uid);
        if (user == null) {
            user = new FirebaseUser(uid, System.currentTimeMillis());
            users.put(uid, user);
        }
        if (email != null) {
            user.email = email;
            user.emailVerified = emailVerified;
        }
        if (phoneNumber != null) {
            user.phoneNumber = phoneNumber;
        }
        return user;
    }

    private static String derivedUid(String providerId, String accountId) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest((providerId + ":" + accountId).getBytes(StandardCharsets.UTF_8));
            StringBuilder uid = new StringBuilder(28);
            for (int i = 0; i < 28; i++) {
                uid.append(UID_CHARS.charAt((digest[i] & 0xff) % UID_CHARS.length()));
            }
            return uid.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String b64(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    private static String sign(String body) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(KEY, "HmacSHA256"));
        return Base64.encodeToString(mac.doFinal(body.getBytes(StandardCharsets.UTF_8)),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
