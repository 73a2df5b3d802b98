package com.braravex.deepcube.live.listener;

import com.braravex.deepcube.live.bean.LiveBean;

/**
 * Decides whether a live item may be passed on to speech synthesis.
 */
public interface SpeechSynthesisDataCheckInterface {

    /**
     * is use the data
     *
     * @param liveBean
     * @return true can use the data
     */
    boolean checkDataType(LiveBean liveBean);

}
