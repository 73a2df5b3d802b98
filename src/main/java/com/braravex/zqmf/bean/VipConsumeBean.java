/*
 * Maps a discount object. Its int type reads as 0 when missing, and its money stays as text, null
 * when missing, with no parsing here.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/**
 * Jackson model of a member discount: its type and amount.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class VipConsumeBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private int type;
    private String money;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
