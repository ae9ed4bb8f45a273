/*
 * Checks MyLocationFinder's two ways of handing a location to a LocationResult. One is live
 * updates from the network and GPS providers started by getLocation, where only the first location
 * counts. The other is the LastKnownLocationTask fallback, which picks between the enabled
 * providers' last known locations. Each delivered value, null included, is recorded in delivered
 * in arrival order, so the tests can assert both the count and the provider of each.
 */
package com.lorberex.q8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.LastKnownLocationTask;

@RunWith(RobolectricTestRunner.class)
public class MyLocationFinderTest {
	/**
	 * Keeps arrival order; a null delivery is kept as a null element.
	 */
	private final List<Location> delivered = new ArrayList<Location>();
	private final MyLocationFinder.LocationResult result = new MyLocationFinder.LocationResult() {
		@Override
		public void gotLocation(Location location) {
			delivered.add(location);
		}
	};
	private LocationManager locationManager;

	@Before
	public void setUp() {
		locationManager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
	}

	@Test
	public void firstFixFromEitherProviderWinsAndStopsBoth() {
		// Only the network provider is turned on here; the GPS location simulated afterwards must
		// not be delivered, because the first one already ended the search.
		shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
		new MyLocationFinder().getLocation(RuntimeEnvironment.getApplication(), result);
		shadowOf(locationManager).simulateLocation(location(LocationManager.NETWORK_PROVIDER, 1000));
		AppHarness.idle();
		shadowOf(locationManager).simulateLocation(location(LocationManager.GPS_PROVIDER, 2000));
		AppHarness.idle();
		assertEquals(1, delivered.size());
		assertEquals(LocationManager.NETWORK_PROVIDER, delivered.get(0).getProvider());
	}

	@Test
	public void fallbackHandsOverTheNewerLastKnownLocationOfTheEnabledProvidersOrNone() {
		MyLocationFinder finder = new MyLocationFinder();
		finder.locationManager = locationManager;
		finder.locationResult = result;
		Location gps = location(LocationManager.GPS_PROVIDER, 2000);
		Location network = location(LocationManager.NETWORK_PROVIDER, 1000);
		shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, gps);
		shadowOf(locationManager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, network);
		// Four fallback runs, traced: both enabled with GPS newer (2000 against 1000) gives GPS;
		// network raised to 2000 gives network, so a tie goes to network; network off gives GPS;
		// both off gives null.
		finder.gpsEnabled = true;
		finder.networkEnabled = true;
		new LastKnownLocationTask(finder).run();
		network.setTime(2000);
		shadowOf(locationManager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, network);
		new LastKnownLocationTask(finder).run();
		finder.networkEnabled = false;
		new LastKnownLocationTask(finder).run();
		finder.gpsEnabled = false;
		new LastKnownLocationTask(finder).run();

		assertEquals(4, delivered.size());
		assertEquals(LocationManager.GPS_PROVIDER, delivered.get(0).getProvider());
		assertEquals(LocationManager.NETWORK_PROVIDER, delivered.get(1).getProvider());
		assertEquals(LocationManager.GPS_PROVIDER, delivered.get(2).getProvider());
		assertNull(delivered.get(3));
	}

	/**
	 * Every location has the same coordinates, so only provider and time tell them apart.
	 */
	private static Location location(String provider, long time) {
		Location location = new Location(provider);
		location.setLatitude(50.8);
		location.setLongitude(4.3);
		location.setTime(time);
		return location;
	}
}
