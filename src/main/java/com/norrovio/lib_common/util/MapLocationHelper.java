/*
 * Wraps an AMap location client set for a single high-accuracy fix and relays each result to a
 * LocationCallBack. The constructor builds and configures the client, and startMapLocation begins
 * locating. onLocationChanged passes success or failure to the callback and then stops the client.
 * onDestroy releases the client when the owner is done.
 */
package com.norrovio.lib_common.util;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.norrovio.lib_base.utils.logger;

public class MapLocationHelper implements AMapLocationListener {

    private Context mContext;
    public AMapLocationClientOption mLocationOption = null;

    private LocationCallBack mLocationCallBack;//定位回调

    public MapLocationHelper(Context context, LocationCallBack locationCallBack) {
        this.mContext = context;
        this.mLocationCallBack = locationCallBack;
        // Building the client in the constructor gives startMapLocation and stopMapLocation a
        // non-null client, which they use without checking.
        initLocation();
    }

    private AMapLocationClient mLocationClient
            = null;//定位发起端

    private void initLocation() {
        mLocationClient = new AMapLocationClient(mContext);//初始化定位
        mLocationOption = new AMapLocationClientOption();//初始化定位参数
        // The client always reports to this helper; setLocationCallBack only changes where results
        // are relayed, without rebuilding the client.
        mLocationClient.setLocationListener(this);//设置定位回调监听
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy );//设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        // Once mode asks the client for a single fix per start.
        mLocationOption.setOnceLocation(true);//设置一次性定位
        mLocationClient.setLocationOption(mLocationOption);//给定位客户端对象设置定位参数

    }


    /**
     * 销毁定位
     */
    public void onDestroy(){
        if(mLocationClient != null){
            mLocationClient.onDestroy();
        }
    }

    /**
     * 开始定位
     */
    public void startMapLocation(){
        // The start is skipped while the client reports itself started, so repeated calls do not
        // restart a running request.
        if(!mLocationClient.isStarted()){
            mLocationClient.startLocation();
        }
    }

    /**
     * 停止定位
     */
    public void stopMapLocation(){
        if(mLocationClient.isStarted()){
            mLocationClient.stopLocation();
        }
    }

    /**
     * 定位结果的回调函数
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
            // A null result stops the client without notifying the callback. Every branch stops
            // the client, so each start produces at most one callback.
            if(null != aMapLocation){
                // Error code 0 means success; any other code sends the whole location object to
                // the failure callback after logging the code and its info.
                if(0 == aMapLocation.getErrorCode()){   //若定位成功
                    mLocationCallBack.onCallLocationSuc(aMapLocation);
                    stopMapLocation();
                }else{
                    logger.e("location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                    mLocationCallBack.onCallLocationFailed(aMapLocation);
                    stopMapLocation();
                }
            }else stopMapLocation();
        }

    public void setLocationCallBack(LocationCallBack locationCallBack) {
        this.mLocationCallBack = locationCallBack;
    }

    public interface LocationCallBack{
        void onCallLocationSuc(AMapLocation amapLocation);
        void onCallLocationFailed(AMapLocation aMapLocation);
    }

}
