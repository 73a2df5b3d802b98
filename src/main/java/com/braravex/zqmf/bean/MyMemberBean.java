/*
 * Parses the member area response into two lists of MemberBoxBean, one list of ChannelBean, and
 * two texts for the empty state; unknown keys are skipped.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

/**
 * Jackson model of the member area: the boxes, official boxes and channels of the memberships of
 * the user.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MyMemberBean implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * box_info and official_box share the element type MemberBoxBean, so items from either list
     * can be wrapped in the same MyMemberDataBean box row.
     */
    private List<MemberBoxBean> box_info;
    private List<MemberBoxBean> official_box;
    private List<ChannelBean> channels;
    /**
     * no_data_button and no_data_text are strings taken exactly as sent; both are null when the
     * response omits them, so callers need their own fallback text.
     */
    private String no_data_button;
    private String no_data_text;

    public List<MemberBoxBean> getBox_info() {
        return box_info;
    }

    public void setBox_info(List<MemberBoxBean> box_info) {
        this.box_info = box_info;
    }

    public List<MemberBoxBean> getOfficial_box() {
        return official_box;
    }

    public void setOfficial_box(List<MemberBoxBean> official_box) {
        this.official_box = official_box;
    }

    public List<ChannelBean> getChannels() {
        return channels;
    }

    public void setChannels(List<ChannelBean> channels) {
        this.channels = channels;
    }

    public String getNo_data_button() {
        return no_data_button;
    }

    public void setNo_data_button(String no_data_button) {
        this.no_data_button = no_data_button;
    }

    public String getNo_data_text() {
        return no_data_text;
    }

    public void setNo_data_text(String no_data_text) {
        this.no_data_text = no_data_text;
    }
}
