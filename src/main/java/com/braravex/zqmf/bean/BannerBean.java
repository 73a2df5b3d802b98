package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/**
 * Jackson model of the reply of a banner request.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BannerBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private BanBean data;

    public BanBean getData() {
        return data;
    }

    public void setData(BanBean data) {
        this.data = data;
    }
}
