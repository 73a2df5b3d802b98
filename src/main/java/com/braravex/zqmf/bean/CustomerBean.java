/*
 * Holds three tip strings, an icon reference and an int flag bound from JSON with unknown keys
 * skipped; unlike its siblings it extends nothing and declares no serialVersionUID.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CustomerBean implements Serializable {
    private String home_tips;
    private String magic_score_tips;
    private String market_tips;
    private String icon;
    /**
     * Primitive int, so a missing key leaves 0, Jackson's defaults turn a JSON null into 0, and a
     * quoted "1" becomes 1.
     */
    private int show_icon_link;

    public void setShow_icon_link(int show_icon_link) {
        this.show_icon_link = show_icon_link;
    }

    public String getHome_tips() {
        return home_tips;
    }

    public void setHome_tips(String home_tips) {
        this.home_tips = home_tips;
    }

    public String getMagic_score_tips() {
        return magic_score_tips;
    }

    public void setMagic_score_tips(String magic_score_tips) {
        this.magic_score_tips = magic_score_tips;
    }

    public String getMarket_tips() {
        return market_tips;
    }

    public void setMarket_tips(String market_tips) {
        this.market_tips = market_tips;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getShow_icon_link() {
        return show_icon_link;
    }
}
