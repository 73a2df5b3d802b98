/*
 * Describes one substitute by shirt number, person and team id, all stored as strings from JSON.
 * Jackson uses the setters and ignores extra keys.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/**
 * Jackson model of one substitute.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LiveBenchBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String shirtnumber;
    private String person;
    /**
     * Stored as text, the same type as the team ids in MatchBean, so matching the two is a string
     * comparison. It is null when absent.
     */
    private String team_id;

    public String getShirtnumber() {
        return shirtnumber;
    }

    public void setShirtnumber(String shirtnumber) {
        this.shirtnumber = shirtnumber;
    }

    public String getPerson() {
        return person;
    }

    public void setPerson(String person) {
        this.person = person;
    }

    public String getTeam_id() {
        return team_id;
    }

    public void setTeam_id(String team_id) {
        this.team_id = team_id;
    }
}
