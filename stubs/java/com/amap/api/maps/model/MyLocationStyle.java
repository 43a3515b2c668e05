// Stand-in for the AMap 3D map SDK (com.amap.api.maps.model.MyLocationStyle, not served by any
// registry): map renderer. How the location layer shows the user's place.
package com.amap.api.maps.model;

/**
 * SHOW locates once and leaves the camera; LOCATE locates once and centres the map on the place.
 * The stand-in has no location layer: the style is only kept.
 */
public class MyLocationStyle {
    public static final int LOCATION_TYPE_SHOW = 0;
    public static final int LOCATION_TYPE_LOCATE = 1;

    private int myLocationType = LOCATION_TYPE_LOCATE;
    private int strokeColor;
    private int radiusFillColor;

    public MyLocationStyle myLocationType(int type) {
        myLocationType = type;
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        radiusFillColor = color;
        return this;
    }
}
