package com.braravex.zqmf.branch.task;

import com.braravex.commonlib.net.okgo.TaskError;

/**
 * A failed VolleyTask request, with the server's msg_code.
 */
public class VolleyTaskError extends TaskError {
    private String msg_code;

    public String getMsg_code() {
        return msg_code;
    }

    public void setMsg_code(String msg_code) {
        this.msg_code = msg_code;
    }
}
