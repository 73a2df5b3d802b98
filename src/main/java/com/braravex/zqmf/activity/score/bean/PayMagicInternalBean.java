/*
 * Holds one JSON object with a content text and an is_fee flag, both kept as strings; Jackson
 * fills it through the setters and skips any keys it does not declare.
 */
package com.braravex.zqmf.activity.score.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PayMagicInternalBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String content;
    private String is_fee;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIs_fee() {
        return is_fee;
    }

    public void setIs_fee(String is_fee) {
        this.is_fee = is_fee;
    }
}
