/*
 * Holds a league's id and name and its is_fav flag. Only is_fav has accessors, so Jackson binds
 * league_id and league_name through their public fields.
 */
package com.braravex.zqmf.activity.circle.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MyFollwSearchBean implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * The field is public and also has a getter and setter, so code may change it either way.
     */
    public int is_fav;
    public int league_id;
    public String league_name;

    public int getIs_fav() {
        return is_fav;
    }

    public void setIs_fav(int is_fav) {
        this.is_fav = is_fav;
    }
}
