package com.braravex.zqmf.bean.eventbus;

/**
 * EventBus event: an odds company was chosen: its bid, name and index in the list.
 */
public class OddsBidCompanyEventBean {
    private String oddsBid;
    private String oddsCompany;
    private int mIndex;

    public OddsBidCompanyEventBean(String oddsBid, String oddsCompany, int mIndex) {
        this.oddsBid = oddsBid;
        this.oddsCompany = oddsCompany;
        this.mIndex = mIndex;
    }

    public String getOddsBid() {
        return oddsBid;
    }

    public String getOddsCompany() {
        return oddsCompany;
    }

    public int getmIndex() {
        return mIndex;
    }
}
