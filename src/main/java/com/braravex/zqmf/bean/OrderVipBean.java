/*
 * Parses a response whose data key holds vipBean groups, each with an is_open text and a list of
 * InfoBean records naming an expert and a start and end time. msg_code is kept as text beside the
 * data, and every nested level skips unknown keys.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

/**
 * Jackson model of the ordered VIP subscriptions, by expert.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OrderVipBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String msg_code;
    /**
     * data is null when the key is missing and empty when the array is empty, so callers must
     * handle both cases before iterating.
     */
    private List<vipBean> data;

    public String getMsg_code() {
        return msg_code;
    }

    public void setMsg_code(String msg_code) {
        this.msg_code = msg_code;
    }

    public List<vipBean> getData() {
        return data;
    }

    public void setData(List<vipBean> data) {
        this.data = data;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class vipBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private List<InfoBean> info;
        private String is_open;

        public List<InfoBean> getInfo() {
            return info;
        }

        public void setInfo(List<InfoBean> info) {
            this.info = info;
        }

        public String getIs_open() {
            return is_open;
        }

        public void setIs_open(String is_open) {
            this.is_open = is_open;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class InfoBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String id;
        private String expert_id;
        /**
         * start_time and end_time stay as text; comparing them as dates requires parsing them with
         * the format the server sends.
         */
        private String start_time;
        private String end_time;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getExpert_id() {
            return expert_id;
        }

        public void setExpert_id(String expert_id) {
            this.expert_id = expert_id;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }
    }
}
