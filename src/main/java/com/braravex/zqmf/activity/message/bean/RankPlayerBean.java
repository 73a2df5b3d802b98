/*
 * Jackson-bound row for a player ranking list. It adds rank, team id and team name as strings to
 * the fields inherited from EPShooterBean.Shooter, and unknown JSON keys are skipped instead of
 * failing the parse.
 */
package com.braravex.zqmf.activity.message.bean;

import com.braravex.zqmf.activity.score.bean.EPShooterBean;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/** A player's row of the scorers or assists table (MfRanking/shooter, MfRanking/assists). */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RankPlayerBean extends EPShooterBean.Shooter {
    private static final long serialVersionUID = 1L;
    /**
     * The rank is kept as the server's text, so nothing here parses it or orders rows by it.
     */
    private String rank;
    private String team_id;
    private String team_name;

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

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
}
