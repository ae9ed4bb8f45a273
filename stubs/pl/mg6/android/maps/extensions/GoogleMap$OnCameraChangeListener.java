// Stand-in for the Android Maps Extensions library's camera-change listener of the extended map.
// It is a top-level type under this exact name, because callers import it as
// pl.mg6.android.maps.extensions.GoogleMap$OnCameraChangeListener.
package pl.mg6.android.maps.extensions;

import com.google.android.gms.maps.model.CameraPosition;

public interface GoogleMap$OnCameraChangeListener {

    /**
     * Called after every camera move, once the markers have been re-clustered for it.
     */
    void onCameraChange(CameraPosition position);
}
