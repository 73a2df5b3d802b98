package com.braravex.zqmf.activity.shidan.bean;

/**
 * EventBus event posted when the login state has changed (signed in, or signed out by the
 * server).
 */
public class FirstLoginBean {
    private final int type;

    public FirstLoginBean(int type) {
        this.type = type;
    }
}
