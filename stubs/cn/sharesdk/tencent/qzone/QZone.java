// Plain stand-in for ShareSDK (cn.sharesdk.framework), served only by Mob's own repository: the QZone platform's name.
package cn.sharesdk.tencent.qzone;

/** Names the QZone platform for ShareSDK.getPlatform. */
public final class QZone {
    public static final String NAME = "QZone";

    private QZone() {
    }
}
