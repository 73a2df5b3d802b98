/*
 * Binds a two-level JSON structure plus a tips array. The outer list holds named TechMin entries,
 * each with integer home and away totals and its own inner list of TechMinData. Jackson builds the
 * levels in order through their setters, and every nested type is Serializable so the whole tree
 * can be serialized together.
 */
package com.braravex.zqmf.activity.score.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class EPTechMinBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<EPTechMinBean.TechMin> data;
    private String[] tips;

    public List<EPTechMinBean.TechMin> getData() {
        return data;
    }

    public void setData(List<EPTechMinBean.TechMin> data) {
        this.data = data;
    }

    public String[] getTips() {
        return tips;
    }

    public void setTips(String[] tips) {
        this.tips = tips;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class TechMin implements Serializable {
        private static final long serialVersionUID = 1L;
        /**
         * An int total defaults to 0 when its key is absent, so a value of 0 cannot tell a missing
         * total from a real zero.
         */
        private int away_total;
        private List<EPTechMinBean.TechMinData> data;
        private int home_total;
        private String name;

        public int getAway_total() {
            return away_total;
        }

        public void setAway_total(int away_total) {
            this.away_total = away_total;
        }

        public List<EPTechMinBean.TechMinData> getData() {
            return data;
        }

        public void setData(List<EPTechMinBean.TechMinData> data) {
            this.data = data;
        }

        public int getHome_total() {
            return home_total;
        }

        public void setHome_total(int home_total) {
            this.home_total = home_total;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Declares no properties, so ignoreUnknown makes Jackson skip every key of an inner entry and
     * build it as an empty object; only the number of entries carries over.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class TechMinData implements Serializable {
        private static final long serialVersionUID = 1L;
    }
}
