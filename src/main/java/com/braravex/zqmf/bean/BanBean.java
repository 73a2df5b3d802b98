/*
 * Jackson model of one banner advert, which BannerBean wraps as its data. Every field is a string
 * except flag, an int. Unknown keys are ignored, and a missing key leaves its string null or flag
 * at 0.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/**
 * Jackson model of one banner advert.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BanBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String advertise_id;
    private String img_type;
    private String show;
    private String title;
    private String href;
    /**
     * image and img are separate properties filled from the keys "image" and "img"; neither fills
     * the other.
     */
    private String image;
    /**
     * Kept as text; compare with equals.
     */
    private String is_close;
    private String img;
    /**
     * A primitive int, so an absent key gives 0 rather than null.
     */
    private int flag;
    private String type;

    public String getAdvertise_id() {
        return advertise_id;
    }

    public void setAdvertise_id(String advertise_id) {
        this.advertise_id = advertise_id;
    }

    public String getImg_type() {
        return img_type;
    }

    public void setImg_type(String img_type) {
        this.img_type = img_type;
    }

    public String getShow() {
        return show;
    }

    public void setShow(String show) {
        this.show = show;
    }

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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getIs_close() {
        return is_close;
    }

    public void setIs_close(String is_close) {
        this.is_close = is_close;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
