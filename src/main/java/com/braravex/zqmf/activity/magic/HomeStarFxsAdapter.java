/*
 * Lists live channels from ChannelBean rows in a RecyclerView, with one layout and one holder
 * class for every row. Each bind fills the cover, the running match's team logos and names when
 * there is one, the popularity, price, anchor and channel name, and then sets a tap handler. A tap
 * that passes Tools.isValidClick goes to goHdLive, which opens the forum web page for that channel
 * and asks the user to log in first when no login is stored.
 */
package com.braravex.zqmf.activity.magic;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public class HomeStarFxsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<ChannelBean> mList;

    public static int type_1 = 9001;
    public static int type_2 = 9002;
    public static int type_3 = 9003;
    /**
     * Only the three-argument constructor sets this; the two-argument one leaves it false.
     */
    private boolean isDetail;

    /**
     * Replaces the list and redraws all rows. Null is allowed and gives zero rows.
     */
    public void setmList(List<ChannelBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public HomeStarFxsAdapter(Context mContext, List<ChannelBean> mList , boolean isDetail) {
        this.mContext = mContext;
        this.mList = mList;
        this.isDetail = isDetail;
    }

    public HomeStarFxsAdapter(Context mContext, List<ChannelBean> mList ) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Falls back to the base adapter, which returns 0 for every position, so onCreateViewHolder
     * ignores viewType and always builds ViewHolder3.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_match_live_type_home, parent, false);
        return new ViewHolder3(view);
    }

    /**
     * The cast holds because ViewHolder3 is the only holder this adapter creates.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        ((ViewHolder3) holder).bind(mList.get(position));
    }

    @Override
    public int getItemCount() {
        if (mList == null) {
            return 0;
        }
        return mList.size();
    }


    public ItemOnClickListener getItemOnClickListener() {
        return itemOnClickListener;
    }

    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    private ItemOnClickListener itemOnClickListener;

    public interface ItemOnClickListener {
        void onClick(View v, MatchLiveBean bean, int type);
    }


    /**
     * Channel row holder. rlMatch wraps the team block, which bind shows only for channels that
     * have a running match.
     */
    class ViewHolder3 extends RecyclerView.ViewHolder {

         View rlMatch;
        ImageView ivBg, ivHome, ivAway;
        TextView tvHomeName, tvAwayName, tvHotNumber, tvPrice, tvName,tvLiveStatus,tvTitle;

        public ViewHolder3(View itemView) {
            super(itemView);
            rlMatch = itemView.findViewById(R.id.rlMatch);
            ivBg = (ImageView) itemView.findViewById(R.id.ivBg);
            ivHome = (ImageView) itemView.findViewById(R.id.ivHome);
            ivAway = (ImageView) itemView.findViewById(R.id.ivAway);
            tvHomeName = (TextView) itemView.findViewById(R.id.tvHomeName);
            tvAwayName = (TextView) itemView.findViewById(R.id.tvAwayName);
            tvHotNumber = (TextView) itemView.findViewById(R.id.tvHotNumber);
            tvPrice = (TextView) itemView.findViewById(R.id.tvPrice);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
            tvLiveStatus = (TextView) itemView.findViewById(R.id.tvLiveStatus);
            tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
        }

        /**
         * Images load through the application context from AppMain rather than through mContext.
         */
        public void bind(ChannelBean bean) {

            //封面
            GlideImageUtil.getInstance().glideCircleLoadImage(AppMain.getApp(), bean.getChannel_cover(),ivBg, 4, R.drawable.alerts_default);
            // Without a running match, the team block is hidden. Its logos and names are left from
            // the previous bind but are not visible.
            if(bean.getRunning_match() !=null) {

                rlMatch.setVisibility(View.VISIBLE);
                //球队
                GlideImageUtil.getInstance().glideCircleLoadImage(AppMain.getApp(), bean.getRunning_match().getHome_pic(), ivHome, 100, R.drawable.home_team_icon);
                GlideImageUtil.getInstance().glideCircleLoadImage(AppMain.getApp(), bean.getRunning_match().getAway_pic(), ivAway, 100, R.drawable.away_team_ico);

                //队名
                tvHomeName.setText(bean.getRunning_match().getHome_name());
                tvAwayName.setText(bean.getRunning_match().getAway_name());
            }else{
                rlMatch.setVisibility(View.GONE);
            }
            //热度
            tvHotNumber.setText(bean.getPopularity());

            //价格
            tvPrice.setText(bean.getPrice());
            //主播名
            tvName.setText(bean.getAnchor_name());
            //房间名
            tvTitle.setText(bean.getChannel_name());


                // The listener is replaced on each bind so a recycled row opens the current
                // channel. The handler goes on only when Tools.isValidClick() returns true.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!Tools.isValidClick()) {
                            return;
                        }
                            goHdLive(bean);
                    }
                });
        }
    }


    /**
     * Opens MyWebViewForumActivity with the stored forum URL, the intro type, the channel id and
     * the user's login id. When no login is stored, the page opens only from the login success
     * callback. onFail does nothing, so a failed or abandoned login leaves the user on the current
     * screen. Both paths cast mContext to Activity, so this adapter needs an Activity context.
     */
    public void goHdLive(ChannelBean bean){
        if(!PersonSharePreference.isLogInState(mContext)){
            LoginActivity.show((Activity) mContext, new LoginActivity.LoginCallback() {
                @Override
                public void success() {
                    // The login id is read when success runs, not when the login screen opens.
                    MyWebViewForumActivity.show((Activity)mContext,PersonSharePreference.getStringMes(PersonSharePreference.forum_h5_url),MyWebViewForumActivity.h5_type_forum_intro,"","",bean.getChannel_id(),"1",PersonSharePreference.getUserLogInId());
                }

                @Override
                public void onFail() {

                }
            });
        }else {
            MyWebViewForumActivity.show((Activity) mContext,PersonSharePreference.getStringMes(PersonSharePreference.forum_h5_url),MyWebViewForumActivity.h5_type_forum_intro,"","",bean.getChannel_id(),"1",PersonSharePreference.getUserLogInId());
        }
    }
}
