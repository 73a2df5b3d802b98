package com.braravex.zqmf.bean;

/**
 * EventBus event: the follow state of the user in one list row changed.
 */
public class EventItemBean {
    private boolean is_focuse;
    private int item_index;

    public boolean isIs_focuse() {
        return is_focuse;
    }

    public void setIs_focuse(boolean is_focuse) {
        this.is_focuse = is_focuse;
    }

    public int getItem_index() {
        return item_index;
    }

    public void setItem_index(int item_index) {
        this.item_index = item_index;
    }
}
