/*
 * Holds one box list filter that is fixed at construction, since it has no setters. The five
 * values are stored exactly as passed, with no check between them.
 */
package com.braravex.zqmf.bean;

import java.io.Serializable;

/**
 * The filter of a box list: free or paid boxes, with or without reasons, and the league.
 */
public class NewBoxSelectBean implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * free and charge are independent flags, as are is_reason and no_reason, so both flags of a
     * pair may be true, or both false.
     */
    private boolean free;
    private boolean charge;
    private String league_id;
    private boolean is_reason;
    private boolean no_reason;

    public NewBoxSelectBean(boolean free, boolean charge, String league_id, boolean is_reason, boolean no_reason) {
        this.free = free;
        this.charge = charge;
        this.league_id = league_id;
        this.is_reason = is_reason;
        this.no_reason = no_reason;
    }

    public boolean isFree() {
        return free;
    }

    public boolean isCharge() {
        return charge;
    }

    public String getLeague_id() {
        return league_id;
    }

    public boolean is_reason() {
        return is_reason;
    }

    public boolean isNo_reason() {
        return no_reason;
    }
}
