// Plain stand-in for TalkingData analytics (com.tendcloud.tenddata): an analytics service; reports nothing anywhere.
package com.tendcloud.tenddata;

import android.app.Activity;

/** Accepts page reports and drops them. */
public class TCAgent {
    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }
}
