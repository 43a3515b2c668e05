/*
 * Builds a shared Retrofit setup for subclasses. The static init call picks the test or formal
 * environment, and the constructor then assembles an OkHttp client with interceptors and timeouts.
 * getRetrofit sets a base URL on the stored builder and builds from it. doCall subscribes a
 * request on a new thread, delivers results on the main thread through the app error mapper and
 * HttpErrorHandler, and can fall back to values cached under the given keys.
 */
package com.norrovio.lib_network.base;

import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.norrovio.lib_network.cache.CacheManager;
import com.norrovio.lib_network.environment.EnvironmentActivity;
import com.norrovio.lib_network.environment.HttpEnvironment;
import com.norrovio.lib_network.error_handle.HttpErrorHandler;
import com.norrovio.lib_network.interceptor.CommonRequestInterceptor;
import com.norrovio.lib_network.interceptor.CommonResponseInterceptor;
import com.norrovio.lib_network.listener.HttpCallBack;
import com.norrovio.lib_network.listener.HttpInfo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public abstract class BaseRetrofitHelper implements HttpEnvironment {
    /**
     * Applied through map to every emitted value in doCall, and a throw from it sends the request
     * to onError.
     */
    protected abstract <T> Function<T,T> getAppErrorHandler();
    /**
     * Optional, and when non-null it is added ahead of the logging and common interceptors.
     */
    protected abstract Interceptor getInterceptor();
    private Retrofit.Builder retrofitBuilder;
    private final CommonRequestInterceptor requestInterceptor;
    /**
     * Every constructor call rewrites this static, so the most recently built helper's environment
     * sets the default URL for all helpers.
     */
    public static String BASE_URL;
    private static boolean mIsFormal = true;

    public Retrofit getRetrofit() {
        return getRetrofit(null);
    }

    public Retrofit getRetrofit(String baseUrl) {
        // A null or empty URL falls back to BASE_URL. Each call sets the base URL on the shared
        // builder again before building, so an earlier custom URL does not carry over.
        if (TextUtils.isEmpty(baseUrl)) {
            return retrofitBuilder.baseUrl(BASE_URL).build();
        } else {
            return retrofitBuilder.baseUrl(baseUrl).build();
        }
    }

    private static HttpInfo iNetworkRequiredInfo;

    /**
     * Must run before the first helper is built. Otherwise mIsFormal stays true, the formal URL is
     * used, and no debug logging is added. info must be non-null.
     */
    public static void init(HttpInfo info) {
        iNetworkRequiredInfo = info;
        mIsFormal = EnvironmentActivity.isOfficialEnvironment(iNetworkRequiredInfo.getApplicationContext());
    }

    /**
     * getTest, getFormal and getInterceptor are abstract calls made from this constructor, so
     * subclass overrides run before the subclass's own field initializers.
     */
    public BaseRetrofitHelper() {
        if (!mIsFormal) {
            BASE_URL = getTest();
        } else {
            BASE_URL = getFormal();
        }
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
        // getInterceptor is called twice here, and the instance that gets added is the one from
        // the second call.
        if (getInterceptor() != null) {
            okHttpClientBuilder.addInterceptor(getInterceptor());
        }
        // Body-level logging is added only when init supplied info that reports debug. Without
        // init, no logging is added.
        if (iNetworkRequiredInfo != null && iNetworkRequiredInfo.isDebug()) {
            HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY);
            okHttpClientBuilder.addInterceptor(logInterceptor);
        }
        // It gets iNetworkRequiredInfo even if init never ran, in which case the value is null.
        requestInterceptor = new CommonRequestInterceptor(iNetworkRequiredInfo);
        okHttpClientBuilder
                .addInterceptor(requestInterceptor)
                .addInterceptor(new CommonResponseInterceptor())
                .connectTimeout(10L, TimeUnit.SECONDS)
                .readTimeout(45L, TimeUnit.SECONDS)
                .writeTimeout(45L, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true);

        OkHttpClient client = okHttpClientBuilder.build();
        retrofitBuilder = new Retrofit.Builder();
        // Scalars is registered first, so String and primitive bodies are read as plain text
        // before Gson is tried.
        retrofitBuilder.client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
    }

    /**
     * key names the cache slots, and an empty key array turns off both saving and the cache
     * fallback. A null observable or callback throws IllegalArgumentException.
     */
    public <T> void doCall(final LifecycleOwner owner, Observable<T> observable, final HttpCallBack<T> httpCallBack, final String... key) {
        if (observable == null || httpCallBack == null)
            throw new IllegalArgumentException("observable或HttpCallBack为空");
        BaseObserver<T> observer = new BaseObserver<T>() {
            @Override
            public void onNext(T t) {
                if (t != null) {
                    try {
                        httpCallBack.onSuccess(t);
                        // The value is saved under each key only after onSuccess returns without
                        // throwing.
                        if (key.length > 0) {
                            for (String k : key) {
                                CacheManager.save(k, t);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // When onSuccess throws, each key is checked in turn. For keys "a" and "b"
                        // where only "a" is cached, the callback gets onSuccess with a's value and
                        // then onFailure(e).
                        if (key.length > 0) {
                            for (String k : key) {
                                Object cache = CacheManager.getCache(k);
                                if (cache != null) {
                                    // The cached object is cast to T without any check that it
                                    // matches this request's type.
                                    httpCallBack.onSuccess((T) cache);
                                } else {
                                    httpCallBack.onFailure(e);
                                }
                            }
                        } else {
                            httpCallBack.onFailure(e);
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

                // Network and mapped errors use the same per-key fallback, so the callback can run
                // once for each key.
                if (key.length > 0) {
                    for (String k : key) {
                        Object cache = CacheManager.getCache(k);
                        if (cache != null) {
                            httpCallBack.onSuccess((T) cache);
                        } else {
                            httpCallBack.onFailure(e);
                        }
                    }
                } else {
                    httpCallBack.onFailure(e);
                }
            }
        };
        // With no owner, the subscription is not tied to a lifecycle. With an owner, AutoDispose
        // disposes it at ON_DESTROY.
        if (owner == null) {
            observable.subscribeOn(Schedulers.newThread())
                    .unsubscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(getAppErrorHandler())
                    .onErrorResumeNext(new HttpErrorHandler())
                    .subscribe(observer);
        } else {
            observable.subscribeOn(Schedulers.newThread())
                    .unsubscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(getAppErrorHandler())
                    .onErrorResumeNext(new HttpErrorHandler<T>())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(observer);
        }
    }


}
