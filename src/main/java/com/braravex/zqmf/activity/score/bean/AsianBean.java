/*
 * Holds a company name, a draw flag and two ChildBean values, initial and immediate. Initial and
 * immediate share one shape. Jackson fills all of them through the setters and skips any key this
 * class does not declare.
 */
package com.braravex.zqmf.activity.score.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AsianBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String company;
    /**
     * draw is read through isDraw and setDraw, so its JSON key is draw. A missing key leaves
     * false.
     */
    private boolean draw;
    /**
     * initial and immediate are separate objects, and either stays null when its key is absent.
     * Code comparing the two must null-check both before reading their values.
     */
    private ChildBean initial;
    private ChildBean immediate;

    public boolean isDraw() {
        return draw;
    }

    public void setDraw(boolean draw) {
        this.draw = draw;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public ChildBean getInitial() {
        return initial;
    }

    public void setInitial(ChildBean initial) {
        this.initial = initial;
    }

    public ChildBean getImmediate() {
        return immediate;
    }

    public void setImmediate(ChildBean immediate) {
        this.immediate = immediate;
    }

    /** One set of a company's odds: o1 the home odds, o2 the handicap, o3 the away odds. */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ChildBean implements Serializable {
        private static final long serialVersionUID = 1L;
        /**
         * Every float field in ChildBean stays 0.0f when its key is missing, so a zero cannot be
         * told apart from an absent value.
         */
        private float stronger;
        private float o1;
        private String o2;
        private float o3;

        public float getStronger() {
            return stronger;
        }

        public void setStronger(float stronger) {
            this.stronger = stronger;
        }

        public float getO1() {
            return o1;
        }

        public void setO1(float o1) {
            this.o1 = o1;
        }

        public String getO2() {
            return o2;
        }

        public void setO2(String o2) {
            this.o2 = o2;
        }

        public float getO3() {
            return o3;
        }

        public void setO3(float o3) {
            this.o3 = o3;
        }
    }
}
