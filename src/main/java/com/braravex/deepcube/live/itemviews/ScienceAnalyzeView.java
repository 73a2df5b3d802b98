/*
 * A table of home and away statistics, with the team names in a header and one row per stat.
 * setData sorts the list in its natural DataStatBean order and takes the names from the first
 * entry. It then trims, reuses or inflates one row per entry through getView, which fills the
 * values, the label and the progress bar's home rate. An empty or null list clears the rows.
 */
package com.braravex.deepcube.live.itemviews;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.deepcube.live.bean.DataStatBean;
import com.braravex.deepcube.live.views.AnalyzeHorizontalProgress;
import com.braravex.xiaoning.R;

import java.util.Collections;
import java.util.List;

public class ScienceAnalyzeView extends LinearLayout{
    private TextView tvHomeName;
    private TextView tvAwayName;
    private LinearLayout mLlConatiner;
    private LayoutInflater mLayoutInflater;
    private List<DataStatBean> mDatas;

    public ScienceAnalyzeView(@NonNull Context context) {
        this(context, null);
    }

    public ScienceAnalyzeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScienceAnalyzeView(@NonNull Context context, @Nullable AttributeSet attrs,
                              @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        tvHomeName = (TextView) findViewById(R.id.tvHomeName);
        tvAwayName = (TextView) findViewById(R.id.tvAwayName);
        mLlConatiner = (LinearLayout) findViewById(R.id.container);
    }

    public void setData(List<DataStatBean> datas){
        // The caller's list is kept, not copied, so the in-place sort below also reorders it;
        // getView reads rows from this field by position.
        mDatas = datas;
        if(datas!=null&&datas.size()>0) {
            // The order comes from DataStatBean's compareTo, so the first entry after sorting
            // supplies the team names.
            Collections.sort(mDatas);
            DataStatBean mBean = datas.get(0);
            tvHomeName.setText(mBean.home_team_name);
            tvAwayName.setText(mBean.away_team_name);

            // The count is taken before trimming, so getView reuses exactly the rows that survive;
            // for example, 6 rows and 4 stats remove rows 4 and 5.
            int childReuseCount = mLlConatiner.getChildCount();
            if (datas.size() < childReuseCount) {
                mLlConatiner.removeViews(datas.size(), childReuseCount - datas.size());
            }
            for (int i = 0; i < datas.size(); i++) {
                final View view = getView(i, childReuseCount);
                if (view == null) {
                    throw new NullPointerException(
                            "listview item layout is null, please check getView()...");
                }

                // Only newly inflated rows lack a parent, and they are appended in order, which
                // makes each one's index equal its position.
                if (view.getParent() == null) {
                    mLlConatiner.addView(view);
                }
            }
        }else{
            mLlConatiner.removeAllViews();
        }
    }

    /**
     * Returns the existing child at position when one is below childReuseCount, or else a detached
     * new row; either way it refills every field from mDatas at that position.
     */
    private View getView(int position, int childReuseCount) {
        final View convertView;
        // 将之前对于绑定好的空间进行复用
        if (position < childReuseCount) {
            convertView = mLlConatiner.getChildAt(position);
        } else {
            // 缓存不够，再次加载
            convertView = mLayoutInflater.inflate(R.layout.cubee_aiball_layout_science_analyze_table,
                    null, false);
        }

        //获取每个控件的布局数据原件
        TextView tvLeftValue = (TextView) convertView.findViewById(R.id.tv_left_value);
        TextView tvRightValue = (TextView) convertView.findViewById(R.id.tv_right_value);
        TextView tvInfo = (TextView) convertView.findViewById(R.id.tv_info);
        AnalyzeHorizontalProgress progress = (AnalyzeHorizontalProgress) convertView.findViewById(R.id.progress);

        //设置progress的百分比
        progress.setHomeRate(mDatas.get(position).home_rate);
        // The home value goes to the left text and the away value to the right, matching the home
        // name on the left of the header.
        tvLeftValue.setText(mDatas.get(position).home);
        tvRightValue.setText(mDatas.get(position).away);
        tvInfo.setText(mDatas.get(position).item);
        return convertView;
    }

}
