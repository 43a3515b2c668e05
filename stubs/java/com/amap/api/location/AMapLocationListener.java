// Stand-in for the AMap location SDK (com.amap.api.location, not served by any registry): device
// location. Receives the results of AMapLocationClient.
package com.amap.api.location;

/**
 * Called on the main thread with each result, successful or not.
 */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
