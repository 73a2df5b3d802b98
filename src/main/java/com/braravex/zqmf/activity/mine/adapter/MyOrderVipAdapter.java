/*
 * Backs an ExpandableListView from a list of vipBean items: each bean is a group, and the entries
 * of its getInfo list are that group's children. setData replaces the whole list and refreshes the
 * view. A group row shows the number of subscribed periods, computed from its child count. A child
 * row shows one period's start and end joined by a separator.
 */
package com.braravex.zqmf.activity.mine.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.bean.OrderVipBean;

import java.util.ArrayList;

/**
 * Expandable list of the user's VIP plan subscriptions: one group per plan, one child per
 * subscribed period (start and end date).
 */
public class MyOrderVipAdapter extends BaseExpandableListAdapter {

    private Activity mActivity;
    /**
     * Starts empty so the adapter can be attached before setData. setData may replace it with
     * null, which getGroupCount treats as zero groups.
     */
    private ArrayList<OrderVipBean.vipBean> mList = new ArrayList<>();

    public MyOrderVipAdapter(Activity activity) {
        mActivity = activity;
    }

    public void setData(ArrayList<OrderVipBean.vipBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null info list means the group has no children, so the group row reads a count of 0.
        return mList.get(groupPosition).getInfo() == null ? 0 : mList.get(groupPosition).getInfo().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mList.get(groupPosition).getInfo().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids restart at 0 in each group; because hasStableIds is false, the list does not
        // rely on them being unique.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mActivity, R.layout.item_order_vip_group, null);
        }
        ((TextView) convertView.findViewById(R.id.tv_group_title)).setText("订购 " + getChildrenCount(groupPosition) + " 期");
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mActivity, R.layout.item_order_vip_child, null);
        }
        ((TextView) convertView.findViewById(R.id.tv_child_time)).setText(
                mList.get(groupPosition).getInfo().get(childPosition).getStart_time() + " 至 "
                        + mList.get(groupPosition).getInfo().get(childPosition).getEnd_time());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
