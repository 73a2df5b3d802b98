package com.braravex.zqmf.bean.eventbus;

/**
 * EventBus event: a warm tip should be shown.
 */
public class WarmTipEventBean {
}
