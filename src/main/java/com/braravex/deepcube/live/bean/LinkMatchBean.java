/*
 * Links a channel name, channel id and ssid to one match's info and the events reported for that
 * match.
 */
package com.braravex.deepcube.live.bean;

import com.braravex.commonlib.Bean.BaseBean;

import java.util.List;

public class LinkMatchBean extends BaseBean
{
    public int channel_id;
    public String channel;
    public int ssid;
    public MatchBean match_info;
    public List<EventBean> event;
}
