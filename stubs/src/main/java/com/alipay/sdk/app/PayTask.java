// Billing stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app.PayTask), a payment service that is not
// served by Maven Central and can't be reached here: every payment answers unpaid (resultStatus 6001).
// Only tests set `answer` to simulate another result (null = unpaid).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public class PayTask {
    public static Function<String, Map<String, String>> answer;

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Function<String, Map<String, String>> a = answer;
        if (a != null) {
            return a.apply(orderInfo);
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "payment service not available");
        return result;
    }
}
