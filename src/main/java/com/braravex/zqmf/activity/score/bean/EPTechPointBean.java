/*
 * Binds a JSON object's tips string array and declares a nested PointData type with text fields
 * for each side, home and away: a feature name, an icon string and a strength text. The outer bean
 * has no PointData field, so PointData is deserialized on its own wherever a caller targets that
 * type.
 */
package com.braravex.zqmf.activity.score.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class EPTechPointBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String[] tips;

    public String[] getTips() {
        return tips;
    }

    public void setTips(String[] tips) {
        this.tips = tips;
    }

    /**
     * Static, so Jackson can instantiate it without an enclosing instance, and Serializable like
     * its outer class.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PointData implements Serializable {
        private static final long serialVersionUID = 1L;
        private String away_feature_name;
        /**
         * All six fields are strings that stay null when their key is absent.
         */
        private String away_icon;
        private String away_strength_txt;
        private String home_feature_name;
        private String home_icon;
        private String home_strength_txt;

        public String getAway_feature_name() {
            return away_feature_name;
        }

        public void setAway_feature_name(String away_feature_name) {
            this.away_feature_name = away_feature_name;
        }

        public String getAway_icon() {
            return away_icon;
        }

        public void setAway_icon(String away_icon) {
            this.away_icon = away_icon;
        }

        public String getAway_strength_txt() {
            return away_strength_txt;
        }

        public void setAway_strength_txt(String away_strength_txt) {
            this.away_strength_txt = away_strength_txt;
        }

        public String getHome_feature_name() {
            return home_feature_name;
        }

        public void setHome_feature_name(String home_feature_name) {
            this.home_feature_name = home_feature_name;
        }

        public String getHome_icon() {
            return home_icon;
        }

        public void setHome_icon(String home_icon) {
            this.home_icon = home_icon;
        }

        public String getHome_strength_txt() {
            return home_strength_txt;
        }

        public void setHome_strength_txt(String home_strength_txt) {
            this.home_strength_txt = home_strength_txt;
        }
    }
}
