/*
 * Holds one expert's public profile as the server returns it: identity, follow state, counts,
 * accuracy text, description and avatar. Every value is a String exactly as received, so callers
 * must parse counts or flags themselves. Any field missing from the JSON stays null.
 */
package com.braravex.zqmf.activity.market.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/**
 * Extra JSON properties are skipped instead of making the whole parse fail.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MyMarketSignBean implements Serializable {
    /**
     * A fixed version lets the object be passed in a Bundle or Intent as Serializable.
     */
    private static final long serialVersionUID = 1L;
    private String contact_user_id;
    /**
     * Kept as text, so a check must compare strings rather than read a boolean.
     */
    private String is_followed;
    private String latest_news_count;
    private String accuracy_str;
    private String describe_ch;
    private String fans_count_short;
    private String news_count;
    private String nick_name;
    private String profile_image_url;

    /**
     * Each getter and setter pair lets Jackson map the JSON key with the same snake_case name onto
     * its field.
     */
    public String getContact_user_id() {
        return contact_user_id;
    }

    public void setContact_user_id(String contact_user_id) {
        this.contact_user_id = contact_user_id;
    }

    public String getIs_followed() {
        return is_followed;
    }

    public void setIs_followed(String is_followed) {
        this.is_followed = is_followed;
    }

    public String getLatest_news_count() {
        return latest_news_count;
    }

    public void setLatest_news_count(String latest_news_count) {
        this.latest_news_count = latest_news_count;
    }

    public String getAccuracy_str() {
        return accuracy_str;
    }

    public void setAccuracy_str(String accuracy_str) {
        this.accuracy_str = accuracy_str;
    }

    public String getDescribe_ch() {
        return describe_ch;
    }

    public void setDescribe_ch(String describe_ch) {
        this.describe_ch = describe_ch;
    }

    public String getFans_count_short() {
        return fans_count_short;
    }

    public void setFans_count_short(String fans_count_short) {
        this.fans_count_short = fans_count_short;
    }

    public String getNews_count() {
        return news_count;
    }

    public void setNews_count(String news_count) {
        this.news_count = news_count;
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
}
