/*
 * UI-thread step of MapLocationResult: it adds a marker for the location stored on the fragment
 * and saves it as the location marker, then animates the camera there at zoom 10 only if the map
 * exists.
 */
package unnamed;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.lorberex.q8.MyMapFragment;

final class MoveToLocationRunnable implements Runnable {
    final MapLocationResult owner;

    MoveToLocationRunnable(MapLocationResult owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        MyMapFragment.setMyLocationMarker(this.owner.fragment, MyMapFragment.addLocationMarker(this.owner.fragment, MyMapFragment.getMyLocation(this.owner.fragment)));
        if (MyMapFragment.getMap(this.owner.fragment) != null) {
            MyMapFragment.getMap(this.owner.fragment).animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(MyMapFragment.getMyLocation(this.owner.fragment).getLatitude(), MyMapFragment.getMyLocation(this.owner.fragment).getLongitude()), 10.0F));
        }

    }
}
