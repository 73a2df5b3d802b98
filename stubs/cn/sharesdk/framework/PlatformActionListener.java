// Plain stand-in for ShareSDK (cn.sharesdk.framework), served only by Mob's own repository: share result listener.
package cn.sharesdk.framework;

import java.util.HashMap;

/** Told how a platform action went. */
public interface PlatformActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> res);

    void onError(Platform platform, int action, Throwable t);

    void onCancel(Platform platform, int action);
}
