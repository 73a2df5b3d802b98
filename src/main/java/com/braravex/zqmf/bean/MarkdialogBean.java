/*
 * Maps a pop-up reply made of a message code and a data block. The block holds two int status
 * values and three message objects, one for the user and two for indexes, each pairing content
 * text with a value. Jackson builds the reply, then the data block, then each message object. Any
 * missing part stays null, and the statuses fall back to 0.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/**
 * Jackson model of the market pop-up reply: which message to show and its texts.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MarkdialogBean implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * A String, so codes are compared as text.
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
         * Both statuses are ints, so a missing key reads as 0, the same as a real zero status.
         */
        private int user_status;
        private int index_status;
        /**
         * user, yp_index and jc_index share MsgBean. Each of them is null when its key is absent.
         */
        private MsgBean user;
        private MsgBean yp_index;
        private MsgBean jc_index;

        public int getUser_status() {
            return user_status;
        }

        public void setUser_status(int user_status) {
            this.user_status = user_status;
        }

        public int getIndex_status() {
            return index_status;
        }

        public void setIndex_status(int index_status) {
            this.index_status = index_status;
        }

        public MsgBean getUser() {
            return user;
        }

        public void setUser(MsgBean user) {
            this.user = user;
        }

        public MsgBean getYp_index() {
            return yp_index;
        }

        public void setYp_index(MsgBean yp_index) {
            this.yp_index = yp_index;
        }

        public MsgBean getJc_index() {
            return jc_index;
        }

        public void setJc_index(MsgBean jc_index) {
            this.jc_index = jc_index;
        }
    }

    /**
     * A content string paired with a val string. Neither is parsed.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class MsgBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String content;
        private String val;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getVal() {
            return val;
        }

        public void setVal(String val) {
            this.val = val;
        }
    }
}
