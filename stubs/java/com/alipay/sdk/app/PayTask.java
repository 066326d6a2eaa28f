/*
 * Stand-in for the Alipay SDK's PayTask (com.alipay.sdk:alipaysdk-android): the served one hands
 * the order to the Alipay app or signs it in against Alipay's servers (mobilegw.alipay.com,
 * loggw-exsdk.alipay.com), none of which can be reached here. No payment is ever made: every order
 * comes back unpaid, with the status the SDK gives when it cannot reach Alipay.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Answers at once: 6002, the network error status; nothing is paid. */
    public synchronized Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6002");
        result.put("result", "");
        result.put("memo", "网络连接出错");
        return result;
    }
}
