// Stand-in for AMap's AMap (the real map renders natively and can't run here): keeps the camera, markers' positions and the location source.
package com.amap.api.maps;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

public class AMap {
    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera;
    private OnCameraChangeListener cameraListener;
    private LocationSource locationSource;
    private boolean locationActive;

    AMap(MapView view, CameraPosition camera) {
        this.view = view;
        this.camera = camera != null ? camera : new CameraPosition(new LatLng(0, 0), 10, 0, 0);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Projection getProjection() {
        return new Projection(camera, view.getWidth(), view.getHeight());
    }

    public void setLocationSource(LocationSource source) {
        locationSource = source;
    }

    /** Turning the own-position layer on activates the location source, as the map does before it shows a position. */
    public void setMyLocationEnabled(boolean enabled) {
        if (locationSource == null || enabled == locationActive) {
            return;
        }
        locationActive = enabled;
        if (enabled) {
            locationSource.activate(new LocationSource.OnLocationChangedListener() {
                @Override
                public void onLocationChanged(Location location) {
                    // The stand-in map draws no position dot.
                }
            });
        } else {
            locationSource.deactivate();
        }
    }

    public void setMyLocationStyle(MyLocationStyle style) {
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraListener = listener;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.position;
        cameraMoved(true);
    }

    /** The camera arrives after the given time, on the main thread. */
    public void animateCamera(final CameraUpdate update, long durationMs, final CancelableCallback callback) {
        // Only the final camera is reported, and onCancel is never called even if another move
        // comes first; the real map animates, reporting changes on the way, and cancels an
        // interrupted animation.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                moveCamera(update);
                if (callback != null) {
                    callback.onFinish();
                }
            }
        }, durationMs);
    }

    public Marker addMarker(MarkerOptions options) {
        return new Marker(options, this);
    }

    /**
     * The options are ignored and nothing is drawn; the real map draws the line.
     */
    public Polyline addPolyline(PolylineOptions options) {
        return new Polyline();
    }

    /** Moves the map by a dragged distance in pixels. */
    void pan(float dx, float dy) {
        camera = new CameraPosition(getProjection().fromScreen(view.getWidth() / 2.0 + dx, view.getHeight() / 2.0 + dy),
                camera.zoom, camera.tilt, camera.bearing);
        cameraMoved(false);
    }

    void cameraMoved(boolean finished) {
        if (cameraListener != null) {
            cameraListener.onCameraChange(camera);
            if (finished) {
                cameraListener.onCameraChangeFinish(camera);
            }
        }
    }
}
