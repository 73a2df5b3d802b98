/*
 * Decodes the list of recent winning bets. Jackson reads the data array through setData and builds
 * one DataBean per element from its user_name, cost_type and win_cost keys, ignoring any other
 * keys.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

/**
 * Jackson model of the list of recent winning bets.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BetWinrecordBean implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Stays null, not empty, when the reply has no data key, so callers of getData must handle
     * null.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Every value here is a string, so win_cost is kept as text and any arithmetic must parse it
     * first and deal with null.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String user_name;
        private String cost_type;
        private String win_cost;

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getCost_type() {
            return cost_type;
        }

        public void setCost_type(String cost_type) {
            this.cost_type = cost_type;
        }

        public String getWin_cost() {
            return win_cost;
        }

        public void setWin_cost(String win_cost) {
            this.win_cost = win_cost;
        }
    }
}
