/*
 * Wraps the guide entries under the JSON key list. Jackson fills it through setList, and the list
 * stays null when the key is missing.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

/**
 * Jackson model of the beginners' guide list.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GreenHandsBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<GreenHandsListBean> list;

    public List<GreenHandsListBean> getList() {
        return list;
    }

    public void setList(List<GreenHandsListBean> list) {
        this.list = list;
    }
}
