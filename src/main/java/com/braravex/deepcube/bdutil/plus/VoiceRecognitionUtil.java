/*
 * Keeps one process-wide wrapper around a MyRecognizer and a MessageStatusRecogListener that share
 * a Handler built in init. getInst creates it on first use, and setVoiceRecognitionCallBack hands
 * the caller's callback to the listener. startVoice, stopVoice and cancelVoice delegate to the
 * recognizer, startVoice with a fixed parameter map. releaseVoice drops the shared instance so the
 * next getInst builds a new one.
 */
package com.braravex.deepcube.bdutil.plus;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VoiceRecognitionUtil {
    private static final String TAG = "VoiceRecognitionUtil";

    private MyRecognizer myRecognizer;
    protected Handler handler;
    private MessageStatusRecogListener listener;
    private Context mContext;
    private static VoiceRecognitionUtil mVoiceRecognitionUtil;
    private VoiceRecognitionCallBack mVoiceRecognitionCallBack;

    private VoiceRecognitionUtil(Context c) {
        mContext = c;
        init();
    }


    public static VoiceRecognitionUtil getInst(Context mContext) {
        if(mVoiceRecognitionUtil==null){
            synchronized (VoiceRecognitionUtil.class){
                if(mVoiceRecognitionUtil==null){
                    // Keeps the application context, not the caller's, because the static instance
                    // persists beyond the caller.
                    mVoiceRecognitionUtil = new VoiceRecognitionUtil(mContext.getApplicationContext());
                }
            }

        }
        return mVoiceRecognitionUtil;
    }


    public void setVoiceRecognitionCallBack(VoiceRecognitionCallBack callBack) {
        this.mVoiceRecognitionCallBack = callBack;

        if(listener!=null){
            listener.setmVoiceRecognitionCallBack(callBack);
        }
    }

    private void init() {

        // The no-argument Handler binds to the calling thread's Looper, so the first getInst must
        // run on a thread that has one.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                Log.i("info", "==111111===" + msg.obj.toString() + "\n");
            }

        };
        listener = new MessageStatusRecogListener(handler);
        myRecognizer = new MyRecognizer(mContext, listener);
    }


    public int getCurrentDBLevel() {
        return listener.getVolume_le();
    }

    public void startVoice() {
        Log.i(TAG, "开始识别");
        // A fresh map on each call, always with the same five entries.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("pid", 15361);
        params.put("vad", "dnn");
        params.put("disable-punctuation", true);
        params.put("decoder", 0);
        params.put("accept-audio-volume", true);

        myRecognizer.start(params);
    }

    public void stopVoice() {
        myRecognizer.stop();
    }

    public void cancelVoice() {
        myRecognizer.cancel();
        Log.i(TAG, "取消识别");
    }

    public void releaseVoice() {
        // Afterwards this object keeps a released recognizer and a null context; later calls
        // should go through a new getInst.
        mVoiceRecognitionUtil = null;
        mContext = null;
        myRecognizer.release();
    }

    public interface VoiceRecognitionCallBack {
        void onSpeakCallBack(List<String> args);

        void onError(int errorNumber);

        void onUserCancel();

        void onUserStartSpeak();
    }


}
