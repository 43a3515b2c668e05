/*
 * Receives the result of a WeChat payment, records it and broadcasts it. onCreate registers with
 * the SDK and passes it the launching intent. onNewIntent does the same for an intent delivered to
 * a running instance, so onResp runs for each result. onResp turns errCode into 0, -2 or -1,
 * stores it under payValue in Preferences, finishes, and posts the stored value on RxBus.
 */
package com.norrovio.enjoyluoyang.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.norrovio.lib_base.utils.Preferences;
import com.norrovio.lib_common.eventbus.RxBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final String TAG = "WXPayEntryActivity";
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp("YOUR_WECHAT_APP_ID");

        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the latest result, so it matches what is handled
        // next.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // 0 is success, -2 user cancel, -1 error. Unknown codes are stored as -1, and the stored
        // value is posted below.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_COMM:
                Preferences.saveInt("payValue",-1);
                finish();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                Preferences.saveInt("payValue",-2);
                finish();
                break;
            case BaseResp.ErrCode.ERR_OK:
                Preferences.saveInt("payValue",0);
                finish();
                break;
            default:
                Preferences.saveInt("payValue",-1);
                finish();
                break;
        }

        // The value is read back from Preferences, so the posted value equals the one just saved;
        // finish only schedules the close, so this line still runs.
        RxBus.getDefault().post("payValue", Preferences.getInt("payValue"));
    }
}
