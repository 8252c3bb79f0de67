// Stand-in for play-services-maps' GoogleMap: a map that draws nothing but keeps what the app
// gives it: its markers (in the order added), the camera (target and zoom), the zoom limits and
// the bounds for the camera target. The camera is kept within the zoom limits and its target
// within the bounds, as the real map keeps them.
// There is no touch screen: the host taps a marker with clickMarker(Marker), which passes it to
// the marker-click listener as a tap on the real map does.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * No method here checks the calling thread; the real map throws IllegalStateException when called
 * off the main thread.
 */
public final class GoogleMap {

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    /** Zoom range of the map itself, used when the app sets no preference. */
    private static final float MIN_ZOOM = 2.0f;
    private static final float MAX_ZOOM = 21.0f;

    private final List<Marker> markers = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private float minZoomPreference = MIN_ZOOM;
    private float maxZoomPreference = MAX_ZOOM;
    private LatLngBounds cameraTargetBounds;
    private LatLng cameraTarget = new LatLng(0, 0);
    private float cameraZoom = MIN_ZOOM;
    private OnMarkerClickListener onMarkerClickListener;

    GoogleMap() {
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public void setMinZoomPreference(float minZoomPreference) {
        this.minZoomPreference = minZoomPreference;
        if (maxZoomPreference < minZoomPreference) {
            maxZoomPreference = minZoomPreference;
        }
        keepCameraInLimits();
    }

    public void setMaxZoomPreference(float maxZoomPreference) {
        this.maxZoomPreference = maxZoomPreference;
        if (minZoomPreference > maxZoomPreference) {
            minZoomPreference = maxZoomPreference;
        }
        keepCameraInLimits();
    }

    public void setLatLngBoundsForCameraTarget(LatLngBounds bounds) {
        cameraTargetBounds = bounds;
        keepCameraInLimits();
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void moveCamera(CameraUpdate update) {
        if (update.target != null) {
            cameraTarget = update.target;
        }
        cameraZoom = update.zoom;
        keepCameraInLimits();
    }

    public CameraPosition getCameraPosition() {
        return new CameraPosition(cameraTarget, cameraZoom);
    }

    // ---- read by the host: what the map keeps ----

    /** The markers added so far, in the order added. */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(new ArrayList<>(markers));
    }

    public float getMinZoomPreference() {
        return minZoomPreference;
    }

    public float getMaxZoomPreference() {
        return maxZoomPreference;
    }

    /** The bounds given to setLatLngBoundsForCameraTarget, or null. */
    public LatLngBounds getLatLngBoundsForCameraTarget() {
        return cameraTargetBounds;
    }

    /**
     * The host's touch: a tap on the given marker of this map. The marker goes to the
     * marker-click listener; when there is none or it returns false (tap not consumed), the map
     * centres the camera on the marker, as the real map does. Returns what the listener returned
     * (false without a listener).
     */
    public boolean clickMarker(Marker marker) {
        if (!markers.contains(marker)) {
            throw new IllegalArgumentException("marker is not on this map");
        }
        boolean consumed = onMarkerClickListener != null && onMarkerClickListener.onMarkerClick(marker);
        if (!consumed) {
            cameraTarget = marker.getPosition();
            keepCameraInLimits();
        }
        return consumed;
    }

    private void keepCameraInLimits() {
        cameraZoom = Math.max(minZoomPreference, Math.min(maxZoomPreference, cameraZoom));
        if (cameraTargetBounds != null && cameraTarget != null) {
            cameraTarget = cameraTargetBounds.nearestTo(cameraTarget);
        }
    }
}
