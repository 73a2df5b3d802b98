/*
 * Response model that extends BaseBean and adds a "data" list of CommentsBean rows. Each row
 * carries ids, live state, text, a nickname and a creation time, all kept as strings exactly as
 * the JSON gives them. Keys not declared here or in BaseBean are ignored.
 */
package com.braravex.zqmf.activity.circle.bean;

import com.braravex.zqmf.bean.BaseBean;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MycommentsBean extends BaseBean {
    private static final long serialVersionUID = 1L;
    /**
     * This is null when the response has no "data" key. It is an empty list only when the JSON
     * sends an empty array.
     */
    private List<CommentsBean> data;

    public List<CommentsBean> getData() {
        return data;
    }

    public void setData(List<CommentsBean> data) {
        this.data = data;
    }

    /**
     * One comment row. Its ids are strings, so callers that need numbers must parse them.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class CommentsBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String is_live;
        private String match_id;
        private String pos_id;
        private String id;
        private String content;
        private String nick_name;
        /**
         * The time is kept as the raw string and is never parsed here, so its format is whatever
         * the JSON sends.
         */
        private String create_time;

        public String getIs_live() {
            return is_live;
        }

        public void setIs_live(String is_live) {
            this.is_live = is_live;
        }

        public String getMatch_id() {
            return match_id;
        }

        public void setMatch_id(String match_id) {
            this.match_id = match_id;
        }

        public String getPos_id() {
            return pos_id;
        }

        public void setPos_id(String pos_id) {
            this.pos_id = pos_id;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}
