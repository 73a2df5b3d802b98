// Plain stand-in for ShareSDK (cn.sharesdk.framework), served only by Mob's own repository: the QQ platform's name.
package cn.sharesdk.tencent.qq;

/** Names the QQ platform for ShareSDK.getPlatform. */
public final class QQ {
    public static final String NAME = "QQ";

    private QQ() {
    }
}
