/*
 * Decodes the contacts reply. Jackson reads msg_code and a data object whose att_list and
 * inter_list arrays each become an ArrayList of AttlistBean holding an id and a nick name. Both
 * lists share the same element type, so code that handles one can handle the other. Any list or
 * field whose key is missing stays null.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * Jackson model of the contacts list: followed users and users interacted with.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ContactslistBean implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Declared here instead of being taken from BaseBean, so this reply has no msg field and any
     * msg key is dropped as unknown.
     */
    private String msg_code;
    private DataBean data;

    public String getMsg_code() {
        return msg_code;
    }

    public void setMsg_code(String msg_code) {
        this.msg_code = msg_code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataBean implements Serializable {
        private static final long serialVersionUID = 1L;
        /**
         * Null, not empty, when the key is absent, so check before iterating either list.
         */
        private ArrayList<AttlistBean> att_list;
        private ArrayList<AttlistBean> inter_list;

        public ArrayList<AttlistBean> getAtt_list() {
            return att_list;
        }

        public void setAtt_list(ArrayList<AttlistBean> att_list) {
            this.att_list = att_list;
        }

        public ArrayList<AttlistBean> getInter_list() {
            return inter_list;
        }

        public void setInter_list(ArrayList<AttlistBean> inter_list) {
            this.inter_list = inter_list;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class AttlistBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String id;
        private String nick_name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }
    }
}
