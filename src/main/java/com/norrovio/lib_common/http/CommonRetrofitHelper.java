package com.norrovio.lib_common.http;

import com.norrovio.lib_network.base.BaseRetrofitHelper;

import io.reactivex.functions.Function;

import okhttp3.Interceptor;

/**
 * Retrofit helper of the app's own server. getService(Class) uses the official or test base URL
 * picked by the network layer; getService(Class, String) talks to another host.
 */
public class CommonRetrofitHelper extends BaseRetrofitHelper {

    private static volatile CommonRetrofitHelper instance;

    public static CommonRetrofitHelper getInstance() {
        if (instance == null) {
            synchronized (CommonRetrofitHelper.class) {
                if (instance == null) {
                    instance = new CommonRetrofitHelper();
                }
            }
        }
        return instance;
    }

    public static <T> T getService(Class<T> service) {
        return getInstance().getRetrofit().create(service);
    }

    public static <T> T getService(Class<T> service, String baseUrl) {
        return getInstance().getRetrofit(baseUrl).create(service);
    }

    @Override
    public String getFormal() {
        return "https://api.tour-portal.example/";
    }

    @Override
    public String getTest() {
        return "https://test-api.tour-portal.example/";
    }

    @Override
    protected Interceptor getInterceptor() {
        return null;
    }

    @Override
    protected <T> Function<T, T> getAppErrorHandler() {
        return httpResponse -> httpResponse;//业务状态由调用方判断
    }

}
