/*
 * List item click handler that opens a StationInfoDialog for the tapped station, passing the
 * attached activity, the fragment's current location and the same true flag in two constructor
 * slots.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.lorberex.q8.StationInfoDialog;
import com.lorberex.q8.StationListFragment;

public final class StationItemClickListener implements AdapterView.OnItemClickListener {
    final StationListFragment fragment;

    public StationItemClickListener(StationListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        boolean showPanToStationFromInfoDialog = true;
        // position indexes the adapter, so the station comes from the adapter's current items.
        StationInfoDialog infoDialog = new StationInfoDialog(StationListFragment.getAttachedActivity(this.fragment), showPanToStationFromInfoDialog, null, StationListFragment.getAttachedActivity(this.fragment), StationListFragment.getAdapter(this.fragment).getItem(position).getStation(), StationListFragment.getLocation(this.fragment), showPanToStationFromInfoDialog);

        try {
            infoDialog.show();
        } catch (Exception e) {
            return;
        }
    }
}
