package com.braravex.zqmf.bean.eventbus;

/**
 * EventBus event: a box was bought; box_id names it.
 */
public class BoxMesFreBuyEventBean {
    private String box_id;

    public BoxMesFreBuyEventBean(String box_id) {
        this.box_id = box_id;
    }

    public String getBox_id() {
        return box_id;
    }
}
