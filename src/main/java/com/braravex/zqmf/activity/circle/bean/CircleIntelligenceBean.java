/*
 * Jackson wrapper holding one post's fields under info; unknown keys are skipped, and an absent
 * info stays null, which CircleIndexAdapter renders as blank texts.
 */
package com.braravex.zqmf.activity.circle.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CircleIntelligenceBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private CircleIntelligenceMsgBean info;

    public CircleIntelligenceMsgBean getInfo() {
        return info;
    }

    public void setInfo(CircleIntelligenceMsgBean info) {
        this.info = info;
    }
}
