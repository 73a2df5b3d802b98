package com.braravex.zqmf.bean.eventbus;

import java.util.List;

/**
 * EventBus event: a box became free; its id, general reason and its jc and jc_rq options.
 */
public class BoxMesFreEventBean {
    private String box_id;
    private String general_reason;
    private List<String> jc;
    private List<String> jc_rq;

    public BoxMesFreEventBean(String box_id, String general_reason, List<String> jc, List<String> jc_rq) {
        this.box_id = box_id;
        this.general_reason = general_reason;
        this.jc = jc;
        this.jc_rq = jc_rq;
    }

    public String getBox_id() {
        return box_id;
    }

    public String getGeneral_reason() {
        return general_reason;
    }

    public List<String> getJc() {
        return jc;
    }

    public List<String> getJc_rq() {
        return jc_rq;
    }
}
