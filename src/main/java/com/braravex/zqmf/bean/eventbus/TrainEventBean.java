package com.braravex.zqmf.bean.eventbus;

/**
 * EventBus event: a training item changed.
 */
public class TrainEventBean {
}
