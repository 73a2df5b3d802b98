// Plain stand-in for the UnionPay plug-in (com.unionpay), a vendor jar not on Maven Central: a payment service; no plug-in is present, so nothing is ever paid.
package com.unionpay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Reports no payment plug-in: starting a payment does nothing, and the phone-Pay query fails with "01". */
public class UPPayAssistEx {
    public static final int PLUGIN_NOT_FOUND = -1;

    public static int startPay(Context context, String spId, String sysProvider, String orderInfo, String mode) {
        return PLUGIN_NOT_FOUND;
    }

    public static int startSEPay(Context context, String spId, String sysProvider, String orderInfo, String mode,
                                 String seType) {
        return PLUGIN_NOT_FOUND;
    }

    public static void getSEPayInfo(Context context, final UPQuerySEPayInfoCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onError("", "", "01", "no phone Pay on this device");
            }
        });
    }
}
