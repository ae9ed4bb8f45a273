/*
 * Route button handler for the station info dialog. It logs an analytics event, then opens a
 * Google Maps directions URL through an ACTION_VIEW intent. The dialog's location is used as the
 * start point when one is known.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lorberex.q8.AnalyticsManager;
import com.lorberex.q8.StationInfoDialog;

public final class RouteClickListener implements View.OnClickListener {
    final StationInfoDialog dialog;

    public RouteClickListener(StationInfoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        AnalyticsManager.getInstance(StationInfoDialog.getDialogContext(this.dialog)).sendEvent("StationInfoDialog", "btnRoute");
        Intent intent;
        if (StationInfoDialog.getLocation(this.dialog) != null) {
            // Example: a location of 52.1,5.2 and a station at 52.3,4.9 give
            // maps?saddr=52.1,5.2&daddr=52.3,4.9, with each double appended in Java's default
            // string form.
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?saddr=" + StationInfoDialog.getLocation(this.dialog).getLatitude() + "," + StationInfoDialog.getLocation(this.dialog).getLongitude() + "&daddr=" + StationInfoDialog.getStation(this.dialog).getLat() + "," + StationInfoDialog.getStation(this.dialog).getLng()));
            StationInfoDialog.getDialogContext(this.dialog).startActivity(intent);
        } else {
            // Without a known location only daddr is sent, leaving the start point to whatever app
            // handles the link.
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?daddr=" + StationInfoDialog.getStation(this.dialog).getLat() + "," + StationInfoDialog.getStation(this.dialog).getLng()));
            StationInfoDialog.getDialogContext(this.dialog).startActivity(intent);
        }

    }
}
