// Plain stand-in for the old WeChat SDK (com.tencent.mm.sdk), whose package no served artifact has: WeChat's answer.
package com.tencent.mm.sdk.modelbase;

/** An answer: errCode 0 is success, -2 cancelled by the user. */
public abstract class BaseResp {
    public int errCode;
    public String errStr;

    public abstract int getType();
}
