/*
 * Holds the user part of a ranking row: id, nickname, avatar address and summary. Each is a string
 * taken from the same-named JSON key, and unknown keys are dropped. A field whose key is missing
 * stays null.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/**
 * Jackson model of the user of a home list row.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class HomeRankUserInfoBean implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * A String, not a number, so ids are compared as text, and leading zeros or spaces make two
     * ids differ.
     */
    private String user_id;
    private String nick_name;
    private String profile_image_url;
    private String summary;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getProfile_image_url() {
        return profile_image_url;
    }

    public void setProfile_image_url(String profile_image_url) {
        this.profile_image_url = profile_image_url;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
}
