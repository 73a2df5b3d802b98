/*
 * Plain serializable holder for one menu row of the personal page; it is not annotated for
 * Jackson, so it is filled through its setters.
 */
package com.braravex.zqmf.bean;

import java.io.Serializable;

/**
 * One menu item of the personal page: id, name, icon and colour resources, and its count of news.
 */
public class MinenewsBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String m_id;
    private String m_name;
    /**
     * m_icon and m_color hold int identifiers and news holds a count; all three stay 0 until their
     * setters run.
     */
    private int m_icon;
    private int m_color;
    private int news;

    public String getM_id() {
        return m_id;
    }

    public void setM_id(String m_id) {
        this.m_id = m_id;
    }

    public String getM_name() {
        return m_name;
    }

    public void setM_name(String m_name) {
        this.m_name = m_name;
    }

    public int getM_icon() {
        return m_icon;
    }

    public void setM_icon(int m_icon) {
        this.m_icon = m_icon;
    }

    public int getM_color() {
        return m_color;
    }

    public void setM_color(int m_color) {
        this.m_color = m_color;
    }

    public int getNews() {
        return news;
    }

    public void setNews(int news) {
        this.news = news;
    }
}
