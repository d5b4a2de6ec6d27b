// Stand-in for AMap's BitmapDescriptor: a marker image (the stand-in map draws nothing).
package com.amap.api.maps.model;

public class BitmapDescriptor {
}
