/*
 * Retrofit endpoint declarations for the travel module. CommonRetrofitHelper.getService turns them
 * into callable services and supplies the base address that the relative paths resolve against.
 * Each method returns an RxJava Observable, which HttpRequest passes on to doCall. hotRoutes and
 * tipsTagDetail post to the same search path and differ only in the type the response is parsed
 * into. travelImage sends form fields instead of a body.
 */
package com.norrovio.enjoyluoyang.travel.http;

import com.norrovio.enjoyluoyang.travel.model.HotRoutesBean;
import com.norrovio.enjoyluoyang.travel.model.TravelHotRoutesBean;
import com.norrovio.enjoyluoyang.travel.model.WeatherDetailBean;
import com.norrovio.lib_common.bean.BannerBean;
import com.norrovio.lib_common.bean.CityServiceMenuBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface Api {

    /**
     * 查询轮播图
     *
     * @return Observable
     */
    @FormUrlEncoded
    @POST("wtcp-kb/pub/doc/search")
    Observable<BannerBean> travelImage(@Field("indexName") String indexName, @Field("esJsonQuery") String esJsonQuery);

    /**
     * 获取天气详情
     */
    @GET("wtcp-weather//public/weather/detail/{type}/{code}")
    Observable<WeatherDetailBean> weatherDetail(@Path("type") int type, @Path("code") int code);
    /**
     * 获取热门路线
     *
     */
    @POST("wtcp-kb/public/doc/advance")
    Observable<TravelHotRoutesBean> hotRoutes(@Body RequestBody body);

    /**
     *  获取tips列表
     *
     * @param body  查询条件
     * @return Observable
     */
    @POST("wtcp-kb/public/doc/advance")
    Observable<HotRoutesBean> tipsTagDetail(@Body RequestBody body);

    /**
     * 获取城区服务菜单
     *
     * @return Observable
     */
    @GET("chuyou-menus.json")
    Observable<CityServiceMenuBean> itemDetail();

}
