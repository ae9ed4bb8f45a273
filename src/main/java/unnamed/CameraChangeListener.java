/*
 * Forwards every camera move on the clustered map to the fragment's onMapMoved, passing the
 * visible region's bounds and the camera's target point.
 */
package unnamed;

import com.google.android.gms.maps.model.CameraPosition;
import com.lorberex.q8.MyClusteredMapFragment;

import pl.mg6.android.maps.extensions.GoogleMap;

public final class CameraChangeListener implements GoogleMap.OnCameraChangeListener {
    public CameraChangeListener(MyClusteredMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCameraChange(CameraPosition currentPosition) {
        // Skipped while the fragment has no map, because both arguments are read from that map.
        if (MyClusteredMapFragment.getMap(fragment) != null) {
            MyClusteredMapFragment.onMapMoved(fragment, MyClusteredMapFragment.getMap(fragment).getProjection().getVisibleRegion().latLngBounds, MyClusteredMapFragment.getMap(fragment).getCameraPosition().target);
        }
    }

    final MyClusteredMapFragment fragment;
}
