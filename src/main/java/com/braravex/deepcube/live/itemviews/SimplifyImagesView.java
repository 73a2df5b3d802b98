/*
 * Shows the first image of an ImageBean as a thumbnail inside a box that is one third of the
 * screen wide at a 16:9 ratio. It can also show a title, and a count label when the bean holds
 * more than one image. onFinishInflate must run before setData, because setData and
 * notifyDatasetChanges write to the child views it looks up. setData stores the bean, sets the
 * title's visibility by type, resizes the box, then calls notifyDatasetChanges. That method fills
 * the label and image and sets a click handler that opens LookBigPicActivity at index 0.
 */
package com.braravex.deepcube.live.itemviews;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.deepcube.activity.LookBigPicActivity;
import com.braravex.deepcube.live.bean.ImageBean;
import com.braravex.xiaoning.R;

/**
 * 这是接收的简单样式图片
 */

public class SimplifyImagesView extends LinearLayout {

    private ImageView mImageView;
    private TextView mTvImageInfo;
    private TextView mTvContent;

    private ImageBean mImageBean;

    private FrameLayout layout;

    /**
     * Both bounds are recomputed from the current screen width on every setData call.
     */
    private int maxHeight;
    private int maxWidth;

    public SimplifyImagesView(Context context) {
        this(context, null);
    }

    public SimplifyImagesView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimplifyImagesView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        layout = (FrameLayout) findViewById(R.id.layout_item_content_receive);
        mImageView = (ImageView) findViewById(R.id.imageView);
        mTvImageInfo = (TextView) findViewById(R.id.tv_image_info);
        mTvContent = (TextView) findViewById(R.id.tv_content);

    }

    private boolean isFirst = true;

    public void setData(ImageBean imageBean, int type) {
        mImageBean = imageBean;
        // Types other than 2050 and 2190 leave the title view's visibility and text as an earlier
        // bind left them.
        switch (type) {
            case 2050:
                mTvContent.setVisibility(GONE);
                break;
            case 2190:
                mTvContent.setVisibility(VISIBLE);
                mTvContent.setText(imageBean.title);
                break;
        }

        int screenWidth = DeviceUtil.getScreenPixelsWidth(getContext());
        // Example: on a 1080-pixel-wide screen maxWidth is 360 and maxHeight is (int) (360 * 9 /
        // 16f) = (int) 202.5 = 202.
        maxWidth = screenWidth / 3;
        maxHeight = (int) (maxWidth * 9f / 16f);

        layout.getLayoutParams().width = maxWidth;
        layout.getLayoutParams().height = maxHeight;
        // Handing the modified params back through setLayoutParams makes the box request a new
        // layout so the new size takes effect.
        layout.setLayoutParams(layout.getLayoutParams());


        notifyDatasetChanges();
    }

    private void notifyDatasetChanges() {
        // With no bean or no links the method returns before touching the label, image or
        // listener, so those keep whatever an earlier bind set.
        if (mImageBean == null || mImageBean.link == null || mImageBean.link.size() <= 0) {
            return;
        }

        if (mImageBean.link.size() > 1) {
            mTvImageInfo.setVisibility(VISIBLE);
            mTvImageInfo.setText(mImageBean.link.size() + "张图片");
        } else {
            // INVISIBLE keeps the label's space in the row, where GONE would remove it.
            mTvImageInfo.setVisibility(INVISIBLE);
            mTvImageInfo.setText("");
        }

        // Only the compressed image of the first link is loaded, with the loading drawable passed
        // in alongside it.
        GlideImageUtil.getInstance().glideCircleLoadImage(getContext(), mImageBean.link.get(0).compress_img, mImageView, 3, R.drawable.cubee_aiball_icon_loading_pic);

        mImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The viewer always opens at position 0 with the whole link list, read from
                // mImageBean when the tap happens.
                LookBigPicActivity.show(getContext(), mImageView, mImageBean.link, 0);
            }
        });
    }
}
