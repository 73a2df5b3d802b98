package com.braravex.deepcube.bdutil.plus;

import android.content.Context;

import com.baidu.speech.EventManager;
import com.baidu.speech.EventManagerFactory;

import org.json.JSONObject;

import java.util.Map;

/**
 * Drives one Baidu speech-recognition session; events go to the listener given here.
 */
public class MyRecognizer {
    private final EventManager mAsr;
    private final MessageStatusRecogListener mListener;

    public MyRecognizer(Context context, MessageStatusRecogListener listener) {
        mListener = listener;
        mAsr = EventManagerFactory.create(context, "asr");
        mAsr.registerListener(listener);
    }

    /**
     * Starts listening with the given recognition parameters.
     */
    public void start(Map<String, Object> params) {
        mAsr.send("asr.start", new JSONObject(params).toString(), null, 0, 0);
    }

    /**
     * Stops listening; the result of what was heard still arrives.
     */
    public void stop() {
        mAsr.send("asr.stop", null, null, 0, 0);
    }

    /**
     * Drops the session without a result.
     */
    public void cancel() {
        mAsr.send("asr.cancel", null, null, 0, 0);
    }

    public void release() {
        cancel();
        mAsr.unregisterListener(mListener);
    }
}
