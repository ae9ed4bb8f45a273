/*
 * A runnable demo rather than a check: launches the app, gives it a position, prints the clustered
 * map's title, camera target and each displayed marker, then selects drawer item 1 and prints each
 * list row's title and distance. It asserts nothing, so it fails only if one of these steps
 * throws.
 */
package com.lorberex.q8;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.mg6.android.maps.extensions.Marker;

/**
 * The README's start command: launches MainActivity as Android would, gives the device a GPS fix
 * in Brussels once the import is done, and prints what the map shows, then the list.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() {
		MainActivity activity = AppHarness.launch();
		AppHarness.fix(activity, 50.8466, 4.3528);
		MyClusteredMapFragment map = (MyClusteredMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
		System.out.println("== " + activity.getSupportActionBar().getTitle() + ", centred on " + MyClusteredMapFragment.getMap(map).getCameraPosition().target);
		for (Marker marker : MyClusteredMapFragment.getMap(map).getDisplayedMarkers()) {
			// A cluster marker has no single title, so it is printed as the number of stations it
			// groups.
			String what = marker.isCluster() ? "cluster of " + marker.getMarkers().size() + " stations" : marker.getTitle();
			System.out.println("  marker at " + marker.getPosition() + ": " + what);
		}

		MainActivity.selectItem(activity, 1);
		AppHarness.idle();
		// The position is given again after the switch, before the rows are read.
		AppHarness.fix(activity, 50.8466, 4.3528);
		System.out.println("== " + activity.getSupportActionBar().getTitle());
		ListView list = (ListView) activity.findViewById(R.id.main_list);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Rows are built straight from the adapter with no recycled view, so every row is
			// printed and not only those on screen.
			View row = list.getAdapter().getView(i, null, list);
			System.out.println("  " + ((TextView) row.findViewById(R.id.station_title_text)).getText() + " - " + ((TextView) row.findViewById(R.id.station_distance_text)).getText());
		}
	}
}
