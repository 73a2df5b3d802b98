/*
 * Shows BoxBean entries as expert cards, each with the user's avatar, nickname, record text, an
 * optional percentage and a BoxItemView labelled by gamble type. setList replaces the whole list
 * and redraws, and getItemViewType always returns 1, so every row uses one holder type. bind hides
 * the advert card and rank block, fills the user section when present, and sends user-area taps to
 * the personal home page and box taps to BoxItemClickListener. A runtime exception inside bind is
 * caught and printed, leaving the rest of that row unfilled.
 */
package com.braravex.zqmf.activity.market.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.market.BoxItemClickListener;
import com.braravex.zqmf.activity.market.bean.MyMarketBean;
import com.braravex.zqmf.activity.mine.PersonalHomePageActivity;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.views.BoxItemView;

import java.util.ArrayList;

public class MyMarketAdapterNew extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    /**
     * Starts empty so getItemCount is 0 before setList is first called.
     */
    private ArrayList<MyMarketBean.BoxBean> ListBeans = new ArrayList<>();
    private Context context;
    private Activity mActivity;



    public MyMarketAdapterNew(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        // The context passed in must be an Activity, otherwise this cast throws
        // ClassCastException.
        mActivity = (Activity) context;
    }

    /**
     * Stores the caller's list reference, and passing null also makes the item count 0.
     */
    public void setList(ArrayList<MyMarketBean.BoxBean> list) {
        ListBeans = list;
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_home_box, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyMarketBean.BoxBean boxBean =  ListBeans.get(position);

        // Null entries are skipped, so the holder keeps whatever it showed at its last bind.
        if (boxBean == null) {
            return;
        }

        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).bind(boxBean);
        }
    }

    @Override
    public int getItemCount() {
        return ListBeans == null ? 0 : ListBeans.size();
    }

    @Override
    public int getItemViewType(int position) {

        // A single constant type, so onCreateViewHolder always inflates the same box layout.
        return 1;
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Field initializers run after the super constructor assigns itemView, so these lookups
         * find views in the inflated row.
         */
        LinearLayout ll_user = itemView.findViewById(R.id.ll_user);
        RelativeLayout rlRank = itemView.findViewById(R.id.rlRank);//X 排名
        ImageView ivUserHeard = itemView.findViewById(R.id.ivUserHeard);
        TextView rankNo = itemView.findViewById(R.id.rankNo);//X 排名number
        TextView tvExpertsName = itemView.findViewById(R.id.tvExpertsName);
        TextView tvExpertTag = itemView.findViewById(R.id.tvExpertTag);
        TextView tvExpertsDes = itemView.findViewById(R.id.tvExpertsDes);
        TextView tvPercent = itemView.findViewById(R.id.tvPercent);
        CardView cardAdv = itemView.findViewById(R.id.cardAdv);
        ImageView ivAdv = itemView.findViewById(R.id.ivAdv);
        BoxItemView boxItem = itemView.findViewById(R.id.boxItem);

        public ViewHolder(View itemView) {
            super(itemView);
        }

        //绑定数据
        public void bind(MyMarketBean.BoxBean boxBean) {
            try {
                // Holders are recycled, so both blocks are hidden on every bind rather than only
                // once.
                cardAdv.setVisibility(View.GONE);
                rlRank.setVisibility(View.GONE);
                //设置达人块数据
                MyMarketBean.User_itemBean userInfo = boxBean.getUser_item();
                // When user_item is null, the avatar, name, description, percent and their click
                // listeners keep the values from the holder's earlier binds.
                if (userInfo != null) {
                    GlideImageUtil.getInstance().glideCircleLoadImage(mActivity, userInfo.getAvatar(), ivUserHeard, 100, R.drawable.error_heard2);
                    tvExpertsName.setText(userInfo.getNick_name());
                    tvExpertsDes.setText(boxBean.getZhanji());

                    //点击用户名和主页背景点击事件
                    ll_user.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // userInfo is captured from this bind, so the tap opens the home page
                            // of the user shown at bind time.
                            PersonalHomePageActivity.show(mActivity, userInfo.getUser_id(), "", 0);
                        }
                    });
                    tvExpertsDes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            PersonalHomePageActivity.show(mActivity, userInfo.getUser_id(), "", 0);
                        }
                    });


                    //设置收益率百分比
                    if (userInfo.getRoi_p() != null && !userInfo.getRoi_p().isEmpty()) {
                        tvPercent.setVisibility(View.VISIBLE);
                        tvPercent.setText(userInfo.getRoi_p());
                    } else {
                        tvPercent.setVisibility(View.GONE);
                    }

                }
                //设置box块
                String boxName = "";
                // Gamble type 1 and type 4 each get their own label, and every other value,
                // including 0, falls back to the third label.
                if (boxBean.getGamble_type() == 1) {
                    boxName = "让球";
                } else if (boxBean.getGamble_type() == 4) {
                    boxName = "进球数";
                } else {
                    boxName = "竞彩";
                }
                boxItem.setDataValue(boxBean, boxName);
                boxItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Entries with an empty box id ignore taps, otherwise a new
                        // BoxItemClickListener is built for each tap and checkItem handles the
                        // box.
                        if (boxBean.getBox_id().isEmpty()) {
                            return;
                        }
                        BoxItemClickListener boxItemClickListener = new BoxItemClickListener(boxBean, mActivity);
                        boxItemClickListener.checkItem();
                    }
                });

            } catch (Exception e) {
                // Only the stack trace is printed, and views set before the failure keep their new
                // values.
                e.printStackTrace();
            }

        }


    }

}
