// Plain stand-in for the Alipay SDK (com.alipay.sdk.app): a payment service; pays nothing, every payment answers "6001" (cancelled) unless a test sets another answer.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/** Answers each payment with the cancelled result map (resultStatus 6001). */
public class PayTask {
    private static Map<String, String> testResult;

    public PayTask(Activity activity) {
    }

    /** For tests only: the result map the next payV2 call answers (once). */
    public static synchronized void setNextResultForTest(Map<String, String> result) {
        testResult = result;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        synchronized (PayTask.class) {
            if (testResult != null) {
                Map<String, String> result = testResult;
                testResult = null;
                return result;
            }
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "\u7528\u6237\u53d6\u6d88");
        return result;
    }
}
