/*
 * Serves only as a container for NewRecommBean, which NewRecommGroupBean lists per day; the outer
 * class has no fields. Every field of NewRecommBean is a String, so numeric values such as prices
 * or counts reach callers as text and must be parsed before use. A missing key leaves its field
 * null.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/**
 * Jackson models of the new recommendations.
 */
public class NewRecommListBean {

    /**
     * Unknown keys are skipped, so keys added to the response do not break parsing; the remaining
     * keys are matched to fields through the getter and setter names.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class NewRecommBean implements Serializable {
        private static final long serialVersionUID = 1L;
        /**
         * match_time and create_time are kept as text, so any date parsing or comparison is left
         * to callers.
         */
        private String match_time;
        /**
         * temp_price and box_type stay as text; a caller that tests box_type must compare strings,
         * e.g. "1".equals(getBox_type()), not numbers.
         */
        private String temp_price;
        private String box_type;
        /**
         * The jc_ fields group the league name, the weekday label, and the home and away team
         * names of the match.
         */
        private String jc_league_name;
        private String jc_weekday;
        /**
         * The six preview_jc_ fields come in two sets of win, draw and lose, one plain and one
         * with the rq prefix; each holds one text value as sent.
         */
        private String preview_jc_draw;
        private String preview_jc_lose;
        private String preview_jc_rq_draw;
        private String preview_jc_rq_lose;
        private String preview_jc_rq_win;
        private String preview_jc_win;
        private String create_time;
        /**
         * is_screen is text, not a boolean, so a check must compare it against the string the
         * server sends.
         */
        private String is_screen;
        private String jc_away_team_name;
        private String jc_home_team_name;
        private String kwdstr;
        /**
         * kwdstr, last3gameylv, last5daywin, step_nums and top_nums are stored without parsing; a
         * caller that sorts by them must parse first, because string order puts "10" before "9".
         */
        private String last3gameylv;
        private String last5daywin;
        /**
         * nick_name and user_id are the user fields of the entry; user_id is text, like the string
         * ids used across these models.
         */
        private String nick_name;
        private String step_nums;
        private String top_nums;
        private String user_id;

        /**
         * Jackson reads the property name from each accessor, so getMatch_time and setMatch_time
         * bind the key match_time; renaming an accessor renames the key it reads.
         */
        public String getMatch_time() {
            return match_time;
        }

        public void setMatch_time(String match_time) {
            this.match_time = match_time;
        }

        public String getTemp_price() {
            return temp_price;
        }

        public void setTemp_price(String temp_price) {
            this.temp_price = temp_price;
        }

        public String getBox_type() {
            return box_type;
        }

        public void setBox_type(String box_type) {
            this.box_type = box_type;
        }

        public String getJc_league_name() {
            return jc_league_name;
        }

        public void setJc_league_name(String jc_league_name) {
            this.jc_league_name = jc_league_name;
        }

        public String getJc_weekday() {
            return jc_weekday;
        }

        public void setJc_weekday(String jc_weekday) {
            this.jc_weekday = jc_weekday;
        }

        public String getPreview_jc_draw() {
            return preview_jc_draw;
        }

        public void setPreview_jc_draw(String preview_jc_draw) {
            this.preview_jc_draw = preview_jc_draw;
        }

        public String getPreview_jc_lose() {
            return preview_jc_lose;
        }

        public void setPreview_jc_lose(String preview_jc_lose) {
            this.preview_jc_lose = preview_jc_lose;
        }

        public String getPreview_jc_rq_draw() {
            return preview_jc_rq_draw;
        }

        public void setPreview_jc_rq_draw(String preview_jc_rq_draw) {
            this.preview_jc_rq_draw = preview_jc_rq_draw;
        }

        public String getPreview_jc_rq_lose() {
            return preview_jc_rq_lose;
        }

        public void setPreview_jc_rq_lose(String preview_jc_rq_lose) {
            this.preview_jc_rq_lose = preview_jc_rq_lose;
        }

        public String getPreview_jc_rq_win() {
            return preview_jc_rq_win;
        }

        public void setPreview_jc_rq_win(String preview_jc_rq_win) {
            this.preview_jc_rq_win = preview_jc_rq_win;
        }

        public String getPreview_jc_win() {
            return preview_jc_win;
        }

        public void setPreview_jc_win(String preview_jc_win) {
            this.preview_jc_win = preview_jc_win;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getIs_screen() {
            return is_screen;
        }

        public void setIs_screen(String is_screen) {
            this.is_screen = is_screen;
        }

        public String getJc_away_team_name() {
            return jc_away_team_name;
        }

        public void setJc_away_team_name(String jc_away_team_name) {
            this.jc_away_team_name = jc_away_team_name;
        }

        public String getJc_home_team_name() {
            return jc_home_team_name;
        }

        public void setJc_home_team_name(String jc_home_team_name) {
            this.jc_home_team_name = jc_home_team_name;
        }

        public String getKwdstr() {
            return kwdstr;
        }

        public void setKwdstr(String kwdstr) {
            this.kwdstr = kwdstr;
        }

        public String getLast3gameylv() {
            return last3gameylv;
        }

        public void setLast3gameylv(String last3gameylv) {
            this.last3gameylv = last3gameylv;
        }

        public String getLast5daywin() {
            return last5daywin;
        }

        public void setLast5daywin(String last5daywin) {
            this.last5daywin = last5daywin;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getStep_nums() {
            return step_nums;
        }

        public void setStep_nums(String step_nums) {
            this.step_nums = step_nums;
        }

        public String getTop_nums() {
            return top_nums;
        }

        public void setTop_nums(String top_nums) {
            this.top_nums = top_nums;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }
    }
}
