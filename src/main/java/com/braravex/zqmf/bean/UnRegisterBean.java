/*
 * Holds two server-supplied settings for the match cancellation prompt: a 0/1 display switch and
 * the question text.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UnRegisterBean implements Serializable {
    /**
     * An int cannot be null, so this stays 0 (hidden) when the key is absent from the JSON.
     */
    private int show_unregister;//是否开启页面显示当前比赛取消内容：0不显示1显示
    private String ask_msg;//询问用户的具体内容

    public int getShow_unregister() {
        return show_unregister;
    }

    public void setShow_unregister(int show_unregister) {
        this.show_unregister = show_unregister;
    }

    public String getAsk_msg() {
        return ask_msg;
    }

    public void setAsk_msg(String ask_msg) {
        this.ask_msg = ask_msg;
    }
}
