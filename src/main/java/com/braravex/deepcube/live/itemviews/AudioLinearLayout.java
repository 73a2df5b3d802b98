/*
 * Shows one audio item in a RecyclerView row and uses the row's toggle button to drive the
 * app-wide PlayService. setData binds a Music bean. When that bean is flagged as playing, the row
 * registers itself as both the service's player listener and its seek bar listener. The service
 * callbacks then update the seek bar, the buffering and time text, and the isPlaying flags on the
 * Music beans, and ask the adapter to rebind every row. Music.isPlaying is the shared state each
 * row reads to decide whether it owns the seek bar. The speech engine is turned off when playback
 * starts and back on after a pause from this view or on completion, if the hosting activity
 * supplies a presenter.
 */
package com.braravex.deepcube.live.itemviews;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.braravex.deepcube.live.AiBallManager;
import com.braravex.deepcube.live.BaseLiveActivity;
import com.braravex.deepcube.live.bean.Music;
import com.braravex.deepcube.live.constract.SpeechSynthesizerPresenter;
import com.braravex.deepcube.service.OnPlayerEventListener;
import com.braravex.deepcube.service.PlayService;
import com.braravex.deepcube.util.Tools;
import com.braravex.deepcube.util.VideoUtil;
import com.braravex.xiaoning.R;

public class AudioLinearLayout extends RelativeLayout implements OnPlayerEventListener, SeekBar.OnSeekBarChangeListener, View.OnClickListener{

    /**
     * The bean from the last non-null setData call; its isPlaying flag gates the progress,
     * buffering and drag handling in the callbacks below.
     */
    private Music mMusic;
    private TextView mTvInfo;
    private TextView mTvTime;
    private TextView mTvTitle;
    private ImageView mIvSwitch;
    private SeekBar mSeekBar;
    /**
     * Progress value at which the time text was last refreshed; setData also restores the seek bar
     * to it when a playing row is rebound.
     */
    private int mLastProgress;
    /**
     * True while the user drags the thumb of a playing item, so onPublish does not move the thumb
     * under the finger.
     */
    private boolean isDraggingProgress = false;
    private PlayService mPlayService;
    private RecyclerView.Adapter mAdapter;
    private SpeechSynthesizerPresenter mSpeechSynthesizerPresenter;

    public AudioLinearLayout(Context context) {
        this(context, null);
    }

    public AudioLinearLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

         // The presenter is only fetched when the view lives in a BaseLiveActivity; otherwise it
         // stays null and every speech-engine toggle is skipped.
         if(context instanceof BaseLiveActivity) {
             BaseLiveActivity baseLiveActivity = (BaseLiveActivity)context;
             mSpeechSynthesizerPresenter = baseLiveActivity.getSpeechSynthesizerPresenter();
         }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mTvInfo = (TextView) findViewById(R.id.tv_info);
        mTvTitle = (TextView)findViewById(R.id.tv_title);
        mIvSwitch = (ImageView) findViewById(R.id.iv_switch);
        mSeekBar = (SeekBar) findViewById(R.id.seekBar);
        mTvTime = (TextView) findViewById(R.id.tv_time);
        // The player comes from the AiBallManager singleton on the application context, so every
        // row talks to the same PlayService.
        AiBallManager aiBallManager = AiBallManager.getInstance(getContext().getApplicationContext());
        mPlayService = aiBallManager.getPlayService();
        mIvSwitch.setOnClickListener(this);
    }

    /**
     * A null music leaves the previous binding and listeners untouched.
     */
    public  void  setData(RecyclerView.Adapter adapter, Music music){

        if(music != null){
            mAdapter = adapter;
            mMusic = music;
            mTvInfo.setText(TextUtils.isEmpty(music.title) ? "": music.title);
            mTvTitle.setText((TextUtils.isEmpty(music.media_title) ? "": music.media_title));

            // The row showing the playing bean re-registers itself, so player and seek bar
            // callbacks reach whichever view now displays that bean after recycling.
            if(mMusic.isPlaying){
                setPlayerAndSeekBarListener(true);
                mIvSwitch.setSelected(true);
                mSeekBar.setMax(mMusic.getDuration());
                mSeekBar.setProgress(mLastProgress);
            }else{
                // Non-playing rows get max and progress 0 and empty time text, so a recycled view
                // shows none of another item's progress.
                mSeekBar.setMax(0);
                mSeekBar.setProgress(0);
                mIvSwitch.setSelected(false);
                mTvTime.setText("");
            }
            // Buffered progress is cleared on every bind; onBufferingUpdate refills it for the
            // playing row.
            mSeekBar.setSecondaryProgress(0);
        }
    }

    /**
     * true hooks this view up to both player events and seek bar changes; false clears both.
     */
    private void setPlayerAndSeekBarListener(boolean isSetting){
        mPlayService.setOnPlayEventListener(isSetting ? this : null);
        mSeekBar.setOnSeekBarChangeListener(!isSetting ? null : this);
    }

    @Override
    public void onClick(View v) {

        // The toggle only acts when Tools.isValidClick() returns true and the item has a
        // non-empty path.
        if(Tools.isValidClick()) {
            int id = v.getId();
            if (id == R.id.iv_switch && mMusic != null && !TextUtils.isEmpty(mMusic.getPath())) {
                changePlayState();
            }
        }
    }

    private void changePlayState() {
        if(mPlayService!= null) {
            // Service idle: either resume the loaded track, if it equals this bean, or mark the
            // old bean stopped and start this one with buffering text shown.
            if(!mPlayService.isPlaying()){
                setPlayerAndSeekBarListener(true);
                // The flag is flipped, not set, so it ends true only if this bean was not already
                // flagged as playing.
                mMusic.isPlaying = !mMusic.isPlaying;
                mSeekBar.setProgress(0);
                if(mPlayService.getPlayingMusic()!= null && mPlayService.getPlayingMusic().equals(mMusic)){
                    mPlayService.playPause();
                }else{
                    if(mPlayService.getPlayingMusic() != null){
                        mPlayService.getPlayingMusic().isPlaying = false;
                    }
                    mTvTime.setText(getContext().getString(R.string.cubee_aiball_buffering));
                    mPlayService.play(mMusic);
                }
                // Rebinding all rows lets the previously playing row drop back to its idle state.
                mAdapter.notifyDataSetChanged();
            }else{

                // Service playing: if this bean is the playing one, playPause pauses it and speech
                // is re-enabled; otherwise playback switches to this bean.
                if(mMusic.isPlaying) {
                    mMusic.isPlaying = false;
                    mSeekBar.setProgress(0);
                    mPlayService.playPause();
                    if(mSpeechSynthesizerPresenter != null) {
                        mSpeechSynthesizerPresenter.enableSpeechEngine(true);
                    }
                }else{
                    setPlayerAndSeekBarListener(true);
                    // The service is playing here, so its current bean is unflagged before this
                    // bean takes over.
                    mPlayService.getPlayingMusic().isPlaying = false;

                    mMusic.isPlaying = true;
                    mSeekBar.setProgress(0);
                    mPlayService.play(mMusic);
                    mTvTime.setText(getContext().getString(R.string.cubee_aiball_buffering));
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onChange(Music music) {

    }

    @Override
    public void onPlayerStart() {
        // The duration is stored on the playing bean so a later setData can restore the seek bar
        // max from it.
        int duration = mPlayService.getDuration();
        mPlayService.getPlayingMusic().setDuration(duration);
        mPlayService.getPlayingMusic().isPlaying = true;
        mSeekBar.setMax(duration);
        mAdapter.notifyDataSetChanged();
        if(mSpeechSynthesizerPresenter != null) {
            mSpeechSynthesizerPresenter.enableSpeechEngine(false);
        }
    }

    @Override
    public void onPlayerPause() {
        mPlayService.getPlayingMusic().isPlaying = false;
        setPlayerAndSeekBarListener(false);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPublish(int progress) {
        // Progress pushes are ignored while dragging and when this row's bean is not playing.
        if(!isDraggingProgress && mMusic.isPlaying) {
            mSeekBar.setProgress(progress);
        }
    }

    @Override
    public void onBufferingUpdate(int percent) {

        if(percent != 0 && mMusic.isPlaying) {
            // Buffer percent is scaled to the seek bar range, e.g. percent 40 with max 200000
            // gives secondary progress 80000.
            mSeekBar.setSecondaryProgress((int) (percent * 1.0f / 100 * mSeekBar.getMax()));

            // At 100 percent the buffering text is no longer written; onProgressChanged replaces
            // it with the time.
            if(percent < 100)
                mTvTime.setText(getContext().getString(R.string.cubee_aiball_buffering)+ percent + "%");
        }
    }

    @Override
    public void onCompletion() {
        // Listeners are dropped before the bean is unflagged and the rows are rebound.
        setPlayerAndSeekBarListener(false);
        mPlayService.getPlayingMusic().isPlaying = false;
        mAdapter.notifyDataSetChanged();
        if(mSpeechSynthesizerPresenter != null) {
            mSpeechSynthesizerPresenter.enableSpeechEngine(true);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        if(mMusic.isPlaying) {
            // The time text only changes when progress has moved by at least 1000 since the last
            // refresh: from 3100, a value of 4200 updates it but 3900 does not.
            if (Math.abs(progress - mLastProgress) >= 1000) {
                mTvTime.setText(VideoUtil.formatTime(progress));
                mLastProgress = progress;
            }
        }else
            mTvTime.setText(VideoUtil.formatTime(0));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Drags on a row whose bean is not playing are not tracked, so onPublish keeps moving its
        // thumb.
        if(mMusic.isPlaying)
            isDraggingProgress = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        isDraggingProgress = false;

        // A seek is sent only while the service is playing or paused and this bean is flagged as
        // playing; otherwise the thumb snaps back to 0.
        if ((mPlayService.isPlaying() || mPlayService.isPausing())  && mMusic.isPlaying) {
            int progress = seekBar.getProgress();
            mPlayService.seekTo(progress);
        } else {
            seekBar.setProgress(0);
        }
    }

}
