/*
 * A BridgeWebView configured in its constructor: JavaScript, DOM storage, zoom without on-screen
 * controls, no HTTP caching, blocked mixed content, and a user agent with ";android_client"
 * appended. Its WebChromeClient forwards progress, title, alert, fullscreen and file-chooser
 * events to an optional WebViewListener. JS confirm dialogs and geolocation prompts are answered
 * with AlertDialogs built on the constructor's context. getTitle returns only what setTitle
 * stored, regardless of which page is loaded.
 */
package com.norrovio.lib_common.widget;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import com.github.lzyzsd.jsbridge.BridgeWebView;

public class IWebView extends BridgeWebView {
    private WebViewListener webViewListener;
    String title;

    public void setWebViewListener(WebViewListener webViewListener) {
        this.webViewListener = webViewListener;
    }

    public IWebView(Context context) {
        this(context, null);
    }

    public IWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IWebView(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOverScrollMode(View.OVER_SCROLL_NEVER);
        WebSettings webSettings = getSettings();
        String userAgent = webSettings.getUserAgentString();
        // Appends to the existing agent rather than replacing it, so the default agent text stays
        // in front of the marker.
        userAgent = userAgent + ";android_client";
        webSettings.setUserAgentString(userAgent);// 设置浏览器userAgent
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setTextZoom(100);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        // LOAD_NO_CACHE sends every resource load to the network instead of the HTTP cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAllowFileAccess(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        // 不允许https页面加载http资源
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // 允许webview对文件的操作
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        getSettings().setDatabaseEnabled(true);
        // 允许请求定位
        webSettings.setGeolocationEnabled(true);


        setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (webViewListener != null) {
                    webViewListener.onProgressChanged(view, newProgress);
                }
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
                if (webViewListener != null) {
                    webViewListener.onShowCustomView(view, callback);
                }
            }

            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
                if (webViewListener != null) {
                    webViewListener.onHideCustomView();
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {

                if (webViewListener != null) {
                    webViewListener.onReceivedTitle(view, title);
                }

            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Returning true suppresses the WebView's own alert dialog, and the result is
                // confirmed as soon as the listener returns, so the page script resumes right
                // after the listener call.
                if (webViewListener != null) {
                    webViewListener.onJsAlert(view, url, message, result);
                }
                result.confirm();
                return true;
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                // Returning true holds the page's confirm() until a button or a cancel (back or
                // outside touch) resolves the result.
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage(message);
                builder.setPositiveButton("确定", (dialog, which) -> result.confirm());
                builder.setNegativeButton("取消", (dialog, which) -> result.cancel());
                builder.setOnCancelListener(dialog -> result.cancel());
                builder.show();
                return true;
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                // Returning true tells the WebView the chooser is handled here, so whoever
                // receives filePathCallback has to deliver a result through it, with null when
                // nothing is picked.
                if (webViewListener != null) {
                    webViewListener.onShowFileChooser(webView, filePathCallback);
                }
                return true;
            }

            // 询问用户是否授予网页定位权限
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage(origin + " 请求获取您的位置信息");
                // The third argument, false, means the decision is not retained, so the origin is
                // asked again on its next request. Dismissing the dialog counts as a denial.
                builder.setPositiveButton("允许", (dialog, which) -> callback.invoke(origin, true, false));
                builder.setNegativeButton("拒绝", (dialog, which) -> callback.invoke(origin, false, false));
                builder.setOnCancelListener(dialog -> callback.invoke(origin, false, false));
                builder.show();
            }
        });
    }

    @Override
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Detaches the view from its parent before destroy. The view must currently sit in a
     * ViewGroup, because the parent is cast and used without a check, and it must not be used
     * after this call.
     */
    public void release() {
        ViewGroup parent = (ViewGroup) getParent();
        parent.removeView(this);
        destroy();
    }


    /**
     * Each method is called after the matching WebChromeClient event, and only when a listener has
     * been set.
     */
    public interface WebViewListener {

        void onProgressChanged(WebView view, int newProgress);

        void onReceivedTitle(WebView view, String title);

        /**
         * The result is confirmed right after this call returns.
         */
        void onJsAlert(WebView view, String url, String message, JsResult result);

        void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback);

        void onHideCustomView();

        void onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback);

    }
}
