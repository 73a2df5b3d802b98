/*
 * Holds one match row bound by Jackson from the result_league reply. Its five text fields are
 * named exactly like the JSON keys, and keys it does not know are ignored.
 */
package com.braravex.zqmf.activity.bigdatanew.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/** A match of the league behind a big-data analysis (BigDataV2/result_league). */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DataEventsBean implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Field and accessor names must match the JSON keys, because Jackson binds each key through
     * the setter of the same name.
     */
    private String league_name;
    private String match_time;
    private String home_name;
    /**
     * The score is kept as text and shown exactly as sent, with no parsing into goals.
     */
    private String score;
    private String away_name;

    public String getLeague_name() {
        return league_name;
    }

    public void setLeague_name(String league_name) {
        this.league_name = league_name;
    }

    public String getMatch_time() {
        return match_time;
    }

    public void setMatch_time(String match_time) {
        this.match_time = match_time;
    }

    public String getHome_name() {
        return home_name;
    }

    public void setHome_name(String home_name) {
        this.home_name = home_name;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getAway_name() {
        return away_name;
    }

    public void setAway_name(String away_name) {
        this.away_name = away_name;
    }
}
