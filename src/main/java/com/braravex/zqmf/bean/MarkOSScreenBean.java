/*
 * Describes one league entry of a filter list: id, name, a count and a list of person strings,
 * read from JSON with unknown keys skipped. It also carries a boolean choice flag kept alongside
 * the server data.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

/**
 * Jackson model of one league of the market filter. is_check is the choice in the list.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MarkOSScreenBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String league_id;
    private String league_name;
    /**
     * A String, so the count must be parsed before any arithmetic.
     */
    private String num;
    private List<String> person_arr;

    /**
     * Starts false on every new instance. setIs_check changes it and is_check() reads it.
     */
    private boolean is_check;

    public boolean is_check() {
        return is_check;
    }

    public void setIs_check(boolean is_check) {
        this.is_check = is_check;
    }

    public String getLeague_id() {
        return league_id;
    }

    public void setLeague_id(String league_id) {
        this.league_id = league_id;
    }

    public String getLeague_name() {
        return league_name;
    }

    public void setLeague_name(String league_name) {
        this.league_name = league_name;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public List<String> getPerson_arr() {
        return person_arr;
    }

    public void setPerson_arr(List<String> person_arr) {
        this.person_arr = person_arr;
    }
}
