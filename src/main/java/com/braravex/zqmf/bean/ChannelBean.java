/*
 * Decodes one live channel. Jackson fills twelve string fields from the keys their accessors name
 * and builds a RunningMatch from the running_match object, ignoring unknown keys at both levels.
 * Apart from statusStr, the keys are snake_case, so the accessor names must keep that form for the
 * mapping to hold. The channel and its nested match both implement Serializable, so together they
 * can pass through Java serialization.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/**
 * Jackson model of one live channel and the match running on it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ChannelBean implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Null when the reply carries no running_match object, so check it before reading team names
     * or pictures.
     */
    private RunningMatch running_match;
    private String channel_id;
    /**
     * The accessors getStatusStr and setStatusStr make Jackson expect the camel-case key
     * statusStr, unlike every other key in this class.
     */
    private String statusStr;
    private String anchor_name;
    private String channel_name;
    /**
     * Held as a string, so a numeric sort needs parsing first; compared as text, "1000" comes
     * before "900".
     */
    private String popularity;
    private String anchor_rank;
    private String channel_cover;
    /**
     * Kept as text; a missing key gives null, not zero.
     */
    private String price;
    private String anchor_avatar;
    private String avatar;
    private String nick_name;
    /**
     * Kept as the raw string from the reply; no date parsing happens here.
     */
    private String start_time;

    public RunningMatch getRunning_match() {
        return running_match;
    }

    public void setRunning_match(RunningMatch running_match) {
        this.running_match = running_match;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public String getAnchor_name() {
        return anchor_name;
    }

    public void setAnchor_name(String anchor_name) {
        this.anchor_name = anchor_name;
    }

    public String getChannel_name() {
        return channel_name;
    }

    public void setChannel_name(String channel_name) {
        this.channel_name = channel_name;
    }

    public String getPopularity() {
        return popularity;
    }

    public void setPopularity(String popularity) {
        this.popularity = popularity;
    }

    public String getAnchor_rank() {
        return anchor_rank;
    }

    public void setAnchor_rank(String anchor_rank) {
        this.anchor_rank = anchor_rank;
    }

    public String getChannel_cover() {
        return channel_cover;
    }

    public void setChannel_cover(String channel_cover) {
        this.channel_cover = channel_cover;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getAnchor_avatar() {
        return anchor_avatar;
    }

    public void setAnchor_avatar(String anchor_avatar) {
        this.anchor_avatar = anchor_avatar;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    /**
     * Holds the team names and pictures of the running match. It carries its own ignoreUnknown
     * because the annotation on the outer class does not extend to nested types.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class RunningMatch implements Serializable {
        private static final long serialVersionUID = 1L;
        private String home_pic;
        private String away_pic;
        private String home_name;
        private String away_name;

        public String getHome_pic() {
            return home_pic;
        }

        public void setHome_pic(String home_pic) {
            this.home_pic = home_pic;
        }

        public String getAway_pic() {
            return away_pic;
        }

        public void setAway_pic(String away_pic) {
            this.away_pic = away_pic;
        }

        public String getHome_name() {
            return home_name;
        }

        public void setHome_name(String home_name) {
            this.home_name = home_name;
        }

        public String getAway_name() {
            return away_name;
        }

        public void setAway_name(String away_name) {
            this.away_name = away_name;
        }
    }
}
