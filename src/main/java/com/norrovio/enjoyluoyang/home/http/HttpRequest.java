/*
 * Static helpers that each build a Retrofit call from the Api service and hand it to
 * CommonRetrofitHelper.doCall along with the lifecycle owner and the callback. Most helpers also
 * pass a string key as a fourth argument; the popup advert and the token check pass none. The two
 * menu requests use a service built with its own base URL, and the rest use the default one. The
 * banner and splash image requests share the homeImage endpoint and the imageQuery filter text.
 */
package com.norrovio.enjoyluoyang.home.http;

import androidx.lifecycle.LifecycleOwner;

import com.norrovio.enjoyluoyang.home.model.LuoYangImpressionBean;
import com.norrovio.enjoyluoyang.home.model.SplashImageBean;
import com.norrovio.lib_common.bean.AllServiceBean;
import com.norrovio.lib_common.bean.BannerBean;
import com.norrovio.lib_common.bean.CityServiceMenuBean;
import com.norrovio.lib_common.http.CommonRetrofitHelper;
import com.norrovio.lib_network.listener.HttpCallBack;

import io.reactivex.Observable;

/**
 * 首页网络请求集合
 */
public class HttpRequest {

    /**
     * 获取首页轮播图图片，每个栏目单独缓存
     */
    public static void getHomeImage(LifecycleOwner lifecycleOwner, String indexName, String deptCode, String catalogId, HttpCallBack<BannerBean> callBack) {
        // catalogId is appended directly to the key, so each catalog gets its own key: catalogId
        // "top" gives "home_banner_imagetop", and null gives "home_banner_imagenull".
        Observable<BannerBean> observable = CommonRetrofitHelper.getService(Api.class).homeImage(indexName, imageQuery(deptCode, catalogId));
        CommonRetrofitHelper.getInstance().doCall(lifecycleOwner, observable, callBack, "home_banner_image" + catalogId);
    }

    /**
     * 获取启动页广告图片
     */
    public static void getSplashImage(LifecycleOwner lifecycleOwner, String indexName, String deptCode, String catalogId, HttpCallBack<BannerBean> callBack) {
        Observable<BannerBean> observable = CommonRetrofitHelper.getService(Api.class).homeImage(indexName, imageQuery(deptCode, catalogId));
        // Same endpoint and filter as the banner, but under one fixed key for any catalog.
        CommonRetrofitHelper.getInstance().doCall(lifecycleOwner, observable, callBack, "splash_image");
    }

    /**
     * 获取首页弹窗广告
     */
    public static void getSplashImage(LifecycleOwner lifecycleOwner, String deptCode, String catalogId, HttpCallBack<SplashImageBean> callBack) {
        Observable<SplashImageBean> observable = CommonRetrofitHelper.getService(Api.class).splashImage(deptCode, catalogId);
        // No key argument is passed, unlike the image and menu requests.
        CommonRetrofitHelper.getInstance().doCall(lifecycleOwner, observable, callBack);
    }

    /**
     * 校验token是否有效
     */
    public static void getValidToken(LifecycleOwner owner, String accessToken, HttpCallBack<String> callBack) {
        Observable<String> observable = CommonRetrofitHelper.getService(Api.class).validToken(accessToken);
        CommonRetrofitHelper.getInstance().doCall(owner, observable, callBack);
    }

    /**
     * 获取首页功能菜单
     */
    public static void getItemDetail(LifecycleOwner lifecycleOwner, HttpCallBack<CityServiceMenuBean> callBack) {
        // The second argument to getService gives the base URL that itemDetail's relative path is
        // resolved against, in place of the default one.
        Observable<CityServiceMenuBean> observable = CommonRetrofitHelper.getService(Api.class, "https://menu.example/configer/").itemDetail();
        CommonRetrofitHelper.getInstance().doCall(lifecycleOwner, observable, callBack, "home_menu");
    }

    /**
     * 获取洛阳印象：资讯栏目 luoyang-impression 的列表
     */
    public static void getLuoYangImpression(LifecycleOwner lifecycleOwner, HttpCallBack<LuoYangImpressionBean> callBack) {
        // deptCode and catalogId are fixed here; the caller supplies no filter.
        Observable<LuoYangImpressionBean> observable = CommonRetrofitHelper.getService(Api.class).luoYangImpression("10002", "luoyang-impression");
        CommonRetrofitHelper.getInstance().doCall(lifecycleOwner, observable, callBack, "home_impression");
    }

    /**
     * 全部服务列表（菜单列表）
     */
    public static void getItemService(LifecycleOwner owner, HttpCallBack<AllServiceBean> cb) {
        Observable<AllServiceBean> observable = CommonRetrofitHelper.getService(Api.class, "https://api.example/configer/").itemService();
        // Uses its own base URL and the key all_service_menu, parallel to getItemDetail.
        CommonRetrofitHelper.getInstance().doCall(owner, observable, cb, "all_service_menu");
    }

    /**
     * Filter list for wtcp-kb/pub/doc/search: deptCode by prefix, catalogId exactly, sorted by
     * weight.keyword descending. Both values are sent as JSON strings.
     */
    private static String imageQuery(String deptCode, String catalogId) {
        // The values are joined in as they are: deptCode "41" with catalogId "banner" gives a
        // prefix filter on "41", an exact term on "banner", then a descending sort on
        // weight.keyword.
        return "[{\"name\":\"deptCode\",\"value\":\"" + deptCode + "\",\"filter\":\"must\",\"type\":\"prefix\"},{\"name\":\"catalogId\",\"value\":\"" + catalogId + "\",\"filter\":\"must\",\"type\":\"term\"},{\"name\":\"weight.keyword\",\"value\":\"desc\",\"type\":\"sort\"}]";
    }
}
