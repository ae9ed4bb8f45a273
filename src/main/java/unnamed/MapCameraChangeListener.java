/*
 * Camera listener that reloads stations after every camera change, passing the map's visible
 * region and current camera target to the fragment's loader; if the fragment has no map yet, the
 * change is ignored.
 */
package unnamed;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;
import com.lorberex.q8.MyMapFragment;

public final class MapCameraChangeListener implements GoogleMap.OnCameraChangeListener {
    final MyMapFragment fragment;

    public MapCameraChangeListener(MyMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCameraChange(CameraPosition position) {
        if (MyMapFragment.getMap(this.fragment) != null) {
            LatLngBounds bounds = MyMapFragment.getMap(this.fragment).getProjection().getVisibleRegion().latLngBounds;
            MyMapFragment.loadStationsInBounds(this.fragment, bounds, MyMapFragment.getMap(this.fragment).getCameraPosition().target);
        }
    }
}
