/*
 * Builds the shared network calls. Each public method assembles parameters or a request body, gets
 * a service from CommonRetrofitHelper, and passes the resulting Observable to doCall with the
 * LifecycleOwner and callback. The Baidu AI calls pass BAIDU_BASE_URL to getService, while the
 * rest use the helper's default root. The listing methods share searchBody, published, clause and
 * sort to build an Elasticsearch bool query paged by from and size. Some first-page calls also
 * pass a CacheKey value to doCall.
 */
package com.norrovio.lib_common.http;

import androidx.lifecycle.LifecycleOwner;

import com.norrovio.lib_common.bean.BaiDuTokenBean;
import com.norrovio.lib_common.bean.HomeTravelBean;
import com.norrovio.lib_common.bean.HotScenicBean;
import com.norrovio.lib_common.bean.HotSpecialtyBean;
import com.norrovio.lib_common.bean.HotelBBean;
import com.norrovio.lib_common.bean.WXPayBean;
import com.norrovio.lib_common.util.CacheKey;
import com.norrovio.lib_network.listener.HttpCallBack;
import com.norrovio.lib_network.util.HttpUtil;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <公用网络请求集合>
 * Search requests go to wtcp-kb/public/doc/advance with an index name and an Elasticsearch query;
 * only published documents (publishStatus "1") are asked for.
 */
public class CommonHttpRequest {
    /**
     * 百度AI开放平台
     */
    private static final String BAIDU_BASE_URL = "https://aip.baidubce.com/";
    /**
     * Sent as client_id by getBaiDuToken; the next constant is sent as client_secret.
     */
    private static final String BAIDU_API_KEY = "YOUR_BAIDU_API_KEY";
    private static final String BAIDU_SECRET_KEY = "YOUR_BAIDU_SECRET_KEY";
    /**
     * Passed together with AREA_CODE to checkAppUpdate.
     */
    private static final String DEPT_CODE = "10002";
    /**
     * 洛阳市行政区划代码
     */
    private static final String AREA_CODE = "410300";
    /**
     * The size of every search page, with from as the offset: the third page starts at from = 20.
     */
    private static final int PAGE_SIZE = 10;

    /**
     * 用refresh token换新的access token，返回原始JSON
     */
    public static void getWebRefreshToken(LifecycleOwner owner, String refreshToken, String userId, HttpCallBack<String> callBack) {
        Map<String, String> map = new HashMap<>();
        map.put("refresh_token", refreshToken);
        map.put("userId", userId);
        Observable<String> observable = CommonRetrofitHelper.getService(CommonApi.class).webRefreshToken(map);
        CommonRetrofitHelper.getInstance().doCall(owner, observable, callBack);
    }

    /**
     * 版本更新信息，返回原始JSON
     */
    public static void getCheckAppUpdate(LifecycleOwner owner, HttpCallBack<String> callBack) {
        // Sends only the fixed area and department codes, so nothing about the request comes from
        // the caller.
        Observable<String> observable = CommonRetrofitHelper.getService(CommonApi.class).checkAppUpdate(AREA_CODE, DEPT_CODE);
        CommonRetrofitHelper.getInstance().doCall(owner, observable, callBack);
    }

    /**
     * 微信支付下单
     *
     * @param totalFee 金额，单位分
     */
    public static void getWeChatPayOrder(LifecycleOwner owner, String totalFee, String body, String orderCode, String accessToken, HttpCallBack<WXPayBean> callBack) {
        // access_token is put in the same map as the order fields.
        Map<String, Object> map = new HashMap<>();
        map.put("totalFee", totalFee);
        map.put("body", body);
        map.put("orderCode", orderCode);
        map.put("access_token", accessToken);
        Observable<WXPayBean> observable = CommonRetrofitHelper.getService(CommonApi.class).weChatPayOrder(map);
        CommonRetrofitHelper.getInstance().doCall(owner, observable, callBack);
    }

    /**
     * 支付宝下单，返回原始JSON，data为订单信息串
     */
    public static void getAliPayOrder(LifecycleOwner owner, String orderCode, String body, HttpCallBack<String> callBack) {
        // No access token is added here, unlike the WeChat Pay order.
        Map<String, Object> map = new HashMap<>();
        map.put("orderCode", orderCode);
        map.put("body", body);
        Observable<String> observable = CommonRetrofitHelper.getService(CommonApi.class).aliPayOrder(map);
        CommonRetrofitHelper.getInstance().doCall(owner, observable, callBack);
    }

    /**
     * 百度AI access token
     */
    public static void getBaiDuToken(LifecycleOwner owner, HttpCallBack<BaiDuTokenBean> callBack) {
        Map<String, Object> map = new HashMap<>();
        // With the client_credentials grant, the key pair alone obtains the token; no user login
        // is involved.
        map.put("grant_type", "client_credentials");
        map.put("client_id", BAIDU_API_KEY);
        map.put("client_secret", BAIDU_SECRET_KEY);
        Observable<BaiDuTokenBean> observable = CommonRetrofitHelper.getService(CommonApi.class, BAIDU_BASE_URL).getBaiDuToken(map);
        CommonRetrofitHelper.getInstance().doCall(owner, observable, callBack);
    }

    /**
     * 植物识别，返回原始JSON
     *
     * @param image URL编码后的base64图片
     */
    public static void getPlantIdentify(LifecycleOwner owner, String accessToken, String image, HttpCallBack<String> callBack) {
        // The body is the raw string "image=" + image, with no encoding applied here. A '+' left
        // in the base64 would be read as a space by form decoding, which is why the caller must
        // encode first.
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), "image=" + image);
        Observable<String> observable = CommonRetrofitHelper.getService(CommonApi.class, BAIDU_BASE_URL).getPlantIdentify(accessToken, body);
        CommonRetrofitHelper.getInstance().doCall(owner, observable, callBack);
    }

    /**
     * 牡丹品种识别，返回原始JSON
     *
     * @param image base64图片
     */
    public static void getPlantPeony(LifecycleOwner owner, String accessToken, String image, HttpCallBack<String> callBack) {
        Map<String, Object> map = new HashMap<>();
        map.put("image", image);
        // Unlike getPlantIdentify, the image goes through HttpUtil.getRequestBody as a map entry
        // under the key image.
        Observable<String> observable = CommonRetrofitHelper.getService(CommonApi.class, BAIDU_BASE_URL).getPlantPeony(accessToken, HttpUtil.getRequestBody(map));
        CommonRetrofitHelper.getInstance().doCall(owner, observable, callBack);
    }

    /**
     * 推荐您（游记、攻略），按sortNum倒序分页
     *
     * @param from        起始偏移量
     * @param tabPosition 当前标签，首页数据按标签缓存
     */
    public static void getRecommendedYou(LifecycleOwner owner, String index, int from, int tabPosition, HttpCallBack<HomeTravelBean> callBack) {
        // Example: from = 10 asks for the second page of 10 published items, highest sortNum
        // first.
        String body = searchBody(index, from, PAGE_SIZE, published(), sort("sortNum", "desc"));
        Observable<HomeTravelBean> observable = CommonRetrofitHelper.getService(CommonApi.class).recommendedYou(HttpUtil.getRequestBody(body));
        // Only the first page passes a cache key; later pages call doCall without one. The key
        // joins HOME_RECOMMEND, index and tabPosition, so index "a" on tab 2 gives HOME_RECOMMEND
        // + "a2".
        if (from == 0) {
            CommonRetrofitHelper.getInstance().doCall(owner, observable, callBack, CacheKey.HOME_RECOMMEND + index + tabPosition);
        } else {
            CommonRetrofitHelper.getInstance().doCall(owner, observable, callBack);
        }
    }

    /**
     * 推荐您（景区门票、酒店民宿），按weight倒序分页
     */
    public static void getRecommendedCommodities(LifecycleOwner owner, String index, int from, HttpCallBack<HotScenicBean> callBack) {
        String body = searchBody(index, from, PAGE_SIZE, published(), sort("weight", "desc"));
        Observable<HotScenicBean> observable = CommonRetrofitHelper.getService(CommonApi.class).recommendedCommodities(HttpUtil.getRequestBody(body));
        // Same first-page rule, but the key has no tab part, so every caller using one index
        // shares the same key.
        if (from == 0) {
            CommonRetrofitHelper.getInstance().doCall(owner, observable, callBack, CacheKey.HOME_RECOMMEND + index);
        } else {
            CommonRetrofitHelper.getInstance().doCall(owner, observable, callBack);
        }
    }

    /**
     * 热门景点：带该标签的门票
     */
    public static void getHotScenic(LifecycleOwner owner, String index, String tag, HttpCallBack<HotScenicBean> callBack) {
        // published() builds a new array on each call, so appending the tag clause here doesn't
        // carry over into other requests.
        JSONArray must = published();
        // Both must clauses have to hold: an exact term on publishStatus and a full-text match of
        // tag against tagNames.
        must.put(clause("match", "tagNames", tag));
        String body = searchBody(index, 0, PAGE_SIZE, must, sort("weight", "desc"));
        Observable<HotScenicBean> observable = CommonRetrofitHelper.getService(CommonApi.class).getHotScenic(HttpUtil.getRequestBody(body));
        // The key is fixed and includes neither index nor tag, so every call shares one key.
        CommonRetrofitHelper.getInstance().doCall(owner, observable, callBack, CacheKey.HOME_HOT_SCENIC);
    }

    /**
     * 热门特产
     */
    public static void getHotSpecialty(LifecycleOwner owner, String index, HttpCallBack<HotSpecialtyBean> callBack) {
        String body = searchBody(index, 0, PAGE_SIZE, published(), sort("weight", "desc"));
        Observable<HotSpecialtyBean> observable = CommonRetrofitHelper.getService(CommonApi.class).hotSpecialty(HttpUtil.getRequestBody(body));
        // Always the first page of 10 by weight, under one fixed key.
        CommonRetrofitHelper.getInstance().doCall(owner, observable, callBack, CacheKey.TRAVEL_HOT_SPECIALTIES);
    }

    /**
     * 附近民宿：按到(lat, lon)的距离由近到远
     */
    public static void getHotelB(LifecycleOwner owner, String index, double lon, double lat, HttpCallBack<HotelBBean> callBack) {
        // Sorts by arc distance in km, nearest first; STRICT makes the search engine reject
        // out-of-range coordinates.
        JSONArray sort = new JSONArray();
        try {
            JSONObject geoPoint = new JSONObject();
            // If lat or lon is NaN or infinite, put throws before sort is filled and the catch
            // only logs, so the search goes out with an empty sort array. Note that the method
            // takes lon before lat, while the point writes lat first.
            geoPoint.put("lat", lat);
            geoPoint.put("lon", lon);
            JSONObject geoDistance = new JSONObject();
            geoDistance.put("distance_type", "arc");
            // geoPoint names the document field to measure from, and the reference location is
            // wrapped in a one-element array.
            geoDistance.put("geoPoint", new JSONArray().put(geoPoint));
            geoDistance.put("order", "asc");
            geoDistance.put("unit", "km");
            geoDistance.put("validation_method", "STRICT");
            sort.put(new JSONObject().put("_geo_distance", geoDistance));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Always from 0, and no cache key is passed.
        String body = searchBody(index, 0, PAGE_SIZE, published(), sort);
        Observable<HotelBBean> observable = CommonRetrofitHelper.getService(CommonApi.class).getHotelB(HttpUtil.getRequestBody(body));
        CommonRetrofitHelper.getInstance().doCall(owner, observable, callBack);
    }

    /**
     * {"indexName", "json": {from, size, query.bool.must, sort}, "reqMethod": "GET", "reqParams": "_search"}
     */
    private static String searchBody(String index, int from, int size, JSONArray must, JSONArray sort) {
        // Example: searchBody("idx", 20, 10, published(), sort("weight", "desc")) gives indexName
        // "idx" and json
        // {"from":20,"size":10,"query":{"bool":{"must":[{"term":{"publishStatus":"1"}}]}},"sort":[{"weight":{"order":"desc"}}]}.
        JSONObject body = new JSONObject();
        try {
            JSONObject json = new JSONObject();
            json.put("from", from);
            json.put("size", size);
            json.put("query", new JSONObject().put("bool", new JSONObject().put("must", must)));
            json.put("sort", sort);
            body.put("indexName", index);
            body.put("json", json);
            body.put("reqMethod", "GET");
            body.put("reqParams", "_search");
        } catch (JSONException e) {
            // If a put throws, the partly filled body is still returned as a string rather than
            // null.
            e.printStackTrace();
        }
        return body.toString();
    }

    private static JSONArray published() {
        return new JSONArray().put(clause("term", "publishStatus", "1"));
    }

    /**
     * {type: {field: value}}
     */
    private static JSONObject clause(String type, String field, String value) {
        // Example: clause("match", "tagNames", tag) gives {"match": {"tagNames": tag}}.
        JSONObject clause = new JSONObject();
        try {
            clause.put(type, new JSONObject().put(field, value));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return clause;
    }

    /**
     * [{field: {"order": order}}]
     */
    private static JSONArray sort(String field, String order) {
        // Reuses clause with the sort field as the outer key: sort("weight", "desc") gives
        // [{"weight": {"order": "desc"}}].
        return new JSONArray().put(clause(field, "order", order));
    }
}
