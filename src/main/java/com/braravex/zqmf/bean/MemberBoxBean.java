/*
 * Holds one box entry, either bound by Jackson from JSON through its getter and setter pairs or
 * built in code with an item type, title and optional description. The three constructors only set
 * fields, no method computes anything, and every field not given keeps its Java default. Unknown
 * JSON keys are skipped; ids, prices, times and scores stay text while user_id, had_view,
 * is_official, is_free and itemType are ints.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 信息盒子当做盒子用
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class MemberBoxBean implements Serializable{
    private String box_id;
    /**
     * Unlike box_id and match_id this id is an int, so a missing key reads as 0 and a JSON text id
     * is coerced to a number by default.
     */
    private int user_id;
    private String nick_name;
    private String match_id;
    private String match_time;
    private String gaming_type;
    private String create_time;
    private String ot_type;
    private String ot_type_name;
    /**
     * An absent or null value leaves 0, as for the other int fields.
     */
    private int had_view;
    private String gsm_match_id;// 比赛的 gsm_match_id
    private String league_id;// 联赛id
    private String league_name;// 联赛名字
    private String away_name;// 客队名字
    private String home_name;// 主队名字
    private String score;// 比分
    private String special_match;// 专注盒子中的本场信息

    private String match_status;// 比赛状态
    private String match_status_txt;// 比赛状态文字

    private String avatar;  //头像链接
    /**
     * Kept as text, so a value like "001" keeps its leading zeros.
     */
    private String match_number;  // 编号
    private int is_official;
    private String official_label;
    private String official_title;
    /**
     * Price kept as text, so "1.50" and "1.5" compare unequal unless the caller parses them.
     */
    private String info_box_price;
    /**
     * Int, so a missing key reads 0; nothing in this class ties it to info_box_price.
     */
    private int is_free;// 盒子是否收费
    /**
     * Set by the constructors or setItemType; JSON fills it too if the response has a key
     * itemType, since the accessors name that property.
     */
    private int itemType;// 条目类型
    private String itemTitle;// 条目名字

    private String des;// 说明

    public String getInfo_box_price() {
        return info_box_price;
    }

    public void setInfo_box_price(String info_box_price) {
        this.info_box_price = info_box_price;
    }

    public int getIs_free() {
        return is_free;
    }

    public void setIs_free(int is_free) {
        this.is_free = is_free;
    }

    public String getBox_id() {
        return box_id;
    }

    public void setBox_id(String box_id) {
        this.box_id = box_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getMatch_id() {
        return match_id;
    }

    public void setMatch_id(String match_id) {
        this.match_id = match_id;
    }

    public String getMatch_time() {
        return match_time;
    }

    public void setMatch_time(String match_time) {
        this.match_time = match_time;
    }

    public String getGaming_type() {
        return gaming_type;
    }

    public void setGaming_type(String gaming_type) {
        this.gaming_type = gaming_type;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getOt_type() {
        return ot_type;
    }

    public void setOt_type(String ot_type) {
        this.ot_type = ot_type;
    }

    public String getOt_type_name() {
        return ot_type_name;
    }

    public void setOt_type_name(String ot_type_name) {
        this.ot_type_name = ot_type_name;
    }

    public int getHad_view() {
        return had_view;
    }

    public void setHad_view(int had_view) {
        this.had_view = had_view;
    }

    public String getGsm_match_id() {
        return gsm_match_id;
    }

    public void setGsm_match_id(String gsm_match_id) {
        this.gsm_match_id = gsm_match_id;
    }

    public String getLeague_id() {
        return league_id;
    }

    public void setLeague_id(String league_id) {
        this.league_id = league_id;
    }

    public String getLeague_name() {
        return league_name;
    }

    public void setLeague_name(String league_name) {
        this.league_name = league_name;
    }

    public String getAway_name() {
        return away_name;
    }

    public void setAway_name(String away_name) {
        this.away_name = away_name;
    }

    public String getHome_name() {
        return home_name;
    }

    public void setHome_name(String home_name) {
        this.home_name = home_name;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getSpecial_match() {
        return special_match;
    }

    public void setSpecial_match(String special_match) {
        this.special_match = special_match;
    }

    public String getMatch_status() {
        return match_status;
    }

    public void setMatch_status(String match_status) {
        this.match_status = match_status;
    }

    public String getMatch_status_txt() {
        return match_status_txt;
    }

    public void setMatch_status_txt(String match_status_txt) {
        this.match_status_txt = match_status_txt;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getMatch_number() {
        return match_number;
    }

    public void setMatch_number(String match_number) {
        this.match_number = match_number;
    }

    public int getIs_official() {
        return is_official;
    }

    public void setIs_official(int is_official) {
        this.is_official = is_official;
    }

    public String getOfficial_label() {
        return official_label;
    }

    public void setOfficial_label(String official_label) {
        this.official_label = official_label;
    }

    public String getOfficial_title() {
        return official_title;
    }

    public void setOfficial_title(String official_title) {
        this.official_title = official_title;
    }

    /**
     * Declared explicitly because the other constructors remove the implicit default one; Jackson
     * needs this no-argument constructor to create the bean before calling setters, so deleting it
     * breaks deserialization.
     */
    public MemberBoxBean(){}

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    /**
     * Builds an entry in code without JSON; every other field keeps its default, so for new
     * MemberBoxBean(1, "x") getBox_id returns null and getIs_free returns 0.
     */
    public MemberBoxBean(int itemType, String itemTitle){
        this.itemType = itemType;
        this.itemTitle = itemTitle;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    /**
     * Same as the two-argument constructor plus des, assigning all three fields directly instead
     * of delegating, so a change to one constructor is not picked up by the other.
     */
    public MemberBoxBean(int itemType, String itemTitle, String des){
        this.itemType = itemType;
        this.itemTitle = itemTitle;
        this.des = des;
    }
}
