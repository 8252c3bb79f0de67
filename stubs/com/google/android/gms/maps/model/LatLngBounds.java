// Stand-in for play-services-maps' LatLngBounds: a box given by its south-west and north-east
// corners. As with the real class, a south-west latitude above the north-east one throws.
// Boxes that cross the 180th meridian are not handled.
package com.google.android.gms.maps.model;

public final class LatLngBounds {

    public final LatLng southwest;
    public final LatLng northeast;

    public LatLngBounds(LatLng southwest, LatLng northeast) {
        if (southwest.latitude > northeast.latitude) {
            throw new IllegalArgumentException("southern latitude exceeds northern latitude ("
                    + southwest.latitude + " > " + northeast.latitude + ")");
        }
        this.southwest = southwest;
        this.northeast = northeast;
    }

    public boolean contains(LatLng point) {
        return point.latitude >= southwest.latitude && point.latitude <= northeast.latitude
                && point.longitude >= southwest.longitude && point.longitude <= northeast.longitude;
    }

    /** The point of the box nearest to the given one (the point itself when inside). */
    public LatLng nearestTo(LatLng point) {
        if (contains(point)) {
            return point;
        }
        double lat = Math.max(southwest.latitude, Math.min(northeast.latitude, point.latitude));
        double lng = Math.max(southwest.longitude, Math.min(northeast.longitude, point.longitude));
        return new LatLng(lat, lng);
    }

    @Override
    public String toString() {
        return "LatLngBounds{southwest=" + southwest + ", northeast=" + northeast + "}";
    }
}
