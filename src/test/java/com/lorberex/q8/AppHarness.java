package com.lorberex.q8;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.lorberex.q8.model.Q8Station;

import java.lang.reflect.Field;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Launches MainActivity as the launcher does, with AsyncTasks run in line, and plays the device's
 * part: GPS fixes and the main looper.
 */
final class AppHarness {
	private static ActivityController<MainActivity> launched;

	private AppHarness() {
	}

	static MainActivity launch() {
		clearSingletons();
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		launched = Robolectric.buildActivity(MainActivity.class).setup();
		idle();
		return launched.get();
	}

	/**
	 * Leaves the app, as the back key does, so that a location finder still waiting when a test
	 * ends answers a detached screen and shows no toast in a later test.
	 */
	static void close() {
		launched.pause().stop().destroy();
	}

	static Location fix(Context context, double lat, double lng) {
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(lat);
		location.setLongitude(lng);
		location.setTime(System.currentTimeMillis());
		shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
		idle();
		return location;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static Q8Station stationNamed(Map<?, ?> stationMarkers, String name) {
		for (Object station : stationMarkers.keySet()) {
			if (name.equals(((Q8Station) station).getName())) {
				return (Q8Station) station;
			}
		}
		throw new AssertionError(name + " has no marker");
	}

	/** The app's singletons outlive a test's Application; each launch starts from none. */
	static void clearSingletons() {
		try {
			for (Class<?> type : new Class<?>[] {DBHelper.class, SharedPreferencesManager.class}) {
				Field instance = type.getDeclaredField("instance");
				instance.setAccessible(true);
				if (instance.get(null) instanceof SQLiteOpenHelper) {
					((SQLiteOpenHelper) instance.get(null)).close();
				}
				instance.set(null, null);
			}
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}
}
