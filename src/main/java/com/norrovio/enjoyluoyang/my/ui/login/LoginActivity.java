/*
 * Drives a phone-number login screen that uses an SMS code, and also offers a WeChat authorization
 * request and two clickable policy links. Setup happens in the base-class hooks: initView builds
 * the links and the WeChat handle, initData subscribes to the event bus, and initListener wires
 * the buttons. A login click first validates input locally. It then chains three server calls in
 * nested callbacks: verify the code, ask whether the number is registered, then either register or
 * log in, saving tokens through UserManager and posting a login_success event. Any login_success
 * event on the bus finishes the screen, and onDestroy drops that subscription and any running
 * countdown.
 */
package com.norrovio.enjoyluoyang.my.ui.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.commonsdk.UMConfigure;
import com.norrovio.enjoy_luoyang.my.R;
import com.norrovio.enjoy_luoyang.my.databinding.ActivityLoginBinding;
import com.norrovio.enjoyluoyang.my.http.HttpRequest;
import com.norrovio.enjoyluoyang.my.model.LoginBean;
import com.norrovio.lib_base.activity.BaseActivity;
import com.norrovio.lib_base.utils.StatusBarUtils;
import com.norrovio.lib_base.utils.logger;
import com.norrovio.lib_common.RouterPath;
import com.norrovio.lib_common.activity.WebActivity;
import com.norrovio.lib_common.eventbus.RxBus;
import com.norrovio.lib_common.util.UserManager;
import com.norrovio.lib_network.listener.HttpCallBack;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = RouterPath.LOGIN_PAGE)
public class LoginActivity extends BaseActivity<ActivityLoginBinding> {
    /**
     * Whole-string match for 11 characters: a leading 1, a second digit from the listed groups, a
     * restricted third digit for some groups, then eight digits. For example 13812345678 passes,
     * while 12012345678 fails because no group starts with 12, and 14212345678 fails because 142
     * is outside 14[014-9].
     */
    final Pattern pattern = Pattern.compile("^((13[0-9])|(14[014-9])|(15[0-35-9])|(16[2567])|(17[0-8])|(18[0-9])|(19[0-35-9]))\\d{8}$");
    /**
     * Device identifier read in initView. It is sent with the login request for already registered
     * numbers but not on the register path.
     */
    String umid;
    /**
     * Created in initView, so weChatLogin must not run before initView.
     */
    private IWXAPI wxAPI;
    /**
     * Event-bus subscription made in initData and disposed in onDestroy.
     */
    private Disposable subscribe;
    /**
     * Holds the most recent countdown started by getVerificationCode, so onDestroy can cancel it.
     */
    private CountDownTimer countDownTimer;

    /**
     * No extras are added, and the screen reads nothing from its intent.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // Kept in a field because the login request further down sends it along with the phone and
        // code.
        umid = UMConfigure.getUMIDString(LoginActivity.this);
        logger.e(umid + "标识");
        // The false argument turns off the SDK's signature check.
        wxAPI = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        CharSequence text = getText(R.string.privacy_service);
        SpannableString spanableInfo = new SpannableString(text);
        // Offsets index into the privacy_service text with an exclusive end, so each link covers
        // four characters: positions 9 to 12 open link 0 and 16 to 19 open link 1. If that string
        // resource is reworded, these numbers must move with it. Otherwise the spans land on the
        // wrong words, or setSpan throws when an offset passes the text length.
        setAcceptText(9, 13, spanableInfo, 0);
        setAcceptText(16, 20, spanableInfo, 1);
        // A transparent highlight stops the default coloured box from showing behind a link while
        // it is pressed.
        binding.accept.setHighlightColor(Color.TRANSPARENT);
        binding.accept.setText(spanableInfo);
        // Without LinkMovementMethod the TextView does not pass touches to a ClickableSpan, so the
        // links would not respond.
        binding.accept.setMovementMethod(LinkMovementMethod.getInstance());
        binding.setLifecycleOwner(this);
    }

    @Override
    public void initData() {
        super.initData();
        // Finishes on any bus message tagged login_success, whoever posts it, and ignores other
        // tags. The lambda holds this activity, which is why onDestroy disposes the subscription.
        subscribe = RxBus.getDefault().toEvent(RxBus.Message.class).subscribe(
                (RxBus.Message data) -> {
                    if ("login_success".equals(data.getTag())) {
                        finish();
                    }
                }
        );
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
        // A running countdown would keep this closed screen and go on setting its views.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // WeChat login starts only once the agreement box is checked; otherwise a toast asks the
        // user to tick it.
        binding.wechat.setOnClickListener(view -> {
            if (binding.serviceCheck.isChecked()) {
                weChatLogin();
            } else {
                toast("请勾选服务协议和隐私政策");
            }
        });
        binding.back.setOnClickListener(view -> {
            // Hides the keyboard before closing so it does not stay up over the previous screen.
            // The step is skipped while the window has no decor view.
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (getWindow().peekDecorView() != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

            }
            finish();
        });
        binding.login.setOnClickListener(view -> {
            // Checks run in a fixed order and stop at the first failure: empty phone, phone
            // format, empty code, unchecked agreement. The format is tested on untrimmed text
            // while the requests send trimmed text, so a number with surrounding spaces is
            // rejected here.
            if (TextUtils.isEmpty(binding.phone.getText().toString())) {
                toast("请输入手机号");
            } else {
                if (isNotMobile(binding.phone.getText().toString())) {
                    toast("请输入正确的手机号");
                } else {
                    if (TextUtils.isEmpty(binding.code.getText().toString())) {
                        toast("请输入验证码");
                    } else {
                        if (!binding.serviceCheck.isChecked()) {
                            toast("请勾选服务协议和隐私政策");
                        } else {
                            HttpRequest.getCheckVerificationCode(this, binding.code.getText().toString().trim(), binding.phone.getText().toString().trim(), new HttpCallBack<String>() {
                                @Override
                                public void onSuccess(String data) {
                                    try {
                                        // First step: the server reports code validity as an
                                        // integer status. A status of 1 continues; anything else
                                        // shows the server's msg.
                                        JSONObject object = new JSONObject(data);
                                        int status = object.getInt("status");
                                        String msg = object.getString("msg");
                                        if (status == 1) {
                                            // Second step: this status is read as a string. "0"
                                            // means the number is not registered yet and leads to
                                            // register; any other value leads to login.
                                            HttpRequest.getIsRegister(LoginActivity.this, binding.phone.getText().toString().trim(), new HttpCallBack<String>() {
                                                @Override
                                                public void onSuccess(String data) {
                                                    try {
                                                        JSONObject dataObj = new JSONObject(data);
                                                        String status = dataObj.getString("status");
                                                        if ("0".equals(status)) {
                                                            HttpRequest.getRegister(LoginActivity.this, binding.phone.getText().toString().trim(), binding.code.getText().toString().trim(), "NO_ENCRYPT", new HttpCallBack<String>() {
                                                                // Kept as a field so the check after the try block
                                                                // can tell whether parsing got as far as the token.
                                                                private String access_token;

                                                                @Override
                                                                public void onSuccess(String dataRegister) {
                                                                    try {
                                                                        // The register reply nests the tokens and user under
                                                                        // data. A missing key throws, the exception is only
                                                                        // printed, and the screen stays open.
                                                                        JSONObject objectRegister = new JSONObject(dataRegister);
                                                                        JSONObject dataRegisterObject = objectRegister.getJSONObject("data");
                                                                        access_token = dataRegisterObject.getString("access_token");
                                                                        String refresh_token = dataRegisterObject.getString("refresh_token");
                                                                        JSONObject user = dataRegisterObject.getJSONObject("user");
                                                                        // Here the third argument gets the user's phone and
                                                                        // the fifth an empty string. The login branch
                                                                        // instead prefers nickname and avatar.
                                                                        UserManager.get().save(access_token, refresh_token, user.getString("phone"), user.getString("id"), "", user.getString("username"), user.getString("mobile"), dataRegisterObject.getInt("expires_in"));
                                                                    } catch (JSONException e) {
                                                                        e.printStackTrace();
                                                                    }
                                                                    if (access_token != null) {
                                                                        toast("登录成功");
                                                                        // Other subscribers also receive this event, and
                                                                        // this screen's own subscriber would finish it as
                                                                        // well.
                                                                        RxBus.getDefault().post("login_success", "");
                                                                        finish();
                                                                    } else {
                                                                        toast("登录失败，请重试");
                                                                    }
                                                                }

                                                                @Override
                                                                public void onFailure(Throwable t) {
                                                                    toast(t.getMessage());
                                                                }
                                                            });
                                                        } else {
                                                            // The login branch also sends umid and receives a
                                                            // typed LoginBean instead of raw JSON.
                                                            HttpRequest.getLogin(LoginActivity.this, binding.phone.getText().toString().trim(), binding.code.getText().toString().trim(), "NO_ENCRYPT", umid, new HttpCallBack<LoginBean>() {
                                                                @Override
                                                                public void onSuccess(LoginBean loginBean) {
                                                                    if (loginBean.getAccess_token() != null) {
                                                                        toast("登录成功");
                                                                        // Nickname and avatar may be null, so the third
                                                                        // argument falls back to the phone and the fifth to
                                                                        // an empty string.
                                                                        UserManager.get().save(loginBean.getAccess_token(), loginBean.getRefresh_token(), loginBean.getUser().getNickname() != null ? loginBean.getUser().getNickname().toString() : loginBean.getUser().getPhone(), loginBean.getUser().getId(), loginBean.getUser().getAvatar() != null ? loginBean.getUser().getAvatar().toString() : "", loginBean.getUser().getUsername(), loginBean.getUser().getMobile(), loginBean.getExpires_in());
                                                                        RxBus.getDefault().post("login_success", "");
                                                                        finish();
                                                                    } else {
                                                                        // Without a token, a non-empty server error text is
                                                                        // shown; otherwise a generic retry message appears.
                                                                        if (loginBean.getError() != null && loginBean.getError().toString().length() > 0) {
                                                                            toast(loginBean.getError().toString());
                                                                        } else {
                                                                            toast("登录失败，请重试");
                                                                        }
                                                                    }
                                                                }
                                                                @Override
                                                                public void onFailure(Throwable t) {
                                                                    toast(t.getMessage());
                                                                }
                                                            });
                                                        }
                                                    } catch (JSONException e) {
                                                        // A malformed reply is only logged, so the user sees
                                                        // no message and stays on this screen.
                                                        e.printStackTrace();
                                                    }
                                                }

                                                @Override
                                                public void onFailure(Throwable t) {
                                                    toast(t.getMessage());
                                                }
                                            });
                                        }else{
                                            toast(msg);
                                        }
                                    } catch (JSONException e) {
                                        // As in the inner steps, bad JSON from the code check
                                        // produces no toast.
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onFailure(Throwable t) {
                                    toast(t.getMessage());
                                }
                            });
                        }
                    }
                }
            }
        });
    }

    /**
     * 设置内容布局之前处理
     */
    @Override
    public void beforeSetContentView() {
        super.beforeSetContentView();
        StatusBarUtils.transparencyBar(this);
    }

    /**
     * Applies the same two phone checks as login, but on trimmed text. The countdown starts before
     * the send request, so the button stays locked for the full minute even if the request fails.
     */
    public void getVerificationCode(View view) {
        if (TextUtils.isEmpty(binding.phone.getText().toString().trim())) {
            toast("请输入手机号");
        } else {
            if (isNotMobile(binding.phone.getText().toString().trim())) {
                toast("请输入正确的手机号");
            } else {
                // Runs for 60 seconds with a tick each second. millisUntilFinished / 1000 is
                // integer division, so 59400 ms shows 59. The first tick comes right after start,
                // so the button is disabled almost at once and re-enabled only in onFinish.
                countDownTimer = new CountDownTimer(60000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        binding.verificationCode.setText("重新发送(" + millisUntilFinished / 1000 + ")");
                        binding.verificationCode.setEnabled(false);
                    }

                    @Override
                    public void onFinish() {
                        binding.verificationCode.setText("获取验证码");
                        binding.verificationCode.setEnabled(true);
                    }
                }.start();
                HttpRequest.getSendVerificationCode(this, binding.phone.getText().toString().trim(), new HttpCallBack<String>() {
                    @Override
                    public void onSuccess(String data) {
                        try {
                            JSONObject object = new JSONObject(data);
                            // The server's msg is shown whatever it says; this callback does not
                            // read a status field.
                            String msg = object.getString("msg");
                            toast(msg);
                            // The code field is made focusable and focused so the user can type
                            // the code straight away.
                            binding.code.setFocusable(true);
                            binding.code.setFocusableInTouchMode(true);
                            binding.code.requestFocus();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        toast(t.getMessage());
                    }
                });
            }
        }

    }

    @Override
    public boolean isPublicBeta() {
        // Answers false to the base class's beta check for this screen.
        return false;
    }

    /**
     * Only hands an authorization request to the WeChat app; nothing in this method waits for or
     * handles its reply.
     */
    public void weChatLogin() {
        if (!wxAPI.isWXAppInstalled()) {
            toast("您的设备未安装微信客户端");
        } else {
            SendAuth.Req req = new SendAuth.Req();
            // snsapi_userinfo asks the WeChat user to grant access to profile information.
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            wxAPI.sendReq(req);
        }
    }

    /**
     * page chooses the link: 0 opens the first link and 1 the second; any other value makes
     * the span do nothing on click.
     */
    private void setAcceptText(int start, int end, SpannableString spanableInfo, int page) {
        // Each call adds one span. updateDrawState sets the colour and removes the underline, and
        // page picks the link. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of
        // the link.
        spanableInfo.setSpan(new ClickableSpan() {
            //该方法实现了ClickableSpan的抽象方法，用来处理点击事件。
            @Override
            public void onClick(@NonNull View widget) {
                if (page == 0) {
                    // Opens the page through the activity's context field rather than the clicked
                    // widget's.
                    WebActivity.actionStart(context, "http://portal.example/#/newsDetails?id=e8a0e4c2a1624c40bfa4592a30fcfab9", "");

                } else if (page == 1) {
                    WebActivity.actionStart(context, "http://portal.example/#/newsDetails?id=f3eee9aef6354039a0e3f2d3b08af112", "");

                }

            }

            //定义该文字显示的样式
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);//去掉下划线
                ds.setColor(ContextCompat.getColor(LoginActivity.this, R.color.login_accept_enable));//设置文字颜色

            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//指定事件的起始和结束位置
    }

    /**
     * Returns true for a number that is not a valid mobile number.
     */
    public boolean isNotMobile(String number) {
        // matches() needs the whole string to fit, so any extra character, such as a trailing
        // space, makes this return true.
        return !pattern.matcher(number).matches();
    }
}
