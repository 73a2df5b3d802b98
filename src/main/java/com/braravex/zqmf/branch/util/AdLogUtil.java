/*
 * Sends one ad-click record as a POST through VolleyTask: slot position, ad id, title, link and
 * the logged-in user's id. Nothing is returned to the caller, and a successful reply is only
 * logged.
 */
package com.braravex.zqmf.branch.util;

import android.app.Activity;

import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;

import org.json.JSONObject;

/**
 * Reports an ad click to score/saveAdLog.
 */
public class AdLogUtil {

    private static AdLogUtil instance;

    public static synchronized AdLogUtil getInstance() {
        if (instance == null) {
            instance = new AdLogUtil();
        }
        return instance;
    }

    /**
     * Nothing is sent without an activity, since VolleyTask is given it as its context.
     */
    public void addAdLog(Activity activity, String position, String adId, String title, String href) {
        if (activity == null) return;
        JSONObject json = new JSONObject();
        try {
            json.put("position", position);
            json.put("ad_id", adId);
            json.put("title", title);
            json.put("href", href);
            json.put("user_id", PersonSharePreference.getUserLogInId());
        } catch (Exception e) {
            // A failed put is only printed; the request still goes out with whatever fields were
            // set before it.
            e.printStackTrace();
        }
        new VolleyTask(activity, AppIntefaceUrlConfig.SCORE_SAVEADLOG).initPOST(json, new DataTaskListener() {
            @Override
            public void success(String result) {
                Logger.i("info", "adlog ok " + result);
            }

            // Errors are dropped, so a lost log entry is never resent.
            @Override
            public void fail(VolleyTaskError error) {
            }
        });
    }
}
