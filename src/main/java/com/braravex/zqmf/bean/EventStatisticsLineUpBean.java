/*
 * Decodes the live reply of a match in one pass. The event array becomes EventOjBean items, match
 * becomes a MatchBean, and the tech array becomes a list of StatisticsBean.sticsBean. Each list is
 * null when its key is absent.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

/**
 * Jackson model of the live reply of a match: events, the match and its statistics.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class EventStatisticsLineUpBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<EventListBean.EventOjBean> event;
    private MatchBean match;
    /**
     * The JSON key is tech, as fixed by getTech and setTech.
     */
    private List<StatisticsBean.sticsBean> tech;

    public List<EventListBean.EventOjBean> getEvent() {
        return event;
    }

    public void setEvent(List<EventListBean.EventOjBean> event) {
        this.event = event;
    }

    public MatchBean getMatch() {
        return match;
    }

    public void setMatch(MatchBean match) {
        this.match = match;
    }

    public List<StatisticsBean.sticsBean> getTech() {
        return tech;
    }

    public void setTech(List<StatisticsBean.sticsBean> tech) {
        this.tech = tech;
    }
}
