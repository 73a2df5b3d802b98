/*
 * Jackson fills this from a JSON object whose keys match the field names; unknown keys are skipped
 * and absent ones leave fields null.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 首页中奖排行榜左侧菜单
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class HomeRankMenuBean implements Serializable {
    /**
     * The ids stay strings even where the sample value is numeric, so a check against wind_type_id
     * "2" is exact text matching. Ordering by time_id needs parsing first, because as text "10"
     * sorts before "3".
     */
    private String id; // "JC",
    private String name; // "足球竞彩",
    private String wind_type_id; // "2",
    private String time_id; // "3",

    private String type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getWind_type_id() {
        return wind_type_id;
    }

    public void setWind_type_id(String wind_type_id) {
        this.wind_type_id = wind_type_id;
    }

    public String getTime_id() {
        return time_id;
    }

    public void setTime_id(String time_id) {
        this.time_id = time_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
