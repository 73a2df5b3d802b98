package com.alipay.android.msp;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * Alipay's result map (resultStatus, result, memo), under the name the Alipay demo gave it; the parsing is
 * the app's own {@link com.braravex.zqmf.config.PayResult}.
 */
public class PayResult extends com.braravex.zqmf.config.PayResult {
    public PayResult(Map<String, String> rawResult) {
        super(rawResult);
    }

    /** Turns a result of the form k1="v1"&k2="v2" into a JSON object; null when there is none. */
    public JSONObject string2JSON(String src) {
        if (src == null || src.isEmpty()) {
            return null;
        }
        JSONObject json = new JSONObject();
        try {
            for (String pair : src.split("&")) {
                int eq = pair.indexOf('=');
                if (eq <= 0) {
                    continue;
                }
                String value = pair.substring(eq + 1);
                if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                    value = value.substring(1, value.length() - 1);
                }
                json.put(pair.substring(0, eq), value);
            }
        } catch (JSONException e) {
            return null;
        }
        return json;
    }
}
