/*
 * Binds firstball and loseball string arrays for each side, home and away, along with a tips
 * array, from one JSON object; the class-level annotation skips keys that match no setter.
 */
package com.braravex.zqmf.activity.score.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class EPTechGoalBean implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * The four side arrays are independent fields, and nothing here checks that they have equal
     * lengths, so bound each loop by the array it reads.
     */
    private String[] away_firstball_per;
    private String[] home_firstball_per;
    private String[] away_loseball_per;
    private String[] home_loseball_per;
    /**
     * Left null when the key is missing, like tips in the other beans of this package.
     */
    private String[] tips;

    public String[] getAway_firstball_per() {
        return away_firstball_per;
    }

    public void setAway_firstball_per(String[] away_firstball_per) {
        this.away_firstball_per = away_firstball_per;
    }

    public String[] getHome_firstball_per() {
        return home_firstball_per;
    }

    public void setHome_firstball_per(String[] home_firstball_per) {
        this.home_firstball_per = home_firstball_per;
    }

    public String[] getAway_loseball_per() {
        return away_loseball_per;
    }

    public void setAway_loseball_per(String[] away_loseball_per) {
        this.away_loseball_per = away_loseball_per;
    }

    public String[] getHome_loseball_per() {
        return home_loseball_per;
    }

    public void setHome_loseball_per(String[] home_loseball_per) {
        this.home_loseball_per = home_loseball_per;
    }

    public String[] getTips() {
        return tips;
    }

    public void setTips(String[] tips) {
        this.tips = tips;
    }
}
