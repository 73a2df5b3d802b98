package com.braravex.zqmf.bean.eventbus;

/**
 * EventBus event: the live statistics of a match changed.
 */
public class ScoreLiveStatisticsEventBean {
}
