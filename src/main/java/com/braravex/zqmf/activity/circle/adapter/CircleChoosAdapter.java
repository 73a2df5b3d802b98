/*
 * Lists stations as rows of a title and a check box, with at most one row checked: the one whose
 * position equals selectedPosition. setList replaces data and selection together,
 * setSelectedPosition moves only the selection, and both redraw the list.
 */
package com.braravex.zqmf.activity.circle.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.circle.bean.CircleChoosBean;

import java.util.ArrayList;

/**
 * The user's stations to post in; the chosen one is checked.
 */
public class CircleChoosAdapter extends BaseAdapter {

    private BasicActivity mActivity;
    private ArrayList<CircleChoosBean.ChoosBean> mList = new ArrayList<CircleChoosBean.ChoosBean>();
    /**
     * -1 matches no position, so nothing is checked until a selection is set.
     */
    private int selectedPosition = -1;

    public CircleChoosAdapter(BasicActivity activity) {
        mActivity = activity;
    }

    public void setList(ArrayList<CircleChoosBean.ChoosBean> list, int selectedPosition) {
        // A null list becomes an empty one so getCount returns 0 instead of failing; a non-null
        // list is stored, not copied.
        mList = list == null ? new ArrayList<CircleChoosBean.ChoosBean>() : list;
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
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
        if (convertView == null) {
            convertView = View.inflate(mActivity, R.layout.item_circle_choos, null);
        }
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(mList.get(position).getTitle());
        CheckBox cb_select = (CheckBox) convertView.findViewById(R.id.cb_select);
        // With the box neither clickable nor focusable, taps reach the row instead of toggling the
        // box, and the check state comes only from selectedPosition.
        cb_select.setClickable(false);
        cb_select.setFocusable(false);
        cb_select.setChecked(position == selectedPosition);
        return convertView;
    }
}
