// Stand-in for the Google Maps Android API's Projection: works out the visible region from the
// camera and the view size with Web Mercator arithmetic.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {

    private final CameraPosition camera;
    private final int width;
    private final int height;

    Projection(CameraPosition camera, int width, int height) {
        this.camera = camera;
        this.width = width;
        this.height = height;
    }

    /**
     * The world is 256 px wide at zoom 0 and doubles with each zoom level. The bounds are the
     * camera target plus and minus half the view, clamped to the Mercator world, so latitudes stay
     * within about +-85.05 and longitudes within +-180 (southwest never lies east of northeast).
     */
    public VisibleRegion getVisibleRegion() {
        double worldSize = 256 * Math.pow(2, camera.zoom);
        double x = (camera.target.longitude + 180) / 360 * worldSize;
        double sin = Math.sin(Math.toRadians(camera.target.latitude));
        double y = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldSize;
        LatLng southwest = toLatLng(x - width / 2.0, y + height / 2.0, worldSize);
        LatLng northeast = toLatLng(x + width / 2.0, y - height / 2.0, worldSize);
        return new VisibleRegion(new LatLngBounds(southwest, northeast));
    }

    private static LatLng toLatLng(double x, double y, double worldSize) {
        x = Math.max(0, Math.min(worldSize, x));
        y = Math.max(0, Math.min(worldSize, y));
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / worldSize))));
        double longitude = x / worldSize * 360 - 180;
        return new LatLng(latitude, longitude);
    }
}
