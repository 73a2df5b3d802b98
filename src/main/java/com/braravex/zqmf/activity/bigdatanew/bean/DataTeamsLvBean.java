/*
 * Holds one numeric lv value per team, and BigDataTeamAnalysisLayout multiplies it by pixels per
 * unit to get a bar height.
 */
package com.braravex.zqmf.activity.bigdatanew.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DataTeamsLvBean implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * This defaults to 0.0 when the key is missing, which gives a zero-height bar.
     */
    private double lv;

    public double getLv() {
        return lv;
    }

    public void setLv(double lv) {
        this.lv = lv;
    }
}
