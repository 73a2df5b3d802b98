/*
 * Renders CircleIntelligenceBean rows, taking title, author name and creation time from each
 * bean's nested info object. The list is passed once to the constructor and kept by reference; a
 * null list gives zero rows, and nothing here replaces it later.
 */
package com.braravex.zqmf.activity.circle.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.circle.bean.CircleIntelligenceBean;
import com.braravex.zqmf.activity.circle.bean.CircleIntelligenceMsgBean;

import java.util.List;

/**
 * Collected intelligence posts: title, author and time.
 */
public class CircleIndexAdapter extends BaseAdapter {

    private List<CircleIntelligenceBean> mList;
    private BasicActivity mActivity;

    public CircleIndexAdapter(List<CircleIntelligenceBean> list, BasicActivity activity) {
        mList = list;
        mActivity = activity;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Views are reused through convertView, which is why all three texts are set on every
            // call.
            convertView = View.inflate(mActivity, R.layout.item_circle_index, null);
        }
        // A bean without info still gets a row; the else branch blanks all three texts so a
        // recycled view does not keep the previous row's values.
        CircleIntelligenceMsgBean info = mList.get(position).getInfo();
        if (info != null) {
            ((TextView) convertView.findViewById(R.id.tv_title)).setText(info.getTitle());
            ((TextView) convertView.findViewById(R.id.tv_user_name)).setText(info.getUser_name());
            ((TextView) convertView.findViewById(R.id.tv_create_time)).setText(info.getCreate_time());
        } else {
            ((TextView) convertView.findViewById(R.id.tv_title)).setText("");
            ((TextView) convertView.findViewById(R.id.tv_user_name)).setText("");
            ((TextView) convertView.findViewById(R.id.tv_create_time)).setText("");
        }
        return convertView;
    }
}
