/*
 * Binds one HallContentBean to a list row for a match box: league, kick-off time, price, a
 * rich-text line of ranked teams and score, and a play-type label picked by gamble_type.
 * onFinishInflate must run before setHallContentBean, which writes to the views it finds.
 * Selection is shared with the adapter through the bean's isSeletor flag. The selector image
 * mirrors that flag, and a click either clears it and refreshes the adapter or passes type and
 * position to the HallSelectorCallBack singleton.
 */
package com.braravex.zqmf.activity.hall.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.hall.HallSelectorCallBack;
import com.braravex.zqmf.activity.hall.bean.HallContentBean;
import com.braravex.zqmf.branch.util.PersonSharePreference;

public class HallBoxItemLayout extends LinearLayout {

    LinearLayout ll_hall_train;     //选择区域

    TextView tv_hall_box_name;  //联赛名称

    TextView tv_hall_box_time;  //开赛时间

    TextView tv_hall_box_weekday;   //星期

    TextView tv_hall_box_type;      //美盒赠送提示

    TextView tv_hall_box_score;     //比分

    TextView tv_hall_box_gamble_type;      //玩法

    TextView tv_hall_box_price;     //盒子价格

    ImageView img_hall_selector;    //删除选择框

    ImageView iv_hall_arrow;        //箭头

    private View viewLine;

    /**
     * Stored by every constructor so the binder can read strings and drawables.
     */
    private Context context;

    public HallBoxItemLayout(Context context) {
        super(context);
        this.context = context;
    }

    public HallBoxItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public HallBoxItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * Looks up the child views once the XML children are attached; until this runs every view
     * field is null.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ll_hall_train = (LinearLayout) findViewById(R.id.ll_hall_train);
        tv_hall_box_name = (TextView) findViewById(R.id.tv_hall_box_name);
        tv_hall_box_time = (TextView) findViewById(R.id.tv_hall_box_time);
        tv_hall_box_weekday = (TextView) findViewById(R.id.tv_hall_box_weekday);
        tv_hall_box_type = (TextView) findViewById(R.id.tv_hall_box_type);
        tv_hall_box_score = (TextView) findViewById(R.id.tv_hall_box_score);
        tv_hall_box_gamble_type = (TextView) findViewById(R.id.tv_hall_box_gamble_type);
        tv_hall_box_price = (TextView) findViewById(R.id.tv_hall_box_price);
        img_hall_selector = (ImageView) findViewById(R.id.img_hall_selector);
        iv_hall_arrow = (ImageView) findViewById(R.id.iv_hall_arrow);
        viewLine = findViewById(R.id.view_line);
    }


    /**
     * A null bean leaves the row untouched; type and position are used only by the click handler.
     */
    public void setHallContentBean(final HallContentBean mBean, final BaseAdapter mAdapter, final int type, final int position, boolean clickable) {
        if (mBean != null) {
            tv_hall_box_name.setText(mBean.league_name);
            // A null price or exactly "0" counts as free. "20" shows "20" with the coin drawable
            // on the right, while "0" shows the hall_free string and clears the drawable; "0.00"
            // does not equal "0" and is shown as a price.
            if (mBean.money != null && !mBean.money.equals("0")) {
                tv_hall_box_price.setText(mBean.money);
                tv_hall_box_price.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        ContextCompat.getDrawable(context, R.drawable.ic_huanhu_money), null);
            } else {
                tv_hall_box_price.setText(context.getString(R.string.hall_free));
                tv_hall_box_price.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
            tv_hall_box_time.setText(mBean.match_time);

            // Each rank is wrapped in brackets, so rank "3" becomes "[3]".
            StringBuffer buffer = new StringBuffer("[" + mBean.getH_team_rank_simple() + "]");
            StringBuffer buffer1 = new StringBuffer("[" + mBean.getA_team_rank_simple() + "]");


            // With home "A", away "B", ranks "3" and "5" and an empty score this gives "[3]A  VS
            // B[5]", with the bracketed ranks in the fixed font colour; a non-empty match_score
            // replaces "VS".
            String score = "<font color='#9099b4'>" + buffer + "</font>" + mBean.home_name + "  " + (TextUtils.isEmpty(mBean.match_score) ? "VS" : mBean.match_score) + "  " + mBean.away_name + "<font color='#9099b4'>" + buffer1 + "</font>";

            tv_hall_box_score.setText(Html.fromHtml(score));

            // Types 1 and 4 clear the weekday and hide the box hint. Types 2 and 3 show jc_weekday
            // and show the hint only when box_type is 1; type 3 also appends the hall_smg_rq
            // string to the jc label. Any other value matches no case, so these three views keep
            // whatever a previous bind left.
            switch (mBean.gamble_type) {
                case 1:
                    tv_hall_box_gamble_type.setText(String.format(context.getString(R.string.hall_box_gamble_type),
                            PersonSharePreference.getStringMes(PersonSharePreference.yp)));
                    tv_hall_box_weekday.setText("");
                    tv_hall_box_type.setVisibility(GONE);
                    break;
                case 2:
                    tv_hall_box_gamble_type.setText(String.format(context.getString(R.string.hall_box_gamble_type),
                            PersonSharePreference.getStringMes(PersonSharePreference.jc)));
                    tv_hall_box_weekday.setText(mBean.jc_weekday);
                    if (mBean.box_type == 1) {
                        tv_hall_box_type.setVisibility(VISIBLE);
                    } else {
                        tv_hall_box_type.setVisibility(GONE);
                    }
                    break;
                case 3:
                    tv_hall_box_gamble_type.setText(String.format(context.getString(R.string.hall_box_gamble_type),
                            PersonSharePreference.getStringMes(PersonSharePreference.jc) + context.getString(R.string.hall_smg_rq)));
                    tv_hall_box_weekday.setText(mBean.jc_weekday);
                    if (mBean.box_type == 1) {
                        tv_hall_box_type.setVisibility(VISIBLE);
                    } else {
                        tv_hall_box_type.setVisibility(GONE);
                    }
                    break;
                case 4:
                    tv_hall_box_gamble_type.setText(String.format(context.getString(R.string.hall_box_gamble_type),
                            PersonSharePreference.getStringMes(PersonSharePreference.dxq)));
                    tv_hall_box_weekday.setText("");
                    tv_hall_box_type.setVisibility(GONE);
                    break;
            }

            // Set on every bind so a reused row shows this bean's state rather than the last
            // one's.
            if (mBean.isSeletor) {
                img_hall_selector.setSelected(true);
            } else {
                img_hall_selector.setSelected(false);
            }

            // When clickable is false no listener is installed here. The handler never sets
            // isSeletor to true: it clears it and redraws the list through the adapter if one was
            // given, and otherwise reports type and position to the shared callback.
            if (clickable) {
                this.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mBean.isSeletor) {
                            mBean.isSeletor = false;
                            if (mAdapter != null) {
                                mAdapter.notifyDataSetChanged();
                            }
                        } else {
                            HallSelectorCallBack.getInst().onLoginSuccess(type, position);
                        }
                    }
                });
            }
        }

    }

    /**
     * Hides the selection area and the divider line; does nothing when the area is absent from the
     * layout.
     */
    public void hideLayoutSelector() {
        if (ll_hall_train != null) {
            ll_hall_train.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        }
    }

    /**
     * Skips silently when the layout has no arrow view.
     */
    public void showHallArrow() {
        if (iv_hall_arrow != null) {
            iv_hall_arrow.setVisibility(VISIBLE);
        }
    }

}
