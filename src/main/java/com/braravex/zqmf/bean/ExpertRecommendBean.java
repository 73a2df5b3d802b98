/*
 * Maps a recommendation payload: a live_list object plus two lists of ExpertItemBean read from the
 * expert_box and finance_box arrays.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ExpertRecommendBean implements Serializable {

    private LiveHomeBean live_list;

    /**
     * Null rather than empty when expert_box is missing, and the same holds for finance_box, so
     * check each before iterating.
     */
    private List<ExpertItemBean> expert_box;

    private List<ExpertItemBean> finance_box;

    public LiveHomeBean getLive_list() {
        return live_list;
    }

    public void setLive_list(LiveHomeBean live_list) {
        this.live_list = live_list;
    }

    public List<ExpertItemBean> getExpert_box() {
        return expert_box;
    }

    public void setExpert_box(List<ExpertItemBean> expert_box) {
        this.expert_box = expert_box;
    }

    public List<ExpertItemBean> getFinance_box() {
        return finance_box;
    }

    public void setFinance_box(List<ExpertItemBean> finance_box) {
        this.finance_box = finance_box;
    }
}
