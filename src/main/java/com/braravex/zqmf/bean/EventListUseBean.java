/*
 * Groups events for display. It holds a minute with its list of EventOjBean entries, plus the
 * s_type and team_id strings. Jackson can also read it, ignoring unknown keys.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * The events of one minute of a match, as the event list shows them.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class EventListUseBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String minute;
    /**
     * Null until set, since nothing here creates the list.
     */
    private ArrayList<EventListBean.EventOjBean> events;
    private String s_type;
    private String team_id;
    /**
     * Its accessors give the key minuter_extra, spelled differently from minute_extra in
     * EventOjBean, so Jackson will not fill it from an event's minute_extra key.
     */
    private String minuter_extra;

    public String getMinute() {
        return minute;
    }

    public void setMinute(String minute) {
        this.minute = minute;
    }

    public ArrayList<EventListBean.EventOjBean> getEvents() {
        return events;
    }

    public void setEvents(ArrayList<EventListBean.EventOjBean> events) {
        this.events = events;
    }

    public String getS_type() {
        return s_type;
    }

    public void setS_type(String s_type) {
        this.s_type = s_type;
    }

    public String getTeam_id() {
        return team_id;
    }

    public void setTeam_id(String team_id) {
        this.team_id = team_id;
    }

    public String getMinuter_extra() {
        return minuter_extra;
    }

    public void setMinuter_extra(String minuter_extra) {
        this.minuter_extra = minuter_extra;
    }
}
