package com.braravex.zqmf.branch.util;

import android.os.Build;

/**
 * Platform version checks.
 */
public class SDKUtil {

    /** True from Android 6.0 (Marshmallow), where dangerous permissions are asked at run time. */
    public static boolean hasMashroom() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}
