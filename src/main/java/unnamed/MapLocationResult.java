/*
 * Location callback for the map fragment. A non-null location is stored on the fragment, and a
 * UI-thread runnable then adds the location marker and animates the camera to it. A null location
 * shows the no_location toast instead.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.widget.Toast;

import com.lorberex.q8.MyLocationFinder;
import com.lorberex.q8.MyMapFragment;
import com.lorberex.q8.R;
import com.lorberex.q8.Utils;

public final class MapLocationResult extends MyLocationFinder.LocationResult {
    final MyMapFragment fragment;

    public MapLocationResult(MyMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void gotLocation(Location location) {
        String mockLoc = "";
        Location newLocation;
        // When mockLoc is non-empty, the location stored under that key in Utils.TEST_LOCATIONS
        // replaces the argument; otherwise the argument is used as given.
        if (!mockLoc.isEmpty()) {
            newLocation = Utils.TEST_LOCATIONS.get(mockLoc);
        } else {
            newLocation = location;
        }

        if (newLocation != null) {
            // The location is stored before posting because MoveToLocationRunnable reads it back
            // from the fragment when it runs.
            MyMapFragment.setMyLocation(this.fragment, newLocation);

            try {
                this.fragment.getActivity().runOnUiThread(new MoveToLocationRunnable(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                // When there is no location, only a long toast with an error string is shown, made
                // on the UI thread because the Timer fallback calls from a thread with no message loop.
                final Context context = this.fragment.getActivity().getApplicationContext();
                this.fragment.getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        Toast.makeText(context, context.getString(R.string.no_location), Toast.LENGTH_LONG).show();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
