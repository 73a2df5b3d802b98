/*
 * Parses a user home page response in layers. The top level holds a DataBean, which holds the user
 * id, a RoiDataBean and a list of MyMarketBean.BoxBean. RoiDataBean wraps a list of
 * RoiDataValuseBean points, each pairing a roi text with an int count. LeagueBean and its RoiBean
 * form a separate per-league shape: a name, a count, and a roi with a description and a colour.
 * Each nested type skips unknown keys.
 */
package com.braravex.zqmf.bean;

import com.braravex.zqmf.activity.market.bean.MyMarketBean;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

/**
 * Jackson model of the home page of a user: ROI curve, boxes, league statistics.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PagerHomeUserBean implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * data is null when the response has no data key, so a deep read such as
     * getData().getRoi_data().getValue() has to check every level first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String user_id;
        private RoiDataBean roi_data;
        /**
         * The box list reuses the box type of the market screen, so any change to
         * MyMarketBean.BoxBean changes how this list is parsed too.
         */
        private List<MyMarketBean.BoxBean> box_info;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public RoiDataBean getRoi_data() {
            return roi_data;
        }

        public void setRoi_data(RoiDataBean roi_data) {
            this.roi_data = roi_data;
        }

        public List<MyMarketBean.BoxBean> getBox_info() {
            return box_info;
        }

        public void setBox_info(List<MyMarketBean.BoxBean> box_info) {
            this.box_info = box_info;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class RoiDataBean implements Serializable {
        private static final long serialVersionUID = 1L;
        /**
         * value is read from the key value, and the points keep the order of the JSON array.
         */
        private List<RoiDataValuseBean> value;

        public List<RoiDataValuseBean> getValue() {
            return value;
        }

        public void setValue(List<RoiDataValuseBean> value) {
            this.value = value;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class RoiDataValuseBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String roi;
        /**
         * count is an int that reads as 0 when missing, while roi stays text, so a roi such as
         * "12.5" must be parsed before any arithmetic.
         */
        private int count;

        public String getRoi() {
            return roi;
        }

        public void setRoi(String roi) {
            this.roi = roi;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class LeagueBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String league_name;
        private int count;
        private RoiBean roi;

        public String getLeague_name() {
            return league_name;
        }

        public void setLeague_name(String league_name) {
            this.league_name = league_name;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public RoiBean getRoi() {
            return roi;
        }

        public void setRoi(RoiBean roi) {
            this.roi = roi;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class RoiBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String roi;
        private String desc;
        /**
         * color is kept as text; turning it into a colour value is up to the caller, which has to
         * handle a missing or malformed value.
         */
        private String color;

        public String getRoi() {
            return roi;
        }

        public void setRoi(String roi) {
            this.roi = roi;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class SpBean implements Serializable {
        private static final long serialVersionUID = 1L;
    }
}
