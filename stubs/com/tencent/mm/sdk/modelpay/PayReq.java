// Plain stand-in for the old WeChat SDK (com.tencent.mm.sdk), whose package no served artifact has: a payment request.
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseReq;

/** The signed order fields of a WeChat payment. */
public class PayReq extends BaseReq {
    /** Type of payment requests and answers. */
    public static final int TYPE_PAY = 5;

    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;

    @Override
    public int getType() {
        return TYPE_PAY;
    }
}
