/*
 * Combines two reply parts under one object: a TrainListBean under the JSON key lotteryDealer and
 * a list of CircleIntelligenceMsgBean under newInfo. Jackson fills both through the setters and
 * skips other keys. Either part stays null when missing.
 */
package com.braravex.zqmf.bean;

import com.braravex.zqmf.activity.circle.bean.CircleIntelligenceMsgBean;
import com.braravex.zqmf.activity.score.bean.TrainListBean;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

/**
 * Jackson model of the featured content of a match: the lottery dealer and the newest posts.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MatchJinghuaBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private TrainListBean lotteryDealer;
    /**
     * An empty JSON array yields an empty list, and a missing key yields null.
     */
    private List<CircleIntelligenceMsgBean> newInfo;

    public TrainListBean getLotteryDealer() {
        return lotteryDealer;
    }

    public void setLotteryDealer(TrainListBean lotteryDealer) {
        this.lotteryDealer = lotteryDealer;
    }

    public List<CircleIntelligenceMsgBean> getNewInfo() {
        return newInfo;
    }

    public void setNewInfo(List<CircleIntelligenceMsgBean> newInfo) {
        this.newInfo = newInfo;
    }
}
