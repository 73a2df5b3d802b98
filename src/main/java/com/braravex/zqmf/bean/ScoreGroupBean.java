/*
 * Binds one group of ScoreBean entries together with three text labels: str_date, full_time and
 * round.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * The matches of one day (or round) of a score list.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ScoreGroupBean implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Null when the data key is absent and an empty list for []. Callers iterating it should
     * handle both cases.
     */
    private ArrayList<ScoreBean> data;
    /**
     * str_date and full_time are separate strings. Nothing here keeps them consistent with each
     * other or with the matches in data.
     */
    private String str_date;
    private String full_time;
    private String round;

    public ArrayList<ScoreBean> getData() {
        return data;
    }

    public void setData(ArrayList<ScoreBean> data) {
        this.data = data;
    }

    public String getStr_date() {
        return str_date;
    }

    public void setStr_date(String str_date) {
        this.str_date = str_date;
    }

    public String getFull_time() {
        return full_time;
    }

    public void setFull_time(String full_time) {
        this.full_time = full_time;
    }

    public String getRound() {
        return round;
    }

    public void setRound(String round) {
        this.round = round;
    }
}
