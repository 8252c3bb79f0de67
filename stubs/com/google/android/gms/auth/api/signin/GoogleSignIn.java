// Stand-in for play-services-auth's GoogleSignIn: Google sign-in without Google's account picker.
// The sign-in intent (action ACTION_SIGN_IN) is answered by the host, which sets the activity
// result; getSignedInAccountFromIntent reads that result intent:
//   EXTRA_ID_TOKEN ("idToken", String): present and not empty -> a successful task whose account
//       carries this id token (the app hands it on to GoogleAuthProvider.getCredential);
//   EXTRA_STATUS_CODE ("statusCode", int, optional): non-zero -> the task fails with an
//       ApiException of that code (e.g. 7 for a network error), whatever else is set;
//   a null intent or no id token -> the task fails with ApiException 12501 (sign-in cancelled).
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {

    /** Action of the intent that getSignInIntent() returns. */
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.api.signin.STAND_IN_SIGN_IN";
    /** Extra of the sign-in intent: the server client id the app passed to requestIdToken. */
    public static final String EXTRA_SERVER_CLIENT_ID = "serverClientId";
    /** Extra of the host's result intent: the id token of the chosen account. */
    public static final String EXTRA_ID_TOKEN = "idToken";
    /** Optional extra of the host's result intent: a failure status code. */
    public static final String EXTRA_STATUS_CODE = "statusCode";

    /** Status code of a sign-in the user cancelled. */
    public static final int SIGN_IN_CANCELLED = 12501;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity.getPackageName(), options);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null) {
            return Tasks.forException(new ApiException(SIGN_IN_CANCELLED));
        }
        int statusCode = data.getIntExtra(EXTRA_STATUS_CODE, 0);
        if (statusCode != 0) {
            return Tasks.forException(new ApiException(statusCode));
        }
        String idToken = data.getStringExtra(EXTRA_ID_TOKEN);
        if (idToken == null || idToken.isEmpty()) {
            return Tasks.forException(new ApiException(SIGN_IN_CANCELLED));
        }
        return Tasks.forResult(new GoogleSignInAccount(idToken));
    }
}
