package com.lorberex.q8;

import android.app.Activity;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.lorberex.q8.model.Q8Station;

import java.util.HashMap;

import pl.mg6.android.maps.extensions.ClusteringSettings;
import pl.mg6.android.maps.extensions.GoogleMap;
import pl.mg6.android.maps.extensions.MapView;
import pl.mg6.android.maps.extensions.Marker;
import unnamed.CameraChangeListener;
import unnamed.ClusteredStationsLoadTask;
import unnamed.DialogCancelListener;
import unnamed.LocationResultHandler;

/**
 * The map screen: the stations inside the visible region as clustered markers, reloaded after each
 * camera move, with a circle around the searched area. Tapping a station's info window opens its
 * StationInfoDialog. A station handed over by MainActivity (to select, or from an info dialog) is
 * shown instead of my location.
 */
public class MyClusteredMapFragment extends Fragment implements GoogleMap.OnInfoWindowClickListener {
	/**
	 * Load gate: cleared when a ClusteredStationsLoadTask starts and set again by the task, so at
	 * most one load runs at a time.
	 */
	private Boolean canSearch = true;
	private Location location;
	private HashMap<Q8Station, Marker> stationMarkers = new HashMap<Q8Station, Marker>();
	private SherlockFragmentActivity activity;
	private MapView mapView;
	private GoogleMap map;
	private Bundle savedState;
	private LinearLayout progressLayout;
	private Circle searchCircle;
	private Handler handler = new Handler();
	Q8Station stationToSelect;
	Q8Station infoDialogStation;
	private boolean pannedToInfoDialogStation = false;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_map, container, false);
		progressLayout = (LinearLayout) view.findViewById(R.id.progress_layout);
		try {
			MapsInitializer.initialize(this.getActivity());
		} catch (Exception e) {
		}
		stationMarkers = new HashMap<Q8Station, Marker>();
		mapView = (MapView) view.findViewById(R.id.map);
		mapView.onCreate(savedState);
		map = mapView.getExtendedMap();

		map.getUiSettings().setRotateGesturesEnabled(false);
		map.setClustering(new ClusteringSettings().iconDataProvider(new DemoIconProvider(getResources())));
		map.setOnInfoWindowClickListener(this);
		map.setOnCameraChangeListener(new CameraChangeListener(this));

		// Wide view on the default position until my location or the handed-over station is known.
		map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(50.837167, 4.372559), 8));
		if (stationToSelect == null && infoDialogStation == null) {
			zoomOnMyLocation();
		}

		AnalyticsManager.getInstance(getActivity().getApplicationContext()).sendView("/Map");
		return view;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.savedState = savedInstanceState;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = (SherlockFragmentActivity) activity;
	}

	@Override
	public void onDetach() {
		this.activity = null;
		this.map = null;
		super.onDetach();
	}

	@Override
	public void onResume() {
		super.onResume();
		mapView.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		mapView.onPause();
	}

	@Override
	public void onDestroy() {
		if (mapView != null) {
			mapView.onDestroy();
		}
		super.onDestroy();
	}

	/**
	 * The position goes to LocationResultHandler, which centres the map on it.
	 */
	public void zoomOnMyLocation() {
		new MyLocationFinder().getLocation(getActivity(), new LocationResultHandler(this));
	}

	/**
	 * Does nothing once detached or while a load is running.
	 */
	public static void onMapMoved(MyClusteredMapFragment fragment, LatLngBounds bounds, LatLng target) {
		if (fragment.activity == null) return;

		if (fragment.canSearch) {
			fragment.progressLayout.setVisibility(View.VISIBLE);
			fragment.canSearch = false;
			new ClusteredStationsLoadTask(fragment, bounds, target).execute();
		}
	}

	/**
	 * Returns null for a station at exactly (0, 0), which counts as having no coordinates, or when
	 * there is no map.
	 */
	public static Marker addStationMarker(MyClusteredMapFragment fragment, Q8Station station) {
		if ((station.getLat() == 0 && station.getLng() == 0) || fragment.map == null) {
			return null;
		}
		MarkerOptions options = new MarkerOptions();
		options.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_station_select));
		options.position(new LatLng(station.getLat(), station.getLng()));
		options.anchor(0.5f, 1f);
		options.visible(true);
		if (Utils.isNotEmptyOrNull(station.getName())) {
			options.title(station.getName());
		} else {
			options.title(station.getStreet() + ", " + station.getCity());
		}
		return fragment.map.addMarker(options);
	}

	@Override
	public void onInfoWindowClick(Marker marker) {
		for (Q8Station station : stationMarkers.keySet()) {
			if (stationMarkers.get(station).equals(marker)) {
				StationInfoDialog stationInfoDialog = new StationInfoDialog(this.getActivity(), true, new DialogCancelListener(this), this.getActivity(), station, location, false);
				try {
					stationInfoDialog.show();
				} catch (Exception e) {
				}
			}
		}
	}

	/**
	 * Centres the map once on the station handed over from an info dialog and opens its marker.
	 */
	public void panToStationFromInfoDialog() {
		Marker stationMarker = stationMarkers.get(infoDialogStation);
		if (stationMarker != null && !pannedToInfoDialogStation) {
			pannedToInfoDialogStation = true;
			map.animateCamera(CameraUpdateFactory.newLatLngZoom(stationMarker.getPosition(), 12));
			stationMarker.showInfoWindow();
		}
	}

	/**
	 * With a non-empty Utils.TEST_LOCALE the test location of that language replaces the real one.
	 */
	public static Location resolveLocation(MyClusteredMapFragment fragment, Location location) {
		if (!Utils.TEST_LOCALE.isEmpty()) {
			return Utils.TEST_LOCATIONS.get(Utils.TEST_LOCALE);
		}
		return location;
	}

	public static SherlockFragmentActivity getHostActivity(MyClusteredMapFragment fragment) {
		return fragment.activity;
	}

	public static HashMap getStationMarkers(MyClusteredMapFragment fragment) {
		return fragment.stationMarkers;
	}

	public static GoogleMap getMap(MyClusteredMapFragment fragment) {
		return fragment.map;
	}

	public static LinearLayout getProgressLayout(MyClusteredMapFragment fragment) {
		return fragment.progressLayout;
	}

	public static void setCanSearch(MyClusteredMapFragment fragment, Boolean canSearch) {
		fragment.canSearch = canSearch;
	}

	public static Circle getSearchCircle(MyClusteredMapFragment fragment) {
		return fragment.searchCircle;
	}

	public static void setSearchCircle(MyClusteredMapFragment fragment, Circle searchCircle) {
		fragment.searchCircle = searchCircle;
	}

	public static Handler getHandler(MyClusteredMapFragment fragment) {
		return fragment.handler;
	}

	public static Q8Station getStationToSelect(MyClusteredMapFragment fragment) {
		return fragment.stationToSelect;
	}

	public static void resetStationToSelect(MyClusteredMapFragment fragment) {
		fragment.stationToSelect = null;
	}

	public static Q8Station getInfoDialogStation(MyClusteredMapFragment fragment) {
		return fragment.infoDialogStation;
	}

	public static void setLocation(MyClusteredMapFragment fragment, Location location) {
		fragment.location = location;
	}

	public static Location getLocation(MyClusteredMapFragment fragment) {
		return fragment.location;
	}
}
