package com.braravex.zqmf.activity.mine;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;

import java.util.Map;

/**
 * A row of honour marks next to a user's name: one label per badge with a count above 0, or the
 * expert mark for a flag that is set (anything but empty or "0").
 */
public class PersonalHomeIconView extends LinearLayout {

    public PersonalHomeIconView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public PersonalHomeIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setValue(Map<String, Integer> badge) {
        removeAllViews();
        if (badge == null) {
            return;
        }
        for (Map.Entry<String, Integer> entry : badge.entrySet()) {
            if (entry.getValue() != null && entry.getValue() > 0) {
                TextView tv = new TextView(getContext());
                tv.setBackgroundResource(R.drawable.personal_home_badge_bg);
                tv.setText(entry.getKey() + " " + entry.getValue());
                tv.setPadding(6, 0, 6, 0);
                addView(tv);
            }
        }
    }

    public void setValue(String flag) {
        removeAllViews();
        if (TextUtils.isEmpty(flag) || "0".equals(flag)) {
            return;
        }
        ImageView iv = new ImageView(getContext());
        iv.setImageResource(R.drawable.personal_home_expert);
        addView(iv);
    }
}
