/*
 * Shows a news list card with a message line, the list itself and an optional "more" row. The more
 * row and its divider are shown only when the bean carries a URL. The click handler, attached once
 * at inflation, opens whichever URL the latest setData stored.
 */
package com.braravex.deepcube.live.itemviews;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.deepcube.activity.WebViewActivity;
import com.braravex.deepcube.live.bean.NewsListBean;
import com.braravex.deepcube.live.views.NewsListView;
import com.braravex.xiaoning.R;

public class NewsListLinearLayout extends LinearLayout {

    private TextView mTvInfo;
    private NewsListView mNewsListView;
    private LinearLayout mLlMore;
    private View mViewLine;
    /**
     * Set only by setData and read at click time, so the click always follows the most recent
     * data.
     */
    private String mMoreUrl;

    public NewsListLinearLayout(Context context) {
        this(context , null);
    }

    public NewsListLinearLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs ,0);
    }

    public NewsListLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mTvInfo = (TextView) findViewById(R.id.tv_info);
        mNewsListView = (NewsListView) findViewById(R.id.newsListView);
        mLlMore = (LinearLayout) findViewById(R.id.ll_more);
        mViewLine = findViewById(R.id.viewLine);

        mLlMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until a non-empty URL has been stored.
                if (!TextUtils.isEmpty(mMoreUrl)) {
                    WebViewActivity.show(getContext(), mMoreUrl, "新闻列表" , true , true);
                }
            }
        });
    }
    public void setData(NewsListBean newsListBean){
        // Only a bean with a non-empty news list updates the card. Otherwise the previous content
        // and the visibility of the more row stay as they were.
        if(newsListBean != null&&newsListBean.news != null&& newsListBean.news.size()> 0){
            mTvInfo.setText(newsListBean.msg);
            mNewsListView.setDatas(newsListBean.news);
            mMoreUrl = newsListBean.url;
            // The divider and the more row are toggled together, based on the same URL that the
            // click handler will open.
            setLookMoreIsVisibale(!TextUtils.isEmpty(newsListBean.url));
        }

    }


    //设置查看更多是否显示
    private void setLookMoreIsVisibale(boolean isVisibale) {
        mViewLine.setVisibility(isVisibale ? VISIBLE : GONE);
        mLlMore.setVisibility(isVisibale ? VISIBLE: GONE);
    }
}
