/*
 * Shows the today-recommend section: setData clears a LinearLayout and adds one TodayRecomItemView
 * per MarketToadyRecommend, and each item view binds itself through initData. An inner
 * TodayAdapter, with setDataView and Holder, binds the same data into rows of another layout,
 * building a match heading and the recommend and analyst counts. The title text view gets this
 * class as its click listener in the constructor.
 */
package com.braravex.zqmf.activity.market.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.bean.MarketToadyRecommend;
import com.braravex.zqmf.branch.util.Tools;

import java.util.ArrayList;
import java.util.List;

/**
 * 今日推荐
 *
 */
public class TodayRecommendView extends RelativeLayout implements View.OnClickListener {
    private Activity myActivity;
    Context mContext;
    private TextView tv_today_title;
    private LinearLayout ll_today_recommend;
    TodayAdapter todayAdapter;

    public TodayRecommendView(Context context) {
        this(context, null);
    }

    /**
     * The one-argument constructor delegates here with null attrs, so both paths run initview
     * before initListeners, which needs tv_today_title already found.
     */
    public TodayRecommendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initview(context);
        initListeners();
    }

    private void initview(Context context) {
        mContext = context;
        // Inflates into this view, so both view.findViewById and the plain findViewById below
        // search the same children.
        View view = LayoutInflater.from(context).inflate(R.layout.recommended_markets_today, this);
        tv_today_title = (TextView) view.findViewById(R.id.tv_today_title);
        ll_today_recommend = (LinearLayout) findViewById(R.id.ll_today_recommend);
        todayAdapter = new TodayAdapter();

    }

    void initListeners() {
        tv_today_title.setOnClickListener(this);
    }

    /**
     * Clears old rows first, so each call replaces the list rather than appending; a null or empty
     * list leaves the section empty.
     */
    public void setData(List<MarketToadyRecommend> data) {
        ll_today_recommend.removeAllViews();
        if (data != null && data.size() > 0) {
            for (MarketToadyRecommend todayRecommend : data) {
                TodayRecomItemView item = new TodayRecomItemView(mContext);
                item.initData(todayRecommend);
                ll_today_recommend.addView(item);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_today_title:

                break;

            default:
                break;
        }

    }

    class TodayAdapter extends BaseAdapter {
        List<MarketToadyRecommend> mList;

        /**
         * A null list is swapped for an empty one, and getCount does the same, so the count is 0
         * before any data is set.
         */
        public void setData(List<MarketToadyRecommend> list) {
            mList = list;
            if (mList == null) {
                mList = new ArrayList<>();
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            if (mList == null) {
                mList = new ArrayList<>();
            }
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Holder holder;
            if (convertView == null) {
                holder = new Holder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_today_item, null);
                holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
                holder.tv_match_name = (TextView) convertView.findViewById(R.id.tv_match_name);
                holder.tv_shidan_score = (TextView) convertView.findViewById(R.id.tv_shidan_score);
                holder.tv_shidan_name = (TextView) convertView.findViewById(R.id.tv_shidan_name);
                holder.tv_fenxi_score = (TextView) convertView.findViewById(R.id.tv_fenxi_score);
                holder.tv_fenxi_name = (TextView) convertView.findViewById(R.id.tv_fenxi_name);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }
            MarketToadyRecommend item = mList.get(position);
            setDataView(item, holder);
            return convertView;
        }
    }

    /**
     * Expects item.getMatchInfo() to be non-null, since the title and match name read from it.
     */
    void setDataView(MarketToadyRecommend item, Holder holder) {
        if (item == null || holder == null) {
            return;
        }
        // The title joins league name, match time shortened from yyyy-MM-dd HH:mm:ss to MM-dd
        // HH:mm, and the weekday with single spaces; a time ending 20:45:00 shows as its month-day
        // plus 20:45.
        holder.tv_title.setText(item.getMatchInfo().getLeague_name() + " " + Tools.getStringToStr(item.getMatchInfo().getMatch_time(),
                "yyyy-MM-dd HH:mm:ss", "MM-dd HH:mm") + " " + item.getMatchInfo().getJc_weekday());
        holder.tv_match_name.setText(item.getMatchInfo().getHome_name() + " vs " + item.getMatchInfo().getAway_name());
        holder.tv_fenxi_score.setText(item.analystNum);
        holder.tv_fenxi_name.setText(item.analyst_num_txt);
        holder.tv_shidan_name.setText(item.recommend_num_txt);
        // recommend_num is turned into a String so setText does not treat the number as a resource
        // id.
        holder.tv_shidan_score.setText(item.recommend_num + "");
    }

    /**
     * Child views of one row, kept as the row's tag for reuse.
     */
    class Holder {
        TextView tv_title;
        TextView tv_match_name;
        TextView tv_shidan_score;
        TextView tv_shidan_name;
        TextView tv_fenxi_score;
        TextView tv_fenxi_name;
    }
}
