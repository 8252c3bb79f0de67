// Stand-in for play-services-location's SettingsClient: the location settings check, made against
// the device's android.location.LocationManager. It succeeds when the GPS provider is enabled;
// when it is off it fails with a ResolvableApiException (status 6, resolution required) whose
// resolution opens the location settings screen (Settings.ACTION_LOCATION_SOURCE_SETTINGS); a
// device with no GPS provider fails with a plain ApiException (status 8502, settings change
// unavailable). Under Robolectric the host turns GPS off or on with
// ShadowLocationManager.setProviderEnabled and takes it away with removeProvider.
package com.google.android.gms.location;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SettingsClient {

    /** Status code of a settings check that the user can fix. */
    public static final int RESOLUTION_REQUIRED = 6;
    /** Status code of a settings check that nothing can fix on this device. */
    public static final int SETTINGS_CHANGE_UNAVAILABLE = 8502;

    private final Context context;

    SettingsClient(Context context) {
        this.context = context;
    }

    /**
     * The task comes back already complete, so listeners added to it run at once; the real check
     * completes later, after a call to Google Play services.
     */
    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        LocationManager locationManager =
                (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null || !locationManager.getAllProviders().contains(LocationManager.GPS_PROVIDER)) {
            return Tasks.forException(new ApiException(SETTINGS_CHANGE_UNAVAILABLE, "SETTINGS_CHANGE_UNAVAILABLE"));
        }
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            return Tasks.forResult(new LocationSettingsResponse());
        }
        return Tasks.forException(new ResolvableApiException(RESOLUTION_REQUIRED,
                "RESOLUTION_REQUIRED", new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)));
    }
}
