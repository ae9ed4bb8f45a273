// Stand-in for the Android Maps Extensions library's extended GoogleMap: wraps a plain map and
// clusters its markers on a grid in Web Mercator pixel space.
package pl.mg6.android.maps.extensions;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GoogleMap {

    public interface OnCameraChangeListener {

        /**
         * Called after every camera move, once the markers have been re-clustered for it.
         */
        void onCameraChange(CameraPosition position);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    /** Side of a grid cell in pixels at the current zoom; markers in one cell form a cluster. */
    private static final double CLUSTER_SIZE = 180;

    final com.google.android.gms.maps.GoogleMap real;
    private final List<Marker> markers = new ArrayList<Marker>();
    private List<Marker> clusters = new ArrayList<Marker>();
    private List<Marker> displayed = new ArrayList<Marker>();
    private ClusteringSettings clustering;
    private OnCameraChangeListener cameraChangeListener;
    private OnInfoWindowClickListener infoWindowClickListener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean refreshPosted = false;

    GoogleMap(com.google.android.gms.maps.GoogleMap real) {
        this.real = real;
        real.setOnCameraChangeListener(position -> {
            refresh();
            if (cameraChangeListener != null) {
                cameraChangeListener.onCameraChange(position);
            }
        });
        real.setOnInfoWindowClickListener(realMarker -> {
            for (Marker marker : displayed) {
                if (marker.lazy.getMarker() == realMarker && infoWindowClickListener != null) {
                    infoWindowClickListener.onInfoWindowClick(marker);
                }
            }
        });
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, hiddenCopy(options), options.isVisible(), null);
        markers.add(marker);
        postRefresh();
        return marker;
    }

    public Circle addCircle(CircleOptions options) {
        return real.addCircle(options);
    }

    public void animateCamera(CameraUpdate update) {
        real.animateCamera(update);
    }

    public CameraPosition getCameraPosition() {
        return real.getCameraPosition();
    }

    public Projection getProjection() {
        return real.getProjection();
    }

    public UiSettings getUiSettings() {
        return real.getUiSettings();
    }

    /**
     * null turns clustering off: every visible marker then shows alone.
     */
    public void setClustering(ClusteringSettings clustering) {
        this.clustering = clustering;
        refresh();
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    /**
     * Info-window clicks of the plain map are passed on with the marker they belong to.
     */
    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    /**
     * What the map shows now: lone markers and cluster markers, in the order the markers were
     * added.
     */
    public List<Marker> getDisplayedMarkers() {
        return Collections.unmodifiableList(new ArrayList<Marker>(displayed));
    }

    void remove(Marker marker) {
        List<Marker> removed = marker.isCluster() ? marker.markers : Collections.singletonList(marker);
        for (Marker member : removed) {
            if (markers.remove(member)) {
                member.lazy.remove();
            }
        }
        postRefresh();
    }

    /**
     * Markers added or removed in one go, such as a whole load's, are grouped once, after it.
     */
    private void postRefresh() {
        if (!refreshPosted) {
            refreshPosted = true;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    refreshPosted = false;
                    refresh();
                }
            });
        }
    }

    /**
     * Groups the visible markers, shows lone markers and one marker per group, hides members. A
     * cluster whose members did not change is kept as it is.
     */
    private void refresh() {
        Map<List<Marker>, Marker> oldClusters = new HashMap<List<Marker>, Marker>();
        for (Marker cluster : clusters) {
            oldClusters.put(cluster.markers, cluster);
        }
        clusters = new ArrayList<Marker>();
        displayed = new ArrayList<Marker>();
        for (List<Marker> group : group().values()) {
            if (group.size() == 1) {
                group.get(0).lazy.setVisible(true);
                displayed.add(group.get(0));
                continue;
            }
            for (Marker member : group) {
                member.lazy.setVisible(false);
            }
            Marker cluster = oldClusters.remove(group);
            if (cluster == null) {
                cluster = createCluster(group);
            }
            clusters.add(cluster);
            displayed.add(cluster);
        }
        for (Marker cluster : oldClusters.values()) {
            cluster.lazy.remove();
        }
    }

    /**
     * Without clustering each visible marker is its own group; with it, the key is the grid cell
     * of the marker's world pixel position at the current zoom.
     */
    private Map<Object, List<Marker>> group() {
        Map<Object, List<Marker>> groups = new LinkedHashMap<Object, List<Marker>>();
        double worldSize = 256 * Math.pow(2, real.getCameraPosition().zoom);
        for (Marker marker : markers) {
            if (!marker.visible) {
                continue;
            }
            Object key = marker;
            if (clustering != null) {
                LatLng position = marker.getPosition();
                double x = (position.longitude + 180) / 360 * worldSize;
                double sin = Math.sin(Math.toRadians(position.latitude));
                double y = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldSize;
                y = Math.max(0, Math.min(worldSize, y));
                key = (long) Math.floor(x / CLUSTER_SIZE) + ":" + (long) Math.floor(y / CLUSTER_SIZE);
            }
            List<Marker> group = groups.get(key);
            if (group == null) {
                group = new ArrayList<Marker>();
                groups.put(key, group);
            }
            group.add(marker);
        }
        return groups;
    }

    /**
     * A shown cluster marker at the members' mean position, with the provider's options for the
     * group's size.
     */
    private Marker createCluster(List<Marker> members) {
        double latitude = 0;
        double longitude = 0;
        for (Marker member : members) {
            latitude += member.getPosition().latitude;
            longitude += member.getPosition().longitude;
        }
        ClusteringSettings.IconDataProvider provider = clustering.getIconDataProvider();
        MarkerOptions options = provider != null ? provider.getIconData(members.size()) : new MarkerOptions();
        MarkerOptions copy = hiddenCopy(options).position(new LatLng(latitude / members.size(), longitude / members.size()));
        Marker cluster = new Marker(this, copy, true, members);
        cluster.lazy.setVisible(true);
        return cluster;
    }

    private static MarkerOptions hiddenCopy(MarkerOptions options) {
        return new MarkerOptions()
                .position(options.getPosition())
                .title(options.getTitle())
                .snippet(options.getSnippet())
                .icon(options.getIcon())
                .anchor(options.getAnchorU(), options.getAnchorV())
                .infoWindowAnchor(options.getInfoWindowAnchorU(), options.getInfoWindowAnchorV())
                .rotation(options.getRotation())
                .draggable(options.isDraggable())
                .flat(options.isFlat())
                .visible(false);
    }
}
