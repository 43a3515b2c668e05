/*
 * Static wrappers that turn plain arguments into the requests declared in Api and start them. Each
 * method follows the same steps: collect parameters into a HashMap or pass them directly, get an
 * Api service from CommonRetrofitHelper, in some cases for a different base URL, and hand the
 * Observable with the LifecycleOwner and callback to doCall. No method returns a value or keeps
 * state between calls, so any sequencing, such as sending a verification code before checking it,
 * is up to the caller.
 */
package com.norrovio.enjoyluoyang.my.http;

import androidx.lifecycle.LifecycleOwner;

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
import com.norrovio.lib_common.http.CommonRetrofitHelper;
import com.norrovio.lib_network.listener.HttpCallBack;
import com.norrovio.lib_network.util.HttpUtil;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class HttpRequest {

    public static void getWeChatLoginToken(LifecycleOwner owner, String code, HttpCallBack<WeChatLoginTokenBean> callBack) {
        Map<String, Object> map = new HashMap<>();
        // The code is sent to the loginCheck endpoint on the default base, alongside a fixed type
        // value.
        map.put("code", code);
        map.put("type", "xyly");

        Observable<WeChatLoginTokenBean> observable = CommonRetrofitHelper.getService(Api.class).getWeChatLoginToken(map);
        CommonRetrofitHelper.getInstance().doCall(owner, observable, callBack);
    }

    public static void getWeChatUserInformation(LifecycleOwner owner, String access_token, String openid, HttpCallBack<WeChatBean> callBack) {
        Map<String, Object> map = new HashMap<>();
        map.put("access_token", access_token);
        map.put("openid", openid);

        // userinfo is resolved against the WeChat API base rather than the default one, with the
        // access token and openid as query parameters.
        Observable<WeChatBean> observable = CommonRetrofitHelper.getService(Api.class, "https://api.weixin.qq.com/sns/").getWeChatUserInformation(map);
        CommonRetrofitHelper.getInstance().doCall(owner, observable, callBack);
    }

    public static void getSendVerificationCode(LifecycleOwner owner, String phone, HttpCallBack<String> callBack) {
        Map<String, Object> map = new HashMap<>();
        // A fixed frontAppCode goes along with the phone number; the reply comes back as a raw
        // string for the callback to interpret.
        map.put("frontAppCode", "121001");
        map.put("phone", phone);

        Observable<String> observable = CommonRetrofitHelper.getService(Api.class).sendVerificationCode(map);
        CommonRetrofitHelper.getInstance().doCall(owner, observable, callBack);
    }

    public static void getCheckVerificationCode(LifecycleOwner owner, String code, String phone, HttpCallBack<String> callBack) {
        Map<String, Object> map = new HashMap<>();
        map.put("code", code);
        map.put("phone", phone);

        Observable<String> observable = CommonRetrofitHelper.getService(Api.class).checkVerificationCode(map);
        CommonRetrofitHelper.getInstance().doCall(owner, observable, callBack);
    }

    public static void getRegister(LifecycleOwner owner, String phone, String validateCode, String key, HttpCallBack<String> callBack) {
        Map<String, Object> map = new HashMap<>();
        // The phone number serves as both phone and username, and the key argument goes into the
        // query rather than the body.
        map.put("deptCode", "10002");
        map.put("password", "");
        map.put("phone", phone);
        map.put("username", phone);
        map.put("validateCode", validateCode);

        Observable<String> observable = CommonRetrofitHelper.getService(Api.class).register(key, HttpUtil.getRequestBody(map));
        CommonRetrofitHelper.getInstance().doCall(owner, observable, callBack);
    }

    public static void getLogin(LifecycleOwner owner, String phone, String password, String redisKey, String deviceIdentification, HttpCallBack<LoginBean> callBack) {
        Map<String, Object> map = new HashMap<>();
        // Here the map goes into the query string, not a body; username takes the phone number,
        // the same way getRegister stores it.
        map.put("deptCode", "10002");
        map.put("password", password);
        map.put("username", phone);
        map.put("redisKey", redisKey);
        map.put("deviceIdentification", deviceIdentification);

        Observable<LoginBean> observable = CommonRetrofitHelper.getService(Api.class).login(map);
        CommonRetrofitHelper.getInstance().doCall(owner, observable, callBack);
    }

    public static void getMyItem(LifecycleOwner owner, HttpCallBack<AllServiceBean> callBack) {
        // The menu JSON lives on a separate configuration host, and this is the only call here
        // that passes an extra tag, my_item, to doCall.
        Observable<AllServiceBean> observable = CommonRetrofitHelper.getService(Api.class, "https://menu-config.example/configer/").myItem();
        CommonRetrofitHelper.getInstance().doCall(owner, observable, callBack, "my_item");
    }

    public static void getIsRegister(LifecycleOwner owner, String phone, HttpCallBack<String> callBack) {
        // deptCode is passed as a separate query argument instead of through a map.
        Observable<String> observable = CommonRetrofitHelper.getService(Api.class).isRegister(phone, "10002");
        CommonRetrofitHelper.getInstance().doCall(owner, observable, callBack);
    }

    public static void getIsBindPhone(LifecycleOwner owner, String unionid, HttpCallBack<String> callBack) {
        // The union id becomes a path segment on a separate account host, so a null union id stops
        // Retrofit from building the request.
        Observable<String> observable = CommonRetrofitHelper.getService(Api.class, "https://accounts.example/api/").isBindPhone(unionid, "10002");
        CommonRetrofitHelper.getInstance().doCall(owner, observable, callBack);
    }

    public static void getBindPhone(LifecycleOwner owner, String phone, String validateCode, String unionId, HttpCallBack<BindBean> callBack) {
        Map<String, Object> map = new HashMap<>();
        map.put("deptCode", "10002");
        map.put("phone", phone);
        map.put("unionId", unionId);
        map.put("validateCode", validateCode);

        // deptCode is sent twice: once as a query parameter and once inside the body map.
        Observable<BindBean> observable = CommonRetrofitHelper.getService(Api.class).bindPhone("10002", HttpUtil.getRequestBody(map));
        CommonRetrofitHelper.getInstance().doCall(owner, observable, callBack);
    }

    public static void getValidToken(LifecycleOwner owner, String accessToken, HttpCallBack<String> callBack) {
        // The token goes in the access_token query parameter of the current-user request.
        Observable<String> observable = CommonRetrofitHelper.getService(Api.class).validToken(accessToken);
        CommonRetrofitHelper.getInstance().doCall(owner, observable, callBack);
    }

    public static void getFavoritesCounts(LifecycleOwner owner, String accessToken, HttpCallBack<String> callBack) {
        Map<String, Object> map = new HashMap<>();
        map.put("access_token", accessToken);
        map.put("deptCode", "10002");

        Observable<String> observable = CommonRetrofitHelper.getService(Api.class).favoritesCounts(map);
        CommonRetrofitHelper.getInstance().doCall(owner, observable, callBack);
    }

    public static void getUploadAvatar(LifecycleOwner owner, String orgId, String base64Code, String format, HttpCallBack<String> callBack) {
        Map<String, Object> map = new HashMap<>();
        // The image travels in the body as a base64 string together with its format, while orgId
        // fills the path segment.
        map.put("base64Code", base64Code);
        map.put("format", format);

        Observable<String> observable = CommonRetrofitHelper.getService(Api.class).uploadAvatar(orgId, HttpUtil.getRequestBody(map));
        CommonRetrofitHelper.getInstance().doCall(owner, observable, callBack);
    }

    public static void getUpdateInformation(LifecycleOwner owner, String id, String accessToken, String nickName, String trueName, String username, String phone, String avatar, HttpCallBack<String> callBack) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        // Note the field mapping: nickName goes to "nickname" and trueName to "name".
        map.put("nickname", nickName);
        map.put("name", trueName);
        map.put("username", username);
        map.put("phone", phone);
        map.put("avatar", avatar);

        // The id goes into the path as well as the body map, and the token goes into the query.
        Observable<String> observable = CommonRetrofitHelper.getService(Api.class).updateInformation(id, accessToken, HttpUtil.getRequestBody(map));
        CommonRetrofitHelper.getInstance().doCall(owner, observable, callBack);
    }

    public static void getHistoryCounts(LifecycleOwner owner, String userId, String accessToken, HttpCallBack<HistoryBean> callBack) {
        Map<String, Object> map = new HashMap<>();
        map.put("access_token", accessToken);
        map.put("userId", userId);
        map.put("catalog", "");
        map.put("deptCode", "");
        // Asks for page 0 with 10 entries; the order, coupon and comment queries below use the
        // same paging values.
        map.put("page", 0);
        map.put("size", 10);

        Observable<HistoryBean> observable = CommonRetrofitHelper.getService(Api.class).historyCounts(map);
        CommonRetrofitHelper.getInstance().doCall(owner, observable, callBack);
    }

    public static void getOrderNumber(LifecycleOwner owner, String orderStatus, String accessToken, HttpCallBack<OrderBean> callBack) {
        Map<String, Object> map = new HashMap<>();
        map.put("access_token", accessToken);
        map.put("orderStatus", orderStatus);
        map.put("page", 0);
        map.put("size", 10);
        // Only status "4" adds comment=0. getOrderNumber("4", token, cb) sends access_token,
        // orderStatus=4, page=0, size=10 and comment=0, while "1" sends just the first four.
        // Putting the literal first keeps a null orderStatus from throwing here.
        if("4".equals(orderStatus)){
            map.put("comment", 0);
        }
        Observable<OrderBean> observable = CommonRetrofitHelper
                .getService(Api.class).orderNumber(map);

        CommonRetrofitHelper.getInstance().doCall(owner, observable, callBack);
    }

    public static void getIntegralNumber(LifecycleOwner owner, String userId, String accessToken, HttpCallBack<IntegralBean> callBack) {
        Map<String, Object> map = new HashMap<>();
        map.put("access_token", accessToken);
        // The points total takes just the token and user id, with no paging.
        map.put("userId", userId);

        Observable<IntegralBean> observable = CommonRetrofitHelper
                .getService(Api.class).integralNumber(map);

        CommonRetrofitHelper.getInstance().doCall(owner, observable, callBack);
    }

    public static void getCouponNumber(LifecycleOwner owner, String accessToken, HttpCallBack<CouponBean> callBack) {
        Map<String, Object> map = new HashMap<>();
        map.put("access_token", accessToken);
        map.put("page", 0);
        map.put("size", 10);
        // Besides paging, the coupon query carries usedStatus set to 0.
        map.put("usedStatus", 0);

        Observable<CouponBean> observable = CommonRetrofitHelper
                .getService(Api.class).couponNumber(map);

        CommonRetrofitHelper.getInstance().doCall(owner, observable, callBack);
    }

    public static void getCommentNumber(LifecycleOwner owner, String userId, String accessToken, HttpCallBack<CommentBean> callBack) {
        Map<String, Object> map = new HashMap<>();
        map.put("access_token", accessToken);
        // Like the history query, it sends userId with page 0 and size 10, but deptCode here
        // carries the same fixed code used by the other account calls.
        map.put("deptCode", "10002");
        map.put("page", 0);
        map.put("size", 10);
        map.put("userId", userId);

        Observable<CommentBean> observable = CommonRetrofitHelper
                .getService(Api.class).commentNumber(map);

        CommonRetrofitHelper.getInstance().doCall(owner, observable, callBack);
    }
}
