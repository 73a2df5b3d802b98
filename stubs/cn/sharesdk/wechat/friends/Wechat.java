// Plain stand-in for ShareSDK (cn.sharesdk.framework), served only by Mob's own repository: the Wechat platform's name.
package cn.sharesdk.wechat.friends;

/** Names the Wechat platform for ShareSDK.getPlatform. */
public final class Wechat {
    public static final String NAME = "Wechat";

    private Wechat() {
    }
}
