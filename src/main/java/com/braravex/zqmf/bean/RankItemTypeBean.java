/*
 * Carries an id and a name for one ranking entry, either bound by Jackson or built directly with
 * both values.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/**
 * Jackson model of one ranking type or tab: id and name.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RankItemTypeBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String id;
    private String name;

    /**
     * Jackson uses this no-argument constructor, because the two-argument one has no creator
     * annotation.
     */
    public RankItemTypeBean() {
    }

    /**
     * Stores both values as given. Null is accepted for either.
     */
    public RankItemTypeBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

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
}
