/*
 * Single shared network callback. It logs connects, disconnects and validated transport changes,
 * and forwards availability and loss to one listener set through setNetWorkChange. It receives
 * events only once registered with a ConnectivityManager.
 */
package com.norrovio.lib_common.receiver;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.norrovio.lib_base.utils.logger;

public class NetWorkImpl extends ConnectivityManager.NetworkCallback {

    private static NetWorkImpl netWorkImpl;

    private NetWorkChange netWorkChange;

    /**
     * Every caller shares this one lazily created instance, so a later setNetWorkChange replaces
     * the listener set by an earlier caller.
     */
    public static NetWorkImpl getInstance(){
        if (null==netWorkImpl){
            netWorkImpl = new NetWorkImpl();
        }
        return netWorkImpl;
    }

    private NetWorkImpl(){

    }


    @Override
    public void onAvailable(Network network) {
        super.onAvailable(network);
        logger.e("网络已链接");
        // The listener is optional; with none set, these events are only logged.
        if (null!=netWorkChange){
            netWorkChange.onSucceed();
        }
    }

    @Override
    public void onLost(Network network) {
        super.onLost(network);
        logger.e("网络已断开");
        if (null!=netWorkChange){
            netWorkChange.onFailed();
        }
    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        super.onCapabilitiesChanged(network, networkCapabilities);
        // Transport is logged only once the network is validated. Wi-Fi is tested before cellular,
        // so a network with both transports logs as Wi-Fi.
        if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)){
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)){
                logger.e("wifi已经连接");
            } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)){
                logger.e("数据流量已经连接");
            }else {
                logger.e("其他网络");
            }
        }
    }

    public void setNetWorkChange(NetWorkChange netWorkChange){
        this.netWorkChange = netWorkChange;
    }

    public interface NetWorkChange{
        void onSucceed();
        void onFailed();
    }
}
