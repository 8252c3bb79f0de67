// Stand-in for play-services-location's LocationCallback: receives the location updates that the
// fused-location stand-in passes on from LocationManager.
package com.google.android.gms.location;

public abstract class LocationCallback {

    public void onLocationResult(LocationResult locationResult) {
    }
}
