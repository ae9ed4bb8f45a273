/*
 * Exercises the map screens inside a Robolectric-launched MainActivity: which cluster background a
 * cluster of a given size gets, how a clustered or a plain stations load reconciles the fragment's
 * marker map with the stations found in given bounds, whether a plain map fragment detached and
 * re-attached reads the map of its new view, and the toast shown when the timer fallback finds no
 * location. Each test starts from the activity launched in setUp and closed in tearDown. Each
 * asynchronous step is followed by AppHarness.idle before anything is asserted.
 */
package com.lorberex.q8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.LocationManager;
import android.support.v4.app.FragmentManager;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.lorberex.q8.model.Q8Station;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.ClusteredStationsLoadTask;
import unnamed.LastKnownLocationTask;
import unnamed.LocationResultHandler;
import unnamed.MapLocationResult;
import unnamed.StationsLoadTask;

/**
 * The map's rules: which background a cluster of a given size gets, and how a load reconciles the
 * markers with the stations found.
 */
@RunWith(RobolectricTestRunner.class)
public class MapRulesTest {
	/**
	 * Device position given to AppHarness.fix and passed to each load task alongside the bounds.
	 */
	private static final LatLng ME = new LatLng(50.8466, 4.3528);
	/**
	 * Bounds in which, of the imported stations, only Station Woluwe lies; both load tests assert
	 * that this is the single key left.
	 */
	private static final LatLngBounds AROUND_WOLUWE = new LatLngBounds(new LatLng(50.84, 4.42), new LatLng(50.85, 4.44));
	/**
	 * A box near latitude and longitude zero that the clustered test expects to hold no stations,
	 * so every marker must go.
	 */
	private static final LatLngBounds NO_STATIONS = new LatLngBounds(new LatLng(0, 0), new LatLng(0.1, 0.1));

	private MainActivity activity;

	@Before
	public void setUp() {
		activity = AppHarness.launch();
	}

	@After
	public void tearDown() {
		AppHarness.close();
	}

	@Test
	public void clusterBackgroundFollowsTheSizeLimits() throws ReflectiveOperationException {
		DemoIconProvider provider = new DemoIconProvider(activity.getResources());
		// Sizes sit on each side of the limits: 9 gets cluster_1, 10 and 99 cluster_2, 100
		// cluster_3 and 10000 cluster_5, so moving any boundary breaks one of these pairs.
		int[] sizes = {9, 10, 99, 100, 10000};
		int[] backgrounds = {R.drawable.cluster_1, R.drawable.cluster_2, R.drawable.cluster_2, R.drawable.cluster_3, R.drawable.cluster_5};
		for (int i = 0; i < sizes.length; i++) {
			Bitmap background = BitmapFactory.decodeResource(activity.getResources(), backgrounds[i]);
			// Backgrounds are compared by one sample pixel at (28, 6) rather than whole bitmaps,
			// so the test relies on whatever is drawn over the background leaving that pixel
			// alone.
			assertEquals("size " + sizes[i], background.getPixel(28, 6), iconOf(provider.getIconData(sizes[i]).getIcon()).getPixel(28, 6));
		}
	}

	@Test
	public void clusteredLoadKeepsMarkersStillFoundDropsTheRestAndRedrawsTheCircle() {
		AppHarness.fix(activity, ME.latitude, ME.longitude);
		MyClusteredMapFragment map = (MyClusteredMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
		// The assertions after each load read this same map object, so they see what the task
		// changed in place.
		HashMap markers = MyClusteredMapFragment.getStationMarkers(map);
		Q8Station woluwe = AppHarness.stationNamed(markers, "Station Woluwe");
		Object woluweMarker = markers.get(woluwe);
		Object circle = MyClusteredMapFragment.getSearchCircle(map);

		// A load over AROUND_WOLUWE must keep the very marker object of a station still found
		// (assertSame), drop the others, display only that marker and replace the search circle
		// with a new one.
		new ClusteredStationsLoadTask(map, AROUND_WOLUWE, ME).execute();
		AppHarness.idle();
		assertEquals(Collections.singleton(woluwe), markers.keySet());
		assertSame(woluweMarker, markers.get(woluwe));
		assertEquals(Collections.singletonList(woluweMarker), MyClusteredMapFragment.getMap(map).getDisplayedMarkers());
		assertNotSame(circle, MyClusteredMapFragment.getSearchCircle(map));

		// A second load with nothing inside must empty both the marker map and the displayed
		// markers.
		new ClusteredStationsLoadTask(map, NO_STATIONS, ME).execute();
		AppHarness.idle();
		assertTrue(markers.isEmpty());
		assertTrue(MyClusteredMapFragment.getMap(map).getDisplayedMarkers().isEmpty());
	}

	@Test
	public void plainLoadKeepsMarkersStillFoundAndDropsTheRest() {
		MyMapFragment map = new MyMapFragment();
		// Swaps the clustered fragment in content_frame for a plain MyMapFragment; the position is
		// given only after this transaction has run.
		activity.getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, map).commit();
		AppHarness.idle();
		AppHarness.fix(activity, ME.latitude, ME.longitude);
		HashMap markers = MyMapFragment.getStationMarkers(map);
		Q8Station woluwe = AppHarness.stationNamed(markers, "Station Woluwe");
		Object woluweMarker = markers.get(woluwe);

		new StationsLoadTask(map, AROUND_WOLUWE, ME).execute();
		AppHarness.idle();
		assertEquals(Collections.singleton(woluwe), markers.keySet());
		assertSame(woluweMarker, markers.get(woluwe));
	}

	@Test
	public void plainMapRebuiltWithoutDetachUsesItsNewMap() {
		MyMapFragment map = new MyMapFragment();
		FragmentManager fragments = activity.getSupportFragmentManager();
		fragments.beginTransaction().replace(R.id.content_frame, map).commit();
		AppHarness.idle();
		// Detach and attach destroy and recreate the fragment's view while keeping the same
		// fragment instance, so the assertion checks that it reads the map of the recreated
		// MapView and not that of its first view.
		fragments.beginTransaction().detach(map).commit();
		AppHarness.idle();
		fragments.beginTransaction().attach(map).commit();
		AppHarness.idle();
		assertSame(((MapView) map.getView().findViewById(R.id.map)).getMap(), MyMapFragment.getMap(map));
	}

	@Test
	public void noLocationFromTheTimerFallbackShowsTheToastOnBothMaps() throws InterruptedException {
		MyClusteredMapFragment clustered = (MyClusteredMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
		// Toast counts are compared with the count taken here, so toasts shown earlier do not
		// matter.
		int shown = ShadowToast.shownToastCount();
		fallBackWithNoLastKnownLocation(new LocationResultHandler(clustered));
		assertEquals(shown + 1, ShadowToast.shownToastCount());
		assertEquals(activity.getString(R.string.no_location), ShadowToast.getTextOfLatestToast());

		MyMapFragment map = new MyMapFragment();
		activity.getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, map).commit();
		AppHarness.idle();
		// The plain map goes through a different result class, MapLocationResult, and must add
		// exactly one more toast.
		fallBackWithNoLastKnownLocation(new MapLocationResult(map));
		assertEquals(shown + 2, ShadowToast.shownToastCount());
	}

	/** Runs the fallback off the main thread, as the Timer does, with both providers off. */
	private void fallBackWithNoLastKnownLocation(MyLocationFinder.LocationResult result) throws InterruptedException {
		MyLocationFinder finder = new MyLocationFinder();
		// The finder's fields are set directly instead of through getLocation, so no provider
		// listener is registered and only the fallback path runs.
		finder.locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
		finder.locationResult = result;
		Thread timer = new Thread(new LastKnownLocationTask(finder));
		timer.start();
		// join waits for the fallback to end on its own thread; idle then lets the main-thread
		// work it caused run before the toast count is read.
		timer.join();
		AppHarness.idle();
	}

	/** The stand-in descriptor keeps its image privately, as the real one does. */
	private static Bitmap iconOf(BitmapDescriptor descriptor) throws ReflectiveOperationException {
		// Reads the private field named bitmap by reflection; if that field is renamed, this
		// throws NoSuchFieldException.
		Field bitmap = BitmapDescriptor.class.getDeclaredField("bitmap");
		bitmap.setAccessible(true);
		return (Bitmap) bitmap.get(descriptor);
	}
}
