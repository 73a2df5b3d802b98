/*
 * Serves as the EventListener of a Baidu recognizer session: each event's JSON parameters are
 * parsed and the event name decides whether the status, the volume or the callback changes. Status
 * changes are stored and sent to the handler as WHAT_MESSAGE_STATUS messages with the status in
 * arg1 and the event name as obj. Final results and non-zero finish errors go to the
 * VoiceRecognitionCallBack, which may be unset. The volume read by getVolume_le persists across
 * events until exit resets it to zero.
 */
package com.braravex.deepcube.bdutil.plus;

import android.os.Handler;
import android.os.Message;

import com.baidu.speech.EventListener;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the recognizer's events into the recognition callback, keeps the input volume and posts
 * each status change to the given handler as WHAT_MESSAGE_STATUS.
 */
public class MessageStatusRecogListener implements EventListener, IStatus {
    private final Handler mHandler;
    private VoiceRecognitionUtil.VoiceRecognitionCallBack mVoiceRecognitionCallBack;
    private int mStatus = STATUS_NONE;
    private int mVolume;

    public MessageStatusRecogListener(Handler handler) {
        mHandler = handler;
    }

    public void setmVoiceRecognitionCallBack(VoiceRecognitionUtil.VoiceRecognitionCallBack callBack) {
        mVoiceRecognitionCallBack = callBack;
    }

    /**
     * Input volume of the running session, 0 to 100.
     */
    public int getVolume_le() {
        return mVolume;
    }

    public void onEvent(String name, String params, byte[] data, int offset, int length) {
        // parse never returns null, so the opt calls below work on an empty object when params are
        // missing or not JSON.
        JSONObject json = parse(params);
        if ("asr.ready".equals(name)) {
            setStatus(STATUS_READY, name);
        } else if ("asr.begin".equals(name)) {
            setStatus(STATUS_SPEAKING, name);
            if (mVoiceRecognitionCallBack != null) {
                mVoiceRecognitionCallBack.onUserStartSpeak();
            }
        } else if ("asr.end".equals(name)) {
            setStatus(STATUS_RECOGNITION, name);
        } else if ("asr.volume".equals(name)) {
            // A volume event without the key keeps the previous value rather than dropping to 0.
            mVolume = json.optInt("volume-percent", mVolume);
        } else if ("asr.partial".equals(name)) {
            // Only final results reach the callback; other partial results are ignored. A missing
            // results array yields an empty list, still delivered.
            if ("final_result".equals(json.optString("result_type"))) {
                List<String> results = new ArrayList<>();
                JSONArray array = json.optJSONArray("results_recognition");
                for (int i = 0; array != null && i < array.length(); i++) {
                    results.add(array.optString(i));
                }
                if (mVoiceRecognitionCallBack != null) {
                    mVoiceRecognitionCallBack.onSpeakCallBack(results);
                }
            }
        } else if ("asr.finish".equals(name)) {
            setStatus(STATUS_FINISHED, name);
            // A missing error counts as 0, so only a non-zero code reaches onError, after the
            // status has already become finished.
            int error = json.optInt("error", 0);
            if (error != 0 && mVoiceRecognitionCallBack != null) {
                mVoiceRecognitionCallBack.onError(error);
            }
        } else if ("asr.exit".equals(name)) {
            // Exit ends the session, so the volume is zeroed before the status returns to none.
            mVolume = 0;
            setStatus(STATUS_NONE, name);
        }
    }

    private void setStatus(int status, String event) {
        mStatus = status;
        if (mHandler != null) {
            // arg1 carries the new status, arg2 is unused at 0, and obj is the event name that
            // caused it.
            Message msg = Message.obtain(mHandler, WHAT_MESSAGE_STATUS, mStatus, 0, event);
            mHandler.sendMessage(msg);
        }
    }

    private static JSONObject parse(String params) {
        if (params == null || params.length() == 0) {
            return new JSONObject();
        }
        try {
            return new JSONObject(params);
        } catch (Exception e) {
            return new JSONObject();
        }
    }
}
