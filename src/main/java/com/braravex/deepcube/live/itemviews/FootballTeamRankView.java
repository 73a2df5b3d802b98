/*
 * Builds a standings table inside a container, with one row view for each inner list of strings,
 * and reuses existing child rows before inflating new ones. setData first trims surplus children.
 * getView then binds each position to a reused child or a freshly inflated row, and only rows
 * without a parent are added. Row 0 is styled as the header, with divider lines invisible and the
 * middle text colour, while every other row shows its lines in the default colour. Each inner list
 * needs at least four entries: rank, team name, count and points.
 */
package com.braravex.deepcube.live.itemviews;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.xiaoning.R;

import java.util.List;

public class FootballTeamRankView extends LinearLayout {

    private LinearLayout mLlConatiner;
    private LayoutInflater mLayoutInflater;
    /**
     * Held so that getView can read the row for each position.
     */
    private List<List<String>> mData;

    public FootballTeamRankView(@NonNull Context context) {
        this(context, null);
    }

    public FootballTeamRankView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FootballTeamRankView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        mLlConatiner = (LinearLayout) findViewById(R.id.ll_container);
    }

    public void setData(List<List<String>> data) {

        this.mData = data;
        if(mData != null && mData.size() > 0) {
            // The child count is taken before trimming. With 5 children and 3 rows, views 3 and 4
            // are removed, and positions 0 to 2 stay below the captured 5, so all three are
            // reused.
            int childReuseCount = mLlConatiner.getChildCount();
            if(mData.size() < childReuseCount) {
                mLlConatiner.removeViews(mData.size() , childReuseCount - mData.size());
            }
            for (int i = 0; i < mData.size(); i++) {
                View view = getView(i, childReuseCount);
                if(view == null){
                    // Turns a missing row view into an explicit NullPointerException with a
                    // message.
                    throw new NullPointerException("listview item layout is null, please check getView()...");
                }
                // Reused children already sit in the container; only inflated rows have no parent,
                // and they come in position order, so appending keeps rows aligned with data.
                if(view.getParent() == null) {
                    mLlConatiner.addView(view);
                }
            }
        } else {
            // Null or empty data clears every row.
            mLlConatiner.removeAllViews();
        }
    }

    private View getView(int position, int childReuseCount) {
        View convertView;

        if( position < childReuseCount) {
            convertView = mLlConatiner.getChildAt(position);
        } else {
            // Inflated with no root and attachToRoot false, so the view stays parentless until
            // setData adds it.
            convertView = mLayoutInflater.inflate(R.layout.cubee_aiball_layout_football_team_rank_table, null, false);
        }
        View line1 = convertView.findViewById(R.id.line1);
        View line2 = convertView.findViewById(R.id.line2);
        View line3 = convertView.findViewById(R.id.line3);
        View line4 = convertView.findViewById(R.id.line4);
        TextView tvRank = (TextView) convertView.findViewById(R.id.tv_rank);
        TextView tvTeamName = (TextView) convertView.findViewById(R.id.tv_team_name);
        TextView tvCount = (TextView) convertView.findViewById(R.id.tv_count);
        TextView tvPoint = (TextView) convertView.findViewById(R.id.tv_point);

        // Both branches set every line and colour, because a reused view keeps the state from its
        // previous binding.
        if(position != 0) {
            line1.setVisibility(View.VISIBLE);
            line2.setVisibility(View.VISIBLE);
            line3.setVisibility(View.VISIBLE);
            line4.setVisibility(View.VISIBLE);
            tvRank.setTextColor(ContextCompat.getColor(getContext(), R.color.cubee_aiball_txt_default));
            tvTeamName.setTextColor(ContextCompat.getColor(getContext(), R.color.cubee_aiball_txt_default));
            tvCount.setTextColor(ContextCompat.getColor(getContext(), R.color.cubee_aiball_txt_default));
            tvPoint.setTextColor(ContextCompat.getColor(getContext(), R.color.cubee_aiball_txt_default));
        } else {
            line1.setVisibility(View.INVISIBLE);
            line2.setVisibility(View.INVISIBLE);
            line3.setVisibility(View.INVISIBLE);
            line4.setVisibility(View.INVISIBLE);
            tvRank.setTextColor(ContextCompat.getColor(getContext(), R.color.cubee_aiball_txt_default_middle));
            tvTeamName.setTextColor(ContextCompat.getColor(getContext(), R.color.cubee_aiball_txt_default_middle));
            tvCount.setTextColor(ContextCompat.getColor(getContext(), R.color.cubee_aiball_txt_default_middle));
            tvPoint.setTextColor(ContextCompat.getColor(getContext(), R.color.cubee_aiball_txt_default_middle));
        }
        List<String> datas = mData.get(position);
        tvRank.setText(datas.get(0));
        tvTeamName.setText(datas.get(1));
        // Team names of 9 or more characters drop to 10dip, shorter ones use 12dip; an 8-character
        // name stays at 12dip.
        if(datas.get(1).length() >= 9) {
            tvTeamName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        } else {
            tvTeamName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        }
        tvCount.setText(datas.get(2));
        tvPoint.setText(datas.get(3));

        return convertView;
    }

}
