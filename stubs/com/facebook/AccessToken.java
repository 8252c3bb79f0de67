// Stand-in for the Facebook SDK's AccessToken: the token a stand-in login grants. Its token
// string is TOKEN_PREFIX + the account id (see LoginManager.hostUserId), so whoever checks the
// credential (the auth stand-in) can tell the account from the token.
package com.facebook;

public final class AccessToken {

    /** Start of every stand-in token string; the Facebook account id follows it. */
    public static final String TOKEN_PREFIX = "facebook-token-";

    /**
     * Held only in memory here, so it is lost when the process ends; the Facebook SDK stores the
     * current token and restores it on the next start.
     */
    private static AccessToken current;

    private final String token;
    private final String userId;

    public AccessToken(String token, String userId) {
        this.token = token;
        this.userId = userId;
    }

    /** The token for the given Facebook account id: TOKEN_PREFIX + userId. */
    public static AccessToken forUserId(String userId) {
        return new AccessToken(TOKEN_PREFIX + userId, userId);
    }

    /** The token of the last successful login, or null after LoginManager.logOut(). */
    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        current = accessToken;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }
}
