/*
 * OkGo callback base that reads each answer whole as bytes, leaving subclasses to interpret them
 * in onSuccess and onError.
 */
package com.braravex.commonlib.net.okgo;

import android.content.Context;

import com.lzy.okgo.callback.AbsCallback;

import okhttp3.ResponseBody;

/**
 * OkGo callback that takes the answer as bytes.
 */
public abstract class MyByteCallback extends AbsCallback<byte[]> {
    public MyByteCallback(Context context) {
    }

    @Override
    public byte[] convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        // An answer without a body gives null instead of an exception.
        return body == null ? null : body.bytes();
    }
}
