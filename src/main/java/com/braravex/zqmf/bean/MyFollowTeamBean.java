/*
 * Groups two Jackson types, a league with its teams and a single team; the outer class itself
 * holds no state.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

/**
 * Jackson models of the followed leagues and teams.
 */
public class MyFollowTeamBean {

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class LeagueBean implements Serializable {
        private static final long serialVersionUID = 1L;
        /**
         * Public fields bind directly to the JSON keys of the same name; is_fav is an int, so it
         * reads as 0 when the key is missing.
         */
        public int is_fav;
        public String league_name;
        public String cn_name;
        public int league_id;
        private List<TeamBean> teams;

        public List<TeamBean> getTeams() {
            return teams;
        }

        public void setTeams(List<TeamBean> teams) {
            this.teams = teams;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class TeamBean implements Serializable {
        private static final long serialVersionUID = 1L;
        public int is_fav;
        public String name_cn;
        public String club_name;
        public String img;
        /**
         * team_id is a string here, while LeagueBean.league_id is an int.
         */
        public String team_id;
    }
}
