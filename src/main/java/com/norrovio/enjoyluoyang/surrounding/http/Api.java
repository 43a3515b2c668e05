/*
 * Declares the Retrofit endpoints that HttpRequest calls, each returning an RxJava Observable: a
 * POSTed search body, a reverse-geocoding lookup by query map, a fixed resource, a file fetched by
 * a substituted path, and tags looked up by pid.
 */
package com.norrovio.enjoyluoyang.surrounding.http;

import com.norrovio.enjoyluoyang.surrounding.model.AllAreaPathBean;
import com.norrovio.enjoyluoyang.surrounding.model.ScenicTagsBean;
import com.norrovio.lib_common.bean.HotScenicBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface Api {

    @POST("wtcp-kb/public/doc/advance")
    Observable<HotScenicBean> getSurroundingDetail(@Body RequestBody requestBody);

    @GET("v3/geocode/regeo")
    Observable<String> getAreaCode(@QueryMap Map<String, Object> map);

    @GET("wtcp-cms/public/news/2e041619017b45ebb0fb19a7388b74b9")
    Observable<AllAreaPathBean> areaPath();

    /**
     * The whole relative path is supplied per call; HttpRequest.getAllArea adds a prefix to it and
     * switches the base URL.
     */
    @GET("{path}")
    Observable<String> getAllArea(@Path("path") String path);

    @GET("wtcp-kb/pub/tags/findByPid")
    Observable<ScenicTagsBean> getScenicTags(@Query("pid") String pid);
}
