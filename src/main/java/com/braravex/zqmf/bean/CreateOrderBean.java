/*
 * Decodes the reply to an order creation: msg_code at the top and a data object whose order_sign
 * and order_sn strings Jackson sets through their accessors, ignoring unknown keys at both levels.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/**
 * Jackson model of a created order: its signed pay string and number.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CreateOrderBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String msg_code;
    /**
     * Null when the reply has no data object, so check it before reading order_sign or order_sn.
     */
    private DataBean data;

    public String getMsg_code() {
        return msg_code;
    }

    public void setMsg_code(String msg_code) {
        this.msg_code = msg_code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataBean implements Serializable {
        private static final long serialVersionUID = 1L;
        /**
         * Kept as the string that was sent, with no parsing or checking here.
         */
        private String order_sign;
        private String order_sn;

        public String getOrder_sign() {
            return order_sign;
        }

        public void setOrder_sign(String order_sign) {
            this.order_sign = order_sign;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }
    }
}
