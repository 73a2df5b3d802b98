/*
 * Groups a league name, a title, the market-type options (TopTypeBean), the match-type options
 * (MatchTypeBean) and a DefaultRankBean. Jackson binds all of them from one JSON object and
 * ignores any unknown keys.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RecommendNormalBean implements Serializable {
    private String league_name;
    private String normal_title;
    private List<TopTypeBean> top_type_list;
    /**
     * Unlike its snake_case neighbours, this property is camelCase, so the JSON key Jackson
     * matches is matchTypeList exactly.
     */
    private List<MatchTypeBean> matchTypeList;
    /**
     * Decoded as a nested DefaultRankBean object. It is null when the key is missing, so check it
     * before reading.
     */
    private DefaultRankBean default_rank;

    public String getLeague_name() {
        return league_name;
    }

    public void setLeague_name(String league_name) {
        this.league_name = league_name;
    }

    public String getNormal_title() {
        return normal_title;
    }

    public void setNormal_title(String normal_title) {
        this.normal_title = normal_title;
    }

    public List<TopTypeBean> getTop_type_list() {
        return top_type_list;
    }

    public void setTop_type_list(List<TopTypeBean> top_type_list) {
        this.top_type_list = top_type_list;
    }


    public List<MatchTypeBean> getMatchTypeList() {
        return matchTypeList;
    }

    public void setMatchTypeList(List<MatchTypeBean> matchTypeList) {
        this.matchTypeList = matchTypeList;
    }

    public DefaultRankBean getDefault_rank() {
        return default_rank;
    }

    public void setDefault_rank(DefaultRankBean default_rank) {
        this.default_rank = default_rank;
    }
}
