/*
 * Schedules the interval ad on a main-thread handler. reckonShowAdTime posts the showAd runnable
 * for the time still remaining, and cancel removes it. When the runnable fires, requestAd posts an
 * empty JSON body to the ad endpoint through VolleyTask. The reply's title and href decide whether
 * a dialog appears over the activity last passed to setCurrentActivity. The single instance holds
 * that activity, so callers must update it as screens change.
 */
package com.braravex.zqmf.branch.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import com.braravex.zqmf.branch.app.AppMain;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;

import org.json.JSONObject;

/**
 * The interval ad: once AppMain.showTime ms have passed in the foreground (counted again after
 * each return from the background), asks SpecAd/ad and shows what it answers over the current
 * screen.
 */
public class AdCountUtil {

    private static AdCountUtil inst;
    /**
     * The main looper makes the runnable, and the request it starts, begin on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Activity currentActivity;
    private final Runnable showAd = new Runnable() {
        @Override
        public void run() {
            requestAd();
        }
    };

    public static synchronized AdCountUtil getInst() {
        if (inst == null) {
            inst = new AdCountUtil();
        }
        return inst;
    }

    public void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }

    /** Starts the count, with elapsedMs already passed. */
    public void reckonShowAdTime(int elapsedMs) {
        // Removing first means repeated calls restart the count instead of queuing several ads.
        handler.removeCallbacks(showAd);
        int showTime = AppMain.getApp().showTime;
        // No ad when AppMain turns ad views off or showTime is zero or less; the removal above
        // still applies, so this also cancels a pending ad.
        if (!AppMain.getApp().isShowAdView || showTime <= 0) return;
        // Example: showTime 60000 and elapsedMs 45000 post after 15000 ms. elapsedMs 70000 gives
        // -10000, which is clamped to 0, so the ad request fires at once.
        handler.postDelayed(showAd, Math.max(0, showTime - elapsedMs));
    }

    public void cancel() {
        handler.removeCallbacks(showAd);
    }

    private void requestAd() {
        // Captured once, so the request and its reply use the same screen even if
        // setCurrentActivity is called meanwhile.
        final Activity activity = currentActivity;
        if (activity == null || activity.isFinishing()) return;
        new VolleyTask(activity, AppIntefaceUrlConfig.specAd_ad).initPOST(new JSONObject(), new DataTaskListener() {
            @Override
            public void success(String result) {
                try {
                    final JSONObject ad = new JSONObject(result);
                    final String href = ad.optString("href");
                    String title = ad.optString("title");
                    // Checked again because the screen may have finished while the request was
                    // out; with neither a title nor an href there is nothing to show.
                    if (activity.isFinishing() || (!StrUtil.isNotEmpty(title) && !StrUtil.isNotEmpty(href))) {
                        return;
                    }
                    AlertDialog.Builder b = new AlertDialog.Builder(activity).setMessage(title)
                            .setNegativeButton("关闭", null);
                    // Without an href, the dialog offers only the close button.
                    if (StrUtil.isNotEmpty(href)) {
                        b.setPositiveButton("查看", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The empty title and tag 0 open the link as a plain web page or
                                // jump object.
                                ClutterFunction.pageShow(activity, href, "", 0, "");
                            }
                        });
                    }
                    b.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A failed request shows nothing and schedules nothing; only a later reckonShowAdTime
            // starts a new count.
            @Override
            public void fail(VolleyTaskError error) {
            }
        });
    }
}
