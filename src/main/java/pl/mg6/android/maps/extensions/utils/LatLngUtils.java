/*
 * Converts Android Location objects to map coordinates and measures the distance between two
 * coordinates with the platform's distance routine.
 */
package pl.mg6.android.maps.extensions.utils;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

public final class LatLngUtils {
    private LatLngUtils() {
    }

    /**
     * Computes distance between two coordinates in meters.
     */
    public static float distanceBetween(LatLng start, LatLng end) {
        // A one-element array makes Location.distanceBetween fill in only the distance, not the
        // bearings.
        float[] results = new float[1];
        Location.distanceBetween(start.latitude, start.longitude, end.latitude, end.longitude, results);
        return results[0];
    }

    public static LatLng fromLocation(Location location) {
        // Only latitude and longitude carry over; altitude, accuracy and time are dropped.
        return new LatLng(location.getLatitude(), location.getLongitude());
    }
}
