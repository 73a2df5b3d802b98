/*
 * Feeds a RecyclerView from a list of ExpertItemBean rows, and each bean's title type picks the
 * row layout: 0 gives an expert card, 5 gives a HomeBoxHrViewHolder box row, and any other value
 * gives a group header. getItemViewType and onCreateViewHolder share that mapping, and
 * onBindViewHolder then dispatches on the holder class they produced. getIndex rescans the list in
 * the constructor and after each setmList to record where header types sit. Card taps open the
 * expert's page or the offered box. Header taps route by title type, and the catch-all route
 * carries the match id given at construction.
 */
package com.braravex.zqmf.activity.magic;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.magic.bean.MatchLiveBean;
import com.braravex.zqmf.activity.market.BoxItemClickListener;
import com.braravex.zqmf.activity.market.MyDetailRecommendActivity;
import com.braravex.zqmf.activity.market.bean.MyMarketBean;
import com.braravex.zqmf.activity.mine.MyMemberActivity;
import com.braravex.zqmf.activity.mine.PersonalHomeIconView;
import com.braravex.zqmf.activity.mine.PersonalHomePageActivity;
import com.braravex.zqmf.activity.score.RDMarketsNewVipActivity;
import com.braravex.zqmf.bean.ExpertItemBean;
import com.braravex.zqmf.branch.util.ClutterFunction;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.vh.HomeBoxHrViewHolder;

import java.util.List;

public class ExpertsRecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Every click handler casts this to Activity, so it must be an Activity context or the tap
     * throws a ClassCastException outside any of the bind try blocks.
     */
    private Context mContext;
    private List<ExpertItemBean> mList;
    /**
     * getIndex fills these positions for title type 1, type 2, and type 3 or 4. The value -1 means
     * no row of that type has been seen, and only the last matching row is kept.
     */
    int expert_member_index = -1;
    int  expert_jh_index = -1;
    int  expert_gs_index = -1;
    int  expert_gs_sqhr = -1;

    /**
     * Passed to MyDetailRecommendActivity when a header whose title type is not 1, 2 or 4 is
     * tapped.
     */
    private String mMatchId;

    /**
     * Replaces the list, redraws every row, then rescans the header positions. A null list makes
     * getIndex throw, and the catch here swallows it; the adapter then shows no rows because
     * getItemCount returns 0 for null, and the index fields keep their old values.
     */
    public void setmList(List<ExpertItemBean> list) {
        try {
            mList = list;
            notifyDataSetChanged();
            getIndex();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Unlike setmList, this calls getIndex outside a try, so the list must be non-null at
     * construction.
     */
    public ExpertsRecommendAdapter(Context mContext, List<ExpertItemBean> mList,String matchId) {
        this.mContext = mContext;
        this.mMatchId = matchId;
        this.mList = mList;
        getIndex();
    }

    /**
     * Walks the whole list and overwrites an index each time a row of its type appears, so each
     * field ends on the last such row. Example: title types [1, 0, 0, 1, 3] give
     * expert_member_index 3 and expert_gs_index 4. Types 3 and 4 both write expert_gs_index. The
     * fields are not reset to -1 first, so a type that is absent from a new list keeps its earlier
     * position.
     */
    private void getIndex(){

        for (int i = 0 ; i< mList.size();i++){
            if(mList.get(i).getTitleType() ==1){
                expert_member_index = i;
            }
            if(mList.get(i).getTitleType() ==2){
                expert_jh_index = i;
            }
            if(mList.get(i).getTitleType() ==3){
                expert_gs_index = i;
            }
            if(mList.get(i).getTitleType() ==4){
                expert_gs_index = i;
            }
        }
    }


    /**
     * The title type doubles as the view type. If reading it throws, for example on a null bean or
     * an out-of-range position, the fallback is the base adapter's 0, which onCreateViewHolder
     * maps to the expert card.
     */
    @Override
    public int getItemViewType(int position) {
        try {
            return mList.get(position).getTitleType();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.getItemViewType(position);
    }

    /**
     * View type 0 gives the expert card layout, 5 gives the box row built with the context, and
     * every other value, including 1 to 4, gives the group header layout. Changing these numbers
     * needs matching changes in the title types the data carries and in the header's click
     * routing.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_match_experts_recommend, parent, false);
            return new ViewHolder(view);
        } else if(viewType  == 5){
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_box, parent, false);
            return new HomeBoxHrViewHolder(view,mContext);
        }else{
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_match_experts_group, parent, false);
            return new ViewHolderGroup(view);
        }
    }

    /**
     * Dispatches on the holder class, not on the view type. The final else casts to
     * ViewHolderGroup, and that cast holds because onCreateViewHolder creates only these three
     * classes.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if(holder instanceof  ViewHolder) {
            ((ViewHolder) holder).bind(mList.get(position), position);
        }else if(holder instanceof  HomeBoxHrViewHolder){
            ((HomeBoxHrViewHolder) holder).bind(mList.get(position));
        }else{
            ((ViewHolderGroup) holder).bind(mList.get(position),position);
        }
    }

    /**
     * A null list yields zero rows instead of throwing.
     */
    @Override
    public int getItemCount() {
        if (mList == null) {
            return 0;
        }
        return mList.size();
    }

    /**
     * Expert card row showing the avatar, name, badge, title, return rate and the box on offer. It
     * has separate tap areas for the profile (ll1) and the box (ll2).
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivUserHeard;
        TextView tvExpertsName;
        PersonalHomeIconView phi_personal_home;
        TextView tvExpertTag;
        TextView tvExpertsTitle;
        TextView tvReplyrate;
        TextView tvReplyDesc;
        TextView tvExpertsDes;
        TextView tvBoxType;
        TextView tvBoxDes;
        TextView tvPrice;
        TextView tvFreeLimit;
        TextView tvFreeExpert;
        LinearLayout ll1;
        LinearLayout ll2;

        public ViewHolder(View itemView) {
            super(itemView);
            ivUserHeard = (ImageView)itemView. findViewById(R.id.ivUserHeard);
            tvExpertsName = (TextView)itemView. findViewById(R.id.tvExpertsName);
            phi_personal_home = itemView.findViewById(R.id.phi_personal_home);
            tvExpertTag = (TextView)itemView. findViewById(R.id.tvExpertTag);
            tvExpertsTitle = (TextView)itemView. findViewById(R.id.tvExpertsTitle);
            tvReplyrate = (TextView)itemView. findViewById(R.id.tvReplyrate);
            tvReplyDesc = (TextView)itemView. findViewById(R.id.tvReplyDesc);
            tvExpertsDes = (TextView)itemView. findViewById(R.id.tvExpertsDes);
            tvBoxType = (TextView)itemView. findViewById(R.id.tvBoxType);
            tvBoxDes = (TextView)itemView. findViewById(R.id.tvBoxDes);
            tvPrice = (TextView)itemView. findViewById(R.id.tvPrice);
            tvFreeLimit = (TextView)itemView. findViewById(R.id.tvFreeLimit);
            tvFreeExpert = (TextView)itemView. findViewById(R.id.tvFreeExpert);
            ll1 = itemView.findViewById(R.id.ll1);
            ll2 = itemView.findViewById(R.id.ll2);
        }

        /**
         * Each view state is set on both branches, so a recycled card never keeps the previous
         * bean's visibility or color. Any exception, such as one from a null box_info, is printed
         * and leaves the remaining views as they were.
         */
        public void bind(ExpertItemBean bean, int position) {
            try {

                GlideImageUtil.getInstance().glideCircleLoadImage(mContext, bean.getAvatar(), ivUserHeard, 4, R.drawable.error_heard);
                tvExpertsName.setText(bean.getName());
                phi_personal_home.setValue(bean.getBadge());
                // Experts show the tag, use expert_tag as the title and show the description.
                // Other users use rank_title and have the description hidden.
                if (bean.getIs_expert() == 1) {
                    tvExpertTag.setVisibility(View.VISIBLE);
                    tvExpertsTitle.setText(bean.getExpert_tag());
                    tvExpertsDes.setVisibility(View.VISIBLE);
                    tvExpertsDes.setText(bean.getDesc());
                } else {
                    tvExpertTag.setVisibility(View.GONE);
                    tvExpertsTitle.setText(bean.getRank_title());
                    tvExpertsDes.setVisibility(View.GONE);
                }

                // Rates above 1 are red, and rates of 1 or below are green2. Example: roi_rate
                // 1.25 is red and reaches reserve2f as 125 before "%" is appended; 0.5 is green
                // and reaches it as 50.
                if (bean.getRoi_rate() > 1) {
                    tvReplyrate.setTextColor(mContext.getResources().getColor(R.color.red));
                } else {
                    tvReplyrate.setTextColor(mContext.getResources().getColor(R.color.green2));
                }
                String rate = Tools.reserve2f(bean.getRoi_rate()*100);
                tvReplyrate.setText(rate + "%");
                tvReplyDesc.setText(bean.getRoi_title());
                tvBoxType.setText(bean.getBox_info().getBox_desc());
                tvBoxDes.setText(bean.getBox_info().getInfo_box_keywords());
                tvPrice.setText(bean.getBox_info().getPrice());
                // setFlags replaces the paint's whole flag set. A limit-free box gets only
                // strike-through on its price, and the else branch clears it so a recycled row
                // does not keep the line.
                if(bean.getBox_info().getLimit_free() ==1){
                    tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                }else{
                    tvPrice.getPaint().setFlags(0);
                }
                // The limit-free label and the strike-through both follow limit_free == 1, while
                // expert_free drives its own label.
                tvFreeLimit.setVisibility(bean.getBox_info().getLimit_free()==1?View.VISIBLE:View.GONE);
                tvFreeExpert.setVisibility(bean.getBox_info().getExpert_free()==1?View.VISIBLE:View.GONE);

                // Listeners are replaced on every bind so a recycled row acts on the current bean.
                // ll1 opens the user's personal page, with false as the third argument.
                ll1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PersonalHomePageActivity.show((Activity) mContext, bean.getUser_id(), false);
                    }
                });
                ll2.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Wraps box_info in a MyMarketBean.BoxBean and hands the tap to
                        // BoxItemClickListener.checkItem.
                        BoxItemClickListener listener = new BoxItemClickListener(new MyMarketBean.BoxBean(bean.getBox_info()), mContext);
                        listener.checkItem();
                    }
                });
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Card variant with home and away team names and one whole-row tap. Unlike ViewHolder, it has
     * no profile tap area, no badge and no return-rate coloring.
     */
    class ViewHolderHr extends RecyclerView.ViewHolder {

        ImageView ivSqhrBg,ivUserHeard;
        TextView tvExpertsName,tvExpertTag,tvReplyrate,tvReplyDesc,tvBoxType,tvBoxDes,tvPrice,tvFreeLimit,tvFreeExpert,tvHomeName,tvAwayName;

        public ViewHolderHr(View itemView) {
            super(itemView);
            ivSqhrBg = (ImageView)itemView. findViewById(R.id.ivSqhrBg);
            ivUserHeard = (ImageView)itemView. findViewById(R.id.ivUserHeard);
            tvExpertsName = (TextView)itemView. findViewById(R.id.tvExpertsName);
            tvExpertTag = (TextView)itemView. findViewById(R.id.tvExpertTag);
            tvReplyrate = (TextView)itemView. findViewById(R.id.tvReplyrate);
            tvReplyDesc = (TextView)itemView. findViewById(R.id.tvReplyDesc);
            tvBoxType = (TextView)itemView. findViewById(R.id.tvBoxType);
            tvBoxDes = (TextView)itemView. findViewById(R.id.tvBoxDes);
            tvPrice = (TextView)itemView. findViewById(R.id.tvPrice);
            tvFreeLimit = (TextView)itemView. findViewById(R.id.tvFreeLimit);
            tvFreeExpert = (TextView)itemView. findViewById(R.id.tvFreeExpert);
            tvHomeName = (TextView)itemView. findViewById(R.id.tvHomeName);
            tvAwayName = (TextView)itemView. findViewById(R.id.tvAwayName);
        }

        public void bind(ExpertItemBean bean, int position) {

            try {

                GlideImageUtil.getInstance().glideCircleLoadImage(mContext, bean.getAvatar(), ivUserHeard, 4, R.drawable.error_heard);
                tvExpertsName.setText(bean.getName());
                if (bean.getIs_expert() == 1) {
                    tvExpertTag.setVisibility(View.VISIBLE);
                } else {
                    tvExpertTag.setVisibility(View.GONE);
                }
                // A bean without match data clears both team names, so a recycled row does not
                // show the previous match.
                if(bean.getMatch() !=null) {
                    tvHomeName.setText(bean.getMatch().getHome_name());
                    tvAwayName.setText(bean.getMatch().getAway_name());
                }else{
                    tvHomeName.setText("");
                    tvAwayName.setText("");
                }
                String rate = Tools.reserve2f(bean.getRoi_rate()*100);
                tvReplyrate.setText(rate + "%");
                tvReplyDesc.setText(bean.getRoi_title());
                tvBoxType.setText(bean.getBox_info().getBox_desc());
                tvBoxDes.setText(bean.getBox_info().getInfo_box_keywords());
                tvPrice.setText(bean.getBox_info().getPrice());
                if(bean.getBox_info().getLimit_free() ==1){
                    tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                }else{
                    tvPrice.getPaint().setFlags(0);
                }
                tvFreeLimit.setVisibility(bean.getBox_info().getLimit_free()==1?View.VISIBLE:View.GONE);
                tvFreeExpert.setVisibility(bean.getBox_info().getExpert_free()==1?View.VISIBLE:View.GONE);

                // The whole row opens the box through BoxItemClickListener, and the listener is
                // replaced on each bind.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        BoxItemClickListener listener = new  BoxItemClickListener(new MyMarketBean.BoxBean(bean.getBox_info()),mContext);
                        listener.checkItem();
                    }
                });
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Section header row that shows the bean's name as its title and routes taps by the bean's
     * title type.
     */
    class ViewHolderGroup extends RecyclerView.ViewHolder {

        LinearLayout rlTitle;
        TextView tvTitle ;

        public ViewHolderGroup(View itemView) {
            super(itemView);
            rlTitle = (LinearLayout)itemView. findViewById(R.id.llTitle);
            tvTitle = (TextView)itemView. findViewById(R.id.tvTitle);
        }

        public void bind(ExpertItemBean bean, int position) {
            try {
                tvTitle.setText(bean.getName());
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The handler goes on only when Tools.isValidClick() returns true.
                        if(!Tools.isValidClick()){
                            return;
                        }
                        // Routing works as follows. Type 1 opens an H5 page whose URL is read from
                        // preferences, 2 opens RDMarketsNewVipActivity with a fixed title string,
                        // 4 opens MyMemberActivity, and 3 or any other type opens
                        // MyDetailRecommendActivity for mMatchId.
                        if(bean.getTitleType() ==1){
                            ClutterFunction.pageShow((Activity) mContext, PersonSharePreference.getStringMes("expert_mgr_h5_url "));

                        }else if(bean.getTitleType() ==2){
                            RDMarketsNewVipActivity.show((Activity) mContext,"专家计划");
                        }else if(bean.getTitleType() ==4){
                            MyMemberActivity.show((Activity) mContext);
                        }else{
                            MyDetailRecommendActivity.show((Activity) mContext,mMatchId);
                        }

                    }
                });
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    public ItemOnClickListener getItemOnClickListener() {
        return itemOnClickListener;
    }

    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    private ItemOnClickListener itemOnClickListener;

    /**
     * Callback contract that receives the tapped view, a MatchLiveBean and an int type.
     */
    public interface ItemOnClickListener {
        void onClick(View v, MatchLiveBean bean, int type);
    }
}
