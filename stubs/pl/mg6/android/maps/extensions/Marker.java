// Stand-in for the Android Maps Extensions library's Marker: either a marker the app added or a
// cluster marker made by the map. Its real map marker is made lazily, when it first shows.
package pl.mg6.android.maps.extensions;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.Collections;
import java.util.List;

import pl.mg6.android.maps.extensions.lazy.LazyMarker;

public class Marker {

    private final GoogleMap map;
    final LazyMarker lazy;
    final boolean visible;
    final List<Marker> markers;

    /**
     * options must be hidden, so the LazyMarker keeps them until the map shows this marker.
     * visible is what the app asked for; markers is null unless this is a cluster.
     */
    Marker(GoogleMap map, MarkerOptions options, boolean visible, List<Marker> markers) {
        this.map = map;
        this.lazy = new LazyMarker(map.real, options);
        this.visible = visible;
        this.markers = markers;
    }

    public LatLng getPosition() {
        return lazy.getPosition();
    }

    public String getTitle() {
        return lazy.getTitle();
    }

    public boolean isCluster() {
        return markers != null;
    }

    /**
     * A cluster's member markers; an empty list for a marker that is not a cluster.
     */
    public List<Marker> getMarkers() {
        return markers != null ? Collections.unmodifiableList(markers) : Collections.<Marker>emptyList();
    }

    /**
     * Takes this marker off the map and re-clusters; removing a cluster removes its members.
     */
    public void remove() {
        map.remove(this);
    }

    /**
     * Opens the info window only while this marker is displayed; a hidden member of a cluster
     * stays closed.
     */
    public void showInfoWindow() {
        lazy.showInfoWindow();
    }

    public boolean isInfoWindowShown() {
        return lazy.isInfoWindowShown();
    }
}
