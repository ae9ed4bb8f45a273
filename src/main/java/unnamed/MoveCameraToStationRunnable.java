/*
 * Runnable that animates the clustered map's camera to a station's coordinates at zoom level 12,
 * doing nothing when the fragment has no map; the map is looked up when the runnable runs, not
 * when it is built.
 */
package unnamed;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.lorberex.q8.MyClusteredMapFragment;
import com.lorberex.q8.model.Q8Station;

public final class MoveCameraToStationRunnable implements Runnable {
    final MyClusteredMapFragment fragment;
    private final Q8Station station;

    public MoveCameraToStationRunnable(MyClusteredMapFragment fragment, Q8Station station) {
        this.fragment = fragment;
        this.station = station;
    }

    @Override
    public final void run() {
        if (MyClusteredMapFragment.getMap(this.fragment) != null) {
            MyClusteredMapFragment.getMap(this.fragment).animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(this.station.getLat(), this.station.getLng()), 12.0F));
        }
    }
}
