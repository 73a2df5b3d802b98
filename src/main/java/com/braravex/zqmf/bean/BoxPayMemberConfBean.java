/*
 * Decodes the member offer shown in a pay dialog into five strings. Jackson matches each one to
 * the key its accessors name, leaves it null when the key is absent, and skips unknown keys.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/**
 * Jackson model of the member offer shown in a pay dialog.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BoxPayMemberConfBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String id;
    private String msg1;
    private String msg2;
    private String show_msg;
    /**
     * Kept as text, so it must be parsed before any comparison or sum; a missing key leaves it
     * null.
     */
    private String price;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMsg1() {
        return msg1;
    }

    public void setMsg1(String msg1) {
        this.msg1 = msg1;
    }

    public String getMsg2() {
        return msg2;
    }

    public void setMsg2(String msg2) {
        this.msg2 = msg2;
    }

    public String getShow_msg() {
        return show_msg;
    }

    public void setShow_msg(String show_msg) {
        this.show_msg = show_msg;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
