package com.braravex.zqmf.bean.eventbus;

/**
 * EventBus event: the box filter changed.
 */
public class NewBoxSelectEventBean {
}
