/*
 * Binds a list of expert entries to a RecyclerView, one card per entry. Each card shows the
 * avatar, name, certification tag, the related match's teams, league and kick-off hour, a box
 * description, an official label, a description and a bought marker. Every row uses the same view
 * type and holder, and bind resets each view from its entry so recycled holders don't keep old
 * values. Tapping a row that has box info hands it to BoxItemClickListener, while rows without box
 * info get no click handler. setmList can swap in a new list later and redraws every row.
 */
package com.braravex.zqmf.views.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.magic.bean.MatchLiveBean;
import com.braravex.zqmf.activity.market.BoxItemClickListener;
import com.braravex.zqmf.activity.market.bean.MyMarketBean;
import com.braravex.zqmf.bean.ExpertItemBean;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.Tools;

import java.util.List;

public class HomeHotPeopleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ExpertItemBean> mList;
    private Context mContext;
    private String mMatchId;
    private ItemOnClickListener itemOnClickListener;
    public interface ItemOnClickListener {
        void onClick(View v, MatchLiveBean bean, int vid);
    }

    /**
     * Stores the caller's list reference itself, so the caller's later changes appear on the next
     * bind; null is allowed and yields zero items.
     */
    public void setmList(List<ExpertItemBean> mList) {
        try {
            this.mList = mList;
            this.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the base class's 0 for every position, so onCreateViewHolder ignores viewType
        // and the instanceof check in onBindViewHolder always passes.
        return super.getItemViewType(position);
    }

    public HomeHotPeopleAdapter(Context context, List<ExpertItemBean> list, String matchId) {
        mContext = context;
        mMatchId= matchId;
        mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_hot_peoploe, parent, false);
        return new ViewHolderHr(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolderHr) {
            final ViewHolderHr viewHolderHr = ((ViewHolderHr) holder);
            // Position is below getItemCount, so mList is non-null here, because a null list
            // reports zero items.
            viewHolderHr.bind(mList.get(position), position);
        }
    }

    class ViewHolderHr extends RecyclerView.ViewHolder {
        ImageView ivUserHeard, ivBuy;
        TextView tvExpertsName, tvExpertTag,
             tvBoxType, tvLabel, tvFbTime, tvExpertsDes,
                tvQbType,tvHomeName,tvAwayName;

        public ViewHolderHr(View itemView) {
            super(itemView);
            ivUserHeard = (ImageView) itemView.findViewById(R.id.ivUserHeard);
            ivBuy = (ImageView) itemView.findViewById(R.id.ivBuy);
            tvExpertsName = (TextView) itemView.findViewById(R.id.tvExpertsName);
            tvExpertTag = (TextView) itemView.findViewById(R.id.tvExpertTag);
            tvBoxType = (TextView) itemView.findViewById(R.id.tvBoxType);
            tvLabel = (TextView) itemView.findViewById(R.id.tvLabel);
            tvFbTime = (TextView) itemView.findViewById(R.id.tvFbTime);
            tvExpertsDes = (TextView) itemView.findViewById(R.id.tvExpertsDes);
            tvQbType = (TextView) itemView.findViewById(R.id.tvQbType);
            tvHomeName = (TextView) itemView.findViewById(R.id.tvHomeName);
            tvAwayName= (TextView) itemView.findViewById(R.id.tvAwayName);
        }

        public void bind(final ExpertItemBean bean, final int position) {
            // Any exception stops binding at that point; views not yet set keep what this recycled
            // holder showed before.
            try {


                GlideImageUtil.getInstance().glideCircleLoadImage(mContext, bean.getAvatar(), ivUserHeard, 100, R.drawable.error_heard2);
                //专家名
                tvExpertsName.setText(bean.getName());
                //是否认证专家
                if (bean.getIs_expert() == 1) {
                    tvExpertTag.setVisibility(View.VISIBLE);
                } else {
                    tvExpertTag.setVisibility(View.GONE);
                }
                //主队和客队
                if(bean.getMatch()!=null){
                    tvHomeName.setText(bean.getMatch().getHome_name());
                    tvAwayName.setText(bean.getMatch().getAway_name());
                    // A separate try, so a bad league or match time only blanks the time and
                    // leaves the team names already set.
                    try {
                        //联赛
                        tvLabel.setText(bean.getMatch().getLeague_name());
                        //比赛时间
                        if(!TextUtils.isEmpty(bean.getMatch().getMatch_time())){
                            // Reformats a time in the "yyyy-MM-dd HH:mm:ss" pattern to hour and
                            // minute only.
                            String s = Tools.getStringToStr(bean.getMatch().getMatch_time(), "yyyy-MM-dd HH:mm:ss", "HH:mm");
                            tvFbTime.setText(s);
                        }else{
                            tvFbTime.setText("");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        tvFbTime.setText("");
                    }
                }else{
                    // Without a match the team names, league and time are cleared.
                    tvHomeName.setText("");
                    tvAwayName.setText("");
                    tvLabel.setText("");
                    tvFbTime.setText("");

                }


                //种类,胜平负


                ExpertItemBean.BoxInfoBean box = bean.getBox_info();
                // Missing box info shows an empty type text; box is reused below for the bought
                // marker and the click handling.
                tvBoxType.setText(box != null ? box.getBox_desc() : "");

                //前博标签
                bean.getBox_info();
                tvQbType.setText(bean.getOfficial_label());
                //描述
                tvExpertsDes.setText(bean.getDesc());
                //是否购买
                if (box != null && box.getHad_buy() == 1) {
                    ivBuy.setVisibility(View.VISIBLE);
                } else {
                    ivBuy.setVisibility(View.GONE);
                }


                // Clears any listener left from the entry this recycled holder showed before, so a
                // row without box info can't open stale data.
                if (box == null) {
                    this.itemView.setOnClickListener(null);
                    return;
                }
                this.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Wraps the entry's box info in a MyMarketBean.BoxBean and passes it, with
                        // the adapter's context, to BoxItemClickListener.checkItem.
                        new BoxItemClickListener(new MyMarketBean.BoxBean(bean.getBox_info()), mContext).checkItem();
                    }
                });
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list, whether from the constructor or from setmList, reports no rows.
        if (mList == null)
            return 0;
        return mList.size();
    }




    public ItemOnClickListener getItemOnClickListener() {
        return itemOnClickListener;
    }

    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }


}
