/*
 * Displays a news item with a title and up to three thumbnails from the layout's three image
 * slots. Tapping the item opens the news link in the web view activity. setData must run before
 * any click, because onClick reads the bean that setData stores.
 */
package com.braravex.deepcube.live.itemviews;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.deepcube.activity.WebViewActivity;
import com.braravex.deepcube.live.bean.NewsBean;
import com.braravex.xiaoning.R;

import java.util.ArrayList;

public class NewsImagesView extends RelativeLayout implements View.OnClickListener {
    private TextView mTvNews;
    /**
     * Holds the three thumbnail slots in layout order, filled in onFinishInflate.
     */
    private ArrayList<ImageView> imageViews;
    private NewsBean mNewsBean;

    public NewsImagesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        imageViews = new ArrayList<>();
    }

    public NewsImagesView(Context context) {
        this(context,null);
    }

    public NewsImagesView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mTvNews = (TextView) findViewById(R.id.tv_news);
        imageViews.add((ImageView)findViewById(R.id.img_news_0));
        imageViews.add((ImageView)findViewById(R.id.img_news_1));
        imageViews.add((ImageView)findViewById(R.id.img_news_2));
    }
    public void setData(NewsBean moreBean){
        if (moreBean != null){
            mNewsBean = moreBean;
            mTvNews.setText(moreBean.title);
            // If pics is null, the thumbnails keep whatever visibility and images they had before.
            if(moreBean.pics != null){
                // Hiding starts at index 1, so the first slot keeps its current visibility. Only
                // the second and third slots are reset before loading.
                for (int j = 1; j < imageViews.size(); j++) {
                    imageViews.get(j).setVisibility(GONE);
                }
                // The break at i == 2 stops after the third picture, because there are only three
                // slots. For example, with two pics, slots 0 and 1 are loaded and shown, and slot
                // 2 stays hidden.
                for (int i = 0; i < moreBean.pics.size(); i++) {
                    GlideImageUtil.getInstance().glideCircleLoadImageCenterCrop(getContext(),moreBean.pics.get(i),imageViews.get(i),0,0);
                    imageViews.get(i).setVisibility(VISIBLE);
                    if(i == 2)
                        break;
                }
            }
            // The click listener is attached only after a non-null bean is stored, so onClick
            // always has mNewsBean available.
            setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        // The context is cast to Activity, so this view must be hosted directly in an Activity
        // context.
        WebViewActivity.show((Activity) getContext(), mNewsBean.link,"新闻");
    }
}
