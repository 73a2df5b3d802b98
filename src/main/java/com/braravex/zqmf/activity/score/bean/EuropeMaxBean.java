/*
 * Binds a summary object with three ImBean entries (im_o1 to im_o3), three SwingBean entries
 * (o4_swing to o6_swing) and six float bounds named max_ and min_ with the suffixes 04, 05 and 06.
 * ImBean holds max and min strings, each with a colour string, and SwingBean holds a com string
 * with a colour. Jackson builds both nested types from JSON objects through their setters and
 * ignores unknown keys. Nothing here computes the bounds; they are stored as received.
 */
package com.braravex.zqmf.activity.score.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class EuropeMaxBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private ImBean im_o1;
    private ImBean im_o2;
    private ImBean im_o3;
    private SwingBean o4_swing;
    private SwingBean o5_swing;
    private SwingBean o6_swing;
    /**
     * Each bound defaults to 0 when absent. The suffix begins with a zero digit, so the JSON key
     * must read max_04 exactly for Jackson to bind it.
     */
    private float max_04;
    private float max_05;
    private float max_06;
    private float min_04;
    private float min_05;
    private float min_06;

    public ImBean getIm_o1() {
        return im_o1;
    }

    public void setIm_o1(ImBean im_o1) {
        this.im_o1 = im_o1;
    }

    public ImBean getIm_o2() {
        return im_o2;
    }

    public void setIm_o2(ImBean im_o2) {
        this.im_o2 = im_o2;
    }

    public ImBean getIm_o3() {
        return im_o3;
    }

    public void setIm_o3(ImBean im_o3) {
        this.im_o3 = im_o3;
    }

    public SwingBean getO4_swing() {
        return o4_swing;
    }

    public void setO4_swing(SwingBean o4_swing) {
        this.o4_swing = o4_swing;
    }

    public SwingBean getO5_swing() {
        return o5_swing;
    }

    public void setO5_swing(SwingBean o5_swing) {
        this.o5_swing = o5_swing;
    }

    public SwingBean getO6_swing() {
        return o6_swing;
    }

    public void setO6_swing(SwingBean o6_swing) {
        this.o6_swing = o6_swing;
    }

    public float getMax_04() {
        return max_04;
    }

    public void setMax_04(float max_04) {
        this.max_04 = max_04;
    }

    public float getMax_05() {
        return max_05;
    }

    public void setMax_05(float max_05) {
        this.max_05 = max_05;
    }

    public float getMax_06() {
        return max_06;
    }

    public void setMax_06(float max_06) {
        this.max_06 = max_06;
    }

    public float getMin_04() {
        return min_04;
    }

    public void setMin_04(float min_04) {
        this.min_04 = min_04;
    }

    public float getMin_05() {
        return min_05;
    }

    public void setMin_05(float min_05) {
        this.min_05 = min_05;
    }

    public float getMin_06() {
        return min_06;
    }

    public void setMin_06(float min_06) {
        this.min_06 = min_06;
    }

    /**
     * Jackson takes the property names _max_com and _min_com from the underscore-led accessors,
     * which match the private fields, so the JSON keys keep their leading underscore.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ImBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String _max_com;
        private String _min_com;
        /**
         * Colour values are strings passed through unchanged.
         */
        private String maxcolor;
        private String mincolor;

        public String get_max_com() {
            return _max_com;
        }

        public void set_max_com(String _max_com) {
            this._max_com = _max_com;
        }

        public String get_min_com() {
            return _min_com;
        }

        public void set_min_com(String _min_com) {
            this._min_com = _min_com;
        }

        public String getMaxcolor() {
            return maxcolor;
        }

        public void setMaxcolor(String maxcolor) {
            this.maxcolor = maxcolor;
        }

        public String getMincolor() {
            return mincolor;
        }

        public void setMincolor(String mincolor) {
            this.mincolor = mincolor;
        }
    }

    /**
     * Used by o4_swing, o5_swing and o6_swing; like ImBean it is static and Serializable, so
     * Jackson can create it and the outer bean can be serialized whole.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class SwingBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String com;
        private String color;

        public String getCom() {
            return com;
        }

        public void setCom(String com) {
            this.com = com;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }
    }
}
