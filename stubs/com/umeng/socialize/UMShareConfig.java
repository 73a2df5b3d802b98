// Plain stand-in for Umeng share (com.umeng.socialize), not served by Maven Central: share settings.
package com.umeng.socialize;

/** Holds the one setting the app makes. */
public class UMShareConfig {
    private boolean needAuthOnGetUserInfo;

    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        needAuthOnGetUserInfo = need;
        return this;
    }
}
