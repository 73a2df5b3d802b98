/*
 * Describes one live stream entry as read by Jackson: name and nickname, an avatar image,
 * popularity, a status and its display name, a charge type, a list of tags and a nested link
 * object. Every scalar value is kept as a string, so fields that look numeric, such as popularity,
 * are not parsed here. Unknown properties are ignored at both levels.
 */
package com.braravex.zqmf.activity.magic.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MatchLiveBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String chargeType;
    /**
     * status and status_name are read as separate fields; nothing here derives one from the other.
     */
    private String status;
    /**
     * The URL sits one level down, in LinkBean.link, so reading it needs a null check on link
     * first.
     */
    private LinkBean link;
    private String name;
    private String nick_name;
    private String popularity;
    private String status_name;
    /**
     * Stays null, not empty, when the JSON has no tag array.
     */
    private List<String> tag;
    private String user_img;

    public String getChargeType() {
        return chargeType;
    }

    public void setChargeType(String chargeType) {
        this.chargeType = chargeType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public LinkBean getLink() {
        return link;
    }

    public void setLink(LinkBean link) {
        this.link = link;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getPopularity() {
        return popularity;
    }

    public void setPopularity(String popularity) {
        this.popularity = popularity;
    }

    public String getStatus_name() {
        return status_name;
    }

    public void setStatus_name(String status_name) {
        this.status_name = status_name;
    }

    public List<String> getTag() {
        return tag;
    }

    public void setTag(List<String> tag) {
        this.tag = tag;
    }

    public String getUser_img() {
        return user_img;
    }

    public void setUser_img(String user_img) {
        this.user_img = user_img;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class LinkBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String link;

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
