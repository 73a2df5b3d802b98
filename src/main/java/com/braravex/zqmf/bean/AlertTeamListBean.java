/*
 * Groups one match's alerts. AlertMatchGroupBean carries the match details as strings, its alerts
 * as AlertListBean.AlertBean items and an op field of ScoreBean.OddsItemBean type. The outer class
 * only namespaces the nested type.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

/**
 * Jackson models of the alerts of one team grouped by match.
 */
public class AlertTeamListBean {

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class AlertMatchGroupBean implements Serializable {
        private static final long serialVersionUID = 1L;
        /**
         * Uses the same AlertBean type as AlertListBean, so an alert parsed here has the same
         * fields and the same defaults (is_new 0 when absent).
         */
        private List<AlertListBean.AlertBean> alerts_list;
        /**
         * A nested JSON object mapped to ScoreBean.OddsItemBean; null when the key is absent.
         */
        private ScoreBean.OddsItemBean op;
        private String away_name;
        private String caiguo;
        private String home_name;
        /**
         * Match time as text; nothing here parses it.
         */
        private String match_time;
        private String round;
        /**
         * Score kept as the text sent, not split into numbers.
         */
        private String score;

        public List<AlertListBean.AlertBean> getAlerts_list() {
            return alerts_list;
        }

        public void setAlerts_list(List<AlertListBean.AlertBean> alerts_list) {
            this.alerts_list = alerts_list;
        }

        public ScoreBean.OddsItemBean getOp() {
            return op;
        }

        public void setOp(ScoreBean.OddsItemBean op) {
            this.op = op;
        }

        public String getAway_name() {
            return away_name;
        }

        public void setAway_name(String away_name) {
            this.away_name = away_name;
        }

        public String getCaiguo() {
            return caiguo;
        }

        public void setCaiguo(String caiguo) {
            this.caiguo = caiguo;
        }

        public String getHome_name() {
            return home_name;
        }

        public void setHome_name(String home_name) {
            this.home_name = home_name;
        }

        public String getMatch_time() {
            return match_time;
        }

        public void setMatch_time(String match_time) {
            this.match_time = match_time;
        }

        public String getRound() {
            return round;
        }

        public void setRound(String round) {
            this.round = round;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }
    }
}
