package com.norrovio.lib_common;

import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.net.URLEncoder;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the page inside a bridge web view: a handler call goes in as the yy://message/ navigation the page's bridge script
 * makes, and the answer is read back from the script the bridge runs in the page.
 */
public final class Page {
    private static int seq;

    private Page() {
    }

    /** The page's WebViewJavascriptBridge.callHandler(handler, data, callback). */
    public static void call(WebView view, String handler, String data) throws Exception {
        seq++;
        JSONObject message = new JSONObject().put("handlerName", handler).put("callbackId", "cb_" + seq);
        if (data != null) message.put("data", data);
        String url = "yy://message/" + seq + "/" + URLEncoder.encode(new JSONArray().put(message).toString(), "UTF-8");
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, url);
    }

    /** What the callback of the last call got, or null while it has got nothing. */
    public static String answer(WebView view) throws Exception {
        String script = shadowOf(view).getLastEvaluatedJavascript();
        if (script == null || !script.contains("._dispatch(\"")) return null;
        String text = (String) new JSONTokener(script.substring(script.indexOf("._dispatch(") + 11, script.lastIndexOf(')'))).nextValue();
        JSONObject response = new JSONObject(text);
        return ("cb_" + seq).equals(response.getString("responseId")) ? response.getString("responseData") : null;
    }
}
