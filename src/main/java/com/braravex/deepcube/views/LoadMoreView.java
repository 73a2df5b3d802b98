/*
 * A footer view for paged lists. It shows the loading state as text and keeps a flag that the
 * caller reads back through getMoreStatus. setLoadingStatus maps each status constant to a string
 * and a flag value: true after LOAD_COMPLETE or LOAD_FIAL, false while loading or after
 * LOAD_NO_MORE.
 */
package com.braravex.deepcube.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.xiaoning.R;

/**
 * 加载更多
 */
public class LoadMoreView extends LinearLayout {


    /**
     * 加载中
     */
    public static final int LOAD_LOADING = 1;

    /**
     * 加载完成
     */
    public static final int LOAD_COMPLETE = 2;

    /**
     * 加载失败
     */
    public static final int LOAD_FIAL = 3;

    /**
     * 没有更多的记录
     */
    public static final int LOAD_NO_MORE = 4;

    private TextView tvLoading;

    private boolean isMoreStatus = false;

    public LoadMoreView(Context context) {
        super(context);
    }

    public LoadMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {

        super.onFinishInflate();
        // The inflated layout must contain tv_loading, and setLoadingStatus can only be used after
        // this has run.
        tvLoading = (TextView) findViewById(R.id.tv_loading);
    }


    public void setLoadingStatus(int status) {

        // Made visible first, so an earlier LOAD_NO_MORE hide is undone. An unknown status shows
        // the text unchanged and leaves the flag as it was.
        tvLoading.setVisibility(View.VISIBLE);

        switch (status) {

            case LOAD_LOADING:
                tvLoading.setText(R.string.cubee_aiball_app_loading);
                isMoreStatus = false;
                break;
            case LOAD_COMPLETE:
                tvLoading.setText(R.string.cubee_aiball_app_loading_complete);
                isMoreStatus = true;
                break;
            case LOAD_FIAL:
                tvLoading.setText(R.string.cubee_aiball_app_fail);
                isMoreStatus = true;
                break;
            case LOAD_NO_MORE:
                tvLoading.setText(R.string.cubee_aiball_app_no_more_data);
                // The no-more case hides the text altogether, even though the string was just set.
                tvLoading.setVisibility(View.GONE);
                isMoreStatus = false;
                break;
        }
    }

    public boolean getMoreStatus() {
        return isMoreStatus;
    }

    public void setMoreStatus(boolean isMoreStatus) {
        this.isMoreStatus = isMoreStatus;
    }
}
