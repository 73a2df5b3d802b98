// Plain stand-in for the Baidu TTS SDK (com.baidu.tts.client), a vendor SDK not on Maven Central: synthesis modes.
package com.baidu.tts.client;

/** Online, offline or mixed synthesis. */
public enum TtsMode {
    ONLINE, OFFLINE, MIX
}
