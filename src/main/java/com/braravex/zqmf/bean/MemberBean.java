/*
 * Maps a membership JSON object through getter and setter pairs. Every value, including price and
 * vip_day, is kept as text, so callers that compute with them must parse them first. Unknown JSON
 * keys are skipped instead of failing the read, and instances can also pass through Java
 * serialization.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/**
 * Jackson model of one membership offer or owned membership.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MemberBean implements Serializable {
    /**
     * Kept at 1 so that instances serialized before a field is added or removed still read back; a
     * new field then takes its default of null.
     */
    private static final long serialVersionUID = 1L;
    private String id;
    private String title;
    private String price;
    /**
     * Jackson derives the JSON key from the accessor name, so getVip_day and setVip_day bind the
     * key vip_day; renaming the accessors would change the key and leave this field null.
     */
    private String vip_day;
    private String desc;
    private String type;
    private String endTimeStr;
    private String img;
    private String user_id;
    private String pro_img;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getVip_day() {
        return vip_day;
    }

    public void setVip_day(String vip_day) {
        this.vip_day = vip_day;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getEndTimeStr() {
        return endTimeStr;
    }

    public void setEndTimeStr(String endTimeStr) {
        this.endTimeStr = endTimeStr;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getPro_img() {
        return pro_img;
    }

    public void setPro_img(String pro_img) {
        this.pro_img = pro_img;
    }
}
