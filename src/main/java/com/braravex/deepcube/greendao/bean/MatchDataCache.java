/*
 * greenDAO entity for one cached live message: row id, the number of the match it belongs to and
 * the raw JSON, stored in MATCH_DATA_CACHE.
 */
package com.braravex.deepcube.greendao.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * Cached live message row (greenDAO entity).
 */
@Entity
public class MatchDataCache {
    @Id
    private Long id;
    /**
     * Primitive int, so it cannot be null: a never-set value is 0, which suits the NOT NULL
     * column.
     */
    private int matchid;
    private String json;

    public MatchDataCache(Long id, int matchid, String json) {
        this.id = id;
        this.matchid = matchid;
        this.json = json;
    }

    public MatchDataCache() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getMatchid() {
        return this.matchid;
    }

    public void setMatchid(int matchid) {
        this.matchid = matchid;
    }

    public String getJson() {
        return this.json;
    }

    public void setJson(String json) {
        this.json = json;
    }
}
