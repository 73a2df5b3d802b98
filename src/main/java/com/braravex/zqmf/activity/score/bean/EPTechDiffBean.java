/*
 * Binds top and down string arrays for each side, home and away, plus a tips array, from one JSON
 * object. Jackson fills each field through the setter whose snake_case name matches the key, and
 * ignores unknown keys.
 */
package com.braravex.zqmf.activity.score.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class EPTechDiffBean implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Values stay strings as delivered, so a caller that treats them as numbers must parse them
     * and must handle null when the key was absent.
     */
    private String[] away_down_per;
    private String[] away_top_per;
    private String[] home_down_per;
    private String[] home_top_per;
    private String[] tips;

    public String[] getAway_down_per() {
        return away_down_per;
    }

    public void setAway_down_per(String[] away_down_per) {
        this.away_down_per = away_down_per;
    }

    public String[] getAway_top_per() {
        return away_top_per;
    }

    public void setAway_top_per(String[] away_top_per) {
        this.away_top_per = away_top_per;
    }

    public String[] getHome_down_per() {
        return home_down_per;
    }

    public void setHome_down_per(String[] home_down_per) {
        this.home_down_per = home_down_per;
    }

    public String[] getHome_top_per() {
        return home_top_per;
    }

    public void setHome_top_per(String[] home_top_per) {
        this.home_top_per = home_top_per;
    }

    public String[] getTips() {
        return tips;
    }

    public void setTips(String[] tips) {
        this.tips = tips;
    }
}
