package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/**
 * Jackson models of a box detail (MyMarket/boxDetail): the match, the tip with its play and odds,
 * the analysis text and the expert.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MsgBoxDetailBean {
    private String league_name;
    private String home_name;
    private String away_name;
    private String match_time;
    private String ot_type_name;//玩法
    private String ot;//选项
    private String odds;//赔率
    private String content;//分析
    private String nick_name;//专家

    public String getLeague_name() {
        return league_name;
    }

    public String getHome_name() {
        return home_name;
    }

    public String getAway_name() {
        return away_name;
    }

    public String getMatch_time() {
        return match_time;
    }

    public String getOt_type_name() {
        return ot_type_name;
    }

    public String getOt() {
        return ot;
    }

    public String getOdds() {
        return odds;
    }

    public String getContent() {
        return content;
    }

    public String getNick_name() {
        return nick_name;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Userhonor implements Serializable {
        private static final long serialVersionUID = 1L;
    }
}
