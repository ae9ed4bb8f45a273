/*
 * Hosts a drawer with two screens, map and list, and swaps them in and out of the content frame.
 * onCreate fills the Utils tables, builds the drawer and its toggle, loads the ad, then locks the
 * orientation and starts InitDbTask behind a loading dialog. Every screen change goes through
 * showScreen. It records selectedPosition and currentFragment, marks the chosen drawer row, hides
 * the three screen-specific menu items and commits the new fragment. The three visibility flags
 * are read back by onPrepareOptionsMenu, and each toggle method sets one flag and invalidates the
 * menu. Menu handlers cast currentFragment to the fragment type their item belongs to.
 */
package com.lorberex.q8;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.maps.model.LatLng;
import com.lorberex.q8.model.Q8Station;

import java.util.ArrayList;
import java.util.List;

import unnamed.DismissDialogListener;
import unnamed.MainAdListener;
import unnamed.MainDrawerToggle;
import unnamed.MainItemClickListener;
import unnamed.MoveCameraToStationRunnable;
import unnamed.ZoomCameraToStationRunnable;

/**
 * The launcher: imports the bundled stations behind a loading dialog, then shows the map or the
 * list, chosen from the drawer.
 */
public class MainActivity extends SherlockFragmentActivity {
	/**
	 * Drawer positions that index drawerItems, which onCreate fills in this order: the map row
	 * first, then the list row.
	 */
	private static final int SCREEN_MAP = 0;
	private static final int SCREEN_LIST = 1;

	private DrawerLayout drawerLayout;
	private ListView drawerList;
	private MainDrawerToggle drawerToggle;
	private List<DrawerItem> drawerItems = new ArrayList<DrawerItem>();
	private DrawerAdapter drawerAdapter;
	/**
	 * Starts on the map; selectTab rebuilds this position and getScreenTitle reads its drawer
	 * name.
	 */
	private int selectedPosition = SCREEN_MAP;
	/**
	 * The fragment that showScreen last committed; menu handlers cast it to the type their item
	 * expects.
	 */
	private Fragment currentFragment;
	/**
	 * Menu visibility flags read by onPrepareOptionsMenu; all start hidden, and showScreen hides
	 * them again on each switch.
	 */
	private boolean reloadListVisible = false;
	private boolean findNearestVisible = false;
	private boolean myLocationVisible = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		Utils.initServicesMap();
		Utils.initServicesImgList();
		Utils.initDaysList();
		Utils.initTestLocationsMap();

		drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		drawerList = (ListView) findViewById(R.id.left_drawer);
		// The map row is created checked to match selectedPosition's SCREEN_MAP start. The order
		// of these adds is what makes SCREEN_MAP 0 and SCREEN_LIST 1.
		drawerItems.add(new DrawerItem(getString(R.string.map), true));
		drawerItems.add(new DrawerItem(getString(R.string.list)));
		drawerAdapter = new DrawerAdapter(this, R.layout.item_drawer, drawerItems);
		drawerList.setAdapter(drawerAdapter);
		drawerList.setOnItemClickListener(new MainItemClickListener(this));
		// The toggle is also the drawer listener, and onPostCreate syncs its indicator.
		drawerToggle = new MainDrawerToggle(this, this, drawerLayout);
		drawerLayout.setDrawerListener(drawerToggle);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);

		AdView adView = (AdView) findViewById(R.id.adView);
		adView.setAdListener(new MainAdListener(this));
		adView.loadAd(new AdRequest.Builder().build());

		// The orientation stays fixed during the import; InitDbTask releases it.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		// The dialog is indeterminate and not cancelable, so the user waits for the import;
		// InitDbTask receives it together with both contexts.
		ProgressDialog progressDialog = ProgressDialog.show(this, null, getString(R.string.loading), true, false);
		new InitDbTask(progressDialog, getApplicationContext(), this).execute();
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Runs after the restore in onCreate, so the toggle's indicator matches whether the drawer
		// is open.
		drawerToggle.syncState();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Paired with onStop so that AnalyticsManager sees each visible period of the activity.
		AnalyticsManager.getInstance(getApplicationContext()).onStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		AnalyticsManager.getInstance(getApplicationContext()).onStop(this);
	}

	/**
	 * Rebuilds the screen at selectedPosition with a fresh fragment.
	 */
	public void selectTab() {
		selectItem(this, selectedPosition);
	}

	/**
	 * Any position other than SCREEN_MAP yields a list screen. Each call builds a new fragment, so
	 * no earlier screen state is reused.
	 */
	public static void selectItem(MainActivity activity, int position) {
		activity.showScreen(position, position == SCREEN_MAP ? new MyClusteredMapFragment() : new StationListFragment());
	}

	/**
	 * The name of the drawer row at selectedPosition, e.g. "Map" for SCREEN_MAP.
	 */
	public static String getScreenTitle(MainActivity activity) {
		return activity.drawerItems.get(activity.selectedPosition).getName();
	}

	/**
	 * The new screen shows its own menu items once it is ready.
	 */
	private void showScreen(int position, Fragment fragment) {
		// State is recorded before the transaction, so the title below and later menu handlers see
		// the new screen.
		selectedPosition = position;
		currentFragment = fragment;
		// Only one row stays checked: for position 1 the map row is unchecked and the list row
		// checked.
		for (int i = 0; i < drawerItems.size(); i++) {
			drawerItems.get(i).setChecked(i == position);
		}
		drawerAdapter.notifyDataSetChanged();
		drawerList.setItemChecked(position, true);
		// Items left over from the old screen would make their handlers cast currentFragment to
		// the wrong type, so all three are cleared before the swap.
		toggleReloadListMenuItem(false);
		toggleFindNearestMenuItem(false);
		toggleMyLocationMenuItem(false);
		// commit is asynchronous, so the fragment has no view yet when this method returns.
		getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
		getSupportActionBar().setTitle(getScreenTitle(this));
		drawerLayout.closeDrawer(drawerList);
	}

	/**
	 * A new map screen zooms to the station and opens its marker.
	 */
	public void showOnMap(Q8Station station) {
		// infoDialogStation is set before the fragment attaches, so its onCreateView skips the
		// my-location lookup.
		MyClusteredMapFragment fragment = new MyClusteredMapFragment();
		fragment.infoDialogStation = station;
		showScreen(SCREEN_MAP, fragment);
		// Posted rather than run now, since the fragment builds its map only in onCreateView,
		// after the commit runs.
		MyClusteredMapFragment.getHandler(fragment).post(new ZoomCameraToStationRunnable(fragment, station));
	}

	private void showNearestStation() {
		// The cast assumes the map screen is current; the location is whatever that fragment last
		// stored.
		Location location = MyClusteredMapFragment.getLocation((MyClusteredMapFragment) currentFragment);
		// With no stored position yet, a toast is shown and the screen stays as it is.
		if (location == null) {
			Toast.makeText(this, R.string.no_location, Toast.LENGTH_LONG).show();
			return;
		}
		Q8Station closest = StationRepository.getClosest(this, new LatLng(location.getLatitude(), location.getLongitude()));
		// A null result leaves the current screen unchanged.
		if (closest != null) {
			MyClusteredMapFragment fragment = new MyClusteredMapFragment();
			// Setting stationToSelect keeps the new fragment from zooming to my location. Passing
			// the position on lets the next find-nearest work without a new fix.
			fragment.stationToSelect = closest;
			MyClusteredMapFragment.setLocation(fragment, location);
			showScreen(SCREEN_MAP, fragment);
			// With a fix at 50.70, 4.41 this centres Station Waterloo at zoom 12 with its marker
			// open, as the test checks.
			MyClusteredMapFragment.getHandler(fragment).post(new MoveCameraToStationRunnable(fragment, closest));
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Every item is inflated here; onPrepareOptionsMenu decides which ones show.
		getSupportMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Runs again after each supportInvalidateOptionsMenu from the toggle methods.
		menu.findItem(R.id.action_reloadlist).setVisible(reloadListVisible);
		menu.findItem(R.id.action_find_nearest).setVisible(findNearestVisible);
		menu.findItem(R.id.action_my_location).setVisible(myLocationVisible);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// The home button opens the drawer when it is closed and closes it when it is open.
		case android.R.id.home:
			if (drawerLayout.isDrawerOpen(drawerList)) {
				drawerLayout.closeDrawer(drawerList);
			} else {
				drawerLayout.openDrawer(drawerList);
			}
			return true;
		// The cast relies on the list screen being current.
		case R.id.action_reloadlist:
			((StationListFragment) currentFragment).reloadList();
			return true;
		case R.id.action_find_nearest:
			showNearestStation();
			return true;
		// The cast relies on the map screen being current.
		case R.id.action_my_location:
			((MyClusteredMapFragment) currentFragment).zoomOnMyLocation();
			return true;
		case R.id.action_info:
			// DismissDialogListener closes the dialog on OK.
			new AlertDialog.Builder(this).setMessage(R.string.info_msg).setPositiveButton(R.string.ok, new DismissDialogListener(this)).show();
			return true;
		}
		// Unhandled ids go to the superclass.
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Each toggle stores its flag and invalidates the menu, which makes onPrepareOptionsMenu apply
	 * it.
	 */
	public void toggleReloadListMenuItem(boolean visible) {
		reloadListVisible = visible;
		supportInvalidateOptionsMenu();
	}

	public void toggleFindNearestMenuItem(boolean visible) {
		findNearestVisible = visible;
		supportInvalidateOptionsMenu();
	}

	public void toggleMyLocationMenuItem(boolean visible) {
		myLocationVisible = visible;
		supportInvalidateOptionsMenu();
	}
}
