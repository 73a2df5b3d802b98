/*
 * Carries six values of the newly selected match. They are set once in the constructor and only
 * read afterwards, since this class offers no setters.
 */
package com.braravex.zqmf.bean.eventbus;

/**
 * EventBus event: the match shown in the match detail changed.
 */
public class MyScoreDetailEventBean {
    private String match_id;
    private String mStatus;
    private String mLottery_id;
    private int mPush_type;
    private String is_mf;
    private String match_time;

    /**
     * Five of the six parameters are Strings and mPush_type is an int, so passing the Strings in
     * the wrong order compiles without warning.
     */
    public MyScoreDetailEventBean(String match_id, String mStatus, String mLottery_id, int mPush_type, String is_mf, String match_time) {
        this.match_id = match_id;
        this.mStatus = mStatus;
        this.mLottery_id = mLottery_id;
        this.mPush_type = mPush_type;
        this.is_mf = is_mf;
        this.match_time = match_time;
    }

    public String getMatch_id() {
        return match_id;
    }

    public String getmStatus() {
        return mStatus;
    }

    public String getmLottery_id() {
        return mLottery_id;
    }

    public int getmPush_type() {
        return mPush_type;
    }

    public String getIs_mf() {
        return is_mf;
    }

    public String getMatch_time() {
        return match_time;
    }
}
