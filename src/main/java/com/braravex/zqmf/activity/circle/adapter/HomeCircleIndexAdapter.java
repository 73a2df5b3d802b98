/*
 * Binds a list of expert recommendation items to list rows. Each row shows an optional advert
 * card, the expert's avatar, name and tag, the match teams with a kickoff-and-league label, and
 * the recommendation box's description, price and bought state. getView inflates a row only when
 * no recycled view is given and keeps a ViewHolder in the view's tag. bind then fills every field
 * from the bean at that position. The list is kept by reference, so changes made to it by the
 * owner show after notifyDataSetChanged.
 */
package com.braravex.zqmf.activity.circle.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.bean.AdvertJTBean;
import com.braravex.zqmf.bean.ExpertItemBean;
import com.braravex.zqmf.bean.MatchMostBaseBean;
import com.braravex.zqmf.branch.util.ClutterFunction;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.Tools;

import java.util.List;

public class HomeCircleIndexAdapter extends BaseAdapter {
    private List<ExpertItemBean> mBeans;

    private LayoutInflater mInflater;
    private Activity mActivity;

    public HomeCircleIndexAdapter(List<ExpertItemBean> mBeans, Activity mActivity) {
        this.mBeans = mBeans;
        this.mActivity = mActivity;
        // Taking the inflater from the activity makes rows inflate with the activity's context and
        // theme.
        mInflater = mActivity.getLayoutInflater();
    }

    @Override
    public int getCount() {
        return mBeans.size();
    }

    @Override
    public Object getItem(int i) {
        return mBeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position itself serves as the id, so ids shift whenever items are inserted or
        // removed.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {

        ViewHolder holder;

        // A new row is inflated and tagged with its holder only when no view is handed back for
        // reuse. A recycled row reuses its holder, so findViewById runs once per row view.
        if (view == null) {
            // With a null parent, the layout params of the XML root are not applied to the row.
            view = mInflater.inflate(R.layout.item_home_hot_peoploe, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Guards against a recycled view whose tag is not a holder set here.
        if (holder != null)
            holder.bind(mBeans.get(i), i);
        return view;
    }

    class ViewHolder {
        LinearLayout llBg;
        //头像
        ImageView ivUserHeard;
        //是否已购买
        ImageView ivBuy;
        //昵称
        TextView tvExpertsName;
        //专家标签
        TextView tvExpertTag;
        //红单/竞猜
        TextView tvBoxType;
        //赛制
        TextView tvLabel;
        //推荐描述
        TextView tvExpertsDes;
        //官方标签
        TextView tvQbType;
        //主队名称
        TextView tvHomeName;
        //客队名称
        TextView tvAwayName;
        //价格
        TextView tvPrice;
        //广告布局
        CardView cardAdv;
        //广告
        ImageView ivAdv;

        public ViewHolder(View view) {
            llBg = (LinearLayout) view.findViewById(R.id.llBg);
            ivUserHeard = (ImageView) view.findViewById(R.id.ivUserHeard);

            ivBuy = (ImageView) view.findViewById(R.id.ivBuy);

            tvExpertsName = (TextView) view.findViewById(R.id.tvExpertsName);

            tvExpertTag = (TextView) view.findViewById(R.id.tvExpertTag);

            tvBoxType = (TextView) view.findViewById(R.id.tvBoxType);

            tvLabel = (TextView) view.findViewById(R.id.tvLabel);

            tvExpertsDes = (TextView) view.findViewById(R.id.tvExpertsDes);

            tvQbType = (TextView) view.findViewById(R.id.tvQbType);

            tvHomeName = (TextView) view.findViewById(R.id.tvHomeName);

            tvAwayName = (TextView) view.findViewById(R.id.tvAwayName);

            tvPrice = (TextView) view.findViewById(R.id.tvPrice);

            cardAdv = (CardView) view.findViewById(R.id.cardAdv);
            ivAdv = (ImageView) view.findViewById(R.id.ivAdv);

        }

        /**
         * Both branches of every visibility and text choice are set, so a recycled row keeps
         * nothing from its previous item. All steps share one try block, so an exception partway
         * leaves the later fields as they were.
         */
        public void bind(final ExpertItemBean bean, int position) {
            try {
                if (bean.getAdv() != null) {//广告显示
                    cardAdv.setVisibility(View.VISIBLE);
                    GlideImageUtil.getInstance().glideLoadImage(mActivity, bean.getAdv().getImg_url(), ivAdv);
                    // The listener is replaced on each bind, so a tap always reads the advert of
                    // the bean bound last.
                    ivAdv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //跳转
                            String url = bean.getAdv().getHref();
                            String title = "banner_" + bean.getAdv().getType();
                            if (TextUtils.isEmpty(url)) {
                                return;
                            }
                            // http and https links open directly with the advert's own title. Any
                            // other href is parsed as a JSON advert description.
                            if (url.startsWith("http://") || url.startsWith("https://")) {
                                ClutterFunction.pageShow(mActivity, url, bean.getAdv().getTitle(), 0,
                                        PersonSharePreference.getUserLogInId());
                            } else {
                                //非网页链接按JSON解析
                                try {
                                    AdvertJTBean mAdvertBean = new ObjectMapper().readValue(url, AdvertJTBean.class);
                                    // When the parsed link_type equals "280", the page gets the
                                    // built "banner_" + type title instead of the advert's title.
                                    // In both cases the raw href string is passed on as the url.
                                    if ("280".equals(mAdvertBean.getLink_type())) {
                                        ClutterFunction.pageShow(mActivity, url, title, 0,
                                                PersonSharePreference.getUserLogInId());
                                    } else {
                                        ClutterFunction.pageShow(mActivity, url, bean.getAdv().getTitle(), 0,
                                                PersonSharePreference.getUserLogInId());
                                    }
                                } catch (Exception e) {
                                    // A href that is neither a web link nor valid JSON is only
                                    // logged, and the tap does nothing.
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
                } else {
                    cardAdv.setVisibility(View.GONE);
                }
                GlideImageUtil.getInstance().glideCircleLoadImage(mActivity, bean.getAvatar(), ivUserHeard,
                        100, R.drawable.error_heard2);
                tvExpertsName.setText(bean.getName());

                // Only is_expert == 1 shows the expert tag; any other value hides it.
                if (bean.getIs_expert() == 1) {
                    tvExpertTag.setVisibility(View.VISIBLE);
                } else {
                    tvExpertTag.setVisibility(View.GONE);
                }
                MatchMostBaseBean match = bean.getMatch();
                // Stays empty unless match_time is non-empty and converts between the two
                // patterns. A successful conversion gives the HH:mm part plus a comma, so the
                // label reads as time, league. On failure it reads as the league name alone.
                String time = "";
                if (match != null) {
                    tvHomeName.setText(bean.getMatch().getHome_name());
                    tvAwayName.setText(bean.getMatch().getAway_name());
                    try {
                        if (!TextUtils.isEmpty(bean.getMatch().getMatch_time())) {
                            time = Tools.getStringToStr(bean.getMatch().getMatch_time(),
                                    "yyyy-MM-dd HH:mm:ss", "HH:mm") + ",";
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    tvLabel.setText(time + bean.getMatch().getLeague_name());
                } else {
                    tvHomeName.setText("");
                    tvAwayName.setText("");
                    tvLabel.setText("");
                }
                // A null box_info throws here. The catch below then skips the remaining fields,
                // including the bought background and icon.
                tvBoxType.setText(bean.getBox_info().getBox_desc());
                tvQbType.setText(bean.getOfficial_label());
                tvExpertsDes.setText(bean.getBox_info().getInfo_box_summary());
                tvPrice.setText(bean.getBox_info().getPrice());
                //是否购买状态
                llBg.setBackgroundResource(
                        bean.getBox_info().getHad_buy() == 1 ? R.drawable.ic_bg_home_hot_people_bought :
                                R.drawable.ic_bg_home_hot_people_buy);
                // had_buy == 1 selects the bought tag, and any other value selects the buy tag,
                // matching the background above.
                ivBuy.setImageResource(
                        bean.getBox_info().getHad_buy() == 1 ? R.drawable.ic_home_hot_people_tag_bought :
                                R.drawable.ic_home_hot_people_tag_buy2);
            } catch (Exception e) {
                // A failure while binding is logged and the row is still returned by getView.
                e.printStackTrace();
            }

        }
    }
}
