/*
 * On each broadcast, checks whether the active network is Wi-Fi or cellular and posts the boolean
 * result to RxBus under the "internet_connect" tag. The static check can also be called directly.
 * It uses NetworkInfo below API 23 and NetworkCapabilities from API 23 on.
 */
package com.norrovio.lib_common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import com.norrovio.lib_common.eventbus.RxBus;

/**
 * des:广播接收网络监听
 */
public class NetWorkChangReceiver extends BroadcastReceiver {

    private ConnectivityManager.NetworkCallback callback;

    @Override
    public void onReceive(Context context, Intent intent) {

        if(networkConnected(context)){
            RxBus.getDefault().post("internet_connect", true);
        }else{
            RxBus.getDefault().post("internet_connect", false);
        }

    }


    /**
     * 判断是否有网络连接
     */
    public static boolean networkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetwork and getNetworkCapabilities exist only from API 23, so older devices
        // fall back to the NetworkInfo connection types.
        if (Build.VERSION.SDK_INT<23){
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (null != networkInfo) {
                if (networkInfo.getType()==ConnectivityManager.TYPE_WIFI){
                    return true;
                }
                if (networkInfo.getType()==ConnectivityManager.TYPE_MOBILE){
                    return true;
                }
            }
        }else {
            Network network = connectivityManager.getActiveNetwork();
            if (null!=network) {
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
                if (null!=networkCapabilities){
                    // Only Wi-Fi or cellular transport counts, so any other transport yields
                    // false. Only the presence of the transport is checked, not whether the
                    // network has validated internet access.
                    if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)){
                        return true;
                    }
                    if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)){
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
