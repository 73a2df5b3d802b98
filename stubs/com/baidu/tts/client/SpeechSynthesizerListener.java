// Plain stand-in for the Baidu TTS SDK (com.baidu.tts.client), a vendor SDK not on Maven Central: synthesis progress listener.
package com.baidu.tts.client;

/** Told how each utterance goes. */
public interface SpeechSynthesizerListener {
    void onSynthesizeStart(String utteranceId);

    void onSynthesizeDataArrived(String utteranceId, byte[] data, int progress);

    void onSynthesizeFinish(String utteranceId);

    void onSpeechStart(String utteranceId);

    void onSpeechProgressChanged(String utteranceId, int progress);

    void onSpeechFinish(String utteranceId);

    void onError(String utteranceId, SpeechError speechError);
}
