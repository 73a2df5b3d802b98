// Plain stand-in for the Baidu speech recognition SDK (com.baidu.speech), a vendor SDK not on Maven Central: recognizer event listener.
package com.baidu.speech;

/** Told each recognizer event by name, with JSON params. */
public interface EventListener {
    void onEvent(String name, String params, byte[] data, int offset, int length);
}
