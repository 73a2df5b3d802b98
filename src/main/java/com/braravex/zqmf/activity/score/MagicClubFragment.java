/*
 * Loads the magic analysis for a match with a POST of match_id and the logged-in user_id. It
 * renders the nested data object as text in a programmatic TitleTipsView. When the response
 * carries share data, it shows the caller's share view and sends a ShareDataBean to the caller's
 * handler. contentLayout can be called again to reload the data, but it does nothing until
 * onCreateView has built the content view.
 */
package com.braravex.zqmf.activity.score;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.braravex.zqmf.activity.score.view.TitleTipsView;
import com.braravex.zqmf.bean.ShareDataBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.json.JSONObject;

/**
 * The magic page of the old match details: the match's magic analysis (MAGIC_DETAIL_URL). Its
 * share data goes to the handler, and the share button shows once there is some.
 */
public class MagicClubFragment extends Fragment {

    /**
     * Set by the four-argument newInstance; otherwise it is filled from the activity intent in
     * onCreateView.
     */
    private String matchId;
    /**
     * Supplied by the caller and made visible only once a share object arrives; it may be null.
     */
    private View shareView;
    /**
     * Receives the share message; it must be set before the response arrives, or no share data is
     * sent.
     */
    private Handler handler;
    private TitleTipsView contentView;

    /** The match is the hosting screen's "match_id" extra. */
    public static MagicClubFragment newInstance(String lottery_id, View shareView) {
        MagicClubFragment fragment = new MagicClubFragment();
        fragment.shareView = shareView;
        return fragment;
    }

    /**
     * Setting matchId here means onCreateView skips the intent fallback.
     */
    public static MagicClubFragment newInstance(String is_mf, String matchId, String lottery_id, View shareView) {
        MagicClubFragment fragment = newInstance(lottery_id, shareView);
        fragment.matchId = matchId;
        return fragment;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This runs only when no match id was passed in, so an explicit id always wins.
        if (matchId == null && getActivity() != null) {
            matchId = getActivity().getIntent().getStringExtra("match_id");
        }
        // Building the view must come before contentLayout, since contentLayout returns early
        // while contentView is null.
        contentView = new TitleTipsView(getActivity());
        contentLayout();
        return contentView;
    }

    /** Loads the analysis again (after a login, for example). */
    public void contentLayout() {
        // Calls made before onCreateView are dropped, not queued.
        if (contentView == null) {
            return;
        }
        JSONObject object = new JSONObject();
        // A failed put is only logged, and the request is still sent with whatever fields went in.
        try {
            object.put("match_id", matchId);
            object.put("user_id", PersonSharePreference.getUserLogInId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        new VolleyTask(getActivity(), AppIntefaceUrlConfig.MAGIC_DETAIL_URL).initPOST(object, new DataTaskListener() {
            @Override
            public void success(String result) {
                try {
                    JSONObject json = new JSONObject(result);
                    JSONObject detail = json.optJSONObject("zqmf_detail");
                    JSONObject data = detail == null ? null : detail.optJSONObject("data");
                    // The content comes from the path zqmf_detail.data. If either level is
                    // missing, the text is empty and no share is sent.
                    contentView.show("魔方分析", data == null ? "" : TitleTipsView.text(new ObjectMapper().readTree(data.toString())));
                    JSONObject share = data == null ? null : data.optJSONObject("share");
                    if (share != null) {
                        sendShare(share);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                // A network failure is only logged; the view is left as it was.
                error.printStackTrace();
            }
        });
    }

    /**
     * The share view is shown even when no handler is set. The bean reaches the handler only if
     * one exists.
     */
    private void sendShare(JSONObject share) {
        if (shareView != null) {
            shareView.setVisibility(View.VISIBLE);
        }
        if (handler != null) {
            ShareDataBean bean = new ShareDataBean();
            bean.setShare_title(share.optString("title"));
            bean.setShare_text(share.optString("show_content"));
            bean.setShare_http_url(share.optString("url"));
            bean.setShare_image_url(share.optString("img"));
            bean.setShare_status_match_id(matchId);
            Message msg = handler.obtainMessage();
            msg.obj = bean;
            // The message carries the bean in obj and keeps the default what, so the receiver
            // tells it apart by the type of obj.
            handler.sendMessage(msg);
        }
    }
}
