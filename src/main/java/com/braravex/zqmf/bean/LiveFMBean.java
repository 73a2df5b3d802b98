/*
 * Holds a coach or absent-player entry: description, name, position and team id as strings.
 * Jackson fills them through the setters and skips unknown keys. Any field whose key is missing
 * stays null.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/**
 * Jackson model of one coach or absent player entry.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LiveFMBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String description;
    private String name;
    /**
     * Free text, and no fixed set of values is enforced here. A missing key leaves null.
     */
    private String position;
    private String team_id;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getTeam_id() {
        return team_id;
    }

    public void setTeam_id(String team_id) {
        this.team_id = team_id;
    }
}
