/*
 * A vertical LinearLayout that setList rebuilds from scratch. A new horizontal row starts at every
 * third image. Each image is a 96dp square with 4dp margins on all sides, loaded with Glide, and
 * tapping it reports its index in the list. With seven images the rows hold three, three and one.
 */
package com.braravex.deepcube.live.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.deepcube.live.bean.ImageUrlBean;

import java.util.ArrayList;

/**
 * Grid of images, three to a row; tapping one reports its position.
 */
public class MultiImageView extends LinearLayout {
    private static final int COLUMNS = 3;
    private OnItemClickListener mOnItemClickListener;

    public MultiImageView(Context context) {
        this(context, null);
    }

    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setList(ArrayList<ImageUrlBean> list) {
        removeAllViews();
        // A null list just clears the view; an empty list also ends with no rows.
        if (list == null) {
            return;
        }
        // At density 2 this gives an 8px gap and 192px squares.
        int gap = (int) (4 * getResources().getDisplayMetrics().density);
        int side = (int) (96 * getResources().getDisplayMetrics().density);
        LinearLayout row = null;
        for (int i = 0; i < list.size(); i++) {
            // Rows open at i = 0, 3 and 6. Since i = 0 always opens one, row is never null when an
            // image is added.
            if (i % COLUMNS == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                addView(row);
            }
            ImageUrlBean bean = list.get(i);
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LayoutParams lp = new LayoutParams(side, side);
            lp.setMargins(gap, gap, gap, gap);
            row.addView(imageView, lp);
            // The compressed image is preferred here; the full img is used only when it is empty.
            String url = TextUtils.isEmpty(bean.compress_img) ? bean.img : bean.compress_img;
            GlideImageUtil.getInstance().glideLoadImage(getContext(), url, imageView);
            // Copied into a final local so each click listener keeps its own index.
            final int position = i;
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at tap time, so one set after setList still receives
                    // clicks.
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position);
                    }
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
