package com.braravex.zqmf.bean.eventbus;

/**
 * EventBus event: a follow order was placed.
 */
public class GenDanCallBackEventBean {
}
