/*
 * Wraps one Baidu SpeechSynthesizer in a lazily built singleton, started in online mode on the
 * application context. speak tags each utterance with a running count as its id, and the engine
 * reports back through this class's listener methods; finish and error are posted to the main
 * looper before reaching the single registered callback, while stop reports at once on the
 * caller's thread. onDestory stops and releases the engine and clears the singleton, so the next
 * getInst builds a fresh instance. mIsAllowSpeak is only stored and returned here; speak does not
 * consult it.
 */
package com.braravex.deepcube.bdutil;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.tts.client.SpeechError;
import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.SpeechSynthesizerListener;
import com.baidu.tts.client.TtsMode;

/**
 * Speaks live texts through the Baidu speech synthesizer and reports the end of each utterance on
 * the main thread.
 */
public class SpeechSynthesizerUtil implements SpeechSynthesizerListener {
    private static SpeechSynthesizerUtil sInst;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private SpeechSynthesizer mSpeechSynthesizer;
    private SpeechSynthesizerCallBack mCallBack;
    private boolean mIsAllowSpeak = true;
    private int mUtteranceCount;

    private SpeechSynthesizerUtil(Context context) {
        mSpeechSynthesizer = SpeechSynthesizer.getInstance();
        mSpeechSynthesizer.setContext(context);
        mSpeechSynthesizer.setSpeechSynthesizerListener(this);
        mSpeechSynthesizer.initTts(TtsMode.ONLINE);
    }

    /**
     * The class lock is taken only while no instance exists. The application context is passed so
     * the singleton holds no activity.
     */
    public static SpeechSynthesizerUtil getInst(Context context) {
        if (sInst == null) {
            synchronized (SpeechSynthesizerUtil.class) {
                if (sInst == null) {
                    sInst = new SpeechSynthesizerUtil(context.getApplicationContext());
                }
            }
        }
        return sInst;
    }

    public boolean getIsAllowSpeak() {
        return mIsAllowSpeak;
    }

    public void setIsAllowSpeak(boolean isAllowSpeak) {
        mIsAllowSpeak = isAllowSpeak;
    }

    public void setSpeechSynthesizerCallBack(SpeechSynthesizerCallBack callBack) {
        mCallBack = callBack;
    }

    public void speak(String text) {
        // Ids rise by one per call on this instance: the first speak gets "1", the third gets "3",
        // and that string comes back in onSpeechFinish or onError.
        mUtteranceCount++;
        mSpeechSynthesizer.speak(text, String.valueOf(mUtteranceCount));
    }

    public void stop() {
        mSpeechSynthesizer.stop();
        if (mCallBack != null) {
            // Unlike finish and error, onStop is delivered directly on whatever thread called
            // stop.
            mCallBack.onStop();
        }
    }

    public void onDestory() {
        mSpeechSynthesizer.stop();
        mSpeechSynthesizer.release();
        mCallBack = null;
        // Clearing the singleton means later getInst calls create and initialise a new engine
        // instead of reusing the released one.
        sInst = null;
    }

    public void onSynthesizeStart(String utteranceId) {
    }

    public void onSynthesizeDataArrived(String utteranceId, byte[] data, int progress) {
    }

    public void onSynthesizeFinish(String utteranceId) {
    }

    public void onSpeechStart(String utteranceId) {
    }

    public void onSpeechProgressChanged(String utteranceId, int progress) {
    }

    public void onSpeechFinish(final String utteranceId) {
        // Posting to the main-looper handler delivers on the main thread whichever thread the
        // engine reports from. mCallBack is read when the post runs, so a callback cleared by
        // onDestory in between receives nothing.
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mCallBack != null) {
                    mCallBack.onSpeechFinish(utteranceId);
                }
            }
        });
    }

    public void onError(final String utteranceId, final SpeechError speechError) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mCallBack != null) {
                    mCallBack.onError(utteranceId, speechError);
                }
            }
        });
    }

    public interface SpeechSynthesizerCallBack {
        void onSpeechFinish(String utteranceId);

        void onError(String utteranceId, SpeechError speechError);

        void onStop();
    }
}
