/*
 * Shows the text carried by a LiveBean in a single TextView and colors it by the bean's item_type.
 * Data may be a String or an IResultResponseInterface, and onFinishInflate must have run before
 * setData.
 */
package com.braravex.deepcube.live.itemviews;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.deepcube.live.bean.LiveBean;
import com.braravex.deepcube.live.listener.IResultResponseInterface;
import com.braravex.xiaoning.R;

/**
 * 简单配置的文字，发送和接收都可以用，会根据不同情况改变文字颜色
 */

public class SimplifyLiveTextView extends RelativeLayout{

    private TextView mText;

    public SimplifyLiveTextView(Context context) {
        super(context);
    }

    public SimplifyLiveTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimplifyLiveTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mText = (TextView) findViewById(R.id.tv_info);
    }

    public void setData(LiveBean liveBean) {
        // Returning early also skips checkType, so the text and color from the previous bind stay.
        if (liveBean == null || liveBean.data == null) {
            return;
        }

        if (liveBean.data instanceof String){
            mText.setText((String) liveBean.data);
        }else if (liveBean.data instanceof IResultResponseInterface){
            String resultContent = ((IResultResponseInterface) liveBean.data).getResultContent();
            mText.setText(TextUtils.isEmpty(resultContent) ? "" : resultContent);
        }

        checkType(liveBean.item_type);
    }

    private void checkType(int type) {
        // Only item_type 9094 gets the error color; 273, 9093 and every other value get
        // cubee_aiball_txt_mf_default.
        if (type == 9094){
            mText.setTextColor(ContextCompat.getColor(getContext(), R.color.cubee_aiball_txt_default_error));
        }else if (type == 273 || type == 9093){
            mText.setTextColor(ContextCompat.getColor(getContext(), R.color.cubee_aiball_txt_mf_default));
        }else {
            mText.setTextColor(ContextCompat.getColor(getContext(), R.color.cubee_aiball_txt_mf_default));
        }
    }
}
