/*
 * Decodes the pay options of a box. Jackson fills the match names and titles as strings, builds a
 * BoxPayInfoItemBean for each pay_list element, and nests the user and super_member_conf objects,
 * ignoring unknown keys. Each field goes through a getter and setter pair whose name fixes its
 * JSON key. Any object or string whose key is missing stays null.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

/**
 * Jackson model of the pay options of a box: the match, the user, the paid items and the member
 * offer.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BoxPayInfoBean implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Null rather than empty when pay_list is absent; the sel flag of each element starts false
     * because it is never read from JSON.
     */
    private List<BoxPayInfoItemBean> pay_list;
    private BoxPayMemberConfBean super_member_conf;
    private BoxPayUserBean user;
    private String away_name;
    private String gaming_title;
    private String home_name;
    private String league_name;
    /**
     * A plain int, so a missing mem_open key reads as 0, the same as an explicit 0.
     */
    private int mem_open;

    public List<BoxPayInfoItemBean> getPay_list() {
        return pay_list;
    }

    public void setPay_list(List<BoxPayInfoItemBean> pay_list) {
        this.pay_list = pay_list;
    }

    public BoxPayMemberConfBean getSuper_member_conf() {
        return super_member_conf;
    }

    public void setSuper_member_conf(BoxPayMemberConfBean super_member_conf) {
        this.super_member_conf = super_member_conf;
    }

    public BoxPayUserBean getUser() {
        return user;
    }

    public void setUser(BoxPayUserBean user) {
        this.user = user;
    }

    public String getAway_name() {
        return away_name;
    }

    public void setAway_name(String away_name) {
        this.away_name = away_name;
    }

    public String getGaming_title() {
        return gaming_title;
    }

    public void setGaming_title(String gaming_title) {
        this.gaming_title = gaming_title;
    }

    public String getHome_name() {
        return home_name;
    }

    public void setHome_name(String home_name) {
        this.home_name = home_name;
    }

    public String getLeague_name() {
        return league_name;
    }

    public void setLeague_name(String league_name) {
        this.league_name = league_name;
    }

    public int getMem_open() {
        return mem_open;
    }

    public void setMem_open(int mem_open) {
        this.mem_open = mem_open;
    }
}
