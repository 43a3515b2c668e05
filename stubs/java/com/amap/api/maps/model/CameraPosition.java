// Stand-in for the AMap 3D map SDK (com.amap.api.maps.model.CameraPosition, not served by any
// registry): map renderer. Where the camera looks.
package com.amap.api.maps.model;

/**
 * The point at the centre of the map and the zoom level.
 */
public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
