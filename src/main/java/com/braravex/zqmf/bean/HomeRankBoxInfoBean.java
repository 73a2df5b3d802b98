/*
 * Holds the box part of one home-page ranking entry as Jackson fills it from matching JSON keys.
 * Unknown keys are skipped instead of failing the parse.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class HomeRankBoxInfoBean implements Serializable {

    /**
     * Every field is a String, so numeric-looking values such as money "233" or box_id "2684" stay
     * text, and any sum or comparison needs parsing by the caller. A key missing from the response
     * leaves its field null.
     */
    private String box_desc; // "仙人指路",
    private String box_id; // "2684",
    private String money; // "233",
    private String box_type; //盒子类型
    private String gaming_type;

    public String getBox_desc() {
        return box_desc;
    }

    public void setBox_desc(String box_desc) {
        this.box_desc = box_desc;
    }

    public String getBox_id() {
        return box_id;
    }

    public void setBox_id(String box_id) {
        this.box_id = box_id;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getBox_type() {
        return box_type;
    }

    public void setBox_type(String box_type) {
        this.box_type = box_type;
    }

    public String getGaming_type() {
        return gaming_type;
    }

    public void setGaming_type(String gaming_type) {
        this.gaming_type = gaming_type;
    }
}
