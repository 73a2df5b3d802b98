/*
 * Parses one coupon as four text values, type, duration, money and title, and skips unknown keys.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/**
 * Jackson model of a coupon of the promotion dialog.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ProDialogCouponBean implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * type is text too, so it must be compared as a string.
     */
    private String type;
    /**
     * duration and money stay strings, so any arithmetic or number formatting must parse them
     * first, e.g. turning "5" into 5 before summing.
     */
    private String duration;
    private String money;
    private String title;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
