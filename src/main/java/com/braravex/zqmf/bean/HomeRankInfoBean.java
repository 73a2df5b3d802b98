/*
 * Keeps the ranking text of one row as strings exactly as sent: two values, a message and a rank
 * number. Unknown keys are ignored.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/**
 * Jackson model of the ranking figures of a home list row.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class HomeRankInfoBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String val1;
    private String val2;
    private String msg;
    /**
     * Held as a String, so ordering rows by rank needs a numeric parse first. A missing key leaves
     * null.
     */
    private String rank_no;

    public String getVal1() {
        return val1;
    }

    public void setVal1(String val1) {
        this.val1 = val1;
    }

    public String getVal2() {
        return val2;
    }

    public void setVal2(String val2) {
        this.val2 = val2;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getRank_no() {
        return rank_no;
    }

    public void setRank_no(String rank_no) {
        this.rank_no = rank_no;
    }
}
