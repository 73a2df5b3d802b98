/*
 * Holds a match's home and away team ids as strings and its status as an int. Jackson reads them
 * and ignores unknown keys.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/**
 * Jackson model of the match of an event list.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MatchBean implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Null when absent. It is compared with other team ids as text.
     */
    private String home_team_id;
    private String away_team_id;
    /**
     * An int here, while MatchMostBaseBean keeps status as a String. A missing key leaves 0.
     */
    private int status;

    public String getHome_team_id() {
        return home_team_id;
    }

    public void setHome_team_id(String home_team_id) {
        this.home_team_id = home_team_id;
    }

    public String getAway_team_id() {
        return away_team_id;
    }

    public void setAway_team_id(String away_team_id) {
        this.away_team_id = away_team_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
