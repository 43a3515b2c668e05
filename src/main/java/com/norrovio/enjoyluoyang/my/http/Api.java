/*
 * Retrofit declarations for the account and personal-centre requests, each returning an RxJava
 * Observable that HttpRequest builds and passes to CommonRetrofitHelper.doCall. The paths are
 * relative, so the host comes from the service instance they are called on: most use the default
 * base, while userinfo, myCenterMenus.json and the union-id lookup are reached through other base
 * URLs chosen in HttpRequest. Parameters arrive as QueryMap maps, single Query values, Path
 * segments or a RequestBody built from a map, and endpoints typed Observable<String> hand the
 * reply body to the callback as a string.
 */
package com.norrovio.enjoyluoyang.my.http;

import com.norrovio.enjoyluoyang.my.model.BindBean;
import com.norrovio.enjoyluoyang.my.model.CommentBean;
import com.norrovio.enjoyluoyang.my.model.CouponBean;
import com.norrovio.enjoyluoyang.my.model.HistoryBean;
import com.norrovio.enjoyluoyang.my.model.IntegralBean;
import com.norrovio.enjoyluoyang.my.model.LoginBean;
import com.norrovio.enjoyluoyang.my.model.OrderBean;
import com.norrovio.enjoyluoyang.my.model.WeChatBean;
import com.norrovio.enjoyluoyang.my.model.WeChatLoginTokenBean;
import com.norrovio.lib_common.bean.AllServiceBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface Api {

    @GET("userinfo")
    Observable<WeChatBean> getWeChatUserInformation(@QueryMap Map<String, Object> map);

    @GET("wtcp-oauth/wx/loginCheck")
    Observable<WeChatLoginTokenBean> getWeChatLoginToken(@QueryMap Map<String, Object> map);

    @POST("wtcp-sms/public/sms/sendCaptcha")
    Observable<String> sendVerificationCode(@QueryMap Map<String, Object> map);

    @POST("wtcp-sms/public/sms/captchaCheck")
    Observable<String> checkVerificationCode(@QueryMap Map<String, Object> map);

    /**
     * The redis key travels in the query string, while the registration fields go in the body
     * built by HttpUtil.getRequestBody.
     */
    @POST("wtcp-oauth/public/publicuser")
    Observable<String> register(@Query("redisKey") String key, @Body RequestBody body);

    /**
     * A POST whose credentials are all sent as query parameters rather than in a body.
     */
    @POST("wtcp-oauth/login/public/mobile")
    Observable<LoginBean> login(@QueryMap Map<String, Object> map);

    @GET("myCenterMenus.json")
    Observable<AllServiceBean> myItem();

    @GET("wtcp-oauth/public/publicuser/validPhone")
    Observable<String> isRegister(@Query("phone") String phone, @Query("deptCode") String deptCode);

    /**
     * The union id fills the {unionid} path segment, so it must be non-null for Retrofit to build
     * the URL.
     */
    @GET("wtcp-oauth/new/wx/userRelation/{unionid}")
    Observable<String> isBindPhone(@Path("unionid") String unionid, @Query("deptCode") String deptCode);

    @POST("wtcp-oauth/new/wx/userRelation")
    Observable<BindBean> bindPhone(@Query("deptCode") String deptCode, @Body RequestBody body);

    @GET("wtcp-oauth/user/current")
    Observable<String> validToken(@Query("access_token") String accessToken);

    @GET("wtcp-member/public/favorite/count")
    Observable<String> favoritesCounts(@QueryMap Map<String, Object> map);

    @POST("zuul/wtcp-material/uploads/base64ToImg/toc/{orgId}")
    Observable<String> uploadAvatar(@Path("orgId") String orgId, @Body RequestBody body);

    /**
     * PUT that carries the user id in the path and the access token in the query, with the changed
     * fields in the body.
     */
    @PUT("wtcp-oauth/public/publicuser/{id}")
    Observable<String> updateInformation(@Path("id") String id, @Query("access_token") String accessToken, @Body RequestBody body);

    @GET("wtcp-member/public/history/page")
    Observable<HistoryBean> historyCounts(@QueryMap Map<String, Object> map);

    @GET("wtcp-ecrm/comOrderClient/orderPage")
    Observable<OrderBean> orderNumber(@QueryMap Map<String, Object> map);

    @GET("wtcp-member/vipInfo/getPointTotal")
    Observable<IntegralBean> integralNumber(@QueryMap Map<String, Object> map);

    @GET("wtcp-activity/public/couponPackage/findCouponList")
    Observable<CouponBean> couponNumber(@QueryMap Map<String, Object> map);

    @GET("wtcp-comment/public/evaluation/getUserEvalList")
    Observable<CommentBean> commentNumber(@QueryMap Map<String, Object> map);
}
