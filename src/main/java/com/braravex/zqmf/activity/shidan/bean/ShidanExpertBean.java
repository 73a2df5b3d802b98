/*
 * Jackson bean for an expert ranking reply. It holds the OrderExpertBean list plus the rule text
 * and tab label fields, each with a plain getter and setter that do no checks.
 */
package com.braravex.zqmf.activity.shidan.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

/**
 * Fields the server adds beyond these are ignored rather than failing the read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ShidanExpertBean implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Stays null when the reply has no list field.
     */
    private List<OrderExpertBean> list;
    private String rule;
    private String rule_txt;
    /**
     * The three tab labels are separate fields, tab_0 to tab_2, matched to the JSON keys by name.
     */
    private String tab_0;
    private String tab_1;
    private String tab_2;

    public List<OrderExpertBean> getList() {
        return list;
    }

    public void setList(List<OrderExpertBean> list) {
        this.list = list;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public String getRule_txt() {
        return rule_txt;
    }

    public void setRule_txt(String rule_txt) {
        this.rule_txt = rule_txt;
    }

    public String getTab_0() {
        return tab_0;
    }

    public void setTab_0(String tab_0) {
        this.tab_0 = tab_0;
    }

    public String getTab_1() {
        return tab_1;
    }

    public void setTab_1(String tab_1) {
        this.tab_1 = tab_1;
    }

    public String getTab_2() {
        return tab_2;
    }

    public void setTab_2(String tab_2) {
        this.tab_2 = tab_2;
    }
}
