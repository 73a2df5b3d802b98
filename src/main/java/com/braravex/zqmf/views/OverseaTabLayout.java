/*
 * Builds a horizontal strip of equal-width text tabs from a list of strings, with a 1-pixel
 * divider between neighbors. setData rebuilds every child and sets the strip's own width: 116 dp
 * for one tab, 232 dp for two, and full width for three or more. A tap reports that tab's text,
 * kept as the view tag, to the registered OnCallBackLinstener. setCurrentItem marks one tab
 * selected and bold; because children alternate label and divider, it takes a label index.
 */
package com.braravex.zqmf.views;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.ThemeSwitchUtils;

import java.util.List;

/**
 * 欧赔tablayout
 */
public class OverseaTabLayout extends LinearLayout implements View.OnClickListener {

    /**
     * Assigned in setData from getContext() and read only inside setData.
     */
    private Context mContext;


    public OverseaTabLayout(Context context) {
        super(context);
    }

    public OverseaTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<String> datas) {
        // Dropping all children keeps repeated calls from appending tabs. A null or empty list
        // leaves the strip empty, with its background and layout params unchanged.
        this.removeAllViews();
        mContext = getContext();
        if (datas != null && datas.size() > 0) {
            int height = DeviceUtil.dip2px(30);
            for (int i = 0; i < datas.size(); i++) {
                TextView textView = new TextView(mContext);
                // Zero width with weight 1 shares the width equally; for example, three tabs on a
                // 302 px strip with two 1 px dividers get 100 px each.
                LayoutParams linearParam = new LayoutParams(0, height);
                linearParam.weight = 1;
                textView.setLayoutParams(linearParam);
                textView.setTextColor(ContextCompat.getColor(mContext, ThemeSwitchUtils.getFontColor1()));
                textView.setTextSize(13);
                textView.setGravity(Gravity.CENTER);
                textView.setMaxLines(1);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setText(datas.get(i));
                // The label is kept as the tag so that onClick can report text without an index.
                // Duplicate labels report the same string.
                textView.setTag(datas.get(i));
                textView.setOnClickListener(this);
                this.addView(textView);
                // There is no divider after the last label, so 3 labels give 5 children.
                if (i != datas.size() - 1) {
                    View view = new View(mContext);
                    ViewGroup.LayoutParams viewParam = new ViewGroup.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT);
                    view.setLayoutParams(viewParam);
                    view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_c2ccE7));
                    this.addView(view);
                }
            }
            this.setBackgroundResource(R.drawable.ll_oversea_bg);

            LayoutParams layoutParams;

            // Fixing the width by count keeps one or two tabs at 116 dp each instead of stretching
            // them across the parent.
            if (datas.size() == 1) {
                layoutParams = new LayoutParams(DeviceUtil.dip2px(116), height);
            } else if (datas.size() == 2) {
                layoutParams = new LayoutParams(DeviceUtil.dip2px(232), height);
            } else {
                layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, height);
            }

            this.setLayoutParams(layoutParams);

        }

    }

    @Override
    public void onClick(View v) {
        // Taps made before a listener is set are ignored.
        if (mOnCallBackLinstener != null) {
            mOnCallBackLinstener.onCallBack((String) v.getTag());
        }
    }

    public void setCurrentItem(int position) {
        int childCount = this.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // 文字项位于偶数位置，分隔线位于奇数位置
            if (i == position * 2) {
                this.getChildAt(i).setSelected(true);
                if (this.getChildAt(i) instanceof TextView) {
                    TextView tView = (TextView) this.getChildAt(i);
                    tView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
            } else {
                this.getChildAt(i).setSelected(false);
                if (this.getChildAt(i) instanceof TextView) {
                    TextView tView = (TextView) this.getChildAt(i);
                    tView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
            }
        }
    }


    /**
     * Only one listener is held, so setting a new one replaces the previous one.
     */
    private OnCallBackLinstener mOnCallBackLinstener;

    public void setOnCallBackLinstener(OnCallBackLinstener onCallBackLinstener) {
        mOnCallBackLinstener = onCallBackLinstener;
    }

    public interface OnCallBackLinstener {
        void onCallBack(String tagSting);
    }
}
