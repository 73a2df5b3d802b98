/*
 * Maps a search reply of the form {"data":{"all":{...}}}. The "all" object carries match_count,
 * match_per, a single result_per object and a goal_per array. Each nested class is static and
 * ignores unknown keys, so extra fields from the server do not break parsing. Every leaf value is
 * kept as a String. Nothing is computed here, and readers take the values exactly as sent.
 */
package com.braravex.zqmf.activity.bigdatanew.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DataSearchBean implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * This is null when the reply lacks "data", and then getData().getAll() must not be chained
     * without a check.
     */
    private SearchDataBean data;

    public SearchDataBean getData() {
        return data;
    }

    public void setData(SearchDataBean data) {
        this.data = data;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class SearchDataBean implements Serializable {
        private static final long serialVersionUID = 1L;
        /**
         * Holds the whole aggregate; it is null if "data" has no "all" object.
         */
        private SearchAllBean all;

        public SearchAllBean getAll() {
            return all;
        }

        public void setAll(SearchAllBean all) {
            this.all = all;
        }
    }

    /**
     * Each element of the goal_per array binds to one of these, with its keys x1, x2 and x3 taken
     * by name.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Goal_perBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String x1;
        private String x2;
        private String x3;

        public String getX1() {
            return x1;
        }

        public void setX1(String x1) {
            this.x1 = x1;
        }

        public String getX2() {
            return x2;
        }

        public void setX2(String x2) {
            this.x2 = x2;
        }

        public String getX3() {
            return x3;
        }

        public void setX3(String x3) {
            this.x3 = x3;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Result_perBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String x1;
        private String x2;
        private String x4;

        public String getX1() {
            return x1;
        }

        public void setX1(String x1) {
            this.x1 = x1;
        }

        public String getX2() {
            return x2;
        }

        public void setX2(String x2) {
            this.x2 = x2;
        }

        public String getX4() {
            return x4;
        }

        public void setX4(String x4) {
            this.x4 = x4;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class SearchAllBean implements Serializable {
        private static final long serialVersionUID = 1L;
        /**
         * Jackson fills this concrete ArrayList with one Goal_perBean per array element. It is
         * null when the key is absent, and empty for [].
         */
        private ArrayList<DataSearchBean.Goal_perBean> goal_per;
        /**
         * A number sent for this key is still accepted, because Jackson turns scalar JSON values
         * into their text for String fields.
         */
        private String match_count;
        private String match_per;
        private DataSearchBean.Result_perBean result_per;

        public ArrayList<DataSearchBean.Goal_perBean> getGoal_per() {
            return goal_per;
        }

        public void setGoal_per(ArrayList<DataSearchBean.Goal_perBean> goal_per) {
            this.goal_per = goal_per;
        }

        public String getMatch_count() {
            return match_count;
        }

        public void setMatch_count(String match_count) {
            this.match_count = match_count;
        }

        public String getMatch_per() {
            return match_per;
        }

        public void setMatch_per(String match_per) {
            this.match_per = match_per;
        }

        public DataSearchBean.Result_perBean getResult_per() {
            return result_per;
        }

        public void setResult_per(DataSearchBean.Result_perBean result_per) {
            this.result_per = result_per;
        }
    }
}
