// Stand-in for the Google Maps Android API's GoogleMap: keeps markers, circles, the camera and the
// listeners in memory. Camera moves are immediate and there is no touch input.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    private final MapView view;
    private final List<Marker> markers = new ArrayList<Marker>();
    private final List<Circle> circles = new ArrayList<Circle>();
    private final UiSettings uiSettings = new UiSettings();
    private int nextMarkerId = 0;
    // The whole world, as a freshly opened map shows it.
    private CameraPosition camera = CameraPosition.fromLatLngZoom(new LatLng(0, 0), 2);
    private OnCameraChangeListener cameraChangeListener;
    private boolean cameraChangePending = false;
    private OnInfoWindowClickListener infoWindowClickListener;

    GoogleMap(MapView view) {
        this.view = view;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(markers, "m" + nextMarkerId++, options);
        markers.add(marker);
        return marker;
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(circles, options);
        circles.add(circle);
        return circle;
    }

    /**
     * Moves the camera at once. A map with a size calls the camera-change listener before
     * returning; one not laid out yet reports its camera once, when MapView first gets a size, as a
     * real map reports only after its first layout.
     */
    public void animateCamera(CameraUpdate update) {
        camera = update.position;
        if (view.getWidth() > 0 && view.getHeight() > 0) {
            reportCamera();
        } else {
            cameraChangePending = true;
        }
    }

    void reportPendingCamera() {
        if (cameraChangePending) {
            cameraChangePending = false;
            reportCamera();
        }
    }

    private void reportCamera() {
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(camera);
        }
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    /**
     * A projection of the current camera onto the view's current size in pixels.
     */
    public Projection getProjection() {
        return new Projection(camera, view.getWidth(), view.getHeight());
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    /**
     * The listener is kept, but nothing here calls it: the stand-in has no taps on info windows.
     */
    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }
}
