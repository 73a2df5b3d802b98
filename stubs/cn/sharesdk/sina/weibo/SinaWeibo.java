// Plain stand-in for ShareSDK (cn.sharesdk.framework), served only by Mob's own repository: the SinaWeibo platform's name.
package cn.sharesdk.sina.weibo;

/** Names the SinaWeibo platform for ShareSDK.getPlatform. */
public final class SinaWeibo {
    public static final String NAME = "SinaWeibo";

    private SinaWeibo() {
    }
}
