/*
 * Decodes one pay option and adds a sel flag for the list. Jackson maps type, price, the titles,
 * the ids and the nested member_conf through their accessors. The sel field, getter and setter are
 * all marked ignored, so sel is never read from or written to JSON.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/**
 * Jackson model of one pay option of a box. sel is the choice in the list, not read from JSON.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BoxPayInfoItemBean implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * A missing type key gives 0, since the field is a primitive int.
     */
    private int type;
    /**
     * When member_conf is set, Java serialization of this item also writes it, so that class must
     * be Serializable as well.
     */
    private MemberBean member_conf;
    private String price;
    private String title;
    private String user_id;
    private String expert_id;
    private String expert_title;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public MemberBean getMember_conf() {
        return member_conf;
    }

    public void setMember_conf(MemberBean member_conf) {
        this.member_conf = member_conf;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getExpert_id() {
        return expert_id;
    }

    public void setExpert_id(String expert_id) {
        this.expert_id = expert_id;
    }

    public String getExpert_title() {
        return expert_title;
    }

    public void setExpert_title(String expert_title) {
        this.expert_title = expert_title;
    }

    /**
     * False on every decoded item, so any selection must be set after parsing.
     */
    @JsonIgnore
    private boolean sel;

    @JsonIgnore
    public boolean isSel() {
        return sel;
    }

    @JsonIgnore
    public void setSel(boolean sel) {
        this.sel = sel;
    }
}
