/*
 * Jackson-bound team row that adds team id, name and match total to
 * AnalysisMatch.AnalysisScoreTeam. The field names keep the JSON key spelling so the setters match
 * the keys, and unknown keys are ignored.
 */
package com.braravex.zqmf.activity.message.bean;

import com.braravex.zqmf.activity.score.bean.AnalysisMatch;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/** A team's row of a league or cup table (MfRanking/score, MfRanking/cupRanking). */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RankTeamBean extends AnalysisMatch.AnalysisScoreTeam {
    private static final long serialVersionUID = 1L;
    private String team_id;
    private String team_name;
    /**
     * Held as a string as received, so a caller that needs a number must parse it and handle empty
     * or non-numeric text.
     */
    private String matches_total;

    public String getTeam_id() {
        return team_id;
    }

    public void setTeam_id(String team_id) {
        this.team_id = team_id;
    }

    public String getTeam_name() {
        return team_name;
    }

    public void setTeam_name(String team_name) {
        this.team_name = team_name;
    }

    public String getMatches_total() {
        return matches_total;
    }

    public void setMatches_total(String matches_total) {
        this.matches_total = matches_total;
    }
}
