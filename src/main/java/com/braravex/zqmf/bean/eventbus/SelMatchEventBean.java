package com.braravex.zqmf.bean.eventbus;

import com.braravex.zqmf.bean.MatchBaseAllBean;

/**
 * EventBus event: the match of the match detail was loaded.
 */
public class SelMatchEventBean {
    private MatchBaseAllBean matchBaseAllBean;

    public SelMatchEventBean(MatchBaseAllBean matchBaseAllBean) {
        this.matchBaseAllBean = matchBaseAllBean;
    }

    public MatchBaseAllBean getMatchBaseAllBean() {
        return matchBaseAllBean;
    }
}
