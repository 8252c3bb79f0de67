// Stand-in for play-services-base's ResolvableApiException: a failure the user can fix on a
// system screen. startResolutionForResult starts the resolution intent for a result on the given
// activity (the location stand-in uses the location settings screen), so the host sees it as a
// started activity and can answer it.
package com.google.android.gms.common.api;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;

public class ResolvableApiException extends ApiException {

    private final Intent resolution;

    public ResolvableApiException(int statusCode, String statusMessage, Intent resolution) {
        super(statusCode, statusMessage);
        this.resolution = resolution;
    }

    public void startResolutionForResult(Activity activity, int requestCode)
            throws IntentSender.SendIntentException {
        if (activity == null || resolution == null) {
            throw new IntentSender.SendIntentException("no activity or resolution to start");
        }
        // The library sends the status's PendingIntent with startIntentSenderForResult; here a
        // copy of a plain intent is started.
        activity.startActivityForResult(new Intent(resolution), requestCode);
    }
}
