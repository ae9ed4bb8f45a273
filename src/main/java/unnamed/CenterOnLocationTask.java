/*
 * Runnable run on the UI thread once a location is known: it has the fragment resolve its stored
 * location, stores the result, then animates the map camera to that point.
 */
package unnamed;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.lorberex.q8.MyClusteredMapFragment;

final class CenterOnLocationTask implements Runnable {
    CenterOnLocationTask(LocationResultHandler locationResult) {
        this.locationResult = locationResult;
    }

    @Override
    public final void run() {
        // The resolved location replaces the stored one, so the camera move below uses it and not
        // the raw value.
        MyClusteredMapFragment.setLocation(locationResult.fragment, MyClusteredMapFragment.resolveLocation(locationResult.fragment, MyClusteredMapFragment.getLocation(locationResult.fragment)));
        if (MyClusteredMapFragment.getMap(locationResult.fragment) != null) {
            // Zoom is fixed at 11; a null stored location would throw here.
            MyClusteredMapFragment.getMap(locationResult.fragment).animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(MyClusteredMapFragment.getLocation(locationResult.fragment).getLatitude(), MyClusteredMapFragment.getLocation(locationResult.fragment).getLongitude()), 11.0F));
        }
    }

    final LocationResultHandler locationResult;
}
