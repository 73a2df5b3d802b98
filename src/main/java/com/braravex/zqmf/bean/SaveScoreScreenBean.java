/*
 * Holds four string settings as one Serializable object with no Jackson annotations. Nothing here
 * validates the settings or combines them.
 */
package com.braravex.zqmf.bean;

import java.io.Serializable;

/**
 * The saved score filter: menu, lottery, leagues and whether to remember it.
 */
public class SaveScoreScreenBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String menu;
    private String lottery;
    /**
     * A single String. This class never splits it into separate ids.
     */
    private String league_id;
    /**
     * Kept as text rather than boolean, so callers compare its string value.
     */
    private String remember;

    public String getMenu() {
        return menu;
    }

    public void setMenu(String menu) {
        this.menu = menu;
    }

    public String getLottery() {
        return lottery;
    }

    public void setLottery(String lottery) {
        this.lottery = lottery;
    }

    public String getLeague_id() {
        return league_id;
    }

    public void setLeague_id(String league_id) {
        this.league_id = league_id;
    }

    public String getRemember() {
        return remember;
    }

    public void setRemember(String remember) {
        this.remember = remember;
    }
}
