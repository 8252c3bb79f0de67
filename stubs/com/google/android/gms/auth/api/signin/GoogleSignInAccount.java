// Stand-in for play-services-auth's GoogleSignInAccount: the signed-in Google account as the
// host's answer to the sign-in intent describes it (see GoogleSignIn for the extras).
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {

    private final String idToken;

    GoogleSignInAccount(String idToken) {
        this.idToken = idToken;
    }

    public String getIdToken() {
        return idToken;
    }
}
