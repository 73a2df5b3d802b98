/*
 * Carries price and match labels as public String fields plus the int is_exit_coupon. With no
 * accessors, Jackson reads and writes the public fields directly. Code can also build one in a
 * single call with the ten-argument constructor.
 */
package com.braravex.zqmf.activity.score.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class EPInternalPriceBean implements Serializable {
    private static final long serialVersionUID = 1L;
    public String mofang_fee;
    public String magiccube_fee_text;
    public String magiccube_click_open;
    public String magiccube_alert_text;
    public String gsm_match_id;
    public String gsm_league_id;
    public String league_name;
    public String home_name;
    public String away_name;
    public int is_exit_coupon;
    /**
     * Jackson's default deserialization needs this no-argument constructor, because declaring the
     * ten-argument one removes the implicit default constructor.
     */
    public EPInternalPriceBean() {
    }

    /**
     * Arguments are assigned in the order the fields are declared. Swapping two String arguments
     * still compiles and quietly stores each value in the wrong field.
     */
    public EPInternalPriceBean(String mofang_fee, String magiccube_fee_text, String magiccube_click_open, String magiccube_alert_text, String gsm_match_id, String gsm_league_id, String league_name, String home_name, String away_name, int is_exit_coupon) {
        this.mofang_fee = mofang_fee;
        this.magiccube_fee_text = magiccube_fee_text;
        this.magiccube_click_open = magiccube_click_open;
        this.magiccube_alert_text = magiccube_alert_text;
        this.gsm_match_id = gsm_match_id;
        this.gsm_league_id = gsm_league_id;
        this.league_name = league_name;
        this.home_name = home_name;
        this.away_name = away_name;
        this.is_exit_coupon = is_exit_coupon;
    }
}
