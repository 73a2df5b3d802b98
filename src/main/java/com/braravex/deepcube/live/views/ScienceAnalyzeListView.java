/*
 * Shows paired home and away statistics as a vertical stack of rows, each with a progress bar
 * driven by the home rate. setDatas stores the given list, replacing null with an empty one.
 * notifyDataSetChanged then clears all children and adds one row from getView per position.
 * getView sorts the shared list in place before reading its position, so rows follow
 * DataStatBean's natural order and the caller's list is reordered as well.
 */
package com.braravex.deepcube.live.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.deepcube.live.bean.DataStatBean;
import com.braravex.xiaoning.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ScienceAnalyzeListView extends LinearLayout {

    /**
     * Holds the caller's list itself, not a copy, so sorting in getView also reorders it and
     * getDatas returns the sorted list once rows are built.
     */
    private List<DataStatBean> mDatas;
    public void setDatas(List<DataStatBean> datas) {
        mDatas = datas==null?new ArrayList<DataStatBean>():datas;
        notifyDataSetChanged();
    }

    public List<DataStatBean> getDatas() {
        return mDatas;
    }

    public ScienceAnalyzeListView(Context context) {
        this(context, null);
    }

    public ScienceAnalyzeListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScienceAnalyzeListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void notifyDataSetChanged() {
        removeAllViews();
        // A null or empty list leaves the view with no children after the clear above.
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

    private LayoutInflater layoutInflater;
    private View getView(int position) {
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(getContext());
        }
        // Each row is inflated fresh with no parent; the layout params built in
        // notifyDataSetChanged apply when the row is added.
        View convertView = layoutInflater.inflate(R.layout.cubee_aiball_layout_science_analyze_table, null, false);
        TextView tvLeftValue = (TextView) convertView.findViewById(R.id.tv_left_value);
        TextView tvRightValue = (TextView) convertView.findViewById(R.id.tv_right_value);
        TextView tvInfo = (TextView) convertView.findViewById(R.id.tv_info);
        AnalyzeHorizontalProgress progress = (AnalyzeHorizontalProgress) convertView.findViewById(R.id.progress);
        // Sorting runs once per row, before that row's position is read; after the first pass the
        // list is already ordered, so every position indexes the same sorted sequence.
        Collections.sort(mDatas);
        progress.setHomeRate(mDatas.get(position).home_rate);
        tvLeftValue.setText(mDatas.get(position).home);
        tvRightValue.setText(mDatas.get(position).away);
        tvInfo.setText(mDatas.get(position).item);
        return convertView;
    }

    private OnBtnClickListener onBtnClickListener;

    public OnBtnClickListener getOnBtnClickListener() {
        return onBtnClickListener;
    }

    public void setonBtnClickListener(OnBtnClickListener onBtnClickListener) {
        this.onBtnClickListener = onBtnClickListener;
    }

    public interface OnBtnClickListener {

    }
}
