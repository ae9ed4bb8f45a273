package unnamed;

import android.content.Context;
import android.location.Location;
import android.widget.Toast;

import com.lorberex.q8.MyClusteredMapFragment;
import com.lorberex.q8.MyLocationFinder;
import com.lorberex.q8.R;
import com.lorberex.q8.Utils;

/**
 * Receives the result of a location lookup and hands it to the map fragment.
 */
public final class LocationResultHandler extends MyLocationFinder.LocationResult {
    public LocationResultHandler(MyClusteredMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void gotLocation(Location location) {
        Location realLocation;
        // a non-empty key would pick a test location instead of the real one
        if (Utils.TEST_LOCALE.isEmpty()) {
            realLocation = location;
        } else {
            realLocation = Utils.TEST_LOCATIONS.get(Utils.TEST_LOCALE);
        }
        // A null location shows the no-location toast and leaves the map as it is.
        if (realLocation != null) {
            MyClusteredMapFragment.setLocation(fragment, realLocation);
            try {
                // Centering runs on the UI thread; a detached fragment has no activity, and the
                // exception is only logged.
                fragment.getActivity().runOnUiThread(new CenterOnLocationTask(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        try {
            // The Timer fallback calls from a thread with no message loop, so the toast is made on
            // the UI thread.
            final Context context = fragment.getActivity().getApplicationContext();
            fragment.getActivity().runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    Toast.makeText(context, context.getString(R.string.no_location), Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final MyClusteredMapFragment fragment;
}
