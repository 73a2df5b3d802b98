package com.braravex.zqmf.bean.eventbus;

/**
 * EventBus event: a box message was read.
 */
public class BoxMesReadEventBean {
}
