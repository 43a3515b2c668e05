/*
 * Static helpers that build Retrofit calls and pass them to CommonRetrofitHelper.doCall, which
 * ties each request to a LifecycleOwner and reports through an HttpCallBack. getItemService
 * fetches the menu on its own. getOfficialActivity builds a search body as JSON text and posts it
 * through CommonApi. It then merges that stream with a second menu fetch, so one callback receives
 * both results.
 */
package com.norrovio.enjoyluoyang.city_service.http;

import androidx.lifecycle.LifecycleOwner;

import com.norrovio.lib_common.bean.AllServiceBean;
import com.norrovio.lib_common.http.CommonApi;
import com.norrovio.lib_common.http.CommonRetrofitHelper;
import com.norrovio.lib_network.listener.HttpCallBack;
import com.norrovio.lib_network.util.HttpUtil;

import io.reactivex.Observable;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpRequest {

    /**
     * 城市服务列表（菜单列表）
     */
    public static void getItemService(LifecycleOwner owner, HttpCallBack<AllServiceBean> cb){
        // The menu service is built against an explicit base URL, so menu.json resolves under
        // /configer/ on that host.
        Observable<AllServiceBean> observable=CommonRetrofitHelper.getService(Api.class, "https://api.example/configer/").getItemService();
        CommonRetrofitHelper.getInstance().doCall(owner,observable,cb,"city_service_menu");
    }

    /**
     * 官方组织活动列表，与城市服务菜单合并请求
     */
    public static void getOfficialActivity(LifecycleOwner owner,String indexName,HttpCallBack<Object> cb){
        JSONObject object=null;
        // The search body is written as literal JSON: published items (publishStatus 1) that carry
        // the official-activity tag, the first 10 hits from offset 0, sorted by sortNum
        // descending. indexName is spliced in verbatim with no surrounding quotes, so the caller
        // passes it already in JSON value form, for example with its own quotes.
        String json="{\n" +
                "    \"from\": 0,\n" +
                "    \"indexName\": "+indexName+",\n" +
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
                "                        \"term\": {\n" +
                "                            \"tags\": \"官方组织活动\"\n" +
                "                        }\n" +
                "                    }\n" +
                "                ]\n" +
                "            }\n" +
                "        },\n" +
                "        \"size\": 10,\n" +
                "        \"sort\":[\n" +
                "                        {\n" +
                "                            \"sortNum\":{\n" +
                "                                \"order\":\"desc\"\n" +
                "                            }\n" +
                "                        }\n" +
                "                    ]\n" +
                "    },\n" +
                "    \"reqMethod\": \"GET\",\n" +
                "    \"reqParams\": \"_search\"\n" +
                "}";
        try {
            // Parsing checks that the text is JSON; on JSONException only the stack trace is
            // printed and object stays null.
            object=new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<AllServiceBean> menuObservable=CommonRetrofitHelper.getService(Api.class, "https://api.example/configer/").getItemService();
        // The parsed object is turned back into a string and wrapped as a request body by
        // HttpUtil.getRequestBody.
        Observable<?> activityObservable=CommonRetrofitHelper.getService(CommonApi.class).getOfficialActivity(HttpUtil.getRequestBody(object.toString()));
        // mergeDelayError passes on items from both streams as they arrive and holds back any
        // error until both have ended, so one failing request does not cut off the other's result.
        // Both payload types reach the callback as Object, so it must tell them apart.
        Observable<Object> observable=Observable.mergeDelayError(activityObservable,menuObservable);
        CommonRetrofitHelper.getInstance().doCall(owner,observable,cb);
    }
}
