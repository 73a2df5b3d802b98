/*
 * Binds league rows whose check box mirrors each bean's is_fav, where 1 means followed. A click
 * flips is_fav at once, sends the matching follow or unfollow request through FocusMatch, and
 * recounts through showFollowCount. On failure the flip is undone, the count recomputed and the
 * list redrawn, so the box, the shared TextView and the handler's select-all state return
 * together. showFollowCount is the single place that updates tv_follows and messages the handler,
 * so any new change to is_fav should go through it. Every row shows the same img given to the
 * constructor.
 */
package com.braravex.zqmf.activity.circle.adapter;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.circle.bean.MyFollwSearchBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Leagues of one nation to follow. Ticking a row flips its is_fav and follows or unfollows the
 * league (ATTENTION_LEAGUE); the screen's count ("已选:n") and select-all state (handler message 1
 * all chosen, 0 otherwise) follow.
 */
public class MyFollowSearchAdapter extends BaseAdapter {

    private BasicActivity mActivity;
    private int type;
    private String img;
    private Handler mHandler;
    private TextView tv_follows;
    private List<MyFollwSearchBean> mList = new ArrayList<MyFollwSearchBean>();

    public MyFollowSearchAdapter(BasicActivity activity, int type, String img, Handler handler, TextView tv_follows) {
        mActivity = activity;
        this.type = type;
        this.img = img;
        mHandler = handler;
        this.tv_follows = tv_follows;
    }

    public void setList(List<MyFollwSearchBean> list) {
        // A null list becomes empty so the count and rows stay valid; a non-null list is kept by
        // reference and edited in place by clicks.
        mList = list == null ? new ArrayList<MyFollwSearchBean>() : list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mActivity, R.layout.item_my_follow_search, null);
        }
        final MyFollwSearchBean bean = mList.get(position);
        GlideImageUtil.getInstance().glideLoadImage(mActivity, img, (ImageView) convertView.findViewById(R.id.iv_img));
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(bean.league_name);
        CheckBox cb_fav = (CheckBox) convertView.findViewById(R.id.cb_fav);
        // setChecked then runs with no change listener attached, so only the click listener below
        // reacts, and only to taps.
        cb_fav.setOnCheckedChangeListener(null);
        cb_fav.setChecked(bean.is_fav == 1);
        // A new listener is set on each bind and captures this row's bean, so a recycled view acts
        // on the bean it now shows.
        cb_fav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean changes before the request so the box and count update at once; e.g.
                // is_fav 0 becomes 1 and action "1" is sent.
                bean.is_fav = bean.is_fav == 1 ? 0 : 1;
                // "1" follows and "2" unfollows, chosen from the value is_fav now holds.
                FocusMatch(bean.is_fav == 1 ? "1" : "2", bean);
                showFollowCount();
            }
        });
        return convertView;
    }

    /** Shows how many leagues are followed and tells the handler whether all of them are. */
    private void showFollowCount() {
        // Counts over the whole list each time, so the total is right whatever row changed.
        int count = 0;
        for (MyFollwSearchBean b : mList) {
            if (b.is_fav == 1) {
                count++;
            }
        }
        tv_follows.setText("已选:" + count);
        // Sends 1 when every league is followed, otherwise 0; an empty list gives count 0 equal to
        // size 0, which also sends 1.
        mHandler.sendEmptyMessage(count == mList.size() ? 1 : 0);
    }

    /**
     * 关注联赛或取消关注
     */
    private void FocusMatch(final String action, final MyFollwSearchBean bean) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("action", action);
            // The numeric id is sent as a string by appending an empty string.
            jsonObject.put("league_ids", bean.league_id + "");
            jsonObject.put("user_id", PersonSharePreference.getUserLogInId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        new VolleyTask(mActivity, AppIntefaceUrlConfig.ATTENTION_LEAGUE).initPOST(jsonObject, new DataTaskListener() {
            @Override
            public void success(String result) {
                // The tip depends only on the action sent, not on the reply body.
                Tips.showTips(mActivity, action.equals("1") ? "已关注成功" : "已取消关注");
            }

            @Override
            public void fail(VolleyTaskError error) {
                error.printStackTrace();
                // Reverses the earlier flip: a failed follow ("1") returns to 0 and a failed
                // unfollow returns to 1.
                bean.is_fav = action.equals("1") ? 0 : 1;
                showFollowCount();
                // The check box is only set in getView, so a redraw is needed to show the restored
                // state.
                notifyDataSetChanged();
                Tips.showTips(mActivity, error.getMessage());
            }
        });
    }
}
