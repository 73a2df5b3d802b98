package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/**
 * Jackson model of the reply to an alert action (top, like, collect): message code and status.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AlertBaseBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String msg_code;
    private int status;

    public String getMsg_code() {
        return msg_code;
    }

    public void setMsg_code(String msg_code) {
        this.msg_code = msg_code;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
