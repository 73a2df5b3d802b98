// Plain stand-in for JPush (cn.jpush.android.api), not served by Maven Central: alias/tag result callback.
package cn.jpush.android.api;

import java.util.Set;

/** Told whether an alias and tags were set (code 0) or not. */
public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
