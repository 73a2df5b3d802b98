/*
 * One match row in a schedule list, showing team names, a status or kickoff text, the score once
 * the match has ended, and a tag icon. setData binds a MatchBean together with the adapter and
 * makes the row its own click listener. onClick gets the adapter's enter-room callback and calls
 * it only when the stored current match id differs from this match. The matchBean and adapter
 * fields, declared at the bottom of the class, carry state from setData to onClick.
 */
package com.braravex.deepcube.live.itemviews;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.deepcube.live.adapter.LiveAdapter;
import com.braravex.deepcube.live.bean.MatchBean;
import com.braravex.deepcube.live.listener.OnIntoLiveRoomInterface;
import com.braravex.deepcube.util.MyDateUtils;
import com.braravex.deepcube.util.PersonSharePreference;
import com.braravex.xiaoning.R;

public class ScheduleViewChildNewView extends LinearLayout implements View.OnClickListener {
    private TextView tvMatchStatus;// 比賽狀態Time 或-- 或延期
    private TextView tvMatchTime; //直播中，定時，時間
    private TextView tvAwayHome;// 客隊
    private TextView tvHomeName;//主队
    private ImageView mIvTag;//选中
    private TextView mTvHomeScore;//主队比分
    private TextView mTvAwayScore;//客队比分

    public ScheduleViewChildNewView(Context context) {
        super(context);
    }

    public ScheduleViewChildNewView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ScheduleViewChildNewView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        tvMatchStatus = (TextView) findViewById(R.id.tv_match_type);
        tvMatchTime = (TextView) findViewById(R.id.tv_match_time);
        tvAwayHome = (TextView) findViewById(R.id.tv_away_name);
        tvHomeName = (TextView) findViewById(R.id.tv_home_name);
        mIvTag  = (ImageView) findViewById(R.id.iv_tag);
        mTvHomeScore = (TextView) findViewById(R.id.tv_home_score);
        mTvAwayScore = (TextView) findViewById(R.id.tv_away_score);
    }

    /**
     * The adapter is stored even for a null bean, but the click listener is only set for a
     * non-null one, so onClick always finds matchBean assigned.
     */
    public void setData(MatchBean matchBean,int position,LiveAdapter liveAdapter){
        mLiveAdapter = liveAdapter;
        if(matchBean != null) {
            this.matchBean = matchBean;
            setOnClickListener(this);
            tvHomeName.setText(matchBean.home_name);//主队名字
            tvAwayHome.setText(matchBean.away_name);//客队名字
            // Made visible again first, because an earlier binding of this reused row may have
            // hidden it.
            tvMatchTime.setVisibility(View.VISIBLE);
            // Status 3 shows the minute with an apostrophe (minute 67 gives "67'"); 4, 5, 6 and 2
            // hide the time and show a fixed string; any other status splits match_time into an
            // HH:mm time and an MM-dd status.
            if (matchBean.status == 3){
                tvMatchTime.setText(matchBean.minute+"'");
                // Only this branch uses size 13; every other branch sets 12 back, so a reused row
                // never keeps the larger size.
                tvMatchStatus.setTextSize(13);
                tvMatchStatus.setText(R.string.cubee_aiball_app_match_runing);
            }
            else if (matchBean.status == 4){
                tvMatchTime.setVisibility(GONE);
                tvMatchStatus.setText(getResources().getString(R.string.cubee_aiball_cancel));
                tvMatchStatus.setTextSize(12);
            }
            else if (matchBean.status == 5) {
                tvMatchTime.setVisibility(GONE);
                tvMatchStatus.setText(getResources().getString(R.string.cubee_aiball_postpone));
                tvMatchStatus.setTextSize(12);
            }
            else if (matchBean.status == 6) {
                tvMatchTime.setVisibility(GONE);
                tvMatchStatus.setText(getResources().getString(R.string.cubee_aiball_cutatwaist));
                tvMatchStatus.setTextSize(12);
            }
            else if (matchBean.status == 2) {
                tvMatchTime.setVisibility(GONE);
                tvMatchStatus.setText(getResources().getString(R.string.cubee_aiball_game_end));
                tvMatchStatus.setTextSize(12);
            }
            else {
                tvMatchTime.setText(MyDateUtils.getStringDate2StringFormat(matchBean.match_time, "yyyy-MM-dd HH:mm:ss", "HH:mm"));
                tvMatchStatus.setText(MyDateUtils.getStringDate2StringFormat(matchBean.match_time, "yyyy-MM-dd HH:mm:ss", "MM-dd"));
                tvMatchStatus.setTextSize(12);
            }

            //比赛结束后显示比分
            if (matchBean.status == 2){
                mTvHomeScore.setText(matchBean.hscore+"");
                mTvAwayScore.setText(matchBean.ascore+"");
            }
            else{
                // Cleared so that a reused row does not show a finished match's score.
                mTvHomeScore.setText("");
                mTvAwayScore.setText("");
            }
            // INVISIBLE rather than GONE keeps the icon's space, so rows stay aligned whether or
            // not they are tagged.
            mIvTag.setVisibility(matchBean.operation==1?VISIBLE:INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // mLiveAdapter comes from setData; the listener is only set there, so it is non-null by
        // the time a click arrives.
        OnIntoLiveRoomInterface onIntoLiveRoomInterface = mLiveAdapter.getOnIntoLiveRoomInterface();
        int currentMatchID = PersonSharePreference.getMatchId(getContext());
        //只有当比赛id不是当前比赛id才进入直播间
        if(onIntoLiveRoomInterface != null&&currentMatchID != matchBean.gsm_match_id)
            onIntoLiveRoomInterface.onIntoLiveRoom(matchBean);
    }

    /**
     * Both fields are written only by setData and read by onClick.
     */
    private MatchBean matchBean;
    private LiveAdapter mLiveAdapter;
}
