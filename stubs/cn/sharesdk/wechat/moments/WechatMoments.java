// Plain stand-in for ShareSDK (cn.sharesdk.framework), served only by Mob's own repository: the WechatMoments platform's name.
package cn.sharesdk.wechat.moments;

/** Names the WechatMoments platform for ShareSDK.getPlatform. */
public final class WechatMoments {
    public static final String NAME = "WechatMoments";

    private WechatMoments() {
    }
}
