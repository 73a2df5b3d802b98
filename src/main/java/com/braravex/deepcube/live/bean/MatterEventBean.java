package com.braravex.deepcube.live.bean;

import java.util.List;

/**
 * Match events of one live message, with the live rows made from them.
 */
public class MatterEventBean {
    public List<LiveBean> liveBeanList;
    public List<EventBean> eventBeanList;
}
