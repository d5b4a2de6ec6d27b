// Stand-in for AMap search's GeocodeResult: the answer to an address search (the app makes none).
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
