package com.norrovio.lib_network.interceptor;

import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norrovio.lib_network.TokenService;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs how long each request took. A 401 (the access token has expired) renews the token through
 * the app's TokenService and sends the request once more with the new access_token; when the
 * renewal fails, the 401 is passed on.
 */
public class CommonResponseInterceptor implements Interceptor {
    private static final String TAG = "CommonResponse";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.currentTimeMillis();
        Response response = chain.proceed(request);
        Log.d(TAG, request.url() + " " + response.code() + " in " + (System.currentTimeMillis() - start) + " ms");
        if (response.code() == 401) {
            String accessToken = ((TokenService) ARouter.getInstance().build(TokenService.TOKEN_SERVICE).navigation()).refreshToken();
            if (accessToken != null) {
                response.close();
                return chain.proceed(request.newBuilder().url(request.url().newBuilder().setQueryParameter("access_token", accessToken).build()).build());
            }
        }
        return response;
    }
}
