/*
 * Binds one match entry, the element type of ScoreAllBean.data and ScoreGroupBean.data, through
 * Jackson. Almost every scalar is kept as a String, and several typed sub-objects are nested as
 * static classes. Getter names drive the JSON keys, so getMatch_time maps to "match_time" and
 * getLiveItemBean maps to "liveItemBean". The outer class and each nested class declared here
 * ignore unknown keys, so new server fields do not break parsing. OddsItemBean is shared by
 * OddsBean and CaiGuosBean, and CornerBean serves both corner fields, so a change to either shared
 * class reaches every place that uses it.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/**
 * Jackson model of one match of a score list, with its odds, lottery results, index and advert.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ScoreBean implements Serializable {
    /**
     * Fixed so that Java serialization still accepts stored instances after compatible edits such
     * as new fields. A type change to an existing field does not stay compatible.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Kept as text, like most scalars here. Any numeric comparison must parse it first and handle
     * null when the key is absent.
     */
    private String status;
    private String score;
    private String match_period;
    private String minute;
    private String gsm_match_id;
    /**
     * score, score_2, score_3 and score_4 are four independent keys. Nothing here links them or
     * orders them.
     */
    private String score_2;
    private String score_3;
    private String score_4;
    /**
     * The raw string from the reply. No date parsing happens here, so format checks fall to the
     * caller.
     */
    private String match_time;
    private String league_name;
    private String away_name;
    private String home_name;
    private String round;
    private String is_line_up;
    private String group_name;
    /**
     * The is_ fields are String rather than boolean, so each value is stored as text and callers
     * must compare it as text.
     */
    private String is_video;
    private String is_virtual;
    private String second_aggr_match_score;
    private String status_txt;
    private String is_mf;
    private String lottery_id;
    /**
     * getA_team_rank_simple maps to key a_team_rank_simple. Jackson lowercases only the leading
     * capital, so the single-letter prefix keeps its underscore.
     */
    private String a_team_rank_simple;
    private String h_team_rank_simple;
    private String away_team_rank;
    private String away_team_rc;
    private String away_team_yc;
    /**
     * Kept as text even though it holds a count-like value, so summing or sorting needs parsing
     * and a null check.
     */
    private String comment_number;
    private String home_team_rank;
    private String home_team_rc;
    private String home_team_yc;
    private String is_fee;
    private String is_train;
    /**
     * Binds only to the key spelled exactly who_winer. Renaming the field and its accessors
     * changes the key.
     */
    private String who_winer;
    /**
     * Unlike its neighbours this is an int. An absent key leaves 0, and a value Jackson cannot
     * read as a number fails the whole ScoreBean parse.
     */
    private int red_league_txt;
    /**
     * Null when the reply has no odds object. Callers must check it before reading op or yp.
     */
    private OddsBean odds;
    /**
     * Null when the key is absent. Its inner values are all strings.
     */
    private GaussianBean gaussian_index;
    /**
     * corner_ft and corner_ht both use CornerBean, each filled from its own key.
     */
    private CornerBean corner_ft;
    private CornerBean corner_ht;
    private BanBean advertise;
    /**
     * Camel case unlike the other keys: Jackson reads and writes this field under "liveItemBean".
     * A snake_case key in the JSON is ignored rather than bound here.
     */
    private LiveItemBean liveItemBean;
    /**
     * Holds a CaiGuosBean, which in turn holds a CaiGuoBean under its own caiguo key. The two
     * levels reuse the names op, yp, jc and jc_rq with different types.
     */
    private CaiGuosBean caiguo;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getMatch_period() {
        return match_period;
    }

    public void setMatch_period(String match_period) {
        this.match_period = match_period;
    }

    public String getMinute() {
        return minute;
    }

    public void setMinute(String minute) {
        this.minute = minute;
    }

    public String getGsm_match_id() {
        return gsm_match_id;
    }

    public void setGsm_match_id(String gsm_match_id) {
        this.gsm_match_id = gsm_match_id;
    }

    public String getScore_2() {
        return score_2;
    }

    public void setScore_2(String score_2) {
        this.score_2 = score_2;
    }

    public String getScore_3() {
        return score_3;
    }

    public void setScore_3(String score_3) {
        this.score_3 = score_3;
    }

    public String getScore_4() {
        return score_4;
    }

    public void setScore_4(String score_4) {
        this.score_4 = score_4;
    }

    public String getMatch_time() {
        return match_time;
    }

    public void setMatch_time(String match_time) {
        this.match_time = match_time;
    }

    public String getLeague_name() {
        return league_name;
    }

    public void setLeague_name(String league_name) {
        this.league_name = league_name;
    }

    public String getAway_name() {
        return away_name;
    }

    public void setAway_name(String away_name) {
        this.away_name = away_name;
    }

    public String getHome_name() {
        return home_name;
    }

    public void setHome_name(String home_name) {
        this.home_name = home_name;
    }

    public String getRound() {
        return round;
    }

    public void setRound(String round) {
        this.round = round;
    }

    public String getIs_line_up() {
        return is_line_up;
    }

    public void setIs_line_up(String is_line_up) {
        this.is_line_up = is_line_up;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getIs_video() {
        return is_video;
    }

    public void setIs_video(String is_video) {
        this.is_video = is_video;
    }

    public String getIs_virtual() {
        return is_virtual;
    }

    public void setIs_virtual(String is_virtual) {
        this.is_virtual = is_virtual;
    }

    public String getSecond_aggr_match_score() {
        return second_aggr_match_score;
    }

    public void setSecond_aggr_match_score(String second_aggr_match_score) {
        this.second_aggr_match_score = second_aggr_match_score;
    }

    public String getStatus_txt() {
        return status_txt;
    }

    public void setStatus_txt(String status_txt) {
        this.status_txt = status_txt;
    }

    public String getIs_mf() {
        return is_mf;
    }

    public void setIs_mf(String is_mf) {
        this.is_mf = is_mf;
    }

    public String getLottery_id() {
        return lottery_id;
    }

    public void setLottery_id(String lottery_id) {
        this.lottery_id = lottery_id;
    }

    public String getA_team_rank_simple() {
        return a_team_rank_simple;
    }

    public void setA_team_rank_simple(String a_team_rank_simple) {
        this.a_team_rank_simple = a_team_rank_simple;
    }

    public String getH_team_rank_simple() {
        return h_team_rank_simple;
    }

    public void setH_team_rank_simple(String h_team_rank_simple) {
        this.h_team_rank_simple = h_team_rank_simple;
    }

    public String getAway_team_rank() {
        return away_team_rank;
    }

    public void setAway_team_rank(String away_team_rank) {
        this.away_team_rank = away_team_rank;
    }

    public String getAway_team_rc() {
        return away_team_rc;
    }

    public void setAway_team_rc(String away_team_rc) {
        this.away_team_rc = away_team_rc;
    }

    public String getAway_team_yc() {
        return away_team_yc;
    }

    public void setAway_team_yc(String away_team_yc) {
        this.away_team_yc = away_team_yc;
    }

    public String getComment_number() {
        return comment_number;
    }

    public void setComment_number(String comment_number) {
        this.comment_number = comment_number;
    }

    public String getHome_team_rank() {
        return home_team_rank;
    }

    public void setHome_team_rank(String home_team_rank) {
        this.home_team_rank = home_team_rank;
    }

    public String getHome_team_rc() {
        return home_team_rc;
    }

    public void setHome_team_rc(String home_team_rc) {
        this.home_team_rc = home_team_rc;
    }

    public String getHome_team_yc() {
        return home_team_yc;
    }

    public void setHome_team_yc(String home_team_yc) {
        this.home_team_yc = home_team_yc;
    }

    public String getIs_fee() {
        return is_fee;
    }

    public void setIs_fee(String is_fee) {
        this.is_fee = is_fee;
    }

    public String getIs_train() {
        return is_train;
    }

    public void setIs_train(String is_train) {
        this.is_train = is_train;
    }

    public String getWho_winer() {
        return who_winer;
    }

    public void setWho_winer(String who_winer) {
        this.who_winer = who_winer;
    }

    public int getRed_league_txt() {
        return red_league_txt;
    }

    public void setRed_league_txt(int red_league_txt) {
        this.red_league_txt = red_league_txt;
    }

    /**
     * Returns the stored reference, so changes made through it show in this bean.
     */
    public OddsBean getOdds() {
        return odds;
    }

    public void setOdds(OddsBean odds) {
        this.odds = odds;
    }

    public GaussianBean getGaussian_index() {
        return gaussian_index;
    }

    public void setGaussian_index(GaussianBean gaussian_index) {
        this.gaussian_index = gaussian_index;
    }

    public CornerBean getCorner_ft() {
        return corner_ft;
    }

    public void setCorner_ft(CornerBean corner_ft) {
        this.corner_ft = corner_ft;
    }

    public CornerBean getCorner_ht() {
        return corner_ht;
    }

    public void setCorner_ht(CornerBean corner_ht) {
        this.corner_ht = corner_ht;
    }

    public BanBean getAdvertise() {
        return advertise;
    }

    public void setAdvertise(BanBean advertise) {
        this.advertise = advertise;
    }

    public LiveItemBean getLiveItemBean() {
        return liveItemBean;
    }

    public void setLiveItemBean(LiveItemBean liveItemBean) {
        this.liveItemBean = liveItemBean;
    }

    public CaiGuosBean getCaiguo() {
        return caiguo;
    }

    public void setCaiguo(CaiGuosBean caiguo) {
        this.caiguo = caiguo;
    }

    /**
     * Binds only keys o1 to o5 and o9. Any other key in the same JSON object is dropped by
     * ignoreUnknown. OddsBean and CaiGuosBean both use this class, so adding a key here adds it in
     * both places.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class OddsItemBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String o1;
        private String o2;
        private String o3;
        private String o4;
        private String o5;
        private String o9;

        public String getO1() {
            return o1;
        }

        public void setO1(String o1) {
            this.o1 = o1;
        }

        public String getO2() {
            return o2;
        }

        public void setO2(String o2) {
            this.o2 = o2;
        }

        public String getO3() {
            return o3;
        }

        public void setO3(String o3) {
            this.o3 = o3;
        }

        public String getO4() {
            return o4;
        }

        public void setO4(String o4) {
            this.o4 = o4;
        }

        public String getO5() {
            return o5;
        }

        public void setO5(String o5) {
            this.o5 = o5;
        }

        public String getO9() {
            return o9;
        }

        public void setO9(String o9) {
            this.o9 = o9;
        }
    }

    /**
     * Two OddsItemBean slots under keys op and yp. Either one is null when its key is missing.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class OddsBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private OddsItemBean op;
        private OddsItemBean yp;

        public OddsItemBean getOp() {
            return op;
        }

        public void setOp(OddsItemBean op) {
            this.op = op;
        }

        public OddsItemBean getYp() {
            return yp;
        }

        public void setYp(OddsItemBean yp) {
            this.yp = yp;
        }
    }

    /**
     * jc and jc_rq bind JSON arrays to String[], while jc_rq_total is a single string. op and yp
     * reuse OddsItemBean.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class CaiGuosBean implements Serializable {
        private static final long serialVersionUID = 1L;
        /**
         * Null if the key is absent and a zero-length array if it is sent as []. Index into it
         * only after checking the length.
         */
        private String[] jc;
        private String[] jc_rq;
        private String jc_rq_total;
        private OddsItemBean op;
        private OddsItemBean yp;
        private CaiGuoBean caiguo;

        /**
         * Returns the stored array itself, so writes by a caller change this bean's contents.
         */
        public String[] getJc() {
            return jc;
        }

        public void setJc(String[] jc) {
            this.jc = jc;
        }

        public String[] getJc_rq() {
            return jc_rq;
        }

        public void setJc_rq(String[] jc_rq) {
            this.jc_rq = jc_rq;
        }

        public String getJc_rq_total() {
            return jc_rq_total;
        }

        public void setJc_rq_total(String jc_rq_total) {
            this.jc_rq_total = jc_rq_total;
        }

        public OddsItemBean getOp() {
            return op;
        }

        public void setOp(OddsItemBean op) {
            this.op = op;
        }

        public OddsItemBean getYp() {
            return yp;
        }

        public void setYp(OddsItemBean yp) {
            this.yp = yp;
        }

        public CaiGuoBean getCaiguo() {
            return caiguo;
        }

        public void setCaiguo(CaiGuoBean caiguo) {
            this.caiguo = caiguo;
        }
    }

    /**
     * Uses the same key names as CaiGuosBean's op, yp, jc and jc_rq, but each is a single String
     * here. A JSON object or array under one of these keys fails binding.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class CaiGuoBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String op;
        private String yp;
        private String jc;
        private String jc_rq;

        public String getOp() {
            return op;
        }

        public void setOp(String op) {
            this.op = op;
        }

        public String getYp() {
            return yp;
        }

        public void setYp(String yp) {
            this.yp = yp;
        }

        public String getJc() {
            return jc;
        }

        public void setJc(String jc) {
            this.jc = jc;
        }

        public String getJc_rq() {
            return jc_rq;
        }

        public void setJc_rq(String jc_rq) {
            this.jc_rq = jc_rq;
        }
    }

    /**
     * All nine values are strings, including the three named as probabilities. Arithmetic on them
     * needs parsing and a check for null or non-numeric text.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class GaussianBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String name;
        private String gaussian_color;
        private String odds_display;
        private String home_win_probability;
        private String draw_probability;
        private String away_win_probability;
        private String results_type;
        private String score_result;
        private String is_win;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getGaussian_color() {
            return gaussian_color;
        }

        public void setGaussian_color(String gaussian_color) {
            this.gaussian_color = gaussian_color;
        }

        public String getOdds_display() {
            return odds_display;
        }

        public void setOdds_display(String odds_display) {
            this.odds_display = odds_display;
        }

        public String getHome_win_probability() {
            return home_win_probability;
        }

        public void setHome_win_probability(String home_win_probability) {
            this.home_win_probability = home_win_probability;
        }

        public String getDraw_probability() {
            return draw_probability;
        }

        public void setDraw_probability(String draw_probability) {
            this.draw_probability = draw_probability;
        }

        public String getAway_win_probability() {
            return away_win_probability;
        }

        public void setAway_win_probability(String away_win_probability) {
            this.away_win_probability = away_win_probability;
        }

        public String getResults_type() {
            return results_type;
        }

        public void setResults_type(String results_type) {
            this.results_type = results_type;
        }

        public String getScore_result() {
            return score_result;
        }

        public void setScore_result(String score_result) {
            this.score_result = score_result;
        }

        public String getIs_win() {
            return is_win;
        }

        public void setIs_win(String is_win) {
            this.is_win = is_win;
        }
    }

    /**
     * Declares no properties, so with ignoreUnknown any JSON object binds to an empty instance.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class guanggaoBean implements Serializable {
        private static final long serialVersionUID = 1L;
    }

    /**
     * Home and away text for one of ScoreBean's two corner fields. Both values are null when their
     * keys are missing.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class CornerBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String home;
        private String away;

        public String getHome() {
            return home;
        }

        public void setHome(String home) {
            this.home = home;
        }

        public String getAway() {
            return away;
        }

        public void setAway(String away) {
            this.away = away;
        }
    }

    /**
     * Two strings, link and txt. Jackson fills them from keys with the same names.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class LiveItemBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String link;
        private String txt;

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getTxt() {
            return txt;
        }

        public void setTxt(String txt) {
            this.txt = txt;
        }
    }
}
