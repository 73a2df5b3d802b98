/*
 * Callback for socket replies, split into answer results and event beans.
 */
package com.braravex.deepcube.live.listener;

import com.braravex.deepcube.live.bean.EventBean;

public interface OnWebSocketResponseCallback {
    void onResponseAnswer(IResultResponseInterface resultResponseWrap);

    void onResponseEvent(EventBean livetextBean);
}
