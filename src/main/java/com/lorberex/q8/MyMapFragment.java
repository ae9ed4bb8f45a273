/*
 * Hosts a Google Maps MapView in a support Fragment, shows station and location markers, and opens
 * a StationInfoDialog when a station marker's info window is tapped. onCreate keeps the saved
 * bundle, and onCreateView inflates the layout, initializes the maps library, creates the MapView
 * with that bundle, configures the map and starts a location lookup through MapLocationResult. The
 * many static methods pass the fragment's private fields to other classes. loadStationsInBounds
 * clears canSearch before it starts a StationsLoadTask and does nothing while it is false, so
 * another load can start only after setCanSearch sets it back to true. Station markers are kept in
 * stationMarkers, keyed by station, which onInfoWindowClick and panToStation search.
 */
package com.lorberex.q8;

import android.app.Activity;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.Watson;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.lorberex.q8.model.Q8Station;

import java.text.DecimalFormat;
import java.util.HashMap;

import unnamed.MapCameraChangeListener;
import unnamed.MapLocationResult;
import unnamed.StationsLoadTask;

public class MyMapFragment extends Fragment implements Watson.OnCreateOptionsMenuListener, 
														Watson.OnOptionsItemSelectedListener,
														Watson.OnPrepareOptionsMenuListener,
														GoogleMap.OnInfoWindowClickListener {
	private final int zoomLevel = 15;
	
	/**
	 * Gate for loadStationsInBounds: true lets one StationsLoadTask start, after which it stays
	 * false until setCanSearch changes it.
	 */
	private Boolean canSearch = true;
	private int pendingCount = 0;
	private Location myLocation;
	private Marker clickedMarker = null;
	private static String TAG = "MyMapFragment";
	/**
	 * onCreateView replaces this with an empty map each time the view is built, so markers
	 * recorded for an earlier view are dropped; addStationMarker does not add to it.
	 */
	private HashMap<Q8Station, Marker> stationMarkers = new HashMap<Q8Station, Marker>();	
	private SherlockFragmentActivity activity;
	private MapView mapView;
	private GoogleMap map;
	private Marker lastMarker;
	/**
	 * Kept from onCreate because the MapView only exists later, in onCreateView, where it needs
	 * this bundle.
	 */
	private Bundle savedState;
	/**
	 * One optional decimal: 2.34 prints as "2.3" and 3.0 prints as "3".
	 */
	private DecimalFormat distanceFormat = new DecimalFormat("#.#");
	private LinearLayout progressLayout;
	
	/**
	 * Returns the activity stored in onAttach, or null after onDetach.
	 */
	public SherlockFragmentActivity getSherlockActivity() {
		return activity;
	}
	
	@Override
	public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {				
		android.view.View mapView = inflater.inflate(R.layout.fragment_map, container, false);
		progressLayout = (LinearLayout)mapView.findViewById(R.id.progress_layout);
		// The maps library must be initialized before CameraUpdateFactory and
		// BitmapDescriptorFactory are used below; any exception is dropped so the view is still
		// returned.
		try {
		    MapsInitializer.initialize(this.getActivity());
		} catch (Exception e) {
		}
		stationMarkers = new HashMap<Q8Station, Marker>();
		this.mapView = (MapView) mapView.findViewById(R.id.map);
	    // The MapView must get its own onCreate call before any other lifecycle call forwarded to
	    // it.
	    this.mapView.onCreate(savedState); 
	    
	    if (this.map == null) {
			this.map = ((MapView) mapView.findViewById(R.id.map)).getMap();
		}
		
		// getMap can return null, for example when Google Play services are not available, and
		// then all map setup and the location lookup are skipped.
		if (this.map != null) {
			this.map.getUiSettings().setRotateGesturesEnabled(false);
			this.map.setOnInfoWindowClickListener(this);
			this.map.setOnCameraChangeListener(new MapCameraChangeListener(this));
			
			// default camera position until the user's location is known
			Double defaultLat = 50.837167;
			Double defaultLng = 4.372559;
			
			// Zoom 8 shows a wide area; zoomOnMyLocation then asks for the user's position through
			// MapLocationResult.
			this.map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(defaultLat, defaultLng), 8));
			
			zoomOnMyLocation();
		}
					
		// Records a "/Map" screen view each time the view is built.
		AnalyticsManager.getInstance(getActivity().getApplicationContext()).sendView("/Map");
		
		return mapView;
	}

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    this.savedState = savedInstanceState;
	}
	
	
	@Override
	public void onAttach(Activity activity) {
	    // getSherlockActivity and getHostActivity rely on this cast, so any other host fails here.
	    if (!(activity instanceof SherlockFragmentActivity)) {
	      throw new IllegalStateException(getClass().getSimpleName() + " must be attached to a SherlockFragmentActivity.");
	    }
	    this.activity = (SherlockFragmentActivity) activity;
	    super.onAttach(activity);
	    super.onStart();
	}
	
	@Override
	public void onDetach() {
	    this.activity = null;
	    // With map null, addStationMarker and addLocationMarker return null instead of adding to a
	    // map the fragment no longer shows.
	    this.map = null;
	    super.onDetach();
	}
	
	// forward lifecycle events to the MapView
	@Override
	public void onResume() {
	    super.onResume();
	    // mapView is set in onCreateView, so these forwarded calls need the view to have been
	    // created.
	    this.mapView.onResume();
	}
	
	@Override
	public void onPause() {
	    super.onPause();
	    this.mapView.onPause();       
	}
	
	@Override
	public void onDestroy() {
	    // The MapView is destroyed before the fragment's own teardown.
	    this.mapView.onDestroy();
	    super.onDestroy();
	}	
	
	/**
	 * Each call makes a new finder and a new MapLocationResult bound to this fragment; what
	 * happens with the location is up to MapLocationResult.
	 */
	public void zoomOnMyLocation(){
		MapLocationResult locationResult = new MapLocationResult(this);
        MyLocationFinder myLocation = new MyLocationFinder();

        myLocation.getLocation(getActivity(), locationResult);
	}
	
	/**
	 * Returns at once when the fragment is detached. Example: with canSearch true the progress
	 * layout shows, canSearch becomes false and the task runs; a second call before
	 * setCanSearch(fragment, true) does nothing.
	 */
	public static void loadStationsInBounds(MyMapFragment fragment, LatLngBounds bounds, LatLng refLocation) {
		if (fragment.activity == null) return;

		if (fragment.canSearch) {
			fragment.progressLayout.setVisibility(android.view.View.VISIBLE);
			fragment.canSearch = false;
			StationsLoadTask loadTask = new StationsLoadTask(fragment, bounds, refLocation);		
			loadTask.execute();
		}
	}
	
	public static Marker addStationMarker(MyMapFragment fragment, Q8Station station) {
		
		// Coordinates 0,0 mean the station has no position, so it gets no marker; only both being
		// zero counts, so lat 0 with a non-zero lng still gets one.
		if (station.getLat() != 0 || station.getLng() != 0) {
			MarkerOptions options = new MarkerOptions();
			options.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_station_select));
			options.position(new LatLng(station.getLat(), station.getLng()));
			// Anchor 0.5,1 puts the bottom centre of the icon on the station's position.
			options.anchor(0.5f, 1f);
			options.visible(true);
	
			// Falls back to "street, city" when the station has no name.
			if (Utils.isNotEmptyOrNull(station.getName())) {
				options.title(station.getName());
			} else {
				options.title(station.getStreet() + ", " + station.getCity());
			}
	    
			// Callers get null both for stations without coordinates and when no map is set.
			if (fragment.map != null) {
				return fragment.map.addMarker(options);
			} else {
				return null;
			}
		}
		
		return null;
	}
	
	/**
	 * Uses the default marker icon; returns null when no map is set.
	 */
	public static Marker addLocationMarker(MyMapFragment fragment, Location location) {	
		MarkerOptions options = new MarkerOptions();		
		options.position(new LatLng(location.getLatitude(), location.getLongitude()));
		options.anchor(0.5f, 1f);
		options.visible(true);
			
		if (fragment.map != null) {
			return fragment.map.addMarker(options);			
		} else {
			return null;
		}
	}
	
	/**
	 * Returns the live map, not a copy, so callers can record markers in it.
	 */
	public static HashMap getStationMarkers(MyMapFragment fragment) {
		return fragment.stationMarkers;
	}
	
	
	@Override
	public void onInfoWindowClick(Marker marker) {
		// Compares every stored marker with the tapped one; the dialog gets myLocation as it
		// stands and showNavigateButton false, and getActivity() must be a MainActivity because
		// the dialog casts it. Exceptions from show() are dropped.
		for (Q8Station station : stationMarkers.keySet()) {
			Marker stationMarker = stationMarkers.get(station);
			
			if (stationMarker.equals(marker)) {
				StationInfoDialog stationInfoDialog = new StationInfoDialog(this.getActivity(), true, null, this.getActivity(), station, myLocation, false);
				
				try {
					stationInfoDialog.show();
				} catch (Exception e) {
				
				}
			}
		}
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Returning false leaves menu handling to the activity.
		return false;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		
	}
	
	@Override
	public void onPrepareOptionsMenu(Menu menu) {
	}
	
	@Override
	public void onDestroyView() {			
		// The next view brings its own map, which onCreateView takes only when this one is null.
		this.map = null;
		super.onDestroyView();
	}


	/**
	 * Setting true lets the next loadStationsInBounds call start a new task.
	 */
	public static void setCanSearch(MyMapFragment fragment, Boolean canSearch) {
		fragment.canSearch = canSearch;
	}


	public static SherlockFragmentActivity getHostActivity(MyMapFragment fragment) {
		return fragment.activity;
	}

	public static Location getMyLocation(MyMapFragment fragment) {
		return fragment.myLocation;
	}
	
	public static void setMyLocation(MyMapFragment fragment, Location location) {
		fragment.myLocation = location;
	}
	
	public Location getMyLocation() {
		return myLocation;
	}
	
	public static void setMyLocationMarker(MyMapFragment fragment, Marker marker) {
		fragment.lastMarker = marker;
	}
	public static GoogleMap getMap(MyMapFragment fragment) {
		return fragment.map;
	}
	
	public static LinearLayout getProgressLayout(MyMapFragment fragment) {
		return fragment.progressLayout;
	}
	
	/**
	 * Zooms to level 10, centred on the station's marker, and opens its info window; a station
	 * with no recorded marker is ignored.
	 */
	public void panToStation(Q8Station station) {
		Marker stationMarker = stationMarkers.get(station);
		
		if (stationMarker != null) {
			map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(stationMarker.getPosition().latitude, stationMarker.getPosition().longitude), 10));
			stationMarker.showInfoWindow();
		}
	}
}
