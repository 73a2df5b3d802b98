/*
 * Builds the shared live screen in setupViews, in this order: a speech presenter, the subclass's
 * presenter, an adapter over that presenter's live list, and a head load-more helper around the
 * adapter. The presenter then drives the screen through the IAiBallView callbacks below, which
 * insert, remove or refresh rows, move the scroll position and show the new-message tip. Activity
 * lifecycle calls are forwarded to the presenter. On pause the video player is also closed and the
 * voice callback dropped. List positions from the presenter are shifted by the helper adapter's
 * header count before scrolling.
 */
package com.braravex.deepcube.live;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.braravex.deepcube.baseactivity.BaseTitleActivity;
import com.braravex.deepcube.live.adapter.LiveAdapter;
import com.braravex.deepcube.live.bean.BRUrlBean;
import com.braravex.deepcube.live.bean.FastCommandSection;
import com.braravex.deepcube.live.bean.LiveBean;
import com.braravex.deepcube.live.bean.LiveVideoBean;
import com.braravex.deepcube.live.bean.MatchBean;
import com.braravex.deepcube.live.constract.AiBallConstract;
import com.braravex.deepcube.live.constract.SpeechSynthesizerPresenter;
import com.braravex.deepcube.live.listener.OnIntoLiveRoomInterface;
import com.braravex.deepcube.live.views.LiveBottomView;
import com.braravex.deepcube.views.MyVideoPlayer;
import com.braravex.deepcube.views.WrapContentLinearLayoutManager;
import com.braravex.deepcube.views.loadmore.HeadLoadMoreHelper;
import com.braravex.deepcube.views.loadmore.OnLoadMoreListener;
import com.braravex.xiaoning.R;
import com.braravex.zqmf.branch.task.Tips;

import java.util.List;

/**
 * Screen frame shared by the AI hall and the match live room: the live list, the new-message tip
 * and the input bar. Subclasses pick the presenter.
 */
public abstract class BaseLiveActivity extends BaseTitleActivity implements AiBallConstract.IAiBallView,
        OnLoadMoreListener, OnIntoLiveRoomInterface {
    protected AiBallConstract.AiBallPresenter mPresenter;
    protected SpeechSynthesizerPresenter mSpeechSynthesizerPresenter;
    protected LiveAdapter mLiveAdapter;
    protected RecyclerView mRvList;
    protected WrapContentLinearLayoutManager mLayoutManager;
    protected HeadLoadMoreHelper mLoadMoreHelper;
    protected LiveBottomView mLiveBottomView;
    private TextView mTvNewMsg;
    private View mNoStartView;
    private MyVideoPlayer mVideoPlayer;

    /**
     * The presenter that fills the list of this screen.
     */
    protected abstract AiBallConstract.AiBallPresenter createPresenter(SpeechSynthesizerPresenter speechSynthesizerPresenter);

    /**
     * Whether scrolling up to the head loads older messages.
     */
    protected abstract boolean isLoadMoreEnable();

    @Override
    protected boolean isTransparentStatusBar() {
        return false;
    }

    @Override
    protected void setupViews(Bundle bundle) {
        setContentView(R.layout.cubee_aiball_activity_live);
        mRvList = (RecyclerView) findViewById(R.id.rv_live_list);
        mTvNewMsg = (TextView) findViewById(R.id.tv_new_msg);
        mNoStartView = findViewById(R.id.tv_live_no_start);
        mLiveBottomView = (LiveBottomView) findViewById(R.id.live_bottom_view);

        mSpeechSynthesizerPresenter = new SpeechSynthesizerPresenter(this, null);
        // The presenter is created before the adapter because the adapter is built from the
        // presenter's getLiveBeans list.
        mPresenter = createPresenter(mSpeechSynthesizerPresenter);
        mLiveAdapter = new LiveAdapter(this, mPresenter.getLiveBeans());
        mLiveAdapter.setOnIntoLiveRoomInterface(this);
        mLayoutManager = new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRvList.setLayoutManager(mLayoutManager);
        // The helper gets this screen as its OnLoadMoreListener, so reaching the head calls
        // onLoadMore and then the presenter's loadMore. Whether that is active is the subclass's
        // isLoadMoreEnable choice.
        mLoadMoreHelper = new HeadLoadMoreHelper(mRvList, mLiveAdapter, this, isLoadMoreEnable());
        mLiveAdapter.setLoadMoreHelper(mLoadMoreHelper);
        mLiveBottomView.setSpeechSynthesizerPresenter(mSpeechSynthesizerPresenter);
        mTvNewMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the tip jumps to the newest row and hides the tip, so the unread count
                // it showed no longer applies.
                scrollToBottom();
                cancelNewsMsgView();
            }
        });
        // onCreate comes last, after the views, adapter and helper exist, so any callback the
        // presenter makes there finds them ready.
        mPresenter.onCreate(this);
    }

    public SpeechSynthesizerPresenter getSpeechSynthesizerPresenter() {
        return mSpeechSynthesizerPresenter;
    }

    @Override
    protected void onStart() {
        super.onStart();
        mPresenter.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mLiveBottomView.setupVoiceRecognitionCallBack();
        mPresenter.onResume();
    }

    @Override
    protected void onPause() {
        // mVideoPlayer stays null until goPlay has played something once.
        if (mVideoPlayer != null) {
            mVideoPlayer.closeVideo();
        }
        // The voice callback is attached in onResume and cleared here, so only the screen in front
        // gets recognition results.
        mLiveBottomView.clearVoiceRecognitionCallBack();
        mPresenter.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        mPresenter.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Lowers the shared count of live screens before the presenter is torn down.
        AiBallManager.getInstance(getApplicationContext()).socketActivitysAutoReduce();
        mPresenter.onDestory();
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAppTitleRightClick(int type) {
    }

    @Override
    public void onLoadMore() {
        mPresenter.loadMore();
    }

    @Override
    public void onIntoLiveRoom(MatchBean matchBean) {
        // The base screen opens a new LiveActivity for the match; LiveActivity replaces this to
        // switch in place.
        LiveActivity.show(this, matchBean.gsm_match_id);
    }

    @Override
    public HeadLoadMoreHelper getLoadMoreHelper() {
        return mLoadMoreHelper;
    }

    @Override
    public void initView(int matchId) {
        // matchId is not used here; every row is redrawn through the helper's adapter.
        mLoadMoreHelper.getAdapter().notifyDataSetChanged();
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
    public void notifyItemInserted(LiveBean liveBean, boolean isScrollToBottom) {
        mLiveAdapter.notifyItemInsert(liveBean);
        if (isScrollToBottom) {
            scrollToBottom();
        }
    }

    @Override
    public void notifyItemRangeInserted(List<LiveBean> data, boolean isScrollToBottom) {
        mLiveAdapter.notifyItemRangeInsert(data);
        if (isScrollToBottom) {
            scrollToBottom();
        }
    }

    @Override
    public void notifyItemRangeInsertedHead(List<LiveBean> data) {
        mLiveAdapter.notifyItemRangeInsertedHead(data);
    }

    /**
     * Plays the tapped video's media in the room's player, as the module's web page does.
     */
    @Override
    public void goPlay(LiveVideoBean lvb) {
        // Nothing happens for a null bean or empty media. Otherwise the player is shown and
        // started, with a missing title passed as an empty string.
        if (lvb != null && !TextUtils.isEmpty(lvb.media)) {
            mVideoPlayer = (MyVideoPlayer) findViewById(R.id.videoPlayer);
            mVideoPlayer.setVisibility(View.VISIBLE);
            mVideoPlayer.setUp(lvb.media, 0, TextUtils.isEmpty(lvb.media_title) ? "" : lvb.media_title);
            mVideoPlayer.startVideo();
        }
    }

    @Override
    public boolean isAllowReadSpeak() {
        return true;
    }

    @Override
    public void showTips(String tips) {
        if (!TextUtils.isEmpty(tips)) {
            Tips.showTips(this, tips);
        }
    }

    @Override
    public void showNoStartLayout(boolean isShow) {
        mNoStartView.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void scrollToBottom() {
        // The count comes from the helper's adapter, the one the list shows. With no items there
        // is no scroll, since position -1 would be invalid.
        int count = mLoadMoreHelper.getAdapter().getItemCount();
        if (count > 0) {
            mLayoutManager.scrollToPosition(count - 1);
        }
    }

    /**
     * A barrage takes the tracked barrage row's place; with none tracked (the first, or after a
     * tap removed it) or after a refresh was asked for, the last barrage row is removed and the new
     * one added at the end and tracked.
     */
    @Override
    public void refreshBarrage(LiveBean liveBean, boolean isScrollToBottom) {
        if (mLiveAdapter.mLastBarrageBean == null || mLiveAdapter.isRefreshBarrage) {
            mLiveAdapter.removeLastBarrageItem();
            // Clearing the flag means only the first barrage after a refresh request starts a new
            // row; later ones update it in place again.
            mLiveAdapter.isRefreshBarrage = false;
            mLiveAdapter.mLastBarrageBean = liveBean;
            mLiveAdapter.notifyItemInsert(liveBean);
        } else {
            mLiveAdapter.refreshBarrage(liveBean);
        }
        if (isScrollToBottom) {
            scrollToBottom();
        }
    }

    @Override
    public boolean isScrollBottom(List<LiveBean> liveBeanList) {
        // The argument is not used. The check is against the helper adapter's count: with 10 items
        // and item 9 visible, it returns true. With an empty list, the last visible position (-1,
        // RecyclerView.NO_POSITION) equals 0 - 1, so it also returns true.
        return mLayoutManager.findLastVisibleItemPosition() >= mLoadMoreHelper.getAdapter().getItemCount() - 1;
    }

    @Override
    public void scrollToPosition(int position) {
        // Converts a list index to an adapter position by skipping the header rows; with one
        // header, list index 3 scrolls to position 4.
        mLayoutManager.scrollToPosition(position + mLoadMoreHelper.getAdapter().getHeadersCount());
    }

    @Override
    public void showNewsMsgView(int newNumber) {
        mTvNewMsg.setText(getString(R.string.cubee_aiball_new_msg, newNumber));
        mTvNewMsg.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean isShowNewMsgNumber() {
        // The tip's visibility is the only record of whether an unread count is being shown.
        return mTvNewMsg.getVisibility() == View.VISIBLE;
    }

    @Override
    public void cancelNewsMsgView() {
        mTvNewMsg.setVisibility(View.GONE);
    }

    @Override
    public void updateBRAnim(BRUrlBean brUrlBean) {
    }

    @Override
    public FastCommandSection.ItemsBean getFastCommand() {
        // The chosen quick command is held by the bottom input bar, not by this screen.
        return mLiveBottomView.getFastCommand();
    }

    @Override
    public void setFastCommand(FastCommandSection.ItemsBean fastCommand) {
        mLiveBottomView.setFastCommand(fastCommand);
    }
}
