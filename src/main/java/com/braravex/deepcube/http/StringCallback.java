/*
 * Turns an OkGo byte answer into one listener call. The body is decoded as UTF-8, stripped of
 * byte-order marks and parsed as JSON; when its code equals MApiUriConfig.requestSuccess the
 * listener gets either the whole body or the data field, depending on isNeedAll. Any other code,
 * or any decoding or parsing failure, fails with the server's msg or else the app_error string.
 * Transport errors fail with app_error and the exception message as content.
 */
package com.braravex.deepcube.http;

import android.content.Context;
import android.text.TextUtils;

import com.braravex.commonlib.net.okgo.DataTaskListener;
import com.braravex.commonlib.net.okgo.MyByteCallback;
import com.braravex.commonlib.net.okgo.TaskError;
import com.braravex.xiaoning.R;
import com.lzy.okgo.model.Response;

import org.json.JSONObject;

/**
 * RequestTask's callback: the answer is UTF-8 JSON; code "100" hands its data (or the whole
 * answer) to the listener, any other answer fails with its msg.
 */
public class StringCallback extends MyByteCallback {
    private final Context context;
    private final DataTaskListener listener;
    private final boolean isNeedAll;

    public StringCallback(Context context, DataTaskListener listener, boolean isNeedAll) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.isNeedAll = isNeedAll;
    }

    @Override
    public void onSuccess(Response<byte[]> response) {
        TaskError error = new TaskError();
        String data = null;
        try {
            // Removing U+FEFF lets JSONObject parse a body that starts with a byte-order mark.
            String body = new String(response.body(), "UTF-8").replace("\ufeff", "");
            JSONObject json = new JSONObject(body);
            error.setContent(body);
            error.setMessage(json.optString("msg"));
            if (MApiUriConfig.requestSuccess.equals(json.optString("code"))) {
                // optString gives "" for a missing data field, so a success answer without data
                // still reaches success, with an empty string.
                data = isNeedAll ? body : json.optString("data");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (data != null) {
            listener.success(data);
        } else {
            // Example: a non-JSON body throws before setMessage, so the message is still null and
            // app_error is shown; content also stays unset because it is assigned after parsing.
            if (TextUtils.isEmpty(error.getMessage())) {
                error.setMessage(context.getString(R.string.app_error));
            }
            listener.fail(error);
        }
    }

    @Override
    public void onError(Response<byte[]> response) {
        // The superclass handling runs first, then the listener always receives exactly one fail.
        super.onError(response);
        TaskError error = new TaskError();
        error.setMessage(context.getString(R.string.app_error));
        if (response.getException() != null) {
            error.setContent(response.getException().getMessage());
        }
        listener.fail(error);
    }
}
