/*
 * Binds a phone number to the signed-in account and completes the login. The user enters a phone
 * number, requests an SMS code, types the code and confirms. Requesting a code starts a 60-second
 * countdown that disables the resend button; onDestroy cancels that timer through the shared
 * field. Confirming runs two requests in sequence: first the code is checked, and only after a
 * status of 1 is the phone bound together with the WeChat unionid stored under "wechat_unionid". A
 * bind reply carrying an access token saves the session through UserManager, posts "login_success"
 * on RxBus and closes the screen.
 */
package com.norrovio.enjoyluoyang.my.ui.login;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.norrovio.enjoy_luoyang.my.R;
import com.norrovio.enjoy_luoyang.my.databinding.ActivityBindPhoneBinding;
import com.norrovio.enjoyluoyang.my.http.HttpRequest;
import com.norrovio.enjoyluoyang.my.model.BindBean;
import com.norrovio.lib_base.activity.BaseActivity;
import com.norrovio.lib_base.utils.Preferences;
import com.norrovio.lib_base.utils.StatusBarUtils;
import com.norrovio.lib_base.utils.logger;
import com.norrovio.lib_common.RouterPath;
import com.norrovio.lib_common.activity.WebActivity;
import com.norrovio.lib_common.eventbus.RxBus;
import com.norrovio.lib_common.util.UserManager;
import com.norrovio.lib_network.listener.HttpCallBack;

import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 绑定手机号
 */
@Route(path = RouterPath.BIND_PAGE)
public class BindPhoneActivity extends BaseActivity<ActivityBindPhoneBinding> {

    /**
     * Holds the countdown from the latest code request so onDestroy can cancel it; it stays null
     * until a code is first requested.
     */
    private CountDownTimer countDownTimer;

    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, BindPhoneActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @SuppressLint("ResourceType")
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        CharSequence privacyService = getText(R.string.privacy_service);
        SpannableString spannableString = new SpannableString(privacyService);

    }

    @SuppressLint("CheckResult")
    @Override
    public void initListener() {
        super.initListener();

        binding.back.setOnClickListener(v -> {
            this.finish();
        });

        // Checks run in order: empty phone, phone failing the pattern, then empty code. The first
        // failing check shows a toast and returns, so no request is sent.
        binding.login.setOnClickListener(v -> {

            if (TextUtils.isEmpty(binding.phone.getText().toString())) {
                toast("请输入手机号");
                return;
            }
            if (isNotMobile(binding.phone.getText().toString())) {
                toast("请输入正确的手机号");
                return;
            }
            if (TextUtils.isEmpty(binding.code.getText().toString())) {
                toast("请输入验证码");
                return;
            }

            // The bind request runs only inside this reply, when status is 1; any other status
            // shows the server's msg instead.
            HttpRequest.getCheckVerificationCode(this, binding.code.getText().toString().trim(),
                    binding.phone.getText().toString().trim(), new HttpCallBack<String>() {
                        @Override
                        public void onSuccess(String s) {
                            try {
                                // getInt and getString throw JSONException when a key is missing
                                // or status is not numeric; the catch below only prints it, so the
                                // user gets no message.
                                JSONObject jsonObject = new JSONObject(s);
                                int status = jsonObject.getInt("status");
                                String msg = jsonObject.getString("msg");
                                if (status == 1) {
                                    // Phone and code are read again from the fields here, so the
                                    // bind uses whatever the fields hold when the check reply
                                    // arrives.
                                    HttpRequest.getBindPhone(BindPhoneActivity.this,
                                            binding.phone.getText().toString().trim(),
                                            binding.code.getText().toString().trim(),
                                            Preferences.getString("wechat_unionid"),
                                            new HttpCallBack<BindBean>() {
                                                @Override
                                                public void onSuccess(BindBean bindBean) {
                                                    logger.e("绑定");
                                                    // Success depends only on a non-null access token;
                                                    // otherwise nothing is shown and the screen stays
                                                    // open.
                                                    if (bindBean.getData().getAccess_token() != null) {
                                                        toast("登录成功");
                                                        // The display name falls back to the phone when the
                                                        // nickname is null, and the avatar falls back to an
                                                        // empty string; all other values are passed on as
                                                        // returned.
                                                        UserManager.get().save(bindBean.getData().getAccess_token(), bindBean.getData().getRefresh_token(), bindBean.getData().getUser().getNickname() != null ? bindBean.getData().getUser().getNickname() : bindBean.getData().getUser().getPhone(),
                                                                bindBean.getData().getUser().getId(), bindBean.getData().getUser().getAvatar() != null ? bindBean.getData().getUser().getAvatar() : "", bindBean.getData().getUser().getUsername(), bindBean.getData().getUser().getMobile(), bindBean.getData().getExpires_in());
                                                        // Announces the login as the "login_success" event
                                                        // with an empty payload before the screen closes.
                                                        RxBus.getDefault().post("login_success", "");
                                                        finish();
                                                    }
                                                }

                                                @Override
                                                public void onFailure(Throwable e) {
                                                    // A failed bind request shows the exception's
                                                    // message as a toast.
                                                    toast(e.getMessage());
                                                }
                                            });
                                } else {
                                    toast(msg);
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            toast(e.getMessage());
                        }
                    });
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();

    }

    /**
     * Sends an SMS code after the same phone checks as login, run here on trimmed text so
     * surrounding spaces don't fail the pattern. The View argument is not read.
     */
    public void getVerificationCode(View v) {

        if (TextUtils.isEmpty(binding.phone.getText().toString().trim())) {
            toast("请输入手机号");
            return;
        }
        if (isNotMobile(binding.phone.getText().toString().trim())) {
            toast("请输入正确的手机号");
            return;
        }

        // Runs for 60 s and ticks every second; the label shows whole seconds left by integer
        // division, e.g. 59,400 ms gives "(59)". Each tick disables the button, and onFinish
        // restores the label and enables it.
        countDownTimer = new CountDownTimer(60000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                binding.verificationCode.setText("重新发送(" + (millisUntilFinished / 1000) + ")");
                binding.verificationCode.setEnabled(false);
            }

            @Override
            public void onFinish() {
                binding.verificationCode.setText("获取验证码");
                binding.verificationCode.setEnabled(true);
            }
        };
        // The countdown is started before the send request, so it runs whatever the reply turns
        // out to be.
        countDownTimer.start();


        HttpRequest.getSendVerificationCode(this, binding.phone.getText().toString().trim(), new HttpCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // The server's msg is shown whatever else the reply says; if msg is missing,
                    // the exception is printed and focus is not moved.
                    String msg = jsonObject.getString("msg");
                    toast(msg);

                    // Moves the cursor into the code field once the reply has been parsed, ready
                    // for the code to be typed.
                    binding.code.setFocusable(true);
                    binding.code.setFocusableInTouchMode(true);
                    binding.code.requestFocus();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable e) {
                toast(e.getMessage());
            }
        });
    }

    @Override
    public void beforeSetContentView() {
        super.beforeSetContentView();
        // Makes the status bar transparent before the layout is set.
        StatusBarUtils.transparencyBar(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A running countdown would keep this closed screen and go on setting its views.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Turns characters start to end-1 of the string into a link with no underline, drawn in
     * login_accept_enable. Flag 0 and flag 1 each open a different web page; any other flag makes
     * the click do nothing. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the
     * link.
     */
    private void setAcceptText(int start, int end, SpannableString string, int flag) {
        string.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(ContextCompat.getColor(BindPhoneActivity.this, R.color.login_accept_enable));
            }

            @Override
            public void onClick(@NonNull View widget) {
                if (flag == 0) {
                    //跳转协议
                    WebActivity.actionStart(context, "http://travel.example/#/newsDetails?id=e8a0e4c2a1624c40bfa4592a30fcfab9", "");
                } else if (flag == 1) {
                    WebActivity.actionStart(context, "http://travel.example/#/newsDetails?id=f3eee9aef6354039a0e3f2d3b08af112", "");
                }
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Accepts exactly 11 digits: a three-digit prefix from the listed ranges followed by 8 digits.
     * For example, "13812345678" matches through "138", while "14212345678" fails because 2 is not
     * allowed after 14.
     */
    final Pattern pattern = Pattern.compile("^((13[0-9])|(14[014-9])|(15[0-35-9])|(16[2567])|" +
            "(17[0-8])|(18[0-9])|(19[0-35-9]))\\d{8}$");

    // true when the number is NOT a valid mobile number
    public boolean isNotMobile(String str) {
        return !(pattern.matcher(str).matches());
    }

    @Override
    public boolean isPublicBeta() {
        return false;
    }
}
