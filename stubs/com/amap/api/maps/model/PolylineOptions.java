// Stand-in for AMap's PolylineOptions: the points, width and colour of a line (the stand-in map draws nothing).
package com.amap.api.maps.model;

public class PolylineOptions {
    public PolylineOptions addAll(Iterable<LatLng> latLngs) {
        return this;
    }

    public PolylineOptions width(float width) {
        return this;
    }

    public PolylineOptions color(int color) {
        return this;
    }
}
