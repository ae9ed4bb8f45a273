/*
 * Robolectric tests that launch MainActivity through AppHarness, which clears singletons, runs
 * AsyncTasks in line and plays GPS fixes and the main looper. Each test drives the map or list
 * screen with a fix and checks fragment state through the static accessors, or checks the import,
 * drawer, menu, ad and analytics log. AppHarness.idle follows each action that posts work, because
 * fragment transactions and posted runnables run only when the looper idles. tearDown closes the
 * activity so a location finder still pending cannot reach a later test.
 */
package com.lorberex.q8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.Typeface;
import android.location.LocationManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.lorberex.q8.model.Q8Station;
import com.lorberex.q8.model.Q8StationDistanceWrapper;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import pl.mg6.android.maps.extensions.Marker;

/**
 * What the app does, each from MainActivity as the launcher starts it, with a GPS fix in Brussels.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * The fix most tests send; list distances and the route URL are built from it.
	 */
	private static final double LAT = 50.8466;
	private static final double LNG = 4.3528;

	private MainActivity activity;

	@Before
	public void setUp() {
		// A fresh activity per test, with the import already run.
		activity = AppHarness.launch();
	}

	@After
	public void tearDown() {
		// Runs even after a failure, so the next test starts with no running activity.
		AppHarness.close();
	}

	@Test
	public void startImportsEveryBundledFileAndShowsTheMap() {
		// The latest dialog here is the loading dialog, and it is closed once the import ends.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		Map<String, Integer> perCountry = new HashMap<String, Integer>();
		// Counts stations per country straight from the table the import fills.
		Cursor cursor = DBHelper.getInstance(activity).getReadableDatabase().rawQuery("SELECT country, COUNT(*) FROM stations GROUP BY country", null);
		while (cursor.moveToNext()) {
			perCountry.put(cursor.getString(0), cursor.getInt(1));
		}
		cursor.close();
		// TreeMap sorts the keys so the string is stable. The counts add up to 3+16+4+4+3+5+4 =
		// 39, the list's size after paging below.
		assertEquals("{=3, BE=16, DK=4, IT=4, LU=3, NL=5, SE=4}", new java.util.TreeMap<String, Integer>(perCountry).toString());
		// The first-run flag is cleared once the import is done.
		assertFalse(SharedPreferencesManager.getInstance(activity).isFirstTime());
		assertTrue(screen() instanceof MyClusteredMapFragment);
		assertEquals("Map", activity.getSupportActionBar().getTitle());
	}

	@Test
	public void listShowsNearestFirstPagesOnScrollAndReloads() {
		StationListFragment list = showList();
		ListView view = StationListFragment.getListView(list);
		// The first page holds 30 rows; the loop checks they are in ascending order of distance.
		assertEquals(30, view.getAdapter().getCount());
		double previous = 0;
		for (int i = 0; i < 30; i++) {
			double distance = ((Q8StationDistanceWrapper) view.getAdapter().getItem(i)).getDistance();
			assertTrue(distance >= previous);
			previous = distance;
		}
		View row = view.getAdapter().getView(0, null, view);
		assertEquals("Station Schaerbeek", ((TextView) row.findViewById(R.id.station_title_text)).getText().toString());
		// The distance is shown in km with two decimals.
		assertEquals("Distance: 3.47 km", ((TextView) row.findViewById(R.id.station_distance_text)).getText().toString());

		// First visible 25 plus 5 visible reaches the total of 30, which loads the next page: the
		// remaining 9 of the 39 stations.
		StationListFragment.getScrollListener(list).onScroll(view, 25, 5, 30);
		assertEquals(39, view.getAdapter().getCount());

		// Reload empties the list until a new fix arrives, after which the first page of 30
		// returns.
		shadowOf(activity).clickMenuItem(R.id.action_reloadlist);
		assertEquals(0, view.getAdapter().getCount());
		AppHarness.fix(activity, LAT, LNG);
		assertEquals(30, view.getAdapter().getCount());
	}

	@Test
	public void listWithoutAnyPositionShowsTheNoLocationToast() throws InterruptedException {
		LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
		// With both providers off, only the finder's timer can answer, after its 10000 ms timeout.
		shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
		MainActivity.selectItem(activity, 1);
		AppHarness.idle();
		// LastKnownLocationTask hands over no location once the finder's time is up.
		for (int i = 0; i < 150 && ShadowToast.getLatestToast() == null; i++) {
			Thread.sleep(100);
			AppHarness.idle();
		}
		assertEquals(activity.getString(R.string.no_location), ShadowToast.getTextOfLatestToast());
		// The list's progress indicator is hidden again after the failed lookup.
		assertEquals(View.GONE, activity.findViewById(R.id.station_list_progress).getVisibility());
	}

	@Test
	public void listRowOpensTheStationDetailsAndCancelClosesThem() {
		// The details come from clicking that station's row in the list.
		StationInfoDialog dialog = openDetailsFromList("Station Ixelles");
		View view = StationInfoDialog.getDialogView(dialog);
		Q8Station station = StationInfoDialog.getStation(dialog);
		assertEquals("Station Ixelles", text(view, R.id.name_label));
		assertEquals(station.getStreet() + " " + station.getNumber(), text(view, R.id.street_label));
		assertEquals(station.getZip() + " " + station.getCity(), text(view, R.id.city_label));
		assertEquals(station.getPhone(), text(view, R.id.phone_label));
		assertEquals(station.getFax(), text(view, R.id.fax_label));
		LinearLayout services = (LinearLayout) view.findViewById(R.id.services_layout);
		assertEquals(station.getServices().size(), services.getChildCount());
		assertEquals("Car Wash", text(services.getChildAt(0), R.id.service_name));
		LinearLayout hours = (LinearLayout) view.findViewById(R.id.hours_layout);
		// Seven day rows, the first labelled Monday.
		assertEquals(7, hours.getChildCount());
		assertEquals("Monday", text(hours.getChildAt(0), R.id.day_name));
		assertEquals(station.getHours().get(0), text(hours.getChildAt(0), R.id.day_hours));
		// Visible when the dialog is opened from the list; from a map info window it is GONE, as
		// the map test checks.
		assertEquals(View.VISIBLE, view.findViewById(R.id.navigate_button).getVisibility());

		// The neutral button cancels; idling lets the dismissal run.
		dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		AppHarness.idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void routeButtonOpensTheMapsUrlFromMyPositionToTheStation() {
		StationInfoDialog dialog = openDetailsFromList("Station Ixelles");
		Q8Station station = StationInfoDialog.getStation(dialog);
		StationInfoDialog.getDialogView(dialog).findViewById(R.id.open_details_button).performClick();
		// The route runs from the fix (saddr) to the station (daddr), with the doubles in Java's
		// default string form.
		assertEquals("http://maps.google.com/maps?saddr=" + LAT + "," + LNG + "&daddr=" + station.getLat() + "," + station.getLng(),
				shadowOf(activity).getNextStartedActivity().getDataString());
		// The click is also logged under the Analytics tag.
		assertTrue(ShadowLog.getLogsForTag("Analytics").toString().contains("StationInfoDialog / btnRoute"));
	}

	@Test
	public void showOnMapSwitchesToTheMapZoomedToTheStationWithItsMarkerOpen() {
		StationInfoDialog dialog = openDetailsFromList("Station Waterloo");
		Q8Station station = StationInfoDialog.getStation(dialog);
		// navigate_button leads to MainActivity.showOnMap; idle runs the commit and the posted
		// zoom runnable.
		StationInfoDialog.getDialogView(dialog).findViewById(R.id.navigate_button).performClick();
		AppHarness.idle();
		assertFalse(dialog.isShowing());
		MyClusteredMapFragment map = (MyClusteredMapFragment) screen();
		// Zoom 12 is the level panToStationFromInfoDialog uses.
		assertCamera(map, station.getLat(), station.getLng(), 12);
		assertTrue(((Marker) MyClusteredMapFragment.getStationMarkers(map).get(station)).isInfoWindowShown());
	}

	@Test
	public void mapCentresOnMeLoadsClusteredMarkersAndOpensDetailsFromAnInfoWindow() {
		// The location result centres the map on the fix at zoom 11.
		AppHarness.fix(activity, LAT, LNG);
		MyClusteredMapFragment map = (MyClusteredMapFragment) screen();
		assertCamera(map, LAT, LNG, 11);
		int clusters = 0;
		for (Marker marker : MyClusteredMapFragment.getMap(map).getDisplayedMarkers()) {
			clusters += marker.isCluster() ? 1 : 0;
		}
		// At least one displayed marker is a cluster, so nearby stations were grouped.
		assertTrue(clusters > 0);
		// The marker load also drew the search circle.
		assertNotNull(MyClusteredMapFragment.getSearchCircle(map));

		Q8Station woluwe = AppHarness.stationNamed(MyClusteredMapFragment.getStationMarkers(map), "Station Woluwe");
		// Clicking the info window of Woluwe's marker opens its details.
		map.onInfoWindowClick((Marker) MyClusteredMapFragment.getStationMarkers(map).get(woluwe));
		View view = StationInfoDialog.getDialogView((StationInfoDialog) ShadowDialog.getLatestDialog());
		assertEquals("Station Woluwe", text(view, R.id.name_label));
		assertEquals(View.GONE, view.findViewById(R.id.navigate_button).getVisibility());
	}

	@Test
	public void findNearestMovesToTheClosestStationAndOpensItsMarker() {
		// A fix for which Station Waterloo is the closest station.
		AppHarness.fix(activity, 50.70, 4.41);
		shadowOf(activity).clickMenuItem(R.id.action_find_nearest);
		AppHarness.idle();
		MyClusteredMapFragment map = (MyClusteredMapFragment) screen();
		Q8Station waterloo = AppHarness.stationNamed(MyClusteredMapFragment.getStationMarkers(map), "Station Waterloo");
		assertCamera(map, waterloo.getLat(), waterloo.getLng(), 12);
		assertTrue(((Marker) MyClusteredMapFragment.getStationMarkers(map).get(waterloo)).isInfoWindowShown());
	}

	@Test
	public void myLocationCentresTheMapOnMeAgain() {
		AppHarness.fix(activity, LAT, LNG);
		MyClusteredMapFragment map = (MyClusteredMapFragment) screen();
		// Moves the camera away first, so the final check proves that the map returns.
		MyClusteredMapFragment.getMap(map).animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(51.2, 4.4), 9));
		AppHarness.idle();
		shadowOf(activity).clickMenuItem(R.id.action_my_location);
		// The my-location item starts a new finder, which needs a fix of its own.
		AppHarness.fix(activity, LAT, LNG);
		assertCamera(map, LAT, LNG, 11);
	}

	@Test
	public void infoShowsTheMessageAndOkClosesIt() {
		shadowOf(activity).clickMenuItem(R.id.action_info);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The dialog shows the info message from the resources.
		assertEquals(activity.getString(R.string.info_msg), shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppHarness.idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void drawerRowsMarkTheCurrentScreenAndSwitchBetweenMapAndList() {
		ListView drawer = (ListView) activity.findViewById(R.id.left_drawer);
		View mapRow = drawer.getAdapter().getView(0, null, drawer);
		TextView name = (TextView) mapRow.findViewById(R.id.layout_item_drawer_txtName);
		assertEquals("Map", name.getText().toString());
		// The checked row uses a typeface other than the default, and its check mark is visible.
		assertNotSame(Typeface.DEFAULT, name.getTypeface());
		assertEquals(View.VISIBLE, mapRow.findViewById(R.id.layout_item_drawer_checkbox).getVisibility());

		// Clicking the list row goes through MainItemClickListener to showScreen.
		drawer.performItemClick(drawer.getAdapter().getView(1, null, drawer), 1, 1);
		AppHarness.idle();
		assertTrue(screen() instanceof StationListFragment);
		assertEquals("List", activity.getSupportActionBar().getTitle());
		// Now only the list row's mark is visible; the map row's mark is INVISIBLE, so it keeps
		// its space.
		assertEquals(View.INVISIBLE, drawer.getAdapter().getView(0, null, drawer).findViewById(R.id.layout_item_drawer_checkbox).getVisibility());
		assertEquals(View.VISIBLE, drawer.getAdapter().getView(1, null, drawer).findViewById(R.id.layout_item_drawer_checkbox).getVisibility());
	}

	@Test
	public void adLoadsAndScreenViewsGoToAnalytics() {
		// The loaded ad adds one child view to the AdView.
		assertEquals(1, ((AdView) activity.findViewById(R.id.adView)).getChildCount());
		String hits = ShadowLog.getLogsForTag("Analytics").toString();
		// Both the map screen view and the activity start were logged.
		assertTrue(hits.contains("view: /Map"));
		assertTrue(hits.contains("activity start: MainActivity"));
	}

	@Test
	public void plainMapShowsStationsAroundMeAndPansToAStation() {
		// selectItem builds only the clustered map or the list, so the plain MyMapFragment is
		// swapped in by hand.
		MyMapFragment map = new MyMapFragment();
		activity.getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, map).commit();
		AppHarness.idle();
		AppHarness.fix(activity, LAT, LNG);
		CameraPosition camera = MyMapFragment.getMap(map).getCameraPosition();
		assertEquals(new LatLng(LAT, LNG), camera.target);
		// The plain map centres at zoom 10, where the clustered map uses 11.
		assertEquals(10, camera.zoom, 0);
		HashMap stationMarkers = MyMapFragment.getStationMarkers(map);
		// More than three stations around the fix got markers.
		assertTrue(stationMarkers.size() > 3);
		Q8Station woluwe = AppHarness.stationNamed(stationMarkers, "Station Woluwe");

		map.onInfoWindowClick((com.google.android.gms.maps.model.Marker) stationMarkers.get(woluwe));
		assertEquals("Station Woluwe", text(StationInfoDialog.getDialogView((StationInfoDialog) ShadowDialog.getLatestDialog()), R.id.name_label));

		map.panToStation(woluwe);
		assertEquals(new LatLng(woluwe.getLat(), woluwe.getLng()), MyMapFragment.getMap(map).getCameraPosition().target);
		assertTrue(((com.google.android.gms.maps.model.Marker) stationMarkers.get(woluwe)).isInfoWindowShown());
	}

	/**
	 * The fragment currently in the content frame.
	 */
	private android.support.v4.app.Fragment screen() {
		return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
	}

	private StationListFragment showList() {
		// Position 1 is the list; the fix after idle lets it load its first page.
		MainActivity.selectItem(activity, 1);
		AppHarness.idle();
		AppHarness.fix(activity, LAT, LNG);
		return (StationListFragment) screen();
	}

	private StationInfoDialog openDetailsFromList(String name) {
		ListView view = StationListFragment.getListView(showList());
		// Clicks every row with the given name, so the latest dialog is the last one opened.
		for (int i = 0; i < view.getAdapter().getCount(); i++) {
			if (name.equals(((Q8StationDistanceWrapper) view.getAdapter().getItem(i)).getStation().getName())) {
				view.performItemClick(view.getAdapter().getView(i, null, view), i, i);
			}
		}
		return (StationInfoDialog) ShadowDialog.getLatestDialog();
	}

	private static void assertCamera(MyClusteredMapFragment map, double lat, double lng, float zoom) {
		CameraPosition camera = MyClusteredMapFragment.getMap(map).getCameraPosition();
		assertEquals(new LatLng(lat, lng), camera.target);
		// The zoom must match exactly, with a delta of 0.
		assertEquals(zoom, camera.zoom, 0);
	}

	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}
}
