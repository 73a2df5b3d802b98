/*
 * Plain holder filled by Jackson: unknown keys are skipped, and any key missing from the reply
 * leaves its field null.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.Map;

/**
 * Jackson model of an advert jump target: link type, jump URL and the parameters for the opened
 * page.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AdvertJTBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String link_type;
    /**
     * jump_url and jumpUrl are separate properties fed by the keys "jump_url" and "jumpUrl"; which
     * one is filled depends on the reply, and neither fills the other.
     */
    private String jump_url;
    private String jumpUrl;
    private String from_webview;
    /**
     * A JSON object of key-value pairs read into a map of strings; null when the key is absent.
     */
    private Map<String, String> jumpInfo;

    public String getLink_type() {
        return link_type;
    }

    public void setLink_type(String link_type) {
        this.link_type = link_type;
    }

    public String getJump_url() {
        return jump_url;
    }

    public void setJump_url(String jump_url) {
        this.jump_url = jump_url;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public String getFrom_webview() {
        return from_webview;
    }

    public void setFrom_webview(String from_webview) {
        this.from_webview = from_webview;
    }

    public Map<String, String> getJumpInfo() {
        return jumpInfo;
    }

    public void setJumpInfo(Map<String, String> jumpInfo) {
        this.jumpInfo = jumpInfo;
    }
}
