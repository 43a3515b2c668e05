package com.norrovio.enjoyluoyang.home.http;

import com.norrovio.enjoyluoyang.home.model.LuoYangImpressionBean;
import com.norrovio.enjoyluoyang.home.model.SplashImageBean;
import com.norrovio.lib_common.bean.AllServiceBean;
import com.norrovio.lib_common.bean.BannerBean;
import com.norrovio.lib_common.bean.CityServiceMenuBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit service for the home module. itemDetail and itemService are resolved against the
 * separate configuration base URLs that HttpRequest passes for them.
 */
public interface Api {

    /**
     * 查询轮播图（首页、启动页）
     */
    @FormUrlEncoded
    @POST("wtcp-kb/pub/doc/search")
    Observable<BannerBean> homeImage(@Field("indexName") String indexName, @Field("esJsonQuery") String esJsonQuery);

    /**
     * 首页弹窗广告
     */
    @GET("wtcp-cms/public/news/page")
    Observable<SplashImageBean> splashImage(@Query("deptCode") String deptCode, @Query("catalogId") String catalogId);

    /**
     * 洛阳印象
     */
    @GET("wtcp-cms/public/news/list")
    Observable<LuoYangImpressionBean> luoYangImpression(@Query("deptCode") String deptCode, @Query("catalogId") String catalogId);

    /**
     * 校验token是否有效
     */
    @GET("wtcp-oauth/user/current")
    Observable<String> validToken(@Query("access_token") String accessToken);

    /**
     * 首页功能菜单
     */
    @GET("home-menus.json")
    Observable<CityServiceMenuBean> itemDetail();

    /**
     * 全部服务菜单
     */
    @GET("menu.json")
    Observable<AllServiceBean> itemService();
}
