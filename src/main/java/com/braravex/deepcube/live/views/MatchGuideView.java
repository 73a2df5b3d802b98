/*
 * Wraps a MatchGuideListView found in its inflated layout and passes it guide items.
 */
package com.braravex.deepcube.live.views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.braravex.deepcube.live.bean.MatchGuideBean;
import com.braravex.xiaoning.R;

import java.util.List;

public class MatchGuideView extends LinearLayout {
    private MatchGuideListView mMatchGuideListView;

    public MatchGuideView(Context context) {
        this(context, null);

    }

    public MatchGuideView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MatchGuideView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mMatchGuideListView = (MatchGuideListView) findViewById(R.id.matchGuideListView);

    }

    public void setData(List<MatchGuideBean> data) {
        // Null or empty data is ignored, so rows from an earlier call stay on screen. The child is
        // looked up in onFinishInflate, so calling this before inflation finishes fails.
        if (data != null && data.size() > 0) {
            mMatchGuideListView.setDatas(data);
        }
    }
}
