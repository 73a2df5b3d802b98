// Plain stand-in for the Baidu speech recognition SDK (com.baidu.speech), a vendor SDK not on Maven Central: an online recognition service; no server is reached, so every session finishes with a network error.
package com.baidu.speech;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/** Makes a recognizer whose asr.start ends at once with asr.finish {"error":2} and asr.exit, on the main thread. */
public class EventManagerFactory {
    public static EventManager create(Context context, String name) {
        return new EventManager() {
            private final List<EventListener> listeners = new ArrayList<>();
            private final Handler main = new Handler(Looper.getMainLooper());

            @Override
            public void registerListener(EventListener listener) {
                listeners.add(listener);
            }

            @Override
            public void unregisterListener(EventListener listener) {
                listeners.remove(listener);
            }

            @Override
            public void send(String command, String params, byte[] data, int offset, int length) {
                if ("asr.start".equals(command)) {
                    post("asr.finish", "{\"error\":2,\"desc\":\"no recognition service\"}");
                    post("asr.exit", null);
                } else if ("asr.stop".equals(command) || "asr.cancel".equals(command)) {
                    post("asr.exit", null);
                }
            }

            private void post(final String event, final String eventParams) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        for (EventListener listener : new ArrayList<>(listeners)) {
                            listener.onEvent(event, eventParams, null, 0, 0);
                        }
                    }
                });
            }
        };
    }
}
