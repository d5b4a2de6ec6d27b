// Stand-in for AMap's Marker: a marker's position, fixed on the map or pinned to a pixel of the map view.
package com.amap.api.maps.model;

import android.graphics.Point;

import com.amap.api.maps.AMap;

public class Marker {
    private final AMap map;
    private final LatLng position;
    private Point pin;

    public Marker(MarkerOptions options, AMap map) {
        this.position = options.position;
        this.map = map;
    }

    /** A marker pinned to a pixel stays there while the map moves, so its position is the point now under that pixel. */
    public LatLng getPosition() {
        return pin != null ? map.getProjection().fromScreenLocation(pin) : position;
    }

    public void setPositionByPixels(int x, int y) {
        pin = new Point(x, y);
    }

    public void setInfoWindowEnable(boolean enabled) {
    }

    public void setClickable(boolean clickable) {
    }

    public void showInfoWindow() {
    }

    public void remove() {
    }
}
