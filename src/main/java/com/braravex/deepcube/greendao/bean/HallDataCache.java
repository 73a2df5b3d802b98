/*
 * greenDAO entity for one cached hall message: a nullable row id and the raw JSON text, stored by
 * HallDataCacheDao in HALL_DATA_CACHE.
 */
package com.braravex.deepcube.greendao.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * Cached hall message row (greenDAO entity).
 */
@Entity
public class HallDataCache {
    /**
     * Null until the row is inserted; the DAO then writes the SQLite row id back here.
     */
    @Id
    private Long id;
    private String json;

    public HallDataCache(Long id, String json) {
        this.id = id;
        this.json = json;
    }

    public HallDataCache() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getJson() {
        return this.json;
    }

    public void setJson(String json) {
        this.json = json;
    }
}
