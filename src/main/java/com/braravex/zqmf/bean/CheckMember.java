/*
 * Decodes the member check reply through public fields only. The top-level info holds a CheckInfo
 * with a status string and an inner info of type CheckInnerInfo, which carries the offer texts,
 * price and image. Reaching the offer therefore takes info.info.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/**
 * Jackson model of the member check reply: status and the member offer.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CheckMember implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Null when the reply lacks info, so check both levels before reading info.info.
     */
    public CheckInfo info;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class CheckInfo implements Serializable {
        private static final long serialVersionUID = 1L;
        public CheckInnerInfo info;
        public String status;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class CheckInnerInfo implements Serializable {
        private static final long serialVersionUID = 1L;
        public String price;
        public String type;
        public String desc;
        public String img;
        public String title1;
        public String type_desc;
    }
}
