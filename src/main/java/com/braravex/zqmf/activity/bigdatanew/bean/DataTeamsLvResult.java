/*
 * Groups the team bars of one league: its id, one DataTeamsLvBean per team and an accompanying
 * text, all bound by JSON key name.
 */
package com.braravex.zqmf.activity.bigdatanew.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DataTeamsLvResult implements Serializable {
    private static final long serialVersionUID = 1L;
    private String league_id;
    /**
     * Jackson builds each element as a DataTeamsLvBean from the list's generic type. The list is
     * null when "teams_lv" is absent.
     */
    private List<DataTeamsLvBean> teams_lv;
    private String teams_text;

    public String getLeague_id() {
        return league_id;
    }

    public void setLeague_id(String league_id) {
        this.league_id = league_id;
    }

    public List<DataTeamsLvBean> getTeams_lv() {
        return teams_lv;
    }

    public void setTeams_lv(List<DataTeamsLvBean> teams_lv) {
        this.teams_lv = teams_lv;
    }

    public String getTeams_text() {
        return teams_text;
    }

    public void setTeams_text(String teams_text) {
        this.teams_text = teams_text;
    }
}
