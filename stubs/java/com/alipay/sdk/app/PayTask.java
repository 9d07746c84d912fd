// Stand-in for the Alipay SDK's PayTask (the library is not served by any registry): billing is not
// available here, so every payment answers unpaid (resultStatus 6001) and nothing is charged.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * Always {resultStatus=6001, memo=支付未完成, result=""}: the payment was not made.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "支付未完成");
        result.put("result", "");
        return result;
    }
}
