// Stand-in for the AMap location SDK (com.amap.api.location, not served by any registry): device
// location. A position fix, or a failed one with an error code.
package com.amap.api.location;

import android.location.Location;
import android.os.Bundle;

/**
 * A position taken from Android's LocationManager. Error code 0 means success; 12 means the
 * location permission is missing, 13 that no position could be had. The device gives no address
 * or area codes: they are read from the fix's extras ("address", "adCode", "cityCode") when a run
 * or test put them there, and are null otherwise.
 */
public class AMapLocation extends Location {
    private int errorCode;
    private String errorInfo = "success";
    private String address;
    private String adCode;
    private String cityCode;

    public AMapLocation(String provider) {
        super(provider);
    }

    public AMapLocation(Location location) {
        super(location);
        Bundle extras = location.getExtras();
        if (extras != null) {
            address = extras.getString("address");
            adCode = extras.getString("adCode");
            cityCode = extras.getString("cityCode");
        }
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    public String getAddress() {
        return address;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getCityCode() {
        return cityCode;
    }
}
