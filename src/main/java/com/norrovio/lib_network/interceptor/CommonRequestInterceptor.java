package com.norrovio.lib_network.interceptor;

import android.content.Context;
import android.content.pm.PackageManager;

import com.norrovio.lib_network.listener.HttpInfo;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the headers every request carries: the platform, and the app version when the app has
 * given its HttpInfo (info may be null when BaseRetrofitHelper.init was not called).
 */
public class CommonRequestInterceptor implements Interceptor {
    private final HttpInfo info;

    public CommonRequestInterceptor(HttpInfo info) {
        this.info = info;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder().header("os", "android");
        String version = getVersionName();
        if (version != null) {
            builder.header("appVersion", version);
        }
        return chain.proceed(builder.build());
    }

    private String getVersionName() {
        if (info == null || info.getApplicationContext() == null) {
            return null;
        }
        Context context = info.getApplicationContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
