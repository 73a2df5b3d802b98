package com.braravex.zqmf.activity.mine.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/** One spending or recharge record of the wallet (userweb/consumption). */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AccountDetailBean implements Serializable {
    private static final long serialVersionUID = 1L;
    public String title;
    public String money;
    public String create_time;
}
