/*
 * The outer class holds no state and only groups two static nested types: AlertBean for an alert
 * and AlertTagsBean for each of its tags. AlertTeamListBean reuses AlertBean for its grouped
 * lists. Flags such as is_top and is_collect are strings, but is_new is an int, so a missing
 * is_new reads as 0 rather than null.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

/**
 * Jackson models of one alert (news item) and its tags.
 */
public class AlertListBean {

    /**
     * The annotation sits on the nested class because the outer class carries none and Jackson
     * does not inherit it from an enclosing class.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class AlertBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String id;
        private String type;
        private String img;
        /**
         * Kept as text like the other is_ flags, so compare with equals, never ==.
         */
        private String is_top;
        private String category_img;
        private String cid2;
        /**
         * Count kept as the text sent; no number check here.
         */
        private String cnum;
        private String lid;
        private String team_img;
        private String tid;
        private String category2;
        /**
         * Timestamp as sent; nothing here parses or formats it.
         */
        private String create_time;
        private String is_collect;
        private String is_essence;
        private String is_good;
        /**
         * A primitive int, so an absent key leaves 0 and null can never occur.
         */
        private int is_new;
        private String summary;
        /**
         * Null when the key is absent, empty when the reply sends an empty array.
         */
        private List<AlertTagsBean> tags;
        private String team;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getIs_top() {
            return is_top;
        }

        public void setIs_top(String is_top) {
            this.is_top = is_top;
        }

        public String getCategory_img() {
            return category_img;
        }

        public void setCategory_img(String category_img) {
            this.category_img = category_img;
        }

        public String getCid2() {
            return cid2;
        }

        public void setCid2(String cid2) {
            this.cid2 = cid2;
        }

        public String getCnum() {
            return cnum;
        }

        public void setCnum(String cnum) {
            this.cnum = cnum;
        }

        public String getLid() {
            return lid;
        }

        public void setLid(String lid) {
            this.lid = lid;
        }

        public String getTeam_img() {
            return team_img;
        }

        public void setTeam_img(String team_img) {
            this.team_img = team_img;
        }

        public String getTid() {
            return tid;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        public String getCategory2() {
            return category2;
        }

        public void setCategory2(String category2) {
            this.category2 = category2;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getIs_collect() {
            return is_collect;
        }

        public void setIs_collect(String is_collect) {
            this.is_collect = is_collect;
        }

        public String getIs_essence() {
            return is_essence;
        }

        public void setIs_essence(String is_essence) {
            this.is_essence = is_essence;
        }

        public String getIs_good() {
            return is_good;
        }

        public void setIs_good(String is_good) {
            this.is_good = is_good;
        }

        public int getIs_new() {
            return is_new;
        }

        public void setIs_new(int is_new) {
            this.is_new = is_new;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public List<AlertTagsBean> getTags() {
            return tags;
        }

        public void setTags(List<AlertTagsBean> tags) {
            this.tags = tags;
        }

        public String getTeam() {
            return team;
        }

        public void setTeam(String team) {
            this.team = team;
        }
    }

    /**
     * Each tag carries a colour string and a name, both passed on as sent without checks.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class AlertTagsBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String color;
        private String name;

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
