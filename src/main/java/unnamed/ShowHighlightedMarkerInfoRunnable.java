/*
 * Posted by ClusteredStationsLoadTask to open the info window of the marker it just created for
 * the info dialog's station.
 */
package unnamed;

import pl.mg6.android.maps.extensions.Marker;

final class ShowHighlightedMarkerInfoRunnable implements Runnable {
    final ClusteredStationsLoadTask owner;
    private final Marker marker;

    ShowHighlightedMarkerInfoRunnable(ClusteredStationsLoadTask owner, Marker marker) {
        this.owner = owner;
        this.marker = marker;
    }

    @Override
    public final void run() {
        this.marker.showInfoWindow();
    }
}
