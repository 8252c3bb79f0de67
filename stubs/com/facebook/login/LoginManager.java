// Stand-in for the Facebook SDK's LoginManager: the login that a LoginButton click runs, without
// Facebook. What that login reports is set by the host through two static fields:
//   hostUserId   (default DEFAULT_USER_ID): the Facebook account that logs in; the callback gets
//                onSuccess with AccessToken.forUserId(hostUserId), i.e. token
//                "facebook-token-" + hostUserId. Set it to null and the login reports onCancel.
//   hostError    (default null): when not null the login reports onError(new
//                FacebookException(hostError)) instead, whatever hostUserId is.
// The fields are static and outlive one activity: a host that changes them restores them.
package com.facebook.login;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

public class LoginManager {

    public static final String DEFAULT_USER_ID = "100000000000001";

    /** Host hook: the Facebook account id the next login reports; null means the user cancels. */
    public static String hostUserId = DEFAULT_USER_ID;
    /** Host hook: when not null, the next login fails with this message. */
    public static String hostError = null;

    private static final LoginManager INSTANCE = new LoginManager();

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }

    /** Runs one stand-in login and reports it to the callback (LoginButton's click calls this). */
    public void logIn(FacebookCallback<LoginResult> callback) {
        // Unlike the SDK, whose logIn methods take an activity and permissions and report to
        // callbacks registered with registerCallback, this login runs at once and reports to the
        // callback passed in.
        if (callback == null) {
            return;
        }
        if (hostError != null) {
            callback.onError(new FacebookException(hostError));
        } else if (hostUserId == null) {
            callback.onCancel();
        } else {
            AccessToken token = AccessToken.forUserId(hostUserId);
            AccessToken.setCurrentAccessToken(token);
            callback.onSuccess(new LoginResult(token));
        }
    }
}
