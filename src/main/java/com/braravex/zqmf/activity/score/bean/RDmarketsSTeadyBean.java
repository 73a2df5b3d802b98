/*
 * Maps a response whose data is a bare array of RDmarketsIndexBean.ListBean rows plus a link
 * string; unlike the other list responses in this package, the array sits directly under data with
 * no wrapping object.
 */
package com.braravex.zqmf.activity.score.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RDmarketsSTeadyBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<RDmarketsIndexBean.ListBean> data;
    private String link;

    public List<RDmarketsIndexBean.ListBean> getData() {
        return data;
    }

    public void setData(List<RDmarketsIndexBean.ListBean> data) {
        this.data = data;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
