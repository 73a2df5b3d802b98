/*
 * Decodes the paying user's balance, head image and nick name as strings through their accessors;
 * absent keys leave null and unknown keys are ignored.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/**
 * Jackson model of the paying user: balance, head image and nick name.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BoxPayUserBean implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Kept as the text the reply sends, so a balance check must first handle null and then parse
     * the value.
     */
    private String balance;
    private String head;
    private String nick_name;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }
}
