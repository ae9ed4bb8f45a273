/*
 * Location callback for the station list that forwards every result, null included, to the UI
 * thread through the attached activity, where StationListLocationRunnable handles it.
 */
package unnamed;

import android.location.Location;

import com.lorberex.q8.MyLocationFinder;
import com.lorberex.q8.StationListFragment;

public final class StationListLocationResult extends MyLocationFinder.LocationResult {
    final StationListFragment fragment;

    public StationListLocationResult(StationListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void gotLocation(Location location) {
        StationListFragment.getAttachedActivity(this.fragment).runOnUiThread(new StationListLocationRunnable(this, location));
    }
}
