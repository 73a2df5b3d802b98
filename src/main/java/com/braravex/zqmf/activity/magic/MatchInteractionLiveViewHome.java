/*
 * Custom LinearLayout that inflates a live-section block (title, right-hand link area, more-count
 * badge and a RecyclerView) and fills it from a LiveHomeBean. The shorter setData overloads only
 * supply defaults and hand off to the five-argument one, which shows or hides the view, builds the
 * channel list and installs a fresh adapter on each call. setIsDetail should run before setData,
 * because the adapter takes isDetail when it is created, while the right-hand tap reads it at tap
 * time.
 */
package com.braravex.zqmf.activity.magic;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.market.MyNewInteractActivity;
import com.braravex.zqmf.bean.ChannelBean;
import com.braravex.zqmf.bean.LiveHomeBean;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.Tools;

import java.util.ArrayList;
import java.util.List;

public class MatchInteractionLiveViewHome extends LinearLayout implements View.OnClickListener {
    private Context context;
    private TextView tvLiveTitle;
    private TextView tvLiveRightTitle;
    private TextView tvLiveCount;
    private TextView tvLiveMoreCount;
    private RecyclerView rcLive;
    private RelativeLayout rlRight;
    /**
     * setData compares type only against TYPE_HOME, so any other int, TYPE_MATCH_DETAIL included,
     * takes the non-home label and tap target.
     */
    public static final int TYPE_MATCH_DETAIL = 1;
    public static final int TYPE_HOME = 2;
    private int moreType = TYPE_HOME;

    boolean isDetail = false;
    

    public void setIsDetail(boolean isDetail) {
        this.isDetail = isDetail;
    }

    public MatchInteractionLiveViewHome(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initview(context);
    }

    public MatchInteractionLiveViewHome(Context context) {
        super(context);
        this.context = context;
        initview(context);
    }

    private void initview(Context context) {
        // With attachToRoot true the inflated layout is added to this view and the returned view
        // is this, so the lookups below search its children.
        View view = LayoutInflater.from(context).inflate(R.layout.match_detail_interaction_live_view_home, this, true);
        tvLiveTitle = (TextView) view.findViewById(R.id.tvLiveTitle);
        tvLiveRightTitle = (TextView) view.findViewById(R.id.tvLiveRightTitle);
        tvLiveCount = (TextView) view.findViewById(R.id.tvLiveCount);
        tvLiveMoreCount = (TextView) view.findViewById(R.id.tvLiveMoreCount);
        rcLive = (RecyclerView) view.findViewById(R.id.rcLive);
        rlRight = (RelativeLayout) view.findViewById(R.id.rlRight);

    }

    public void setData(LiveHomeBean bean, String title) {
        setData(bean, title, TYPE_HOME);
    }

    /**
     * TYPE_HOME gets the longer right-hand label and any other type gets the short one; matchId is
     * passed as empty here.
     */
    public void setData(LiveHomeBean bean, String title, int type) {
        setData(bean, title, type == TYPE_HOME ? "查看更多直播" : "更多", type, "");
    }

    public void setData(LiveHomeBean bean, String title, String rightTitle, final int type, final String matchId) {
        try {
            // A null bean hides the view, and any later bean shows it again.
            if (bean == null) {
                setVisibility(GONE);
                return;
            }
            setVisibility(VISIBLE);
            // The badge shows moreNum only when it is positive: 7 shows "7", while 0 or a negative
            // count hides it.
            if (bean.getMoreNum() > 0) {
                tvLiveMoreCount.setVisibility(VISIBLE);
                tvLiveMoreCount.setText(bean.getMoreNum() + "");
            } else {
                tvLiveMoreCount.setVisibility(GONE);
            }
            // Each call replaces the listener, so the type and matchId from the latest setData
            // decide where a tap goes.
            rlRight.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tap goes on only when Tools.isValidClick() returns true.
                    if (!Tools.isValidClick()) return;
                    if (type == TYPE_HOME) {
                        String murl = PersonSharePreference.getStringMes(PersonSharePreference.forum_h5_url);
                        // The cast needs an Activity context, and the tap runs outside the try
                        // block, so a non-Activity context throws here at tap time.
                        MyWebViewForumActivity.show((Activity) context, murl, 3, "", "", "", "",
                                PersonSharePreference.getUserLogInId());
                    } else {
                        MyNewInteractActivity.show((Activity) context, matchId, isDetail);
                    }
                }
            });
            // The wdChannel entry, when present, comes first, followed by live_top4 in order; a
            // channel plus four top entries gives five rows, and a null channel with an empty list
            // gives an empty adapter.
            List<ChannelBean> mlist = new ArrayList<>();
            if (bean.getWdChannel() != null) {
                mlist.add(bean.getWdChannel());
            }

            if (bean.getLive_top4() != null && bean.getLive_top4().size() > 0) {

                mlist.addAll(bean.getLive_top4());
            }

            tvLiveTitle.setText(title);
            tvLiveRightTitle.setText(rightTitle);

            // A new adapter and layout manager are made per call, so isDetail is fixed into the
            // adapter at this point.
            MatchLiveHomeAdapter adapter = new MatchLiveHomeAdapter(context, mlist, isDetail);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setSmoothScrollbarEnabled(true);
            rcLive.setHasFixedSize(true);
            rcLive.setNestedScrollingEnabled(false);
            rcLive.setLayoutManager(layoutManager);
            rcLive.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    @Override
    public void onClick(View v) {

    }
}
