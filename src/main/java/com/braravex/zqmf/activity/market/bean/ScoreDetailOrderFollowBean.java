/*
 * Parses a response whose data is a list of follow rows shaped like MyOrderlBean.OrderFollow, plus
 * the same empty title type that ScoreDetailBean uses, which keeps no title content.
 */
package com.braravex.zqmf.activity.market.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ScoreDetailOrderFollowBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<MyOrderlBean.OrderFollow> data;
    private ScoreDetailBean.TitleBean title;

    public List<MyOrderlBean.OrderFollow> getData() {
        return data;
    }

    public void setData(List<MyOrderlBean.OrderFollow> data) {
        this.data = data;
    }

    public ScoreDetailBean.TitleBean getTitle() {
        return title;
    }

    public void setTitle(ScoreDetailBean.TitleBean title) {
        this.title = title;
    }
}
