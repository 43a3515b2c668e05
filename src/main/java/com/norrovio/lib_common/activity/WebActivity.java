/*
 * Shows a web page, or an HTML string, in a bridge WebView built in code, and gives the page
 * native services through named JavaScript bridge handlers: login and token lookup, WeChat and
 * Alipay payment, dialing, mini-program launch, sharing and map navigation. Handlers that cannot
 * answer at once keep the page's callback in a field (loginFunction, tokenFunction, payFunction).
 * That callback is answered later from an RxBus event subscribed in initData, from onResume after
 * a trip to the login screen, or from a background payment thread. WebView callbacks drive the
 * loading and error overlays, the title bar, the photo chooser and fullscreen video. Every handler
 * and lifecycle method uses webView, which initView creates.
 */
package com.norrovio.lib_common.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.amap.api.maps.model.LatLng;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.norrovio.lib_base.activity.BaseActivity;
import com.norrovio.lib_base.activity.PermissionResult;
import com.norrovio.lib_base.manager.ThreadPoolManager;
import com.norrovio.lib_base.utils.Preferences;
import com.norrovio.lib_base.utils.logger;
import com.norrovio.lib_common.LoginTokenSp;
import com.norrovio.lib_common.MyWebViewClient;
import com.norrovio.lib_common.R;
import com.norrovio.lib_common.bean.WXPayBean;
import com.norrovio.lib_common.databinding.ActivityWebBinding;
import com.norrovio.lib_common.eventbus.RxBus;
import com.norrovio.lib_common.http.CommonHttpRequest;
import com.norrovio.lib_common.ui.ItemServiceDetailActivity;
import com.norrovio.lib_common.util.UserManager;
import com.norrovio.lib_common.widget.DownloadMapDialog;
import com.norrovio.lib_common.widget.IWebView;
import com.norrovio.lib_gallery.GalleryActivity;
import com.norrovio.lib_network.listener.HttpCallBack;

import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the listener interfaces of both IWebView and MyWebViewClient, so chrome and
 * navigation callbacks for the page all arrive in this activity.
 */
public class WebActivity extends BaseActivity<ActivityWebBinding> implements IWebView.WebViewListener, MyWebViewClient.WebViewClientListener {

    /**
     * Created in initView rather than inflated, then placed in binding.container; onShowCustomView
     * detaches it and onHideCustomView puts it back.
     */
    private IWebView webView;
    /**
     * Pending answer for the page's file chooser; set in onShowFileChooser and cleared once it has
     * been answered with a Uri array or null.
     */
    private ValueCallback<Uri[]> mUploadMessage;
    private static final int GALLERY_REQUEST_CODE = 21;
    /**
     * The fullscreen video view while one is shown; a non-null value tells onHideCustomView there
     * is a layout to restore.
     */
    private View customView;
    private String webTitle;
    /**
     * Supplied by WebView together with the custom view; the video back button uses it to end
     * fullscreen playback.
     */
    private WebChromeClient.CustomViewCallback viewCallback;
    private String url;
    private Timer timer;
    /**
     * Bridge callback of the latest jspay call; answered with a {"success": ...} object from the
     * payValue event, from startAliPay, or from a failed order request.
     */
    private CallBackFunction payFunction;
    private boolean goHome;
    private Disposable subscribe;
    /**
     * Bridge callback of the latest jslogin call; answered after a token refresh, by a
     * login_success event, or with "noLogin" in onResume.
     */
    CallBackFunction loginFunction;
    private CallBackFunction tokenFunction;
    private String currentUrl;
    /**
     * Non-null only when the activity was started through actionResultStart; leaving the last
     * history page then routes to the home screen before finishing.
     */
    private String backToHome;
    /**
     * Raised when a bridge call sent the user to the login screen, so onResume can report
     * "noLogin" if they come back without a token.
     */
    boolean sentToLogin;
    /**
     * WeChat SDK handle shared by payment, mini-program launch and sharing.
     */
    private IWXAPI api;

    /**
     * The url extra may be an address or raw HTML; initView treats anything not starting with http
     * as markup.
     */
    public static void actionStart(Context context, String url, String title) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * Starts for a result with request code 13; the tag is stored as the "test" extra and read
     * back as backToHome, so any non-null tag, even an empty one, makes leaving go to the home
     * screen.
     */
    public static void actionResultStart(Activity activity, String url, String tag) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("test",tag);
        activity.startActivityForResult(intent, 13);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Keeps the keyboard hidden on entry and resizes the window when it opens, so inputs in
        // the page stay visible above it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN|WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        url = getIntent().getStringExtra("url");
        backToHome = getIntent().getStringExtra("test");
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        logger.e(url);
        webView = new IWebView(context);
        MyWebViewClient webViewClient = new MyWebViewClient(webView, this);
        webView.setWebViewClient(webViewClient);
        webViewClient.setWebViewListener(this);
        webView.setFocusable(true);
        webView.setFocusableInTouchMode(true);
        webView.setWebViewListener(this);
        // In the jsbridge library the default handler takes messages sent without a handler name;
        // named calls go to the handlers registered in jsInteractive.
        webView.setDefaultHandler(new DefaultHandler()); //注册默认Handler
        // Emptied first so the WebView is the container's only child and fills it.
        binding.container.removeAllViews();
        binding.container.addView(webView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));

        // The check also matches https addresses; a value such as "<p>text</p>" falls through and
        // is rendered as markup. currentUrl is only recorded for real addresses.
        if (url != null && url.startsWith("http")) {
            webView.loadUrl(url);
            currentUrl = url;
        } else {
            //非http开头的内容按富文本加载
            webView.loadDataWithBaseURL("", url, "text/html", "utf-8", "");
        }
    }

    @Override
    public void initData() {
        super.initData();
        jsInteractive();
        // RxJava
        subscribe = RxBus.getDefault().toEvent(RxBus.Message.class).subscribe(message -> {
            if ("payValue".equals(message.getTag())) {
                JSONObject jsonObject = new JSONObject();
                Object event = message.getEvent();
                // The event's string form must parse as an integer code; only user cancel and a
                // general error count as failure, so any other code, including ERR_OK, is reported
                // to the page as success.
                int eventInt = Integer.parseInt(event.toString());
                if (eventInt == BaseResp.ErrCode.ERR_USER_CANCEL || eventInt == BaseResp.ErrCode.ERR_COMM) {
                    try {
                        jsonObject.put("success", "false");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        jsonObject.put("success", "success");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // payFunction stays null until the page has called jspay, so an event before that
                // is dropped.
                if (payFunction != null) {
                    payFunction.onCallBack(jsonObject.toString());
                }
            } else if ("internet_connect".equals(message.getTag())) {
            } else if ("login_success".equals(message.getTag())) {
                // The same user object jstoken builds, read from Preferences; both a pending login
                // callback and a pending token callback receive it.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("token", Preferences.getString("login_access_token"));
                    jsonObject.put("userid", Preferences.getString("login_id"));
                    jsonObject.put("phone",Preferences.getString("login_phone"));
                    jsonObject.put("username",Preferences.getString("user_name"));
                    jsonObject.put("avatar",Preferences.getString("avatar"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if(loginFunction!=null){
                    loginFunction.onCallBack(jsonObject.toString());
                }

                if (tokenFunction != null) {
                    tokenFunction.onCallBack(jsonObject.toString());
                }

            }
        });
    }

    @Override
    public boolean isPublicBeta() {
        return false;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
    }

    @Override
    public void initListener() {
        // Same order as the hardware back key: step back in page history first, otherwise leave,
        // going home first when backToHome is set.
        binding.topWebBar.ivBack.setOnClickListener(view -> {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                if (backToHome != null) {
                    ARouter.getInstance().build("/home/ui").navigation();
                }
                finish();
            }
        });

        // Shows the loading overlay again before reloading; onPageStarted then hides the error
        // view and onPageFinished hides the loading overlay.
        binding.internetConnect.refreshAgain.setOnClickListener(view -> {
            if (binding.loadingView.getRoot().getVisibility() == View.GONE) {
                binding.loadingView.getRoot().setVisibility(View.VISIBLE);
            }
            webView.reload();
        });

        // Tells WebView the fullscreen video view has been dismissed.
        binding.videoBack.setOnClickListener(v -> viewCallback.onCustomViewHidden());

        binding.publicBeta.setOnClickListener(v -> {
            try {
                // The current address is URL-encoded before going into the JSON, and the JSON's
                // string form is appended to the query as is; the title is the latest one seen in
                // onReceivedTitle.
                String encode = URLEncoder.encode(webView.getUrl(), "UTF-8");
                JSONObject params = new JSONObject();
                params.put("title", webTitle);
                params.put("url", encode);
                String codeStr = "https://travel.example/#/testPage?param=" + params;
                PublicBetaActivity.actionStart(WebActivity.this, codeStr, "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

    }


    @Override
    protected void onResume() {
        super.onResume();
        // WebView's own onResume and onPause pair keeps page timers and media in step with the
        // activity.
        webView.onResume();

        // After returning from the login screen with still no access token, each pending login or
        // token callback gets the plain string "noLogin" rather than JSON; with a token nothing is
        // sent here.
        if (sentToLogin) {
            if (loginFunction != null) {
                if (TextUtils.isEmpty(LoginTokenSp.getLoginAccessToken())) {
                    loginFunction.onCallBack("noLogin");
                }
            }

            if (tokenFunction != null) {
                if (TextUtils.isEmpty(LoginTokenSp.getLoginAccessToken())) {
                    tokenFunction.onCallBack("noLogin");
                }
            }

        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops RxBus events from reaching this destroyed activity and its bridge
        // callbacks.
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
        webView.release();
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        // webTitle keeps every title, including those hidden from the bar, for the public beta
        // link.
        webTitle = title;
        // The bar only shows a title that is non-empty, not found inside the current URL, not the
        // fixed error-page text and not itself an address; a page whose path ends in /orders and
        // whose title is "orders" keeps the previous bar text. The check is case-sensitive.
        if (!TextUtils.isEmpty(title)) {
            if (!view.getUrl().contains(title)) {
                if (!"网页无法打开".equals(title) && !title.startsWith("http")) {
                    binding.topWebBar.tvTitle.setText(title);
                }
            }
        }
    }

    @Override
    public void onJsAlert(WebView view, String url, String message, JsResult result) {
        // Page alerts appear as a toast.
        toast(message);
    }

    @Override
    public void onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback) {
        mUploadMessage = filePathCallback;
        // Both storage permissions are requested together, and the gallery opens only after both
        // are granted.
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (hasPermission(perms)) {
            GalleryActivity.actionStart(this, GALLERY_REQUEST_CODE);
        } else {
            initPermissions(perms, new PermissionResult() {
                @Override
                public void onSuccess() {
                    GalleryActivity.actionStart(WebActivity.this, GALLERY_REQUEST_CODE);
                }

                @Override
                public void onFailure() {
                    toastLong("您需要授权读写权限，才能上传照片");
                    // Replying null ends the page's pending upload so it can ask again later.
                    mUploadMessage.onReceiveValue(null);
                    mUploadMessage = null;
                }

                @Override
                public void onFailureWithNeverAsk() {
                    toastLong("您需要到应用设置中授权读写权限，才能上传照片");
                    mUploadMessage.onReceiveValue(null);
                    mUploadMessage = null;
                }

            });
        }
    }


    @Override
    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        viewCallback = callback;

        ((ViewGroup) webView.getParent()).removeView(webView);

        // The WebView has just been detached; the video view takes the webVideo slot and flVideo
        // is shown over the page.
        binding.webVideo.removeAllViews();
        binding.webVideo.addView(view);

        binding.flVideo.setVisibility(View.VISIBLE);

        customView = view;

        // Fullscreen also forces landscape; quitFullScreen undoes both.
        setFullScreen();
    }

    @Override
    public void onHideCustomView() {
        // A hide without an earlier show does nothing. The re-added WebView keeps the MATCH_PARENT
        // layout params it was first given, because addView without params reuses a child's
        // existing params.
        if (customView != null) {
            binding.webVideo.removeAllViews();
            binding.container.removeAllViews();
            binding.container.addView(webView);
            binding.flVideo.setVisibility(View.GONE);
            customView = null;
            quitFullScreen();
        }
    }

    @Override
    public void shouldOverrideUrlLoading(WebView view, String url) {

    }

    @Override
    public void onPageStarted(WebView view, String url) {
        // A new load hides any error view left by onReceivedError and shows the loading overlay.
        if (binding.internetConnect.getRoot().getVisibility() == View.VISIBLE) {
            binding.internetConnect.getRoot().setVisibility(View.GONE);
        }
        if (binding.loadingView.getRoot().getVisibility() == View.GONE) {
            binding.loadingView.getRoot().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (binding.loadingView.getRoot().getVisibility() == View.VISIBLE) {
            binding.loadingView.getRoot().setVisibility(View.GONE);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Only the retry view is shown here; hiding the loading overlay is left to onPageFinished.
        binding.internetConnect.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // mUploadMessage is cleared after any result, whatever the request code; only a successful
        // GALLERY_REQUEST_CODE result returns a file.
        if (mUploadMessage != null) {
            if (requestCode == GALLERY_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
                // With RESULT_OK the gallery is expected to return an Intent carrying the chosen
                // path.
                String imagePath = data.getStringExtra("imagePath");
                Uri uri = null;
                if (imagePath != null) {
                    // A path with no media entry and no file on disk yields null, so the page
                    // receives an array holding a single null.
                    uri = getImageContentUri(this, new File(imagePath));
                }
                mUploadMessage.onReceiveValue(new Uri[]{uri});
            } else {
                mUploadMessage.onReceiveValue(null);
            }
        }
        mUploadMessage = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // While a video is fullscreen the back key is consumed and does nothing. Otherwise it
            // steps back in history, or goes home when backToHome is set.
            if (binding.flVideo.getVisibility() == View.VISIBLE) {
                return true;
            } else if (webView.canGoBack()) {
                webView.goBack();
                return true;
            } else if (backToHome != null) {
                ARouter.getInstance().build("/home/ui").navigation();
                finish();
                return true;
            }
        }
        // With no history and no backToHome, the default handling closes the activity.
        return super.onKeyDown(keyCode, event);
    }


    private void jsInteractive() {
        // Each name is what the page calls; data is the page's payload string and function answers
        // that call.
        webView.registerHandler("jsgoback", (data, function) -> {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                if (timer != null) {
                    timer.cancel();
                }
                finish();
            }
        });

        // Closes the screen regardless of page history.
        webView.registerHandler("jsgohome", (data, function) -> {
            if (timer != null) {
                timer.cancel();
            }
            finish();
        });

        webView.registerHandler("jslogin", (data, function) -> {
            // Stored before branching so the refresh reply, a login_success event or onResume can
            // answer it later.
            loginFunction = function;
            // Without a refresh token the user is logged out and sent to login; otherwise the
            // refresh token and user id are first exchanged for a new access token.
            if (TextUtils.isEmpty(LoginTokenSp.getLoginRefreshToken())) {
                sentToLogin = true;
                toast("请先登录");
                UserManager.get().logout();
                ARouter.getInstance().build("/my/ui/login").navigation();
            } else {
                CommonHttpRequest.getWebRefreshToken(this, LoginTokenSp.getLoginRefreshToken(), LoginTokenSp.getLoginId(), new HttpCallBack<String>() {
                    @Override
                    public void onSuccess(String data) {

                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            // getString turns a JSON null into the text "null", so both
                            // {"error":null} and {"error":"null"} count as success; a missing
                            // error key throws and is only logged.
                            if ("null".equals(jsonObject.getString("error"))) {
                                // Only the access token is written here; the reply is then built
                                // from the Preferences keys.
                                LoginTokenSp.setLoginAccessToken(jsonObject.getString("access_token"));
                                //更新登陆token
                                JSONObject user = new JSONObject();
                                try {
                                    user.put("token", Preferences.getString("login_access_token"));
                                    user.put("userid", Preferences.getString("login_id"));
                                    user.put("phone",Preferences.getString("login_phone"));
                                    user.put("username",Preferences.getString("user_name"));
                                    user.put("avatar",Preferences.getString("avatar"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                if (loginFunction != null) {
                                    loginFunction.onCallBack(user.toString());
                                }
                            } else {
                                // Any other error value logs the user out and opens login;
                                // onResume reports "noLogin" if they come back without a token.
                                UserManager.get().logout();
                                sentToLogin = true;
                                toast("请先登录");
                                ARouter.getInstance().build("/my/ui/login").navigation();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailure(Throwable error) {
                        toast(error.getMessage());
                    }
                });
            }
        });

        webView.registerHandler("jstoken", (data, function) -> {
            tokenFunction = function;
            // A non-empty stored access token answers the page at once with the user object.
            if (Preferences.getString("login_access_token") != null && Preferences.getString("login_access_token").length() > 0) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("token", Preferences.getString("login_access_token"));
                    jsonObject.put("userid", Preferences.getString("login_id"));
                    jsonObject.put("phone",Preferences.getString("login_phone"));
                    jsonObject.put("username",Preferences.getString("user_name"));
                    jsonObject.put("avatar",Preferences.getString("avatar"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                function.onCallBack(jsonObject.toString());
            } else {
                // With no token, a payload of exactly "{}" starts the login flow; any other
                // payload, such as {"silent":1}, is answered at once with {"token": ""}.
                if ("{}".equals(data)) {
                    toast("请先登录");
                    sentToLogin = true;
                    UserManager.get().logout();
                    ARouter.getInstance().build("/my/ui/login").navigation();
                } else {
                    function.onCallBack("{\"token\":" + " \"" + "" + "\"}");
                }
            }
        });

        webView.registerHandler("jspay", (orderInfo, function) -> {
            payFunction = function;
            // Expects {"type":"1" or "2","orderList":{"payMoney","orderCode","body"}}; a missing
            // key throws JSONException, which is only logged, and the page gets no reply. Any
            // other type sends nothing.
            if (orderInfo != null) {
                try {
                    JSONObject json = new JSONObject(orderInfo);
                    String type = json.getString("type");
                    JSONObject orderList = json.getJSONObject("orderList");
                    String payMoney = orderList.getString("payMoney");
                    String orderCode = orderList.getString("orderCode");
                    String body = orderList.getString("body");

                    //转成分(微信支付的接口单位是分)
                    BigDecimal yuan = new BigDecimal(payMoney);
                    // BigDecimal keeps decimal prices exact: "0.29" becomes 29 fen, whereas 0.29 *
                    // 100 in double arithmetic is 28.999999999999996 and would truncate to 28.
                    BigDecimal fenPerYuan = new BigDecimal(100);
                    // intValue drops any fraction smaller than a fen, so "0.015" gives 1; an
                    // amount beyond int range keeps only the low 32 bits.
                    int money = yuan.multiply(fenPerYuan).intValue();

                    if ("1".equals(type)) { //微信
                        // The WeChat order is requested in fen with the stored access token; the
                        // final result reaches the page later through the payValue event in
                        // initData.
                        CommonHttpRequest.getWeChatPayOrder(this, String.valueOf(money), body, orderCode, Preferences.getString("login_access_token"), new HttpCallBack<WXPayBean>() {
                            @Override
                            public void onSuccess(WXPayBean data) {
                                startWeChatPay(data);
                            }

                            @Override
                            public void onFailure(Throwable error) {
                                // A failed order request answers the page with {"success":"false"}
                                // right away.
                                toast(error.getMessage());
                                JSONObject jsonObject = new JSONObject();
                                try {
                                    jsonObject.put("success", "false");
                                    function.onCallBack(jsonObject.toString());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    } else if ("2".equals(type)) { //支付宝

                        // Only orderCode and body are sent for Alipay; the amount computed above
                        // is not used on this path.
                        CommonHttpRequest.getAliPayOrder(this, orderCode, body, new HttpCallBack<String>() {
                            @Override
                            public void onSuccess(String data) {
                                if (!data.isEmpty()) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(data);
                                        // The signed order string the SDK needs is the response's
                                        // data field; an empty response body does nothing.
                                        String aliPayData = jsonObject.getString("data");
                                        if (!orderInfo.isEmpty()) {
                                            startAliPay(aliPayData);
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Throwable error) {
                                toast(error.getMessage());
                                JSONObject jsonObject = new JSONObject();
                                try {
                                        jsonObject.put("success", "false");
                                        function.onCallBack(jsonObject.toString());
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        //拨打电话
        webView.registerHandler("jsphone", (data, function) -> {
            // ACTION_DIAL only opens the dialer with the number filled in, so no call permission
            // is needed; {"phone":"123"} becomes tel:123.
            if (isTelephonyEnabled() && data != null) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String phone = jsonObject.getString("phone");
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                    startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });


        webView.registerHandler("jsgomini", (data, function) -> {
            if (data != null) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String name = jsonObject.getString("name");
                    String path = jsonObject.getString("path");
                    // Expects {"name", "path"}: name identifies the mini program and path the page
                    // inside it; the release build is always opened.
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = name;
                    req.path = path;
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                    api.sendReq(req);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });


        webView.registerHandler("jsurl", (data, function) -> {
            if (data != null) {
                // Only the payload "hospital" opens ItemServiceDetailActivity, with tags set to
                // "13"; other values are ignored.
                if ("hospital".equals(data)) {
                    Intent intent = new Intent(this, ItemServiceDetailActivity.class);
                    intent.putExtra("tags", "13");
                    startActivity(intent);
                }
            }
        });


        webView.registerHandler("jsshare", (data, function) -> {
            logger.e(data);
            if (data != null) {
                try {
                    // The url, title, image and desc keys are all required; a missing one throws
                    // before the dialog appears.
                    JSONObject jsonObject = new JSONObject(data);
                    String url = jsonObject.getString("url");
                    String title = jsonObject.getString("title");
                    String image = jsonObject.getString("image");
                    String desc = jsonObject.getString("desc");
                    ShareDialog shareDialog = new ShareDialog(context, true);
                    shareDialog.showLoading();
                    shareDialog.shareAdapter.setOnItemClickListener((viewHolder, position) -> {
                        // Position 0 shares to a WeChat chat and position 1 to the timeline; other
                        // items do nothing.
                        switch (position) {
                            case 0:
                            case 1:
                                //分享到微信好友或朋友圈
                                shareToWeChat(position, title, image, desc, url);
                                // The loading state is dismissed as soon as the share is queued,
                                // while the share itself runs on a pool thread.
                                shareDialog.dismissLoading();
                                break;
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        //设置导航
        webView.registerHandler("jsnavigation", (data, function) -> {
            if (data != null) {
                // Prefers the AMap app, then the Baidu Map app; when neither is installed a dialog
                // offers the AMap download page. lat and lng are required in each branch.
                if (isInstallApk("com.autonavi.minimap")) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        double lng = jsonObject.getDouble("lng");
                        double lat = jsonObject.getDouble("lat");
                        String title = jsonObject.getString("title");
                        LatLng latLng = new LatLng(lat, lng);
                        skipToGD(latLng);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else if (isInstallApk("com.baidu.BaiduMap")){
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        double lng = jsonObject.getDouble("lng");
                        double lat = jsonObject.getDouble("lat");
                        String title = jsonObject.getString("title");
                        LatLng latLng = new LatLng(lat, lng);
                        startBaiduMapNavi(context,latLng,title);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                else {
                    final DownloadMapDialog dialog = new DownloadMapDialog(context,true);
                    dialog.showLoading();
                    // onUpdate opens the download page through ACTION_VIEW; onDismiss closes the
                    // dialog.
                    dialog.setOnClickListener(new DownloadMapDialog.OnClickListener() {
                        @Override
                        public void onUpdate(View view) {
                            //打开高德地图下载页
                            Intent mapIntent = new Intent();
                            mapIntent.setAction("android.intent.action.VIEW");
                            Uri locationUrl = Uri.parse("https://wap.amap.com/?from=m&type=m");
                            mapIntent.setData(locationUrl);
                            startActivity(mapIntent);
                        }

                        @Override
                        public void onDismiss(View view) {
                            dialog.dismissLoading();
                        }
                    });
                }
            }
        });
    }


    /**
     * Builds an intent: URI for the Baidu Map app's driving route to latitude then longitude; 39.9
     * and 116.4 give destination=latlng:39.9,116.4 followed by the name. A malformed URI shows a
     * toast, and a missing app is only logged.
     */
    public void startBaiduMapNavi(Context context, LatLng endLatLng, String name){

        try {
            StringBuilder loc=new StringBuilder();
            loc.append(endLatLng.latitude).append(",").append(endLatLng.longitude);
            context.startActivity(Intent.getIntent("intent://map/direction?destination=latlng:"
                    + loc.toString() + "|name:" + name
                    +"&mode=driving" +
                    "&src=xxxx#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end"));
        }catch (URISyntaxException e){
            e.printStackTrace();
            Toast.makeText(context,"地址解析错误",Toast.LENGTH_SHORT).show();
        }catch (ActivityNotFoundException el){
            el.printStackTrace();
        }
    }




    //高德地图
    private void skipToGD(LatLng endLatLng) {
        // Opens the AMap app's navigation deep link with the target's lat and lon; NEW_TASK starts
        // the map app in its own task.
        Uri uri = Uri.parse("androidamap://navi?sourceApplication="
                + "CloudPatient"
                + "&lat=" + endLatLng.latitude
                + "&lon=" + endLatLng.longitude + "&dev=" + 1);
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 手机是否安装指定应用
     *
     * @param packageName 包名
     * @return true 已安装 false 未安装
     */
    public boolean isInstallApk(String packageName) {
        // Linear scan over installed packages; on Android 11 and later the list holds only
        // packages visible to this app.
        PackageManager pm = getPackageManager();
        List<PackageInfo> infos = pm.getInstalledPackages(0);
        for (int i = 0; i < infos.size(); i++) {
            if (infos.get(i).packageName.equals(packageName))
                return true;
        }
        return false;
    }

    /**
     * 透出jsphone前判断是否有打电话功能，目前始终返回true
     */
    private boolean isTelephonyEnabled() {
        return true;
    }


    final void startWeChatPay(WXPayBean data) {
        // Only status 1 is sent to the SDK, with partner, prepay, nonce, time and sign taken from
        // the server reply; any other status shows the server's msg. The page hears the result
        // through payValue, not here.
        if (data.status == 1) {
            WXPayBean.DataBean dataBean = data.data;

            PayReq req = new PayReq();
            req.appId = "YOUR_WECHAT_APP_ID";
            req.partnerId = dataBean.partnerid;
            req.prepayId = dataBean.prepayid;
            req.packageValue = "Sign=WXPay";
            req.nonceStr = dataBean.nonceStr;
            req.timeStamp = String.valueOf(dataBean.timeStamp);
            req.sign = dataBean.sign;

            api.sendReq(req);
        } else {
            toast(data.msg);
        }
    }

    final void startAliPay(String orderInfo) {
        // payV2 waits for the payment screen to finish, so it runs on ThreadPoolManager; the
        // answer is posted back to the UI thread before the bridge callback is used.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(WebActivity.this);
            Map<String, String> result = alipay.payV2(orderInfo, true);
            logger.e(result.toString());
            String resultStatus = result.get("resultStatus");

            runOnUiThread(() -> {
                // Only resultStatus "9000" is reported as success; every other status, or a
                // missing one, becomes {"success":"false"}.
                if ("9000".equals(resultStatus)) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("success", "success");
                        payFunction.onCallBack(jsonObject.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("success", "false");
                        payFunction.onCallBack(jsonObject.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        };
        ThreadPoolManager.getInstance().execute(payRunnable);
    }


    /**
     * Looks the file up in MediaStore by path; a found id of 42 yields the images base URI with
     * "42" appended. Otherwise an existing file is inserted as a new row and that row's URI
     * returned, and a missing file gives null.
     */
    private Uri getImageContentUri(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);

        if (cursor != null && cursor.moveToFirst()) {
            // The cursor is closed on both branches before returning.
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            Uri baseUri = Uri.parse("content://media/external/images/media");
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            if (cursor != null) {
                cursor.close();
            }
            if (imageFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                return context.getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }

    private void setFullScreen() { //进入全屏模式
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//横向
        // Passing the flag as both value and mask turns fullscreen on without touching other
        // window flags.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    private void quitFullScreen() { //退出全屏模式
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); //竖向
        final WindowManager.LayoutParams attrs = getWindow().getAttributes();
        // Clears only the fullscreen bit in the current attributes, then also drops
        // FLAG_LAYOUT_NO_LIMITS.
        attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setAttributes(attrs);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    private void shareToWeChat(int scene, String title, String image, String desc, String url) {
        // Checked first so no thumbnail is downloaded when WeChat cannot receive the share.
        if (!api.isWXAppInstalled()) {
            toast("您还没有安装微信");
            return;
        }

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = desc;
        // Opening a network stream is not allowed on the main thread on Android, so the download,
        // build and send happen on the pool.
        ThreadPoolManager.getInstance().execute(() -> {
            try {
                // 网络图片
                URL imageUrl = new URL(image);
                // decodeStream returns null for data that is not an image, and the share then goes
                // without a thumbnail; a bad address or network error throws IOException,
                // MalformedURLException included, and nothing is sent.
                Bitmap bitmap = BitmapFactory.decodeStream(imageUrl.openStream());
                //  缩小尺寸作为缩略图
                if (bitmap != null) {
                    // Scaled to a fixed 120 by 150 whatever the source's aspect ratio; the
                    // full-size bitmap is recycled at once because only the scaled copy goes into
                    // the message.
                    Bitmap scaleThumb = Bitmap.createScaledBitmap(bitmap, 120, 150, true);
                    bitmap.recycle();  // 需要回收
                    msg.setThumbImage(scaleThumb);
                }
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = "webpage";
                req.message = msg;
                //分享到
                switch (scene) {
                    case 0://好友
                        req.scene = SendMessageToWX.Req.WXSceneSession;
                        break;
                    case 1://朋友圈
                        req.scene = SendMessageToWX.Req.WXSceneTimeline;
                        break;
                }
                //调起发送
                api.sendReq(req);
            } catch (IOException e) {
                e.printStackTrace();
            }
        });
    }
}
