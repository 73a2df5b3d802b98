/*
 * Parses a response whose data is a list of boxes, plus a rule URL and a title object, on top of
 * whatever BaseBean declares.
 */
package com.braravex.zqmf.activity.market.bean;

import com.braravex.zqmf.bean.BaseBean;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ScoreDetailBean extends BaseBean {
    private static final long serialVersionUID = 1L;
    /**
     * Null, not empty, when the response has no data.
     */
    private ArrayList<MyMarketBean.BoxBean> data;
    private String rule_url;
    private ScoreDetailBean.TitleBean title;

    public ArrayList<MyMarketBean.BoxBean> getData() {
        return data;
    }

    public void setData(ArrayList<MyMarketBean.BoxBean> data) {
        this.data = data;
    }

    public String getRule_url() {
        return rule_url;
    }

    public void setRule_url(String rule_url) {
        this.rule_url = rule_url;
    }

    public ScoreDetailBean.TitleBean getTitle() {
        return title;
    }

    public void setTitle(ScoreDetailBean.TitleBean title) {
        this.title = title;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class TitleBean implements Serializable {
        private static final long serialVersionUID = 1L;
    }
}
