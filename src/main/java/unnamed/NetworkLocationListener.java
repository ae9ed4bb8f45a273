/*
 * Network-provider counterpart of the GPS listener: the first location it receives cancels the
 * fallback timer and goes to the finder's result callback, and then both listeners are
 * unregistered.
 */
package unnamed;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import com.lorberex.q8.MyLocationFinder;

public final class NetworkLocationListener implements LocationListener {
    final MyLocationFinder finder;

    public NetworkLocationListener(MyLocationFinder finder) {
        this.finder = finder;
    }

    @Override
    public final void onLocationChanged(Location location) {
        // The timer is cancelled before the callback runs so that the scheduled last-known
        // fallback does not also report.
        this.finder.timer.cancel();
        this.finder.locationResult.gotLocation(location);
        this.finder.locationManager.removeUpdates(this);
        this.finder.locationManager.removeUpdates(this.finder.gpsListener);
    }

    @Override
    public final void onProviderDisabled(String provider) {
    }

    @Override
    public final void onProviderEnabled(String provider) {
    }

    @Override
    public final void onStatusChanged(String provider, int status, Bundle extras) {
    }
}
