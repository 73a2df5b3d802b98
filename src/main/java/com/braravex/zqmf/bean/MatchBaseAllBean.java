package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/**
 * Jackson model of the match detail reply: the match and the server time in seconds.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MatchBaseAllBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private MatchBaseBean data;
    private long server_time;

    public MatchBaseBean getData() {
        return data;
    }

    public void setData(MatchBaseBean data) {
        this.data = data;
    }

    public long getServer_time() {
        return server_time;
    }

    public void setServer_time(long server_time) {
        this.server_time = server_time;
    }
}
