// Stand-in for AMap's AMapLocationClient (no location service here): one fix from system properties community.location.lat/lon.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Locale;

public class AMapLocationClient {
    private AMapLocationListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    /** Reports one fix on the main thread a second later, as a real fix comes after the screen is shown, at community.location.lat/lon or else 39.90872, 116.39750. */
    public void startLocation() {
        final AMapLocation location = new AMapLocation("lbs");
        location.setLatitude(Double.parseDouble(System.getProperty("community.location.lat", "39.90872")));
        location.setLongitude(Double.parseDouble(System.getProperty("community.location.lon", "116.39750")));
        location.setTime(System.currentTimeMillis());
        location.setAddress(formatAddress(location.getLatitude(), location.getLongitude()));
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onLocationChanged(location);
                }
            }
        }, 1000);
    }

    /** Drops a fix not yet reported. */
    public void stopLocation() {
        handler.removeCallbacksAndMessages(null);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    /** The only address this stand-in knows: the coordinates themselves (the geocoder stand-in gives the same text). */
    public static String formatAddress(double latitude, double longitude) {
        return String.format(Locale.US, "%.6f,%.6f", latitude, longitude);
    }
}
