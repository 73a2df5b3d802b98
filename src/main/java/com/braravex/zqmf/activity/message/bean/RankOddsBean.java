package com.braravex.zqmf.activity.message.bean;

import com.braravex.zqmf.activity.score.bean.AnalysisMatch;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/** A team's row of the index table (MfRanking/odds): handicap wins, pushes, losses and win rate. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RankOddsBean extends AnalysisMatch.AnalysisOddsChild {
    private static final long serialVersionUID = 1L;
    private String team_name;

    public String getTeam_name() {
        return team_name;
    }

    public void setTeam_name(String team_name) {
        this.team_name = team_name;
    }
}
