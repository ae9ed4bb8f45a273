// Stand-in for the Android Maps Extensions library's ClusteringSettings: only the cluster icon
// provider can be set; clusters are grid cells of 180 px at the current zoom.
package pl.mg6.android.maps.extensions;

import com.google.android.gms.maps.model.MarkerOptions;

public class ClusteringSettings {

    /**
     * Gives the marker options (icon, anchor, ...) for a cluster of the given size. The position
     * is set by the map, and the returned instance is copied, so it may be reused between calls.
     */
    public interface IconDataProvider {
        MarkerOptions getIconData(int markersCount);
    }

    private IconDataProvider iconDataProvider;

    public ClusteringSettings iconDataProvider(IconDataProvider iconDataProvider) {
        this.iconDataProvider = iconDataProvider;
        return this;
    }

    IconDataProvider getIconDataProvider() {
        return iconDataProvider;
    }
}
