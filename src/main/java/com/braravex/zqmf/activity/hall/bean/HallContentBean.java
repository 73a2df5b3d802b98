/*
 * Describes one shareable item: match details, box and certificate data, a title and content, an
 * image, and chat-row fields. CIAHallActivity passes it as an Intent extra, binds a history
 * message to it when that message has a "viewType" key, and sets msgSource and commitContent to
 * show it as a sent row. Many fields are public as well as having accessors, so they can be read
 * or changed without the setters. Numeric-looking values are mostly kept as strings, and only
 * gamble_type, box_type, type, msgSource and viewType are ints.
 */
package com.braravex.zqmf.activity.hall.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class HallContentBean implements Serializable {
    /**
     * The class is sent in an Intent as Serializable, so changing its fields can break reading
     * instances written with a different layout.
     */
    private static final long serialVersionUID = 1L;
    /**
     * This is the text sent with the item. CIAHallActivity appends it as a separate text row only
     * when it is non-empty.
     */
    public String commitContent;
    /**
     * Private fields bind through their setters, and public fields bind through either path.
     */
    private String gsm_match_id;
    private String id;
    /**
     * CIAHallActivity overwrites this with its sent-row value before display, and an absent key
     * leaves it 0.
     */
    public int msgSource;
    private String a_team_rank_simple;
    public String away_name;
    private String box_id;
    public String create_time;
    public int gamble_type;
    private String h_team_rank_simple;
    public String home_name;
    /**
     * Amounts are kept as text, so no rounding or number check happens here.
     */
    public String money;
    public String player_cost;
    private String related_id;
    /**
     * In history JSON the key's presence, not its value, decides that a message binds to this
     * class.
     */
    public int viewType;
    /**
     * The getter is named getIsSeletor, so Jackson and the public field both use the name
     * isSeletor, and an absent key gives false.
     */
    public boolean isSeletor;
    public int box_type;
    public String certificate_num;
    public String content;
    public String img;
    public String jc_weekday;
    public String match_score;
    /**
     * Like the other int fields, an absent key gives 0, while a value that cannot be read as a
     * number fails the parse.
     */
    public int type;
    public String league_name;
    /**
     * Times are raw strings and are never parsed or compared in this class.
     */
    public String match_time;
    public String title;
    public String topic_end_time;
    public String user_name;

    public String getCommitContent() {
        return commitContent;
    }

    public void setCommitContent(String commitContent) {
        this.commitContent = commitContent;
    }

    public String getGsm_match_id() {
        return gsm_match_id;
    }

    public void setGsm_match_id(String gsm_match_id) {
        this.gsm_match_id = gsm_match_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getMsgSource() {
        return msgSource;
    }

    public void setMsgSource(int msgSource) {
        this.msgSource = msgSource;
    }

    public String getA_team_rank_simple() {
        return a_team_rank_simple;
    }

    public void setA_team_rank_simple(String a_team_rank_simple) {
        this.a_team_rank_simple = a_team_rank_simple;
    }

    public String getAway_name() {
        return away_name;
    }

    public void setAway_name(String away_name) {
        this.away_name = away_name;
    }

    public String getBox_id() {
        return box_id;
    }

    public void setBox_id(String box_id) {
        this.box_id = box_id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getGamble_type() {
        return gamble_type;
    }

    public void setGamble_type(int gamble_type) {
        this.gamble_type = gamble_type;
    }

    public String getH_team_rank_simple() {
        return h_team_rank_simple;
    }

    public void setH_team_rank_simple(String h_team_rank_simple) {
        this.h_team_rank_simple = h_team_rank_simple;
    }

    public String getHome_name() {
        return home_name;
    }

    public void setHome_name(String home_name) {
        this.home_name = home_name;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getPlayer_cost() {
        return player_cost;
    }

    public void setPlayer_cost(String player_cost) {
        this.player_cost = player_cost;
    }

    public String getRelated_id() {
        return related_id;
    }

    public void setRelated_id(String related_id) {
        this.related_id = related_id;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public boolean getIsSeletor() {
        return isSeletor;
    }

    public void setIsSeletor(boolean isSeletor) {
        this.isSeletor = isSeletor;
    }

    public int getBox_type() {
        return box_type;
    }

    public void setBox_type(int box_type) {
        this.box_type = box_type;
    }

    public String getCertificate_num() {
        return certificate_num;
    }

    public void setCertificate_num(String certificate_num) {
        this.certificate_num = certificate_num;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getJc_weekday() {
        return jc_weekday;
    }

    public void setJc_weekday(String jc_weekday) {
        this.jc_weekday = jc_weekday;
    }

    public String getMatch_score() {
        return match_score;
    }

    public void setMatch_score(String match_score) {
        this.match_score = match_score;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getLeague_name() {
        return league_name;
    }

    public void setLeague_name(String league_name) {
        this.league_name = league_name;
    }

    public String getMatch_time() {
        return match_time;
    }

    public void setMatch_time(String match_time) {
        this.match_time = match_time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTopic_end_time() {
        return topic_end_time;
    }

    public void setTopic_end_time(String topic_end_time) {
        this.topic_end_time = topic_end_time;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
