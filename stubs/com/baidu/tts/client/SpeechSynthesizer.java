// Plain stand-in for the Baidu TTS SDK (com.baidu.tts.client), a vendor SDK not on Maven Central: an online speech service; no engine is reached, so each utterance fails.
package com.baidu.tts.client;

import android.content.Context;

/** Speaks nothing: each speak() answers the listener's onError. */
public class SpeechSynthesizer {
    public static final int ERROR_NO_ENGINE = -1;
    private static SpeechSynthesizer instance;
    private SpeechSynthesizerListener listener;

    public static synchronized SpeechSynthesizer getInstance() {
        if (instance == null) {
            instance = new SpeechSynthesizer();
        }
        return instance;
    }

    public void setContext(Context context) {
    }

    public void setSpeechSynthesizerListener(SpeechSynthesizerListener listener) {
        this.listener = listener;
    }

    public int initTts(TtsMode mode) {
        return 0;
    }

    public int speak(String text, String utteranceId) {
        if (listener != null) {
            listener.onError(utteranceId, new SpeechError(ERROR_NO_ENGINE, "no speech engine"));
        }
        return 0;
    }

    public int stop() {
        return 0;
    }

    public void release() {
        listener = null;
    }
}
