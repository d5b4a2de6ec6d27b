// Stand-in for AMap's Polyline: a line added to the map.
package com.amap.api.maps.model;

public class Polyline {
}
