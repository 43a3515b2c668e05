package com.norrovio.lib_network.interceptor;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Passes every response on unchanged and logs how long its request took.
 */
public class CommonResponseInterceptor implements Interceptor {
    private static final String TAG = "CommonResponse";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.currentTimeMillis();
        Response response = chain.proceed(request);
        Log.d(TAG, request.url() + " " + response.code() + " in " + (System.currentTimeMillis() - start) + " ms");
        return response;
    }
}
