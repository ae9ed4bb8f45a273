/*
 * Posted by ClusteredStationsLoadTask to open the info window of the marker it just created for
 * the station waiting to be selected.
 */
package unnamed;

import pl.mg6.android.maps.extensions.Marker;

final class ShowSelectedMarkerInfoRunnable implements Runnable {
    final ClusteredStationsLoadTask owner;
    private final Marker marker;

    ShowSelectedMarkerInfoRunnable(ClusteredStationsLoadTask owner, Marker marker) {
        this.owner = owner;
        this.marker = marker;
    }

    @Override
    public final void run() {
        this.marker.showInfoWindow();
    }
}
