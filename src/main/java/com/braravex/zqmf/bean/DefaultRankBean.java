/*
 * Decodes the default expert ranking. Jackson reads the data array into a list of ExpertItemBean,
 * ignoring unknown keys and leaving the list null when data is absent.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

/**
 * Jackson model of the default expert ranking list.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DefaultRankBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<ExpertItemBean> data;

    public List<ExpertItemBean> getData() {
        return data;
    }

    public void setData(List<ExpertItemBean> data) {
        this.data = data;
    }
}
