package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/**
 * Jackson models of a box detail.
 */
public class MsgBoxDetailBean {

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Userhonor implements Serializable {
        private static final long serialVersionUID = 1L;
    }
}
