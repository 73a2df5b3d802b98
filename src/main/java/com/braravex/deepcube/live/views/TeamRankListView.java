/*
 * Renders a ranking table as a vertical stack of inflated row views. setDatas stores a list of
 * rows, each a list of strings, and calls notifyDataSetChanged. That method removes every child
 * and then adds one view per row, built by getView. Each row fills rank, team name, count and
 * point from indexes 0 to 3. Row 0 hides its four line views and uses a different text colour from
 * the other rows.
 */
package com.braravex.deepcube.live.views;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.xiaoning.R;

import java.util.ArrayList;
import java.util.List;

public class TeamRankListView extends LinearLayout {
	/** 每行的数据*/
    private List<List<String>> mDatas;
    /** LayoutInflater*/
    private LayoutInflater layoutInflater;
    /** 按钮点击事件*/
    private OnBtnClickListener onBtnClickListener;

    /**获取按钮点击事件*/
    public OnBtnClickListener getOnBtnClickListener() {
        return onBtnClickListener;
    }
    /**设置按钮点击事件*/
    public void setonBtnClickListener(OnBtnClickListener onBtnClickListener){
        this.onBtnClickListener = onBtnClickListener;
    }

    /**
     * 设置数据源
     * @param datas
     */
    public void setDatas(List<List<String>> datas) {
        // A null list is replaced with an empty one, so getDatas does not return null after this
        // call. The given list is kept by reference, so later edits to it only appear after
        // another notifyDataSetChanged.
        this.mDatas = datas == null ? new ArrayList<List<String>>() : datas;
        notifyDataSetChanged();
    }
    /**
     * 获取数据源
     * @return
     */
    public List<List<String>> getDatas() {
        return this.mDatas;
    }

    public TeamRankListView(Context context) {
        this(context, null);
    }
    public TeamRankListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public TeamRankListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 遍历内容，并依次放入线性布局中
     */
    public void notifyDataSetChanged() {
        // Old rows are cleared first, so an empty or null list leaves the view blank instead of
        // showing stale rows.
        removeAllViews();
        if (mDatas == null||mDatas.size() == 0) {
            return;
        }
        // One params object is shared by every row: full width, with height taken from the row
        // content.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        // Orientation is set on each rebuild, so rows stack vertically whatever orientation was
        // set earlier.
        setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < mDatas.size(); i++) {
            View itemview = getView(i);
            if (itemview == null) {
                throw new NullPointerException("listview item layout is null, please check getView()...");
            }
            // All children were removed above, so index i appends the rows in list order.
            addView(itemview, i, params);
        }
    }

    /**
     * 获取每行view
     * @param position
     * @return
     */
    private View getView(int position){
        if (layoutInflater == null) {
            // The inflater is created lazily on first use and then reused for every row.
            layoutInflater = LayoutInflater.from(getContext());
        }
        // The row is inflated with no parent, so the layout_ attributes on the XML root are
        // ignored and the params passed to addView apply instead.
        View view = layoutInflater.inflate(R.layout.cubee_aiball_layout_football_team_rank_table, null, false);
        View line1 = view.findViewById(R.id.line1);
        View line2 = view.findViewById(R.id.line2);
        View line3 = view.findViewById(R.id.line3);
        View line4 = view.findViewById(R.id.line4);
        TextView tvRank = (TextView) view.findViewById(R.id.tv_rank);
        TextView tvTeamName = (TextView) view.findViewById(R.id.tv_team_name);
        TextView tvCount = (TextView) view.findViewById(R.id.tv_count);
        TextView tvPoint = (TextView) view.findViewById(R.id.tv_point);
        // Position 0 uses INVISIBLE rather than GONE, so the hidden lines still take up space and
        // its columns keep the same widths as the rows below.
        if(position != 0){
            line1.setVisibility(VISIBLE);
            line2.setVisibility(VISIBLE);
            line3.setVisibility(VISIBLE);
            line4.setVisibility(VISIBLE);
            tvRank.setTextColor(ContextCompat.getColor(getContext(), R.color.cubee_aiball_txt_default));
            tvTeamName.setTextColor(ContextCompat.getColor(getContext(), R.color.cubee_aiball_txt_default));
            tvCount.setTextColor(ContextCompat.getColor(getContext(), R.color.cubee_aiball_txt_default));
            tvPoint.setTextColor(ContextCompat.getColor(getContext(), R.color.cubee_aiball_txt_default));
        }else {
            line1.setVisibility(INVISIBLE);
            line2.setVisibility(INVISIBLE);
            line3.setVisibility(INVISIBLE);
            line4.setVisibility(INVISIBLE);
            tvRank.setTextColor(ContextCompat.getColor(getContext(), R.color.cubee_aiball_txt_default_middle));
            tvTeamName.setTextColor(ContextCompat.getColor(getContext(), R.color.cubee_aiball_txt_default_middle));
            tvCount.setTextColor(ContextCompat.getColor(getContext(), R.color.cubee_aiball_txt_default_middle));
            tvPoint.setTextColor(ContextCompat.getColor(getContext(), R.color.cubee_aiball_txt_default_middle));
        }

        // Each row list needs at least four entries, or get throws IndexOutOfBoundsException.
        // Entry 1 must also be non-null because its length is read.
        List<String> itemData = mDatas.get(position);
        tvRank.setText(itemData.get(0));
        tvTeamName.setText(itemData.get(1));
        // A 9-character name gets 10dp and an 8-character name gets 12dp. Both branches set the
        // size explicitly.
        if(itemData.get(1).length()>=9){
            //名称9个字符及以上时缩小字体
            tvTeamName.setTextSize(TypedValue.COMPLEX_UNIT_DIP,10);
        }else {
            tvTeamName.setTextSize(TypedValue.COMPLEX_UNIT_DIP,12);
        }
        tvCount.setText(itemData.get(2));
        tvPoint.setText(itemData.get(3));

        return view;
    }

    /**监听器*/
    public interface OnBtnClickListener{
    }

}
