/*
 * Binds tip boxes to ListView rows and, when a selection list is present, marks chosen rows with a
 * checkbox. setList replaces the rows and may also replace the selection, while setmaps changes
 * only the selection. getView reads both on every draw, so the checkboxes follow the current
 * selection list.
 */
package com.braravex.zqmf.activity.market.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.market.bean.MyMarketBean;

import java.util.ArrayList;

/**
 * Rows of tip boxes: expert, league and teams, price and time. When a selection list is given
 * (choosing boxes to attach to a post), each row shows whether it is chosen.
 */
public class MyMarketRecommAdapter extends BaseAdapter {

    private Activity mActivity;
    private int type;
    private ArrayList<MyMarketBean.BoxBean> mList = new ArrayList<MyMarketBean.BoxBean>();
    /**
     * Null means there is no selection mode, so the checkboxes are hidden.
     */
    private ArrayList<MyMarketBean.BoxBean> selected;

    public MyMarketRecommAdapter(Activity activity) {
        this(activity, 0);
    }

    public MyMarketRecommAdapter(Activity activity, int type) {
        mActivity = activity;
        this.type = type;
    }

    /**
     * Keeps the selection already set, so reloading the rows does not clear earlier choices.
     */
    public void setList(ArrayList<MyMarketBean.BoxBean> list, int type) {
        setList(list, type, selected);
    }

    public void setList(ArrayList<MyMarketBean.BoxBean> list, int type, ArrayList<MyMarketBean.BoxBean> selected) {
        // A null list shows no rows. A non-null list is kept as the same object, so the caller's
        // later edits appear after the next notify.
        mList = list == null ? new ArrayList<MyMarketBean.BoxBean>() : list;
        this.type = type;
        this.selected = selected;
        notifyDataSetChanged();
    }

    /**
     * Only the selection changes; the rows stay as they are.
     */
    public void setmaps(ArrayList<MyMarketBean.BoxBean> selected) {
        this.selected = selected;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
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
        // Rows are recycled, so every field below is set on each call, the checkbox included, to
        // overwrite values left from an earlier row.
        if (convertView == null) {
            convertView = View.inflate(mActivity, R.layout.item_my_market_recomm, null);
        }
        MyMarketBean.BoxBean bean = mList.get(position);
        ((TextView) convertView.findViewById(R.id.tv_nick_name)).setText(bean.getNick_name());
        ((TextView) convertView.findViewById(R.id.tv_match)).setText(bean.getLeague_name() + "  "
                + bean.getHome_name() + " VS " + bean.getAway_name());
        ((TextView) convertView.findViewById(R.id.tv_money)).setText(bean.getMoney());
        ((TextView) convertView.findViewById(R.id.tv_create_time)).setText(bean.getCreate_time());
        CheckBox cb_select = (CheckBox) convertView.findViewById(R.id.cb_select);
        cb_select.setVisibility(selected == null ? View.GONE : View.VISIBLE);
        // The checkbox is for display only. If it were clickable or focusable it would take the
        // touch, and the ListView's item click would not fire.
        cb_select.setClickable(false);
        cb_select.setFocusable(false);
        // Membership is tested with contains, so the result depends on how BoxBean defines
        // equality.
        cb_select.setChecked(selected != null && selected.contains(bean));
        return convertView;
    }
}
