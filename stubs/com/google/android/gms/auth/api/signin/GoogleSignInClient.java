// Stand-in for play-services-auth's GoogleSignInClient: its sign-in intent is answered by the
// host, not by a Google account picker (see GoogleSignIn for the action and extras), and signOut
// completes at once since no account is held.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {

    private final String packageName;
    private final GoogleSignInOptions options;

    GoogleSignInClient(String packageName, GoogleSignInOptions options) {
        this.packageName = packageName;
        this.options = options;
    }

    /**
     * An intent with action GoogleSignIn.ACTION_SIGN_IN, addressed to the app's own package and
     * carrying the requested server client id in GoogleSignIn.EXTRA_SERVER_CLIENT_ID. The app
     * starts it for a result; the host answers with the result intent described in GoogleSignIn.
     */
    public Intent getSignInIntent() {
        Intent intent = new Intent(GoogleSignIn.ACTION_SIGN_IN);
        intent.setPackage(packageName);
        intent.putExtra(GoogleSignIn.EXTRA_SERVER_CLIENT_ID, options.serverClientId);
        return intent;
    }

    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }
}
