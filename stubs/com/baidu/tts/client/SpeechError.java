// Plain stand-in for the Baidu TTS SDK (com.baidu.tts.client), a vendor SDK not on Maven Central: a speech error.
package com.baidu.tts.client;

/** What went wrong in speech synthesis. */
public class SpeechError {
    public int code;
    public String description;

    public SpeechError(int code, String description) {
        this.code = code;
        this.description = description;
    }

    @Override
    public String toString() {
        return "(" + code + ")" + description;
    }
}
