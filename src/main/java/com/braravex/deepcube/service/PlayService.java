/*
 * Wraps one MediaPlayer behind a bound service and reports its events to one
 * OnPlayerEventListener. play resets the player and prepares the new item asynchronously;
 * onPrepared then announces it with onChange and starts it. playPause toggles between playing and
 * paused, and onCompletion or quit end playback. mState mirrors the player, so getDuration and
 * seekTo reach it only while an item is playing or paused. While playing, mPublishRunnable reposts
 * itself on the main thread every 300 ms to send the position, and every path that stops playback
 * removes it.
 */
package com.braravex.deepcube.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.braravex.deepcube.live.bean.Music;

import java.io.IOException;

/**
 * Plays the audio items of the live feed, one at a time, and reports progress to its listener.
 */
public class PlayService extends Service implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnBufferingUpdateListener {
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PLAYING = 2;
    private static final int STATE_PAUSE = 3;
    private static final long PUBLISH_INTERVAL = 300;

    /**
     * Main-looper handler, so progress reaches the listener on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final MediaPlayer mPlayer = new MediaPlayer();
    private Music mPlayingMusic;
    private OnPlayerEventListener mListener;
    /**
     * One of the STATE_ constants; it, not the MediaPlayer, decides which calls reach the player.
     */
    private int mState = STATE_IDLE;

    private final Runnable mPublishRunnable = new Runnable() {
        @Override
        public void run() {
            if (isPlaying() && mListener != null) {
                mListener.onPublish(mPlayer.getCurrentPosition());
            }
            // Reposts even when not playing, so the chain ends only when a caller removes it.
            mHandler.postDelayed(this, PUBLISH_INTERVAL);
        }
    };

    public class PlayBinder extends Binder {
        public PlayService getService() {
            return PlayService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new PlayBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mPlayer.setOnPreparedListener(this);
        mPlayer.setOnCompletionListener(this);
        mPlayer.setOnBufferingUpdateListener(this);
    }

    public void setOnPlayEventListener(OnPlayerEventListener listener) {
        mListener = listener;
    }

    public Music getPlayingMusic() {
        return mPlayingMusic;
    }

    public void play(Music music) {
        mPlayingMusic = music;
        try {
            // reset returns the player to idle from any state, so a new source can be set even
            // mid-playback.
            mPlayer.reset();
            mPlayer.setDataSource(music.getPath());
            mPlayer.prepareAsync();
            mState = STATE_PREPARING;
        } catch (IOException | IllegalArgumentException | IllegalStateException e) {
            e.printStackTrace();
            mState = STATE_IDLE;
            // A failed source ends like a finished one: publishing stops and the listener gets
            // onCompletion.
            mHandler.removeCallbacks(mPublishRunnable);
            // The listener reads the playing item in onCompletion, so it is cleared afterwards.
            if (mListener != null) {
                mListener.onCompletion();
            }
            mPlayingMusic = null;
        }
    }

    /**
     * Pauses while playing, resumes while paused.
     */
    public void playPause() {
        if (isPlaying()) {
            mPlayer.pause();
            mState = STATE_PAUSE;
            mHandler.removeCallbacks(mPublishRunnable);
            if (mListener != null) {
                mListener.onPlayerPause();
            }
        } else if (isPausing()) {
            start();
        }
    }

    private void start() {
        mPlayer.start();
        mState = STATE_PLAYING;
        // Removing before posting keeps a single publish chain even when start runs twice.
        mHandler.removeCallbacks(mPublishRunnable);
        mHandler.post(mPublishRunnable);
        if (mListener != null) {
            mListener.onPlayerStart();
        }
    }

    public boolean isPlaying() {
        return mState == STATE_PLAYING;
    }

    public boolean isPausing() {
        return mState == STATE_PAUSE;
    }

    public int getDuration() {
        // Outside playing or paused there may be no prepared item, so 0 is returned instead.
        return (isPlaying() || isPausing()) ? mPlayer.getDuration() : 0;
    }

    public void seekTo(int msec) {
        if (isPlaying() || isPausing()) {
            mPlayer.seekTo(msec);
            if (mListener != null) {
                // Reports the target at once, so the progress display moves without waiting for
                // the next 300 ms tick.
                mListener.onPublish(msec);
            }
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Ignores a prepare that no longer belongs to a pending play, such as one that finishes
        // after quit set IDLE.
        if (mState == STATE_PREPARING) {
            // Being in the paused state during onChange lets the listener read getDuration, which
            // returns 0 while preparing; start then switches to playing.
            mState = STATE_PAUSE;
            if (mListener != null) {
                mListener.onChange(mPlayingMusic);
            }
            start();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mState = STATE_IDLE;
        mHandler.removeCallbacks(mPublishRunnable);
        if (mListener != null) {
            mListener.onCompletion();
        }
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        if (mListener != null) {
            mListener.onBufferingUpdate(percent);
        }
    }

    /**
     * Stops playback and ends the service once nothing is bound to it.
     */
    public void quit() {
        mHandler.removeCallbacks(mPublishRunnable);
        mPlayer.reset();
        mState = STATE_IDLE;
        mPlayingMusic = null;
        stopSelf();
    }

    @Override
    public void onDestroy() {
        mHandler.removeCallbacks(mPublishRunnable);
        mPlayer.release();
        super.onDestroy();
    }
}
