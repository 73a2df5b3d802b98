/*
 * Maps the options of one match: the match object, a map from option key to an array of values,
 * the jc_spf and jc_rqspf arrays, and spf and rqspf with their text. Jackson fills it through the
 * setters and skips unknown keys.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.Map;

/**
 * Jackson model of the lottery options of a match: the options, odds and the chosen results.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class YpOptionBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private MatchMostBaseBean match;
    /**
     * Each map value is a String array, and the keys are whatever the reply sends. An absent
     * options key leaves the map null.
     */
    private Map<String, String[]> options;
    private String[] jc_spf;
    private String[] jc_rqspf;
    /**
     * spf and rqspf are Integer, not int, so a missing or null key stays null and can be told
     * apart from 0. Unboxing either without a check throws NullPointerException.
     */
    private Integer spf;
    private String spf_txt;
    private Integer rqspf;
    private String rqspf_txt;

    public MatchMostBaseBean getMatch() {
        return match;
    }

    public void setMatch(MatchMostBaseBean match) {
        this.match = match;
    }

    public Map<String, String[]> getOptions() {
        return options;
    }

    public void setOptions(Map<String, String[]> options) {
        this.options = options;
    }

    public String[] getJc_spf() {
        return jc_spf;
    }

    public void setJc_spf(String[] jc_spf) {
        this.jc_spf = jc_spf;
    }

    public String[] getJc_rqspf() {
        return jc_rqspf;
    }

    public void setJc_rqspf(String[] jc_rqspf) {
        this.jc_rqspf = jc_rqspf;
    }

    public Integer getSpf() {
        return spf;
    }

    public void setSpf(Integer spf) {
        this.spf = spf;
    }

    public String getSpf_txt() {
        return spf_txt;
    }

    public void setSpf_txt(String spf_txt) {
        this.spf_txt = spf_txt;
    }

    public Integer getRqspf() {
        return rqspf;
    }

    public void setRqspf(Integer rqspf) {
        this.rqspf = rqspf;
    }

    public String getRqspf_txt() {
        return rqspf_txt;
    }

    public void setRqspf_txt(String rqspf_txt) {
        this.rqspf_txt = rqspf_txt;
    }
}
