// Stand-in for play-services-maps' CameraUpdate: a camera move (a target and a zoom) that
// GoogleMap.moveCamera applies to the stand-in map's kept camera.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {

    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
