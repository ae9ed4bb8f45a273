// Stand-in for the Google Maps Android API's Circle: a circle on the map that can be removed.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Circle {

    private final List<Circle> mapCircles;
    private final CircleOptions options;

    /**
     * Made by GoogleMap.addCircle; mapCircles is the map's list, which holds this circle.
     */
    public Circle(List<Circle> mapCircles, CircleOptions options) {
        this.mapCircles = mapCircles;
        this.options = options;
    }

    public void remove() {
        mapCircles.remove(this);
    }
}
