/*
 * Carries the message code and text that replies share. Jackson fills msg_code and msg through
 * their accessors, skips unknown keys, and leaves either field null when its key is absent.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/**
 * Base of the Jackson reply models: message code ("9004" on success) and message.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BaseBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String msg_code;
    private String msg;

    public String getMsg_code() {
        return msg_code;
    }

    public void setMsg_code(String msg_code) {
        this.msg_code = msg_code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
