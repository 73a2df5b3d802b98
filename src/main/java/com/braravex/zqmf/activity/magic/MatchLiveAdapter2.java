/*
 * Grid adapter that shows ChannelBean live channels in three row styles chosen only by position: a
 * header at position 0, a second style at each later multiple of 5, and plain cells elsewhere.
 * When attached to a GridLayoutManager, it installs a span lookup so the header and second-style
 * rows take two spans and plain cells take one. Every item tap passes the click throttle and then
 * goHdLive, which requires login before opening the forum page for the channel. The isDetail flag
 * set at construction hides the match block in the second and third styles.
 */
package com.braravex.zqmf.activity.magic;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.magic.bean.MatchLiveBean;
import com.braravex.zqmf.bean.ChannelBean;
import com.braravex.zqmf.branch.app.AppMain;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.Tools;

import java.util.List;

public class MatchLiveAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * getItemViewType, onCreateViewHolder, onBindViewHolder and the span lookup all compare
     * against these fields, so the three values must stay distinct.
     */
    public static int type_1 = 9001;//头部
    public static int type_2 = 9002;//每隔 4 个产生一个
    public static int type_3 = 9003;//剩下的
    private List<ChannelBean> mList;
    private Context mContext;
    /**
     * Only ViewHolder2 and ViewHolder3 read this; when true, they hide the match block whatever
     * running_match holds.
     */
    private boolean isDetail;


    /**
     * The positional types are recomputed from the new indexes, so a channel changes style when
     * its index changes.
     */
    public void setmList(List<ChannelBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    public MatchLiveAdapter2(Context mContext, List<ChannelBean> mList) {
        this(mContext, mList, false);
    }

    public MatchLiveAdapter2(Context mContext, List<ChannelBean> mList, boolean isDetail) {
        this.mContext = mContext;
        this.mList = mList;
        this.isDetail = isDetail;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The lookup is installed only if a GridLayoutManager is already set when the adapter
        // attaches; a layout manager set later, or a non-grid one, keeps the default span sizes.
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Span size follows the view-type rule: positions 0 and 5 return 2, while
                    // positions 1 to 4 and 6 return 1.
                    int viewType = getItemViewType(position);
                    if (viewType == type_1 || viewType == type_2) {
                        return 2;   // 头部或者标签占两个格子
                    }
                    return 1;
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is tested first because it also satisfies position % 5 == 0; after it, 5, 10,
        // 15 and so on are type_2, and every other index, such as 1 to 4 or 7, is type_3.
        if (position == 0) {
            return type_1;
        } else if (position % 5 == 0) {
            return type_2;
        }
        return type_3;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        if (type == type_1) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_match_live_type1, viewGroup, false);
            return new ViewHolder(view);
        } else if (type == type_2) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_match_live_type2, viewGroup, false);
            return new ViewHolder2(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_match_live_type3, viewGroup, false);
            return new ViewHolder3(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Each cast relies on onCreateViewHolder having built the matching holder class for the
        // same type, so the type rule and the holder classes must change together.
        if (getItemViewType(position) == type_1) {
            ((ViewHolder) viewHolder).bind(mList.get(position));
        } else if (getItemViewType(position) == type_2) {
            ((ViewHolder2) viewHolder).bind(mList.get(position));
        } else if (getItemViewType(position) == type_3) {
            ((ViewHolder3) viewHolder).bind(mList.get(position));
        }


    }

    @Override
    public int getItemCount() {
        // A null list yields zero items, so binding never reaches mList.get on a null list.
        return mList == null ? 0 : mList.size();
    }

    /**
     * Header holder for position 0; it ignores isDetail and has no price, rank or match fields.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivTop;
        ImageView ivUserHeard;
        TextView tvHotNumber;
        TextView tvName;
        TextView tvLiveStatus;
        TextView tvTitle;


        public ViewHolder(View view) {
            super(view);
            ivTop = view.findViewById(R.id.ivTop);
            ivUserHeard = view.findViewById(R.id.ivUserHeard);
            tvHotNumber = view.findViewById(R.id.tvHotNumber);
            tvName = view.findViewById(R.id.tvName);
            tvLiveStatus = view.findViewById(R.id.tvLiveStatus);
            tvTitle = view.findViewById(R.id.tvTitle);
        }

        public void bind(final ChannelBean channelBean) {
            // The cover uses corner value 4 and the avatar uses 100, each with its own fallback
            // drawable; this holder loads with mContext, while the other two use AppMain.getApp().
            GlideImageUtil.getInstance().glideCircleLoadImage(mContext, channelBean.getChannel_cover(), ivTop, 4, R.drawable.alerts_default);
            GlideImageUtil.getInstance().glideCircleLoadImage(mContext, channelBean.getAnchor_avatar(), ivUserHeard, 100, R.drawable.error_heard2);
            tvHotNumber.setText(channelBean.getPopularity());
            tvName.setText(channelBean.getAnchor_name());
            tvTitle.setText(channelBean.getChannel_name());
            // INVISIBLE rather than GONE keeps the status view's space in the layout when the
            // status is empty or null.
            if (TextUtils.isEmpty(channelBean.getStatusStr())) {
                tvLiveStatus.setVisibility(View.INVISIBLE);
            } else {
                tvLiveStatus.setVisibility(View.VISIBLE);
                tvLiveStatus.setText(channelBean.getStatusStr());
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The throttle check runs before any login check or navigation.
                    if (!Tools.isValidClick())
                        return;
                    goHdLive(channelBean);
                }
            });
        }
    }

    /**
     * Holder for each positive multiple of 5; it adds price, rank and the running-match block to
     * the header's fields.
     */
    class ViewHolder2 extends RecyclerView.ViewHolder {
        ImageView ivUserHeard;
        ImageView ivHome;
        ImageView ivAway;
        TextView tvHomeName;
        TextView tvAwayName;
        TextView tvHotNumber;
        TextView tvPrice;
        TextView tvName;
        TextView tvLiveStatus;
        TextView tvTitle;
        TextView tvPm;
        RelativeLayout rlMatchInfo;


        public ViewHolder2(View view) {
            super(view);
            ivUserHeard = view.findViewById(R.id.ivUserHeard);
            ivHome = view.findViewById(R.id.ivHome);
            ivAway = view.findViewById(R.id.ivAway);
            tvHomeName = view.findViewById(R.id.tvHomeName);
            tvAwayName = view.findViewById(R.id.tvAwayName);
            tvHotNumber = view.findViewById(R.id.tvHotNumber);
            tvPrice = view.findViewById(R.id.tvPrice);
            tvName = view.findViewById(R.id.tvName);
            tvLiveStatus = view.findViewById(R.id.tvLiveStatus);
            tvTitle = view.findViewById(R.id.tvTitle);
            tvPm = view.findViewById(R.id.tvPm);
            rlMatchInfo = view.findViewById(R.id.rlMatchInfo);
        }

        public void bind(final ChannelBean channelBean) {
            GlideImageUtil.getInstance().glideCircleLoadImage(AppMain.getApp(), channelBean.getAnchor_avatar(), ivUserHeard, 100, R.drawable.error_heard2);
            // isDetail takes priority: in detail mode the match block stays hidden even with a
            // running match, and otherwise it shows only when running_match is non-null. Both
            // paths set visibility because holders are recycled.
            if (isDetail) {
                rlMatchInfo.setVisibility(View.GONE);
            } else {
                if (channelBean.getRunning_match() != null) {
                    rlMatchInfo.setVisibility(View.VISIBLE);
                    GlideImageUtil.getInstance().glideCircleLoadImage(AppMain.getApp(), channelBean.getRunning_match().getHome_pic(), ivHome, 100, R.drawable.home_team_icon);
                    GlideImageUtil.getInstance().glideCircleLoadImage(AppMain.getApp(), channelBean.getRunning_match().getAway_pic(), ivAway, 100, R.drawable.away_team_ico);
                    tvHomeName.setText(channelBean.getRunning_match().getHome_name());
                    tvAwayName.setText(channelBean.getRunning_match().getAway_name());
                } else {
                    rlMatchInfo.setVisibility(View.GONE);
                }
            }
            tvHotNumber.setText(channelBean.getPopularity());
            tvPrice.setText(channelBean.getPrice());
            tvName.setText(channelBean.getAnchor_name());
            tvTitle.setText(channelBean.getChannel_name());
            if (TextUtils.isEmpty(channelBean.getStatusStr())) {
                tvLiveStatus.setVisibility(View.INVISIBLE);
            } else {
                tvLiveStatus.setVisibility(View.VISIBLE);
                tvLiveStatus.setText(channelBean.getStatusStr());
            }
            if (TextUtils.isEmpty(channelBean.getAnchor_rank())) {
                tvPm.setVisibility(View.GONE);
            } else {
                tvPm.setVisibility(View.GONE);
                tvPm.setText(channelBean.getAnchor_rank());
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!Tools.isValidClick())
                        return;
                    goHdLive(channelBean);
                }
            });
        }
    }

    /**
     * Holder for all remaining positions; it works like ViewHolder2 but also loads the channel
     * cover into ivBg and uses rlCenter as the match block.
     */
    class ViewHolder3 extends RecyclerView.ViewHolder {
        ImageView ivUserHeard;
        ImageView ivBg;
        ImageView ivHome;
        ImageView ivAway;
        TextView tvHomeName;
        TextView tvAwayName;
        TextView tvHotNumber;
        TextView tvPrice;
        TextView tvName;
        TextView tvLiveStatus;
        TextView tvTitle;
        TextView tvPm;
        RelativeLayout rlCenter;


        public ViewHolder3(View view) {
            super(view);
            ivUserHeard = view.findViewById(R.id.ivUserHeard);
            ivBg = view.findViewById(R.id.ivBg);
            ivHome = view.findViewById(R.id.ivHome);
            ivAway = view.findViewById(R.id.ivAway);
            tvHomeName = view.findViewById(R.id.tvHomeName);
            tvAwayName = view.findViewById(R.id.tvAwayName);
            tvHotNumber = view.findViewById(R.id.tvHotNumber);
            tvPrice = view.findViewById(R.id.tvPrice);
            tvName = view.findViewById(R.id.tvName);
            tvLiveStatus = view.findViewById(R.id.tvLiveStatus);
            tvTitle = view.findViewById(R.id.tvTitle);
            tvPm = view.findViewById(R.id.tvPm);
            rlCenter = view.findViewById(R.id.rlCenter);
        }

        public void bind(final ChannelBean channelBean) {
            GlideImageUtil.getInstance().glideCircleLoadImage(AppMain.getApp(), channelBean.getAnchor_avatar(), ivUserHeard, 100, R.drawable.error_heard2);
            GlideImageUtil.getInstance().glideCircleLoadImage(AppMain.getApp(), channelBean.getChannel_cover(), ivBg, 4, R.drawable.alerts_default);
            // Same visibility rule as ViewHolder2: detail mode or a null running_match hides
            // rlCenter.
            if (isDetail) {
                rlCenter.setVisibility(View.GONE);
            } else {
                if (channelBean.getRunning_match() != null) {
                    rlCenter.setVisibility(View.VISIBLE);
                    GlideImageUtil.getInstance().glideCircleLoadImage(AppMain.getApp(), channelBean.getRunning_match().getHome_pic(), ivHome, 100, R.drawable.home_team_icon);
                    GlideImageUtil.getInstance().glideCircleLoadImage(AppMain.getApp(), channelBean.getRunning_match().getAway_pic(), ivAway, 100, R.drawable.away_team_ico);
                    tvHomeName.setText(channelBean.getRunning_match().getHome_name());
                    tvAwayName.setText(channelBean.getRunning_match().getAway_name());
                } else {
                    rlCenter.setVisibility(View.GONE);
                }
            }
            tvHotNumber.setText(channelBean.getPopularity());
            tvPrice.setText(channelBean.getPrice());
            tvName.setText(channelBean.getAnchor_name());
            tvTitle.setText(channelBean.getChannel_name());
            if (TextUtils.isEmpty(channelBean.getStatusStr())) {
                tvLiveStatus.setVisibility(View.INVISIBLE);
            } else {
                tvLiveStatus.setVisibility(View.VISIBLE);
                tvLiveStatus.setText(channelBean.getStatusStr());
            }
            if (TextUtils.isEmpty(channelBean.getAnchor_rank())) {
                tvPm.setVisibility(View.GONE);
            } else {
                tvPm.setVisibility(View.GONE);
                tvPm.setText(channelBean.getAnchor_rank());
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!Tools.isValidClick())
                        return;
                    goHdLive(channelBean);
                }
            });
        }
    }

    /**
     * Held for the accessors below; it is null until set.
     */
    private ItemOnClickListener itemOnClickListener;

    public interface ItemOnClickListener {
        void onClick(View v, MatchLiveBean dataBean, int position);
    }

    public ItemOnClickListener getItemOnClickListener() {
        return this.itemOnClickListener;
    }

    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    /**
     * Opens the forum web page for the channel, using the URL stored in preferences, the
     * forum-intro type, the channel id and the current login id; mContext must be an Activity for
     * the casts.
     */
    public void goHdLive(final ChannelBean itemBean) {
        // When logged out, navigation waits for the login callback: success runs the same call as
        // the logged-in branch, and a failed login does nothing, so the user stays on this list.
        if (!PersonSharePreference.isLogInState(mContext)) {
            LoginActivity.show((Activity) mContext, new LoginActivity.LoginCallback() {
                @Override
                public void success() {
                    String murl = PersonSharePreference.getStringMes(PersonSharePreference.forum_h5_url);
                    // The URL and login id are read inside success, after login completes, so they
                    // reflect the newly logged-in user rather than values captured before login.
                    MyWebViewForumActivity.show((Activity) mContext, murl, MyWebViewForumActivity.h5_type_forum_intro, "", "", itemBean.getChannel_id(), "1",
                            PersonSharePreference.getUserLogInId());
                }

                @Override
                public void onFail() {

                }
            });
        } else {
            String murl = PersonSharePreference.getStringMes(PersonSharePreference.forum_h5_url);
            MyWebViewForumActivity.show((Activity) mContext, murl, MyWebViewForumActivity.h5_type_forum_intro, "", "", itemBean.getChannel_id(), "1",
                    PersonSharePreference.getUserLogInId());
        }
    }
}
