/*
 * Displays one news item with a title, a message and a single picture. Tapping the item opens its
 * link in the web view activity.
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

public class NewsView extends RelativeLayout implements View.OnClickListener {
    private TextView tvNews;
    private TextView tvNewsMsg;
    private ImageView imgNews;
    private NewsBean mBean;

    public NewsView(Context context) {
        super(context);
    }

    public NewsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        tvNews = (TextView) findViewById(R.id.tv_news);
        tvNewsMsg = (TextView) findViewById(R.id.tv_news_msg);
        imgNews = (ImageView) findViewById(R.id.img_news);
    }
    public void setData(NewsBean mBean){
        // A null bean changes nothing and attaches no click listener, so the click handler only
        // runs once a bean is stored.
        if (mBean != null){
            this.mBean = mBean;
            tvNews.setText(mBean.title);
            tvNewsMsg.setText(mBean.msg);
            GlideImageUtil.getInstance().glideCircleLoadImageCenterCrop(getContext(), mBean.pic , imgNews , 0 , 0);
            setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        // The context is cast to Activity, so this view must be inflated in an Activity context.
        WebViewActivity.show((Activity) getContext(), mBean.link,"新闻");
    }
}
