/*
 * Holds one expert's recommend bonus as text, read by Jackson and shown by MyOrderExpertAdapter.
 */
package com.braravex.zqmf.activity.shidan.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/**
 * Unknown JSON fields are skipped, so extra server fields do not break parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OrderExpertBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String recommend_bonus;

    public String getRecommend_bonus() {
        return recommend_bonus;
    }

    public void setRecommend_bonus(String recommend_bonus) {
        this.recommend_bonus = recommend_bonus;
    }
}
