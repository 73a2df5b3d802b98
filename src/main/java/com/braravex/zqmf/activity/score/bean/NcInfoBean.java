/*
 * Binds a set of text fields (price, content, icon, img, title) together with a SuperMember object
 * from another package under mgr_super. The fields are public and also have accessors that map to
 * the same JSON keys, so Jackson binds each key once. Unknown keys are ignored.
 */
package com.braravex.zqmf.activity.score.bean;

import com.braravex.zqmf.bean.SuperMember;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class NcInfoBean implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * price is kept as a String, so any arithmetic on it needs explicit parsing by the caller.
     */
    public String price;
    public String content;
    public String icon;
    public String img;
    public String title;
    public SuperMember mgr_super;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public SuperMember getMgr_super() {
        return mgr_super;
    }

    public void setMgr_super(SuperMember mgr_super) {
        this.mgr_super = mgr_super;
    }
}
