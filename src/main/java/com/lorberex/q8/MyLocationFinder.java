package com.lorberex.q8;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import java.util.Timer;

import unnamed.GpsLocationListener;
import unnamed.LastKnownLocationTask;
import unnamed.NetworkLocationListener;

/**
 * Asks the enabled GPS and network providers for one fix. The first fix wins; when none comes
 * within LOCATION_TIMEOUT, LastKnownLocationTask hands over the newest last known location, or
 * null.
 */
public class MyLocationFinder {
	private static final long LOCATION_TIMEOUT = 10000;

	public Timer timer;
	public LocationManager locationManager;
	public LocationResult locationResult;
	public boolean gpsEnabled = false;
	public boolean networkEnabled = false;
	public GpsLocationListener gpsListener = new GpsLocationListener(this);
	public NetworkLocationListener networkListener = new NetworkLocationListener(this);

	public void getLocation(Context context, LocationResult result) {
		locationResult = result;
		if (locationManager == null) {
			locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		}
		gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
		networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

		// The fallback is scheduled before any listener can fire, since the listeners cancel it.
		timer = new Timer();
		timer.schedule(new LastKnownLocationTask(this), LOCATION_TIMEOUT);
		if (gpsEnabled) {
			locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, gpsListener);
		}
		if (networkEnabled) {
			locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, networkListener);
		}
	}

	public static abstract class LocationResult {
		public abstract void gotLocation(Location location);
	}
}
