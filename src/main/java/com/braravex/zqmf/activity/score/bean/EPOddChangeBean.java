/*
 * Keeps only the tips string array from a JSON object; Jackson fills it through the setter and
 * skips every other key.
 */
package com.braravex.zqmf.activity.score.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class EPOddChangeBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String[] tips;

    public String[] getTips() {
        return tips;
    }

    public void setTips(String[] tips) {
        this.tips = tips;
    }
}
