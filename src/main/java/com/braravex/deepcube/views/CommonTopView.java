/*
 * Title bar whose back, title and right TextViews come from its inflated layout. Setters change
 * the title and the right button's text, icon and visibility. Taps on the right button go to one
 * OnAppTitleRightClick with TYPE_RIGHT. attachToActivity moves the activity's current content
 * under the bar in a new vertical column.
 */
package com.braravex.deepcube.views;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.xiaoning.R;

/**
 * Title bar of the deepcube screens: back button, title and an optional right button. It puts
 * itself above the activity's content with attachToActivity.
 */
public class CommonTopView extends RelativeLayout implements View.OnClickListener {
    /**
     * Type passed to OnAppTitleRightClick when the right button is tapped.
     */
    public static final int TYPE_RIGHT = 1;
    private TextView mTvBack;
    private TextView mTvTitle;
    private TextView mTvRight;
    private OnAppTitleRightClick mRightClick;

    public CommonTopView(Context context) {
        super(context);
    }

    public CommonTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // These fields are set only here, so the setters need a bar inflated from a layout holding
        // these three ids; a bar built in code leaves them null.
        mTvBack = (TextView) findViewById(R.id.tv_title_back);
        mTvTitle = (TextView) findViewById(R.id.tv_title_name);
        mTvRight = (TextView) findViewById(R.id.tv_title_right);
        // Only the right button gets this listener, which is why onClick always reports
        // TYPE_RIGHT.
        mTvRight.setOnClickListener(this);
    }

    /**
     * Places this bar on top of the activity's content view.
     */
    public void attachToActivity(Activity activity) {
        // Call after setContentView: only the first child of the content frame moves under the
        // bar, and without one the bar is added alone. The bar must not already have a parent,
        // since addView rejects a view that has one.
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        View child = content.getChildAt(0);
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        column.addView(this, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (child != null) {
            content.removeView(child);
            // Height 0 with weight 1 lets the content fill whatever height the bar leaves.
            column.addView(child, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        }
        content.addView(column, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public TextView getTvBack() {
        return mTvBack;
    }

    public void setAppTitleRightClick(OnAppTitleRightClick rightClick) {
        mRightClick = rightClick;
    }

    public void setAppTitle(String title) {
        mTvTitle.setText(title);
    }

    public void setAppTitle(int title) {
        mTvTitle.setText(title);
    }

    public void seTitleRight(String title) {
        // Passing icon 0 clears any icon that an earlier call set.
        setTitleRight(title, 0);
    }

    public void seTitleRight(int title) {
        setTitleRight(getContext().getString(title), 0);
    }

    public void setTitleRight(int title, int resourceId) {
        setTitleRight(getContext().getString(title), resourceId);
    }

    /**
     * Shows the right button with a text and, when resourceId is not 0, an icon left of it.
     */
    public void setTitleRight(String title, int resourceId) {
        mTvRight.setText(title);
        mTvRight.setCompoundDrawablesWithIntrinsicBounds(resourceId, 0, 0, 0);
        mTvRight.setVisibility(VISIBLE);
    }

    public void hideTitleRight(boolean hide) {
        mTvRight.setVisibility(hide ? GONE : VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (mRightClick != null) {
            mRightClick.onAppTitleRightClick(TYPE_RIGHT);
        }
    }

    public interface OnAppTitleRightClick {
        void onAppTitleRightClick(int type);
    }
}
