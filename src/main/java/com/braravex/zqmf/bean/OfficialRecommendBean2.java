/*
 * Parses only the list key into HomeRankItemEntity items; every other key in the response is
 * skipped, and a missing list stays null.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

/**
 * Jackson model of the official recommendations of the home list.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OfficialRecommendBean2 implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<HomeRankItemEntity> list;

    public List<HomeRankItemEntity> getList() {
        return list;
    }

    public void setList(List<HomeRankItemEntity> list) {
        this.list = list;
    }
}
