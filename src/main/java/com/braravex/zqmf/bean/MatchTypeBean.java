/*
 * Carries one match type, a numeric code and its display name, bound from JSON, plus a selection
 * flag.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 选赛事时的赛事类型选择数据model
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class MatchTypeBean implements Serializable{
    private int match_type;
    private String match_type_name;
    /**
     * Jackson sees this flag through isSel and setSel, so its JSON name is sel; it is false until
     * set.
     */
    private boolean isSel;

    public boolean isSel() {
        return isSel;
    }

    public void setSel(boolean sel) {
        isSel = sel;
    }

    public int getMatch_type() {
        return match_type;
    }

    public void setMatch_type(int match_type) {
        this.match_type = match_type;
    }

    public String getMatch_type_name() {
        return match_type_name;
    }

    public void setMatch_type_name(String match_type_name) {
        this.match_type_name = match_type_name;
    }
}
