/*
 * Row that is shown only when a box is present and displays the saved coupon text. The layout is
 * inflated in onFinishInflate, so tvContent exists only for instances inflated from XML. setData
 * shows the row for hasBox 1, hides it for any other value, and sets the text from the stored
 * fixed_coupon_sel_info value.
 */
package com.braravex.zqmf.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.branch.util.PersonSharePreference;

public class GeCouponView extends LinearLayout {
    private TextView tvContent;

    public GeCouponView(Context context) {
        super(context);
    }

    public GeCouponView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GeCouponView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Runs once XML inflation of this view finishes and appends the contents of layout_ge_coupon
     * after any children declared in XML.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_ge_coupon, this);
        tvContent = (TextView) contentView.findViewById(R.id.tv_content);
    }


    public void setData(int hasBox) {

        setVisibility((hasBox == 1) ? VISIBLE : GONE);

        tvContent.setText(PersonSharePreference.getStringMes(PersonSharePreference.fixed_coupon_sel_info));
    }

}
