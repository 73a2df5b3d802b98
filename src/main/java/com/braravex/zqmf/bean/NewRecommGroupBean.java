/*
 * Pairs a date string with the NewRecommListBean.NewRecommBean entries of that day, read from the
 * keys str_date and data; unknown keys are skipped.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

/**
 * The recommendations of one day.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class NewRecommGroupBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String str_date;
    /**
     * The list reference is stored and returned as is; it is null when data is absent from the
     * response.
     */
    private List<NewRecommListBean.NewRecommBean> data;

    public String getStr_date() {
        return str_date;
    }

    public void setStr_date(String str_date) {
        this.str_date = str_date;
    }

    public List<NewRecommListBean.NewRecommBean> getData() {
        return data;
    }

    public void setData(List<NewRecommListBean.NewRecommBean> data) {
        this.data = data;
    }
}
