/*
 * Runnable that animates the clustered map's camera to a station's coordinates at zoom 12 when the
 * map exists; its body matches MoveCameraToStationRunnable, so both move the view to the same
 * place.
 */
package unnamed;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.lorberex.q8.MyClusteredMapFragment;
import com.lorberex.q8.model.Q8Station;

public final class ZoomCameraToStationRunnable implements Runnable {
    final MyClusteredMapFragment fragment;
    private final Q8Station station;

    public ZoomCameraToStationRunnable(MyClusteredMapFragment fragment, Q8Station station) {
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
