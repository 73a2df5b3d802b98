/*
 * Holds a header block parsed from JSON: a type string and a list of items. Each item carries a
 * title, a short title, a remark, a colour, an image URL, an image switch and link fields. Both
 * classes skip unknown keys and are Serializable, so they can be put into an Intent or Bundle. The
 * nested class is static, so Jackson can create items without an outer instance. Every value stays
 * a string as received, so any number or boolean reading happens in the code that uses it.
 */
package com.braravex.zqmf.activity.message.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

/**
 * The setting applies only to this class, which is why the nested class carries its own
 * annotation.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AHeaderBean implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Null when the JSON has no items key, so it must be checked before iterating.
     */
    private List<AHeaderItemBean> items;
    /**
     * Kept as raw text; nothing in this class reads or checks it.
     */
    private String head_type;

    public List<AHeaderItemBean> getItems() {
        return items;
    }

    public void setItems(List<AHeaderItemBean> items) {
        this.items = items;
    }

    public String getHead_type() {
        return head_type;
    }

    public void setHead_type(String head_type) {
        this.head_type = head_type;
    }

    /**
     * Static with the default constructor, which Jackson needs to build each item of the list.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class AHeaderItemBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String item_title;
        /**
         * Two link values and a link type are kept side by side as strings, and nothing here ties
         * them together.
         */
        private String link_id;
        private String link_id2;
        private String link_type;
        private String item_remark;
        /**
         * The colour is stored as text and not interpreted here.
         */
        private String item_color;
        private String item_title_short;
        private String img_url;
        /**
         * A string, not a boolean, so any check of it has to compare text.
         */
        private String is_image;

        public String getItem_title() {
            return item_title;
        }

        public void setItem_title(String item_title) {
            this.item_title = item_title;
        }

        public String getLink_id() {
            return link_id;
        }

        public void setLink_id(String link_id) {
            this.link_id = link_id;
        }

        public String getLink_id2() {
            return link_id2;
        }

        public void setLink_id2(String link_id2) {
            this.link_id2 = link_id2;
        }

        public String getLink_type() {
            return link_type;
        }

        public void setLink_type(String link_type) {
            this.link_type = link_type;
        }

        public String getItem_remark() {
            return item_remark;
        }

        public void setItem_remark(String item_remark) {
            this.item_remark = item_remark;
        }

        public String getItem_color() {
            return item_color;
        }

        public void setItem_color(String item_color) {
            this.item_color = item_color;
        }

        public String getItem_title_short() {
            return item_title_short;
        }

        public void setItem_title_short(String item_title_short) {
            this.item_title_short = item_title_short;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public String getIs_image() {
            return is_image;
        }

        public void setIs_image(String is_image) {
            this.is_image = is_image;
        }
    }
}
