package com.braravex.zqmf.bean.eventbus;

/**
 * EventBus event: a payment finished; luckDrawType tells which kind, status its result.
 */
public class LuckDrawEventBean {
    private int luckDrawType;
    private String status;

    public LuckDrawEventBean(int luckDrawType, String status) {
        this.luckDrawType = luckDrawType;
        this.status = status;
    }

    public int getLuckDrawType() {
        return luckDrawType;
    }

    public String getStatus() {
        return status;
    }
}
