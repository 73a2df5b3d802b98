package com.braravex.zqmf.branch.task.extend;

import android.content.Context;

/**
 * VolleyTask's bytes callback: the common one.
 */
public abstract class MyByteCallback extends com.braravex.commonlib.net.okgo.MyByteCallback {
    public MyByteCallback(Context context) {
        super(context);
    }
}
