// Stand-in for the AMap location SDK (com.amap.api.location, not served by any registry): device
// location, taken from Android's LocationManager (which a run or test can set).
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

/**
 * startLocation answers with the newest last-known position of the enabled providers; when there
 * is none it waits for the first new fix. Results reach the listener on the main thread.
 */
public class AMapLocationClient {
    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliver(new AMapLocation(location));
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public boolean isStarted() {
        return started;
    }

    /**
     * When a last-known position exists it is delivered once and no updates are requested, even if
     * once location is off; the AMap SDK in continuous mode keeps delivering results at its set
     * interval.
     */
    public void startLocation() {
        started = true;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = manager.getProviders(true);
        // As on a device: without a location permission no provider may be asked.
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            deliver(failure(12, "缺少定位权限"));
            return;
        }
        try {
            Location best = null;
            for (String provider : providers) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
            if (best != null) {
                deliver(new AMapLocation(best));
                return;
            }
            if (providers.isEmpty()) {
                deliver(failure(13, "定位失败，没有可用的定位方式"));
                return;
            }
            for (String provider : providers) {
                manager.requestLocationUpdates(provider, 0, 0, updates, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            deliver(failure(12, "缺少定位权限"));
        }
    }

    public void stopLocation() {
        started = false;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        manager.removeUpdates(updates);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private static AMapLocation failure(int code, String info) {
        AMapLocation location = new AMapLocation(LocationManager.GPS_PROVIDER);
        location.setErrorCode(code);
        location.setErrorInfo(info);
        return location;
    }

    private void deliver(final AMapLocation location) {
        mainHandler.post(() -> {
            if (!started) {
                return;
            }
            if (listener != null) {
                listener.onLocationChanged(location);
            }
            if (option.isOnceLocation() && started) {
                stopLocation();
            }
        });
    }
}
