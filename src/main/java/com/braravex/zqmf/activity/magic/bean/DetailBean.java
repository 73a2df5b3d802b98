/*
 * Carries the single home_fav string from the magic detail JSON; any other property is ignored
 * while Jackson reads it.
 */
package com.braravex.zqmf.activity.magic.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DetailBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String home_fav;

    public String getHome_fav() {
        return home_fav;
    }

    public void setHome_fav(String home_fav) {
        this.home_fav = home_fav;
    }
}
