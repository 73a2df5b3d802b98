package com.braravex.zqmf.activity.market.bean;

/**
 * EventBus event: the home screen switches to the tab of this index.
 */
public class InMineBean {
    private final int index;

    public InMineBean(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
