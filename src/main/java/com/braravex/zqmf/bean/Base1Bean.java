/*
 * Holds the start configuration that Jackson decodes. Jackson skips unknown keys and matches each
 * remaining key to the getter and setter pair named after it, so renaming an accessor such as
 * getStatic_url changes the key it expects. The int and long fields stay 0 when their key is
 * missing, while static_url, data and is_ad_custom_msg stay null.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

/**
 * Jackson model of the start configuration: static URL, advert switches, the daily texts and the
 * server time.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Base1Bean implements Serializable {
    /**
     * Fixed at 1, so Java serialization still accepts instances written before a compatible change
     * to the fields.
     */
    private static final long serialVersionUID = 1L;
    private String static_url;
    private int is_show_android_adv;
    private List<String> data;
    private String is_ad_custom_msg;
    private long server_time;

    public String getStatic_url() {
        return static_url;
    }

    public void setStatic_url(String static_url) {
        this.static_url = static_url;
    }

    public int getIs_show_android_adv() {
        return is_show_android_adv;
    }

    public void setIs_show_android_adv(int is_show_android_adv) {
        this.is_show_android_adv = is_show_android_adv;
    }

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }

    public String getIs_ad_custom_msg() {
        return is_ad_custom_msg;
    }

    public void setIs_ad_custom_msg(String is_ad_custom_msg) {
        this.is_ad_custom_msg = is_ad_custom_msg;
    }

    public long getServer_time() {
        return server_time;
    }

    public void setServer_time(long server_time) {
        this.server_time = server_time;
    }
}
