/*
 * Parses one text value per pay method, under the keys aliPay, weixin and unionPay; the values are
 * not turned into booleans, so callers compare the strings themselves.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/**
 * Jackson model of which pay methods are shown.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PayShowAndroidBean implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * A missing key leaves its field null, which a caller has to treat separately from any value
     * the server sends.
     */
    private String aliPay;
    private String weixin;
    private String unionPay;

    public String getAliPay() {
        return aliPay;
    }

    public void setAliPay(String aliPay) {
        this.aliPay = aliPay;
    }

    public String getWeixin() {
        return weixin;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    public String getUnionPay() {
        return unionPay;
    }

    public void setUnionPay(String unionPay) {
        this.unionPay = unionPay;
    }
}
