package com.braravex.zqmf.bean;

/**
 * EventBus event: the followed leagues changed.
 */
public class MyFollowWordBean {
}
