package com.braravex.zqmf.bean.eventbus;

/**
 * EventBus event: a phone number was bound to the account.
 */
public class BindPhoneEventBean {
}
