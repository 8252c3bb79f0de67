// Stand-in for play-services-location's FusedLocationProviderClient: location updates taken from
// the device's android.location.LocationManager, GPS provider only. requestLocationUpdates
// registers a listener with LocationManager (GPS_PROVIDER, the request's interval, no minimum
// distance, on the given looper) and hands each location to the callback as a LocationResult of
// one location; removeLocationUpdates unregisters it. A second request with the same callback
// replaces the first. Under Robolectric the host delivers a fix with
// ShadowLocationManager.simulateLocation(location), the location's provider being "gps".
// LocationManager enforces the location permission as on a device.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class FusedLocationProviderClient {

    /** Listeners registered with LocationManager, by callback, across all clients (one service). */
    private static final Map<LocationCallback, Registration> REGISTRATIONS = new HashMap<>();

    private static final class Registration {
        final LocationManager locationManager;
        final LocationListener listener;

        Registration(LocationManager locationManager, LocationListener listener) {
            this.locationManager = locationManager;
            this.listener = listener;
        }
    }

    private final LocationManager locationManager;

    FusedLocationProviderClient(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, final LocationCallback callback,
                                             Looper looper) {
        removeLocationUpdates(callback);
        LocationListener listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
            }
        };
        // Only the interval is taken from the request; its priority and fastest interval, which
        // the fused provider honours, are ignored. A null looper falls back to the main looper
        // here, where the library uses the calling thread's looper.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, request.getInterval(), 0f,
                listener, looper != null ? looper : Looper.getMainLooper());
        REGISTRATIONS.put(callback, new Registration(locationManager, listener));
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        Registration registration = REGISTRATIONS.remove(callback);
        if (registration != null) {
            registration.locationManager.removeUpdates(registration.listener);
        }
        return Tasks.forResult(null);
    }
}
