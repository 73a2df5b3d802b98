package com.braravex.deepcube.service;

import com.braravex.deepcube.live.bean.Music;

/**
 * Playback events of PlayService.
 */
public interface OnPlayerEventListener {
    /**
     * A new item is prepared and starts playing.
     */
    void onChange(Music music);

    void onPlayerStart();

    void onPlayerPause();

    /**
     * Current position in milliseconds, sent while playing.
     */
    void onPublish(int progress);

    void onBufferingUpdate(int percent);

    void onCompletion();
}
