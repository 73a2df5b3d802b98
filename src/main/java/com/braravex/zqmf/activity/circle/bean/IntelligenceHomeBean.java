/*
 * Jackson model for a response whose "data" key holds a list of IntelligenceBean items, each
 * carrying id, is_live and match_id as strings. IntelligenceDataBean has exactly the same shape as
 * the outer class, so the same JSON binds to either one.
 */
package com.braravex.zqmf.activity.circle.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class IntelligenceHomeBean implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * This stays null when the JSON has no "data" key, so callers must check it before iterating.
     */
    private List<IntelligenceBean> data;

    public List<IntelligenceBean> getData() {
        return data;
    }

    public void setData(List<IntelligenceBean> data) {
        this.data = data;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class IntelligenceBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String id;
        /**
         * Stored as a string, so both a JSON number and JSON text bind here. Any comparison is
         * left to the caller.
         */
        private String is_live;
        private String match_id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIs_live() {
            return is_live;
        }

        public void setIs_live(String is_live) {
            this.is_live = is_live;
        }

        public String getMatch_id() {
            return match_id;
        }

        public void setMatch_id(String match_id) {
            this.match_id = match_id;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class IntelligenceDataBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private List<IntelligenceBean> data;

        public List<IntelligenceBean> getData() {
            return data;
        }

        public void setData(List<IntelligenceBean> data) {
            this.data = data;
        }
    }
}
