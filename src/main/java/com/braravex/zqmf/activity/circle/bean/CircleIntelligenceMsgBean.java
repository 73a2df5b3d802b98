/*
 * Jackson model of a single intelligence post with plain getters and setters. Every scalar field
 * is a String, including price, status and is_look, so any comparison or arithmetic on them has to
 * parse the text first. mgr_super and mgr_user_member are read as nested SuperMember and
 * VipConsumeBean objects. Unknown keys are ignored, and any key missing from the JSON leaves its
 * field null.
 */
package com.braravex.zqmf.activity.circle.bean;

import com.braravex.zqmf.bean.SuperMember;
import com.braravex.zqmf.bean.VipConsumeBean;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CircleIntelligenceMsgBean implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Shown as the row title by CircleIndexAdapter.
     */
    private String title;
    private String id;
    /**
     * Nested object, parsed into SuperMember.
     */
    private SuperMember mgr_super;
    /**
     * Kept as the text received; nothing here converts it to a number.
     */
    private String price;
    private String img;
    private String user_id;
    private String video_pic;
    private String away_name;
    /**
     * Shown unformatted in the index row's time text.
     */
    private String create_time;
    private String home_name;
    /**
     * Kept as received text; no values for it are checked here.
     */
    private String is_look;
    /**
     * Nested object, parsed into VipConsumeBean.
     */
    private VipConsumeBean mgr_user_member;
    private String status;
    /**
     * Shown as the author in the index row.
     */
    private String user_name;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public SuperMember getMgr_super() {
        return mgr_super;
    }

    public void setMgr_super(SuperMember mgr_super) {
        this.mgr_super = mgr_super;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getVideo_pic() {
        return video_pic;
    }

    public void setVideo_pic(String video_pic) {
        this.video_pic = video_pic;
    }

    public String getAway_name() {
        return away_name;
    }

    public void setAway_name(String away_name) {
        this.away_name = away_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getHome_name() {
        return home_name;
    }

    public void setHome_name(String home_name) {
        this.home_name = home_name;
    }

    public String getIs_look() {
        return is_look;
    }

    public void setIs_look(String is_look) {
        this.is_look = is_look;
    }

    public VipConsumeBean getMgr_user_member() {
        return mgr_user_member;
    }

    public void setMgr_user_member(VipConsumeBean mgr_user_member) {
        this.mgr_user_member = mgr_user_member;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
