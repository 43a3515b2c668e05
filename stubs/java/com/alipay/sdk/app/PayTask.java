// Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask, not served by any registry): billing.
// No payment can be made here, so every order comes back unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Pays an order string. The answer's "resultStatus" is "6001" (the user left the payment
 * unfinished), so callers treat the order as unpaid.
 */
public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * Blocks like the real call, so it must run off the main thread.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "支付未完成");
        return result;
    }
}
