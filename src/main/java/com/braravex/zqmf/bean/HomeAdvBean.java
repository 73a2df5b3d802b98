/*
 * Carries an advert's title, target, image address and type as plain strings read from JSON. Each
 * field stays null when its key is absent, and extra keys are ignored.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/**
 * Jackson model of an advert in a home list.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class HomeAdvBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String title;
    private String href;
    private String img_url;
    /**
     * Kept as free text. No values are checked here, so any string the server sends is stored.
     */
    private String type;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
