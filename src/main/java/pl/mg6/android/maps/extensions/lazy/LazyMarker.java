/*
 * Wraps a map marker so that a hidden marker is added to the map only when something needs it.
 * Until then, a private copy of the options holds its properties, and each getter or setter uses
 * either that copy or the real marker, whichever exists. Creation happens in the constructor for
 * visible options, or later through setVisible(true) or getId(). After creation the map, options
 * and listener references are dropped and only the marker field is used. The optional listener
 * hears about the creation right after the marker field is set.
 */
package pl.mg6.android.maps.extensions.lazy;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Delegates {@link Marker} methods and creates the real marker instance on demand.
 */
public class LazyMarker {

    /**
     * Called when the actual marker is created by {@link LazyMarker}.
     */
    public interface OnMarkerCreateListener {
        void onMarkerCreate(LazyMarker marker);
    }

    /**
     * These three are set only when construction defers creation, and they are cleared once the
     * marker exists.
     */
    private GoogleMap map;
    private MarkerOptions options;
    private OnMarkerCreateListener createListener;

    /**
     * Null until creation and again after remove(); every delegating method branches on this
     * field.
     */
    private Marker marker;

    public LazyMarker(GoogleMap map, MarkerOptions options) {
        this(map, options, null);
    }

    public LazyMarker(GoogleMap map, MarkerOptions options, OnMarkerCreateListener createListener) {
        // Visible options create the marker at once, so the deferred-state fields stay null.
        if (options.isVisible()) {
            createMarker(map, options, createListener);
        } else {
            this.map = map;
            // The options are copied into a new object, so later setters change this copy rather
            // than the caller's options. The copy's visible flag is false here, so
            // setVisible(false) leaves the marker hidden without creating anything.
            MarkerOptions o = new MarkerOptions();
            o.anchor(options.getAnchorU(), options.getAnchorV());
            o.draggable(options.isDraggable());
            o.flat(options.isFlat());
            o.icon(options.getIcon());
            o.infoWindowAnchor(options.getInfoWindowAnchorU(), options.getInfoWindowAnchorV());
            o.position(options.getPosition());
            o.rotation(options.getRotation());
            o.snippet(options.getSnippet());
            o.title(options.getTitle());
            o.visible(options.isVisible());
            this.options = o;
            this.createListener = createListener;
        }
    }

    /**
     * @return this marker's unique id
     */
    @Deprecated
    public String getId() {
        // Forces creation even for a hidden marker. The copied options still have visible set to
        // false, so this adds an invisible marker to the map just to read its id.
        ensureCreated();
        return marker.getId();
    }

    /**
     * Will not create actual {@link Marker} instance, can be null!
     *
     * @return null marker if was not yet created
     */
    public Marker getMarker() {
        return marker;
    }

    public LatLng getPosition() {
        return marker != null ? marker.getPosition() : options.getPosition();
    }

    public float getRotation() {
        return marker != null ? marker.getRotation() : options.getRotation();
    }

    public String getSnippet() {
        return marker != null ? marker.getSnippet() : options.getSnippet();
    }

    public String getTitle() {
        return marker != null ? marker.getTitle() : options.getTitle();
    }

    public void hideInfoWindow() {
        if (marker != null) {
            marker.hideInfoWindow();
        }
    }

    public boolean isDraggable() {
        return marker != null ? marker.isDraggable() : options.isDraggable();
    }

    public boolean isFlat() {
        return marker != null ? marker.isFlat() : options.isFlat();
    }

    public boolean isInfoWindowShown() {
        // A marker that was never created is hidden, so it has no info window showing.
        return marker != null ? marker.isInfoWindowShown() : false;
    }

    public boolean isVisible() {
        // An uncreated marker is hidden, because visible options in the constructor and
        // setVisible(true) both create the marker.
        return marker != null ? marker.isVisible() : false;
    }

    /**
     * Removes wrapped marker from the {@link GoogleMap}. The marker instance can't be used further.
     */
    public void remove() {
        // Removing a created marker takes it off the map; an uncreated one has nothing on the map,
        // so only its deferred references are dropped.
        if (marker != null) {
            marker.remove();
            marker = null;
        } else {
            map = null;
            options = null;
            createListener = null;
        }
    }

    public void setAnchor(float anchorU, float anchorV) {
        if (marker != null) {
            marker.setAnchor(anchorU, anchorV);
        } else {
            // Before creation, each setter records its value in the options copy, so the marker is
            // later created with it.
            options.anchor(anchorU, anchorV);
        }
    }

    public void setDraggable(boolean draggable) {
        if (marker != null) {
            marker.setDraggable(draggable);
        } else {
            options.draggable(draggable);
        }
    }

    public void setFlat(boolean flat) {
        if (marker != null) {
            marker.setFlat(flat);
        } else {
            options.flat(flat);
        }
    }

    public void setIcon(BitmapDescriptor icon) {
        if (marker != null) {
            marker.setIcon(icon);
        } else {
            options.icon(icon);
        }
    }

    public void setInfoWindowAnchor(float anchorU, float anchorV) {
        if (marker != null) {
            marker.setInfoWindowAnchor(anchorU, anchorV);
        } else {
            options.infoWindowAnchor(anchorU, anchorV);
        }
    }

    public void setPosition(LatLng position) {
        if (marker != null) {
            marker.setPosition(position);
        } else {
            options.position(position);
        }
    }

    public void setRotation(float rotation) {
        if (marker != null) {
            marker.setRotation(rotation);
        } else {
            options.rotation(rotation);
        }
    }

    public void setSnippet(String snippet) {
        if (marker != null) {
            marker.setSnippet(snippet);
        } else {
            options.snippet(snippet);
        }
    }

    public void setTitle(String title) {
        if (marker != null) {
            marker.setTitle(title);
        } else {
            options.title(title);
        }
    }

    public void setVisible(boolean visible) {
        if (marker != null) {
            marker.setVisible(visible);
        } else if (visible) {
            options.visible(true);
            ensureCreated();
        }
    }

    public void showInfoWindow() {
        if (marker != null) {
            marker.showInfoWindow();
        }
    }

    private void ensureCreated() {
        if (marker == null) {
            // Creates the marker from the current options copy, then clears the deferred fields so
            // the map and listener are not held once the marker exists.
            createMarker(map, options, createListener);
            this.map = null;
            this.options = null;
            this.createListener = null;
        }
    }

    private void createMarker(GoogleMap map, MarkerOptions options, OnMarkerCreateListener createListener) {
        // The marker field is assigned before the listener runs, so the listener can call
        // getMarker() and get the new marker. In the constructor path, this happens before the
        // constructor returns.
        marker = map.addMarker(options);
        if (createListener != null) {
            createListener.onMarkerCreate(this);
        }
    }
}
