/*
 * Loads stations for the visible map region on a background thread, then brings the fragment's
 * station-to-marker map in line with the result on the UI thread. doInBackground asks
 * StationRepository for a limited set inside the bounds around the center, or returns an empty
 * list when the fragment has no host activity. onPostExecute holds the lock on the marker map
 * throughout. It removes markers whose stations are gone, adds markers for new stations and queues
 * an info window for a pending or highlighted station. It then redraws the search circle,
 * re-enables searching, hides the progress layout and turns the menu items back on.
 */
package unnamed;

import android.graphics.Color;
import android.location.Location;
import android.os.AsyncTask;
import android.view.View;

import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.lorberex.q8.MainActivity;
import com.lorberex.q8.MyClusteredMapFragment;
import com.lorberex.q8.StationRepository;
import com.lorberex.q8.model.Q8Station;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import pl.mg6.android.maps.extensions.Marker;

public final class ClusteredStationsLoadTask extends AsyncTask {
    /**
     * The fragment whose static accessors expose the marker map, map, handler, search circle and
     * UI state that this task reads and updates.
     */
    final MyClusteredMapFragment fragment;
    /**
     * The visible region and camera target captured when the task is built; both are passed
     * unchanged to the repository query.
     */
    private final LatLngBounds bounds;
    private final LatLng center;

    public ClusteredStationsLoadTask(MyClusteredMapFragment fragment, LatLngBounds bounds, LatLng center) {
        this.fragment = fragment;
        this.bounds = bounds;
        this.center = center;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        List stations = new ArrayList();
        // Without a host activity there is no context for the repository, so the empty list stands
        // and onPostExecute then removes every existing marker.
        if (MyClusteredMapFragment.getHostActivity(this.fragment) != null) {
            stations = StationRepository.getControlesForBoundLimited(MyClusteredMapFragment.getHostActivity(this.fragment).getApplicationContext(), this.bounds, this.center);
        }
        return stations;
    }

    @Override
    protected final void onPostExecute(Object result) {
        List newStations = (List) result;
        // Holding the marker map's lock for the whole pass means any code that also synchronizes
        // on it never sees the removals and additions half done.
        synchronized (MyClusteredMapFragment.getStationMarkers(this.fragment)) {
            List deletedStations = new ArrayList();

            // Stale keys are only collected here and dropped in the next loop, because removing
            // entries while iterating a standard java.util map's key set throws
            // ConcurrentModificationException.
            for (Q8Station station : (Set<Q8Station>) MyClusteredMapFragment.getStationMarkers(this.fragment).keySet()) {
                // contains relies on Q8Station equality, so a reloaded station that is equal to an
                // existing key keeps its current marker.
                if (!(newStations.contains(station))) {
                    ((Marker) MyClusteredMapFragment.getStationMarkers(this.fragment).get(station)).remove();
                    deletedStations.add(station);
                }
            }

            for (Q8Station station : (List<Q8Station>) deletedStations) {
                MyClusteredMapFragment.getStationMarkers(this.fragment).remove(station);
            }

            for (Q8Station station : (List<Q8Station>) newStations) {
                // Stations that already have a marker are skipped, so each reload creates markers
                // only for stations that are new.
                if (!MyClusteredMapFragment.getStationMarkers(this.fragment).containsKey(station)) {
                    Marker createdMarker = MyClusteredMapFragment.addStationMarker(this.fragment, station);
                    // When addStationMarker returns null the station stays out of the map, so the
                    // next load tries to add it again.
                    if (createdMarker != null) {
                        MyClusteredMapFragment.getStationMarkers(this.fragment).put(station, createdMarker);
                        // While a station is waiting to be selected, the highlight check below is
                        // skipped by continue for every new station, matching or not; only a match
                        // posts the info window and clears the request.
                        if (MyClusteredMapFragment.getStationToSelect(this.fragment) != null) {
                            if (station.equals(MyClusteredMapFragment.getStationToSelect(this.fragment))) {
                                // Posting through the handler opens the info window as a later
                                // message, not inside this reconciliation loop.
                                MyClusteredMapFragment.getHandler(this.fragment).post(new ShowSelectedMarkerInfoRunnable(this, createdMarker));
                                MyClusteredMapFragment.resetStationToSelect(this.fragment);
                            }
                            continue;
                        }
                        // Reached only when nothing is waiting to be selected: the info dialog's
                        // station gets its info window reopened when its marker is recreated.
                        if (MyClusteredMapFragment.getInfoDialogStation(this.fragment) != null && station.equals(MyClusteredMapFragment.getInfoDialogStation(this.fragment))) {
                            MyClusteredMapFragment.getHandler(this.fragment).post(new ShowHighlightedMarkerInfoRunnable(this, createdMarker));
                        }
                    }
                }
            }

            // The circle is redrawn only when a map exists and stations were found, and the old
            // one is removed first so this path leaves a single circle.
            if (MyClusteredMapFragment.getMap(this.fragment) != null && newStations.size() > 0) {
                if (MyClusteredMapFragment.getSearchCircle(this.fragment) != null) {
                    MyClusteredMapFragment.getSearchCircle(this.fragment).remove();
                }

                // Circle around the camera target reaching slightly past the last loaded station
                LatLng camPos = MyClusteredMapFragment.getMap(this.fragment).getCameraPosition().target;
                Location camCenter = new Location("");
                camCenter.setLatitude(camPos.latitude);
                camCenter.setLongitude(camPos.longitude);
                // The radius comes from the last station in the list, so the circle's size depends
                // on the order StationRepository returns.
                Q8Station q8s = (Q8Station) newStations.get(newStations.size() - 1);
                Location furthestStation = new Location("");
                furthestStation.setLatitude(q8s.getLat());
                furthestStation.setLongitude(q8s.getLng());
                // distanceTo gives metres, and the 1.12 factor adds a 12% margin: a last station
                // 5000 m away gives a 5600 m radius.
                float radius = (float) (camCenter.distanceTo(furthestStation) * 1.12D);
                MyClusteredMapFragment.setSearchCircle(this.fragment, MyClusteredMapFragment.getMap(this.fragment).addCircle((new CircleOptions()).center(camPos).radius(radius).strokeColor(Color.GRAY).strokeWidth(3.0F)));
            } else if (newStations.size() == 0 && MyClusteredMapFragment.getSearchCircle(this.fragment) != null) {
                MyClusteredMapFragment.getSearchCircle(this.fragment).remove();
            }

            // Search and the menu items are re-enabled only at the end, after this result has been
            // applied to the map.
            MyClusteredMapFragment.setCanSearch(this.fragment, true);
            MyClusteredMapFragment.getProgressLayout(this.fragment).setVisibility(View.INVISIBLE);
            if (this.fragment.getActivity() != null) {
                ((MainActivity) this.fragment.getActivity()).toggleFindNearestMenuItem(true);
                ((MainActivity) this.fragment.getActivity()).toggleMyLocationMenuItem(true);
            }

            // Once the markers are in place, a station held by the info dialog makes the fragment
            // pan to it.
            if ((MyClusteredMapFragment.getInfoDialogStation(this.fragment) != null)) {
                this.fragment.panToStationFromInfoDialog();
            }
        }
    }
}
