/*
 * Callback that receives a MatchBean when a live room is entered.
 */
package com.braravex.deepcube.live.listener;

import com.braravex.deepcube.live.bean.MatchBean;

public interface OnIntoLiveRoomInterface {
    void onIntoLiveRoom(MatchBean matchBean);
}
