// Stand-in for the AMap map SDK (com.amap.api.maps.model.LatLng, not served by any registry): a
// geographic point in degrees.
package com.amap.api.maps.model;

/**
 * An immutable latitude/longitude pair.
 */
public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
