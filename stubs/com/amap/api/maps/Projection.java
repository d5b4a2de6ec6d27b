// Stand-in for AMap's Projection: converts map view pixels to map points (Web Mercator, 256 px tiles).
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class Projection {
    private final double world;
    private final double centreX;
    private final double centreY;

    /**
     * Tilt and bearing are ignored, so this matches the real map only when both are zero.
     */
    Projection(CameraPosition camera, int width, int height) {
        world = 256 * Math.pow(2, camera.zoom);
        double sin = Math.sin(Math.toRadians(camera.target.latitude));
        centreX = (camera.target.longitude + 180) / 360 * world - width / 2.0;
        centreY = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * world - height / 2.0;
    }

    LatLng fromScreen(double x, double y) {
        double lon = (centreX + x) / world * 360 - 180;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * (centreY + y) / world))));
        return new LatLng(lat, lon);
    }

    public LatLng fromScreenLocation(Point point) {
        return fromScreen(point.x, point.y);
    }
}
