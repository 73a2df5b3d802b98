/*
 * Holds one company entry read by Jackson: a choose flag plus the text values desc, href, color,
 * company, discount_txt and is_discount, each filled through its setter.
 */
package com.braravex.zqmf.activity.score.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CompanyBean implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * choose is exposed through getChoose rather than isChoose. Jackson still pairs it with
     * setChoose under the key choose, and a missing key leaves false.
     */
    private boolean choose;
    private String desc;
    private String href;
    private String color;
    private String company;
    private String discount_txt;
    /**
     * is_discount is a String, not a boolean, so callers compare its text. The JSON keys
     * discount_txt and is_discount come from the setter names and would change if those setters
     * were renamed.
     */
    private String is_discount;

    public boolean getChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getDiscount_txt() {
        return discount_txt;
    }

    public void setDiscount_txt(String discount_txt) {
        this.discount_txt = discount_txt;
    }

    public String getIs_discount() {
        return is_discount;
    }

    public void setIs_discount(String is_discount) {
        this.is_discount = is_discount;
    }
}
