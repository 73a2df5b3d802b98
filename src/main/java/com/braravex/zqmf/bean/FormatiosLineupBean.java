/*
 * Maps a line-up reply into two teams, each split into six named rows of FormatBean entries.
 * Jackson builds the outer object, then one HomeTeamBean per side, then the lists. Both home and
 * away use the same nested type. Unknown keys are skipped at every level, and a side or row
 * missing from the JSON stays null rather than empty.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * Jackson model of the line-ups of both teams, by rows of the formation.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FormatiosLineupBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private HomeTeamBean home;
    /**
     * The away side reuses HomeTeamBean, so that type is not limited to the home team.
     */
    private HomeTeamBean away;

    public HomeTeamBean getHome() {
        return home;
    }

    public void setHome(HomeTeamBean home) {
        this.home = home;
    }

    public HomeTeamBean getAway() {
        return away;
    }

    public void setAway(HomeTeamBean away) {
        this.away = away;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class HomeTeamBean implements Serializable {
        private static final long serialVersionUID = 1L;
        /**
         * Each row is null when its key is absent, so callers must check it before iterating. An
         * empty JSON array gives an empty list.
         */
        private ArrayList<FormatBean> GK;
        private ArrayList<FormatBean> D1;
        private ArrayList<FormatBean> DM;
        private ArrayList<FormatBean> M;
        private ArrayList<FormatBean> AM;
        private ArrayList<FormatBean> A;

        /**
         * The explicit name keeps the uppercase JSON key. Without it, Jackson's default getter
         * naming would expect a lowercased key such as "gk". The same holds for every row accessor
         * below.
         */
        @JsonProperty("GK")
        public ArrayList<FormatBean> getGK() {
            return GK;
        }

        @JsonProperty("GK")
        public void setGK(ArrayList<FormatBean> GK) {
            this.GK = GK;
        }

        @JsonProperty("D1")
        public ArrayList<FormatBean> getD1() {
            return D1;
        }

        @JsonProperty("D1")
        public void setD1(ArrayList<FormatBean> D1) {
            this.D1 = D1;
        }

        @JsonProperty("DM")
        public ArrayList<FormatBean> getDM() {
            return DM;
        }

        @JsonProperty("DM")
        public void setDM(ArrayList<FormatBean> DM) {
            this.DM = DM;
        }

        @JsonProperty("M")
        public ArrayList<FormatBean> getM() {
            return M;
        }

        @JsonProperty("M")
        public void setM(ArrayList<FormatBean> M) {
            this.M = M;
        }

        @JsonProperty("AM")
        public ArrayList<FormatBean> getAM() {
            return AM;
        }

        @JsonProperty("AM")
        public void setAM(ArrayList<FormatBean> AM) {
            this.AM = AM;
        }

        @JsonProperty("A")
        public ArrayList<FormatBean> getA() {
            return A;
        }

        @JsonProperty("A")
        public void setA(ArrayList<FormatBean> A) {
            this.A = A;
        }
    }
}
