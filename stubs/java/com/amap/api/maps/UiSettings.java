// Stand-in for the AMap 3D map SDK (com.amap.api.maps.UiSettings, not served by any registry): map
// renderer. The map's control and gesture switches.
package com.amap.api.maps;

/**
 * The stand-in draws no zoom buttons; the gesture switch decides whether a drag pans the map.
 */
public class UiSettings {
    boolean zoomControlsEnabled = true;
    boolean gesturesEnabled = true;

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public void setAllGesturesEnabled(boolean enabled) {
        gesturesEnabled = enabled;
    }
}
