/*
 * Delivers result strings to listeners registered under string keys through one shared instance: a
 * caller adds its listener with a key, the result source calls onSpeakCallBack with that key, and
 * the listener is removed by the same key.
 */
package com.braravex.deepcube.listener;

import com.braravex.zqmf.branch.util.Logger;

import java.util.HashMap;
import java.util.Map;

public class AudioRecordCallBack {
    private Map<String, OnAudioCallBack> mActions;
    private static AudioRecordCallBack mInst = null;
    private static final Object mLock = new Object();

    private AudioRecordCallBack(){
        mActions = new HashMap<>();
    }

    /**
     * Creates the instance on first call, taking the lock only while it is still null.
     */
    public static AudioRecordCallBack getInst(){
        if(mInst == null){
            synchronized (mLock){
                if(mInst == null){
                    mInst = new AudioRecordCallBack();
                }
            }
        }
        return mInst;
    }

    /**
     * A second add with the same key replaces the earlier listener.
     */
    public void addObserverAction(String key, OnAudioCallBack action){
        Logger.d("fhp","AudioRecordCallBack ==>> addObserverAction() key = " + key);
        if(mActions != null){
            mActions.put(key,action);
        }
    }
    public void removeObserverAction(String key){
        Logger.d("fhp","AudioRecordCallBack ==>> removeObserverAction() key = " + key);
        if(mActions != null){
            mActions.remove(key);
        }
    }

    /**
     * Only the listener under this key is called; an unknown key does nothing.
     */
    public void onSpeakCallBack(String key, String speakResult){
        if(mActions != null){
            OnAudioCallBack audioCallBack = mActions.get(key);
            if(audioCallBack != null){
                audioCallBack.onSpeakCallBack(speakResult);
            }
        }
    }

    public interface OnAudioCallBack{
        void onSpeakCallBack(String speakResult);
    }
}
