package com.norrovio.enjoyluoyang;

import android.app.Application;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Root$$app;
import com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi;
import com.norrovio.lib_common.receiver.NetWorkChangReceiver;
import com.norrovio.lib_common.receiver.NetWorkImpl;
import com.norrovio.lib_network.base.BaseRetrofitHelper;
import com.norrovio.lib_network.listener.HttpInfo;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * Sets up, before any screen, what the pages take for granted: the network layer, the router with
 * its pages, the WeChat registration, the push service and the network-change listeners. The
 * application context it gives the network layer is its own.
 */
public class App extends Application implements HttpInfo {

    /**
     * The same placeholder app id the pages create their IWXAPI with.
     */
    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";

    @Override
    public void onCreate() {
        super.onCreate();
        BaseRetrofitHelper.init(this);
        initRouter();
        WXAPIFactory.createWXAPI(this, WECHAT_APP_ID, true).registerApp(WECHAT_APP_ID);
        JPushInterface.init(this);
        registerReceiver(new NetWorkChangReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).registerNetworkCallback(new NetworkRequest.Builder().build(), NetWorkImpl.getInstance());
    }

    @Override
    public boolean isDebug() {
        return (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * Registers every route group compiled into the app (module "app") and ARouter's own group
     * "arouter" before init, so navigation works even where ARouter's scan of the installed code
     * finds nothing.
     */
    private void initRouter() {
        Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
        new ARouter$$Root$$arouterapi().loadInto(groups);
        new ARouter$$Root$$app().loadInto(groups);
        for (Map.Entry<String, Class<? extends IRouteGroup>> group : groups.entrySet()) {
            try {
                LogisticsCenter.addRouteGroupDynamic(group.getKey(), group.getValue().getConstructor().newInstance());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ARouter.init(this);
    }
}
