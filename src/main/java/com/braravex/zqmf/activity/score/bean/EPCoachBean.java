/*
 * Holds the match_coach section of EPBasicBean: for each of home and away, a coach name and a
 * *_life_win_games_per value, plus tips lines. Jackson reads each of them from the key named after
 * its setter.
 */
package com.braravex.zqmf.activity.score.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class EPCoachBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String away_coach_name;
    /**
     * The *_life_win_games_per values are Strings and are kept as sent. A numeric JSON value
     * becomes its text form, so callers must parse it before doing any arithmetic.
     */
    private String away_life_win_games_per;
    private String home_coach_name;
    private String home_life_win_games_per;
    /**
     * tips has the same shape as EPBasicBean.TipsBean but sits here directly, so this section's
     * tips are read without a wrapper.
     */
    private String[] tips;

    public String getAway_coach_name() {
        return away_coach_name;
    }

    public void setAway_coach_name(String away_coach_name) {
        this.away_coach_name = away_coach_name;
    }

    public String getAway_life_win_games_per() {
        return away_life_win_games_per;
    }

    public void setAway_life_win_games_per(String away_life_win_games_per) {
        this.away_life_win_games_per = away_life_win_games_per;
    }

    public String getHome_coach_name() {
        return home_coach_name;
    }

    public void setHome_coach_name(String home_coach_name) {
        this.home_coach_name = home_coach_name;
    }

    public String getHome_life_win_games_per() {
        return home_life_win_games_per;
    }

    public void setHome_life_win_games_per(String home_life_win_games_per) {
        this.home_life_win_games_per = home_life_win_games_per;
    }

    public String[] getTips() {
        return tips;
    }

    public void setTips(String[] tips) {
        this.tips = tips;
    }
}
