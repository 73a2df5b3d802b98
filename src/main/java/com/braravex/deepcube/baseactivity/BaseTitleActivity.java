/*
 * Adds a shared title bar to each activity that calls setContentView. Its back control finishes
 * the activity, and its right-side clicks go to onAppTitleRightClick. The other methods pass title
 * text, right-side text and image, and background changes on to that bar.
 */
package com.braravex.deepcube.baseactivity;

import android.view.LayoutInflater;
import android.view.View;

import com.braravex.deepcube.views.CommonTopView;
import com.braravex.xiaoning.R;

public abstract class BaseTitleActivity extends BaseDeepCubeActivity implements CommonTopView.OnAppTitleRightClick {
    private CommonTopView mTopView;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // When isAddTitle returns false, mTopView stays null, so every setter below needs the
        // title bar to have been added.
        if (isAddTitle()) {
            mTopView = (CommonTopView) LayoutInflater.from(this).inflate(R.layout.cubee_aiball_layout_app_title, null);
            if (mTopView != null) {
                mTopView.attachToActivity(this);
                mTopView.setAppTitleRightClick(this);
                // Replaced by setBackOnClickListener when a screen needs its own back action.
                mTopView.getTvBack().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
            }
        }
    }

    protected boolean isAddTitle() {
        return true;
    }

    protected void setLayoutBackground(int resourceID) {
        mTopView.setBackgroundResource(resourceID);
    }

    protected void setLayoutBackgroundColor(int resourceID) {
        mTopView.setBackgroundColor(resourceID);
    }

    protected void setAppTitle(String title) {
        mTopView.setAppTitle(title);
    }

    protected void setAppTitle(int title) {
        mTopView.setAppTitle(title);
    }

    /**
     * 设置右边的文字
     */
    public void seTitleRight(String title) {
        mTopView.seTitleRight(title);
    }

    /**
     * 设置右边的文字
     */
    public void seTitleRight(int title) {
        mTopView.seTitleRight(title);
    }

    /**
     * 设置右边的文字，图片
     */
    public void setTitleRight(int title, int resourceId) {
        mTopView.setTitleRight(title, resourceId);
    }

    /**
     * 设置右边的文字，图片
     */
    public void setTitleRight(String title, int resourceId) {
        mTopView.setTitleRight(title, resourceId);
    }

    /**
     * 设置右边的图片
     */
    public void setTitleRightImg(int resourceId) {
        // An empty string shows only the image on the right side.
        mTopView.setTitleRight("", resourceId);
    }

    public void hideRightImg(boolean hide) {
        mTopView.hideTitleRight(hide);
    }

    public void setBackOnClickListener(View.OnClickListener linstener) {
        mTopView.getTvBack().setOnClickListener(linstener);
    }

    public void setTitleBackgroundResource(int resource) {
        // -1 asks for a transparent background; any other value is used as a resource id.
        if (resource != -1) {
            mTopView.setBackgroundResource(resource);
        } else {
            mTopView.setBackgroundResource(R.color.transparent);
        }
    }

}
