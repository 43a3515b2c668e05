/*
 * Drives WebActivity under Robolectric, with the page's side played through Page. Each test starts
 * it from a plain host activity with actionStart or actionResultStart and takes the web view the
 * activity placed first in its container. It then plays page events, calls named handlers such as
 * jspay or jsshare, and reads what the page was answered. Outcomes are checked through views,
 * dialogs, toasts, started intents and requests handed to the WeChat SDK. The launcher logs the
 * user out before every test, and controller keeps the latest activity's lifecycle so a test can
 * pause and resume it.
 */
package com.norrovio.lib_common.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.norrovio.enjoyluoyang.AppTest;
import com.norrovio.lib_common.LoginTokenSp;
import com.norrovio.lib_common.Page;
import com.norrovio.lib_common.R;
import com.norrovio.lib_common.TestAccount;
import com.norrovio.lib_common.eventbus.RxBus;
import com.norrovio.lib_common.ui.ItemServiceDetailActivity;
import com.norrovio.lib_common.util.UserManager;
import com.norrovio.lib_common.widget.DownloadMapDialog;
import com.norrovio.lib_common.widget.IWebView;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The web container as the app opens it, with the page's side played through the bridge (Page). */
public class WebActivityTest extends AppTest {
    /**
     * The page every test opens; the history entries and error callbacks reuse it so they match
     * the loaded URL.
     */
    private static final String URL = "https://h5.travelapp.example/#/myOrder";
    /**
     * The account TestAccount logs in; the token handler must hand it back to the page as phone.
     */
    private static final String PHONE = "13800000001";
    /**
     * Host activity the container is started from; its shadow captures the intents actionStart and
     * actionResultStart send.
     */
    private Activity from;
    /**
     * Replaced by every start call, so it always controls the most recently built WebActivity.
     */
    private ActivityController<WebActivity> controller;

    @Before
    public void launcher() {
        // Tests begin logged out, so handlers that need a user take their no-login path unless a
        // test logs in first.
        UserManager.get().logout();
        from = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private WebActivity open(String url) {
        WebActivity.actionStart(from, url, "");
        // actionStart only sends the intent, so the activity is built here from that exact
        // captured intent, extras included.
        return start(shadowOf(from).getNextStartedActivity());
    }

    private WebActivity start(Intent intent) {
        // setup runs create, start and resume, so the page has already been asked to load when the
        // test gets the activity.
        controller = Robolectric.buildActivity(WebActivity.class, intent).setup();
        return controller.get();
    }

    private static IWebView view(WebActivity web) {
        // Index 0 is the web view the activity added, the one every handler and client belongs to.
        return (IWebView) web.binding.container.getChildAt(0);
    }

    private static String started(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Gives the component class for explicit intents, or action plus data for implicit ones
        // (for example the dial intent with its tel: URI), or null when nothing started; reading
        // consumes the intent, so each call sees the next.
        return next == null ? null : next.getComponent() != null ? next.getComponent().getClassName() : next.getAction() + " " + next.getData();
    }

    /** The page a route opened (ARouter starts it from the application). */
    static String routed() {
        // Peeks without consuming until a route's start arrives on the application, then takes it
        // off the queue.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    /** Records what the page hands to the WeChat SDK (which still gets every call). */
    private static List<BaseReq> weChatRequests(WebActivity web) throws Exception {
        // api is private, so reflection reads the activity's SDK handle and replaces it.
        Field field = WebActivity.class.getDeclaredField("api");
        field.setAccessible(true);
        IWXAPI sdk = (IWXAPI) field.get(web);
        List<BaseReq> sent = new ArrayList<>();
        // The proxy forwards every call to the real SDK and also keeps each sendReq argument in
        // the returned list, which stays live so tests can wait for it to fill.
        field.set(web, Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class}, (p, m, args) -> {
            if (m.getName().equals("sendReq")) sent.add((BaseReq) args[0]);
            return m.invoke(sdk, args);
        }));
        return sent;
    }

    /** WeChat hands its pay result to the app's WXPayEntryActivity through the SDK's message channel. */
    private static void weChatPayResult(int errCode) throws Exception {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        // The response travels as a bundle the SDK's receiving side turns back into a PayResp.
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = args.targetPkgName + ".wxapi.WXPayEntryActivity";
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        args.bundle = bundle;
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        // Robolectric records the intent instead of launching it, so the target activity is built
        // by hand from it and created so its onCreate sees it.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).create();
    }

    @Test
    public void opensTheUrlGoesBackThroughHistoryThenClosesAndRetriesAfterAnError() {
        WebActivity web = open(URL);
        IWebView view = view(web);
        // The URL given to actionStart reaches loadUrl unchanged.
        assertEquals(URL, shadowOf(view).getLastLoadedUrl());
        Page.loaded(view);
        assertEquals(View.GONE, web.binding.loadingView.getRoot().getVisibility());
        // A title the page reports is copied into the top bar.
        shadowOf(view).getWebChromeClient().onReceivedTitle(view, "我的订单");
        assertEquals("我的订单", web.binding.topWebBar.tvTitle.getText().toString());
        // Two history entries allow one step back: the first tap goes back, and the second, with
        // nothing left behind, finishes the activity.
        shadowOf(view).pushEntryToHistory(URL);
        shadowOf(view).pushEntryToHistory(URL + "/detail");
        web.binding.topWebBar.ivBack.performClick();
        assertEquals(1, shadowOf(view).getGoBackInvocations());
        assertFalse(web.isFinishing());
        web.binding.topWebBar.ivBack.performClick();
        assertTrue(web.isFinishing());

        web = open(URL);
        view = view(web);
        WebViewClient engine = shadowOf(view).getWebViewClient();
        // The error arrives between start and finish as in a real failed load; the no-network view
        // must still be showing after onPageFinished.
        engine.onPageStarted(view, URL, null);
        engine.onReceivedError(view, -2, "net::ERR_NAME_NOT_RESOLVED", URL);
        engine.onPageFinished(view, URL);
        assertEquals(View.VISIBLE, web.binding.internetConnect.getRoot().getVisibility());
        // Retry reloads the same view and shows the loading view until the page reports loaded,
        // which then hides both.
        web.binding.internetConnect.refreshAgain.performClick();
        assertEquals(1, shadowOf(view).getReloadInvocations());
        assertEquals(View.VISIBLE, web.binding.loadingView.getRoot().getVisibility());
        Page.loaded(view);
        assertEquals(View.GONE, web.binding.internetConnect.getRoot().getVisibility());
        assertEquals(View.GONE, web.binding.loadingView.getRoot().getVisibility());
    }

    @Test
    public void goBackAndGoHomeHandlersAndTheAdvertStartThatLeavesToTheHomePage() throws Exception {
        WebActivity web = open(URL);
        IWebView view = view(web);
        shadowOf(view).pushEntryToHistory(URL);
        shadowOf(view).pushEntryToHistory(URL + "/detail");
        // jsgoback follows the same rule as the back arrow: goBack while history allows, otherwise
        // finish.
        Page.call(view, "jsgoback", null);
        assertEquals(1, shadowOf(view).getGoBackInvocations());
        assertFalse(web.isFinishing());
        Page.call(view, "jsgoback", null);
        assertTrue(web.isFinishing());

        web = open(URL);
        Page.call(view(web), "jsgohome", null);
        assertTrue(web.isFinishing());

        // The go_home flag starts the container for a result with request code 13.
        WebActivity.actionResultStart(from, URL, "go_home");
        ShadowActivity.IntentForResult advert = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(13, advert.requestCode);
        web = start(advert.intent);
        // Back is consumed here and, instead of only closing, routes to the home page and then
        // finishes.
        assertTrue(web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("com.norrovio.enjoyluoyang.home.ui.HomeActivity", routed());
        assertTrue(web.isFinishing());
    }

    @Test
    public void tokenAndLoginHandlersAnswerTheStoredUserOrSendToLogin() throws Exception {
        WebActivity web = open(URL);
        IWebView view = view(web);
        // An empty argument is answered with an empty token and no login prompt.
        Page.call(view, "jstoken", "");
        assertEquals("", new JSONObject(Page.answer(view)).getString("token"));

        // A non-empty argument with nobody logged in shows the toast and routes to login.
        Page.call(view, "jstoken", "{}");
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals("com.norrovio.enjoyluoyang.my.ui.login.LoginActivity", routed());
        // Coming back from the login page without logging in answers the page noLogin.
        controller.pause().resume();
        assertEquals("noLogin", Page.answer(view));
        TestAccount.login(PHONE);
        // The login_success event makes the container answer the page again, now with the stored
        // token and phone.
        RxBus.getDefault().post("login_success", "");
        JSONObject user = new JSONObject(Page.answer(view));
        assertEquals(LoginTokenSp.getLoginAccessToken(), user.getString("token"));
        assertEquals(PHONE, user.getString("phone"));

        String before = LoginTokenSp.getLoginAccessToken();
        // With a user logged in, jslogin yields a token that differs from the one before and is
        // stored as the current one; awaitAnswer waits for that answer.
        Page.call(view, "jslogin", "");
        String refreshed = new JSONObject(Page.awaitAnswer(view)).getString("token");
        assertFalse(refreshed.equals(before));
        assertEquals(LoginTokenSp.getLoginAccessToken(), refreshed);

        UserManager.get().logout();
        // Logged out, jslogin answers nothing and routes to login instead.
        Page.call(view, "jslogin", "");
        assertNull(Page.answer(view));
        assertEquals("com.norrovio.enjoyluoyang.my.ui.login.LoginActivity", routed());
    }

    @Test
    public void weChatPayAsksTheServerHandsPayReqToTheSdkAndTellsThePageTheResult() throws Exception {
        TestAccount.login(PHONE);
        WebActivity web = open(URL);
        IWebView view = view(web);
        List<BaseReq> sent = weChatRequests(web);
        // type 1 takes the WeChat path; orderList carries the amount, order code and body sent to
        // the server.
        Page.call(view, "jspay", "{\"type\":\"1\",\"orderList\":{\"payMoney\":\"100.00\",\"orderCode\":\"LY2024000001\",\"body\":\"龙门石窟门票\"}}");
        // The server round trip is asynchronous, so the test waits until the SDK has been handed a
        // request.
        waitFor(() -> !sent.isEmpty());
        PayReq req = (PayReq) sent.get(0);
        assertEquals("YOUR_WECHAT_APP_ID", req.appId);
        assertEquals("1900000109", req.partnerId);
        assertEquals("Sign=WXPay", req.packageValue);
        // Prepay id, signature and timestamp change per request, so only their shape is checked.
        assertTrue(req.prepayId.startsWith("wx") && !req.sign.isEmpty() && !req.timeStamp.isEmpty());

        // Result 0 makes the page's answer success, and -2 makes it false.
        weChatPayResult(0);
        assertEquals("success", new JSONObject(Page.answer(view)).getString("success"));
        weChatPayResult(-2);
        assertEquals("false", new JSONObject(Page.answer(view)).getString("success"));

        // an order that is already paid: the server refuses it and the page's message shows
        Page.call(view, "jspay", "{\"type\":\"1\",\"orderList\":{\"payMoney\":\"1\",\"orderCode\":\"LY2024000003\",\"body\":\"x\"}}");
        waitFor(() -> "订单不存在或已支付".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal ends in a toast, and no second PayReq reaches the SDK.
        assertEquals(1, sent.size());
    }

    @Test
    public void aliPayAsksTheServerAndTellsThePageItIsUnpaid() throws Exception {
        WebActivity web = open(URL);
        IWebView view = view(web);
        // type 2 takes the other payment path; the page is told the order is unpaid.
        Page.call(view, "jspay", "{\"type\":\"2\",\"orderList\":{\"payMoney\":\"100\",\"orderCode\":\"LY2024000002\",\"body\":\"龙门石窟门票\"}}");
        assertEquals("false", new JSONObject(Page.awaitAnswer(view)).getString("success"));
    }

    @Test
    public void phoneMiniProgramAndHospitalHandlers() throws Exception {
        WebActivity web = open(URL);
        IWebView view = view(web);
        List<BaseReq> sent = weChatRequests(web);
        Page.call(view, "jsphone", "{\"phone\":\"0379-12345678\"}");
        // jsphone opens the dialer with a tel: URI rather than placing the call.
        assertEquals(Intent.ACTION_DIAL + " tel:0379-12345678", started(web));
        Page.call(view, "jsgomini", "{\"name\":\"gh_0123456789ab\",\"path\":\"pages/index/index\"}");
        // The mini program request is the first one sent: name becomes userName and path passes
        // through unchanged.
        WXLaunchMiniProgram.Req mini = (WXLaunchMiniProgram.Req) sent.get(0);
        assertEquals("gh_0123456789ab", mini.userName);
        assertEquals("pages/index/index", mini.path);
        // The argument hospital opens ItemServiceDetailActivity from the container with tags set
        // to 13.
        Page.call(view, "jsurl", "hospital");
        Intent hospital = shadowOf(web).getNextStartedActivity();
        assertEquals(ItemServiceDetailActivity.class.getName(), hospital.getComponent().getClassName());
        assertEquals("13", hospital.getStringExtra("tags"));
    }

    @Test
    public void shareOpensTheShareDialogAndReportsThatWeChatIsMissing() throws Exception {
        WebActivity web = open(URL);
        IWebView view = view(web);
        String share = "{\"url\":\"https://h5.travelapp.example/#/impression/1\",\"title\":\"洛阳\",\"image\":\"https://h5.travelapp.example/a.png\",\"desc\":\"牡丹\"}";
        // jsshare opens a ShareDialog whose targets fill the RecyclerView later, hence the wait
        // for both rows.
        Page.call(view, "jsshare", share);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ShareDialog && dialog.isShowing());
        RecyclerView targets = dialog.findViewById(R.id.rv_share);
        waitFor(() -> targets.getChildCount() == 2);
        // Each row's second child is its label.
        assertEquals("朋友圈", ((TextView) ((ViewGroup) targets.getChildAt(1)).getChildAt(1)).getText().toString());
        // With WeChat not installed, choosing the first target shows a toast and closes the
        // dialog.
        targets.getChildAt(0).performClick();
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());

        Page.call(view, "jsshare", share);
        dialog = ShadowDialog.getLatestDialog();
        // Cancel closes the dialog without sharing.
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void navigationOpensTheMapAppOrOffersItsDownload() throws Exception {
        WebActivity web = open(URL);
        IWebView view = view(web);
        String place = "{\"lng\":112.45,\"lat\":34.62,\"title\":\"龙门石窟\"}";
        // With the map app missing, the call offers a DownloadMapDialog: its update button opens
        // the download page, and dismiss closes it.
        Page.call(view, "jsnavigation", place);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DownloadMapDialog && dialog.isShowing());
        dialog.findViewById(R.id.bt_update).performClick();
        assertEquals(Intent.ACTION_VIEW + " https://wap.amap.com/?from=m&type=m", started(web));
        dialog.findViewById(R.id.bt_dismiss).performClick();
        assertFalse(dialog.isShowing());

        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        // Once the map app's package is known to the package manager, the same call opens the app
        // through its own URI scheme, with lat and lon taken from the JSON.
        shadowOf(web.getPackageManager()).installPackage(amap);
        Page.call(view, "jsnavigation", place);
        assertEquals(Intent.ACTION_VIEW + " androidamap://navi?sourceApplication=CloudPatient&lat=34.62&lon=112.45&dev=1", started(web));
    }

    @Test
    public void fileInputPicksAnImageInTheGalleryAndHandsItToThePage() {
        // Storage is granted up front so the file input can go straight to picking from the
        // gallery.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WebActivity web = open(URL);
        Uri picture = Page.pictureInMediaStore(web, "peony.jpg");
        // Passing true hands the page the picked picture's Uri; passing false hands it null.
        assertEquals(picture, Page.chooseFile(web, view(web), true)[0]);
        assertNull(Page.chooseFile(web, view(web), false));
    }

    @Test
    public void fileInputRefusedStorageStillAnswersThePage() {
        WebActivity web = open(URL);
        // Without the storage grant, the page's file callback is still called exactly once, with
        // null.
        List<Uri[]> got = Page.refuseFileInput(web, view(web));
        assertEquals(1, got.size());
        assertNull(got.get(0));
    }

    @Test
    public void pageConfirmGetsCancelWhenTheUserDeclines() {
        IWebView view = view(open(URL));
        // The receiver does nothing; the shadow records whether confirm or cancel was called.
        JsResult result = new JsResult(r -> { });
        // Returning true means the container shows its own dialog instead of the WebView default.
        assertTrue(shadowOf(view).getWebChromeClient().onJsConfirm(view, URL, "确定取消订单？", result));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling runs any work the click posted before the result is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(result).wasCancelled());
    }
}
