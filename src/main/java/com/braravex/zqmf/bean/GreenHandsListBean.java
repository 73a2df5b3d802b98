package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/**
 * Jackson model of one beginners' guide entry: its title and the page it opens (a link or a jump).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GreenHandsListBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String title;
    private String href;

    public String getTitle() {
        return title;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }
}
