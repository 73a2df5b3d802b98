package com.braravex.deepcube.event;

/**
 * EventBus event: the network is connected again.
 */
public class NetWorConnectEvent {
}
