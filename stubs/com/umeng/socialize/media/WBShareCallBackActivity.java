// Plain stand-in for Umeng share (com.umeng.socialize), not served by Maven Central: the Weibo share return screen.
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

/** Closes at once: no Weibo share ever returns here. */
public class WBShareCallBackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
