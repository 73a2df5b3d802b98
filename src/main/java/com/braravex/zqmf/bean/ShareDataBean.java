/*
 * Groups what a share action needs into one Jackson-bound, Serializable object. It holds title,
 * text, an http link, three image sources and five share_status_ strings. Unknown keys are
 * ignored. Nothing here chooses between the image path, URL and id, so the caller decides which
 * one is used.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/**
 * What to share: title, text, link, image and the share statistics ids.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ShareDataBean implements Serializable {
    /**
     * Kept fixed so that serialized copies stay readable after fields are added. A change to an
     * existing field's type is not covered.
     */
    private static final long serialVersionUID = 1L;
    private String share_title;
    private String share_text;
    private String share_http_url;
    /**
     * share_image_path, share_image_url and share_image_id are independent. All three may be set
     * at once, and setting one never clears the others.
     */
    private String share_image_path;
    private String share_image_url;
    /**
     * An int, so an absent key leaves 0. A caller cannot tell a sent 0 from a missing key.
     */
    private int share_image_id;
    /**
     * The five share_status_ fields are plain strings kept exactly as sent. None is checked
     * against the others.
     */
    private String share_status_type;
    private String share_status_share_type;
    private String share_status_user_id;
    /**
     * Kept as a String like the other ids, so compare it as text.
     */
    private String share_status_match_id;
    private String share_status_alerts_id;

    public String getShare_title() {
        return share_title;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public String getShare_text() {
        return share_text;
    }

    public void setShare_text(String share_text) {
        this.share_text = share_text;
    }

    public String getShare_http_url() {
        return share_http_url;
    }

    public void setShare_http_url(String share_http_url) {
        this.share_http_url = share_http_url;
    }

    public String getShare_image_path() {
        return share_image_path;
    }

    public void setShare_image_path(String share_image_path) {
        this.share_image_path = share_image_path;
    }

    public String getShare_image_url() {
        return share_image_url;
    }

    public void setShare_image_url(String share_image_url) {
        this.share_image_url = share_image_url;
    }

    public int getShare_image_id() {
        return share_image_id;
    }

    public void setShare_image_id(int share_image_id) {
        this.share_image_id = share_image_id;
    }

    public String getShare_status_type() {
        return share_status_type;
    }

    public void setShare_status_type(String share_status_type) {
        this.share_status_type = share_status_type;
    }

    public String getShare_status_share_type() {
        return share_status_share_type;
    }

    public void setShare_status_share_type(String share_status_share_type) {
        this.share_status_share_type = share_status_share_type;
    }

    public String getShare_status_user_id() {
        return share_status_user_id;
    }

    public void setShare_status_user_id(String share_status_user_id) {
        this.share_status_user_id = share_status_user_id;
    }

    public String getShare_status_match_id() {
        return share_status_match_id;
    }

    public void setShare_status_match_id(String share_status_match_id) {
        this.share_status_match_id = share_status_match_id;
    }

    public String getShare_status_alerts_id() {
        return share_status_alerts_id;
    }

    public void setShare_status_alerts_id(String share_status_alerts_id) {
        this.share_status_alerts_id = share_status_alerts_id;
    }
}
