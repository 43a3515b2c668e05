// Stand-in for the AMap 3D map SDK (com.amap.api.maps.model.Marker, not served by any registry):
// map renderer. A marker placed on the map by AMap.addMarker.
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

public class Marker {
    private final AMap map;
    private final MarkerOptions options;

    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        this.options = options;
    }

    public MarkerOptions getOptions() {
        return options;
    }

    public void setIcon(BitmapDescriptor icon) {
        options.icon(icon);
        map.invalidate();
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public String getTitle() {
        return options.getTitle();
    }

    public String getSnippet() {
        return options.getSnippet();
    }
}
