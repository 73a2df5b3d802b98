/*
 * Jackson-bound, serializable holder of one tag name read from the tag_name key, with unknown keys
 * ignored.
 */
package com.braravex.zqmf.activity.circle.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LableBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String tag_name;

    public String getTag_name() {
        return tag_name;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }
}
