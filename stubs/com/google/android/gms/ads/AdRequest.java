// Stand-in for AdMob's AdRequest: a request for an ad, which the stand-in ad service always
// answers with ERROR_CODE_NO_FILL.
package com.google.android.gms.ads;

public class AdRequest {

    /** The code of the failure every stand-in load reports: no ad to serve. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static final class Builder {

        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
