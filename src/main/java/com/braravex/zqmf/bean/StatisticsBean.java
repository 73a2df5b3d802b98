/*
 * Maps a statistics reply on two levels. The outer object carries team names, an event and a unit,
 * and its tech array becomes a list of sticsBean rows, one per statistic. Jackson fills each level
 * through its setters and skips unknown keys at both levels, because each class carries its own
 * annotation. Every value stays a String, so any parsing of numbers or rates is left to the
 * caller.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

/**
 * Jackson model of one technical statistic of a match, and of the list of them.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class StatisticsBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String home_team;
    private String away_team;
    private String event;
    private String unit;
    /**
     * Null when the reply has no tech key, so callers must check it before looping.
     */
    private List<sticsBean> tech;

    public String getHome_team() {
        return home_team;
    }

    public void setHome_team(String home_team) {
        this.home_team = home_team;
    }

    public String getAway_team() {
        return away_team;
    }

    public void setAway_team(String away_team) {
        this.away_team = away_team;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public List<sticsBean> getTech() {
        return tech;
    }

    public void setTech(List<sticsBean> tech) {
        this.tech = tech;
    }

    /**
     * Static, so it needs no outer instance to be created. Serializable, so that serializing the
     * outer bean with a filled tech list does not fail on its elements.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class sticsBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String title;
        private String home_team;
        private String away_team;
        /**
         * Rates are kept as text next to the raw values, with no parsing or range check here.
         */
        private String home_team_rate;
        private String away_team_rate;
        private String unit;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getHome_team() {
            return home_team;
        }

        public void setHome_team(String home_team) {
            this.home_team = home_team;
        }

        public String getAway_team() {
            return away_team;
        }

        public void setAway_team(String away_team) {
            this.away_team = away_team;
        }

        public String getHome_team_rate() {
            return home_team_rate;
        }

        public void setHome_team_rate(String home_team_rate) {
            this.home_team_rate = home_team_rate;
        }

        public String getAway_team_rate() {
            return away_team_rate;
        }

        public void setAway_team_rate(String away_team_rate) {
            this.away_team_rate = away_team_rate;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }
}
