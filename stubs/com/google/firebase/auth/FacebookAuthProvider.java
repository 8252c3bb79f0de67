// Stand-in for Firebase Authentication's FacebookAuthProvider. The Facebook stand-in's tokens are
// "facebook-token-<account id>"; any other text is taken as the account id itself.
package com.google.firebase.auth;

public class FacebookAuthProvider {

    public static final String PROVIDER_ID = "facebook.com";

    private static final String TOKEN_PREFIX = "facebook-token-";

    private FacebookAuthProvider() {
    }

    /**
     * Empty tokens fail only at sign-in here; the real getCredential throws at once.
     */
    public static AuthCredential getCredential(String accessToken) {
        String accountId = accessToken != null && accessToken.startsWith(TOKEN_PREFIX)
                ? accessToken.substring(TOKEN_PREFIX.length()) : accessToken;
        return new AuthCredential.ProviderCredential(PROVIDER_ID, accessToken, accountId, null, false);
    }
}
