/*
 * Jackson-bound, serializable holder of five values: block_price_id, btn_type, expert_id, phone
 * and block_num. Any JSON property outside these five is ignored rather than failing the parse.
 * The fields are public, so callers may skip the getters and setters. A missing btn_type stays 0,
 * and the missing string fields stay null.
 */
package com.braravex.zqmf.activity.mine.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PaydetailTemp implements Serializable {
    private static final long serialVersionUID = 1L;
    public String block_price_id;
    public int btn_type;
    public String expert_id;
    public String phone;
    public String block_num;

    public String getBlock_price_id() {
        return block_price_id;
    }

    public void setBlock_price_id(String block_price_id) {
        this.block_price_id = block_price_id;
    }

    public int getBtn_type() {
        return btn_type;
    }

    public void setBtn_type(int btn_type) {
        this.btn_type = btn_type;
    }

    public String getExpert_id() {
        return expert_id;
    }

    public void setExpert_id(String expert_id) {
        this.expert_id = expert_id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getBlock_num() {
        return block_num;
    }

    public void setBlock_num(String block_num) {
        this.block_num = block_num;
    }
}
