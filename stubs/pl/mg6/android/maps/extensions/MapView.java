// Stand-in for the Android Maps Extensions library's MapView: the plain map view, plus the
// extended (clustering) map wrapped around its map.
package pl.mg6.android.maps.extensions;

import android.content.Context;
import android.util.AttributeSet;

public class MapView extends com.google.android.gms.maps.MapView {

    private GoogleMap extendedMap;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns the same extended map on every call; it takes over the camera-change and
     * info-window-click listeners of getMap().
     */
    public GoogleMap getExtendedMap() {
        if (extendedMap == null) {
            extendedMap = new GoogleMap(getMap());
        }
        return extendedMap;
    }
}
