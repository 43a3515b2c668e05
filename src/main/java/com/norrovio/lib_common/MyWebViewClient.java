/*
 * A web view client that keeps BridgeWebViewClient's behaviour while reporting page events to one
 * optional listener and opening non-web links in other apps. Each overridden callback first
 * forwards to the listener, if one is set, and then to the superclass.
 */
package com.norrovio.lib_common;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;

public class MyWebViewClient extends BridgeWebViewClient {
    private final Context context;

    public void setWebViewListener(WebViewClientListener webViewListener) {
        this.webViewListener = webViewListener;
    }

    /**
     * The listener methods return void, so a listener sees every URL but cannot change how it is
     * routed.
     */
    public interface WebViewClientListener {
        void shouldOverrideUrlLoading(WebView view, String url);

        void onPageStarted(WebView view, String url);

        void onPageFinished(WebView view, String url);

        void onReceivedError(WebView view, int errorCode, String description, String failingUrl);
    }

    private WebViewClientListener webViewListener;

    public MyWebViewClient(BridgeWebView webView, Context context) {
        super(webView);
        this.context = context;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        if (webViewListener != null) {
            webViewListener.shouldOverrideUrlLoading(view, url);
        }

        if (url.toLowerCase().startsWith("yy")) {
            return super.shouldOverrideUrlLoading(view, url);
        } else if (!url.toLowerCase().startsWith("http")) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                // Clearing the component and selector leaves the intent to be resolved by its
                // action, data and browsable category alone.
                intent.setComponent(null);
                intent.setSelector(null);
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return true;

        } else {
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {

        if (webViewListener != null) {
            webViewListener.onPageStarted(view, url);
        }

        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {

        if (webViewListener != null) {
            webViewListener.onPageFinished(view, url);
        }

        super.onPageFinished(view, url);
    }

    /**
     * 断网或者网络连接超时
     */
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

        if (webViewListener != null) {
            webViewListener.onReceivedError(view, errorCode, description, failingUrl);
        }

        super.onReceivedError(view, errorCode, description, failingUrl);
    }
}
