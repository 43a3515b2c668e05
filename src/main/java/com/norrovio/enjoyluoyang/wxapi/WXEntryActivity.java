/*
 * Completes a WeChat sign-in on a screen that the WeChat SDK opens with its result. initData hands
 * the launching intent to the SDK, which calls back onResp. An approved auth response's code goes
 * to getAccessToken, whose server reply gives a unionid that is saved and passed to
 * getIsBindPhone. That second request either sends the user to BindPhoneActivity or saves the
 * returned tokens and profile through UserManager and posts login_success on RxBus. Every other
 * response closes the screen, so it lasts for one login attempt.
 */
package com.norrovio.enjoyluoyang.wxapi;

import android.view.View;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.norrovio.enjoyluoyang.R;
import com.norrovio.enjoyluoyang.databinding.ActivityWxEntryBinding;
import com.norrovio.enjoyluoyang.my.http.HttpRequest;
import com.norrovio.enjoyluoyang.my.model.WeChatLoginTokenBean;
import com.norrovio.enjoyluoyang.my.ui.login.BindPhoneActivity;
import com.norrovio.lib_base.activity.BaseActivity;
import com.norrovio.lib_base.utils.Preferences;
import com.norrovio.lib_common.eventbus.RxBus;
import com.norrovio.lib_common.util.UserManager;
import com.norrovio.lib_network.listener.HttpCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class WXEntryActivity extends BaseActivity<ActivityWxEntryBinding> implements IWXAPIEventHandler {

    /**
     * Set in initData, which BaseActivity.onCreate calls after the layout is bound, so binding
     * already exists when the callbacks below show or hide the loading view.
     */
    IWXAPI iwxapi;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wx_entry;
    }

    @Override
    public void initData() {
        super.initData();
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        // The SDK reads the result from the launching intent and calls back onReq or onResp on
        // this activity; only onResp acts on it.
        iwxapi.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            WXLaunchMiniProgram.Resp miniProgramResp = (WXLaunchMiniProgram.Resp) baseResp;
            String extraData = miniProgramResp.extMsg;
        }
        // Share responses finish here, but the switch below still runs for them.
        if (baseResp.getType()== ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX){
            finish();
        }
        // errCode decides the outcome for every response type: only ERR_OK on an auth response
        // carries the login on, and every other code or type closes the screen.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                //baseResp中包含了授权后得到的临时票据code，调用getAccessToken()换取access_token等信息
                if (baseResp instanceof SendAuth.Resp) {
                    getAccessToken(((SendAuth.Resp) baseResp).code);
                } else {
                    finish();
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                finish();
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                finish();
                break;
            case BaseResp.ErrCode.ERR_COMM:
                finish();
                break;
            default:
                finish();
                break;
        }
    }

    private void getAccessToken(final String code) {
        // The spinner keeps turning until a later step hides the loading view, in a failure
        // callback or in the bind-phone result.
        showLoading(binding.ivLoading);
        //利用code换取access_token等信息
        HttpRequest.getWeChatLoginToken(this, code, new HttpCallBack<WeChatLoginTokenBean>() {
            @Override
            public void onSuccess(WeChatLoginTokenBean weChatLoginTokenBean) {
                // Status 1 means the server accepted the code; any other status fails the login
                // with the same message as a network failure.
                if(weChatLoginTokenBean.getStatus() == 1){
                    // Stored under wechat_unionid, so the value outlives this screen, which closes
                    // once the next request finishes.
                    Preferences.saveString( "wechat_unionid", weChatLoginTokenBean.getData().getUnionid());
                    WXEntryActivity.this.getIsBindPhone(weChatLoginTokenBean.getData().getUnionid());
                }else{
                    WXEntryActivity.this.toast("微信登录失败，请稍后重试");
                    WXEntryActivity.this.finish();
                }
            }

            @Override
            public void onFailure(Throwable e) {
                binding.loadingView.getRoot().setVisibility(View.GONE);
                WXEntryActivity.this.toast("微信登录失败，请稍后重试");
                WXEntryActivity.this.finish();
            }
        });
    }

    private void getIsBindPhone(String unionid){
        HttpRequest.getIsBindPhone(this, unionid, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                binding.loadingView.getRoot().setVisibility(View.GONE);
                try {
                    //解析json字符串
                    JSONObject baseJson = new JSONObject(s);
                    // Status 0 sends the user to bind a phone instead of logging in; any other
                    // status is read as a full login reply with data and user objects.
                    if (baseJson.getInt("status") == 0) {
                        BindPhoneActivity.actionStart(WXEntryActivity.this);
                        WXEntryActivity.this.finish();
                    } else {
                        JSONObject jsonObject = baseJson.getJSONObject("data");
                        int expires_in = jsonObject.getInt("expires_in");
                        String token = jsonObject.getString("access_token");
                        String refresh_token = jsonObject.getString("refresh_token");
                        JSONObject jsonEntity = jsonObject.getJSONObject("user");
                        String phone = jsonEntity.getString("phone");
                        String id = jsonEntity.getString("id");
                        String mobile = jsonEntity.getString("mobile");
                        String avatar = jsonEntity.getString("avatar");
                        // org.json's getString gives a JSON null as the text null, so that case
                        // becomes an empty avatar instead.
                        if ("null".equals(avatar)) {
                            avatar = "";
                        } else {
                            avatar = jsonEntity.getString("avatar");
                        }
                        String name = jsonEntity.getString("nickname");
                        String username = jsonEntity.getString("username");
                        if (!"null".equals(token)) {
                            // The display name is the nickname unless it is the text null, in
                            // which case the phone value is used instead.
                            UserManager.get().save(token, refresh_token, !"null".equals(name) ? name : phone,
                                    id, avatar, username, mobile, expires_in);
                            // Subscribers to login_success learn that the login finished; the
                            // payload is empty.
                            RxBus.getDefault().post("login_success", "");
                            WXEntryActivity.this.finish();
                        }
                    }
                } catch (JSONException e) {
                    // A malformed or incomplete body fails the login as a failed request does.
                    e.printStackTrace();
                    WXEntryActivity.this.toast("微信登录失败，请稍后重试");
                    WXEntryActivity.this.finish();
                }
            }

            @Override
            public void onFailure(Throwable e) {
                binding.loadingView.getRoot().setVisibility(View.GONE);
                // Unlike the token step, this shows the exception's own message rather than the
                // fixed failure text.
                WXEntryActivity.this.toast(e.getMessage());
                WXEntryActivity.this.finish();
            }
        });
    }

}
