/*
 * Binds station rows on top of MyBaseAdapter, which supplies mContext and mList. The constructor
 * only stores the list it is given. Each row shows the title and introduction, and formats member
 * and post counts through string resources with the count as the argument.
 */
package com.braravex.zqmf.activity.circle.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.adapter.MyBaseAdapter;
import com.braravex.zqmf.bean.CircleHomeBean;

import java.util.List;

/**
 * Station rows: title, members, posts and introduction of each CircleHomeBean.StationInfoBean.
 */
public class CircleStationAdapter extends MyBaseAdapter<CircleHomeBean.StationInfoBean> {

    public CircleStationAdapter(Context context, List<CircleHomeBean.StationInfoBean> list) {
        super(context);
        // Stored by reference; getView calls mList.get(position) with no null check.
        mList = list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_circle_station, null);
        }
        // Both counts are formatted into their texts first and their visibility decided
        // afterwards, so a null count ends up on a hidden view.
        CircleHomeBean.StationInfoBean station = mList.get(position);
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(station.getTitle());
        ((TextView) convertView.findViewById(R.id.tv_station_number)).setText(
                mContext.getString(R.string.station_number, station.getStation_number()));
        ((TextView) convertView.findViewById(R.id.tv_station_posts_num)).setText(
                mContext.getString(R.string.station_posts_num, station.getStation_posts_num()));
        // a count the reply leaves out is not shown
        convertView.findViewById(R.id.tv_station_number).setVisibility(station.getStation_number() == null ? View.GONE : View.VISIBLE);
        convertView.findViewById(R.id.tv_station_posts_num).setVisibility(station.getStation_posts_num() == null ? View.GONE : View.VISIBLE);
        ((TextView) convertView.findViewById(R.id.tv_introduction)).setText(station.getIntroduction());
        return convertView;
    }
}
