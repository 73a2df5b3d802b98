/*
 * Holds four ranking category lists decoded from JSON by Jackson. Each list binds to the
 * snake_case key spelled in its getter and setter, and all four use the same element type,
 * RankItemTypeBean.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

/**
 * Unknown JSON keys are skipped, so extra server fields do not make decoding fail. A list whose
 * key is missing stays null, not empty.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RankAllBean implements Serializable {
    private List<RankItemTypeBean> bet_list;
    private List<RankItemTypeBean> time_list;
    private List<RankItemTypeBean> win_type_list;
    private List<RankItemTypeBean> league_list;


    public List<RankItemTypeBean> getBet_list() {
        return bet_list;
    }

    public void setBet_list(List<RankItemTypeBean> bet_list) {
        this.bet_list = bet_list;
    }

    public List<RankItemTypeBean> getTime_list() {
        return time_list;
    }

    public void setTime_list(List<RankItemTypeBean> time_list) {
        this.time_list = time_list;
    }

    public List<RankItemTypeBean> getWin_type_list() {
        return win_type_list;
    }

    public void setWin_type_list(List<RankItemTypeBean> win_type_list) {
        this.win_type_list = win_type_list;
    }

    public List<RankItemTypeBean> getLeague_list() {
        return league_list;
    }

    public void setLeague_list(List<RankItemTypeBean> league_list) {
        this.league_list = league_list;
    }
}
