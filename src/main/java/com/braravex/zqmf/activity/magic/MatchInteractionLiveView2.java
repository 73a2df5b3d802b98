/*
 * Shows a live-stream section: a title, a right-hand label with an optional extra-count badge, and
 * a two-column grid of channels. The setData overloads all funnel into the five-argument version,
 * which fills defaults for the right label and match id. The type decides where the right-hand
 * area navigates: the forum web page for TYPE_HOME, or the match interaction screen otherwise.
 * isDetail is read both by the adapter and by that click handler.
 */
package com.braravex.zqmf.activity.magic;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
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

public class MatchInteractionLiveView2 extends LinearLayout implements View.OnClickListener {

    private Context context;

    /**
     * Values for setData's type argument. Only TYPE_HOME is tested, so any other value takes the
     * match-detail branch.
     */
    public static final int TYPE_MATCH_DETAIL=1;
    public static final int TYPE_HOME=2;

    private TextView  tvLiveTitle,tvLiveRightTitle,tvLiveCount,tvLiveMoreCount;

    private RecyclerView rcLive;
    private int moreType = TYPE_HOME;
    /**
     * Passed to MatchLiveAdapter2 when the adapter is built and read again when rlRight is
     * clicked. Set it before setData so both see the same value.
     */
    boolean isDetail = false;
    private RelativeLayout rlRight;

    public void setIsDetail(boolean chickTag) {
        isDetail = chickTag;
    }

    public MatchInteractionLiveView2(Context context) {
        super(context);
        this.context = context;
        initview(context);
    }

    public MatchInteractionLiveView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initview(context);
    }

    private void initview(Context context) {
        LayoutInflater from = LayoutInflater.from(context);
        View view = from.inflate(R.layout.match_detail_interaction_live_view2, this, true);

        tvLiveTitle = (TextView) view.findViewById(R.id.tvLiveTitle);
        tvLiveRightTitle = (TextView) view.findViewById(R.id.tvLiveRightTitle);
        tvLiveCount = (TextView) view.findViewById(R.id.tvLiveCount);
        tvLiveMoreCount = (TextView) view.findViewById(R.id.tvLiveMoreCount);
        rcLive = (RecyclerView) view.findViewById(R.id.rcLive);
        rlRight = (RelativeLayout) view.findViewById(R.id.rlRight);
    }

    /**
     * The home-page form: defaults to TYPE_HOME and an empty match id.
     */
    public void setData(LiveHomeBean liveHomeListBean,String title) {
        setData(liveHomeListBean,title,TYPE_HOME);
    }

    public void setData(LiveHomeBean liveHomeListBean,String title,int type) {
            // Picks the right-hand label from the type. The match id is always "" on this path.
            setData(liveHomeListBean,title,type==TYPE_HOME?"查看更多直播":"更多",type,"");
    }


    public void setData(LiveHomeBean liveHomeListBean,String title,String right,int type,String matchId) {

        try {
            // A null bean hides the whole view and returns early. Otherwise the view is made
            // visible again, so it can recover after an earlier null.
            if (liveHomeListBean == null) {
                setVisibility(GONE);
                return;
            }
            setVisibility(VISIBLE);

            //更多直播
            if(liveHomeListBean.getMoreNum()>0) {
                // The badge appears only when moreNum is positive. It is shown as a plain number
                // string.
                tvLiveMoreCount.setVisibility(View.VISIBLE);
                tvLiveMoreCount.setText(liveHomeListBean.getMoreNum()+"");
            }else{
                tvLiveMoreCount.setVisibility(View.GONE);
            }
            // The listener is replaced on every setData call and captures that call's type and
            // matchId.
            rlRight.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Navigation happens only when Tools.isValidClick returns true.
                    if(Tools.isValidClick()) {
                        if(type == TYPE_HOME) {
                            String forumUrl = PersonSharePreference.getStringMes(PersonSharePreference.forum_h5_url);
                            // The forum URL comes from stored preferences, together with the
                            // logged-in user id. The casts need the view to have been created with
                            // an Activity context.
                            MyWebViewForumActivity.show((Activity)context,forumUrl,3,"","","","",PersonSharePreference.getUserLogInId());
                        }else{
                                MyNewInteractActivity.show((Activity) context, matchId, isDetail);
                            }
                    }
                }
            });
            List<ChannelBean> list =new ArrayList<>();

            // The wdChannel entry, when present, is placed first, ahead of the top-four live
            // channels.
            if(liveHomeListBean.getWdChannel() != null)
            list.add(liveHomeListBean.getWdChannel());
            if(liveHomeListBean.getLive_top4() != null && liveHomeListBean.getLive_top4().size()>0)
            list.addAll(liveHomeListBean.getLive_top4());
            tvLiveTitle.setText(title);
            tvLiveRightTitle.setText(right);
            MatchLiveAdapter2 matchLiveAdapter = new MatchLiveAdapter2(context, list, isDetail);
            // Two columns, so the optional wdChannel plus four top channels fill up to three rows.
            GridLayoutManager layoutManager = new GridLayoutManager(context,2);
            layoutManager.setSmoothScrollbarEnabled(true);
            rcLive.setHasFixedSize(true);
            rcLive.setNestedScrollingEnabled(false);
            rcLive.setLayoutManager(layoutManager);
            rcLive.setAdapter(matchLiveAdapter);
            matchLiveAdapter.notifyDataSetChanged();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
    }
}
