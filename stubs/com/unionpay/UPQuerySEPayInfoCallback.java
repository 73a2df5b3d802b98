// Plain stand-in for the UnionPay plug-in (com.unionpay), a vendor jar not on Maven Central: phone-Pay query callback.
package com.unionpay;

import android.os.Bundle;

/** Told which phone Pay the device has, or why it has none. */
public interface UPQuerySEPayInfoCallback {
    void onResult(String SEName, String seType, int cardNumbers, Bundle reserved);

    void onError(String SEName, String seType, String errorCode, String errorDesc);
}
