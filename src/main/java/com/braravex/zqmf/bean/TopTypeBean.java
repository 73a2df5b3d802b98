/*
 * One selectable market-type option: its numeric top_type code, its display name and a selection
 * flag.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TopTypeBean implements Serializable {
    /**
     * Exposed through isSel() and setSel(), so Jackson names this property sel. The flag is false
     * until something sets it.
     */
    private boolean isSel;
    private int top_type;//1=>胜负，2=>让分胜负   3=》进球大小
    private String name;

    public boolean isSel() {
        return isSel;
    }

    public void setSel(boolean sel) {
        isSel = sel;
    }

    public int getTop_type() {
        return top_type;
    }

    public void setTop_type(int top_type) {
        this.top_type = top_type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


}
