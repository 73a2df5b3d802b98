/*
 * Holds one channel entry read by Jackson: an int id, a name, an int orderId and an int selected,
 * each filled through its setter.
 */
package com.braravex.zqmf.activity.score.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ChannelItem implements Serializable {
    private static final long serialVersionUID = 1L;
    private int id;
    private String name;
    /**
     * orderId and selected are ints, so a missing key leaves 0. Code tests selected as a number,
     * not as a boolean.
     */
    private int orderId;
    private int selected;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }
}
