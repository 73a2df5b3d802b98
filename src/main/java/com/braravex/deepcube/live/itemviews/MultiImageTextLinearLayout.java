/*
 * Shows a text title above a grid of images. Tapping an image opens the full-size viewer at the
 * tapped position with the bean's whole image list.
 */
package com.braravex.deepcube.live.itemviews;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.deepcube.activity.LookBigPicActivity;
import com.braravex.deepcube.live.bean.ImageBean;
import com.braravex.deepcube.live.views.MultiImageView;
import com.braravex.xiaoning.R;

public class MultiImageTextLinearLayout extends LinearLayout {
    private TextView mTvContent;
    private MultiImageView mMultiImageView;
    public MultiImageTextLinearLayout(Context context) {
        this(context , null);
    }

    public MultiImageTextLinearLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs ,0);
    }

    public MultiImageTextLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mTvContent = (TextView) findViewById(R.id.tv_content);
        mMultiImageView = (MultiImageView) findViewById(R.id.multiImageView);
    }
    public void setData(final ImageBean imageBean){
        // A null bean leaves the previous title, images and click handler in place.
        if (imageBean != null){
            mTvContent.setText(imageBean.title);
            mMultiImageView.setList(imageBean.link);
            // The listener is replaced on each call and captures this call's bean, so taps always
            // use the latest image list.
            mMultiImageView.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The tapped view is cast to ImageView before it is handed to the viewer,
                    // which only works if MultiImageView reports its image children.
                    LookBigPicActivity.show(getContext(), (ImageView)view , imageBean.link, position);
                }
            });
        }
    }
}
