package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/**
 * Jackson model of a labelled value: k is the label, v the value.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class KeyValueBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String k;
    private String v;

    public String getK() {
        return k;
    }

    public void setK(String k) {
        this.k = k;
    }

    public String getV() {
        return v;
    }

    public void setV(String v) {
        this.v = v;
    }
}
