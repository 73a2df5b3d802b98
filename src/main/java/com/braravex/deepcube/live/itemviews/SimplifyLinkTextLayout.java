/*
 * Shows one line of text built from the cubee_aiball_view_more format string, with its tail drawn
 * in the blue_link color. Tapping it opens LiveActivity for the match id kept in
 * PersonSharePreference. The click listener is set once in onFinishInflate and setData only
 * replaces the text, so every bind shares the same action. setData picks the value to format by
 * the runtime type of liveBean.data: a String, the result content of an IResultResponseInterface,
 * or nothing.
 */
package com.braravex.deepcube.live.itemviews;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.deepcube.live.LiveActivity;
import com.braravex.deepcube.live.bean.LiveBean;
import com.braravex.deepcube.live.listener.IResultResponseInterface;
import com.braravex.deepcube.util.PersonSharePreference;
import com.braravex.xiaoning.R;

public class SimplifyLinkTextLayout extends LinearLayout{

    private TextView mTvInfo;

    public SimplifyLinkTextLayout(Context context) {
        super(context);
    }

    public SimplifyLinkTextLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SimplifyLinkTextLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mTvInfo = (TextView) findViewById(R.id.tv_info);

        mTvInfo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The match id is read from preferences at click time, not taken from the bound
                // bean.
                LiveActivity.show(getContext(), PersonSharePreference.getMatchId(getContext()));
            }
        });
    }

    public void setData(LiveBean liveBean) {
        // Null data leaves the previous text in place, and a null liveBean throws
        // NullPointerException here.
        if (liveBean.data != null){
            // Only the length of info is used: the color span covers the last info.length()
            // characters of the formatted string, so the format must end with text of that length.
            // For a 20-character result the span covers indices 15 to 20.
            String info = "点击查看>";
            if (liveBean.data instanceof String){
                // Only the String branch passes "\t" as the second format argument; the other
                // branches pass an empty string.
                String dataStr = String.format(getContext().getString(R.string.cubee_aiball_view_more), liveBean.data, "\t");
                SpannableString sp = new SpannableString(dataStr);
                sp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue_link)), dataStr.length() - info.length(), dataStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvInfo.setText(sp);
            }else if (liveBean.data instanceof IResultResponseInterface){
                IResultResponseInterface resultInterface = (IResultResponseInterface) liveBean.data;
                // A null or empty result content becomes "", so the formatted text never contains
                // "null".
                String s = TextUtils.isEmpty(resultInterface.getResultContent()) ? "" : resultInterface.getResultContent();
                String dataStr = String.format(getContext().getString(R.string.cubee_aiball_view_more), s, "");
                SpannableString sp = new SpannableString(dataStr);
                sp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue_link)), dataStr.length() - info.length(), dataStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvInfo.setText(sp);
            }else {
                // For any other data type both arguments are empty, leaving only the format's
                // fixed text.
                String dataStr = String.format(getContext().getString(R.string.cubee_aiball_view_more), "", "");
                SpannableString sp = new SpannableString(dataStr);
                sp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue_link)), dataStr.length() - info.length(), dataStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvInfo.setText(sp);
            }
        }

    }
}
