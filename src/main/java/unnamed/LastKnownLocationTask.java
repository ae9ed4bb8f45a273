/*
 * Timer fallback for MyLocationFinder when no live location has arrived. It stops both listeners
 * and reads the last known GPS and network locations, but only for providers the finder marks
 * enabled. It then reports one result, which is null when neither provider has a location.
 */
package unnamed;

import android.location.Location;
import android.location.LocationManager;

import com.lorberex.q8.MyLocationFinder;

import java.util.TimerTask;

public final class LastKnownLocationTask extends TimerTask {
    final MyLocationFinder finder;

    public LastKnownLocationTask(MyLocationFinder finder) {
        this.finder = finder;
    }

    @Override
    public final void run() {
        // The listeners are removed first so that a live location arriving now does not also reach
        // gotLocation.
        this.finder.locationManager.removeUpdates(this.finder.gpsListener);
        this.finder.locationManager.removeUpdates(this.finder.networkListener);
        Location gpsLocation = null;
        if (this.finder.gpsEnabled) {
            gpsLocation = this.finder.locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        }

        Location networkLocation = null;
        if (this.finder.networkEnabled) {
            networkLocation = this.finder.locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }

        // Prefer the most recent of the two last known locations
        if (gpsLocation != null && networkLocation != null) {
            // Only a strictly later GPS time wins, so equal timestamps go to the network location.
            if (gpsLocation.getTime() > networkLocation.getTime()) {
                this.finder.locationResult.gotLocation(gpsLocation);
            } else {
                this.finder.locationResult.gotLocation(networkLocation);
            }
        } else if (gpsLocation != null) {
            this.finder.locationResult.gotLocation(gpsLocation);
        } else if (networkLocation != null) {
            this.finder.locationResult.gotLocation(networkLocation);
        } else {
            // A null result tells the callback that neither provider had a last known location.
            this.finder.locationResult.gotLocation(null);
        }

    }
}
