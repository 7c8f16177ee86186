/*
 * Stand-in for the Alipay SDK (com.alipay.sdk.app), which no registry here serves: a billing
 * stand-in with only the members that the app calls. It takes no money and answers every order
 * unpaid (resultStatus 6001, the user left the payment).
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    /** Blocks like the SDK, so call it off the main thread. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "支付未完成");
        result.put("result", "");
        return result;
    }
}
