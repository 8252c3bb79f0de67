// Stand-in for Firebase Authentication's GoogleAuthProvider. The id token comes from the Google
// sign-in stand-in; it names the account: either a JWT whose payload has "sub" (and "email"), or
// the text itself, taken as the account's e-mail address when it holds an '@'.
package com.google.firebase.auth;

import android.util.Base64;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class GoogleAuthProvider {

    public static final String PROVIDER_ID = "google.com";

    private GoogleAuthProvider() {
    }

    public static AuthCredential getCredential(String idToken, String accessToken) {
        String accountId = idToken;
        String email = idToken != null && idToken.contains("@") ? idToken : null;
        String[] parts = idToken == null ? new String[0] : idToken.split("\\.");
        if (parts.length == 3) {
            try {
                // The payload is read without checking the token's signature, which the real
                // service verifies, and any e-mail found here counts as verified.
                JSONObject payload = new JSONObject(new String(Base64.decode(parts[1],
                        Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING), StandardCharsets.UTF_8));
                accountId = payload.optString("sub", idToken);
                email = payload.has("email") ? payload.optString("email") : null;
            } catch (Exception notAJwt) {
                // the whole text names the account
            }
        }
        return new AuthCredential.ProviderCredential(PROVIDER_ID, idToken, accountId, email, email != null);
    }
}
