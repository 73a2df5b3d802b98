package com.braravex.zqmf.bean.eventbus;

/**
 * EventBus event: the result of buying a membership (1 = bought).
 */
public class BuyVipStatusEventBean {
    private int mStatus;

    public BuyVipStatusEventBean(int mStatus) {
        this.mStatus = mStatus;
    }

    public int getmStatus() {
        return mStatus;
    }
}
