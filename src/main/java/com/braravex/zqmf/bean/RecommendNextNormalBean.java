/*
 * Carries one page of ExpertItemBean entries, plus the match_type, top_type and maxPage values
 * that go with it, all filled by Jackson from JSON.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RecommendNextNormalBean implements Serializable {
    private int match_type;//比赛赛制类型 1为联赛	3为杯赛
    private int top_type;//盘口类型 1为亚盘	2为欧盘	3为竞彩  1=>胜负，2=>让分胜负   3=》进球大小
    private int maxPage;

    public int getMatch_type() {
        return match_type;
    }

    public void setMatch_type(int match_type) {
        this.match_type = match_type;
    }

    public int getTop_type() {
        return top_type;
    }

    public void setTop_type(int top_type) {
        this.top_type = top_type;
    }

    public int getMaxPage() {
        return maxPage;
    }

    public void setMaxPage(int maxPage) {
        this.maxPage = maxPage;
    }

    /**
     * The field is package-private, but Jackson still binds it under the key data through the
     * public getData and setData pair. It stays null when that key is absent.
     */
    List<ExpertItemBean> data;

    public List<ExpertItemBean> getData() {
        return data;
    }

    public void setData(List<ExpertItemBean> data) {
        this.data = data;
    }
}
