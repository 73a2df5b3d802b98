/*
 * Jackson-bound, serializable holder of one int position, which is 0 when the key is absent.
 */
package com.braravex.zqmf.activity.hall.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class HallChatBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
