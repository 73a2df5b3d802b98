/*
 * Binds an ExpertItemBean to a home-list row: an optional advert card, the expert's avatar, name
 * and description, and a box item whose click opens the box flow. Tapping the user area or the
 * description opens that user's personal page. The rank badge and percentage text are hidden on
 * every bind. Each bind replaces the click listeners, so they act on the bean most recently bound.
 */
package com.braravex.zqmf.vh;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.braravex.zqmf.bean.ExpertItemBean;
import com.braravex.zqmf.branch.util.ClutterFunction;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.views.BoxItemView;

public class HomeBoxHrViewHolder extends RecyclerView.ViewHolder {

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
     * The context is cast to Activity, so passing any other Context throws ClassCastException
     * here.
     */
    public HomeBoxHrViewHolder(View itemView, Context context) {
        super(itemView);

        this.mActivity = (Activity) context;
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

    public void bind(ExpertItemBean bean) {

        // The outer catch means a failure in one step skips the rest of the binding, and the
        // exception never reaches the adapter.
        try {
            if (bean.getAdv() != null) {
                cardAdv.setVisibility(View.VISIBLE);
                GlideImageUtil.getInstance().glideLoadImage(mActivity, bean.getAdv().getImg_url(), ivAdv);
                ivAdv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the advert from the bean at click time. An empty href does
                        // nothing, and an http or https href opens as a page titled with the
                        // advert title. Any other href is parsed as JSON into AdvertJTBean.
                        String linkStr = bean.getAdv().getHref();
                        String adType = "banner_" + bean.getAdv().getType();

                        if (!TextUtils.isEmpty(linkStr)) {
                            if (linkStr.startsWith("http://") || linkStr.startsWith("https://")) {
                                ClutterFunction.pageShow(mActivity, linkStr, bean.getAdv().getTitle(), 0, PersonSharePreference.getUserLogInId());
                            } else {
                                try {
                                    ObjectMapper mapper = new ObjectMapper();
                                    AdvertJTBean advertJTBean = mapper.readValue(linkStr, AdvertJTBean.class);
                                    // Link type "280" passes "banner_" plus the advert type as the
                                    // title argument instead of the advert title; for example,
                                    // type "3" gives "banner_3".
                                    if ("280".equals(advertJTBean.getLink_type())) {
                                        ClutterFunction.pageShow(mActivity, linkStr, adType, 0, PersonSharePreference.getUserLogInId());
                                    } else {
                                        ClutterFunction.pageShow(mActivity, linkStr, bean.getAdv().getTitle(), 0, PersonSharePreference.getUserLogInId());
                                    }
                                } catch (Exception e) {
                                    // An href that is neither a web link nor valid JSON for
                                    // AdvertJTBean is only logged, and nothing opens.
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                });

            } else {
                // The card is hidden, but ivAdv keeps any listener set by an earlier bind.
                cardAdv.setVisibility(View.GONE);
            }

            // A separate try, so a failure loading the avatar or setting the texts still lets the
            // box item be bound below.
            try {
                GlideImageUtil.getInstance().glideCircleLoadImage(mActivity, bean.getAvatar(), ivUserHeard, 100, R.drawable.error_heard2);

                tvExpertsName.setText(bean.getName());
                tvExpertsDes.setText(bean.getDesc());

                ll_user.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The third argument is an empty string here, while HomeBoxViewHolder
                        // passes its boxType in the same place.
                        PersonalHomePageActivity.show(mActivity, bean.getUser_id(), "", 0);
                    }
                });

                tvExpertsDes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PersonalHomePageActivity.show(mActivity, bean.getUser_id(), "", 0);
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }

            boxItem.setDataValue(bean);

            boxItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the box only when box info is present and its id is non-empty. The
                    // BoxBean is built from that box info and checked through
                    // BoxItemClickListener.
                    if (bean.getBox_info() != null && !bean.getBox_info().getBox_id().isEmpty()) {
                        MyMarketBean.BoxBean boxBean = new MyMarketBean.BoxBean(bean.getBox_info());
                        new BoxItemClickListener(boxBean, mActivity).checkItem();
                    }
                }
            });

            // Hidden on every bind, because this holder never fills rankNo or tvPercent.
            rlRank.setVisibility(View.GONE);
            tvPercent.setVisibility(View.GONE);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
