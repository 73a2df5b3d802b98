/*
 * Wraps a live-channel listing as Jackson reads it: a count plus a list of channel beans, with
 * unknown keys ignored.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LiveALLBean implements Serializable {
    private int curNum;
    /**
     * This list is null rather than empty when the key is absent, and nothing here ties its size
     * to curNum.
     */
    private List<ChannelBean> all_live_list;

    public int getCurNum() {
        return curNum;
    }

    public void setCurNum(int curNum) {
        this.curNum = curNum;
    }

    public List<ChannelBean> getAll_live_list() {
        return all_live_list;
    }

    public void setAll_live_list(List<ChannelBean> all_live_list) {
        this.all_live_list = all_live_list;
    }
}
