// Stand-in for the Facebook SDK's CallbackManager. The stand-in login (LoginButton) reports to its
// callback directly, with no activity round trip, so no activity result is ever Facebook's:
// onActivityResult always returns false.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {

        public static CallbackManager create() {
            return new CallbackManager() {
                @Override
                public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                    return false;
                }
            };
        }
    }
}
