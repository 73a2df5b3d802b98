/*
 * Parses the name, desc, img and color of a pay method, all as text, and skips unknown keys; it is
 * the shared element type of PayInfoAllBean.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/**
 * Jackson model of the text of one pay method.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PayInfoBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String name;
    private String desc;
    private String img;
    /**
     * color is a string, so turning it into a colour value, and handling a missing one, is left to
     * callers.
     */
    private String color;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
