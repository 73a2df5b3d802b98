// Plain stand-in for ShareSDK (cn.sharesdk.framework), served only by Mob's own repository: the TencentWeibo platform's name.
package cn.sharesdk.tencent.weibo;

/** Names the TencentWeibo platform for ShareSDK.getPlatform. */
public final class TencentWeibo {
    public static final String NAME = "TencentWeibo";

    private TencentWeibo() {
    }
}
