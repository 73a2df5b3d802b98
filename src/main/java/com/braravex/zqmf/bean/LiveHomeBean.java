/*
 * Jackson fills two int counters, one channel and one channel list from matching keys and drops
 * unknown keys. Nothing here computes or cross-checks these values.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

/**
 * 直播首页头部数据集合bean
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class LiveHomeBean implements Serializable {
    private int curNum;     //当前直播数量
    /**
     * Like curNum, this counter is 0 when its key is missing, and under Jackson's default settings
     * a JSON null also becomes 0. A reader therefore cannot tell absent from a real zero.
     */
    private int moreNum;
    private ChannelBean wdChannel;
    /**
     * Nothing here limits this list's length, and it is null when the key is absent.
     */
    private List<ChannelBean> live_top4;

    public int getCurNum() {
        return curNum;
    }

    public void setCurNum(int curNum) {
        this.curNum = curNum;
    }

    public int getMoreNum() {
        return moreNum;
    }

    public void setMoreNum(int moreNum) {
        this.moreNum = moreNum;
    }

    public ChannelBean getWdChannel() {
        return wdChannel;
    }

    public void setWdChannel(ChannelBean wdChannel) {
        this.wdChannel = wdChannel;
    }

    public List<ChannelBean> getLive_top4() {
        return live_top4;
    }

    public void setLive_top4(List<ChannelBean> live_top4) {
        this.live_top4 = live_top4;
    }
}
