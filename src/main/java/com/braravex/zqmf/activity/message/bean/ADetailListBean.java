/*
 * A serializable holder whose fields Jackson fills from JSON through the matching getters and
 * setters, skipping unknown keys. Counts stay as strings, just as they arrive, and check is the
 * only boolean; it is false when its key is absent.
 */
package com.braravex.zqmf.activity.message.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/**
 * ignoreUnknown lets the response carry extra keys without making parsing fail.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ADetailListBean implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized copies readable after compatible changes to the
     * class.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Property names come from the getters and setters, underscores included, so they must match
     * the JSON keys exactly or the field stays null.
     */
    private String id;
    private boolean check;
    private String stop;
    private String user_id;
    private String good_count;
    private String nick_name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getStop() {
        return stop;
    }

    public void setStop(String stop) {
        this.stop = stop;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getGood_count() {
        return good_count;
    }

    public void setGood_count(String good_count) {
        this.good_count = good_count;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }
}
