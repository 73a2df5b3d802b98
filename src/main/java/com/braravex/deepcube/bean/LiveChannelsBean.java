package com.braravex.deepcube.bean;

/**
 * EventBus tick: time to refresh the live channels.
 */
public class LiveChannelsBean {
}
