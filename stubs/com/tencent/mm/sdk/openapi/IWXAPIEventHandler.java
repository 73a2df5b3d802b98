// Plain stand-in for the old WeChat SDK (com.tencent.mm.sdk), whose package no served artifact has: receives WeChat's requests and answers.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

/** Handed what WeChat sent back. */
public interface IWXAPIEventHandler {
    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
