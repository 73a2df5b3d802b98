/*
 * Binds a reply made of a data array of ScoreBean matches and an interest array of strings.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The score list reply: the matches and the ids of the followed ones.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ScoreAllBean implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Declared as ArrayList, so Jackson builds an ArrayList. It is null when the key is absent.
     */
    private ArrayList<ScoreBean> data;
    /**
     * Plain strings. Nothing here checks them against the ids inside data.
     */
    private List<String> interest;

    public ArrayList<ScoreBean> getData() {
        return data;
    }

    public void setData(ArrayList<ScoreBean> data) {
        this.data = data;
    }

    public List<String> getInterest() {
        return interest;
    }

    public void setInterest(List<String> interest) {
        this.interest = interest;
    }
}
