package com.braravex.zqmf.bean.eventbus;

/**
 * EventBus event: a custom push message arrived, with the server time and the time difference.
 */
public class PushCustomEventBean {
    private String custom_msg;
    private long sys_time;
    private long time_diff;

    public PushCustomEventBean(String custom_msg, long sys_time, long time_diff) {
        this.custom_msg = custom_msg;
        this.sys_time = sys_time;
        this.time_diff = time_diff;
    }

    public String getCustom_msg() {
        return custom_msg;
    }

    public long getSys_time() {
        return sys_time;
    }

    public long getTime_diff() {
        return time_diff;
    }
}
