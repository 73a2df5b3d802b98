/*
 * Shows a block of tip lines and three bars for the home-win, draw and away-win probabilities from
 * one EPGsBasicBean. setData joins the non-empty tips with newlines into one text view. It then
 * shows the bar block only when all three probability strings are non-empty, and hides it
 * otherwise.
 */
package com.braravex.zqmf.activity.score;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.bean.EPGsBasicBean;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.views.MyDynamicHightView;

public class EventPointGsBasicView extends LinearLayout implements View.OnClickListener {
    private Context context;
    /**
     * The three probability bars in home, draw, away order; they sit inside ll_gs_basic_b, which
     * is shown or hidden as a whole.
     */
    private MyDynamicHightView dynamic1, dynamic2, dynamic3;
    private TextView tv_gs_tip;
    private LinearLayout ll_gs_basic_b;

    public EventPointGsBasicView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public EventPointGsBasicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.score_new_gs_basic, this, true);
        dynamic1 = (MyDynamicHightView) view.findViewById(R.id.dynamic1);
        dynamic2 = (MyDynamicHightView) view.findViewById(R.id.dynamic2);
        dynamic3 = (MyDynamicHightView) view.findViewById(R.id.dynamic3);
        tv_gs_tip = (TextView) view.findViewById(R.id.tv_gs_tip);
        ll_gs_basic_b = (LinearLayout) view.findViewById(R.id.ll_gs_basic_b);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    /**
     * If the bean or its tips array is null, nothing is updated, including the probability bars,
     * because the bar logic runs only inside this check.
     */
    public void setData(EPGsBasicBean gsBasicBean) {
        if (gsBasicBean != null && gsBasicBean.getTips() != null) {
            String[] tips = gsBasicBean.getTips();

            // Cleared first, so an empty tips array leaves blank text instead of the previous
            // tips.
            tv_gs_tip.setText("");
            if (tips != null && tips.length > 0) {
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < tips.length; i++) {
                    String tipsId = tips[i];
                    if (!TextUtils.isEmpty(tipsId)) {
                        // A newline follows every non-empty tip except the one at the last index,
                        // and empty tips are skipped entirely; for example, ["a", "", "c"] gives
                        // "a\nc".
                        if (i != tips.length - 1) {
                            sb.append(tipsId);
                            sb.append("\n");
                        } else {
                            sb.append(tipsId);
                        }
                    }
                }
                tv_gs_tip.setText(sb);
            }

            Logger.i("---------xxx--->"+gsBasicBean.getHome_win_probability()+"-ddd-->"+gsBasicBean.getDraw_probability()+"--vvv->"+gsBasicBean.getAway_win_probability());
            // All three probabilities must be present; if any one is empty, the whole bar block is
            // hidden rather than drawn partly.
            if (StrUtil.isNotEmpty(gsBasicBean.getHome_win_probability())&&StrUtil.isNotEmpty(gsBasicBean.getDraw_probability())&&StrUtil.isNotEmpty(gsBasicBean.getAway_win_probability())){
                ll_gs_basic_b.setVisibility(VISIBLE);
                dynamic1.setLineColor(R.color.event_point_red, R.color.home_color);
                // All three bars share the fixed scale of 20, so their lengths can be compared.
                // The bar value comes from StrUtil.formatOne with 10, and the label from
                // StrUtil.formatPercent of the same string.
                dynamic1.setDataValue(20, StrUtil.formatOne(gsBasicBean.getHome_win_probability(),10), StrUtil.formatPercent(gsBasicBean.getHome_win_probability()), "主队");
                dynamic2.setLineColor(R.color.event_point_yellow, R.color.draw_color);
                dynamic2.setDataValue(20, StrUtil.formatOne(gsBasicBean.getDraw_probability(),10), StrUtil.formatPercent(gsBasicBean.getDraw_probability()), "平");
                dynamic3.setLineColor(R.color.event_point_blue, R.color.away_color);
                dynamic3.setDataValue(20, StrUtil.formatOne(gsBasicBean.getAway_win_probability(),10), StrUtil.formatPercent(gsBasicBean.getAway_win_probability()), "客队");
            }else{
                ll_gs_basic_b.setVisibility(GONE);
            }

        }
    }
}
