// Stand-in for the Google Maps Android API's MapView: a blank FrameLayout that owns one GoogleMap
// and draws nothing.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    private final GoogleMap map;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        map = new GoogleMap(this);
    }

    /**
     * The lifecycle calls are accepted and ignored: there are no tiles to load or release.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    /**
     * A camera moved before the first layout is reported once the view has a size.
     */
    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        if (width > 0 && height > 0) {
            post(new Runnable() {
                @Override
                public void run() {
                    map.reportPendingCamera();
                }
            });
        }
    }

    /**
     * Returns this view's map, the same instance on every call.
     */
    public GoogleMap getMap() {
        return map;
    }
}
