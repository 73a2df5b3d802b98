package com.braravex.deepcube.live.bean;

/**
 * EventBus event posted when the help link of a live card is opened.
 */
public class EventHelpBean {
}
