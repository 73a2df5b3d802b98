/*
 * Backs an expandable list of basketball score groups: each ScoreGroupBean is a header row, and
 * the ScoreBean items in its data list are its child rows. The count and lookup methods read
 * straight from groupLists, and getGroupView reuses getChildrenCount to put the child count in the
 * header. getChildType sorts each child into one of two row layouts by its status, and
 * getChildView inflates the matching layout, so the type constants, getChildTypeCount and that
 * switch must stay in step.
 */
package com.braravex.zqmf.activity.score.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.view.ScoreItemNoStartView;
import com.braravex.zqmf.activity.score.view.ScoreItemView;
import com.braravex.zqmf.bean.ScoreBean;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.bean.ScoreGroupBean;

import java.util.List;

public class ScoreBasketBallAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    /**
     * The constructor keeps the caller's list itself, so later changes to it are seen by the next
     * count or lookup call.
     */
    private List<ScoreGroupBean> groupLists;
    private LayoutInflater inflater;

    /**
     * Child view types, which the framework needs to lie in 0 to getChildTypeCount() - 1.
     */
    public static final int no_start = 0;
    public static final int nother = 1;

    public ScoreBasketBallAdapter(List<ScoreGroupBean> groupLists, Context context) {
        this.groupLists = groupLists;
        this.mContext = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getGroupCount() {
        if (groupLists != null && groupLists.size() > 0) {
            return groupLists.size();
        }
        return 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A negative position, a null list or a null group all give zero children.
        if (groupPosition >= 0 && groupLists != null && groupLists.get(groupPosition) != null) return groupLists.get(groupPosition).getData().size();
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupLists.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        if (groupPosition >= 0 && groupLists != null && groupLists.get(groupPosition) != null) return groupLists.get(groupPosition).getData().get(childPosition);
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions and hasStableIds is false, so an id only names a row until the
        // data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    class GroupViewHolder {
        TextView tv_group_name;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder = null;
        // A fresh header inflates its layout and caches the TextView in a holder stored as the
        // tag; a recycled header reads the holder back and skips the lookup.
        if (convertView == null) {
            holder = new GroupViewHolder();
            convertView = inflater.inflate(R.layout.match_group_item_simple, parent, false);
            holder.tv_group_name = (TextView) convertView.findViewById(R.id.tv_match_group_name);
            convertView.setTag(holder);
        } else {
            try {
                holder = (GroupViewHolder) convertView.getTag();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The header reads as the group's weekday text and its match count, as in the football
        // score lists, e.g. "...(12)".
        long matchTime = Tools.getStringToLong(groupLists.get(groupPosition).getFull_time(), "yyyy-MM-dd HH:mm:ss");
        holder.tv_group_name.setText(Tools.mathTimeToWeekdays(matchTime) + " " + Tools.getWeekStr(matchTime) + "(" + getChildrenCount(groupPosition) + ")");
        return convertView;
    }

    @Override
    public int getChildType(int groupPosition, int childPosition) {
        // Status "1" maps to no_start and any other status to nother, e.g. "3" gives 1; a missing
        // child falls back to no_start.
        ScoreBean scoreBean = (ScoreBean) getChild(groupPosition, childPosition);
        if (scoreBean != null) {
            return !scoreBean.getStatus().equals("1") ? nother : no_start;
        }
        return no_start;
    }

    @Override
    public int getChildTypeCount() {
        // Matches the two type constants, so the list only passes back a convertView built for the
        // same type.
        return 2;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        int type = getChildType(groupPosition, childPosition);

        // Only a fresh row is inflated, since a recycled convertView already has this type's
        // layout; each row view is set as its own tag, and the else branches read it back as the
        // typed view.
        switch (type) {
            case no_start:
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.item_score_nostart, null);
                    convertView.setTag((ScoreItemNoStartView) convertView);
                } else {
                    ScoreItemNoStartView view = (ScoreItemNoStartView) convertView.getTag();
                    Log.i("android_xw", "对象：" + view);
                }
                break;
            case nother:
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.item_score_underway, null);
                    convertView.setTag((ScoreItemView) convertView);
                } else {
                    ScoreItemView view = (ScoreItemView) convertView.getTag();
                    Log.i("android_xw", "对象：" + view);
                }
                break;
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
