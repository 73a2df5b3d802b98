/*
 * Binds a JSON object of string arrays: win, draw and lose arrays under the half_ names for each
 * side, home and away, plus a tips array. Jackson fills each array through the setter whose
 * snake_case name matches the JSON key exactly, and drops any other key.
 */
package com.braravex.zqmf.activity.score.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class EPStatsBean implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Getters return the stored arrays themselves, so a caller that edits an element changes this
     * bean. A key absent from the JSON leaves its array null, so check for null before indexing.
     * Nothing here makes the home and away arrays the same length.
     */
    private String[] away_half_win_per;
    private String[] home_half_win_per;
    private String[] away_half_draw_per;
    private String[] away_half_lose_per;
    private String[] home_half_draw_per;
    private String[] home_half_lose_per;
    private String[] tips;

    public String[] getAway_half_win_per() {
        return away_half_win_per;
    }

    public void setAway_half_win_per(String[] away_half_win_per) {
        this.away_half_win_per = away_half_win_per;
    }

    public String[] getHome_half_win_per() {
        return home_half_win_per;
    }

    public void setHome_half_win_per(String[] home_half_win_per) {
        this.home_half_win_per = home_half_win_per;
    }

    public String[] getAway_half_draw_per() {
        return away_half_draw_per;
    }

    public void setAway_half_draw_per(String[] away_half_draw_per) {
        this.away_half_draw_per = away_half_draw_per;
    }

    public String[] getAway_half_lose_per() {
        return away_half_lose_per;
    }

    public void setAway_half_lose_per(String[] away_half_lose_per) {
        this.away_half_lose_per = away_half_lose_per;
    }

    public String[] getHome_half_draw_per() {
        return home_half_draw_per;
    }

    public void setHome_half_draw_per(String[] home_half_draw_per) {
        this.home_half_draw_per = home_half_draw_per;
    }

    public String[] getHome_half_lose_per() {
        return home_half_lose_per;
    }

    public void setHome_half_lose_per(String[] home_half_lose_per) {
        this.home_half_lose_per = home_half_lose_per;
    }

    public String[] getTips() {
        return tips;
    }

    public void setTips(String[] tips) {
        this.tips = tips;
    }
}
