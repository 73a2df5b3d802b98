/*
 * Compound view that shows one string across two TextViews inflated from towsize_textview_layout:
 * the text before a separator goes in tv_big, and the separator plus what follows goes in
 * tv_small. Both constructors run initView, so the two fields are set before any setter is called.
 */
package com.braravex.zqmf.activity.mine;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;

public class TwoSizeTextView extends RelativeLayout {
    public TwoSizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TwoSizeTextView(Context context) {
        super(context);
        initView(context);
    }

    void initView(Context context) {
        LayoutInflater lf = LayoutInflater.from(context);
        View v = lf.inflate(R.layout.towsize_textview_layout, this);

        bigView = (TextView) v.findViewById(R.id.tv_big);
        smallView = (TextView) v.findViewById(R.id.tv_small);
    }

    /**
     * Set once in initView and never null after construction, as long as the layout contains
     * tv_big and tv_small.
     */
    TextView bigView, smallView;

    /**
     * Empty or null input returns early and leaves both views unchanged. Only the first two pieces
     * are shown, so "1.2.3" with "." gives "1" and ".2".
     */
    public void setSplitText(String number, String splitStr) {
        if (TextUtils.isEmpty(number) || TextUtils.isEmpty(splitStr)) {
            return;
        }
        String []s = null;
        // String.split takes a regex, so a bare "." would match every character; it is escaped
        // here. Any other separator is passed through as a regex unchanged.
        if(splitStr.equals(".")){
            s = number.split("\\.");
        }else{
            s = number.split(splitStr);
        }
            // With no separator in the text, the separator is still shown: "12" with "." gives
            // "12" and ".", while "12.5" gives "12" and ".5".
            if (s.length == 1) {
                bigView.setText(s[0]);
                smallView.setText(splitStr);
            } else {
                bigView.setText(s[0]);
                smallView.setText(splitStr + s[1]);
            }
    }

    public void setTextForBig(String str) {
        bigView.setText(str);
    }


    /**
     * Lets callers style the large part with spans; the small view keeps its own text.
     */
    public void setTextForBig(SpannableStringBuilder span) {
        bigView.setText(span);
    }

    public void setTextColorBig(int color) {
        bigView.setTextColor(color);
    }
}
