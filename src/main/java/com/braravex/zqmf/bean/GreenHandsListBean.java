package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/**
 * Jackson model of one beginners' guide entry.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GreenHandsListBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String href;

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }
}
