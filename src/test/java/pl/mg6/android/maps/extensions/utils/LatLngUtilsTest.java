package pl.mg6.android.maps.extensions.utils;

import static org.junit.Assert.assertEquals;

import android.location.Location;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LatLngUtilsTest {

    private static Location location(double latitude, double longitude) {
        Location location = new Location("");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }

    /**
     * One degree of longitude at 60 N is about 55.8 km; with latitude and longitude swapped
     * it would be about 110 km.
     */
    @Test
    public void distanceBetweenLocationsIsInMetres() {
        float distance = LatLngUtils.distanceBetween(
                LatLngUtils.fromLocation(location(60, 10)), LatLngUtils.fromLocation(location(60, 11)));

        assertEquals(55800, distance, 100);
    }
}
