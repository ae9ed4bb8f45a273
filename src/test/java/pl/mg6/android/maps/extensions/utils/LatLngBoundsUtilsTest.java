/*
 * Checks that LatLngBoundsUtils builds bounds around a center from the given positions together
 * with their mirror images.
 */
package pl.mg6.android.maps.extensions.utils;

import static org.junit.Assert.assertEquals;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import org.junit.Test;

public class LatLngBoundsUtilsTest {

    private static final LatLng CENTER = new LatLng(10, 20);

    @Test
    public void boundsMirrorEachPositionThroughTheCenter() {
        LatLngBounds bounds = LatLngBoundsUtils.fromCenterAndPositions(CENTER, new LatLng(12, 21), new LatLng(9, 26));

        // (12, 21) mirrors to (8, 19) and (9, 26) mirrors to (11, 14), so latitudes span 8 to 12
        // and longitudes span 14 to 26.
        assertEquals(new LatLng(8, 14), bounds.southwest);
        assertEquals(new LatLng(12, 26), bounds.northeast);
    }

    @Test
    public void noPositionsGiveBoundsOfTheCenterAlone() {
        LatLngBounds bounds = LatLngBoundsUtils.fromCenterAndPositions(CENTER);

        assertEquals(CENTER, bounds.southwest);
        assertEquals(CENTER, bounds.northeast);
    }
}
