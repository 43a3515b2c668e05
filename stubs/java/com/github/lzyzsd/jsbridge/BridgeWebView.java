// Stand-in for JsBridge (com.github.lzyzsd:jsbridge, not served by any registry): a WebView whose
// page calls native handlers by name and gets their answers back in its callbacks.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * The page side is window.WebViewJavascriptBridge (callHandler(name, data, callback),
 * send(data, callback), registerHandler, init), put into every page when it has loaded; the
 * page is told by a "WebViewJavascriptBridgeReady" event. The page queues its messages and
 * passes them as a JSON array in a yy://message/&lt;n&gt;/&lt;url-encoded json&gt; navigation of
 * a hidden frame, which BridgeWebViewClient hands to {@link #handleBridgeUrl}. Each message
 * {handlerName, data, callbackId} goes to the handler registered under handlerName (the default
 * handler when it has no name); the handler's answer goes back to the page as {responseId,
 * responseData} and reaches the page's callback.
 */
public class BridgeWebView extends WebView {
    static final String SCHEME = "yy://";
    private static final String MESSAGE_PREFIX = SCHEME + "message/";

    private static final String BRIDGE_JS = "(function() {"
            + "if (window.WebViewJavascriptBridge) { return; }"
            + "var callbacks = {}; var handlers = {}; var queue = []; var seq = 0; var flushSeq = 0; var pending = false;"
            + "var frame = document.createElement('iframe'); frame.style.display = 'none';"
            + "document.documentElement.appendChild(frame);"
            + "function post(message) {"
            + "  queue.push(message);"
            + "  if (pending) { return; }"
            + "  pending = true;"
            + "  setTimeout(function() {"
            + "    pending = false; var text = JSON.stringify(queue); queue = [];"
            + "    frame.src = '" + MESSAGE_PREFIX + "' + (++flushSeq) + '/' + encodeURIComponent(text);"
            + "  }, 0);"
            + "}"
            + "function send(handlerName, data, callback) {"
            + "  var message = { data: data };"
            + "  if (handlerName) { message.handlerName = handlerName; }"
            + "  if (callback) { var id = 'cb_' + (++seq) + '_' + new Date().getTime(); callbacks[id] = callback; message.callbackId = id; }"
            + "  post(message);"
            + "}"
            + "window.WebViewJavascriptBridge = {"
            // Native code never calls page handlers, so these are only kept.
            + "  init: function(handler) { handlers[''] = handler; },"
            + "  registerHandler: function(name, handler) { handlers[name] = handler; },"
            + "  callHandler: function(name, data, callback) { send(name, data, callback); },"
            + "  send: function(data, callback) { send(null, data, callback); },"
            + "  _dispatch: function(text) {"
            + "    var message = JSON.parse(text); var callback = callbacks[message.responseId];"
            + "    delete callbacks[message.responseId];"
            + "    if (callback) { callback(message.responseData); }"
            + "  }"
            + "};"
            + "var event = document.createEvent('Events'); event.initEvent('WebViewJavascriptBridgeReady', false, false);"
            + "event.bridge = window.WebViewJavascriptBridge; document.dispatchEvent(event);"
            + "})();";

    private final Map<String, BridgeHandler> messageHandlers = new HashMap<>();
    private BridgeHandler defaultHandler = new DefaultHandler();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    /**
     * Page messages named handlerName go to handler.
     */
    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            messageHandlers.put(handlerName, handler);
        }
    }

    /**
     * Page messages sent without a handler name go to handler.
     */
    public void setDefaultHandler(BridgeHandler handler) {
        this.defaultHandler = handler;
    }

    /**
     * Puts the page side of the bridge into the loaded page (a second time does nothing).
     */
    void injectBridge() {
        evaluateJavascript(BRIDGE_JS, null);
    }

    /**
     * Runs the handlers of the messages carried by a yy://message/ navigation.
     */
    void handleBridgeUrl(String url) {
        if (!url.startsWith(MESSAGE_PREFIX)) {
            return;
        }
        String rest = url.substring(MESSAGE_PREFIX.length());
        int slash = rest.indexOf('/');
        if (slash < 0) {
            return;
        }
        JSONArray messages;
        try {
            messages = new JSONArray(URLDecoder.decode(rest.substring(slash + 1), "UTF-8"));
        } catch (JSONException | UnsupportedEncodingException | IllegalArgumentException e) {
            e.printStackTrace();
            return;
        }
        for (int i = 0; i < messages.length(); i++) {
            JSONObject message = messages.optJSONObject(i);
            if (message == null) {
                continue;
            }
            Object data = message.opt("data");
            String handlerName = message.has("handlerName") ? message.optString("handlerName") : null;
            BridgeHandler handler = handlerName == null ? defaultHandler : messageHandlers.get(handlerName);
            if (handler != null) {
                String callbackId = message.has("callbackId") ? message.optString("callbackId") : null;
                handler.handler(data == null || data == JSONObject.NULL ? null : data.toString(), responseTo(callbackId));
            }
        }
    }

    /**
     * The answer channel of one page message; answers to a message without a callback are dropped.
     * It may be used from any thread.
     */
    private CallBackFunction responseTo(final String callbackId) {
        return responseData -> {
            if (callbackId == null) {
                return;
            }
            JSONObject response = new JSONObject();
            try {
                response.put("responseId", callbackId);
                response.put("responseData", responseData);
            } catch (JSONException e) {
                e.printStackTrace();
                return;
            }
            final String script = "window.WebViewJavascriptBridge && window.WebViewJavascriptBridge._dispatch("
                    + JSONObject.quote(response.toString()) + ");";
            if (Looper.myLooper() == Looper.getMainLooper()) {
                evaluateJavascript(script, null);
            } else {
                mainHandler.post(() -> evaluateJavascript(script, null));
            }
        };
    }
}
