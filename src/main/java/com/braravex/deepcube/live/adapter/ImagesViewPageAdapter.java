/*
 * A pager adapter that builds one center-cropped ImageView per ImageUrlBean, loads it with Glide,
 * and removes it when the pager destroys the page. setImages swaps the list and redraws. Because
 * getItemPosition always returns POSITION_NONE, that redraw rebuilds every page.
 */
package com.braravex.deepcube.live.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.deepcube.live.bean.ImageUrlBean;

import java.util.ArrayList;

/**
 * One page per image of a live image card.
 */
public class ImagesViewPageAdapter extends PagerAdapter {
    private final Context mContext;
    private ArrayList<ImageUrlBean> mImages;

    public ImagesViewPageAdapter(Context context, ArrayList<ImageUrlBean> images) {
        mContext = context;
        mImages = images;
    }

    public void setImages(ArrayList<ImageUrlBean> images) {
        mImages = images;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list gives zero pages rather than failing.
        return mImages == null ? 0 : mImages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView itself as the page key, so the key and the view
        // are compared directly.
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes notifyDataSetChanged destroy and recreate them, so
        // new images replace the old ones.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageUrlBean bean = mImages.get(position);
        // The full image is preferred; the compressed one is used only when img is empty.
        String url = TextUtils.isEmpty(bean.img) ? bean.compress_img : bean.img;
        GlideImageUtil.getInstance().glideLoadImage(mContext, url, imageView);
        container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
