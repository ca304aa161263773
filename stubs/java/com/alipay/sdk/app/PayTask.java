/*
 * Stand-in for the Alipay SDK's PayTask, a billing service, stood in so that nothing is paid here:
 * it takes the signed order string and, as no Alipay app or cashier page can take a payment here,
 * always answers unpaid, the answer the SDK gives when the buyer leaves the cashier without paying
 * (resultStatus 6001).
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** Runs off the main thread as the SDK's does; answers resultStatus, result and memo. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户中途取消");
        return result;
    }
}
