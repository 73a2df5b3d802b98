/*
 * Shows one match event row with the event message and the minute in which it happened.
 */
package com.braravex.deepcube.live.itemviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.deepcube.live.bean.EventBean;
import com.braravex.xiaoning.R;

public class EventDataView extends LinearLayout{

    private TextView tvContext;
    private TextView tvTime;

    public EventDataView(Context context) {
        super(context);
    }

    public EventDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EventDataView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        tvContext = (TextView)findViewById(R.id.tv_info);
        tvTime = (TextView)findViewById(R.id.tv_time);
    }

    public void setData(EventBean mBean){
        // A null bean leaves the previous texts in place.
        if(mBean!= null){
            tvContext.setText(mBean.msg);
            // The minute is wrapped as "(minute')", e.g. minute 45 shows "(45')".
            tvTime.setText("("+mBean.minute+"')");
        }
    }

}
