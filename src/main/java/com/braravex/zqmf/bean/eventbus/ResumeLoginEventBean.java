package com.braravex.zqmf.bean.eventbus;

/**
 * EventBus event: the login was restored.
 */
public class ResumeLoginEventBean {
}
