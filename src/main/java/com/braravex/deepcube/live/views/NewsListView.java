/*
 * Renders news items as a vertical stack of inflated rows, with no adapter or view recycling.
 * setDatas records the non-zero news ids in a preference, stores the list and calls
 * notifyDataSetChanged. That method removes every child and asks getView for one row per position.
 * getView picks a large-picture or a compact layout per item, sizes the image, loads the picture
 * and title, and opens the item's link in a web page activity on tap. These three methods share
 * the list field, so getView runs only after mDatas has been set.
 */
package com.braravex.deepcube.live.views;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.deepcube.activity.WebViewActivity;
import com.braravex.deepcube.live.bean.NewsBean;
import com.braravex.deepcube.util.PersonSharePreference;
import com.braravex.xiaoning.R;

import java.util.ArrayList;
import java.util.List;

public class NewsListView extends LinearLayout {

    /**
     * Kept from the constructor and used for the screen-width and dp measurements in getView.
     */
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Null until setDatas runs; after that it is never null, because setDatas replaces a null
     * argument with an empty list.
     */
    private List<NewsBean> mDatas;

    // Saves the non-zero news ids as a comma-separated preference before showing the list.
    public void setDatas(List<NewsBean> newsBeanList) {
        // A null list is handled as an empty one, so the preference is cleared and the view ends
        // up with no rows.
        if(newsBeanList ==null){
            newsBeanList = new ArrayList<>();
        }
        if(newsBeanList.size()>0) {
            String news = "";
            for (int i = 0; i < newsBeanList.size(); i++) {
                // Ids of 0 are skipped: for ids 12, 0, 7 the loop builds "12,7," and the trailing
                // comma is cut below, storing "12,7".
                if (newsBeanList.get(i).news_id != 0) {
                    news += newsBeanList.get(i).news_id + ",";
                }
            }
            if (news.length() > 0) {
                news = news.substring(0, news.length() - 1);
            }
            Logger.i("info", "====news_info=" + news);
            PersonSharePreference.setStringMes(getContext(), PersonSharePreference.PS_NEWS_IDS, news);
        }else {
            PersonSharePreference.setStringMes(getContext(), PersonSharePreference.PS_NEWS_IDS, "");
        }
        mDatas = newsBeanList;
        notifyDataSetChanged();
    }

    public NewsListView(Context context) {
        this(context, null);
    }

    public NewsListView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewsListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    public void notifyDataSetChanged() {
        // Each call rebuilds from scratch, so old rows and their click listeners are dropped even
        // when the new list turns out to be empty.
        removeAllViews();
        if (mDatas == null || mDatas.size() == 0) {
            return;
        }
        LayoutParams layoutParams = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        setOrientation(VERTICAL);
        for (int i = 0; i < mDatas.size(); i++) {
            View view = getView(i);
            if (view != null) {
                addView(view, i, layoutParams);
            } else {
                throw new NullPointerException("listview item layout is null, please check getView()...");
            }
        }
    }

    private View getView(int position) {
        if (mLayoutInflater == null) {
            mLayoutInflater = LayoutInflater.from(getContext());
        }

        final NewsBean newsBean = mDatas.get(position);
        View convertView;
        // Any positive is_big_pic chooses the full-width picture layout; zero or a negative value
        // chooses the compact one.
        if(newsBean.is_big_pic>0){
            convertView = mLayoutInflater.inflate(R.layout.item_live_news_list_big_img, null, false);
        }else {
            convertView = mLayoutInflater.inflate(R.layout.cubee_aiball_item_live_news_list, null, false);
        }

        View viewLine = convertView.findViewById(R.id.viewLine);
        TextView tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
        ImageView ivImg = (ImageView) convertView.findViewById(R.id.iv_img);
        if(newsBean.is_big_pic>0){
            viewLine.setVisibility(View.GONE);
            // This cast requires the image's parent in the big-picture layout to be a
            // RelativeLayout.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivImg.getLayoutParams();
            int width = DeviceUtil.getScreenPixelsWidth(mContext) - DeviceUtil.dip2px(mContext,30);
            // Keeps a 16:9 frame: on a 1080 px screen where 30 dp is 90 px, the width is 990 and
            // the height is 990*9/16 = 556 after integer division.
            int height = width * 9 / 16;
            layoutParams.width = width;
            layoutParams.height = height;
            ivImg.setLayoutParams(layoutParams);

        }else {
            // Rows at positions 0 and 1 hide the divider line, while later compact rows show it.
            viewLine.setVisibility(position>1?View.VISIBLE:View.GONE);

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivImg.getLayoutParams();
            ivImg.setLayoutParams(layoutParams);

        }

        GlideImageUtil.getInstance().glideCircleLoadImageNoStyle(getContext(), newsBean.pic, ivImg, R.drawable.cubee_aiball_icon_loading_pic);
        tvTitle.setText(newsBean.title);

        convertView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap casts the view's context to Activity, so the view must live inside an
                // Activity or the click throws ClassCastException.
                WebViewActivity.show((Activity) getContext(), newsBean.link, "新闻");
            }
        });

        return convertView;
    }
}
