// Stand-in for AMap's 2D MapView (its tiles need the vendor's network): the same plain map view as the 3D stand-in.
package com.amap.api.maps2d;

import android.content.Context;
import android.util.AttributeSet;

public class MapView extends com.amap.api.maps.MapView {
    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
