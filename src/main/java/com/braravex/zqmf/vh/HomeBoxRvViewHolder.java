/*
 * Binds a HomeRankItemEntity to a ranked home-list row. The row holds an optional advert card, the
 * user's avatar, nickname and summary from its user info, a box item, and a rank badge with a
 * message whose two values are highlighted. Each part is shown or hidden according to whether its
 * data is present, so a recycled row does not show parts the current item lacks. Click listeners
 * capture the bound item: the user area and the description open that user's page, and the box
 * item opens the box flow.
 */
package com.braravex.zqmf.vh;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.market.BoxItemClickListener;
import com.braravex.zqmf.activity.market.bean.MyMarketBean;
import com.braravex.zqmf.activity.mine.PersonalHomePageActivity;
import com.braravex.zqmf.bean.AdvertJTBean;
import com.braravex.zqmf.bean.HomeRankInfoBean;
import com.braravex.zqmf.bean.HomeRankItemEntity;
import com.braravex.zqmf.bean.HomeRankUserInfoBean;
import com.braravex.zqmf.branch.util.ClutterFunction;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.views.BoxItemView;

public class HomeBoxRvViewHolder extends RecyclerView.ViewHolder {

    LinearLayout ll_user;

    RelativeLayout rlRank;
    ImageView ivUserHeard;
    TextView rankNo;
    TextView tvExpertsName;
    TextView tvExpertTag;
    TextView tvExpertsDes;
    TextView tvPercent;

    CardView cardAdv;
    ImageView ivAdv;

    BoxItemView boxItem;

    private Activity mActivity;

    /**
     * Takes the Activity directly; it is used both to load images and to start pages from click
     * handlers.
     */
    public HomeBoxRvViewHolder(View itemView, Activity activity) {
        super(itemView);

        this.mActivity = activity;
        ll_user = (LinearLayout) itemView.findViewById(R.id.ll_user);
        rlRank = (RelativeLayout) itemView.findViewById(R.id.rlRank);
        ivUserHeard = (ImageView) itemView.findViewById(R.id.ivUserHeard);
        rankNo = (TextView) itemView.findViewById(R.id.rankNo);
        tvExpertsName = (TextView) itemView.findViewById(R.id.tvExpertsName);
        tvExpertTag = (TextView) itemView.findViewById(R.id.tvExpertTag);
        tvExpertsDes = (TextView) itemView.findViewById(R.id.tvExpertsDes);
        tvPercent = (TextView) itemView.findViewById(R.id.tvPercent);
        cardAdv = (CardView) itemView.findViewById(R.id.cardAdv);
        ivAdv = (ImageView) itemView.findViewById(R.id.ivAdv);
        boxItem = (BoxItemView) itemView.findViewById(R.id.boxItem);
    }

    public void bind(HomeRankItemEntity bean){

        // Any exception stops the rest of the binding and is only printed. For example, a failure
        // while setting the advert stops the user, box and rank parts from updating.
        try{
            if (bean.getAdv() != null) {
                cardAdv.setVisibility(View.VISIBLE);
                GlideImageUtil.getInstance().glideLoadImage(mActivity, bean.getAdv().getImg_url(), ivAdv);
                ivAdv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An empty href opens nothing, and an http or https href opens as a page
                        // with the advert title. Any other href must be JSON for AdvertJTBean.
                        String linkStr = bean.getAdv().getHref();
                        String adType = "banner_" + bean.getAdv().getType();

                        if (!TextUtils.isEmpty(linkStr)) {
                            if (linkStr.startsWith("http://") || linkStr.startsWith("https://")) {
                                ClutterFunction.pageShow(mActivity, linkStr, bean.getAdv().getTitle(), 0, PersonSharePreference.getUserLogInId());
                            } else {
                                try {
                                    ObjectMapper mapper = new ObjectMapper();
                                    AdvertJTBean advertJTBean = mapper.readValue(linkStr, AdvertJTBean.class);
                                    // For link type "280" the title argument becomes "banner_"
                                    // plus the advert type, for example "banner_2"; other types
                                    // use the advert title.
                                    if ("280".equals(advertJTBean.getLink_type())) {
                                        ClutterFunction.pageShow(mActivity, linkStr, adType, 0, PersonSharePreference.getUserLogInId());
                                    } else {
                                        ClutterFunction.pageShow(mActivity, linkStr, bean.getAdv().getTitle(), 0, PersonSharePreference.getUserLogInId());
                                    }
                                } catch (Exception e) {
                                    // An href that cannot be parsed is only logged, and the tap
                                    // does nothing.
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                });

            } else {
                cardAdv.setVisibility(View.GONE);
            }

            HomeRankUserInfoBean userInfo = bean.getUser_info();
            // Without user info, the avatar, texts and click listeners are reset so a recycled
            // row does not keep the previous user.
            if(userInfo != null){
                GlideImageUtil.getInstance().glideCircleLoadImage(mActivity, userInfo.getProfile_image_url(), ivUserHeard, 100, R.drawable.error_heard2);

                tvExpertsName.setText(userInfo.getNick_name());
                tvExpertsDes.setText(userInfo.getSummary());

                ll_user.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PersonalHomePageActivity.show(mActivity, userInfo.getUser_id(), "", 0);
                    }
                });

                tvExpertsDes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PersonalHomePageActivity.show(mActivity, userInfo.getUser_id(), "", 0);
                    }
                });
            } else {
                ivUserHeard.setImageResource(R.drawable.error_heard2);
                tvExpertsName.setText("");
                tvExpertsDes.setText("");
                ll_user.setOnClickListener(null);
                tvExpertsDes.setOnClickListener(null);
            }

            // Bound even when user info is null, so the box item is refreshed on every bind.
            boxItem.setDataValue(bean);

            boxItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens only when box info exists and its id is non-empty.
                    if (bean.getBox_info() != null && !bean.getBox_info().getBox_id().isEmpty()) {
                        MyMarketBean.BoxBean boxBean = new MyMarketBean.BoxBean(bean.getBox_info());
                        new BoxItemClickListener(boxBean, mActivity).checkItem();
                    }
                }
            });

            HomeRankInfoBean rank_info = bean.getRank_info();
            if(rank_info != null){
                rlRank.setVisibility(View.VISIBLE);
                rankNo.setText(rank_info.getRank_no());

                String msgStr = rank_info.getMsg();

                // The message shows only when both msg and val1 are non-empty. An empty val2 still
                // shows the message, with only val1 highlighted.
                if(!TextUtils.isEmpty(msgStr) && !TextUtils.isEmpty(rank_info.getVal1())){
                    tvPercent.setVisibility(View.VISIBLE);

                    Spannable spannable = new SpannableString(msgStr);

                    // val1 is located by its first occurrence and val2 by its last, so equal
                    // values mark both ends. For example, msg "Hit 8 of 10" with val1 "8" and val2
                    // "10" gives spans from 4 to 5 and from 9 to 11, and "5 of 5" with both values
                    // "5" marks index 0 and index 5.
                    int valStart1 = msgStr.indexOf(rank_info.getVal1());
                    // A value absent from the message gets no span, and the text is still shown
                    // unstyled.
                    if(valStart1 >= 0){
                        // Each highlight pairs a double-size span and an #e50000 colour span over
                        // the same range, which ends at the start plus the value's length.
                        spannable.setSpan(new RelativeSizeSpan(2f),valStart1, valStart1 + rank_info.getVal1().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        ForegroundColorSpan span =new ForegroundColorSpan(Color.parseColor("#e50000"));
                        spannable.setSpan(span,valStart1, valStart1 + rank_info.getVal1().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                    }

                    if(!TextUtils.isEmpty(rank_info.getVal2())){
                        int valStart2 = msgStr.lastIndexOf(rank_info.getVal2());
                        if(valStart2 >= 0){
                            spannable.setSpan(new RelativeSizeSpan(2f),valStart2, valStart2 + rank_info.getVal2().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            ForegroundColorSpan span =new ForegroundColorSpan(Color.parseColor("#e50000"));
                            spannable.setSpan(span,valStart2, valStart2 + rank_info.getVal2().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                    }

                    // Set after all spans are attached, so the text view gets the finished styling
                    // in one call.
                    tvPercent.setText(spannable);

                } else {
                    // The rank badge stays visible here even though the message is hidden.
                    tvPercent.setVisibility(View.GONE);
                }

            } else {
                rlRank.setVisibility(View.GONE);
                tvPercent.setVisibility(View.GONE);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

}
