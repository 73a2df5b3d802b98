package com.braravex.zqmf.bean.eventbus;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * EventBus event: the market filter was confirmed: the chosen experts and league ids.
 */
public class EventMarkOsScreenBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String personIds;
    private ArrayList<String> leagueIds;

    public EventMarkOsScreenBean(String personIds, ArrayList<String> leagueIds) {
        this.personIds = personIds;
        this.leagueIds = leagueIds;
    }

    public String getPersonIds() {
        return personIds;
    }

    public ArrayList<String> getLeagueIds() {
        return leagueIds;
    }
}
