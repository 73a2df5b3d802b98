package com.braravex.commonlib.Bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * Base of the live room's reply and message models: result code and message, and the match's
 * team names for messages that come from a match.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BaseBean implements Serializable {

    private static final long serialVersionUID = 1L;

    public int code;
    public String msg;
    public String home_name;
    public String away_name;

    public String getMsg() {
        return msg;
    }
}
