/*
 * Holds the gs_basic section of EPBasicBean: home, draw and away probability values plus tips
 * lines, all read by Jackson as text.
 */
package com.braravex.zqmf.activity.score.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class EPGsBasicBean implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * The three probabilities are Strings kept as sent. Nothing here checks that they parse as
     * numbers or that they add up to any total.
     */
    private String away_win_probability;
    private String draw_probability;
    private String home_win_probability;
    private String[] tips;

    public String getAway_win_probability() {
        return away_win_probability;
    }

    public void setAway_win_probability(String away_win_probability) {
        this.away_win_probability = away_win_probability;
    }

    public String getDraw_probability() {
        return draw_probability;
    }

    public void setDraw_probability(String draw_probability) {
        this.draw_probability = draw_probability;
    }

    public String getHome_win_probability() {
        return home_win_probability;
    }

    public void setHome_win_probability(String home_win_probability) {
        this.home_win_probability = home_win_probability;
    }

    public String[] getTips() {
        return tips;
    }

    public void setTips(String[] tips) {
        this.tips = tips;
    }
}
