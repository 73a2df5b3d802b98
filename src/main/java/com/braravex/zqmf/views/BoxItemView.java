/*
 * Compound row that inflates my_box_item_view into itself and fills its league, time, team,
 * box-type and price or result labels from one of three data shapes. Each setDataValue overload
 * reads the match and box parts of its bean and writes into the seven views cached by initView.
 * The expert and home-rank overloads hide the whole row when either part is missing and always
 * show the price; the market overload instead switches between price and result by match status.
 * Match times are reformatted from yyyy-MM-dd HH:mm:ss with Tools.getStringToStr, and a conversion
 * that throws leaves the time blank.
 */
package com.braravex.zqmf.views;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.market.bean.MyMarketBean;
import com.braravex.zqmf.bean.ExpertItemBean;
import com.braravex.zqmf.bean.HomeRankBoxInfoBean;
import com.braravex.zqmf.bean.HomeRankItemEntity;
import com.braravex.zqmf.bean.HomeRankMatchInfoBean;
import com.braravex.zqmf.bean.MatchMostBaseBean;
import com.braravex.zqmf.branch.util.Tools;

public class BoxItemView extends LinearLayout {

    private static final String TAG = BoxItemView.class.getSimpleName();
    public Context mContext;
    LinearLayout llBg;
    TextView tvBoxType;
    TextView tvLabel;
    TextView tvHomeName;
    TextView tvAwayName;
    TextView tvPrice;
    TextView tvState;


    /**
     * This constructor does not call initView, so the child views stay null until initView runs;
     * every setDataValue overload needs them.
     */
    public BoxItemView(Context context) {
        super(context);
        mContext = context;
    }

    public BoxItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();

    }

    public void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View contentView = inflater.inflate(R.layout.my_box_item_view, this, true);
        llBg = (LinearLayout) contentView.findViewById(R.id.llBg);
        tvBoxType = (TextView) contentView.findViewById(R.id.tvBoxType);
        tvLabel = (TextView) contentView.findViewById(R.id.tvLabel);
        tvHomeName = (TextView) contentView.findViewById(R.id.tvHomeName);
        tvAwayName = (TextView) contentView.findViewById(R.id.tvAwayName);
        tvPrice = (TextView) contentView.findViewById(R.id.tvPrice);
        tvState = (TextView) contentView.findViewById(R.id.tvState);

    }

    /**
     * Expert items: the time shows as MM-dd when the match status string is "2" and as HH:mm
     * otherwise, so a match at 19:30 shows "19:30" unless its status is "2".
     */
    public void setDataValue(ExpertItemBean itemBean) {
        MatchMostBaseBean matchBean = itemBean.getMatch();
        ExpertItemBean.BoxInfoBean boxBean = itemBean.getBox_info();
        boolean isNull = (matchBean == null || boxBean == null);
        // A missing match or box part hides the whole row; visibility is set back to VISIBLE on
        // every other call so that a row hidden by an earlier bean shows again.
        if (isNull) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);

        // This overload always shows the price and never the result state.
        tvState.setVisibility(GONE);
        tvPrice.setVisibility(VISIBLE);
        String times = "";
        if (matchBean != null) {
            tvHomeName.setText(matchBean.getHome_name());
            tvAwayName.setText(matchBean.getAway_name());
            try {
                if (!TextUtils.isEmpty(matchBean.getMatch_time())) {
                    String outFormart = "2".equals(matchBean.getStatus()) ? "MM-dd" : "HH:mm";
                    times = Tools.getStringToStr(matchBean.getMatch_time(),
                            "yyyy-MM-dd HH:mm:ss",
                            outFormart);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // League name and time share one label on two lines; with a blank time the second line
            // is empty.
            tvLabel.setText(matchBean.getLeague_name() + "\n" + times);

        } else {
            tvHomeName.setText("");
            tvAwayName.setText("");
        }


        if (boxBean != null) {
            tvBoxType.setText(boxBean.getBox_desc());
            // The price is shown after a yuan sign, as returned by getPrice.
            tvPrice.setText("¥" + boxBean.getPrice());
        }

    }

    /**
     * Home-rank items follow the same steps as the expert overload, but the time is always HH:mm
     * and the price comes from getMoney.
     */
    public void setDataValue(HomeRankItemEntity itemBean) {
        HomeRankMatchInfoBean matchBean = itemBean.getMatch_info();
        HomeRankBoxInfoBean boxBean = itemBean.getBox_info();
        boolean isNull = (matchBean == null || boxBean == null);
        if (isNull) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);

        tvState.setVisibility(GONE);
        tvPrice.setVisibility(VISIBLE);
        String times = "";
        if (matchBean != null) {
            tvHomeName.setText(matchBean.getHome_name());
            tvAwayName.setText(matchBean.getAway_name());
            try {
                if (!TextUtils.isEmpty(matchBean.getMatch_time())) {
                    times = Tools.getStringToStr(matchBean.getMatch_time(),
                            "yyyy-MM-dd HH:mm:ss",
                            "HH:mm");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            tvLabel.setText(matchBean.getLeague_name() + "\n" + times);

        } else {
            tvHomeName.setText("");
            tvAwayName.setText("");
        }


        if (boxBean != null) {
            tvBoxType.setText(boxBean.getBox_desc());
            tvPrice.setText("¥" + boxBean.getMoney());
        }

    }

    /**
     * Market items: only itemBean itself is checked for null, and the row's own visibility is left
     * as it was. orderType replaces the box-type label only when it is non-empty, so an empty
     * value keeps the earlier text.
     */
    public void setDataValue(MyMarketBean.BoxBean itemBean, String orderType) {

        if (itemBean != null) {
            tvHomeName.setText(itemBean.getHome_name());
            tvAwayName.setText(itemBean.getAway_name());

            String times = "";
            try {
                if (!TextUtils.isEmpty(itemBean.getMatch_time())) {
                    // Integer status 2 switches the time to MM-dd, the same status that shows a
                    // result below.
                    String outFormart = (itemBean.getMatch_status() == 2) ? "MM-dd" : "HH:mm";
                    times = Tools.getStringToStr(itemBean.getMatch_time(),
                            "yyyy-MM-dd HH:mm:ss",
                            outFormart);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            tvLabel.setText(itemBean.getLeague_name() + "\n" + times);

            if (!TextUtils.isEmpty(orderType)) {
                tvBoxType.setText(orderType);
            }

            // Status 1 shows the price and status 2 shows the result; any other status leaves the
            // visibility and text of both views as the previous bind set them.
            if (itemBean.getMatch_status() == 1) {
                tvState.setVisibility(GONE);
                tvPrice.setVisibility(VISIBLE);
                tvPrice.setText("¥" + itemBean.getMoney());
            } else if (itemBean.getMatch_status() == 2) {
                tvState.setVisibility(VISIBLE);
                tvPrice.setVisibility(GONE);

                tvState.setText(itemBean.getResult());

                // Loss, half-loss and push results are grey #999999, win and half-win are #CC3D00,
                // and any other result text keeps the current colour.
                if ("输".equals(itemBean.getResult())) {
                    tvState.setTextColor(Color.parseColor("#999999"));
                } else if ("输半".equals(itemBean.getResult())) {
                    tvState.setTextColor(Color.parseColor("#999999"));
                } else if ("走".equals(itemBean.getResult())) {
                    tvState.setTextColor(Color.parseColor("#999999"));
                } else if ("赢".equals(itemBean.getResult())) {
                    tvState.setTextColor(Color.parseColor("#CC3D00"));
                } else if ("赢半".equals(itemBean.getResult())) {
                    tvState.setTextColor(Color.parseColor("#CC3D00"));
                }
            }

        } else {
            tvHomeName.setText("");
            tvAwayName.setText("");
        }

    }

}
