// Plain stand-in for FreeReflection (me.weishu.reflection), not served by Maven Central: lifts hidden-API limits, which this build needs not.
package me.weishu.reflection;

import android.content.Context;

/** Does nothing and reports success (0). */
public class Reflection {
    public static int unseal(Context context) {
        return 0;
    }
}
