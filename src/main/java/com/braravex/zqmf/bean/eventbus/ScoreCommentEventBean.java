package com.braravex.zqmf.bean.eventbus;

/**
 * EventBus event: the count of comments of a match changed.
 */
public class ScoreCommentEventBean {
    private String mesCount;

    public ScoreCommentEventBean(String mesCount) {
        this.mesCount = mesCount;
    }

    public String getMesCount() {
        return mesCount;
    }
}
