/*
 * Holds the two icon addresses, title and type of one tab bar entry. It is built in code through
 * the four-argument constructor and has no no-argument constructor. Its setters let a caller
 * change an entry after creation.
 */
package com.braravex.zqmf.bean;

import java.io.Serializable;

/**
 * One item of the main tab bar: icons, title and type.
 */
public class TabItemBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String icon_url;
    private String icon_url_press;
    private String title;
    private String type;

    /**
     * All four arguments are Strings taken in declaration order, so swapping two of them still
     * compiles; null is stored as given.
     */
    public TabItemBean(String icon_url, String icon_url_press, String title, String type) {
        this.icon_url = icon_url;
        this.icon_url_press = icon_url_press;
        this.title = title;
        this.type = type;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public String getIcon_url_press() {
        return icon_url_press;
    }

    public void setIcon_url_press(String icon_url_press) {
        this.icon_url_press = icon_url_press;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
