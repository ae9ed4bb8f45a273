/*
 * Tests that LazyMarker holds back creating the map Marker while its options say hidden. Setter
 * calls made in the meantime are kept and applied when setVisible(true) finally creates the
 * marker. The caller's MarkerOptions stay unchanged, and removing or further hiding an uncreated
 * marker creates nothing. The create listener counts creations in a field.
 */
package pl.mg6.android.maps.extensions.lazy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LazyMarkerTest {

    private static final LatLng BRUSSELS = new LatLng(50.84, 4.37);

    private GoogleMap map;
    /**
     * JUnit builds a new test instance for each test method, so this count starts at 0 in every
     * test.
     */
    private int created;
    private final LazyMarker.OnMarkerCreateListener countCreations = marker -> created++;

    @Before
    public void setUp() {
        map = new MapView(RuntimeEnvironment.getApplication(), null).getMap();
    }

    private MarkerOptions hidden() {
        // Hidden from the start, so no marker exists after construction, as the null getMarker
        // checks expect.
        return new MarkerOptions().position(BRUSSELS).title("Station").visible(false);
    }

    @Test
    public void hiddenMarkerIsCreatedWhenShownWithItsPendingOptions() {
        LazyMarker lazy = new LazyMarker(map, hidden(), countCreations);
        lazy.setTitle("Renamed");
        assertNull(lazy.getMarker());

        lazy.setVisible(true);

        Marker marker = lazy.getMarker();
        assertEquals(1, created);
        assertTrue(marker.isVisible());
        assertEquals(BRUSSELS, marker.getPosition());
        assertEquals("Renamed", marker.getTitle());
    }

    @Test
    public void changesBeforeCreationLeaveTheCallersOptionsUntouched() {
        MarkerOptions options = hidden();
        LazyMarker lazy = new LazyMarker(map, options);

        lazy.setTitle("Renamed");
        lazy.setPosition(new LatLng(0, 0));
        lazy.setVisible(true);

        // All three setters ran and the marker was shown, yet the options keep their first title,
        // position and hidden flag, so LazyMarker must change only its own copy.
        assertEquals("Station", options.getTitle());
        assertEquals(BRUSSELS, options.getPosition());
        assertFalse(options.isVisible());
    }

    @Test
    public void removeBeforeCreationNeverCreatesTheMarker() {
        LazyMarker lazy = new LazyMarker(map, hidden(), countCreations);

        lazy.remove();

        assertEquals(0, created);
        assertNull(lazy.getMarker());
    }

    @Test
    public void hidingBeforeCreationCreatesNothing() {
        LazyMarker lazy = new LazyMarker(map, hidden(), countCreations);

        lazy.setVisible(false);
        lazy.showInfoWindow();

        assertEquals(0, created);
        assertFalse(lazy.isVisible());
    }
}
