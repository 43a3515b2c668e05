package com.norrovio.lib_network.util;

import com.google.gson.Gson;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Request body helpers.
 */
public class HttpUtil {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * json sent as is, as a JSON body.
     */
    public static RequestBody getRequestBody(String json) {
        return RequestBody.create(JSON, json);
    }

    /**
     * map written as a JSON object and sent as a JSON body.
     */
    public static RequestBody getRequestBody(Map<String, Object> map) {
        return getRequestBody(new Gson().toJson(map));
    }
}
