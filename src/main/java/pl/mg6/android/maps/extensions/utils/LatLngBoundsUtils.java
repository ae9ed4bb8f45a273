/*
 * Builds lat/long bounds centred on a point by adding each position and its reflection through
 * that point to a bounds builder.
 */
package pl.mg6.android.maps.extensions.utils;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.Arrays;

public final class LatLngBoundsUtils {
    private LatLngBoundsUtils() {
    }

    /**
     * Constructs bounds that include the center, the given positions and their reflections through the center.
     */
    public static LatLngBounds fromCenterAndPositions(LatLng center, Iterable<LatLng> positions) {
        LatLngBounds.Builder builder = LatLngBounds.builder();
        // The center is included first, so an empty positions list still yields valid bounds
        // holding only the center.
        builder.include(center);
        for (LatLng position : positions) {
            // The reflection is 2 × center − position on each axis: center (10, 20) with position
            // (12, 25) gives (8, 15), keeping the box symmetric about the center. The LatLng
            // constructor clamps latitude to ±90 and wraps longitude.
            LatLng mirrorPosition = new LatLng(center.latitude * 2 - position.latitude, center.longitude * 2 - position.longitude);
            builder.include(position);
            builder.include(mirrorPosition);
        }
        return builder.build();
    }

    public static LatLngBounds fromCenterAndPositions(LatLng center, LatLng... positions) {
        return fromCenterAndPositions(center, Arrays.asList(positions));
    }
}
