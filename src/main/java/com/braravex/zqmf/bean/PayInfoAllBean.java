/*
 * Parses one PayInfoBean for each pay method, under the keys unionZF, aliZF, balanceZF and
 * weixinZF; a method missing from the response leaves its field null.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/**
 * Jackson model of the texts and colours of the pay methods.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PayInfoAllBean implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * The four fields share one type, so the same rendering code can serve any method; callers
     * pick the field for the method they show.
     */
    private PayInfoBean unionZF;
    private PayInfoBean aliZF;
    private PayInfoBean balanceZF;
    private PayInfoBean weixinZF;

    public PayInfoBean getUnionZF() {
        return unionZF;
    }

    public void setUnionZF(PayInfoBean unionZF) {
        this.unionZF = unionZF;
    }

    public PayInfoBean getAliZF() {
        return aliZF;
    }

    public void setAliZF(PayInfoBean aliZF) {
        this.aliZF = aliZF;
    }

    public PayInfoBean getBalanceZF() {
        return balanceZF;
    }

    public void setBalanceZF(PayInfoBean balanceZF) {
        this.balanceZF = balanceZF;
    }

    public PayInfoBean getWeixinZF() {
        return weixinZF;
    }

    public void setWeixinZF(PayInfoBean weixinZF) {
        this.weixinZF = weixinZF;
    }
}
