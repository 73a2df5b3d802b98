/*
 * Holds one push notification as Jackson binds it, with one JSON key per field. Each getter name
 * fixes its key, so getMatch_id reads and writes "match_id". Unknown keys are skipped, so extra
 * server fields leave parsing intact. Most values stay strings. push_type and push_tag are ints
 * and sys_time and time_diff are longs, so each of these four reads as 0 when its key is absent.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/**
 * Jackson model of a push message.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PushMatchBean implements Serializable {
    /**
     * The fixed value lets Java serialization keep reading stored copies after compatible changes
     * such as added fields. Changing a field's type still breaks reading older copies.
     */
    private static final long serialVersionUID = 1L;
    private String id;
    private String href;
    private String match_id;
    private String user_id;
    private String lottery_id;
    private String post_id;
    /**
     * Typed int, so a JSON value Jackson cannot read as a number makes the whole message fail to
     * bind rather than being kept as text.
     */
    private int push_type;
    private String expert_id;
    private String match_status;
    private String custom_msg;
    private String dealer_id;
    private int push_tag;
    private String win_content;
    /**
     * Raw text. Nothing here parses it, and it is kept apart from the numeric sys_time.
     */
    private String create_time;
    private String win_cost;
    /**
     * A long, so values beyond the int range bind without overflow. An absent key leaves 0.
     */
    private long sys_time;
    /**
     * Bound like any other key. Nothing in this class derives it from sys_time or create_time, so
     * it holds only what the sender put there.
     */
    private long time_diff;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public String getMatch_id() {
        return match_id;
    }

    public void setMatch_id(String match_id) {
        this.match_id = match_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getLottery_id() {
        return lottery_id;
    }

    public void setLottery_id(String lottery_id) {
        this.lottery_id = lottery_id;
    }

    public String getPost_id() {
        return post_id;
    }

    public void setPost_id(String post_id) {
        this.post_id = post_id;
    }

    public int getPush_type() {
        return push_type;
    }

    public void setPush_type(int push_type) {
        this.push_type = push_type;
    }

    public String getExpert_id() {
        return expert_id;
    }

    public void setExpert_id(String expert_id) {
        this.expert_id = expert_id;
    }

    public String getMatch_status() {
        return match_status;
    }

    public void setMatch_status(String match_status) {
        this.match_status = match_status;
    }

    public String getCustom_msg() {
        return custom_msg;
    }

    public void setCustom_msg(String custom_msg) {
        this.custom_msg = custom_msg;
    }

    public String getDealer_id() {
        return dealer_id;
    }

    public void setDealer_id(String dealer_id) {
        this.dealer_id = dealer_id;
    }

    public int getPush_tag() {
        return push_tag;
    }

    public void setPush_tag(int push_tag) {
        this.push_tag = push_tag;
    }

    public String getWin_content() {
        return win_content;
    }

    public void setWin_content(String win_content) {
        this.win_content = win_content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getWin_cost() {
        return win_cost;
    }

    public void setWin_cost(String win_cost) {
        this.win_cost = win_cost;
    }

    public long getSys_time() {
        return sys_time;
    }

    public void setSys_time(long sys_time) {
        this.sys_time = sys_time;
    }

    public long getTime_diff() {
        return time_diff;
    }

    public void setTime_diff(long time_diff) {
        this.time_diff = time_diff;
    }
}
