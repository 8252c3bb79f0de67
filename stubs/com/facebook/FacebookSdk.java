// Stand-in for the Facebook SDK's FacebookSdk: nothing to set up, since the stand-in login never
// reaches Facebook.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {

    private FacebookSdk() {
    }

    public static void sdkInitialize(Context applicationContext) {
    }
}
