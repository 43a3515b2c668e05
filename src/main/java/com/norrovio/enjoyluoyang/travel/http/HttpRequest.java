/*
 * Static entry points that build a call from Api, hand it to CommonRetrofitHelper.doCall bound to
 * a LifecycleOwner, and deliver the result to the caller's HttpCallBack. Search queries are
 * written as JSON text with the caller's values spliced in, parsed with org.json and serialised
 * again before sending. The banner query goes out as a form field; the route and tips queries go
 * out as a request body. Some calls also pass doCall a string tag made from a fixed prefix and,
 * for routes and tips, the tag name. Weather lookups pass no tag.
 */
package com.norrovio.enjoyluoyang.travel.http;

import androidx.lifecycle.LifecycleOwner;

import com.norrovio.enjoyluoyang.travel.model.HotRoutesBean;
import com.norrovio.enjoyluoyang.travel.model.TravelHotRoutesBean;
import com.norrovio.enjoyluoyang.travel.model.WeatherDetailBean;
import com.norrovio.lib_common.bean.BannerBean;
import com.norrovio.lib_common.bean.CityServiceMenuBean;
import com.norrovio.lib_common.http.CommonRetrofitHelper;
import com.norrovio.lib_network.listener.HttpCallBack;
import com.norrovio.lib_network.util.HttpUtil;

import io.reactivex.Observable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络请求集合
 */
public class HttpRequest {
    /**
     * Shared by getHotRoutes and getTipsTagDetail. Each assigns its parsed query here and reads it
     * back at once to build the request body.
     */
    private static JSONObject jsonObject;

    /**
     * 获取天气详情
     */
    public static void getWeatherDetail(LifecycleOwner lifecycleOwner, int areaType, int areaCode, HttpCallBack<WeatherDetailBean> callBack) {
        // Area type and code are placed directly into the URL path.
        Observable<WeatherDetailBean> observable = CommonRetrofitHelper.getService(Api.class).weatherDetail(areaType, areaCode);
        CommonRetrofitHelper.getInstance().doCall(lifecycleOwner, observable, callBack);
    }

    /**
     * 获取城区服务
     */
    public static void getItemDetail(LifecycleOwner lifecycleOwner, HttpCallBack<CityServiceMenuBean> callBack) {
        // Uses a base address separate from the one the other requests use; the menu JSON file is
        // fetched from there.
        Observable<CityServiceMenuBean> observable = CommonRetrofitHelper.getService(Api.class, "https://travel-config.example/configer/").itemDetail();
        CommonRetrofitHelper.getInstance().doCall(lifecycleOwner, observable, callBack, "travel_menu");
    }

    /**
     * 获取轮播图图片
     */
    public static void getTravelImage(LifecycleOwner lifecycleOwner, String indexName, String deptCode, String catalogId,HttpCallBack<BannerBean> callBack) {
        // deptCode and catalogId are inserted unquoted, so each must already be a JSON value, such
        // as a number like 4101 or a string including its quotes. The third entry asks for
        // descending order by weight.
        String filterJson = "[{\"name\":\"deptCode\",\"value\":" + deptCode + ",\"filter\":\"must\",\"type\":\"prefix\"},{\"name\":\"catalogId\",\"value\":" + catalogId + ",\"filter\":\"must\",\"type\":\"term\"},{\"name\":\"weight.keyword\",\"value\":\"desc\",\"type\":\"sort\"}]";
        JSONArray jsonArray = null;
        try {
            jsonArray = new JSONArray(filterJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The serialised array is sent as the esJsonQuery form field alongside indexName.
        Observable<BannerBean> observable = CommonRetrofitHelper.getService(Api.class).travelImage(indexName, jsonArray.toString());
        CommonRetrofitHelper.getInstance().doCall(lifecycleOwner, observable, callBack, "travel_banner_image");
    }

    /**
     * 获取热门路线
     * @param lifecycleOwner
     * @param indexName
     * @param tagName
     * @param callBack
     */
    public static void getHotRoutes(LifecycleOwner lifecycleOwner, String indexName, String tagName, HttpCallBack<TravelHotRoutesBean> callBack) {
        // indexName and tagName are also spliced in unquoted. The query keeps published documents
        // (publishStatus 1) whose tagNames match, sorted descending by the sort field.
        String queryJson = "{\n" +
                "    \"indexName\": " + indexName + ",\n" +
                "    \"json\": {\n" +
                "        \"query\": {\n" +
                "            \"bool\": {\n" +
                "                \"must\": [\n" +
                "                    {\n" +
                "                        \"term\": {\n" +
                "                            \"publishStatus\": \"1\"\n" +
                "                        }\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"match\": {\n" +
                "                            \"tagNames\": " + tagName + "\n" +
                "                        }\n" +
                "                    }\n" +
                "                ]\n" +
                "            }\n" +
                "        },\n" +
                "        \"sort\": [\n" +
                "            {\n" +
                "                \"sort\": {\n" +
                "                    \"order\": \"desc\"\n" +
                "                }\n" +
                "            }\n" +
                "        ]\n" +
                "    },\n" +
                "    \"reqMethod\": \"GET\",\n" +
                "    \"reqParams\": \"_search\"\n" +
                "}";
        try {
            jsonObject = new JSONObject(queryJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Observable<TravelHotRoutesBean> observable = CommonRetrofitHelper.getService(Api.class).hotRoutes(HttpUtil.getRequestBody(jsonObject.toString()));
        // The tag name is appended to the doCall tag, so each route tag gets its own tag, such as
        // travel_routes followed by the tag text.
        CommonRetrofitHelper.getInstance().doCall(lifecycleOwner, observable, callBack, "travel_routes"+tagName);

    }



    /**
     * 获取tips列表
     * @param lifecycleOwner
     * @param indexName
     * @param tagName
     * @param from 起始偏移量，为0时缓存结果
     * @param callBack
     */
    public static void getTipsTagDetail(LifecycleOwner lifecycleOwner, String indexName, String tagName, int from, HttpCallBack<HotRoutesBean> callBack) {
        // Same envelope as getHotRoutes, but it returns ten results starting at offset from,
        // filters on an exact tags term and orders by sortNum.
        String queryJson = "{\n" +
                "    \"indexName\": " + indexName + ",\n" +
                "    \"json\": {\n" +
                "        \"from\": "+from+",\n" +
                "        \"query\": {\n" +
                "            \"bool\": {\n" +
                "                \"must\": [\n" +
                "                    {\n" +
                "                        \"term\": {\n" +
                "                            \"publishStatus\": \"1\"\n" +
                "                        }\n" +
                "                    },\n" +
                "                    {\n" +
                "                        \"term\": {\n" +
                "                            \"tags\": " + tagName + "\n" +
                "                        }\n" +
                "                    }\n" +
                "                ]\n" +
                "            }\n" +
                "        },\n" +
                "        \"size\": 10,\n" +
                "        \"sort\": [\n" +
                "            {\"sortNum\": {\n" +
                "                    \"order\": \"desc\"\n" +
                "                }\n" +
                "               \n" +
                "            }\n" +
                "        ]\n" +
                "    },\n" +
                "    \"reqMethod\": \"GET\",\n" +
                "    \"reqParams\": \"_search\"\n" +
                "}";
        try {
            jsonObject = new JSONObject(queryJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Observable<HotRoutesBean> observable = CommonRetrofitHelper.getService(Api.class).tipsTagDetail(HttpUtil.getRequestBody(jsonObject.toString()));
        // Only the first page (from 0) passes a tag. Later pages, such as from 10 for the second
        // page of ten, are sent without one.
        if (from==0){
            CommonRetrofitHelper.getInstance().doCall(lifecycleOwner, observable, callBack, "travel_tips"+tagName);
        }else {
            CommonRetrofitHelper.getInstance().doCall(lifecycleOwner, observable, callBack);
        }
    }



}
