/*
 * Hosts the AI ball live feed as a self-contained view. It builds an AiBallLiveViewPresenter,
 * binds a LiveViewAdapter to the presenter's live bean list, and implements the IAiBallView
 * callbacks the presenter uses to insert, remove and scroll items. Construction itself runs the
 * presenter's onCreate, onStart and onResume, so the host only forwards onPause, onStop, onDestory
 * and activity results. initMatch sets the match used by the into-live button and the presenter,
 * and may show a league tip. Every scroll request goes to position 0, and load-more requests pass
 * from HeadLoadMoreHelper to the presenter's loadMore.
 */
package com.braravex.deepcube.live.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.deepcube.live.AiBallManager;
import com.braravex.deepcube.live.LiveActivity;
import com.braravex.deepcube.live.adapter.LiveViewAdapter;
import com.braravex.deepcube.live.bean.BRUrlBean;
import com.braravex.deepcube.live.bean.FastCommandSection;
import com.braravex.deepcube.live.bean.LiveBean;
import com.braravex.deepcube.live.bean.LiveVideoBean;
import com.braravex.deepcube.live.bean.MatchBean;
import com.braravex.deepcube.live.constract.AiBallConstract;
import com.braravex.deepcube.live.constract.AiBallLiveViewPresenter;
import com.braravex.deepcube.live.constract.SpeechSynthesizerPresenter;
import com.braravex.deepcube.live.listener.OnWebSocketResponseCallback;
import com.braravex.deepcube.util.PersonSharePreference;
import com.braravex.deepcube.views.WrapContentLinearLayoutManager;
import com.braravex.deepcube.views.loadmore.HeadLoadMoreHelper;
import com.braravex.deepcube.views.loadmore.OnLoadMoreListener;
import com.braravex.xiaoning.R;

import java.util.List;
import java.util.regex.Pattern;

public class AIBallViewLayout extends FrameLayout implements AiBallConstract.IAiBallView, OnLoadMoreListener, View.OnClickListener {

    private SpeechSynthesizerPresenter mSpeechSynthesizerPresenter;
    private RecyclerView mRvList;
    private ImageView mIvVoice, mImageState;
    private TextView mTvState;
    private View mFlState;
    private TextView mTvIntoLive;
    /**
     * Match id that the into-live button passes to LiveActivity; it stays 0 until initMatch runs.
     */
    private int mMatchID;


    protected LiveViewAdapter mLiveAdapter;
    protected WrapContentLinearLayoutManager mLinearLayoutManager;

    private HeadLoadMoreHelper mLoadMoreHelper;
    private AiBallLiveViewPresenter mPresenter;
    /**
     * Set by the lifecycle methods so that onDestory calls onPause and onStop only when they have
     * not run yet.
     */
    private boolean mPaused, mStopped;


    public AIBallViewLayout(@NonNull Context context) {
        this(context, null);
    }

    public AIBallViewLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AIBallViewLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Must run before initListener, which reads the live bean list from mPresenter.
        initPresenter();
        View view = LayoutInflater.from(context).inflate(R.layout.cubee_aiball_layout_aiball_live, this);
        mRvList = (RecyclerView) view.findViewById(R.id.cubee_aiball_rv_list);
        mIvVoice = (ImageView) view.findViewById(R.id.ivVoice);
        // onStart runs at the end of this constructor and replaces this icon with one chosen from
        // the stored speech preference.
        mIvVoice.setImageResource(AiBallManager.getInstance(getContext().getApplicationContext()).isEnableSpeechSynthesis() ?
                R.drawable.ai_ball_voice_on : R.drawable.ai_ball_voice_off);
        mImageState = (ImageView) findViewById(R.id.imageState);
        mTvState = (TextView) findViewById(R.id.tv_state);
        mFlState = findViewById(R.id.fl_state);
        mTvIntoLive = (TextView) view.findViewById(R.id.tv_into_live);
        initListener();
        // The view drives the presenter's start-up lifecycle itself, so the presenter is already
        // started and resumed when construction ends.
        mPresenter.onCreate(this);
        onStart();
        onResume();

    }

    private void initPresenter() {
        mSpeechSynthesizerPresenter = new SpeechSynthesizerPresenter(getContext(), mLiveAdapter);
        mPresenter = new AiBallLiveViewPresenter(this, getContext(), mSpeechSynthesizerPresenter);
    }


    private void initListener() {
        mLiveAdapter = new LiveViewAdapter(getContext(), mPresenter.getLiveBeans());
        mLiveAdapter.mIsHall = false;
        mLinearLayoutManager = new WrapContentLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mLinearLayoutManager.setScrollEnabled(false);
        mRvList.setNestedScrollingEnabled(false);
        mRvList.setLayoutManager(mLinearLayoutManager);
        // Passing this as the OnLoadMoreListener sends the helper's load-more requests to
        // onLoadMore and from there to mPresenter.loadMore.
        mLoadMoreHelper = new HeadLoadMoreHelper(mRvList, mLiveAdapter, this, false);
        mLiveAdapter.setLoadMoreHelper(mLoadMoreHelper);
        mIvVoice.setOnClickListener(this);
        mTvIntoLive.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The into-live button opens LiveActivity for mMatchID, which is still 0 if initMatch has
        // not been called.
        if (id == R.id.tv_into_live) {
            //进入直播间
            LiveActivity.show(getContext(), mMatchID);
        } else if (id == R.id.ivVoice) {
            // The icon is read from the stored preference after the presenter toggles speech, so
            // it shows the state the toggle left behind.
            mPresenter.changeSpeechState();
            mIvVoice.setImageResource(PersonSharePreference.isSpeech(getContext()) ?
                    R.drawable.cubee_aiball_icon_audio_open : R.drawable.cubee_aiball_icon_audio_close);
        }
    }


    public void initMatch(int matchID) {
        mMatchID = matchID;
        // Only the match id is set on this bean; every other field keeps its default when it goes
        // to the presenter and to isLeagueNote.
        MatchBean matchBean = new MatchBean();
        matchBean.gsm_match_id = matchID;
        mPresenter.setMatchInfo(matchBean, null);
        isLeagueNote(matchBean);
    }

    @Override
    public void initView(int matchId) {
        // matchId is not read; every item of the adapter held by the load-more helper is rebound.
        mLoadMoreHelper.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void notifyItemRangeInserted(List<LiveBean> liveBeanList, boolean isScrollToBottom) {
        mLiveAdapter.notifyItemRangeInsert(liveBeanList);
        // Scrolls to position 0 whatever isScrollToBottom says, and the same happens after a
        // single insert.
        scrollToBottom();
    }

    @Override
    public void notifyItemInserted(LiveBean liveBean, boolean isScrollToBottom) {
        mLiveAdapter.notifyItemInsert(liveBean);
        scrollToBottom();
    }

    @Override
    public void notifyItemRemovedByAdapterPosition(int position) {
        mLiveAdapter.notifyItemRemovedByAdapterPosition(position);
    }

    @Override
    public void notifyItemRemovedByListPosition(int position) {
        mLiveAdapter.notifyItemRemovedByListPosition(position);
    }

    @Override
    public void notifyItemRangeInsertedHead(List<LiveBean> liveBeans) {
        // Head insertions reuse the plain range insert, so they also end with a scroll to position
        // 0.
        notifyItemRangeInserted(liveBeans, true);
    }

    @Override
    public void refreshBarrage(LiveBean liveBean, boolean isUpdateData) {
    }


    @Override
    public void scrollToBottom() {
        // Position 0 counts as the bottom here, which matches isScrollBottom: it reports the
        // bottom when item 0 is the first visible one.
        mLinearLayoutManager.scrollToPosition(0);
    }

    @Override
    public void scrollToPosition(int position) {
        // The requested position is not used; this also scrolls to 0.
        mLinearLayoutManager.scrollToPosition(0);
    }

    @Override
    public void updateBRAnim(BRUrlBean bean) {

    }

    @Override
    public boolean isShowNewMsgNumber() {
        // Always false, and the new-message counter callbacks below are empty to match.
        return false;
    }

    @Override
    public HeadLoadMoreHelper getLoadMoreHelper() {
        return mLoadMoreHelper;
    }

    @Override
    public boolean isScrollBottom(List<LiveBean> liveBeens) {
        return mLinearLayoutManager.findFirstVisibleItemPosition() == 0;
    }

    @Override
    public void showNewsMsgView(int newsMsgCount) {

    }

    @Override
    public void cancelNewsMsgView() {

    }

    @Override
    public boolean isAllowReadSpeak() {
        return true;
    }

    @Override
    public void goPlay(LiveVideoBean videoBean) {
    }

    @Override
    public void showTips(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            // The cast requires this view to have been created with an Activity context; a null or
            // empty message shows nothing.
            Tips.showTips((Activity) getContext(), msg);
        }
    }

    @Override
    public void setFastCommand(FastCommandSection.ItemsBean fastCommand) {

    }

    @Override
    public FastCommandSection.ItemsBean getFastCommand() {
        return null;
    }

    @Override
    public void showNoStartLayout(boolean isShow) {
        // Visibility is set only when it differs from the wanted state, so repeated calls change
        // nothing.
        if (isShow && mFlState.getVisibility() != VISIBLE) {
            mFlState.setVisibility(VISIBLE);
        } else if (!isShow && mFlState.getVisibility() != GONE) {
            mFlState.setVisibility(GONE);
        }
    }

    /**
     * 联赛不在已提示列表中时显示联赛提示
     */
    private void isLeagueNote(MatchBean matchBean) {
        // The stored league ids form one string, and the league id is searched for in it as a whole id.
        String leagueNoteIds = PersonSharePreference.getLeagueNote(getContext());
        // The id must have no digit on either side, so it matches only as a whole number. With
        // stored "3,112,45" and league id 12, the "12" inside "112" follows a 1 and is rejected,
        // so the tip is shown. (?s) lets . cross line breaks, and Pattern.quote keeps the id
        // literal.
        if (!leagueNoteIds.matches("(?s).*(?<!\\d)" + Pattern.quote("" + matchBean.gsm_league_id) + "(?!\\d).*")) {
            // If the stored note is empty, showTips drops it and nothing appears.
            String note = PersonSharePreference.getLeagueNoteStr(getContext());
            showTips(note);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }

    public void setWebSocketResponseCallback(OnWebSocketResponseCallback onWebSocketResponseCallback) {
        mPresenter.setOnWebSocketResponseCallback(onWebSocketResponseCallback);
    }


    public void onStart() {
        mStopped = false;
        mPresenter.onStart();
        // The speech icon is applied again on each start so it follows the stored preference.
        mIvVoice.setImageResource(PersonSharePreference.isSpeech(getContext()) ?
                R.drawable.cubee_aiball_icon_audio_open : R.drawable.cubee_aiball_icon_audio_close);
    }

    public void onResume() {
        mPaused = false;
        mPresenter.onResume();
    }

    public void onPause() {
        mPaused = true;
        mPresenter.onPause();
    }

    public void onStop() {
        mStopped = true;
        mPresenter.onStop();
    }

    public void onDestory() {
        // Pause and stop first unless already done, so the presenter sees the usual order before it is torn down.
        if (!mPaused) {
            onPause();
        }
        if (!mStopped) {
            onStop();
        }
        // The AiBallManager call happens after pause and stop and before the presenter's own
        // onDestory.
        AiBallManager.getInstance(getContext().getApplicationContext()).socketActivitysAutoReduce();
        mPresenter.onDestory();
    }

    @Override
    public void onLoadMore() {
        mPresenter.loadMore();
    }


    public void sendQuestionToServer(String question) {
        // The question is sent through the presenter; this view does no checks of its own.
        mPresenter.sendToServer(question);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Logger.d("fhp", "AiBallViewLayout ==>> onDetachedFromWindow()");
    }
}
