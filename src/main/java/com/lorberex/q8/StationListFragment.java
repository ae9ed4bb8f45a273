/*
 * A support Fragment listing stations near the user in a ListView, page by page. onCreateView
 * builds the adapter over the shared stations list; when loadStage is 0 it shows the progress bar
 * and starts a location lookup through StationListLocationResult, otherwise it attaches the paging
 * scroll listener at once. The static accessors let other classes read and change the list, page,
 * stage, location and views. reloadList clears the list and resets page and stage before looking
 * up the location again.
 */
package com.lorberex.q8;

import android.app.Activity;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.lorberex.q8.model.Q8StationDistanceWrapper;

import java.util.ArrayList;
import java.util.List;

import unnamed.StationItemClickListener;
import unnamed.StationListPagingListener;
import unnamed.StationListLocationResult;

public class StationListFragment extends Fragment {
	/**
	 * The same list object backs the adapter; getStations hands it out, so changes to it appear
	 * after notifyDataSetChanged.
	 */
	private List<Q8StationDistanceWrapper> stations = new ArrayList<Q8StationDistanceWrapper>();
	private StationListArrayAdapter adapter;
	private Activity activity;
	private ListView listView;
	private ProgressBar progressBar;
	private AbsListView.OnScrollListener scrollListener;
	private Location location;
	/**
	 * currentPage and loadStage start at 0, are changed through the static setters and are reset
	 * to 0 by reloadList; loadStage 0 makes onCreateView start a fresh load.
	 */
	private int currentPage = 0;
	private int loadStage = 0;
	private View rootView;
	
	@Override
	public View onCreateView(LayoutInflater inflater,ViewGroup container, Bundle savedInstanceState) {
			
		super.onCreateView(inflater, container, savedInstanceState);			
		Log.v("AnnouncedFragment", "CREATE");		
		View view = inflater.inflate(R.layout.activity_main_list, null);
		
		// View setup runs only while attached, since the adapter and the MainActivity casts need
		// the activity.
		if (this.activity != null) {
			rootView = view;
			listView = (ListView)rootView.findViewById(R.id.main_list);	
			
			listView.setFastScrollEnabled(true);
			
			progressBar = (ProgressBar)rootView.findViewById(R.id.station_list_progress);			
			
			adapter = new StationListArrayAdapter(activity, R.layout.list_item_station, stations);			
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(new StationItemClickListener(this));
			
			scrollListener = new StationListPagingListener(this);
			
			// At stage 0 the paging listener is created but not attached here; at a later stage
			// the stations are still in the list, so only the listener is restored.
			if (this.loadStage == 0) {
				this.loadStations();
			} else {
				listView.setOnScrollListener(this.scrollListener);
			}

			// The host must be a MainActivity; the list shows the reload menu item and hides the
			// my-location item.
			if (this.activity != null) {
				((MainActivity)this.activity).toggleReloadListMenuItem(true);
				((MainActivity)this.activity).toggleMyLocationMenuItem(false);
			}
		}
		AnalyticsManager.getInstance(this.activity.getApplicationContext()).sendView("/List");
		return view;
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = activity;
	}
	
	@Override
	public void onDetach() {
		super.onDetach();
		this.activity = null;
	}
	
	/**
	 * Needs progressBar and activity, so it can run only after onCreateView has set them up.
	 */
	private void loadStations() {
		progressBar.setVisibility(View.VISIBLE);
		
		StationListLocationResult locationResult = new StationListLocationResult(this);
        MyLocationFinder myLocation = new MyLocationFinder();

        myLocation.getLocation(activity, locationResult);    

	}

	public static ProgressBar getProgressBar(StationListFragment fragment) {
		return fragment.progressBar;
	}

	public static StationListArrayAdapter getAdapter(StationListFragment fragment) {
		return fragment.adapter;
	}
	
	public static ListView getListView(StationListFragment fragment) {
		return fragment.listView;
	}
	
	/**
	 * Returns the live list backing the adapter, not a copy.
	 */
	public static List getStations(StationListFragment fragment) {
		return fragment.stations;
	}
	
	public static AbsListView.OnScrollListener getScrollListener(StationListFragment fragment) {
		return fragment.scrollListener;
	}

	public static void setLocation(StationListFragment fragment, Location location) {
		fragment.location = location;
	}

	public static Location getLocation(StationListFragment fragment) {
		return fragment.location;
	}

	public static void setCurrentPage(StationListFragment fragment, int currentPage) {
		fragment.currentPage = currentPage;
	}

	public static int getCurrentPage(StationListFragment fragment) {
		return fragment.currentPage;
	}

	public static void setLoadStage(StationListFragment fragment, int loadStage) {
		fragment.loadStage = loadStage;
	}

	public static int getLoadStage(StationListFragment fragment) {
		return fragment.loadStage;
	}

	public static Activity getAttachedActivity(StationListFragment fragment) {
		return fragment.activity;
	}

	/**
	 * Order matters: the list is emptied and the adapter notified so old rows disappear before the
	 * new lookup; adapter must exist, so the view must have been created.
	 */
	public void reloadList() {
		stations.clear();
		this.loadStage = 0;
		this.currentPage = 0;
		this.adapter.notifyDataSetChanged();
		this.loadStations();
	}
}
