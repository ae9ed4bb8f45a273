/*
 * Non-clustered counterpart of ClusteredStationsLoadTask. It queries stations for the visible
 * bounds and camera target on a background thread. On the UI thread it then removes markers for
 * stations no longer returned and adds markers for new ones. Finally it re-enables search, hides
 * the progress layout and turns the menu items back on.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.lorberex.q8.MainActivity;
import com.lorberex.q8.MyMapFragment;
import com.lorberex.q8.StationRepository;
import com.lorberex.q8.model.Q8Station;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class StationsLoadTask extends AsyncTask {
    final MyMapFragment fragment;
    private final LatLngBounds bounds;
    private final LatLng center;

    public StationsLoadTask(MyMapFragment fragment, LatLngBounds bounds, LatLng center) {
        this.fragment = fragment;
        this.bounds = bounds;
        this.center = center;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        List stations = new ArrayList();
        // With no host activity the empty list is returned, and onPostExecute then removes every
        // current marker.
        if (MyMapFragment.getHostActivity(this.fragment) != null) {
            stations = StationRepository.getControlesForBound(MyMapFragment.getHostActivity(this.fragment).getApplicationContext(), this.bounds, this.center);
        }

        return stations;
    }

    @Override
    protected final void onPostExecute(Object result) {
        List stations = (List) result;
        // The whole reconciliation runs under the marker map's lock, so any code that also
        // synchronizes on it sees no partial update.
        synchronized (MyMapFragment.getStationMarkers(this.fragment)) {
            ArrayList removedStations = new ArrayList();

            // Stale stations are only collected here and removed in the next loop, because
            // changing the map while iterating its key set throws ConcurrentModificationException
            // for standard java.util maps.
            for (Q8Station station : (Set<Q8Station>) MyMapFragment.getStationMarkers(this.fragment).keySet()) {
                if (!stations.contains(station)) {
                    ((Marker) MyMapFragment.getStationMarkers(this.fragment).get(station)).remove();
                    removedStations.add(station);
                }
            }

            for (Q8Station station : (List<Q8Station>) removedStations) {
                MyMapFragment.getStationMarkers(this.fragment).remove(station);
            }

            for (Q8Station station : (List<Q8Station>) stations) {
                // Stations that already have a marker are skipped; a null from addStationMarker
                // leaves the station out of the map, so the next load tries again.
                if (!MyMapFragment.getStationMarkers(this.fragment).containsKey(station)) {
                    Marker marker = MyMapFragment.addStationMarker(this.fragment, station);
                    if (marker != null) {
                        MyMapFragment.getStationMarkers(this.fragment).put(station, marker);
                    }
                }
            }

            // Search and the menu items are re-enabled only after the markers have been updated.
            MyMapFragment.setCanSearch(this.fragment, true);
            MyMapFragment.getProgressLayout(this.fragment).setVisibility(View.INVISIBLE);
            if (this.fragment.getActivity() != null) {
                ((MainActivity) this.fragment.getActivity()).toggleFindNearestMenuItem(true);
                ((MainActivity) this.fragment.getActivity()).toggleMyLocationMenuItem(true);
            }
        }
    }
}
