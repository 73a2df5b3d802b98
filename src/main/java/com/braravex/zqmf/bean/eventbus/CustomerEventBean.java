package com.braravex.zqmf.bean.eventbus;

/**
 * EventBus event: the count of unread customer service messages.
 */
public class CustomerEventBean {
    private int mesCount;

    public CustomerEventBean(int mesCount) {
        this.mesCount = mesCount;
    }

    public int getMesCount() {
        return mesCount;
    }
}
