/*
 * Wraps the Api calls for screens that hold a LifecycleOwner, handing each Retrofit Observable to
 * CommonRetrofitHelper.doCall together with the caller's HttpCallBack. Most of the work is in
 * getSurroundingDetail, which turns integer selections into a search request. It builds sort and
 * filter JSON fragments as strings, lets zoneTypeCheck override some of them, splices them into
 * one request document, re-serializes it through JSONObject and posts it. The other methods only
 * fill query or path values, and two of them point the service at their own base URLs. No state is
 * kept between calls.
 */
package com.norrovio.enjoyluoyang.surrounding.http;

import androidx.lifecycle.LifecycleOwner;

import com.amap.api.maps.model.LatLng;
import com.norrovio.enjoyluoyang.surrounding.model.AllAreaPathBean;
import com.norrovio.enjoyluoyang.surrounding.model.ScenicTagsBean;
import com.norrovio.lib_common.bean.HotScenicBean;
import com.norrovio.lib_common.http.CommonRetrofitHelper;
import com.norrovio.lib_network.listener.HttpCallBack;
import com.norrovio.lib_network.util.HttpUtil;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpRequest {
    /**
     * Each filter fragment below begins with a comma because it is appended after the fixed
     * publishStatus term inside the query's must array, in the order tags, area, level, extra; an
     * empty fragment adds nothing. The integer arguments are selection positions. A default
     * mapping is built first from sortTypeCheck, tagCheck, areaCheck, hotelSelIndex and
     * inn_of_pricePos. Then zoneTypeCheck 1 or 2 swaps in its own level, price and sort fields,
     * zone 0 keeps the defaults, and any other zone drops the level and extra filters.
     */
    public static void getSurroundingDetail(LifecycleOwner lifecycleOwner, String indexName, LatLng latLng, int from, int zoneTypeCheck,
                                            LatLng mGDLatLng, int sortTypeCheck,
                                            List<String> tagList,int tagCheck,
                                            List<String> areaList, int areaCheck,
                                            int hotelSelIndex,int inn_of_pricePos,
                                            HttpCallBack<HotScenicBean> callBack){

        // 0 sorts by distance from mGDLatLng, which must then be non-null. Any value outside 0..3
        // leaves sortJson empty and yields "sort": [{}].
        String sortJson = "";//排序条件
        switch (sortTypeCheck){
            //距离
            case 0:
                sortJson = "\"_geo_distance\":{\n" +
                        "                \t\"distance_type\":\"arc\",\n" +
                        "                \t\"geoPoint\":[\n" +
                        "                \t{\n" +
                        "                \t\t\"lat\":" + mGDLatLng.latitude + ",\n" +
                        "                \t\t\"lon\":" + mGDLatLng.longitude +
                        "                \t\t}\n" +
                        "                \t],\n" +
                        "                \t\"order\":\"asc\",\n" +
                        "                \t\"unit\":\"km\",\n" +
                        "                \t\"validation_method\":\"STRICT\"\n" +
                        "                \t}";
                break;

            //价格升序
            case 1:
                sortJson = " \"minSalePrice\": {\n                    \"order\": \"asc\"\n                }";
                break;

            //价格降序
            case 2:
                sortJson = " \"minSalePrice\": {\n                    \"order\": \"desc\"\n                }";
                break;

            //销量降序
            case 3:
                sortJson = " \"saleVirtrualNum\": {\n                    \"order\": \"desc\"\n                }";
                break;
        }

        // Position 0 means no tag filter, and the position indexes tagList directly, so tagCheck 2
        // sends tagList.get(2) and must be below the list size. The element is inserted without
        // quotes, so it has to be a valid JSON value on its own, such as an already quoted string.
        String tagsJson = "";//标签筛选
        if (tagCheck != 0 && tagList != null) {
            tagsJson = ",{\n" +
                    "                        \"term\": {\n" +
                    "                            \"tags\": " + tagList.get(tagCheck) +
                    "                        }\n" +
                    "                    }";

        }

        // Area positions are shifted by one, unlike tags: areaCheck 0 means no filter and
        // areaCheck 1 sends areaList.get(0). A null areaList also leaves the filter out. As with
        // tags, the element is inserted unquoted.
        String areaJson = "";//区域筛选
        if (areaCheck == 0) {
            areaJson = "";
        } else {
            if (areaList != null) {
                areaJson = ", {\n" +
                        "                        \"term\": {\n" +
                        "                            \"region\": " + areaList.get(areaCheck-1) +
                        "                        }\n" +
                        "                    }";
            }
        }

        //星级筛选
        String LevelJson = "";
             // Default star-level filter, kept only when zoneTypeCheck is 0: hotelSelIndex 1 sends
             // level 102006, 2 sends 102005, and any other index sends no level term. Every other
             // zone discards or rebuilds this value further down.
             switch (hotelSelIndex){
                 case 2:
                     LevelJson = ", {\n" +
                             "                        \"term\": {\n" +
                             "                            \"level\": 102005" +
                             "                        }\n" +
                             "                    }";
                     break;

                 case 1:
                     LevelJson = ", {\n" +
                             "                        \"term\": {\n" +
                             "                            \"level\": 102006" +
                             "                        }\n" +
                             "                    }";
                     break;
             }

        // Default extra filter: positions 1 to 3 add a term requiring reserveToday,
        // reserveTomorrow or allrefund to equal the string "1", and any other position adds
        // nothing. Only zone 0 sends it. Zone 1 clears it, zone 2 overwrites positions 1 to 3 with
        // price ranges, and any other zone clears it.
        String toFilterJson = "";//附加筛选
        switch (inn_of_pricePos){
            //可预订今天
            case 1:
                toFilterJson = ",{\n" +
                        "                        \"term\": {\n" +
                        "                            \"reserveToday\": \"1\"\n" +
                        "                        }\n" +
                        "                    }";
                break;

                //可预订明天
            case 2:
                toFilterJson = ",{\n" +
                        "                        \"term\": {\n" +
                        "                            \"reserveTomorrow\": \"1\"\n" +
                        "                        }\n" +
                        "                    }";
                break;

                //免费退订
            case 3:
                toFilterJson = ",{\n" +
                        "    \"term\": {\n" +
                        "      \"allrefund\": \"1\"\n" +
                        "  }\n" +
                        "  }";
                break;
        }

        //类型1：星级与最低售价区间
        if (zoneTypeCheck == 1) {
            // Zone 1 rebuilds the level filter with its own codes instead of the default ones.
            // hotelSelIndex 1, 2 and 3 send 141003, 141002 and 141001, so a higher index picks a
            // lower code, and any other index, including 0, sends none.
            LevelJson = "";
            if (hotelSelIndex == 1){
                LevelJson = ", {\n" +
                        "                        \"term\": {\n" +
                        "                            \"level\": 141003" +
                        "                        }\n" +
                        "                    }";
            } else if (hotelSelIndex == 2){
                LevelJson = ", {\n" +
                        "                        \"term\": {\n" +
                        "                            \"level\": 141002" +
                        "                        }\n" +
                        "                    }";
            } else if (hotelSelIndex == 3){
                LevelJson = ", {\n" +
                        "                        \"term\": {\n" +
                        "                            \"level\": 141001" +
                        "                        }\n" +
                        "                    }";
            }
                // Price ranges here filter on minSalePrice. For example, inn_of_pricePos 2 gives
                // 100 to 200. Case 5 has no upper bound.
                toFilterJson = "";
                // Since toFilterJson was just cleared, a position outside 1 to 5, including 0,
                // sends no price filter. The reservation terms from the default switch never reach
                // a zone 1 request: position 1 here means a price of 0 to 100 rather than bookable
                // today.
                switch (inn_of_pricePos){
                    case 1:
                        toFilterJson = ",{\n" +
                                "                        \"range\": {\n" +
                                "                            \"minSalePrice\":{\n" +
                                "                                 \"gte\": \"0\",\n" +
                                "                            \"lte\":\"100\"\n" +
                                "                            }\n" +
                                "                           \n" +
                                "                        }\n" +
                                "                    }";
                        break;

                    case 2:
                        toFilterJson = ",{\n" +
                                "                        \"range\": {\n" +
                                "                            \"minSalePrice\":{\n" +
                                "                                 \"gte\": \"100\",\n" +
                                "                            \"lte\":\"200\"\n" +
                                "                            }\n" +
                                "                           \n" +
                                "                        }\n" +
                                "                    }";
                        break;

                    case 3:
                        toFilterJson = ",{\n" +
                                "                        \"range\": {\n" +
                                "                            \"minSalePrice\":{\n" +
                                "                                 \"gte\": \"200\",\n" +
                                "                            \"lte\":\"300\"\n" +
                                "                            }\n" +
                                "                           \n" +
                                "                        }\n" +
                                "                    }";
                        break;

                    case 4:
                        toFilterJson = ",{\n" +
                                "                        \"range\": {\n" +
                                "                            \"minSalePrice\":{\n" +
                                "                                 \"gte\": \"300\",\n" +
                                "                            \"lte\":\"500\"\n" +
                                "                            }\n" +
                                "                           \n" +
                                "                        }\n" +
                                "                    }";
                        break;

                    case 5:
                        toFilterJson = ",{\n" +
                                "                        \"range\": {\n" +
                                "                            \"minSalePrice\":{\n" +
                                "                                 \"gte\": \"500\"\n" +
                                "                            }\n" +
                                "                           \n" +
                                "                        }\n" +
                                "                    }";
                        break;
                }
        }
        //类型2：另一套排序字段与价格区间，无星级筛选
        else if (zoneTypeCheck == 2){
            // sortTypeCheck 0 keeps the distance sort built above. Only 1..3 are remapped: 1 and 2
            // sort by price like the other zones, 3 by weight.
            switch (sortTypeCheck){
                case 1:
                    sortJson = " \"lowestSalePrice\": {\n                    \"order\": \"asc\"\n                }";
                    break;

                case 2:
                    sortJson = " \"lowestSalePrice\": {\n                    \"order\": \"desc\"\n                }";
                    break;

                case 3:
                    sortJson = " \"weight\": {\n                    \"order\": \"desc\"\n                }";
                    break;
            }
            // Same five price bands as zone 1, but on lowestSalePrice. toFilterJson is not cleared
            // first, yet every position the default switch filled (1 to 3) is overwritten here. A
            // zone 2 request therefore never carries reservation terms, and positions outside 1 to
            // 5 send no extra filter.
            switch (inn_of_pricePos){
                case 1:
                    toFilterJson = ",{\n" +
                            "                        \"range\": {\n" +
                            "                            \"lowestSalePrice\":{\n" +
                            "                                 \"gte\": \"0\",\n" +
                            "                            \"lte\":\"100\"\n" +
                            "                            }\n" +
                            "                           \n" +
                            "                        }\n" +
                            "                    }";
                    break;

                case 2:
                    toFilterJson = ",{\n" +
                            "                        \"range\": {\n" +
                            "                            \"lowestSalePrice\":{\n" +
                            "                                 \"gte\": \"100\",\n" +
                            "                            \"lte\":\"200\"\n" +
                            "                            }\n" +
                            "                           \n" +
                            "                        }\n" +
                            "                    }";
                    break;

                case 3:
                    toFilterJson = ",{\n" +
                            "                        \"range\": {\n" +
                            "                            \"lowestSalePrice\":{\n" +
                            "                                 \"gte\": \"200\",\n" +
                            "                            \"lte\":\"300\"\n" +
                            "                            }\n" +
                            "                           \n" +
                            "                        }\n" +
                            "                    }";
                    break;

                case 4:
                    toFilterJson = ",{\n" +
                            "                        \"range\": {\n" +
                            "                            \"lowestSalePrice\":{\n" +
                            "                                 \"gte\": \"300\",\n" +
                            "                            \"lte\":\"500\"\n" +
                            "                            }\n" +
                            "                           \n" +
                            "                        }\n" +
                            "                    }";
                    break;

                case 5:
                    toFilterJson = ",{\n" +
                            "                        \"range\": {\n" +
                            "                            \"lowestSalePrice\":{\n" +
                            "                                 \"gte\": \"500\"\n" +
                            "                            }\n" +
                            "                           \n" +
                            "                        }\n" +
                            "                    }";
                    break;
            }
            LevelJson = "";
        }
        //其他类型不做星级与附加筛选
        else if (zoneTypeCheck != 0){
            // A zone outside 0 to 2 keeps only the tag and area filters and the default sort. Zone
            // 0 skips all three branches and keeps every default built above.
            LevelJson = "";
            toFilterJson = "";
        }

        // The endpoint receives the index name, the query and the method and path to run it with.
        // indexName is inserted verbatim, without quotes. Each page holds 10 hits starting
        // at from, so from 20 asks for the third page.
        String json = "{\n" +
                "    \"indexName\": "+ indexName +",\n" +
                "    \"json\": {\n" +
                "        \"from\": "+ from +",\n" +
                "        \"query\": {\n" +
                "            \"bool\": {\n" +
                (latLng != null ?
                "\"boost\": 1.2,\n" +
                "                \"filter\": {\n" +
                "                    \"geo_distance\": {\n" +
                "                        \"distance\": \"" + "20km\",\n" +
                "                        \"geoPoint\": {\n" +
                "                            \"lat\": "+ latLng.latitude + ",\n" +
                "                            \"lon\": "+ latLng.longitude + "\n" +
                "                        }\n" +
                "                    }\n" +
                "                },"
                : "") +
                "                \"must\": [\n" +
                "                    {\n" +
                "                        \"term\": {\n" +
                "                            \"publishStatus\": \"1\"\n" +
                "                        }\n" +
                "                    }\n" +
                tagsJson + areaJson + LevelJson + toFilterJson +
                "                ]\n" +
                "            }\n" +
                "        },\n" +
                "        \"size\": 10,\n" +
                "        \"sort\": [{"+ sortJson +"}]\n" +
                "    },\n" +
                "    \"reqMethod\": \"GET\",\n" +
                "    \"reqParams\": \"_search\"\n" +
                "}";

        // When latLng is non-null, the template above also gives the bool query a boost of 1.2 and
        // a filter keeping hits within 20 km of latLng; that point is separate from mGDLatLng,
        // which feeds only the distance sort. Parsing the text and printing it again turns the
        // indented template into compact JSON and rejects malformed text, such as a list element
        // that is not a valid JSON value. On a JSONException the trace is printed, jsonStr stays
        // empty, and the request below is still sent with that empty body.
        String jsonStr = "";
        try {
            JSONObject jsonObject = new JSONObject(json);
            jsonStr = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body is built by HttpUtil.getRequestBody and posted to the search endpoint on the
        // helper's default base URL. doCall receives lifecycleOwner and callBack along with the
        // Observable.
        Observable<HotScenicBean> observable = CommonRetrofitHelper.getService(Api.class).getSurroundingDetail(HttpUtil.getRequestBody(jsonStr));
        CommonRetrofitHelper.getInstance().doCall(lifecycleOwner, observable, callBack);
    }


    /**
     * Reverse geocoding through the AMap web service. key and location go out as query parameters
     * on a base URL that replaces the default one, and the reply reaches callBack as a raw String
     * for the caller to parse.
     */
    public static void getAreaCode(LifecycleOwner lifecycleOwner,
                                   String key,
                                   String location,
                                   HttpCallBack<String> callBack){
        Map<String, Object> paramsMap = new HashMap<>(2);
        paramsMap.put("key", key);
        paramsMap.put("location", location);
        Observable<String> observable = CommonRetrofitHelper.getService(Api.class, "https://restapi.amap.com/").getAreaCode(paramsMap);
        CommonRetrofitHelper.getInstance().doCall(lifecycleOwner, observable, callBack);
    }

    /**
     * Fetches a fixed resource from the default base URL, delivered already mapped to
     * AllAreaPathBean; it takes no parameters.
     */
    public static void getAreaPath(LifecycleOwner lifecycleOwner,
                                   HttpCallBack<AllAreaPathBean> callBack){
        Observable<AllAreaPathBean> observable = CommonRetrofitHelper.getService(Api.class).areaPath();
        CommonRetrofitHelper.getInstance().doCall(lifecycleOwner, observable, callBack);
    }

    /**
     * The given path is appended to "wtcp-file" exactly as passed and substituted into the {path}
     * placeholder, so no separator is added between them. The file comes from its own base URL and
     * reaches callBack as a raw String.
     */
    public static void getAllArea(LifecycleOwner lifecycleOwner,
                                  String path,
                                  HttpCallBack<String> callBack){
        Observable<String> observable = CommonRetrofitHelper.getService(Api.class, "https://files.example/").getAllArea("wtcp-file" + path);
        CommonRetrofitHelper.getInstance().doCall(lifecycleOwner, observable, callBack);
    }

    /**
     * Sends pId as the pid query parameter on the default base URL and delivers the reply mapped
     * to ScenicTagsBean.
     */
    public static void getScenicTags(LifecycleOwner lifecycleOwner,
                                     String pId,
                                     HttpCallBack<ScenicTagsBean> callBack){
        Observable<ScenicTagsBean> observable = CommonRetrofitHelper.getService(Api.class).getScenicTags(pId);
        CommonRetrofitHelper.getInstance().doCall(lifecycleOwner, observable, callBack);
    }
}
