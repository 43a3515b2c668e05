// Stand-in for the AMap search SDK (com.amap.api.services.poisearch.PoiSearch, not served by any
// registry): client of AMap's place search, asking restapi.amap.com/v3/place/around.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Searches the query's keyword in its city within the bound's radius around its centre, one page
 * of pageSize places (pages count from 0), nearest first. The answer reaches the listener on the
 * main thread: code 1000 with the page, or an error code with a null result.
 */
public class PoiSearch {
    private static final int CODE_SUCCESS = 1000;
    /** The request failed or the service refused it. */
    private static final int CODE_FAILED = 1900;

    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            PoiResult result = null;
            try {
                result = search();
            } catch (IOException | JSONException e) {
                e.printStackTrace();
            }
            PoiResult answer = result;
            main.post(() -> {
                if (listener != null) {
                    listener.onPoiSearched(answer, answer == null ? CODE_FAILED : CODE_SUCCESS);
                }
            });
        }).start();
    }

    private PoiResult search() throws IOException, JSONException {
        String url = "https://restapi.amap.com/v3/place/around?keywords=" + encode(query.keyword) + "&types=" + encode(query.type)
                + "&city=" + encode(query.city) + "&location=" + bound.center.getLongitude() + "," + bound.center.getLatitude()
                + "&radius=" + bound.radius + "&offset=" + query.pageSize + "&page=" + (query.pageNum + 1);
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        JSONObject json;
        try (InputStream in = connection.getInputStream()) {
            json = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } finally {
            connection.disconnect();
        }
        if (!"1".equals(json.optString("status"))) {
            throw new IOException(json.optString("info"));
        }
        ArrayList<PoiItem> items = new ArrayList<>();
        JSONArray pois = json.optJSONArray("pois");
        for (int i = 0; pois != null && i < pois.length(); i++) {
            JSONObject poi = pois.getJSONObject(i);
            String[] location = poi.getString("location").split(",");
            items.add(new PoiItem(poi.optString("name"), poi.optString("address"), poi.optString("tel"),
                    new LatLonPoint(Double.parseDouble(location[1]), Double.parseDouble(location[0]))));
        }
        return new PoiResult(items);
    }

    private static String encode(String value) throws UnsupportedEncodingException {
        return value == null ? "" : URLEncoder.encode(value, "UTF-8");
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    /**
     * What to search: keyword, category type and city (name, city code or area code).
     */
    public static class Query {
        private final String keyword;
        private final String type;
        private final String city;
        private int pageSize = 20;
        private int pageNum;

        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
            this.type = type;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    /**
     * A circle of radius metres around the centre.
     */
    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;

        public SearchBound(LatLonPoint center, int radius) {
            this.center = center;
            this.radius = radius;
        }
    }
}
