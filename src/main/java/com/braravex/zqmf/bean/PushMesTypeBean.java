/*
 * Pairs an int icon value and a name with a nested PmcBean that carries text and a count. Only
 * PmcBean has ignoreUnknown, so how the outer class treats extra keys depends on the mapper's
 * settings.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/**
 * One type of notification: icon, name and its newest message.
 */
public class PushMesTypeBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private int n_icon;
    private String n_name;
    /**
     * Null until it is set or bound from key pmc_bean. Callers must check it before reading
     * content or count.
     */
    private PmcBean pmc_bean;

    public int getN_icon() {
        return n_icon;
    }

    public void setN_icon(int n_icon) {
        this.n_icon = n_icon;
    }

    public String getN_name() {
        return n_name;
    }

    public void setN_name(String n_name) {
        this.n_name = n_name;
    }

    public PmcBean getPmc_bean() {
        return pmc_bean;
    }

    public void setPmc_bean(PmcBean pmc_bean) {
        this.pmc_bean = pmc_bean;
    }

    /**
     * count is an int, so an absent key leaves 0 and a non-numeric value fails binding.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PmcBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String content;
        private int count;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
