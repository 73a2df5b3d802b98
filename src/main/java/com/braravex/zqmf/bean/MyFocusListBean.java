/*
 * Wraps the JSON array under the key data as a list of match id strings. The list is stored and
 * returned as the same reference, and it is null when the key is absent.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

/**
 * Jackson model of the ids of the followed matches.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MyFocusListBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<String> data;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
