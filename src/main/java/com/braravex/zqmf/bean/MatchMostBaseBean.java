/*
 * Holds the basic facts of a match: time, both team names, league name and status. All are strings
 * read from same-named JSON keys. Unknown keys are skipped, and a missing key leaves its field
 * null.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/**
 * Jackson model of the basic facts of a match.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MatchMostBaseBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String match_time;
    private String away_name;
    private String home_name;
    private String league_name;
    /**
     * A String here, unlike the int status of MatchBean, so comparing the two needs a conversion.
     */
    private String status;

    public String getMatch_time() {
        return match_time;
    }

    public void setMatch_time(String match_time) {
        this.match_time = match_time;
    }

    public String getAway_name() {
        return away_name;
    }

    public void setAway_name(String away_name) {
        this.away_name = away_name;
    }

    public String getHome_name() {
        return home_name;
    }

    public void setHome_name(String home_name) {
        this.home_name = home_name;
    }

    public String getLeague_name() {
        return league_name;
    }

    public void setLeague_name(String league_name) {
        this.league_name = league_name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
