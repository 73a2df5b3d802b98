/*
 * Binds one entry of company-keyed data: descriptive strings, a draw flag, initial and immediate
 * ChildBean snapshots, and a total list of further ChildBean snapshots. Jackson builds each nested
 * ChildBean from a JSON object and the list from an array, and ignores unknown keys at both
 * levels. Each snapshot holds five float values and a time string.
 */
package com.braravex.zqmf.activity.score.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class EuropeBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String company;
    private String href;
    /**
     * The boolean is exposed through isDraw, which Jackson maps to the JSON key draw; an absent
     * key leaves it false.
     */
    private boolean draw;
    private String color;
    private EuropeBean.ChildBean initial;
    /**
     * Uses the same nested ChildBean type as initial and immediate. A missing key leaves the list
     * null, not empty.
     */
    private List<ChildBean> total;
    private String bid;
    private EuropeBean.ChildBean immediate;
    private String desc;
    private String discount_txt;
    /**
     * is_discount is a String, not a boolean, so callers compare its text instead of testing it as
     * true or false.
     */
    private String is_discount;

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public boolean isDraw() {
        return draw;
    }

    public void setDraw(boolean draw) {
        this.draw = draw;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public EuropeBean.ChildBean getInitial() {
        return initial;
    }

    public void setInitial(EuropeBean.ChildBean initial) {
        this.initial = initial;
    }

    public List<ChildBean> getTotal() {
        return total;
    }

    public void setTotal(List<ChildBean> total) {
        this.total = total;
    }

    public String getBid() {
        return bid;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public EuropeBean.ChildBean getImmediate() {
        return immediate;
    }

    public void setImmediate(EuropeBean.ChildBean immediate) {
        this.immediate = immediate;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDiscount_txt() {
        return discount_txt;
    }

    public void setDiscount_txt(String discount_txt) {
        this.discount_txt = discount_txt;
    }

    public String getIs_discount() {
        return is_discount;
    }

    public void setIs_discount(String is_discount) {
        this.is_discount = is_discount;
    }

    /**
     * Float fields default to 0 when their key is absent, so a zero cannot be told apart from a
     * missing value. Only the keys o1, o3, o4, o5, o6 and time bind; any other key on a snapshot,
     * o2 included, is skipped.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ChildBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private float o4;
        private float o5;
        private float o6;
        /**
         * Kept as raw text; nothing here parses or checks its format.
         */
        private String time;
        private float o1;
        private float o3;

        public float getO4() {
            return o4;
        }

        public void setO4(float o4) {
            this.o4 = o4;
        }

        public float getO5() {
            return o5;
        }

        public void setO5(float o5) {
            this.o5 = o5;
        }

        public float getO6() {
            return o6;
        }

        public void setO6(float o6) {
            this.o6 = o6;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public float getO1() {
            return o1;
        }

        public void setO1(float o1) {
            this.o1 = o1;
        }

        public float getO3() {
            return o3;
        }

        public void setO3(float o3) {
            this.o3 = o3;
        }
    }
}
