/*
 * Scroll listener that pages more stations into the list: near the end it fetches up to 30 more,
 * sorted by distance from the stored location and starting at offset loadStage, while loadStage is
 * below currentPage.
 */
package unnamed;

import android.widget.AbsListView;

import com.google.android.gms.maps.model.LatLng;
import com.lorberex.q8.StationListFragment;
import com.lorberex.q8.StationRepository;
import com.lorberex.q8.model.Q8StationDistanceWrapper;

import java.util.List;

public final class StationListPagingListener implements AbsListView.OnScrollListener {
    final StationListFragment fragment;

    public StationListPagingListener(StationListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Load the next page when the list is within 5 items of its end
        boolean loadMore = firstVisibleItem + visibleItemCount >= totalItemCount - 5;
        // Example: first 20 + visible 10 = 30 >= 35 - 5, so with loadStage 30 and currentPage 100
        // the next query starts at offset 30.
        if (loadMore && StationListFragment.getLoadStage(this.fragment) < StationListFragment.getCurrentPage(this.fragment)) {
            // The query runs directly in the scroll callback, so each page is fetched
            // synchronously while the user scrolls.
            List<Q8StationDistanceWrapper> nextPage = StationRepository.getStationsSortedByDistancePaged(StationListFragment.getAttachedActivity(this.fragment), new LatLng(StationListFragment.getLocation(this.fragment).getLatitude(), StationListFragment.getLocation(this.fragment).getLongitude()), StationListFragment.getLoadStage(this.fragment), 30);
            StationListFragment.getStations(this.fragment).addAll(nextPage);
            // Adding the returned size rather than 30 keeps loadStage equal to the number of rows
            // actually fetched.
            StationListFragment.setLoadStage(this.fragment, nextPage.size() + StationListFragment.getLoadStage(this.fragment));
            StationListFragment.getAdapter(this.fragment).notifyDataSetChanged();
        }

    }
}
