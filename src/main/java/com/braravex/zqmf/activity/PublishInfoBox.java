/*
 * Each gate ends the flow with a prompt: the login screen, the account dialog, or a blacklist
 * alert. executeBox runs these gates in order. Only the last one, the market request, is
 * asynchronous, and its reply decides whether the release dialog opens. realNameJudge is a
 * separate static entry for users who cannot publish yet.
 */
package com.braravex.zqmf.activity;

import android.app.Activity;

import com.braravex.zqmf.activity.mine.SendMesBoxStep1Activity;
import com.braravex.zqmf.activity.score.bean.RDNewmarketsIndexBean;
import com.braravex.zqmf.bean.MatchBaseBean;
import com.braravex.zqmf.bean.UserInfoAccountBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.JsonUtility;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.BoxReleaseDailog;
import com.braravex.zqmf.views.LoginNewAccountdailog;

import org.json.JSONObject;

/**
 * Starts publishing a tip box for a match: login, a verified account, then the market state
 * (myNewMarket/marketIndex); a user who is not blacklisted gets the release dialog for the match.
 */
public class PublishInfoBox {

    private final Activity activity;
    private final MatchBaseBean matchBean;

    public PublishInfoBox(Activity activity, MatchBaseBean matchBean) {
        this.activity = activity;
        this.matchBean = matchBean;
    }

    /**
     * A user with no publishing right: a market member (is_open_market 1 or 2) goes to step 1 of
     * publishing, anyone else to the market application.
     */
    public static void realNameJudge(Activity activity, UserInfoAccountBean bean) {
        // A null bean or null data counts as 0, which sends the user to the application. Example:
        // is_open_market 2 opens SendMesBoxStep1Activity with 0.
        int open = bean != null && bean.getData() != null ? bean.getData().getIs_open_market() : 0;
        if (open == 1 || open == 2) {
            SendMesBoxStep1Activity.show(activity, 0);
        } else {
            ApplyForActivity.show(activity);
        }
    }

    public void executeBox(final Activity activity) {
        if (!PersonSharePreference.isLogInState(activity)) {
            // After a successful login the whole check runs again from the top with the same
            // activity; a failed login ends quietly.
            LoginActivity.show(activity, new LoginActivity.LoginCallback() {
                @Override
                public void success() {
                    executeBox(activity);
                }

                @Override
                public void onFail() {
                }
            });
            return;
        }
        // Only the exact string "1" passes; anything else, null included, shows the account
        // dialog.
        if (!"1".equals(PersonSharePreference.getverify_account())) {
            new LoginNewAccountdailog(activity).showDialog(activity, 0, 0);
            return;
        }
        // Clears step 1's cached name and ID, so an application begun from here starts empty.
        ApplyForNextActivity.clearCache();
        JSONObject param = new JSONObject();
        try {
            param.put("user_id", PersonSharePreference.getUserLogInId());
            param.put("os", 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        new VolleyTask(activity, AppIntefaceUrlConfig.NEWMARKETINDEX).initPOST(param, true, new DataTaskListener() {
            @Override
            public void success(String json) {
                try {
                    RDNewmarketsIndexBean bean = JsonUtility.convertJS2Obj(json, RDNewmarketsIndexBean.class);
                    RDNewmarketsIndexBean.RDNewmarketsBean data = bean.getData();
                    // A reply without data or without a user ends silently, with no message.
                    if (data == null || data.getUser() == null) {
                        return;
                    }
                    if (data.getUser().is_black()) {
                        Tips.showAlert(activity, data.getUser().getIs_black_msg());
                        return;
                    }
                    // Only the string "1" marks the user as an expert for the dialog.
                    boolean expert = "1".equals(PersonSharePreference.getexpert_vest());
                    // A missing match gives the dialog an empty match id.
                    new BoxReleaseDailog(activity, expert, data).showDialog(matchBean == null ? "" : matchBean.getGsm_match_id());
                } catch (Exception e) {
                    // A reply that fails to parse is only logged, so the user sees nothing.
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                Tips.showTips(activity, error.getMessage());
            }
        });
    }
}
