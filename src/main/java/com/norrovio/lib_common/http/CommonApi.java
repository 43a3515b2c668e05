/*
 * Declares the Retrofit endpoints shared across modules: WeChat and Baidu tokens, Baidu image
 * recognition, payment orders, public key and token refresh, update checks and home page content.
 * Each method returns an RxJava 2 Observable that sends the request on subscription, except
 * refreshToken, which returns a Call that can be executed synchronously. Six methods post to the
 * same wtcp-kb/public/doc/advance path and differ only in the bean the response is converted into,
 * so the request body decides what comes back. Paths are relative and resolve against the base URL
 * the Retrofit instance is built with.
 */
package com.norrovio.lib_common.http;

import com.norrovio.lib_common.bean.BaiDuTokenBean;
import com.norrovio.lib_common.bean.HomeTravelBean;
import com.norrovio.lib_common.bean.HotScenicBean;
import com.norrovio.lib_common.bean.HotSpecialtyBean;
import com.norrovio.lib_common.bean.HotelBBean;
import com.norrovio.lib_common.bean.OfficialActivityBean;
import com.norrovio.lib_common.bean.PublicKeyBean;
import com.norrovio.lib_common.bean.WXPayBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * <公用网络请求>
 *
 */
public interface CommonApi {
    //微信WX授权
    @GET("sns/oauth2/access_token")
    Observable<String> weChatToken(@QueryMap Map<String, Object> attr);

    //百度getBaiDuToken
    @GET("oauth/2.0/token")
    Observable<BaiDuTokenBean> getBaiDuToken(@QueryMap Map<String, Object> attr);


    //图像识别(百度)
    @POST("rest/2.0/image-classify/v1/plant")
    Observable<String> getPlantIdentify(@Query("access_token") String accessToken, @Body RequestBody body);

    //芍药识别(百度)
    @POST("rpc/2.0/ai_custom/v1/classification/peony")
    Observable<String> getPlantPeony(@Query("access_token") String accessToken, @Body RequestBody body);


    /**
     * @param map wxpayurl方面后台定义的接口
     */
    @GET("wtcp-ecrm/wxpay/v3/appPay")
    Observable<WXPayBean> weChatPayOrder(@QueryMap Map<String, Object> map);

    /**
     * @param map aliurl方面后台定义的接口
     */
    @GET("wtcp-ecrm/public/alipay/goPay")
    Observable<String> aliPayOrder(@QueryMap Map<String, Object> map);


    /**
     * Takes no parameters and maps the response into PublicKeyBean; methods returning
     * Observable<String>, such as weChatToken and aliPayOrder, need a converter on the Retrofit
     * instance that can produce a plain String.
     */
    @GET("wtcp-oauth/user/getPublicKey")
    Observable<PublicKeyBean> publicKey();


    /**
     * 同步查询方法
     */
    @POST("wtcp-oauth/refreshToken")
    Call<String> refreshToken(@QueryMap Map<String, String> attr);

    /**
     * 异步查询方法
     */
    @POST("wtcp-oauth/refreshToken")
    Observable<String> webRefreshToken(@QueryMap Map<String, String> attr);


    //版本更新
    @GET("wtcp-settings/public/client/findClient")
    Observable<String> checkAppUpdate(@Query("areaCode") String areaCode, @Query("deptCode") String deptCode);


    /**
     * @description 推荐您
     * wtcp-kb/public/doc/advance
     */
    @POST("wtcp-kb/public/doc/advance")
    Observable<HomeTravelBean> recommendedYou(@Body() RequestBody requestBody);


    /**
     * @description 首页 推荐您
     * wtcp-kb/public/doc/advance
     */
    @POST("wtcp-kb/public/doc/advance")
    Observable<HotScenicBean> recommendedCommodities(@Body() RequestBody requestBody);


    /**
     * @description 首页 热门景点
     * wtcp-kb/public/doc/advance
     */
    @POST("wtcp-kb/public/doc/advance")
    Observable<HotScenicBean> getHotScenic(@Body() RequestBody requestBody);

    /**
     * @description 首页 热门推荐
     * wtcp-kb/public/doc/advance
     */
    @POST("wtcp-kb/public/doc/advance")
    Observable<HotelBBean> getHotelB(@Body() RequestBody requestBody);
    /**
     * @description 首页 官方活动
     * wtcp-kb/public/doc/advance
     */
    @POST("wtcp-kb/public/doc/advance")
    Observable<OfficialActivityBean> getOfficialActivity(@Body() RequestBody requestBody);

    /**
     * 首页 热门推荐
     */
    @POST("wtcp-kb/public/doc/advance")
    Observable<HotSpecialtyBean> hotSpecialty(@Body() RequestBody requestBody);
}
