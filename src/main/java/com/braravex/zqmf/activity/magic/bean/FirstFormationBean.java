/*
 * Maps formation JSON in which the players sit under player, split into home and away lists of
 * LiveFMPlayerBean. The outer class declares no fields, so the data lives in the nested
 * TeamFormations type. Every level ignores unknown properties.
 */
package com.braravex.zqmf.activity.magic.bean;

import com.braravex.zqmf.bean.LiveFMPlayerBean;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FirstFormationBean implements Serializable {
    private static final long serialVersionUID = 1L;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class TeamFormations implements Serializable {
        private static final long serialVersionUID = 1L;
        private PlayerBean player;

        public PlayerBean getPlayer() {
            return player;
        }

        public void setPlayer(PlayerBean player) {
            this.player = player;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class PlayerBean implements Serializable {
            private static final long serialVersionUID = 1L;
            /**
             * Either list stays null when the JSON leaves it out, so check for null before you
             * iterate.
             */
            private List<LiveFMPlayerBean> home;
            private List<LiveFMPlayerBean> away;

            public List<LiveFMPlayerBean> getHome() {
                return home;
            }

            public void setHome(List<LiveFMPlayerBean> home) {
                this.home = home;
            }

            public List<LiveFMPlayerBean> getAway() {
                return away;
            }

            public void setAway(List<LiveFMPlayerBean> away) {
                this.away = away;
            }
        }
    }
}
