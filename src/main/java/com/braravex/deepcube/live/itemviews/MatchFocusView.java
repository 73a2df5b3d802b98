/*
 * Shows a head-to-head summary for two teams. setData first redraws the charts from the bean, then
 * rebuilds the list of info rows below them. Recent form appears as two ring progress views, and
 * the history record as three vertical bars. Each block is shown or hidden depending on whether
 * its title text is present. Exceptions from either step are caught and printed, so a bad bean can
 * leave the display partly updated rather than crashing the list.
 */
package com.braravex.deepcube.live.itemviews;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.deepcube.bean.InfoBean;
import com.braravex.deepcube.live.bean.MatchFocusBean;
import com.braravex.deepcube.live.views.CircleRingProgress;
import com.braravex.deepcube.live.views.VerticalBarProcress;
import com.braravex.xiaoning.R;

import java.util.List;

public class MatchFocusView extends LinearLayout {

    private TextView mTvHomeName;
    private TextView mTvAwayName;
    private TextView mTvHomeInfo;
    private TextView mTvAwayInfo;
    private CircleRingProgress mHomeRingProgress;
    private CircleRingProgress mAwayRingProgress;

    private TextView mTvHomeWinValue;
    private TextView mTvDogfallValue;
    private TextView mTvAwayWinValue;
    private VerticalBarProcress mHomeWinProgress;
    private VerticalBarProcress mDogfallProgress;
    private VerticalBarProcress mAwayWinProgress;
    //历史交锋容器
    private LinearLayout llContainer;

    private LinearLayout mLlMatchContent;
    private LinearLayout mLlRingProgress;
    private TextView mTvRecordTitle;
    private LinearLayout mLlProgress;

    public MatchFocusView(Context context) {
        this(context, null);
    }

    public MatchFocusView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MatchFocusView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mTvHomeName = (TextView) findViewById(R.id.tv_home_name);
        mTvAwayName = (TextView) findViewById(R.id.tv_away_name);
        mTvHomeInfo = (TextView) findViewById(R.id.tv_home_info);
        mTvAwayInfo = (TextView) findViewById(R.id.tv_away_info);
        mHomeRingProgress = (CircleRingProgress) findViewById(R.id.home_ring_progress);
        mAwayRingProgress = (CircleRingProgress) findViewById(R.id.away_ring_progress);

        mTvHomeWinValue = (TextView) findViewById(R.id.tv_home_win_value);
        mTvDogfallValue = (TextView) findViewById(R.id.tv_dogfall_value);
        mTvAwayWinValue = (TextView) findViewById(R.id.tv_away_win_value);
        mHomeWinProgress = (VerticalBarProcress) findViewById(R.id.home_win_progress);
        mDogfallProgress = (VerticalBarProcress) findViewById(R.id.dogfall_progress);
        mAwayWinProgress = (VerticalBarProcress) findViewById(R.id.away_win_progress);
        //历史交锋容器
        llContainer = (LinearLayout) findViewById(R.id.ll_container);

        mLlMatchContent = (LinearLayout) findViewById(R.id.ll_match_content);
        mLlRingProgress = (LinearLayout) findViewById(R.id.ll_ring_progress);
        mTvRecordTitle = (TextView) findViewById(R.id.tv_record_title);
        mLlProgress = (LinearLayout) findViewById(R.id.ll_progress);
    }

    public void setData(MatchFocusBean matchFocusBean) {
        try {
            if (matchFocusBean != null) {
                refreshDiagram(matchFocusBean);
            }
            // The logged count is 0 when either the bean or its info list is null.
            Log.i("info","===matchFocusBean.info.="+(matchFocusBean != null && matchFocusBean.info != null ? matchFocusBean.info.size() : 0));

            // This runs even for a null bean, and then it only clears the info container.
            setSLZYFun(matchFocusBean != null ? matchFocusBean.info : null);
        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    //刷新图表
    private void refreshDiagram(MatchFocusBean matchFocusBean) {
        mTvHomeName.setText(TextUtils.isEmpty(matchFocusBean.home_name) ? "" : matchFocusBean.home_name);
        mTvAwayName.setText(TextUtils.isEmpty(matchFocusBean.away_name) ? "" : matchFocusBean.away_name);
        // The rings appear only when last_match and both its sides exist and both side titles are
        // non-empty. Otherwise the whole block is hidden.
        final MatchFocusBean.LastMatchBean lastMatch = matchFocusBean.last_match;
        if (lastMatch != null && lastMatch.away != null && lastMatch.home != null && !TextUtils.isEmpty(lastMatch.away.title) &&
                !TextUtils.isEmpty(lastMatch.home.title)) {
            mLlMatchContent.setVisibility(VISIBLE);
            mLlRingProgress.setVisibility(VISIBLE);
            mHomeRingProgress.setProgressByAnim(lastMatch.home.win, lastMatch.home.draw, lastMatch.home.lose);
            mAwayRingProgress.setProgressByAnim(lastMatch.away.win, lastMatch.away.draw, lastMatch.away.lose);
            mTvHomeInfo.setText(TextUtils.isEmpty(lastMatch.home.title) ? "" : lastMatch.home.title);
            mTvAwayInfo.setText(TextUtils.isEmpty(lastMatch.away.title) ? "" : lastMatch.away.title);
        } else {
            mLlMatchContent.setVisibility(GONE);
            mLlRingProgress.setVisibility(GONE);
        }

        final MatchFocusBean.MatchDataBean historyMatch = matchFocusBean.history_match;
        // The history bars and their title are shown only when historyMatch has a non-empty title.
        if (historyMatch != null && !TextUtils.isEmpty(historyMatch.title)) {
            mLlProgress.setVisibility(VISIBLE);
            mTvRecordTitle.setVisibility(VISIBLE);
            // Adding 5 keeps the total above zero even when all three counts are zero. Each bar
            // then gets its own count against that total. For example, win 3, draw 1 and lose 2
            // give sum 11, then setProgress(11, 3), (11, 1) and (11, 2).
            int sum = historyMatch.win + historyMatch.draw + historyMatch.lose + 5;//按总数5进行比较
            mTvHomeWinValue.setText(String.valueOf(historyMatch.win));
            mHomeWinProgress.setProgress(sum, historyMatch.win);

            mTvDogfallValue.setText(String.valueOf(historyMatch.draw));
            mDogfallProgress.setProgress(sum, historyMatch.draw);

            mTvAwayWinValue.setText(String.valueOf(historyMatch.lose));
            mAwayWinProgress.setProgress(sum, historyMatch.lose);
        } else {
            mLlProgress.setVisibility(GONE);
            mTvRecordTitle.setVisibility(GONE);
        }
    }
    public void setSLZYFun(  List<InfoBean> infos) {
        try {
            // The container is cleared on every call, so a null or empty list leaves it empty.
            llContainer.removeAllViews();

            for (int i = 0; infos != null && i < infos.size(); i++) {
                MFSupportView2 view = new MFSupportView2(getContext());
                InfoBean info = infos.get(i);
                view.setViewState(info);
                // Each row is appended at the current end and reuses the container's own layout
                // params object.
                llContainer.addView(view, llContainer.getChildCount(), llContainer.getLayoutParams());
            }
            llContainer.requestLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
