// Plain stand-in for the old WeChat SDK (com.tencent.mm.sdk), whose package no served artifact has: a request to WeChat.
package com.tencent.mm.sdk.modelbase;

/** A request the app would hand to WeChat. */
public abstract class BaseReq {
    public String transaction;

    public abstract int getType();
}
