package com.braravex.deepcube.util;

import android.content.Context;

import com.braravex.deepcube.live.bean.InteractiveBtnBean;

/**
 * Sends the user's words to the AI room: the room's presenter receives the protocol map through
 * EventBus and writes it to the socket (code 280, a chat message).
 */
public class AppJumpUtil {

    private static final int CODE_SEND_MESSAGE = 280;

    /** Sends a text; isShowUI also shows it in the room's list. */
    public static void sendPlainText(String text, boolean isShowUI) {
        new WSProtocolUtil.Builder(CODE_SEND_MESSAGE)
                .params("msg", text)
                .build()
                .send(isShowUI);
    }

    /** Answers an interactive message (seq, type) with the chosen button. */
    public static void pageShow(Context context, String seq, String type, InteractiveBtnBean button) {
        if (button == null) {
            return;
        }
        new WSProtocolUtil.Builder(CODE_SEND_MESSAGE)
                .params("msg", button.name)
                .params("seq", seq)
                .params("type", type)
                .build()
                .send(true);
    }
}
