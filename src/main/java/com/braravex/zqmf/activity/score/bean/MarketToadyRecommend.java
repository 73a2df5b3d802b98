/*
 * Binds a match reference plus analyst and recommendation counts, each with a display text. The
 * match goes into CircleHomeBean.MatchInfoBean from another package, and every count is stored as
 * a string, so callers parse it before doing arithmetic.
 */
package com.braravex.zqmf.activity.score.bean;

import com.braravex.zqmf.bean.CircleHomeBean;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MarketToadyRecommend implements Serializable {
    private static final long serialVersionUID = 1L;
    private CircleHomeBean.MatchInfoBean matchInfo;
    /**
     * This property binds from the camelCase key analystNum, while its text companion binds from
     * analyst_num_txt; Jackson needs each key to match exactly.
     */
    public String analystNum;
    public String analyst_num_txt;
    public String recommend_num;
    public String recommend_num_txt;

    public CircleHomeBean.MatchInfoBean getMatchInfo() {
        return matchInfo;
    }

    public void setMatchInfo(CircleHomeBean.MatchInfoBean matchInfo) {
        this.matchInfo = matchInfo;
    }

    public String getAnalystNum() {
        return analystNum;
    }

    public void setAnalystNum(String analystNum) {
        this.analystNum = analystNum;
    }

    public String getAnalyst_num_txt() {
        return analyst_num_txt;
    }

    public void setAnalyst_num_txt(String analyst_num_txt) {
        this.analyst_num_txt = analyst_num_txt;
    }

    public String getRecommend_num() {
        return recommend_num;
    }

    public void setRecommend_num(String recommend_num) {
        this.recommend_num = recommend_num;
    }

    public String getRecommend_num_txt() {
        return recommend_num_txt;
    }

    public void setRecommend_num_txt(String recommend_num_txt) {
        this.recommend_num_txt = recommend_num_txt;
    }
}
