/*
 * Binds home-page rows from HomeRankItemEntity: an optional advert banner, a user block (avatar,
 * name, summary), a BoxItemView, and a rank line whose message has its key values highlighted.
 * getView reuses each row's ViewHolder through the view tag, and bind sets or resets each optional
 * section so a recycled row shows nothing left over from an earlier item. Taps lead elsewhere: the
 * banner to ClutterFunction.pageShow, the user block to PersonalHomePageActivity with the current
 * boxType, and the box to BoxItemClickListener. setBoxType only changes a field, and the click
 * handlers read that field when tapped, so a new value applies to later taps without a redraw.
 */
package com.braravex.zqmf.activity.circle.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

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
import com.braravex.zqmf.branch.util.JsonUtility;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.views.BoxItemView;

import java.util.List;

public class HomeBoxAdapter extends BaseAdapter {
    /**
     * 首页返回数据
     */
    private List<HomeRankItemEntity> mBeans;
    /**
     * 上下文
     */
    private Activity mActivity;
    /**
     * layout
     */
    private LayoutInflater mInflater;

    public HomeBoxAdapter(List<HomeRankItemEntity> mBeans, Activity activity) {
        this.mBeans = mBeans;
        this.mActivity = activity;
        mInflater = activity.getLayoutInflater();
    }

    /**
     * 当前类型
     */
    private String boxType = "0";

    /**
     * set当前类型
     */
    public void setBoxType(String boxType) {
        // Maps the incoming code: "1" stays "1", "3" becomes "2", and anything else, e.g. "2",
        // becomes "0"; a null argument throws NullPointerException because equals is called on it.
        if (boxType.equals("1")) {
            this.boxType = "1";
        } else if (boxType.equals("3")) {
            this.boxType = "2";
        } else {
            this.boxType = "0";
        }
        Log.i("kakak", "串进来的=" + boxType + "==从新改变的" + this.boxType);

    }

    @Override
    public int getCount() {
        return mBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return mBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The first call for a row inflates it and stores its holder in the tag; later calls reuse
     * that holder and only rebind.
     */
    @Override
    public View getView(int pos, View v, ViewGroup parent) {
        ViewHolder holder;
        if (v == null) {
            v = mInflater.inflate(R.layout.item_home_box, null);
            holder = new ViewHolder(v);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }
        if (holder != null) holder.bind(mBeans.get(pos), pos);
        return v;
    }

    /**
     * viewholder
     */
    class ViewHolder {

        /**
         * 用户信息展示区域
         */
        LinearLayout ll_user;
        /**
         * 排名区域
         */
        RelativeLayout rlRank;
        /**
         * 用户头像
         */
        ImageView ivUserHeard;
        /**
         * 排名
         */
        TextView rankNo;
        /**
         * 用户名
         */
        TextView tvExpertsName;
        /**
         * 专家标签
         */
        TextView tvExpertTag;
        /**
         * 用户的说明
         */
        TextView tvExpertsDes;
        /**
         * 预测率
         */
        TextView tvPercent;
        /**
         * 广告大图所在的cardview
         */
        CardView cardAdv;
        /**
         * 广告大图
         */
        ImageView ivAdv;
        /**
         * item框
         */
        BoxItemView boxItem;

        public ViewHolder(View v) {

            ll_user = (LinearLayout) v.findViewById(R.id.ll_user);
            rlRank = (RelativeLayout) v.findViewById(R.id.rlRank);
            ivUserHeard = (ImageView) v.findViewById(R.id.ivUserHeard);
            rankNo = (TextView) v.findViewById(R.id.rankNo);
            tvExpertsName = (TextView) v.findViewById(R.id.tvExpertsName);
            tvExpertTag = (TextView) v.findViewById(R.id.tvExpertTag);
            tvExpertsDes = (TextView) v.findViewById(R.id.tvExpertsDes);
            tvPercent = (TextView) v.findViewById(R.id.tvPercent);
            cardAdv = (CardView) v.findViewById(R.id.cardAdv);
            ivAdv = (ImageView) v.findViewById(R.id.ivAdv);
            boxItem = (BoxItemView) v.findViewById(R.id.boxItem);

        }

        /**
         * The whole bind is inside one try; an exception partway through is logged and leaves the
         * sections after it showing the previous item's content.
         */
        public void bind(final HomeRankItemEntity bean, int pos) {
            try {

                //广告图片是否存在
                if (bean.getAdv() != null) {
                    // With an advert the card is shown and its image loaded; without one the card
                    // is hidden, so recycled rows do not keep an old banner.
                    cardAdv.setVisibility(View.VISIBLE);
                    GlideImageUtil.getInstance().glideLoadImage(mActivity, bean.getAdv().getImg_url(), ivAdv);
                    ivAdv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // href and type are read from the bean at tap time; an empty href
                            // makes the tap do nothing.
                            String href = bean.getAdv().getHref();
                            String adType = "banner_" + bean.getAdv().getType();
                            if (!TextUtils.isEmpty(href)) {
                                // Web links open with the advert title; any other href is parsed
                                // as JSON into AdvertJTBean, and the raw href string is still the
                                // thing handed to pageShow.
                                if (href.startsWith("http://") || href.startsWith("https://")) {
                                    ClutterFunction.pageShow(mActivity, href, bean.getAdv().getTitle(), 0, PersonSharePreference.getUserLogInId());
                                } else {
                                    try {
                                        AdvertJTBean ad = JsonUtility.convertJS2Obj(href, AdvertJTBean.class);
                                        // For link_type "280" the label passed is adType, e.g.
                                        // advert type 5 gives "banner_5"; other link types pass
                                        // the advert title.
                                        if ("280".equals(ad.getLink_type())) {
                                            ClutterFunction.pageShow(mActivity, href, adType, 0, PersonSharePreference.getUserLogInId());
                                        } else {
                                            ClutterFunction.pageShow(mActivity, href, bean.getAdv().getTitle(), 0, PersonSharePreference.getUserLogInId());
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }
                            }
                        }
                    });
                } else {
                    cardAdv.setVisibility(View.GONE);
                }

                final HomeRankUserInfoBean userInfo = bean.getUser_info();
                if (userInfo != null) {

                    //用户头像设置
                    GlideImageUtil.getInstance().glideCircleLoadImage(mActivity, userInfo.getProfile_image_url(), ivUserHeard, 100, R.drawable.error_heard2);

                    //用户名
                    tvExpertsName.setText(userInfo.getNick_name());

                    //用户介绍
                    tvExpertsDes.setText(userInfo.getSummary());

                    ll_user.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // boxType is read when tapped, so the latest setBoxType value is used.
                            PersonalHomePageActivity.show(mActivity, userInfo.getUser_id(), boxType, 0);
                        }
                    });
                    tvExpertsDes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            PersonalHomePageActivity.show(mActivity, userInfo.getUser_id(), boxType, 0);
                        }
                    });
                } else {
                    // With no user info, the avatar, texts and both listeners are reset so a
                    // recycled row neither shows nor opens the previous user.
                    ivUserHeard.setImageResource(R.drawable.error_heard2);
                    tvExpertsName.setText("");
                    tvExpertsDes.setText("");
                    ll_user.setOnClickListener(null);
                    tvExpertsDes.setOnClickListener(null);
                }


                // The box view receives the whole entity; its click handler opens the box only
                // when box_info exists and its box_id is not empty.
                boxItem.setDataValue(bean);
                boxItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (bean.getBox_info() != null && !bean.getBox_info().getBox_id().isEmpty()) {
                            // The box info is wrapped in MyMarketBean.BoxBean because that is the
                            // type BoxItemClickListener takes.
                            BoxItemClickListener boxItemClickListener = new BoxItemClickListener(new MyMarketBean.BoxBean(bean.getBox_info()), mActivity);
                            boxItemClickListener.checkItem();
                        }
                    }
                });


                HomeRankInfoBean rank_info = bean.getRank_info();
                if (rank_info != null) {
                    rlRank.setVisibility(View.VISIBLE);
                    rankNo.setText(rank_info.getRank_no());
                    String msg = rank_info.getMsg();
                    // The message is shown only when both msg and val1 are non-empty; otherwise
                    // the percent line is hidden even though the rank number is shown.
                    if (!TextUtils.isEmpty(msg) && !TextUtils.isEmpty(rank_info.getVal1())) {
                        tvPercent.setVisibility(View.VISIBLE);
                        Spannable spannable;
                        spannable = new SpannableString(msg);
                        // val1 is found by its first occurrence. For msg "won 8 of 10" with val1
                        // "8", start is 4 and the span covers 4 to 5, drawn at twice the size in
                        // red.
                        int start = msg.indexOf(rank_info.getVal1());
                        // If val1 doesn't appear in msg, the text is still shown without that
                        // highlight.
                        if (start >= 0) {
                            spannable.setSpan(new RelativeSizeSpan(2),
                                    start,
                                    start + rank_info.getVal1().length(),
                                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#e50000")),
                                    start,
                                    start + rank_info.getVal1().length(),
                                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                        if (!TextUtils.isEmpty(rank_info.getVal2())) {
                            // val2 is found by its last occurrence, so equal values mark different
                            // spots: in "3 of 3" with both values "3", val1 marks index 0 and val2
                            // marks index 5.
                            int start2 = msg.lastIndexOf(rank_info.getVal2());
                            if (start2 >= 0) {
                                spannable.setSpan(new RelativeSizeSpan(2),
                                        start2,
                                        start2 + rank_info.getVal2().length(),
                                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#e50000")),
                                        start2,
                                        start2 + rank_info.getVal2().length(),
                                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            }
                        }
                        tvPercent.setText(spannable);
                    } else {
                        tvPercent.setVisibility(View.GONE);
                    }
                } else {
                    // Without rank info both the rank area and the percent line are hidden.
                    rlRank.setVisibility(View.GONE);
                    tvPercent.setVisibility(View.GONE);
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
