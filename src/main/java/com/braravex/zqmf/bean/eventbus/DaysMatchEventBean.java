package com.braravex.zqmf.bean.eventbus;

/**
 * EventBus event: the day of a score list changed.
 */
public class DaysMatchEventBean {
}
