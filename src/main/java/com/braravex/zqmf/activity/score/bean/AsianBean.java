package com.braravex.zqmf.activity.score.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AsianBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private boolean draw;
    private ChildBean immediate;

    public boolean isDraw() {
        return draw;
    }

    public void setDraw(boolean draw) {
        this.draw = draw;
    }

    public ChildBean getImmediate() {
        return immediate;
    }

    public void setImmediate(ChildBean immediate) {
        this.immediate = immediate;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ChildBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private float stronger;

        public float getStronger() {
            return stronger;
        }

        public void setStronger(float stronger) {
            this.stronger = stronger;
        }
    }
}
