/*
 * Parses a titled list of ExpertItemBean entries plus an is_show flag; unknown keys are skipped.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

/**
 * Jackson model of the official recommendations of experts.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OfficialRecommendBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<ExpertItemBean> list;
    private String title;
    /**
     * is_show is an int, so a missing key reads as 0; the class leaves its meaning to callers and
     * does not filter the list by it.
     */
    private int is_show;

    public List<ExpertItemBean> getList() {
        return list;
    }

    public void setList(List<ExpertItemBean> list) {
        this.list = list;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIs_show() {
        return is_show;
    }

    public void setIs_show(int is_show) {
        this.is_show = is_show;
    }
}
