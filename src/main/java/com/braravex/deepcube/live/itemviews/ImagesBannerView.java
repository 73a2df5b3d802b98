/*
 * Shows a swipeable image banner with a page indicator. onFinishInflate sizes the ViewPager to the
 * screen width minus 75dp, with a height of 0.5625 times that width. setData hands the bean's link
 * list to a single adapter, re-attaches it to the pager and binds the indicator to the pager. The
 * indicator is only visible when there is more than one image.
 */
package com.braravex.deepcube.live.itemviews;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.deepcube.live.adapter.ImagesViewPageAdapter;
import com.braravex.deepcube.live.bean.ImageBean;
import com.braravex.deepcube.live.views.CircleIndicator;
import com.braravex.xiaoning.R;

public class ImagesBannerView extends LinearLayout {

    private ImageView mIvHead;
    private ViewPager mVpImages;
    private CircleIndicator mIndicator;
    /**
     * One adapter, created with no images, is reused for every setData; setImages swaps its
     * content.
     */
    private ImagesViewPageAdapter mAdapter = new ImagesViewPageAdapter(getContext(), null);
    private ImageBean mImageBean;
    private int maxWidth;
    private int maxHeight;
    private ViewGroup layout;

    public ImagesBannerView(Context context) {
        this(context, null);
    }

    public ImagesBannerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImagesBannerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        mIvHead = (ImageView)findViewById(R.id.iv_head);
        maxWidth = DeviceUtil.getScreenPixelsWidth(getContext()) - DeviceUtil.dip2px(getContext(), 75.0f);
        // 0.5625 is 9/16, so the height follows a 16:9 ratio; a width of 1005 px gives 565 after
        // the int cast of 565.3125.
        maxHeight = (int) (maxWidth * 0.5625f);
        mVpImages = (ViewPager)findViewById(R.id.vp_images);
        mIndicator = (CircleIndicator)findViewById(R.id.indicator);
        layout = (ViewGroup)mVpImages.getParent();
        mVpImages.getLayoutParams().width = maxWidth;
        mVpImages.getLayoutParams().height = maxHeight;
        mVpImages.requestLayout();
    }

    public void setData(ImageBean imageBean) {
        this.mImageBean = imageBean;
        notifyDatasetChanges();
    }

    private void notifyDatasetChanges() {

        // A null bean or an empty or null link list changes nothing, so the previously shown
        // images remain.
        if(mImageBean != null && mImageBean.link != null && mImageBean.link.size() > 0) {
            if(mImageBean.link.size() > 1) {
                mIndicator.setVisibility(VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the indicator's space, so the layout height
                // does not change for single images.
                mIndicator.setVisibility(INVISIBLE);
            }
            mAdapter.setImages(mImageBean.link);
            // The adapter is set again on every update, and the indicator is re-bound afterwards
            // so it tracks the current page count.
            mVpImages.setAdapter(mAdapter);
            mIndicator.setViewPager(mVpImages);
            mIndicator.requestLayout();
        }
    }
}
