/*
 * Shares one lazily built Retrofit helper for a fixed remote base URL and creates service proxies
 * from it. Both environment getters return the same base. The error handler is an identity
 * function, so every response reaches callers unchanged.
 */
package com.norrovio.enjoyluoyang.my.http.helper;

import com.norrovio.lib_network.base.BaseRetrofitHelper;

import io.reactivex.functions.Function;

import okhttp3.Interceptor;

public class WeChatRetrofitHelper extends BaseRetrofitHelper {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    private static volatile WeChatRetrofitHelper instance;

    public static WeChatRetrofitHelper getInstance() {
        if (instance == null) {
            synchronized (WeChatRetrofitHelper.class) {
                if (instance == null) {
                    instance = new WeChatRetrofitHelper();
                }
            }
        }
        return instance;
    }

    public static <T> T getService(Class<T> service) {
        return getInstance().getRetrofit().create(service);
    }

    @Override
    public String getFormal() {
        return "https://api.weixin.qq.com/sns/";
    }

    @Override
    public String getTest() {
        return "https://api.weixin.qq.com/sns/";
    }

    @Override
    protected Interceptor getInterceptor() {
        return null;
    }

    @Override
    protected <T> Function<T, T> getAppErrorHandler() {
        return httpResponse -> httpResponse;//暂不处理错误，自行解析
    }

}
