/*
 * Binds three string lists, home, draw and away, from one JSON object. Each getter returns the
 * list Jackson built, without copying it, and an absent key leaves that list null.
 */
package com.braravex.zqmf.activity.score.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class EuropeOddDivergentBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<String> away;
    private List<String> draw;
    private List<String> home;

    public List<String> getAway() {
        return away;
    }

    public void setAway(List<String> away) {
        this.away = away;
    }

    public List<String> getDraw() {
        return draw;
    }

    public void setDraw(List<String> draw) {
        this.draw = draw;
    }

    public List<String> getHome() {
        return home;
    }

    public void setHome(List<String> home) {
        this.home = home;
    }
}
