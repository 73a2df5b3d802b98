package com.braravex.deepcube.bdutil.plus;

import java.util.List;

/**
 * Declares the same four callbacks as VoiceRecognitionUtil.VoiceRecognitionCallBack, but the two
 * types are unrelated.
 */
public interface OnVoiceRscognitionListener
{
    void onSpeakCallBack(List<String> args);

    void onError(int errorNumber);

    void onUserCancel();

    void onUserStartSpeak();


}
