/*
 * Show-on-map button handler for the station info dialog: it logs an analytics event, asks the
 * main activity to show the dialog's station on the map, and then dismisses the dialog.
 */
package unnamed;

import android.view.View;

import com.lorberex.q8.AnalyticsManager;
import com.lorberex.q8.StationInfoDialog;

public final class ShowOnMapClickListener implements View.OnClickListener {
    final StationInfoDialog dialog;

    public ShowOnMapClickListener(StationInfoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        AnalyticsManager.getInstance(StationInfoDialog.getDialogContext(this.dialog)).sendEvent("StationInfoDialog", "btnShowOnMap");
        StationInfoDialog.getMainActivity(this.dialog).showOnMap(StationInfoDialog.getStation(this.dialog));
        this.dialog.dismiss();
    }
}
