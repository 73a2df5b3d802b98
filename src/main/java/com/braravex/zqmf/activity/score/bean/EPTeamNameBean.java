/*
 * Binds a JSON object with an id and a name for each side, home and away, all kept as strings. An
 * absent key leaves its field null, and extra keys are ignored.
 */
package com.braravex.zqmf.activity.score.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class EPTeamNameBean implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Ids stay strings, so compare them with equals rather than as numbers.
     */
    private String away_id;
    private String home_id;
    private String away_name;
    private String home_name;

    public String getAway_id() {
        return away_id;
    }

    public void setAway_id(String away_id) {
        this.away_id = away_id;
    }

    public String getHome_id() {
        return home_id;
    }

    public void setHome_id(String home_id) {
        this.home_id = home_id;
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
}
