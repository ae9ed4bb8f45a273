/*
 * UI-thread handler for a station-list location result. With a location it stores it, loads up to
 * 30 stations sorted by distance, records the total count and rows loaded, and refreshes the
 * adapter. With no location it shows the no_location toast. Either way it reattaches the paging
 * listener, re-enables the reload menu item and hides the progress bar.
 */
package unnamed;

import android.location.Location;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.maps.model.LatLng;
import com.lorberex.q8.MainActivity;
import com.lorberex.q8.R;
import com.lorberex.q8.StationListFragment;
import com.lorberex.q8.StationRepository;
import com.lorberex.q8.Utils;
import com.lorberex.q8.model.Q8StationDistanceWrapper;

import java.util.List;

final class StationListLocationRunnable implements Runnable {
    final StationListLocationResult owner;
    final Location location;

    StationListLocationRunnable(StationListLocationResult owner, Location location) {
        this.owner = owner;
        String mockLoc = "";
        Location newLoc;
        // When mockLoc is non-empty, the Utils.TEST_LOCATIONS entry under that key replaces the
        // given location.
        if (!mockLoc.isEmpty()) {
            newLoc = Utils.TEST_LOCATIONS.get(mockLoc);
        } else {
            newLoc = location;
        }

        this.location = newLoc;
    }

    @Override
    public final void run() {
        // Detaching the scroll listener stops StationListPagingListener from fetching pages while
        // the list and counters change here.
        StationListFragment.getListView(this.owner.fragment).setOnScrollListener(null);
        if (this.location != null) {
            try {
                StationListFragment.setLocation(this.owner.fragment, this.location);
                // The offset is the current list size, so on an empty list this fetches rows 0 to
                // 29.
                List<Q8StationDistanceWrapper> firstPage = StationRepository.getStationsSortedByDistancePaged(StationListFragment.getAttachedActivity(this.owner.fragment), new LatLng(StationListFragment.getLocation(this.owner.fragment).getLatitude(), StationListFragment.getLocation(this.owner.fragment).getLongitude()), StationListFragment.getStations(this.owner.fragment).size(), 30);
                StationListFragment.getStations(this.owner.fragment).addAll(firstPage);
                // currentPage receives the total station count, which is the upper bound the
                // paging listener compares loadStage against.
                StationListFragment.setCurrentPage(this.owner.fragment, StationRepository.getCount(StationListFragment.getAttachedActivity(this.owner.fragment)));
                // loadStage grows by the rows actually returned: from 0 it becomes 30, or 12 if
                // only 12 came back.
                StationListFragment.setLoadStage(this.owner.fragment, firstPage.size() + StationListFragment.getLoadStage(this.owner.fragment));
                StationListFragment.getAdapter(this.owner.fragment).notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                Toast.makeText(StationListFragment.getAttachedActivity(this.owner.fragment).getApplicationContext(), StationListFragment.getAttachedActivity(this.owner.fragment).getApplicationContext().getString(R.string.no_location), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The listener is reattached after both branches, so paging resumes even when no location
        // was found.
        StationListFragment.getListView(this.owner.fragment).setOnScrollListener(StationListFragment.getScrollListener(this.owner.fragment));
        if (StationListFragment.getAttachedActivity(this.owner.fragment) != null) {
            ((MainActivity) StationListFragment.getAttachedActivity(this.owner.fragment)).toggleReloadListMenuItem(true);
        }

        StationListFragment.getProgressBar(this.owner.fragment).setVisibility(View.GONE);
    }
}
