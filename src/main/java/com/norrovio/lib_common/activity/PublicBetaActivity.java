/*
 * Hosts a page in an IWebView placed in the layout container and receives page and chrome events
 * through two listener interfaces. It registers three JavaScript bridge handlers: close, login and
 * token. jslogin clears the stored session, keeps the page's callback and opens the login route. A
 * later RxBus "login_success" event answers that callback with the stored user fields, while
 * onResume closes the screen if the user came back from login still without a token. File uploads
 * keep the WebView's ValueCallback until a permission failure or onActivityResult answers it.
 */
package com.norrovio.lib_common.activity;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.norrovio.lib_base.activity.BaseActivity;
import com.norrovio.lib_base.activity.PermissionResult;
import com.norrovio.lib_base.utils.Preferences;
import com.norrovio.lib_base.utils.logger;
import com.norrovio.lib_common.MyWebViewClient;
import com.norrovio.lib_common.R;
import com.norrovio.lib_common.databinding.ActivityPublicBetaBinding;
import com.norrovio.lib_common.eventbus.RxBus;
import com.norrovio.lib_common.widget.IWebView;
import com.norrovio.lib_gallery.GalleryActivity;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class PublicBetaActivity extends BaseActivity<ActivityPublicBetaBinding> implements IWebView.WebViewListener, MyWebViewClient.WebViewClientListener {

    /**
     * Created in initView and released in onDestroy; the lifecycle, key and click handlers all
     * dereference it.
     */
    private IWebView webView;
    /**
     * Passed to GalleryActivity and matched in onActivityResult to recognise the picked image.
     */
    private static final int GALLERY_REQUEST_CODE = 21;
    /**
     * Pending file-chooser answer. Every path sends it a value once and then nulls it, because the
     * WebView won't open another chooser while one is unanswered.
     */
    private ValueCallback<Uri[]> mUploadMessage;
    /**
     * RxBus subscription made in initData. It is disposed in onDestroy so events stop reaching a
     * finished activity.
     */
    private Disposable subscribe;
    /**
     * Callback of the most recent jslogin call. A later call replaces it, and it is never cleared,
     * so every login_success event answers it again.
     */
    private CallBackFunction loginFunction;
    /**
     * Set only by jslogin. Once it is true, every onResume closes the screen while no access token
     * is stored.
     */
    private boolean sentToLogin = false;

    /**
     * url may be a web address or raw HTML; initView tells them apart by an "http" prefix.
     */
    public static void actionStart(Context context, String url, String title) {
        Intent intent = new Intent(context, PublicBetaActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_public_beta;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Resizes the window when the keyboard opens so page inputs stay visible, and keeps the
        // keyboard hidden on entry.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        String url = getIntent().getStringExtra("url");
        getIntent().getStringExtra("title");

        webView = new IWebView(context);

        // The client gets both the view and this activity; setting this activity as its listener
        // routes page start, finish and error events to the methods at the end of this class.
        MyWebViewClient myWebViewClient = new MyWebViewClient(webView, this);
        webView.setWebViewClient(myWebViewClient);
        myWebViewClient.setWebViewListener(this);

        webView.setFocusable(true);
        webView.setFocusableInTouchMode(true);

        webView.setWebViewListener(this);
        binding.container.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // The prefix test also matches "https". Anything else, including null, goes to
        // loadDataWithBaseURL as HTML text with an empty base URL.
        if (url != null && url.startsWith("http")) {
            webView.loadUrl(url);
        } else {
            webView.loadDataWithBaseURL("", url, "text/html", "utf-8", "");
        }

        //关闭页面
        webView.registerHandler("jsfinish", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                finish();
            }
        });

        //调用登录
        webView.registerHandler("jslogin", (data, function) -> {
            loginFunction = function;
            toast("请先登录");
            // Clearing the session fields makes jstoken report an empty token until the login
            // screen stores a new one.
            Preferences.saveString("nick_name", "");
            Preferences.saveString("login_access_token", "");
            Preferences.saveString("login_id", "");
            ARouter.getInstance().build("/my/ui/login").navigation();
            // Read in onResume to close this page if the user comes back without logging in.
            sentToLogin = true;
        });

        //传递登录成功后的token值
        webView.registerHandler("jstoken", (data, function) -> {
            // The stored token must be non-null and non-empty. Otherwise the page gets {"token":
            // ""}. For token "abc" and id "7" the reply is {"token":"abc","userid":"7",...} plus
            // phone, username and avatar.
            if (Preferences.getString("login_access_token") != null && Preferences.getString("login_access_token").length() > 0) {
                //构造JSONObject对象
                JSONObject jo = new JSONObject();
                //使用put方法添加键值对
                try {
                    jo.put("token", Preferences.getString("login_access_token"));
                    jo.put("userid", Preferences.getString("login_id"));
                    jo.put("phone", Preferences.getString("login_phone"));
                    jo.put("username", Preferences.getString("user_name"));
                    jo.put("avatar", Preferences.getString("avatar"));
                } catch (JSONException e) {
                    // Keys added before a JSONException stay in the object, and the partial JSON
                    // is still sent below.
                    e.printStackTrace();
                }
                //回调
                function.onCallBack(jo.toString());
            } else {
                function.onCallBack("{\"token\": \"\"}");
            }
        });

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void initData() {
        super.initData();
        // Only messages tagged "login_success" are handled; all other RxBus messages are ignored.
        subscribe = RxBus.getDefault().toEvent(RxBus.Message.class).subscribe(new Consumer<RxBus.Message>() {
            @Override
            public void accept(RxBus.Message message) throws Throwable {
                if ("login_success".equals(message.getTag())) {
                    // Sends the same five fields as jstoken, but only when a token is stored and a
                    // jslogin callback is waiting.
                    if (Preferences.getString("login_access_token").length() > 0) {
                        //构造JSONObject对象
                        JSONObject jo = new JSONObject();
                        //使用put方法添加键值对
                        try {
                            jo.put("token", Preferences.getString("login_access_token"));
                            jo.put("userid", Preferences.getString("login_id"));
                            jo.put("phone", Preferences.getString("login_phone"));
                            jo.put("username", Preferences.getString("user_name"));
                            jo.put("avatar", Preferences.getString("avatar"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        //回调
                        if (loginFunction != null) {
                            loginFunction.onCallBack(jo.toString());
                        }
                    }
                }
            }
        });

    }

    @Override
    public void onHideCustomView() {
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
    }


    @Override
    public void onReceivedTitle(WebView view, String title) {
        // The title is shown only when it is non-empty, is not a substring of the current URL,
        // such as a bare host, and is not the load-failure text. In every other case the previous
        // title stays.
        if (!TextUtils.isEmpty(title) && !view.getUrl().contains(title) && !"网页无法打开".equals(title)) {
            binding.topWebBar.tvTitle.setText(title);
        }
    }

    @Override
    public void shouldOverrideUrlLoading(WebView view, String url) {

    }

    @Override
    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
    }

    @Override
    public void onJsAlert(WebView view, String url, String message, JsResult result) {
        // Shows the alert text as a toast instead of a dialog.
        toast(message);
    }

    /**
     * 选择文件
     *
     * @param webView
     */
    @Override
    public void onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback) {
        // The callback is stored before the permission check so the success and failure paths
        // below can both answer it.
        mUploadMessage = valueCallback;
        // Both storage permissions must be held before the gallery opens.
        String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (hasPermission(permissions)) {
            GalleryActivity.actionStart(this, GALLERY_REQUEST_CODE);
        } else {
            initPermissions(permissions, new PermissionResult() {
                @Override
                public void onSuccess() {
                    GalleryActivity.actionStart(PublicBetaActivity.this, GALLERY_REQUEST_CODE);
                }

                @Override
                public void onFailure() {
                    toastLong("您需要授权读写权限，才能上传照片");
                    // Answering null cancels this upload and lets the page request a file again.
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
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the page history. Only when there is none does the base class handle
        // the key, which normally closes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (sentToLogin) {
            // Runs on every resume after jslogin. Coming back from the login route with no token
            // closes this page, since the page asked for a login.
            if (Preferences.getString("login_access_token") == null || Preferences.getString("login_access_token").length() <= 0) {
                finish();
            }
        }
        webView.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check skips disposal when initData never subscribed or the subscription already
        // ended.
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
        webView.release();
    }

    @Override
    public void initListener() {
        super.initListener();
        // The toolbar back button mirrors the back key: go back in history, otherwise close.
        binding.topWebBar.ivBack.setOnClickListener(v -> {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        });
        // Retry shows the loading overlay again before reloading; onPageFinished hides it once the
        // load ends.
        binding.internetConnect.refreshAgain.setOnClickListener(v -> {
            if (binding.loadingView.getRoot().getVisibility() == View.GONE) {
                binding.loadingView.getRoot().setVisibility(View.VISIBLE);
            }
            webView.reload();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On success, the "imagePath" extra is turned into a content URI and sent as a single-item
        // array. Any other result for a pending chooser is answered with null, which cancels it.
        if (requestCode == GALLERY_REQUEST_CODE && resultCode == RESULT_OK) {
            String path = data.getStringExtra("imagePath");
            File file = new File(path);
            Uri[] uris = new Uri[]{getImageContentUri(this, file)};
            mUploadMessage.onReceiveValue(uris);
            mUploadMessage = null;
        } else if (mUploadMessage != null) {
            mUploadMessage.onReceiveValue(null);
            mUploadMessage = null;
        }
    }

    @Nullable
    private Uri getImageContentUri(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ", new String[]{filePath}, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            Uri baseUri = Uri.parse("content://media/external/images/media");
            return  Uri.withAppendedPath(baseUri, "" + id);
        } else {
            if (cursor != null) {
                cursor.close();
            }
            if (imageFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }

    @Override
    public boolean isPublicBeta() {
        return false;
    }

    @Override
    public void onPageStarted(WebView view, String url) {
        // A new load hides the no-network panel left from an earlier failed lookup, e.g. after
        // pressing retry.
        if (binding.internetConnect.getRoot().getVisibility() == View.VISIBLE) {
            binding.internetConnect.getRoot().setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Hides the loading overlay and stops its spinner animation whether the page loaded or
        // failed.
        binding.loadingView.getRoot().setVisibility(View.GONE);
        binding.loadingView.ivLoading.clearAnimation();
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Logs the code followed directly by the description, with no separator.
        logger.e(errorCode + description);
        // Only a host lookup failure shows the no-network panel; other errors are only logged.
        if (errorCode == WebViewClient.ERROR_HOST_LOOKUP) {
            binding.internetConnect.getRoot().setVisibility(View.VISIBLE);
        }
    }
}
