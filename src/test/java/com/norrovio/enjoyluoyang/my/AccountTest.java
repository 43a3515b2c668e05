/*
 * Drives the login screens as a user would and checks the outcome in the stored login state. The
 * tests click the real views and wait for toasts. SMS codes are read back from the stub server's
 * log, and WeChat's replies are built as intents. The setup method logs out and collects every
 * RxBus message tag, so each test starts logged out and can check that "login_success" was posted;
 * the teardown stops that collection. The WeChat test runs in order: cancel, bound account, new
 * account bound to a phone, then the same account again.
 */
package com.norrovio.enjoyluoyang.my;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norrovio.enjoyluoyang.AppTest;
import com.norrovio.enjoyluoyang.my.ui.login.BindPhoneActivity;
import com.norrovio.enjoyluoyang.my.ui.login.LoginActivity;
import com.norrovio.enjoyluoyang.wxapi.WXEntryActivity;
import com.norrovio.lib_base.utils.Preferences;
import com.norrovio.lib_common.LoginTokenSp;
import com.norrovio.lib_common.RouterPath;
import com.norrovio.lib_common.eventbus.RxBus;
import com.norrovio.lib_common.util.UserManager;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.disposables.Disposable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Login by SMS code (LoginActivity) and by WeChat (WXEntryActivity, BindPhoneActivity), against the stubs/ server. */
public class AccountTest extends AppTest {
    /**
     * Tags of every RxBus.Message posted while a test runs; tests look for "login_success" in it.
     */
    private final List<String> posted = new ArrayList<>();
    private Disposable bus;

    /**
     * UserManager is a shared singleton, so a login left by an earlier test would otherwise make
     * the isLogin checks pass or fail by accident.
     */
    @Before
    public void listen() {
        UserManager.get().logout();
        bus = RxBus.getDefault().toEvent(RxBus.Message.class).subscribe(m -> posted.add(m.getTag()));
    }

    /**
     * Without dispose the subscription would outlive the test and keep adding tags to the list of
     * a finished test instance.
     */
    @After
    public void stop() {
        bus.dispose();
    }

    /**
     * Blocks until the most recent toast has exactly this text, for steps whose toast appears only
     * after a server reply.
     */
    private static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Taps 获取验证码 for the number in the phone field; returns the code the server sent. */
    private static String getCode(android.widget.TextView button, String phone) throws Exception {
        // The mark must be taken before the click: smsCode only looks at log lines after it, so a
        // code logged earlier for the same number is not returned.
        int mark = My.logMark();
        button.performClick();
        String code = My.smsCode(phone, mark);
        waitForToast("验证码已发送");
        return code;
    }

    @Test
    public void newNumberRegistersWithItsSmsCodeAfterAWrongOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Opens the login page through the router, as the app does, rather than building
        // LoginActivity directly.
        ARouter.getInstance().build(RouterPath.LOGIN_PAGE).navigation();
        // Waits until the router has started an activity, then takes that intent so LoginActivity
        // gets whatever extras the route adds.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();

        String phone = My.newPhone();
        login.binding.phone.setText(phone);
        String code = getCode(login.binding.verificationCode, phone);
        // Once a code is requested, the button is disabled and shows a countdown starting with
        // "重新发送(".
        assertFalse(login.binding.verificationCode.isEnabled());
        assertTrue(login.binding.verificationCode.getText().toString().startsWith("重新发送("));

        // Without the agreement ticked, the login click stops at the "请勾选服务协议和隐私政策" prompt, as the
        // next test shows.
        login.binding.serviceCheck.setChecked(true);
        // A code one off the real one, wrapped to six digits: "123456" becomes "123457", "999999"
        // becomes "000000".
        login.binding.code.setText(String.format("%06d", (Integer.parseInt(code) + 1) % 1_000_000));
        login.binding.login.performClick();
        waitForToast("验证码错误或已过期");
        // A rejected code keeps the page open and nobody logged in, so the right code can be tried
        // on the same page.
        assertFalse(login.isFinishing());
        assertFalse(UserManager.get().isLogin());

        login.binding.code.setText(code);
        login.binding.login.performClick();
        // A successful login finishes LoginActivity; only then are the toast, login state, stored
        // phone and event checked.
        waitFor(login::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(UserManager.get().isLogin());
        assertEquals(phone, LoginTokenSp.getLoginPhone());
        assertTrue(posted.contains("login_success"));
    }

    @Test
    public void eachCheckHasItsMessageAndARegisteredNumberLogsIn() throws Exception {
        // Built without the router's intent, since the checks below need only the views.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Each click shows the first check that fails, in this order: phone empty, phone invalid,
        // code empty, agreement not ticked.
        login.binding.login.performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        login.binding.phone.setText("12345678901");
        login.binding.login.performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        // Requesting a code applies the same phone check, and the button stays enabled because no
        // code was sent.
        login.binding.verificationCode.performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(login.binding.verificationCode.isEnabled());
        // A number the server already knows; the login below gets its id u1002.
        login.binding.phone.setText("13900000002");
        login.binding.login.performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        login.binding.code.setText("123456");
        login.binding.login.performClick();
        assertEquals("请勾选服务协议和隐私政策", ShadowToast.getTextOfLatestToast());
        // The WeChat button also needs the agreement ticked before it does anything.
        login.binding.wechat.performClick();
        assertEquals("请勾选服务协议和隐私政策", ShadowToast.getTextOfLatestToast());
        assertFalse(UserManager.get().isLogin());

        // getCode taps the button for the number already in the field and returns the code the
        // server logged for it.
        login.binding.code.setText(getCode(login.binding.verificationCode, "13900000002"));
        login.binding.serviceCheck.setChecked(true);
        login.binding.login.performClick();
        waitFor(login::isFinishing);
        assertEquals("u1002", LoginTokenSp.getLoginId());
        assertEquals("13900000002", LoginTokenSp.getLoginPhone());
        assertTrue(posted.contains("login_success"));
    }

    /**
     * Builds WeChat's reply to an auth request with the given code and result, wrapped by
     * My.fromWeChat in an intent that carries WeChat's token, package and checksum extras.
     */
    private static Intent authResponse(String code, int errCode) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = "wechat_sdk_demo_test";
        resp.errCode = errCode;
        return My.fromWeChat(WXEntryActivity.class, resp);
    }

    @Test
    public void weChatLoginOfABoundAccountAndBindingAPhoneToANewOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Registers a package named com.tencent.mm with the shadow package manager so WeChat
        // counts as installed; the test then expects the click to launch it.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(weChat);

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.binding.serviceCheck.setChecked(true);
        login.binding.wechat.performClick();
        Intent toWeChat = shadowOf(login).getNextStartedActivity();
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        // Rebuilds the auth request from the launch intent's extras to check the scope the app
        // asked for.
        SendAuth.Req req = new SendAuth.Req(toWeChat.getExtras());
        assertEquals("snsapi_userinfo", req.scope);

        // Cancelled in WeChat: the entry closes, nobody is logged in.
        WXEntryActivity cancelled = Robolectric.buildActivity(WXEntryActivity.class, authResponse(null, BaseResp.ErrCode.ERR_USER_CANCEL)).setup().get();
        // No waitFor here: the cancelled reply finishes the entry activity while setup is still
        // running.
        assertTrue(cancelled.isFinishing());
        assertFalse(UserManager.get().isLogin());

        // Code of the WeChat account bound to 13800000001 (unionid wx_demo): logged in as that user.
        WXEntryActivity bound = Robolectric.buildActivity(WXEntryActivity.class, authResponse("demo", BaseResp.ErrCode.ERR_OK)).setup().get();
        // The bound reply needs a server call, so the test waits for the entry to finish.
        waitFor(bound::isFinishing);
        assertEquals("u1001", LoginTokenSp.getLoginId());
        // The unionid returned for the WeChat account is kept in Preferences.
        assertEquals("wx_demo", Preferences.getString("wechat_unionid"));
        assertTrue(posted.contains("login_success"));
        // Logs out so the next reply is checked from a logged-out state.
        UserManager.get().logout();

        // A WeChat account with no phone: BindPhoneActivity binds one with its SMS code and logs in.
        String wxCode = "t" + System.nanoTime();
        // A code new to the server per run, from nanoTime, so the server sees a WeChat account
        // with no phone.
        WXEntryActivity fresh = Robolectric.buildActivity(WXEntryActivity.class, authResponse(wxCode, BaseResp.ErrCode.ERR_OK)).setup().get();
        waitFor(fresh::isFinishing);
        // With no phone bound, the entry finishes and starts BindPhoneActivity without logging
        // anyone in.
        Intent toBind = shadowOf(fresh).getNextStartedActivity();
        assertEquals(BindPhoneActivity.class.getName(), toBind.getComponent().getClassName());
        assertFalse(UserManager.get().isLogin());
        // Built from the started intent so the bind page gets the extras the entry passed on.
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, toBind).setup().get();
        String phone = My.newPhone();
        bind.binding.phone.setText(phone);
        bind.binding.code.setText(getCode(bind.binding.verificationCode, phone));
        // The test ticks no agreement box on this page; the bind then logs in with the new number.
        bind.binding.login.performClick();
        waitFor(bind::isFinishing);
        assertEquals(phone, LoginTokenSp.getLoginPhone());
        UserManager.get().logout();

        // That WeChat account now logs in directly.
        WXEntryActivity again = Robolectric.buildActivity(WXEntryActivity.class, authResponse(wxCode, BaseResp.ErrCode.ERR_OK)).setup().get();
        // The same WeChat code, now bound, logs in directly as the phone bound a moment earlier.
        waitFor(again::isFinishing);
        assertEquals(phone, LoginTokenSp.getLoginPhone());
    }
}
