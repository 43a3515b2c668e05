// Stand-in for the AMap location SDK (com.amap.api.location, not served by any registry): device
// location. How AMapLocationClient locates.
package com.amap.api.location;

/**
 * The mode is kept for form's sake (the device stand-in asks every enabled provider); once
 * location stops the client after the first result.
 */
public class AMapLocationClientOption {
    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    private boolean onceLocation;

    public AMapLocationClientOption setLocationMode(AMapLocationMode locationMode) {
        this.locationMode = locationMode;
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }

    boolean isOnceLocation() {
        return onceLocation;
    }

    public enum AMapLocationMode {
        /**
         * GPS and network positions.
         */
        Hight_Accuracy
    }
}
