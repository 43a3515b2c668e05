package com.norrovio.lib_network.error_handle;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import retrofit2.HttpException;

/**
 * Turns a failed request into an error whose message can be shown to the user. An HTTP 401 (the
 * login has expired) gives the message "401", which callers test for and never show. Errors of
 * other kinds keep their own message.
 */
public class HttpErrorHandler<T> implements Function<Throwable, Observable<T>> {

    @Override
    public Observable<T> apply(Throwable throwable) {
        String message;
        if (throwable instanceof HttpException) {
            int code = ((HttpException) throwable).code();
            message = code == 401 ? "401" : "网络错误(" + code + ")";
        } else if (throwable instanceof JsonParseException || throwable instanceof JSONException) {
            message = "数据解析错误";
        } else if (throwable instanceof SocketTimeoutException) {
            message = "网络连接超时，请稍后重试";
        } else if (throwable instanceof ConnectException || throwable instanceof UnknownHostException) {
            message = "网络连接失败，请检查网络";
        } else if (throwable instanceof SSLException) {
            message = "证书验证失败";
        } else {
            return Observable.error(throwable);
        }
        return Observable.error(new Exception(message, throwable));
    }
}
