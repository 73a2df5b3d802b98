/*
 * Shows one substitution row from a SubstitutionsBean: the minute followed by an apostrophe, and
 * two lines that each join a shirt number, a dot and a person name. The child views are found in
 * onFinishInflate, which must run before setData.
 */
package com.braravex.deepcube.live.itemviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.deepcube.live.bean.SubstitutionsBean;
import com.braravex.xiaoning.R;

public class SubstitutionLayout extends RelativeLayout {

    private TextView tvTime;
    private TextView tvSName;
    private TextView tvXName;

    public SubstitutionLayout(Context context) {
        super(context);
    }

    public SubstitutionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SubstitutionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        tvTime = (TextView) findViewById(R.id.tv_time);
        tvSName = (TextView) findViewById(R.id.tv_shang_name);
        tvXName = (TextView) findViewById(R.id.tv_xia_name);
    }

    public void setData(SubstitutionsBean bean){
        // A null bean leaves the three texts from the previous bind.
        if (bean != null){
            // Example: minute 67 shows 67', and shirt number 10 yields a line starting "10."
            // followed by the name.
            tvTime.setText(bean.minute + "'");
            tvSName.setText(bean.shang_shirtnumber + "." + bean.shang_person);
            tvXName.setText(bean.xia_shirtnumber + "." + bean.xia_person);
        }
    }
}
