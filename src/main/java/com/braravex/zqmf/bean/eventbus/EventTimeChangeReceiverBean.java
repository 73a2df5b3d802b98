package com.braravex.zqmf.bean.eventbus;

/**
 * EventBus event: the minute ticked; time is the current time.
 */
public class EventTimeChangeReceiverBean {
    private String time;

    public EventTimeChangeReceiverBean(String time) {
        this.time = time;
    }

    public String getTime() {
        return time;
    }
}
