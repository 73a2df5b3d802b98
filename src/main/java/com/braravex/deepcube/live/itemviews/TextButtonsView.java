/*
 * Shows an interactive message with a horizontal row of buttons and hands a button tap to
 * AppJumpUtil.pageShow, together with the message's seq and type. setDatas expects liveBean.data
 * to be an InteractiveBean, and any other type throws ClassCastException at the cast.
 */
package com.braravex.deepcube.live.itemviews;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.deepcube.live.bean.InteractiveBean;
import com.braravex.deepcube.live.bean.InteractiveBtnBean;
import com.braravex.deepcube.live.bean.LiveBean;
import com.braravex.deepcube.live.views.HorizontalButtonViewGroup;
import com.braravex.deepcube.util.AppJumpUtil;
import com.braravex.xiaoning.R;

import java.util.List;

public class TextButtonsView extends LinearLayout {
    private TextView mTvInfo;
    private HorizontalButtonViewGroup mBtnGroup;

    public TextButtonsView(@NonNull Context context) {
        this(context, null);
    }

    public TextButtonsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextButtonsView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mTvInfo = (TextView) findViewById(R.id.tv_info);
        mBtnGroup = (HorizontalButtonViewGroup) findViewById(R.id.btnGroup);
    }

    public void setDatas(LiveBean liveBean) {
        // seq and type are copied into final locals so the listener below can capture them, and
        // each setDatas call replaces the listener with one bound to the new values.
        final String seq = liveBean.seq;
        InteractiveBean interactiveBean = (InteractiveBean) liveBean.data;
        final int type = interactiveBean.type;
        mTvInfo.setText(interactiveBean.msg);
        List<InteractiveBtnBean> buttons = interactiveBean.buttons;
        mBtnGroup.setData(buttons);
        mBtnGroup.setOnBtnClickListener(new HorizontalButtonViewGroup.OnBtnClickListener() {
            @Override
            public void onBtnClick(int position, InteractiveBtnBean interactiveBtnBean) {
                // String.valueOf turns a null seq into "null", and an int type such as 5 into "5".
                AppJumpUtil.pageShow(getContext(), String.valueOf(seq), String.valueOf(type), interactiveBtnBean);
            }
        });
    }
}
